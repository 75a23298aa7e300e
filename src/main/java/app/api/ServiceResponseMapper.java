/*
 * Service-bound mapping function: the constructor fixes a Service and a type code, and apply picks
 * a branch by that code. Depending on the branch, it turns a response into user info, profile or
 * issue requests, service details, a direct link, a ServiceConfig or an issue-info request. Every
 * branch reads the shared service, and each returns either a value or a new request built from it.
 */
package app.api;

import android.util.SparseArray;

import com.google.gson.JsonElement;
import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.view.model.UserInfo;

import java.util.Objects;

import persistence.UserStore;
import articles.ArticlePresenter;
import bus.EventBus;
import app.reader.newspaper.IssueInfo;
import data.CatalogMapper;
import data.ServiceConfig;
import data.ServiceDetails;
import events.UserInfoChangedEvent;
import handlers.ProfileMapper;
import json.JsonUtils;
import com.evsanor.pressreader.android.core.analytics.customprofiles.CustomProfile;
import reader.IssueLoader;
import search.NewspaperResultMapper;

public final class ServiceResponseMapper implements fo.i_2 {
    public final int type;

    public final Service service;

    public ServiceResponseMapper(Service service, int type) {
        this.type = type;
        this.service = service;
    }

    @Override
    public final Object apply(Object obj) {
        Service service = this.service;
        switch (this.type) {
            case 0:
                JsonElement jsonElement = (JsonElement) obj;
                UserInfo userInfo = new UserInfo(null, null, jsonElement.getAsJsonObject());
                // The user id is saved and service.userInfo is replaced before the event is
                // posted, so handlers that read the service see the new info.
                UserStore.saveUserId(service.id, userInfo.getUserId());
                service.userInfo = userInfo;
                EventBus.instance.post(new UserInfoChangedEvent(service));
                return userInfo;
            case 1:
                CustomProfile profile = (CustomProfile) obj;
                pp.i_2.f(service, "$service");
                pp.i_2.f(profile, "profile");
                // The profile is loaded again by its id, and the load result is mapped by
                // ProfileMapper type 4, which also receives the original profile.
                return new po.r<>(ProfileRequests.load(service, profile.id), new ProfileMapper(profile, 4));
            case 2:
                IssueInfo issueInfo = (IssueInfo) obj;
                pp.i_2.f(service, "$service");
                pp.i_2.f(issueInfo, "newspaper");
                String str = issueInfo.cid;
                pp.i_2.e(str, "newspaper.cid");
                // Issues for the newspaper's cid pass through CatalogMapper type 0 and H() before
                // NewspaperResultMapper type 0 is applied with the newspaper.
                co.p_2 issues = ArticlePresenter.getIssues(service, str).t(new CatalogMapper(0)).H();
                NewspaperResultMapper resultMapper = new NewspaperResultMapper(issueInfo, 0);
                Objects.requireNonNull(issues);
                return new oo.w_2<>(issues, resultMapper);
            case 3:
                JsonElement jsonElement4 = (JsonElement) obj;
                SparseArray<String> messages = ErrorMessages.messages;
                ServiceDetails serviceDetails = new ServiceDetails();
                serviceDetails.load(service, jsonElement4.getAsJsonObject());
                return serviceDetails;
            case 4:
                String str2 = (String) obj;
                return PageSetApi.fetchDirectLink(str2, service);
            case 5:
                JsonElement jsonElement2 = (JsonElement) obj;
                ServiceConfig serviceConfig = new ServiceConfig();
                // Missing keys fall back to 0 or an empty string rather than failing.
                serviceConfig.pageViewDebounceTimeout = JsonUtils.getInt(jsonElement2, "config.analytics.PageViewDebounceTimeout", 0);
                serviceConfig.imageServerUrl = JsonUtils.getString(jsonElement2, "config.imageServer.download.url", "");
                serviceConfig.imageServerUrl = JsonUtils.getString(jsonElement2, "config.imageServer.download.url", "");
                // radioUrl joins baseUrl with the lower-cased providerId and a slash. Base "B" and
                // provider "Abc" give "Babc/", and with both missing the result is just "/".
                serviceConfig.radioUrl = JsonUtils.getString(jsonElement2, "config.radio.baseUrl", "") + JsonUtils.getString(jsonElement2, "config.radio.providerId", "").toLowerCase() + "/";
                serviceConfig.serviceName = service.getName();
                return serviceConfig;
            default:
                JsonElement jsonElement3 = (JsonElement) obj;
                int requestCount = IssueLoader.requestCount;
                // The issue id comes from the response's issue member and is requested again
                // through IssueRequests.getIssueInfo.
                return IssueRequests.getIssueInfo(service, jsonElement3.getAsJsonObject().get("issue").getAsString());
        }
    }
}
