package app.articles;

import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.core.catalog.MastheadInfo;
import com.evsanor.pressreader.android.core.net.ApiRequest;

/** Requests about a title's issues. */
public final class ArticlePresenter {

    private ArticlePresenter() {
    }

    /** The masthead images of the title (cid) on the service (v1/issues/masthead?cid=..). */
    public static co.v_2<MastheadInfo> fetchIssue(Service service, String cid) {
        ApiRequest request = new ApiRequest(service, "v1/issues/masthead");
        request.addQueryParam("cid", cid);
        return request.get().t(json -> MastheadInfo.fromJson(json.getAsJsonObject()));
    }
}
