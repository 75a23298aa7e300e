package common;

import app.auth2.LoadState;

/**
 * A loaded resource as the search and hub screens see it: the LoadState kinds under the names
 * those screens use (Empty = idle, Loading, Success, Error/Failure). Every Resource is a LoadState.
 */
public interface Resource<T> {
    T getData();

    /** The data, under the name Kotlin callers read as value. */
    T getValue();

    <R> LoadState<R> withData(R data);

    LoadState<T> toError(String message, boolean retryable, T data, boolean loadingMore);

    final class Empty<T> extends LoadState.LoadStateIdle<T> implements Resource<T> {
    }

    final class Loading<T> extends LoadState.LoadStateLoading<T> implements Resource<T> {
        public Loading() {
            super(null, false);
        }

        public Loading(T data, int mask) {
            super(data, mask);
        }

        public Loading(T data, boolean loadingMore) {
            super(data, loadingMore);
        }
    }

    final class Success<T> extends LoadState.LoadStateSuccess<T> implements Resource<T> {
        public Success(T data, boolean paging) {
            super(data, paging);
        }
    }

    class Failure<T> extends LoadState.LoadStateFailure<T> implements Resource<T> {
        public Failure(String message, boolean retryable, T data, boolean loadingMore, int mask) {
            super(message, retryable, data, loadingMore);
        }
    }

    final class Error<T> extends Failure<T> {
        /** Whether the status view offers a retry: the same as retryable. */
        public final boolean showRetry = retryable;

        public Error(String message, boolean retryable, T data, boolean loadingMore, int mask) {
            super(message, retryable, data, loadingMore, mask);
        }
    }
}
