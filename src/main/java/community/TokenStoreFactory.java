package community;

import javax.inject.Provider;

/** Makes a new TokenStore on every get(); the holder shares only this provider. */
public final class TokenStoreFactory implements Provider<TokenStore> {

    public static final class SingletonHolder {
        public static final TokenStoreFactory instance = new TokenStoreFactory();
    }

    @Override
    public TokenStore get() {
        return new TokenStore();
    }
}
