/*
 * Shows a bottom sheet list of string options and reports a newly picked one through a callback.
 * selectedType seeds the current value and the list. The item click listener compares each tap
 * against that value. Only a differing tap updates the adapter's highlight, stores the value and
 * calls the callback, and every tap closes the dialog.
 */
package com.talravel.aidata.mvp.aidata.mine.view.dialog

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.talravel.aidata.R
import com.talravel.aidata.adapter.ShopDetailSaleTrendTypeDialogAdapter
import com.talravel.aidata.common.frame.base.BaseBottomDialog
import com.talravel.aidata.databinding.DialogSaleTrendTypeBinding
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.RecyclerItemDecoration

class DebugSettingDialog(context: Context, layout: Int) : BaseBottomDialog<DialogSaleTrendTypeBinding>(context,layout, DialogSaleTrendTypeBinding::inflate) {

    private var mAdapter: ShopDetailSaleTrendTypeDialogAdapter? = null
    /**
     * Set only by the three-argument constructor; because it is lateinit, it must be assigned
     * before any tap on a value other than the current one, or reading it throws.
     */
    private lateinit var mChangeType: (value: String) -> Unit
    /**
     * Starts at this fixed label until selectedType or a tap replaces it.
     */
    private var mSelectedValue = "全部"

    constructor(context: Context, layout: Int, changeType: (value: String) -> Unit) : this(context, layout) {
        mChangeType = changeType
    }

    override fun initView(rootView: View) {
        mBinding.rvBottomDialog.layoutManager = LinearLayoutManager(context)
        mAdapter = ShopDetailSaleTrendTypeDialogAdapter(R.layout.item_sale_trend_type_dialog)
        mBinding.rvBottomDialog.adapter = mAdapter
        mBinding.rvBottomDialog.addItemDecoration(RecyclerItemDecoration(3,AppUtils.dp2px(1f)))
        mAdapter?.setOnItemClickListener { adapter, _, position ->
            val selectedValue = adapter.data[position] as String
            // Re-selecting the current value only closes the dialog
            if (selectedValue == mSelectedValue) {
                dismiss()
                return@setOnItemClickListener
            }
            mAdapter?.selectedType(selectedValue)
            mSelectedValue = selectedValue
            mChangeType(selectedValue)
            dismiss()
        }
    }

    fun selectedType(type: String, list: MutableList<String>) {
        mSelectedValue = type
        mAdapter?.selectedType(type)
        mAdapter?.setNewData(list)
    }
}
