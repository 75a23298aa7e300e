/*
 * Loads a social profile's feed twenty items per page, using the token from the token-paged
 * parent. A mapper bound to this feed handles the responses. The request parameters carry the
 * profile id. After the parent handles new data, an extra step bound to this feed and that data is
 * chained on. Injection runs in the constructor, after the profile is set.
 */
package app.feed;

import blocks.ArticleBlock;
import app.component2.AppContainer;
import app.imaging.ArticleImageResolver;
import services.ServiceHolder;
import social.SocialProfile;

import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.core.net.ApiRequest;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import util.Density;

public final class SocialProfileFeed extends FeedProvider {
    public final boolean paged;
    public SocialProfile profile;
    public ArticleImageResolver tags;

    @Override
    public final HashMap<String, String> params() {
        return new ProfileParams(this);
    }

    @Override
    public final co.p_2<List<ArticleBlock>> onDataReady(List<ArticleBlock> data) {
        return super.onDataReady(data).j(new com.braze.ui.inappmessage.f_2(this, data));
    }

    @Override
    public final co.p_2<List<ArticleBlock>> getData() {
        String socialProfileId = profile.id;
        boolean paged = this.paged;
        String token = this.token;

        // The one-argument encode uses the platform default charset, so a space in the id becomes
        // a plus sign.
        ApiRequest api = new ApiRequest(ServiceHolder.getCurrentService(), "social/profiles/" + URLEncoder.encode(socialProfileId) + "/feed");
        api.addQueryParam("direction", "1");
        api.addQueryParam("token", token);
        api.addQueryParam("pageSize", String.valueOf(20));
        api.addQueryParam("bookmarkId", null);
        // paged is final and set to true in the constructor, so every request asks for
        // authentication.
        api.requireAuth = paged;
        co.v_2 result = api.get().y().u(yo.a_2.b);
        androidx.fragment.app.u_2 mapper = new androidx.fragment.app.u_2(this, 12);
        return new po.m_2<>(result, mapper).H();
    }

    @Override
    public final String getViewType() {
        return "profile";
    }

    public SocialProfileFeed(Service service, SocialProfile profile) {
        super(service);
        this.profile = profile;
        paged = true;
        Objects.requireNonNull(AppContainer.getInstance());
        Density.component.injectSocialProfileFeed(this);
    }

}
