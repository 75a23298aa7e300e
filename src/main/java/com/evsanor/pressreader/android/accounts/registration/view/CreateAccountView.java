package com.evsanor.pressreader.android.accounts.registration.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;
import android.widget.LinearLayout;

/**
 * The create-account form with its two agreement check boxes.
 */
public class CreateAccountView extends LinearLayout {
    /** Told when the user asks to create the account. */
    public interface Listener {
        void onCreateAccountClicked();
    }

    public Listener listener;
    public final CheckBox firstCheckBox;
    public final CheckBox secondCheckBox;
    /** The screen's presenter: takes the form when the user sends it. */
    public Presenter presenter;

    /** What sends the form: creates the account from what the form holds. */
    public interface Presenter {
        void submit();
    }

    /** The user allows the account to receive online access (the second box); sent with the form. */
    public boolean allowReceivingOnlineAccess;

    public CreateAccountView(Context context) {
        this(context, null);
    }

    public CreateAccountView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        firstCheckBox = new CheckBox(context);
        secondCheckBox = new CheckBox(context);
        addView(firstCheckBox);
        addView(secondCheckBox);
    }

    /**
     * The account's settings from the server fill the form: the allow-online-access box shows the
     * stored choice ("AllowReceivingOnlineAccess"); a missing value leaves the box as it is.
     */
    public void handleAccountResponse(com.google.gson.JsonObject data) {
        if (data != null && data.has("AllowReceivingOnlineAccess") && !data.get("AllowReceivingOnlineAccess").isJsonNull()) {
            secondCheckBox.setChecked(data.get("AllowReceivingOnlineAccess").getAsBoolean());
            onAllowReceivingOnlineAccessChanged();
        }
    }

    /** The allow-online-access box changed: the form takes its new state. */
    public void onAllowReceivingOnlineAccessChanged() {
        allowReceivingOnlineAccess = secondCheckBox.isChecked();
    }
}
