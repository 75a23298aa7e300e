package fonts;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatSeekBar;

import text.FontSizeController;

/**
 * A bar over the text size steps; its middle stands for the default size. Moving it stores the
 * new step.
 */
public class FontSizeBar extends AppCompatSeekBar {
    public FontSizeBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMax(FontSizeController.MAX_STEP * 2);
        setProgress(FontSizeController.INSTANCE.getStep() + FontSizeController.MAX_STEP);
        setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    FontSizeController.INSTANCE.setStep(progress - FontSizeController.MAX_STEP);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }
}
