package homefeed2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.evsanor.pressreader.android.core.Service;

import app.articlemenu.FlowViewType;
import blocks.ArticleBlock;
import callbacks.SectionCallback;
import content.ContentInfoProvider;
import layout.ArticlePreviewLayoutManager;
import listeners.ArticleListener;
import listeners.IssueListener;
import ui.UiStateController;

/**
 * A row of the home feed showing one block. Section rows (newspapers, show more) are bound with
 * the issue listener and the feed's UI state; article preview rows with the article listener and
 * the preview layout manager. Each holder overrides the form it draws.
 */
public abstract class BlockViewHolder extends RecyclerView.ViewHolder {
    /** Smallest horizontal offset applied so far; -1 before the first. */
    public int translationOffset = -1;
    /** The block bound last, null once unbound. */
    public ArticleBlock block;

    public BlockViewHolder(View itemView) {
        super(itemView);
    }

    public void bind(Service service, ArticleBlock block, IssueListener issueListener, SectionCallback sectionCallback, UiStateController uiStateController, FlowViewType mode) {
        this.block = block;
    }

    public void bind(Service service, ArticleBlock block, ArticleListener listener, ContentInfoProvider contentInfoProvider, ArticlePreviewLayoutManager articlePreviewLayoutManager, FlowViewType mode) {
        this.block = block;
    }

    /** Called when the feed recycles the row. */
    public void recycle() {
        unbind();
    }

    /** Lets go of the bound block. */
    public void unbind() {
        this.block = null;
    }

    /** Moves the row sideways with the feed's scroll. */
    public void applyTranslation(int offset) {
        this.translationOffset = offset;
        itemView.setTranslationX(offset);
    }
}
