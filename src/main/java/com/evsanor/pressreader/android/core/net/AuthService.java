package com.evsanor.pressreader.android.core.net;

import android.sax.EndTextElementListener;
import android.text.TextUtils;

import com.evsanor.pressreader.android.core.Service;

import java.util.HashMap;
import java.util.Map;

import app.api.ApiRequest;

/**
 * Hands out the short-lived ticket (auth token) a registered service needs for the web and REST
 * calls that carry it in the url. The ticket comes from the XML command "get-auth-ticket" and is
 * kept per service until it is older than {@link #TICKET_LIFETIME_MS}.
 */
public final class AuthService {
    public static final long TICKET_LIFETIME_MS = 20L * 60L * 1000L;

    private static final Map<String, String> tickets = new HashMap<>();
    private static final Map<String, Long> issued = new HashMap<>();

    private AuthService() {
    }

    /** The result of an external sign-in: the auth key, and whether the server made a new user. */
    public interface Callback {
        void onSuccess(String authKey, boolean isUserNew);

        void onError(String message);
    }

    /** No ticket could be had for the service (no service, not authorized, or the server failed). */
    public static class TokenRetrievalException extends Exception {
        public TokenRetrievalException(String message) {
            super(message);
        }

        public TokenRetrievalException(String message, Throwable cause) {
            super(message, cause);
        }
    }

    /** The service's ticket, from the cache while it is fresh. */
    public static String getToken(Service service) throws TokenRetrievalException {
        return getTicket(false, service);
    }

    /** The service's ticket; forceUpdate asks the server for a new one even when one is cached. */
    public static String getTicket(boolean forceUpdate, Service service) throws TokenRetrievalException {
        if (service == null || !service.isAuthorized()) {
            throw new TokenRetrievalException("Service is not authorized");
        }
        String key = service.getName();
        synchronized (tickets) {
            Long time = issued.get(key);
            String cached = tickets.get(key);
            if (!forceUpdate && cached != null && time != null
                    && System.currentTimeMillis() - time < TICKET_LIFETIME_MS) {
                return cached;
            }
        }
        final String[] ticket = new String[1];
        ApiRequest request = new ApiRequest("get-auth-ticket", false);
        request.root.getChild("ticket").setEndTextElementListener(new EndTextElementListener() {
            @Override
            public void end(String body) {
                ticket[0] = body;
            }
        });
        try {
            request.execute(service, null);
        } catch (Exception e) {
            throw new TokenRetrievalException("get-auth-ticket failed", e);
        }
        if (TextUtils.isEmpty(ticket[0])) {
            throw new TokenRetrievalException("Empty ticket");
        }
        synchronized (tickets) {
            tickets.put(key, ticket[0]);
            issued.put(key, System.currentTimeMillis());
        }
        return ticket[0];
    }

    /** Forgets every ticket (a new process has none). */
    public static void clearAll() {
        synchronized (tickets) {
            tickets.clear();
            issued.clear();
        }
    }

    /** Forgets the service's ticket (on sign-out). */
    public static void clear(Service service) {
        if (service == null) {
            return;
        }
        synchronized (tickets) {
            tickets.remove(service.getName());
            issued.remove(service.getName());
        }
    }
}
