package radiodata;

import com.evsanor.pressreader.android.core.Service;

/** An article the user may not read yet: the issue to buy (its title) and the service to buy it with. */
public class BuyingRequest {
    public final String issueTitle;
    public final Service service;

    public BuyingRequest(String issueTitle, Service service) {
        this.issueTitle = issueTitle;
        this.service = service;
    }

    @Override
    public String toString() {
        return "BuyingRequest(issueTitle=" + issueTitle + ')';
    }
}
