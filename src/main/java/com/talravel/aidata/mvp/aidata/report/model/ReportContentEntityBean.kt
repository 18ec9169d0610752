/*
 * Bundles fourteen nullable lists, each holding one kind of entity bean, so a single object can
 * carry any mix of brands, goods, shops, creators, videos and posts. Every list defaults to null,
 * so any subset can be supplied by name. Four lists share the blog-source element type and two
 * share the blogger type, so only the property tells which source a list belongs to.
 */
package com.talravel.aidata.mvp.aidata.report.model

import com.talravel.aidata.mvp.aidata.goods.model.GoodsDetailBean
import com.talravel.aidata.mvp.aidata.monitor.model.TiktokBaseVideoBean
import com.talravel.aidata.mvp.aidata.shop.model.ShopInfoBean
import com.talravel.aidata.mvp.tiktok.goodsdetail.model.TiktokGoodsDetailBean
import com.talravel.aidata.mvp.tiktok.host.model.HostInfoBean
import com.talravel.aidata.mvp.tiktok.shop.model.TiktokShopInfoBean
import com.talravel.aidata.mvp.zhikuan.blogger.model.BloggerInfoBean
import com.talravel.aidata.mvp.zhikuan.brand.model.BrandMainInfoBean
import com.talravel.aidata.mvp.zhikuan.picture.model.PictureDetailBean
import com.talravel.aidata.mvp.zhikuan.publish.model.PublishInfoBean

/**
 * As a data class, equality compares each list by content, and a null list is not equal to an
 * empty one.
 */
data class ReportContentEntityBean(
    /**
     * 品牌
     */
    val brandDTOS: List<BrandMainInfoBean>? = null,
    /**
     * 品牌精选博文
     */
    val brandSelectedBlogDTOS: List<PictureDetailBean.LastBlogAllSource>? = null,
    /**
     * 抖音商品
     */
    val dyItemDTOS: List<TiktokGoodsDetailBean.GoodsDTO>? = null,
    /**
     * 抖音商铺
     */
    val dyShopDTOS: List<TiktokShopInfoBean>? = null,
    /**
     * 抖音达人
     */
    val dyStreamerDTOS: List<HostInfoBean>? = null,
    /**
     * 抖音视频
     */
    val dyVideoDTOS: List<TiktokBaseVideoBean>? = null,
    /**
     * INS最新博文
     */
    val insBlogDTOS: List<PictureDetailBean.LastBlogAllSource>? = null,
    /**
     * INS博主
     */
    val insBloggerDTOS: List<BloggerInfoBean>? = null,
    /**
     * 各秀场最新博文
     */
    val runwayBlogDTOS: List<PictureDetailBean.LastBlogAllSource>? = null,
    /**
     * 各秀场信息
     */
    val runwayDataDTOS: List<PublishInfoBean>? = null,
    /**
     * 淘系商品
     */
    val taobaoItemDTOS: List<GoodsDetailBean>? = null,
    /**
     * 淘系商铺
     */
    val taobaoShopDTOS: List<ShopInfoBean>? = null,
    /**
     * 小红书最新博文
     */
    val xhsBlogDTOS: List<PictureDetailBean.LastBlogAllSource>? = null,
    /**
     * 小红书博主
     */
    val xhsBloggerDTOS: List<BloggerInfoBean>? = null
)
