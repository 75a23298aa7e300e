package com.evsanor.pressreader.android.core.analytics.customprofiles;

import com.evsanor.pressreader.android.core.Service;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import app.component2.AppContainer;
import io.reactivex.functions.Function;

/**
 * Maps a server answer to what the next step needs; kind selects the mapping. Kind 9 (sign-up with an external
 * token): the answer of ExternalAuth/AuthorizeToken carries a ticket key, with which the current service is
 * registered as the signed-up user; the registered service is the result.
 */
public final class CustomProfilesMapper implements Function<Object, Object> {

    public final Object receiver;
    public final int kind;

    public CustomProfilesMapper(Object receiver, int kind) {
        this.receiver = receiver;
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) throws Exception {
        if (kind != 9) {
            throw new IllegalStateException("CustomProfilesMapper kind " + kind + " is not known");
        }
        JsonObject answer = ((JsonElement) value).getAsJsonObject();
        JsonElement ticket = answer.get("ticket");
        if (ticket == null || ticket.isJsonNull()) {
            throw new IllegalStateException("The authorization answer carries no ticket");
        }
        AppContainer container = AppContainer.getInstance();
        Service current = container.getServiceManager().getCurrentService();
        return container.getAuthorizationManager()
                .registerByKey(null, current.getName(), ticket.getAsString(), "My Phone");
    }
}
