package downloads;

import java.util.List;
import java.util.concurrent.Callable;

/** Runs an IssueListUpdater on a worker thread. */
public final class IssueListUpdateTask implements Callable<List> {
    public final IssueListUpdater updater;
    public final List current;
    public final List received;

    public IssueListUpdateTask(IssueListUpdater updater, List current, List received) {
        this.updater = updater;
        this.current = current;
        this.received = received;
    }

    @Override
    public List call() {
        return this.updater.update(this.current, this.received);
    }
}
