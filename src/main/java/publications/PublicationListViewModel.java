package publications;

import androidx.lifecycle.ViewModel;

import app.auth2.ResourceManager;

/** The view model of a list of publications: the app's strings it titles the list with. */
public final class PublicationListViewModel extends ViewModel {
    public final ResourceManager resources;

    public PublicationListViewModel(ResourceManager resources) {
        this.resources = resources;
    }
}
