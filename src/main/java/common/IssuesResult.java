package common;

/** The answer of an issues lookup: the issue found, or null when there is none. */
public final class IssuesResult<T> {
    public final T value;

    public IssuesResult(T value) {
        this.value = value;
    }
}
