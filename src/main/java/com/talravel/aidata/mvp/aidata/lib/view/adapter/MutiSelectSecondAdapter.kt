/*
 * Shows the second-level names for the first-level entry currently chosen in the linked
 * MutiSelectFirstAdapter, and toggles which of them are selected. Selections live in
 * mSelectNameMap, keyed by first-level name, so picks under different parents are kept apart.
 * convert reads the linked adapter's mSelectFirstName to decide which parent's list applies.
 * Selected rows show the underline view and blue text; other rows get black text and no line.
 */
package com.talravel.aidata.mvp.aidata.lib.view.adapter

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.utils.AppUtils

class MutiSelectSecondAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_sub_category){
    private val mSelectNameMap = mutableMapOf<String,MutableList<String>>()

    /**
     * Without this link, parentName stays "" and a row counts as selected only if a list stored
     * under the key "" holds it.
     */
    var mFirstAdapter: MutiSelectFirstAdapter? = null

    /**
     * Stores the caller's lists by reference, so later toggles also change them. This method does
     * not redraw.
     */
    fun setSelectNameMap(map: MutableMap<String, MutableList<String>>) {
        mSelectNameMap.clear()
        mSelectNameMap.putAll(map)
    }

    override fun convert(helper: BaseViewHolder, item: String) {
        val name = helper.getView<TextView>(R.id.tv_child_category_name)
        val lineView = helper.getView<View>(R.id.br_selected_line)
        name.text = item
        val mFirstAdapter = mFirstAdapter
        var parentName = ""
        if(mFirstAdapter!=null){
            parentName = mFirstAdapter.mSelectFirstName.toString()
        }
        if (isSelected(parentName, item)){
            lineView.visibility = View.VISIBLE
            name.setTextColor(AppUtils.getResource().getColor(R.color.blue_2f54eb))
        }else{
            name.setTextColor(AppUtils.getResource().getColor(R.color.black_21))
            lineView.visibility = View.GONE
        }
    }


    fun clearSelectedName() {
        mSelectNameMap.clear()
        notifyDataSetChanged()
    }

    fun notifySelectedName(ids: Map<String, List<String>>) {
        mSelectNameMap.clear()
        ids.entries.forEach {
            // Copies each list, so toggling here leaves the caller's map untouched.
            mSelectNameMap[it.key] = it.value.toMutableList()
        }
        notifyDataSetChanged()
    }

    /**
     * Toggles childName under parent. For example, ["A"] plus "B" gives ["A","B"], and a second
     * call with "B" returns it to ["A"]. The parent key is created on first use.
     */
    fun changeSelectedName(parent: String, childName: String) {
        val list = getSelectNameList(parent)

        if (list.contains(childName)) {
            list.remove(childName)
        } else {
            list.add(childName)
        }
        notifyDataSetChanged()
    }

    fun isSelected(parent: String, childName: String): Boolean =
        mSelectNameMap[parent]?.contains(childName) == true

    private fun getSelectNameList(parentName: String): MutableList<String> {
        var list = mSelectNameMap[parentName]
        if (list == null) {
            list = mutableListOf()
            mSelectNameMap[parentName] = list
        }
        return list
    }
}
