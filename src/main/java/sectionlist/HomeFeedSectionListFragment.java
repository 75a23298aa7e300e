package sectionlist;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.reading.nativeflow.model.HomeFeedSection;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.books.InterestsManager;
import app.component2.AppContainer;
import fragments.BaseFragment;
import interests.Interest;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import services.ServiceHolder;

/**
 * The list of the home feed's sections (the topics of the current service, in the device's
 * language); a tap opens the section's articles. Argument open_section selects the section shown
 * first (1-based); debug_enabled adds each section's id to its title.
 */
public final class HomeFeedSectionListFragment extends BaseFragment {

    private final CompositeDisposable disposables = new CompositeDisposable();
    private final List<Interest> sections = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = getArguments();
        final int openSection = args != null ? args.getInt("open_section", 1) : 1;
        final boolean debug = args != null && args.getBoolean("debug_enabled", false);
        final ListView list = new ListView(inflater.getContext());
        final ArrayAdapter<String> adapter = new ArrayAdapter<>(inflater.getContext(), android.R.layout.simple_list_item_1, new ArrayList<>());
        list.setAdapter(adapter);
        final String locale = Locale.getDefault().getLanguage();
        list.setOnItemClickListener((parent, view, position, id) -> {
            Interest section = sections.get(position);
            AppContainer.getInstance().getNavigationController().openSection(getRouterFragment(),
                    new HomeFeedSection(section.getId(), section.getName(), locale, null));
        });
        Service service = ServiceHolder.getCurrent();
        if (service != null) {
            InterestsManager manager = new InterestsManager(service);
            manager.locale = locale;
            disposables.add(manager.getInterests()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(found -> {
                        sections.clear();
                        sections.addAll(found);
                        adapter.clear();
                        for (Interest section : found) {
                            adapter.add(debug ? section.getName() + " (" + section.getId() + ")" : section.getName());
                        }
                        if (openSection > 0 && openSection <= found.size()) {
                            list.setSelection(openSection - 1);
                        }
                    }, error -> ju.a_2.a(error)));
        }
        return list;
    }

    @Override
    public void onDestroyView() {
        disposables.clear();
        super.onDestroyView();
    }
}
