/*
 * View binding for a Toolbar that holds back and close image buttons plus confirm and title text
 * views. bind looks up each required child in a fixed order and fails with the ID of the first one
 * that is absent, while the toolbar itself is the view passed in. The constructor can also be
 * called directly with views already found.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import com.pacificmagazines.newidea.R;

import androidx.viewbinding.ViewBinding;

import fs.ViewFinder;

public final class DialogToolbarBinding implements ViewBinding {
  @NonNull
  public final Toolbar rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final TextView confirmText;

  @NonNull
  public final TextView titleText;

  public DialogToolbarBinding(@NonNull Toolbar rootView, @NonNull ImageButton backButton,
      @NonNull ImageButton closeButton, @NonNull TextView confirmText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.closeButton = closeButton;
    this.confirmText = confirmText;
    this.titleText = titleText;
  }

  @NonNull
  public static DialogToolbarBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID before the lookup, so breaking out of this block leaves id naming
    // the missing view. Example: if dialog_back is found but dialog_close is not, the message
    // names dialog_close and the later views are never searched.
    missingId: {
      id = R.id.dialog_back;
      ImageButton backButton = (ImageButton) ViewFinder.findChildViewById(rootView, R.id.dialog_back);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.dialog_close;
      ImageButton closeButton = (ImageButton) ViewFinder.findChildViewById(rootView, R.id.dialog_close);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.dialog_confirm;
      TextView confirmText = (TextView) ViewFinder.findChildViewById(rootView, R.id.dialog_confirm);
      if (confirmText == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      TextView titleText = (TextView) ViewFinder.findChildViewById(rootView, R.id.dialog_title);
      if (titleText == null) {
        break missingId;
      }

      // Optional view: looked up but neither required nor kept.
      ImageButton doneButton = (ImageButton) ViewFinder.findChildViewById(rootView, R.id.dialog_toolbar_done);

      // Throws ClassCastException if the root passed to bind is not a Toolbar.
      Toolbar toolbar = (Toolbar) rootView;

      return new DialogToolbarBinding(toolbar, backButton, closeButton, confirmText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
