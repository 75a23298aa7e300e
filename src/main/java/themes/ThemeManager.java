package themes;

/** The theme of the reading screens (a part of the purchase flow binding). */
public class ThemeManager {
}
