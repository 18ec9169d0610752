/*
 * Shows one chip per monitored goods field, each built from a map keyed by field name whose value
 * is a count. Counts for main image, price and title show in parentheses, and on-shelf plus
 * off-shelf counts merge into one chip. A chip is highlighted when its key name is in
 * mSelectedList, which setList swaps out. Zero or empty counts hide the chip, and the first and
 * last positions show edge spacers.
 */
package com.talravel.aidata.mvp.aidata.goods.view.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.databinding.ItemCameraResultCategoryBinding
import com.talravel.aidata.utils.NumberUtils

class GoodsMonitorAdapter : BaseQuickAdapter<HashMap<String, String>, BaseViewHolder>(R.layout.item_camera_result_category) {
    var mSelectedList = ArrayList<String>()
    override fun convert(helper: BaseViewHolder, item: HashMap<String, String>) {
        val binding = ItemCameraResultCategoryBinding.bind(helper.itemView)
        binding.mTvCategoryName.textSize = 12f
        // Visibility is reset first because a recycled row may have been hidden by its previous
        // item.
        helper.itemView.visibility = View.VISIBLE
        binding.mLl.visibility = View.VISIBLE
        // Keys are tested in this order, so a map holding several keys shows only the first one
        // matched.
        if (item.containsKey("pic_url")) {
            binding.mTvCategoryName.text = "主图（${item["pic_url"]})"
            if (item["pic_url"] == "0" || item["pic_url"].isNullOrEmpty()) {
                helper.itemView.visibility = View.GONE
            }else{
                helper.itemView.visibility = View.VISIBLE
            }
            binding.mTvCategoryName.isSelected = mSelectedList.contains("pic_url")
        }else if (item.containsKey("shelves1")) {
            val shelvesOn = item["shelves1"] ?: "0"
            val shelvesDown = item["shelves0"] ?: "0"
            // The chip is hidden when the two counts sum to zero. For example, shelves1 "3" and
            // shelves0 "2" show a total of 5, formatted by NumberUtils.
            if (shelvesOn.toInt() + shelvesDown.toInt() == 0){
                helper.itemView.visibility = View.GONE
            }else{
                helper.itemView.visibility = View.VISIBLE
            }
            binding.mTvCategoryName.isSelected = mSelectedList.contains("shelves")
            binding.mTvCategoryName.text = "上下架（" + NumberUtils.getNumber((item["shelves1"] ?: "0").toInt() + (item["shelves0"] ?: "0").toInt()) + ")"
        }else if (item.containsKey("shelves0")) {
            helper.itemView.visibility = View.GONE
        }else if (item.containsKey("price")) {
            if (item["price"] == "0" || item["price"].isNullOrEmpty()) {
                helper.itemView.visibility = View.GONE
            }else{
                helper.itemView.visibility = View.VISIBLE
            }
            binding.mTvCategoryName.isSelected = mSelectedList.contains("price")
            binding.mTvCategoryName.text = "价格（${item["price"]})"
        } else if (item.containsKey("title")) {
            if (item["title"] == "0" || item["title"].isNullOrEmpty()) {
                binding.mLl.visibility = View.GONE
            }else{
                binding.mLl.visibility = View.VISIBLE
            }
            binding.mTvCategoryName.isSelected = mSelectedList.contains("title")
            binding.mTvCategoryName.text = "标题（${item["title"]})"
        }


        if (helper.layoutPosition == data.size -1) {
            binding.mViewEnd.visibility = View.VISIBLE
        }else{
            binding.mViewEnd.visibility = View.GONE
        }
        if (helper.layoutPosition == 0) {
            binding.mViewStart.visibility = View.VISIBLE
        }else{
            binding.mViewStart.visibility = View.GONE
        }
    }

    /**
     * Stores the caller's list object itself and rebinds only this position, so other rows keep
     * their old highlight until rebound.
     */
    fun setList(list: ArrayList<String>, position: Int) {
        mSelectedList = list
        notifyItemChanged(position)
    }
}
