package homefeed2;

import android.view.View;

import listeners.IssueListener;
import newspapers.NewspaperService;
import ui.UiStateController;

/** A home-feed row with the pages of a newspaper, laid out in the newspaper's reading direction. */
public class NewspaperPagesHolder extends BlockViewHolder {
    public NewspaperService service;
    public boolean rightToLeft;
    public IssueListener listener;
    public UiStateController uiStateController;

    public NewspaperPagesHolder(View itemView) {
        super(itemView);
    }

    /** Right-to-left newspapers show their first page on the right. */
    public void bindPages(NewspaperService service, boolean rightToLeft, IssueListener listener, UiStateController uiStateController) {
        this.service = service;
        this.rightToLeft = rightToLeft;
        this.listener = listener;
        this.uiStateController = uiStateController;
        itemView.setLayoutDirection(rightToLeft ? View.LAYOUT_DIRECTION_RTL : View.LAYOUT_DIRECTION_LTR);
    }
}
