/*
 * Shows a bottom sheet of CategoryBean rows and passes the tapped row to mOnChoose. initView
 * creates mAdapter, so it must run before initRv or reFresh is called. initList only swaps mList,
 * and initRv then marks the selected root and loads the rows.
 */
package com.talravel.aidata.mvp.aidata.search.view.dialog

import android.content.Context
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseBottomDialog
import com.talravel.aidata.mvp.aidata.goods.model.CategoryBean
import com.talravel.aidata.mvp.aidata.search.view.adapter.CategoryAdapter
import com.talravel.aidata.utils.AppUtils

class CategoryDialog(context: Context, var mList: ArrayList<CategoryBean>, var mOnChoose: (CategoryBean) -> Unit) : BaseBottomDialog(context, R.layout.dialog_category_select) {
    lateinit var mAdapter: CategoryAdapter
    override fun initView(rootView: View) {
        rootView.findViewById<RecyclerView>(R.id.mRvList)
                .layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        rootView.findViewById<RecyclerView>(R.id.mRvList).layoutParams.also {
            // The cast treats the params as ConstraintLayout params, so a different parent layout
            // type would throw ClassCastException here.
            it as ConstraintLayout.LayoutParams
            it.height = AppUtils.getScreenHeight() - AppUtils.dp2px(68f)
        }
        mAdapter = CategoryAdapter("").apply {
            setOnItemClickListener { _, _, position ->
                val item = data[position] as CategoryBean
                // Tapping the row that is already selected does nothing and keeps the dialog open.
                // A null id is compared as the empty string.
                if (mSelectedId == (item.first?.id ?: "")) return@setOnItemClickListener
                mSelectedId = (item.first?.id ?: "")
                mOnChoose(item)
                notifyDataSetChanged()
                dismiss()
            }
        }
        rootView.findViewById<RecyclerView>(R.id.mRvList).adapter = mAdapter
    }

    fun initList(list: ArrayList<CategoryBean>) {
        this.mList = list
    }

    fun initRv(rootId: String) {
        // Takes the id of the first row whose id equals rootId, or null if none match, so with no
        // match no row starts out selected.
        mAdapter.mSelectedId = mList.filter { it.first?.id == rootId }.getOrNull(0)?.first?.id
        mAdapter.setNewData(mList)
    }

    fun reFresh() {
        mAdapter.notifyDataSetChanged()
    }
}
