/*
 * Shows a bottom sheet of three fixed string options and reports a newly picked option to a
 * caller-supplied callback, then closes. initView builds the list and its tap handling.
 * mSelectedValue holds the current choice and is shared by the tap handler and selectedType.
 * selectedType lets the caller sync that choice and the adapter's highlight from outside.
 */
package com.talravel.aidata.mvp.aidata.shop.view.dialog

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.talravel.aidata.R
import com.talravel.aidata.adapter.ShopDetailSaleTrendTypeDialogAdapter
import com.talravel.aidata.common.frame.base.BaseBottomDialog
import com.talravel.aidata.databinding.DialogSaleTrendTypeBinding
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.RecyclerItemDecoration

class NewTrendDataTypeDialog : BaseBottomDialog<DialogSaleTrendTypeBinding> {

    private lateinit var mChangeType: (type: String) -> Unit
    private var mAdapter: ShopDetailSaleTrendTypeDialogAdapter? = null

    /**
     * Starts as the first entry of initData, so tapping that entry before any selectedType call
     * just closes the sheet without a callback.
     */
    private var mSelectedValue = "首次上新"

    constructor(context: Context, layout: Int) : super(context, layout, DialogSaleTrendTypeBinding::inflate) {
    }

    /**
     * Delegates to the two-argument constructor for the base setup, then keeps the callback that
     * the tap handler invokes.
     */
    constructor(
        context: Context,
        layout: Int,
        changeType: (type: String) -> Unit
    ) : this(context, layout) {
        this.mChangeType = changeType
    }

    override fun initView(rootView: View) {
        val tempData = initData()
        mBinding.rvBottomDialog.layoutManager = LinearLayoutManager(context)
        mAdapter = ShopDetailSaleTrendTypeDialogAdapter(R.layout.item_sale_trend_type_dialog).apply {
            mBinding.rvBottomDialog.adapter = this
        }
        mBinding.rvBottomDialog.addItemDecoration(RecyclerItemDecoration(3, AppUtils.dp2px(1f)))
        mAdapter?.setNewData(tempData)
        // Tapping the current value only dismisses. Any other value is stored first, then passed
        // to mChangeType, then the sheet closes.
        mAdapter?.setOnItemClickListener { adapter, view, position ->
            val selectedValue = adapter.data[position] as String
            if (selectedValue == mSelectedValue) {
                dismiss()
                return@setOnItemClickListener
            }
            mSelectedValue = selectedValue
            mChangeType(selectedValue)
            dismiss()
        }

    }

    /**
     * Before initView has run, mAdapter is still null, so only the stored value changes here.
     */
    fun selectedType(type: String) {
        mSelectedValue = type
        mAdapter?.selectedType(type)
    }

    private fun initData(): ArrayList<String> {
        val data = ArrayList<String>()
        data.add("首次上新")
        data.add("非首次上新")
        data.add("下架商品")
        return data
    }
}
