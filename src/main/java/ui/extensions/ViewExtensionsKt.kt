/*
 * Extensions for Android views: installWindowInsetsListener attaches applySystemBarPadding so a
 * view pads itself by the system bar insets, plus helpers for trimmed input text and margins.
 */
@file:JvmName("ViewExtensionsKt")

package ui.extensions

import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.google.android.material.textfield.TextInputLayout

/**
 * Left and right padding are forced to 0 and top and bottom come from the system bars; if
 * toWindowInsets() yields null the padding is left unchanged, and the insets are returned
 * unconsumed.
 */
fun View.applySystemBarPadding(insets: WindowInsetsCompat): WindowInsetsCompat {
    insets
        .toWindowInsets()
        ?.apply {
            setPadding(
                0,
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    this.getInsets(WindowInsets.Type.systemBars()).top
                } else {
                    @Suppress("DEPRECATION")
                    this.systemWindowInsetTop
                },
                0,
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    this.getInsets(WindowInsets.Type.systemBars()).bottom
                } else {
                    @Suppress("DEPRECATION")
                    this.systemWindowInsetBottom
                }
            )
        }
    return insets
}

fun View.installWindowInsetsListener() {
    ViewCompat.setOnApplyWindowInsetsListener(this) { _, insets ->
        applySystemBarPadding(insets)
    }
}

/**
 * A null layout, editText or text gives the string "null", because toString() runs on the null
 * result.
 */
fun TextInputLayout?.getTrimmedText() = this
    ?.editText
    ?.text
    ?.trim()
    .toString()

/**
 * A null argument keeps the current margin; layoutParams must be MarginLayoutParams, and assigning
 * it back makes the view apply the change.
 */
fun View.setMargins(top: Int? = null, bottom: Int? = null) {
    val params = layoutParams as ViewGroup.MarginLayoutParams
    params.topMargin = top ?: params.topMargin
    params.bottomMargin = bottom ?: params.bottomMargin
    layoutParams = params
}
