/*
 * Shows a leaderboard of posts and videos by reusing ZhiKuanPicListFragment. It supplies a
 * ZkTopPostsAdapter with its own empty view and a title read from the presenter's cached request
 * params. It also supplies a leaderboard-specific trial restriction delegate.
 */
package com.talravel.aidata.base.base_list.fragment

import android.content.Context
import android.view.View
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.talravel.aidata.R
import com.talravel.aidata.common.ext.getStringValue
import com.talravel.aidata.mvp.zhikuan.home.model.BasePictureBean
import com.talravel.aidata.mvp.zhikuan.top.view.adapter.ZkTopPostsAdapter
import com.talravel.aidata.utils.trial_limit.delegate.AbsTrialRestrictionViewDelegate
import com.talravel.aidata.utils.trial_limit.delegate.TopTrialRestrictionViewDelegate

class ZhiKuanLeaderBoardPicListFragment : ZhiKuanPicListFragment() {
    //帖子/视频
    override fun createAdapter(): BaseQuickAdapter<BasePictureBean, *> {
        val adpter = ZkTopPostsAdapter(requireActivity(), R.layout.item_zhikuan_posts).apply {
            // The view is inflated without a parent, because it is handed to the adapter as its
            // empty view.
            val inflate = layoutInflater.inflate(R.layout.layout_base_empty, null)
            val tvTips = inflate.findViewById<TextView>(R.id.mTvNoPicture)
            // The title is hidden, so only the recommend_empty_tips text shows.
            inflate.findViewById<TextView>(R.id.mTvNoPictureTitle).visibility = View.GONE
            tvTips.text = getString(R.string.recommend_empty_tips)
            // The empty view is attached but switched off, so it stays hidden until isUseEmpty is
            // turned on.
            isUseEmpty(false)
            setEmptyView(inflate)
            // Falls back to an empty title when the cache or its "title" value is missing.
            mTitle = (mPresenter.mFinalRequestParamsCached?.getStringValue("title")) ?: ""
        }
        return adpter
    }

    override fun createTrialRestrictionViewDelegate(): AbsTrialRestrictionViewDelegate {
        // The delegate gets the activity as a Context and the list view mRvList.
        return TopTrialRestrictionViewDelegate(supportActivity as Context, mRvList)
    }
}
