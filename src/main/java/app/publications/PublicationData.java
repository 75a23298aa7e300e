/*
 * A mutable holder for publication data: a single-title flag, a thumbnail URL, a filter, newspaper
 * and issue lists, and a map of latest issues keyed by string. Instances are built through a
 * mask-driven constructor. copyFrom overwrites every field from another instance by reference, and
 * equals, hashCode and toString cover all six fields. Because the fields are public and mutable,
 * an instance used as a map key or in a set must not be changed afterwards.
 */
package app.publications;

import android.support.v4.media.b_2;

import app.reader.newspaper.ReaderDefaults;

import collections.EmptyLists;

import com.evsanor.pressreader.android.core.catalog.NewspaperFilter;
import com.evsanor.pressreader.android.publications.model.HubItem;

import java.util.HashMap;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import util.StringBuilderFactory;

public final class PublicationData {

    public static final Companion Companion = new Companion();

    /**
     * Mask 63 sets bits 2 through 32, so DEFAULT gets a null thumbnail, the default filter, empty
     * lists and a new empty map.
     */
    public static final PublicationData DEFAULT = new PublicationData((String) null, (NewspaperFilter) null, (List) null, (List) null, 63);
    /**
     * Always false after construction; only copyFrom or a direct write changes it.
     */
    public boolean isSingleTitle;
    public String thumbnailUrl;
    public NewspaperFilter filter;
    public List<HubItem.Newspaper> newspapers;
    public List<HubItem.Newspaper> issues;
    public HashMap<String, List<HubItem.Newspaper>> latestIssues;

    public PublicationData() {
        this((String) null, (NewspaperFilter) null, (List) null, (List) null, 63);
    }

    // Each set bit in the mask replaces the matching argument with its default value.
    public PublicationData(String thumbnailUrl, NewspaperFilter newspaperFilter, List newspapers, List issues, int mask) {
        // The map starts null and is created only when bit 32 is set. Without that bit, the
        // non-null check below throws, so every caller must include it.
        HashMap<String, List<HubItem.Newspaper>> latestIssues = null;
        if ((mask & 2) != 0) {
            thumbnailUrl = null;
        }
        if ((mask & 4) != 0) {
            // Bit 4 replaces any passed filter, even a non-null one, with
            // ReaderDefaults.defaultFilter().
            newspaperFilter = ReaderDefaults.defaultFilter();
        }
        if ((mask & 8) != 0) {
            newspapers = EmptyLists.EMPTY;
        }
        if ((mask & 16) != 0) {
            issues = EmptyLists.EMPTY;
        }
        if ((mask & 32) != 0) {
            latestIssues = new HashMap<>();
        }
        // The filter and both lists must end up non-null, so a null argument is accepted only when
        // its default bit is set.
        Intrinsics.checkNotNullParameter(newspaperFilter, "filter");
        Intrinsics.checkNotNullParameter(newspapers, "newspapers");
        Intrinsics.checkNotNullParameter(issues, "issues");
        Intrinsics.checkNotNullParameter(latestIssues, "latestIssues");

        this.isSingleTitle = false;
        this.thumbnailUrl = thumbnailUrl;
        this.filter = newspaperFilter;
        this.newspapers = newspapers;
        this.issues = issues;
        this.latestIssues = latestIssues;
    }

    public final void copyFrom(PublicationData data) {
        Intrinsics.checkNotNullParameter(data, "data");

        this.isSingleTitle = data.isSingleTitle;
        this.thumbnailUrl = data.thumbnailUrl;
        this.filter = data.filter;
        // The lists and the map are shared, not copied, so later changes made through either
        // instance are seen by both.
        this.newspapers = data.newspapers;
        this.issues = data.issues;
        this.latestIssues = data.latestIssues;
    }

    @Override
    public final int hashCode() {
        // The boolean seeds the hash as 31 or 0, and a null thumbnail contributes 0 before the
        // next multiplication by 31.
        int result1 = (this.isSingleTitle ? 1 : 0) * 31;
        String url = this.thumbnailUrl;
        result1 = (result1 + (url == null ? 0 : url.hashCode())) * 31;

        // filter and latestIssues are dereferenced directly, relying on them holding non-null
        // values.
        result1 = (this.filter.hashCode() + result1) * 31;
        result1 = b_2.a(this.newspapers, result1, 31);
        result1 = b_2.a(this.issues, result1, 31);

        return this.latestIssues.hashCode() + result1;
    }

    @Override
    public final String toString() {
        StringBuilder builder = StringBuilderFactory.create("PublicationData(isSingleTitle=").append(this.isSingleTitle).append(", thumbnailUrl=").append(this.thumbnailUrl).append(", filter=").append(this.filter);

        builder.append(", newspapers=").append(this.newspapers).append(", issues=").append(this.issues).append(", latestIssues=").append(this.latestIssues);
        builder.append(')');
        return builder.toString();
    }

    @Override
    public final boolean equals(Object other) {
        // Fields are compared in declaration order and the first mismatch returns false; two null
        // thumbnail URLs count as equal.
        if (this == other) {
            return true;
        } else if (!(other instanceof PublicationData)) {
            return false;
        } else {
            PublicationData gender = (PublicationData) other;
            if (this.isSingleTitle != gender.isSingleTitle) {
                return false;
            } else if (!Intrinsics.areEqual(this.thumbnailUrl, gender.thumbnailUrl)) {
                return false;
            } else if (!Intrinsics.areEqual(this.filter, gender.filter)) {
                return false;
            } else if (!Intrinsics.areEqual(this.newspapers, gender.newspapers)) {
                return false;
            } else if (!Intrinsics.areEqual(this.issues, gender.issues)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.latestIssues, gender.latestIssues);
            }
        }
    }

    public static final class Companion {
    }

}
