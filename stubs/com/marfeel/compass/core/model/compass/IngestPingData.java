// Stand-in for Marfeel Compass's com.marfeel.compass.core.model.compass.IngestPingData (not served): one
// "ingest" ping, the common values plus the page's url, scroll/read state, variables, segments and consent.
package com.marfeel.compass.core.model.compass;

import com.marfeel.compass.core.model.PingData;

import java.util.List;
import java.util.Map;

import trackingmodel.AccountDetailsUiState;

public final class IngestPingData extends PingData {
    public final String url;
    public final String canonicalUrl;
    public final int pingIndex;
    public final Map<String, String> pageVars;
    public final Map<String, String> sessionVars;
    public final Map<String, String> userVars;
    public final List<String> segments;
    public final int scrollPercent;
    public final Long lastPingTime;
    public final int timestamp;
    public final long cacheSize;
    public final String pendingConversions;
    public final int sequence;
    public final Boolean consent;

    public IngestPingData(String accountId, long pageStart, String url, String canonicalUrl, String referrer, String previousUrl,
            String pageType, String userId, int pingIndex, long sessionStart, AccountDetailsUiState userType, String sessionId,
            Map<String, String> pageVars, Map<String, String> sessionVars, Map<String, String> userVars, List<String> segments,
            int scrollPercent, long landingTime, Long lastPingTime, int timestamp, long cacheSize, String pendingConversions,
            String siteUserId, int sequence, Boolean consent) {
        super(accountId, sessionStart, landingTime, pageType, previousUrl, referrer, sessionId, userId, pageStart, userType, siteUserId);
        this.url = url;
        this.canonicalUrl = canonicalUrl;
        this.pingIndex = pingIndex;
        this.pageVars = pageVars;
        this.sessionVars = sessionVars;
        this.userVars = userVars;
        this.segments = segments;
        this.scrollPercent = scrollPercent;
        this.lastPingTime = lastPingTime;
        this.timestamp = timestamp;
        this.cacheSize = cacheSize;
        this.pendingConversions = pendingConversions;
        this.sequence = sequence;
        this.consent = consent;
    }
}
