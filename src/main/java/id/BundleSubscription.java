package id;

import java.util.Objects;

/** A title the account receives through a bundle: the title's cid on a named service. */
public final class BundleSubscription {
    public final String cid;
    public final String serviceName;

    public BundleSubscription(String cid, String serviceName) {
        this.cid = cid;
        this.serviceName = serviceName;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BundleSubscription)) {
            return false;
        }
        BundleSubscription that = (BundleSubscription) other;
        return Objects.equals(this.cid, that.cid) && Objects.equals(this.serviceName, that.serviceName);
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.cid, this.serviceName);
    }
}
