package com.talravel.aidata.mvp.zhikuan.picture.view.fragment

import android.content.Intent
import android.view.View
import com.talravel.aidata.base.BaseInjectFragment
import com.talravel.aidata.mvp.aidata.mine.view.activity.ContractUsActivity
import com.talravel.aidata.mvp.zhikuan.blogger.view.activity.BloggerDetailActivity
import com.talravel.aidata.mvp.zhikuan.brand.view.activity.BrandMainDetailActivity
import com.talravel.aidata.mvp.zhikuan.picture.impl.PictureDetailContract
import com.talravel.aidata.mvp.zhikuan.picture.model.PictureDetailBean
import com.talravel.aidata.mvp.zhikuan.picture.presenter.PictureDetailPresenter
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.DateUtils
import kotlinx.android.synthetic.main.fragment_picture_detail.*

class PictureDetailFragment :BaseInjectFragment<PictureDetailPresenter>(), PictureDetailContract.View {

    /**
     * 解析街拍数据
     */
    private fun initJiepaiData(pictureDetailBean: PictureDetailBean?) {
        // Each brand entry adds one line, "category  brand". With no entries the text stays empty
        // and the description is hidden.
        var des = ""
        pictureDetailBean?.streetSnapDataDTO?.brandInfos?.forEach {
            des += "${it.category}  ${it.brand}\n"
        }
        if (des.isBlank())
            mTvDes.visibility = View.GONE
        else {
            mTvDes.visibility = View.VISIBLE
            mTvDes.setText(des)
        }

        mTvDate.setText(
            DateUtils.formatToYMD(
                pictureDetailBean?.sourceTime
            )
        )

        var subTitle = ""
        // The dash is added only when a model name exists, so the title never ends in a bare "-".
        // For example, season "春", city "Paris" and model "A" give "春Paris街拍-A".
        if (!pictureDetailBean?.streetSnapDataDTO?.modelName.isNullOrEmpty())
            subTitle = "-${pictureDetailBean?.streetSnapDataDTO?.modelName}"
        mTvTitle.text = "${pictureDetailBean?.streetSnapDataDTO?.season ?:""}${
            pictureDetailBean?.streetSnapDataDTO?.city
                ?: ""
        }街拍$subTitle"


    }

    /**
     * 初始化Ins博主数据
     */
    private fun initInsBlog(pictureDetailBean: PictureDetailBean?) {
        val content = pictureDetailBean?.insDataDTO?.textContent
        if (content.isNullOrBlank())
            mTvDes.visibility = View.GONE
        else {
            mTvDes.visibility = View.VISIBLE
            mTvDes.setText(content)
        }
        //日期
        mTvDate.setText(
            DateUtils.formatToYMD(
                pictureDetailBean?.sourceTime
            )
        )
        // Ins posts have no remark, so both remark views are hidden.
        mTvRemark.visibility = View.GONE
        mTvIconRemark.visibility = View.GONE
        //评论
        mTvComment.text = AppUtils.formatBloggerTotalNumber(
            pictureDetailBean?.insDataDTO?.commentNum?.toString()
        )
        mTvLike.text = AppUtils.formatBloggerTotalNumber(
            pictureDetailBean?.insDataDTO?.likeNum.toString()
        )


    }

    /**
     * 初始化Ins单品数据
     */
    private fun initInsItem(pictureDetailBean: PictureDetailBean?) {
        mTvInsItemTitle.text = pictureDetailBean?.insItemDataDTO?.productName
        mTvDes.visibility = View.GONE
        // For Ins items the date view shows the price string instead of a date.
        mTvDate.text = pictureDetailBean?.insItemDataDTO?.sPriceStr
        mLlInsItemBrand.setOnClickListener {
            if (AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_ins_item")) {
                // The brand check sits inside the permitted branch: a permitted user with no brand
                // gets no response, while an unpermitted user always goes to the contact page.
                if (pictureDetailBean?.insItemDataDTO?.brand.isNullOrEmpty())
                    return@setOnClickListener
                val intent = Intent(mActivity, BrandMainDetailActivity::class.java)
                intent.putExtra("platformId", pictureDetailBean?.platformId)
                intent.putExtra("brand", pictureDetailBean?.insItemDataDTO?.brand)
                mActivity?.startActivity(intent)
            } else {
                val intent = Intent(requireActivity(), ContractUsActivity::class.java)
                intent.putExtra("type", "知款")
                startActivity(intent)
            }


        }

    }

    /**
     * 初始化小红书博主
     */
    private fun initXhsBlog(pictureDetailBean: PictureDetailBean?) {
        val content = pictureDetailBean?.xhsDataDTO?.content
        if (content.isNullOrBlank())
            mTvDes.visibility = View.GONE
        else {
            mTvDes.visibility = View.VISIBLE
            mTvDes.setText(content)
            // Refolding is enabled only when there is text to show.
            mTvDes.setCanFoldAgain(true)
        }
        mTvDate.setText(
            DateUtils.formatToYMD(
                pictureDetailBean?.sourceTime
            )
        )
        mTvRemark.visibility = View.GONE
        mTvIconRemark.visibility = View.GONE

        //评论
        mTvComment.text = AppUtils.formatBloggerTotalNumber(
            pictureDetailBean?.xhsDataDTO?.commentNum?.toString()
        )
        mTvXhsLike.text = AppUtils.formatBloggerTotalNumber(
            pictureDetailBean?.xhsDataDTO?.likeNum.toString()
        )
        mTvCollectNum.text = AppUtils.formatBloggerTotalNumber(
            pictureDetailBean?.xhsDataDTO?.collectNum.toString()
        )

        // Only the exact value "video" shows the video marker. Any other value, or null, hides it.
        if (pictureDetailBean?.xhsDataDTO?.noteType == "video") {
            mTvVideo.visibility = View.VISIBLE
        } else {
            mTvVideo.visibility = View.GONE
        }
        mTvTitle.text = pictureDetailBean?.xhsDataDTO?.title ?: ""
        // An empty or missing title hides the view, so no blank line is left.
        if (pictureDetailBean?.xhsDataDTO?.title.isNullOrEmpty()) {
            mTvTitle.visibility = View.GONE
        } else {
            mTvTitle.visibility = View.VISIBLE
        }
        mClBlogger.setOnClickListener {
            // The status check runs before the permission check, so when it returns true the tap
            // does nothing and no contact page opens either.
            if (AppUtils.checkBloggerStatus(pictureDetailBean?.xhsDataDTO?.bloggerObj?.status)) return@setOnClickListener
            if (AppUtils.checkHasVisibleXhsAuth()) {
                val intent = Intent(activity, BloggerDetailActivity::class.java)
                intent.putExtra("type", 37)
                intent.putExtra("bloggerId", pictureDetailBean?.xhsDataDTO?.bloggerObj?.bloggerId)
                activity?.startActivity(intent)
            } else {
                val intent = Intent(
                    requireActivity(),
                    ContractUsActivity::class.java
                )
                intent.putExtra("type", "知款")
                startActivity(intent)
            }
        }

    }
}
