/*
 * A clickable header that inflates a title, a drop-down icon and a count view into itself, styles
 * them from XML attributes, and toggles between expanded and shrunk on each click. The attributes
 * are read once in init, after initView has inflated the children they style. expand and shrink
 * share the isExpand flag and report only real state changes to the single OnDropDownCallback, so
 * code and clicks can drive the same state.
 */
package com.talravel.aidata.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.talravel.aidata.R
import com.talravel.aidata.common.widget.IconFontTextView
import com.talravel.aidata.utils.AppUtils

/**
 * @description 排序
 */

class SortView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : ConstraintLayout(context, attrs, defStyleAttr) {
    protected lateinit var mTvDropDown: TextView
    protected lateinit var mIvDropDown: IconFontTextView
    protected lateinit var mTvSelectNum:TextView
    private val dp16: Int = dp2px(16f)
    private var textColor: Int = AppUtils.getColor(R.color.app_color)
    private var textSize: Float = sp2px(12f).toFloat()
    private var iconTextSize: Float = sp2px(16f).toFloat()

    /**
     * Starts shrunk, and no callback fires for this initial state.
     */
    private var isExpand = false

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context) : this(context, null)

    init {
        // The numeric arguments below are indexes into the R.styleable.SortView array, not
        // resource IDs.
        val array = context.obtainStyledAttributes(attrs, R.styleable.SortView)
        array?.let {
            // After inflation, a left or right padding of zero counts as unset and becomes 16dp,
            // e.g. 32px at density 2.0 once dp2px truncates 32.5.
            initView()
            //默认padding为16dp
            setPadding(if (paddingLeft == 0) dp16 else paddingLeft, paddingTop, if (paddingRight == 0) dp16 else paddingRight, paddingBottom)
            val text = it.getString(3) ?: "排序"
            textColor = it.getColor(5, textColor)
            textSize = it.getDimension(6, textSize)
            val isBold = it.getBoolean(4, true)
            // A max width of 0 means no limit; any other value caps the title to one line ending
            // in an ellipsis.
            val maxWidth = it.getDimension(8, 0f).toInt()
            if (maxWidth != 0) {
                mTvDropDown.maxWidth = maxWidth
                mTvDropDown.ellipsize = TextUtils.TruncateAt.END
                mTvDropDown.maxLines = 1
            }
            // Sizes arrive already in pixels, so COMPLEX_UNIT_PX stops them from being scaled a
            // second time.
            mTvDropDown.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
            mTvDropDown.setTextColor(textColor)
            mTvDropDown.paint.isFakeBoldText = isBold
            setContent(text)
            val iconText = it.getString(R.styleable.SortView_sv_icon) ?: context.getString(R.string.icon_home_down)
            // The icon colour falls back to the title colour just resolved, so one colour
            // attribute can tint both.
            val iconTextColor = it.getColor(1, textColor)
            val iconSize = it.getDimension(2, iconTextSize)
            mIvDropDown.text = iconText
            mIvDropDown.setTextColor(iconTextColor)
            mIvDropDown.setTextSize(TypedValue.COMPLEX_UNIT_PX, iconSize)
            // The margin is applied as the icon's left margin only if the inflated layout gives it
            // margin-capable params.
            val margin = it.getDimension(7, 0f)
            (mIvDropDown.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin = margin.toInt()
            it.recycle()
        }
    }

    private fun initView() {
        LayoutInflater.from(context).inflate(R.layout.dropdown_item, this)
        mTvDropDown = findViewById(R.id.tvDropDownTitle)
        mIvDropDown = findViewById(R.id.mIvDropDown)
        mTvSelectNum = findViewById(R.id.mTvNum)
        setOnClickListener {
            if (!isExpand) {
                expand()
            } else {
                shrink()
            }
        }
    }

    /**
     * Returns early when already expanded, so repeated calls notify the callback once.
     */
    fun expand() {
        if (isExpand) {
            return
        }
        isExpand = true
        mOnDropDownCallback?.onExpand()
    }

    /**
     * Mirrors expand: only a change from expanded fires onShrink.
     */
    fun shrink() {
        if (!isExpand) {
            return
        }
        isExpand = false
        mOnDropDownCallback?.onShrink()
    }

    /**
     * Adding 0.5 before truncating rounds to the nearest pixel; sp2px also follows the user's font
     * scale.
     */
    private fun dp2px(dp: Float) = (dp * context.resources.displayMetrics.density + 0.5f).toInt()
    private fun sp2px(sp: Float) = (sp * context.resources.displayMetrics.scaledDensity + 0.5f).toInt()


    private var mOnDropDownCallback: OnDropDownCallback? = null

    interface OnDropDownCallback {
        fun onExpand()
        fun onShrink()
    }

    fun setContent(text: String) {
        mTvDropDown.text=text
    }

    fun getContent(): CharSequence = mTvDropDown.text

    fun setOnDropDownCallback(callback: OnDropDownCallback) {
        this.mOnDropDownCallback = callback
    }
}
