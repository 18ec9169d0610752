/*
 * Bottom dialog listing the top-level children of an ItemTreeValueBean as selectable categories.
 * Tapping a category other than the current one highlights it, hands it to the caller's callback
 * and closes the dialog. The stored tree is kept so the two show flags can rebuild the list,
 * hiding the "鞋靴" and "童装" entries when switched off.
 */
package com.talravel.aidata.mvp.zhikuan.trend.view.dialog

import androidx.viewbinding.ViewBinding
import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.talravel.aidata.R
import com.talravel.aidata.common.frame.base.BaseBottomDialog
import com.talravel.aidata.common.widget.MaxHeightRecyclerView
import com.talravel.aidata.mvp.zhikuan.findpicture.model.ChildrenBean
import com.talravel.aidata.mvp.zhikuan.findpicture.model.ItemTreeValueBean
import com.talravel.aidata.mvp.zhikuan.trend.view.adapter.CategoryDialogAdapter
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.RecyclerItemDecoration

class CategoryDialog : BaseBottomDialog<ViewBinding> {
    private var mAdapter: CategoryDialogAdapter? = null
    private var mRvBottomDialog: MaxHeightRecyclerView? = null
    private var mSelectedCategoryName: String = ""
    private var mIsShowShoes = true
    private var mIsShowChildren = true
    private var mData: ItemTreeValueBean? = null
    /**
     * Only the callback constructor assigns this, so a dialog built with the two-argument
     * constructor must not receive a tap on a non-selected item.
     */
    private lateinit var mChangeType: (data: ChildrenBean) -> Unit

    constructor(context: Context, layout: Int) : super(context, layout)

    constructor(context: Context, layout: Int, data: ItemTreeValueBean, selectedCategoryName: String, function: (data: ChildrenBean) -> Unit) : this(
        context,
        layout
    ) {
        mData = data
        if (mIsShowShoes) {
            mAdapter?.setNewData(data.children)
        } else {
            mAdapter?.setNewData(data.children?.filter {
                it.name != "鞋靴"
            })
        }
        // The name is kept here for the tap comparison and also passed to the adapter for its
        // highlighting.
        mSelectedCategoryName = selectedCategoryName
        mAdapter?.selectedCategoryName(selectedCategoryName)
        mChangeType = function
    }

    override fun initView(rootView: View) {
        mRvBottomDialog = rootView.findViewById(R.id.rvBottomDialog)
        mRvBottomDialog?.layoutManager = LinearLayoutManager(context)
        mAdapter = CategoryDialogAdapter(R.layout.item_sale_trend_type_dialog, "")
        mRvBottomDialog?.adapter = mAdapter
        mAdapter?.bindToRecyclerView(mRvBottomDialog)
        mRvBottomDialog?.addItemDecoration(RecyclerItemDecoration(3, AppUtils.dp2px(1.0f)))
        mAdapter?.setOnItemClickListener { adapter, _, i ->
            val data = adapter.data[i] as ChildrenBean
            // Tapping the current selection only closes the dialog and does not call the callback.
            if (data.name == mSelectedCategoryName) {
                dismiss()
                return@setOnItemClickListener
            }
            // A null name is stored as "", so later taps compare against "".
            mAdapter?.selectedCategoryName(data.name ?: "")
            mSelectedCategoryName = data.name ?: ""
            mChangeType(data)
            dismiss()
        }
    }

    fun setIsShowShoes(isShowShoes: Boolean) {
        // Leaves the adapter untouched when the flag does not change.
        if (mIsShowShoes == isShowShoes) return
        mIsShowShoes = isShowShoes
        // Both filters are reapplied to the full stored list each time, so one flag's effect
        // survives a change to the other; with both off, "童装" and "鞋靴" are both removed.
        mAdapter?.setNewData(mData?.children?.filter {
            if (mIsShowChildren) {
                true
            } else {
                it.name != "童装"
            }
        }?.filter {
            if (mIsShowShoes) {
                true
            } else {
                it.name != "鞋靴"
            }
        })
    }

    /**
     * Mirrors setIsShowShoes, rebuilding the list from mData with both flags applied.
     */
    fun setIsShowChildren(isShowChildren: Boolean) {
        if (mIsShowChildren == isShowChildren) return
        mIsShowChildren = isShowChildren
        mAdapter?.setNewData(mData?.children?.filter {
            if (mIsShowChildren) {
                true
            } else {
                it.name != "童装"
            }
        }?.filter {
            if (mIsShowShoes) {
                true
            } else {
                it.name != "鞋靴"
            }
        })
    }
}
