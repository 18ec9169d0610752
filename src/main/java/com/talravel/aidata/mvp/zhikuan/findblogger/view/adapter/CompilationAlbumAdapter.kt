/*
 * Binds a compilation album card: a cover image, the pack name, a blogger count, and up to three
 * circular blogger avatars taken from the pack's first three bloggers.
 */
package com.talravel.aidata.mvp.zhikuan.findblogger.view.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.databinding.ItemCompilationAlbumBinding
import com.talravel.aidata.mvp.zhikuan.findblogger.model.BloggerPackBean
import com.talravel.aidata.utils.GlideUtil

class CompilationAlbumAdapter : BaseQuickAdapter<BloggerPackBean, BaseViewHolder>(R.layout.item_compilation_album){
    override fun convert(helper: BaseViewHolder, item: BloggerPackBean) {
        val binding = ItemCompilationAlbumBinding.bind(helper.itemView)
        // Each avatar uses headImg, else cover, else logo. A blogger missing from the list, or a
        // null list, passes null to the loader.
        GlideUtil.loadBloggerCircle(item.bloggerList?.getOrNull(0)?.headImg ?: item.bloggerList?.getOrNull(0)?.cover?: item.bloggerList?.getOrNull(0)?.logo, binding.ivBloggerOne)
        GlideUtil.loadBloggerCircle(item.bloggerList?.getOrNull(1)?.headImg ?: item.bloggerList?.getOrNull(1)?.cover?: item.bloggerList?.getOrNull(1)?.logo, binding.ivBloggerTwo)
        GlideUtil.loadBloggerCircle(item.bloggerList?.getOrNull(2)?.headImg ?: item.bloggerList?.getOrNull(2)?.cover?: item.bloggerList?.getOrNull(2)?.logo, binding.ivBloggerThree)

        GlideUtil.loadImage(item.coverImgUrl, binding.ivCover)
        binding.tvTitle.text = item.packName
        // With bloggerNum 12 the label reads "共12个".
        binding.tvCount.text = "共${item.bloggerNum}个"
    }
}
