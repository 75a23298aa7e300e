package localization;

/** The locale store the reading component hands out (ReadingComponent.getLocaleStore()). */
public class LocaleStore {
}
