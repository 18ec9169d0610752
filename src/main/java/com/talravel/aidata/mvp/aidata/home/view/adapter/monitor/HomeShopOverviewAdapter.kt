/*
 * Binds one monitored shop per row: its logo, name, total sales amount, total sales volume and
 * new-item sales volume. It can also show a strip of up to three new-item pictures and a count,
 * which open product and shop detail screens. Numeric fields arrive as strings and show "0" when
 * they are null or fail StringUtils.isDigit. The host fragment provides the image-loading context,
 * the activity used to start screens and, for two known fragment types, the date range passed to
 * shop details.
 */
package com.talravel.aidata.mvp.aidata.home.view.adapter.monitor

import android.content.Intent
import android.widget.ImageView
import android.widget.TextView

import android.view.View

import androidx.fragment.app.Fragment

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.common.utils.StringUtils
import com.talravel.aidata.mvp.aidata.goods.view.activity.TaoBaoGoodsDetailActivity
import com.talravel.aidata.mvp.aidata.list_search.view.fragment.ListSearchFragment
import com.talravel.aidata.mvp.aidata.monitor.view.fragment.MonitorTaobaoShopOverviewFragment
import com.talravel.aidata.mvp.aidata.shop.model.ShopMonitorItemBean
import com.talravel.aidata.mvp.aidata.shop.view.activity.ShopDetailActivity
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.DateUtils
import com.talravel.aidata.utils.GlideUtil
import com.talravel.aidata.utils.ToastUtils

class HomeShopOverviewAdapter(var mFragment: Fragment, layoutResId: Int) : BaseQuickAdapter<ShopMonitorItemBean, BaseViewHolder>(layoutResId) {

    /**
     * A null helper or item leaves the recycled row showing whatever it last displayed.
     */
    override fun convert(helper: BaseViewHolder?, item: ShopMonitorItemBean?) {
        if (helper == null || item == null)
            return

        val ivAvatar = helper.getView<ImageView>(R.id.iv_banner)
        val clPresellPic = helper.getView<View>(R.id.cl_presell_pic)
        val tvFour = helper.getView<TextView>(R.id.tv_four)
        val ivOne = helper.getView<ImageView>(R.id.iv_one)
        val ivTwo = helper.getView<ImageView>(R.id.iv_two)
        val ivThree = helper.getView<ImageView>(R.id.iv_three)
        val llFour = helper.getView<View>(R.id.ll_four)

        val logoUrl = item.logoUrl
        val shopName = item.shopName
        val newItemSalesVolume = item.newItemSalesVolume

        // This checked value is used only for the tvFour count; the strip condition below checks
        // the raw field again.
        val newItemCount = if (item.newItemCount != null && StringUtils.isDigit(item.newItemCount!!)) {
            item.newItemCount
        } else {
            "0"
        }
        val totalSalesVolume = item.totalSalesVolume

        val totalSale = item.totalSale
        if (totalSale != null && StringUtils.isDigit(totalSale)) {
            // Divides the raw total by 1,000,000 and shows two decimals, so "12345678" becomes
            // "12.35". String.format uses the default locale, so the decimal separator can differ.
            val st = String.format("%.2f", totalSale.toDouble() / 1000000)
            helper.setText(R.id.tv_sell_amount_count, st)
        } else {
            helper.setText(R.id.tv_sell_amount_count, "0")
        }

        if (totalSalesVolume != null && StringUtils.isDigit(totalSalesVolume)) {
            helper.setText(R.id.tv_sell_count, totalSalesVolume)
        } else {
            helper.setText(R.id.tv_sell_count, "0")
        }

        if (newItemSalesVolume != null && StringUtils.isDigit(newItemSalesVolume)) {
            helper.setText(R.id.tv_sell_new_count, newItemSalesVolume)
        } else {
            helper.setText(R.id.tv_sell_new_count, "0")
        }

        // The logo URL is sized to 44dp in pixels before loading, then drawn with a 4dp corner
        // radius and a default placeholder.
        val url = AppUtils.formatPictureUrlFromPx(logoUrl, AppUtils.dp2px(44f))
        GlideUtil.loadRoundedImage(mFragment!!, url, ivAvatar, AppUtils.dp2px(4f), R.drawable.home_shop_banner_def!!)
        helper.setText(com.talravel.aidata.common.R.id.tv_title, shopName)

        // The strip needs at least one top item and a digit-only count whose text is not exactly
        // "0".
        if (item.topNewItemList != null && !item.topNewItemList.isEmpty() && item.newItemCount != null && !item.newItemCount!!.contentEquals("0") && StringUtils.isDigit(item.newItemCount!!)) {

            tvFour.text = newItemCount
            clPresellPic.visibility = View.VISIBLE

            // getOrNull passes null for a missing entry, and startGoodsDetail then shows an error
            // toast instead of crashing.
            ivOne.setOnClickListener {
                startGoodsDetail(item.topNewItemList.getOrNull(0))
            }

            ivTwo.setOnClickListener {
                startGoodsDetail(item.topNewItemList.getOrNull(1))
            }

            ivThree.setOnClickListener {
                startGoodsDetail(item.topNewItemList.getOrNull(2))
            }

            // The whole shop is sent as JSON in shopInfo. Both dates come from the host fragment
            // when it is one of the two types that have a date range, and default to yesterday
            // otherwise.
            llFour.setOnClickListener {
                    val intent = Intent(mFragment!!.activity, ShopDetailActivity::class.java)
                    intent.putExtra("shopInfo", GsonUtil.mGson.toJson(item))
                    intent.putExtra("startDate", if (mFragment is MonitorTaobaoShopOverviewFragment) (mFragment as MonitorTaobaoShopOverviewFragment).getStartDate() else if (mFragment is ListSearchFragment) (mFragment as ListSearchFragment).getStartDate() else DateUtils.getYesterdayDate())
                    intent.putExtra("endDate", if (mFragment is MonitorTaobaoShopOverviewFragment) (mFragment as MonitorTaobaoShopOverviewFragment).getEndDate() else if (mFragment is ListSearchFragment) (mFragment as ListSearchFragment).getEndDate() else DateUtils.getYesterdayDate())
                    intent.putExtra("isNewPage", true)
                    mFragment!!.startActivity(intent)
            }

            // Every branch sets visibility because rows are recycled and a previous shop may have
            // hidden some slots. The list is not empty here, so else means three or more entries,
            // and only the first three are drawn.
            when (item.topNewItemList.size) {
                1 -> {
                    val pic = item.topNewItemList.get(0).picUrl
                    GlideUtil.loadRoundedImage(mFragment!!, pic, ivOne, AppUtils.dp2px(4f), R.drawable.home_shop_banner_def!!)
                    ivTwo.visibility = View.GONE
                    ivThree.visibility = View.GONE
                    ivOne.visibility = View.VISIBLE
                }
                2 -> {
                    val pic = item.topNewItemList.get(0).picUrl
                    val pic1 = item.topNewItemList.get(1).picUrl
                    GlideUtil.loadRoundedImage(mFragment!!, pic, ivOne, AppUtils.dp2px(4f), R.drawable.home_shop_banner_def!!)
                    GlideUtil.loadRoundedImage(mFragment!!, pic1, ivTwo, AppUtils.dp2px(4f), R.drawable.home_shop_banner_def!!)
                    ivThree.visibility = View.GONE
                    ivTwo.visibility = View.VISIBLE
                    ivOne.visibility = View.VISIBLE
                }
                else -> {
                    ivThree.visibility = View.VISIBLE
                    ivTwo.visibility = View.VISIBLE
                    ivOne.visibility = View.VISIBLE
                    val pic = item.topNewItemList.get(0).picUrl
                    val pic1 = item.topNewItemList.get(1).picUrl
                    val pic2 = item.topNewItemList.get(2).picUrl
                    GlideUtil.loadRoundedImage(mFragment!!, pic, ivOne, AppUtils.dp2px(4f), R.drawable.home_shop_banner_def!!)
                    GlideUtil.loadRoundedImage(mFragment!!, pic1, ivTwo, AppUtils.dp2px(4f), R.drawable.home_shop_banner_def!!)
                    GlideUtil.loadRoundedImage(mFragment!!, pic2, ivThree, AppUtils.dp2px(4f), R.drawable.home_shop_banner_def!!)
                }

            }
        } else {
            clPresellPic.visibility = View.GONE
        }
    }


    /**
     * Opens product details for one top item, where itemId is the only required field. A null bean
     * or id shows the system error toast instead, with empty text if the fragment has no activity.
     */
    private fun startGoodsDetail(bean: ShopMonitorItemBean.TopNewItem?) {
            val picUrl = bean?.picUrl
            val itemId = bean?.itemId
            val title = bean?.title
            if (itemId == null) {
                ToastUtils.showToast(mFragment!!.activity?.resources?.getString(R.string.system_error) ?: "")
                return
            }
            val intent = Intent(mFragment!!.activity, TaoBaoGoodsDetailActivity::class.java)
            intent.putExtra("itemId", itemId)
            intent.putExtra("picUrl", picUrl)
            intent.putExtra("title", title)
            // If the fragment has no activity, the call is skipped without notice.
            mFragment!!.activity?.startActivity(intent)
        }

}
