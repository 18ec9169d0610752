/*
 * Supplies banner pages from a list of image URL strings, each page an image view inflated from
 * the monitor-detail layout. onCreateHolder hands the cover ImageView it finds to the holder, so
 * onBindView needs no lookup. An empty URL string draws a bundled sample cover, chosen by the
 * platform id given at construction and by the page position. Any other string is loaded as a
 * rounded image.
 */
package com.talravel.aidata.mvp.aidata.home.view.adapter

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.youth.banner.adapter.BannerAdapter
import com.talravel.aidata.R
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.GlideUtil

class HomeMainBannerMonitorAdapter(
    private val mActivity: Activity,
    private val mPlatformId: Int,
    mDatas: List<String>
) :
    BannerAdapter<String,HomeMainBannerMonitorAdapter.BannerViewHolder>(mDatas){

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        // attachToRoot is false because the RecyclerView-based banner attaches the view itself.
        val view = mActivity.getLayoutInflater().inflate(R.layout.item_home_main_monitor_detail,parent,false)
        return BannerViewHolder(view, view.findViewById(R.id.mIvCover))
    }

    override fun setDatas(datas: MutableList<String>?) {
        super.setDatas(datas)
    }

    override fun onBindView(holder: BannerViewHolder?, data: String, position: Int, size: Int) {
        // A null holder binds nothing.
        holder?.let {
            val mIvCover = it.mIvCover
            // Only the exact empty string takes the sample path; a blank string such as a single
            // space goes to the URL loader.
            if(data == "") {
                // Sample covers shown when there is no image url
                when (mPlatformId) {
                    // The platform id picks the sample set: 8, 18 and 37 each have their own set,
                    // and any other id uses the last set.
                    8 -> {
                        Glide.with(mIvCover).load(
                            when(position) {
                                // Positions 1 to 5 map to the second through sixth sample.
                                // Position 0 and anything from 6 up fall to the first sample, so a
                                // seventh page repeats page one's image. Every platform branch
                                // uses the same mapping.
                                1 -> R.drawable.icon_taobao_sample_shop_02
                                2 -> R.drawable.icon_taobao_sample_shop_03
                                3 -> R.drawable.icon_taobao_sample_shop_04
                                4 -> R.drawable.icon_taobao_sample_shop_05
                                5 -> R.drawable.icon_taobao_sample_shop_06
                                else -> R.drawable.icon_taobao_sample_shop_01
                            }
                        ).into(mIvCover)
                    }
                    18 -> {
                        Glide.with(mIvCover).load(
                            when(position) {
                                1 -> R.drawable.icon_tiktok_sample_talent_02
                                2 -> R.drawable.icon_tiktok_sample_talent_03
                                3 -> R.drawable.icon_tiktok_sample_talent_04
                                4 -> R.drawable.icon_tiktok_sample_talent_05
                                5 -> R.drawable.icon_tiktok_sample_talent_06
                                else -> R.drawable.icon_tiktok_sample_talent_01
                            }
                        ).into(mIvCover)
                    }
                    37 -> {
                        Glide.with(mIvCover).load(
                            when(position) {
                                1 -> R.drawable.icon_xhs_sample_blogger_02
                                2 -> R.drawable.icon_xhs_sample_blogger_03
                                3 -> R.drawable.icon_xhs_sample_blogger_04
                                4 -> R.drawable.icon_xhs_sample_blogger_05
                                5 -> R.drawable.icon_xhs_sample_blogger_06
                                else -> R.drawable.icon_xhs_sample_blogger_01
                            }
                        ).into(mIvCover)
                    }
                    else -> {
                        Glide.with(mIvCover).load(
                            when(position) {
                                1 -> R.drawable.icon_ins_sample_blogger_02
                                2 -> R.drawable.icon_ins_sample_blogger_03
                                3 -> R.drawable.icon_ins_sample_blogger_04
                                4 -> R.drawable.icon_ins_sample_blogger_05
                                5 -> R.drawable.icon_ins_sample_blogger_06
                                else -> R.drawable.icon_ins_sample_blogger_01
                            }
                        ).into(mIvCover)
                    }
                }
            } else {
                // Real URLs go through GlideUtil with a 4dp corner radius converted to pixels.
                GlideUtil.loadRoundedImage(data,mIvCover,null,AppUtils.dp2px(4f))
            }
        }
    }

    /**
     * Holds the cover view found once in onCreateHolder, so later binds reuse it instead of
     * searching the view tree.
     */
    inner class BannerViewHolder(view: View, iv: ImageView):RecyclerView.ViewHolder(view) {
        var mIvCover:ImageView = iv
    }
}
