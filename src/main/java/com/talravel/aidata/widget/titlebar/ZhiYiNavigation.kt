/*
 * Navigation bar that extends the default navigation with optional icon-font text on the right.
 * Its Builder stores the icon text, and build passes that builder to the new navigation.
 * onInitTitleBarView then reads the text back after the default setup has run.
 */
package com.talravel.aidata.widget.titlebar

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.brisafen.titlebar.support.widget.DefaultNavigation
import com.talravel.aidata.R
import com.talravel.aidata.common.widget.IconFontTextView

class ZhiYiNavigation : DefaultNavigation {

    constructor(builder: DefaultNavigation.Builder) : super(builder)

    override fun onInitTitleBarView(titleBarView: View) {
        super.onInitTitleBarView(titleBarView)
        val mBuilder = builder
        // Only this class's Builder carries rightIcon. A blank value leaves the right icon exactly
        // as the default setup left it.
        if (mBuilder is ZhiYiNavigation.Builder) {
            val rightIcon = (builder as ZhiYiNavigation.Builder).rightIcon
            if (!rightIcon.isBlank()) {
                mTitleBarViewHolder.setVisible(R.id.titleBarIvRightIcon, true)
                mTitleBarViewHolder.getViewById<IconFontTextView>(R.id.titleBarIvRightIcon)?.apply {
                    text = rightIcon
                }
            }
        }
    }

    class Builder(context: Context, parent: ViewGroup) : DefaultNavigation.Builder(context, parent) {
        var rightIcon = ""
        fun setRightIcon_2(text: String): ZhiYiNavigation.Builder {
            rightIcon = text
            return this
        }

        override fun build(): ZhiYiNavigation {
            return ZhiYiNavigation(this)
        }
    }

}
