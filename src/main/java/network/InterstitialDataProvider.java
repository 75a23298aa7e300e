package network;

/** The interstitial (full-screen promotion) data of the hub (AppComponent.getInterstitialDataProvider()). */
public interface InterstitialDataProvider {
}
