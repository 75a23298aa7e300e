package apihost;

import android.content.Context;

import com.pacificmagazines.newidea.R;

/**
 * The host that serves the XML command API ("delivery queue"). Its scheme and name come from the
 * string resources delivery_scheme and delivery_host, so a build can point the app at another
 * server (e.g. a local one).
 */
public final class ApiHost {
    public final String scheme;
    public volatile String host;

    public ApiHost(String scheme, String host) {
        this.scheme = scheme;
        this.host = host;
    }

    public static ApiHost create(Context context) {
        return new ApiHost(context.getString(R.string.delivery_scheme), context.getString(R.string.delivery_host));
    }

    /** For example https://delivery.example/services/DeliveryQueue.ashx for path "services". */
    public String getDeliveryQueueUrl(String servicePath) {
        return String.format("%s://%s/%s/DeliveryQueue.ashx", this.scheme, this.host, servicePath);
    }
}
