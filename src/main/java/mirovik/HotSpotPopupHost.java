package mirovik;

/** An activity that can show the hot-spot popup of the page on screen. */
public interface HotSpotPopupHost {
    void showHotSpotPopup();
}
