package publications;

import androidx.lifecycle.MutableLiveData;

/** The publications list screen's presenter; reload asks its list to load again (its count rises). */
public class PublicationsPresenter {
    public final MutableLiveData<Integer> reloads = new MutableLiveData<>(0);

    public void reload() {
        Integer count = reloads.getValue();
        reloads.postValue(count == null ? 1 : count + 1);
    }
}
