package app.api;

import app.reader.newspaper.IssueInfo;

import bus.EventHub;

import com.evsanor.pressreader.android.core.Service;

import io.reactivex.functions.Consumer;
import issues.IssueStateController;
import app.dispatch.IssueRepository;
import updates.IssueUpdatedEvent;

/**
 * Failure callback that writes the opposite of downloaded and posts an update event so listeners
 * see the restored state.
 */
public final class NewspaperErrorConsumer implements Consumer {
    public final IssueStateController owner;
    public final IssueInfo newspaper;
    public final Service service;
    public final boolean downloaded;

    @Override
    public final void accept(Object object) {
        IssueStateController controller = this.owner;
        IssueInfo issueInfo = this.newspaper;
        Service service = this.service;
        boolean downloaded = this.downloaded;
        // The error itself is neither inspected nor logged.
        Throwable throwable = (Throwable)object;
        // On failure the previous state is restored
        ((IssueRepository)controller.repository).updateState(issueInfo.issueId, service, !downloaded);
        EventHub.instance.post(new IssueUpdatedEvent(issueInfo));
    }

    public NewspaperErrorConsumer(IssueStateController owner, IssueInfo issueInfo, Service service, boolean downloaded) {
        this.owner = owner;
        this.newspaper = issueInfo;
        this.service = service;
        this.downloaded = downloaded;
    }
}
