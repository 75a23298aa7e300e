package handlers

import android.content.Context
import android.graphics.Typeface
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CompoundButton
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat

/**
 * Builds the simple centred column of the prompt dialogs (push permission, email consent, free
 * trial): an image, a title, description or caption text, switches and buttons, added top to
 * bottom. Spacings are in pixels; an id of 0 leaves the view without an id.
 */
class LayoutBuilder(private val context: Context) {

    val layout: LinearLayout = LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
    }

    fun addImage(res: Int, top: Int = 0) {
        val image = ImageView(context)
        image.setImageResource(res)
        add(image, top, 0)
    }

    fun addTitle(
        res: Int,
        topSpacing: Int = 0,
        bottomSpacing: Int = 0,
        textSize: Float = 0f,
        typeface: Typeface? = null,
        paddingStart: Int = 0,
        paddingEnd: Int = 0,
        id: Int = 0
    ) {
        val title = text(res, if (textSize > 0f) textSize else 22f, id)
        title.setTypeface(typeface ?: Typeface.DEFAULT_BOLD)
        title.setPaddingRelative(paddingStart, 0, paddingEnd, 0)
        add(title, topSpacing, bottomSpacing)
    }

    fun addDescription(
        res: Int,
        topSpacing: Int = 0,
        bottomSpacing: Int = 0,
        paddingTop: Int = 0,
        paddingBottom: Int = 0,
        paddingStart: Int = 0,
        paddingEnd: Int = 0,
        gravity: Int = 0,
        textSize: Float = 0f,
        id: Int = 0
    ) {
        val description = text(res, if (textSize > 0f) textSize else 16f, id)
        description.setPaddingRelative(paddingStart, paddingTop, paddingEnd, paddingBottom)
        description.gravity = if (gravity != 0) gravity else Gravity.CENTER_HORIZONTAL
        add(description, topSpacing, bottomSpacing)
    }

    fun addCaption(
        res: Int,
        alignCenterHorizontal: Boolean = true,
        topSpacing: Int = 0,
        minWidth: Int = 0,
        maxWidth: Int = 0,
        id: Int = 0
    ) {
        val caption = text(res, 14f, id)
        caption.gravity = if (alignCenterHorizontal) Gravity.CENTER_HORIZONTAL else Gravity.START
        if (minWidth > 0) caption.minWidth = minWidth
        if (maxWidth > 0) caption.maxWidth = maxWidth
        add(caption, topSpacing, 0)
    }

    fun addSwitch(
        title: String,
        description: String,
        topSpacing: Int,
        listener: CompoundButton.OnCheckedChangeListener?,
        id: Int
    ) {
        val row = LinearLayout(context).apply { orientation = LinearLayout.HORIZONTAL }
        val texts = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        texts.addView(TextView(context).apply {
            text = title
            setTypeface(Typeface.DEFAULT_BOLD)
        })
        texts.addView(TextView(context).apply { text = description })
        row.addView(texts, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        val switch = SwitchCompat(context)
        if (id != 0) switch.id = id
        switch.setOnCheckedChangeListener(listener)
        row.addView(switch)
        add(row, topSpacing, 0, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    fun addButton(
        res: Int,
        topSpacing: Int = 0,
        bottomSpacing: Int = 0,
        clickListener: View.OnClickListener? = null,
        id: Int = 0
    ) {
        val button = Button(context)
        button.setText(res)
        if (id != 0) button.id = id
        button.setOnClickListener(clickListener)
        add(button, topSpacing, bottomSpacing)
    }

    fun addPrimaryButton(res: Int, topSpacing: Int = 0, clickListener: View.OnClickListener? = null, id: Int = 0) {
        addButton(res, topSpacing, 0, clickListener, id)
    }

    /** A plain text button under the primary one, labelled with the platform "cancel". */
    fun addSecondaryButton(clickListener: View.OnClickListener? = null, id: Int = 0) {
        val button = Button(context, null, android.R.attr.borderlessButtonStyle)
        button.setText(android.R.string.cancel)
        if (id != 0) button.id = id
        button.setOnClickListener(clickListener)
        add(button, 0, 0)
    }

    /** A close icon at the end of the column's top row. */
    fun addCloseButton(clickListener: View.OnClickListener?, id: Int) {
        val close = ImageButton(context)
        close.setImageResource(android.R.drawable.ic_menu_close_clear_cancel)
        close.setBackgroundColor(0)
        if (id != 0) close.id = id
        close.setOnClickListener(clickListener)
        val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        params.gravity = Gravity.END
        layout.addView(close, 0, params)
    }

    private fun text(res: Int, sizeSp: Float, id: Int): TextView {
        val view = TextView(context)
        view.setText(res)
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp)
        view.gravity = Gravity.CENTER_HORIZONTAL
        if (id != 0) view.id = id
        return view
    }

    private fun add(view: View, top: Int, bottom: Int, width: Int = ViewGroup.LayoutParams.WRAP_CONTENT) {
        val params = LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        params.topMargin = top
        params.bottomMargin = bottom
        params.gravity = Gravity.CENTER_HORIZONTAL
        layout.addView(view, params)
    }
}
