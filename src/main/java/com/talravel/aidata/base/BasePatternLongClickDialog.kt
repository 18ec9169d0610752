/*
 * Shows a bottom dialog with the given button labels in a five-column grid and hands the tapped
 * label to the callback. initView builds the adapter and click handler. show then fills the
 * adapter with the stored labels, so the grid is refreshed on every show.
 */
package com.talravel.aidata.base

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talravel.aidata.R
import com.talravel.aidata.common.frame.base.BaseBottomDialog
import com.talravel.aidata.databinding.DialogBasePatternLongClickBinding
import com.talravel.aidata.mvp.zhikuan.inspiration.view.adapter.BaseMeinianLongClickAdapter

class BasePatternLongClickDialog(
    context: Context,
    buttonList: ArrayList<String>,
    function: (String) -> Unit
) : BaseBottomDialog<DialogBasePatternLongClickBinding>(
    context,
    R.layout.dialog_base_picture,
    DialogBasePatternLongClickBinding::inflate
) {
    private lateinit var mAdapter: BaseMeinianLongClickAdapter
    private var mButtonList = buttonList
    private var mFunction = function

    private lateinit var mRvList: RecyclerView

    override fun initView(rootView: View) {
        mRvList = mBinding.mRvLongFunctionList
        initRvFunctionView()
    }

    private fun initRvFunctionView() {
        mAdapter = BaseMeinianLongClickAdapter()
        // Five columns, stacked vertically: for example, seven labels fill one row of five and a
        // second row of two.
        mRvList.layoutManager = GridLayoutManager(context, 5, RecyclerView.VERTICAL, false)
        mRvList.adapter = mAdapter

        // The label is read by position from the adapter's current data before the dialog closes,
        // so each tap fires the callback once and then dismisses.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            mFunction(mAdapter.getItem(position))
            dismiss()
        }
    }

    override fun show() {
        super.show()
        // mAdapter is lateinit, so this line throws if initView has not run by the time
        // super.show() returns.
        mAdapter.setNewData(mButtonList)

    }

}
