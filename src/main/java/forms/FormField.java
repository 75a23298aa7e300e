package forms;

/** One field of a form as sent to the server: the element name (tag) and what was entered. */
public final class FormField {
    public final String tag;
    public final String value;

    public FormField(String tag, String value) {
        this.tag = tag;
        this.value = value;
    }
}
