/*
 * Binds each second-level category into an item_home_team row and tints the selected row's title
 * blue. The title is the category name, except at position 0 while mIsShowUnlimit is set, where it
 * shows "不限". A row is highlighted only when both of two checks pass. The first-level id it is
 * shown under (mCurrentFirstId) must equal the one the selection was made under
 * (mSelectedFirstId). Its id must also equal mSelectedId. Callers set these fields and then
 * refresh the adapter.
 */
package com.talravel.aidata.mvp.aidata.top.view.adapter

import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.databinding.ItemHomeTeamBinding
import com.talravel.aidata.mvp.aidata.goods.model.CategoryBean
import com.talravel.aidata.utils.AppUtils

class TopCategorySecondAdapter(private val notSetItemBackgroundColor: Boolean = false)
    : BaseQuickAdapter<CategoryBean.Second, BaseViewHolder>(R.layout.item_home_team) {

    var mSelectedId = ""
    var mSelectedFirstId = ""
    var mCurrentFirstId = ""
    var mIsShowUnlimit = true

    override fun convert(helper: BaseViewHolder, item: CategoryBean.Second?) {
        val binding = ItemHomeTeamBinding.bind(helper.itemView)
        binding.run {
            mTvTitle.text = if (helper.adapterPosition == 0 && mIsShowUnlimit) "不限" else {
                item?.name
            }
            if (!notSetItemBackgroundColor) {
                mClTitle.setBackgroundColor(AppUtils.getResource().getColor(R.color.gray_fa))
            }
            if (mCurrentFirstId == mSelectedFirstId && mSelectedId == item?.id) {
                binding.mTvTitle.setTextColor(AppUtils.getResource().getColor(R.color.blue_2f54eb))
            } else {
                binding.mTvTitle.setTextColor(AppUtils.getResource().getColor(R.color.black_21))
            }
            mViewSign.visibility = View.GONE

        }
    }
}
