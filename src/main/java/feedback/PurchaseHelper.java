package feedback;

/** The purchase helper the reading component hands out (ReadingComponent.getSecureStore()). */
public class PurchaseHelper {
}
