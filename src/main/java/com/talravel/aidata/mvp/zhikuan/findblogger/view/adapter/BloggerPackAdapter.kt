/*
 * Shows blogger packs as tags, drawing as selected only the pack whose id equals mSelectId.
 * selectItem picks that id by list position and redraws. getSelectName reads the chosen pack's
 * name back.
 */
package com.talravel.aidata.mvp.zhikuan.findblogger.view.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.mvp.zhikuan.findblogger.model.BloggerPackBean

/**
 * A null layout falls back to the same default tag layout.
 */
class BloggerPackAdapter(layoutRes:Int? = R.layout.item_hot_category_tag)
    : BaseQuickAdapter<BloggerPackBean, BaseViewHolder>(layoutRes ?: R.layout.item_hot_category_tag){

    var mSelectId = ""
    override fun convert(helper: BaseViewHolder, item: BloggerPackBean) {
        helper.setText(R.id.mTvTag, item.packName)
        helper.getView<TextView>(R.id.mTvTag).isSelected = item.id == mSelectId
    }

    fun getSelectName(): String? {
        return data?.find {
            it.id == mSelectId
        }?.packName
    }

    /**
     * An index outside the list selects the first item instead; with 3 items, selectItem(5)
     * selects item 0. An empty list gives an empty id.
     */
    fun selectItem(int: Int) {
        val tempId = if (data.size > int && int >= 0){
            getItem(int)?.id ?: ""
        }else{
            getItem(0)?.id ?: ""
        }
        // Skips the full redraw when the selection is unchanged.
        if (mSelectId == tempId){
            return
        }
        mSelectId = tempId
        notifyDataSetChanged()
    }
}
