/*
 * Binds host cells for a grid and pads the list with empty beans until the last row is full.
 * Padding is computed from the span count of the attached GridLayoutManager. Placeholders are
 * recognised by a null or blank streamerId: convert draws them empty, and addData removes them
 * before appending new hosts and padding again through setNewData.
 */
package com.talravel.aidata.mvp.aidata.selection.view.support.adapter

import androidx.recyclerview.widget.GridLayoutManager
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.mvp.aidata.selection.model.TikTokCategoryHostBean
import com.talravel.aidata.utils.GlideUtil

class TikTokHostAdapter : BaseQuickAdapter<TikTokCategoryHostBean, BaseViewHolder>
    (R.layout.item_category_tiktok_host) {

    override fun convert(helper: BaseViewHolder, item: TikTokCategoryHostBean) {
        val nickNameView: TextView = helper.getView(R.id.mTvNickName)
        val headerView: ImageView = helper.getView(R.id.mIvHeader)
        // Placeholder rows clear both views, because a recycled holder may still show a real host.
        if (item.streamerId.isNullOrBlank()) {
            nickNameView.text = ""
            headerView.setImageBitmap(null)
        } else {

            nickNameView.text = item.userName
            GlideUtil.loadUserCircle(mContext, item.avatar ?: "", headerView)
        }
    }

    override fun setNewData(data: MutableList<TikTokCategoryHostBean>?) {
        // Copies the input, so padding never changes the caller's list.
        var newData = data?.toMutableList() ?: mutableListOf()
        if (!data.isNullOrEmpty()) {
            // If the layout manager is not a GridLayoutManager, no padding is added.
            val layoutManager: GridLayoutManager? = recyclerView.layoutManager as? GridLayoutManager
            layoutManager?.apply {
                val spanCount = this.spanCount
                // Example: with 7 hosts and a span count of 3, 7 % 3 = 1, so 2 placeholders are
                // added and the list has 9 entries.
                if (data.size % spanCount > 0) {
                    //说明需要填充的数量
                    for (i in 1..(spanCount - data.size % spanCount)) {
                        newData.add(TikTokCategoryHostBean())
                    }
                }
            }
        }
        super.setNewData(newData)
    }

    override fun addData(newData: Collection<TikTokCategoryHostBean>) {
        // Removes earlier padding first; otherwise placeholders would sit between real hosts.
        val filterBlank = data.filter {
            !it.streamerId.isNullOrBlank()
        }.toMutableList()
        filterBlank.addAll(newData)
        // Goes through setNewData so the combined list is padded again for the grid.
        setNewData(filterBlank)
    }
}
