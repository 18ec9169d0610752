/*
 * Shows a single text label that switches between a loading state and selected or unselected text.
 * Construction reads the label texts, color and size from attributes, inflates the label and
 * enters the loading state. From then on changeStatus drives both the text and the selected state,
 * and performClick swallows clicks while loading.
 */
package com.talravel.aidata.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import com.talravel.aidata.R
import com.talravel.aidata.utils.AppUtils

class LoadingButton : RelativeLayout {
    /**
     * Starts at 0, which matches no constant, so the equality check does not skip the first
     * changeStatus(STATUS_LOADING) in initView.
     */
    var mCurrentStatus = 0

    private lateinit var mTextView: TextView
    var mSelectedText: String = ""
    var mUnSelectedText: String = ""


    fun getCurrentStatus() = mCurrentStatus

    companion object {
        var STATUS_LOADING = 1
        var STATUS_SELECTED = 2
        var STATUS_UNSELECTED = 3
    }


    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView(context, attrs, defStyleAttr)
    }

    private fun initView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        val array = context.obtainStyledAttributes(attrs, R.styleable.LoadingButton, defStyleAttr, 0)

        val selectedText = array.getString(1)
        val unSelectedText = array.getString(4)
        val textColor = array.getColorStateList(2)
        // A size of 0 means unset; any other value goes to TextView.textSize, which reads the
        // number as sp.
        val textSize = array.getInt(3, 0)


        // Null or blank attributes fall back to the app's string resources.
        mSelectedText = if (selectedText.isNullOrBlank()) AppUtils.getString(R.string.added_monitor) else selectedText
        mUnSelectedText = if (unSelectedText.isNullOrBlank()) AppUtils.getString(R.string.add_monitor) else unSelectedText

        mTextView = LayoutInflater.from(context).inflate(R.layout.layout_loading_sub_text_view, this, false) as TextView
        addView(mTextView)

        if (textSize != 0) mTextView.textSize = textSize.toFloat()
        if (textColor != null) mTextView.setTextColor(textColor)
        changeStatus(STATUS_LOADING)

        array.recycle()
    }


    fun changeStatus(status: Int) {
        // Repeating the current status does nothing, so the text and bold state are not reset.
        if (status == mCurrentStatus) return

        if (status == STATUS_LOADING) {
            // Only the status changes here; the label keeps its current text and visibility.
            mCurrentStatus = STATUS_LOADING
        } else if (status == STATUS_SELECTED) {

            mTextView.visibility = View.VISIBLE
            // Selection is set on both this layout and the label, so selector drawables or colors
            // on either one can react.
            isSelected = true
            mTextView.isSelected = true
            mTextView.paint.isFakeBoldText = false

            mTextView.text = mSelectedText
            mCurrentStatus = STATUS_SELECTED

        } else if (status == STATUS_UNSELECTED) {
            mTextView.visibility = View.VISIBLE
            isSelected = false
            mTextView.isSelected = false
            mTextView.text = mUnSelectedText
            mCurrentStatus = STATUS_UNSELECTED
            mTextView.paint.isFakeBoldText = true
        } else {
            mCurrentStatus = STATUS_LOADING
        }
    }

    override fun performClick(): Boolean {
        // Returning true while loading reports the click as handled without running the click
        // listener.
        return if (mCurrentStatus == STATUS_LOADING) true else super.performClick()
    }

}
