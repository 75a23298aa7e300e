/*
 * Implements SettingsMigration by running two NetworkTask fetches together. One fetches for
 * accountId against the current service, and the other fetches against the given service with no
 * account id. A ShowOriginalAction combines both results, and AccountSettingsMapper mode 0 turns
 * the combined value into a Completable. That value must therefore be a List.
 */
package app.accountsettings;

import app.callbacks.ShowOriginalAction;
import app.component2.AppContainer;

import com.evsanor.pressreader.android.core.Service;

import network.NetworkTask;

import io.reactivex.internal.operators.single.SingleFlatMapCompletable;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.schedulers.Schedulers;

import co.b_2;
import io.reactivex.Single;

public final class AccountSettingsMigrator implements SettingsMigration {

    public final MigrationStrategy strategy;

    public AccountSettingsMigrator(MigrationStrategy strategy) {
        Intrinsics.checkNotNullParameter(strategy, "strategy");
        this.strategy = strategy;
    }


    @Override
    public final b_2 migrate(final String accountId, final Service service) {
        // Single.zip emits only after both fetches succeed; an error from either one fails the
        // whole migration.
        Single zipped = Single.zip(
                new NetworkTask(5)
                        .fetch(AppContainer.getInstance().getServiceManager().getCurrentService(), accountId),
                new NetworkTask(5).fetch(service, null), new ShowOriginalAction(this, service, 5));
        AccountSettingsMapper mapper = new AccountSettingsMapper(service, 0);
        // subscribeOn makes the subscription, and so both fetches, start on the io scheduler.
        return b_2.of(new SingleFlatMapCompletable<>(zipped, mapper)
                .subscribeOn(Schedulers.io()));
    }




}
