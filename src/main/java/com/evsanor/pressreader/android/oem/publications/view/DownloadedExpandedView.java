package com.evsanor.pressreader.android.oem.publications.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pacificmagazines.newidea.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import library.MyLibraryViewModel;

/**
 * The downloaded issues of My Library on a whole screen, as a grid of spanCount columns, with a
 * placeholder (R.id.downloads_placeholder) while there are none. Each list the library view
 * model delivers replaces the shown one (com.braze.ui.inappmessage.f_2 kind 10).
 */
public class DownloadedExpandedView extends FrameLayout {
    /** Columns of the grid. */
    public static final int spanCount = 3;

    public final DownloadedView.DownloadsAdapter adapter = new DownloadedView.DownloadsAdapter();
    public final CompositeDisposable disposables = new CompositeDisposable();

    public DownloadedExpandedView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ensureViews();
    }

    /** The placeholder and the grid, taken from the layout or made when it has none. */
    private RecyclerView ensureViews() {
        if (findViewById(R.id.downloads_placeholder) == null) {
            TextView placeholder = new TextView(getContext());
            placeholder.setId(R.id.downloads_placeholder);
            placeholder.setText(R.string.downloads_none);
            placeholder.setVisibility(View.GONE);
            addView(placeholder, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        RecyclerView recycler = findViewById(R.id.downloads_recycler_view);
        if (recycler == null) {
            recycler = new RecyclerView(getContext());
            recycler.setId(R.id.downloads_recycler_view);
            addView(recycler, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        if (recycler.getAdapter() != adapter) {
            recycler.setLayoutManager(new GridLayoutManager(getContext(), spanCount));
            recycler.setAdapter(adapter);
        }
        return recycler;
    }

    /** Shows the library's downloaded issues as they change. */
    public void bind(MyLibraryViewModel viewModel) {
        ensureViews();
        adapter.viewModel = viewModel;
        disposables.clear();
        disposables.add(viewModel.itemsSubject.observeOn(AndroidSchedulers.mainThread())
                .subscribe(new com.braze.ui.inappmessage.f_2(this, adapter, 10)));
    }

    @Override
    protected void onDetachedFromWindow() {
        disposables.clear();
        super.onDetachedFromWindow();
    }
}
