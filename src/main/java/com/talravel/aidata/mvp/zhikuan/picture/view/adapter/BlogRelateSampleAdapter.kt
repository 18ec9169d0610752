/*
 * Each row gets a title, a date formatted by DateUtils and a bottom divider. Whether the divider
 * shows depends on the row's position against the current data size.
 */
package com.talravel.aidata.mvp.zhikuan.picture.view.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.databinding.ItemRelateSampleBinding
import com.talravel.aidata.mvp.zhikuan.inspiration.model.SamplePicInfoBean
import com.talravel.aidata.utils.DateUtils

/**
 * The samples made from a post: name (or code) and creation date; the last row has no divider.
 */
class BlogRelateSampleAdapter : BaseQuickAdapter<SamplePicInfoBean, BaseViewHolder>(R.layout.item_relate_sample) {
    override fun convert(helper: BaseViewHolder, item: SamplePicInfoBean?) {
        val binding = ItemRelateSampleBinding.bind(helper.itemView)
        // A null or empty name falls back to sampleCode, e.g. name "" and sampleCode "S1" shows
        // "S1".
        binding.mTvSampleTitle.text = if (item?.name.isNullOrEmpty()) item?.sampleCode ?: "" else item?.name
        binding.mTvSampleTime.text = DateUtils.formatToYMD(item?.createdAt)
        // With 3 items only position 2 hides the divider; the others show it.
        binding.mViewBottom.visibility =
            if (helper.adapterPosition == data.size - 1) android.view.View.GONE else android.view.View.VISIBLE
    }
}
