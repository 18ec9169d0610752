/*
 * Bottom dialog that lists trend categories and reports the one the user picks. initView builds
 * the adapter and the click handler. A tap on the already selected id closes the dialog without a
 * callback. Any other tap stores the new id, updates the adapter's highlight, invokes the callback
 * and then dismisses. setSelectedCategoryId lets a caller preset the highlight, but it reaches the
 * adapter only once initView has created it.
 */
package com.talravel.aidata.mvp.aidata.shop.view.dialog

import android.content.Context
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.talravel.aidata.R
import com.talravel.aidata.adapter.ShopDetailNewTrendCategoryTypeDialogAdapter
import com.talravel.aidata.common.frame.base.BaseBottomDialog
import com.talravel.aidata.common.widget.MaxHeightRecyclerView
import com.talravel.aidata.databinding.DialogSaleTrendTypeBinding
import com.talravel.aidata.mvp.aidata.shop.model.TrendCategoryBean
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.RecyclerItemDecoration

class CategoryTypeDialog : BaseBottomDialog<DialogSaleTrendTypeBinding> {
    /**
     * Assigned only by the four-argument constructor.
     */
    private lateinit var mChangeType: (TrendCategoryBean) -> Unit
    private var mRvBottomDialog: MaxHeightRecyclerView? = null
    private var mAdapter: ShopDetailNewTrendCategoryTypeDialogAdapter? = null
    private var mSelectedCategoryId: String = ""

    constructor(context: Context, layout: Int) : super(
        context,
        layout,
        DialogSaleTrendTypeBinding::inflate
    )

    constructor(
        context: Context,
        layout: Int,
        data: List<TrendCategoryBean>,
        function: (TrendCategoryBean) -> Unit
    ) : this(context, layout) {
        // mAdapter is created in initView, so this call only takes effect if the adapter already
        // exists when the constructor body runs.
        mAdapter?.setNewData(data)
        mChangeType = function
    }

    override fun initView(rootView: View) {

        mRvBottomDialog = mBinding.rvBottomDialog
        mRvBottomDialog?.layoutManager = LinearLayoutManager(context)
        mAdapter = ShopDetailNewTrendCategoryTypeDialogAdapter(R.layout.item_sale_trend_type_dialog)
        mRvBottomDialog?.adapter = mAdapter
        mAdapter?.bindToRecyclerView(mRvBottomDialog)
        mRvBottomDialog?.addItemDecoration(
            RecyclerItemDecoration(
                3,
                AppUtils.dp2px(1f)
            )
        )
        mAdapter?.setOnItemClickListener { adapter, view, position ->
            val item = adapter.data[position] as TrendCategoryBean
            // Re-selecting the current category only closes the dialog, so the callback never
            // fires twice for the same id.
            if (item.getCategoryId() == mSelectedCategoryId) {
                dismiss()
                return@setOnItemClickListener
            }

            // A null category id is stored as an empty string.
            mSelectedCategoryId = item.getCategoryId() ?: ""
            mAdapter?.selectedCategoryId(mSelectedCategoryId)

            mChangeType.invoke(item)

            dismiss()
        }

    }

    fun setSelectedCategoryId(categoryId: String) {
        mSelectedCategoryId = categoryId
        // Before initView the adapter is null, so only the field is updated and the click check
        // still uses the new id.
        mAdapter?.selectedCategoryId(categoryId)
    }
}
