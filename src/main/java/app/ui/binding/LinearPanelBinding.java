/*
 * View binding for a LinearLayout root that holds a PanelContent and a footer LinearLayout. There
 * is no bind method here, so callers build it with views they have already resolved, and getRoot
 * returns the root layout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

public final class LinearPanelBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final PanelContent content;

  @NonNull
  public final LinearLayout footer;

  public LinearPanelBinding(@NonNull LinearLayout rootView, @NonNull PanelContent content,
      @NonNull LinearLayout footer) {
    this.rootView = rootView;
    this.content = content;
    this.footer = footer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
