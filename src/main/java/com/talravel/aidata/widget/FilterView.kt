/*
 * Compound filter control that inflates an icon, a label and a count badge into itself, then
 * styles each one from the FilterView styled attributes, falling back to fixed sizes and a dark
 * grey color. The constructor applies padding, margins, text and colors once. After that, only
 * setNum changes state: it stores the count and hides the badge when the count is not positive.
 */
package com.talravel.aidata.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.talravel.aidata.R
import com.talravel.aidata.common.widget.IconFontTextView

class FilterView : ConstraintLayout {

    lateinit var mItvChoose: IconFontTextView
    lateinit var mTvChoose: TextView
    lateinit var mTvChooseNum: TextView
    /**
     * Default text color for all three child views when the matching attribute is absent.
     */
    val f21 = Color.parseColor("#FF212121")
    /**
     * Pixel defaults are computed once at construction from the display density of that moment.
     */
    val dp20 = dp2px(20f)
    val dp16 = dp2px(16f)
    val sp12 = sp2px(12f)
    val sp14 = sp2px(14f)

    /**
     * Holds the last value passed to setNum, and is replaced when the constructor reads the count
     * attribute.
     */
    var mChooseNum = 0

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
            super(context, attrs, defStyleAttr) {
        // Must run before the attribute reads below, because those reads use the lateinit views
        // that initView assigns.
        initView()

        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.FilterView)
                ?: return
        // Styleable indices of the FilterView attributes
        val gone_right_margin = typedArray.getDimension(8, dp16.toFloat()).toInt()
        val itv_padding_left = typedArray.getDimension(6, dp2px(14f).toFloat()).toInt()
        val chooseNumRightPaddingStart:Int = typedArray.getDimension(7, dp20.toFloat()).toInt()

        mItvChoose.setPadding(
                itv_padding_left,
                mItvChoose.paddingTop,
                mItvChoose.paddingRight,
                mItvChoose.paddingBottom)
        (mTvChooseNum.layoutParams as? MarginLayoutParams)?.apply {
            rightMargin = chooseNumRightPaddingStart
        }
        (mTvChoose.layoutParams as? LayoutParams)?.apply {
            // ConstraintLayout uses this margin in place of the normal right margin only while the
            // view that the label's right side is constrained to is GONE, for example a hidden
            // badge.
            goneRightMargin = gone_right_margin
        }

        (typedArray.getString(R.styleable.FilterView_filter_icon)?:context.getString(R.string.icon_filter)).let {
            val icon_font_size = typedArray.getDimension(2, sp12.toFloat())
            val icon_text_color = typedArray.getColor(1, f21)
            mItvChoose.text = it
            mItvChoose.setTextColor(icon_text_color)
            // getDimension already returns pixels, so sizes are applied in PX units; the default
            // SP unit would scale them a second time.
            mItvChoose.setTextSize(TypedValue.COMPLEX_UNIT_PX, icon_font_size)
        }
        (typedArray.getString(9)?:"筛选").let {
            val choose_font_size = typedArray.getDimension(11, sp14.toFloat())
            val choose_text_color = typedArray.getColor(10, f21)
            mTvChoose.text = it
            mTvChoose.setTextSize(TypedValue.COMPLEX_UNIT_PX, choose_font_size)
            mTvChoose.setTextColor(choose_text_color)
        }
        (typedArray.getString(3)?:"").let {
            val choose_num_font_size = typedArray.getDimension(5, sp12.toFloat())
            val choose_num_text_color = typedArray.getColor(4, f21)
            mTvChooseNum.setTextSize(TypedValue.COMPLEX_UNIT_PX, choose_num_font_size)
            mTvChooseNum.setTextColor(choose_num_text_color)
            // A missing or non-numeric count attribute parses to 0, which hides the badge.
            setNum(it.toIntOrNull()?:0)
        }

        typedArray.recycle()
    }

    fun getChooseNum() = mChooseNum

    private fun initView() {
        LayoutInflater.from(context).inflate(R.layout.filter_simple_item, this)
        mItvChoose = findViewById(R.id.mIconChoose)
        mTvChoose = findViewById(com.talravel.filter_ease.R.id.mTvChoose)
        mTvChooseNum = findViewById(com.talravel.filter_ease.R.id.mTvChooseNum)
    }

    /**
     * Stores the count and shows the badge only for positive values; for 0 or a negative value the
     * text is still set, but the badge becomes GONE.
     */
    fun setNum(num: Int) {
        mChooseNum = num
        val isShow = num > 0
        mTvChooseNum.text = num.toString()
        mTvChooseNum.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    /**
     * Dip转px
     */
    private fun dp2px(dpValue: Float): Int {
        val scale = context.resources.displayMetrics.density
        // Rounds to the nearest pixel: for example, 14dp at density 1.5 gives 21 + 0.5 = 21.5,
        // which truncates to 21.
        return (dpValue * scale + 0.5f).toInt()
    }

    /**
     * 转换sp为px
     */
    private fun sp2px(spValue: Float): Int {
        //字体的缩放系数
        val fontScale = context.resources.displayMetrics.scaledDensity
        // Uses the same rounding as dp2px but with scaledDensity, so the result also follows the
        // user's font size setting.
        return (spValue * fontScale + 0.5f).toInt()
    }

}
