/*
 * Shows shortcut entries, each as a cover image with its subTitle as the name. Entries whose
 * subTitle is in the local list use a bundled drawable loaded through Glide, and "知小布" also shows
 * the badge text "找面料". All other entries load their srcUrl through GlideUtil with the badge
 * hidden.
 */
package com.talravel.aidata.mvp.aidata.home.view.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.mvp.aidata.home.model.ShortCutBean
import com.talravel.aidata.utils.GlideUtil

class GuestInterestAdapter :
        BaseQuickAdapter<ShortCutBean.Shortcut, BaseViewHolder>(R.layout.item_short_cut) {
    /**
     * The subTitles listed here get a bundled icon, and their srcUrl is ignored.
     */
    private val mLocalTitleList: List<String> = listOf(
            "知小布",
            "面料供应"
    )

    override fun convert(helper: BaseViewHolder?, item: ShortCutBean.Shortcut?) {
        val imgUrl: String?

        if (mLocalTitleList.contains(item?.subTitle)){

            helper?.itemView?.findViewById<ImageView?>(R.id.mIvCover)?.let {
                // The badge is hidden before the image is chosen, because a recycled row may still
                // show it from an earlier item. Only the "知小布" branch turns it back on.
                helper.itemView.findViewById<TextView>(R.id.mTvNew).visibility = View.GONE
                Glide.with(it).load(
                        when (item?.subTitle) {
                            "知小布" -> {
                                helper.itemView.findViewById<TextView>(R.id.mTvNew).text = "找面料"
                                helper.itemView.findViewById<TextView>(R.id.mTvNew).visibility = View.VISIBLE
                                R.drawable.icon_quick_entry_zxb
                            }
                            "面料供应" -> R.drawable.icon_quick_entry_mlzx
                            else -> R.drawable.icon_quick_entry_zxh
                        }
                ).into(it)
            }
        }else{
            // Also hidden on this path, so a recycled row never keeps a badge from a local entry.
            helper?.itemView?.findViewById<TextView>(R.id.mTvNew)?.visibility=View.GONE
            imgUrl = item?.srcUrl
            GlideUtil.loadImage(imgUrl, helper?.itemView?.findViewById(R.id.mIvCover))
        }
        helper?.itemView?.findViewById<TextView?>(R.id.mTvName)?.text = item?.subTitle
    }

}
