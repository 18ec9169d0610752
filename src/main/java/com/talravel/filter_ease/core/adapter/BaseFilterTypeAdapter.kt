/*
 * A list adapter for a filter's child items that draws each item's trimmed name with its selected
 * state and handles taps. A tap first asks the optional OnItemClickCallback through onSelect. If
 * there is no callback or onSelect returns true, the adapter toggles the item in multi mode, or
 * makes it the only selected item in single mode. It then redraws the whole list and calls
 * onAfterSelect. Theme colours come from an optional theme strategy that the caller assigns.
 */
package com.talravel.filter_ease.core.adapter

import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.common.frame.base.BaseThemeStrategy
import com.talravel.aidata.common.utils.template.resetSelectState
import com.talravel.filter_ease.R
import com.talravel.filter_ease.core.model.FilterChildItem
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.support.OnItemClickCallback

/**
 * Any layout used with this class's convert must contain mLlChild, tv_title and mIconExpandDown,
 * because setUiTheme and convert look them up.
 */
open class BaseFilterTypeAdapter(res: Int = R.layout.filter_item_base_filter_type) :
    BaseQuickAdapter<FilterChildItem<*>, BaseViewHolder>(res), BaseQuickAdapter.OnItemClickListener {

    var mOnItemClickCallback: OnItemClickCallback? = null
    var currentFilterEntity: FilterEntity<*>? = null
    protected var mIsMulti = false

    init {
        // The adapter registers itself as the click listener, so onItemClick below receives taps
        // unless a caller replaces the listener.
        setOnItemClickListener(this)
    }

    var themeStrategy: BaseThemeStrategy? = null

    fun isMulti(): Boolean {
        return mIsMulti
    }

    /**
     * Only stores the flag and does not notify the adapter, so rows that are already bound keep
     * their look until they are bound again.
     */
    fun setIsMulti(isMulti: Boolean) {
        if (isMulti == this.mIsMulti) {
            return
        }
        this.mIsMulti = isMulti
    }

    protected fun setUiTheme(helper: BaseViewHolder) {
        // Returns early when no theme is set, leaving the layout's own background and colours in
        // place.
        if (themeStrategy == null) return
        helper.setBackgroundRes(R.id.mLlChild, themeStrategy!!.getFilterTagBg())
        helper.getView<TextView>(R.id.tv_title)
            .setTextColor(ContextCompat.getColorStateList(mContext, themeStrategy!!.getFilterTagTextColor()))
        helper.getView<TextView>(R.id.mIconExpandDown).setTextColor(
            ContextCompat.getColorStateList(mContext, themeStrategy!!.getFilterTagTextColor())
        )
    }

    override fun convert(helper: BaseViewHolder, item: FilterChildItem<*>) {
        setUiTheme(helper)
        val textView = helper.getView<TextView>(R.id.tv_title)
        // Shows the text before the first marker occurrence, and falls back to the whole name when
        // that part is empty.
        val text = item.itemName.run {
            val split = "&#&#*+-()））（）"
            if (this.contains(split)) {
                val realText = this.split(split).getOrNull(0)
                if (realText.isNullOrEmpty() || realText == this) this else realText
            } else this
        }
        textView.text = text
        textView.isSelected = item.isSelected
        textView.paint.isFakeBoldText = item.isSelected
        // The whole row view is marked selected as well, so selector drawables on the row respond
        // to the item's state.
        helper.itemView.isSelected = item.isSelected
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // Copied to a local so that the null check smart-casts. If onSelect returns false, the tap
        // changes nothing and onAfterSelect is not called.
        val mOnItemClickCallback = mOnItemClickCallback
        if (mOnItemClickCallback == null || mOnItemClickCallback.onSelect(view, data[position])) {
            if (mIsMulti) {
                data[position].isSelected = !data[position].isSelected
            } else {
                // In single mode every item is cleared first, so only the tapped item stays
                // selected. For example, tapping position 2 clears all items and then selects item
                // 2. Subclasses that override the reset change what gets cleared.
                resetChildItemSelectState()
                data[position].isSelected = true
            }
            // A full refresh is needed because in single mode the previously selected row changes
            // too.
            notifyDataSetChanged()
            // Reads the property again rather than the local, so a callback replaced during
            // onSelect is the one that receives onAfterSelect.
            this.mOnItemClickCallback?.onAfterSelect(view)
        }
    }

    /**
     * Open so that subclasses can change what a single-mode tap clears.
     */
    open fun resetChildItemSelectState() {
        data.resetSelectState()
    }

    /**
     * An empty hook that subclasses may override.
     */
    open fun resetAdapterConfig() {}
}
