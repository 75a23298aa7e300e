/*
 * Runs one of two blocking registration calls for a DeviceAuthorizer, chosen by the kind its
 * constructor sets. Kind 0 signs out an existing service, then registers by ticket key. Kind 1
 * sends a universal-register request with a user name and password and returns what the reply's
 * service-name elements put into a map. The fields are shared slots whose meaning depends on the
 * kind.
 */
package app.auth;

import android.sax.Element;

import app.api.ApiRequest;
import app.auth2.BooleanFlag;

import com.evsanor.pressreader.android.core.Service;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.Map;
import java.util.concurrent.Callable;

public final class RegistrationTask implements Callable {
    public final int kind;
    public final DeviceAuthorizer owner;
    /**
     * Holds a Service for kind 0 and a client name for kind 1. In kind 0, credential is the ticket
     * key and password is the client name.
     */
    public final Object serviceOrName;
    public final String credential;
    public final String password;

    @Override
    public final Object call() throws Exception {
        switch (this.kind) {
            case 0:
                {
                    DeviceAuthorizer owner = this.owner;
                    Service service = (Service) this.serviceOrName;
                    String ticketKey = this.credential;
                    String clientName = this.password;
                    // The old service is removed first (keepOthers false), so registerByKey's
                    // cached-service check finds nothing under that service's name.
                    if (service != null) {
                        owner.deviceRegistry.deauthorize(service, false);
                    }
                    return owner.deviceRegistry.registerByKey(owner.serviceUrl, owner.catalog.serviceName, ticketKey, clientName);
                }
            default:
                {
                    DeviceAuthorizer owner = this.owner;
                    String username = this.credential;
                    String password = this.password;
                    String clientName = (String) this.serviceOrName;
                    AuthorizationManager authorizationManager = owner.deviceRegistry;
                    String serviceUrl = owner.serviceUrl;
                    // The service-name listeners fill this map while execute parses the reply.
                    HashMap map = new HashMap<>(1);
                    ApiRequest apiRequest = new ApiRequest("universal-register", false);
                    apiRequest.authenticated = false;
                    apiRequest.body = android.support.v4.media.session.d_2.d(new StringBuilder(),
                            authorizationManager.buildAuthXml(username, password, clientName, ""), "<resend-issues>0</resend-issues>");
                    BooleanFlag booleanFlag = new BooleanFlag<>();
                    Element child = apiRequest.root.getChild("service-name");
                    child.setStartElementListener(new ServiceNameStartListener(booleanFlag, 0));
                    child.setEndTextElementListener(new ServiceNameEndListener(map, booleanFlag, 0));
                    apiRequest.execute(null, serviceUrl);
                    // Returns null for no entries and the map as is for one. Two or more entries
                    // are sorted with the given comparator and copied into a LinkedHashMap, so
                    // iteration follows the sorted order.
                    if (map.isEmpty()) {
                        map = null;
                    } else if (map.size() != 1) {
                        LinkedList list = new LinkedList<>(map.entrySet());
                        Collections.sort(list, com.braze.ui.e_2.d);
                        map = new LinkedHashMap<>();
                        for (Map.Entry entry : (LinkedList<Map.Entry>) list) {
                            map.put((String) entry.getKey(), (String) entry.getValue());
                        }
                    }
                    return map;
                }
        }
    }

    public RegistrationTask(DeviceAuthorizer deviceAuthorizer, Service service, String str, String str2) {
        this.kind = 0;
        this.owner = deviceAuthorizer;
        this.serviceOrName = service;
        this.credential = str;
        this.password = str2;
    }

    /**
     * Argument order differs from field order: str is the user name, str2 the password and str3
     * the client name.
     */
    public RegistrationTask(DeviceAuthorizer deviceAuthorizer, String str, String str2, String str3) {
        this.kind = 1;
        this.owner = deviceAuthorizer;
        this.credential = str;
        this.password = str2;
        this.serviceOrName = str3;
    }
}
