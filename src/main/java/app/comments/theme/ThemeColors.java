package app.comments.theme;

/** The colours a comments list is drawn in: text, background and the divider between comments. */
public class ThemeColors {
    public int textColor;
    public int backgroundColor;
    public int dividerColor;
}
