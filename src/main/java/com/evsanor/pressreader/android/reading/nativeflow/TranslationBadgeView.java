package com.evsanor.pressreader.android.reading.nativeflow;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.pacificmagazines.newidea.R;

import app.auth2.LoadState;

/**
 * The small badge that tells an article is shown translated. It is visible while a translation
 * loads or once it has loaded, and hidden after an error or a failed load.
 */
public class TranslationBadgeView extends AppCompatTextView {

    public enum Mode {
        TRANSLATION,
        AUTO_TRANSLATION
    }

    public Mode mode = Mode.TRANSLATION;

    public TranslationBadgeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMode(Mode.TRANSLATION);
    }

    public void setMode(Mode mode) {
        this.mode = mode;
        setText(mode == Mode.AUTO_TRANSLATION ? R.string.translation_badge_auto : R.string.translation_badge);
    }

    public void updateState(LoadState<Boolean> state) {
        boolean shown = state instanceof LoadState.Loading
                || (!(state instanceof LoadState.Error) && Boolean.TRUE.equals(state.data));
        setVisibility(shown ? View.VISIBLE : View.GONE);
    }
}
