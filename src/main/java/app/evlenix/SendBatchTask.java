/*
 * Background task that uploads a reading batch. It stamps the batch with the current time and UTC
 * offset, then builds a JSON body from the events and the shared device, os, application and
 * session objects. Next it picks a service and its token, chooses the endpoint by batch type, and
 * writes the body to a connection opened through articlesApi. An invalid batch, a missing token or
 * a missing URL ends the task without sending. An I/O failure is logged, and the batch is not
 * passed on for local storage.
 */
package app.evlenix;

import android.net.Uri;
import android.text.TextUtils;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.core.net.AuthService;

import util.StringBuilderFactory;

import app.auth2.ServiceManager;
import app.auth2.TaskExecutor;
import app.component2.AppContainer;

import app.readingdata.ReadingBatch;
import app.readingdata.ReadingEvent;

import dp.q_2;

import endpoints.ApiEndpoints;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.util.Calendar;
import java.util.Collection;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public final class SendBatchTask extends TaskExecutor.Task {
    public final EvleNixDispatcher dispatcher;
    public final ReadingBatch batch;

    public SendBatchTask(final EvleNixDispatcher dispatcher, final ReadingBatch batch) {
        this.dispatcher = dispatcher;
        this.batch = batch;
    }

    @Override
    public final void run() {

        HttpURLConnection urlConnection = null;

        ReadingBatch currentInsertedBatch;

        currentInsertedBatch = batch;

        // Prepare
        if (!currentInsertedBatch.isValid()) {
            return;
        }


        final java.util.TimeZone tz = Calendar.getInstance().getTimeZone();
        // getOffset gives milliseconds for the current instant and includes daylight saving. For
        // example, UTC+2 is 7200000 ms, which converts to 120 minutes.
        final long offset = TimeUnit.MINUTES.convert(tz.getOffset(System.currentTimeMillis()), TimeUnit.MILLISECONDS);
        // The sign is flipped, so UTC+2 is sent as "-120" and UTC-5 as "300".
        currentInsertedBatch.userTimeOffset = String.valueOf(-offset);
        currentInsertedBatch.userCurrentTime = currentInsertedBatch.dateFormat.format(System.currentTimeMillis());


        final int type = currentInsertedBatch.type;
        final String msg;

        JsonArray events = new JsonArray();
        for (ReadingEvent event : currentInsertedBatch.events) {
            events.add(event.toJson());
        }
        JsonObject entity = new JsonObject();
        entity.addProperty("userCurrentTime", currentInsertedBatch.userCurrentTime);
        entity.addProperty("userTimeOffset", currentInsertedBatch.userTimeOffset);
        entity.addProperty("view", currentInsertedBatch.view);
        // book views report events, other views report frames
        if (currentInsertedBatch.view.equals("Book")) {
            entity.add("events", events);
        } else {
            entity.add("frames", events);
        }
        // These four values are static fields of ReadingBatch, so every batch sent carries the
        // same objects.
        entity.add("device", ReadingBatch.device);
        entity.add("os", ReadingBatch.os);
        entity.add("application", ReadingBatch.application);
        entity.add("session", ReadingBatch.session);
        msg = entity.toString();

        if (!TextUtils.isEmpty(msg)) {
            // Get User's token
            ServiceManager manager =  AppContainer.getInstance().getServiceManager();

            Service service = null;
            // With no services registered, service stays null and that null is passed to getToken.
            if (manager.count() != 0) {
                if (manager.config.settings.multiServer) {
                    Collection<Service> services = manager.servicesMap.values();
                    // In multi-server mode the service comes from q_2.n1 applied to all registered
                    // services. Otherwise the service is looked up by the default server's key.
                    service = q_2.n1(services);
                } else {
                    final String serviceId = manager.defaultServer.key;
                    service = manager.getService(serviceId);
                }
            }

            String token = null;
            try {
                token = AuthService.getToken(service);
            } catch (AuthService.TokenRetrievalException e) {
                ju.a_2.a.d(e);
            }
            if (TextUtils.isEmpty(token)) {
                return;
            }

            // get server url
            String serverUrl = null;
            // Type 4 goes to the collect root URL followed by "v1/collect/batch/?accessToken=" and
            // the URL-encoded token. Any other type uses the ReadArticles/Add JSON URL built for
            // the chosen service and token.
            if (type == 4) {
                String collectRootUrl = ApiEndpoints.collect.getUrl();
                // Without a collect root URL, serverUrl stays null and nothing is sent.
                if (!TextUtils.isEmpty(collectRootUrl)) {
                    serverUrl = StringBuilderFactory.create(collectRootUrl)
                            .append(String.format("%s/?accessToken=%s", "v1/collect/batch", Uri.encode(token)))
                            .toString();
                }
            } else {
                serverUrl = ApiEndpoints.json.buildUrl(service, token, "ReadArticles/Add");
            }
            if (!TextUtils.isEmpty(serverUrl)) {
                // Send
                try {
                    urlConnection = dispatcher.articlesApi.openConnection(serverUrl);
                    // The body is written as UTF-8.
                    final Writer writer = new OutputStreamWriter(urlConnection.getOutputStream(), "UTF-8");
                    try {
                        writer.write(msg);
                    } catch (Throwable e) {
                        // On a write failure e9.a_2.j receives the writer and the error before the
                        // error is rethrown. On success it is called with null.
                        e9.a_2.j(writer, e);
                        throw e;
                    }
                    e9.a_2.j(writer, null);
                    // Reading the response code forces the request to complete. The returned value
                    // is not checked.
                    urlConnection.getResponseCode();

                } catch (MalformedURLException e) {
                    ju.a_2.a.d(e);
                } catch (ProtocolException e) {
                    ju.a_2.a.d(e);
                } catch (IOException e) {
                    ju.a_2.a.d(e);
                } finally {
                    // This runs on every path once a connection has been opened, including
                    // exceptions that none of the catches above handle.
                    if (urlConnection != null) {
                        urlConnection.disconnect();
                    }
                }
            }
        }

    }
}
