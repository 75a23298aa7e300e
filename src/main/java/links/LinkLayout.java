package links;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.evsanor.pressreader.android.deeplinking.DeepLinkItem;

import app.articlemenu.DispatchingConsumer;
import common.OptionalValue;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * A view whose tap follows a deep link (a banner, a promotion): the link is resolved when tapped
 * and opened on the screen's routers by its handler (DispatchingConsumer kind 7).
 */
public class LinkLayout extends FrameLayout {
    public final LinkHandler handler = new LinkHandler(this);
    /** Resolves the link to open; an empty value means the view links nowhere. */
    public Single<OptionalValue<DeepLinkItem>> link;
    private final eo.a_2 disposables = new eo.a_2();

    public LinkLayout(Context context) {
        this(context, null);
    }

    public LinkLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(view -> {
            if (link != null) {
                disposables.c(link.observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new DispatchingConsumer(handler, 7), error -> ju.a_2.a.d(error)));
            }
        });
    }

    @Override
    protected void onDetachedFromWindow() {
        disposables.d();
        super.onDetachedFromWindow();
    }

    /** Opens the resolved links of its layout. */
    public static final class LinkHandler {
        public final LinkLayout this$0;

        public LinkHandler(LinkLayout layout) {
            this.this$0 = layout;
        }
    }
}
