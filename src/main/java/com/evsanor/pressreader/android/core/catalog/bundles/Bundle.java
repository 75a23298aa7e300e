package com.evsanor.pressreader.android.core.catalog.bundles;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import app.reader.newspaper.IssueInfo;

/**
 * A bundle (subscription product) of a service's catalog (get-bundles): which titles it gives
 * access to, how it is sold and, for catalog bundles, which part of the catalog it covers.
 */
public class Bundle {
    /** The part of the catalog a catalog bundle covers. */
    public enum CatalogType {
        Magazines,
        Newspapers,
        All
    }

    public String id;
    public String name;
    public String productId;
    /** Price as the store shows it, once known. */
    public String formattedPrice;
    public boolean isRecurring;
    public boolean hasTrial;
    public boolean purchasable;
    public boolean unlimited;
    /** True when the bundle belongs to no bundle group. */
    public boolean standalone;
    public Date expiryDate;
    public CatalogType catalogType;
    /** The cids of the bundle's titles. */
    public final ArrayList<String> cids = new ArrayList<>();
    /** The titles' names, for display. */
    public ArrayList titles = new ArrayList();
    /** Titles of the catalog shown for the bundle. */
    public final ArrayList<IssueInfo> newspapers = new ArrayList<>();

    public List<String> getCids() {
        return this.cids;
    }

    /** The store product of the bundle. */
    public String getSku() {
        return this.productId;
    }

    public boolean isCatalogBundle() {
        return this.catalogType != null;
    }

    public boolean isPurchasable() {
        return this.purchasable && this.productId != null;
    }

    public boolean isUnlimited() {
        return this.unlimited;
    }

    /** Whether every given title is in the bundle (a catalog bundle holds them all). */
    public boolean containsTitles(String... cids) {
        if (this.catalogType == CatalogType.All) {
            return true;
        }
        return this.cids.containsAll(Arrays.asList(cids));
    }
}
