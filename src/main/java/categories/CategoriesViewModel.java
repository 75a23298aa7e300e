package categories;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.ArrayList;
import java.util.List;

/** State of the categories screen: the categories shown. */
public final class CategoriesViewModel extends ViewModel {
    /** The categories, published again on each update. */
    public static final class Categories extends MutableLiveData<List<Object>> {
        public void update(List<?> items) {
            postValue(new ArrayList<Object>(items));
        }
    }

    public final Categories categories = new Categories();
}
