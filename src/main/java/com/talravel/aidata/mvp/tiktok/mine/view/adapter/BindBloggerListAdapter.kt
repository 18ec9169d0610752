/*
 * Binds each BloggerFollowBean row of item_bind_detail_blogger_list. It picks the avatar and
 * nickname fields according to sourceType and loads the avatar as a circle. It formats the latest
 * publish time, then shows either the subscribe-state views or a selection switch. isEnableSelect
 * and sourceType are public vars that are read on every convert, so a change to them only shows on
 * rows bound after it, for example after a notify call.
 */
package com.talravel.aidata.mvp.tiktok.mine.view.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.databinding.ItemBindDetailBloggerListBinding
import com.talravel.aidata.mvp.tiktok.mine.model.BloggerFollowBean
import com.talravel.aidata.utils.DateUtils
import com.talravel.aidata.utils.GlideUtil
import com.talravel.aidata.widget.LoadingButton

/**
 * 只用于绑定页面所使用的的博主列表 adapter
 */
class BindBloggerListAdapter(var isEnableSelect: Boolean = false,var sourceType : Int = 1) : BaseQuickAdapter<BloggerFollowBean, BaseViewHolder>(R.layout.item_bind_detail_blogger_list) {

    override fun convert(helper: BaseViewHolder, item: BloggerFollowBean) {
        val binding = ItemBindDetailBloggerListBinding.bind(helper.itemView)

        //对不同数据源做适配
        var bloggerHeadImg= ""
        var bloggerNickName= ""
        // Only sourceType 1 and 5 are mapped; any other value leaves both strings empty, so the
        // row shows the default avatar and a blank name.
        when (sourceType) {
            1 -> {
                bloggerHeadImg=item.headImg.orEmpty()
                bloggerNickName=item.nickName.orEmpty()
            }
            5 -> {
                bloggerHeadImg=item.followAvatarUrl.orEmpty()
                bloggerNickName=item.followNickName.orEmpty()
            }
        }
        if (bloggerHeadImg.isBlank()){
            bloggerHeadImg = "android.resource://${mContext.packageName}/${R.drawable.def_blogger_header}"
        }

        GlideUtil.loadUserCircle(
            mContext,
            bloggerHeadImg,
            binding.mIvHead
        )

        binding.mTvName.text = bloggerNickName
        //最新更新时间
        if (!item.latestBlogPubTime.isNullOrBlank()){
            // A null or blank time shows a dash instead of calling formatToYMD.
            binding.mTvDate.text = "最近更新于 ${DateUtils.formatToYMD(item.latestBlogPubTime)}"
        }else{
            binding.mTvDate.text = "最近更新于 -"
        }

        //响应 具体关注的情况
        if (!isEnableSelect){
            // All four state views are hidden first because a recycled holder keeps the visibility
            // it had for an earlier row. Taps on mTvSubscribe are forwarded to the adapter's
            // item-child click listener.
            helper.addOnClickListener(R.id.mTvSubscribe)
                .setGone(R.id.mTvCancelScribe, false)
                .setGone(R.id.mTvSubscribe, false)
                .setGone(R.id.mTvCollecting, false)
                .setGone(R.id.mSwitch, false)

            // Subscribe 0 shows the button unselected, 1 shows only mTvCollecting, and 2 shows the
            // button selected plus mTvCancelScribe; any other value leaves all four views hidden.
            when(item.subscribe){
                //未订阅
                0->{
                    helper.setGone(R.id.mTvSubscribe, true)
                    binding.mTvSubscribe.changeStatus(LoadingButton.STATUS_UNSELECTED)
                }
                //正在定阅
                1 -> {

                    helper.setGone(R.id.mTvCollecting, true)
                }
                2 -> {
                    helper.setGone(R.id.mTvSubscribe, true).setGone(R.id.mTvCancelScribe, true)
                    binding.mTvSubscribe.changeStatus( LoadingButton.STATUS_SELECTED)
                }

            }
        }else{
            helper.setGone(R.id.mTvCancelScribe, false)
                .setGone(R.id.mTvSubscribe, false)
                .setGone(R.id.mTvCollecting, false)
                .setGone(R.id.mSwitch, true)

            // Selection mode hides every subscribe view and mirrors item.isSelected on mSwitch;
            // this adapter never changes isSelected itself, so a row must be rebound to show a new
            // value.
            binding.mSwitch.isSelected = item.isSelected
        }

    }
}
