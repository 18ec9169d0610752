/*
 * Binds each ShopDetailPresellBean into a goods row with a rounded 56dp cover, title, sale time,
 * collect count, sales count and price. Collect and sales counts fill fragment string resources
 * through AppUtils.formatTotalNumber.
 */
package com.talravel.aidata.adapter

import androidx.fragment.app.Fragment

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.mvp.aidata.shop.model.ShopDetailPresellBean
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.GlideUtil
import com.talravel.aidata.utils.NumberUtils
import com.talravel.aidata.widget.RoundImageView

class ShopDetailPresellGoodsAdapter(private val mFragment: Fragment, layoutResId: Int) :
    BaseQuickAdapter<ShopDetailPresellBean, BaseViewHolder>(layoutResId) {

    /**
     * Cover width in pixels, converted from 56dp once per adapter.
     */
    private val mViewWidth = AppUtils.dp2px(56f)

    override fun convert(helper: BaseViewHolder?, item: ShopDetailPresellBean?) {
        if (helper == null || item == null) return

        GlideUtil.loadRoundedFormatDpImageWithDef(
            mFragment,
            item.picUrl,
            mViewWidth,
            helper.itemView.findViewById<RoundImageView>(R.id.ivCover),
            2
        )

        helper.setText(R.id.tvGoodsName, item.title ?: "")
        // The sale time is shown as received, followed by a literal suffix. Unlike the other goods
        // adapters, it skips the sell_date resource and DateUtils.
        helper.setText(R.id.tvStartSellTime, "${item.saleTime}上架")
        // getString needs the fragment attached to its context when the row binds.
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
        // The price is taken from item.price and formatted by NumberUtils.getPrice behind a yuan
        // sign.
        helper.setText(R.id.tvGoodsPrice, "¥ ${NumberUtils.getPrice(item.price)}")
    }
}
