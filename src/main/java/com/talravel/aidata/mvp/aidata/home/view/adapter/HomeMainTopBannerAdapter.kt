/*
 * Feeds a banner carousel with image URLs: onCreateHolder inflates one item layout per page and
 * keeps its ImageView in the holder, and onBindView loads that page's URL into it with rounded
 * corners. The activity passed in supplies the layout inflater.
 */
package com.talravel.aidata.mvp.aidata.home.view.adapter

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.youth.banner.adapter.BannerAdapter
import com.talravel.aidata.R
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.GlideUtil

/**
 * 首页顶部的Banner adapter
 */
class HomeMainTopBannerAdapter(activity:Activity,mDatas: MutableList<String>?): BannerAdapter<String, HomeMainTopBannerAdapter.BannerViewHolder>(mDatas) {

    private val mActivity = activity

    inner class BannerViewHolder(view: View,iv:ImageView) : RecyclerView.ViewHolder(view){
        var mIvCover = iv
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        val view = mActivity.layoutInflater.inflate(R.layout.item_home_test_banner, parent, false)
        val imageView = view.findViewById(R.id.mIv) as ImageView
        return BannerViewHolder(view,imageView)
    }

    /**
     * Only forwards to the base class, so a new list replaces the pages exactly as BannerAdapter
     * does.
     */
    override fun setDatas(datas: List<String>?) {
        super.setDatas(datas)
    }

    override fun onBindView(holder: BannerViewHolder?, data: String, position: Int, size: Int) {
        holder?.apply {
            // The 8dp radius is converted to pixels so the corners scale with screen density.
            GlideUtil.loadRoundedImage(data, mIvCover, radius = AppUtils.dp2px(8f))

        }
    }

}
