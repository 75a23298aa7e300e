package premiuminfo;

/** What the server says about the premium offer of a title: whether it has one and its product. */
public class PremiumInfo {

    public final boolean available;
    public final String productId;

    public PremiumInfo(boolean available, String productId) {
        this.available = available;
        this.productId = productId;
    }
}
