package downloads;

import java.util.List;

/** Brings a list of issues up to date with what the server just sent. */
public interface IssueListUpdater {
    List update(List current, List received);
}
