package themes;

/** The layout of the reading screens (a part of the purchase flow binding). */
public class LayoutManager {
}
