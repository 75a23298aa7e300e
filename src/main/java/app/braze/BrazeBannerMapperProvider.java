/*
 * Supplies a new BrazeBannerMapper on each get call.
 */
package app.braze;

public final class BrazeBannerMapperProvider implements javax.inject.Provider {

    public static final class Holder {
        /**
         * One shared provider instance, created when Holder is first loaded.
         */
        public static final BrazeBannerMapperProvider instance = new BrazeBannerMapperProvider();

    }

    @Override
    public final Object get() {
        return new BrazeBannerMapper();
    }

}
