/*
 * Screen for a picture's comment list. It wires the back and add-comment buttons, puts a
 * PhotoViewPager on a PicturePagerAdapter that starts empty, and makes the status bar transparent
 * while padding the title bar below it. Setup runs in the base-class hooks: initInject fills
 * mPresenter from the activity component, and initPresenter attaches this screen as its view.
 * Deleting a comment goes through a confirmation dialog to mPresenter.deleteComment, and the
 * success callback then drops the matching bean from the local mCommentList.
 */
package com.talravel.aidata.mvp.zhikuan.picture.view.activity

import android.content.Context
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.talravel.aidata.R
import com.talravel.aidata.adapter.PicturePagerAdapter
import com.talravel.aidata.base.BaseInjectActivity
import com.talravel.aidata.common.utils.StatusBarUtil
import com.talravel.aidata.common.widget.IconFontTextView
import com.talravel.aidata.common.widget.PhotoViewPager
import com.talravel.aidata.mvp.zhikuan.picture.impl.CommentListContract
import com.talravel.aidata.mvp.zhikuan.picture.model.PicCommentBean
import com.talravel.aidata.mvp.zhikuan.picture.presenter.CommentListPresenter
import com.talravel.aidata.mvp.zhikuan.picture.view.dialog.AnnotationDeleteTipsDialog
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.BuriedPointUtil

import org.greenrobot.eventbus.EventBus

class CommentListActivity : BaseInjectActivity<CommentListPresenter>(), CommentListContract.View {

    /**
     * Local copy of the comments. onDeleteCommentSuc removes entries from it by id.
     */
    private val mCommentList: ArrayList<PicCommentBean> = ArrayList()
    private var mBlogId: String = ""
    /**
     * Assigned in initPicAdapter, which initWidget calls. Reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mPicAnnotationListAdapter: PicturePagerAdapter
    override fun getLayoutId(): Int = R.layout.activity_inspiration_comment_list

    override fun initWidget() {
        super.initWidget()
        EventBus.getDefault().register(this)
        findViewById<IconFontTextView>(R.id.mTvBack).setOnClickListener {
            finish()
        }

        findViewById<TextView>(R.id.mTvAddNewComment).setOnClickListener {
            // createNewComment runs on the UI thread after 400 ms, while the tracking event below
            // is recorded immediately.
            AppUtils.runOnUIDelayed({
                createNewComment()
            }, 400)
            BuriedPointUtil.buriedPoint(
                this@CommentListActivity,
                "meinian_pz_detail_added",
                "美念-批注详情页-添加批注按钮"
            )
        }
        initBannerAdapter()
        initPicAdapter()
    }

    private fun initBannerAdapter() {

    }

    private fun initPicAdapter() {
        // The adapter starts with no pictures, and its click callback ignores both of its
        // arguments.
        mPicAnnotationListAdapter = PicturePagerAdapter(ArrayList(), this, { _: Int, _: ArrayList<String> ->
        })
        findViewById<PhotoViewPager>(R.id.mPhotoVp).adapter = mPicAnnotationListAdapter
        findViewById<PhotoViewPager>(R.id.mPhotoVp).currentItem = 0
    }

    private fun createNewComment() {
    }

    private fun deleteComment(id: String) {
        AnnotationDeleteTipsDialog(this as Context) {
            // An empty id skips the request, but the dialog is still shown.
            if (id != "") {
                mPresenter.deleteComment(id)
            }
        }.show()
    }

    /**
     * With a transparent status bar the content draws underneath it, so the title bar is padded by
     * the status bar's height to stay visible.
     */
    override fun initStatusBar() {
        StatusBarUtil.setTransparentForWindow(this)
        StatusBarUtil.setLightMode(this)
        val statusBarHeight = StatusBarUtil.getStatusBarHeight(this)
        findViewById<ConstraintLayout>(R.id.mClTitle).setPadding(0, statusBarHeight, 0, 0)
    }

    override fun loadData() {
        super.loadData()
    }

    override fun initPresenter() {
        super.initPresenter()
        // mPresenter here is the instance that initInject injected.
        mPresenter.attachView(this)
    }

    override fun initInject() {
        super.initInject()
        getActivityComponent().inject(this)
    }

    override fun onGetPicCommentListSuc(result: MutableList<PicCommentBean>) {
        TODO("Not yet implemented")
    }

    override fun onDeleteCommentSuc(commentId: String) {
        // Only the first bean with a matching id is found. If none matches, the method returns and
        // the list is unchanged.
        val commentBean = mCommentList.firstOrNull {
            it.id == commentId
        }
        mCommentList.remove(commentBean ?: return)
    }

    override fun enableAutoIdentifyLink(): Boolean = false

    override fun onDestroy() {
        super.onDestroy()
    }
}
