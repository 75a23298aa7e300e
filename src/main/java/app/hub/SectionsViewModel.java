package app.hub;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.evsanor.pressreader.android.publications.model.Section;

import java.util.List;

import app.auth2.LoadState;
import app.auth2.ResourceManager;
import common.Resource;

/**
 * The sections of a publications hub page: their load state ({@link #sectionsResult}) and the
 * state the page shows, which {@link #combine()} derives from it whenever it changes.
 */
public class SectionsViewModel extends ViewModel {
    public final ResourceManager resourcesManager;
    public final MutableLiveData<Resource<List<Section>>> sectionsResult = new MutableLiveData<>();
    /** What the page shows; follows {@link #sectionsResult}. */
    public final MediatorLiveData<LoadState<List<Section>>> pageState = new MediatorLiveData<>();

    public SectionsViewModel(ResourceManager resourcesManager) {
        this.resourcesManager = resourcesManager;
        this.sectionsResult.setValue(new Resource.Empty<List<Section>>());
        this.pageState.addSource(this.sectionsResult, new ForwardingObserver(this.pageState, this));
    }

    /** The page state for the current sections: idle until sections were asked for. */
    public LoadState<List<Section>> combine() {
        Resource<List<Section>> sections = this.sectionsResult.getValue();
        if (sections instanceof LoadState) {
            return (LoadState<List<Section>>) sections;
        }
        return new LoadState.LoadStateIdle<>();
    }
}
