/*
 * Supplies the dialog-specific checks to BaseCollectionFilter: a user match against the dialog's
 * userName and a collection match against its selectedCollection2.
 */
package app.dialogs;

import android.text.TextUtils;

import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.reading.nativeflow.model.Collection;
import com.evsanor.pressreader.android.view.model.UserInfo;

import collections.BaseCollectionFilter;

import java.util.List;

public final class UserCollectionFilter extends BaseCollectionFilter {

    public final CollectionsDialog dialog;

    public UserCollectionFilter(CollectionsDialog dialog, List groupedCollectionsList) {
        super(groupedCollectionsList);
        this.dialog = dialog;
    }

    @Override
    public final boolean matchesUser() {
        // An empty userName matches any user; otherwise a missing service, missing userInfo or
        // different username fails the match.
        if (!TextUtils.isEmpty(dialog.userName)) {
            Service service = dialog.service;
            UserInfo userInfo = service != null ? service.userInfo : null;
            if (userInfo == null || !dialog.userName.equals(userInfo.username)) return false;
        }

        return true;
    }

    @Override
    public final boolean matchesCollection(Collection collection) {
        // False whenever the dialog was given no collection; otherwise the ids are compared with
        // equals.
        return dialog.selectedCollection2 != null ? collection.id.equals(dialog.selectedCollection2.id) : false;
    }
}
