package contacts;

import androidx.lifecycle.MutableLiveData;

/**
 * The user's contacts screen. refresh asks the screen to load the contacts again (after a change
 * elsewhere, ResultConsumer kind 10); each request raises the count in refreshes.
 */
public class ContactsPresenter {
    public final MutableLiveData<Integer> refreshes = new MutableLiveData<>(0);

    public void refresh() {
        Integer count = refreshes.getValue();
        refreshes.postValue(count == null ? 1 : count + 1);
    }
}
