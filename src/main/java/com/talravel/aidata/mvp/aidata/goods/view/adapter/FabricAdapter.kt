/*
 * Binds FabricBean items into fabric cards showing a main image, name, company and a formatted
 * price, plus two optional count tags. The price branch and the tag switch run on every bind, so a
 * recycled row keeps nothing from its previous item.
 */
package com.talravel.aidata.mvp.aidata.goods.view.adapter

import android.text.style.RelativeSizeSpan
import android.widget.ImageView
import android.widget.TextView
import com.binaryfork.spanny.Spanny
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.mvp.aidata.goods.model.FabricBean
import com.talravel.aidata.utils.GlideUtil
import com.talravel.aidata.utils.NumberUtils
import com.talravel.aidata.widget.changeVisibleState

class FabricAdapter: BaseQuickAdapter<FabricBean, BaseViewHolder>(R.layout.adapter_fabric_item) {


    /**
     * When true, bound rows show the item-count and weekly-sales tags. Setting it does not refresh
     * rows already on screen.
     */
    var mIsEnableTag = false

    override fun convert(helper: BaseViewHolder, item: FabricBean) {

        val ivMainImage = helper.getView<ImageView>(R.id.ivMainImage)
        val tvFabricName = helper.getView<TextView>(R.id.tvFabricName)
        val tvCompany = helper.getView<TextView>(R.id.tvCompany)
        val tvPrice = helper.getView<TextView>(R.id.tvPrice)
        val mTvTagOne = helper.getView<TextView>(R.id.mTvTagOne)
        val mTvTagTwo = helper.getView<TextView>(R.id.mTvTagTwo)

        GlideUtil.loadImage(item.localMainUrl, ivMainImage)

       tvFabricName.text = item.fabricName

        tvCompany.text = item.company

        // A price of "-1" replaces the whole currency text with a fixed label.
        if (item.price == "-1") {
            tvPrice.text = "面议"
        } else {
            // With no single price, equal bounds show one value and differing bounds show a range.
            // For example, priceMin "10", priceMax "20" and unit "m" give "¥10~20/m", with the ¥
            // and the unit at 75% size.
            val priceStr = item.price?:if (item.priceMin == item.priceMax){
                item.priceMin
            } else {
                "${item.priceMin}~${item.priceMax}"
            }
            tvPrice.text = Spanny().append("¥", RelativeSizeSpan(0.75f)).append(priceStr).append("/${item.priceUnit}", RelativeSizeSpan(0.75f))
        }

        if (mIsEnableTag) {
            mTvTagOne.changeVisibleState(true)
            mTvTagTwo.changeVisibleState(true)
            mTvTagOne.text = "商品 ${NumberUtils.getNumber(item.itemNum)}"
            mTvTagTwo.text = "热度 ${NumberUtils.getNumber(item.itemSaleVolumeWeekly)}"
        } else {
            mTvTagOne.changeVisibleState(false)
            mTvTagTwo.changeVisibleState(false)
        }
    }
}
