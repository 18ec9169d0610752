/*
 * Renders blogger packs as ranked rows, highlighting the row whose id equals mSelectedId in blue.
 * select swaps the highlighted id and redraws the whole list.
 */
package com.talravel.aidata.mvp.zhikuan.findblogger.view.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.databinding.ItemInspirationRankBinding
import com.talravel.aidata.mvp.zhikuan.findblogger.model.BloggerPackBean
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.widget.changeVisibleState

class BloggerPackListAdapter:
    BaseQuickAdapter<BloggerPackBean, BaseViewHolder>(R.layout.item_inspiration_rank){

    var mSelectedId = ""

    override fun convert(helper: BaseViewHolder, item: BloggerPackBean) {
        val binding = ItemInspirationRankBinding.bind(helper.itemView)
        // Both branches set the colour, so a recycled row never keeps a stale highlight.
        if (item.id == mSelectedId){
            binding.mTvTitle.setTextColor(AppUtils.getResource().getColor(R.color.blue_2f54eb))
        }else{
            binding.mTvTitle.setTextColor(AppUtils.getResource().getColor(R.color.black_21))
        }
        binding.mTvTitle.text = item.packName
        // The date view is hidden when the time is null or blank. Its text is the time followed by
        // the type's description.
        binding.tvDate.changeVisibleState(!(item.localLastUpdateTime.isNullOrBlank()))
        binding.tvDate.text = item.localLastUpdateTime + item.localLastUpdateTimeType.desc

    }

    /**
     * Returns early when the id is unchanged, so no redraw happens.
     */
    fun select(id: String) {
        if (mSelectedId == id){
            return
        }
        mSelectedId = id
        notifyDataSetChanged()
    }
}
