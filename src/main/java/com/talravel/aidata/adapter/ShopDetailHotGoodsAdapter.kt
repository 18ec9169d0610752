/*
 * Binds each CompetitorGoodsBean into a goods row with a rounded cover, title, sale date, collect
 * count, sales count and price. The three count and date lines fill format strings from the
 * fragment's resources. DateUtils.formatToYMD supplies the date and AppUtils.formatTotalNumber
 * supplies the counts.
 */
package com.talravel.aidata.adapter

import androidx.fragment.app.Fragment

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.mvp.aidata.shop.model.CompetitorGoodsBean
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.DateUtils
import com.talravel.aidata.utils.GlideUtil
import com.talravel.aidata.utils.NumberUtils
import com.talravel.aidata.widget.RoundImageView

class ShopDetailHotGoodsAdapter(private val mFragment: Fragment, layoutResId: Int) :
    BaseQuickAdapter<CompetitorGoodsBean, BaseViewHolder>(layoutResId) {

    /**
     * The same 56dp cover width as the other goods adapters, computed once per adapter.
     */
    private val mViewWidth = AppUtils.dp2px(56f)

    override fun convert(helper: BaseViewHolder?, item: CompetitorGoodsBean?) {
        if (helper == null || item == null) return

        GlideUtil.loadRoundedFormatDpImageWithDef(
            mFragment,
            item.picUrl,
            mViewWidth,
            helper.itemView.findViewById<RoundImageView>(R.id.ivCover),
            2
        )

        helper.setText(R.id.tvGoodsName, item.title ?: "")
        // The fragment must be attached to its context when binding, because getString reads that
        // context's resources.
        helper.setText(
            R.id.tvStartSellTime,
            String.format(
                mFragment.getString(R.string.sell_date),
                DateUtils.formatToYMD(item.saleTime)
            )
        )
        // Here the collect count comes from item.collect and the sales count from totalSaleVolume;
        // other goods beans use different field names for these values.
        helper.setText(
            R.id.tvFollowCount,
            String.format(
                mFragment.getString(R.string.goods_follow_count),
                AppUtils.formatTotalNumber(item.collect)
            )
        )
        helper.setText(
            R.id.tvSellCount,
            String.format(
                mFragment.getString(R.string.goods_sell_count),
                AppUtils.formatTotalNumber(item.totalSaleVolume)
            )
        )
        // The price is formatted by NumberUtils.getPrice and prefixed with a yuan sign and a
        // space.
        helper.setText(R.id.tvGoodsPrice, "¥ ${NumberUtils.getPrice(item.price)}")
    }
}
