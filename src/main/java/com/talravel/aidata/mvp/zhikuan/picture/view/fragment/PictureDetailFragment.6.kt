package com.talravel.aidata.mvp.zhikuan.picture.view.fragment

import android.annotation.SuppressLint
import android.content.Intent
import android.view.View
import android.widget.TextView

import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.talravel.aidata.base.BaseInjectFragment
import com.talravel.aidata.mvp.aidata.mine.view.activity.ContractUsActivity
import com.talravel.aidata.mvp.zhikuan.brand.view.activity.BrandMainDetailActivity
import com.talravel.aidata.mvp.zhikuan.picture.impl.PictureDetailContract
import com.talravel.aidata.mvp.zhikuan.picture.model.PictureDetailBean
import com.talravel.aidata.mvp.zhikuan.picture.presenter.PictureDetailPresenter
import com.talravel.aidata.mvp.zhikuan.site.view.activity.ZkSiteDetailActivity
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.DateUtils
import com.talravel.aidata.utils.GlideUtil
import com.talravel.aidata.utils.NumberUtils
import com.talravel.aidata.widget.changeVisibleState
import kotlinx.android.synthetic.main.fragment_picture_detail.*

/**
 * Part of the picture detail fragment: fills the detail views for the
 * site, blogger and brand layouts and wires their click actions.
 */
class PictureDetailFragment : BaseInjectFragment<PictureDetailPresenter>(), PictureDetailContract.View {

    // Fills the site-style layout. Every field is read through safe calls, so a null bean gives
    // empty or default text instead of a crash.
    @SuppressLint("SetTextI18n")
    private fun initSSENSEBlog(pictureDetailBean: PictureDetailBean?) {
        mTvDate.text = DateUtils.formatToYMD(pictureDetailBean?.sourceTime)

        val title = pictureDetailBean?.standaloneSiteDataDTO?.title ?: ""
        if (title.isBlank()) {
            mTvTitle.isGone = true
        } else {
            mTvTitle.isVisible = true
            mTvTitle.text = title
        }

        mTvInsItemTitle.isGone = true
        val des = ""
        if (des.isBlank()) {
            mTvDes.isGone = true
        } else {
            mTvDes.isVisible = true
            mTvDes.text = des
        }

        mTvName.text = pictureDetailBean?.standaloneSiteDataDTO?.brand ?: ""
        // The blogger row shows only when the brand is non-blank. A null brand becomes "" above,
        // so the row stays hidden.
        mClBlogger.changeVisibleState(mTvName.text.isNotBlank())
        mClBlogger.setOnClickListener {
            //判断权限
            if (AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_zk_site")) {
                // This row requires the site platform permission. Without it, the tap opens
                // ContractUsActivity with type "知款" instead.
                ZkSiteDetailActivity.launch(requireActivity(), pictureDetailBean?.standaloneSiteDataDTO?.platformId.toString())
            } else {
                val intent = Intent(requireActivity(), ContractUsActivity::class.java)
                intent.putExtra("type", "知款")
                startActivity(intent)

            }

        }
        mTvPrice.isVisible = true
        // The text is the currency sign followed by the price. A missing currency passes "" and a
        // missing price passes "0".
        mTvPrice.text = "${NumberUtils.translateUnitToSign(pictureDetailBean?.standaloneSiteDataDTO?.currency ?: "")}${NumberUtils.getZhiKuanPrice(pictureDetailBean?.standaloneSiteDataDTO?.price ?: "0")}"

        mLlSiteBrand.changeVisibleState(true)
        mLlSiteBrand.setOnClickListener {
            //判断权限
            if (AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_brand_selected")) {
                // The brand check runs only after the permission check passes. With no brand, the
                // tap does nothing.
                if (pictureDetailBean?.standaloneSiteDataDTO?.brand.isNullOrEmpty()) return@setOnClickListener
                val intent = Intent(mActivity, BrandMainDetailActivity::class.java)
                intent.putExtra("brand", pictureDetailBean?.standaloneSiteDataDTO?.brand)
                mActivity?.startActivity(intent)
            } else {
                val intent = Intent(requireActivity(), ContractUsActivity::class.java)
                intent.putExtra("type", "知款")
                startActivity(intent)

            }
        }
        mTvSiteBrand.text = pictureDetailBean?.standaloneSiteDataDTO?.brand

        mLlProduct.changeVisibleState(true)
        mTvProductId.text = pictureDetailBean?.standaloneSiteDataDTO?.productId

        mIvBlogger.changeVisibleState(true)
        // The cover URL is sized for a 32 dp image before it is loaded as a circle.
        val bloggerAvatar = AppUtils.formatPictureUrlFromDp(pictureDetailBean?.standaloneSiteDataDTO?.cover, 32)
        GlideUtil.loadBloggerCircle(this, bloggerAvatar, mIvBlogger)

        mTvPlatformName.text = pictureDetailBean?.standaloneSiteDataDTO?.platformName
        mTvType.text = "服饰站点"
        mTvJumpPage.text = "站点主页"
    }

    // Fills the brand-style layout. It never sets mLlSiteBrand or mLlProduct, so their visibility
    // is left as it is.
    @SuppressLint("SetTextI18n")
    private fun initMUSINSABlog(pictureDetailBean: PictureDetailBean?) {
        mTvDate.text = DateUtils.formatToYMD(pictureDetailBean?.sourceTime)

        val des = "商品ID${pictureDetailBean?.standaloneSiteDataDTO?.productId}" ?: ""
        val title = pictureDetailBean?.standaloneSiteDataDTO?.title ?: ""
        if (title.isBlank()) {
            mTvTitle.isGone = true
        } else {
            mTvTitle.isVisible = true
            mTvTitle.text = title
        }

        mTvInsItemTitle.isGone = true
        if (des.isBlank()) {
            mTvDes.isGone = true
        } else {
            mTvDes.isVisible = true
            mTvDes.text = des
        }

        mTvName.text = pictureDetailBean?.standaloneSiteDataDTO?.brand ?: ""
        mClBlogger.changeVisibleState(mTvName.text.isNotBlank())
        mClBlogger.setOnClickListener {
            //判断权限
            if (AppUtils.checkHasZkAuth()) {
                val intent = Intent(activity, BrandMainDetailActivity::class.java)
                intent.putExtra("brand", pictureDetailBean?.standaloneSiteDataDTO?.brand ?: "")
                intent.putExtra("platformId", pictureDetailBean?.platformId)
                startActivity(intent)
            } else {
                val intent = Intent(requireActivity(), ContractUsActivity::class.java)
                intent.putExtra("type", "知款")
                startActivity(intent)

            }
        }

        mTvPrice.isVisible = true
        // This layout always uses the USD sign, whatever currency the item has.
        mTvPrice.text = "${NumberUtils.translateUnitToSign("USD")}${NumberUtils.getZhiKuanPrice(pictureDetailBean?.standaloneSiteDataDTO?.price ?: "0")}"

        mIvBlogger.isGone = true
        mTvType.text = "时尚品牌"
        mTvJumpPage.text = "品牌主页"
    }


}
