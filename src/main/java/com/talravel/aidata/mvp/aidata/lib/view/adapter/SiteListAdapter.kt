/*
 * Binds one site card per BaseSiteBean: its name, a round cover logo, a subscribe button with its
 * label, and a strip of up to four recent product images. The subscribe button only reports the
 * tapped bean to the callback set through setOnSubscribeChangeListener. The adapter never changes
 * currentSubscribed itself, so the caller must update the bean and refresh the row to show a new
 * state. The fragment passed in is handed to GlideUtil when the logo loads. Because rows are
 * recycled, every branch sets each view's state explicitly instead of relying on defaults.
 */
package com.talravel.aidata.mvp.aidata.lib.view.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.mvp.aidata.lib.model.BaseSiteBean
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.GlideUtil
import com.talravel.aidata.widget.LoadingButton

class SiteListAdapter(fragment: Fragment, layoutRes: Int) :
    BaseQuickAdapter<BaseSiteBean, BaseViewHolder>(layoutRes) {

    /**
     * Null until setOnSubscribeChangeListener is called, so taps before that do nothing.
     */
    private var mOnSubscribeClick: ((BaseSiteBean) -> Unit)? = null
    var mFragment: Fragment = fragment

    override fun convert(helper: BaseViewHolder, item: BaseSiteBean) {
        val tabContainer = helper.getView<ConstraintLayout>(R.id.clContainer)
        val tabName = helper.getView<TextView>(R.id.tvSiteName)
        val imgLogo = helper.getView<ImageView>(R.id.imgLogo)
        val tvLabel = helper.getView<TextView>(R.id.tvLabel)
        val rbSubscribe = helper.getView<LoadingButton>(R.id.rbSubscribe)
        val rvContainer = helper.getView<View>(R.id.rvContainer)
        val imgProduct1 = helper.getView<ImageView>(R.id.imgProduct1)
        val imgProduct2 = helper.getView<ImageView>(R.id.imgProduct2)
        val imgProduct3 = helper.getView<ImageView>(R.id.imgProduct3)
        val imgProduct4 = helper.getView<ImageView>(R.id.imgProduct4)

        tabContainer.setBackgroundResource(R.drawable.bg_corner_8_white_line_gray_f5_0_5_shape)
        tabName.text = item.platformName ?: item.platformName ?: ""

        GlideUtil.loadBloggerCircle(
            mFragment,
            AppUtils.formatPictureUrlFromDp(item.cover, 60),
            imgLogo, R.drawable.home_shop_banner_def
        )

        val subscribed = item.currentSubscribed
        // Only the value 1 counts as subscribed. Any other value, including 0, shows the
        // unselected button and hides the label.
        if (subscribed == 1) {
            rbSubscribe.changeStatus(LoadingButton.STATUS_SELECTED)
            tvLabel.visibility = View.VISIBLE
        } else {
            tvLabel.visibility = View.GONE
            rbSubscribe.changeStatus(LoadingButton.STATUS_UNSELECTED)
        }
        // The listener is replaced on each bind, so a recycled row reports its current item and
        // not the one it showed before.
        rbSubscribe.setOnClickListener {
            mOnSubscribeClick?.invoke(item)
        }
        val recentImages = item.recentImages
        // With no images, the four slots are cleared through Glide and the whole strip is hidden.
        // Clearing stops a recycled row from keeping an earlier site's pictures or finishing a
        // pending load into them.
        if (recentImages.isNullOrEmpty()) {
            Glide.with(imgProduct1).clear(imgProduct1)
            Glide.with(imgProduct2).clear(imgProduct2)
            Glide.with(imgProduct3).clear(imgProduct3)
            Glide.with(imgProduct4).clear(imgProduct4)
            rvContainer.visibility = View.GONE
        } else {
            rvContainer.visibility = View.VISIBLE
            // Slots map to list positions 0 to 3, and getOrNull gives null past the end. So a list
            // of two images fills slots 1 and 2 and puts the default drawable in slots 3 and 4.
            // Entries after the fourth are ignored.
            val img1 = recentImages.getOrNull(0)?.mainUrl
            val img2 = recentImages.getOrNull(1)?.mainUrl
            val img3 = recentImages.getOrNull(2)?.mainUrl
            val img4 = recentImages.getOrNull(3)?.mainUrl

            // A blank or missing mainUrl gets the default drawable. Otherwise the image is loaded
            // through GlideUtil.loadRoundedImage, passing 120dp and 4dp converted to pixels; the
            // other three slots repeat this pattern.
            if (img1.isNullOrBlank()) {
                Glide.with(imgProduct1).load(AppUtils.getDrawable(R.drawable.home_shop_banner_def))
                    .into(imgProduct1)
            } else {
                GlideUtil.loadRoundedImage(
                    img1, imgProduct1,
                    AppUtils.dp2px(120F), AppUtils.dp2px(4F)
                )
            }
            if (img2.isNullOrBlank()) {
                Glide.with(imgProduct2).load(AppUtils.getDrawable(R.drawable.home_shop_banner_def))
                    .into(imgProduct2)
            } else {
                GlideUtil.loadRoundedImage(
                    img2, imgProduct2,
                    AppUtils.dp2px(120F), AppUtils.dp2px(4F)
                )
            }
            if (img3.isNullOrBlank()) {
                Glide.with(imgProduct3).load(AppUtils.getDrawable(R.drawable.home_shop_banner_def))
                    .into(imgProduct3)
            } else {
                GlideUtil.loadRoundedImage(
                    img3, imgProduct3,
                    AppUtils.dp2px(120F), AppUtils.dp2px(4F)
                )
            }
            if (img4.isNullOrBlank()) {
                Glide.with(imgProduct4).load(AppUtils.getDrawable(R.drawable.home_shop_banner_def))
                    .into(imgProduct4)
            } else {
                GlideUtil.loadRoundedImage(
                    img4, imgProduct4,
                    AppUtils.dp2px(120F), AppUtils.dp2px(4F)
                )
            }
        }
    }

    /**
     * Only one callback is kept, and a later call replaces the earlier one.
     */
    fun setOnSubscribeChangeListener(function: (BaseSiteBean) -> Unit) {
        mOnSubscribeClick = function
    }

}
