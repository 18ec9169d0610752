/*
 * Inflates a two-choice row into this FrameLayout, optionally replaces the left and right labels
 * from XML attributes, and forwards a tap on either label to a single OnButtonClick listener.
 */
package com.talravel.aidata.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import com.talravel.aidata.R

/**
 * 左右全宽选择框
 *
 */
class LeftRightFullWidthButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Stays null until setOnButtonClickListener is called; taps before then do nothing because of
     * the safe call.
     */
    var mOnButtonClick: OnButtonClick? = null
    lateinit var mView :View
    init {
        initAttrs(attrs)
    }

    private fun initAttrs( attributeSet: AttributeSet?){
        // Inflated first, because the label lookups and initListener both search mView.
        mView = View.inflate(context, R.layout.layout_reset_confirm_fullwidth_button, this)

        val typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.resetConfirmButton)?: return

        val leftText = typedArray.getString(4)
        val rightText = typedArray.getString(7)
        typedArray.recycle()

        // When an attribute is missing, the label keeps whatever text the inflated layout already
        // holds.
        if (leftText != null) {
            mView.findViewById<TextView>(R.id.tvLeft).text = leftText
        }
        if (rightText != null) {
            mView.findViewById<TextView>(R.id.tvRight).text = rightText
        }
        initListener()
    }

    private fun initListener(){
        mView.findViewById<TextView>(R.id.tvRight).setOnClickListener {
            mOnButtonClick?.onRightClick()
        }
        mView.findViewById<TextView>(R.id.tvLeft).setOnClickListener {
            mOnButtonClick?.onLeftClick()
        }
    }

    interface OnButtonClick{
        fun onRightClick()
        fun onLeftClick()
    }

    fun setOnButtonClickListener(onButtonClick: OnButtonClick){
        mOnButtonClick = onButtonClick
    }
}
