/*
 * Binds the recently visited list: each RecentItemBean gets an avatar styled by its data type, its
 * name, and a visit label. The first row is always labelled "经常访问". Every other row shows how many
 * days ago it was visited, counted against today's date, and the count is capped at a 30-day text.
 */
package com.talravel.aidata.mvp.aidata.home.view.adapter

import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.mvp.aidata.home.model.RecentItemBean
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.DateUtils
import com.talravel.aidata.utils.GlideUtil

class HomeMainRecentAdapter :
    BaseQuickAdapter<RecentItemBean, BaseViewHolder>(R.layout.item_home_main_recent) {

    override fun convert(helper: BaseViewHolder, item: RecentItemBean) {
        val mIvHead = helper.getView<ImageView>(R.id.mIvHead)
        val mTvName = helper.getView<TextView>(R.id.mTvName)
        val mTvDesc = helper.getView<TextView>(R.id.mTvDesc)
        // Bloggers and hosts get a circular image, shops a 4dp rounded one, and site details a
        // circle with home_shop_banner_def as fallback. Any other type leaves mIvHead untouched.
        when(item.type){
            RecentItemBean.DataType.INS_BLOGGER,
            RecentItemBean.DataType.XHS_BLOGGER,
            RecentItemBean.DataType.TIKTOK_HOST ->{
                GlideUtil.loadBloggerCircle(item.headerUrl, mIvHead)
                mIvHead.setBackgroundResource(R.drawable.circle_line_0_5_gray_f0_shape)
            }

            RecentItemBean.DataType.TAOBAO_SHOP,
            RecentItemBean.DataType.TIKTOK_SHOP ->{
                GlideUtil.loadRoundedImage(item.headerUrl, mIvHead, radius = AppUtils.dp2px(4f))
                mIvHead.setBackgroundResource(R.drawable.bg_corner_4_line_gray_f0_0_5_shape)
            }

            RecentItemBean.DataType.SITE_DETAIL ->{
                GlideUtil.loadBloggerCircleV2(item.headerUrl, mIvHead, R.drawable.home_shop_banner_def)
                mIvHead.setBackgroundResource(R.drawable.circle_line_0_5_gray_f0_shape)
            }

            else -> {}

        }

        mTvName.text = item.name
        // Chosen by adapter position, not by the item's time, so whatever sits at index 0 gets the
        // fixed label.
        mTvDesc.text = when(helper.adapterPosition){
            0 -> "经常访问"
            else -> {
                // an empty visit date counts as today
                val day = DateUtils.compareDate(
                    DateUtils.todayDate,
                    if (DateUtils.formatToYMD(item.time).isNullOrEmpty()) DateUtils.todayDate
                    else DateUtils.formatToYMD(item.time)
                )
                // compareDate's day count picks the text: 0 and 1 have their own wording, 5 gives
                // "5天前访问过", and 45 gives "30天前访问过".
                when(day){
                    0 -> "今天访问过"
                    1 -> "昨天访问过"
                    else -> {
                        if (day >= 30) "30天前访问过" else "${day}天前访问过"
                    }
                }
            }
        }
    }

}
