package com.evsanor.pressreader.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/** The issue cover on the order screen; tells its listener each time it has been measured. */
public class OrderImageView extends ImageView {
    public interface OnImageMeasuredListener {
        void onImageMeasured(OrderImageView sender);
    }

    public OnImageMeasuredListener onImageMeasuredListener;

    public OrderImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnImageMeasuredListener(OnImageMeasuredListener listener) {
        this.onImageMeasuredListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (onImageMeasuredListener != null) {
            onImageMeasuredListener.onImageMeasured(this);
        }
    }
}
