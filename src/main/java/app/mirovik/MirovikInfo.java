/*
 * Holds three nullable display strings that are compared by value. equals and hashCode cover all
 * three fields. toString lists them in declaration order, e.g. MirovikInfo(broughtToYouBy=null,
 * sponsorName=x, mirovikName=null).
 */
package app.mirovik;

import pp.Intrinsics;

/**
 * Plain value holder for a mirovik's display strings; every field is public, mutable and may be
 * null.
 */
public final class MirovikInfo {
    public String broughtToYouBy = null;
    public String sponsorName = null;
    public String mirovikName = null;

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("MirovikInfo(broughtToYouBy=");
        sb.append(this.broughtToYouBy);
        sb.append(", sponsorName=");
        sb.append(this.sponsorName);
        sb.append(", mirovikName=");
        sb.append(this.mirovikName);
        sb.append(')');
        return sb.toString();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MirovikInfo)) {
            return false;
        }
        MirovikInfo mirovikInfo = (MirovikInfo) obj;
        // All three fields must match for equality; the first mismatch returns false.
        if (Intrinsics.areEqual(this.broughtToYouBy, mirovikInfo.broughtToYouBy)) {
            if (Intrinsics.areEqual(this.sponsorName, mirovikInfo.sponsorName)) {
                if (Intrinsics.areEqual(this.mirovikName, mirovikInfo.mirovikName)) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int i = 0;
        // Each field's hash is 0 when null, and they are folded with 31 as ((h1 * 31) + h2) * 31 +
        // h3. Example: with only mirovikName "a" set the result is 97; with all fields null it is
        // 0. The fields are mutable, so an instance must not change while it is a key in a hash
        // set or map.
        int hashCode = (((this.broughtToYouBy == null ? 0 : this.broughtToYouBy.hashCode()) * 31) +
                (this.sponsorName == null ? 0 : this.sponsorName.hashCode())) * 31;
        String str = this.mirovikName;
        if (str != null) {
            i = str.hashCode();
        }
        return hashCode + i;
    }
}
