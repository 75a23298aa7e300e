package articletools;

import android.app.Activity;
import android.app.AlertDialog;
import android.text.TextUtils;
import android.view.Menu;
import android.view.View;
import android.widget.PopupMenu;

import java.util.ArrayList;
import java.util.List;

import com.evsanor.pressreader.android.core.Service;
import com.pacificmagazines.newidea.R;

/**
 * Shows the article tools over the activity (built by ArticleToolsControllerBuilder): messages, and
 * the tools menu (save, share, text size) at the anchor view, whose choice goes to the callback.
 */
public class ArticleToolsController {
    public final Activity activity;
    public final boolean closeable;
    public final Service service;

    public static final int TOOL_SAVE = 0;
    public static final int TOOL_SHARE = 1;
    public static final int TOOL_FONT_SIZE = 2;

    /** Told which tool of the menu was chosen. */
    public interface Callback {
        void onToolSelected(int tool);
    }

    /** Which tools the menu offers, and whether it is the short (drop-down) form. */
    public static final class Options {
        public boolean showSave = true;
        public boolean showShare = true;
        public boolean showFontSize = true;
        public boolean compactMenu;
    }

    public final Options options = new Options();
    public Callback callback;
    private View anchorView;

    public ArticleToolsController(Activity activity, boolean closeable, Service service) {
        this.activity = activity;
        this.closeable = closeable;
        this.service = service;
    }

    /** Shows the message with an OK button; unless closeable, only that button closes it. */
    public void show(String message) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setMessage(message)
                .setCancelable(closeable)
                .setPositiveButton(R.string.btn_ok, null);
        if (service != null && !TextUtils.isEmpty(service.displayName)) {
            builder.setTitle(service.displayName);
        }
        builder.show();
    }

    /** The view the menu drops down from. */
    public void setAnchorView(View anchorView) {
        this.anchorView = anchorView;
    }

    /**
     * Shows the tools the options allow: compact drops them down from the anchor view (when there
     * is one), otherwise they are listed in a dialog.
     */
    public void show(boolean compact) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        final List<Integer> tools = new ArrayList<>();
        final List<String> labels = new ArrayList<>();
        if (options.showSave) {
            tools.add(TOOL_SAVE);
            labels.add(activity.getString(R.string.save_to_collection));
        }
        if (options.showShare) {
            tools.add(TOOL_SHARE);
            labels.add(activity.getString(R.string.tools_share));
        }
        if (options.showFontSize) {
            tools.add(TOOL_FONT_SIZE);
            labels.add(activity.getString(R.string.tools_font));
        }
        if (tools.isEmpty()) {
            return;
        }
        if (compact && anchorView != null) {
            PopupMenu popup = new PopupMenu(activity, anchorView);
            for (int i = 0; i < tools.size(); i++) {
                popup.getMenu().add(Menu.NONE, tools.get(i), i, labels.get(i));
            }
            popup.setOnMenuItemClickListener(item -> {
                select(item.getItemId());
                return true;
            });
            popup.show();
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle(R.string.tools_more)
                .setCancelable(closeable)
                .setItems(labels.toArray(new String[0]), (dialog, which) -> select(tools.get(which)))
                .show();
    }

    private void select(int tool) {
        if (callback != null) {
            callback.onToolSelected(tool);
        }
    }
}
