package xml;

import java.util.ArrayList;

import app.xml.XmlDocument;

/** One element of a server answer document, as the receipt checks read it. */
public final class XmlNode {
    public final XmlDocument.Element element;
    /** The child elements, in document order. */
    public final ArrayList<XmlNode> children = new ArrayList<>();

    public XmlNode(XmlDocument.Element element) {
        this.element = element;
        for (XmlDocument.Element child : element.children) {
            this.children.add(new XmlNode(child));
        }
    }

    /** The root element of the document; null for no document. */
    public static XmlNode of(XmlDocument document) {
        return document != null && document.root != null ? new XmlNode(document.root) : null;
    }

    /** The first element of that name below this one (depth first), or null. */
    public XmlNode child(String name) {
        XmlDocument.Element found = this.element.find(name);
        return found != null ? new XmlNode(found) : null;
    }

    /**
     * The value of that name: the text of the child element so named, or else the attribute so
     * named; null when there is neither.
     */
    public String getValue(String name) {
        for (XmlDocument.Element child : this.element.children) {
            if (child.name.equals(name)) {
                return child.text;
            }
        }
        return this.element.attributes.get(name);
    }
}
