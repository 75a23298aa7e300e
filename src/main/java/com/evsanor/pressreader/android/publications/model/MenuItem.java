package com.evsanor.pressreader.android.publications.model;

/** One configured entry of a menu: its title and the url it opens. */
public final class MenuItem {
    private final String title;
    private final String url;

    public MenuItem(String title, String url) {
        this.title = title;
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
