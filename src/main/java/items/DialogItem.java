package items;

/**
 * One row of the subscriptions list: the title shown, which also heads the dialog asking whether
 * to unsubscribe from it, and the subscription it stands for.
 */
public final class DialogItem {
    public final String title;
    public final Object value;

    public DialogItem(String title, Object value) {
        this.title = title;
        this.value = value;
    }
}
