package app.ads;

import android.content.Context;

import com.evsanor.pressreader.android.core.Service;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import ads.AdPlacement;
import ads.AdUnit;
import app.api.AdUnitListener;
import app.api.ApiRequest;
import app.auth2.BackgroundTask;
import app.bundles.CallbackDispatcher;
import io.reactivex.Completable;
import io.reactivex.subjects.BehaviorSubject;

/**
 * The ad configuration as the server gave it ({"config": [units]}), kept in a private file of the
 * app. CallbackDispatcher kind 10 stores a fetched one and hands its units out by placement through
 * configSubject; BackgroundTask kind 1 reads it back as the units of each placement.
 */
public class AdConfigFile {
    public final Context context;
    public final String fileName;
    public final BehaviorSubject<Map<AdPlacement, List<AdUnit>>> configSubject = BehaviorSubject.create();

    public AdConfigFile(Context context, String fileName) {
        this.context = context;
        this.fileName = fileName;
    }

    /** Asks the server for the ad configuration (get-ad-config, an ad-unit element each) and stores it, off the main thread. */
    public Completable fetch(Service service) {
        return co.v_2.r(() -> {
            List<AdUnit> units = new ArrayList<>();
            ApiRequest request = new ApiRequest("get-ad-config", false);
            request.root.getChild("ad-unit").setStartElementListener(new AdUnitListener(units, 0));
            request.execute(service, null);
            return units;
        }).F(yo.a_2.c).m(new CallbackDispatcher(this, 10)).ignoreElement();
    }

    /** The stored units by placement, in file order (read on a background thread). */
    @SuppressWarnings("unchecked")
    public co.v_2<Map<AdPlacement, List<AdUnit>>> load() {
        BackgroundTask task = new BackgroundTask(this, 1);
        return co.v_2.r(() -> (Map<AdPlacement, List<AdUnit>>) task.call()).F(yo.a_2.c);
    }
}
