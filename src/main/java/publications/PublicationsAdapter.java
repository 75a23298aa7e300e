package publications;

/** The rows of a publications list; a row can ask for a dialog, named by id. */
public final class PublicationsAdapter {
    private PublicationsAdapter() {
    }

    public interface Listener {
        void showDialog(int id);
    }
}
