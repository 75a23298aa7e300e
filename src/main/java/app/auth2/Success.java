package app.auth2;

import java.util.Objects;

/** A successful Outcome holding its value. */
public final class Success<T> extends Outcome {
    public final T value;

    public Success(T value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return "Success(value=" + this.value + ')';
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof Success && Objects.equals(this.value, ((Success) obj).value));
    }

    @Override
    public int hashCode() {
        return this.value == null ? 0 : this.value.hashCode();
    }
}
