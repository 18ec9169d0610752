/*
 * Binds each goods record into a card half the screen wide, showing the cover, title, shop name, a
 * price with smaller currency sign and last two characters, and two metric tags. Which metrics the
 * tags show depends on `type` and `mNewestSecondRank`. Both are read on every bind, so a change
 * only shows on rows bound after it. Type "1" shows current-period views and sales. Type "2" shows
 * yesterday's pair, or, when a sort label is set, one metric chosen by `bindNewestData`. Any other
 * type shows totals.
 */
package com.talravel.aidata.mvp.tiktok.host.view.adapter

import android.text.SpannableString
import android.text.Spanned
import android.text.style.RelativeSizeSpan
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.databinding.ItemTiktokGoodsBinding
import com.talravel.aidata.mvp.tiktok.host.model.HostGoodsModel
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.DateUtils
import com.talravel.aidata.utils.GlideUtil
import com.talravel.aidata.utils.NumberUtils

class HostGoodsAdapter : BaseQuickAdapter<HostGoodsModel, BaseViewHolder>(R.layout.item_tiktok_goods) {

    /**
     * Selects the tag set: "1" for current period, "2" for yesterday or sort-driven, and any other
     * value for totals.
     */
    var type: String = "1"

    /**
     * Read only in the "1" branch and the fallback branch, where it hides the first tag.
     */
    var hideBrowse = false

    /**
     * Empty keeps the yesterday pair under type "2". Any other value must equal one of the labels
     * in `bindNewestData`, or the first tag is left blank.
     */
    var mNewestSecondRank = ""

    override fun convert(helper: BaseViewHolder, item: HostGoodsModel) {
        val binding = ItemTiktokGoodsBinding.bind(helper.itemView)
        val params = binding.mCl.layoutParams
        // If the item view has no layout params, the width step is skipped.
        params?.apply {
            // Two cards per row with 15dp taken off in total, for example (1080 - 45) / 2 = 517 px
            // at density 3.
            width = (AppUtils.getScreenWidth() - AppUtils.dp2px(15.0F)) / 2
        }
        binding.mCl.layoutParams = params
        GlideUtil.loadImage(item.picUrl, binding.mIvCover)
        binding.mTvGoodsName.text = item.title
        binding.mTvHostName.text = item.shopName
        // Rows are recycled and earlier binds may have hidden this tag, so it is made visible
        // first and then hidden again only where a branch needs it.
        binding.mTvTagOne.visibility = View.VISIBLE
        // For a price text of "12.50", the full text is "¥12.50". The first span shrinks "¥" and
        // the second shrinks the final "50".
        val ssbOne = SpannableString("¥${NumberUtils.getPrice(item.goodsPrice)}")
        ssbOne.setSpan(
                RelativeSizeSpan(0.85714287F),
                0,
                1,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        ssbOne.setSpan(
                RelativeSizeSpan(0.78571427F),
                ssbOne.length - 2,
                ssbOne.length,
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE
        )
        binding.mTvPrice.text = ssbOne
        when (type) {
            "1" -> {
                binding.mTvTagTwo.visibility = View.VISIBLE
                binding.mTvTagOne.text = "本期浏览 ${NumberUtils.getNumberWithPointOne(item.newViewNum)}"
                binding.mTvTagTwo.text = "本期销量 ${NumberUtils.getNumberWithPointOne(item.newSaleVolume)}"
                binding.mTvTagOne.visibility = if (hideBrowse) View.GONE else View.VISIBLE
            }
            "2" -> {
                if (mNewestSecondRank == "") {
                    binding.mTvTagOne.text = "昨日浏览 ${NumberUtils.getNumberWithPointOne(item.viewNumYesterday)}"
                    binding.mTvTagTwo.visibility = View.VISIBLE
                    binding.mTvTagTwo.text = "昨日销量 ${NumberUtils.getNumberWithPointOne(item.saleVolumeYesterday)}"
                } else {
                    bindNewestData(binding, item)
                }
            }
            else -> {
                binding.mTvTagOne.text = "总浏览 ${NumberUtils.getNumberWithPointOne(item.totalViewNum)}"
                binding.mTvTagTwo.visibility = View.VISIBLE
                binding.mTvTagTwo.text = "总销量 ${NumberUtils.getNumberWithPointOne(item.totalSaleVolume)}"
                binding.mTvTagOne.visibility = if (hideBrowse) View.GONE else View.VISIBLE
            }
        }
    }

    /**
     * Shows one metric in the first tag and hides the second. Amounts use `getAmountNumber`,
     * counts use `getNumberWithPointOne`, and record times use `formatToYMD`. Both price sorts
     * show yesterday's sales, and an unrecognised label gives empty text.
     */
    private fun bindNewestData(binding: ItemTiktokGoodsBinding, item: HostGoodsModel) {
        binding.mTvTagTwo.visibility = View.GONE
        binding.mTvTagOne.text = when (mNewestSecondRank) {
            "昨日浏览量降序" -> "昨日浏览量 ${NumberUtils.getNumberWithPointOne(item.viewNumYesterday)}"
            "昨日销量降序" -> "昨日销量 ${NumberUtils.getNumberWithPointOne(item.saleVolumeYesterday)}"
            "昨日销售额降序" -> "昨日销售额 ${NumberUtils.getAmountNumber(item.saleAmountYesterday)}"
            "近3天销售额降序" -> "近3天销售额 ${NumberUtils.getAmountNumber(item.saleAmount3day)}"
            "近3天销量降序" -> "近3天销量 ${NumberUtils.getNumberWithPointOne(item.saleVolume3day)}"
            "近3天浏览量降序" -> "近3天浏览量 ${NumberUtils.getNumberWithPointOne(item.viewNum3day)}"
            "近7天销售额降序" -> "近7天销售额 ${NumberUtils.getAmountNumber(item.saleAmount7day)}"
            "近7天销量降序" -> "近7天销量 ${NumberUtils.getNumberWithPointOne(item.saleVolume7day)}"
            "近7天浏览量降序" -> "近7天浏览量 ${NumberUtils.getNumberWithPointOne(item.viewNum7day)}"
            "近15天销售额降序" -> "近15天销售额 ${NumberUtils.getAmountNumber(item.saleAmount15day)}"
            "近15天销量降序" -> "近15天销量 ${NumberUtils.getNumberWithPointOne(item.saleVolume15day)}"
            "近15天浏览量降序" -> "近15天浏览量 ${NumberUtils.getNumberWithPointOne(item.viewNum15day)}"
            "近30天销售额降序" -> "近30天销售额 ${NumberUtils.getAmountNumber(item.saleAmount30day)}"
            "近30天销量降序" -> "近30天销量 ${NumberUtils.getNumberWithPointOne(item.saleVolume30day)}"
            "近30天浏览量降序" -> "近30天浏览量 ${NumberUtils.getNumberWithPointOne(item.viewNum30day)}"
            "价格升序" -> "昨日销量 ${NumberUtils.getNumberWithPointOne(item.saleVolumeYesterday)}"
            "价格降序" -> "昨日销量 ${NumberUtils.getNumberWithPointOne(item.saleVolumeYesterday)}"
            "收录时间升序" -> "收录时间 ${DateUtils.formatToYMD(item.firstRecordTime)}"
            "收录时间降序" -> "收录时间 ${DateUtils.formatToYMD(item.firstRecordTime)}"
            else -> ""
        }
    }

}
