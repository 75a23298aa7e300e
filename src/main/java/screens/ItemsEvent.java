package screens;

import mvi.UiEvent;

/** The events of the items screen's view model. */
public abstract class ItemsEvent implements UiEvent {
    /** The items have loaded. */
    public static final class Loaded extends ItemsEvent {
    }
}
