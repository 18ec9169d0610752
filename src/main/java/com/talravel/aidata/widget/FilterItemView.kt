/*
 * Shows a filter row with a title, a value and an arrow, and opens or collapses a content frame
 * below it. Taps reach performClick, which animates the arrow through AnimationUtil, flips
 * mIsCollapse, shows or hides flContent and tells the single listener the new collapsed state;
 * changeStatus does the same programmatically. A disabled item hides its arrow and value and never
 * toggles. A blank value, or the "不限" value, is replaced by the mALL text, with the value view
 * disabled.
 */
package com.talravel.aidata.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.talravel.aidata.R
import com.talravel.aidata.common.utils.StringUtils
import com.talravel.aidata.utils.AnimationUtil

class FilterItemView : FrameLayout {
    /**
     * View.inflate with this as root returns the root, so mView is this view itself.
     */
    lateinit var mView: View
    var mAutoChangeStatus = true
    /**
     * Placeholder for an empty or "不限" value; attribute 4 can replace it.
     */
    var mALL = "不限"
    /**
     * The item starts collapsed, and setViewExpand hides the content on init.
     */
    private var mIsCollapse = true
    private var mOnStatusChangeListener: OnStatusChangeListener? = null
    private var mEnable = true

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initAttrs(attrs)
    }

    private fun initAttrs(attributeSet: AttributeSet?) {
        mView = View.inflate(context, R.layout.layout_filter_item, this)
        // a touch on the row reaches performClick, which opens and closes it
        isClickable = true
        val array = context.obtainStyledAttributes(attributeSet, R.styleable.filterItem) ?: return
        val title = array.getString(5)
        mALL = array.getString(4) ?: "不限"
        val value = array.getString(1)
        mEnable = array.getBoolean(2, true)
        // When false, taps no longer toggle, but changeStatus still does.
        mAutoChangeStatus = array.getBoolean(0, true)
        array.recycle()
        title?.let {
            mView.findViewById<TextView>(R.id.tvTitle).text = it
        }
        if (!mEnable) {
            mView.findViewById<ImageView>(R.id.ivRightDown).visibility = View.INVISIBLE
            mView.findViewById<TextView>(R.id.tvValue).visibility = View.INVISIBLE
        } else {
            mView.findViewById<ImageView>(R.id.ivRightDown).visibility = View.VISIBLE
            mView.findViewById<TextView>(R.id.tvValue).visibility = View.VISIBLE
            setViewExpand()
            setValue(value)
        }
    }

    fun setTitleStyle(isBold: Boolean) {
        mView.findViewById<TextView>(R.id.tvTitle).paint.isFakeBoldText = isBold
    }

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    fun setTitle(title: String?) {
        title?.let {
            mView.findViewById<TextView>(R.id.tvTitle).text = it
        }
    }

    fun getTitle() = mView.findViewById<TextView>(R.id.tvTitle).text.toString()

    fun getValue() = mView.findViewById<TextView>(R.id.tvValue).text.toString()

    /**
     * getValue / setValue as a property.
     */
    var value: String
        @JvmName("valueText") get() = getValue()
        @JvmName("valueAssign") set(chooseValue) = setValue(chooseValue)

    /**
     * getTitle / setTitle as a property.
     */
    var title: String
        @JvmName("titleText") get() = getTitle()
        @JvmName("titleAssign") set(title) = setTitle(title)

    fun setValue(chooseValue: String?) {
        // Null or blank values and "不限" (with or without a trailing space) all show mALL with the
        // value view disabled; for example "  " shows mALL, while "A" shows "A" and enables the
        // view.
        mView.findViewById<TextView>(R.id.tvValue).text = if (!StringUtils.isNullOrBlank(chooseValue)) {
            if (chooseValue == "不限" || chooseValue == "不限 ") {
                mView.findViewById<TextView>(R.id.tvValue).isEnabled = false
                mALL
            } else {
                mView.findViewById<TextView>(R.id.tvValue).isEnabled = true
                chooseValue
            }
        } else {
            mView.findViewById<TextView>(R.id.tvValue).isEnabled = false
            mALL
        }
    }

    /**
     * When the item is disabled or auto-toggling is off, only the normal click handling runs.
     */
    override fun performClick(): Boolean {
        if (!mEnable) {
            return super.performClick();
        }
        if (!mAutoChangeStatus) {
            return super.performClick();
        }
        // The arrow animation is chosen from the state before the flip.
        if (mIsCollapse) {
            AnimationUtil.animateExpand(mView.findViewById<ImageView>(R.id.ivRightDown))
        } else {
            AnimationUtil.animateCollapse(mView.findViewById<ImageView>(R.id.ivRightDown))
        }
        mIsCollapse = !mIsCollapse
        setViewExpand()
        mOnStatusChangeListener?.let { it.onStatusChange(mIsCollapse) }
        // super.performClick runs after the flip, so an OnClickListener already sees the new
        // state.
        return super.performClick()
    }

    private fun setViewExpand() {
        mView.findViewById<FrameLayout>(R.id.flContent).visibility = if (mIsCollapse) View.GONE else View.VISIBLE
    }

    fun isCollapse() = mIsCollapse

    /** The same state as isCollapse(), for callers that read it as a property. */
    val isCollapse: Boolean
        @JvmName("isCollapseValue") get() = mIsCollapse

    /**
     * Toggles exactly like a tap but ignores mAutoChangeStatus and fires no click listener.
     */
    fun changeStatus() {
        if (!mEnable) {
            return
        }
        if (mIsCollapse) {
            AnimationUtil.animateExpand(mView.findViewById<ImageView>(R.id.ivRightDown))
        } else {
            AnimationUtil.animateCollapse(mView.findViewById<ImageView>(R.id.ivRightDown))
        }
        mIsCollapse = !mIsCollapse
        setViewExpand()
        mOnStatusChangeListener?.let { it.onStatusChange(mIsCollapse) }
    }

    /**
     * Puts the item back to collapsed with the arrow at rest, without notifying the listener.
     */
    fun initIconState() {
        mIsCollapse = true
        // Resets the rotation directly with no animation, and works even when the item is
        // disabled.
        mView.findViewById<ImageView>(R.id.ivRightDown).rotation = 0f
        setViewExpand()
    }

    /**
     * Replaces any earlier listener; only one is held.
     */
    fun addOnImageStatusChangeListener(onStatusChangeListener: OnStatusChangeListener) {
        mOnStatusChangeListener = onStatusChangeListener
    }

    fun interface OnStatusChangeListener {
        fun onStatusChange(isCollapse: Boolean)
    }
}
