/*
 * Binds each ranked goods record to a list row: images, title, price, listing date, a rank badge,
 * two metric figures with their labels, and batch-selection controls. convert fills every row,
 * calling showRank for the badge, wrapNumber to style figures and getRatio to build comparison
 * labels. mType (set through setType) picks which metric pair is shown, and mChainRatioType picks
 * sequential (Mtm), year-over-year (Yty) or no comparison. Both are read on every bind, so a
 * change only appears on rows bound afterwards. enableBatchOp controls per row whether the check
 * and batch button show and take clicks.
 */
package com.talravel.aidata.mvp.aidata.top.view.adapter

import android.text.SpannableString
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.binaryfork.spanny.Spanny
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.common.utils.SpanUtils
import com.talravel.aidata.mvp.aidata.top.model.TopGoodsModel
import com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.function.IAdapterBatchFunction
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.DateUtils
import com.talravel.aidata.utils.GlideUtil
import com.talravel.aidata.utils.NumberUtils
import com.talravel.aidata.utils.ext.getRankImageSpan
import com.talravel.aidata.utils.ext.getSpanPrice
import com.talravel.aidata.widget.changeVisibleState
import kotlin.math.abs

class TopGoodsAdapter(fragment: Fragment, layoutId: Int = R.layout.item_top_goods1) :
    BaseQuickAdapter<TopGoodsModel, BaseViewHolder>(layoutId), IAdapterBatchFunction {

    /**
     * Lifecycle owner passed to every GlideUtil image load in convert; assigned once in init.
     */
    var mFragment: Fragment
    /**
     * Values 1 to 4 choose the metric pair in convert; any other value leaves both figures and
     * tags untouched, so a reused holder keeps the previous row's text.
     */
    var mType = 1
    /**
     * Only "local_ratdio_chain" and "local_ratdio_yoy" are recognised here and in getRatio; any
     * other value, including the empty default, means no comparison.
     */
    var mChainRatioType = ""

    init {
        mFragment = fragment
    }

    override var enableBatchOp: Boolean = false

    override fun convert(helper: BaseViewHolder, item: TopGoodsModel) {
        val imageHeader = helper.getView<ImageView>(R.id.imageHeader)
        val ivShop = helper.getView<ImageView>(R.id.ivShop)
        val tvProductName = helper.getView<TextView>(R.id.tvProductName)
        GlideUtil.loadRoundedImage(mFragment, item.picUrl, imageHeader, AppUtils.dp2px(4F))
        GlideUtil.loadUserCircle(mFragment, item.shopLogoUrl, ivShop)

        tvProductName.text = item.title
        showRank(helper)
        helper.setText(R.id.tvSalePrice, (SpannableString("¥" + NumberUtils.getPrice(item.cprice))))
            .setText(
                R.id.tvUpTime,
                DateUtils.formatToYMDFromStr(item.saleTime) + "上架"
            )
        var topGoodRatioOne: Double? = null
        var topGoodRatioTwo: Double? = null
        // Both ratios stay null when no comparison is chosen, and getRatio then returns just the
        // plain prefix label.
        val isLocalRatioType = mChainRatioType == "local_ratdio_chain"
        when {
            //环比
            isLocalRatioType -> {
                topGoodRatioOne = item.salesVolumeMtmRatio
                topGoodRatioTwo = item.salesAmountMtmRatio
            }
            //同比
            mChainRatioType == "local_ratdio_yoy" -> {
                topGoodRatioOne = item.salesVolumeYtyRatio
                topGoodRatioTwo = item.salesAmountYtyRatio
            }
            //无对比
            else -> {
                topGoodRatioOne = null
                topGoodRatioTwo = null
            }
        }
        val tvInfoOne = helper.getView<TextView>(R.id.tvGoodInfoOne)
        val tvInfoTwo = helper.getView<TextView>(R.id.tvGoodInfoTwo)
        val tagOne = helper.getView<TextView>(R.id.tagOneOtherInfo)
        val tagTwo = helper.getView<TextView>(R.id.tagTwoOtherInfo)
        // Modes 1 and 2 attach the comparison to sales volume, and mode 1 also attaches it to
        // sales amount; modes 3 and 4 always use fixed labels without ratios.
        when (mType) {
            1 -> {
                tvInfoOne.text = wrapNumber(NumberUtils.getNumber(item.aggSaleVolume))
                tvInfoTwo.text = (wrapNumber(NumberUtils.getAmountNumber(item.aggSaleAmount, "万")))
                tagOne.text = getRatio("销量", topGoodRatioOne)
                tagTwo.text = getRatio("销售额", topGoodRatioTwo)
            }
            2 -> {
                tvInfoOne.text = wrapNumber(NumberUtils.getNumber(item.aggSaleVolume))
                tvInfoTwo.text = (wrapNumber(NumberUtils.getNumber(item.aggCollection)))
                tagOne.text = getRatio("销量", topGoodRatioOne)
                tagTwo.text = "收藏量"
            }
            3 -> {
                tvInfoOne.text = (wrapNumber(NumberUtils.getNumber(item.aggPreSaleVolume)))
                tvInfoTwo.text = (wrapNumber(NumberUtils.getNumber(item.aggCollection)))
                tagOne.text = "预定数"
                tagTwo.text = "收藏量"
            }
            4 -> {
                tvInfoOne.text = (wrapNumber(NumberUtils.getNumber(item.firstDaySalesVolume)))
                tvInfoTwo.text = ((wrapNumber(NumberUtils.getAmountNumber(item.firstDaySale, "万"))))
                tagOne.text = "首日销量"
                tagTwo.text = "首日销售额"
            }
        }

        // batch operation state
        val viewCheck = helper.getView<View>(R.id.check)
        val viewBatchOp = helper.getView<View>(R.id.iv_search)
        viewCheck?.run {
            changeVisibleState(this, enableBatchOp)
        }
        viewBatchOp?.run {
            changeVisibleState(
                this,
                enableBatchOp
            )
        }
        // Selection state is applied even while the views are hidden, so turning batch mode on
        // shows each row's current selection at once.
        viewCheck?.isSelected = item.isBatchOpSelected
        viewBatchOp?.isSelected = item.isBatchOpSelected
        // The click id has to be removed again when batch mode is off, because recycled holders
        // may still carry the registration from an earlier bind.
        if (enableBatchOp) {
            helper.addOnClickListener(R.id.iv_search)
        } else {
            helper.childClickViewIds.remove(R.id.iv_search)
        }

    }


    fun setType(type: Int) {
        mType = type
    }

    private fun showRank(helper: BaseViewHolder) {
        var tvRankTop = helper.getView<TextView>(R.id.tvTopRank)
        var tvRankNum = helper.getView<TextView>(R.id.tvRank)
        var ivRankBg = helper.getView<ImageView>(R.id.ivRank)
        // The badge comes from the holder's position, not from the item, so it follows list order:
        // position 0 gives "01", and position 9 gives "10".
        var itemRank = helper.adapterPosition + 1
        var rankText = if (itemRank > 9) "$itemRank" else "0$itemRank"
        tvRankTop.text = rankText
        tvRankNum.text = rankText
        // Every branch sets all three visibilities because holders are reused. A row that once
        // showed a top-three badge must hide it again when it is rebound lower in the list.
        when (itemRank) {
            //第一
            1 -> {
                ivRankBg.visibility = View.VISIBLE
                Glide.with(mContext)
                    .load(R.drawable.icon_tiltok_top_rank_1)
                    .into(ivRankBg)
                tvRankTop.visibility = View.VISIBLE
                tvRankNum.visibility = View.INVISIBLE
                tvRankTop.setBackgroundResource(R.drawable.bg_translate_color)
            }
            //第二
            2 -> {
                ivRankBg.visibility = View.VISIBLE
                tvRankTop.visibility = View.VISIBLE
                Glide.with(mContext)
                    .load(R.drawable.icon_tiltok_top_rank_2)
                    .into(ivRankBg)
                tvRankNum.visibility = View.INVISIBLE
                tvRankTop.setBackgroundResource(R.drawable.bg_translate_color)
            }
            //第三
            3 -> {
                ivRankBg.visibility = View.VISIBLE
                tvRankTop.visibility = View.VISIBLE
                Glide.with(mContext)
                    .load(R.drawable.icon_tiltok_top_rank_3)
                    .into(ivRankBg)
                tvRankNum.visibility = View.INVISIBLE
                tvRankTop.setBackgroundResource(R.drawable.bg_translate_color)
            }
            else -> {
                ivRankBg.visibility = View.INVISIBLE
                tvRankTop.visibility = View.INVISIBLE
                tvRankNum.visibility = View.VISIBLE
            }

        }
    }

    private fun wrapNumber(value: String): CharSequence {
        // Delegates to SpanUtils.getSpanPrice with an empty prefix and the fixed 0.77F factor, so
        // every metric figure shares one style.
        return SpanUtils.getSpanPrice("", value, 0.77F)
    }

    private fun getRatio(preFixLabel: String, ratio: Double?): CharSequence {
        val ratioLabel = when (mChainRatioType) {
            "local_ratdio_chain" -> {
                "环比"
            }
            "local_ratdio_yoy" -> {
                "同比"
            }
            else -> {
                ""
            }
        }
        // A null ratio is treated as 0.0 only to choose the icon; the span may be null, and then
        // no icon is appended.
        val imageSpan = (ratio ?: 0.0).getRankImageSpan()
        // A blank label means no comparison mode, so the bare prefix such as "销量" is returned
        // without any parentheses.
        return if (ratioLabel.isBlank()) {
            preFixLabel
        } else {
            // The sign is dropped and only the magnitude is printed, while a missing ratio shows
            // "-". For example, with the chain mode and null, the text becomes "销量(环比 " plus any
            // icon plus "-)".
            val percentNum = if (ratio == null) {
                "-"
            } else {
                NumberUtils.getPercentNumber(abs(ratio)) + "%"
            }

            // The icon goes between the label and the number, and it is appended with empty text
            // and the image span.
            Spanny(preFixLabel)
                .append("($ratioLabel ")
                .let { imageSpan?.let { image -> it.append("", image) } ?: it }
                .append(percentNum).append(")")
        }
    }
}
