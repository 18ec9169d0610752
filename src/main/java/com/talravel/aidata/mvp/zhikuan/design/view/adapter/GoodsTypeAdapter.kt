/*
 * Binds category name rows and highlights the one whose name equals mSelect. Reading the choice
 * goes through getSelectedName, which turns null into "". Changing it goes through select or
 * selectName, which redraw all rows.
 */
package com.talravel.aidata.mvp.zhikuan.design.view.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.mvp.zhikuan.findpicture.model.ChildrenBean

class GoodsTypeAdapter(
    layoutRes: Int,
    data: MutableList<ChildrenBean>?
) :
    BaseQuickAdapter<ChildrenBean, BaseViewHolder>(layoutRes, data) {

    /**
     * 已经选中的类型
     */
    var mSelect:String? = ""

    override fun convert(helper: BaseViewHolder, item: ChildrenBean) {
        // Selection is set on the whole itemView, so the row layout's state selector draws it.
        // With mSelect "", every row named "不限" or "全部" is highlighted.
        helper.itemView.isSelected = (mSelect == item.name)
                || (item.name == "不限" && mSelect == "")
                || (item.name == "全部" && mSelect== "")
        helper.setText(R.id.tvGoodsType, item.name)
    }


    fun select(type: String?) {
        // An equal name returns without a refresh, so repeated taps on the same row cost nothing.
        if (mSelect == type) {
            return
        }
        mSelect = type
        notifyDataSetChanged()
    }

    /**
     * The selected name; "" while nothing or the unlimited row is selected.
     */
    fun getSelectedName(): String = mSelect ?: ""

    /**
     * Selects the row with this name, like [select].
     */
    fun selectName(name: String) {
        select(name)
    }
}
