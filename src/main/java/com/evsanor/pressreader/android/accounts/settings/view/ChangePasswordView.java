package com.evsanor.pressreader.android.accounts.settings.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.LinearLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * The change-password form: email (when the account has none), current password, new password
 * and its confirmation. The host is told through Listener when the change is saved or the form
 * is closed.
 */
public class ChangePasswordView extends LinearLayout {

    public interface Listener {
        void onSaved();

        void close();
    }

    public final TextInputLayout emailField;
    public final TextInputLayout currentPasswordField;
    public final TextInputLayout passwordField;
    public final TextInputLayout confirmField;
    /** Checks the form (the email when required, the password rules) and hands it to the presenter. */
    public final Button saveButton;
    public boolean emailRequired;
    public Listener listener;
    /** The screen's presenter: changes the password once the form is valid. */
    public Presenter presenter;

    /** What changes the password: from currentPassword to newPassword; email when the account needs one. */
    public interface Presenter {
        void submit(String currentPassword, String newPassword, String email);
    }

    public ChangePasswordView(Context context) {
        this(context, null);
    }

    public ChangePasswordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        emailField = field(context, com.pacificmagazines.newidea.R.string.account_settings_email);
        currentPasswordField = field(context, com.pacificmagazines.newidea.R.string.account_settings_current_password);
        passwordField = field(context, com.pacificmagazines.newidea.R.string.account_settings_new_password);
        confirmField = field(context, com.pacificmagazines.newidea.R.string.account_settings_confirm_password);
        saveButton = new Button(context);
        saveButton.setText(com.pacificmagazines.newidea.R.string.account_settings_save);
        saveButton.setOnClickListener(new com.braze.ui.inappmessage.b_2(this, 6));
        addView(saveButton);
    }

    private TextInputLayout field(Context context, int hint) {
        TextInputLayout layout = new TextInputLayout(context);
        layout.setHint(context.getString(hint));
        layout.addView(new TextInputEditText(layout.getContext()));
        addView(layout);
        return layout;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public String getErrorMessage(int resId) {
        return getContext().getString(resId);
    }
}
