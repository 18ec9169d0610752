/*
 * Bottom-anchored dialog fragment that shows pictures in a two-column grid, lets the user select
 * them, and sends the selection to the presenter for approval or rejection. The caller passes a
 * BatchOpDataPack before the dialog is shown. initData copies the pack's items into mAllPics,
 * which the selection controller and the adapter both use, and then restores the scroll position.
 * Load-more results are appended to mAllPics, and select-all is reapplied if it is on. Cancelling
 * by button or by the back key hands the current list, scroll position and request parameters back
 * through OnBatchOperateListener.
 */
package com.talravel.aidata.mvp.aidata.worktab.view.fragment

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.talravel.aidata.R
import com.talravel.aidata.common.frame.base.BaseEventBean
import com.talravel.aidata.mvp.aidata.worktab.impl.BatchOperateContract
import com.talravel.aidata.mvp.aidata.worktab.model.BatchOpDataPack
import com.talravel.aidata.mvp.aidata.worktab.presenter.BatchOperatePresenter
import com.talravel.aidata.mvp.aidata.worktab.view.adapter.BatchAuditAdapter
import com.talravel.aidata.mvp.aidata.worktab.view.manager.BatchAuditController
import com.talravel.aidata.mvp.zhikuan.home.model.BasePictureBean
import com.talravel.aidata.mvp.zhikuan.inspiration.view.adapter.InspirationDetailAdapterV2
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.RecyclerItemDecoration
import com.talravel.aidata.utils.ToastUtils
import com.talravel.aidata.utils.ext.getFirstVisibleItemPosition
import com.talravel.aidata.widget.changeVisibleState
import com.talravel.filter_ease.frame.BaseInjectFixDialogFragment

import kotlinx.android.synthetic.main.frag_meinian_batch_operate.*

import org.greenrobot.eventbus.EventBus

class BatchOperateFragment : BaseInjectFixDialogFragment<BatchOperateContract.View,
        BatchOperateContract.Presenter<BatchOperateContract.View>>(), BatchOperateContract.View {

    /**
     * Backing list owned here. The controller is built over this same instance, so the list is
     * only cleared and appended in place, never replaced.
     */
    private val mAllPics = ArrayList<BasePictureBean>()

    private var mOnBatchOperateListener: OnBatchOperateListener? = null

    /**
     * Select-all flag. It flips when the select-all view is clicked, is recomputed from the
     * controller after each item tap, and is reset in onDestroyView.
     */
    private var isSelectAll = false

    /**
     * Set by setBatchOpDataPack before initData reads it. If it is null, initData falls back to an
     * empty list and position 0.
     */
    private var mBatchOpDataPack: BatchOpDataPack? = null

    /**
     * Lazy, so it binds to mAllPics on first use; the first access is the updateSelectUIState call
     * inside initView.
     */
    private val mBatchAuditController by lazy { BatchAuditController(mAllPics) }

    /**
     * Declared as InspirationDetailAdapterV2 but assigned a BatchAuditAdapter in initRv. Any use
     * before initRv runs throws.
     */
    private lateinit var mAdapter: InspirationDetailAdapterV2

    override fun initPresenter(): BatchOperatePresenter {
        return BatchOperatePresenter().apply {
            attachView(this@BatchOperateFragment)
        }
    }

    override fun initDialogConfig(dialog: Dialog) {
        super.initDialogConfig(dialog)
        // Anchors the dialog to the bottom edge with no background dimming.
        dialog.window?.attributes?.apply {
            gravity = Gravity.BOTTOM
            dimAmount = 0f
            windowAnimations = -1
        }
        dialog.window?.decorView?.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        // Colour 0 makes the status bar and navigation bar fully transparent; these window setters
        // exist only from Lollipop on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            dialog.window?.statusBarColor = 0
            dialog.window?.navigationBarColor = 0
        }
        //禁止dialog的返回事件
        dialog.setOnKeyListener { dialog, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                cancelBatchAuditOp()
                dismiss()
                return@setOnKeyListener true
            } else {
                return@setOnKeyListener false
            }
        }
    }

    override fun getContentViewId(): Int {
        return R.layout.frag_meinian_batch_operate
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {

        mViewSelectedAll.setOnClickListener {
            updateSelectAllState()
        }

        mTvBatchCancel.setOnClickListener {
            cancelBatchAuditOp()
            // Dismiss is posted to run after the current click has been handled and the listener
            // has been told.
            mRvList.post {
                dismiss()
            }
        }

        // initRv must run before updateSelectUIState, because that method calls
        // notifyDataSetChanged on the lateinit adapter.
        initRv()

        updateSelectUIState()

        mTvConfirm.setOnClickListener {
            // Confirm and refuse differ only in the AuditType they send with the controller's
            // current selectedItems.
            mPresenter.batchAudit(mBatchAuditController.selectedItems, BatchOperatePresenter.AuditType.APPROVED)
        }

        mTvRefuse.setOnClickListener {
            mPresenter.batchAudit(mBatchAuditController.selectedItems, BatchOperatePresenter.AuditType.REJECTED)
        }
    }

    /**
     * Applies the flipped flag to every item in mAllPics through the controller, then redraws the
     * list.
     */
    private fun updateSelectAllState() {
        isSelectAll = !isSelectAll
        if (isSelectAll) {
            mBatchAuditController.selectAll()
        } else {
            mBatchAuditController.unSelectAll()
        }
        updateSelectUIState()
    }

    private fun updateSelectUIState() {
        mSwitch.isSelected = isSelectAll
        tvSwitchLabel.isSelected = isSelectAll

        // With 0 items selected, true is passed to mDisableMask's changeVisibleState.
        val hasSelectedItems = mBatchAuditController.tempSelectedItemsCount > 0
        mDisableMask.changeVisibleState(!hasSelectedItems)
        updateSelectedCount()

        mAdapter.notifyDataSetChanged()
    }

    private fun updateSelectedCount() {
        val selectedCount = mBatchAuditController.tempSelectedItemsCount
        val maxCount = mBatchAuditController.maxSelectCount
        // For example, 3 selected with a maximum of 20 shows "已选中 3/20".
        mTvSelectNumTip.text = "已选中 $selectedCount/$maxCount"
    }

    private fun cancelBatchAuditOp() {
        // toList copies the items, so clearing mAllPics in onDestroyView does not empty the list
        // handed to the listener.
        val tempNewList = mAllPics.toList()
        val firstPos = mRvList.getFirstVisibleItemPosition()
        // Prefers the presenter's current parameters, then the incoming pack's, then an empty map.
        val requestParams = mPresenter.requestParams?.toMutableMap()
            ?:mBatchOpDataPack?.requestParams?: mapOf<String, Any?>()
        mOnBatchOperateListener?.onUpdateBatchOperate(BatchOperateStatus.OP_CANCEL, BatchOpDataPack(tempNewList,
            firstPos,
            requestParams
        ))
    }

    private fun initRv() {
        mAdapter = BatchAuditAdapter(requireActivity(), R.layout.item_inspiration_list)
        mAdapter.mIsBatch = true

        mRvList.addItemDecoration(RecyclerItemDecoration(72,AppUtils.dp2px(5f)))
        // Two-column vertical staggered grid.
        mRvList.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        mRvList.adapter = mAdapter
        mAdapter.setOnItemClickListener { _, _, position ->
            val item = mAdapter.getItem(position) ?: return@setOnItemClickListener
            // The UI refreshes only when toggleSelection returns true. isSelectAll is then
            // recomputed, so the switch turns on once every item ends up selected.
            if (mBatchAuditController.toggleSelection(item)) {
                isSelectAll = mBatchAuditController.isSelectAll()
                updateSelectUIState()
            }

        }

        // Scrolling near the end asks the presenter for the next page; appended items arrive in
        // onLoadMoreResult.
        mAdapter.setOnLoadMoreListener({
            mPresenter.loadMorePicItems()
        }, mRvList)
        setEmptyView()
    }

    @SuppressLint("InflateParams")
    private fun setEmptyView() {
        val view = LayoutInflater.from(activity).inflate(R.layout.layout_base_empty, null, false)
        view.findViewById<TextView>(R.id.mTvNoPictureTitle).visibility = View.VISIBLE
        view.findViewById<TextView>(R.id.mTvNoPictureTitle).text = getString(R.string.filter_empty_tips)
        view.findViewById<TextView>(R.id.mTvNoPicture).text = getString(R.string.filter_empty_detail_tips)
        mAdapter.setEmptyView(view)
    }

    override fun initData() {
        // Hands the saved paging parameters to the presenter first, so a later load-more continues
        // from the caller's page.
        mPresenter.requestParams = mBatchOpDataPack?.requestParams
        mAllPics.clear()
        mAllPics.addAll(mBatchOpDataPack?.currentItems.orEmpty())
        // 重置全选状态
        mBatchAuditController.resetAllSelectState()
        mAdapter.setNewData(mAllPics)
        mRvList.scrollToPosition(mBatchOpDataPack?.firstVisiblePosition?:0)
    }

    fun setBatchOpDataPack(dataPack: BatchOpDataPack) {
        mBatchOpDataPack = dataPack
    }

    fun setOnBatchOperateListener(listener: OnBatchOperateListener) {
        mOnBatchOperateListener = listener
    }


    override fun onLoadMoreResult(data: List<BasePictureBean>?, hasNotMore: Boolean, isOriginListHasData: Boolean) {
        // Example: hasNotMore true with isOriginListHasData false ends loading; hasNotMore true
        // with isOriginListHasData true still only completes the current load.
        mAllPics.addAll(data.orEmpty())
        if (hasNotMore && !isOriginListHasData) {
            mAdapter.loadMoreEnd()
        } else {
            mAdapter.loadMoreComplete()
        }
        // With select-all on, the newly appended items are selected too, so 10 selected plus 10
        // new makes 20 selected.
        if (isSelectAll) {
            mBatchAuditController.selectAll()
            updateSelectUIState()
        } else {
            mAdapter.notifyDataSetChanged()
        }
    }

    override fun onBatchAuditSuccess() {
        ToastUtils.showToast("批量操作成功")
        // Broadcasts a BaseEventBean on the default EventBus before the dialog closes.
        EventBus.getDefault().post(BaseEventBean(18))
        dismiss()
    }

    override fun onBatchAuditFailed(errorCode: String?, errorDesc: String?) {
        // Falls back to the generic failure text when errorDesc is null.
        ToastUtils.showToast(errorDesc ?: "批量操作失败")
    }

    override fun onDestroyView() {
        // Clears all per-session state, so the next show starts from a fresh pack, an empty list
        // and no selection.
        super.onDestroyView()
        isSelectAll = false
        mBatchOpDataPack = null
        mOnBatchOperateListener = null
        mAllPics.clear()
        mBatchAuditController.clearTempSelectItems()
    }



    interface OnBatchOperateListener {
        fun onUpdateBatchOperate(status: BatchOperateStatus, dataPack: BatchOpDataPack)
    }

    /**
     * desc is a plain constructor parameter, not a property, so it cannot be read from the
     * constants.
     */
    enum class BatchOperateStatus(desc: String) {
        OP_CANCEL("没有做任何操作"), OP_FINISH("对款式进行了审核操作");

    }
}
