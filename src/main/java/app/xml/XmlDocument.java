package app.xml;

import android.util.Xml;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.xmlpull.v1.XmlPullParser;

/**
 * A parsed answer of the XML command API kept as a small element tree, so mappers can read it
 * after the request returned (e.g. {@code getElement("status").text}).
 */
public final class XmlDocument {
    /** One element: its name, attributes, text and child elements. */
    public static final class Element {
        public final String name;
        public final Map<String, String> attributes = new LinkedHashMap<>();
        public final List<Element> children = new ArrayList<>();
        public String text = "";

        public Element(String name) {
            this.name = name;
        }

        /** The first element of that name below this one (depth first), or null. */
        public Element find(String name) {
            for (Element child : this.children) {
                if (child.name.equals(name)) {
                    return child;
                }
                Element found = child.find(name);
                if (found != null) {
                    return found;
                }
            }
            return null;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Element)) {
                return false;
            }
            Element element = (Element) other;
            return this.name.equals(element.name) && this.text.equals(element.text)
                    && this.attributes.equals(element.attributes) && this.children.equals(element.children);
        }

        @Override
        public int hashCode() {
            return Objects.hash(this.name, this.text, this.attributes, this.children);
        }
    }

    public final Element root;

    public XmlDocument(Element root) {
        this.root = root;
    }

    /** The root element if it has that name, else the first element of that name; an empty element when there is none. */
    public Element getElement(String name) {
        if (this.root.name.equals(name)) {
            return this.root;
        }
        Element found = this.root.find(name);
        return found != null ? found : new Element(name);
    }

    /** Parses XML text into a document. */
    public static XmlDocument parse(String xml) throws Exception {
        XmlPullParser parser = Xml.newPullParser();
        parser.setInput(new StringReader(xml));
        List<Element> stack = new ArrayList<>();
        Element root = null;
        StringBuilder text = new StringBuilder();
        for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
            if (event == XmlPullParser.START_TAG) {
                Element element = new Element(parser.getName());
                for (int i = 0; i < parser.getAttributeCount(); i++) {
                    element.attributes.put(parser.getAttributeName(i), parser.getAttributeValue(i));
                }
                if (stack.isEmpty()) {
                    root = element;
                } else {
                    stack.get(stack.size() - 1).children.add(element);
                }
                stack.add(element);
                text.setLength(0);
            } else if (event == XmlPullParser.TEXT) {
                text.append(parser.getText());
            } else if (event == XmlPullParser.END_TAG) {
                Element element = stack.remove(stack.size() - 1);
                if (element.children.isEmpty()) {
                    element.text = text.toString().trim();
                }
                text.setLength(0);
            }
        }
        if (root == null) {
            throw new IllegalArgumentException("No XML element");
        }
        return new XmlDocument(root);
    }

    @Override
    public boolean equals(Object other) {
        return this == other || (other instanceof XmlDocument && this.root.equals(((XmlDocument) other).root));
    }

    @Override
    public int hashCode() {
        return this.root.hashCode();
    }
}
