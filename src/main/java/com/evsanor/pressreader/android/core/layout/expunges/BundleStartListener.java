package com.evsanor.pressreader.android.core.layout.expunges;

import android.sax.StartElementListener;

import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.core.catalog.bundles.Bundle;

import java.util.List;

import kotlin.jvm.internal.Ref.IntRef;
import kotlin.jvm.internal.Ref.ObjectRef;
import org.xml.sax.Attributes;

/**
 * Starts a Bundle for each bundles/bundle element of get-bundles, adds it to the list and makes
 * it the current bundle, whose cids the item listener then fills. state counts the bundles read.
 */
public final class BundleStartListener implements StartElementListener {
    public final ObjectRef current;
    public final Service service;
    public final IntRef state;
    public final List<Bundle> bundles;

    public BundleStartListener(ObjectRef current, Service service, IntRef state, List<Bundle> bundles) {
        this.current = current;
        this.service = service;
        this.state = state;
        this.bundles = bundles;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final void start(Attributes attributes) {
        Bundle bundle = new Bundle();
        bundle.id = attributes.getValue("id");
        bundle.name = attributes.getValue("name");
        bundle.productId = attributes.getValue("product-id");
        bundle.isRecurring = flag(attributes.getValue("is-recurring"));
        bundle.hasTrial = flag(attributes.getValue("has-trial"));
        bundle.purchasable = !"0".equals(attributes.getValue("purchasable"));
        bundle.unlimited = flag(attributes.getValue("is-unlimited"));
        String expiry = attributes.getValue("expiry-date");
        if (expiry != null && !expiry.isEmpty()) {
            try {
                bundle.expiryDate = pp.h_2.A(expiry);
            } catch (RuntimeException e) {
                ju.a_2.a(e);
            }
        }
        String catalog = attributes.getValue("catalog-type");
        if (catalog != null) {
            for (Bundle.CatalogType type : Bundle.CatalogType.values()) {
                if (type.name().equalsIgnoreCase(catalog)) {
                    bundle.catalogType = type;
                }
            }
        }
        this.bundles.add(bundle);
        this.current.element = bundle;
        this.state.element++;
    }

    private static boolean flag(String value) {
        return "1".equals(value) || "true".equalsIgnoreCase(value);
    }
}
