package dispatch;

import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.core.catalog.IssueDateInfo;

import java.util.ArrayList;
import java.util.Date;

import app.auth2.ArticleInfo;
import app.auth2.OrderHelper;
import app.component2.AppContainer;
import app.dispatch2.BaseActivity;
import app.reader.newspaper.IssueInfo;

/**
 * A screen's link to the order flow of its activity while the screen is resumed: it places orders
 * (the server decides whether the issue opens, must be bought or needs a subscription) and asks
 * for sign-in when the flow needs it. Detached when the screen pauses; a detached callback places
 * nothing.
 */
public abstract class ActivityDispatchCallback {
    public BaseActivity activity;
    private OrderHelper orderHelper;

    protected ActivityDispatchCallback(BaseActivity activity) {
        this.activity = activity;
    }

    /** The order flow needs a signed-in account. */
    public abstract void onSignInRequested();

    public void detach() {
        if (this.orderHelper != null) {
            this.orderHelper.clearSubscriptions();
            this.orderHelper = null;
        }
        this.activity = null;
    }

    /**
     * Orders the issue of the title on the date. Without a service the flow picks the best one
     * for the title. mode 1 subscribes to the title as well.
     */
    public void placeOrder(IssueInfo newspaper, Date issueDate, Service service, int mode, boolean queue, ArticleInfo serviceInfo, boolean downloadIssue) {
        OrderHelper helper = this.helper();
        if (helper == null) {
            return;
        }
        OrderHelper.OrderState order = helper.order;
        order.publicationCode = newspaper.cid;
        order.issueDate = new IssueDateInfo(issueDate);
        order.isSubscribed = mode == 1;
        order.service = service;
        order.serviceInfo = serviceInfo;
        if (service == null) {
            OrderHelper.selectService(newspaper, null, new ArrayList<>(), order);
        }
        // the server let a queued order through (OrderHelper's success ends in notifyDismissed(true)): its issue downloads and opens
        helper.dismissListener = ordered -> {
            if (ordered && queue && this.activity != null) {
                new app.dispatch.DownloadController(this.activity) { }.download(newspaper, issueDate, order.service, 0, true, false, false);
            }
        };
        helper.startOrder();
    }

    /** Opens an issue the library already holds, through the same order flow (it opens the local copy). */
    public void queueDownload(String title, String cid, Date issueDate, Service service) {
        OrderHelper helper = this.helper();
        if (helper == null) {
            return;
        }
        OrderHelper.OrderState order = helper.order;
        order.publicationCode = cid;
        order.issueDate = new IssueDateInfo(issueDate);
        order.service = service;
        helper.startOrder();
    }

    private OrderHelper helper() {
        if (this.activity == null || this.activity.isFinishing()) {
            return null;
        }
        if (this.orderHelper == null) {
            this.orderHelper = AppContainer.getInstance().createActivityComponent(this.activity);
        }
        return this.orderHelper;
    }
}
