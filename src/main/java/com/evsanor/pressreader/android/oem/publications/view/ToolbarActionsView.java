package com.evsanor.pressreader.android.oem.publications.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pacificmagazines.newidea.R;

import app.ui.listeners.ResultConsumer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import library.MyLibraryViewModel;

/**
 * The library's selection bar: how many issues are selected and their size, and the actions on
 * them (lock against cleanup, unlock, delete). Shown while the library is in selection mode.
 */
public class ToolbarActionsView extends LinearLayout {
    /** The kind of ResultConsumer that shows a selection on this bar. */
    public static final int FLAG = 27;

    private final CompositeDisposable disposables = new CompositeDisposable();

    public ToolbarActionsView(Context context) {
        this(context, null);
    }

    public ToolbarActionsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        ImageView close = action(R.id.toolbar_actions_close, android.R.drawable.ic_menu_close_clear_cancel);
        TextView size = new TextView(context);
        size.setId(R.id.selection_size);
        addView(size, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        action(R.id.lock, android.R.drawable.ic_lock_lock);
        action(R.id.unlock, android.R.drawable.ic_lock_idle_lock);
        action(R.id.delete, android.R.drawable.ic_menu_delete);
        close.setContentDescription(context.getString(android.R.string.cancel));
    }

    private ImageView action(int id, int icon) {
        ImageView view = new ImageView(getContext());
        view.setId(id);
        view.setImageResource(icon);
        int size = (int) (48 * getResources().getDisplayMetrics().density);
        addView(view, new LayoutParams(size, size));
        return view;
    }

    /** Follows the library's selection; the buttons act on the selected issues. */
    public void bind(MyLibraryViewModel viewModel) {
        disposables.clear();
        disposables.add(viewModel.selectedItemsSubject.observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultConsumer(this, FLAG)));
        findViewById(R.id.toolbar_actions_close).setOnClickListener(v -> viewModel.setSelectionMode(false));
        findViewById(R.id.lock).setOnClickListener(v -> viewModel.setPreventCleanup(true));
        findViewById(R.id.unlock).setOnClickListener(v -> viewModel.setPreventCleanup(false));
        findViewById(R.id.delete).setOnClickListener(v -> viewModel.deleteSelected());
    }

    @Override
    protected void onDetachedFromWindow() {
        disposables.clear();
        super.onDetachedFromWindow();
    }
}
