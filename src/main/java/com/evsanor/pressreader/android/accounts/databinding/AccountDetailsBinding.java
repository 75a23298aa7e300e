package com.evsanor.pressreader.android.accounts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.evsanor.pressreader.android.accounts.payment.view.SettingsActionView;
import com.evsanor.pressreader.android.accounts.payment.view.SettingsPropertyView;
import com.pacificmagazines.newidea.R;

/** The views of the account_details layout that the account screen binds. */
public final class AccountDetailsBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ImageView avatar;
    public final Button btnTakePhoto;
    public final LinearLayout deleteAccountBlock;
    public final SettingsPropertyView deleteAccountActionView;
    public final SettingsActionView deviceManagementActionView;
    public final LinearLayout infoContainer;
    public final SettingsActionView ixnotorActionView;
    public final LinearLayout offlineBlock;
    public final LinearLayout signOutBlock;
    public final LinearLayout socialAccountsContainer;
    public final LinearLayout bundlesContainer;
    public final Toolbar toolbar;
    public final Button changePassword;
    public final CompoundButton pushNotifications;
    public final CompoundButton emailNotifications;
    public final Button emailConsent;
    public final TextView userName;
    public final TextView userEmail;

    private AccountDetailsBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.avatar = rootView.findViewById(R.id.avatar);
        this.btnTakePhoto = rootView.findViewById(R.id.btn_take_photo);
        this.deleteAccountBlock = rootView.findViewById(R.id.delete_account_block);
        this.deleteAccountActionView = rootView.findViewById(R.id.delete_account_action_view);
        this.deviceManagementActionView = rootView.findViewById(R.id.device_management_action_view);
        this.infoContainer = rootView.findViewById(R.id.info_container);
        this.ixnotorActionView = rootView.findViewById(R.id.ixnotor_action_view);
        this.offlineBlock = rootView.findViewById(R.id.offline_block);
        this.signOutBlock = rootView.findViewById(R.id.sign_out_block);
        this.socialAccountsContainer = rootView.findViewById(R.id.social_accounts_container);
        this.bundlesContainer = rootView.findViewById(R.id.bundles_container);
        this.toolbar = rootView.findViewById(R.id.toolbar);
        this.changePassword = rootView.findViewById(R.id.change_password);
        this.pushNotifications = rootView.findViewById(R.id.push_notifications);
        this.emailNotifications = rootView.findViewById(R.id.email_notifications);
        this.emailConsent = rootView.findViewById(R.id.email_consent);
        this.userName = rootView.findViewById(R.id.account_details_name);
        this.userEmail = rootView.findViewById(R.id.account_details_email);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static AccountDetailsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AccountDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.account_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static AccountDetailsBinding bind(View view) {
        return new AccountDetailsBinding((LinearLayout) view);
    }
}
