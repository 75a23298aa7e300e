package common;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A dialog button listener for several dialogs; kind picks the action. Kind 2: the user agreed to
 * leave the app, so the link of the holder's row opens in the browser.
 */
public final class DialogClickDispatcher implements DialogInterface.OnClickListener {
    public final Object target;
    public final Object value;
    public final int kind;

    public DialogClickDispatcher(Object target, Object value, int kind) {
        this.target = target;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 2:
            default: {
                RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) target;
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse((String) value));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    holder.itemView.getContext().startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Log.w("DialogClickDispatcher", "no browser for " + value, e);
                }
                dialog.dismiss();
            }
        }
    }
}
