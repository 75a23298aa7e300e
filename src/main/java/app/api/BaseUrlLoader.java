package app.api;

import android.content.Context;
import android.sax.Element;
import android.sax.RootElement;
import android.text.TextUtils;
import android.util.Xml;

import app.auth2.BooleanFlag;
import app.auth2.NetworkUtils;
import app.auth2.ServiceReachabilityManager;
import app.component2.AppContainer;

import com.evsanor.pressreader.android.core.Service;

import endpoints.ApiEndpoints;

import util.Streams;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import listeners.TextEndListener;
import logging.Log2;
import services.ServiceStore;

public final class BaseUrlLoader {


    /**
     * Returns true only when a remote service answered. Otherwise it parses the bundled asset and
     * returns false, or throws if a remote attempt failed. localOnly or no network goes straight
     * to the asset.
     */
    public static boolean loadBaseUrls(final Context context, boolean localOnly) {
        Throwable err = null;
        InputStream stream = null;

        if (!localOnly && NetworkUtils.isNetworkConnected()) {
            final List<Service> filtered = new ArrayList<>(AppContainer.getInstance().getReachabilityManager().getFilteredServices(true));
            // When no service passes the filter, all known services are tried, sorted relative to
            // the active one.
            if (filtered.isEmpty()) {
                ServiceReachabilityManager reachabilityManager = AppContainer.getInstance().getReachabilityManager();
                filtered.addAll(AppContainer.getInstance().getServiceHolder().getServices());
                reachabilityManager.sortServices(filtered, AppContainer.getInstance().getServiceHolder().getActiveService());
            }
            // Ask each service in turn; the first one that answers wins
            for (Service service : filtered) {
                try {
                    ApiRequest request = new ApiRequest("get-base-urls", false);
                    request.cacheable = false;
                    // Parsing writes into the shared ApiEndpoints.registry during execute.
                    bindBaseUrlParser(ApiEndpoints.registry, request.root);
                    request.execute(service, null);

                    ApiEndpoints baseEndpoint = ApiEndpoints.baseEndpoint;
                    String baseUrl;
                    if (baseEndpoint == null) {
                        baseUrl = null;
                    } else {
                        baseUrl = baseEndpoint.getUrl();
                    }
                    // The stored base URL is replaced and saved only when a non-empty, different
                    // value came back.
                    if (!TextUtils.isEmpty(baseUrl) && !baseUrl.equals(service.baseUrl)) {
                        service.baseUrl = baseUrl;
                        ServiceStore.save(service);
                    }
                    return true;
                } catch (Throwable e) {
                    // Only the last failure is kept, and the loop moves on to the next service.
                    err = e;
                    Log2.log(e);
                }
            }
        }

        //load from the bundled asset
        try {
            // Also runs after every remote attempt fails, so the registry gets the asset's values
            // before the error is rethrown.
            stream = context.getAssets().open("resources/get-base-urls.xml");

            // The asset nests service elements under nd/response, while the live request's root is
            // bound directly.
            RootElement root = new RootElement("nd");
            Element response = root.getChild("response");

            bindBaseUrlParser(ApiEndpoints.registry, response);

            ApiRequest.parse(stream, root.getContentHandler());
        } catch (Throwable e) {
            Log2.log(e);
        } finally {
            Streams.closeQuietly(stream);
        }

        // A remote failure is rethrown even if the asset loaded. Asset errors on their own are
        // only reported.
        if (err != null) {
            throw new RuntimeException(err);
        }

        return false;
    }

    /**
     * Uses a private one-entry registry, so ApiEndpoints.registry and stored services are left
     * unchanged.
     */
    public static String fetchBaseUrl(Service service) throws Exception {
        ApiEndpoints endpoint = new ApiEndpoints.Base();
        Map<String, ApiEndpoints> registry = new HashMap<>();
        registry.put(endpoint.key, endpoint);

        ApiRequest request = new ApiRequest("get-base-urls", false);
        request.cacheable = false;

        Element response = request.root;
        bindBaseUrlParser(registry, response);

        request.execute(service, null);
        return endpoint.getUrl();
    }

    /**
     * Each service element selects its endpoint by name, and each url text that follows is
     * delivered to that selection.
     */
    public static void bindBaseUrlParser(Map<String, ApiEndpoints> registry, Element rootElement) {
        BooleanFlag<ApiEndpoints> currentApi = new BooleanFlag<>();

        Element service = rootElement.getChild("service");

        service.setStartElementListener(new ElementStartListener(currentApi, registry, 0));

        Element url = service.getChild("url");
        url.setEndTextElementListener(new TextEndListener(currentApi, 7));
    }
}
