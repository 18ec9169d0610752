/*
 * Extends the shared goods adapter's binding of HomeMainGoodsBean rows. It adds a first-row guide
 * overlay, an extra resource image, batch-selection controls and, for one type value, listing
 * date, lowest price, period sales and collect count text. bindView runs super first and then
 * overwrites views, so values set here win over the base binding. The type string and
 * enableBatchOp are adapter-wide state read on every bind, so changing either needs a full rebind,
 * which setType triggers itself.
 */
package com.talravel.aidata.mvp.aidata.home.view.adapter

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseGoodsAdapter
import com.talravel.aidata.common.utils.SpUserInfoUtils
import com.talravel.aidata.mvp.aidata.home.model.HomeMainGoodsBean
import com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.function.IAdapterBatchFunction
import com.talravel.aidata.utils.DateUtils
import com.talravel.aidata.utils.GlideUtil
import com.talravel.aidata.utils.NumberUtils
import com.talravel.aidata.widget.changeVisibleState

import java.util.Locale

class HomeMainGoodsAdapter(activity: Activity, layoutRes: Int, type: String): BaseGoodsAdapter(activity, layoutRes, type), IAdapterBatchFunction {

    /**
     * Batch mode switch from IAdapterBatchFunction. Setting it does not notify the list, so rows
     * show or hide the batch controls only after a refresh.
     */
    override var enableBatchOp: Boolean = false
    override fun setType(type: String) {
        // The same type returns early to avoid a needless full rebind.
        if (type == mType) {
            return
        }
        mType = type
        notifyDataSetChanged()
    }

    override fun bindView(helper: BaseViewHolder, item: HomeMainGoodsBean) {
        super.bindView(helper, item)

        val mFlGuide = helper.getView<View>(R.id.mFlGuide)
        val ivResource = helper.getView<ImageView>(R.id.ivResource)
        val batchSelectIcon = helper.getView<View>(R.id.mIvBatchSelect)
        val batchView = helper.getView<View>(R.id.mViewBatchEditOp)
        val tvDate = helper.getView<TextView>(R.id.tvDate)
        val tvMonthSellNum = helper.getView<TextView>(R.id.mTvMonthSellNum)
        val tvSellNum = helper.getView<TextView>(R.id.tvSellNum)
        val tvCollect = helper.getView<TextView>(R.id.tvCollect)


        // When mIsShowGuide is false, mFlGuide is hidden.
        if (mIsShowGuide){
            mFlGuide?.apply {

                // The guide only appears on the first row, and only until the stored guide string
                // contains the history-item marker with its trailing comma.
                if (helper.adapterPosition == 0){
                    val guide by SpUserInfoUtils("guide", "")
                    if(!guide.contains("guide_history_item,")){
                        visibility = View.VISIBLE
                    } else {
                        visibility = View.GONE
                    }
                } else {
                    visibility = View.GONE
                }
            }
        } else {
            mFlGuide?.visibility = View.GONE
        }


        // An itemId of -1 marks rows that show an extra resource picture loaded from picUrl; every
        // other row hides it.
        if (item.itemId == "-1") {
            ivResource.changeVisibleState(true)
            GlideUtil.loadImage(mActivity, item.picUrl, ivResource)
        } else {
            ivResource.changeVisibleState(false)
        }
        // Visibility and selection are set on every bind, since holders are recycled between batch
        // and normal mode.
        batchSelectIcon?.changeVisibleState(enableBatchOp)
        batchView?.changeVisibleState(enableBatchOp)
        batchSelectIcon?.isSelected = item.isBatchOpSelected
        batchView?.isSelected = item.isBatchOpSelected
        if (enableBatchOp) {
            helper.addOnClickListener(R.id.mViewBatchEditOp)
        } else {
            // Dropping the id from the holder's child-click set undoes an earlier
            // addOnClickListener on a recycled holder.
            helper.childClickViewIds.remove(R.id.mViewBatchEditOp)
        }
        if (mType == "款式库") {
            tvDate.text = "${DateUtils.formatToYMDFromStr(item.saleTime)}上架"
            if(item.historyMinLeftCprice.isNullOrEmpty()){
                tvMonthSellNum.changeVisibleState(false)
            } else {
                tvMonthSellNum.changeVisibleState(true)
                tvMonthSellNum.text = "最低价￥${NumberUtils.getPrice(item.historyMinLeftCprice)}"
            }
            // Branch order matters: exact 7-day and 30-day fields match first, then any field
            // containing saleamount in any case. For example, saleAmount90day shows the 30-day
            // amount. Everything else shows 30-day sales, and null figures count as 0.
            val tempText = when(true){
                mSortFiled == "sale7day" || mSortFiled == "sale30day" ->{
                    val sale = if (mSortFiled == "sale7day") {
                        item.sale7day ?: 0
                    } else {
                        item.sale30day ?: 0
                    }
                    "本期销量 ${NumberUtils.getNumber(sale)}"
                }
                mSortFiled == "saleAmount7day" || mSortFiled == "saleAmount30day" ->  {
                    val saleAmount = if (mSortFiled == "saleAmount7day") {
                        item.saleAmount7day ?: 0
                    } else {
                        item.saleAmount30day ?: 0
                    }
                    "本期销售额 ${NumberUtils.getAmountNumber(saleAmount)}"
                }
                mSortFiled.lowercase(Locale.ROOT).contains("saleamount") -> {
                    "月销售额 ${NumberUtils.getAmountNumber(item.saleAmount30day ?: 0)}"
                }
                else -> {
                    "月销量 ${NumberUtils.getNumber(item.sale30day ?: 0)}"
                }
            }

            tvSellNum.text = tempText
            tvCollect.visibility = View.VISIBLE
            tvCollect.text = "收藏 ${NumberUtils.getNumber(item.collect?: 0)}"
        }

    }

}
