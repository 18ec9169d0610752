package com.talravel.aidata.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.talravel.aidata.R

/**
 * The bottom tab bar of the host detail page: each tab is an icon over its title, the icon
 * chosen by [ZxhIconTabStrategy] for the title and the selection.
 */
class ZxhHostDetailSlidingTabLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseItemSlidingTabLayout(context, attrs, defStyleAttr) {

    private val mIconStrategy: IIconTabStrategy = ZxhIconTabStrategy

    init {
        mTabSpaceEqual = true
        mTabPadding = 0f
        // The icons mark the selection, so no bar is drawn.
        mIndicatorHeight = 0f
    }

    override fun getItemLayoutId(): Int = 0

    override fun createTabItem(position: Int, title: CharSequence): View {
        val item = LinearLayout(context)
        item.orientation = LinearLayout.VERTICAL
        item.gravity = Gravity.CENTER
        val icon = ImageView(context)
        icon.id = R.id.mIvSign
        val size = dp2px(22f)
        item.addView(icon, LinearLayout.LayoutParams(size, size))
        val titleView = TextView(context)
        titleView.id = R.id.tv_tab_title
        titleView.text = title
        titleView.gravity = Gravity.CENTER
        item.addView(titleView, LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT))
        return item
    }

    override fun onUpdateTabItem(position: Int, item: View, isSelected: Boolean) {
        val title = getTitleView(position)?.text?.toString() ?: return
        item.findViewById<ImageView>(R.id.mIvSign)?.let { mIconStrategy.changeIcon(title, isSelected, it) }
    }
}
