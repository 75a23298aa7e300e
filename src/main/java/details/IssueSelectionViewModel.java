package details;

import androidx.lifecycle.ViewModel;

import app.auth2.Publication;

/**
 * The state of an issue's details: the issue and whether it is among the downloaded ones. Each new
 * state is pushed through stateSubject.
 */
public final class IssueSelectionViewModel extends ViewModel {
    public final Publication newspaper;
    public boolean selected;
    public final zo.a_2<State> stateSubject = new zo.a_2<>();

    public IssueSelectionViewModel(Publication newspaper) {
        this.newspaper = newspaper;
    }

    public State createState() {
        return new State(this.newspaper, this.selected);
    }

    /** One shown state: the issue and whether it is downloaded. */
    public static final class State {
        public final Publication newspaper;
        public final boolean selected;

        public State(Publication newspaper, boolean selected) {
            this.newspaper = newspaper;
            this.selected = selected;
        }
    }
}
