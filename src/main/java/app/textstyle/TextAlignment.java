/*
 * The two alignment choices: left-aligned or justified text.
 */
package app.textstyle;

public enum TextAlignment {
    LEFT,
    JUSTIFY
}
