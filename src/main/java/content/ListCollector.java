package content;

import android.sax.EndTextElementListener;

import java.util.List;

/** Collects the text of each element of a parsed reply into a list (kind 3: the cids of titles). */
public final class ListCollector implements EndTextElementListener {
    public final List<String> result;
    public final int kind;

    public ListCollector(List<String> result, int kind) {
        this.result = result;
        this.kind = kind;
    }

    @Override
    public void end(String body) {
        result.add(body);
    }
}
