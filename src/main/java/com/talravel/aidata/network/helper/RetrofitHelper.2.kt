package com.talravel.aidata.network.helper

import com.talravel.aidata.common.frame.base.BaseListResponse
import com.talravel.aidata.common.frame.base.BasePageResponse
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.mvp.aidata.goods.model.AddHistoryBean
import com.talravel.aidata.mvp.aidata.home.model.SitePlatformBean
import com.talravel.aidata.mvp.aidata.home.model.ZhiKuanFashionStyleBean
import com.talravel.aidata.mvp.aidata.opt.model.OssTokenBean
import com.talravel.aidata.mvp.goodidea.search.view.bean.ImgTagsBean
import com.talravel.aidata.mvp.zhikuan.blogger.model.BloggerInfoBean
import com.talravel.aidata.mvp.zhikuan.blogger.model.ShowGoodsBean
import com.talravel.aidata.mvp.zhikuan.brand.model.BrandInfoBean
import com.talravel.aidata.mvp.zhikuan.brand.model.BrandMainInfoBean
import com.talravel.aidata.mvp.zhikuan.design.model.DesignInfoBean
import com.talravel.aidata.mvp.zhikuan.findpicture.model.FliterDataBean
import com.talravel.aidata.mvp.zhikuan.home.model.BasePictureBean
import com.talravel.aidata.mvp.zhikuan.inspiration.model.InspirationBean
import com.talravel.aidata.mvp.zhikuan.inspiration.model.InspirationDetailBean
import com.talravel.aidata.mvp.zhikuan.palette.model.PinterestPaletteBean
import com.talravel.aidata.mvp.zhikuan.picture.model.InspirationPicStyleBean
import com.talravel.aidata.mvp.zhikuan.picture.model.PictureDetailBean
import com.talravel.aidata.mvp.zhikuan.search.model.CommonBloggerBean
import com.talravel.aidata.mvp.zhikuan.subscribe.model.SubscribeBloggerInfoBean
import com.talravel.aidata.network.api.ApiService
import io.reactivex.Flowable
import okhttp3.RequestBody
import java.util.ArrayList
import java.util.HashMap

// Network request wrappers that forward calls to the API service and return
// reactive Flowable results, with default values applied where parameters are omitted.
class RetrofitHelper {

    /**
     * Every method forwards to this service and returns its Flowable as is. Nothing here
     * subscribes, retries or switches threads, so those concerns belong to the caller.
     */
    private val mApiService: ApiService

    constructor(apiService: ApiService) {
        this.mApiService = apiService
    }

    fun clearAllHistory(requestBody: RequestBody): Flowable<BaseResponse<AddHistoryBean>> {
        return mApiService.clearAllHistory(requestBody)
    }

    fun deleteViewGoods(requestBody: RequestBody): Flowable<BaseResponse<AddHistoryBean>> {
        return mApiService.deleteViewGoods(requestBody)
    }


    fun getAllShopTypes(rootCategoryId: String): Flowable<BaseResponse<HashMap<String, String>>> {
        return mApiService.getAllShopTypes(rootCategoryId)
    }

    fun getOssToken(): Flowable<BaseResponse<OssTokenBean>> {
        return mApiService.getOssToken()
    }

// ------------灵感库------------//


    fun searchPicture(
        requestBody: RequestBody,
        start: Int,
        pageSize: Int,
        headers: Map<String, String> = emptyMap()
    ): Flowable<BaseResponse<BasePageResponse<BasePictureBean>>> {
        // headers defaults to an empty map, so callers that need no extra headers can omit it. The
        // map is passed to the service unchanged.
        return mApiService.searchPicture(requestBody, start, pageSize, headers)
    }


    fun searchBlogger(
        requestBody: RequestBody,
        start: Int,
        pageSize: Int,
        headers: Map<String, String> = emptyMap()
    ): Flowable<BaseResponse<BasePageResponse<CommonBloggerBean>>> {
        return mApiService.searchBlogger(requestBody, start, pageSize, headers)
    }

    /**
     * 查询图片详情
     */
    fun getPictureDetail(
        unionId: String,
        blogId: String,
        platformId: Int
    ): Flowable<BaseListResponse<PictureDetailBean>> {
        return mApiService.getPictureDetail(unionId, blogId, platformId)
    }

    /**
     * 查询图片详情 (灵感库)
     */
    fun getPictureDetail(
        unionId: String,
        blogId: String,
        inspirationId: String
    ): Flowable<BaseListResponse<PictureDetailBean>> {
        // This overload differs from the one above only in the type of the third argument. A
        // String inspirationId selects this one, and an Int platformId selects the other. Both
        // return the same response type.
        return mApiService.getPictureDetail(unionId, blogId, inspirationId)
    }

    /**
     * 查询图片详情
     */
    fun getPictureDetailV2(
        unionId: String,
        blogId: String,
        inspirationId: String,
        shareUrl: String
    ): Flowable<BaseListResponse<PictureDetailBean>> {
        return mApiService.getPictureDetailV2(unionId, blogId, inspirationId, shareUrl)
    }

    /**
     * 获取图片的款式信息
     */
    fun getItemSkuInfoV2(
        entityId: String,
        inspirationId: String
    ): Flowable<BaseResponse<InspirationPicStyleBean>> {
        return mApiService.getItemSkuInfoV2(entityId, inspirationId)
    }

    /**
     * 查询相似图片
     */
    fun getAlikePicPage(
        requestBody: RequestBody,
        pageNo: Int,
        pageSize: Int,
        headers: Map<String, String> = emptyMap()
    ): Flowable<BaseResponse<BasePageResponse<BasePictureBean>>> {
        return mApiService.getAlikePicPage(requestBody, pageNo, pageSize, headers)
    }

    /**
     * 相似图片多来源
     */
    fun getAlikeMultiSource(
        requestBody: RequestBody,
        pageNo: Int,
        pageSize: Int,
        headers: Map<String, String> = emptyMap()
    ): Flowable<BaseResponse<BasePageResponse<BasePictureBean>>> {
        return mApiService.getAlikeMultiSource(requestBody, pageNo, pageSize, headers)
    }

    /**
     * 相似图片相似淘宝商品
     */
    fun getAlikeTaobaoItem(
        requestBody: RequestBody,
        pageNo: Int,
        pageSize: Int,
        headers: Map<String, String> = emptyMap()
    ): Flowable<BaseResponse<BasePageResponse<BasePictureBean>>> {
        return mApiService.getAlikeTaobaoItem(requestBody, pageNo, pageSize, headers)
    }


    fun getRecommendList(
        requestBody: RequestBody,
        start: Int
    ): Flowable<BaseResponse<BasePageResponse<BasePictureBean>>> {
        // The page size is fixed at 20, so callers choose only the offset. A different size needs
        // a new parameter or a direct ApiService call.
        return mApiService.getRecommendList(requestBody, start, 20)
    }

    fun getBlogTrendList(
        requestBody: RequestBody,
        headers: Map<String, String> = emptyMap()
    ): Flowable<BaseResponse<BasePageResponse<BasePictureBean>>> {
        return mApiService.getBlogTrendList(requestBody, headers)
    }

    fun getTopicTrendList(requestBody: RequestBody): Flowable<BaseResponse<BasePageResponse<BasePictureBean>>> {
        return mApiService.getTopicTrendList(requestBody)
    }

    fun getBlogTopList(requestBody: RequestBody): Flowable<BaseResponse<BasePageResponse<BasePictureBean>>> {
        return mApiService.getBlogTopList(requestBody)
    }

    fun getInspirationList(
        queryType: String,
        rankStatus: String,
        blogId: String,
        start: Int,
        pageSize: Int? = 20
    ): Flowable<BaseResponse<BasePageResponse<InspirationBean>>> {
        // pageSize is nullable, so callers may pass null explicitly. The elvis below turns both
        // null and an omitted argument into 20, e.g. getInspirationList(q, r, b, 0, null) requests
        // 20 items.
        return mApiService.getInspirationList(
            queryType,
            rankStatus,
            blogId,
            start,
            pageSize ?: 20
        )
    }

    fun searchInspiration(
        queryType: String,
        rankStatus: String,
        keyWords: String,
        start: Int,
        pageSize: Int? = 20,
        whereUsed: Int? = 1
    ): Flowable<BaseResponse<BasePageResponse<InspirationBean>>> {
        // A null pageSize becomes 20 and a null whereUsed becomes 1, matching the defaults. An
        // explicit null never reaches the service.
        return mApiService.searchInspiration(
            queryType,
            rankStatus,
            keyWords,
            start,
            pageSize ?: 20,
            whereUsed ?: 1
        )
    }

    /**
     * This overload is chosen only when pageSize and status are both given. A five-argument call
     * resolves to the overload above instead.
     */
    fun getInspirationList(
        queryType: String,
        rankStatus: String,
        blogId: String,
        start: Int,
        pageSize: Int,
        status: Int,
        shareStatus: String? = "",
        topFirstStatus: String? = ""
    ): Flowable<BaseResponse<BasePageResponse<InspirationBean>>> {
        // A null shareStatus or topFirstStatus is sent as an empty string, the same as omitting
        // it. The service never receives null for these two values.
        return mApiService.getInspirationList(
            queryType,
            rankStatus,
            blogId,
            start,
            pageSize,
            status,
            shareStatus
                ?: "", topFirstStatus ?: ""
        )
    }

    /**
     * pageSize comes before start here, the reverse of the other paged calls. Both are Int, so
     * swapped arguments still compile and silently request the wrong page.
     */
    fun searchInspirationList(
        queryType: String,
        keyword: String,
        pageSize: Int,
        start: Int
    ): Flowable<BaseResponse<BasePageResponse<InspirationDetailBean>>> {
        return mApiService.searchInspirationList(
            queryType,
            keyword,
            pageSize,
            start
        )
    }

    fun getRecentlyUsed(): Flowable<BaseResponse<ArrayList<InspirationBean>>> {
        // This always asks for 20 recent entries; callers cannot change the count.
        return mApiService.getRecentlyUsed(20)
    }

    fun addIntoInspiration(requestBody: RequestBody): Flowable<BaseResponse<Any>> {
        return mApiService.addIntoInspiration(requestBody)
    }

    fun addIntoInspirationV2(requestBody: RequestBody): Flowable<BaseResponse<InspirationDetailBean>> {
        return mApiService.addIntoInspirationV2(requestBody)
    }

    fun uploadIntoInspiration(requestBody: RequestBody): Flowable<BaseResponse<Boolean>> {
        return mApiService.uploadIntoInspiration(requestBody)
    }

    fun uploadIntoInspirationNew(requestBody: RequestBody): Flowable<BaseListResponse<String>> {
        return mApiService.uploadIntoInspirationNew(requestBody)
    }

    fun removeBlogfromInspiration(requestBody: RequestBody): Flowable<BaseResponse<Int>> {
        return mApiService.removeBlogfromInspiration(requestBody)
    }

    fun getInspirationDetailList(requestBody: RequestBody): Flowable<BaseResponse<BasePageResponse<BasePictureBean>>> {
        return mApiService.getInspirationDetailList(requestBody)
    }

    fun getInspirationDetailListByUrl(requestBody: RequestBody): Flowable<BaseResponse<BasePageResponse<BasePictureBean>>> {
        return mApiService.getInspirationDetailListByUrl(requestBody)
    }

    fun searchImgTags(requestBody: RequestBody): Flowable<BaseListResponse<ImgTagsBean>> {
        return mApiService.searchImgTags(requestBody)
    }

    fun getInspirationDetail(
        inspirationId: String
    ): Flowable<BaseResponse<InspirationDetailBean>> {
        return mApiService.getInspirationDetail(inspirationId)
    }

    fun getInspirationDetailByUrl(
        url: String
    ): Flowable<BaseResponse<InspirationDetailBean>> {
        return mApiService.getInspirationDetailByUrl(url)
    }

    fun modifyInspiration(requestBody: RequestBody): Flowable<BaseResponse<String>> {
        return mApiService.modifyInspiration(requestBody)
    }


// ------------知款------------//


    fun getBloggerInfo(name: String): Flowable<BaseResponse<BloggerInfoBean>> {
        // The second argument is always "2" and callers cannot supply it, unlike
        // getXhsBloggerInfo, which forwards only the name.
        return mApiService.getBloggerInfo(name, "2")
    }

    fun getXhsBloggerInfo(name: String): Flowable<BaseResponse<BloggerInfoBean>> {
        return mApiService.getXhsBloggerInfo(name)
    }

    fun getPinterestBloggerInfo(id: String): Flowable<BaseResponse<BloggerInfoBean>> {
        return mApiService.getPinterestBloggerInfo(id)
    }

    fun getPinterestBoardInfo(id: String): Flowable<BaseResponse<PinterestPaletteBean>> {
        return mApiService.getPinterestBoardInfo(id)
    }

    fun getBloggerDetailList(
        requestBody: RequestBody,
        start: Int
    ): Flowable<BaseResponse<BasePageResponse<BasePictureBean>>> {
        // The page size is fixed at 20, as in getRecommendList; callers choose only the offset.
        return mApiService.getBloggerDetailList(requestBody, start, 20)
    }


    fun createInspiration(requestBody: RequestBody): Flowable<BaseResponse<String>> {
        return mApiService.createInspiration(requestBody)
    }

    fun getDesignInfo(name: String): Flowable<BaseResponse<DesignInfoBean>> {
        return mApiService.getDesignInfo(name)
    }

    fun deleteInspiration(inspirationId: String): Flowable<BaseResponse<Int>> {
        return mApiService.deleteInspiration(inspirationId)
    }

    fun getFliterData(): Flowable<BaseResponse<ArrayList<FliterDataBean>>> {
        return mApiService.getFliterData()
    }


    fun getSitePlatformConfig(): Flowable<BaseListResponse<SitePlatformBean>> {
        return mApiService.getSitePlatformConfig()
    }

    fun getSitePlatforms(gender: String): Flowable<BaseListResponse<SitePlatformBean>> {
        return mApiService.getSitePlatforms(gender)
    }

    fun getZhiKuanFashionStyles(): Flowable<BaseListResponse<ZhiKuanFashionStyleBean>> {
        return mApiService.getZhiKuanFashionStyles()
    }

// ------------我的订阅------------//

    fun getSubscribeBloggerList(sourceType: Int): Flowable<BaseResponse<SubscribeBloggerInfoBean>> {
        return mApiService.getSubscribeBloggerList(sourceType)
    }

    fun getSubscribeBloggerBlogList(
        start: Int,
        pageSizeValue: Int,
        requestBody: RequestBody
    ): Flowable<BaseResponse<BasePageResponse<CommonBloggerBean>>> {
        // Here start and the page size come before the body, whereas searchPicture and the
        // alike-picture calls take the body first. The service call keeps the same order as this
        // wrapper.
        return mApiService.getSubscribeBloggerBlogList(start, pageSizeValue, requestBody)
    }

    fun getBloggerPackBloggerList(
        pageNo: Int,
        pageSizeValue: Int,
        requestBody: RequestBody
    ): Flowable<BaseResponse<BasePageResponse<CommonBloggerBean>>> {
        return mApiService.getBloggerPackBloggerList(pageNo, pageSizeValue, requestBody)
    }

    fun getBrandPackBrandList(
        pageNo: Int,
        pageSizeValue: Int,
        requestBody: RequestBody
    ): Flowable<BaseResponse<BasePageResponse<BrandMainInfoBean>>> {
        return mApiService.getBrandPackBrandList(pageNo, pageSizeValue, requestBody)
    }

    fun getSubscribeBrandList(
        start: Int,
        pageSizeValue: Int,
        requestBody: RequestBody
    ): Flowable<BaseResponse<BasePageResponse<BrandInfoBean>>> {
        return mApiService.getSubscribeBrandList(start, pageSizeValue, requestBody)
    }


    fun subscribeBlogger(
        bloggerId: String,
        sourceType: Int
    ): Flowable<BaseResponse<Any>> {
        return mApiService.subscribeBlogger(bloggerId, sourceType)
    }

    fun unSubscribeBlogger(
        bloggerId: String,
        sourceType: Int
    ): Flowable<BaseResponse<Any>> {
        return mApiService.unSubscribeBlogger(bloggerId, sourceType)
    }

    fun getBloggerGoodsList(
        start: Int,
        bloggerId: String
    ): Flowable<BaseResponse<BasePageResponse<ShowGoodsBean>>> {
        // The wrapper takes (start, bloggerId), but the service expects (start, size, bloggerId)
        // with a fixed size of 20 between them. Keep that order if the signature changes.
        return mApiService.getBloggerGoodsList(start, 20, bloggerId)
    }

    fun getFindTitle2(menuPage: String): Flowable<BaseResponse<ArrayList<FliterDataBean>>> {
        return mApiService.getFindTitle2(menuPage)
    }

    fun getTopList(
        start: Int,
        pageSizeValue: Int,
        requestBody: RequestBody
    ): Flowable<BaseResponse<BasePageResponse<BasePictureBean>>> {
        return mApiService.getTopList(start, pageSizeValue, requestBody)
    }

}
