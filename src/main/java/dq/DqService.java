package dq;

import app.xml.XmlDocument;

/** A delivery-queue service: its parser turns the XML of a successful answer into the result. */
public class DqService {
    public final Parser parser;

    public interface Parser {
        Object parseResponse(XmlDocument xml) throws Exception;
    }

    public DqService(Parser parser) {
        this.parser = parser;
    }
}
