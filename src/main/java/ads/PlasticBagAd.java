package ads;

/** An ad shown over an issue's cover like a plastic bag (get-ad-plastic-bag answer item). */
public class PlasticBagAd {
    public final String cid;
    public final String date;
    public final String imageUrl;
    public final String clickUrl;

    public PlasticBagAd(String cid, String date, String imageUrl, String clickUrl) {
        this.cid = cid;
        this.date = date;
        this.imageUrl = imageUrl;
        this.clickUrl = clickUrl;
    }
}
