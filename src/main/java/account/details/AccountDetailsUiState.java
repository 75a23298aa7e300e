package account.details;

import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.view.model.UserInfo;

import java.util.List;
import java.util.Map;

/**
 * What the account details screen shows. The fields are numbered in constructor order (0 to 18);
 * {@link #copy} takes a bit mask of the fields to keep from the old state.
 */
public final class AccountDetailsUiState implements mvi.ViewState {
    public final boolean showAvatar;                 // 0
    public final Service service;                    // 1
    public final boolean hideToolbar;                // 2
    public final boolean isSignedIn;                 // 3
    public final boolean showDeviceManagement;       // 4
    public final boolean newsDigestEnabled;          // 5
    public final boolean promotionsEnabled;          // 6
    public final boolean showIxnoTor;                // 7
    public final boolean offline;                    // 8
    public final boolean isSubscribed;               // 9
    public final boolean isProfileEditable;          // 10
    public final UserInfo userInfo;                  // 11
    public final boolean loading;                    // 12
    public final Object subscriptionStatus;          // 13
    public final String imageUrl;                    // 14
    public final List<?> socialAccounts;             // 15
    public final String manageLink;                  // 16
    public final List<?> subscriptions;              // 17
    public final Map<String, ?> profiles;            // 18

    /** The mask and marker are those of a constructor with defaults: set bits take the default. */
    public AccountDetailsUiState(boolean showAvatar, Service service, boolean hideToolbar, boolean isSignedIn,
                                 boolean showDeviceManagement, boolean newsDigestEnabled, boolean promotionsEnabled,
                                 boolean showIxnoTor, boolean offline, boolean isSubscribed, boolean isProfileEditable,
                                 UserInfo userInfo, boolean loading, Object subscriptionStatus, String imageUrl,
                                 List<?> socialAccounts, String manageLink, List<?> subscriptions, Map<String, ?> profiles,
                                 int defaults, Object marker) {
        this.showAvatar = (defaults & 1) == 0 && showAvatar;
        this.service = (defaults & (1 << 1)) == 0 ? service : null;
        this.hideToolbar = (defaults & (1 << 2)) == 0 && hideToolbar;
        this.isSignedIn = (defaults & (1 << 3)) == 0 && isSignedIn;
        this.showDeviceManagement = (defaults & (1 << 4)) == 0 && showDeviceManagement;
        this.newsDigestEnabled = (defaults & (1 << 5)) == 0 && newsDigestEnabled;
        this.promotionsEnabled = (defaults & (1 << 6)) == 0 && promotionsEnabled;
        this.showIxnoTor = (defaults & (1 << 7)) == 0 && showIxnoTor;
        this.offline = (defaults & (1 << 8)) == 0 && offline;
        this.isSubscribed = (defaults & (1 << 9)) == 0 && isSubscribed;
        this.isProfileEditable = (defaults & (1 << 10)) == 0 && isProfileEditable;
        this.userInfo = (defaults & (1 << 11)) == 0 ? userInfo : null;
        this.loading = (defaults & (1 << 12)) == 0 && loading;
        this.subscriptionStatus = (defaults & (1 << 13)) == 0 ? subscriptionStatus : null;
        this.imageUrl = (defaults & (1 << 14)) == 0 ? imageUrl : null;
        this.socialAccounts = (defaults & (1 << 15)) == 0 ? socialAccounts : null;
        this.manageLink = (defaults & (1 << 16)) == 0 ? manageLink : null;
        this.subscriptions = (defaults & (1 << 17)) == 0 ? subscriptions : null;
        this.profiles = (defaults & (1 << 18)) == 0 ? profiles : null;
    }

    /**
     * A copy of state with some fields replaced: a set bit i of keep keeps field i of state, a
     * clear bit takes the value given. The loading flag (field 12) is always kept.
     */
    public static AccountDetailsUiState copy(AccountDetailsUiState state, boolean showAvatar, Service service,
                                             boolean hideToolbar, boolean isSignedIn, boolean showDeviceManagement,
                                             boolean newsDigestEnabled, boolean promotionsEnabled, boolean showIxnoTor,
                                             boolean offline, boolean isSubscribed, boolean isProfileEditable,
                                             UserInfo userInfo, Object subscriptionStatus, String imageUrl,
                                             List<?> socialAccounts, String manageLink, List<?> subscriptions,
                                             Map<String, ?> profiles, int keep) {
        return new AccountDetailsUiState(
                (keep & 1) != 0 ? state.showAvatar : showAvatar,
                (keep & (1 << 1)) != 0 ? state.service : service,
                (keep & (1 << 2)) != 0 ? state.hideToolbar : hideToolbar,
                (keep & (1 << 3)) != 0 ? state.isSignedIn : isSignedIn,
                (keep & (1 << 4)) != 0 ? state.showDeviceManagement : showDeviceManagement,
                (keep & (1 << 5)) != 0 ? state.newsDigestEnabled : newsDigestEnabled,
                (keep & (1 << 6)) != 0 ? state.promotionsEnabled : promotionsEnabled,
                (keep & (1 << 7)) != 0 ? state.showIxnoTor : showIxnoTor,
                (keep & (1 << 8)) != 0 ? state.offline : offline,
                (keep & (1 << 9)) != 0 ? state.isSubscribed : isSubscribed,
                (keep & (1 << 10)) != 0 ? state.isProfileEditable : isProfileEditable,
                (keep & (1 << 11)) != 0 ? state.userInfo : userInfo,
                state.loading,
                (keep & (1 << 13)) != 0 ? state.subscriptionStatus : subscriptionStatus,
                (keep & (1 << 14)) != 0 ? state.imageUrl : imageUrl,
                (keep & (1 << 15)) != 0 ? state.socialAccounts : socialAccounts,
                (keep & (1 << 16)) != 0 ? state.manageLink : manageLink,
                (keep & (1 << 17)) != 0 ? state.subscriptions : subscriptions,
                (keep & (1 << 18)) != 0 ? state.profiles : profiles,
                0, null);
    }
}
