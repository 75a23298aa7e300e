package app.auth;

import android.content.DialogInterface;

/** "Retry" after a sign-in failed on the connection: the same sign-in is started again. */
public final class RetryClickListener implements DialogInterface.OnClickListener {
    public final DeviceAuthorizer authorizer;
    public final String userName;
    public final String password;
    public final String clientName;

    public RetryClickListener(DeviceAuthorizer authorizer, String userName, String password, String clientName) {
        this.authorizer = authorizer;
        this.userName = userName;
        this.password = password;
        this.clientName = clientName;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        authorizer.activate(userName, password, clientName);
    }
}
