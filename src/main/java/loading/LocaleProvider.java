package loading;

/** The locale of the reading screens (a part of the purchase flow binding). */
public class LocaleProvider {
}
