/*
 * Binds monitored goods rows in a BaseQuickAdapter list. Each convert call hands the holder and
 * bean to bindView, which fills the picture, title, price, date, shop and minimum price, then uses
 * mType to pick which sales figures go into one or two tags. Only the "本期" mode shows the arrow
 * icons and opens the sale-info dialog on tap. enableBatchOp switches the per-row checkbox and
 * batch overlay, and mIsShowGuide plus the stored "guide" value decide whether the first row shows
 * a guide view.
 */
package com.talravel.aidata.mvp.aidata.home.view.adapter

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.RelativeSizeSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.common.utils.SpUserInfoUtils
import com.talravel.aidata.mvp.aidata.monitor.model.MonitorTiktokGoodsBean
import com.talravel.aidata.mvp.aidata.piclib.view.dialog.TiktokItemSaleInfoDialog
import com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.function.IAdapterBatchFunction
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.DateUtils
import com.talravel.aidata.utils.GlideUtil
import com.talravel.aidata.utils.NumberUtils
import com.talravel.aidata.widget.changeVisibleState

/**
 * mType defaults to "本期"; a change only shows in rows that are bound after it.
 */
class BaseTiktokGoodsAdapterV2(
    var mType: String? = "本期"
) : BaseQuickAdapter<MonitorTiktokGoodsBean, BaseViewHolder>(R.layout.item_tiktok_goods_list_new),
    IAdapterBatchFunction {
    /**
     * Read on every bind, so setting it directly takes effect only when rows rebind.
     */
    var mIsShowGuide: Boolean = false

    fun setIsShowGuide(isShow: Boolean) {
        this.mIsShowGuide = isShow
        // Rebinds every row so the guide view on the first row appears or hides at once.
        notifyDataSetChanged()
    }

    /**
     * Unlike setIsShowGuide, changing this does not rebind rows by itself.
     */
    override var enableBatchOp: Boolean = false

    override fun convert(helper: BaseViewHolder, item: MonitorTiktokGoodsBean) {
        bindView(helper, item)
    }

    private fun bindView(helper: BaseViewHolder, item: MonitorTiktokGoodsBean) {

        val ivPicture = helper.getView<ImageView>(R.id.iv_picture)
        val tvTitle = helper.getView<TextView>(R.id.tv_title)
        val tvPrice = helper.getView<TextView>(R.id.tv_price)
        val tvDate = helper.getView<TextView>(R.id.tv_date)
        val tvShopName = helper.getView<TextView>(R.id.tv_shop_name)

        val tvMinPrice = helper.getView<TextView>(R.id.tv_min_price)
        val mIconTagTwoNext = helper.getView<TextView>(R.id.mIconTagTwoNext)
        val mIconTagOneNext = helper.getView<TextView>(R.id.mIconTagOneNext)
        val tvTagOneName = helper.getView<TextView>(R.id.tv_tag_one_name)
        val tvTagOneNumber = helper.getView<TextView>(R.id.mTvTagOneNumber)
        val clTagTwo = helper.getView<View>(R.id.mGroupTwo)
        val tvTagTwoName = helper.getView<TextView>(R.id.tv_tag_two_name)
        val tvTagTwoNumber = helper.getView<TextView>(R.id.mTvTagTwoNumber)
        //点击弹窗销售数据
        val mViewBgSaleStatus = helper.getView<View>(R.id.mViewBgSaleStatus)

        val checkBox = helper.getView<View>(R.id.checkBox)
        val batchItemView = helper.getView<View>(R.id.tv_batch)
        val mIvGuide = helper.getView<View>(R.id.mIvGuide)

        GlideUtil.loadImage(item.picUrl, ivPicture)
        tvTitle.text = item.title ?: item.goodsTitle

        // The currency sign and the last two characters are drawn at 0.75 size. For example, if
        // NumberUtils.getPrice returns "12.50", the text "¥12.50" has length 6, so spans cover
        // 0..1 ("¥") and 4..6 ("50").
        val spannableString = SpannableString("¥${NumberUtils.getPrice(item.goodsPrice)}")
        spannableString.setSpan(RelativeSizeSpan(0.75f), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(
            RelativeSizeSpan(0.75f),
            spannableString.length - 2,
            spannableString.length,
            Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )

        tvPrice.text = spannableString

        tvDate.text = DateUtils.formatToYMD(item.firstRecordTime)

        tvShopName.text = item.shopName

        tvMinPrice.text = "最低 ${NumberUtils.getPrice(item.minPrice ?: "")}"

        // The arrow icons show only in "本期" mode, and their visibility also gates the sale-info
        // dialog below.
        if (mType != "本期") {
            mIconTagTwoNext.visibility = View.GONE
            mIconTagOneNext.visibility = View.GONE
        } else {
            mIconTagTwoNext.visibility = View.VISIBLE
            mIconTagOneNext.visibility = View.VISIBLE
        }
        // "今日" and "实时" read the same today fields. "实时商品" fills only the first tag, from
        // saleVolume. Any other value, including "本期" and null, falls to the else branch with
        // newSaleVolume and newSaleAmount.
        when (mType) {
            "实时商品" -> {
                tvMinPrice.text = "最低 ${NumberUtils.getPrice(item.minPrice ?: "")}"
                tvTagOneName.text = "直播销量"
                tvTagOneNumber.text =
                    AppUtils.changeNumberSignSpannableString(NumberUtils.getNumber(item.saleVolume))
                // This is the only branch that hides the second tag group. Every other branch sets
                // it VISIBLE again, because a recycled row may still carry this state.
                clTagTwo.visibility = View.GONE
            }
            "今日", "实时" -> {//今日销量 实时销量相同
                tvTagOneName.text = "今日销量"
                tvTagOneNumber.text =
                    AppUtils.changeNumberSignSpannableString(NumberUtils.getNumber(item.saleVolumeToday))
                clTagTwo.visibility = View.VISIBLE
                tvTagTwoName.text = "今日销售额"
                tvTagTwoNumber.text =
                    AppUtils.changeNumberSignSpannableString(NumberUtils.getAmountNumber(item.saleAmountToday))
            }
            "昨日" -> {
                tvTagOneName.text = "昨日销量"
                tvTagOneNumber.text =
                    AppUtils.changeNumberSignSpannableString(NumberUtils.getNumber(item.saleVolumeYesterday))
                clTagTwo.visibility = View.VISIBLE
                tvTagTwoName.text = "昨日销售额"
                tvTagTwoNumber.text =
                    AppUtils.changeNumberSignSpannableString(NumberUtils.getAmountNumber(item.saleAmountYesterday))
            }
            "小时" -> {
                tvTagOneName.text = "小时销量"
                tvTagOneNumber.text =
                    AppUtils.changeNumberSignSpannableString(NumberUtils.getNumber(item.hourSaleVolume))
                clTagTwo.visibility = View.VISIBLE
                tvTagTwoName.text = "小时销售额"
                tvTagTwoNumber.text =
                    AppUtils.changeNumberSignSpannableString(NumberUtils.getAmountNumber(item.hourSaleAmount))
            }
            "直播" -> {
                tvTagOneName.text = "直播销量"
                tvTagOneNumber.text =
                    AppUtils.changeNumberSignSpannableString(NumberUtils.getNumber(item.douyinGoods?.liveSaleVolume))
                clTagTwo.visibility = View.VISIBLE
                tvTagTwoName.text = "直播销售额"
                tvTagTwoNumber.text =
                    AppUtils.changeNumberSignSpannableString(NumberUtils.getAmountNumber(item.douyinGoods?.liveSaleAmount))
            }
            "作品" -> {
                tvTagOneName.text = "作品销量"
                tvTagOneNumber.text =
                    AppUtils.changeNumberSignSpannableString(NumberUtils.getNumber(item.douyinGoods?.videoSaleVolume))
                clTagTwo.visibility = View.VISIBLE
                tvTagTwoName.text = "作品销售额"
                tvTagTwoNumber.text =
                    AppUtils.changeNumberSignSpannableString(NumberUtils.getAmountNumber(item.douyinGoods?.videoSaleAmount))
            }
            else -> {
                tvTagOneName.text = "本期销量"
                tvTagOneNumber.text =
                    AppUtils.changeNumberSignSpannableString(NumberUtils.getNumber(item.newSaleVolume))
                clTagTwo.visibility = View.VISIBLE
                tvTagTwoName.text = "本期销售额"
                tvTagTwoNumber.text =
                    AppUtils.changeNumberSignSpannableString(NumberUtils.getAmountNumber(item.newSaleAmount))
            }
        }
        //销售数据弹窗
        if (mIconTagOneNext.visibility == View.VISIBLE) {
            // The listener is attached only when the arrow shows, i.e. in "本期" mode.
            mViewBgSaleStatus.setOnClickListener {
                // A recycled row keeps a listener attached in an earlier bind, since the
                // hidden-icon path never replaces it. This check makes such a listener do nothing
                // while the icon is hidden.
                if (mIconTagOneNext.visibility != View.VISIBLE) return@setOnClickListener
                val dialog = TiktokItemSaleInfoDialog(mContext)
                dialog.setData(item)
                dialog.show()
            }
        }

        checkBox?.changeVisibleState(enableBatchOp)
        batchItemView?.changeVisibleState(enableBatchOp)
        // The checkbox selection mirrors item.isBatchOpSelected on every bind, so it follows the
        // bean rather than the reused view.
        checkBox?.setSelected(item.isBatchOpSelected)
        if (enableBatchOp) {
            // Selected rows get a darker translucent black overlay and unselected rows a fainter
            // one.
            batchItemView?.setBackgroundColor(
                if (item.isBatchOpSelected) {
                    Color.parseColor("#40000000")
                } else {
                    Color.parseColor("#08000000")
                }
            )
            // Registers tv_batch as a child-click view, so taps on the overlay reach the adapter's
            // child-click listener.
            helper.addOnClickListener(R.id.tv_batch)
        } else {
            // Removing the id when batch mode is off keeps a reused holder from still reporting
            // taps on the overlay.
            helper.childClickViewIds.remove(R.id.tv_batch)
        }


        // When mIsShowGuide is false, the guide view is hidden.
        if (mIsShowGuide && mIvGuide != null) {
            // Only the row at adapter position 0 can show the guide. It shows until the value read
            // under "guide" contains "guide_history_item,".
            if (helper.adapterPosition == 0) {
                val guide by SpUserInfoUtils("guide", "")
                if (!guide.contains("guide_history_item,")) {
                    mIvGuide.visibility = View.VISIBLE
                } else {
                    mIvGuide.visibility = View.GONE
                }
            } else {
                // Every other path sets the guide to GONE explicitly, because holders are reused
                // across positions.
                mIvGuide.visibility = View.GONE
            }
        } else {
            mIvGuide?.visibility = View.GONE
        }

    }


}
