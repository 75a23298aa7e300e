/*
 * Builds a settings migration step from two status requests, one for the given id and one for the
 * given service. migrate combines them through v_2.J with a u_2 bound to this loader and wraps the
 * result in n_2 with a ServiceStatusMapper for the same service. strategy is stored at
 * construction.
 */
package app.onboarding;

import androidx.fragment.app.u_2;

import app.accountsettings.MigrationStrategy;
import app.accountsettings.SettingsMigration;
import app.radio.ServiceStatusMapper;

import co.b_2;
import co.v_2;

import com.evsanor.pressreader.android.core.Service;

import po.n_2;

import pp.i_2;

import status.StatusRequestBuilder;

public final class CatalogStatusLoader implements SettingsMigration {
   public final MigrationStrategy strategy;

   public CatalogStatusLoader(MigrationStrategy strategy) {
      i_2.f(strategy, "strategy");
      this.strategy = strategy;
   }

   @Override
   public final b_2 migrate(String id, Service service) {
      // The first request gets only the id and the second only the service; the trailing 1 and 2
      // are passed to build$default as given.
      v_2 requests = v_2.J(StatusRequestBuilder.build$default(new StatusRequestBuilder(), null, id, 1), StatusRequestBuilder.build$default(new StatusRequestBuilder(), service, null, 2), new u_2(this, 10)::apply);
      ServiceStatusMapper mapper = new ServiceStatusMapper(service, 8);
      return new n_2<>(requests, mapper);
   }
}
