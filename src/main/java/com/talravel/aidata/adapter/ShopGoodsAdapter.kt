/*
 * Binds the nested ShopDetailGoodsBean.Page.Result entries into goods rows with a rounded 56dp
 * cover, title, formatted sale date, collect and sales counts, and price. The layout of each row
 * matches the other shop-detail goods adapters. Only the bean type and the field names read from
 * it differ: totalCollect, totalSalesVolume and cprice.
 */
package com.talravel.aidata.adapter

import androidx.fragment.app.Fragment

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.mvp.aidata.shop.model.ShopDetailGoodsBean
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.DateUtils
import com.talravel.aidata.utils.GlideUtil
import com.talravel.aidata.utils.NumberUtils
import com.talravel.aidata.widget.RoundImageView

class ShopGoodsAdapter(private val mFragment: Fragment, layoutResId: Int) :
    BaseQuickAdapter<ShopDetailGoodsBean.Page.Result, BaseViewHolder>(layoutResId) {

    /**
     * Cover width in pixels, converted from 56dp once per adapter and reused for each row.
     */
    private val mViewWidth = AppUtils.dp2px(56f)

    override fun convert(
        helper: BaseViewHolder?,
        item: ShopDetailGoodsBean.Page.Result?
    ) {
        // A null holder or item leaves the row unbound, so a recycled view keeps whatever it
        // showed before.
        if (helper == null || item == null) return

        GlideUtil.loadRoundedFormatDpImageWithDef(
            mFragment,
            item.picUrl,
            mViewWidth,
            helper.itemView.findViewById<RoundImageView>(R.id.ivCover),
            2
        )

        helper.setText(R.id.tvGoodsName, item.title ?: "")
        // The sale time goes through DateUtils.formatToYMD into the sell_date format string;
        // getString needs the fragment attached.
        helper.setText(
            R.id.tvStartSellTime,
            String.format(
                mFragment.getString(R.string.sell_date),
                DateUtils.formatToYMD(item.saleTime)
            )
        )
        // The collect count reads totalCollect and the sales count reads totalSalesVolume, both
        // formatted by AppUtils.formatTotalNumber.
        helper.setText(
            R.id.tvFollowCount,
            String.format(
                mFragment.getString(R.string.goods_follow_count),
                AppUtils.formatTotalNumber(item.totalCollect)
            )
        )
        helper.setText(
            R.id.tvSellCount,
            String.format(
                mFragment.getString(R.string.goods_sell_count),
                AppUtils.formatTotalNumber(item.totalSalesVolume)
            )
        )
        // The price comes from the lowercase cprice field of this bean.
        helper.setText(R.id.tvGoodsPrice, "¥ ${NumberUtils.getPrice(item.cprice)}")
    }
}
