package sharing;

import javax.inject.Provider;

/** Makes a new ShareHelper on every get(); it needs no arguments, so one instance serves all. */
public final class ShareHelperFactory implements Provider<ShareHelper> {

    public static final class InstanceHolder {
        public static final ShareHelperFactory INSTANCE = new ShareHelperFactory();
    }

    @Override
    public ShareHelper get() {
        return new ShareHelper();
    }
}
