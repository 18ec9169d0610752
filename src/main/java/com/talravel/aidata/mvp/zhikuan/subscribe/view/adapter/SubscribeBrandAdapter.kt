/*
 * Binds brand subscription rows in a BaseQuickAdapter list. For each BrandInfoBean, convert writes
 * the brand name and shows a platform-prefixed last-update line only when there is both a source
 * time and at least one recent blog. It also fills four thumbnail slots from the blog list, giving
 * empty slots a default banner. A row with no blogs clears all four images and hides the
 * recent-news block. Two private helpers build a dot-separated count string keyed by a type label
 * and bold the count inside a SpannableString.
 */
package com.talravel.aidata.mvp.zhikuan.subscribe.view.adapter

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.mvp.zhikuan.brand.model.BrandInfoBean
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.GlideUtil

/**
 * The layout passed as layoutRes must contain tvBrandName, tvLastUpdateTime, clRecentNews and
 * ivBlog1 through ivBlog4, because convert looks each one up by id on every bind.
 */
class SubscribeBrandAdapter(fragment: Fragment, layoutRes: Int) :
    BaseQuickAdapter<BrandInfoBean, BaseViewHolder>(layoutRes) {
    var mFragment = fragment

    /**
     * Runs on every bind, including when a recycled holder is reused, so each branch sets
     * visibility and image content explicitly instead of relying on earlier state.
     */
    override fun convert(helper: BaseViewHolder, item: BrandInfoBean) {
        helper.run {
            val tvBrandName = getView<TextView>(R.id.tvBrandName)
            val tvLastUpdateTime = getView<TextView>(R.id.tvLastUpdateTime)
            val ivBlog1 = getView<ImageView>(R.id.ivBlog1)
            val ivBlog2 = getView<ImageView>(R.id.ivBlog2)
            val ivBlog3 = getView<ImageView>(R.id.ivBlog3)
            val ivBlog4 = getView<ImageView>(R.id.ivBlog4)
            val clRecentNews = getView<View>(R.id.clRecentNews)
            tvBrandName.text = item.brand
            // The update line also depends on the blog list, so a brand with a time but no blogs
            // shows neither the time nor the news block.
            if (item.sourceTime.isNullOrBlank() || item.lastBlogList.isNullOrEmpty()) {
                tvLastUpdateTime?.visibility = View.GONE
            } else {
                // Only the text before the first space is shown, so a sourceTime of "A B" displays
                // "A". A value with no space hides the line, and a null platformId is passed on as
                // 999.
                if (item.sourceTime.contains(" ")) {
                    tvLastUpdateTime?.visibility = View.VISIBLE
                    tvLastUpdateTime?.text =
                        AppUtils.transPlatformIdIntoName(item.platformId ?: 999, true) + "最近更新 " +
                                item.sourceTime.split(" ")[0]

                } else {
                    tvLastUpdateTime?.visibility = View.GONE
                }
            }
            if (item.lastBlogList.isNullOrEmpty()) {
                // Clearing cancels pending loads and drops the previous item's images, so a
                // recycled row does not show another brand's thumbnails.
                Glide.with(ivBlog1).clear(ivBlog1)
                Glide.with(ivBlog2).clear(ivBlog2)
                Glide.with(ivBlog3).clear(ivBlog3)
                Glide.with(ivBlog4).clear(ivBlog4)
                clRecentNews.visibility = View.GONE
            } else {
                clRecentNews.visibility = View.VISIBLE
                // getOrNull yields null past the end of the list. A two-blog list therefore leaves
                // blog3 and blog4 null, and those slots get the default drawable.
                val blog1 = item.lastBlogList!!.getOrNull(0)?.mainUrl
                val blog2 = item.lastBlogList!!.getOrNull(1)?.mainUrl
                val blog3 = item.lastBlogList!!.getOrNull(2)?.mainUrl
                val blog4 = item.lastBlogList!!.getOrNull(3)?.mainUrl
                // A missing or blank mainUrl falls back to the default banner. Otherwise the URL
                // goes to GlideUtil.loadRoundedImage with 120dp and 4dp converted to pixels, and
                // slots two to four repeat this.
                if (blog1.isNullOrBlank())
                    Glide.with(ivBlog1)
                        .load(AppUtils.getDrawable(R.drawable.home_shop_banner_def))
                        .into(ivBlog1)
                else GlideUtil.loadRoundedImage(
                    blog1,
                    ivBlog1,
                    AppUtils.dp2px(120.0f),
                    AppUtils.dp2px(4.0f)
                )
                if (blog2.isNullOrBlank())
                    Glide.with(ivBlog2)
                        .load(AppUtils.getDrawable(R.drawable.home_shop_banner_def))
                        .into(ivBlog2)
                else GlideUtil.loadRoundedImage(
                    blog2,
                    ivBlog2,
                    AppUtils.dp2px(120.0f),
                    AppUtils.dp2px(4.0f)
                )
                if (blog3.isNullOrBlank())
                    Glide.with(ivBlog3)
                        .load(AppUtils.getDrawable(R.drawable.home_shop_banner_def))
                        .into(ivBlog3)
                else GlideUtil.loadRoundedImage(
                    blog3,
                    ivBlog3,
                    AppUtils.dp2px(120.0f),
                    AppUtils.dp2px(4.0f)
                )
                if (blog4.isNullOrBlank())
                    Glide.with(ivBlog4)
                        .load(AppUtils.getDrawable(R.drawable.home_shop_banner_def))
                        .into(ivBlog4)
                else GlideUtil.loadRoundedImage(
                    blog4,
                    ivBlog4,
                    AppUtils.dp2px(120.0f),
                    AppUtils.dp2px(4.0f)
                )
            }
        }
    }

    /**
     * Appends one formatted count for a known type label, followed by the " · " separator. Labels
     * must match exactly, and an unrecognised type returns wholeString unchanged. For example,
     * type "INS" with num "12" fills the brand_ins_num format with "12" and appends it.
     */
    private fun changeString(wholeString: String, num: String, type: String): String {
        var typeString = wholeString
        when (type) {
            "SHOPBOP" -> typeString += "${
                java.lang.String.format(
                    AppUtils.getString(R.string.shopbop_num), num
                )
            } · "

            "INS" ->
                typeString += "${
                    java.lang.String.format(
                        AppUtils.getString(R.string.brand_ins_num), num
                    )
                } · "

            "得物" ->
                typeString += "${
                    java.lang.String.format(
                        AppUtils.getString(R.string.brand_dewu_num), num
                    )
                } · "

            "秀场" ->
                typeString += "${
                    java.lang.String.format(
                        AppUtils.getString(R.string.brand_publish_num), num
                    )
                } · "

            "发发奇" ->
                typeString += "${
                    java.lang.String.format(
                        AppUtils.getString(R.string.farfetch_num), num
                    )
                } · "

            "小红书" ->
                typeString += "${
                    java.lang.String.format(
                        AppUtils.getString(R.string.brand_xhs_num), num
                    )
                } · "

            "N-A-P" ->
                typeString += "${
                    java.lang.String.format(
                        AppUtils.getString(R.string.n_a_p_num), num
                    )
                } · "

            "品牌预售" ->
                typeString += "${
                    java.lang.String.format(
                        AppUtils.getString(R.string.brand_selected_num), num
                    )
                } · "
        }
        return typeString
    }

    /**
     * Bolds the first case-sensitive occurrence of num in wholeString. num must be present, and
     * spannableString must hold the same text as wholeString so the computed range lines up with
     * its characters.
     */
    private fun changeTextBold(spannableString: SpannableString, wholeString: String, num: String) {
        val start = wholeString.indexOf(num, 0, false)
        spannableString.setSpan(
            StyleSpan(Typeface.BOLD),
            start,
            start + num.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
}
