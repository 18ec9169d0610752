/*
 * Binds one shop per list row: logo, name and four figures (on-sale item count, new item count,
 * aggregate sales volume and aggregate sales amount). The constructor's fragment is passed to
 * every logo load, and its type string picks the logo shape. Each figure goes through the same
 * steps: format it with NumberUtils, wrap it as a spannable only when the text holds 万 or 亿, then
 * give the view a LinkMovementMethod.
 */
package com.talravel.aidata.mvp.aidata.monitor.view.adapter

import android.text.method.LinkMovementMethod
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.common.widget.SaleNumberTextView
import com.talravel.aidata.mvp.tiktok.search.model.TiktokBaseShopBean
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.GlideUtil
import com.talravel.aidata.utils.NumberUtils

class MonitorShopAdapter(fragment: Fragment, type: String) :
    BaseQuickAdapter<TiktokBaseShopBean, BaseViewHolder>(R.layout.item_tiktok_monitor_shop) {
    private var mFragment: Fragment = fragment
    /**
     * Compared by exact string in convert; only "TiktokSearchShopFragment" gets a circular logo,
     * and any other value gets rounded corners.
     */
    private var mType: String = type

    /**
     * item is nullable, so every field is read with a safe call, and the logo URL and name fall
     * back to an empty string when it is null.
     */
    override fun convert(helper: BaseViewHolder, item: TiktokBaseShopBean?) {
        if (mType == "TiktokSearchShopFragment") {
            GlideUtil.loadUserCircle(
                mFragment,
                item?.shopLogo,
                helper.itemView.findViewById(R.id.mIvShop)
            )
        } else {
            // The corner radius is 4dp converted to pixels for the current screen density.
            GlideUtil.loadRoundedImage(
                mFragment,
                item?.shopLogo ?: "",
                helper.itemView.findViewById(R.id.mIvShop),
                AppUtils.dp2px(4F)
            )
        }

        helper.itemView.findViewById<TextView>(R.id.mTvShopName).text = item?.shopName ?: ""

        // Plain results are set as the raw string; a result containing 万 or 亿 goes through
        // changeNumberSignSpannableString instead.
        val number = NumberUtils.getNumber(item?.onSaleItemCount)
        helper.itemView.findViewById<SaleNumberTextView>(R.id.mTvGoodsNum).text =
            if (number.contains("万") || number.contains("亿")) {
                AppUtils.changeNumberSignSpannableString(number)
            } else {
                number
            }
        // Set on every bind, whichever branch ran, so the TextView passes touches on to any
        // clickable spans in its text.
        helper.itemView.findViewById<SaleNumberTextView>(R.id.mTvGoodsNum).movementMethod =
            LinkMovementMethod.getInstance()

        val number1 = NumberUtils.getNumber(item?.newItemCount)
        helper.itemView.findViewById<SaleNumberTextView>(R.id.mTvNewNum).text =
            if (number1.contains("万") || number1.contains("亿")) {
                AppUtils.changeNumberSignSpannableString(number1)
            } else {
                number1
            }
        helper.itemView.findViewById<SaleNumberTextView>(R.id.mTvNewNum).movementMethod =
            LinkMovementMethod.getInstance()

        val number2 = NumberUtils.getNumber(item?.aggSaleVolume)
        helper.itemView.findViewById<SaleNumberTextView>(R.id.mTvSale).text =
            if (number2.contains("万") || number2.contains("亿")) {
                AppUtils.changeNumberSignSpannableString(number2)
            } else {
                number2
            }
        helper.itemView.findViewById<SaleNumberTextView>(R.id.mTvSale).movementMethod =
            LinkMovementMethod.getInstance()

        // Unlike the three counts above, the sales amount is formatted with getAmountNumber.
        val number3 = NumberUtils.getAmountNumber(item?.aggSaleAmount)
        helper.itemView.findViewById<SaleNumberTextView>(R.id.mTvSaleAmount).text =
            if (number3.contains("万") || number3.contains("亿")) {
                AppUtils.changeNumberSignSpannableString(number3)
            } else {
                number3
            }
        helper.itemView.findViewById<SaleNumberTextView>(R.id.mTvSaleAmount).movementMethod =
            LinkMovementMethod.getInstance()
    }
}
