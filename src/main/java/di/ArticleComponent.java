package di;

import androidx.lifecycle.ViewModelProvider;

/**
 * What the article screen takes from the app: its view model factory and the app-wide ads and
 * analytics (coreComponent). The app leaves the built component in Holder.instance.
 */
public interface ArticleComponent {
    ViewModelProvider.Factory viewModelFactory();

    final class Holder {
        public static final Holder instance = new Holder();

        private volatile ArticleComponent component;

        private Holder() {
        }

        /** The component; it must have been set when the app started. */
        public ArticleComponent get() {
            ArticleComponent current = component;
            if (current == null) {
                throw new IllegalStateException("ArticleComponent has not been set up");
            }
            return current;
        }

        public void set(ArticleComponent component) {
            this.component = component;
        }
    }
}
