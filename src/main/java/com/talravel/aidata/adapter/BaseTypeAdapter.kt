/*
 * Binds option strings to rows and highlights the one picked through select. An empty mTitle
 * stands for the "不限" option, and convert maps it back to that text before comparing.
 */
package com.talravel.aidata.adapter

import android.content.Context
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R

class BaseTypeAdapter(activity: Context? = null, layoutRes: Int, data: MutableList<String>?):
    BaseQuickAdapter<String, BaseViewHolder>(layoutRes, data){


    private var mLayoutRes = layoutRes

    var mTitle = ""

    /**
     * The selected option; null while nothing or "不限" is selected.
     */
    val mSelectType: String?
        get() = if (mTitle == "") null else mTitle

    override fun convert(helper: BaseViewHolder, item: String) {
        val select = if (mTitle == ""){
            "不限"
        }else mTitle
        // Highlights the row whose text equals the current choice, so with nothing chosen the row
        // reading "不限" is the selected one.
        helper.itemView.isSelected = select  == item
        helper.setText(R.id.mTvName, if (item == "") "不限" else item)
        if (mLayoutRes == R.layout.item_goods_choose_line_text){
            helper.setVisible(R.id.mIvImg, false)

        }
    }

    fun select(title: String?){
        // Both "不限" and null are stored as an empty mTitle, which makes mSelectType return null
        // for either.
        if (title == "不限"){
            mTitle = ""
        }else {
            mTitle = title ?: ""
        }
        notifyDataSetChanged()
    }



}
