/*
 * Activity title bar built on the default support, with its own default layout and optional
 * icon-font text for the back icon and the right icon. The Builder keeps both texts and build
 * passes it to the constructor. onInitView applies the texts once the default view setup has run.
 */
package com.talravel.aidata.widget.titlebar

import android.app.Activity
import com.brisafen.titlebar.core.bar.AbsTitleBarSupport
import com.brisafen.titlebar.core.bar.DefaultTitleBarSupport
import com.talravel.aidata.R
import com.talravel.aidata.common.widget.IconFontTextView

class ZhiYiNormalTitleBarSupport : DefaultTitleBarSupport {

    constructor(builder: Builder) : super(builder)

    override fun getDefaultTitleBarId(): Int {
        return R.layout.titlebar_zhiyi_default
    }

    override fun onInitView(builder: DefaultTitleBarSupport.Builder) {
        super.onInitView(builder)
        // A blank text leaves that icon as the default setup made it. Unlike the navigation
        // variant, the right icon's visibility is not changed here.
        if (builder is Builder) {
            val rightIcon = builder.rightIcon
            if (!rightIcon.isBlank()) {
                mTitleBarViewHolder.getViewById<IconFontTextView>(R.id.titleBarIvRightIcon)?.apply {
                    text = rightIcon
                }
            }
            val leftIcon = builder.leftIcon
            if (!leftIcon.isBlank()) {
                mTitleBarViewHolder.getViewById<IconFontTextView>(R.id.titleBarIvBack)?.apply {
                    text = leftIcon
                }
            }
        }
    }

    class Builder constructor(activity: Activity) : DefaultTitleBarSupport.Builder(activity) {
        var rightIcon = ""
        var leftIcon = ""
        fun setRightIcon_2(text: String): Builder {
            rightIcon = text
            return this
        }

        fun setLeftIcon_2(text: String): Builder {
            leftIcon = text
            return this
        }

        override fun build(): AbsTitleBarSupport<*> {
            return ZhiYiNormalTitleBarSupport(this)
        }
    }
}
