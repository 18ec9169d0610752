/*
 * Fills the base-info panel of a picture detail screen from one PictureDetailBean, choosing which
 * source block to show from the bean's platformId and wiring taps that open brand, runway,
 * blogger, goods and shop screens. The caller hands over the bean with initBaseInfo, and initView
 * reads it when initWidget runs, so the bean must be set before the view is built or the default
 * empty bean is drawn. Pushed fragments go through the grandparent fragment's start, so the tap
 * does nothing unless that grandparent is a BaseZkFragment. The blogger-include dialog reports
 * back to the direct parent, which is cast to InspirationPictureDetailFragment.
 */
package com.talravel.aidata.mvp.zhikuan.picture.view

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.talravel.aidata.R
import com.talravel.aidata.base.BaseZkFragment
import com.talravel.aidata.mvp.aidata.goods.view.activity.GoodsDetailActivity
import com.talravel.aidata.mvp.aidata.shop.model.ShopMonitorItemBean
import com.talravel.aidata.mvp.aidata.shop.view.activity.ShopDetailActivity
import com.talravel.aidata.mvp.zhikuan.blogger.view.fragment.BloggerDetailFragment
import com.talravel.aidata.mvp.zhikuan.brand.view.BrandDetailFragment
import com.talravel.aidata.mvp.zhikuan.brand.view.BrandMainDetailFragment
import com.talravel.aidata.mvp.zhikuan.picture.model.PictureDetailBean
import com.talravel.aidata.mvp.zhikuan.picture.view.dialog.BloggerIncludeDialog
import com.talravel.aidata.mvp.zhikuan.publish.view.PublishDetailFragment
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.GlideUtil
import com.talravel.aidata.utils.GsonUtil
import com.talravel.aidata.utils.ToastUtils

class InspirationPictureBaseInfoFragment : BaseZkFragment() {
    /**
     * Starts as an empty bean so initView never sees null. Text is drawn once from it, but the
     * click lambdas read this field when tapped, so a later initBaseInfo changes where taps go
     * without changing what is shown.
     */
    private var mPictureDetailBean: PictureDetailBean = PictureDetailBean()

    /**
     * Only stores the reference and does not redraw; call it before the view is created.
     */
    fun initBaseInfo(bean: PictureDetailBean) {
        mPictureDetailBean = bean
    }

    /**
     * initView runs after super.initWidget and uses requireView, which throws
     * IllegalStateException if the fragment has no view yet.
     */
    override fun initWidget() {
        super.initWidget()
        initView()
    }

    /**
     * Left empty so this embedded panel does nothing to the status bar.
     */
    override fun initStatusBar(viewStatus: View) {}

    override fun getLayoutId() = R.layout.fragment_inspiration_picture_detail_base_info

    /**
     * Looks up each view with requireView().findViewById at every use, without caching. The
     * collect line is set first for every platform, and branch 26 may overwrite it. For a
     * platformId with no branch, every other view keeps its layout defaults.
     */
    fun initView() {
        requireView().findViewById<TextView>(R.id.mTvCollectInfo).text =
            mPictureDetailBean.userName + "，" + mPictureDetailBean.createdAt

        // platformId selects which source block is shown
        when (mPictureDetailBean.platformId) {
            // Brand-selection source. The first detail is season and originGender joined with no
            // separator, with null parts as empty, so "A" and "B" give "AB".
            9 -> {
                requireView().findViewById<TextView>(R.id.mTvTitleOne).text = "品牌精选"
                requireView().findViewById<TextView>(R.id.mTvDetailOne).text =
                    (mPictureDetailBean.brandSelectedDataDTO?.season ?: "") +
                            (mPictureDetailBean.brandSelectedDataDTO?.originGender ?: "")

                // Opens BrandDetailFragment with brand, season and gender, each null turned into
                // "".
                requireView().findViewById<TextView>(R.id.mTvDetailOne).setOnClickListener {
                    val brandName = mPictureDetailBean.brandSelectedDataDTO?.brand
                    val season = mPictureDetailBean.brandSelectedDataDTO?.season
                    val originGender = mPictureDetailBean.brandSelectedDataDTO?.originGender
                    val fragment = BrandDetailFragment()
                    fragment.initBrand(brandName ?: "", season ?: "", originGender ?: "")
                    (parentFragment?.parentFragment as? BaseZkFragment)?.start(fragment)

                }

                // The second row is shown only for a non-empty brand. Its click listener below is
                // attached either way, so a hidden row can still hold a handler.
                if (!mPictureDetailBean.brandSelectedDataDTO?.brand.isNullOrEmpty()) {
                    requireView().findViewById<LinearLayout>(R.id.mLlTitleTwo).visibility =
                        View.VISIBLE
                    requireView().findViewById<TextView>(R.id.mTvTitleTwo).text = "品牌"
                    requireView().findViewById<View>(R.id.mViewOne).visibility = View.VISIBLE
                    requireView().findViewById<TextView>(R.id.mTvDetailTwo).text =
                        mPictureDetailBean.brandSelectedDataDTO?.brand
                }

                // Opens the brand main page, passing the brand through a Bundle under the key
                // "brand" rather than an init method.
                requireView().findViewById<TextView>(R.id.mTvDetailTwo).setOnClickListener {
                    val fragment = BrandMainDetailFragment()
                    val bundle = Bundle()
                    bundle.putString(
                        "brand",
                        mPictureDetailBean.brandSelectedDataDTO?.brand ?: ""
                    )
                    fragment.arguments = bundle
                    (parentFragment?.parentFragment as? BaseZkFragment)?.start(fragment)
                }
            }
            // Runway source. It uses the same two-row layout as branch 9, with season plus gender
            // on row one and brand on row two.
            2 -> {
                requireView().findViewById<TextView>(R.id.mTvTitleOne).text = "发布会"

                requireView().findViewById<TextView>(R.id.mTvDetailOne).text =
                    (mPictureDetailBean.runwayDataDTO?.season ?: "") +
                            (mPictureDetailBean.runwayDataDTO?.originGender ?: "")
                if (!mPictureDetailBean.runwayDataDTO?.brand.isNullOrEmpty()) {
                    requireView().findViewById<LinearLayout>(R.id
                        .mLlTitleTwo).visibility = View.VISIBLE
                    requireView().findViewById<View>(R.id.mViewOne).visibility = View.VISIBLE
                    requireView().findViewById<TextView>(R.id.mTvTitleTwo).text = "品牌"
                    requireView().findViewById<TextView>(R.id.mTvDetailTwo).text =
                        mPictureDetailBean.runwayDataDTO?.brand
                }

                requireView().findViewById<TextView>(R.id.mTvDetailTwo).setOnClickListener {
                    val fragment = BrandMainDetailFragment()
                    val bundle = Bundle()
                    bundle.putString("brand", mPictureDetailBean.runwayDataDTO?.brand ?: "")
                    fragment.arguments = bundle
                    (parentFragment?.parentFragment as? BaseZkFragment)?.start(fragment)
                }

                // Row one opens the runway show detail by showId; a null showId is passed as "".
                requireView().findViewById<TextView>(R.id.mTvDetailOne).setOnClickListener {
                    val fragment = PublishDetailFragment()
                    val showId = mPictureDetailBean.runwayDataDTO?.showId
                    fragment.initPublish(showId ?: "")
                    (parentFragment?.parentFragment as? BaseZkFragment)?.start(fragment)
                }
            }
            // Blogger source. The name prefers bloggerObj.nickName, then bloggerName, then "".
            11 -> {
                requireView().findViewById<TextView>(R.id.mTvTitleOne).text = "博主"
                requireView().findViewById<TextView>(R.id.mTvDetailOne).text =
                    mPictureDetailBean.insDataDTO?.bloggerObj?.nickName
                        ?: mPictureDetailBean.insDataDTO?.bloggerName ?: ""
                requireView().findViewById<TextView>(R.id.mTvDetailOne).setOnClickListener {
                    // Ignores taps that AppUtils.isFastClick reports as too quick, so one double
                    // tap does not push two screens or open two dialogs.
                    if (AppUtils.isFastClick()){
                        return@setOnClickListener
                    }
                    // includedFlag is compared as the string "1". Only bloggers already included
                    // open their detail page, with platform 11 and a bloggerId that may be null.
                    if (mPictureDetailBean.insDataDTO?.includedFlag == "1") {
                        // 将博主添加到收录博主的人才需进行这里的跳转在不在收录的博主中使用收录相关接口，里面有跳转
                        val fragment = BloggerDetailFragment()
                        fragment.init(
                            11,
                            mPictureDetailBean.insDataDTO?.bloggerId
                        )
                        (parentFragment?.parentFragment as? BaseZkFragment)?.start(fragment)
                    } else {
                        // status 1 with finishedHistory 0 or 1 counts as inclusion in progress, so
                        // the user gets a toast instead of the dialog.
                        if (mPictureDetailBean.insDataDTO?.bloggerObj?.status == 1 &&
                            (mPictureDetailBean.insDataDTO?.bloggerObj?.finishedHistory == 0 || mPictureDetailBean.insDataDTO?.bloggerObj?.finishedHistory == 1)
                        ) {
                            ToastUtils.showToast("博主正在收录中")
                        } else {
                            // On confirm, this asks the parent detail fragment to apply inclusion
                            // with id and nickname, both defaulting to "". It then sets status 1
                            // and finishedHistory 0 on the local bean. A second tap then matches
                            // the in-progress check above and shows the toast instead of reopening
                            // the dialog.
                            BloggerIncludeDialog(requireContext(), {
                                (parentFragment as InspirationPictureDetailFragment).applyBloggerInclude(
                                    mPictureDetailBean.insDataDTO?.bloggerId
                                        ?: "", mPictureDetailBean.insDataDTO?.bloggerObj?.nickName
                                        ?: ""
                                )
                                //更新博主状态
                                mPictureDetailBean.insDataDTO?.bloggerObj?.status = 1
                                mPictureDetailBean.insDataDTO?.bloggerObj?.finishedHistory = 0
                            }).show()
                        }
                    }
                }
            }
            // Wholesale source: the title comes from a string resource and the detail is the
            // market name.
            7 -> {
                requireView().findViewById<TextView>(R.id.mTvTitleOne).text =
                    resources.getText(R.string.market)
                requireView().findViewById<TextView>(R.id.mTvDetailOne).text =
                    mPictureDetailBean.wholesaleDataDTO?.marketName

                requireView().findViewById<TextView>(R.id.mTvDetailOne).setOnClickListener {

                }
            }
            // Retail source: the detail is the city.
            6 -> {
                requireView().findViewById<TextView>(R.id.mTvTitleOne).text =
                    resources.getText(R.string.retail_market)

                requireView().findViewById<TextView>(R.id.mTvDetailOne).text =
                    mPictureDetailBean.retailDataDTO?.city

                requireView().findViewById<TextView>(R.id.mTvDetailOne).setOnClickListener {

                }
            }
            // Goods source. Row two is hidden, and tapping row one opens GoodsDetailActivity with
            // the item fields as extras; null fields go in as null extras.
            8 -> {
                requireView().findViewById<TextView>(R.id.mTvDetailOne).text =
                    mPictureDetailBean.itemDataDTO?.itemTitle

                requireView().findViewById<LinearLayout>(R.id.mLlTitleTwo).visibility =
                    View.GONE
                requireView().findViewById<LinearLayout>(R.id.mLlTitleOne).setOnClickListener {
                    val intent = Intent(requireActivity(), GoodsDetailActivity::class.java)
                    intent.putExtra("itemId", mPictureDetailBean.itemDataDTO?.itemId)
                    intent.putExtra("picUrl", mPictureDetailBean.mainUrl)
                    intent.putExtra("collect", mPictureDetailBean.itemDataDTO?.collect)
                    intent.putExtra("price", mPictureDetailBean.itemDataDTO?.price)
                    intent.putExtra("shopName", mPictureDetailBean.itemDataDTO?.shopName)
                    intent.putExtra("title", mPictureDetailBean.itemDataDTO?.itemTitle)
                    // Passed as a fixed false for every launch from this panel.
                    intent.putExtra("isShowFinishAnimation", false)
                    intent.putExtra("saleTime", mPictureDetailBean.itemDataDTO?.saleTime)
                    startActivity(intent)
                }

                // Builds the purchase summary from size, colour, quantity and season. Each part is
                // added only when present, so size "M", colour "red" and quantity 2 give "尺码：M ｜
                // 颜色：red | 数量：2". The whole purchase block, including the image, runs only when
                // insPurchaseItemDTO is non-null; otherwise mClBuyInfo keeps its layout
                // visibility.
                var string = ""
                if (mPictureDetailBean.insPurchaseItemDTO != null) {
                    if (!mPictureDetailBean.insPurchaseItemDTO?.skuMeasurement.isNullOrEmpty()) {
                        string += "尺码：${mPictureDetailBean.insPurchaseItemDTO?.skuMeasurement} ｜ "
                    }
                    if (!mPictureDetailBean.insPurchaseItemDTO?.skuColor.isNullOrEmpty()) {
                        string += "颜色：${mPictureDetailBean.insPurchaseItemDTO?.skuColor} | "
                    }

                    if (mPictureDetailBean.insPurchaseItemDTO?.purchaseNum != null) {
                        string += "数量：${mPictureDetailBean.insPurchaseItemDTO?.purchaseNum}"
                    }

                    // season is 1-based into array_season, so season 2 shows data[1]. A null or 0
                    // season adds nothing, and because null is checked first the "?: 1" fallback
                    // is never reached.
                    val data = resources.getStringArray(R.array.array_season)
                    if (mPictureDetailBean.insPurchaseItemDTO?.season != null && mPictureDetailBean.insPurchaseItemDTO?.season != 0) {
                        string += " | 季节：${data[(mPictureDetailBean.insPurchaseItemDTO?.season
                            ?: 1) - 1]}"
                    }
                    requireView().findViewById<TextView>(R.id.mTvInfo).text = string
                    // Hides the purchase panel when there is nothing to show or when the only fact
                    // is a quantity of 1.
                    if (string == "" || string == "数量：1") {
                        requireView().findViewById<ConstraintLayout>(R.id.mClBuyInfo)
                            .visibility = View.GONE
                    } else {
                        Log.d("mClBuyInfo", string)
                        requireView().findViewById<ConstraintLayout>(R.id.mClBuyInfo)
                            .visibility = View.VISIBLE
                    }

                    // Picks the image in order: the purchase item's mainUrl, then the bean's
                    // mainUrl, then the first entry of the comma-split picUrlList. split never
                    // returns an empty list, so the image is hidden only when picUrlList itself is
                    // null; an empty string loads "".
                    if (!mPictureDetailBean.insPurchaseItemDTO?.mainUrl.isNullOrEmpty()) {
                        GlideUtil.loadRoundedImage(
                            this,
                            mPictureDetailBean.insPurchaseItemDTO?.mainUrl,
                            requireView().findViewById(R.id.mIvBuyPicture),
                            AppUtils.dp2px(2f), R.drawable.home_shop_banner_def
                        )
                    } else if (!mPictureDetailBean.mainUrl.isNullOrEmpty()) {
                        GlideUtil.loadRoundedImage(
                            this,
                            mPictureDetailBean.mainUrl,
                            requireView().findViewById(R.id.mIvBuyPicture),
                            AppUtils.dp2px(2f), R.drawable.home_shop_banner_def
                        )
                    } else {
                        val imgList =
                            mPictureDetailBean.itemDataDTO?.picUrlList?.split(",")
                        if (imgList.isNullOrEmpty()) {
                            requireView().findViewById<ImageView>(R.id.mIvBuyPicture).visibility =
                                View.GONE
                        } else {
                            GlideUtil.loadRoundedImage(
                                this,
                                imgList.getOrNull(0),
                                requireView().findViewById(R.id.mIvBuyPicture),
                                AppUtils.dp2px(2f), R.drawable.home_shop_banner_def
                            )
                        }
                    }
                }


                // The jump button depends on shopId being non-empty, but it passes itemId (or "")
                // with true to AppUtils.startJumpPage.
                if (!mPictureDetailBean.itemDataDTO?.shopId.isNullOrEmpty()) {
                    requireView().findViewById<LinearLayout>(R.id.mLlJumpIntoTaobao).visibility =
                        View.VISIBLE
                    requireView().findViewById<LinearLayout>(R.id.mLlJumpIntoTaobao)
                        .setOnClickListener {
                            AppUtils.startJumpPage(
                                requireActivity(),
                                mPictureDetailBean.itemDataDTO?.itemId ?: "",
                                true
                            )
                        }
                } else {
                    requireView().findViewById<LinearLayout>(R.id.mLlJumpIntoTaobao).visibility =
                        View.GONE
                }

                // The shop row depends on itemId, not shopId. Tapping it packs shopId, shopName
                // and shopLogo into a ShopMonitorItemBean and sends it as JSON under "shopInfo".
                if (!mPictureDetailBean.itemDataDTO?.itemId.isNullOrEmpty()) {
                    requireView().findViewById<LinearLayout>(R.id.mLlShopInfo).visibility =
                        View.VISIBLE
                    requireView().findViewById<TextView>(R.id.mTvShopName).text =
                        mPictureDetailBean.itemDataDTO?.shopName

                    requireView().findViewById<LinearLayout>(R.id.mLlShopInfo).setOnClickListener {
                        val shopBean = ShopMonitorItemBean(
                            shopId = mPictureDetailBean.itemDataDTO?.shopId,
                            shopName = mPictureDetailBean.itemDataDTO?.shopName,
                            logoUrl = mPictureDetailBean.itemDataDTO?.shopLogo
                        )
                        startActivity(
                            Intent(requireActivity(), ShopDetailActivity::class.java)
                                .putExtra("shopInfo", GsonUtil.mGson.toJson(shopBean))
                        )
                    }
                } else {
                    requireView().findViewById<LinearLayout>(R.id.mLlShopInfo).visibility =
                        View.GONE
                }

            }
            // User-upload source. Row one is hidden in both cases. When the bean's userName equals
            // the uploader's userName, the collect title becomes "上传" and the time shown is
            // uploadTime. When both names are null they compare equal, so that branch is taken
            // too.
            26 -> {
                if (mPictureDetailBean.userName == mPictureDetailBean.userUploadDataDTO?.userObj?.userName) {
                    requireView().findViewById<LinearLayout>(R.id.mLlTitleOne).visibility =
                        View.GONE
                    requireView().findViewById<TextView>(R.id.mTvCollectTitle).text = "上传"
                    requireView().findViewById<TextView>(R.id.mTvCollectInfo).text =
                        mPictureDetailBean.userName + "，" + mPictureDetailBean.userUploadDataDTO?.uploadTime
                } else {
                    // When the uploader differs, this only hides row one and rewrites the same
                    // collect line already set at the top of initView.
                    requireView().findViewById<LinearLayout>(R.id.mLlTitleOne).visibility =
                        View.GONE
                    requireView().findViewById<TextView>(R.id.mTvCollectInfo).text =
                        mPictureDetailBean.userName + "，" + mPictureDetailBean.createdAt
                }
            }

            // Weibo blogger source. Unlike branch 11 there is no fast-click guard or inclusion
            // check: a tap always opens BloggerDetailFragment with platform 20 and the weibo
            // bloggerId.
            20 -> {
                requireView().findViewById<TextView>(R.id.mTvTitleOne).text = "博主"
                requireView().findViewById<TextView>(R.id.mTvDetailOne).text =
                    mPictureDetailBean.weiboDataDTO?.bloggerName

                requireView().findViewById<TextView>(R.id.mTvDetailOne).setOnClickListener {
                    val fragment = BloggerDetailFragment()
                    fragment.init(
                        20,
                        mPictureDetailBean.weiboDataDTO?.bloggerId
                    )
                    (parentFragment?.parentFragment as? BaseZkFragment)?.start(fragment)
                }
            }
        }
    }
}
