/*
 * Opens the detail screen for an item mentioned in a report's text when that item is clicked. It
 * first records an analytics event and checks that the user has data-source access for the item's
 * platform. It then picks a list from the host activity's mReportContentEntityBean based on the
 * clicked type, and finds the entry whose id equals the clicked id. Finally it starts the matching
 * platform detail activity with that entry's fields as extras. If mReportContentEntityBean or the
 * chosen list is null, or the type string is not one of the listed labels, nothing happens.
 */
package com.talravel.aidata.mvp.aidata.report.view.activity

import android.content.Intent
import com.talravel.aidata.R
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.common.utils.KhLog
import com.talravel.aidata.mvp.aidata.goods.view.activity.TaoBaoGoodsDetailActivity
import com.talravel.aidata.mvp.aidata.report.model.ReportContentDialogEntityBean
import com.talravel.aidata.mvp.aidata.shop.model.ShopMonitorItemBean
import com.talravel.aidata.mvp.aidata.shop.view.activity.ShopDetailActivity
import com.talravel.aidata.mvp.tiktok.goodsdetail.view.activity.TiktokGoodsDetailActivity
import com.talravel.aidata.mvp.tiktok.host.view.activity.TikTokHostDetailActivity
import com.talravel.aidata.mvp.tiktok.shop.view.activity.TiktokShopDetailActivity
import com.talravel.aidata.mvp.tiktok.video.view.activity.VideoDetailActivity
import com.talravel.aidata.mvp.zhikuan.blogger.view.activity.BloggerDetailActivity
import com.talravel.aidata.mvp.zhikuan.brand.view.activity.BrandMainDetailActivity
import com.talravel.aidata.mvp.zhikuan.home.model.BasePictureBean
import com.talravel.aidata.mvp.zhikuan.picture.model.PictureDetailBean
import com.talravel.aidata.mvp.zhikuan.picture.model.PictureDetailPageDataEvent
import com.talravel.aidata.mvp.zhikuan.picture.view.activity.PictureDetailPageActivity
import com.talravel.aidata.mvp.zhikuan.publish.view.PublishDetailActivity
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.BuriedPointUtil
import com.talravel.aidata.utils.ToastUtils
import org.greenrobot.eventbus.EventBus

/**
 * 文件说明： 报告详情，文中提及内容点击跳转的各平台详情
 **/
class ReportContentDialogClickHandler(
    private val activity: ReportPicViewerActivity,
) : (ReportContentDialogEntityBean) -> Unit {

    /**
     * Each branch walks the whole list without stopping at the first match, so a list that holds
     * the same id twice starts the detail screen twice.
     */
    override fun invoke(bean: ReportContentDialogEntityBean) {
        // The event is logged before the permission check, so it is recorded even when access is
        // then refused.
        BuriedPointUtil.buriedPoint(activity, "trend_detail_refer_click", "报告详情_文中提及内容点击")
        val platformId = bean.platformId
        // The platform id is converted before the access check, while the refusal toast uses the
        // platform's display name.
        val hasDlPlatformAuth =
            AppUtils.checkHasDlPlatformAuth(AppUtils.transPlatformIdIntoDL(platformId))
        if (!hasDlPlatformAuth) {
            val platform = AppUtils.transPlatformIdIntoName(platformId)
            ToastUtils.showToast("该功能需要开通${platform}数据源权限，请联系客服开通")
            // Returning here skips the whole when, so no screen is opened.
            return
        }
        // Matching is on fixed Chinese label strings, so a type with different wording falls
        // through silently.
        when (bean.type) {
            "品牌" -> activity.mReportContentEntityBean?.brandDTOS?.let {
                it.forEach { brandDTOSBean ->
                    if (brandDTOSBean.brand == bean.id) {
                        // Only the brand value is passed, and the brand detail screen is keyed by
                        // it.
                        Intent(activity, BrandMainDetailActivity::class.java).apply {
                            putExtra("brand", brandDTOSBean.brand)
                            activity.startActivity(this)
                        }
                    }
                }
            }
            "抖音作品" -> activity.mReportContentEntityBean?.dyVideoDTOS?.let {
                it.forEach { dyVideoDTOSBean ->
                    if (dyVideoDTOSBean.videoId == bean.id) {
                        Intent(activity, VideoDetailActivity::class.java).apply {
                            // A null videoId is passed as an empty string instead of null.
                            putExtra("id", dyVideoDTOSBean.videoId ?: "")
                            activity.startActivity(this)
                        }
                    }
                }
            }
            "抖音商品" -> activity.mReportContentEntityBean?.dyItemDTOS?.let {
                it.forEach { dyItemDTOSBean ->
                    if (dyItemDTOSBean.itemId == bean.id) {
                        val picUrl = dyItemDTOSBean.picUrl
                        val itemId = dyItemDTOSBean.itemId
                        val price = dyItemDTOSBean.goodsPrice
                        val shopName = dyItemDTOSBean.shopName
                        val title = dyItemDTOSBean.goodsTitle
                        // An empty itemId shows the system error toast and returns from invoke, so
                        // any later list entries are not checked.
                        if (itemId.isEmpty()) {
                            val system_error = activity.resources.getString(R.string.system_error)
                            ToastUtils.showToast(system_error)
                            return
                        }
                        // A null goodsType becomes "", which takes the else branch below.
                        val goodsType = dyItemDTOSBean.goodsType ?: ""
                        // The clicked bean is serialized only to be written to the log, and this
                        // has no effect on navigation.
                        val s = GsonUtil.mGson.toJson(bean)
                        KhLog.e(s)
                        // For example, goodsType "101" or "102" opens the Taobao goods detail,
                        // while "", "103" or any other value opens the Tiktok goods detail, and
                        // both receive the same five extras.
                        val intent = when (goodsType) {
                            "101", "102" -> {
                                Intent(activity, TaoBaoGoodsDetailActivity::class.java)
                            }
                            else -> {
                                Intent(activity, TiktokGoodsDetailActivity::class.java)
                            }
                        }
                        intent.apply {
                            putExtra("itemId", itemId)
                            putExtra("picUrl", picUrl)
                            putExtra("price", price)
                            putExtra("shopName", shopName)
                            putExtra("title", title)
                            activity.startActivity(this)
                        }
                    }
                }
            }
            "抖音店铺" -> activity.mReportContentEntityBean?.dyShopDTOS?.let {
                it.forEach { dyShopDTOSBean ->
                    if (dyShopDTOSBean.shopId == bean.id) {
                        // The shop detail screen receives only the shop id under the key "id".
                        Intent(activity, TiktokShopDetailActivity::class.java).apply {
                            putExtra("id", dyShopDTOSBean.shopId)
                            activity.startActivity(this)
                        }
                    }
                }
            }
            "抖音达人" -> activity.mReportContentEntityBean?.dyStreamerDTOS?.let {
                it.forEach { dyStreamerDTOSBean ->
                    if (dyStreamerDTOSBean.streamerId == bean.id) {
                        // The streamer id is sent under the same "id" key that the shop and video
                        // screens use.
                        Intent(activity, TikTokHostDetailActivity::class.java).apply {
                            putExtra("id", dyStreamerDTOSBean.streamerId)
                            activity.startActivity(this)
                        }
                    }
                }
            }
            "淘系商品" -> activity.mReportContentEntityBean?.taobaoItemDTOS?.let {
                it.forEach { taobaoItemDTOSBean ->
                    if (taobaoItemDTOSBean.itemId == bean.id) {
                        Intent(activity, TaoBaoGoodsDetailActivity::class.java).apply {
                            putExtra("itemId", taobaoItemDTOSBean.itemId)
                            putExtra("picUrl", taobaoItemDTOSBean.picUrl)
                            // Unlike the Douyin goods path, this one also passes collect, shopId
                            // and saleTime, and it sends curCprice as the price.
                            putExtra("collect", taobaoItemDTOSBean.collect)
                            putExtra("price", taobaoItemDTOSBean.curCprice)
                            putExtra("shopName", taobaoItemDTOSBean.shopName)
                            putExtra("shopId", taobaoItemDTOSBean.shopId)
                            putExtra("title", taobaoItemDTOSBean.title)
                            putExtra("saleTime", taobaoItemDTOSBean.saleTime)
                            activity.startActivity(this)
                        }
                    }
                }
            }
            "淘系店铺" -> activity.mReportContentEntityBean?.taobaoShopDTOS?.let {
                it.forEach { taobaoShopDTOSBean ->
                    if (taobaoShopDTOSBean.shopId == bean.id) {
                        val shopId = taobaoShopDTOSBean.shopId
                        val shopName = taobaoShopDTOSBean.shopName
                        val sellerName = taobaoShopDTOSBean.sellerName
                        val shopLogo = taobaoShopDTOSBean.shopLogo
                        // The shop screen gets one JSON string under "shopInfo", built from a
                        // ShopMonitorItemBean that fills only the logo, seller name, shop id and
                        // shop name.
                        val intent = Intent(activity, ShopDetailActivity::class.java)
                            .putExtra(
                                "shopInfo",
                                GsonUtil.mGson.toJson(
                                    ShopMonitorItemBean(
                                        logoUrl = shopLogo,
                                        sellerName = sellerName,
                                        shopId = shopId,
                                        shopName = shopName
                                    )
                                )
                            )
                        activity.startActivity(intent)
                    }
                }
            }
            "秀场系列" -> activity.mReportContentEntityBean?.runwayDataDTOS?.let {
                it.forEach { runwayDataDTOSBean ->
                    if (runwayDataDTOSBean.showId == bean.id) {
                        // The runway publish screen is keyed only by showId.
                        Intent(activity, PublishDetailActivity::class.java).apply {
                            putExtra("showId", runwayDataDTOSBean.showId)
                            activity.startActivity(this)
                        }
                    }
                }
            }
            "INS博主", "小红书博主" -> activity.apply {
                // Only the two blogger labels reach this point, so the else branch means 小红书博主.
                val blogDTOS = when (bean.type) {
                    "INS博主" -> mReportContentEntityBean?.insBloggerDTOS
                    else -> mReportContentEntityBean?.xhsBloggerDTOS
                }
                blogDTOS?.forEach {
                    if (it.bloggerId == bean.id) {
                        Intent(activity, BloggerDetailActivity::class.java).apply {
                            putExtra("bloggerId", it.bloggerId)
                            // The type codes 11 for INS and 37 for 小红书 are the same values used as
                            // dataSourceType for their posts below.
                            putExtra(
                                "type",
                                when (bean.type) {
                                    "INS博主" -> 11
                                    else -> 37
                                }
                            )
                            startActivity(this)
                        }
                    }
                }
            }
            "INS帖子", "小红书帖子", "品牌预售", "秀场" -> {
                // All four types share the LastBlogAllSource element type, so a single loop serves
                // each of them.
                val blogDtos: List<PictureDetailBean.LastBlogAllSource>? = when (bean.type) {
                    "INS帖子" -> activity.mReportContentEntityBean?.insBlogDTOS
                    "小红书帖子" -> activity.mReportContentEntityBean?.xhsBlogDTOS
                    "品牌预售" -> activity.mReportContentEntityBean?.brandSelectedBlogDTOS
                    else -> activity.mReportContentEntityBean?.runwayBlogDTOS
                }
                blogDtos?.forEach { source ->
                    if (source.imageGroupEntityId == bean.id) {
                        val pictureList = ArrayList<BasePictureBean>()
                        val unionId = source.unionId
                        val imageGroupId = source.imageGroupEntityId

                        // 图片详情页的数据来源类型
                        val dataSourceType = if ("INS帖子" == bean.type) {
                            11
                        } else if ("小红书帖子" == bean.type) {
                            37
                        } else if ("品牌预售" == bean.type) {
                            9
                        } else {
                            2
                        }
                        // The constructor is called by position, and only the 7th (imageGroupId),
                        // 12th (dataSourceType) and 17th (unionId) arguments are set, so they must
                        // stay in these slots.
                        val item = BasePictureBean(
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            imageGroupId,
                            null,
                            null,
                            null,
                            null,
                            dataSourceType,
                            null,
                            null,
                            null,
                            null,
                            unionId,
                        )
                        pictureList.add(item)
                        val intent = Intent(activity, PictureDetailPageActivity::class.java)
                        // The detail page receives a one-item list, starts at index 0, and gets an
                        // empty string as the third argument.
                        val event = PictureDetailPageDataEvent(pictureList, 0, "")
                        // The event is posted as sticky before the activity starts, so the picture
                        // page can still receive it when it registers after launch.
                        EventBus.getDefault().postSticky(event)

                        activity.startActivity(intent)
                    }
                }
            }
        }
    }

}
