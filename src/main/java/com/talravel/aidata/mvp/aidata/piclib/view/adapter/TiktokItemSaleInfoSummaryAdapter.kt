/*
 * Renders summary items as a title and a value, plus a nested list of dataList entries shown
 * through TiktokItemSaleInfoSubAdapter. The nested RecyclerView keeps its adapter across rebinds.
 * Only the first bind of a recycled view creates the layout manager and adapter, and later binds
 * just swap the data.
 */
package com.talravel.aidata.mvp.aidata.piclib.view.adapter

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.mvp.aidata.piclib.model.TiktokItemSaleInfoSummaryBean

class TiktokItemSaleInfoSummaryAdapter :
    BaseQuickAdapter<TiktokItemSaleInfoSummaryBean, BaseViewHolder>(R.layout.item_tiktok_goods_sale_info) {


    override fun convert(helper: BaseViewHolder, item: TiktokItemSaleInfoSummaryBean?) {
        val mTvTitle = helper.getView<TextView>(R.id.mTvTitle)
        val mTvDataValue = helper.getView<TextView>(R.id.mTvDataValue)
        val mRvSubList = helper.getView<RecyclerView>(R.id.mRvSubList)

        mTvTitle.text = item?.title
        mTvDataValue.text =  item?.value

        // A null item, or a null or empty dataList, hides the nested list.
        if (item?.dataList.isNullOrEmpty()) {
            mRvSubList.visibility = View.GONE
        } else {
            mRvSubList.visibility = View.VISIBLE
            // An existing adapter of any other type is left in place and gets no new data.
            if (mRvSubList.adapter != null) {
                val subAdapter = mRvSubList.adapter
                if (subAdapter is TiktokItemSaleInfoSubAdapter) {
                    subAdapter.setNewData(item?.dataList)
                }
            } else {
                mRvSubList.layoutManager = LinearLayoutManager(mContext)
                val subAdapter = TiktokItemSaleInfoSubAdapter()
                mRvSubList.adapter = subAdapter
                subAdapter.setNewData(item?.dataList)
            }
        }
    }
}
