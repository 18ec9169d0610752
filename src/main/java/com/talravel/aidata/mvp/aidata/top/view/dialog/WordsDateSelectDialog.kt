/*
 * Bottom dialog for picking one WordsDateModel from a vertical list. initView builds the adapter
 * and its click handling, and initRv loads the list and marks the preselected row; initRv needs
 * initView to have run first, because it uses the lateinit adapter. A tap stores the row as
 * selected, redraws the list, passes the model and its index to mOnSelect, then closes the dialog.
 */
package com.talravel.aidata.mvp.aidata.top.view.dialog

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseBottomDialog
import com.talravel.aidata.mvp.aidata.top.model.WordsDateModel
import com.talravel.aidata.mvp.aidata.top.view.adapter.WordsDateAdapter
import kotlinx.android.synthetic.main.dialog_hot_word_date_select.view.*

class WordsDateSelectDialog(
    context: Context,
    private var mList: ArrayList<WordsDateModel>,
    private var mSelectPosition: Int,
    private var mOnSelect: (WordsDateModel, Int) -> Unit
) :
    BaseBottomDialog(context, R.layout.dialog_hot_word_date_select) {
    private lateinit var mAdapter: WordsDateAdapter

    override fun initView(rootView: View) {
        rootView.mRvList.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        mAdapter = WordsDateAdapter().apply {
            setOnItemClickListener { _, _, position ->
                mSelectedPosition = position
                // Redraws every row so each one rebinds against the new mSelectedPosition, not
                // only the tapped row.
                notifyDataSetChanged()
                mOnSelect(data[position] as WordsDateModel, position)
                dismiss()
            }
        }
        rootView.mRvList.adapter = mAdapter
    }

    fun initRv() {
        // The selection is set before setNewData, so rows bind with the preselected index from
        // their first draw.
        mAdapter.mSelectedPosition = mSelectPosition
        mAdapter.setNewData(mList)
    }
}
