/*
 * Title bar view that replaces its navigation with a ZhiYiNavigation when it is constructed, using
 * a layout taken from XML when one is given. It offers helpers to change the title, to set or hide
 * the right icon, and to attach click listeners through the title bar's view holder.
 */
package com.talravel.aidata.widget.titlebar

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.brisafen.titlebar.support.widget.TitleBar
import com.talravel.aidata.R
import com.talravel.aidata.common.widget.IconFontTextView

class ZhiYiTitleBar : TitleBar {

    /**
     * Generates the one-, two- and three-argument constructors, so the view can also be inflated
     * from XML.
     */
    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = -1)
            : super(context, attrs, defStyleAttr) {
        var layout = R.layout.titlebar_zhiyi_default
        if (attrs != null) {
            val obtainStyledAttributes = getContext().obtainStyledAttributes(attrs, R.styleable.ZhiYiTitleBar)
            // Index 0 is the first attribute of the ZhiYiTitleBar styleable, and the default
            // layout is kept when that attribute is absent. The typed array is recycled right
            // after it is read.
            layout = obtainStyledAttributes.getResourceId(0, R.layout.titlebar_zhiyi_default)
            obtainStyledAttributes.recycle()
        }
        // Copies the title, right-text, back and icon settings already held by the super class
        // into the new navigation.
        val builder = ZhiYiNavigation.Builder(context, this)
                .layout(layout)
                .setTitle(this.title)
                .setTitleSize(this.titleTextSize)
                .setTitleColor(this.titleTextColor)
                .setRightText(this.rightText)
                .setRightTextColor(this.rightTextColor)
                .setRightTextSize(this.rightTextSize)
                .showLeftBack(enableLeftBack)
                .showRightIcon(enableRightIcon)
        setNavigation(builder.build())
    }

    fun setTitle(text: String) {
        mNavigation.setNavigationTitle(text)
    }

    fun setRightIcon(text: String, onClickListener: View.OnClickListener? = null): ZhiYiTitleBar {
        if (text.isNotBlank()) {
            titleBarViewHolder.setVisible(R.id.titleBarIvRightIcon, true)
            titleBarViewHolder.getViewById<IconFontTextView>(R.id.titleBarIvRightIcon)?.apply {
                this.text = text
            }
            // A null listener leaves any listener already on the icon in place.
            if (onClickListener != null) {
                titleBarViewHolder.setOnClickListener(R.id.titleBarIvRightIcon, onClickListener)
            }
        } else {
            // Blank text hides the icon rather than showing it empty.
            titleBarViewHolder.setVisible(R.id.titleBarIvRightIcon, false)
        }
        return this
    }

    fun setOnClickListener(viewId: Int, listener: View.OnClickListener) {
        titleBarViewHolder.setOnClickListener(viewId, listener)
    }
}
