package app.dispatch2;

import io.reactivex.functions.Consumer;

import logging.Log2;

/**
 * Result handler with the captured issue; kind selects what is done with the result.
 * Kind 6: the custom-profile task for an opened issue finished; it is logged with the issue
 * (errors go to the logger through the task's error consumer).
 */
public final class IssueResultHandler implements Consumer {
    public final Object issue;
    public final int kind;

    public IssueResultHandler(Object issue, int kind) {
        this.issue = issue;
        this.kind = kind;
    }

    @Override
    public final void accept(Object result) {
        switch (this.kind) {
            case 6: {
                Log2.Logger logger = Log2.logger;
                logger.tag("CustomProfiles");
                logger.debug("issue opened recorded: " + this.issue + " -> " + result);
                break;
            }
            default:
                break;
        }
    }
}
