package com.evsanor.pressreader.android.publications.model;

/** The kind of a publications hub section. */
public enum Type {
    /** Every publication of the catalog. */
    All,
    /** The categories of the catalog. */
    Categories,
    TopNewspapers,
    TopMagazines,
    LatestIssues,
    Favorites,
    Downloaded,
    Books
}
