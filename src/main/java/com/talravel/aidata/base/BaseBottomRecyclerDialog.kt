/*
 * Bottom dialog that lists strings, highlights the current choice and hands the tapped string to
 * the callback before dismissing. The list height follows the item count up to 80% of screen
 * height. The selection and data reach the adapter only in show(), after the sizing has been
 * refreshed.
 */
package com.talravel.aidata.base

import android.content.Context
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.talravel.aidata.R
import com.talravel.aidata.common.frame.base.BaseBottomDialog
import com.talravel.aidata.databinding.DialogBaseBottomRecyclerBinding
import com.talravel.aidata.utils.AppUtils

class BaseBottomRecyclerDialog(
    context: Context,
    private var mDataList: ArrayList<String>,
    private var mSelectItem: String,
    private var mFunction: (item: String) -> Unit,
)
    : BaseBottomDialog<DialogBaseBottomRecyclerBinding>(
    context,
    R.layout.dialog_base_bottom_recycler,
    DialogBaseBottomRecyclerBinding::inflate
) {

    private lateinit var mAdapter: BaseBottomRecyclerAdapter

    override fun initView(rootView: View) {

        mAdapter = BaseBottomRecyclerAdapter()

        mBinding.mRvList.layoutManager = LinearLayoutManager(context)
        mBinding.mRvList.adapter = mAdapter

        // The 80% cap bounds the list even when the explicit height below is not applied.
        mBinding.mRvList.setMaxHeight(AppUtils.screenHeight * 0.8f)

        // The callback receives the tapped string, and then the dialog closes.
        mAdapter.setOnItemClickListener { _, _, position ->
            mFunction(mAdapter.data[position])
            dismiss()
        }

        mDataList = ArrayList()
    }

    override fun refreshViewProperty(rootView: View) {
        super.refreshViewProperty(rootView)

        // 54.5dp per row plus 8dp padding; at density 2, five rows give 109 * 5 + 16 = 561px, used
        // only while below 80% of screen height.
        val height = AppUtils.dp2px(54.5f) * mDataList.size + AppUtils.dp2px(8f)

        (mBinding.mRvList.layoutParams as? ConstraintLayout.LayoutParams)?.run {

            this.height = if(AppUtils.screenHeight * 0.8f > height) {
                height
            } else {
                (AppUtils.screenHeight * 0.8).toInt()
            }
        }
    }

    override fun show() {
        super.show()
        // Sizing is refreshed only when the root view exists.
        mRoot?.let {
            refreshViewProperty(it)
        }
        // Selection is set before the data, so the new rows are bound with the current selection.
        mAdapter.setSelectItem(mSelectItem)
        mAdapter.setNewData(mDataList)
    }
}
