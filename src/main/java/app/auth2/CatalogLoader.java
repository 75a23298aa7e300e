package app.auth2;

import java.nio.charset.StandardCharsets;
import java.util.concurrent.Callable;

import app.api.ApiRequest;
import app.reader.newspaper.IssueSource;
import app.xml.XmlDocument;

/**
 * Kind 1: fetches the catalog of the source's service with the XML command get-catalog and
 * returns the whole answer as a document ({@code <nd><response><newspaper …/>…</response></nd>}).
 */
public final class CatalogLoader implements Callable<XmlDocument> {
    public final IssueSource source;
    public final int kind;

    public CatalogLoader(IssueSource source, int kind) {
        this.source = source;
        this.kind = kind;
    }

    @Override
    public XmlDocument call() throws Exception {
        ApiRequest request = new ApiRequest("get-catalog", false);
        String url = ApiRequest.getServerUrl(this.source.service);
        if (url == null || url.isEmpty()) {
            throw new java.io.IOException("No server for get-catalog");
        }
        byte[] answer = ApiRequest.post(url, request.buildRequest(this.source.service), 15000, 60000);
        XmlDocument document = XmlDocument.parse(new String(answer, StandardCharsets.UTF_8));
        XmlDocument.Element error = document.getElement("error");
        if (error != null && error.text != null && !error.text.isEmpty()) {
            throw new ApiRequest.ApiException(error.attributes.get("code"), error.text);
        }
        return document;
    }
}
