/*
 * A bottom sheet that lists sale goods in a vertical RecyclerView, where tapping a row opens the
 * goods detail screen for that item. initView creates the lateinit adapter, so setData must not be
 * called before initView. show applies the list height again after the base show runs.
 */
package com.talravel.aidata.mvp.zxh.note.view.dialog

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.talravel.aidata.R
import com.talravel.aidata.common.frame.base.BaseBottomDialog
import com.talravel.aidata.databinding.DialogSaleGoodsBinding
import com.talravel.aidata.mvp.zxh.goods.view.activity.ZxhGoodsDetailActivity
import com.talravel.aidata.mvp.zxh.note.model.ZxhBaseNoteBean
import com.talravel.aidata.mvp.zxh.note.view.adapter.ZxhSaleGoodsAdapter
import com.talravel.aidata.utils.AppUtils

class ZxhSaleGoodsDialog constructor(
    context: Context
) : BaseBottomDialog<DialogSaleGoodsBinding>(
    context,
    R.layout.dialog_sale_goods,
    DialogSaleGoodsBinding::inflate
) {

    private lateinit var mAdapter: ZxhSaleGoodsAdapter
    private var mData: List<ZxhBaseNoteBean.ItemInfo>? = null

    override fun initView(rootView: View) {
        mAdapter = ZxhSaleGoodsAdapter()
        mBinding.mIconClose.setOnClickListener {
            dismiss()
        }
        mBinding.mRvList.layoutManager = LinearLayoutManager(context)
        mBinding.mRvList.adapter = mAdapter
        mAdapter.setOnItemClickListener { _, _, pos ->
            val bean = mAdapter.getItem(pos) ?: return@setOnItemClickListener
            // A null itemId is passed on as an empty string rather than skipping navigation.
            ZxhGoodsDetailActivity.launch(context, bean.itemId ?: "")
        }
    }

    fun setData(data: List<ZxhBaseNoteBean.ItemInfo>) {
        // Keeps a reference to the list and passes that same list to the adapter.
        mData = data
        mAdapter.setNewData(mData)
    }

    override fun refreshViewProperty(rootView: View) {
        super.refreshViewProperty(rootView)
        // Fixes the list height at 80% of the screen height, e.g. 2000 px gives 1600 px.
        mBinding.mRvList.layoutParams.height = (0.8f * AppUtils.getScreenHeight()).toInt()
    }

    override fun show() {
        super.show()
        // Sizing runs again on every show, but only when mRoot is non-null.
        mRoot?.let {
            refreshViewProperty(it)
        }
    }
}
