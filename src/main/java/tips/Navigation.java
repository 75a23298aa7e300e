package tips;

/** The tips navigation of the reading screens (a target of the reading component, ReadingComponent.injectRecentCoverage). */
public class Navigation {
    public community.TokenStore tokenStore;
}
