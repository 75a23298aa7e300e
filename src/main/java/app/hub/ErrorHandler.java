/*
 * Handles an error emitted for a SectionsViewModel by logging the throwable and turning the
 * sections result into an error that carries the server-contact error text. Code 0 sets a fresh
 * error resource. Any other code converts the current result with toError and passes along the
 * current list, so the sections already shown stay available with the error.
 */
package app.hub;

import androidx.lifecycle.MutableLiveData;

import com.pacificmagazines.newidea.R;

import common.Resource;
import com.evsanor.pressreader.android.publications.model.Section;

import java.util.List;

public final class ErrorHandler implements fo.e_2 {
    public final int code;
    public final SectionsViewModel owner;

    @Override
    public final void accept(Object o) {
        switch (this.code) {
            case 0: {
                Throwable t = (Throwable) o;
                ju.a_2.a.d(t);
                owner.sectionsResult.setValue(new Resource.Error<>(owner.resourcesManager.getString(R.string.error_contacting_server), true, null, false, 28));
                return;
            }
            default: {
                Throwable t = (Throwable) o;
                ju.a_2.a.d(t);
                MutableLiveData sectionsResult = owner.sectionsResult;
                Resource value = (Resource) sectionsResult.getValue();
                Object result = null;
                // When the live data holds no value yet, result stays null and null is set, not an
                // error.
                if (value != null) {
                    String message = owner.resourcesManager.getString(R.string.error_contacting_server);
                    // This reads the same live data a second time, so data is the current result's
                    // section list, or null when it has none.
                    Resource<List<Section>> latest = owner.sectionsResult.getValue();
                    Object data = null;
                    if (latest != null) {
                        data = (List<Section>) latest.getData();
                    }
                    result = value.toError(message, true, data, false);
                }
                sectionsResult.setValue(result);
                return;
            }
        }
    }

    public ErrorHandler(SectionsViewModel owner, int code) {
        super();
        this.code = code;
        this.owner = owner;
    }
}
