package id;

/** A title the account subscribes to on a service (a row of the subscriptions table). */
public class Subscription implements SubscriptionPlan {
    public final long id;
    public final String serviceName;
    /** The same as serviceName: the name of the service the title belongs to. */
    public final String serviceId;
    public final String cid;
    public final String title;
    public final String country;
    public final String language;

    public Subscription(long id, String serviceName, String cid, String title, String country, String language) {
        this.id = id;
        this.serviceName = serviceName;
        this.serviceId = serviceName;
        this.cid = cid;
        this.title = title;
        this.country = country;
        this.language = language;
    }

    @Override
    public long getId() {
        return id;
    }
}
