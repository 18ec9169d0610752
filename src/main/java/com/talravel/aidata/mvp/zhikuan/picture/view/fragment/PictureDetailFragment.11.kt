package com.talravel.aidata.mvp.zhikuan.picture.view.fragment

import android.content.Intent
import android.view.View
import com.talravel.aidata.base.BaseInjectFragment
import com.talravel.aidata.mvp.aidata.mine.view.activity.ContractUsActivity
import com.talravel.aidata.mvp.zhikuan.brand.view.activity.BrandMainDetailActivity
import com.talravel.aidata.mvp.zhikuan.picture.impl.PictureDetailContract
import com.talravel.aidata.mvp.zhikuan.picture.model.BigPictureLinkType
import com.talravel.aidata.mvp.zhikuan.picture.model.PictureDetailBean
import com.talravel.aidata.mvp.zhikuan.picture.presenter.PictureDetailPresenter
import com.talravel.aidata.mvp.zhikuan.picture.view.activity.BigViewActivity
import com.talravel.aidata.mvp.zhikuan.publish.view.PublishDetailActivity
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.DateUtils
import com.talravel.aidata.utils.GlideUtil
import kotlinx.android.synthetic.main.fragment_picture_detail.*

class PictureDetailFragment : BaseInjectFragment<PictureDetailPresenter>(), PictureDetailContract.View {

    // Fills the header with the runway show's brand and publish info and wires its click handlers.
    private fun initPublishBlog(bean: PictureDetailBean?) {
        mTvDate.text = DateUtils.formatToYMD(bean?.sourceTime)
        mTvDes.visibility = View.GONE
        val brand = bean?.runwayDataDTO?.brandObj?.brand
        val brand_en = bean?.runwayDataDTO?.brand
        // Prefers brandObj.brand, then runwayDataDTO.brand, then empty; the visibility check below
        // uses the same fallback, so change both together.
        mTvName.text = brand ?: brand_en ?: ""
        mClBlogger.setOnClickListener {
            // Without this permission the click opens ContractUsActivity instead of the brand
            // page.
            if (AppUtils.checkHasZkAuth()) {
                // The click does nothing unless runwayDataDTO.brand is non-empty, even when
                // brandObj.brand is set.
                if (bean?.runwayDataDTO?.brand == null || bean.runwayDataDTO?.brand?.isEmpty() == true) {

                } else {
                    startActivity(Intent(activity, BrandMainDetailActivity::class.java).apply {
                        putExtra("brand", bean?.runwayDataDTO?.brandObj?.brand ?: bean?.runwayDataDTO?.brand ?: "")
                        putExtra("platformId", bean?.platformId)
                    })
                }
            } else {
                val intent = Intent(requireActivity(), ContractUsActivity::class.java)
                intent.putExtra("type", "知款")
                startActivity(intent)
            }
        }
        val city = bean?.runwayDataDTO?.city
        // The literal "其他" is treated like a missing city and drops out of the title.
        val cityText = if (city == "其他") {
            ""
        } else if (city.isNullOrEmpty()) {
            ""
        } else city

        // For these originGender values, showClassify is left out of the title.
        val showClassifyText = if (bean?.runwayDataDTO?.originGender in listOf("鞋靴", "童装", "男鞋", "女鞋", "男童", "女童")) {
            ""
        } else if (bean?.runwayDataDTO?.showClassify.isNullOrEmpty()) {
            ""
        } else bean?.runwayDataDTO?.showClassify

        val enName = bean?.runwayDataDTO?.brandObj?.enName
        val cnName = bean?.runwayDataDTO?.brandObj?.cnName
        // The suffix is added only when all four brand names are null or blank.
        val isJiji = if (brand.isNullOrBlank() && enName.isNullOrBlank() && cnName.isNullOrBlank() && brand_en.isNullOrBlank()) {
            "合集"
        } else ""

        // Joins season, city, showClassify and originGender, then the literal and the suffix. For
        // example, season "S", city "C", no classify and gender "G" give "SCG发布会".
        mTvPublishName.text = "${if (bean?.runwayDataDTO?.season.isNullOrEmpty()) "" else bean!!.runwayDataDTO?.season}${if (cityText.isNullOrEmpty()) "" else cityText}" +
                "${if (showClassifyText.isNullOrEmpty()) "" else showClassifyText}${bean?.runwayDataDTO?.originGender ?: ""}发布会${isJiji}"

        mVPublishName.setOnClickListener {
            if (AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_runway")) {
                val showId = bean?.runwayDataDTO?.showId
                val intent = Intent(activity, PublishDetailActivity::class.java)
                intent.putExtra("showId", showId)
                intent.putExtra("brand", bean?.runwayDataDTO?.brandObj?.brand ?: "")
                // This title repeats the header text built above; keep both expressions identical.
                intent.putExtra("title", "${if (bean?.runwayDataDTO?.season.isNullOrEmpty()) "" else bean!!.runwayDataDTO?.season}${if (cityText.isNullOrEmpty()) "" else cityText}" +
                        "${if (showClassifyText.isNullOrEmpty()) "" else showClassifyText}${bean?.runwayDataDTO?.originGender ?: ""}发布会${isJiji}")
                activity?.startActivity(intent)
            } else {
                val intent = Intent(requireActivity(), ContractUsActivity::class.java)
                intent.putExtra("type", "知款")
                startActivity(intent)
            }
        }
        mIvBlogger.visibility = View.GONE
        when {

            (brand ?: brand_en ?: "") == "" -> mClBlogger.visibility = View.GONE

            else -> mClBlogger.visibility = View.VISIBLE
        }
        mTvJumpPage.text = "品牌主页"
        mTvType.text = "时尚发布"
    }

    // Fills the header with the Instagram blogger's avatar and name.
    private fun initInsBlogger(bean: PictureDetailBean?) {
        // Takes the blogger from insDataDTO first and falls back to insItemDataDTO.
        val obj = bean?.insDataDTO?.bloggerObj ?: bean?.insItemDataDTO?.bloggerObj
        GlideUtil.loadBloggerCircle(this, AppUtils.formatPictureUrlFromDp(obj?.headImg, 32), mIvBlogger)
        mTvName.text = obj?.nickName
        mClBlogger.setOnClickListener {
            // BigViewActivity opens only from this callback, and the callback's argument is not
            // used.
            AppUtils.findUrlList(BigPictureLinkType.BLOGGER.type, obj?.nickName
                    ?: "") { _ ->
                startActivity(Intent(activity, BigViewActivity::class.java).apply { putExtra(BigViewActivity.IMG_DATA, obj) })
            }
        }
        mTvJumpPage.text = "博主主页"
        mTvType.text = "ins博主"
    }
}
