/*
 * Shows second-level category tags with single selection by id, starting from the categoryId given
 * to the constructor. The first row, and any row named "不限", is titled "全部", and the selected tag
 * is drawn bold. select skips the redraw when the id is unchanged, and notifyData replaces the
 * selection and the list together.
 */
package com.talravel.aidata.adapter

import android.app.Activity
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.mvp.aidata.goods.model.CategoryBean

class HotCategoryTagAdapter(
    activity: Activity,
    layoutRes: Int,
    data: ArrayList<CategoryBean.Second>?,
    categoryId: String?
) : BaseQuickAdapter<CategoryBean.Second, BaseViewHolder>(layoutRes, data) {

    private var mSelectedId: String? = categoryId

    override fun convert(helper: BaseViewHolder, item: CategoryBean.Second?) {
        item ?: return
        helper.setText(
            R.id.tvName,
            if (item.name == "不限" || helper.adapterPosition == 0) "全部" else item.name
        )
        with(helper.itemView.findViewById<TextView>(R.id.tvName)) {
            // A null mSelectedId matches only a tag whose id is also null.
            isSelected = (item.id == mSelectedId)
            this.paint.isFakeBoldText = isSelected
        }
    }


    fun getSelectedTag(): String {
        // Returns "" when nothing is selected.
        return mSelectedId ?: ""
    }

    fun select(selectedId: String?) {
        if (selectedId == mSelectedId) {
            return
        }
        mSelectedId = selectedId

        notifyDataSetChanged()
    }

    fun notifyData(second: ArrayList<CategoryBean.Second>?, mCategoryId: String?) {
        // The id is set before setNewData, so the redraw it triggers already uses the new
        // selection.
        mSelectedId = mCategoryId
        setNewData(second)
    }
}
