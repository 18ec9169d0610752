/*
 * Renders first-level categories, each with its name, a badge counting the second-level names
 * chosen under it, and a selected state. Both the chosen first-level name and the per-category
 * selections are pushed in from outside through the notify and select methods. Each of those
 * methods redraws the whole list. Rows are matched to selections by item.name, not by position.
 */
package com.talravel.aidata.mvp.aidata.piclib.view.adapter

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.mvp.zhikuan.findpicture.model.ChildrenBean

class ZhikuanFirstCategoryAdapter : BaseQuickAdapter<ChildrenBean, BaseViewHolder>(R.layout.item_zhikuan_first_category) {

    var mSelectFirstName: String = ""

    /**
     * Keyed by first-level category name; the size of each list is the number shown in that row's
     * badge.
     */
    private val mSelectSecondMap: MutableMap<String, List<String>> = mutableMapOf()

    override fun convert(helper: BaseViewHolder?, item: ChildrenBean?) {
        if (helper == null || item == null) {
            return
        }
        val mTitleTv = helper.getView<TextView>(R.id.mFirstNameTv)
        val mSelectCountTv = helper.getView<TextView>(R.id.mSelectCountTv)
        mTitleTv.text = item.name
        val selectSecond = mSelectSecondMap[item.name]
        // A category that is missing from the map or has an empty list hides its badge instead of
        // showing zero.
        if (selectSecond.isNullOrEmpty()) {
            mSelectCountTv.text = "0"
            mSelectCountTv.visibility = View.GONE
        } else {
            mSelectCountTv.text = mSelectSecondMap[item.name]?.size.toString()
            mSelectCountTv.visibility = View.VISIBLE
        }
        // A row is selected when its name equals mSelectFirstName, or when it is the "不限" row and
        // no first-level name is chosen yet.
        helper.itemView.isSelected = if (item.name?.contentEquals(mSelectFirstName) == true) {
            true
        } else (item.name == "不限" && mSelectFirstName.isEmpty())
    }

    fun notifySelectedFirstName(name: String) {
        mSelectFirstName = name
        notifyDataSetChanged()
    }

    /**
     * Replaces all counts rather than merging, so a category left out of selects loses its badge.
     */
    fun selectSecondName(selects: Map<String, List<String>>) {
        mSelectSecondMap.clear()
        mSelectSecondMap.putAll(selects)
        notifyDataSetChanged()

    }

    /**
     * Clears only the badges; mSelectFirstName and the row highlight stay as they were.
     */
    fun clearSelectedName() {
        mSelectSecondMap.clear()
        notifyDataSetChanged()
    }

    fun notifySelectedSecondName(selects: Map<String, List<String>>) {
        mSelectSecondMap.clear()
        mSelectSecondMap.putAll(selects)
        notifyDataSetChanged()
    }

}
