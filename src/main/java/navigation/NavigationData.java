package navigation;

/** The tips navigation under the name ArticleView injects (the reading component injects it as tips.Navigation). */
public class NavigationData extends tips.Navigation {
}
