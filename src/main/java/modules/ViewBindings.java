package modules;

/**
 * The module the books screens' navigation view model is built in; it is handed to the factory so
 * that the factory's kind is the navigation one (BooksViewModelFactory).
 */
public final class ViewBindings {
    public static final ViewBindings INSTANCE = new ViewBindings();

    private ViewBindings() {
    }
}
