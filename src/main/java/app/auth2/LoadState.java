package app.auth2;

/**
 * The state of something loaded in the background, with the data known so far: idle, loading,
 * loaded (success) or failed (with a message and whether a retry makes sense).
 *
 * <p>The static helpers take Kotlin-style default masks: a set bit means "keep the current value"
 * for that argument (data from the old state, flags false). Every LoadState is a
 * {@link common.Resource}, the name the search and hub screens use for it.
 */
public abstract class LoadState<T> implements common.Resource<T> {
    public final T data;
    /** More data is being loaded on top of {@link #data} (paging). */
    public final boolean loadingMore;
    public final boolean paging;

    protected LoadState(T data, boolean loadingMore) {
        this.data = data;
        this.loadingMore = loadingMore;
        this.paging = loadingMore;
    }

    /** The data this state holds (the same as getData()). */
    public T content() {
        return data;
    }

    public T getData() {
        return this.data;
    }

    public T getItems() {
        return this.data;
    }

    /** The data, under the name Kotlin callers read as {@code value}. */
    public T getValue() {
        return this.data;
    }

    /** The loading state that keeps this state's data (the same as {@link #loading()}). */
    public LoadState<T> toLoading() {
        return loading();
    }

    /** The same kind of state, holding other data. */
    public abstract <R> LoadState<R> withData(R data);

    public <R> LoadState<R> replaceData(R data) {
        return withData(data);
    }

    /** The loading state that keeps this state's data. */
    public LoadState<T> loading() {
        return new Loading<T>(this.data, false);
    }

    public boolean isLoading() {
        return this instanceof LoadStateLoading;
    }

    public boolean isSuccess() {
        return this instanceof LoadStateSuccess;
    }

    public boolean isError() {
        return this instanceof LoadStateFailure;
    }

    /** This state turned into a failure with the given message, keeping the given data. */
    public LoadState<T> toError(String message, boolean retryable, T data, boolean loadingMore) {
        return new LoadStateFailure<>(message, retryable, data, loadingMore);
    }

    public static class LoadStateIdle<T> extends LoadState<T> {
        public LoadStateIdle() {
            super(null, false);
        }

        @Override
        public <R> LoadState<R> withData(R data) {
            return new LoadStateIdle<>();
        }
    }

    public static class Idle<T> extends LoadStateIdle<T> {
    }

    public static class LoadStateLoading<T> extends LoadState<T> {
        public LoadStateLoading(T data) {
            this(data, false);
        }

        public LoadStateLoading(T data, boolean loadingMore) {
            super(data, loadingMore);
        }

        /** Kotlin default form: mask bit 1 leaves loadingMore false. */
        public LoadStateLoading(T data, int mask) {
            super(data, false);
        }

        @Override
        public <R> LoadState<R> withData(R data) {
            return new LoadStateLoading<>(data, this.loadingMore);
        }
    }

    public static class Loading<T> extends LoadStateLoading<T> {
        public Loading() {
            super(null, false);
        }

        public Loading(T data, boolean loadingMore) {
            super(data, loadingMore);
        }

        public Loading(T data, int mask) {
            super(data, mask);
        }
    }

    public static class LoadStateSuccess<T> extends LoadState<T> {
        public LoadStateSuccess(T data, boolean paging) {
            super(data, paging);
        }

        @Override
        public <R> LoadState<R> withData(R data) {
            return new LoadStateSuccess<>(data, this.paging);
        }
    }

    public static class Success<T> extends LoadStateSuccess<T> {
        public Success(T data, boolean paging) {
            super(data, paging);
        }
    }

    public static class Loaded<T> extends LoadStateSuccess<T> {
        public Loaded(T data, boolean paging) {
            super(data, paging);
        }
    }

    public static class LoadStateLoaded<T> extends LoadStateSuccess<T> {
        public LoadStateLoaded(T data, boolean paging) {
            super(data, paging);
        }
    }

    /** Loading failed; {@link #retryable} tells whether the UI may offer a retry. */
    public static class LoadStateFailure<T> extends LoadState<T> {
        public final String message;
        public final boolean retryable;

        public LoadStateFailure(String message, boolean retryable) {
            this(message, retryable, null, false);
        }

        public LoadStateFailure(String message, boolean retryable, T data, boolean loadingMore) {
            super(data, loadingMore);
            this.message = message;
            this.retryable = retryable;
        }

        /** Kotlin default form; the mask only marks arguments already given as their defaults. */
        public LoadStateFailure(String message, boolean retryable, T data, boolean loadingMore, int mask) {
            this(message, retryable, data, loadingMore);
        }

        @Override
        public <R> LoadState<R> withData(R data) {
            return new LoadStateFailure<>(this.message, this.retryable, data, this.loadingMore);
        }
    }

    public static class Failure<T> extends LoadStateFailure<T> {
        public Failure(String message, boolean retryable, T data, boolean loadingMore, int mask) {
            super(message, retryable, data, loadingMore);
        }
    }

    public static class Failed<T> extends LoadStateFailure<T> {
        public Failed(String message, boolean retryable, T data, boolean loadingMore, int mask) {
            super(message, retryable, data, loadingMore);
        }
    }

    public static class LoadStateFailed<T> extends LoadStateFailure<T> {
        /** The message and retry flag under the names the search screen reads. */
        public final String error;
        public final boolean canTryAgain;

        public LoadStateFailed(String message, boolean retryable, T data, boolean loadingMore, int mask) {
            super(message, retryable, data, loadingMore);
            this.error = message;
            this.canTryAgain = retryable;
        }
    }

    public static class Error<T> extends LoadStateFailure<T> {
        /** A failure without a message: whether a retry makes sense and whether more was loading. */
        public Error(boolean retryable, boolean loadingMore) {
            super("", retryable, null, loadingMore);
        }

        public Error(String message, boolean retryable, T data, boolean loadingMore, int mask) {
            super(message, retryable, data, loadingMore);
        }
    }

    /**
     * A finished load that may carry an error message next to its data: callers build it either
     * from the data (with a "more pages" flag) or from a message.
     */
    public static class LoadStateError<T> extends LoadState<T> {
        public final String message;
        public final boolean retryable;

        public LoadStateError(T data, boolean paging) {
            super(data, paging);
            this.message = null;
            this.retryable = false;
        }

        public LoadStateError(String message, boolean retryable, T data, boolean loadingMore, int mask) {
            super(data, loadingMore);
            this.message = message;
            this.retryable = retryable;
        }

        @Override
        public <R> LoadState<R> withData(R data) {
            return new LoadStateError<>(this.message, this.retryable, data, this.loadingMore, 0);
        }
    }

    // ---- copies with Kotlin default masks ----

    public static <T> LoadStateLoading<T> toLoading(LoadState<T> state, T data, boolean loadingMore, int mask, Object marker) {
        T value = (mask & 1) != 0 ? (state != null ? state.data : null) : data;
        return new LoadStateLoading<>(value, (mask & 2) != 0 ? false : loadingMore);
    }

    public static <T> LoadStateLoading<T> copyAsLoading(LoadState<T> state, T data, boolean loadingMore, int mask, Object marker) {
        return toLoading(state, data, loadingMore, mask, marker);
    }

    public static <T> LoadStateLoading<T> copy$default(LoadState<T> state, T data, boolean loadingMore, int mask, Object marker) {
        return toLoading(state, data, loadingMore, mask, marker);
    }

    public static <T> LoadStateSuccess<T> toSuccess(LoadState<T> state, T data, boolean paging, int mask, Object marker) {
        T value = (mask & 1) != 0 ? (state != null ? state.data : null) : data;
        return new LoadStateSuccess<>(value, (mask & 2) != 0 ? false : paging);
    }

    public static <T> LoadStateSuccess<T> success(LoadState<T> state, T data, boolean paging, int mask, Object marker) {
        return toSuccess(state, data, paging, mask, marker);
    }

    public static <T> LoadStateSuccess<T> copyWith(LoadState<T> state, T data, boolean paging, int mask, Object marker) {
        return toSuccess(state, data, paging, mask, marker);
    }

    public static <T> LoadStateSuccess<T> copyWithData(LoadState<T> state, T data, boolean paging, int mask, Object marker) {
        return toSuccess(state, data, paging, mask, marker);
    }

    public static <T> LoadStateSuccess<T> withData(LoadState<T> state, T data, boolean paging, int mask, Object marker) {
        return toSuccess(state, data, paging, mask, marker);
    }

    public static <T> LoadStateFailure<T> withError(LoadState<T> state, String message, boolean retryable, T data, boolean loadingMore, int mask, Object marker) {
        return toFailure(state, message, retryable, data, loadingMore, mask, marker);
    }

    public static <T> LoadStateError<T> toError(LoadState<T> state, String message, boolean retryable, T data, boolean loadingMore, int mask, Object marker) {
        T value = (mask & 4) != 0 ? (state != null ? state.data : null) : data;
        return new LoadStateError<>(message, retryable, value, (mask & 8) != 0 ? false : loadingMore, 0);
    }

    public static <T> LoadStateError<T> copy$default(LoadState<T> state, String message, boolean retryable, T data, boolean loadingMore, int mask, Object marker) {
        return toError(state, message, retryable, data, loadingMore, mask, marker);
    }

    public static <T> LoadStateFailure<T> toFailure(LoadState<T> state, String message, boolean retryable, T data, boolean loadingMore, int mask, Object marker) {
        T value = (mask & 4) != 0 ? (state != null ? state.data : null) : data;
        return new LoadStateFailure<>(message, retryable, value, (mask & 8) != 0 ? false : loadingMore);
    }

    public static <T> LoadStateFailure<T> failed(LoadState<T> state, String message, boolean retryable, T data, boolean loadingMore, int mask, Object marker) {
        return toFailure(state, message, retryable, data, loadingMore, mask, marker);
    }

    public static <T> LoadStateFailure<T> copyState(LoadState<T> state, String message, boolean retryable, T data, boolean loadingMore, int mask, Object marker) {
        return toFailure(state, message, retryable, data, loadingMore, mask, marker);
    }
}
