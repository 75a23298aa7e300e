/*
 * Shows a validation message for an EditText by walking up the view hierarchy to find the widget
 * that displays the error.
 */
package app.ui.listeners;

import android.view.ViewParent;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;
import com.evsanor.pressreader.android.accounts.payment.view.LabeledEditTextLayout;

public final class InputErrorHelper {
    public final void showError(EditText editText, String error) {
        final ViewParent p = editText.getParent();
        // A TextInputLayout parent shows the error itself once error display is enabled. Otherwise
        // a LabeledEditTextLayout grandparent shows it, and if neither exists the EditText's own
        // error popup is used.
        if (p instanceof TextInputLayout) {
            ((TextInputLayout) editText.getParent()).setErrorEnabled(true);
            ((TextInputLayout) editText.getParent()).setError(error);
        } else if (p.getParent() != null && p.getParent() instanceof LabeledEditTextLayout) {
            ((LabeledEditTextLayout) p.getParent()).setError(error);
        } else {
            editText.setError(error);
        }
    }
}
