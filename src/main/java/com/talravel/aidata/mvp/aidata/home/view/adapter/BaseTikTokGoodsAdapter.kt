/*
 * Binds product beans into list rows, filling image, title, shop, a formatted price and one or two
 * statistic lines chosen by a list-type string, then drawing a batch-selection overlay and a
 * one-time guide on the first row. Each bind goes from convert to bindView, which reads three
 * pieces of adapter state on every call: enableBatchOp, mIsShowGuide and mType. Changing any of
 * them affects only rows bound afterwards, so a rebind is needed. setIsShowGuide triggers that
 * rebind itself. Plain assignments to enableBatchOp or mType do not.
 */
package com.talravel.aidata.mvp.aidata.home.view.adapter

import android.app.Activity
import android.graphics.Color
import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.common.utils.SpUserInfoUtils
import com.talravel.aidata.mvp.aidata.monitor.model.MonitorTiktokGoodsBean
import com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.function.IAdapterBatchFunction
import com.talravel.aidata.utils.DateUtils
import com.talravel.aidata.utils.GlideUtil
import com.talravel.aidata.utils.NumberUtils
import com.talravel.aidata.widget.changeVisibleState

/**
 * The type string selects the statistic labels in bindView and defaults to "推荐". That default
 * shows 30-day views plus 30-day sales. The activity argument is kept in mActivity.
 */
class BaseTikTokGoodsAdapter(
    activity: Activity,
    layoutRes: Int,
    type: String? = "推荐"
) :
    BaseQuickAdapter<MonitorTiktokGoodsBean, BaseViewHolder>(layoutRes),
    IAdapterBatchFunction {

    /**
     * When true, every bound row shows the check icon and the tappable mask view. Each bind reads
     * it, so toggling it needs a data refresh to reach rows already on screen.
     */
    override var enableBatchOp: Boolean = false
    /**
     * Only matters for the row at adapter position 0, and only if the layout contains mVGuide.
     */
    var mIsShowGuide = false

    /**
     * Rebinds all rows so the first row's guide view picks up the new flag immediately.
     */
    fun setIsShowGuide(isShow: Boolean) {
        mIsShowGuide = isShow
        notifyDataSetChanged()
    }

    /**
     * Matched exactly in the when block of bindView. A string with no branch there leaves the
     * reset defaults in place and sets no stat text.
     */
    var mType: String? = type
    var mActivity: Activity = activity

    /**
     * BaseQuickAdapter calls this for each visible row; the work is done in bindView.
     */
    override fun convert(helper: BaseViewHolder, item: MonitorTiktokGoodsBean) {
        bindView(helper, item)
    }

    /**
     * Order matters: all views are first reset to a default visibility and only then adjusted per
     * type. This is because rows are recycled and would otherwise keep a previous item's
     * visibility.
     */
    private fun bindView(
        helper: BaseViewHolder,
        item: MonitorTiktokGoodsBean
    ) {
        val itemImage = helper.getView<ImageView>(R.id.mItemImage)
        val itemTitle = helper.getView<TextView>(R.id.mItemTitle)
        val itemPrice = helper.getView<TextView>(R.id.mItemPrice)
        val itemCategoryName = helper.getView<TextView>(R.id.mItemCategoryName)
        val itemShopName = helper.getView<TextView>(R.id.mItemShopName)
        val statView = helper.getView<TextView>(R.id.mTvStat)
        val subStatView = helper.getView<TextView>(R.id.mTvSubStat)
        val checkView = helper.getView<View>(R.id.mBatchOpCheckIv)
        val batchOpBg = helper.getView<View>(R.id.mBatchOpMaskView)
        val guideView = helper.getView<View>(R.id.mVGuide)

        GlideUtil.loadImage(item.picUrl, itemImage)
        itemTitle.text = item.title
        // The price is prefixed with the currency sign, and the two spans below resize parts of
        // that one string.
        val pricespan = SpannableString("¥" + NumberUtils.getPrice(item.goodsPrice))
        // Scales only index 0, the currency sign, relative to the rest of the price text.
        pricespan.setSpan(RelativeSizeSpan(0.85714287f), 0, 1, 17)
        // Scales the final two characters of the string. For a string shaped like "¥12.50", that
        // would be "50".
        pricespan.setSpan(RelativeSizeSpan(0.78571427f), pricespan.length - 2, pricespan.length, 34)
        itemPrice.setText(pricespan)
        // Baseline for every type: no category, shop shown, main stat shown, sub-stat hidden.
        // Branches below only switch on the sub-stat or hide the shop.
        itemCategoryName.visibility = View.GONE
        itemShopName.text = item.shopName
        itemShopName.visibility = View.VISIBLE
        statView.visibility = View.VISIBLE
        subStatView.visibility = View.GONE
        // The stat lines shown depend on the current sort / list type
        when (mType) {
            "推荐" -> {
                // The default type is one of the branches that shows two lines: 30-day views on
                // top and 30-day sales below.
                statView.text = "月浏览 ${NumberUtils.getNumber(item.viewNum30day)}"
                subStatView.visibility = View.VISIBLE
                subStatView.text = "月销量 ${NumberUtils.getNumber(item.saleVolume30day)}"
            }
            "推荐2" -> {
                // Single-line branches leave subStatView in the GONE state set above.
                statView.text = "昨日销量 ${NumberUtils.getNumber(item.saleVolumeYesterday)}"
            }
            "1" -> {
                subStatView.visibility = View.VISIBLE
                statView.text = "今日浏览 ${NumberUtils.getNumber(item.viewNumToday)}"
                subStatView.text = "今日销量 ${NumberUtils.getNumber(item.saleVolumeToday)}"
            }
            "2" -> {
                subStatView.visibility = View.VISIBLE
                // Types "2", "3", "4" and the hourly price branches format counts with
                // getNumberWithPointOne rather than getNumber. Amount fields always go through
                // getAmountNumber.
                statView.text = "昨日浏览 ${NumberUtils.getNumberWithPointOne(item.viewNumYesterday)}"
                subStatView.text =
                    "昨日销量 ${NumberUtils.getNumberWithPointOne(item.saleVolumeYesterday)}"
            }
            "3" -> {
                subStatView.visibility = View.VISIBLE
                statView.text = "本期浏览 ${NumberUtils.getNumberWithPointOne(item.newViewNum)}"
                subStatView.text = "本期销量 ${NumberUtils.getNumberWithPointOne(item.newSaleVolume)}"
            }
            "4" -> {
                subStatView.visibility = View.VISIBLE
                // Hourly types pair hourly volume with hourly sales amount on the two lines.
                statView.text = "小时销量 ${NumberUtils.getNumberWithPointOne(item.hourSaleVolume)}"
                subStatView.text = "小时销售额 ${NumberUtils.getAmountNumber(item.hourSaleAmount)}"
            }
            "5" -> {
                // Type "5" is the only branch that hides the shop name. It keeps a single hourly
                // volume line.
                statView.text = "小时销量 ${NumberUtils.getNumberWithPointOne(item.hourSaleVolume)}"
                itemShopName.visibility = View.GONE
            }
            "总浏览最多" -> {
                statView.text = "总浏览 ${NumberUtils.getNumber(item.totalViewNum)}"
            }
            "总销量最多" -> {
                statView.text = "总销量 ${NumberUtils.getNumber(item.totalSaleVolume)}"
            }
            "今日销量降序" -> {
                statView.text = "今日销量 ${NumberUtils.getNumber(item.saleVolumeToday)}"
            }
            "昨日销量降序" -> {
                statView.text = "昨日销量 ${NumberUtils.getNumber(item.saleVolumeYesterday)}"
            }
            "今日浏览量降序" -> {
                statView.text = "今日浏览量 ${NumberUtils.getNumber(item.viewNumToday)}"
            }
            "昨日浏览量降序" -> {
                statView.text = "昨日浏览量 ${NumberUtils.getNumber(item.viewNumYesterday)}"
            }
            "近7天销量降序" -> {
                statView.text = "近7天销量 ${NumberUtils.getNumber(item.saleVolume7day)}"
            }
            "近7天浏览量降序" -> {
                statView.text = "近7天浏览量 ${NumberUtils.getNumber(item.viewNum7day)}"
            }
            "近15天销量降序" -> {
                statView.text = "近15天销量 ${NumberUtils.getNumber(item.saleVolume15day)}"
            }
            "近15天浏览量降序" -> {
                statView.text = "近15天浏览量 ${NumberUtils.getNumber(item.viewNum15day)}"
            }
            "近30天销量降序" -> {
                statView.text = "近30天销量 ${NumberUtils.getNumber(item.saleVolume30day)}"
            }
            "近30天浏览量降序" -> {
                statView.text = "近30天浏览量 ${NumberUtils.getNumber(item.viewNum30day)}"
            }
            "本期浏览量降序" -> {
                statView.text = "本期浏览量 ${NumberUtils.getNumber(item.newViewNum)}"
            }
            "本期销量降序" -> {
                statView.text = "本期销量 ${NumberUtils.getNumber(item.newSaleVolume)}"
            }
            "本期销售额降序" -> {
                statView.text = "本期销售额 ${NumberUtils.getAmountNumber(item.newSaleAmount)}"
            }
            "总销售额降序" -> {
                statView.text = "总销售额 ${NumberUtils.getAmountNumber(item.totalSaleAmount)}"
            }
            "今日销售额降序" -> {
                statView.text = "今日销售额 ${NumberUtils.getAmountNumber(item.saleAmountToday)}"
            }
            "昨日销售额降序" -> {
                statView.text = "昨日销售额 ${NumberUtils.getAmountNumber(item.saleAmountYesterday)}"
            }
            "近7天销售额降序" -> {
                statView.text = "近7天销售额 ${NumberUtils.getAmountNumber(item.saleAmount7day)}"
            }
            "近15天销售额降序" -> {
                statView.text = "近15天销售额 ${NumberUtils.getAmountNumber(item.saleAmount15day)}"
            }
            "近30天销售额降序" -> {
                statView.text = "近30天销售额 ${NumberUtils.getAmountNumber(item.saleAmount30day)}"
            }
            "价格升序热销" -> {
                statView.text = "本期销量 ${NumberUtils.getNumber(item.newSaleVolume)}"
            }
            "价格降序热销" -> {
                statView.text = "本期销量 ${NumberUtils.getNumber(item.newSaleVolume)}"
            }
            "价格升序今日" -> {
                statView.text = "今日销量 ${NumberUtils.getNumber(item.saleVolumeToday)}"
            }
            "价格降序今日" -> {
                statView.text = "今日销量 ${NumberUtils.getNumber(item.saleVolumeToday)}"
            }
            "价格升序小时" -> {
                subStatView.visibility = View.VISIBLE
                statView.text = "小时销量 ${NumberUtils.getNumberWithPointOne(item.hourSaleVolume)}"
                subStatView.text = "小时销售额 ${NumberUtils.getAmountNumber(item.hourSaleAmount)}"
            }
            "价格降序小时" -> {
                subStatView.visibility = View.VISIBLE
                statView.text = "小时销量 ${NumberUtils.getNumberWithPointOne(item.hourSaleVolume)}"
                subStatView.text = "小时销售额 ${NumberUtils.getAmountNumber(item.hourSaleAmount)}"
            }
            "价格升序" -> {
                statView.text = "昨日销量 ${NumberUtils.getNumber(item.saleVolumeYesterday)}"
            }
            "价格降序" -> {
                statView.text = "昨日销量 ${NumberUtils.getNumber(item.saleVolumeYesterday)}"
            }
            "今日热卖" -> {
                statView.text = "今日销量 ${NumberUtils.getNumber(item.saleVolumeToday)}"
            }

            "带货达人" -> {
                // Reads the count from the nested douyinGoods object with a safe call, so a
                // missing nested object passes null into getNumber.
                statView.text = "带货达人数 ${NumberUtils.getNumber(item.douyinGoods?.hasGoodsStreamerNum)}"
            }

            "带货达人数降序" -> {
                statView.text = "带货达人数 ${NumberUtils.getNumber(item.douyinGoods?.hasGoodsStreamerNum)}"
            }

            "总浏览量降序" -> {
                statView.text = "总浏览量 ${NumberUtils.getNumber(item.totalViewNum)}"
            }

            "评论数降序" -> {
                statView.text = "评论数 ${NumberUtils.getNumber(item.totalCommentNum)}"
            }

            "最早收录" -> {
                // The collection-date branches all show douyinGoods.firstRecordTime formatted by
                // DateUtils.formatToYMD. Both ascending and descending variants share this same
                // text.
                statView.text = "收录时间 ${DateUtils.formatToYMD(item.douyinGoods?.firstRecordTime)}"
            }

            "最新收录" -> {
                statView.text = "收录时间 ${DateUtils.formatToYMD(item.douyinGoods?.firstRecordTime)}"
            }

            "收录时间升序" -> {
                statView.text =
                    "收录时间 ${DateUtils.formatToYMD(item.douyinGoods?.firstRecordTime)}"
            }

            "收录时间降序" -> {
                statView.text =
                    "收录时间 ${DateUtils.formatToYMD(item.douyinGoods?.firstRecordTime)}"
            }

            "活动浏览量" -> {
                statView.text = "活动浏览量 ${NumberUtils.getNumber(item.newViewNum)}"
            }

            "活动销售额" -> {
                statView.text = "活动销售额 ${NumberUtils.getAmountNumber(item.newSaleAmount)}"
            }

            "活动销量" -> {
                statView.text = "活动销量 ${NumberUtils.getNumber(item.newSaleVolume)}"
            }

            "总销售额最多" -> {
                statView.text = "总销售额 ${NumberUtils.getAmountNumber(item.totalSaleAmount)}"
            }

            "总销量降序" -> {
                statView.text = "总销量 ${NumberUtils.getNumber(item.totalSaleVolume)}"
            }
            "近3天浏览量降序" -> {
                statView.text = "近3天浏览量 ${NumberUtils.getNumber(item.viewNum3day)}"
            }
            "近3天销售额降序" -> {
                statView.text = "近3天销售额 ${NumberUtils.getAmountNumber(item.saleAmount3day)}"
            }
            "近3天销量降序" -> {
                statView.text = "近3天销量 ${NumberUtils.getNumber(item.saleVolume3day)}"

            }
        }
        // The ?. calls let a layout that lacks the check or mask view skip these steps. Both views
        // follow the batch flag together.
        checkView?.changeVisibleState(enableBatchOp)
        batchOpBg?.changeVisibleState(enableBatchOp)
        // The selected state is applied even when batch mode is off, so the check icon reflects
        // the bean's flag whenever it becomes visible.
        checkView?.isSelected = item.isBatchOpSelected
        // In batch mode, the mask colour shows selection: one translucent black for selected items
        // and a fainter one otherwise.
        if (enableBatchOp) {
            batchOpBg?.setBackgroundColor(
                if (item.isBatchOpSelected)
                    Color.parseColor("#40000000")
                else
                    Color.parseColor("#08000000")
            )
            // Registers the mask as a child-click view, so taps reach the adapter's child-click
            // listener, which can toggle isBatchOpSelected.
            helper.addOnClickListener(R.id.mBatchOpMaskView)
        } else {
            // Undoes a registration made by an earlier bind of this recycled holder. Without it,
            // the hidden mask would still be wired for child clicks after batch mode ends.
            helper.childClickViewIds.remove(R.id.mBatchOpMaskView)
        }
        // When the guide is off, it is hidden.
        if (mIsShowGuide && guideView != null) {
            // Only the first adapter position can show the guide. Every other row hides it so
            // recycled views do not carry it down the list.
            if (helper.adapterPosition == 0) {
                // Show the guide on the first item until it has been marked as seen
                val guide by SpUserInfoUtils("guide", "")
                // The guide stays visible until the stored "guide" preference string contains the
                // marker "guide_history_item,". Once present, it is hidden on every later bind.
                if (!guide.contains("guide_history_item,")) {
                    guideView.visibility = View.VISIBLE
                } else {
                    guideView.visibility = View.GONE
                }
            } else {
                guideView.visibility = View.GONE
            }
        } else {
            guideView?.visibility = View.GONE
        }
    }
}
