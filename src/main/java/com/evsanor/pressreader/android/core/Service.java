package com.evsanor.pressreader.android.core;

import android.text.TextUtils;

import com.evsanor.pressreader.android.banners.model.TrialEligibilityResponse;
import com.evsanor.pressreader.android.view.model.UserInfo;

import app.auth2.ArticleInfo;

/**
 * One registration of the app at a content server (a row of the SQLite table "services"): the
 * server and application urls, the account it was registered with and what the server reported
 * about its subscription.
 */
public class Service {

    /** How the service was registered: a device-only account or a signed-in user. */
    public enum Type {
        DeviceAccount,
        RegisteredUser
    }

    /** Row id in the services table; -1 until stored. */
    public long id = -1;
    public long userId;
    public long accountNumber;
    public String name;
    public String displayName;
    public String clientName;
    public String url;
    public String serverUrl;
    public String applicationUrl;
    public String baseUrl;
    public String onlineViewUrl;
    public String userName;
    public String accountName;
    public String logonName;
    public String fullName;
    public String firstName;
    public String lastName;
    public String photoUrl;
    public String avatarUrl;
    public String imageUrl;
    public String activationNumber;
    public String activationId;
    public String internalRefNumber;
    public String key;
    public String localServer;
    public Type type = Type.DeviceAccount;

    public boolean preferred;
    /** The registration is in use (false once the account has moved: Main shows the migration dialog). */
    public boolean active = true;
    public boolean local;
    public boolean isLocal;
    public boolean customServer;
    public boolean enabled = true;
    public boolean freePass;
    public boolean isPrimary;
    public boolean skipLimitedWarning;
    public boolean activated;
    public boolean anonymous;
    public boolean authorized;
    public boolean blocked;
    public boolean mirovikEnabled;
    public boolean offline;
    public boolean quickSync;
    public boolean singleSignOn;
    public boolean socialEnabled;
    public boolean trackingEnabled = true;
    /** Time (ms) of the last reachability check. */
    public long lastCheck;
    /** Features the server enables for this service (its configuration answer). */
    public boolean deviceManagementSupported;
    public boolean ixnoTorSupported;

    /** Subscription details the server sent for this service. */
    public ArticleInfo info;
    public ArticleInfo subscriptionInfo;
    public ArticleInfo subscriptionStatus;
    public TrialEligibilityResponse trialEligibility;
    public UserInfo userInfo;

    /** The user's profile as last read from the service, or null before it was read. */
    public UserInfo getProfile() {
        return userInfo;
    }

    public String getName() {
        return this.name;
    }

    /** The display name, or the name when the server gave none. */
    public String getDisplayName() {
        return TextUtils.isEmpty(this.displayName) ? this.name : this.displayName;
    }

    public String getActivationId() {
        return this.activationId;
    }

    public String getUserName() {
        return this.userName;
    }

    /** The row id as text (analytics and comparisons use it as a key). */
    public String getId() {
        return String.valueOf(this.id);
    }

    /** The key the subscriptions of this service are stored under: its name. */
    public String getServiceId() {
        return this.name;
    }

    /** The server's user id, or null when none is known. */
    public String getUserId() {
        if (this.userId > 0) {
            return String.valueOf(this.userId);
        }
        // Else the id of the user's profile, once it has been loaded.
        return this.userInfo != null ? this.userInfo.getUserId() : null;
    }

    public boolean isActive() {
        return this.active;
    }

    public boolean isDeviceAccount() {
        return this.type == Type.DeviceAccount;
    }

    public boolean isRegisteredUser() {
        return this.type == Type.RegisteredUser;
    }

    /** A device account that no user signed in to. */
    public boolean isAnonymous() {
        return this.anonymous || isDeviceAccount();
    }

    /** True once the server handed out an activation number for this registration. */
    public boolean isAuthorized() {
        return this.authorized || !TextUtils.isEmpty(this.activationNumber);
    }

    /** A service without a REST base url only speaks the XML command API. */
    public boolean isLegacy() {
        return TextUtils.isEmpty(this.baseUrl);
    }

    public boolean isOnline() {
        return !this.offline;
    }

    public void setOffline(boolean offline) {
        this.offline = offline;
    }

    public boolean isRestricted() {
        return this.blocked;
    }

    public boolean isTrackingEnabled() {
        return this.trackingEnabled;
    }

    public boolean isValid() {
        return this.id >= 0 && !TextUtils.isEmpty(this.name);
    }

    public void setCustomServer(boolean customServer) {
        this.customServer = customServer;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /** The subscription the server reported for this service (an order's answer, else get-subscription-status) is active. */
    public boolean isSubscribed() {
        ArticleInfo status = this.info != null ? this.info : this.subscriptionStatus;
        return status != null && status.isActive();
    }

    /** The service can be used now: it is online and not blocked. */
    public boolean isAvailable() {
        return isOnline() && !isRestricted();
    }

    public boolean isDeviceManagementSupported() {
        return this.deviceManagementSupported;
    }

    public boolean isIxnoTorSupported() {
        return this.ixnoTorSupported;
    }

    /** A one-line description for logs. */
    public String describe() {
        return "Service{name=" + this.name + ", displayName=" + this.displayName + ", user=" + this.userName
                + ", type=" + this.type + ", url=" + this.url + ", authorized=" + isAuthorized() + "}";
    }

    public void setServerUrl(String serverUrl) {
        this.serverUrl = serverUrl;
    }

    public static void setInternalRefNumber(Service service, String internalRefNumber) {
        service.internalRefNumber = internalRefNumber;
    }
}
