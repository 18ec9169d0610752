/*
 * Binds one goods card per ChooseGoodsItemListBean: cover, title, sale date, a price with a
 * smaller currency sign and last two characters, 30-day sales, shop logo and name. The selection
 * label follows isSelection. Taps on mTvSelection and mTvGo reach the host through the child click
 * listener.
 */
package com.talravel.aidata.mvp.aidata.choosehelper.view.adapter

import android.text.Spannable
import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.mvp.aidata.choosehelper.model.ChooseGoodsItemListBean
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.DateUtils
import com.talravel.aidata.utils.GlideUtil
import com.talravel.aidata.utils.NumberUtils

class ChooseCustomerGoodsAdapter(var mFragment: Fragment, layout: Int) : BaseQuickAdapter<ChooseGoodsItemListBean, BaseViewHolder>(layout) {
    /**
     * Computed once when the adapter is built. For example, a 1080 px screen minus 49 dp at 147 px
     * gives (1080 - 147) / 2 = 466 px. This width is then passed when building each cover URL.
     */
    var mWidth = (AppUtils.getScreenWidth() - AppUtils.dp2px(49f)) / 2
    override fun convert(helper: BaseViewHolder, item: ChooseGoodsItemListBean) {
        val cover = AppUtils.formatPictureUrlFromDp(item.picUrl, mWidth)
        GlideUtil.loadImage(mFragment, cover, helper.itemView.findViewById<ImageView>(R.id.mIvPicture))
        helper.setText(R.id.mTvTitle, item.title)
        helper.setText(R.id.mTvSaleTime, String.format(mFragment.getString(R.string.sell_date), DateUtils.formatToYMD(item.saleTime)))
        val cPrice = "¥${NumberUtils.getPrice(item.cPrice)}"
        val price = SpannableString(cPrice)
        // The first span scales only the currency sign. The second scales the last two characters,
        // so for "¥12.50" the "50" is drawn at 75%.
        price.setSpan(RelativeSizeSpan(0.75f), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        price.setSpan(RelativeSizeSpan(0.75f), price.length - 2, price.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        helper.itemView.findViewById<TextView>(R.id.mTvPrice).text = price
        // A null 30-day count is shown as 0.
        helper.itemView.findViewById<TextView>(R.id.mTvMonthSold).text = "月销量 ${NumberUtils.getNumber(item.salesVolume30 ?: 0)}"
        GlideUtil.loadUserCircle(mFragment, AppUtils.formatPictureUrlFromDp(item.logoUrl, 16), helper.itemView.findViewById<ImageView>(R.id.mIvHeader))
        helper.setText(R.id.mTvShopName, item.shopName)
        helper.addOnClickListener(R.id.mTvSelection)
        helper.addOnClickListener(R.id.mTvGo)
        // Null is treated as not selected. Both branches set the text because the view is
        // recycled.
        if (item.isSelection == true) {
            helper.setText(R.id.mTvSelection, R.string.choose_goods_selected)
        } else {
            helper.setText(R.id.mTvSelection, R.string.selection)
        }
    }
}
