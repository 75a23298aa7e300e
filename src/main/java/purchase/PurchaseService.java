package purchase;

/** The container's binding for the purchase service (AppContainer.purchaseProvider). */
public final class PurchaseService {
}
