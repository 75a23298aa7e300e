package model;

/**
 * An interest picked by the reader, with its weight (0 when picked from the feed cell).
 */
public final class InterestTopic {
    public final String id;
    public final String name;
    public final double weight;

    public InterestTopic(String id, String name, double weight) {
        this.id = id;
        this.name = name;
        this.weight = weight;
    }
}
