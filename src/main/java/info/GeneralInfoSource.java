package info;

import android.content.Context;

import apihost.ApiHost;
import app.settings.AccountManager;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;

/**
 * The general information the app's own analytics calls carry (the device account's user agent)
 * and the Retrofit client they are made with, aimed at the content server's host
 * (ApiHost). ProvidedServiceFactory kind 0 makes the page-view analytics service from it.
 */
public final class GeneralInfoSource {
    public final AccountManager generalInfo;
    public final Context context;
    public Retrofit retrofit;

    public GeneralInfoSource(AccountManager generalInfo, Context context) {
        this.generalInfo = generalInfo;
        this.context = context;
        ApiHost host = ApiHost.create(context);
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(chain -> {
                    Request.Builder request = chain.request().newBuilder();
                    if (generalInfo.userAgent != null) {
                        request.header("User-Agent", generalInfo.userAgent);
                    }
                    return chain.proceed(request.build());
                })
                .build();
        this.retrofit = new Retrofit.Builder()
                .baseUrl(host.scheme + "://" + host.host + "/")
                .client(client)
                .build();
    }
}
