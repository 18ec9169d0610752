/*
 * A bottom dialog lets the user pick one sale range, either from a three-column grid of preset
 * SaleBean titles or by typing min and max bounds. setData fills the grid and restores the current
 * choice, highlighting a matching preset or else showing the bounds as typed text. It needs
 * initView to have run first, because the adapter and both edit fields are lateinit. Tapping a
 * grid item clears the typed bounds, and typing changes the grid selection. The finish button
 * works out the final bean, passes it to mOnSelect and closes the dialog.
 */
package com.talravel.aidata.mvp.aidata.choose_template.view.dialog

import android.content.Context
import android.text.Editable
import android.view.View
import android.widget.EditText
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager

import com.talravel.aidata.R
import com.talravel.aidata.adapter.BaseTypeAdapter
import com.talravel.aidata.common.frame.base.BaseBottomDialog
import com.talravel.aidata.common.utils.TextWatcherAdapter
import com.talravel.aidata.databinding.DialogSingleFilterInputBinding
import com.talravel.aidata.mvp.aidata.goods.model.SaleBean
import com.talravel.aidata.mvp.aidata.goods.model.getItem
import com.talravel.aidata.utils.ext.setTruncationText

class SingleFilterItemWithInputDialog(context: Context) :
    BaseBottomDialog<DialogSingleFilterInputBinding>(
        context, R.layout.dialog_single_filter_input, DialogSingleFilterInputBinding::inflate
    ) {
    private var mTitle: String = ""
    private var mTitleView: TextView? = null

    /**
     * Kept in the same order as the adapter's titles, so a tapped grid position picks the bean at
     * that same index.
     */
    private val mOriginData = mutableListOf<SaleBean>()
    private lateinit var mAdapter: BaseTypeAdapter
    private lateinit var mEtMin: EditText
    private lateinit var mEtMax: EditText
    private var mSelectSaleBean: SaleBean? = null
    private val MAX_INPUT_LENGTH = 6

    var mOnSelect: ((saleBean: SaleBean) -> Unit)? = null

    override fun initView(rootView: View) {
        mBinding.mRvFilter.layoutManager = GridLayoutManager(context, 3)
        mAdapter = BaseTypeAdapter(
            null, R.layout.item_choose_filter_item, mutableListOf<String>()
        )
        mBinding.mRvFilter.adapter = mAdapter
        mAdapter.setOnItemClickListener { _, _, position ->
            val title = mAdapter.data[position] as String
            // Tapping the title that is already selected changes nothing.
            if (title == mAdapter.mTitle) return@setOnItemClickListener
            // Clearing the fields fires TextWatcherImp, which sets the adapter selection to the
            // empty title, so select(title) has to come after these two calls.
            mEtMin.setText("")
            mEtMax.setText("")
            mAdapter.select(title)
            mSelectSaleBean = mOriginData[position]
        }
        mTitleView = mBinding.tvTitle
        mBinding.tvFinish.setOnClickListener {
            mSelectSaleBean = getSelectSaleBean()
            mSelectSaleBean?.let {
                mOnSelect?.invoke(it)
            }
            dismiss()
        }

        mEtMin = mBinding.etMinNum
        mEtMax = mBinding.etMaxNum

        // One watcher is shared by both fields because it checks both of them on every change.
        TextWatcherImp().let {
            mEtMin.addTextChangedListener(it)
            mEtMax.addTextChangedListener(it)
        }
    }

    private fun getSelectSaleBean(): SaleBean? {
        val minText = mEtMin.text.toString()
        val maxText = mEtMax.text.toString()
        // Typed bounds take priority over a grid choice; if both fields are blank, a grid choice
        // is kept, and an earlier range with no grid choice becomes an empty range.
        if (minText.isNotBlank() || maxText.isNotBlank()) {
            mSelectSaleBean = SaleBean.obtain(minText, maxText)
        } else if (mAdapter.mTitle == "" && mSelectSaleBean?.equals("", "") == false) {
            mSelectSaleBean = SaleBean.obtain("", "")
        }
        return mSelectSaleBean
    }

    fun setData(
        minNum: String, maxNum: String, list: MutableList<SaleBean>
    ): SingleFilterItemWithInputDialog {
        mOriginData.clear()
        mOriginData.addAll(list)


        val titleList = ArrayList<String>(list.size)
        list.forEach {
            titleList.add(it.title)
        }
        mAdapter.setNewData(titleList)
        setDefaultValue(minNum, maxNum, list)
        return this
    }

    private fun setDefaultValue(minNum: String, maxNum: String, list: MutableList<SaleBean>) {
        // Clearing the fields first lets the watcher reset the selection before the branches below
        // set the real one.
        mEtMin.setText("")
        mEtMax.setText("")
        // When getItem finds a preset for these bounds, it is selected in the grid instead of
        // being shown as typed text.
        list.getItem(minNum, maxNum)?.let {
            mSelectSaleBean = it
            mAdapter.select(it.title)
        } ?: run {
            if (minNum.isBlank() && maxNum.isBlank()) {
                mAdapter.select("")
            } else {
                // Restored bounds are cut to MAX_INPUT_LENGTH, which is 6 characters.
                mEtMin.setTruncationText(minNum, MAX_INPUT_LENGTH)
                mEtMax.setTruncationText(maxNum, MAX_INPUT_LENGTH)

                mSelectSaleBean = SaleBean.obtain(minNum, maxNum)
                // This is the same marker the watcher uses while either field holds text.
                mAdapter.select("no data")
            }
        }
    }

    fun setDialogTitle(title: String): SingleFilterItemWithInputDialog {
        mTitle = title
        return this
    }

    override fun onStart() {
        super.onStart()
        // The title is applied here, so setDialogTitle can be called before the title view exists.
        mTitleView?.text = mTitle
    }

    inner class TextWatcherImp : TextWatcherAdapter() {
        override fun afterTextChanged(s: Editable?) {
            // Input with a leading zero is discarded
            if (s != null) {
                // The whole field is cleared, not just the zero, so "05" or "0" empties the field
                // and zero can never be entered.
                if (s.startsWith("0")) {
                    s.clear()
                }
            }
            // Both fields empty resets the selection to the empty title, and getSelectSaleBean
            // then reads that through mAdapter.mTitle.
            if (mEtMax.text.isNullOrBlank() && mEtMin.text.isNullOrBlank()) {
                mAdapter.select("")
            } else {
                mAdapter.select("no data")
            }

        }
    }
}
