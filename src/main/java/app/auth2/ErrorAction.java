/*
 * Holds a display name paired with an optional callback. Equality, hash code and the text form are
 * built from these two fields.
 */
package app.auth2;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorAction {
    public final Runnable callback;

    public final String name;

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ErrorAction(name=");
        sb.append(this.name);
        sb.append(", callback=");
        sb.append(this.callback);
        sb.append(')');
        return sb.toString();
    }

    public ErrorAction(String name, Runnable runnable) {
        this.name = name;
        this.callback = runnable;
    }

    @Override
    public final boolean equals(Object obj) {
        // Two actions are equal when their names match and their callbacks match under the
        // Runnable's own equals.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ErrorAction)) {
            return false;
        }
        ErrorAction errorAction = (ErrorAction) obj;
        return Intrinsics.areEqual(this.name, errorAction.name) && Intrinsics.areEqual(this.callback, errorAction.callback);
    }

    @Override
    public final int hashCode() {
        // Needs a non-null name. For example, name "Retry" with a null callback hashes to
        // "Retry".hashCode() * 31 + 0.
        int hash = this.name.hashCode() * 31;
        Runnable runnable = this.callback;
        return hash + (runnable == null ? 0 : runnable.hashCode());
    }
}
