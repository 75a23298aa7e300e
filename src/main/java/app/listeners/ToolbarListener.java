package app.listeners;

/** Hears the reader toolbar's mode switch (true: the text mode). */
public interface ToolbarListener {
    void onModeSelected(boolean textMode);
}
