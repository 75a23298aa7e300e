package mappers;

import app.xml.XmlDocument;

/** Maps an XML answer of the server to the value the caller wants. */
public interface Mapper {
    Object map(XmlDocument xml);
}
