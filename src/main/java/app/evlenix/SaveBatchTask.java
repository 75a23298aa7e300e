/*
 * Background task that stores a reading batch locally. Its events are serialized to a JSON array
 * string and inserted, together with the batch type, as one row of reading_map_sta. Nothing is
 * written when the database is unavailable, and an insert exception is passed to ju.a_2.a instead
 * of propagating.
 */
package app.evlenix;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import com.google.gson.JsonArray;

import app.component2.AppContainer;

import app.auth2.TaskExecutor;

import app.readingdata.ReadingBatch;
import app.readingdata.ReadingEvent;

public final class SaveBatchTask extends TaskExecutor.Task {
    public final EvleNixDispatcher dispatcher;
    public final ReadingBatch batch;

    public SaveBatchTask(final EvleNixDispatcher dispatcher, final ReadingBatch batch) {
        this.dispatcher = dispatcher;
        this.batch = batch;
    }

    @Override
    public final void run() {
         // Only the type and the events are stored. The view, time stamps and shared device and
         // session data are not saved.
         final int type = batch.type;
         final String message;
         JsonArray events = new JsonArray();
         for (ReadingEvent event : batch.events) {
             events.add(event.toJson());
         }
         message = events.toString();
         ContentValues item = new ContentValues();
         // An empty event list still inserts a row, with its message set to an empty JSON array.
         item.put("type", Integer.valueOf(type));
         item.put("message", message);
         SQLiteDatabase db = AppContainer.getInstance().database.get();
         if (db != null) {
             try {
                 db.insert("reading_map_sta", null, item);
             } catch (Exception e) {
                 ju.a_2.a(e);
             }
         }
     }
}
