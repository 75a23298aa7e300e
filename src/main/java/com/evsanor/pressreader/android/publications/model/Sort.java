package com.evsanor.pressreader.android.publications.model;

/** The order of the publications of a hub section. */
public enum Sort {
    Date,
    Rate,
    Title
}
