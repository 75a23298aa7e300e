package app.channels;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import app.reader.newspaper.IssueInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of newspapers (each a channel), one row per title; a tap on a row tells the listener
 * which newspaper was picked.
 */
public class NewspaperPicker extends ListView {

    public interface Listener {
        void onNewspaperSelected(IssueInfo newspaper);
    }

    private final List<IssueInfo> newspapers = new ArrayList<>();
    private final ArrayAdapter<String> adapter;
    private Listener listener;

    public NewspaperPicker(Context context) {
        this(context, null);
    }

    public NewspaperPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, new ArrayList<>());
        setAdapter(adapter);
        setOnItemClickListener((parent, view, position, id) -> {
            if (listener != null) {
                listener.onNewspaperSelected(newspapers.get(position));
            }
        });
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /** Shows these newspapers in this order, each under its title (its name when it has none). */
    public void setNewspapers(List<IssueInfo> items) {
        newspapers.clear();
        newspapers.addAll(items);
        adapter.clear();
        for (IssueInfo newspaper : items) {
            adapter.add(newspaper.title != null ? newspaper.title : newspaper.name);
        }
    }
}
