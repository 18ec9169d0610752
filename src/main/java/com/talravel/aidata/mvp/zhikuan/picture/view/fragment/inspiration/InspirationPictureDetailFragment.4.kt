package com.talravel.aidata.mvp.zhikuan.picture.view.fragment.inspiration

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseInjectFragment
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.aidata.mine.view.activity.ContractUsActivity
import com.talravel.aidata.mvp.aidata.shop.model.ShopMonitorItemBean
import com.talravel.aidata.mvp.aidata.shop.view.activity.ShopDetailActivity
import com.talravel.aidata.mvp.tiktok.host.view.activity.TikTokHostDetailActivity
import com.talravel.aidata.mvp.tiktok.shop.view.activity.TiktokShopDetailActivity
import com.talravel.aidata.mvp.zhikuan.blogger.view.activity.BloggerDetailActivity
import com.talravel.aidata.mvp.zhikuan.brand.view.activity.BrandMainDetailActivity
import com.talravel.aidata.mvp.zhikuan.magazine.view.activity.MagazineDetailActivity
import com.talravel.aidata.mvp.zhikuan.picture.impl.inspiration.InspirationPictureDetailContract
import com.talravel.aidata.mvp.zhikuan.picture.model.PictureDetailBean
import com.talravel.aidata.mvp.zhikuan.picture.presenter.inspiration.InspirationPictureDetailPresenter
import com.talravel.aidata.mvp.zxh.host.view.activity.ZxhHostDetailActivity
import com.talravel.aidata.mvp.zxh.shop.view.activity.ZxhShopDetailActivity
import com.talravel.aidata.utils.AppUtils

class InspirationPictureDetailFragment : BaseInjectFragment<InspirationPictureDetailPresenter>(), InspirationPictureDetailContract.View {

    private var mPictureDetailBean: PictureDetailBean? = null
    private var mPlatformId = 11

    companion object {
        // Opens the detail screen of the picture's source, chosen by the picture's platform.
        private fun onResourceClick(scope: InspirationPictureDetailFragment, view: View) {
            // A blogger title of "来源" turns the click into a no-op before any authority check.
            if ((scope.view?.findViewById<View>(R.id.mTvBloggerTitle) as TextView).text == "来源") {
                return
            }

            // Sends the user to ContractUsActivity when the picture has no platformId, or lacks
            // the authority for its platform, or lacks "dl_mobile_platform_zk_site" for a site
            // platform. Platform 60 is checked under 49's authority. Platform 38 always skips this
            // gate. The site check reads mPlatformId (default 11), not the bean's platformId.
            if ((scope.mPictureDetailBean?.platformId == null
                        || (!AppUtils.checkHasDlPlatformAuth(
                    AppUtils.transPlatformIdIntoDL(
                        if (scope.mPictureDetailBean?.platformId == 60) 49 else scope.mPictureDetailBean?.platformId!!
                    )
                ) && !scope.checkIsSite(scope.mPlatformId))
                        || (!AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_zk_site") && scope.checkIsSite(scope.mPlatformId)))
                && scope.mPictureDetailBean?.platformId != 38
            ) {
                // Uses requireActivity, so this throws if the fragment is detached, unlike the
                // branches below.
                scope.startActivity(
                    Intent(
                        scope.requireActivity(),
                        ContractUsActivity::class.java
                    )
                )
                // Stops here so no detail screen opens without the authority.
                return
            }

            // Platform ids with no branch here do nothing after passing the gate.
            when (scope.mPictureDetailBean?.platformId) {
                11 -> {//ins
                    // A missing bloggerId is sent as "" rather than skipping the request.
                    scope.mPresenter.checkBloggerDetailInfo(
                        scope.mPictureDetailBean?.insDataDTO?.bloggerId
                            ?: "", 11
                    )
                }
                41 -> {//ins_Self
                    // ins_Self reads insItemDataDTO but still queries as platform 11.
                    scope.mPresenter.checkBloggerDetailInfo(
                        scope.mPictureDetailBean?.insItemDataDTO?.bloggerId
                            ?: "", 11
                    )
                }
                37 -> {
                    scope.mPresenter.checkBloggerDetailInfo(
                        scope.mPictureDetailBean?.xhsDataDTO?.bloggerId ?: "", 37
                    )
                }
                44,
                51,
                9,
                38,
                2,
                43,
                42,
                48 -> {
                    val bundle = Intent(
                        scope.activity,
                        BrandMainDetailActivity::class.java
                    )

                    // Each platform keeps its brand in a different DTO. A missing brand becomes
                    // "", so the brand screen always receives a non-null extra.
                    val mBrand = if (scope.mPictureDetailBean?.platformId == 38) {
                        scope.mPictureDetailBean?.dewuDataDTO?.brand ?: ""
                    } else if (scope.mPictureDetailBean?.platformId == 44 || scope.mPictureDetailBean?.platformId == 51) {
                        scope.mPictureDetailBean?.standaloneSiteDataDTO?.brand ?: ""
                    } else if (scope.mPictureDetailBean?.platformId == 47) {//时装大片-品牌
                        scope.mPictureDetailBean?.fashionMasterpieceDataDTO?.brand ?: ""
                    } else if (scope.mPictureDetailBean?.platformId == 43 || scope.mPictureDetailBean?.platformId == 42 || scope.mPictureDetailBean?.platformId == 48) {
                        // brandObj.brand takes priority, with the plain brand as fallback.
                        scope.mPictureDetailBean?.standaloneSiteDataDTO?.brandObj?.brand
                            ?: scope.mPictureDetailBean?.standaloneSiteDataDTO?.brand ?: ""
                    } else if (scope.mPictureDetailBean?.platformId == 2) {
                        scope.mPictureDetailBean?.runwayDataDTO?.brand ?: ""
                    } else {
                        // Reached by platform 9 in this branch.
                        scope.mPictureDetailBean?.brandSelectedDataDTO?.brand ?: ""
                    }
                    bundle.putExtra("brand", mBrand)
                    scope.startActivity(bundle)
                }
                47 -> {//全球杂志
                    // Only the columns "杂志" and "杂志大片" open the magazine screen. Any other column,
                    // including null, opens the brand screen by brand.
                    if (scope.mPictureDetailBean?.fashionMasterpieceDataDTO?.columnName == "杂志" ||
                        scope.mPictureDetailBean?.fashionMasterpieceDataDTO?.columnName == "杂志大片"
                    ) {//杂志
                        val bundle = Intent(
                            scope.activity,
                            MagazineDetailActivity::class.java
                        )
                        bundle.putExtra(
                            "magazineName",
                            scope.mPictureDetailBean?.fashionMasterpieceDataDTO?.magazineName
                                ?: ""
                        )

                        bundle.putExtra(
                            "magazineId",
                            scope.mPictureDetailBean?.fashionMasterpieceDataDTO?.magazineId ?: ""
                        )
                        scope.startActivity(bundle)
                    } else {
                        val bundle = Intent(
                            scope.activity,
                            BrandMainDetailActivity::class.java
                        )
                        bundle.putExtra(
                            "brand",
                            scope.mPictureDetailBean?.fashionMasterpieceDataDTO?.brand ?: ""
                        )

                        scope.startActivity(bundle)
                    }
                }
                19 -> {
                    scope.startActivity(
                        Intent(
                            scope.activity,
                            TikTokHostDetailActivity::class.java
                        ).putExtra("id", scope.mPictureDetailBean?.dyVideoDataDTO?.streamerId ?: "")
                    )
                }
                18 -> {
                    // Starts through activity?, so nothing opens when the fragment has no
                    // activity.
                    scope.activity?.startActivity(
                        Intent(
                            scope.activity,
                            TiktokShopDetailActivity::class.java
                        ).putExtra("id", scope.mPictureDetailBean?.dyItemDataDTO?.shopId ?: "")
                    )
                }
                // Opens the shop detail by zxhItemDTO.shopId, with "" when it is absent.
                60 -> {
                    ZxhShopDetailActivity.launch(
                        scope.requireContext(),
                        scope.mPictureDetailBean?.zxhItemDTO?.shopId ?: ""

                    )
                }
                49 -> {
                    // xhsUserId is passed without a default, so the "id" extra can be null.
                    scope.startActivity(
                        Intent(scope.activity, ZxhHostDetailActivity::class.java)
                            .putExtra("id", scope.mPictureDetailBean?.zxhBlogDataDTO?.xhsUserId)
                    )
                }
                8 -> {
                    // Only shopId and shopName are set on the bean; every other field is null.
                    // ShopDetailActivity receives it as Gson JSON under "shopInfo".
                    val json = GsonUtil.mGson.toJson(
                        ShopMonitorItemBean(
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            scope.mPictureDetailBean?.itemDataDTO?.shopId
                                ?: scope.mPictureDetailBean?.itemExpandInfo?.shopId ?: "",
                            scope.mPictureDetailBean?.itemDataDTO?.shopName ?: "",
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null
                        )
                    )

                    val bundle = Intent(
                        scope.mActivity,
                        ShopDetailActivity::class.java
                    )
                        .putExtra("shopInfo", json)

                    scope.startActivity(bundle)
                }
                50 -> {
                    val bundle = Intent(
                        scope.activity,
                        BloggerDetailActivity::class.java
                    )
                    // The type extra is the platform id 50 itself.
                    bundle.putExtra("type", 50)
                    bundle.putExtra(
                        "bloggerId",
                        scope.mPictureDetailBean?.pinterestDataDTO?.userId ?: ""
                    )
                    scope.startActivity(bundle)
                }
                -999 -> {
                    val bundle = Intent(
                        scope.activity,
                        BrandMainDetailActivity::class.java
                    )
                    bundle.putExtra(
                        "brand",
                        scope.mPictureDetailBean?.standaloneSiteDataDTO?.brand ?: ""
                    )
                    scope.startActivity(bundle)
                }
            }
        }
    }
}
