package issues;

import androidx.lifecycle.Observer;

import com.evsanor.pressreader.android.core.Service;

import app.hub.PublicationViewModel;

/** Follows the current service of a screen; kind says which screen. */
public final class IssuesAdapter implements Observer<Service> {
    public final kotlin.jvm.internal.Ref.ObjectRef serviceRef;
    public final String cid;
    public final Object target;
    public final int kind;

    public IssuesAdapter(kotlin.jvm.internal.Ref.ObjectRef serviceRef, String cid, Object target, int kind) {
        this.serviceRef = serviceRef;
        this.cid = cid;
        this.target = target;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onChanged(Service service) {
        switch (kind) {
            case 1: {
                // The publication screen: another service became current, so the order state and
                // the subscribe state of the cid are worked out again for it.
                if (service == null || service == serviceRef.element) {
                    return;
                }
                serviceRef.element = service;
                PublicationViewModel viewModel = (PublicationViewModel) target;
                viewModel.prepareEdition(cid);
                viewModel.updateSubscribeState();
                return;
            }
            default:
                throw new IllegalStateException("IssuesAdapter: unknown kind " + kind);
        }
    }
}
