package viewer;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.evsanor.pressreader.android.publications.model.Document;

/** State of the document viewer: the document shown once it has loaded. */
public class DocumentViewModel extends ViewModel {
    public abstract static class Action {
        /** The document has loaded. */
        public static final class Loaded extends Action {
            public final Document document;

            public Loaded(Document document) {
                this.document = document;
            }
        }
    }

    public final MutableLiveData<Document> document = new MutableLiveData<>();

    public void dispatch(Action action) {
        if (action instanceof Action.Loaded) {
            document.setValue(((Action.Loaded) action).document);
        }
    }
}
