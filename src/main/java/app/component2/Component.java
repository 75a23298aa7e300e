package app.component2;

/**
 * The view-model component the screens reach through their holders; they cast it to
 * AppComponentImpl for its viewModelFactoryProvider.
 */
public interface Component {
}
