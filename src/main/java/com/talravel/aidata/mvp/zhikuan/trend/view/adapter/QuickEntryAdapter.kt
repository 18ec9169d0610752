/*
 * Binds each string in the list to a quick-entry tile. It sets the tile's width from the screen
 * width, picks a local drawable by matching the string against seven fixed labels, and loads that
 * drawable with Glide into mIvType. The string itself is shown in mTvTitle. convert is called on
 * every bind, so the size, image and title are all reapplied each time a view is recycled.
 */
package com.talravel.aidata.mvp.zhikuan.trend.view.adapter

import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.App
import com.talravel.aidata.R
import com.talravel.aidata.utils.AppUtils

class QuickEntryAdapter(val mFragment: Fragment, layout: Int) :
    BaseQuickAdapter<String, BaseViewHolder>(layout) {

    override fun convert(helper: BaseViewHolder?, item: String?) {
        val layoutParams = helper?.itemView?.layoutParams
        // The width is 24% of the screen width less 40dp, so four tiles fit in a row with a little
        // slack. For example, a 1080px screen at density 3 gives (1080 − 120) × 0.24 = 230.4,
        // which truncates to 230px.
        layoutParams?.width = ((AppUtils.screenWidth - AppUtils.dp2px(40f)) * 0.24).toInt()
        helper?.itemView?.layoutParams = layoutParams
        // Any string outside the seven labels, including a null item, falls to the else branch and
        // gets the same drawable as the last label.
        when (item) {
            "找品牌" -> {
                Glide.with(App.instance).load(R.drawable.find_brand)
                    .into(helper?.itemView?.findViewById<ImageView>(R.id.mIvType)!!)
            }
            "找博主" -> {
                Glide.with(App.instance).load(R.drawable.search_blogger)
                    .into(helper?.itemView?.findViewById<ImageView>(R.id.mIvType)!!)
            }
            "分类找图" -> {
                Glide.with(App.instance).load(R.drawable.type_search)
                    .into(helper?.itemView?.findViewById<ImageView>(R.id.mIvType)!!)
            }
            "智能搜图" -> {
                Glide.with(App.instance).load(R.drawable.smart_search)
                    .into(helper?.itemView?.findViewById<ImageView>(R.id.mIvType)!!)
            }
            "时尚话题" -> {
                Glide.with(App.instance).load(R.drawable.icon_fashion_topic)
                    .into(helper?.itemView?.findViewById<ImageView>(R.id.mIvType)!!)
            }
            "热门榜单" -> {
                Glide.with(App.instance).load(R.drawable.type_toplist)
                    .into(helper?.itemView?.findViewById<ImageView>(R.id.mIvType)!!)
            }
            "设计要素" -> {
                Glide.with(App.instance).load(R.drawable.icon_design_consideration)
                    .into(helper?.itemView?.findViewById<ImageView>(R.id.mIvType)!!)
            }
            else -> {
                Glide.with(App.instance).load(R.drawable.icon_design_consideration)
                    .into(helper?.itemView?.findViewById<ImageView>(R.id.mIvType)!!)
            }
        }
        // The title is the item string unchanged, so a null item sets null text, which TextView
        // shows as empty.
        helper!!.itemView.findViewById<TextView>(R.id.mTvTitle)!!.run {
            text = item
        }
    }
}
