package text;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import androidx.core.content.ContextCompat;

/** Styling of short texts shown in popups. */
public final class TextStyler {
    private TextStyler() {
    }

    /** The text drawn in the color resource (a null text gives an empty text). */
    public static CharSequence colorize(Context context, String text, int colorRes) {
        SpannableString styled = new SpannableString(text != null ? text : "");
        styled.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, colorRes)), 0, styled.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return styled;
    }
}
