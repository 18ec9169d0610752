/*
 * Renders XhsBindBloggerInfo entries as item_binding_host cells, with a special add cell and a
 * highlighted cell for the selected blogger. mSelectId holds the bloggerId of the highlighted
 * entry, and selectItem replaces it and redraws the list. For ordinary entries the label comes
 * from the import state reported by ImportResultHelper.
 */
package com.talravel.aidata.mvp.tiktok.mine.view.adapter

import android.app.Activity
import android.view.View
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.databinding.ItemBindingHostBinding
import com.talravel.aidata.mvp.tiktok.mine.helper.ImportResult
import com.talravel.aidata.mvp.tiktok.mine.helper.ImportResultHelper
import com.talravel.aidata.mvp.tiktok.mine.model.XhsBindBloggerInfo
import com.talravel.aidata.mvp.tiktok.search.view.adapter.BaseTiktokAdapter
import com.talravel.aidata.utils.GlideUtil

class BindXhsBloggerAdapter(activity: Activity) : BaseTiktokAdapter<XhsBindBloggerInfo, BaseViewHolder>(R.layout.item_binding_host) {

    private var mActivity: Activity = activity
    var mSelectId: String = ""

    override fun convert(helper: BaseViewHolder, item: XhsBindBloggerInfo?) {
        val binding = ItemBindingHostBinding.bind(helper.itemView)
        // An item whose nickName equals the literal 新增绑定 gets the add icon instead of a header
        // image; this branch does not touch the header background or avatar.
        if (item?.nickName == "新增绑定") {
            binding.mTvName.text = item?.nickName
            binding.mIvHeader.visibility = View.INVISIBLE
            binding.mIconAdd.visibility = View.VISIBLE
            binding.mTvName.setTextColor(ContextCompat.getColor(mContext, R.color.black_21))
        } else {
            binding.mIvHeader.visibility = View.VISIBLE
            binding.mIconAdd.visibility = View.GONE

            // A match against mSelectId gives blue text and a ring background; otherwise the text
            // is gray and the background transparent. A null bloggerId never matches.
            if (item?.bloggerId == mSelectId) {
                binding.mTvName.setTextColor(ContextCompat.getColor(mContext, R.color.blue_2f54eb))
                binding.mIvHeader.setBackgroundResource(R.drawable.bg_circle_line_1_blue_2f_shape)
            } else {
                binding.mTvName.setTextColor(ContextCompat.getColor(mContext, R.color.gray_85))
                binding.mIvHeader.setBackgroundResource(R.drawable.bg_translate_color)
            }

            var bloggerName: String? = ""
            var bloggerAvatar: String? = ""
            // A null item skips this block, which leaves the name text unset and passes an empty
            // avatar string to Glide.
            item?.let { bloggerBean ->
                //根据result 显示不同的状态
                when (ImportResultHelper.getBloggerImportResult(bloggerBean)) {
                    ImportResult.IMPORTING -> {
                        bloggerName = "导入中"
                    }
                    ImportResult.FAILED -> {
                        bloggerName = "绑定失败"
                    }
                    else -> {
                        // The avatar is only set here, so entries that are importing or failed
                        // pass an empty URL to loadBloggerCircle. The name prefers the item's own
                        // nickName and falls back to the DTO's nickName.
                        bloggerAvatar = bloggerBean.xhsBloggerInfoDTO?.avatar.orEmpty()
                        bloggerName = if (bloggerBean.nickName.isNullOrBlank()) {
                            bloggerBean.xhsBloggerInfoDTO?.nickName.orEmpty()
                        } else {
                            bloggerBean.nickName
                        }

                    }
                }
                binding.mTvName.text = bloggerName
            }

            GlideUtil.loadBloggerCircle(mActivity,bloggerAvatar,binding.mIvHeader)

        }

    }

    /**
     * notifyDataSetChanged rebinds every row, so both the previously highlighted cell and the new
     * one are redrawn.
     */
    fun selectItem(id: String) {
        mSelectId = id
        notifyDataSetChanged()
    }
}
