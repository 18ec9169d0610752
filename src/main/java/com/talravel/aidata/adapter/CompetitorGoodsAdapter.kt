/*
 * Binds each competitor goods item into a list row: a rounded cover image, title, sale date,
 * follow count, sales count and price. Every text field is rebuilt from the item on each bind, and
 * the format strings come from the activity's resources.
 */
package com.talravel.aidata.adapter

import android.app.Activity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.mvp.aidata.shop.model.CompetitorGoodsBean
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.DateUtils
import com.talravel.aidata.utils.GlideUtil
import com.talravel.aidata.utils.NumberUtils
import com.talravel.aidata.widget.RoundImageView

class CompetitorGoodsAdapter(activity: Activity, layoutRes: Int) : BaseQuickAdapter<CompetitorGoodsBean, BaseViewHolder>(layoutRes) {
    private var mActivity: Activity = activity
    /**
     * The cover width is converted from 56dp to pixels once, when the adapter is built, and is
     * reused for every image load.
     */
    private var mViewWidth = AppUtils.dp2px(56f)

    override fun convert(helper: BaseViewHolder?, item: CompetitorGoodsBean?) {
        if (helper == null || item == null) {
            return
        }

        GlideUtil.loadRoundedFormatDpImageWithDef(mActivity, item.picUrl, mViewWidth, helper.itemView.findViewById<RoundImageView>(R.id.ivCover), 2)
        // A null title shows as an empty string, so a recycled row never keeps an earlier item's
        // name.
        helper.setText(R.id.tvGoodsName, item.title ?: "")
        helper.setText(R.id.tvStartSellTime, String.format(mActivity.getString(R.string.sell_date), DateUtils.formatToYMD(item.saleTime)))
        helper.setText(R.id.tvCollectCount, String.format(mActivity.getString(R.string.goods_follow_count), AppUtils.formatTotalNumber(item.collect)))
        helper.setText(R.id.tvSellCount, String.format(mActivity.getString(R.string.goods_sell_count), AppUtils.formatTotalNumber(item.totalSaleVolume)))
        helper.setText(R.id.tvPrice, "¥ " + NumberUtils.getPrice(item.price))
    }

}
