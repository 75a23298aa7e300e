package app.reader.newspaper;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.evsanor.pressreader.android.core.Service;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import app.auth2.ResultTask;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import services.ServiceHolder;

/**
 * The titles of the service as the server's titles view lists them (command get-titles-view,
 * asked for fresh by ResultTask kind 2): one row per title element, by its title attribute.
 */
public class TitlesFragment extends Fragment {
    /** The service the titles are asked of (the current one when the screen is made). */
    public Service session = ServiceHolder.getCurrent();
    public final List<String> titles = new ArrayList<>();
    public final CompositeDisposable disposables = new CompositeDisposable();
    private ArrayAdapter<String> adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView list = new ListView(inflater.getContext());
        adapter = new ArrayAdapter<>(inflater.getContext(), android.R.layout.simple_list_item_1, titles);
        list.setAdapter(adapter);
        return list;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ResultTask task = new ResultTask(this, 2);
        disposables.add(co.v_2.r(() -> String.valueOf(task.call())).F(yo.a_2.c)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> showTitles(response), error -> ju.a_2.a(error)));
    }

    /** Lists the title attribute of each title element of the answer. */
    public void showTitles(String response) throws Exception {
        titles.clear();
        XmlPullParser parser = XmlPullParserFactory.newInstance().newPullParser();
        parser.setInput(new StringReader(response));
        for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
            if (event == XmlPullParser.START_TAG && "title".equals(parser.getName())) {
                String title = parser.getAttributeValue(null, "title");
                if (title != null) {
                    titles.add(title);
                }
            }
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroyView() {
        disposables.clear();
        super.onDestroyView();
    }
}
