package com.talravel.aidata.network.helper

import com.talravel.aidata.common.frame.base.BaseListResponse
import com.talravel.aidata.common.frame.base.BasePageResponse
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.mvp.aidata.findshop.model.FindShopModel
import com.talravel.aidata.mvp.aidata.login.model.DepartmentBean
import com.talravel.aidata.mvp.aidata.mine.model.BloggerInGroupBean
import com.talravel.aidata.mvp.aidata.monitor.model.TiktokBaseHostBean
import com.talravel.aidata.mvp.aidata.monitor.model.TiktokBaseLiveBean
import com.talravel.aidata.mvp.aidata.monitor.model.TiktokBaseVideoBean
import com.talravel.aidata.mvp.aidata.record.model.IncludeParseResultBean
import com.talravel.aidata.mvp.aidata.record.model.InsBloggerInfoBean
import com.talravel.aidata.mvp.aidata.team.model.TeamManageMemberResultBean
import com.talravel.aidata.mvp.goodidea.inspiration.model.CooperationMemberBean
import com.talravel.aidata.mvp.goodidea.sample.bean.SampleLabelBean
import com.talravel.aidata.mvp.tiktok.goodsdetail.model.TiktokGoodsDetailVideoInfoBean
import com.talravel.aidata.mvp.tiktok.goodsdetail.model.TiktokGoodsLiveInfoBean
import com.talravel.aidata.mvp.tiktok.goodsdetail.model.TiktokLiveFeedsTrendBean
import com.talravel.aidata.mvp.tiktok.goodsdetail.model.TiktokSimilarGoodsBean
import com.talravel.aidata.mvp.tiktok.host.model.HostFansPortraitBean
import com.talravel.aidata.mvp.tiktok.mine.model.StreamerFollowedBean
import com.talravel.aidata.mvp.tiktok.mine.model.StreamerUserBean
import com.talravel.aidata.mvp.tiktok.monitor.model.TiktokFromAreaBean
import com.talravel.aidata.mvp.tiktok.record.model.RecordHostBean
import com.talravel.aidata.mvp.tiktok.shop.model.TiktokShopInfoBean
import com.talravel.aidata.mvp.tiktok.shop.model.TiktokShopVideoInfoBean
import com.talravel.aidata.mvp.zhikuan.camera.model.CameraTiktokGalleryBean
import com.talravel.aidata.mvp.zhikuan.home.model.BasePictureBean
import com.talravel.aidata.mvp.zhikuan.inspiration.model.CheckUrlBean
import com.talravel.aidata.mvp.zhikuan.inspiration.model.InspirationBean
import com.talravel.aidata.mvp.zhikuan.inspiration.model.SampleCreateResultBean
import com.talravel.aidata.mvp.zhikuan.inspiration.model.SamplePicInfoBean
import com.talravel.aidata.mvp.zhikuan.picture.model.BlogInspirationBean
import com.talravel.aidata.mvp.zhikuan.picture.model.CheckBlogCollectInfoBean
import com.talravel.aidata.network.api.ApiService
import io.reactivex.Flowable
import okhttp3.RequestBody
import java.util.ArrayList
import java.util.HashMap

// Wrappers that forward requests to the shared ApiService.
class RetrofitHelper(private val mApiService: ApiService) {

    /*
    * 获取抖音好物某天直播趋势
    * */
    fun getTiktokGoodsLiveFeedTrend(startDate: String, endDate: String, itemId: String): Flowable<BaseResponse<TiktokLiveFeedsTrendBean>> {
        // The dates come first here but itemId comes first in the service call. All three are
        // Strings, so swapping them by mistake would still compile; keep this reordering in step
        // with both signatures.
        return mApiService.getTiktokGoodsLiveFeedTrend(itemId, startDate, endDate)
    }

    /**
     * description:毕业参赛（腰封）--商品详情直播信息
     */
    fun getGoodsLiveInfoBean(itemId: String, startTime: String, endTime: String): Flowable<BaseResponse<TiktokGoodsLiveInfoBean>> {
        return mApiService.getGoodsLiveInfoBean(itemId, startTime, endTime)
    }

    /**
     * description:毕业参赛（腰封）--POI详情直播信息
     */
    fun getShopLiveInfoBean(shopId: String, startTime: String, endTime: String): Flowable<BaseResponse<TiktokGoodsLiveInfoBean>> {
        // Goods, shop and brand live info all decode into TiktokGoodsLiveInfoBean, so a field
        // change in that bean affects all three calls.
        return mApiService.getShopLiveInfoBean(shopId, startTime, endTime)
    }

    /**
     * description:毕业参赛（腰封）--品牌详情直播信息
     */
    fun getBrandLiveInfoBean(brandId: String, startTime: String, endTime: String): Flowable<BaseResponse<TiktokGoodsLiveInfoBean>> {
        return mApiService.getBrandLiveInfoBean(brandId, startTime, endTime)
    }

    /**
     * description:毕业参赛（腰封）--POI详情短视频信息
     */
    fun getShopVideoInfoBean(shopId: String, startTime: String, endTime: String): Flowable<BaseResponse<TiktokShopVideoInfoBean>> {
        // Shop and brand video info share TiktokShopVideoInfoBean, while goods video info uses its
        // own bean.
        return mApiService.getShopVideoInfoBean(shopId, startTime, endTime)
    }

    /**
     * description:毕业参赛（腰封）--品牌详情短视频信息
     */
    fun getBrandVideoInfoBean(shopId: String, startTime: String, endTime: String): Flowable<BaseResponse<TiktokShopVideoInfoBean>> {
        // Despite the parameter name, this id goes to the brand endpoint, in the same slot that
        // getBrandLiveInfoBean fills with brandId.
        return mApiService.getBrandVideoInfoBean(shopId, startTime, endTime)
    }

    /*
     *  获取商品详情视频信息（腰封）
     * */
    fun getGoodVideoInfoBean(itemId: String, startTime: String, endTime: String): Flowable<BaseResponse<TiktokGoodsDetailVideoInfoBean>> {
        return mApiService.getGoodVideoInfoBean(itemId, startTime, endTime)
    }

    /*
    * 获取商品详情直播榜单
    * */
    fun getGoodsLiveList(jsonData: RequestBody): Flowable<BaseResponse<BasePageResponse<TiktokBaseLiveBean>>> {
        return mApiService.getGoodsLiveList(jsonData)
    }

    /*
    * 获取品牌详情直播榜单
    * */
    fun getBrandLiveList(jsonData: RequestBody): Flowable<BaseResponse<BasePageResponse<TiktokBaseLiveBean>>> {
        return mApiService.getBrandLiveList(jsonData)
    }

    /*
    * 获取POI详情视频榜单
    * */
    fun getShopVideoList(params: HashMap<String, Any>, headers: Map<String, String>): Flowable<BaseResponse<BasePageResponse<TiktokBaseVideoBean>>> {
        // Unlike getBrandVideoList, this variant also forwards caller-supplied headers, so the two
        // are not interchangeable.
        return mApiService.getShopVideoList(params, headers)
    }

    /*
    * 获取品牌详情视频榜单
    * */
    fun getBrandVideoList(params: HashMap<String, Any>): Flowable<BaseResponse<BasePageResponse<TiktokBaseVideoBean>>> {
        return mApiService.getBrandVideoList(params)
    }

    /*
    * 获取商品详情视频榜单
    * */
    fun getGoodsVideoList(jsonData: RequestBody): Flowable<BaseResponse<BasePageResponse<TiktokBaseVideoBean>>> {
        return mApiService.getGoodsVideoList(jsonData)
    }

    /*
    * 获取商品详情达人榜单
    * */
    fun getGoodsDetailStreamerList(jsonData: RequestBody): Flowable<BaseResponse<BasePageResponse<TiktokBaseHostBean>>> {
        return mApiService.getGoodsDetailStreamerList(jsonData)
    }

    /*
    * 获取商品详情相似商品榜单
    * */
    fun getDySimilarDataList(currentNum: String, requestBody: RequestBody, pageNo: Int, pageSize: Int, headers: Map<String, String>): Flowable<BaseResponse<BasePageResponse<TiktokSimilarGoodsBean>>> {
        // currentNum, pageNo and pageSize are passed beside the body, not inside it, in exactly
        // this order. The headers are handed on unchanged.
        return mApiService.getDySimilarDataList(currentNum, requestBody, pageNo, pageSize, headers)
    }

    /**
     * This has the same parameters and result type as getDySimilarDataList. The only difference is
     * which ApiService method is called, so picking the wrong one still compiles.
     */
    fun getDySimilarDataList2(currentNum: String, requestBody: RequestBody, pageNo: Int, pageSize: Int, headers: Map<String, String>): Flowable<BaseResponse<BasePageResponse<TiktokSimilarGoodsBean>>> {
        return mApiService.getDySimilarDataList2(currentNum, requestBody, pageNo, pageSize, headers)
    }

    /*
    * 获取商品详情关联视频
    * */
    fun getDySimilarGalleryList(requestBody: RequestBody, pageNo: Int, pageSize: Int, headers: Map<String, String>): Flowable<BaseResponse<BasePageResponse<CameraTiktokGalleryBean>>> {
        return mApiService.getDySimilarGalleryList(requestBody, pageNo, pageSize, headers)
    }

    /*
     * 商品详情视频强制下架
     * */
    fun getJudgeShelves(blogId: String): Flowable<BaseResponse<Boolean>> {
        // The service answer is wrapped as a Boolean inside BaseResponse.
        return mApiService.getJudgeShelves(blogId)
    }

    //获取达人粉丝画像信息
    fun getFansPortrait(streamerId: String): Flowable<BaseResponse<HostFansPortraitBean>> {
        return mApiService.getFansPortrait(streamerId)
    }

    //达人档案添加
    fun addRecordHost(requestBody: RequestBody): Flowable<BaseResponse<RecordHostBean>> {
        return mApiService.addRecordHost(requestBody)
    }

    //达人档案--确认录入时查重
    fun confirmRecordHost(requestBody: RequestBody): Flowable<BaseResponse<Any>> {
        return mApiService.confirmRecordHost(requestBody)
    }

    //达人档案 ins解析url
    fun parseIncludeUrl(requestBody: RequestBody): Flowable<BaseResponse<IncludeParseResultBean>> {
        return mApiService.parseIncludeUrl(requestBody)
    }

    fun getInsBloggerInfoByNickName(nickName: String): Flowable<BaseResponse<InsBloggerInfoBean>> {
        // The nickname is forwarded exactly as given, with no trimming or checking here.
        return mApiService.getInsBloggerInfoByNickName(nickName)
    }

    //达人绑定
    fun bindingHost(requestBody: RequestBody): Flowable<BaseResponse<Any>> {
        return mApiService.bindingHost(requestBody)
    }

    fun getTiktokShopInfo(shopId: String): Flowable<BaseResponse<TiktokShopInfoBean>> {
        return mApiService.getTiktokShopInfo(shopId)
    }

    fun getTiktokShopHostList(requestBody: RequestBody): Flowable<BaseResponse<BasePageResponse<TiktokBaseHostBean>>> {
        return mApiService.getTiktokShopHostList(requestBody)
    }

    fun getTiktokBrandHostList(requestBody: RequestBody): Flowable<BaseResponse<BasePageResponse<TiktokBaseHostBean>>> {
        return mApiService.getTiktokBrandHostList(requestBody)
    }

    fun getStreamerUserList(): Flowable<BaseResponse<ArrayList<StreamerUserBean>>> {
        return mApiService.getStreamerUserList()
    }

    fun getStreamerFollowedList(streamId: String): Flowable<BaseResponse<ArrayList<StreamerFollowedBean>>> {
        return mApiService.getStreamerFollowedList(streamId)
    }

    //达人与达人解绑
    fun unBindingHost(requestBody: RequestBody): Flowable<BaseResponse<Any>> {
        return mApiService.unBindingHost(requestBody)
    }

    //达人更新主页社媒数据
    fun refreshHostInfo(requestBody: RequestBody): Flowable<BaseResponse<Any>> {
        return mApiService.refreshHostInfo(requestBody)
    }

    //视频样片作者信息
    fun getVideoInfo(streamId: String): Flowable<BaseResponse<TiktokBaseVideoBean>> {
        return mApiService.getVideoInfo(streamId)
    }

    fun getFromAreaList(): Flowable<BaseResponse<ArrayList<TiktokFromAreaBean>>> {
        return mApiService.getFromAreaList()
    }

    /**
     * 上传样片信息
     */
    fun uploadSampleInfo(requestBody: RequestBody): Flowable<BaseResponse<SampleCreateResultBean>> {
        return mApiService.uploadSampleInfo(requestBody)
    }

    /**
     * 从选品推款上传样片信息
     */
    fun uploadSampleInfofromPic(requestBody: RequestBody): Flowable<BaseResponse<SampleCreateResultBean>> {
        return mApiService.uploadSampleInfofromPic(requestBody)
    }

    /**
     * 编辑样片信息
     */
    fun editSampleInfo(requestBody: RequestBody): Flowable<BaseResponse<Boolean>> {
        // Editing yields a Boolean result, while deleteSampleInfo below yields Any.
        return mApiService.editSampleInfo(requestBody)
    }

    /**
     * 删除样片
     */
    fun deleteSampleInfo(sampleId: String): Flowable<BaseResponse<Any>> {
        return mApiService.deleteSampleInfo(sampleId)
    }

    /**
     * 获取样片列表
     */
    fun querySampleInfo(start: Int, pageSize: Int, requestBody: RequestBody): Flowable<BaseResponse<BasePageResponse<SamplePicInfoBean>>> {
        // The paging values travel as separate arguments next to requestBody, in the order start,
        // then pageSize.
        return mApiService.querySampleInfo(start, pageSize, requestBody)
    }

    //获取样片详情信息
    fun querySampleDetailInfo(id: String): Flowable<BaseResponse<SamplePicInfoBean>> {
        return mApiService.querySampleDetailInfo(id)
    }

    /**
     * 选品推款添加在研选款
     */
    fun addStyleInfo(requestBody: RequestBody): Flowable<BaseResponse<Any>> {
        return mApiService.addStyleInfo(requestBody)
    }

    /**
     *移动图片到灵感
     */
    fun movePicIntoInspiration(requestBody: RequestBody): Flowable<BaseResponse<Any>> {
        return mApiService.movePicIntoInspiration(requestBody)
    }

    fun searchChildInspirationList(queryType: String, rankStatus: String,
                                   topFirstStatus: String, start: Int,
                                   pageSize: Int, shareUrl: String, parentId: String): Flowable<BaseResponse<BasePageResponse<InspirationBean>>> {
        // All seven arguments are forwarded in declaration order. Most of them are Strings, so
        // reordering either side would still compile.
        return mApiService.searchChildInspirationList(queryType, rankStatus, topFirstStatus,
                start, pageSize, shareUrl, parentId)
    }

    /**
     * 灵感置顶
     */
    fun setInspirationTop(inspirationId: String): Flowable<BaseResponse<Any>> {
        return mApiService.setInspirationTop(inspirationId)
    }

    /**
     * 退出灵感
     */
    fun exitInspiration(inspirationId: String): Flowable<BaseResponse<Any>> {
        return mApiService.exitInspiration(inspirationId)
    }

    /**
     * 取消灵感置顶
     */
    fun cancelInspirationTop(inspirationId: String): Flowable<BaseResponse<Any>> {
        return mApiService.cancelInspirationTop(inspirationId)
    }

    /**
     * This returns BaseListResponse rather than BaseResponse, so callers unwrap a list envelope
     * here.
     */
    fun getBlogInspirationList(blogId: String): Flowable<BaseListResponse<BlogInspirationBean>> {
        return mApiService.getBlogInspirationList(blogId)
    }

    /**
     * 获取样片的标签信息
     */
    fun getSampleLabelList(): Flowable<BaseResponse<SampleLabelBean>> {
        return mApiService.getSampleLabelList()
    }

    /**
     * 获取灵感成员的合作成员
     */
    fun getInspirationCooperationMemberList(params: HashMap<String, String>): Flowable<BaseListResponse<CooperationMemberBean>> {
        // The result is a BaseListResponse, and the map is forwarded as given with String values
        // only.
        return mApiService.getInspirationCooperationMemberList(params)
    }

    /**
     * 灵感分配给成员
     */
    fun giveInspirationToMember(inspirationId: String, userId: String): Flowable<BaseResponse<Any>> {
        return mApiService.giveInspirationToMember(inspirationId, userId)
    }

    /**
     * 编辑成员的文件夹操作权限
     */
    fun editInspirationUserAuth(requestBody: RequestBody): Flowable<BaseResponse<Any>> {
        return mApiService.editInspirationUserAuth(requestBody)
    }

    /**
     * 查询ins，tiktok 链接的classify
     */
    fun checkUrl(url: String): Flowable<BaseResponse<CheckUrlBean>> {
        return mApiService.checkUrl(url)
    }

    /**
     * 校验博主笔记是否需要重新解析
     */
    fun checkBlogCollectInfo(targetId: String, targetType: String): Flowable<BaseListResponse<CheckBlogCollectInfoBean>> {
        // The result is a BaseListResponse. targetId and targetType are both Strings and must keep
        // this order.
        return mApiService.checkBlogCollectInfo(targetId, targetType)
    }

    /**
     * 添加灵感素材
     */
    fun addMaterials(requestBody: RequestBody): Flowable<BaseResponse<String>> {
        return mApiService.addMaterials(requestBody)
    }

    //移动子灵感到灵感文件夹  inspirationId 目标灵感id
    fun moveChildInspiration(requestBody: RequestBody, inspirationId: String): Flowable<BaseResponse<Any>> {
        // The body and the target inspirationId are passed separately, body first. Both are
        // forwarded unchanged.
        return mApiService.moveChildInspiration(requestBody, inspirationId)
    }

    /*
    * 上传达人到阅读清单
    * */
    fun sendTiktokRecommendReadList(requestBody: RequestBody): Flowable<BaseResponse<Any>> {
        return mApiService.sendTiktokRecommendReadList(requestBody)
    }

    fun getBloggerGroupList(bloggerId: String, sourceType: String): Flowable<BaseResponse<BasePageResponse<BloggerInGroupBean>>> {
        // The last two arguments are fixed literals, so every caller sends the same values for
        // them. Only bloggerId and sourceType vary per call.
        return mApiService.getBloggerGroupList(bloggerId, sourceType, "3", "1")
    }

    fun editBloggerGroup(requestBody: RequestBody): Flowable<BaseResponse<Any>> {
        return mApiService.editBloggerGroup(requestBody)
    }

    /**
     * 生产介面使用接口
     */
    fun getZkTopRankingListNew(requestBody: RequestBody, start: Int,
                               pageSize: Int, headers: Map<String, String>): Flowable<BaseResponse<BasePageResponse<BasePictureBean>>> {
        // Paging and headers are forwarded beside the body in this order: start, pageSize,
        // headers.
        return mApiService.getZkTopRankingListNew(requestBody, start, pageSize, headers)
    }

    /**
     * This overload is keyed by shop id alone. The HashMap overload below forwards arbitrary
     * key/value pairs instead.
     */
    fun getSimilarShopList(shopId: String): Flowable<BaseResponse<BasePageResponse<FindShopModel>>> {
        return mApiService.getSimilarShopList(shopId)
    }

    /**
     * Which overload runs depends only on the argument type: a String selects the id version
     * above, and a HashMap<String, Any> selects this one.
     */
    fun getSimilarShopList(map:HashMap<String,Any>): Flowable<BaseResponse<BasePageResponse<FindShopModel>>> {
        return mApiService.getSimilarShopList(map)
    }

    /**
     * 获取部门列表
     */
    fun getDepartmentsList(teamId: String): Flowable<BaseResponse<ArrayList<DepartmentBean>>> {
        return mApiService.getDepartmentsList(teamId)
    }

    /**
     * 获取搜索的成员
     */
    fun searchTeamMember(keyWords: String, departmentId: String, memberType: String, freezeStatus: String): Flowable<BaseResponse<TeamManageMemberResultBean>> {
        // Four String filters are forwarded positionally. Swapping any two would still compile, so
        // keep this order matched to the service.
        return mApiService.searchTeamMember(keyWords, departmentId, memberType, freezeStatus)
    }

}
