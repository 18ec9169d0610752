/*
 * Shows a bottom dialog of string options in a three-column grid, where the user can toggle any
 * number of them and then confirm with the finish button. initView creates the adapter, so setData
 * and setSelect, which write into it, must run after initView. setDialogTitle only stores the
 * text, and onStart copies it into the title view. Tapping a cell flips its selection in the
 * adapter, and finish passes the adapter's selected list to mOnConfirm before dismissing.
 */
package com.talravel.aidata.mvp.aidata.choose_template.view.dialog

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import com.talravel.aidata.R
import com.talravel.aidata.common.frame.base.BaseBottomDialog
import com.talravel.aidata.databinding.DialogMultiFilterBinding
import com.talravel.aidata.mvp.aidata.choose_template.view.adapter.MultiTypeAdapter
import com.talravel.aidata.utils.AppUtils

class MultiFilterDialog(
    context: Context
) : BaseBottomDialog<DialogMultiFilterBinding>(context, R.layout.dialog_multi_filter,
    DialogMultiFilterBinding::inflate
) {
    private lateinit var mAdapter: MultiTypeAdapter

    private var mTitleView: TextView? = null
    private var mTitle = ""

    var mOnConfirm: ((result: List<String>) -> Unit)? = null

    override fun initView(rootView: View) {
        mBinding.mRvFilter.layoutManager = GridLayoutManager(context, 3)
        mAdapter = MultiTypeAdapter(R.layout.item_choose_filter_item, ArrayList())
        mBinding.mRvFilter.adapter = mAdapter
        // With no item animator, a selection toggle redraws the cell without the default change
        // animation.
        mBinding.mRvFilter.itemAnimator = null
        // Caps the grid at 80% of the screen height minus 44dp. For example, a 2000px screen at
        // density 3 gives 1600 - 132 = 1468px.
        mBinding.mRvFilter.setMaxHeight(AppUtils.getScreenHeight() * 0.8f - AppUtils.dp2px(44f))
        mAdapter.setOnItemClickListener { _, _, position ->
            val item = mAdapter.data[position] as String
            mAdapter.changeSelectState(item)
        }
        mTitleView = mBinding.tvTitle
        mBinding.tvFinish.visibility = View.VISIBLE
        mBinding.tvFinish.setOnClickListener {
            mOnConfirm?.invoke(mAdapter.getSelectList())
            dismiss()
        }
    }

    override fun onStart() {
        super.onStart()
        mTitleView?.text = mTitle
    }

    fun setDialogTitle(title: String):MultiFilterDialog {
        mTitle = title
        return this
    }

    /**
     * Replaces the options first and then applies the preselected entries to the new data.
     */
    fun setData(dataSource: List<String>, selectList: List<String>): MultiFilterDialog {
        mAdapter.setNewData(dataSource.toMutableList())
        mAdapter.select(selectList)
        return this
    }

    fun setSelect(selectList: List<String>): MultiFilterDialog {
        mAdapter.select(selectList)
        return this
    }

}
