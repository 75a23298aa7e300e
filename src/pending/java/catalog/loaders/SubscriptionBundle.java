package catalog.loaders;

public class SubscriptionBundle {
}
