// Stand-in for Marfeel Compass's com.marfeel.compass.core.model.PingData (the vendor's artifacts are not served):
// the data that every tracking ping shares, under the R8 names the app reads (a, i, f, e, d, h, b, j, g, c, k).
package com.marfeel.compass.core.model;

public abstract class PingData {
    public abstract String a();

    public abstract long i();

    public abstract String f();

    public abstract String e();

    public abstract String d();

    public abstract String h();

    public abstract long b();

    /** The account details of the user (the app's own model type). */
    public abstract <T> T j();

    public abstract String g();

    public abstract long c();

    public abstract String k();
}
