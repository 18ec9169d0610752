/*
 * Lays out a single horizontal row: minimum field, a dash, maximum field and a 确定 text. Tapping 确定
 * runs pick, which parses both fields and hands the result to the registered OnPickListener.
 * setPrice fills the fields from outside.
 */
package com.talravel.aidata.mvp.aidata.industrypresale.view.manager

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.view.Gravity
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

/**
 * A price range input: lowest and highest price and a 确定 button. A blank bound is open (null);
 * bounds entered the wrong way round are swapped before they are reported.
 */
class PriceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    interface OnPickListener {
        fun onPick(min: Double?, max: Double?)
    }

    private val mEtMin = EditText(context).apply {
        hint = "最低价"
        inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
    }
    private val mEtMax = EditText(context).apply {
        hint = "最高价"
        inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
    }
    private var mOnPickListener: OnPickListener? = null

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        // Both fields have zero width and weight 1, so they split the width the two texts leave
        // over equally.
        addView(mEtMin, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(TextView(context).apply { text = "-" })
        addView(mEtMax, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(TextView(context).apply {
            text = "确定"
            setOnClickListener { pick() }
        })
    }

    fun setOnPickListener(listener: OnPickListener) {
        mOnPickListener = listener
    }

    /**
     * A null bound writes an empty field, so the next pick reports null for it. A value such as 10
     * shows as "10.0".
     */
    fun setPrice(min: Double?, max: Double?) {
        mEtMin.setText(min?.toString() ?: "")
        mEtMax.setText(max?.toString() ?: "")
    }

    private fun pick() {
        // Text that does not parse, such as "" or ".", becomes null and counts as an open bound.
        var min = mEtMin.text?.toString()?.toDoubleOrNull()
        var max = mEtMax.text?.toString()?.toDoubleOrNull()
        // For example, min 50 and max 20 are reported as (20.0, 50.0). Equal values and a single
        // null bound are left as they are.
        if (min != null && max != null && min > max) {
            val temp = min
            min = max
            max = temp
        }
        // With no listener set, the fields are still parsed but nothing is reported.
        mOnPickListener?.onPick(min, max)
    }
}
