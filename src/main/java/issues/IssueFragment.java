package issues;

import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.reader.newspaper.IssueInfo;

/** One issue's page: its title, and a details line with the title's name and the issue date. */
public class IssueFragment extends Fragment {
    public static final Companion Companion = new Companion();

    /** The companion of the Kotlin-style callers; it holds nothing. */
    public static final class Companion {
        private Companion() {
        }
    }

    private TextView title;
    private TextView details;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout layout = new LinearLayout(inflater.getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        int padding = (int) (16 * inflater.getContext().getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);
        title = new TextView(inflater.getContext());
        title.setTextSize(20f);
        details = new TextView(inflater.getContext());
        layout.addView(title);
        layout.addView(details);
        return layout;
    }

    /** Shows the issue: without details its title, with details its name and date. */
    public void bindIssue(IssueInfo issue, boolean withDetails) {
        if (title == null) {
            return;
        }
        if (!withDetails) {
            title.setText(issue.title != null ? issue.title : issue.name);
            return;
        }
        StringBuilder line = new StringBuilder(issue.name != null ? issue.name : "");
        java.util.Date date = issue.issueDate != null ? issue.issueDate : issue.date;
        if (date != null) {
            if (line.length() > 0) {
                line.append(" \u00b7 ");
            }
            line.append(DateFormat.getMediumDateFormat(requireContext()).format(date));
        }
        details.setText(line);
    }
}
