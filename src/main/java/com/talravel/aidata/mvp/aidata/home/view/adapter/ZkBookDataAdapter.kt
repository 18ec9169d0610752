/*
 * Binds one two-column magazine or brand-trend card from a BrandTrendBean, overriding only convert
 * from BrandTrendAdapter. It first sizes the cover from the screen width, then loads a cover
 * image. It fills the title from the magazine or brand fields. The category line depends on the
 * inherited mIsBrand flag and the item's platformId.
 */
package com.talravel.aidata.mvp.aidata.home.view.adapter

import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.LayoutRes
import androidx.constraintlayout.widget.ConstraintLayout

import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.mvp.zhikuan.trend.view.adapter.BrandTrendAdapter
import com.talravel.aidata.mvp.zhikuan.trend.view.model.BrandTrendBean
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.DateUtils
import com.talravel.aidata.utils.GlideUtil
import com.talravel.aidata.network.support.ApiConstants

class ZkBookDataAdapter(isBrand: Boolean?, @LayoutRes layoutRes: Int) : BrandTrendAdapter(isBrand, layoutRes) {

    override fun convert(helper: BaseViewHolder, item: BrandTrendBean?) {
        val coverIv = helper.getView<ImageView>(R.id.iv_cover)
        val brandNameTv = helper.getView<TextView>(R.id.tv_brand_name)
        val categoryNameTv = helper.getView<TextView>(R.id.tv_category_name)
        val publishDateTv = helper.getView<TextView>(R.id.text1)

        // Two cards share a row, so each gets half of the screen width after 15dp is taken off.
        // For example, a 1080px screen with dp2px(15) = 45 gives (1080 - 45) / 2 = 517 in integer
        // division.
        val itemWidth = (AppUtils.getScreenWidth() - AppUtils.dp2px(15f)) / 2
        val coverLp = coverIv.layoutParams as ConstraintLayout.LayoutParams
        // This keeps the cover at a 164:217 width-to-height ratio, so 517 / 164.0 * 217 ≈ 684.08,
        // which becomes 684.
        coverLp.height = ((itemWidth / 164.0) * 217).toInt()

        //杂志封面
        if (item?.userCoverUrl.isNullOrEmpty().not()) {
            // A non-empty userCoverUrl takes priority over coverUrl.
            GlideUtil.loadImage(item?.userCoverUrl ?: "", coverIv)
        } else {
            GlideUtil.loadImage(item?.coverUrl ?: "", coverIv)
        }

        //杂志
        if (item?.columnName == "杂志" || item?.columnName == "杂志大片") {
            // The two magazine columns always show magazineName, even when brand is set.
            brandNameTv?.text = item?.magazineName ?: ""
        } else if (item?.brand.isNullOrBlank().not()) {
            brandNameTv?.text = item?.brand ?: item?.enName ?: ""
        } else {
            brandNameTv?.text = ""
        }

        //其他
        if (mIsBrand) {
            // In brand mode, season and gender are joined with no separator, and each missing
            // value adds nothing.
            categoryNameTv?.text = "${item?.season ?: ""}${item?.gender ?: ""}"
        } else {
            //平台ID == 2
            if (item != null && item.platformId == ApiConstants.PLATFORM_ID_PUBLISHED) {
                // city：
                // 不等于“其他”和空；
                val intervalValue = if (item.city == "其他") "" else if (item.city.isNullOrEmpty().not()) item?.city else ""
                val exceptList = listOf<String>("鞋靴", "童装", "男鞋", "女鞋", "男童", "女童")
                // 1、showClassify != 空；
                //2、gender != 鞋靴、童装、男鞋、女鞋、男童、女童
                //3、brand、enName、cnName 都等于空时附加“合集”
                val classifyValue = if (exceptList.contains(item.gender ?: "")) "" else if (item.showClassify.isNullOrEmpty().not()) item?.showClassify else ""
                val extraValue = if ((item.brand.isNullOrBlank() && item.enName.isNullOrBlank() && item.cnName.isNullOrBlank())) {
                    "合集"
                } else {
                    ""
                }
                // For example, season "春夏", city "巴黎", showClassify "成衣", gender "女装" and a
                // non-blank brand give "春夏巴黎成衣女装发布会". With all three name fields blank, "合集" is
                // added to the end.
                categoryNameTv?.text = "${item?.season ?: ""}${intervalValue}${classifyValue}${item.gender ?: ""}发布会${extraValue}"
            } else {
                // Other platforms show season, city and columnName joined directly.
                categoryNameTv?.text = "${item?.season ?: ""}${item?.city ?: ""}${item?.columnName ?: ""}"
            }
        }
        publishDateTv?.text = DateUtils.formatToYMD(item?.sourceTime)
    }
}
