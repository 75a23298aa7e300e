package requests;

import com.evsanor.pressreader.android.core.Service;

import java.util.concurrent.Callable;

import app.api.ApiRequest;
import app.xml.XmlDocument;
import common.XmlResponse;

/**
 * Sends an XML command to a service when called (off the main thread). Kind 1 returns the whole
 * answer as a document (XmlResponse); kind 0 returns the answer's text.
 */
public final class ApiCall implements Callable<Object> {
    public final ApiRequest request;
    public final Service service;
    public final int kind;

    public ApiCall(ApiRequest request, Service service, int kind) {
        this.request = request;
        this.service = service;
        this.kind = kind;
    }

    @Override
    public Object call() throws Exception {
        this.request.execute(this.service, null);
        String answer = this.request.response;
        if (this.kind == 1) {
            return new XmlResponse(answer == null || answer.isEmpty() ? null : XmlDocument.parse(answer));
        }
        return answer != null ? answer : "";
    }
}
