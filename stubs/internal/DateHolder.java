// Stand-in for kotlin.jvm.internal.Ref.ObjectRef (the box of a captured var) under a readable alias;
// value = its element.
package internal;

public final class DateHolder<T> {
    public T value;

    public DateHolder() {
    }

    public DateHolder(T value) {
        this.value = value;
    }
}
