package com.talravel.aidata.mvp.zhikuan.picture.view.fragment

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseInjectFragment
import com.talravel.aidata.common.widget.FolderTextView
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

/**
 * Fills one shared detail layout per data source, so each init method sets the visibility of every
 * shared view it relies on.
 */
class PictureDetailFragment : BaseInjectFragment<PictureDetailPresenter>(), PictureDetailContract.View {

    companion object {
        // Opens the brand detail page, or the contact page when the user has no access.
        private fun initShopbopBlogLambda25(fragment: PictureDetailFragment, bean: PictureDetailBean?, view: View) {
            if (AppUtils.checkHasZkAuth()) {
                fragment.startActivity(Intent(fragment.activity, BrandMainDetailActivity::class.java)
                    .apply {
                        // Prefers the brand object's name, then the plain brand, so this extra is
                        // never null; platformId may still be null.
                        putExtra("brand", bean?.standaloneSiteDataDTO?.brandObj?.brand ?: bean?.standaloneSiteDataDTO?.brand
                        ?: "")
                        putExtra("platformId", bean?.platformId)
                    })
            } else {
                val intent = Intent(fragment.requireActivity(), ContractUsActivity::class.java)
                intent.putExtra("type", "知款")
                fragment.startActivity(intent)
            }
        }
    }

    private fun initOtherSiteBlog(pictureDetailBean: PictureDetailBean?) {
        // Every lookup uses !!, so these methods throw if called while the fragment has no view.
        view?.findViewById<TextView>(R.id.mTvDate)!!.text = DateUtils.formatToYMD(pictureDetailBean?.sourceTime)
        val title = pictureDetailBean?.standaloneSiteDataDTO?.title ?: ""
        if (title.isBlank()) {
            view?.findViewById<TextView>(R.id.mTvTitle)!!.visibility = View.GONE
        } else {
            view?.findViewById<TextView>(R.id.mTvTitle)!!.visibility = View.VISIBLE
            view?.findViewById<TextView>(R.id.mTvTitle)!!.text = title
        }
        view?.findViewById<TextView>(R.id.mTvInsItemTitle)!!.visibility = View.GONE
        changeVisibleState(view?.findViewById(R.id.mTvDes)!!, false)
        view?.findViewById<TextView>(R.id.mTvName)!!.text = pictureDetailBean?.standaloneSiteDataDTO?.platformName
                ?: ""
        // Reads the name set just above, so the blogger row is hidden when the platform name is
        // missing or blank.
        changeVisibleState(view?.findViewById(R.id.mClBlogger)!!, view?.findViewById<TextView>(R.id.mTvName)!!.text.isNotBlank())

        view?.findViewById<ConstraintLayout>(R.id.mClBlogger)!!.setOnClickListener {
            // The site page has its own permission key, separate from the brand check below and
            // the one in the companion.
            if (AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_zk_site")) {
                // A null platformId reaches the site page as the text "null".
                ZkSiteDetailActivity.launch(requireActivity(), pictureDetailBean?.standaloneSiteDataDTO?.platformId.toString())
            } else {
                val intent = Intent(requireActivity(), ContractUsActivity::class.java)
                intent.putExtra("type", "知款")
                startActivity(intent)
            }
        }
        view?.findViewById<TextView>(R.id.mTvPrice)!!.visibility = View.VISIBLE
        // Missing currency gives no sign, and missing price is formatted as "0".
        view?.findViewById<TextView>(R.id.mTvPrice)!!.text = "${NumberUtils.translateUnitToSign(pictureDetailBean?.standaloneSiteDataDTO?.currency
                ?: "")}${NumberUtils.getZhiKuanPrice(pictureDetailBean?.standaloneSiteDataDTO?.price ?: "0")}"

        if (pictureDetailBean?.standaloneSiteDataDTO?.brand.isNullOrEmpty()) {
            changeVisibleState(view?.findViewById(R.id.mLlSiteBrand)!!, false)
        } else {
            view?.findViewById<TextView>(R.id.mTvSiteBrand)!!.text = pictureDetailBean?.standaloneSiteDataDTO?.brand
                    ?: ""
            changeVisibleState(view?.findViewById(R.id.mLlSiteBrand)!!, true)
            view?.findViewById<LinearLayout>(R.id.mLlSiteBrand)!!.setOnClickListener {
                if (AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_brand_selected")) {
                    if (!pictureDetailBean?.standaloneSiteDataDTO?.brand.isNullOrEmpty()) {
                        mActivity?.startActivity(Intent(mActivity, BrandMainDetailActivity::class.java).apply {
                            putExtra("brand", pictureDetailBean?.standaloneSiteDataDTO?.brand)
                        })
                    }
                } else {
                    val intent = Intent(requireActivity(), ContractUsActivity::class.java)
                    intent.putExtra("type", "知款")
                    startActivity(intent)
                }
            }
        }

        if (pictureDetailBean?.standaloneSiteDataDTO?.productId.isNullOrEmpty()) {
            changeVisibleState(view?.findViewById(R.id.mLlProduct)!!, false)
        } else {
            changeVisibleState(view?.findViewById(R.id.mLlProduct)!!, true)
            view?.findViewById<TextView>(R.id.mTvProductId)!!.text = pictureDetailBean?.standaloneSiteDataDTO?.productId
                    ?: ""
        }

        changeVisibleState(view?.findViewById(R.id.mIvBlogger)!!, true)
        // The cover URL is requested at the 32 dp avatar size.
        GlideUtil.loadBloggerCircle(this,
                AppUtils.formatPictureUrlFromDp(pictureDetailBean?.standaloneSiteDataDTO?.cover, 32),
                view?.findViewById(R.id.mIvBlogger)!!)
        view?.findViewById<TextView>(R.id.mTvPlatformName)!!.text = pictureDetailBean?.standaloneSiteDataDTO?.platformName ?: ""
        view?.findViewById<TextView>(R.id.mTvType)!!.text = "服饰站点"

        view?.findViewById<TextView>(R.id.mTvJumpPage)!!.text = "站点主页"
    }

    /**
     * Hides the blogger avatar, title, description and jump link, which the site layout may have
     * shown.
     */
    private fun initMarket(pictureDetailBean: PictureDetailBean?) {
        view?.findViewById<TextView>(R.id.mTvDate)!!.text = DateUtils.formatToYMD(pictureDetailBean?.sourceTime)
        if (pictureDetailBean?.wholesaleDataDTO?.marketName.isNullOrEmpty()) {
            view?.findViewById<TextView>(R.id.mTvName)!!.visibility = View.GONE
        } else {
            view?.findViewById<TextView>(R.id.mTvName)!!.visibility = View.VISIBLE
            // Shown only with a market name, so the prefix never appears alone.
            view?.findViewById<TextView>(R.id.mTvName)!!.text = "批发市场-${pictureDetailBean?.wholesaleDataDTO?.marketName}"
        }

        view?.findViewById<ImageView>(R.id.mIvBlogger)!!.visibility = View.GONE
        view?.findViewById<TextView>(R.id.mTvTitle)!!.visibility = View.GONE
        view?.findViewById<TextView>(R.id.mTvUserType)!!.text = ""
        view?.findViewById<FolderTextView>(R.id.mTvDes)!!.visibility = View.GONE
        view?.findViewById<TextView>(R.id.mTvUserType)!!.visibility = View.VISIBLE
        // Season and gender are joined by a full-width comma, so with both missing the text is
        // just "，".
        view?.findViewById<TextView>(R.id.mTvPublishName)!!.text = "${pictureDetailBean?.wholesaleDataDTO?.season
                ?: ""}，${pictureDetailBean?.wholesaleDataDTO?.originGender ?: ""}"
        // An empty listener replaces any earlier one and still takes the click, so tapping does
        // nothing.
        view?.findViewById<View>(R.id.mVPublishName)!!.setOnClickListener {}

        view?.findViewById<TextView>(R.id.mTvJumpPage)!!.visibility = View.GONE
        // Overrides the site-page listener set in initOtherSiteBlog, so market items never open a
        // site page.
        view?.findViewById<ConstraintLayout>(R.id.mClBlogger)!!.setOnClickListener { }

        view?.findViewById<TextView>(R.id.mTvType)!!.text = "批发市场"

    }
}
