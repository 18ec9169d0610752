/*
 * Feeds a youth Banner carousel with BannerDataBean items, using two row layouts. getItemViewType
 * reads the real item behind a looping position and picks the blogger-pack type when its sub_type
 * equals 3. onCreateHolder then inflates the matching layout and holder, and onBindView dispatches
 * on the holder's view type to one of two bind methods. Blogger-pack rows show a label prefix, an
 * English tip, a post count and a rounded cover; every other row shows only a rounded cover with
 * its title cleared.
 */
package com.talravel.aidata.mvp.aidata.report.view.adapter

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.youth.banner.adapter.BannerAdapter
import com.talravel.aidata.R
import com.talravel.aidata.common.ext.getStringValue
import com.talravel.aidata.databinding.ItemBloggerPackBannerBinding
import com.talravel.aidata.databinding.ItemReportBannerBinding
import com.talravel.aidata.mvp.aidata.report.model.BannerDataBean
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.GlideUtil

class ReportBannerAdapter(
    activity: Activity,
    mDatas: MutableList<BannerDataBean>?
) : BannerAdapter<BannerDataBean, RecyclerView.ViewHolder>(mDatas) {
    /**
     * View types shared by getItemViewType, onCreateHolder and onBindView; getItemViewType only
     * ever returns 1 or 3.
     */
    companion object {
        val TYPE_BANNER = 1
        val TYPE_REPORT = 2
        val TYPE_BLOGGER_PACK = 3
    }

    private var mActivity: Activity = activity

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView =
            mActivity.layoutInflater.inflate(
                if (viewType == TYPE_BLOGGER_PACK) R.layout.item_blogger_pack_banner else R.layout.item_report_banner,
                parent,
                false
            )
        // Any view type other than 3 gets the report banner layout and a BannerViewHolder, so the
        // inflated layout and the holder class always agree.
        return if (viewType == TYPE_BLOGGER_PACK) {
            BloggerPackBannerViewHolder(itemView, ItemBloggerPackBannerBinding.bind(itemView))
        } else {
            val binding = ItemReportBannerBinding.bind(itemView)
            BannerViewHolder(
                itemView,
                binding.mIvCover,
                binding.mTvTitle
            )
        }
    }

    override fun getItemViewType(position: Int): Int {
        // getRealData maps the banner's looped position back to an index in the data list.
        val data = getRealData(position)
        // The map value is compared with the Int 3 by equals, so only a stored Int 3 selects the
        // blogger-pack layout; a String "3" falls to TYPE_BANNER.
        return if (data.otherParams["sub_type"] == TYPE_BLOGGER_PACK) TYPE_BLOGGER_PACK else TYPE_BANNER
    }

    override fun setDatas(datas: MutableList<BannerDataBean>?) {
        super.setDatas(datas)

    }

    override fun onBindView(holder: RecyclerView.ViewHolder?, data: BannerDataBean?, position: Int, size: Int) {
        // A null holder has no view type, so it takes the banner path, where every access is a
        // safe call and nothing is bound.
        if (holder?.itemViewType == TYPE_BLOGGER_PACK) {
            bindBloggerPackData(holder as BloggerPackBannerViewHolder, data)
            return
        }
        bindBannerData(holder as BannerViewHolder?, data)
    }

    private fun bindBloggerPackData(holder: BloggerPackBannerViewHolder?, data: BannerDataBean?) {
        var type = data?.otherParams?.getStringValue("bloggerPackType") ?: ""
        var bloggerPackType = ""
        var bloggerPackTypeEn = ""
        // Types "1", "2" and "3" each pick their own label and English tip; any other value,
        // including a missing key that became an empty string, gets the fallback label with KOL
        // EXPRESS.
        when (type) {
            "1" -> {
                bloggerPackType = "小红书博主："
                bloggerPackTypeEn = "KOL EXPRESS"
            }
            "2" -> {
                bloggerPackType = "品牌合辑："
                bloggerPackTypeEn = "BRAND EXPRESS"
            }
            "3" -> {
                bloggerPackType = "站点合辑："
                bloggerPackTypeEn = "SITE EXPRESS"
            }
            else -> {
                bloggerPackType = "INS博主："
                bloggerPackTypeEn = "KOL EXPRESS"
            }
        }


        val bloggerPackNum = data?.otherParams?.getStringValue("blogNum")

        holder?.tvBloggerPackName?.text = bloggerPackType + data?.title
        holder?.tvBloggerPackTip?.text = bloggerPackTypeEn
        holder?.tvBloggerPackNum?.text = bloggerPackNum + "个"
        // Unlike plain banners, this cover gets a gray 8dp-corner placeholder while loading and a
        // default banner drawable on error.
        GlideUtil.loadRoundedImage(
            data?.imageUrl ?: "",
            holder?.ivCover,
            radius = AppUtils.dp2px(8f),
            error = R.drawable.home_shop_banner_def,
            placeholder = R.drawable.bg_corner_8_gray_fa_shape
        )
    }

    private fun bindBannerData(holder: BannerViewHolder?, data: BannerDataBean?) {
        // The title is blanked on every bind, so a recycled holder never keeps text from a
        // previous item.
        holder?.mTvTitle?.text = ""
        holder?.mIvCover?.let {
            GlideUtil.loadRoundedImage(
                data?.imageUrl ?: "",
                it,
                radius = AppUtils.dp2px(8f)
            )
        }


    }


    inner class BannerViewHolder(
        view: View,
        iv: ImageView,
        title: TextView
    ) : RecyclerView.ViewHolder(view) {
        var mIvCover: ImageView = iv
        var mTvTitle: TextView = title
    }

    inner class BloggerPackBannerViewHolder(view: View, binding: ItemBloggerPackBannerBinding) : RecyclerView.ViewHolder(view) {
        val ivCover: ImageView = binding.ivCover
        val tvBloggerPackName: TextView = binding.tvBloggerPackName
        val tvBloggerPackNum: TextView = binding.tvBloggerPackNum
        val tvBloggerPackTip: TextView = binding.tvBloggerPackTip
    }

}
