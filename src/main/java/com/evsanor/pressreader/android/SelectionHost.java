package com.evsanor.pressreader.android;

/** A screen with a selected position; -1 clears the selection. */
public interface SelectionHost {
    void select(int position);
}
