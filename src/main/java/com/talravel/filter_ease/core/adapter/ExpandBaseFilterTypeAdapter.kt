/*
 * Adds a collapsible "show more" entry on top of BaseFilterTypeAdapter. isExpand tracks whether
 * the section is open, and the show-more item's isSelected mirrors it so convert can flip that
 * item's arrow. Clicking the show-more item toggles the section; clicking any other item may first
 * close it, then falls through to the base click handling. hideShowMore and keepShowMore let
 * callers force either state; both notify the callback and redraw the whole list.
 */
package com.talravel.filter_ease.core.adapter

import android.util.Log
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.filter_ease.R
import com.talravel.filter_ease.core.model.FilterChildItem
import com.talravel.filter_ease.core.model.FilterChildItemGroup
import com.talravel.filter_ease.core.support.OnItemExpandClickCallBack

open class ExpandBaseFilterTypeAdapter : BaseFilterTypeAdapter() {


    /**
     * True while the section is open. It is set by onItemClick and keepShowMore and cleared only
     * by hideShowMore.
     */
    protected var isExpand = false

    var mOnItemExpandClickCallBack: OnItemExpandClickCallBack? = null

    override fun resetAdapterConfig() {

    }

    fun checkIsExpanding(): Boolean {
        return isExpand
    }

    /**
     * The arrow follows the show-more item's isSelected, which the click and hide/keep methods
     * keep in step with isExpand, so it points up (180°) while expanded.
     */
    override fun convert(helper: BaseViewHolder, item: FilterChildItem<*>) {
        super.convert(helper, item)
        val mIconExpandDown: TextView = helper.getView(R.id.mIconExpandDown)
        if (item.checkIsShowMore()) {
            mIconExpandDown.visibility = View.VISIBLE
            mIconExpandDown.isSelected = item.isSelected
            mIconExpandDown.paint.isFakeBoldText = item.isSelected
            Log.d("mIconExpandDown", item.itemName)
            mIconExpandDown.rotation = if (item.isSelected) 180F else 0F
        } else {
            mIconExpandDown.visibility = View.GONE
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        val item = getItem(position)
        // When the section is open, a click on the show-more item closes it. When it is closed,
        // the click opens it, marks the item selected and redraws.
        if (item?.checkIsShowMore() == true) {
            if (isExpand) {
                hideShowMore()
            } else {
                isExpand = true
                item.isSelected = true
                // Here the clicked row is passed on; keepShowMore passes null instead.
                mOnItemExpandClickCallBack?.onExpandClick(view)
                notifyDataSetChanged()
            }
        } else {
            // With nine or fewer items, picking an ordinary option closes the open section before
            // normal selection runs. With more than nine, the section stays open.
            if (isExpand && data.size <= 9) {
                hideShowMore()
            }
            super.onItemClick(adapter, view, position)
        }
    }


    /**
     * Only the first show-more item in data is changed, plus its first child when it is a group.
     * The callback fires before the redraw.
     */
    fun hideShowMore() {
        mOnItemExpandClickCallBack?.onHideClick()
        val more =
            data.filter { it.checkIsShowMore() }.getOrNull(0)
        more?.isSelected = false
        if (more is FilterChildItemGroup<*, *>) {
            val firstOrNull = more.children?.firstOrNull()
            firstOrNull?.isSelected = false
        }
        notifyDataSetChanged()
        isExpand = false
    }

    fun keepShowMore() {
        isExpand = true
        val more =
            data.filter { it.checkIsShowMore() }.getOrNull(0)
        more?.isSelected = true
        if (more is FilterChildItemGroup<*, *>) {
            val firstOrNull = more.children?.firstOrNull()
            firstOrNull?.isSelected = true
        }
        mOnItemExpandClickCallBack?.onExpandClick(null)
        notifyDataSetChanged()
    }

}
