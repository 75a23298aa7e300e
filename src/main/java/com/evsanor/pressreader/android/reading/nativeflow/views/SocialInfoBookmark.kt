/*
 * Inflates the bookmark social-info layout directly into this `LinearLayout` and keeps the avatar,
 * username, text and more-text views for callers to fill. It releases the avatar when the view
 * leaves the window.
 */
package com.evsanor.pressreader.android.reading.nativeflow.views

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.evsanor.pressreader.android.view.AvatarView
import com.pacificmagazines.newidea.R

class SocialInfoBookmark(
    context: Context?
) : LinearLayout(context) {

    val imgAvatar: AvatarView
    val txtMore: TextView
    val txtText: TextView
    val txtUsername: TextView


    init {

        // With `attachToRoot` true, the returned view is this layout, so the lookups search its
        // children.
        val view =
            LayoutInflater.from(context).inflate(R.layout.article_socialinfo_bookmark, this, true)
        val avatar = view.findViewById<AvatarView>(R.id.avatar)
        this.imgAvatar =avatar
        this.txtUsername = view.findViewById(R.id.username)
        val _posted = view.findViewById<View>(R.id.post_date) as TextView
        this.txtText = view.findViewById(com.comscore.R.id.text)
        this.txtMore = view.findViewById(R.id.text_more)
    }

    /**
     * Releases the avatar before the superclass handles detaching.
     */
    public override fun onDetachedFromWindow() {
        this.imgAvatar.release()
        super.onDetachedFromWindow()
    }
}
