package themes;

/** The fonts of the reading screens (a part of the purchase flow binding). */
public class FontManager {
}
