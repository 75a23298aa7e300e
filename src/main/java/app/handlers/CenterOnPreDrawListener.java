/*
 * Before each draw, moves target vertically so that it is centred on centerView, offset by
 * anchorView's Y position.
 */
package app.handlers;

import android.view.View;
import android.view.ViewTreeObserver;

public final class CenterOnPreDrawListener implements ViewTreeObserver.OnPreDrawListener {

    public final View target;
    public final View anchorView;
    public final View centerView;


    public CenterOnPreDrawListener(View target, View anchorView, View centerView) {
        this.target = target;
        this.anchorView = anchorView;
        this.centerView = centerView;
    }

    @Override
    public final boolean onPreDraw() {
        View tv = target;
        View anchorView = this.anchorView;
        View centerView = CenterOnPreDrawListener.this.centerView;
        ViewStateHolder.Flag flag = ViewStateHolder.INSTANCE;
        int w = tv.getWidth();
        float aY = anchorView.getY();
        // Target's width, not its height, is the size being centred, and the halves use integer
        // division. For example, centerView at Y 100 with height 50, anchor at Y 20 and target
        // width 30 give 100 + 20 + 25 - 15 = 130.
        float targetY = centerView.getY() + aY + centerView.getHeight() / 2 - w / 2;
        tv.setY(targetY);
        // Returning true lets the current draw go ahead.
        return true;
    }


}
