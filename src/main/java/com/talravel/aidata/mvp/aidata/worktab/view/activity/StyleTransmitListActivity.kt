/*
 * Shows upload tasks as a list of expandable group headers (TransmitEntity) over task rows
 * (StyleTransmitInfo), which the presenter supplies through showTransmitList. Upload events from
 * UploadStyleManager flow in through mOnUploadCallback, which is registered in initWidget and
 * removed in onDestroy. Progress and state events redraw the matching row. Success events go back
 * to the presenter. Row and header clicks call retry, pause or resume on the manager, or send
 * delete, clear-all and start/pause-all requests to the presenter. Each header's expanded state is
 * kept in its isExpand flag so that it can be restored whenever the list is replaced.
 */
package com.talravel.aidata.mvp.aidata.worktab.view.activity

import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseInjectActivity
import com.talravel.aidata.common.frame.base.viewBinding
import com.talravel.aidata.common.utils.StatusBarUtil
import com.talravel.aidata.databinding.ActivityStyleTransmitListBinding
import com.talravel.aidata.databinding.LayoutBaseEmptyBinding
import com.talravel.aidata.mvp.aidata.worktab.impl.StyleTransmitListContract
import com.talravel.aidata.mvp.aidata.worktab.model.TransmitEntity
import com.talravel.aidata.mvp.aidata.worktab.presenter.StyleTransmitListPresenter
import com.talravel.aidata.mvp.aidata.worktab.view.adapter.StyleTransmitList2Adapter
import com.talravel.aidata.utils.AnimationUtil
import com.talravel.aidata.utils.aliyun_upload.UploadStyleManager
import com.talravel.aidata.utils.aliyun_upload.model.entity.State
import com.talravel.aidata.utils.aliyun_upload.model.entity.StyleTransmitInfo
import com.talravel.aidata.widget.MessageDialog
import com.talravel.aidata.widget.titlebar.ZhiYiNormalTitleBarSupport
import javax.inject.Inject

class StyleTransmitListActivity : BaseInjectActivity<StyleTransmitListPresenter>(), StyleTransmitListContract.View {

    /**
     * Injected in initInject; as a lateinit it must be set before initPresenter and initWidget
     * read it, or Kotlin throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var mUploadStyleManager: UploadStyleManager
    lateinit var mAdapter: StyleTransmitList2Adapter
    private val mBinding by viewBinding(ActivityStyleTransmitListBinding::inflate)
    /**
     * Each dialog is created once and reused; only its mOnConfirm action is replaced on each
     * click.
     */
    private var mDeleteDialog: MessageDialog? = null
    private var mClearAllDialog: MessageDialog? = null

    /**
     * Rows are found by indexOf on the adapter data, so each event redraws the row holding the
     * same task object.
     */
    private val mOnUploadCallback = object : UploadStyleManager.OnUploadCallback {

        override fun onUploadProgress(info: StyleTransmitInfo, currentSize: Long, totalSize: Long) {
            mAdapter.notifyItemChanged(mAdapter.data.indexOf(info))
        }

        override fun onUploadSuccess(info: StyleTransmitInfo) {
            mPresenter.changeToCompleteState(info)
        }

        override fun onUploadStateChanged(info: StyleTransmitInfo, state: Int) {
            mAdapter.notifyItemChanged(mAdapter.data.indexOf(info))
            changeAllStartOrPauseState()
        }

        override fun onUploadFailed(info: StyleTransmitInfo, error: String) {
        }


    }

    /**
     * Marks the start/pause-all header (headType 1) as not starting when every unfinished task is
     * paused or failed. For example, states PAUSE, FINISH, UPLOAD_FAILED give true, so the header
     * is set and redrawn. If no task is unfinished, isAllPause stays false and nothing changes.
     */
    private fun changeAllStartOrPauseState() {
        var isAllPause = false

        mAdapter.data.forEach {
            if (it !is StyleTransmitInfo) return@forEach
            if (it.currentState == State.FINISH.state) return@forEach
            // Overwritten for each unfinished task, but the early return below means it is only
            // still true after the loop if every unfinished task matched.
            isAllPause = it.currentState == State.PAUSE.state || it.currentState == State.UPLOAD_FAILED.state
            // an unfinished task is still running: leave the header untouched
            if (!isAllPause) return
        }

        // Inside this branch isAllPause is true, so isCurrentAllStarting is always set to false.
        if (isAllPause) {
            mAdapter.data.filterIsInstance<TransmitEntity>()
                .filter { it.headType == 1 }
                .getOrNull(0)?.run {
                    isCurrentAllStarting = !isAllPause
                    val index = mAdapter.data.indexOf(this)
                    if (index != -1) {
                        mAdapter.notifyItemChanged(index)
                    }
                }
        }
    }

    /**
     * The layout id is supplied here, while the views themselves are reached through the mBinding
     * view binding.
     */
    override fun getLayoutId(): Int = R.layout.activity_style_transmit_list

    override fun createAndAttachTitleBar() {
        ZhiYiNormalTitleBarSupport.Builder(this)
            .setTitle("传输列表")
            .build()
    }

    override fun initStatusBar() {
        super.initStatusBar()
        StatusBarUtil.setDarkMode(this)
        StatusBarUtil.setColor(this, Color.WHITE, 0)

    }

    override fun initPresenter() {
        // Hands the injected manager to the presenter so that its start, pause and remove calls
        // act on the same uploads this screen listens to.
        mPresenter.attachView(this)
        mPresenter.mUploadStyleManager = mUploadStyleManager
    }

    override fun initInject() {
        getActivityComponent().inject(this)
    }

    override fun initWidget() {
        initRv()
        // Registered after initRv because callbacks use mAdapter, which is a lateinit set there.
        mUploadStyleManager.registerCallback(mOnUploadCallback)
    }

    override fun loadData() {
        mPresenter.loadTransmitList()
    }

    private fun initRv() {
        mAdapter = StyleTransmitList2Adapter()
        mBinding.mRvList.run {
            // With no item animator, the frequent notifyItemChanged calls from progress events
            // redraw rows in place without change animations.
            itemAnimator = null
            layoutManager = LinearLayoutManager(this@StyleTransmitListActivity)
            adapter = mAdapter
        }
        // Inflated with no parent; the adapter shows it only while the data is empty.
        val emptyBinding =
            LayoutBaseEmptyBinding.bind(layoutInflater.inflate(R.layout.layout_base_empty, null))

        emptyBinding.apply {
            mTvNoPictureTitle.visibility = View.GONE
            mTvNoPicture.text = "暂无上传记录"
            mIvBg.setImageResource(R.drawable.empty_smart_sort)
        }

        mAdapter.apply {
            bindToRecyclerView(mBinding.mRvList)
            emptyView = emptyBinding.root
            isUseEmpty(true)

            setOnItemChildClickListener { _, view, index ->
                when (view.id) {
                    // One button toggles by state: a failed task is retried, a paused task is
                    // resumed, and any other state is paused.
                    R.id.iv_retry -> {
                        val styleTransmitInfo = mAdapter.getItem(index) as StyleTransmitInfo
                        when (styleTransmitInfo.currentState) {
                            State.UPLOAD_FAILED.state -> {
                                mUploadStyleManager.retry(styleTransmitInfo)
                            }
                            State.PAUSE.state -> {
                                mUploadStyleManager.resume(styleTransmitInfo)
                            }
                            else -> {
                                mUploadStyleManager.pause(styleTransmitInfo)
                            }
                        }
                    }
                    R.id.tv_delete -> {
                        if (mDeleteDialog == null) {
                            mDeleteDialog = MessageDialog(this@StyleTransmitListActivity, "确认移除任务吗")
                        }
                        // The item is taken at the click: an upload finishing before the user
                        // confirms makes the list again and moves the rows.
                        val styleTransmitInfo = mAdapter.getItem(index) as StyleTransmitInfo
                        mDeleteDialog?.apply {
                            // Replacing mOnConfirm on every click makes the reused dialog remove
                            // the task picked last.
                            mOnConfirm = {
                                mPresenter.removeRecord(styleTransmitInfo)

                            }
                        }?.show()
                    }
                    // isExpand is toggled before the call so that showTransmitList can later
                    // restore the same state; the arrow icon is turned to match.
                    R.id.view_state -> {
                        val transmitEntity = mAdapter.getItem(index) as TransmitEntity
                        if (transmitEntity.isExpand) {
                            transmitEntity.isExpand = false
                            mAdapter.getViewByPosition(index, R.id.tv_state_icon)
                                ?.let {
                                    AnimationUtil.animateRight(it)
                                }!!
                            mAdapter.collapse(index)
                        } else {
                            transmitEntity.isExpand = true
                            mAdapter.getViewByPosition(index, R.id.tv_state_icon)
                                ?.let {
                                    AnimationUtil.animateDown(it)
                                }!!
                            mAdapter.expand(index)
                        }
                    }
                    R.id.tv_function -> {
                        val transmitEntity = mAdapter.getItem(index) as TransmitEntity
                        // headType 1 is the start/pause-all header and headType 2 the
                        // clear-finished header; any other type does nothing here.
                        if (transmitEntity.headType == 1) {
                            // Toggled and redrawn right away; changeAllStartOrPauseState may later
                            // set it back to false when upload states change.
                            transmitEntity.isCurrentAllStarting = !transmitEntity.isCurrentAllStarting
                            if (transmitEntity.isCurrentAllStarting) {
                                mPresenter.resumeAllTransmit()
                            } else {
                                mPresenter.pauseAllTransmit()
                            }
                            mAdapter.notifyItemChanged(index)
                        } else if (transmitEntity.headType == 2) {
                            if (mClearAllDialog == null) {
                                mClearAllDialog = MessageDialog(this@StyleTransmitListActivity, "确认清空全部已完成任务吗")
                            }
                            mClearAllDialog?.apply {
                                mOnConfirm = {
                                    mPresenter.removeAllFinishRecord()
                                }
                            }?.show()
                        }
                    }
                }
            }
        }
    }


    private fun pauseAllTransmit() {
        mPresenter.pauseAllTransmit()
    }

    override fun showTransmitList(list: List<TransmitEntity>) {

        // Copied into an ArrayList of MultiItemEntity so that the adapter can hold headers and
        // expanded child rows in one list.
        val newList = ArrayList<MultiItemEntity>(list)
        mAdapter.setNewData(newList)
        // Each header's saved isExpand is re-applied after new data is set.
        list.forEach {
            recoverTransmitEntityExpandOrCollapseState(newList, it.headType)
        }
    }

    //todo 这个逻辑改名
    private fun recoverTransmitEntityExpandOrCollapseState(
        list: List<MultiItemEntity>,
        headType: Int
    ) {
        var collapseEntity: TransmitEntity? = null
        var collapseIndex: Int = 0
        // If several headers share a headType, the last one wins; collapseIndex is only used when
        // one is found.
        for ((index, item) in list.withIndex()) {
            if (item is TransmitEntity && item.headType == headType) {
                collapseIndex = index
                collapseEntity = item
            }
        }

        if (collapseEntity != null) {
            // isExpanded is first set to the opposite of the wanted state so that the following
            // expand or collapse call finds a change to make and applies it.
            if (collapseEntity.isExpand) {
                collapseEntity.isExpanded = false
                mAdapter.expand(collapseIndex)
            } else {
                collapseEntity.isExpanded = true
                mAdapter.collapse(collapseIndex)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistered so the manager stops calling into this screen's adapter after it is
        // destroyed.
        mUploadStyleManager.unRegisterCallback(mOnUploadCallback)
        // Clears the delete-button flag on every task row.
        mAdapter.data.forEach {
            if (it is StyleTransmitInfo) {
                it.isShowDeleteBt = false
            }
        }
    }
}
