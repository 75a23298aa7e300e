package app.readingdata;

import com.google.gson.JsonObject;

/** One stretch of reading: when it began (UTC, ISO form), how long it lasted and how long of it was active (ms). */
public final class ReadingEvent implements Cloneable {

    public String startTime;
    public long duration;
    public long activeDuration;

    public JsonObject toJson() {
        JsonObject json = new JsonObject();
        json.addProperty("startTime", startTime);
        json.addProperty("duration", duration);
        json.addProperty("activeDuration", activeDuration);
        return json;
    }

    @Override
    public ReadingEvent clone() {
        ReadingEvent copy = new ReadingEvent();
        copy.startTime = startTime;
        copy.duration = duration;
        copy.activeDuration = activeDuration;
        return copy;
    }
}
