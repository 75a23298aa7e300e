package nighteditions;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * The night editions: the last list received is kept in the "NightEditionStorage" preferences
 * (key "data", JSON) and exposed through editions.
 */
public final class NightEditionRepository {

    public static final class Storage {
        public final Context context;
        public final Gson gson;

        public Storage(Context context, Gson gson) {
            this.context = context;
            this.gson = gson;
        }

        public List<NightEditionApi.Edition> read() {
            String json = context.getSharedPreferences("NightEditionStorage", Context.MODE_PRIVATE).getString("data", null);
            if (json == null) {
                return new ArrayList<>();
            }
            List<NightEditionApi.Edition> list = gson.fromJson(json, new TypeToken<List<NightEditionApi.Edition>>() {
            }.getType());
            return list != null ? list : new ArrayList<>();
        }
    }

    public final Storage storage;
    public final MutableLiveData<List<NightEditionApi.Edition>> editions = new MutableLiveData<>();

    public NightEditionRepository(Storage storage) {
        this.storage = storage;
        editions.postValue(storage.read());
    }

    public void onEditionsLoaded(List<NightEditionApi.Edition> list) {
        editions.postValue(list);
    }
}
