/*
 * Shows a number with an optional trailing unit character in two inflated TextViews. Their sizes,
 * colors and unit margins come from the UnitTextView XML attributes. The constructor inflates the
 * views first, then styles them; setText splits off the unit and hides the unit view when there is
 * none, and the text property reads both views back.
 */
package com.talravel.aidata.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.talravel.aidata.R
import com.talravel.aidata.common.utils.DensityUtils
import com.talravel.aidata.common.utils.template.visibleStateChange
import com.talravel.aidata.utils.AppUtils

class UnitTextView : ConstraintLayout {
    private lateinit var mTvContent: TextView
    private lateinit var mTvUnit: TextView

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(
        context: Context, attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        // Must run before the attributes are applied, because it assigns the lateinit views styled
        // below.
        initView()
        val array = context.obtainStyledAttributes(attrs, R.styleable.UnitTextView)
        if (array == null) return
        // getDimension returns pixels, so sizes are set with COMPLEX_UNIT_PX; the fallback is 18sp
        // converted to pixels.
        val contentTextSize =
            array.getDimension(R.styleable.UnitTextView_contentTextSize, DensityUtils.sp2px(context, 18f))
        val contentTextColor =
            array.getColor(R.styleable.UnitTextView_contentTextColor, Color.parseColor("#FF1F1F1F"))
        mTvContent.setTextSize(TypedValue.COMPLEX_UNIT_PX, contentTextSize)
        mTvContent.setTextColor(contentTextColor)

        val unitTextSize =
            array.getDimension(R.styleable.UnitTextView_unitTextSize, DensityUtils.sp2px(context, 12f))
        val unitTextColor =
            array.getColor(R.styleable.UnitTextView_unitTextColor, Color.parseColor("#FF1F1F1F"))
        mTvUnit.setTextSize(TypedValue.COMPLEX_UNIT_PX, unitTextSize)
        mTvUnit.setTextColor(unitTextColor)

        val unitLeftMargin =
            array.getDimension(R.styleable.UnitTextView_unitLeftMargin, AppUtils.dp2px(4f).toFloat())
        val unitBottomMargin =
            array.getDimension(R.styleable.UnitTextView_unitBottomMargin, AppUtils.dp2px(2f).toFloat())
        val layoutParams = mTvUnit.layoutParams
        // Margins are changed in place, and only when the inflated unit view's params support
        // margins, before the first layout uses them.
        if (layoutParams is ViewGroup.MarginLayoutParams) {
            layoutParams.apply {
                leftMargin = unitLeftMargin.toInt()
                bottomMargin = unitBottomMargin.toInt()
            }
        }
        array.recycle()
    }

    private fun initView() {
        LayoutInflater.from(context).inflate(R.layout.layout_unit_textview, this)
        mTvContent = findViewById(R.id.ptv)
        mTvUnit = findViewById(R.id.tvUnit)
    }

    /**
     * The shown text as one string (content followed by unit); assigning goes through setText.
     */
    var text: String
        /**
         * JvmName keeps these accessors apart from setText(String), whose JVM signature a default
         * property setter would share.
         */
        @JvmName("getUnitText") get() = mTvContent.text.toString() + mTvUnit.text.toString()
        @JvmName("setUnitText") set(value) = setText(value)

    fun setText(text: String) {
        val unit: String
        // Only one of these two characters at the end counts as a unit: "12.5万" gives content
        // "12.5" and unit "万", while "300" gives content "300" and an empty, hidden unit.
        val content: String = if (text.endsWith("万") || text.endsWith("亿")) {
            unit = text.subSequence(text.length - 1, text.length).toString()
            text.subSequence(0, text.length - 1).toString()
        } else {
            unit = ""
            text
        }
        mTvContent.text = content
        mTvUnit.text = unit
        visibleStateChange(unit.isNotBlank(), mTvUnit)
    }

}
