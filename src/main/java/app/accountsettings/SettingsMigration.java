/*
 * Contract for one migration step: given an account id and a Service, migrate returns a b_2.
 */
package app.accountsettings;

import com.evsanor.pressreader.android.core.Service;

import co.b_2;

public interface SettingsMigration {

    b_2 migrate(String accountId, Service service);
}
