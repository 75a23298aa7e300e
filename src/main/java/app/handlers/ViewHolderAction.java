package app.handlers;

import homefeed2.NewspaperViewHolder;

/** Kind 5: the favourite toggle was saved; the issue takes the new value and the button shows it. */
public final class ViewHolderAction implements fo.a_2 {
    public final Object target;
    public final int kind;

    public ViewHolderAction(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 5: {
                NewspaperViewHolder holder = (NewspaperViewHolder) target;
                if (holder.issue != null) {
                    holder.issue.isFavorite = holder.favorite;
                }
                holder.updateFavoriteState();
                break;
            }
            default:
                throw new IllegalStateException("No action for kind " + kind);
        }
    }
}
