/*
 * Shows the strip of recently updated brands, loading with source type 3 and showing alternate
 * names when there is no avatar. The "all" entry opens the monitor-management page for brands with
 * the presenter's current source and subscribe types. Tapping an item opens the brand detail page
 * with the brand name and this delegate's platform id.
 */
package com.talravel.aidata.mvp.aidata.monitor.support

import android.content.Intent
import android.view.View
import com.talravel.aidata.common.frame.base.CommonFragment
import com.talravel.aidata.mvp.aidata.home.model.RecentUpdateBloggerBean
import com.talravel.aidata.mvp.aidata.mine.view.activity.MonitorManageActivity
import com.talravel.aidata.mvp.zhikuan.brand.view.activity.BrandMainDetailActivity
import com.talravel.aidata.utils.AppUtils

class RecentUpdateBrandListDelegate(
    host: CommonFragment, recentUpdateView: View, val platformId: Int
) : BaseRecentUpdateListDelegate(host, recentUpdateView) {

    /**
     * Runs after base construction; replaces only the left padding with 5dp in pixels and keeps
     * the other sides.
     */
    init {
        val dp = AppUtils.dp2px(5f)
        recentUpdateView.setPadding(dp, recentUpdateView.paddingTop, recentUpdateView.paddingRight, recentUpdateView.paddingBottom)
    }

    override fun onAllRecentUpdateItemClick() {
        val hashMapOf = hashMapOf<String, Any>()
        hashMapOf["extra_page_type"] = "page_value_brand"
        // Read at click time, so the values reflect the last requestData call.
        hashMapOf["sourceType"] = mRecentUpdateListPresenter.mSourceType
        hashMapOf["subscribeType"] = mRecentUpdateListPresenter.mSubscribeType
        MonitorManageActivity.start(
            mContext,
            hashMapOf
        )
    }

    override fun onRecentUpdateItemClick(item: RecentUpdateBloggerBean.Result, position: Int) {
        val intent = Intent(mContext, BrandMainDetailActivity::class.java)
        // A null brand is passed as an empty string.
        intent.putExtra("brand", item.brand ?: "")
        intent.putExtra("platformId", platformId)
        mContext.startActivity(intent)
    }

    override fun getSourceType(): Int {
        return 3
    }

    override fun isRecyclerItemShowAlterNameWhenNoAvatar(): Boolean {
        return true
    }
}
