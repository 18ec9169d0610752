/*
 * Shows second-level property values as a multi-select list, keeping the selections for each
 * first-level key in mSelectList. mSelectFirst names the current first level. newData switches it
 * together with the rows. selectId toggles one value under a key and drops the key once its list
 * is empty. Rows selected under the current key get the check icon, and with item_goods_second
 * their text is also marked selected.
 */
package com.talravel.aidata.adapter

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.common.widget.IconFontTextView

class BasePropertySecondAdapter(layoutRes: Int) : BaseQuickAdapter<String, BaseViewHolder>(layoutRes) {
    private var mLayoutRes:Int = layoutRes
    var mSelectList: LinkedHashMap<String,ArrayList<String>> = LinkedHashMap()
    var mSelectFirst: String = ""

    override fun convert(helper: BaseViewHolder, item: String?) {
        item?.let {
            helper.setVisible(R.id.mIconSelected, false)
            helper.itemView.findViewById<TextView>(R.id.tvSecond).isSelected = false
            // Both checks need a non-empty list under mSelectFirst. The layout test limits the
            // selected text style to item_goods_second.
            if (mLayoutRes==R.layout.item_goods_second && !(mSelectList[mSelectFirst]?.isNullOrEmpty() ?: true) && mSelectFirst != ""){
                helper.itemView.findViewById<TextView>(R.id.tvSecond).isSelected = mSelectList[mSelectFirst]?.contains(it)?:false
            }
            if (!(mSelectList[mSelectFirst]?.isNullOrEmpty() ?: true)) {
                helper.itemView.findViewById<IconFontTextView>(R.id.mIconSelected).visibility =
                    if (mSelectList[mSelectFirst]?.contains(it)?:false) View.VISIBLE else View.GONE
            }else
                helper.itemView.findViewById<IconFontTextView>(R.id.mIconSelected).visibility = View.GONE
            helper.setText(R.id.tvSecond, it)
        }
    }
    fun selectList(selectList: LinkedHashMap<String,ArrayList<String>>) {
        mSelectList.clear()
        mSelectList.putAll(selectList)
        notifyDataSetChanged()
    }

    fun clearList() {
        mSelectList.clear()
        notifyDataSetChanged()
    }

    fun selectId(first:String, selectType: String){
        mSelectFirst = first
        // Works on a copy, so a list handed in through selectList is replaced, not modified.
        val list = arrayListOf<String>()
        if (mSelectList.containsKey(first)) {
            list.addAll(mSelectList[first] ?: arrayListOf())
            if (list.contains(selectType)) {
                list.remove(selectType)
            } else {
                list.add(selectType)
            }
        }else {
            list.add(selectType)
        }
        // For example, with {A: [x]}, selectId("A", "x") empties the list and removes A, while
        // selectId("A", "y") stores [x, y].
        if (list.size==0){
            if (mSelectList.containsKey(first)) {
                mSelectList.remove(first)
            }
        }else {
            mSelectList[first] = list
        }
        notifyDataSetChanged()
    }

    fun newData(first: String, data: List<String>?) {
        mSelectFirst = first
        setNewData(data)
    }
}
