/*
 * Shows a bottom dialog listing string options and reports the tapped index to the function given
 * in the constructor. initView creates the adapter and the click handlers. initDialog loads the
 * list and resets the highlight to the first row. Tapping a row highlights it, passes its position
 * to the function and then dismisses the dialog, while Cancel only dismisses it.
 */
package com.talravel.aidata.mvp.aidata.brand.view.dialog

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.talravel.aidata.R
import com.talravel.aidata.common.frame.base.BaseBottomDialog
import com.talravel.aidata.databinding.DialogBrandWaySelectBinding
import com.talravel.aidata.mvp.aidata.brand.view.adapter.BrandWaySelectAdapter

class BrandWaySelectDialog(context: Context, function: (position: Int) -> Unit) :
    BaseBottomDialog<DialogBrandWaySelectBinding>(
        context,
        R.layout.dialog_brand_way_select,
        DialogBrandWaySelectBinding::inflate
    ) {
    /**
     * Assigned only in initView, so initDialog must run after initView or this lateinit access
     * throws.
     */
    private lateinit var mAdapter: BrandWaySelectAdapter
    private var mList: ArrayList<String> = arrayListOf()
    private var mFunction = function


    override fun initView(rootView: View) {
        mAdapter = BrandWaySelectAdapter()
        mBinding.mRvList.layoutManager = LinearLayoutManager(context)
        mBinding.mRvList.adapter = mAdapter
        mAdapter.setOnItemClickListener { adapter, view, position ->
            mAdapter.selectPosition(position)
            mFunction(position)
            dismiss()
        }
        mBinding.mTvCancel.setOnClickListener {
            dismiss()
        }
    }

    fun initDialog(list: ArrayList<String>) {
        mList = list
        mAdapter.setNewData(mList)
        // Every load resets the highlight to row 0, whatever row was selected before.
        mAdapter.selectPosition(0)
    }
}
