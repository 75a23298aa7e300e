package app.deviceinfo;

import android.content.Context;

import pp.i_2;

/**
 * The device information entry of the app component (AppComponent.getDeviceInfo): built by the
 * base module from the app context, which it keeps for reading the device's details.
 */
public final class ContextHelper {
    public final Context context;

    public ContextHelper(Context context) {
        i_2.f(context, "context");
        this.context = context;
    }
}
