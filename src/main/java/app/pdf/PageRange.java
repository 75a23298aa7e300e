package app.pdf;

/** A range of pages (From..To) of an issue that has its own download url. */
public class PageRange {
    public int from;
    public int to;
    public String url;
}
