// Stand-in for Marfeel Compass's com.marfeel.compass.core.model.PingData (not served): the values every
// tracking ping carries, under the library's R8 accessor names (a..k).
package com.marfeel.compass.core.model;

import trackingmodel.AccountDetailsUiState;

public class PingData {
    public final String accountId;
    public final long sessionStart;
    public final long landingTime;
    public final String pageType;
    public final String previousUrl;
    public final String referrer;
    public final String sessionId;
    public final String userId;
    public final long pageStart;
    public final AccountDetailsUiState userType;
    public final String siteUserId;

    public PingData(String accountId, long sessionStart, long landingTime, String pageType, String previousUrl, String referrer,
            String sessionId, String userId, long pageStart, AccountDetailsUiState userType, String siteUserId) {
        this.accountId = accountId;
        this.sessionStart = sessionStart;
        this.landingTime = landingTime;
        this.pageType = pageType;
        this.previousUrl = previousUrl;
        this.referrer = referrer;
        this.sessionId = sessionId;
        this.userId = userId;
        this.pageStart = pageStart;
        this.userType = userType;
        this.siteUserId = siteUserId;
    }

    public String a() {
        return accountId;
    }

    public long b() {
        return sessionStart;
    }

    public long c() {
        return landingTime;
    }

    public String d() {
        return pageType;
    }

    public String e() {
        return previousUrl;
    }

    public String f() {
        return referrer;
    }

    public String g() {
        return sessionId;
    }

    public String h() {
        return userId;
    }

    public long i() {
        return pageStart;
    }

    public AccountDetailsUiState j() {
        return userType;
    }

    public String k() {
        return siteUserId;
    }
}
