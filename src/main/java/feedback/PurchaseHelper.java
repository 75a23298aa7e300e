package feedback;

/** The purchase helper the reading component hands out (ReadingComponent.getSecureStore()). */
public class PurchaseHelper {
    /** The device information the purchases are made with. */
    public final device.DeviceInfo deviceInfo;
    public final timing.TimeSource timeSource;
    public final articles.ArticlePresenter articlePresenter;

    public PurchaseHelper(device.DeviceInfo deviceInfo, timing.TimeSource timeSource, articles.ArticlePresenter articlePresenter) {
        this.deviceInfo = deviceInfo;
        this.timeSource = timeSource;
        this.articlePresenter = articlePresenter;
    }
}
