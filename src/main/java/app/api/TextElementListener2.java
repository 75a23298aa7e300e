/*
 * SAX listener that stores the text of its element in the request's resultText when the element
 * ends; start does nothing.
 */
package app.api;

import android.sax.TextElementListener;

import org.xml.sax.Attributes;

public final class TextElementListener2 implements TextElementListener {
    public final ApiRequest request;

    public TextElementListener2(ApiRequest apiRequest) {
        this.request = apiRequest;
    }

    @Override
    public final void end(String text) {
        this.request.resultText = text;
    }

    @Override
    public final void start(Attributes attributes) {
    }
}
