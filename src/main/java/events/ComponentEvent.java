package events;

import components.ComponentState;

/** Posted on the app bus when the state of the page component with the given element id changes. */
public final class ComponentEvent {
    public final String elementId;
    public final ComponentState state;

    public ComponentEvent(String elementId, ComponentState state) {
        this.elementId = elementId;
        this.state = state;
    }
}
