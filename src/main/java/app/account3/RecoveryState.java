/*
 * Defines the view states of the recovery flow: two stateless singletons, Idle and Loading, and
 * three value states carrying an error, a social provider or a user name. The value states compare
 * and hash by their single field, so two separately built states with equal content count as the
 * same state. Idle and Loading have no equals of their own, so they compare by identity and must
 * be used through INSTANCE.
 */
package app.account3;

import checks.NullChecks;
import common.ServiceHolder;
import util.StringBuilderFactory;
import mvi.ViewState;
import social.SocialProvider;

public interface RecoveryState extends ViewState {

    public static final class ErrorState implements RecoveryState {
        public final Throwable error;

        public ErrorState(Throwable th) {
            NullChecks.checkParameter(th, "error");
            this.error = th;
        }

        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ErrorState)) {
                return false;
            }
            // Throwable does not override equals, so two separate errors with the same message and
            // type are still unequal states.
            return NullChecks.areEqual(this.error, ((ErrorState) obj).error);
        }

        public final int hashCode() {
            return this.error.hashCode();
        }

        public final String toString() {
            StringBuilder builder = StringBuilderFactory.create("RecoveryStateError(error=");
            builder.append(this.error);
            builder.append(')');
            return builder.toString();
        }
    }

    public static final class Idle implements RecoveryState {
        public static final Idle INSTANCE = new Idle();
    }

    public static final class Loading implements RecoveryState {
        public static final Loading INSTANCE = new Loading();
    }

    public static final class ProviderState implements RecoveryState {
        public final SocialProvider provider;

        /**
         * The provider may be null, which hashCode maps to 0.
         */
        public ProviderState(SocialProvider socialProvider) {
            this.provider = socialProvider;
        }

        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ProviderState)) {
                return false;
            }
            return NullChecks.areEqual(this.provider, ((ProviderState) obj).provider);
        }

        public final int hashCode() {
            SocialProvider socialProvider = this.provider;
            return socialProvider == null ? 0 : socialProvider.hashCode();
        }

        public final String toString() {
            // Prints as SocialProviderState(provider=...), for example
            // SocialProviderState(provider=null) when there is no provider.
            StringBuilder builder = StringBuilderFactory.create("SocialProviderState(provider=");
            builder.append(this.provider);
            builder.append(')');
            return builder.toString();
        }
    }

    /**
     * Package-private, unlike the other states, so only code in this package can build or inspect
     * a success state.
     */
    static final class SuccessState implements RecoveryState {
        public final String userName;

        public SuccessState(String str) {
            this.userName = str;
        }

        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof SuccessState)) {
                return false;
            }
            return NullChecks.areEqual(this.userName, ((SuccessState) obj).userName);
        }

        public final int hashCode() {
            return this.userName.hashCode();
        }

        public final String toString() {
            return ServiceHolder.build(StringBuilderFactory.create("RecoveryStateSuccess(userName="), this.userName, ')');
        }
    }
}
