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

    /**
     * The issue to buy: the radio builds the request text from the issue's two id parts (the
     * content's title and subtitle values joined, as cid and date make an issue id), so it names
     * the issue the order is for.
     */
    public String getIssueId() {
        return issueTitle;
    }

    @Override
    public String toString() {
        return "BuyingRequest(issueTitle=" + issueTitle + ')';
    }
}
