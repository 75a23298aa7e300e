package app.accountsettings;

import com.evsanor.pressreader.android.core.Service;

import tasks.MigrationSingle;

/**
 * Migrates one account's settings into the given service and returns a single to subscribe to.
 */
public interface SettingsMigration {

    MigrationSingle migrate(String accountId, Service service);
}
