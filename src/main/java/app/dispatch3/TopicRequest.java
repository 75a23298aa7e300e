package app.dispatch3;

/** A change of the device's push topic subscriptions. */
public final class TopicRequest {
    public final String topic;

    public TopicRequest(String topic) {
        this.topic = topic;
    }
}
