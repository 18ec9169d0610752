/*
 * Registers the TikTok showcase filters in a DirectCopyTable, pairing each local filter key with
 * the target parameter names listed after it. Flag filters get one name, range filters a min/max
 * pair, and the industry category five names. The three conversion hooks have empty bodies, so
 * this class adds no filter-specific conversion in either direction and leaves both result maps as
 * they arrive.
 */
package com.talravel.aidata.mvp.tiktok.gallery.view.sync.recover

import com.talravel.aidata.utils.sync.model.SyncFilterItem
import com.talravel.aidata.utils.sync.model.SyncFilterItemValue
import com.talravel.aidata.utils.sync.recover.BaseSyncRecover
import com.talravel.aidata.utils.sync.recover.DirectCopyItem
import com.talravel.aidata.utils.sync.recover.DirectCopyTable

/**
 * TikTok橱窗
 */
class TiktokGallerySyncRecover: BaseSyncRecover() {


    /**
     * 构建直接拷贝表
     */
    override fun buildChooseDirectionCopyTable(table: DirectCopyTable) {

        //是否带有官方授权
        table.add(DirectCopyItem("TikTok_HAS_OFFICIAL_BRAND", "hasOfficialBrand"))

        //是否推荐
        table.add(DirectCopyItem("TikTok_IS_ZHIYI_RECOMMEND","isRecommend"))

        //监测达人
        table.add(DirectCopyItem("TikTok_IS_MONITOR_STREAMER", "isMonitorStreamer"))

        //是否有商品
        table.add(DirectCopyItem("TikTok_IS_VIDEO_ITEM","hasSaleGoods"))

        //类型（视频、图文）
        table.add(DirectCopyItem("TikTok_VIDEO_TYPE", "productType"))

        //是否预热建联
        table.add(DirectCopyItem("TikTok_IS_PREHEATED_VIDEO", "isPreheated"))

        //智能筛选
        table.add(DirectCopyItem("TikTok_SMART_FILTER","wiseFilterFlag"))

        //粉丝数
        table.add(DirectCopyItem("TikTok_interval_FANS_NUM","minFansNum","maxFansNum"))

        //发布时间
        table.add(DirectCopyItem("TikTok_ITEM_PUBLISH_TIME", "minPublishTime","maxPublishTime"))

        //行业品类
        table.add(DirectCopyItem("TikTok_item_tiktok_industry_category", "newRootCategoryId","newCategoryIdList","zy_douyin_category_info","rootCategoryId","categoryId"))

        //点赞数
        table.add(DirectCopyItem("TikTok_interval_LIKE_NUM", "minLikeNum","maxLikeNum"))

        //评论数
        table.add(DirectCopyItem("TikTok_interval_COMMENT_NUM", "minCommentNum","maxCommentNum"))

        //转发数
        table.add(DirectCopyItem("TikTok_interval_FORWARD_NUM", "minForwardNum","maxForwardNum"))

        table.add(DirectCopyItem("TikTok_interval_FORWARD_NUM", "minForwardNum","maxForwardNum"))

        //点赞粉丝比
        table.add(DirectCopyItem("TikTok_interval_LIKE_FANS_RATIO", "minLikeFansRatio","maxLikeFansRatio"))


    }

    /**
     * 需要特定转换的参数
     */
    override fun onConvertLocalChooseParamsToTargetParams(
        data: List<SyncFilterItem>,
        resultParams: MutableMap<String, Any?>
    ) {

    }

    /**
     * 需要特定转换的参数
     */
    override fun onConvertOuterLocalFilterParamsToTargetParams(
        list: List<SyncFilterItem>,
        resultParams: MutableMap<String, Any?>
    ) {

    }

    /**
     * The body is empty, so resultMap is left untouched and target parameters get no
     * TikTok-specific mapping back to local filter values here.
     */
    override fun onConvertTargetParamsToLocalParams(
        params: Map<String, Any?>,
        resultMap: MutableMap<String, MutableList<SyncFilterItemValue>>
    ) {
    }


}
