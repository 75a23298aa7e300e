package model;

import android.sax.StartElementListener;

import java.util.List;

import holders.DateHolder;
import org.xml.sax.Attributes;

/** Starts a UserBundle for each user-bundle element, adds it to the list and makes it current. */
public final class UserBundleListener implements StartElementListener {
    public final List list;
    public final DateHolder holder;

    public UserBundleListener(List list, DateHolder holder) {
        this.list = list;
        this.holder = holder;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final void start(Attributes attributes) {
        UserBundle bundle = new UserBundle();
        bundle.id = attributes.getValue("user-bundle-id");
        bundle.bundleId = attributes.getValue("bundle-id");
        bundle.name = attributes.getValue("name");
        bundle.startDate = date(attributes.getValue("start-date"));
        bundle.finishDate = date(attributes.getValue("finish-date"));
        this.list.add(bundle);
        this.holder.value = bundle;
    }

    private static java.util.Date date(String value) {
        if (value == null || value.isEmpty()) {
            return null;
        }
        try {
            return pp.h_2.A(value);
        } catch (RuntimeException e) {
            return null;
        }
    }
}
