/*
 * Shows a radio button whose right-hand icon cycles through states 0, 1 and 2 as the user clicks
 * it; state 0 shows the price_order_normal icon or no icon. performClick moves to the next state
 * before the normal click handling runs. The first click out of state 0 also applies the selected
 * text size, bold and colour. setTextNormal is the only way back to state 0, and it restores the
 * colour captured at construction. Every state change goes through changeImageStatus, which stores
 * the state, swaps the icon and then tells the registered OnImageStatusChange.
 */
package com.talravel.aidata.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.RadioGroup

import androidx.appcompat.widget.AppCompatRadioButton
import androidx.core.content.ContextCompat

import com.talravel.aidata.R
import com.talravel.aidata.utils.AppUtils

class PriceRadioButtonView : AppCompatRadioButton {

    private var mStatus: Int = 0
    private var mSelectedTextSize = 20f
    private var mSelectedTextColor: Int = Color.WHITE
    private var mUnSelectedTextColor: Int = Color.WHITE
    private var mRadioGroup: RadioGroup? = null
    private var mOnImageChange: OnImageStatusChange? = null
    /**
     * Only changeImageStatus reads this, so calling setIsNeedEmpty does not remove an icon already
     * showing. It takes effect on the next change to state 0, such as setTextNormal.
     */
    private var mIsNeedEmpty: Boolean = false
    private var mMargin = 0

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init()
    }

    fun setIsNeedEmpty() {
        mIsNeedEmpty = true
    }

    /**
     * Runs after the superclass constructor has applied the XML attributes, so currentTextColor is
     * the styled colour. Both colours start equal until setSelectedTextColor changes the selected
     * one.
     */
    private fun init() {
        //保存原始颜色数据
        mSelectedTextColor = currentTextColor
        mUnSelectedTextColor = currentTextColor

        mMargin = AppUtils.dp2px(1f)
        compoundDrawablePadding = AppUtils.dp2px(2f)
        changeImageStatus(0)
    }

    /**
     * 设置图片的状态
     */
    private fun changeImageStatus(status: Int) {
        mStatus = status
        when(status) {
            1 -> {
                val drawable = ContextCompat.getDrawable(context, R.drawable.price_order_heigher)
                // setCompoundDrawables uses the bounds exactly as given, so they must be set
                // first. The top offset of mMargin (1dp) moves the icon down by that much without
                // changing its size.
                drawable?.setBounds(0, mMargin, drawable.minimumWidth, drawable.minimumHeight + mMargin)
                setCompoundDrawables(null, null, drawable, null)
            }
            2 -> {
                val drawable = ContextCompat.getDrawable(context, R.drawable.price_order_lower)
                drawable?.setBounds(0, mMargin, drawable.minimumWidth, drawable.minimumHeight + mMargin)
                setCompoundDrawables(null, null, drawable, null)
            }
            else -> {
                if (!mIsNeedEmpty) {
                    val drawable = ContextCompat.getDrawable(context, R.drawable.price_order_normal)
                    drawable?.setBounds(0, mMargin, drawable.minimumWidth, drawable.minimumHeight + mMargin)
                    setCompoundDrawables(null, null, drawable, null)
                }else {
                    setCompoundDrawables(null, null, null, null)
                }
            }
        }
        // Fires on every call, even when the state is unchanged, such as setTextNormal when
        // already at 0. The call from init reaches no listener, because none can be set during
        // construction.
        mOnImageChange?.onChange(status)
    }

    fun getImageStatus() = mStatus

    /** The same arrow state as getImageStatus(), read as a property. */
    val imageStatus: Int
        /**
         * The separate JVM name avoids a clash with the explicit getImageStatus() method, which
         * has the same JVM signature.
         */
        @JvmName("imageStatusValue") get() = mStatus

    override fun performClick(): Boolean {
        //设置选中时的文字颜色
        setTextColor(mSelectedTextColor)

        // State 0 goes to 1 and enlarges the text; after that, clicks alternate between 1 and 2.
        // Any other stored value leaves the icon as it is. Because this runs before
        // super.performClick, a group checked-change callback triggered by the click already sees
        // the new state.
        when(mStatus) {
            0 -> {
                changeTextSize()
                changeImageStatus(1)
            }
            1 -> changeImageStatus(2)
            2 -> changeImageStatus(1)
        }
        return super.performClick()
    }

    fun setSelectedTextSize(textSize: Float) {
        mSelectedTextSize = textSize
    }

    fun setSelectedTextColor(textColor: Int) {
        mSelectedTextColor = textColor
    }

    /**
     * Public, so callers can apply the selected look without changing the icon state; the size is
     * set in sp.
     */
    fun changeTextSize() {
        textSize = mSelectedTextSize
        paint.isFakeBoldText = true
    }

    fun setTextNormal() {
        // Always 14 sp here, not the size set in the layout.
        textSize = 14f
        paint.isFakeBoldText = false
        setTextColor(mUnSelectedTextColor)
        mStatus = 0
        changeImageStatus(mStatus)
    }

    fun bindRadioGroup(radioGroup: RadioGroup) {
        mRadioGroup = radioGroup
    }


    fun setOnImageStatusChange(onImageChange: OnImageStatusChange) {
        mOnImageChange = onImageChange
    }

    fun interface OnImageStatusChange {

        fun onChange(status: Int)
    }
}
