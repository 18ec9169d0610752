/*
 * Shows, in a bottom dialog, the comment list for one collect or sample id and lets the user add,
 * reply to and delete comments. Each show() attaches the presenter, registers with EventBus and
 * loads the list, and dismiss() undoes the first two. Child dialogs make this one non-cancelable
 * while they are open. Adding, replying and a matching CommentRefreshEvent all reload the list
 * through getPicCommentList.
 */
package com.talravel.aidata.mvp.zhikuan.picture.view.dialog

import android.app.Activity
import android.view.View
import android.view.WindowManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talravel.aidata.App
import com.talravel.aidata.R
import com.talravel.aidata.common.frame.base.BaseBottomDialog
import com.talravel.aidata.databinding.LayoutAnnotationListBinding
import com.talravel.aidata.databinding.LayoutBaseEmptyBinding
import com.talravel.aidata.mvp.zhikuan.picture.impl.CommentListContract
import com.talravel.aidata.mvp.zhikuan.picture.model.CommentRefreshEvent
import com.talravel.aidata.mvp.zhikuan.picture.model.PicCommentBean
import com.talravel.aidata.mvp.zhikuan.picture.presenter.CommentListPresenter
import com.talravel.aidata.mvp.zhikuan.picture.view.adapter.CommentListAdapter
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.widget.changeVisibleState
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class CommentListDialog(private val mActivity: Activity, private val mCollectId: String, private val mInspirationId: String) :
        BaseBottomDialog<LayoutAnnotationListBinding>(mActivity, R.layout.layout_annotation_list, LayoutAnnotationListBinding::inflate),
        CommentListContract.View {
    /**
     * Created in initView, so setDeleteAuth and the view callbacks that use it only work once
     * initView has run.
     */
    private lateinit var mAdapter: CommentListAdapter
    /**
     * Not created until the first show(), then kept for later shows. The click callbacks in
     * initView only fire after that.
     */
    lateinit var mPresenter: CommentListPresenter

    override fun initView(rootView: View) {
        // Sets the sheet to 80% of the full screen height, e.g. 2400 px becomes 1920 px.
        rootView.layoutParams?.height = (AppUtils.getScreenFullHeight() * 0.8).toInt()

        mBinding.mTvAnnotationListTitle.text = "评论列表"
        mBinding.mTvAddNewAnnotation.text = "+ 添加评论"
        changeVisibleState(mBinding.mViewDrag, false)

        mBinding.mTvAddNewAnnotation.setOnClickListener {
            val dialog = CreateNewCommentDialog(mActivity)
            // Stops this sheet from closing while the add dialog is open. The dismiss listener
            // turns this back on and reloads the list.
            setCancelable(false)
            setCanceledOnTouchOutside(false)
            dialog.setOnDismissListener {
                setCancelable(true)
                setCanceledOnTouchOutside(true)
                mPresenter.getPicCommentList(mCollectId)
            }
            dialog.show()
            dialog.setData(hashMapOf("collectOrSampleId" to mCollectId,"type" to "0"),"")
            // Without the ids (as the reply path sets them) the add's CommentRefreshEvent matched no page, and the
            // picture's 评论 N kept its old count.
            dialog.setId(mCollectId, mInspirationId)
        }

        mBinding.mRvAnnotationList.run {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            mAdapter = CommentListAdapter()
            mAdapter.setDeleteFunction {
                setCancelable(false)
                setCanceledOnTouchOutside(false)
                // The confirm callback deletes the comment. The dismiss listener also restores
                // cancelability, so backing out without confirming does not leave the sheet stuck
                // open.
                AnnotationDeleteTipsDialog(mActivity) {
                    setCancelable(true)
                    setCanceledOnTouchOutside(true)
                    mPresenter.deleteComment(it)
                }.apply {
                    setOnDismissListener {
                        this@CommentListDialog.setCancelable(true)
                        this@CommentListDialog.setCanceledOnTouchOutside(true)
                    }
                    show()
                }.setTitle("确定删除该条评论吗")
            }

            mAdapter.setReplyFunction {
                setCancelable(false)
                setCanceledOnTouchOutside(false)
                val dialog = CreateNewCommentDialog(mActivity)
                dialog.setOnDismissListener {
                    setCancelable(true)
                    setCanceledOnTouchOutside(true)
                    mPresenter.getPicCommentList(mCollectId)
                }
                dialog.show()
                // A reply carries the target comment's id and author id, with "" when the item is
                // null. Type is "0", the same as for a new comment.
                dialog.setData(hashMapOf("collectOrSampleId" to mCollectId,"responseId" to (it?.id
                    ?:""),"type" to "0","responseUserId" to (it?.userId ?:"")),"回复@"+it?.userName)
                // Unlike the add path, the id passed here comes from the replied comment's
                // collectOrSampleId rather than mCollectId.
                dialog.setId(it?.collectOrSampleId ?:"",mInspirationId)
            }

            // The adapter shows this view whenever its data is empty, hiding the title and showing
            // only the text line.
            val emptyView = layoutInflater.inflate(R.layout.layout_base_empty, null, false)
            LayoutBaseEmptyBinding.bind(emptyView).apply {
                mTvNoPictureTitle.visibility = View.GONE
                mTvNoPicture.text = "暂无数据"
            }
            mAdapter.setEmptyView(emptyView)
            adapter = mAdapter
        }
        configureBottomSheetBehavior()
    }
    /**
     * Sets whether the adapter offers delete. Must be called after initView has created mAdapter.
     */
    fun setDeleteAuth(auth:Boolean){
        mAdapter.mHasDeleteAuth = auth
    }

    private fun configureBottomSheetBehavior() {
        setCancelable(true)
        setCanceledOnTouchOutside(true)
    }

    override fun show() {
        super.show()
        // The presenter is built once and then reused across repeated show/dismiss cycles.
        if (!::mPresenter.isInitialized) {
            mPresenter = CommentListPresenter(App.getInstance().mApiComponent.getRetrofitHelper())
        }
        // EventBus rejects registering a subscriber twice, so show() and dismiss() must alternate.
        EventBus.getDefault().register(this)
        mPresenter.attachView(this)

        mPresenter.getPicCommentList(mCollectId)
    }

    override fun dismiss() {
        super.dismiss()
        mPresenter.detachView()
        EventBus.getDefault().unregister(this)
    }

    override fun onGetPicCommentListSuc(result: MutableList<PicCommentBean>) {
        mAdapter.setNewData(result)
        // The count is appended only when non-zero, e.g. 3 comments give "评论列表 3".
        mBinding.mTvAnnotationListTitle.text = if (result.size == 0) "评论列表" else "评论列表 ${result.size}"
    }

    override fun onDeleteCommentSuc(AnnotationId: String) {
        val index = mAdapter.data.indexOfFirst { it.id == AnnotationId }
        // Removes the comment locally. Because this dialog is registered, the event posted next
        // also reaches freshComment and triggers a full reload.
        mAdapter.remove(index)
        EventBus.getDefault().post(
            CommentRefreshEvent(0,mInspirationId, mCollectId)
        )
    }

    @Subscribe
    fun freshComment(bean: CommentRefreshEvent){
        // Reloads only for type 0 events that carry both this dialog's inspiration id and its
        // collect id. Other pictures' events are ignored.
        if (bean.type == 0 && bean.inspirationId == mInspirationId && bean.id == mCollectId) mPresenter.getPicCommentList(mCollectId)
    }

    /**
     * Left empty, so an invalid-account signal from the presenter has no effect here.
     */
    override fun showInvalidAccount(type: Int) {
    }

    override fun complete() {
    }

    override fun initWindow() {
        super.initWindow()
        window?.run{
            // Lets the window extend past the screen and decor bounds. SOFT_INPUT_ADJUST_NOTHING
            // keeps the sheet from resizing or panning when the keyboard opens.
            setFlags(
                WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN or WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN or WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
            )
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        }
    }

    /**
     * Loading indicators and errors are not shown, so a failed load leaves the current list
     * unchanged.
     */
    override fun showLoading() {
    }

    override fun hideLoading() {
    }

    override fun showError(msg: String?) {
    }

}
