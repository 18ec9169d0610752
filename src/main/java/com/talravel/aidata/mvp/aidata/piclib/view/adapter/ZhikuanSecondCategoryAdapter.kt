/*
 * Lists the second-level categories under the current first-level category and shows a check icon
 * and blue text for chosen ones. Selections live in mSelectNameMap as child names grouped under
 * the parent's name. The parent is read from the linked first-level adapter's mSelectFirstName at
 * bind time. changeSelectedName toggles one child, clearSelectExcludeAssign keeps a single child,
 * and notifySelectedName replaces everything.
 */
package com.talravel.aidata.mvp.aidata.piclib.view.adapter

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.common.widget.IconFontTextView
import com.talravel.aidata.mvp.zhikuan.findpicture.model.ChildrenBean
import com.talravel.aidata.utils.AppUtils

class ZhikuanSecondCategoryAdapter : BaseQuickAdapter<ChildrenBean, BaseViewHolder>(R.layout.item_sub_category) {

    /**
     * Supplies the current parent name; while it is unset, lookups use an empty parent key.
     */
    var mZhikuanFirstCategoryAdapter: ZhikuanFirstCategoryAdapter? = null

    val mSelectNameMap: MutableMap<String, MutableList<String>> = mutableMapOf()

    override fun convert(helper: BaseViewHolder, item: ChildrenBean) {
        val mTitleTv = helper.getView<TextView>(R.id.mSubTitleTv)

        // The first row is labelled "不限" when it has no children and carries the parent's own
        // name, so it stands for the whole parent.
        mTitleTv.text = if (mZhikuanFirstCategoryAdapter?.mSelectFirstName == item.name
                && item.children == null && helper.adapterPosition == 0) "不限" else item.name

        if (isSelected(mZhikuanFirstCategoryAdapter?.mSelectFirstName ?: "", item.name ?: "")) {
            helper.itemView.findViewById<IconFontTextView>(R.id.mIconSelected).visibility = View.VISIBLE
            mTitleTv.setTextColor(AppUtils.getResource().getColor(R.color.blue_2f54eb))
        } else {
            mTitleTv.setTextColor(AppUtils.getResource().getColor(R.color.black_21))
            helper.itemView.findViewById<IconFontTextView>(R.id.mIconSelected).visibility = View.GONE
        }
    }

    fun clearSelectedName() {
        mSelectNameMap.clear()
        notifyDataSetChanged()
    }

    fun notifySelectedName(ids: Map<String, List<String>>) {
        mSelectNameMap.clear()
        // Each list is copied into a new mutable list so later toggles can change it in place.
        ids.forEach {
            mSelectNameMap[it.key] = it.value.toMutableList()
        }
        notifyDataSetChanged()
    }

    fun changeSelectedName(parent: String, childName: String) {
        val mSelectNameList = getSelectNameList(parent)
        // Toggle: with [a] stored, toggling a leaves an empty list in the map, and toggling b
        // gives [a, b].
        if (mSelectNameList.contains(childName)) {
            mSelectNameList.remove(childName)
        } else {
            mSelectNameList.add(childName)
        }
        notifyDataSetChanged()
    }


    fun isSelected(parent: String, childName: String): Boolean {
        val nameList = mSelectNameMap[parent]
        // An unknown parent counts as nothing selected.
        return nameList?.contains(childName) ?: false
    }

    /**
     * Creates and stores an empty list on first use so callers can add to it directly.
     */
    private fun getSelectNameList(parentName: String): MutableList<String> {
        var mSelectNameList = mSelectNameMap[parentName]
        if (mSelectNameList == null) {
            mSelectNameList = mutableListOf()
            mSelectNameMap[parentName] = mSelectNameList
        }
        return mSelectNameList
    }

    /**
     * Leaves childName as the only selection under parentName. It does not redraw, so callers must
     * refresh the list.
     */
    fun clearSelectExcludeAssign(parentName: String, childName: String) {
        val mSelectNameList = mSelectNameMap[parentName]
        mSelectNameList?.clear()
        getSelectNameList(parentName).add(childName)
    }


}
