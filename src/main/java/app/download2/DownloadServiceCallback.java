/*
 * Forwards each network change to the download service, reporting whether a connection is present
 * at the moment of the callback.
 */
package app.download2;

import com.evsanor.pressreader.android.core.downloading.DownloadService;

import java.util.Objects;

import app.auth2.NetworkMonitor;
import app.auth2.NetworkUtils;

public final class DownloadServiceCallback implements NetworkMonitor.Callback
{
    public final DownloadService service;

    public DownloadServiceCallback(DownloadService service) {
        this.service = service;
    }

    @Override
    public void onNetworkChanged() {
        final DownloadService service = this.service;
        final int serviceId = DownloadService.serviceId;
        // A null service makes this throw NullPointerException before connectivity is read.
        Objects.requireNonNull(service);
        final boolean networkConnected = NetworkUtils.isNetworkConnected();

        service.onNetworkStateChanged(networkConnected);
    }
}
