package pager;


/** The pages of a pager screen; notifyDataChanged redraws them after their data changed. */
public abstract class PagerAdapter extends androidx.viewpager.widget.PagerAdapter {

    public void notifyDataChanged() {
        notifyDataSetChanged();
    }
}
