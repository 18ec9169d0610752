/*
 * Lists first-level categories. The row whose name equals mSelectName is marked with a left line,
 * the selected state and, when enabled, bold text. A count badge appears when num is non-zero.
 * selectName and setIsNeedBold store their state and refresh every row. notifyItemNumChange
 * updates the count of one named category and refreshes just that row.
 */
package com.talravel.aidata.mvp.aidata.choose_template.view.adapter

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.mvp.zhikuan.findpicture.model.ChildrenBean

class MultiOptCategoryTypeFirstAdapter(layoutResId: Int) :
    BaseQuickAdapter<ChildrenBean, BaseViewHolder>(layoutResId) {


    /**
     * When false, convert leaves the text paint untouched.
     */
    private var mIsNeedBold = false

    /**
     * Compared exactly against each item's name. An item with a null name never matches.
     */
    private var mSelectName: String = ""

    override fun convert(helper: BaseViewHolder?, item: ChildrenBean?) {
        if (helper == null || item == null) return
        helper.setText(R.id.tvContent, item.name)
        // Sets isSelected on the row so the bold step below can read it.
        if (item.name?.contentEquals(mSelectName) == true) {
            helper.itemView.findViewById<View>(R.id.viewLeftLine).visibility = View.VISIBLE
            helper.itemView.isSelected = true
        } else {
            helper.itemView.isSelected = false
            helper.itemView.findViewById<View>(R.id.viewLeftLine).visibility = View.GONE
        }
        // A count of zero hides the badge, although its text is still set.
        helper.itemView.findViewById<TextView>(R.id.mTvCategoryChooseNum).visibility =
            if (item.num == 0) View.GONE else View.VISIBLE
        helper.itemView.findViewById<TextView>(R.id.mTvCategoryChooseNum).text = item.num.toString()
        if (mIsNeedBold) {
            helper.itemView.findViewById<TextView>(R.id.tvContent).paint.isFakeBoldText =
                helper.itemView.isSelected
        }
    }

    /**
     * Refreshes every row so the bold setting takes effect at once.
     */
    fun setIsNeedBold(isNeedBold: Boolean) {
        this.mIsNeedBold = isNeedBold
        notifyDataSetChanged()
    }

    fun selectName(name: String) {
        this.mSelectName = name
        notifyDataSetChanged()
    }

    fun getSelectName() = mSelectName

    /**
     * 根据类目名称刷新构成数量
     * @param category  一级类目名称
     * @param newNum  类目对应的构成数量
     */
    fun notifyItemNumChange(category: String, newNum: Int) {
        // Only the first category with that name is updated. An unknown name is ignored.
        val find = this.data.filter {
            category == it.name
        }.getOrNull(0)
        if (find != null) {
            find.num = newNum
            notifyItemChanged(this.data.indexOf(find))
        }
    }

}
