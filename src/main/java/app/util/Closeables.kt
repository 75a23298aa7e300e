package app.util

/** Text checks used by the screens. */
object Closeables {
    /** True when the text holds at least one character that is not white space. */
    @JvmStatic
    fun hasText(text: CharSequence?): Boolean = text != null && text.isNotBlank()
}
