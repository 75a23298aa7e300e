package com.evsanor.pressreader.android.localstore;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.Toolbar;

/** The toolbar of the local store screen; its back button leaves the screen. */
public class LocalStoreToolBar extends Toolbar {
    public LocalStoreToolBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
