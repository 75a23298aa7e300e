/*
 * An Outcome that carries a failure value of any type. Equality and hashing depend on that value
 * alone.
 */
package app.auth2;

import kotlin.jvm.internal.Intrinsics;

public final class Failure<T> extends Outcome {

    public final T value;

    public Failure(T value) {
        super();
        this.value = value;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Error(error=");
        sb.append(this.value);
        sb.append(')');
        return sb.toString();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The raw instanceof check ignores the type argument, so failures holding equal values are
        // equal whatever T was declared as.
        if (!(obj instanceof Failure)) {
            return false;
        }
        Failure failure = (Failure) obj;
        return Intrinsics.areEqual(this.value, failure.value);
    }

    @Override
    public final int hashCode() {
        T value = this.value;
        // A null value hashes to 0, matching areEqual, which treats two nulls as equal.
        return value == null ? 0 : value.hashCode();
    }
}
