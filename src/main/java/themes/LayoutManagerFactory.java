package themes;

import javax.inject.Provider;

/** Makes a new LayoutManager on every get(); the holder shares only this provider. */
public final class LayoutManagerFactory implements Provider<LayoutManager> {

    public static final class SingletonHolder {
        public static final LayoutManagerFactory instance = new LayoutManagerFactory();
    }

    @Override
    public LayoutManager get() {
        return new LayoutManager();
    }
}
