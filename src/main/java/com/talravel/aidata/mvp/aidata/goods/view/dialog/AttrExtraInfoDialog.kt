/*
 * A bottom dialog that lists fabric attribute items in a vertical list, with thin gray divider
 * lines, at 90% of the screen height. setData only stores the list. onStart passes it to the
 * adapter, which initView creates. So the list must be set before the dialog starts, and initView
 * must have run before onStart.
 */
package com.talravel.aidata.mvp.aidata.goods.view.dialog

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.talravel.aidata.R
import com.talravel.aidata.common.frame.base.BaseBottomDialog
import com.talravel.aidata.databinding.DialogBottomAttrExtraInfoBinding
import com.talravel.aidata.mvp.aidata.goods.model.FabricAttrItem
import com.talravel.aidata.mvp.aidata.goods.view.adapter.AttrExtraInfoDialogAdapter
import com.talravel.aidata.mvp.aidata.goods.view.adapter.item_decoration.LineDecoration
import com.talravel.aidata.utils.AppUtils

class AttrExtraInfoDialog(context: Context) :
    BaseBottomDialog<DialogBottomAttrExtraInfoBinding>(
        context,
        R.layout.dialog_bottom_attr_extra_info,
        DialogBottomAttrExtraInfoBinding::inflate
    ) {

    private lateinit var mGoodsExtraInfoDialogAdapter: AttrExtraInfoDialogAdapter
    private var mData: List<FabricAttrItem>? = null
    private lateinit var mRootView: View

    override fun initView(rootView: View) {
        mBinding.iconClose.setOnClickListener { dismiss() }
        mRootView = rootView
        mGoodsExtraInfoDialogAdapter = AttrExtraInfoDialogAdapter()
        val layoutManager = LinearLayoutManager(context)
        mBinding.mRvList.layoutManager = layoutManager
        mBinding.mRvList.addItemDecoration(
            LineDecoration(
                AppUtils.getColor(R.color.gray_f0),
                AppUtils.dp2px(0.5f), AppUtils.dp2px(20f)
            )
        )
        mBinding.mRvList.adapter = mGoodsExtraInfoDialogAdapter
    }

    override fun initRootView(rootView: View) {
        super.initRootView(rootView)
        // The height is 90% of the screen height, truncated to whole pixels, so a 2000 px screen
        // gives 1800. If mRoot or its layout params are null, the height stays as it was.
        mRoot?.layoutParams?.height = (AppUtils.getScreenHeight() * 0.9).toInt()
    }

    fun setData(extraInfos: List<FabricAttrItem>) {
        mData = extraInfos
    }

    override fun onStart() {
        super.onStart()
        // The stored list reaches the adapter each time the dialog starts, so a list passed to
        // setData while the dialog is showing appears only on the next start.
        mGoodsExtraInfoDialogAdapter.setNewData(mData)
    }
}
