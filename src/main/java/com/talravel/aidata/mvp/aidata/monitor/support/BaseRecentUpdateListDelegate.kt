/*
 * Drives a horizontal strip of recently updated entries inside a fragment's view, together with an
 * "all" entry that opens a full list. The constructor builds a view host through the overridable
 * createViewHost, attaches it to a RecentUpdateListPresenter, and wires the RecyclerView and click
 * handlers. It then registers for the fragment lifecycle. Subclasses supply the source type, the
 * click targets and the adapter's avatar flag. requestData copies these into the presenter and
 * starts a load, and the results come back through ViewHost. On ON_DESTROY the presenter is
 * detached and the observer removed.
 */
package com.talravel.aidata.mvp.aidata.monitor.support

import android.content.Context
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseInjectActivity
import com.talravel.aidata.base.BaseInjectFragment
import com.talravel.aidata.common.frame.base.CommonFragment
import com.talravel.aidata.mvp.aidata.home.model.RecentUpdateBloggerBean
import com.talravel.aidata.mvp.aidata.home.view.adapter.RecentUpdateBloggerAdapter
import com.talravel.aidata.mvp.aidata.monitor.impl.RecentUpdateListContract
import com.talravel.aidata.mvp.aidata.monitor.presenter.RecentUpdateListPresenter
import com.talravel.aidata.utils.ToastUtils

abstract class BaseRecentUpdateListDelegate(val host: CommonFragment, private val mRecentUpdateView: View) : LifecycleObserver{

    protected val mRecentUpdateListPresenter = RecentUpdateListPresenter()

    private val mViewHost: ViewHost

    protected val mContext: Context

    private lateinit var mUpdateBloggerAdapter: RecentUpdateBloggerAdapter

    /**
     * createViewHost and isRecyclerItemShowAlterNameWhenNoAvatar run here, during base
     * construction, before subclass property initializers, so overrides must not read subclass
     * fields at that point.
     */
    init {
        mViewHost = createViewHost()
        mRecentUpdateListPresenter.attachView(mViewHost)
        mContext = host.requireContext()
        initRecentUpdateRv()
        host.lifecycle.addObserver(this)
    }

    protected open fun createViewHost(): ViewHost {
        return ViewHost(host)
    }

    /**
     * Receives the presenter's callbacks and maps them onto the strip's views and the host
     * fragment's loading and error UI.
     */
    open inner class ViewHost(val host: CommonFragment) : RecentUpdateListContract.View {
        override fun showRecentUpdateBloggerList(
            resultList: MutableList<RecentUpdateBloggerBean.Result>
        ) {
            // An empty list hides both the "all" header and the strip; otherwise both are shown.
            if (resultList.isNullOrEmpty()) {
                mRecentUpdateView.findViewById<ConstraintLayout>(R.id.mClAllBlogger).isVisible = false
                mRecentUpdateView.findViewById<RecyclerView>(R.id.mRvBloggerList).isVisible = false
                return
            }
            mRecentUpdateView.findViewById<ConstraintLayout>(R.id.mClAllBlogger).isVisible = true
            mRecentUpdateView.findViewById<RecyclerView>(R.id.mRvBloggerList).isVisible = true
            // Shows at most 15 entries; with 40 results, only the first 15 are displayed.
            mUpdateBloggerAdapter.setNewData(
                resultList.take(15)
            )
            // Scrolls back to the start so a reloaded list is not left showing at the old
            // horizontal offset.
            mRecentUpdateView.findViewById<RecyclerView>(R.id.mRvBloggerList).scrollToPosition(0)
        }

        /**
         * Shows a fixed toast text rather than a message from the response.
         */
        override fun onGetRecentUpdateBloggerListError() {
            ToastUtils.showToast("获取最近更新品牌列表失败")
        }

        override fun hideLoading() {
            host.hideLoading()
        }

        override fun showError(msg: String?) {
            // Null or blank messages produce no toast.
            if (msg.isNullOrBlank()){
                return
            }
            ToastUtils.showToast(msg)
        }

        /**
         * Tries the fragment first, then its activity; if neither is an injected base type, the
         * notice is dropped.
         */
        override fun showInvalidAccount(type: Int) {
            if (host is BaseInjectFragment<*>){
                host.showInvalidAccount(type)
            }else{
                (host.activity as? BaseInjectActivity<*>)?.showInvalidAccount(type)
            }
        }

        /**
         * Nothing to finish here; loading is ended through hideLoading.
         */
        override fun complete() {
        }

        override fun showLoading() {
            host.showLoading()
        }

    }


    /**
     * The adapter's constructor flag comes from the subclass override, read once here.
     */
    private fun initRecentUpdateRv() {
        val context = mRecentUpdateView.context
        mUpdateBloggerAdapter = RecentUpdateBloggerAdapter(
            isRecyclerItemShowAlterNameWhenNoAvatar()
        )
        val layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        mRecentUpdateView.findViewById<RecyclerView>(R.id.mRvBloggerList).layoutManager = layoutManager
        mRecentUpdateView.findViewById<RecyclerView>(R.id.mRvBloggerList).adapter = mUpdateBloggerAdapter
        mRecentUpdateView.findViewById<ConstraintLayout>(R.id.mClAllBlogger).setOnClickListener {
            onAllRecentUpdateItemClick()
        }
        mUpdateBloggerAdapter.setOnItemClickListener { adapter, view, position ->
            val item = mUpdateBloggerAdapter.getItem(position) as RecentUpdateBloggerBean.Result
            onRecentUpdateItemClick(item, position)
        }
    }

    abstract fun onAllRecentUpdateItemClick()

    abstract fun onRecentUpdateItemClick(item: RecentUpdateBloggerBean.Result, position: Int)

    abstract fun getSourceType(): Int

    /**
     * Leaves the presenter's group id as it was, so a group set by the other overload stays in
     * effect.
     */
    open fun requestData(subscribeType: Int) {
        mRecentUpdateListPresenter.mSourceType = getSourceType()
        mRecentUpdateListPresenter.mSubscribeType = subscribeType
        mRecentUpdateListPresenter.getRecentUpdateBloggerList(false)
    }

    open fun requestData(subscribeType: Int, groupId: Int) {
        mRecentUpdateListPresenter.mSourceType = getSourceType()
        mRecentUpdateListPresenter.mGroupId = groupId
        mRecentUpdateListPresenter.mSubscribeType = subscribeType
        mRecentUpdateListPresenter.getRecentUpdateBloggerList(false)
    }

    /**
     * Only stores the id, so it applies from the next request onward.
     */
    open fun setPlatformId(platformId: Int) {
        mRecentUpdateListPresenter.mPlatformId = platformId
    }

    open fun isRecyclerItemShowAlterNameWhenNoAvatar(): Boolean {
        return false
    }

    /**
     * Detaching stops presenter callbacks from reaching the views after the fragment is destroyed.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        mRecentUpdateListPresenter.detachView()
        host.lifecycle.removeObserver(this)
    }

    /**
     * Lets a subclass report values from the loaded list, such as a count, back to its owner.
     */
    interface MonitorNumCallBack {
        fun onMonitorNumCallBack(map: Map<String, Any>)
    }
}
