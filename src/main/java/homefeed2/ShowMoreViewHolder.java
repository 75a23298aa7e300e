/*
 * A block holder that only looks up its show_more_button. bind and recycle are empty, so the cell
 * looks the same for every block and holds no state to release.
 */
package homefeed2;

import android.view.View;
import android.widget.TextView;

import app.articlemenu.FlowViewType;
import blocks.ArticleBlock;
import callbacks.SectionCallback;
import listeners.IssueListener;
import ui.UiStateController;

import com.evsanor.pressreader.android.core.Service;
import com.pacificmagazines.newidea.R;

public final class ShowMoreViewHolder extends BlockViewHolder {
    public static final int DEFAULT_STATE = 0;

    public TextView showMoreButton;

    public ShowMoreViewHolder(View itemView) {
        super(itemView);
        showMoreButton = itemView.findViewById(R.id.show_more_button);
    }

    @Override
    public final void bind(Service service, ArticleBlock block, IssueListener issueNumCallback, SectionCallback sectionCallback, UiStateController uiStateController, FlowViewType mode) { }

    @Override
    public final void recycle() { }
}
