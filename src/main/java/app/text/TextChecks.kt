package app.text

/** True for a text with at least one character. */
fun CharSequence?.hasContent(): Boolean = !isNullOrEmpty()
