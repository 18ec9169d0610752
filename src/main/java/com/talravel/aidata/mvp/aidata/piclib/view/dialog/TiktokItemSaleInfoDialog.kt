/*
 * Shows a bottom sheet that splits one goods, host or shop record into a sales-volume row and a
 * sales-amount row. Each row has sub-rows for its non-zero channels, each paired with a ratio
 * against the total from NumberUtils.getRatioNumber. A caller uses one setData overload: it sets
 * the title, rebuilds the shared mDataList through the matching trans method, then binds a new
 * adapter to that list. show later sizes the list from the row count. setData reads mRootView, so
 * initView must have run first.
 */
package com.talravel.aidata.mvp.aidata.piclib.view.dialog

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.talravel.aidata.R
import com.talravel.aidata.common.frame.base.BaseBottomDialog
import com.talravel.aidata.databinding.DialogTiktokItemSaleInfoBinding
import com.talravel.aidata.mvp.aidata.monitor.model.MonitorHostOverviewBean
import com.talravel.aidata.mvp.aidata.monitor.model.MonitorTiktokGoodsBean
import com.talravel.aidata.mvp.aidata.monitor.model.MonitorTiktokShopOverviewBean
import com.talravel.aidata.mvp.aidata.piclib.model.TiktokItemSaleInfoSummaryBean
import com.talravel.aidata.mvp.aidata.piclib.view.adapter.TiktokItemSaleInfoSummaryAdapter
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.NumberUtils

/**
 * Binds its layout through an inflated DialogTiktokItemSaleInfoBinding; mBinding and mRoot, used
 * below, come from BaseBottomDialog.
 */
class TiktokItemSaleInfoDialog(context: Context) : BaseBottomDialog<DialogTiktokItemSaleInfoBinding>(context, R.layout.dialog_tiktok_item_sale_info, { layoutInflater -> DialogTiktokItemSaleInfoBinding.inflate(layoutInflater) }) {

    // Kept for the LinearLayoutManager that initRecyclerView builds.
    private var mContext: Context = context

    // Rows shown in the list. It is empty until setData runs, and then each trans method leaves
    // exactly two rows, volume then amount. refreshViewProperty works out the list height from its
    // size.
    private var mDataList: ArrayList<TiktokItemSaleInfoSummaryBean> = arrayListOf()

    // Set by initView; because it is lateinit, a setData call before initView throws
    // UninitializedPropertyAccessException.
    private lateinit var mRootView: View

    override fun initView(rootView: View) {
        mRootView = rootView

        mBinding.mIconClose.setOnClickListener { dismiss() }

        // Gives a new empty row list each time initView runs, so rows from any earlier setData are
        // dropped.
        mDataList = arrayListOf()
    }

    // Builds a new adapter and layout manager on every call and hands the adapter the current
    // mDataList, so it has to run after a trans method has filled the list.
    private fun initRecyclerView(rootView: View) {
        val adapter = TiktokItemSaleInfoSummaryAdapter()
        mBinding.mRvList.layoutManager = LinearLayoutManager(mContext)
        mBinding.mRvList.adapter = adapter
        adapter.setNewData(mDataList)
    }

    // Fills the dialog from a goods record in a fixed order: title, then rows, then binding,
    // because initRecyclerView shows whatever mDataList holds at that moment.
    fun setData(itemData: MonitorTiktokGoodsBean) {
        mBinding.mTvDialogTitle.text = itemData.title
        transData(itemData)
        initRecyclerView(mRootView)
    }

    // Same flow for a host record, whose rows never get a card sub-row.
    fun setData(itemData: MonitorHostOverviewBean) {
        mBinding.mTvDialogTitle.text = itemData.userName
        transHostData(itemData)
        initRecyclerView(mRootView)
    }

    // Same flow for a shop record. Only this overload makes the shop icon visible; the other
    // overloads leave its visibility as it is.
    fun setData(itemData: MonitorTiktokShopOverviewBean) {
        mBinding.mTvDialogTitle.text = itemData.shopName
        mBinding.mIconShop.visibility = View.VISIBLE
        transShopData(itemData)
        initRecyclerView(mRootView)
    }

    // Builds the two rows from the goods record's new-prefixed fields. Volume values go through
    // getNumber and amount values through getAmountNumber, and each sub-row also gets
    // getRatioNumber of that channel against the matching total.
    private fun transData(itemData: MonitorTiktokGoodsBean) {
        mDataList.clear()
        // Sub-rows are added in live, video, card order, so the adapter receives them in that
        // order.
        var subList = arrayListOf<TiktokItemSaleInfoSummaryBean.SubDataBean>()
        // A null, blank or non-integer volume gives 0 through toLongOrNull, so its sub-row is left
        // out. Amount rows use toDoubleOrNull instead, so an amount with cents such as "12.5"
        // still gets a row.
        if ((itemData.newLiveSaleVolume?.toLongOrNull() ?: 0L) != 0L) {
            subList.add(
                TiktokItemSaleInfoSummaryBean.SubDataBean(
                    "直播带货销量", NumberUtils.getNumber(itemData.newLiveSaleVolume),
                    NumberUtils.getRatioNumber(itemData.newLiveSaleVolume, itemData.newSaleVolume)
                )
            )
        }
        if ((itemData.newVideoSaleVolume?.toLongOrNull() ?: 0L) != 0L) {
            subList.add(
                TiktokItemSaleInfoSummaryBean.SubDataBean(
                    "作品带货销量", NumberUtils.getNumber(itemData.newVideoSaleVolume),
                    NumberUtils.getRatioNumber(itemData.newVideoSaleVolume, itemData.newSaleVolume)
                )
            )
        }
        if ((itemData.newCardSaleVolume?.toLongOrNull() ?: 0L) != 0L) {
            subList.add(
                TiktokItemSaleInfoSummaryBean.SubDataBean(
                    "商品卡销量", NumberUtils.getNumber(itemData.newCardSaleVolume),
                    NumberUtils.getRatioNumber(itemData.newCardSaleVolume, itemData.newSaleVolume)
                )
            )
        }
        // The volume total row is added whatever its own value, so it appears even when every
        // channel was skipped and its sub-list is empty.
        mDataList.add(
            TiktokItemSaleInfoSummaryBean(
                "本期销量", NumberUtils.getNumber(itemData.newSaleVolume), subList
            )
        )
        // A fresh list, so the amount sub-rows do not go into the list already handed to the
        // volume row.
        subList = arrayListOf()
        // Amount checks work on the parsed double: "0.00" parses to 0.0 and is skipped, while
        // "0.01" gets a row.
        if ((itemData.newLiveSaleAmount?.toDoubleOrNull() ?: 0.0) != 0.0) {
            subList.add(
                TiktokItemSaleInfoSummaryBean.SubDataBean(
                    "直播带货销售额", NumberUtils.getAmountNumber(itemData.newLiveSaleAmount),
                    NumberUtils.getRatioNumber(itemData.newLiveSaleAmount, itemData.newSaleAmount)
                )
            )
        }
        if ((itemData.newVideoSaleAmount?.toDoubleOrNull() ?: 0.0) != 0.0) {
            subList.add(
                TiktokItemSaleInfoSummaryBean.SubDataBean(
                    "作品带货销售额", NumberUtils.getAmountNumber(itemData.newVideoSaleAmount),
                    NumberUtils.getRatioNumber(itemData.newVideoSaleAmount, itemData.newSaleAmount)
                )
            )
        }
        if ((itemData.newCardSaleAmount?.toDoubleOrNull() ?: 0.0) != 0.0) {
            subList.add(
                TiktokItemSaleInfoSummaryBean.SubDataBean(
                    "商品卡销售额", NumberUtils.getAmountNumber(itemData.newCardSaleAmount),
                    NumberUtils.getRatioNumber(itemData.newCardSaleAmount, itemData.newSaleAmount)
                )
            )
        }
        // Second and last row, so mDataList ends with exactly two entries for refreshViewProperty
        // to count.
        mDataList.add(
            TiktokItemSaleInfoSummaryBean(
                "本期销售额", NumberUtils.getAmountNumber(itemData.newSaleAmount), subList
            )
        )
    }


    // Same two-row build as transData, but it reads the shop record's unprefixed fields for the
    // live, video and card channels.
    private fun transShopData(itemData: MonitorTiktokShopOverviewBean) {
        mDataList.clear()
        var subList = arrayListOf<TiktokItemSaleInfoSummaryBean.SubDataBean>()
        // A negative volume such as "-3" parses to -3, which is not 0, so it still gets a sub-row.
        if ((itemData.liveSaleVolume?.toLongOrNull() ?: 0L) != 0L) {
            subList.add(
                TiktokItemSaleInfoSummaryBean.SubDataBean(
                    "直播带货销量", NumberUtils.getNumber(itemData.liveSaleVolume),
                    NumberUtils.getRatioNumber(itemData.liveSaleVolume, itemData.saleVolume)
                )
            )
        }
        if ((itemData.videoSaleVolume?.toLongOrNull() ?: 0L) != 0L) {
            subList.add(
                TiktokItemSaleInfoSummaryBean.SubDataBean(
                    "作品带货销量", NumberUtils.getNumber(itemData.videoSaleVolume),
                    NumberUtils.getRatioNumber(itemData.videoSaleVolume, itemData.saleVolume)
                )
            )
        }
        if ((itemData.cardSaleVolume?.toLongOrNull() ?: 0L) != 0L) {
            subList.add(
                TiktokItemSaleInfoSummaryBean.SubDataBean(
                    "商品卡销量", NumberUtils.getNumber(itemData.cardSaleVolume),
                    NumberUtils.getRatioNumber(itemData.cardSaleVolume, itemData.saleVolume)
                )
            )
        }
        mDataList.add(
            TiktokItemSaleInfoSummaryBean(
                "本期销量", NumberUtils.getNumber(itemData.saleVolume), subList
            )
        )
        subList = arrayListOf()
        if ((itemData.liveSaleAmount?.toDoubleOrNull() ?: 0.0) != 0.0) {
            subList.add(
                TiktokItemSaleInfoSummaryBean.SubDataBean(
                    "直播带货销售额", NumberUtils.getAmountNumber(itemData.liveSaleAmount),
                    NumberUtils.getRatioNumber(itemData.liveSaleAmount, itemData.saleAmount)
                )
            )
        }
        if ((itemData.videoSaleAmount?.toDoubleOrNull() ?: 0.0) != 0.0) {
            subList.add(
                TiktokItemSaleInfoSummaryBean.SubDataBean(
                    "作品带货销售额", NumberUtils.getAmountNumber(itemData.videoSaleAmount),
                    NumberUtils.getRatioNumber(itemData.videoSaleAmount, itemData.saleAmount)
                )
            )
        }
        if ((itemData.cardSaleAmount?.toDoubleOrNull() ?: 0.0) != 0.0) {
            subList.add(
                TiktokItemSaleInfoSummaryBean.SubDataBean(
                    "商品卡销售额", NumberUtils.getAmountNumber(itemData.cardSaleAmount),
                    NumberUtils.getRatioNumber(itemData.cardSaleAmount, itemData.saleAmount)
                )
            )
        }
        mDataList.add(
            TiktokItemSaleInfoSummaryBean(
                "本期销售额", NumberUtils.getAmountNumber(itemData.saleAmount), subList
            )
        )
    }

    // Same build for a host record, but only the live and video channels feed the sub-rows, so
    // each row has at most two.
    private fun transHostData(itemData: MonitorHostOverviewBean) {
        mDataList.clear()
        var subList = arrayListOf<TiktokItemSaleInfoSummaryBean.SubDataBean>()
        if ((itemData.liveSaleVolume?.toLongOrNull() ?: 0L) != 0L) {
            subList.add(
                TiktokItemSaleInfoSummaryBean.SubDataBean(
                    "直播带货销量", NumberUtils.getNumber(itemData.liveSaleVolume),
                    NumberUtils.getRatioNumber(itemData.liveSaleVolume, itemData.saleVolume)
                )
            )
        }
        if ((itemData.videoSaleVolume?.toLongOrNull() ?: 0L) != 0L) {
            subList.add(
                TiktokItemSaleInfoSummaryBean.SubDataBean(
                    "作品带货销量", NumberUtils.getNumber(itemData.videoSaleVolume),
                    NumberUtils.getRatioNumber(itemData.videoSaleVolume, itemData.saleVolume)
                )
            )
        }
        // Added even when both host channels were skipped, which keeps the row count at two.
        mDataList.add(
            TiktokItemSaleInfoSummaryBean(
                "本期销量", NumberUtils.getNumber(itemData.saleVolume), subList
            )
        )
        subList = arrayListOf()
        if ((itemData.liveSaleAmount?.toDoubleOrNull() ?: 0.0) != 0.0) {
            subList.add(
                TiktokItemSaleInfoSummaryBean.SubDataBean(
                    "直播带货销售额", NumberUtils.getAmountNumber(itemData.liveSaleAmount),
                    NumberUtils.getRatioNumber(itemData.liveSaleAmount, itemData.saleAmount)
                )
            )
        }
        if ((itemData.videoSaleAmount?.toDoubleOrNull() ?: 0.0) != 0.0) {
            subList.add(
                TiktokItemSaleInfoSummaryBean.SubDataBean(
                    "作品带货销售额", NumberUtils.getAmountNumber(itemData.videoSaleAmount),
                    NumberUtils.getRatioNumber(itemData.videoSaleAmount, itemData.saleAmount)
                )
            )
        }
        mDataList.add(
            TiktokItemSaleInfoSummaryBean(
                "本期销售额", NumberUtils.getAmountNumber(itemData.saleAmount), subList
            )
        )
    }

    // Sizes the list from mDataList, so the height only matches the content once setData has
    // filled the rows.
    override fun refreshViewProperty(rootView: View) {
        super.refreshViewProperty(rootView)
        // 72 dp of fixed space plus 176 dp per row. With the two rows that setData leaves, that is
        // 72 + 2 × 176 = 424 dp before conversion to pixels. On a 2000 px screen the cap is 1600
        // px: a computed 1272 px is kept, and a computed 1800 px becomes 1600.
        val list_height = AppUtils.dp2px(72f) + (AppUtils.dp2px(176f) * mDataList.size)
        // the list never grows beyond 80% of the screen height
        mBinding.mRvList.layoutParams.height =
            if (AppUtils.screenHeight * 0.8f > list_height) list_height else (AppUtils.screenHeight * 0.8).toInt()

    }

    // Runs the base show first, then resizes the list against whatever mDataList holds at that
    // point.
    override fun show() {
        super.show()

        // mRoot is the base class's nullable root view; when it is null, the list height is left
        // unchanged.
        mRoot?.let {
            refreshViewProperty(it)
        }
    }


}
