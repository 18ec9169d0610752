/*
 * Binds ranked goods rows whose layout and metrics depend on a rank status string held by the
 * adapter. The status defaults to "hot" and changes through updateRankStatus. It decides whether
 * each item uses the one-metric or two-metric layout, and that type is stamped onto items whenever
 * data is set or added or the status changes. convert fills the chosen layout, then draws the rank
 * badge from the row position and the batch-selection controls from enableBatchOp and each item's
 * selection flag. The shop, date and unrecorded fields switch on both the status and the item's
 * record state.
 */
package com.talravel.aidata.mvp.aidata.top.view.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.mvp.aidata.top.model.TopGoodsModel
import com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.function.IAdapterBatchFunction
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.DateUtils
import com.talravel.aidata.utils.GlideUtil
import com.talravel.aidata.utils.NumberUtils
import com.talravel.aidata.widget.changeVisibleState

/**
 * The fragment is the first argument of every GlideUtil image load made by this adapter.
 */
class TopGoodsV283Adapter(
    private val fragment: Fragment
) : BaseMultiItemQuickAdapter<TopGoodsModel, BaseViewHolder>(null),
    IAdapterBatchFunction{

    /**
     * Maps each item type to its row layout; resolveItemType only ever returns one of these two
     * types.
     */
    init {
        addItemType(TYPE_SINGLE_METRIC, R.layout.item_top_goods_v283_single_metric)
        addItemType(TYPE_DOUBLE_METRIC, R.layout.item_top_goods_v283_double_metric)
    }

    companion object {
        private const val TYPE_SINGLE_METRIC = 1
        private const val TYPE_DOUBLE_METRIC = 2
    }

    /**
     * Read on every bind, so toggling it shows or hides the batch controls only once rows rebind.
     */
    override var enableBatchOp: Boolean = false

    /**
     * Compared here against "hot", "visitor", "visitorRatio", "cart" and "cartRatio"; any other
     * value gets the single layout with the cart metric and no unrecorded tag.
     */
    private var currentRankStatus: String = "hot"


    /**
     * Re-types the current items for the new status, e.g. "hot" to "visitor" moves every row to
     * the two-metric layout; no notify call is made here, so rows change only when the list is
     * next refreshed or rebound.
     */
    fun updateRankStatus(status: String) {
        currentRankStatus = status
        data?.forEach { item ->
            item.localItemType = resolveItemType(status)
        }
    }

    /**
     * Stamps the type for the current status before the base adapter takes the list; a null list
     * passes through untouched.
     */
    override fun setNewData(data: MutableList<TopGoodsModel>?) {
        data?.forEach { item ->
            item.localItemType = resolveItemType(currentRankStatus)
        }
        super.setNewData(data)
    }

    /**
     * Appended items take the current status's type, so a new page matches the rows already shown.
     */
    override fun addData(newData: Collection<TopGoodsModel>) {
        newData.forEach { item ->
            item.localItemType = resolveItemType(currentRankStatus)
        }
        super.addData(newData)
    }

    override fun convert(helper: BaseViewHolder, item: TopGoodsModel) {
        // Branches on the holder's view type; any type other than the two-metric one binds as
        // single.
        if (helper.itemViewType == TYPE_DOUBLE_METRIC) {
            bindDoubleMetric(helper, item)
        } else {
            bindSingleMetric(helper, item)
        }
        // Rank and batch state are bound for both layouts, so both layouts need these view ids.
        bindRank(helper)
        bindBatchState(helper, item)
    }

    private fun bindSingleMetric(helper: BaseViewHolder, item: TopGoodsModel) {
        GlideUtil.loadRoundedImage(
            fragment,
            safeImageUrl(item.picUrl),
            helper.getView(R.id.mIvHeader),
            AppUtils.dp2px(4f)
        )
        helper.setText(R.id.mTvTitle, item.title)

        val priceView = helper.getView<View>(R.id.mTvPrice)
        val shelfView = helper.getView<View>(R.id.mTvDate)
        val dateShopLogoView = helper.getView<View>(R.id.mIvDateShopLogo)
        val shopLogoView = helper.getView<View>(R.id.mIvShop)
        val shopNameView = helper.getView<View>(R.id.mTvShopName)
        val subInfoView = helper.getView<View>(R.id.mTvSubInfo)
        // Hot rows show price, shelf date and the hot metric; every other status bound in this
        // layout shows the shop and the cart metric instead.
        val isHot = currentRankStatus == "hot"
        val metricValue: String
        val metricLabel: String
        if (isHot) {
            // An unrecorded hot row swaps the shelf date and its small shop logo for the full shop
            // logo and name, e.g. recordStatus 0 hides mTvDate and shows mTvShopName.
            val isUnrecorded = isUnrecorded(item)
            priceView.visibility = View.VISIBLE
            shelfView.visibility = if (isUnrecorded) View.GONE else View.VISIBLE
            dateShopLogoView.visibility = if (isUnrecorded) View.GONE else View.VISIBLE
            shopLogoView.visibility = if (isUnrecorded) View.VISIBLE else View.GONE
            shopNameView.visibility = if (isUnrecorded) View.VISIBLE else View.GONE
            subInfoView.visibility = View.GONE
            if (isUnrecorded) {
                GlideUtil.loadUserCircle(
                    fragment,
                    item.shopLogoUrl ?: item.shopLogo,
                    helper.getView(R.id.mIvShop)
                )
                helper.setText(R.id.mTvShopName, item.shopName ?: "-")
            }
            bindUnrecorded(helper, item)
            helper.setText(R.id.mTvPrice, "¥" + NumberUtils.getPrice(item.cprice))
            // Prefers saleTime and falls back to firstInsertTime; the date text and small logo are
            // filled even when hidden for unrecorded rows.
            helper.setText(
                R.id.mTvDate,
                DateUtils.formatToYMDFromStr(item.saleTime ?: item.firstInsertTime?.toString()) + "上架"
            )
            GlideUtil.loadUserCircle(
                fragment,
                item.shopLogoUrl ?: item.shopLogo,
                helper.getView(R.id.mIvDateShopLogo)
            )
            metricValue = NumberUtils.getNumber(item.hot)
            metricLabel = "本期热度"
        } else {
            priceView.visibility = View.GONE
            shelfView.visibility = View.GONE
            dateShopLogoView.visibility = View.GONE
            shopLogoView.visibility = View.VISIBLE
            shopNameView.visibility = View.VISIBLE
            subInfoView.visibility = View.GONE
            GlideUtil.loadUserCircle(
                fragment,
                item.shopLogoUrl ?: item.shopLogo,
                helper.getView(R.id.mIvShop)
            )
            helper.setText(R.id.mTvShopName, item.shopName ?: "-")
            bindUnrecorded(helper, item)
            metricValue = NumberUtils.getNumber(item.cartByrNum)
            metricLabel = "加购指数"
        }
        // Splits a trailing unit off the formatted number so value and unit go to separate views,
        // e.g. "3.5万" gives "3.5" and "万".
        val (mainValue, mainUnit) = splitMetricValue(metricValue)
        helper.setText(R.id.mTvMetricValue, mainValue)
        helper.setText(R.id.mTvMetricUnit, mainUnit)
        helper.setText(R.id.mTvMetricLabel, metricLabel)
    }

    private fun bindDoubleMetric(helper: BaseViewHolder, item: TopGoodsModel) {
        GlideUtil.loadRoundedImage(
            fragment,
            safeImageUrl(item.picUrl),
            helper.getView(R.id.mIvHeader),
            AppUtils.dp2px(4f)
        )
        GlideUtil.loadUserCircle(
            fragment,
            item.shopLogoUrl ?: item.shopLogo,
            helper.getView(R.id.mIvShop)
        )
        // Unlike the single layout, a null title or shop name shows "-" here.
        helper.setText(R.id.mTvTitle, item.title ?: "-")
        helper.setText(R.id.mTvShopName, item.shopName ?: "-")
        bindUnrecorded(helper, item)
        helper.setText(R.id.mTvMetricLeftValue, NumberUtils.getNumber(item.uvNum))
        helper.setText(R.id.mTvMetricRightValue, NumberUtils.getNumber(item.searchUvNum))
        helper.setText(R.id.mTvMetricLeftLabel, "访客指数")
        helper.setText(R.id.mTvMetricRightLabel, "搜索指数")
    }

    private fun bindUnrecorded(helper: BaseViewHolder, item: TopGoodsModel) {
        val tvUnrecorded = helper.getView<View>(R.id.mTvUnrecorded)
        // The tag needs both a supported status and an unrecorded item; two-metric rows always
        // pass the status check, because "visitor" and "visitorRatio" are both in the list.
        val show = isUnrecordedSupportedRankStatus() && isUnrecorded(item)
        tvUnrecorded.changeVisibleState(show)
    }

    private fun isUnrecordedSupportedRankStatus(): Boolean {
        return currentRankStatus in listOf("hot", "visitor", "visitorRatio", "cart", "cartRatio")
    }

    /**
     * recordStatus may arrive as a number or as text: 1 or "1" means recorded, and any other
     * parsable value means unrecorded. If it is null or not numeric, e.g. "abc", the item counts
     * as unrecorded when firstInsertTime is missing or blank.
     */
    private fun isUnrecorded(item: TopGoodsModel): Boolean {
        val recordStatus = (item.recordStatus as? Number)?.toInt()
            ?: item.recordStatus?.toString()?.toIntOrNull()
        return if (recordStatus != null) {
            recordStatus != 1
        } else {
            item.firstInsertTime?.toString().isNullOrBlank()
        }
    }

    private fun bindRank(helper: BaseViewHolder) {
        val tvRankNo = helper.getView<TextView>(R.id.mTvRankNo)
        val tvRankNo2 = helper.getView<TextView>(R.id.mTvRankNo2)
        val ivHt = helper.getView<ImageView>(R.id.mIvHt)
        // Rank is position plus one, zero-padded below 10, e.g. position 0 gives "01" and position
        // 11 gives "12".
        val rankNo = if ((helper.adapterPosition + 1) > 9) "${helper.adapterPosition + 1}" else
            "0${helper.adapterPosition + 1}"
        tvRankNo.text = rankNo
        tvRankNo2.text = rankNo
        // Ranks 1 to 3 show the icon and the first number view on a transparent background; later
        // ranks hide the icon and use the second number view. Every branch sets both number views'
        // visibility because holders are reused.
        when (helper.adapterPosition + 1) {
            1 -> {
                ivHt.visibility = View.VISIBLE
                Glide.with(mContext)
                    .load(R.drawable.icon_tiltok_top_rank_1)
                    .into(ivHt)
                helper.getView<View>(R.id.mTvRankNo).visibility = View.VISIBLE
                helper.getView<View>(R.id.mTvRankNo2).visibility = View.INVISIBLE
                tvRankNo.setBackgroundResource(R.drawable.bg_translate_color)
            }
            2 -> {
                ivHt.visibility = View.VISIBLE
                Glide.with(mContext)
                    .load(R.drawable.icon_tiltok_top_rank_2)
                    .into(ivHt)
                helper.getView<View>(R.id.mTvRankNo).visibility = View.VISIBLE
                helper.getView<View>(R.id.mTvRankNo2).visibility = View.INVISIBLE
                tvRankNo.setBackgroundResource(R.drawable.bg_translate_color)
            }
            3 -> {
                ivHt.visibility = View.VISIBLE
                Glide.with(mContext)
                    .load(R.drawable.icon_tiltok_top_rank_3)
                    .into(ivHt)
                helper.getView<View>(R.id.mTvRankNo).visibility = View.VISIBLE
                helper.getView<View>(R.id.mTvRankNo2).visibility = View.INVISIBLE
                tvRankNo.setBackgroundResource(R.drawable.bg_translate_color)
            }
            else -> {
                ivHt.visibility = View.INVISIBLE
                helper.getView<View>(R.id.mTvRankNo2).visibility = View.VISIBLE
                helper.getView<View>(R.id.mTvRankNo).visibility = View.INVISIBLE
            }
        }
    }

    private fun bindBatchState(helper: BaseViewHolder, item: TopGoodsModel) {
        val ivBatch = helper.getView<View>(R.id.mIvBatch)
        val batchContainer = helper.getView<View>(R.id.mClFollow)
        // Both views follow the same flag and item selection, so a reused row drops the state of
        // the row it showed before.
        ivBatch.changeVisibleState(enableBatchOp)
        batchContainer.changeVisibleState(enableBatchOp)
        ivBatch.isSelected = item.isBatchOpSelected
        batchContainer.isSelected = item.isBatchOpSelected
        // The click id is removed when disabled because a recycled holder keeps ids registered by
        // an earlier bind.
        if (enableBatchOp) {
            helper.addOnClickListener(R.id.mClFollow)
        } else {
            helper.childClickViewIds.remove(R.id.mClFollow)
        }
    }

    private fun resolveItemType(status: String): Int {
        return if (status == "visitor" || status == "visitorRatio") {
            TYPE_DOUBLE_METRIC
        } else {
            TYPE_SINGLE_METRIC
        }
    }

    private fun splitMetricValue(value: String): Pair<String, String> {
        // Only a trailing 万 or 亿 counts as a unit; any other value, including an empty one,
        // returns unchanged with an empty unit.
        val unit = value.lastOrNull()?.takeIf { it == '万' || it == '亿' } ?: return value to ""
        val numberPart = value.dropLast(1)
        return numberPart to unit.toString()
    }

    private fun safeImageUrl(url: String?): String? {
        return when {
            url == null -> null
            // A URL starting with // has no scheme, so https: is prefixed; other values, including
            // empty ones, pass through as given.
            url.startsWith("//") -> "https:$url"
            else -> url
        }
    }
}
