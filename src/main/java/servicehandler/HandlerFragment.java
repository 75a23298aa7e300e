package servicehandler;

import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.evsanor.pressreader.android.core.Service;

/**
 * Shows the service a screen works with. A change that arrives while the fragment is not added,
 * or has no view yet, is only marked (pendingUpdate) and shown when it resumes.
 */
public class HandlerFragment extends Fragment {
    public boolean pendingUpdate;
    public Service service;

    public void showService(Service service) {
        this.service = service;
        pendingUpdate = getView() == null;
        if (getView() instanceof TextView) {
            ((TextView) getView()).setText(service != null ? service.name : null);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (pendingUpdate) {
            showService(service);
        }
    }
}
