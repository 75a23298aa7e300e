package app.api;

import app.reader.newspaper.IssueInfo;

import bus.EventHub;

import com.evsanor.pressreader.android.core.Service;

import io.reactivex.functions.Consumer;
import issues.IssueStateController;
import app.dispatch.IssueRepository;
import updates.IssueUpdatedEvent;

/**
 * Success callback that stores the issue as downloaded for the service and posts an update event.
 */
public final class NewspaperConsumer implements Consumer {
    public final IssueStateController owner;
    public final Service service;
    public final boolean downloaded;

    @Override
    public final void accept(Object object) {
        IssueStateController controller = this.owner;
        Service service = this.service;
        boolean downloaded = this.downloaded;
        IssueInfo issueInfo = (IssueInfo)object;
        ((IssueRepository)controller.repository).updateState(issueInfo.issueId, service, downloaded);
        EventHub.instance.post(new IssueUpdatedEvent(issueInfo));
    }

    public NewspaperConsumer(IssueStateController owner, Service service) {
        this.owner = owner;
        this.service = service;
        // Always true here. NewspaperErrorConsumer takes the flag as an argument.
        this.downloaded = true;
    }
}
