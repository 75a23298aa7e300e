/*
 * Pages through the articles of one monitor, twenty per request, using the token kept by the
 * token-paged parent. Responses are mapped by a MonitorResponseMapper bound to this feed.
 */
package app.feed;

import blocks.ArticleBlock;
import app.common.MonitorParams;
import app.functions.MonitorResponseMapper;

import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.core.net.ApiRequest;

import java.util.List;

public final class MonitorArticlesFeed extends FeedProvider {
    public MonitorParams params;

    /**
     * A null tag comes back as the text "null", not as null, because String.valueOf takes the
     * Object overload.
     */
    public final String getTag() {
        String tag = (String) params.tag;
        return String.valueOf(tag);
    }

    @Override
    public final co.p_2<List<ArticleBlock>> getData() {
        Service service = mService;
        String str = token;
        long j = params.monitorId;

        ApiRequest api = new ApiRequest(service, "TopNewsFeed/GetMonitorArticles");
        // dir 1 and showSame true stay fixed; only the monitor id and the token vary between
        // calls.
        api.addQueryParam("dir", "1");
        api.addQueryParam("showSame", "true");
        api.addQueryParam("pageSize", String.valueOf(20));
        api.addQueryParam("monitor", String.valueOf(j));
        api.addQueryParam("token", str);
        co.v_2 result = api.get().y().u(yo.a_2.b);
        MonitorResponseMapper mapper = new MonitorResponseMapper(this, 8);
        return new po.m_2<>(result, mapper).H();
    }

    @Override
    public final String getViewType() {
        return "profile";
    }

    public MonitorArticlesFeed(Service service, MonitorParams params) {
        super(service);
        this.params = params;
    }

}
