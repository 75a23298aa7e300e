package com.evsanor.pressreader.android.publications.model;

/** One section of a publications hub: what it lists, in which order, of which titles. */
public class Section {
    public final Type type;
    public final Sort sort;
    public final CidFilter cidFilter;
    public final String title;
    /** Local titles (the user's region) come first in the section. */
    public final boolean promoteLocals;

    public Section(Type type, Sort sort, CidFilter cidFilter, String title, boolean promoteLocals) {
        this.type = type;
        this.sort = sort;
        this.cidFilter = cidFilter == null ? CidFilter.All.INSTANCE : cidFilter;
        this.title = title;
        this.promoteLocals = promoteLocals;
    }

    public Type getType() {
        return this.type;
    }

    public Sort getSort() {
        return this.sort;
    }

    public CidFilter getCidFilter() {
        return this.cidFilter;
    }

    public String getTitle() {
        return this.title;
    }
}
