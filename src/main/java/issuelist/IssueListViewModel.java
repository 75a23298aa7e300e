package issuelist;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.evsanor.pressreader.android.core.GetIssuesResponse;

import app.dispatch2.CallbackDispatcher;

import java.util.ArrayList;
import java.util.List;

/**
 * The issues of a title as the list shows them: the loaded issues, whether the server has more,
 * the filters it offers, and whether a load is running (CallbackDispatcher o, kind 10, takes the answer).
 */
public final class IssueListViewModel extends ViewModel {

    public static final class State {
        public List issues = new ArrayList();
        public boolean hasMore;
        public List<String> filters = new ArrayList<>();

        public void setIssues(List issues) {
            this.issues = issues != null ? issues : new ArrayList();
        }

        public void setFilters(List<String> filters) {
            this.filters = filters != null ? filters : new ArrayList<String>();
        }
    }

    private final State state = new State();
    public final MutableLiveData<Boolean> loading = new MutableLiveData<>(false);
    public final MutableLiveData<State> stateData = new MutableLiveData<>(state);

    public State getState() {
        return state;
    }

    /** Ends or starts a load; observers of stateData see the state as it now is. */
    public void setLoading(boolean isLoading) {
        loading.setValue(isLoading);
        stateData.setValue(state);
    }

    /** Runs the request; its answer (or its failure) arrives on the main thread. */
    public void load(co.v_2<GetIssuesResponse> request) {
        setLoading(true);
        request.u(do_.a_2.a()).d(new jo.d_2<>(new CallbackDispatcher(this, 10)));
    }
}
