/*
 * Exposes a shared kotlin Lazy named cache, built from CacheFactory. The invoke method of
 * CacheFactory reads the value of ServiceLocator.accountDetails and casts it to
 * AccountDetailsUiState.
 */
package app.shared;

import cp.e_2;
import kotlin.Lazy;

import account.details.AccountDetailsUiState;

import eb.ServiceLocator;

import kotlin.jvm.functions.Function0;

import java.util.HashMap;

public final class  CacheHolder {
    public static final CacheHolder INSTANCE = new CacheHolder();

    public static final Lazy cache = (Lazy) e_2.b(CacheFactory.INSTANCE);

    static {
        new HashMap<>();
    }

    public static final class CacheFactory extends kotlin.jvm.internal.Lambda implements Function0 {

        public static final CacheFactory INSTANCE = new CacheFactory();

        @Override
        public final Object invoke() {
            ServiceLocator locator = ServiceLocator.INSTANCE;
            return (AccountDetailsUiState) ServiceLocator.accountDetails.getValue();
        }

        /**
         * The Lambda constructor takes the arity, and 0 matches Function0, whose invoke takes no
         * arguments.
         */
        public CacheFactory() {
            super(0);
        }
    }
}
