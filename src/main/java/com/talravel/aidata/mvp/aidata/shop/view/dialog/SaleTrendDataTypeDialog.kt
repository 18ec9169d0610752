/*
 * Shows a bottom sheet listing three fixed metric names and hands a newly chosen name to the
 * caller's callback before dismissing. initView fills the list and wires taps. mSelectedValue is
 * the shared current choice: the tap handler reads and writes it, and selectedType overwrites it
 * from outside while also updating the adapter.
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

class SaleTrendDataTypeDialog : BaseBottomDialog<DialogSaleTrendTypeBinding> {

    private lateinit var mChangeType: (type: String) -> Unit
    private var mAdapter: ShopDetailSaleTrendTypeDialogAdapter? = null

    /**
     * Defaults to the first of the three initData entries, so that entry counts as already chosen
     * until selectedType says otherwise.
     */
    private var mSelectedValue = "销量"

    constructor(context: Context, layout: Int) : super(context, layout, DialogSaleTrendTypeBinding::inflate) {
    }

    /**
     * Runs the base setup through the two-argument constructor and then stores the callback used
     * for changed choices.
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
        // The row's string is compared with mSelectedValue. A repeat tap closes without notifying
        // anyone, while a new value is saved before mChangeType runs and the sheet closes.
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
     * If called before initView, mAdapter is null, so only mSelectedValue is updated.
     */
    fun selectedType(type: String) {
        mSelectedValue = type
        mAdapter?.selectedType(type)
    }

    private fun initData(): ArrayList<String> {
        val data = ArrayList<String>()
        data.add("销量")
        data.add("销售额")
        data.add("在售商品数")
        return data
    }

}
