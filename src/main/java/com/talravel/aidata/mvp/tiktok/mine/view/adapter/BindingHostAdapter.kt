/*
 * Shows StreamerUserBean entries as item_binding_host cells and highlights the one whose
 * streamerId equals mSelectId. selectItem changes that id and rebinds every row. Unlike the avatar
 * and color logic, the label is written for every item, including the add cell.
 */
package com.talravel.aidata.mvp.tiktok.mine.view.adapter

import android.app.Activity
import android.view.View
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.databinding.ItemBindingHostBinding
import com.talravel.aidata.mvp.tiktok.mine.model.StreamerUserBean
import com.talravel.aidata.mvp.tiktok.search.view.adapter.BaseTiktokAdapter
import com.talravel.aidata.utils.GlideUtil

class BindingHostAdapter(activity: Activity) : BaseTiktokAdapter<StreamerUserBean, BaseViewHolder>(R.layout.item_binding_host) {

    private var mActivity: Activity = activity
    var mSelectId = ""

    override fun convert(helper: BaseViewHolder, item: StreamerUserBean?) {
        val binding = ItemBindingHostBinding.bind(helper.itemView)
        // A username equal to the literal 新增绑定 marks the add cell. Its avatar view is made
        // INVISIBLE rather than GONE, so the cell keeps the space for the image while the add icon
        // shows.
        if (item?.username == "新增绑定") {
            binding.mIvHeader.visibility = View.INVISIBLE
            binding.mIconAdd.visibility = View.VISIBLE
            binding.mTvName.setTextColor(ContextCompat.getColor(mContext, R.color.black_21))
        } else {
            binding.mIvHeader.visibility = View.VISIBLE
            binding.mIconAdd.visibility = View.GONE
            GlideUtil.loadBloggerCircle(mActivity, item?.avatar, binding.mIvHeader)
            if (item?.streamerId == mSelectId) {
                binding.mTvName.setTextColor(ContextCompat.getColor(mContext, R.color.blue_2f54eb))
                binding.mIvHeader.setBackgroundResource(R.drawable.bg_circle_line_1_blue_2f_shape)
            } else {
                binding.mTvName.setTextColor(ContextCompat.getColor(mContext, R.color.gray_85))
                binding.mIvHeader.setBackgroundResource(R.drawable.bg_translate_color)
            }
        }

        // This runs for every item, so the add cell's label is its own username; a null item or a
        // null username shows 未知抖音号.
        binding.mTvName.text = item?.username ?: "未知抖音号"

    }

    /**
     * An id that matches no streamerId clears every highlight once the rows are rebound.
     */
    fun selectItem(id: String) {
        mSelectId = id
        notifyDataSetChanged()
    }


}
