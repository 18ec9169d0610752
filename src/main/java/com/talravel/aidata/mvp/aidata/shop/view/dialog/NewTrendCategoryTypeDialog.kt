/*
 * Shows a bottom dialog listing trend categories from which the user picks one. initView builds
 * the list and its tap handler, and setData supplies the rows and the current category and scrolls
 * to it. A tap on a different category stores its id, reports the item through the callback and
 * closes the dialog.
 */
package com.talravel.aidata.mvp.aidata.shop.view.dialog

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.talravel.aidata.R
import com.talravel.aidata.adapter.ShopDetailNewTrendDialogAdapter
import com.talravel.aidata.common.frame.base.BaseBottomDialog
import com.talravel.aidata.common.widget.MaxHeightRecyclerView
import com.talravel.aidata.databinding.DialogSaleTrendTypeBinding
import com.talravel.aidata.mvp.aidata.shop.model.ShopDetailCategoryNewTrendBean
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.RecyclerItemDecoration

class NewTrendCategoryTypeDialog : BaseBottomDialog<DialogSaleTrendTypeBinding> {

    private var mRvBottomDialog: MaxHeightRecyclerView? = null
    private var mAdapter: ShopDetailNewTrendDialogAdapter? = null
    /**
     * Id of the current category. It starts empty and is updated by setData and by taps.
     */
    private var mSelectedCategoryId: String = ""
    private lateinit var mChangeType: (result: ShopDetailCategoryNewTrendBean) -> Unit

    constructor(context: Context, layout: Int) :
            super(
                context, layout, { inflater ->
                    DialogSaleTrendTypeBinding.inflate(inflater)
                }
            )

    /**
     * Only this constructor assigns the callback that the tap handler calls when the choice
     * changes.
     */
    constructor(
        context: Context,
        layout: Int,
        data: ArrayList<ShopDetailCategoryNewTrendBean>?,
        function: (result: ShopDetailCategoryNewTrendBean) -> Unit
    ) : this(context, layout) {
        mAdapter?.setNewData(data)
        mChangeType = function
    }

    override fun initView(rootView: View) {
        mRvBottomDialog = mBinding.rvBottomDialog
        mRvBottomDialog?.layoutManager = LinearLayoutManager(context)
        mAdapter = ShopDetailNewTrendDialogAdapter(R.layout.item_new_trend_type)
        mRvBottomDialog?.adapter = mAdapter
        mAdapter?.bindToRecyclerView(mRvBottomDialog)
        mRvBottomDialog?.addItemDecoration(RecyclerItemDecoration(3, AppUtils.dp2px(1f)))

        mAdapter?.setOnItemClickListener { adapter, _, position ->
            val result = adapter.data[position] as ShopDetailCategoryNewTrendBean
            // A null id is compared as "-1". With selection "12", tapping "12" just closes the
            // dialog, while tapping any other id, or a null id while the selection is empty, fires
            // the callback.
            if ((result.categoryId ?: "-1") == mSelectedCategoryId) {
                dismiss()
            } else {
                result.let { self ->
                    mSelectedCategoryId = self.categoryId ?: ""
                    mChangeType(self)
                }
                dismiss()
            }
        }
    }

    fun setData(data: ArrayList<ShopDetailCategoryNewTrendBean>?, categoryId: String) {
        mSelectedCategoryId = categoryId
        mAdapter?.selectedCategoryId(categoryId, false)
        mAdapter?.setNewData(data)
        // Scrolls to the first row whose id matches the selection; null data gives position 0.
        val index = data?.indexOfFirst { model -> model?.categoryId == mSelectedCategoryId } ?: 0
        mRvBottomDialog?.layoutManager?.scrollToPosition(index)

    }


}
