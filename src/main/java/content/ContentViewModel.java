package content;

import androidx.lifecycle.ViewModel;

import app.auth2.Outcome;

/** A content screen's model: the outcome of its last load (a Failure when it failed). */
public abstract class ContentViewModel extends ViewModel {
    public final androidx.lifecycle.v_2<Outcome> state = new androidx.lifecycle.v_2<>();
}
