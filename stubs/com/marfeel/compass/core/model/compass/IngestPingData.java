// Stand-in for Marfeel Compass's com.marfeel.compass.core.model.compass.IngestPingData (the vendor's artifacts are
// not served): the ingest ping, the shared ping data plus the page, session, user and ping counters it carries.
package com.marfeel.compass.core.model.compass;

import com.marfeel.compass.core.model.PingData;

import java.util.List;
import java.util.Map;

public final class IngestPingData extends PingData {
    public final String a;
    public final long i;
    public final String url;
    public final String canonicalUrl;
    public final String f;
    public final String e;
    public final String d;
    public final String h;
    public final int index;
    public final long b;
    public final Object j;
    public final String g;
    public final Map<String, String> pageVars;
    public final Map<String, String> sessionVars;
    public final Map<String, String> userVars;
    public final List<String> segments;
    public final int count;
    public final long c;
    public final Long lastPingTime;
    public final int timestamp;
    public final long cacheSize;
    public final String pending;
    public final String k;
    public final int sequence;
    public final Object consent;

    public IngestPingData(String a, long i, String url, String canonicalUrl, String f, String e, String d, String h,
            int index, long b, Object j, String g, Map<String, String> pageVars, Map<String, String> sessionVars,
            Map<String, String> userVars, List<String> segments, int count, long c, Long lastPingTime, int timestamp,
            long cacheSize, String pending, String k, int sequence, Object consent) {
        this.a = a;
        this.i = i;
        this.url = url;
        this.canonicalUrl = canonicalUrl;
        this.f = f;
        this.e = e;
        this.d = d;
        this.h = h;
        this.index = index;
        this.b = b;
        this.j = j;
        this.g = g;
        this.pageVars = pageVars;
        this.sessionVars = sessionVars;
        this.userVars = userVars;
        this.segments = segments;
        this.count = count;
        this.c = c;
        this.lastPingTime = lastPingTime;
        this.timestamp = timestamp;
        this.cacheSize = cacheSize;
        this.pending = pending;
        this.k = k;
        this.sequence = sequence;
        this.consent = consent;
    }

    @Override
    public String a() {
        return a;
    }

    @Override
    public long i() {
        return i;
    }

    @Override
    public String f() {
        return f;
    }

    @Override
    public String e() {
        return e;
    }

    @Override
    public String d() {
        return d;
    }

    @Override
    public String h() {
        return h;
    }

    @Override
    public long b() {
        return b;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T j() {
        return (T) j;
    }

    @Override
    public String g() {
        return g;
    }

    @Override
    public long c() {
        return c;
    }

    @Override
    public String k() {
        return k;
    }
}
