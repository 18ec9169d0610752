/*
 * Shows a five-column drag-sortable grid of functions that the caller fills with setData, and
 * onStart later hands those rows to the adapter. The rows are the added functions, then a
 * full-width divider when both groups are non-empty, then the other functions. Confirm sends the
 * type 2 rows through the callback in their current order and closes. Cancel closes without
 * calling it.
 */
package com.talravel.aidata.mvp.aidata.home.view.dialog

import android.app.Dialog
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseFixDialogFragment
import com.talravel.aidata.databinding.DialogHomeSelectedFunctionSortBinding
import com.talravel.aidata.mvp.aidata.home.model.HomeFunctionSortBean
import com.talravel.aidata.mvp.aidata.home.view.adapter.HomeFunctionDragCallback
import com.talravel.aidata.mvp.aidata.home.view.adapter.HomeFunctionSortAdapter
import com.talravel.aidata.utils.adapter.AdapterItem

/**
 * A copy the system restores after the screen is recreated has neither data nor callback, and closes.
 */
class HomeSelectedFunctionSortDialogFragment(callback: (List<HomeFunctionSortBean>) -> Unit = {}) : BaseFixDialogFragment() {

    // Rows built by setData are held here until onStart passes them to the adapter.
    private val mFunctions = mutableListOf<AdapterItem<HomeFunctionSortBean>>()
    private val mResultCallback: (List<HomeFunctionSortBean>) -> Unit = callback

    private lateinit var mBinding: DialogHomeSelectedFunctionSortBinding
    private lateinit var mAdapter: HomeFunctionSortAdapter

    override fun onViewBinding(view: View) {
        mBinding = DialogHomeSelectedFunctionSortBinding.bind(view)
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        // Dismissing does not end this method, so the views and listeners below are still set up
        // for the restored copy.
        if (savedInstanceState != null) dismiss()
        mAdapter = HomeFunctionSortAdapter()
        mBinding.mRvFunction.layoutManager = GridLayoutManager(context, 5)
        mBinding.mRvFunction.adapter = mAdapter

        val callback = HomeFunctionDragCallback(mAdapter)
        val helper = ItemTouchHelper(callback)
        helper.attachToRecyclerView(mBinding.mRvFunction)

        mBinding.mTvCancel.setOnClickListener {
            dismiss()
        }
        mBinding.mTvConfirm.setOnClickListener {
            // This keeps rows whose type is 2 and drops any with a null item, so the divider built
            // with a null item never reaches the result.
            val result = mAdapter.data.filter { it.type == 2 }.mapNotNull { it.item }
            mResultCallback.invoke(result)
            dismiss()
        }

        // The divider, item type 3, fills all five columns, and each function takes one cell.
        mAdapter.setSpanSizeLookup { gridLayoutManager, position ->
            if (mAdapter.getItem(position)?.itemType == 3) {
                gridLayoutManager.spanCount
            } else {
                1
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // This runs on every start, passing the rows from setData to the adapter again.
        mAdapter.setNewData(mFunctions)
    }

    fun setData(addedItems: List<HomeFunctionSortBean>, otherItems: List<HomeFunctionSortBean>) {
        // Clearing first makes each call replace the earlier rows instead of appending to them.
        mFunctions.clear()

        mFunctions.addAll(addedItems.map {
            AdapterItem(it)
        })
        if (addedItems.isNotEmpty() && otherItems.isNotEmpty()) {
            mFunctions.add(AdapterItem(null, null, 3))
        }

        mFunctions.addAll(otherItems.map {
            AdapterItem(it)
        })
    }

    override fun getContentViewId(): Int {
        return R.layout.dialog_home_selected_function_sort
    }

    override fun initDialogConfig(dialog: Dialog) {
        super.initDialogConfig(dialog)
        dialog.window?.run {
            // From Lollipop, the status bar turns transparent and the content is laid out behind
            // it. On KitKat, the translucent status flag is set instead, and older versions keep
            // the default window.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                statusBarColor = Color.TRANSPARENT
                decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            } else if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            }
            attributes?.windowAnimations = -1 //去除dialog弹出和消失的默认动画
        }
    }
}
