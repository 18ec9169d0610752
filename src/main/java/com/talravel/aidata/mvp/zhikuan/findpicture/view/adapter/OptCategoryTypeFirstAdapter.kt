/*
 * Binds first-level ChildrenBean names into R.id.tvContent and marks one row as chosen by showing
 * viewLeftLine and setting the item view selected. A row counts as chosen when its name equals
 * mSelectName, or when it is the "不限" entry while mSelectName is empty. selectName and
 * setIsNeedBold change state and then redraw the list. A listener can be stored through
 * setOnSelectedFirstListener.
 */
package com.talravel.aidata.mvp.zhikuan.findpicture.view.adapter

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.mvp.zhikuan.findpicture.model.ChildrenBean

class OptCategoryTypeFirstAdapter(layoutResId: Int) :
    BaseQuickAdapter<ChildrenBean, BaseViewHolder>(layoutResId) {

    private var mSelectName = ""
    private var mIsNeedBold = false
    private var mOnSelectedFirstListener: OnSelectedFirstListener? = null

    /**
     * The selected first-level name; "" when nothing is selected.
     */
    val selectName: String
        /**
         * The JVM getter is renamed because the getSelectName() function below already uses the
         * name getSelectName, and the two would otherwise clash.
         */
        @JvmName("selectNameValue") get() = mSelectName

    override fun convert(helper: BaseViewHolder?, item: ChildrenBean?) {
        if (helper == null || item == null) {
            return
        }

        helper.setText(R.id.tvContent, item.name)
        // "不限" counts as selected while no name is selected
        if (item.name?.contentEquals(mSelectName) == true || (item.name == "不限" && mSelectName.isEmpty())) {
            // A null item name makes the safe call yield null, which is not true, and null is not
            // "不限", so such a row is never chosen.
            helper.itemView.findViewById<View>(R.id.viewLeftLine).visibility = View.VISIBLE
            helper.itemView.isSelected = true
        } else {
            helper.itemView.findViewById<View>(R.id.viewLeftLine).visibility = View.GONE
            helper.itemView.isSelected = false
        }
        // With bold on, the chosen row gets fake bold and every other row has it cleared, so
        // recycled views do not carry it over.
        if (mIsNeedBold) {
            helper.itemView.findViewById<TextView>(R.id.tvContent).paint.isFakeBoldText = helper.itemView.isSelected
        }
    }

    fun setIsNeedBold(isNeedBold: Boolean) {
        mIsNeedBold = isNeedBold
        notifyDataSetChanged()
    }

    /**
     * Passing "" clears the choice, which makes the "不限" row show as chosen.
     */
    fun selectName(name: String) {
        mSelectName = name
        notifyDataSetChanged()
    }

    fun getSelectName(): String = mSelectName

    fun setOnSelectedFirstListener(onSelectedFirst: OnSelectedFirstListener) {
        this.mOnSelectedFirstListener = onSelectedFirst
    }

    interface OnSelectedFirstListener {
        fun onSelected(item: ChildrenBean)
    }
}
