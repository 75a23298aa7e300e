package app.mapping;

/**
 * Turns one kind of object into another (for example a Braze content card into a hub banner).
 */
public abstract class Converter {
    public abstract Object convert(Object from);
}
