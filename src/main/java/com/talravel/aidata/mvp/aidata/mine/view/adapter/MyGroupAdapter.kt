/*
 * Binds each TeamGroupBean to a monitor-group row showing the group name, a shop count, a
 * share-type icon and up to four shop logos. convert runs on every bind of a recycled row, so each
 * view is set on every path, including the hidden-icon case and empty logo slots. Logos load
 * through GlideUtil, using the Activity passed to the constructor and gray_f4 as the loading
 * colour.
 */
package com.talravel.aidata.mvp.aidata.mine.view.adapter

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.mvp.aidata.home.model.TeamGroupBean
import com.talravel.aidata.utils.GlideUtil

class MyGroupAdapter(activity: Activity) :
    BaseQuickAdapter<TeamGroupBean, BaseViewHolder>(R.layout.item_monitor_group) {

    /**
     * The context handed to GlideUtil for every logo load.
     */
    var mActivity: Activity = activity

    override fun convert(helper: BaseViewHolder, item: TeamGroupBean?) {
        helper.itemView.findViewById<TextView>(R.id.mTvName).text = item?.groupName
        // A null item or a null shopCount both give "共0家".
        helper.itemView.findViewById<TextView>(R.id.mTvShopNum).text = "共${item?.shopCount ?: 0}家"
        // share "3" shows the partial-share icon and "2" the unshared icon. Any other value, null
        // included, hides the icon and clears it with Glide, which cancels any pending load into
        // that recycled view.
        if (item?.share == "3") {
            helper.itemView.findViewById<ImageView>(R.id.mIconGroupType).visibility = View.VISIBLE
            helper.itemView.findViewById<ImageView>(R.id.mIconGroupType)
                .setImageResource(R.drawable.icon_part_share)
        } else if (item?.share == "2") {
            helper.itemView.findViewById<ImageView>(R.id.mIconGroupType).visibility = View.VISIBLE
            helper.itemView.findViewById<ImageView>(R.id.mIconGroupType)
                .setImageResource(R.drawable.icon_unshare)
        } else {
            helper.itemView.findViewById<ImageView>(R.id.mIconGroupType).visibility = View.GONE
            Glide.with(helper.itemView.findViewById<ImageView>(R.id.mIconGroupType))
                .clear(helper.itemView.findViewById<ImageView>(R.id.mIconGroupType))
        }
        // getOrNull returns null past the end of the list, so a group with 2 logos fills slots one
        // and two and sends slots three and four to the fallback.
        item?.shopLogoList?.getOrNull(0)?.takeIf { it.isNotBlank() }?.let {
            GlideUtil.loadImage(
                mActivity, item?.shopLogoList?.getOrNull(0),
                helper.itemView.findViewById(R.id.mIvOne), loading = R.color.gray_f4
            )
        } ?: GlideUtil.loadImage(
            mActivity, "", helper.itemView.findViewById(R.id.mIvOne), loading = R.color.gray_f4
        )
        item?.shopLogoList?.getOrNull(1)?.takeIf { it.isNotBlank() }?.let {
            GlideUtil.loadImage(
                mActivity, item?.shopLogoList?.getOrNull(1),
                helper.itemView.findViewById(R.id.mIvTwo), loading = R.color.gray_f4
            )
        } ?: GlideUtil.loadImage(
            mActivity, "", helper.itemView.findViewById(R.id.mIvTwo), loading = R.color.gray_f4
        )
        item?.shopLogoList?.getOrNull(2)?.takeIf { it.isNotBlank() }?.let {
            GlideUtil.loadImage(
                mActivity, item?.shopLogoList?.getOrNull(2),
                helper.itemView.findViewById(R.id.mIvThree), loading = R.color.gray_f4
            )
        } ?: GlideUtil.loadImage(
            mActivity, "", helper.itemView.findViewById(R.id.mIvThree), loading = R.color.gray_f4
        )
        item?.shopLogoList?.getOrNull(3)?.takeIf { it.isNotBlank() }?.let {
            GlideUtil.loadImage(
                mActivity, item?.shopLogoList?.getOrNull(3),
                helper.itemView.findViewById(R.id.mIvFour), loading = R.color.gray_f4
            )
        } ?: GlideUtil.loadImage(
            mActivity, "", helper.itemView.findViewById(R.id.mIvFour), loading = R.color.gray_f4
        )
    }

}
