package com.talravel.aidata.mvp.zhikuan.picture.view.fragment.inspiration

import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.view.View
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseInjectFragment
import com.talravel.aidata.mvp.zhikuan.picture.impl.inspiration.InspirationPictureDetailContract
import com.talravel.aidata.mvp.zhikuan.picture.model.PictureDetailBean
import com.talravel.aidata.mvp.zhikuan.picture.presenter.inspiration.InspirationPictureDetailPresenter
import com.talravel.aidata.mvp.zxh.base.support.ext.getZxhNumber
import com.talravel.aidata.utils.CommonUtils
import com.talravel.aidata.utils.NumberUtils
import com.talravel.aidata.widget.changeVisibleState
import com.talravel.aidata.widget.isFastDoubleClick
import kotlinx.android.synthetic.main.fragment_inspiration_picture_detail.*

class InspirationPictureDetailFragment : BaseInjectFragment<InspirationPictureDetailPresenter>(),
  InspirationPictureDetailContract.View {

  private var mPlatformId = 11
  var mPictureDetailBean: PictureDetailBean? = null

  // Fills the resource link, blogger and metrics rows for the current platform
  // and hides rows that do not apply.
  private fun initResourceData() {
    // The link row is gated on the bean's platformId, while the blogger row and the metrics block
    // below are gated on mPlatformId. Keep both checks if either list changes.
    if (!mSupportResourceLinkPlatformIdList.contains(mPictureDetailBean?.platformId) && !checkIsSite(
        mPlatformId
      )
    ) {
      mLlResourceLink.visibility = View.GONE
    } else {
      mTvResourceLinkTitle.text = if (mPictureDetailBean?.platformId == 60) {
        "商品链接"
      } else {
        "原文链接"
      }
      mLlResourceLink.visibility = View.VISIBLE

      mLlResourceLink.setOnClickListener {
        // The link is read when the row is tapped, not when it is set up. Later changes to
        // mPictureDetailBean therefore affect the opened URL.
        val uriString =
          if (mPictureDetailBean?.platformId == 60) {
            mPictureDetailBean?.zxhItemDTO?.itemLink
          } else {
            mPictureDetailBean?.url
          }

        // The double-click check runs inside the delayed task, 200 ms after the tap, so rapid taps
        // are filtered when they fire.
        Handler().postDelayed({
          if (it.isFastDoubleClick()) return@postDelayed
          val uri = Uri.parse(uriString)
          // When checkPlatformId passes, or the app is installed, the URI opens directly.
          // Otherwise a chooser wraps clipboardToZxhApp, and uriString must be non-null because !!
          // throws on null.
          if (checkPlatformId(mPlatformId)) {
            startActivity(Intent(Intent.ACTION_VIEW, uri))
          } else {
            if (CommonUtils.checkZxhAppExist()) {
              startActivity(Intent(Intent.ACTION_VIEW, uri))
            } else {
              startActivity(Intent.createChooser(clipboardToZxhApp(uriString!!), "请选择浏览器"))
            }
          }

        }, 200)
      }
    }
    // Membership here uses mPlatformId, but the branches below switch on the bean's platformId. A
    // platform must fit both for its title to be set.
    if (!mSupportResourceBloggerPlatformIdList.contains(mPlatformId) && !checkIsSite(mPlatformId)) {
      mLlBlogger.visibility = View.GONE
    } else {
      mLlBlogger.visibility = View.VISIBLE
      val key = mPictureDetailBean?.platformId

      if (key == 37 || key == 11 || key == 41 || key == 19) {
        mTvBloggerTitle.text = "达人"
        mTvBloggerName.text = when (key) {
          11 -> {
            // The same pattern repeats in each case below. An empty name switches the title to
            // "来源", greys the text with black_21, and shows a fixed platform label. The colour is
            // set only on these fallback paths.
            var bloggerName: String = ""
            mPictureDetailBean?.insDataDTO?.bloggerName?.let { bloggerName = it }
            if (bloggerName.isEmpty()) {
              mTvBloggerName.setTextColor(resources.getColor(R.color.black_21))
              mTvBloggerTitle.text = "来源"
              bloggerName = "INS"
            }
            bloggerName
          }

          37 -> {
            var bloggerName: String = ""
            mPictureDetailBean?.xhsDataDTO?.bloggerName?.let { bloggerName = it }
            if (bloggerName.isEmpty()) {
              mTvBloggerName.setTextColor(resources.getColor(R.color.black_21))
              mTvBloggerTitle.text = "来源"
              bloggerName = "小红书"
            }
            bloggerName
          }

          19 -> {
            var bloggerName: String = ""
            mPictureDetailBean?.dyVideoDataDTO?.streamerName?.let { bloggerName = it }
            if (bloggerName.isEmpty()) {
              mTvBloggerName.setTextColor(resources.getColor(R.color.black_21))
              mTvBloggerTitle.text = "来源"
              bloggerName = "抖音作品"
            }
            bloggerName
          }

          else -> {
            var bloggerName: String = ""
            mPictureDetailBean?.insItemDataDTO?.bloggerName?.let { bloggerName = it }
            if (bloggerName.isEmpty()) {
              mTvBloggerName.setTextColor(resources.getColor(R.color.black_21))
              mTvBloggerTitle.text = "来源"
              bloggerName = "INS商品"
            }
            bloggerName
          }
        }
      } else if (key == 60) {
        mTvBloggerTitle.text = "店铺"
        mTvBloggerName.text = mPictureDetailBean?.zxhItemDTO?.shopInfo?.shopName
      } else if (key == 49) {
        mTvBloggerTitle.text = "达人"
        mTvBloggerName.text = mPictureDetailBean?.zxhBlogDataDTO?.nickname
      } else if (key == 50) {
        mTvBloggerTitle.text = "博主"
        var bloggerName: String = ""
        mPictureDetailBean?.pinterestDataDTO?.nickName?.let { bloggerName = it }
        if (bloggerName.isEmpty()) {
          mTvBloggerName.setTextColor(resources.getColor(R.color.black_21))
          mTvBloggerTitle.text = "来源"
          bloggerName = "Pinterest"
        }
        mTvBloggerName.text = bloggerName
      }
      else if (key == 44 || key == 51 || key == 2 || key == 9 || key == 38 || key == 43 || key == 42 || key == 48) {
        mTvBloggerTitle.text = resources.getString(R.string.brand)
        mTvBloggerName.text = when (key) {
          47 -> {
            var bloggerName: String? =
              mPictureDetailBean?.fashionMasterpieceDataDTO?.brand
            if (bloggerName.isNullOrEmpty()) {
              mTvBloggerName.setTextColor(resources.getColor(R.color.black_21))
              mTvBloggerTitle.text = "来源"
              bloggerName = mPictureDetailBean?.fashionMasterpieceDataDTO?.columnName
            }
            bloggerName
          }
          44 -> {
            var bloggerName: String = ""
            mPictureDetailBean?.standaloneSiteDataDTO?.brand?.let { bloggerName = it }
            if (bloggerName.isEmpty()) {
              mTvBloggerName.setTextColor(resources.getColor(R.color.black_21))
              mTvBloggerTitle.text = "来源"
              bloggerName = "SSENSE"
            }
            bloggerName
          }
          51 -> {
            var bloggerName: String = ""
            mPictureDetailBean?.standaloneSiteDataDTO?.brand?.let { bloggerName = it }
            if (bloggerName.isEmpty()) {
              mTvBloggerName.setTextColor(resources.getColor(R.color.black_21))
              mTvBloggerTitle.text = "来源"
              bloggerName = "MUSINSA"
            }
            bloggerName
          }
          // For 42, 43 and 48, brandObj.brand wins over the plain brand field.
          42 -> {
            var bloggerName: String = ""
            (mPictureDetailBean?.standaloneSiteDataDTO?.brandObj?.brand
              ?: mPictureDetailBean?.standaloneSiteDataDTO?.brand)?.let {
              bloggerName = it
            }

            if (bloggerName.isEmpty()) {
              mTvBloggerName.setTextColor(resources.getColor(R.color.black_21))
              mTvBloggerTitle.text = "来源"
              bloggerName = "N-A-P"
            }
            bloggerName
          }
          43 -> {
            var bloggerName: String = ""
            (mPictureDetailBean?.standaloneSiteDataDTO?.brandObj?.brand ?: mPictureDetailBean?.standaloneSiteDataDTO?.brand)?.let {
              bloggerName = it
            }

            if (bloggerName.isEmpty()) {
              mTvBloggerName.setTextColor(resources.getColor(R.color.black_21))
              mTvBloggerTitle.text = "来源"
              bloggerName = "发发奇"
            }
            bloggerName
          }
          48 -> {
            var bloggerName: String = ""
            (mPictureDetailBean?.standaloneSiteDataDTO?.brandObj?.brand
              ?: mPictureDetailBean?.standaloneSiteDataDTO?.brand)?.let {
              bloggerName = it
            }

            if (bloggerName.isEmpty()) {
              mTvBloggerName.setTextColor(resources.getColor(R.color.black_21))
              mTvBloggerTitle.text = "来源"
              bloggerName = "SHOPBOP"
            }
            bloggerName
          }
          // Key 9 checks in the opposite order: brandSelectedDataDTO.brand first, then
          // brandObj.brand.
          9 -> {
            var bloggerName: String = ""
            (mPictureDetailBean?.brandSelectedDataDTO?.brand
              ?: mPictureDetailBean?.brandSelectedDataDTO?.brandObj?.brand)?.let {
              bloggerName = it
            }
            if (bloggerName.isEmpty()) {
              mTvBloggerName.setTextColor(resources.getColor(R.color.black_21))
              mTvBloggerTitle.text = "来源"
              bloggerName = "品牌预售"
            }
            bloggerName
          }
          38 -> {
            var bloggerName: String = ""
            mPictureDetailBean?.dewuDataDTO?.brand?.let {
              bloggerName = it
            }
            if (bloggerName.isEmpty()) {
              mTvBloggerName.setTextColor(resources.getColor(R.color.black_21))
              mTvBloggerTitle.text = "来源"
              bloggerName = "得物"
            }
            bloggerName
          }
          else -> {
            var bloggerName: String = ""
            mPictureDetailBean?.runwayDataDTO?.brand?.let {
              bloggerName = it
            }
            if (bloggerName.isEmpty()) {
              mTvBloggerName.setTextColor(resources.getColor(R.color.black_21))
              mTvBloggerTitle.text = "来源"
              bloggerName = "发布会"
            }
            bloggerName
          }
        }
      }
      else if (key == 47) {
        val columnName = mPictureDetailBean?.fashionMasterpieceDataDTO?.columnName
        // For the magazine columns ("杂志" and "杂志大片"), the row shows magazineName under "杂志". Every
        // other column shows the brand. Both paths fall back to columnName, which may be null.
        if (columnName != "杂志" && columnName != "杂志大片") {
          mTvBloggerTitle.text = resources.getString(R.string.brand)
          var bloggerName: String? = ""
          mPictureDetailBean?.fashionMasterpieceDataDTO?.brand?.let { bloggerName = it }
          if (bloggerName.isNullOrEmpty()) {
            mTvBloggerName.setTextColor(resources.getColor(R.color.black_21))
            mTvBloggerTitle.text = "来源"
            bloggerName = mPictureDetailBean?.fashionMasterpieceDataDTO?.columnName
          }
          mTvBloggerName.text = bloggerName
        } else {
          mTvBloggerTitle.text = "杂志"
          var bloggerName: String? = ""
          mPictureDetailBean?.fashionMasterpieceDataDTO?.magazineName?.let { bloggerName = it }
          if (bloggerName.isNullOrEmpty()) {
            mTvBloggerName.setTextColor(resources.getColor(R.color.black_21))
            mTvBloggerTitle.text = "来源"
            bloggerName = mPictureDetailBean?.fashionMasterpieceDataDTO?.columnName
          }
          mTvBloggerName.text = bloggerName
        }
      }
      else if (key == 18) {
        mTvBloggerTitle.text = "小店"
        var bloggerName = ""
        mPictureDetailBean?.dyItemDataDTO?.shopName?.let { bloggerName = it }
        if (bloggerName.isEmpty()) {
          mTvBloggerName.setTextColor(resources.getColor(R.color.black_21))
          mTvBloggerTitle.text = "来源"
          bloggerName = "抖音商品"
        }
        mTvBloggerName.text = bloggerName
      }
      else if (key == 8) {
        mTvBloggerTitle.text = resources.getString(R.string.shop)
        var bloggerName = ""
        mPictureDetailBean?.itemDataDTO?.shopName?.let { bloggerName = it }
        if (bloggerName.isEmpty()) {
          mTvBloggerName.setTextColor(resources.getColor(R.color.black_21))
          mTvBloggerTitle.text = "来源"
          bloggerName = "电商款式"
        }
        mTvBloggerName.text = bloggerName
      } else if (checkIsSite(mPlatformId)){
        mTvBloggerTitle.text = resources.getString(R.string.brand)
        mTvBloggerName.text = mPictureDetailBean?.standaloneSiteDataDTO?.brand ?: ""
      } else {
        mTvBloggerTitle.text = "来源"
        mTvBloggerName.setTextColor(resources.getColor(R.color.black_21))
        when (key) {
          7 -> {
            mTvBloggerName.text = "批发市场-${mPictureDetailBean?.wholesaleDataDTO?.marketName}"
          }
          39 -> {
            val season = mPictureDetailBean?.streetSnapDataDTO?.season ?: ""
            val city = mPictureDetailBean?.streetSnapDataDTO?.city ?: ""
            var model: String = ""
            // The model name is appended only when non-empty. For example, season "X", city "Y"
            // and model "Z" give "XY街拍-Z". An empty model gives "XY街拍".
            mPictureDetailBean?.streetSnapDataDTO?.modelName?.let { model = if (it.isNotEmpty()) "-$it" else "" }
            mTvBloggerName.text = "$season$city街拍$model"
          }
          6 -> {
            val city = mPictureDetailBean?.retailDataDTO?.city
            mTvBloggerName.text = "零售市场-$city"
          }
          26 -> {
            mTvBloggerName.text = "用户上传"
          }
        }
      }

      // This runs after every branch. The blogger row is shown above and then hidden again when
      // the resolved name is blank. That covers a null columnName for 47 and keys that the final
      // else does not handle.
      mLlBlogger.changeVisibleState(mTvBloggerName.text.isNotBlank())

      // This always opens the bean's url, even for platform 60, whose link row opens
      // zxhItemDTO.itemLink instead.
      mLlBlogger.setOnClickListener {
        val uriString = mPictureDetailBean?.url

        Handler().postDelayed({
          if (it.isFastDoubleClick()) return@postDelayed
          val uri = Uri.parse(uriString)
          if (checkPlatformId(mPlatformId)) {
            startActivity(Intent(Intent.ACTION_VIEW, uri))
          } else {
            if (CommonUtils.checkZxhAppExist()) {
              startActivity(Intent(Intent.ACTION_VIEW, uri))
            } else {
              startActivity(Intent.createChooser(clipboardToZxhApp(uriString!!), "请选择浏览器"))
            }
          }

        }, 200)
      }
    }

    // mTvViewNum starts hidden and is shown only for 50, 49, 37, 19 and 18. Keys 11, 8, 38 and 60
    // fill just mTvLikeNum and mTvCommitsNum.
    if (mSupportResourceInfoPlatformIdList.contains(mPlatformId)) {
      mTvViewNum.visibility = View.GONE
      mLlResourceData.visibility = View.VISIBLE
      mTvResourceDataTitle.text = "原文数据"
      when (mPlatformId) {
        // Platform 50 fills mTvViewNum and mTvCommitsNum only. mTvLikeNum keeps whatever text it
        // already had.
        50 -> {
          val likeNum = mPictureDetailBean?.pinterestDataDTO?.likeNum ?: 0
          var collectNum = mPictureDetailBean?.pinterestDataDTO?.collectNum ?: 0

          mTvViewNum.visibility = View.VISIBLE
          mTvViewNum.text = "点赞 ${NumberUtils.getNumber(likeNum)}"
          mTvCommitsNum.text = "收藏 ${NumberUtils.getNumber(collectNum)}"
        }
        49 -> {
          val likeNum = mPictureDetailBean?.zxhBlogDataDTO?.likeNum ?: 0
          val commentNum = mPictureDetailBean?.zxhBlogDataDTO?.commentNum ?: 0
          val collectNum = mPictureDetailBean?.zxhBlogDataDTO?.collectNum ?: 0

          mTvViewNum.visibility = View.VISIBLE
          // Platform 49 formats with the getZxhNumber extension, while the other platforms use
          // getNumber.
          mTvViewNum.text = "点赞 ${NumberUtils.getZxhNumber(likeNum)}"
          mTvLikeNum.text = "评论 ${NumberUtils.getZxhNumber(commentNum)}"
          mTvCommitsNum.text = "收藏 ${NumberUtils.getZxhNumber(collectNum)}"
        }
        37 -> {
          val likeNum = mPictureDetailBean?.xhsDataDTO?.likeNum ?: 0
          val commitNum = mPictureDetailBean?.xhsDataDTO?.commentNum ?: 0
          val collectNum = mPictureDetailBean?.xhsDataDTO?.collectNum ?: 0

          mTvViewNum.visibility = View.VISIBLE
          mTvViewNum.text = "点赞 ${NumberUtils.getNumber(likeNum)}"
          mTvLikeNum.text = "评论 ${NumberUtils.getNumber(commitNum)}"
          mTvCommitsNum.text = "收藏 ${NumberUtils.getNumber(collectNum)}"
        }
        19 -> {
          val likeNum = mPictureDetailBean?.dyVideoDataDTO?.likeNum ?: 0
          val commitNum = mPictureDetailBean?.dyVideoDataDTO?.commentNum ?: 0
          // The third counter for 19 is forwardNum and is labelled "转发", despite the variable
          // name.
          val collectNum = mPictureDetailBean?.dyVideoDataDTO?.forwardNum ?: 0

          mTvViewNum.visibility = View.VISIBLE
          mTvViewNum.text = "点赞 ${NumberUtils.getNumber(likeNum)}"
          mTvLikeNum.text = "评论 ${NumberUtils.getNumber(commitNum)}"
          mTvCommitsNum.text = "转发 ${NumberUtils.getNumber(collectNum)}"
        }
        11 -> {
          val likeNum = mPictureDetailBean?.insDataDTO?.likeNum ?: 0
          val commitNum = mPictureDetailBean?.insDataDTO?.commentNum ?: 0
          // Platform 11 passes explicit extra arguments to getNumber, so it is formatted
          // differently from the single-argument calls. Platform 60 does the same for sales
          // volume.
          mTvLikeNum.text = "点赞 ${NumberUtils.getNumber(likeNum, null, null, null, false, true)}"
          mTvCommitsNum.text = "评论 ${NumberUtils.getNumber(commitNum, null, null, null, false, true)}"
        }
        18 -> {
          val viewMonthly = mPictureDetailBean?.dyItemDataDTO?.viewMonthly ?: 0
          val saleMonthly = mPictureDetailBean?.dyItemDataDTO?.saleMonthly ?: 0
          val likeMonthly = mPictureDetailBean?.dyItemDataDTO?.likeMonthly ?: 0
          mTvViewNum.visibility = View.VISIBLE
          mTvViewNum.text = "月浏览量 ${NumberUtils.getNumber(viewMonthly)}"
          mTvLikeNum.text = "月销量 ${NumberUtils.getNumber(saleMonthly)}"
          mTvCommitsNum.text = "月点赞 ${NumberUtils.getNumber(likeMonthly)}"
        }
        8 -> {
          val saleMonthly = mPictureDetailBean?.itemDataDTO?.saleMonthly ?: 0
          val collect = mPictureDetailBean?.itemDataDTO?.collect ?: 0
          mTvLikeNum.text = "月销量 ${NumberUtils.getNumber(saleMonthly)}"
          mTvCommitsNum.text = "收藏 ${NumberUtils.getNumber(collect)}"
        }
        38 -> {
          val saleVol = mPictureDetailBean?.dewuDataDTO?.saleVolume ?: 0
          val comment = mPictureDetailBean?.dewuDataDTO?.comment ?: 0

          mTvLikeNum.text = "销量 ${NumberUtils.getNumber(saleVol)}"
          mTvCommitsNum.text = "评论 ${NumberUtils.getNumber(comment)}"
        }
        60 -> {
          val saleVolume = mPictureDetailBean?.zxhItemDTO?.saleVolume ?: 0
          // Platform 60 overrides the section title set above, and formats its sales amount with
          // getAmountNumber.
          mTvResourceDataTitle.text = "商品数据"
          mTvLikeNum.text = "销量 ${NumberUtils.getNumber(saleVolume, null, null, null, false, true)}"
          val saleAmount = mPictureDetailBean?.zxhItemDTO?.saleAmount ?: 0
          mTvCommitsNum.text = "销售额 ${NumberUtils.getAmountNumber(saleAmount)}"
        }
      }
    } else {
      mLlResourceData.visibility = View.GONE
    }

    // The outer container is hidden only when all three rows are View.GONE. A row hidden any other
    // way keeps the container visible.
    if (mLlResourceData.visibility == View.GONE && mLlResourceLink.visibility == View.GONE && mLlBlogger.visibility == View.GONE) {
      mLlResourceInfo.visibility = View.GONE
    } else {
      mLlResourceInfo.visibility = View.VISIBLE
    }
  }
}
