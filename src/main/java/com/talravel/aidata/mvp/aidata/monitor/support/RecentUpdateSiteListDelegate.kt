/*
 * Shows the strip of recently updated sites, loading with source type 8. It pushes its platform id
 * into the presenter at construction. The "all" entry opens the monitor-management page for sites
 * with the current subscribe type, group id and group name. Tapping an item opens site detail by
 * blogger id. SiteViewHost also reports each loaded list's size through the supplied callback.
 */
package com.talravel.aidata.mvp.aidata.monitor.support

import android.view.View
import com.talravel.aidata.common.frame.base.CommonFragment
import com.talravel.aidata.mvp.aidata.home.model.RecentUpdateBloggerBean
import com.talravel.aidata.mvp.aidata.mine.view.activity.MonitorManageActivity
import com.talravel.aidata.mvp.zhikuan.site.view.activity.ZkSiteDetailActivity
import com.talravel.aidata.utils.AppUtils

class RecentUpdateSiteListDelegate(
    host: CommonFragment, recentUpdateView: View, val platformId: Int,
    callback: BaseRecentUpdateListDelegate.MonitorNumCallBack
) : BaseRecentUpdateListDelegate(host, recentUpdateView) {
    /**
     * Assigned after base construction, but only read when results arrive, so the view host built
     * earlier finds it set.
     */
    private var mCallback: BaseRecentUpdateListDelegate.MonitorNumCallBack = callback
    /**
     * Default group label; setGroupName replaces it and takes effect on the next "all" click.
     */
    private var mGroupName = "我的监控"

    init {
        val dp = AppUtils.dp2px(5f)
        recentUpdateView.setPadding(dp, recentUpdateView.paddingTop, recentUpdateView.paddingRight, recentUpdateView.paddingBottom)
        setPlatformId(platformId)
    }

    fun setGroupName(groupName: String) {
        mGroupName = groupName
    }

    override fun onAllRecentUpdateItemClick() {
        val hashMapOf = hashMapOf<String, Any>()
        hashMapOf["extra_page_type"] = "page_value_site"
        hashMapOf["subscribeType"] = mRecentUpdateListPresenter.mSubscribeType
        // Set by requestData(subscribeType, groupId); the single-argument overload leaves it as it
        // was.
        hashMapOf["bloggerGroupId"] = mRecentUpdateListPresenter.mGroupId
        hashMapOf["bloggerGroupName"] = mGroupName
        MonitorManageActivity.start(
            mContext,
            hashMapOf
        )
    }

    override fun onRecentUpdateItemClick(item: RecentUpdateBloggerBean.Result, position: Int) {
        // A null blogger id is passed as an empty string.
        ZkSiteDetailActivity.launch(mContext,item.bloggerId?:"")
    }

    override fun getSourceType(): Int {
        return 8
    }

    override fun isRecyclerItemShowAlterNameWhenNoAvatar(): Boolean {
        return true
    }

    /**
     * Called from the base constructor, so every presenter callback goes through SiteViewHost.
     */
    override fun createViewHost(): ViewHost {
        return SiteViewHost(host)
    }

    inner class SiteViewHost(val hostfragment: CommonFragment) : ViewHost(hostfragment) {
        override fun showRecentUpdateBloggerList(resultList: MutableList<RecentUpdateBloggerBean.Result>) {
            super.showRecentUpdateBloggerList(resultList)
            // Reports the full size, not the displayed count: 20 results report 20 while the strip
            // shows 15, and an empty list reports 0 while hiding the strip.
            mCallback.onMonitorNumCallBack(mutableMapOf("num" to (resultList?.size ?: 0)))
        }
    }
}
