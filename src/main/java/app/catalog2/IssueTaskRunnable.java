/*
 * Runs one of two tasks on target, with kind choosing which. Kind 0 calls a Function1 with true.
 * Any other kind fills a ServiceImagesModel with the thumbnail and logo URLs of the active
 * service. When there is no active service the model is left untouched.
 */
package app.catalog2;

import app.api.ImageUrls;
import app.component2.AppContainer;
import app.service.ServiceImagesModel;

import com.evsanor.pressreader.android.core.Service;

public final class IssueTaskRunnable implements fo.a_2 {
    public final int kind;
    public final Object target;

    public IssueTaskRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                {
                    // The target must match the kind; a wrong type throws ClassCastException.
                    kotlin.jvm.functions.Function1 completion = (kotlin.jvm.functions.Function1) this.target;
                    completion.invoke(Boolean.TRUE);
                    return;
                }
            default:
                {
                    ServiceImagesModel model = (ServiceImagesModel) this.target;
                    Service service = AppContainer.getInstance().getServiceManager().getActiveService();
                    if (service != null) {
                        Object thumbnailUrl = ImageUrls.fetchThumbnailUrl(service).f();
                        model.thumbnailUrl = (String) thumbnailUrl;
                        model.logoUrl = (String) ImageUrls.fetchImagesUrl(service).f();
                    }
                    return;
                }
        }
    }
}
