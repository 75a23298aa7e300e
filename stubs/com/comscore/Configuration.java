// Stand-in for comScore's configuration (see Analytics): the publishers the app measures for, by id.
package com.comscore;

import java.util.LinkedHashMap;
import java.util.Map;

public final class Configuration {
    private final Map<String, PublisherConfiguration> publishers = new LinkedHashMap<>();

    Configuration() {
    }

    public synchronized void addClient(PublisherConfiguration client) {
        publishers.put(client.getPublisherId(), client);
    }

    public synchronized PublisherConfiguration getPublisherConfiguration(String publisherId) {
        return publishers.get(publisherId);
    }
}
