package jf;

import android.app.Activity;
import android.content.Intent;

import hk.ShareItem;

/**
 * Offers an item to the share sheet. The returned single gives the chosen text once the sheet
 * is opened (the caller then reports the share).
 */
public final class ShareDialogs {
    private ShareDialogs() {
    }

    public static co.v_2<String> open(Activity activity, String resource, String subject, String link, ShareItem item, ShareOptions options) {
        return co.v_2.r(() -> {
            StringBuilder text = new StringBuilder();
            if (options.includeText && item != null && item.title != null) {
                text.append(item.title);
            }
            String target = link != null ? link : resource;
            if (target != null) {
                if (text.length() > 0) {
                    text.append("\n\n");
                }
                text.append(target);
            }
            Intent send = new Intent(Intent.ACTION_SEND);
            send.setType("text/plain");
            if (subject != null) {
                send.putExtra(Intent.EXTRA_SUBJECT, subject);
            }
            send.putExtra(Intent.EXTRA_TEXT, text.toString());
            activity.startActivity(Intent.createChooser(send, null));
            return text.toString();
        });
    }
}
