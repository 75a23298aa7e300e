package common;

import app.xml.XmlDocument;

/** The whole answer of an XML command, as a document (null when the answer had none). */
public final class XmlResponse {
    public final XmlDocument document;

    public XmlResponse(XmlDocument document) {
        this.document = document;
    }
}
