package app.ui.publications;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evsanor.pressreader.android.view.SearchView;
import com.pacificmagazines.newidea.R;

import ai.PublicationPicker;
import app.dispatch2.ClickHandler;
import app.presenters.ClickDispatcher;
import app.screens.PublicationsScreen;
import app.states.PublicationsEvent;
import fragments.BaseFragment;
import rh.PublicationsViewModel;

/**
 * The publication picker shown on the dialog router: a searchable grid of the catalog's titles.
 * With the "edit_mode" argument several titles are picked and confirmed with Done; otherwise a
 * click picks one title and closes the picker. The result (with the picked "cid") goes to the
 * activity's onDialogResult.
 */
public final class PublicationsFragment extends BaseFragment {
    public PublicationsViewModel viewModel;
    public SearchView searchView;
    /** The toolbar and search box, moved up as the list scrolls. */
    public View header;
    public PublicationPicker picker;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_publications, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewModel = new ViewModelProvider(this).get(PublicationsViewModel.class);
        boolean editMode = getArguments() != null && getArguments().getBoolean("edit_mode");

        Toolbar toolbar = (Toolbar) view.findViewById(R.id.publications_toolbar);
        header = view.findViewById(R.id.publications_header);
        searchView = (SearchView) view.findViewById(R.id.publications_search);
        RecyclerView list = (RecyclerView) view.findViewById(R.id.publications_list);
        Button done = (Button) view.findViewById(R.id.publications_done);
        final Button retry = (Button) view.findViewById(R.id.publications_retry);

        picker = new PublicationPicker(new PublicationPickerListener(this, editMode),
                getResources().getDimensionPixelSize(R.dimen.publications_cover_width));
        list.setLayoutManager(new GridLayoutManager(getContext(), getResources().getInteger(R.integer.publications_columns)));
        list.setAdapter(picker);
        list.addOnScrollListener(new PublicationsScrollListener(this, toolbar));
        list.addOnScrollListener(new SearchScrollListener(this));

        searchView.setListener(new PublicationsSearchListener(this));
        view.findViewById(R.id.publications_search_button).setOnClickListener(new ClickDispatcher(this, 12));
        viewModel.screen.observe(getViewLifecycleOwner(), screen -> searchView.setCollapsed(screen != PublicationsScreen.PublicationsSearch));

        done.setVisibility(editMode ? View.VISIBLE : View.GONE);
        done.setOnClickListener(new ClickHandler(this, 14));
        retry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new ReloadAction(PublicationsFragment.this).invoke();
            }
        });

        viewModel.publications.observe(getViewLifecycleOwner(), items -> {
            picker.setItems(items);
            retry.setVisibility(items.isEmpty() && viewModel.searchQuery.query.isEmpty() ? View.VISIBLE : View.GONE);
        });
        viewModel.selectionCount.observe(getViewLifecycleOwner(), count -> picker.notifyDataSetChanged());
        viewModel.events.observe(getViewLifecycleOwner(), event -> {
            if (event instanceof PublicationsEvent.Proceed) {
                viewModel.events.setValue(null);
                finishWithResult(Activity.RESULT_OK, new Intent().putExtra("cid", ((PublicationsEvent.Proceed) event).cid));
            }
        });
        if (viewModel.publications.getValue() == null) {
            new ReloadAction(this).invoke();
        }
    }

    /** Moves the header with the list; 0 shows it whole, minus its height hides it. */
    public void setHeaderOffset(int offset) {
        if (header != null) {
            header.setTranslationY(offset);
        }
    }

    /** Back from the search goes to the full list and empties the search box. */
    @Override
    public boolean handleBack() {
        if (viewModel != null && viewModel.screen.getValue() == PublicationsScreen.PublicationsSearch) {
            viewModel.screen.setValue(PublicationsScreen.Publications);
            viewModel.searchQuery.setQuery("");
            new ClearSearchAction(this).invoke();
            return true;
        }
        return super.handleBack();
    }
}
