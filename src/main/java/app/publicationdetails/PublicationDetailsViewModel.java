package app.publicationdetails;

import androidx.lifecycle.ViewModel;

import catalog.loaders.BundleRepository;

/** A title's details screen: the title (cid) and the catalog's bundles it can be bought in. */
public final class PublicationDetailsViewModel extends ViewModel {
    public String cid;
    public final BundleRepository catalogRepository;

    public PublicationDetailsViewModel(String cid, BundleRepository catalogRepository) {
        this.cid = cid;
        this.catalogRepository = catalogRepository;
    }
}
