/*
 * Shows a bottom sheet where the user picks which SKU series to show, and passes the chosen titles
 * back through mFunction on confirm. setData must run after initView has created mAdapter; it
 * loads the beans and reads their current selection. Each item click flips the bean's isSelect
 * flag, then rebuilds mTitleList from every selected bean. The confirm text colour reflects
 * whether anything is selected. Confirm refuses an empty selection.
 */
package com.talravel.aidata.mvp.tiktok.goodsdetail.view.dialog

import android.content.Context
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.talravel.aidata.R
import com.talravel.aidata.common.frame.base.BaseBottomDialog
import com.talravel.aidata.databinding.DialogTiktokGoodsDetailSaleSkuTrendSelectToShowBinding
import com.talravel.aidata.mvp.tiktok.goodsdetail.model.TiktokGoodsSkuTrendChartBean
import com.talravel.aidata.mvp.tiktok.goodsdetail.view.adapter.TiktokGoodsDetailSaleSkuTrendShowAdapter
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.ToastUtils

class TiktokGoodsDetailSkuSelectChangeItemDialog(context: Context, private val mFunction: (ArrayList<String>) -> Unit) :
    BaseBottomDialog<DialogTiktokGoodsDetailSaleSkuTrendSelectToShowBinding>(
        context,
        R.layout.dialog_tiktok_goods_detail_sale_sku_trend_select_to_show,
        DialogTiktokGoodsDetailSaleSkuTrendSelectToShowBinding::inflate
    ) {
    private lateinit var mRootView: View
    /**
     * Titles of the selected beans, kept in adapter order rather than click order, because every
     * change rebuilds the list from the adapter data.
     */
    private val mTitleList = ArrayList<String>()

    override fun initView(rootView: View) {
        mRootView = rootView
        mBinding.mIconClose.setOnClickListener {
            dismiss()
        }
        mAdapter = TiktokGoodsDetailSaleSkuTrendShowAdapter()
        mBinding.mRvList.adapter = mAdapter
        mBinding.mRvList.layoutManager = LinearLayoutManager(context)
        mBinding.mTvConfirm.setOnClickListener {
            if (mTitleList.isEmpty()) {
                ToastUtils.showToast("请至少选择1条数据")
                return@setOnClickListener
            }
            // The callback receives this same list object, which later clicks or setData clear and
            // refill in place.
            mFunction.invoke(mTitleList)
            dismiss()
        }
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val bean = mAdapter.data[position]
            // at most 4 items can be selected
            if (!bean.isSelect && mTitleList.size == 4) {
                // Deselecting still works at the limit; only a fifth new selection is ignored.
                return@setOnItemClickListener
            }
            bean.isSelect = !bean.isSelect
            // A newly selected bean keeps its index only if it is already 0 to 3, so index 2 stays
            // 2 while index 5 or -1 becomes -1; deselecting always resets it to -1.
            bean.index = if (bean.isSelect) {
                listOf(0, 1, 2, 3).firstOrNull { it == bean.index } ?: -1
            } else {
                -1
            }
            mTitleList.clear()
            mTitleList.addAll(mAdapter.data.filter { it.isSelect }.map { it.title })
            // A full refresh redraws every row, since selection lives on the beans themselves.
            mAdapter.notifyDataSetChanged()
            setSelectedStatus()
        }
    }

    //基于rootView设置dialog对象的属性
    override fun refreshViewProperty(rootView: View) {
        super.refreshViewProperty(rootView)
        //高度为屏幕高度的80%
        mBinding.mCl.layoutParams.height = (AppUtils.getScreenHeight() * 0.8).toInt()
    }

    /**
     * Assigned in initView; setData reads it, so calling setData first throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mAdapter: TiktokGoodsDetailSaleSkuTrendShowAdapter

    /**
     * Only the colour changes here; an empty selection is still caught by the confirm click
     * handler.
     */
    private fun setSelectedStatus() {
        mBinding.mTvConfirm.setTextColor(
            context.resources.getColor(
                if (mTitleList.isEmpty()) {
                    R.color.gray_85
                } else {
                    R.color.black_21
                }
            )
        )
    }

    fun setData(list: List<TiktokGoodsSkuTrendChartBean>){
        mTitleList.clear()
        // Seeds the selection from the incoming beans' isSelect flags before the adapter shows
        // them.
        mTitleList.addAll(list.filter { it.isSelect }.map { it.title })
        setSelectedStatus()
        mAdapter.setNewData(list)
    }

}
