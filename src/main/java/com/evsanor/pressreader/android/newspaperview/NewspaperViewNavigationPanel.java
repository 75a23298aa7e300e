package com.evsanor.pressreader.android.newspaperview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import app.auth2.LoadState;
import app.model.NavigationMenu;
import bus.EventBus;
import events.PageEvent;
import toolbar.ToolbarModel;

/**
 * The page viewer's navigation panel: its sections (pages, favourites) and its tools (font,
 * share). Choices go to the listener; the panel is disabled while the issue loads.
 */
public class NewspaperViewNavigationPanel extends LinearLayout {
    public static final int FLAG = 0;

    public interface Listener {
        void onToolClick(ToolbarModel.Tool tool);

        void onSectionSelected(NavigationMenu.Item item);
    }

    public Listener listener;
    public NavigationMenu.Item selectedItem = NavigationMenu.Item.Pages;

    public NewspaperViewNavigationPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void onToolClick(ToolbarModel.Tool tool) {
        if (listener != null) {
            listener.onToolClick(tool);
        }
    }

    /** Shows the section; choosing the section already shown does nothing. */
    public void select(NavigationMenu.Item item) {
        if (item == selectedItem) {
            return;
        }
        selectedItem = item;
        if (listener != null) {
            listener.onSectionSelected(item);
        }
    }

    /** A font button of the panel: the page viewer changes the text size (PageEvent FontIncrease/FontDecrease). */
    public void applyFontAction(PageEvent.Action action) {
        EventBus.instance.post(new PageEvent(action, this));
    }

    /** The panel takes no input while the issue is loading. */
    public static void onLoadStateChanged(NewspaperViewNavigationPanel panel, LoadState<?> state) {
        panel.setEnabled(state == null || !state.isLoading());
    }
}
