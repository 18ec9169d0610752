/*
 * Shows a bottom sheet with two fixed filter options and passes a different choice to the caller's
 * callback before closing. initView sets up the list, divider decoration and tap listener.
 * mSelectedValue tracks the current option for the tap handler, and selectedType lets the caller
 * change both that value and the adapter's marked row.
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

class SaleTrendTypeDialog : BaseBottomDialog<DialogSaleTrendTypeBinding> {

    private lateinit var mChangeType: (type: String) -> Unit
    private var mAdapter: ShopDetailSaleTrendTypeDialogAdapter? = null

    /**
     * Matches the first initData entry, so picking it first closes the sheet without calling back.
     */
    private var mSelectedValue = "全部"

    constructor(context: Context, layout: Int) : super(context, layout, DialogSaleTrendTypeBinding::inflate) {
    }

    /**
     * Delegates to the two-argument constructor and afterwards keeps the change callback.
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
        // Example: if the current value is the first entry and the second row is tapped, the
        // second entry is stored, handed to mChangeType, and the sheet is dismissed. Tapping the
        // first row instead only dismisses.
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
     * mAdapter is null until initView runs, so an early call only records the value.
     */
    fun selectedType(type: String) {
        mSelectedValue = type
        mAdapter?.selectedType(type)
    }

    private fun initData(): ArrayList<String> {
        val data = ArrayList<String>()
        data.add("全部")
        data.add("新品")
        return data
    }

}
