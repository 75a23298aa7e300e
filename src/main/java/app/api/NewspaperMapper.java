package app.api;

import app.reader.newspaper.IssueInfo;

import com.evsanor.pressreader.android.core.Service;

import io.reactivex.functions.Function;
import issues.IssueStateController;

/**
 * Mapping step that calls updateIssue with the fixed service and flag and returns its result
 * unchanged.
 */
public final class NewspaperMapper implements Function {
    public final IssueStateController owner;
    public final Service service;
    public final boolean downloaded;

    public NewspaperMapper(IssueStateController owner, Service service, boolean downloaded) {
        this.owner = owner;
        this.service = service;
        this.downloaded = downloaded;
    }

    @Override
    public final Object apply(Object object) {
        IssueStateController controller = this.owner;
        Service service = this.service;
        boolean downloaded = this.downloaded;
        IssueInfo issueInfo = (IssueInfo)object;
        return controller.updateIssue(service, issueInfo, downloaded);
    }
}
