/*
 * Shows a bottom dialog with a list of category names and passes the user's choice back through a
 * callback. initView builds the list and its adapter. The second constructor then loads the names
 * and the current selection into that adapter and stores the callback. Tapping a different name
 * saves it, passes it to the adapter, calls the callback and closes the dialog. Tapping the
 * current name only closes it.
 */
package com.talravel.aidata.mvp.zhikuan.toplist.view.dialog

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.talravel.aidata.R
import com.talravel.aidata.common.frame.base.BaseBottomDialog
import com.talravel.aidata.common.widget.MaxHeightRecyclerView
import com.talravel.aidata.databinding.DialogSaleTrendTypeBinding
import com.talravel.aidata.mvp.zhikuan.toplist.view.adapter.DesignCategoryDialogAdapter
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.RecyclerItemDecoration

class DesignCategoryDialog : BaseBottomDialog<DialogSaleTrendTypeBinding> {
    private var mRvBottomDialog: MaxHeightRecyclerView? = null
    private var mAdapter: DesignCategoryDialogAdapter? = null
    private var mSelectedCategoryName = ""
    /**
     * Only the second constructor sets this callback. The click handler calls it.
     */
    private lateinit var mChangeType: (String) -> Unit

    constructor(context: Context, layout: Int) : super(context, layout, DialogSaleTrendTypeBinding::inflate){

    }

    constructor(
        context: Context,
        layout: Int,
        data: List<String>?,
        selectedCategoryName: String,
        function: (String) -> Unit
    ) : this(context, layout) {
        // These are safe calls, so the data and the selection reach the adapter only if initView
        // has already created it.
        mAdapter?.setNewData(data)
        mSelectedCategoryName = selectedCategoryName
        mAdapter?.selectedCategoryName(selectedCategoryName)
        mChangeType = function
    }

    override fun initView(rootView: View) {
        mRvBottomDialog = mBinding.rvBottomDialog
        mRvBottomDialog?.layoutManager = LinearLayoutManager(context)
        mAdapter = DesignCategoryDialogAdapter(R.layout.item_sale_trend_type_dialog, "")
        mRvBottomDialog?.adapter = mAdapter
        mAdapter?.bindToRecyclerView(mRvBottomDialog)
        mRvBottomDialog?.addItemDecoration(RecyclerItemDecoration(3, AppUtils.dp2px(1f)))
        mAdapter?.setOnItemClickListener { adapter, view, position ->
            val string = adapter.data[position] as String
            // Comparing with the saved name means the callback runs only when the choice changes.
            // For example, with "A" selected, tapping "A" just closes the dialog.
            if(string==mSelectedCategoryName){
                dismiss()
            }else{
                mSelectedCategoryName = string
                mAdapter?.selectedCategoryName(string)
                mChangeType.invoke(string)
                dismiss()
            }
        }
    }
}
