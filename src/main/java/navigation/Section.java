package navigation;

/** How a routed screen comes in: DEFAULT is the router's usual transition. */
public enum Section {
    DEFAULT
}
