/*
 * Shows a bottom-sheet list of CategoryBean items, marks the item whose first id matches a root
 * id, and passes a tapped item to the onChoose callback before closing. initView must run before
 * initRv or reFresh, since both use the lateinit adapter. initRv then loads mList, sets the
 * selection and resizes the list, and a configuration change replays the stored root id through
 * initRv.
 */
package com.talravel.aidata.mvp.aidata.home.view.dialog

import android.content.Context
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.talravel.aidata.R
import com.talravel.aidata.common.frame.base.BaseBottomDialog
import com.talravel.aidata.databinding.DialogCategorySelectBinding
import com.talravel.aidata.mvp.aidata.goods.model.CategoryBean
import com.talravel.aidata.mvp.aidata.search.view.adapter.CategoryAdapter
import com.talravel.aidata.utils.AppUtils

class CategoryDialog(
    context: Context, var mList: ArrayList<CategoryBean>,
    onChoose: (CategoryBean) -> Unit
) : BaseBottomDialog<DialogCategorySelectBinding>(
    context,
    R.layout.dialog_category_select,
    DialogCategorySelectBinding::inflate
) {

    var mOnChoose: (CategoryBean) -> Unit = onChoose

    var mRootId = ""

    lateinit var mAdapter: CategoryAdapter

    override fun initView(rootView: View) {
        mBinding.mRvList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        mAdapter = CategoryAdapter("")
        // Tapping the already selected item does nothing. Any other tap stores its id, notifies
        // the caller, redraws the rows and closes the dialog. An item with no first counts as an
        // empty id.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val bean = mAdapter.data[position] as CategoryBean
            if (mAdapter.mSelectedId == (bean.first?.id ?: "")) {
                return@setOnItemClickListener
            }
            mAdapter.mSelectedId = bean.first?.id ?: ""
            mOnChoose.invoke(bean)
            mAdapter.notifyDataSetChanged()
            dismiss()
        }
        mBinding.mRvList.adapter = mAdapter
    }

    /**
     * The height uses 53dp per row, so 4 items give 212dp and an empty list gets 0. With 10 or
     * more items it becomes the screen height minus 88dp.
     */
    override fun refreshViewProperty(rootView: View) {
        super.refreshViewProperty(rootView)
        // Short lists are sized to their items; longer ones fill the screen minus a margin
        if (mAdapter.data.size < 10) {
            (mBinding.mRvList.layoutParams as ConstraintLayout.LayoutParams).height = AppUtils.dp2px(53f) * mAdapter.data.size
        } else {
            (mBinding.mRvList.layoutParams as ConstraintLayout.LayoutParams).height = AppUtils.screenHeight - AppUtils.dp2px(88f)
        }
    }

    fun initList(list: ArrayList<CategoryBean>) {
        // This only replaces the list reference, and nothing changes on screen until initRv hands
        // the list to the adapter.
        mList = list
    }

    fun initRv(rootId: String) {
        mRootId = rootId
        // The selection becomes rootId only when some item's first id equals it. With no match it
        // is null, so no row is marked.
        mAdapter.mSelectedId = mList.filter { it.first?.id == rootId }.getOrNull(0)?.first?.id
        mAdapter.setNewData(mList)
        // Sizing is skipped while the root view does not exist yet.
        mRoot?.let {
            refreshViewProperty(it)
        }
    }

    fun reFresh() {
        mAdapter.notifyDataSetChanged()
    }

    override fun onConfigChangeCallback() {
        super.onConfigChangeCallback()
        initRv(mRootId)
    }

}
