/*
 * Bottom dialog that lets the user reorder string titles by dragging them in a three-column grid.
 * It reports the new order when the user taps finish. initView creates the adapter and attaches
 * the drag helper to it. setList fills the grid only after that, because until then the adapter is
 * null and the data is skipped. On finish, the adapter's current data is copied into mList, passed
 * to onPicker, and the dialog is dismissed.
 */
package com.talravel.aidata.mvp.aidata.home.view

import android.content.Context
import android.os.Build
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback
import com.chad.library.adapter.base.listener.OnItemDragListener
import com.talravel.aidata.R
import com.talravel.aidata.common.frame.base.BaseBottomDialog
import com.talravel.aidata.databinding.DialogHomeMainTitleSortBinding
import com.talravel.aidata.mvp.aidata.home.view.adapter.FunctionSortTitleAdapter

class FunctionSortDialog(
    context: Context,
    onPicker: (ArrayList<String>) -> Unit
) :
    BaseBottomDialog<DialogHomeMainTitleSortBinding>(
        context,
        R.layout.dialog_home_main_title_sort,
        DialogHomeMainTitleSortBinding::inflate
    ) {

    private var mTitleSortAdapter: FunctionSortTitleAdapter? = null

    /**
     * The same list is reused on each finish tap; it is cleared and refilled before it is handed
     * to onPicker.
     */
    private val mList: ArrayList<String> = arrayListOf()

    private val mOnPicker = onPicker

    private val mContext = context

    override fun initView(rootView: View) {
        mBinding.mLlRoot.minimumHeight = 0
        mBinding.mTvFinish.setOnClickListener {
            // The list is cleared first so a second tap does not append duplicates.
            mList.clear()
            mTitleSortAdapter?.data?.forEach {
                mList.add(it)
            }
            mOnPicker(mList)
            dismiss()
        }

        mTitleSortAdapter = FunctionSortTitleAdapter()
        mBinding.mRvSortList.run {
            layoutManager = GridLayoutManager(mContext, 3)
            // The callback moves items inside the adapter, so after a drag adapter.data holds the
            // new order that finish reads.
            val callback = ItemDragAndSwipeCallback(mTitleSortAdapter)
            val touchHelper = ItemTouchHelper(callback)
            touchHelper.attachToRecyclerView(this)
            mTitleSortAdapter?.enableDragItem(touchHelper, R.id.tv_title, true)
            val onItemDragListener = object : OnItemDragListener {
                override fun onItemDragStart(viewHolder: RecyclerView.ViewHolder?, pos: Int) {
                    // translationZ exists only from API 21. Raising it lifts the dragged cell
                    // above its neighbours, and onItemDragEnd sets it back to 0.
                    if (Build.VERSION.SDK_INT >= 21) {
                        viewHolder?.itemView?.translationZ = 10f
                    }
                }

                override fun onItemDragMoving(
                    source: RecyclerView.ViewHolder?,
                    from: Int,
                    target: RecyclerView.ViewHolder?,
                    to: Int
                ) {
                }

                override fun onItemDragEnd(viewHolder: RecyclerView.ViewHolder?, pos: Int) {
                    if (Build.VERSION.SDK_INT >= 21) {
                        viewHolder?.itemView?.translationZ = 0f
                    }
                }
            }
            mTitleSortAdapter?.setOnItemDragListener(onItemDragListener)
            adapter = mTitleSortAdapter
        }
    }

    fun setList(list: List<String>) {
        // The unused-title section is hidden, so only the sortable list is shown.
        mBinding.mTvUnusedTitle.visibility = View.GONE
        mBinding.mRvUnusedList.visibility = View.GONE

        mTitleSortAdapter?.setNewData(list)
    }


}
