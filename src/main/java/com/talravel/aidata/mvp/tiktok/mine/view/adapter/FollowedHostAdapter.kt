/*
 * Binds StreamerFollowedBean rows into item_streamer_follow and hands follow taps to the
 * followFunction given at construction. The adapter never changes item.isFollow. The button leaves
 * its loading state only when the row is bound again.
 */
package com.talravel.aidata.mvp.tiktok.mine.view.adapter

import android.app.Activity
import android.view.View
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.databinding.ItemStreamerFollowBinding
import com.talravel.aidata.mvp.tiktok.mine.model.StreamerFollowedBean
import com.talravel.aidata.mvp.tiktok.search.view.adapter.BaseTiktokAdapter
import com.talravel.aidata.utils.GlideUtil
import com.talravel.aidata.widget.LoadingButton

class FollowedHostAdapter(activity: Activity, followFunction: (StreamerFollowedBean?) -> Unit) : BaseTiktokAdapter<StreamerFollowedBean, BaseViewHolder>(R.layout.item_streamer_follow) {

    private var mActivity: Activity = activity
    private var mFollowFunction = followFunction

    override fun convert(helper: BaseViewHolder, item: StreamerFollowedBean?) {
        val binding = ItemStreamerFollowBinding.bind(helper.itemView)
        GlideUtil.loadBloggerCircle(mActivity, item?.avatar, binding.mIvHeader)
        // mTvSign shows unless isActivated is exactly true, so null also shows it.
        binding.mTvSign.setVisibility(if (item?.isActivated == true) View.GONE else View.VISIBLE)
        binding.mTvName.text = item?.username
        binding.mTvSubscribe.changeStatus(if (item?.isFollow == true) LoadingButton.STATUS_SELECTED else LoadingButton.STATUS_UNSELECTED)
        // The down icon uses the same isFollow == true test as the button state, so a null value
        // counts as not followed.
        if (item?.isFollow == true) binding.mIconSubscribeDown.setVisibility(View.VISIBLE) else binding.mIconSubscribeDown.setVisibility(View.GONE)
        // Each bind replaces the listener, so the listener always captures the item currently
        // shown in this holder.
        binding.mTvSubscribe.setOnClickListener {
            // Repeat taps are ignored while the button is loading, so followFunction runs once
            // until a rebind resets the state from isFollow.
            if (binding.mTvSubscribe.getCurrentStatus() == LoadingButton.STATUS_LOADING)
                return@setOnClickListener
            mFollowFunction(item)
            binding.mTvSubscribe.changeStatus(LoadingButton.STATUS_LOADING)
        }
    }


}
