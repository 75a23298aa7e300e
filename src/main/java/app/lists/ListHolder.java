package app.lists;

import java.util.List;

/** The state of a loaded list: its items. */
public class ListHolder {
    public static final class State {
        public List items;
    }

    public final State state = new State();
}
