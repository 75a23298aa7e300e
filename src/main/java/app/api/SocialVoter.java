/*
 * Sends a vote for an item as a GET on social/vote with id and vote parameters, parses the answer
 * with ResponseMapper.VOTES_PARSER into an int array, and attaches a PageEventConsumer for the
 * same id.
 */
package app.api;

import app.dispatch2.PageEventConsumer;
import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.core.net.ApiRequest;

public final class SocialVoter {
    public static co.v_2<int[]> vote(Service service, String id, int vote) {
        ApiRequest request = new ApiRequest(service, "social/vote");
        request.addQueryParam("id", id);
        request.addQueryParam("vote", String.valueOf(vote));
        return request.get().t(ResponseMapper.VOTES_PARSER).m(new PageEventConsumer(id, 15));
    }
}
