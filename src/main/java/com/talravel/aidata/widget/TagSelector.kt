/*
 * Shows a horizontal row of single-choice tag buttons built from an Adapter's data. setAdapter
 * binds the adapter, rebuilds one RadioButton per item, lets convertItem fill each one and checks
 * a starting index. After that, the group's checked-change listener reports each newly checked
 * button to onItemClick and restyles every button. mTagViews keeps the child order, so list, child
 * and data indexes agree.
 */
package com.talravel.aidata.widget

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.core.content.ContextCompat
import com.talravel.aidata.R
import com.talravel.aidata.common.utils.DensityUtils

class TagSelector @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : RadioGroup(context, attrs) {
    private var mAdapter: Adapter<*>? = null
    private val mTagViews = mutableListOf<RadioButton>()
    private val dp8 = DensityUtils.dip2px(context, 8f)
    private val dp4 = DensityUtils.dip2px(context, 4f)
    private val dp2 = DensityUtils.dip2px(context, 2f)

    init {
        orientation = HORIZONTAL
        setBackgroundResource(R.drawable.bg_corner_14_gray_f7_shape)
        setPadding(dp2, dp2, dp2, dp2)
        setOnCheckedChangeListener { _, checkedId ->
            val index = mTagViews.indexOfFirst { it.id == checkedId }
            if (index != -1) {
                // Also runs for checks set from code, because setting isChecked on a group member
                // goes through this listener; setAdapter and selectPosition therefore trigger
                // onItemClick too.
                mAdapter?.onItemClick(mTagViews[index], index)
            }
            //修改文字check状态
            changeRbStatus()
        }
    }

    /**
     * Makes the checked button bold medium in one color and all others normal in another; these
     * colors replace the ColorStateList given when the button was created.
     */
    private fun changeRbStatus() {
        mTagViews.forEach {
            if (it.isChecked)  { //对勾选的按钮进行处理
                it.typeface = Typeface.create("sans-serif-medium", Typeface.BOLD)
                it.setTextColor(resources.getColor(R.color.black_21))
            } else {
                it.typeface = Typeface.create("sans-serif", Typeface.NORMAL)
                it.setTextColor(resources.getColor(R.color.gray_85))
            }
        }
    }

    fun setAdapter(adapter: Adapter<*>, selectIndex: Int = 0) {
        this.mAdapter = adapter
        // Bound before the buttons are built, so the adapter's getSelectItem can query this
        // selector.
        adapter.bindTagSelector(this)
        if (mAdapter != null) {
            removeAllViews()
            mTagViews.clear()
        }
        mAdapter?.apply {
            this.getData().forEachIndexed { index, t ->
                val button = RadioButton(context).apply {
                    setPadding(dp8, dp4, dp8, dp4)
                    buttonDrawable = null
                    minWidth = 0
                    minHeight = 0
                    textSize = 11f
                    isChecked = false
                    setTextColor(ContextCompat.getColorStateList(context, R.color.selector_sale_trend_day_text))
                    setBackgroundResource(R.drawable.home_main_selected_bg_selector)
                }
                // Runs after the default styling, so the adapter can override the padding, text or
                // colors of each button.
                this.convertItem(button, index)
                button.layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
                addView(button)
                mTagViews.add(button)
            }
        }

        var tempIndex = selectIndex
        // Negative indexes and indexes larger than the count become 0. An index equal to the
        // count, or an empty list, reaches getOrNull and checks nothing.
        if (tempIndex > childCount) {
            tempIndex = 0
        }
        if (tempIndex < 0) {
            tempIndex = 0
        }
        mTagViews.getOrNull(tempIndex)?.isChecked = true
    }

    /**
     * 选中指定位置的item
     */
    fun selectPosition(selectIndex: Int) {
        var tempIndex = selectIndex
        if (tempIndex > childCount) {
            tempIndex = 0
        }
        if (tempIndex < 0) {
            tempIndex = 0
        }
        mTagViews.getOrNull(tempIndex)?.isChecked = true
    }

    fun getSelectItem(): Any? {
        return mAdapter?.getItem(getSelectPosition())
    }

    fun getAdapter(): Adapter<*>? {
        return mAdapter
    }

    fun getSelectPosition(): Int {
        mTagViews.forEachIndexed { index, radioButton ->
            if (radioButton.isChecked) {
                return index
            }
        }
        return -1
    }

    abstract class Adapter<T>(data: List<T>) {
        /**
         * Holds a copy of the list passed in, so later changes to that list do not reach the
         * adapter.
         */
        private val mData = mutableListOf<T>()
        private var mTagSelector: TagSelector? = null

        init {
            mData.addAll(data)
        }

        abstract fun convertItem(rb: RadioButton, index: Int)
        abstract fun onItemClick(rb: RadioButton, index: Int)

        fun getItem(index: Int): T {
            return mData[index]
        }

        fun getData(): List<T> {
            return mData
        }

        fun getSelectItem(): T? {
            // Null when the adapter is not yet bound to a selector, or when nothing is checked
            // (position -1).
            val selectPosition = mTagSelector?.getSelectPosition() ?: return null
            return if (selectPosition > mData.size || selectPosition < 0) {
                null
            } else {
                getItem(selectPosition)
            }
        }

        fun bindTagSelector(tagSelector: TagSelector) {
            this.mTagSelector = tagSelector
        }
    }

}
