package com.talravel.aidata.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.talravel.aidata.R

/**
 * The reset (left) / confirm (right) button pair at the bottom of the filter panels.
 */
open class LeftRightButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * While null, clicks on either side do nothing.
     */
    var mOnButtonClick: OnButtonClick? = null
    val mView: View = View.inflate(context, R.layout.layout_reset_confirm_button, this)
    private val mTvLeft: TextView = mView.findViewById(R.id.tvLeft)
    private val mTvRight: TextView = mView.findViewById(R.id.tvRight)

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.resetConfirmButton)
        // Indexes 4 and 7 are the left and right texts of the resetConfirmButton styleable, as in
        // LeftRightFullWidthButton; unset keeps the layout's texts.
        val leftText = typedArray.getString(4)
        val rightText = typedArray.getString(7)
        typedArray.recycle()
        if (leftText != null) {
            mTvLeft.text = leftText
        }
        if (rightText != null) {
            mTvRight.text = rightText
        }
        mTvRight.setOnClickListener { mOnButtonClick?.onRightClick() }
        mTvLeft.setOnClickListener { mOnButtonClick?.onLeftClick() }
    }

    interface OnButtonClick {
        fun onRightClick()
        fun onLeftClick()
    }

    fun setOnButtonClickListener(onButtonClick: OnButtonClick) {
        mOnButtonClick = onButtonClick
    }

    /**
     * Sets the background drawables (resource ids) of the left and right buttons.
     */
    fun setButtonBg(leftBgRes: Int, rightBgRes: Int) {
        mTvLeft.setBackgroundResource(leftBgRes)
        mTvRight.setBackgroundResource(rightBgRes)
    }

    /**
     * Sets the text colours (colour resource ids) of the left and right buttons.
     */
    fun setButtonTextColor(leftColorRes: Int, rightColorRes: Int) {
        // A colour resource may be a plain colour or a state selector.
        mTvLeft.setTextColor(ContextCompat.getColorStateList(context, leftColorRes))
        mTvRight.setTextColor(ContextCompat.getColorStateList(context, rightColorRes))
    }
}
