package model;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/** One bundle the user holds (get-active-user-bundles): its ids, period and titles. */
public final class UserBundle {
    public String id;
    public String bundleId;
    public String name;
    public Date startDate;
    public Date finishDate;
    /** The cids of the titles of the bundle. */
    public final List<String> cids = new ArrayList<>();
}
