/*
 * Holds the migrations list taken from the shared AppContainer when the runner is constructed. It
 * also holds an account id and a target Service that the caller assigns later.
 */
package app.accountsettings;

import app.component2.AppContainer;

import com.evsanor.pressreader.android.core.Service;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class AccountSettingsMigrationRunner {

    public final List<SettingsMigration> migrations;
    public String accountId;
    public Service target;

    public AccountSettingsMigrationRunner() {
        ArrayList accountSettingsMigrations = AppContainer.getInstance().accountSettingsMigrations;
        Intrinsics.checkNotNullExpressionValue(accountSettingsMigrations,"getInstance().accountSettingsMigrations");
        this.migrations = (ArrayList<SettingsMigration>) accountSettingsMigrations;

    }

    /**
     * Returns target once it has been assigned; reading it before any assignment throws an
     * uninitialized-property exception instead of returning null.
     */
    public final Service getTarget() {
        Service service = target;
        if (service != null) return service;
        Intrinsics.throwUninitializedPropertyAccessException("to");
        throw null;
    }

}
