package com.evsanor.pressreader.android;

/** Where a Spoor event happened: the product, the screen's section, its url (if any) and the content shown. */
public final class Context {
    public final String product;
    public final String section;
    public final String url;
    public final Content content;

    public Context(String product, String section, String url, Content content) {
        this.product = product;
        this.section = section;
        this.url = url;
        this.content = content;
    }
}
