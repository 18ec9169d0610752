/*
 * A bottom-anchored dialog fragment hosts a list fragment in batch-selection mode and runs batch
 * commands on the items picked there. setBatchOpDataPack must supply the pack before the view is
 * built, because initView creates the child list from the pack's classes and throws without it.
 * The child reports each selection change, which drives the select-all switch, the count label and
 * the disable mask. The review buttons and a grid of other command handlers hand a copy of the
 * selection to the presenter. The presenter answers with success or failure; finishOp then sends
 * the listener a copy of the pack holding the child's current list state, and the dialog
 * dismisses.
 */
package com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.view

import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseFragment
import com.talravel.aidata.mvp.aidata.worktab.impl.BatchOperateContract
import com.talravel.aidata.mvp.aidata.worktab.presenter.BatchOperatePresenter
import com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.command.base.BatchCommandFactory
import com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.command.base.BatchCommandType
import com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.command.base.ICommonRequestDataTransform
import com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.function.IBatchSelectable
import com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.function.IListFragmentBatchHandler
import com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.function.IListFragmentBatchOpDataIniter
import com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.model.BatchOpDataPack
import com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.view.adapter.BatchOpAdapter
import com.talravel.aidata.mvp.zxh.base.fragment.ZxhBaseListFragment
import com.talravel.aidata.utils.FragmentHelper
import com.talravel.aidata.utils.app_permission.PermissionTipManager
import com.talravel.aidata.widget.changeVisibleState
import com.talravel.filter_ease.frame.BaseInjectFixDialogFragment
import kotlinx.android.synthetic.main.frag_batch_operate.*

class BatchOperateFragment<DATA : IBatchSelectable> :
    BaseInjectFixDialogFragment<BatchOperateContract.View<DATA>, BatchOperatePresenter<DATA>>(),
    BatchOperateContract.View<DATA> {

    // EXTRA_REVIEW_TYPE is the key of the extras map sent with a REVIEW command, and its value is
    // REVIEW_TYPE_PASS or REVIEW_TYPE_REFUSE.
    companion object {
        const val EXTRA_REVIEW_TYPE = "extra_review_type"
        const val REVIEW_TYPE_PASS = "review_type_pass"
        const val REVIEW_TYPE_REFUSE = "review_type_refuse"
    }

    // OP_CANCEL is reported for the back key, the cancel button and a failed execution, and
    // OP_FINISH only after a successful one; desc is a constructor parameter only and is not kept
    // as a property.
    enum class BatchOperateStatus(desc: String) {
        OP_CANCEL("没有做任何操作"),
        OP_FINISH("对款式进行了操作");
    }

    // The pack argument is null when no data pack was set.
    interface OnBatchOperateListener<DATA : IBatchSelectable> {
        fun onUpdateBatchOperate(
            status: BatchOperateStatus,
            dataPack: BatchOpDataPack<DATA>?
        )
    }

    private var mOnBatchOperateListener: OnBatchOperateListener<DATA>? = null

    // Set locally when the switch is toggled, and overwritten from the child's isSelectAllState on
    // every selection change.
    private var isSelectAll: Boolean = false

    private var mBatchOpDataPack: BatchOpDataPack<DATA>? = null


    // Assigned in inflateSubListFragment, so every method that reads it must run after that point.
    private lateinit var mListFragmentBatchHandler: IListFragmentBatchHandler<DATA>

    private val mCommandFactory = BatchCommandFactory<DATA>()

    private var mPermissionTipManager: PermissionTipManager? = null

    override fun getContentViewId(): Int = R.layout.frag_batch_operate

    override fun initDialogConfig(dialog: Dialog) {
        super.initDialogConfig(dialog)

        dialog.window?.attributes?.let {
            it.gravity = Gravity.BOTTOM
            it.dimAmount = 0F // 主要用于关闭强制的遮罩效果
            // Status and navigation bars are made transparent on Lollipop and later, and the
            // status bar is given the light-icon flag.
            it.windowAnimations = -1
        }
        dialog.window?.decorView?.run {
            systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                dialog.window?.statusBarColor = 0
                dialog.window?.navigationBarColor = 0
            }
        }

        // Only ACTION_UP of the back key is handled and consumed. The list state is reported as a
        // cancel before dismissing, so the listener still gets the child's latest data.
        dialog.setOnKeyListener { dialog, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                finishOp(BatchOperateStatus.OP_CANCEL)
                dismiss()
                true
            } else
                false
        }
    }

    override fun initPresenter(): BatchOperatePresenter<DATA> = BatchOperatePresenter()


    override fun initView(view: View, savedInstanceState: Bundle?) {

        // This must come first: initOpWidget and updateSelectUIState both read
        // mListFragmentBatchHandler.
        inflateSubListFragment()

        mViewSelectedAll.setOnClickListener {
            updateSelectAllState()
        }

        mViewCancel.setOnClickListener {
            finishOp(BatchOperateStatus.OP_CANCEL)
            // Dismissal is posted to mRvOp's queue, so it runs after the click handling that is in
            // progress.
            mRvOp.post {
                dismiss()
            }
        }

        initOpWidget()

        updateSelectUIState()

    }

    private fun initOpWidget() {
        // The review group is hidden when the pack, its type list or a REVIEW entry is absent.
        mGroupReview.changeVisibleState(
            mBatchOpDataPack?.supportCommandTypes?.contains(BatchCommandType.REVIEW) ?: false
        )
        mTvConfirm.setOnClickListener {
            executeReviewCommand(REVIEW_TYPE_PASS)
        }
        mTvRefuse.setOnClickListener {
            executeReviewCommand(REVIEW_TYPE_REFUSE)
        }
        initOpRv()
    }

    private fun executeReviewCommand(reviewType: String) {
        // toList copies the selection, so selection changes made later do not alter the list the
        // presenter received.
        val selectedItem = (mListFragmentBatchHandler.getSelectedItems() as List<DATA>).toList()
        mPresenter.executeCommands(BatchCommandType.REVIEW,selectedItem,  mapOf(EXTRA_REVIEW_TYPE to reviewType))
    }

    // REVIEW is left out here because it has its own buttons; with no pack or no type list, the
    // recycler gets no adapter.
    private fun initOpRv() {
        // 处理非审核的操作
        val commands =
            mBatchOpDataPack?.supportCommandTypes?.filter { it != BatchCommandType.REVIEW }
                ?: return

        val handlers = mCommandFactory.getCommandHandlers(commands)

        // The span count equals the number of commands, so every command sits in one row; for
        // example, types [REVIEW, A, B] give 2 commands and 2 columns.
        mRvOp.layoutManager = GridLayoutManager(context, commands.size)
        val adapter = BatchOpAdapter()
        mRvOp.adapter = adapter
        adapter.setNewData(handlers)
        adapter.setOnItemClickListener { _, _, position ->
            adapter.getItem(position)?.let { commandHandler ->
                val selectedItems = (mListFragmentBatchHandler.getSelectedItems() as List<DATA>).toList()
                // Grid commands are run without extras, unlike the review buttons.
                mPresenter.executeCommands(commandHandler.commandType, selectedItems)
            }
        }
    }

    private fun inflateSubListFragment() {

        // The list fragment and its optional presenter are created by reflection from the classes
        // in the pack; if the presenter class is absent, the child gets no presenter set here.
        var listFragment =
            mBatchOpDataPack?.listFragmentClass?.newInstance()?.also { sublistFragment ->
                mBatchOpDataPack?.listFragmentPresenterClass?.newInstance()?.let {
                    sublistFragment.setChildPresenter(it)
                }
            }

        listFragment?.arguments = Bundle().apply {
            // 作为批处理时需要设置Config#enableListBatchOp为true
            putParcelable("extra_key_config", ZxhBaseListFragment.Config().apply {
                enableListBatchOp = true
            })
            putBoolean(
                "enable_trial_limit",
                mBatchOpDataPack?.enableTrialLimit ?: false
            )
        }

        // Arguments are set through a safe call before this check, so a null fragment fails here
        // rather than there.
        if (listFragment == null) {
            throw IllegalArgumentException("创建列表Fragment失败")
        }

        @Suppress("UPPER_BOUND_VIOLATED")
        mListFragmentBatchHandler = listFragment

        // The child is added under a fixed tag; its batch listeners are registered only through
        // this callback.
        FragmentHelper.addOrShowFragment(
            childFragmentManager, R.id.mFlContainer,
            "batch_ListFragment", { listFragment }
        ) {
            // 添加对子列表批处理初始化的监听
            registerListFragmentBatchHandlerListener()
        }

    }

    private fun registerListFragmentBatchHandlerListener() {
        mListFragmentBatchHandler.registerListFragmentBatchOpDataIniter(object :
            IListFragmentBatchOpDataIniter<DATA> {
            // The initer gives the child copies of the pack's data and request params and its
            // first visible position (0 by default), so the child can start from that snapshot.
            override fun getIniterData(): List<DATA> =
                mBatchOpDataPack?.currentData?.toList() ?: emptyList()

            override fun getIniterFirstVisiblePosition(): Int =
                mBatchOpDataPack?.firstVisiblePosition ?: 0

            override fun getIniterRequestParams(): Map<String, Any?> =
                mBatchOpDataPack?.requestParams?.toMap() ?: emptyMap()
        })
        // Each selection change reads the select-all state back from the child, which keeps the
        // switch in step with selections made item by item.
        mListFragmentBatchHandler.registerItemSelectedStateChangedListener {
            isSelectAll = mListFragmentBatchHandler.isSelectAllState()
            updateSelectUIState()
        }
    }

    private fun updateSelectAllState() {
        isSelectAll = !isSelectAll
        // For example, when isSelectAll is false, a click sets it to true and calls selectAll; the
        // next click calls unselectAll.
        if (isSelectAll) {
            mListFragmentBatchHandler.selectAll()
        } else {
            mListFragmentBatchHandler.unselectAll()
        }
        updateSelectUIState()
    }


    private fun updateSelectUIState() {
        mSwitch.isSelected = isSelectAll
        tvSwitchLabel.isSelected = isSelectAll

        val hasSelectedItems = mListFragmentBatchHandler.getTempSelectedItemsCount() > 0
        // The mask is shown while the temporary selection count is zero.
        mDisableMask.changeVisibleState(!hasSelectedItems)

        updateSelectedCount()
    }

    private fun updateSelectedCount() {
        val currentCount = mListFragmentBatchHandler.getTempSelectedItemsCount()

        // 目前没有限制批处理的最大数量
        val currentMaxCount = mListFragmentBatchHandler.getMaxSelectCount()
        // The label shows only the count; the maximum is read but not displayed.
        mTvSelectNumTip.text = "已选 $currentCount"
    }

    private fun finishOp(currentOp: BatchOperateStatus) {
        // The pack is copied with the child's final request params, data and first visible
        // position; if no pack is set, the listener receives null.
        val newDataPack: BatchOpDataPack<DATA>? = mBatchOpDataPack?.let { existPack ->
            existPack.copy(
                requestParams = mListFragmentBatchHandler.getFinalRequestParams().toMap(),
                currentData = mListFragmentBatchHandler.getCurrentData().toList(),
                firstVisiblePosition = mListFragmentBatchHandler.getCurrentFirstVisiblePosition()
            )
        }

        mOnBatchOperateListener?.onUpdateBatchOperate(currentOp, newDataPack)
    }

    override fun onResume() {
        super.onResume()
        // 添加权限提示监听器
        mPermissionTipManager = PermissionTipManager(this@BatchOperateFragment).also {
            it.attach()
        }
    }

    override fun onPause() {
        super.onPause()
        mPermissionTipManager?.detach()
    }

    // Commands are built only while the presenter has none. A type whose transform is missing gets
    // no command.
    override fun initData() {
        if (mPresenter.mCommands.isNullOrEmpty()) {
            mPresenter.setCommands(
                buildMap {
                    mBatchOpDataPack?.supportCommandTypes?.forEach { type ->
                        mBatchOpDataPack?.supportCommandRequestDataTransforms?.get(type)?.run {
                            // Each supported type that has a transform is mapped to the command
                            // the factory builds from that type and transform.
                            val command =
                                mCommandFactory.getCommand(BatchCommandFactory.CommandFactoryContext(type, this))
                            put(type, command)
                        }
                    }
                }
            )
        }
    }

    // This must be called before the view is created, since inflateSubListFragment throws when no
    // pack is set.
    fun setBatchOpDataPack(dataPack: BatchOpDataPack<DATA>) {
        mBatchOpDataPack = dataPack
    }

    fun setOnBatchOperateListener(listener: OnBatchOperateListener<DATA>) {
        mOnBatchOperateListener = listener
    }

    // The pack and listener are cleared here, so a view created again without a new
    // setBatchOpDataPack call fails in inflateSubListFragment.
    override fun onDestroyView() {
        super.onDestroyView()
        isSelectAll = false
        mBatchOpDataPack = null
        mOnBatchOperateListener = null
    }

    // 接口--------------------------------
    override fun getSelectedItems(): List<DATA> =
        mListFragmentBatchHandler.getSelectedItems() as List<DATA>

    // commandType 在外部不需要使用，暂且保留
    override fun notifyExecuteSuccess(commandType: BatchCommandType) {
        // Success reports OP_FINISH, and failure below reports OP_CANCEL; both then post the
        // dismissal.
        finishOp(BatchOperateStatus.OP_FINISH)
        mRvOp.post {
            dismiss()
        }
    }
    // commandType 在外部不需要使用，暂且保留
    override fun notifyExecuteFailed(commandType: BatchCommandType) {
        finishOp(BatchOperateStatus.OP_CANCEL)
        mRvOp.post {
            dismiss()
        }
    }

    // 接口--------------------------------
}
