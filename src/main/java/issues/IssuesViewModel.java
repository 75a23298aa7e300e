package issues;

import androidx.lifecycle.ViewModel;

import java.util.List;
import java.util.concurrent.Callable;

import app.download.Edition;

/**
 * The issues screen's view model: reload() reads the issues again from source (on sign-in and after
 * downloads) and publishes them on issues.
 */
public class IssuesViewModel extends ViewModel {
    public final zo.a_2<List<Edition>> issues = new zo.a_2<>();
    public final Callable<List<Edition>> source;

    public IssuesViewModel(Callable<List<Edition>> source) {
        this.source = source;
    }

    public co.v_2<List<Edition>> reload() {
        return new po.r<>(new po.o_2<>(source), list -> {
            issues.c(list);
            return list;
        });
    }
}
