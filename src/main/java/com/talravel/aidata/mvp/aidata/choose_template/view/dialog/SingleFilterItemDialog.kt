/*
 * Shows a single-choice bottom dialog of string options in a three-column grid, using the same
 * layout as the multi-filter dialog. Tapping an option marks it selected in the adapter, reports
 * it with its position through mOnSelect and closes the dialog; the finish button only closes it.
 * setData needs the adapter that initView creates, and the title stored by setDialogTitle is shown
 * at onStart.
 */
package com.talravel.aidata.mvp.aidata.choose_template.view.dialog

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import com.talravel.aidata.R
import com.talravel.aidata.adapter.BaseTypeAdapter
import com.talravel.aidata.common.frame.base.BaseBottomDialog
import com.talravel.aidata.databinding.DialogMultiFilterBinding

class SingleFilterItemDialog(
    context: Context
) : BaseBottomDialog<DialogMultiFilterBinding>(context, R.layout.dialog_multi_filter,
    DialogMultiFilterBinding::inflate) {

    private lateinit var mAdapter: BaseTypeAdapter
    private var mTitleView: TextView? = null
    private var mTitle = ""

    var mOnSelect: ((String, Int) -> Unit)? = null

    override fun initView(rootView: View) {
        mBinding.mRvFilter.layoutManager = GridLayoutManager(context, 3)
        mAdapter = BaseTypeAdapter(null, R.layout.item_choose_filter_item, ArrayList())
        mBinding.mRvFilter.adapter = mAdapter
        mAdapter.setOnItemClickListener { _, _, position ->
            val item = mAdapter.data[position] as String
            // An entry equal to the adapter's mTitle is ignored: nothing is selected or reported,
            // and the dialog stays open.
            if (item == mAdapter.mTitle) return@setOnItemClickListener

            mAdapter.select(item)
            mOnSelect?.invoke(item, position)
            dismiss()
        }

        mTitleView = mBinding.tvTitle
        mBinding.tvFinish.setOnClickListener {
            dismiss()
        }
    }

    fun setData(item: String, list: List<String>): SingleFilterItemDialog {
        // Unlike the multi-filter dialog, the selection is set before the new list is installed.
        mAdapter.select(item)
        mAdapter.setNewData(list)
        return this
    }

    fun setDialogTitle(title: String): SingleFilterItemDialog {
        mTitle = title
        return this
    }

    override fun onStart() {
        super.onStart()
        mTitleView?.text = mTitle
    }

}
