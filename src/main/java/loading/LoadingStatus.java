package loading;

/** Whether a screen is loading now. */
public final class LoadingStatus {
    public final boolean loading;

    public LoadingStatus(boolean loading) {
        this.loading = loading;
    }
}
