package hotspot;

/** What a feature screen shows once its content has loaded (e.g. the collections of a hub). */
public interface FeatureState {
}
