/*
 * Binds second-level ChildrenBean names into R.id.tvSecond and selects the row whose name equals
 * mSelectName. With no name set, a row is selected only if it is the "不限" entry at index 0 of the
 * data. newData clears the selection before loading a new list, so a name from the previous list
 * cannot stay chosen.
 */
package com.talravel.aidata.mvp.zhikuan.findpicture.view.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.mvp.zhikuan.findpicture.model.ChildrenBean

class OptCategoryTypeSecondAdapter(layoutResId: Int) :
    BaseQuickAdapter<ChildrenBean, BaseViewHolder>(layoutResId) {

    private var mSelectName = ""
    private var mIsNeedBold = false

    /**
     * How far the list is scrolled, as a percentage; owners reset it to 0 when the first level
     * changes.
     */
    var mAdapterPercent = 0

    override fun convert(helper: BaseViewHolder?, item: ChildrenBean?) {
        if (helper == null || item == null) {
            return
        }
        // indexOf compares with equals, so if two items are equal both get the first one's index.
        val index = mData.indexOf(item)
        helper.itemView.isSelected = if (mSelectName.isEmpty()) {
            index == 0 && item.name == "不限"
        } else {
            item.name?.contentEquals(mSelectName) == true
        }
        // When bold is on, unselected rows have fake bold cleared as well as selected rows getting
        // it.
        if (mIsNeedBold) {
            helper.itemView.findViewById<TextView>(R.id.tvSecond).paint.isFakeBoldText = helper.itemView.isSelected
        }
        helper.setText(R.id.tvSecond, item.name)
    }

    fun setIsNeedBold(boolean: Boolean) {
        mIsNeedBold = boolean
        notifyDataSetChanged()
    }

    fun selectName(name: String) {
        mSelectName = name
        notifyDataSetChanged()
    }

    fun newData(data: MutableList<ChildrenBean>?) {
        mSelectName = ""
        setNewData(data)
    }
}
