/*
 * Renders one shop card per FindShopModel in a package detail list. convert fills in the logo, the
 * title (with a Tmall badge span when isTmall is true), the fan count and the follow or monitor
 * control. It also shows a flow of up to three metric chips, the reason text and a row of up to
 * three goods thumbnails, each a third of the row wide. Follow and monitor taps go to the listener
 * registered through setOnSubscribeChangeListener, while thumbnail taps go to onGoodsClick with a
 * 1-based position. The fragment supplies the Glide scope and the Context, and requireContext is
 * called whenever a Tmall badge or metrics are shown, so the fragment must be attached then.
 */
package com.talravel.aidata.mvp.aidata.findshop.view.adapter

import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ImageSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.common.widget.FlowLayoutManager
import com.talravel.aidata.mvp.aidata.findshop.model.FindShopModel
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.GlideUtil
import com.talravel.aidata.utils.NumberUtils
import com.talravel.aidata.widget.LoadingButton

class FindShopPackageDetailAdapter(
    private val fragment: Fragment,
    private val onGoodsClick: (data: FindShopModel, index: Int) -> Unit
) : BaseQuickAdapter<FindShopModel, BaseViewHolder>(
    R.layout.item_find_shop_package_detail_shop
) {

    /**
     * Null until setOnSubscribeChangeListener runs, and the safe calls below ignore taps until
     * then.
     */
    private var onSubscribeClick: ((FindShopModel) -> Unit)? = null

    fun setOnSubscribeChangeListener(function: (FindShopModel) -> Unit) {
        this.onSubscribeClick = function
    }

    override fun convert(helper: BaseViewHolder, item: FindShopModel) {
        val ivHeader = helper.getView<ImageView>(R.id.ivHeader)
        val tvShopTitle = helper.getView<TextView>(R.id.tvShopTitle)
        val tvFans = helper.getView<TextView>(R.id.tvFans)
        val btnFollow = helper.getView<LoadingButton>(R.id.btnFollow)
        val tvFollowed = helper.getView<TextView>(R.id.tvFollowed)
        val llAddMonitor = helper.getView<View>(R.id.llAddMonitor)
        val rvHidden = helper.getView<RecyclerView>(R.id.rvHidden)
        val rvMetrics = helper.getView<RecyclerView>(R.id.mRvMetrics)
        val tvReason = helper.getView<TextView>(R.id.tvReason)
        val clImg = helper.getView<View>(R.id.clImg)
        val ivOne = helper.getView<ImageView>(R.id.ivOne)
        val ivTwo = helper.getView<ImageView>(R.id.ivTwo)
        val ivThree = helper.getView<ImageView>(R.id.ivThree)

        // 图片
        GlideUtil.loadRoundedImage(fragment, item.logoUrl, ivHeader, AppUtils.dp2px(4f))
        // Comparing with true treats a null isTmall as not Tmall.
        tvShopTitle.text = buildShopTitle(item.shopName, item.isTmall == true)
        tvFans.text = if (item.fansCount.isNullOrBlank()) "" else "粉丝数 ${item.fansCount}"

        // 关注状态
        if (item.follow == true) {
            btnFollow.changeStatus(LoadingButton.STATUS_SELECTED)
            tvFollowed.visibility = View.VISIBLE
        } else {
            btnFollow.changeStatus(LoadingButton.STATUS_UNSELECTED)
            tvFollowed.visibility = View.GONE
        }

        // Only a status of exactly 0 shows the add-monitor entry and hides the follow button. Null
        // or any other value shows the follow button. Both paths call the same subscribe listener.
        if (item.crawlImportantStatus == 0) {
            llAddMonitor.visibility = View.VISIBLE
            llAddMonitor.setOnClickListener { onSubscribeClick?.invoke(item) }
            btnFollow.visibility = View.GONE
        } else {
            llAddMonitor.visibility = View.GONE
            btnFollow.visibility = View.VISIBLE
            btnFollow.setOnClickListener {
                onSubscribeClick?.invoke(item)
                // The loading state is shown only when starting a follow; the final selected or
                // unselected state appears only when the row is bound again.
                if (item.follow != true) {
                    btnFollow.changeStatus(LoadingButton.STATUS_LOADING)
                }
            }
        }

        // rvHidden is hidden on every bind and is not otherwise used here.
        rvHidden.visibility = View.GONE
        // 指标
        val metricList =
            mutableListOf<String>().apply {
                // Each metric is added only when its field is non-null, so the list holds zero to
                // three entries. For example, only newItemSale set gives a single sales-amount
                // chip.
                item.newItemSalesVolume?.let { add("近7天销量 ${NumberUtils.getNumber(item.newItemSalesVolume)}") }
                item.newItemSale?.let { add("近7天销售额 ${NumberUtils.getAmountNumber(item.newItemSale)}") }
                item.newItemCount7?.let { add("近7天上新 ${NumberUtils.getNumber(item.newItemCount7)}") }
            }
        if (metricList.isEmpty()) {
            rvMetrics.visibility = View.GONE
        } else {
            // A new layout manager and metric adapter are created on each bind that has metrics.
            rvMetrics.layoutManager =
                FlowLayoutManager(fragment.requireContext(), false)
            rvMetrics.adapter = FindShopPackageMetricAdapter().apply {
                setNewData(metricList)
            }
            rvMetrics.visibility = View.VISIBLE
        }

        // Any non-null reason is shown through toString, and a blank result hides the view.
        tvReason.text = item.reason?.toString().orEmpty()
        tvReason.visibility = if (tvReason.text.isNullOrBlank()) View.GONE else View.VISIBLE
        // 图片
        val topList = item.topNewItemList
        // Clearing the listeners stops a recycled holder from firing onGoodsClick for an earlier
        // item, and the early return skips sizing and loading.
        if (topList.isNullOrEmpty()) {
            clImg.visibility = View.GONE
            ivOne.setOnClickListener(null)
            ivTwo.setOnClickListener(null)
            ivThree.setOnClickListener(null)
            return
        }
        clImg.visibility = View.VISIBLE
        // One size is applied to all three views, so the thumbnails come out square and equal.
        val imageSize = resolveGoodsImageSize(clImg)
        applyGoodsImageSize(imageSize, ivOne, ivTwo, ivThree)
        bindGoodsImage(ivOne, topList.getOrNull(0)?.picUrl, imageSize)
        bindGoodsImage(ivTwo, topList.getOrNull(1)?.picUrl, imageSize)
        // getOrNull fills slots beyond a short list with the gray placeholder.
        bindGoodsImage(ivThree, topList.getOrNull(2)?.picUrl, imageSize)

        // Positions passed are 1, 2 and 3, not zero-based, and each one fires even when that slot
        // holds a placeholder.
        ivOne.setOnClickListener { onGoodsClick(item, 1) }
        ivTwo.setOnClickListener { onGoodsClick(item, 2) }
        ivThree.setOnClickListener { onGoodsClick(item, 3) }
    }

    private fun bindGoodsImage(imageView: ImageView, url: String?, size: Int) {
        if (url.isNullOrBlank()) {
            Glide.with(imageView).load(AppUtils.getDrawable(R.color.gray_f2)).into(imageView)
        } else {
            GlideUtil.loadRoundedImage(url, imageView, size, AppUtils.dp2px(4f))
        }
    }

    /**
     * Uses the measured container width, or an estimate before layout. For example, at density 3
     * on a 1080px screen with width 0: 1080 - 96 - 96 = 888, minus 36 spacing = 852, divided by 3
     * gives 284px.
     */
    private fun resolveGoodsImageSize(container: View): Int {
        val spacing = AppUtils.dp2px(6f) * 2
        val fallbackWidth = AppUtils.getScreenWidth() - AppUtils.dp2px(32f) - AppUtils.dp2px(32f)
        val available = (if (container.width > 0) container.width else fallbackWidth) - spacing
        return (available / 3f).toInt()
    }

    private fun applyGoodsImageSize(size: Int, vararg views: ImageView) {
        views.forEach { view ->
            val params = view.layoutParams
            // layoutParams is reassigned only on a real change, which avoids a relayout request on
            // every bind with the same size.
            if (params.width != size || params.height != size) {
                params.width = size
                params.height = size
                view.layoutParams = params
            }
        }
    }

    private fun buildShopTitle(shopName: String?, isTmall: Boolean): CharSequence {
        val name = shopName.orEmpty()
        if (!isTmall) return name
        // Falls back to the plain name when the badge drawable cannot be loaded.
        val d = createTmallDrawable() ?: return name
        return SpannableStringBuilder(name).apply {
            // The appended space is the character the ImageSpan replaces, so the badge sits after
            // the name without covering any of it.
            append(" ")
            setSpan(ImageSpan(d, ImageSpan.ALIGN_BOTTOM), length - 1, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    private fun createTmallDrawable(): Drawable? {
        // An ImageSpan drawable needs bounds to take up space; here it is 14dp square.
        val px = AppUtils.dp2px(14f)
        val context = fragment.requireContext()
        val drawable = ContextCompat.getDrawable(context, R.drawable.icon_tmaill)
        drawable?.setBounds(
            0, 0, px, px
        )
        return drawable
    }
}
