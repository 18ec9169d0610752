package com.talravel.aidata.mvp.tiktok.live.model

/**
 * Every property is nullable, so any value may be absent and arrive as null. Counts and rates are
 * held as strings, so a reader must parse them and handle blank or non-numeric text. Being a data
 * class, equals and hashCode cover every field, including both nested shop objects.
 */
data class TiktokLiveGoodsBean(
    private val brand: String?,
    private val cycleType: String?,
    private val day30UvRate: String?,
    private val detailUvRate: String?,
    private val exposureUvRate: String?,
    private val exposureWatchRate: String?,
    private val historyClickUvRate: String?,
    private val historyDetailUvRate: String?,
    private val historyExposureUvRate: String?,
    private val historyPayGoodsNum: String?,
    private val historyPaySpuNum: String?,
    private val historyVideoImp3stWatchRate: String?,
    private val historyWatchRate: String?,
    private val isRecorded: Boolean?,
    private val payGoodsNum: String?,
    private val paySpuNum: String?,
    private val promoteCnt: String?,
    private val promoteGmvRate: String?,
    private val promoteRatio: String?,
    private val promoteUvRate: String?,
    private val relateDyShop: RelateDyShop?,
    private val relateTbShop: RelateTbShop?,
    private val liveSaleQualityScore: String?,   //带货质量分
    private val shopId: String?,
    private val shopName: String?,
    private val skuCnt: String?,
    private val skuExplainCnt: String?,
    private val visitUvRate: String?,
    private val watchRate: String?
) {

    /**
     * Both the lists and their elements are nullable, so iterating code must skip null entries as
     * well as a null list. The Pct fields are strings like the values they compare, and equality
     * again spans every field, including trendList.
     */
    data class RelateDyShop(
        //带货GMV
        private val aggSaleAmount: String?,
        //带货件数
        private val aggSaleVolume: String?,
        //品牌名称
        private val brand: String?,
        //客单价
        private val conversaionRate: String?,
        //客单价环比上期
        private val conversaionRatePct: String?,
        //30天-直播场次
        private val day30LiveNum: String?,
        //30天-直播场次环比
        private val day30LiveNumPct: String?,
        //30天-在售商品数
        private val day30OnSaleNum: String?,
        //30天-在售商品数环比上期
        private val day30OnSaleNumPct: String?,
        //30天-带货gmv
        private val day30SalesAmount: String?,
        //30天-带货gmv环比上期
        private val day30SalesAmountPct: String?,
        //30天-带货件数
        private val day30SalesVolume: String?,
        //30天-带货件数环比上期
        private val day30SalesVolumePct: String?,
        //30天-带货达人数
        private val day30StreamerNum: String?,
        //30天-带货达人数环比上期
        private val day30StreamerNumPct: String?,
        //30天-品牌总视频数
        private val day30VideoNum: String?,
        //30天-品牌总视频数环比上期
        private val day30VideoNumPct: String?,
        //直播间数
        private val historyLiveNum: String?,
        //带货达人数
        private val historyStreamerNum: String?,
        //视频总数
        private val historyVideoNum: String?,
        //近30天新品列表
        private val hotSaleItem30DayList: List<HotSaleItem30Day?>?,
        //被带货商品列表
        private val hotSaleItemList: List<HotSaleItem?>?,
        //商品品类分布情况
        private val hotsaleCategory: List<HotsaleCategory?>?,
        //是否已关注
        private val isFollowed: Boolean?,
        //品牌是否有正在直播
        private val isLiveShop: String?,
        //品牌是否天级更新
        private val isRecorded: Boolean?,
        //品牌是否有新发视频
        private val isVideoShop: String?,
        //主营大类
        private val mainIndustry: List<Any?>?,
        //近30天新品数
        private val newItemCount: String?,
        //在售商品量
        private val onSaleItemCount: String?,
        //在售商品数
        private val onSaleNum: String?,
        //在售商品数环比上期
        private val onSaleNumPct: String?,
        //平均售价
        private val perSalePrice: String?,
        //更新时间
        private val recordTime: String?,
        //关联品牌达人id
        private val relateStreamerId: String?,
        //关联品牌达人名称
        private val relateStreamerName: String?,
        //关联品牌达人头像
        private val relateStreamerPic: String?,
        //近30天新品动销率
        private val saleVolume30Day: String?,
        //品牌销售额
        private val salesAmount: String?,
        //品牌销售额环比上期
        private val salesAmountPct: String?,
        //品牌销售量
        private val salesVolume: String?,
        //品牌销量环比上期
        private val salesVolumePct: String?,
        //品牌id
        private val shopId: String?,
        //品牌链接
        private val shopLink: String?,
        //品牌logo
        private val shopLogo: String?,
        //品牌名称
        private val shopName: String?,
        //30天-带货达人数
        private val streamerNumRecent30: String?,
        //30天带货达人数环比上期
        private val streamerNumRecent30Pct: String?,
        //商品数
        private val totalItemCount: String?,
        private val trendList: List<TrendX?>?,
        //昨日客单价
        private val yesterdayConversaionRate: String?
    )

    /**
     * This is a plain class with no properties, so equals is identity. Two holders with separate
     * non-null RelateTbShop instances are never equal, even when every other field matches.
     */
    class RelateTbShop
}
