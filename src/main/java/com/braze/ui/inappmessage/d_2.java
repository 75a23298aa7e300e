/*
 * Provides shared click listeners that differ only by an int type. Only type 0, CLOSE, acts: it
 * hides the in-app message currently on screen.
 */
package com.braze.ui.inappmessage;

import android.view.View;

public final class d_2 implements View.OnClickListener {
    public static final d_2 CLOSE;
    public static final d_2 BACKDROP;
    public static final d_2 EXPAND;

    static {
        CLOSE = new d_2(0);
        BACKDROP = new d_2(1);
        EXPAND = new d_2(2);
    }

    public final int type;

    public d_2(int type) {
        this.type = type;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                BrazeInAppMessageManager.getInstance().hideCurrentlyDisplayingInAppMessage(true);
                return;
            // BACKDROP, EXPAND and any other type reach here, so their clicks are ignored.
            default:
                return;
        }
    }
}
