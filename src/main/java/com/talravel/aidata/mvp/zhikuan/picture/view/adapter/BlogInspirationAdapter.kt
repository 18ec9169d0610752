/*
 * Binds each recycled row through view binding on every convert, so nothing about a previous item
 * survives except what these three lines overwrite.
 */
package com.talravel.aidata.mvp.zhikuan.picture.view.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.databinding.ItemBlogInspirationBinding
import com.talravel.aidata.mvp.zhikuan.picture.model.BlogInspirationBean
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.GlideUtil

/**
 * The inspirations a picture was collected into: cover, name and how many times it was collected.
 */
class BlogInspirationAdapter : BaseQuickAdapter<BlogInspirationBean, BaseViewHolder>(R.layout.item_blog_inspiration) {
    override fun convert(helper: BaseViewHolder, item: BlogInspirationBean?) {
        val binding = ItemBlogInspirationBinding.bind(helper.itemView)
        // Corners are rounded by 4 dp, converted to pixels for the current screen.
        GlideUtil.loadRoundedImage(item?.coverImgUrl, binding.mIvCover, radius = AppUtils.dp2px(4f))
        // name is the fallback only when inspirationName is null, not when it is empty.
        binding.mTvTitle.text = item?.inspirationName ?: item?.name ?: ""
        // For example, name "A" with collectNums null reads "A 收录0次"; a null name leaves just "
        // 收录0次".
        binding.mTvDetail.text = "${item?.name ?: ""} 收录${item?.collectNums ?: 0}次"
    }
}
