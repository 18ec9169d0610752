package com.talravel.aidata.widget

import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView

/**
 * One tab of the [BottomBar]: an icon-font glyph over a name, drawn in the selected colour while
 * selected.
 */
class BottomBarTab(context: Context) : LinearLayout(context) {

    private val mIconView = IconFontTextView(context)
    private val mNameView = TextView(context)
    private val mSelectColor = Color.parseColor("#FF2F54EB")
    private val mNormalColor = Color.parseColor("#FF858585")

    /** The tab's place in the bar, set when it is added. */
    var tabPosition = -1
        internal set

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        mIconView.gravity = Gravity.CENTER
        mIconView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22f)
        mNameView.gravity = Gravity.CENTER
        mNameView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f)
        addView(mIconView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        addView(mNameView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        isSelected = false
    }

    /**
     * The icon, as the resource id of an icon-font glyph string.
     */
    fun setTabIcon(iconRes: Int) {
        mIconView.setText(iconRes)
    }

    fun setTabName(name: String) {
        mNameView.text = name
    }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        val color = if (selected) mSelectColor else mNormalColor
        mIconView.setTextColor(color)
        mNameView.setTextColor(color)
    }
}
