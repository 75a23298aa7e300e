/*
 * Links RemoteDownloadController to the bound download service: on connect it stores a Messenger
 * for the service and registers the reply Messenger, and on disconnect it drops the stored one.
 */
package app.download2;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

public final class DownloadServiceConnection implements ServiceConnection
{
    public final RemoteDownloadController controller;

    public DownloadServiceConnection(RemoteDownloadController controller) {
        this.controller = controller;
    }

    @Override
    public void onServiceConnected(ComponentName className, IBinder service) {
        this.controller.messenger = new Messenger(service);
        try {
            Message msg = Message.obtain(null, 1);
            final RemoteDownloadController controller = this.controller;

            // replyTo gives the service a Messenger for its answers, which the controller's
            // IncomingHandler receives.
            msg.replyTo = controller.incomingMessenger;
            controller.messenger.send(msg);
        } catch (RemoteException e) {
            ju.a_2.a(e);
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName className) {
        // With messenger null, start binds and retries again, while stop does nothing.
        controller.messenger = null;
    }
}
