/*
 * Binds half-width goods cards per ChooseGoodsItemListBean. Each card's root is resized to a fixed
 * width before the picture, shop logo, name, price, listing date and three count labels are filled
 * in. convert only delegates to bindView. A long-click callback can be registered through
 * longClickEvent, and mType keeps the type string given at construction.
 */
package com.talravel.aidata.mvp.aidata.choosehelper.view.adapter

import android.app.Activity
import android.text.Spannable
import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.common.widget.PriceTextView
import com.talravel.aidata.mvp.aidata.choosehelper.model.ChooseGoodsItemListBean
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.DateUtils
import com.talravel.aidata.utils.GlideUtil
import com.talravel.aidata.utils.NumberUtils

class ChooseHelperGoodsAdapter(activity: Activity, layout: Int, type: String) : BaseQuickAdapter<ChooseGoodsItemListBean, BaseViewHolder>(layout) {
    private var mOnLongClick: ((item: ChooseGoodsItemListBean, isLongClick: Boolean) -> Unit)? = null
    var mType = type
    /**
     * Evaluated during construction from the screen width. For example, a 1080 px screen minus 15
     * dp at 45 px gives (1080 - 45) / 2 = 517 px.
     */
    val mWidth = getPictureWidth()
    var mActivity: Activity

    /**
     * mActivity has no initializer, so this block must assign it. It scopes the shop logo load.
     */
    init {
        this.mActivity = activity
    }

    override fun convert(helper: BaseViewHolder, item: ChooseGoodsItemListBean) {
        bindView(helper, item)
    }

    /**
     * Stores the callback, replacing any earlier one.
     */
    fun longClickEvent(function: (item: ChooseGoodsItemListBean, isLongClick: Boolean) -> Unit) {
        mOnLongClick = function
    }

    private fun getPictureWidth(): Int {
        return (AppUtils.getScreenWidth() - AppUtils.dp2px(15f)) / 2
    }

    private fun bindView(helper: BaseViewHolder, item: ChooseGoodsItemListBean) {
        // The safe calls leave the width unchanged if the layout has no mCl. Reassigning
        // layoutParams makes the view pick up the new width.
        val params = helper.itemView.findViewById<ConstraintLayout>(R.id.mCl)?.layoutParams
        params?.width = mWidth
        helper.itemView.findViewById<ConstraintLayout>(R.id.mCl)?.layoutParams = params
        GlideUtil.loadImage(item.picUrl, helper.itemView.findViewById(R.id.mIvGoods), mWidth)
        // Visibility is set in both branches because a recycled view may carry the previous row's
        // state.
        if (item.logoUrl.isNullOrBlank()) {
            helper.itemView.findViewById<ImageView>(R.id.mIvShop).isVisible = false
        } else {
            helper.itemView.findViewById<ImageView>(R.id.mIvShop).isVisible = true
            GlideUtil.loadUserCircle(mActivity, item.logoUrl, helper.itemView.findViewById<ImageView>(R.id.mIvShop))
        }
        helper.itemView.findViewById<TextView>(R.id.mTvName).text = item.title
        val cPrice = "¥${NumberUtils.getPrice(item.cPrice)}"
        val price = SpannableString(cPrice)
        // The currency sign is scaled to 0.857142857 of the text size and the last two characters
        // to 0.785714285.
        price.setSpan(RelativeSizeSpan(0.857142857f), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        price.setSpan(RelativeSizeSpan(0.785714285f), price.length - 2, price.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        helper.itemView.findViewById<PriceTextView>(R.id.mTvPrice).text = price
        helper.itemView.findViewById<TextView>(R.id.mTvDate).text = DateUtils.formatToYMDFromStr(item.saleTime) + "上架"
        // Null counts here and below show as 0, each after a fixed Chinese label.
        helper.itemView.findViewById<TextView>(R.id.mTvMonthSellNum).text = "月销量 ${NumberUtils.getNumber(item.salesVolume30 ?: 0)}"
        helper.itemView.findViewById<TextView>(R.id.mTvTagOne).text = "销量 ${NumberUtils.getNumber(item.totalSalesVolume ?: 0)}"
        helper.itemView.findViewById<TextView>(R.id.mTvTagTwo).text = "收藏 ${NumberUtils.getNumber(item.collect ?: 0)}"
    }


}
