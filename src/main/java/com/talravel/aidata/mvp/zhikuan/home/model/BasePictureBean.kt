package com.talravel.aidata.mvp.zhikuan.home.model

import com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.function.IBatchSelectable
import com.talravel.aidata.mvp.zhikuan.camera.model.ImgBoxBean
import com.talravel.aidata.mvp.zhikuan.inspiration.model.LoginUserInfo
import com.talravel.aidata.mvp.zhikuan.picture.model.PictureDetailBean

class BasePictureBean(
    //商品详情上方商品标签数据列表
    val boxLabelRetList: List<PictureDetailBean.BoxLabelRet>? = null,
    //品牌
    val brandSelectedDataDTO: BrandSelectedDataBean? = null,
    val dupWith: String? = null,
    var height: Int? = null,
    //图片数量
    val imageNum: Int? = null,
    //过滤统计数组
    val imageFilters: List<String>? = null,
    //图片分组唯一ID
    var imageGroupEntityId: String? = null,
    //图片在图片组中的排列位置
    val imageGroupIndex: Int? = null,
    //ins数据体
    val insDataDTO: InsDataDTO? = null,
    var mainUrl: String? = null,
    val coverUrl: String? = null,
    //平台ID
    var platformId: Int? = null,
    //走秀数据
    val runwayDataDTO: RunwayDataDTO? = null,
    //搜索分页相关
    val sortValues: List<String>? = null,
    //图片存储时间
    val sourceTime: String? = null,
    val symbolClusterBucket: String? = null,
    //商品ID
    var unionId: String? = null,
    //微博数据
    val weiboDataDTO: WeiboDataDTO? = null,
    var width: Int? = null,
    //商品、上新的基础数据体
    val itemDataDTO: ItemDataDTO? = null,
    //用户上传图片
    val userUploadDataDTO: UserUploadDataBean? = null,
    //商品上新标记状态
    var markStatus: Int? = 0,
    //商品上新标记次数
    var markTimes: Int? = 0,
    //需要复核的次数
    var needMarkTimes: Int? = 0,
    //灵感数据所属款式id
    var inspirationId: String? = null,
    var wholesaleDataDTO: WholesaleDataDTO? = null,
    var retailDataDTO: WholesaleDataDTO? = null,
    var xhsDataDTO: XhsDataDto? = null,
    var dyItemDataDTO: DyItemDataDTO? = null,
    var dyItemExpandInfo: DyItemExpandInfo? = null,
    var itemExpandInfo: PictureDetailBean.ItemExpandInfo? = null,
    var loginUserInfo: LoginUserInfo? = null,
    var ownerStatus: Int? = null,
    var streetSnapDataDTO: StreetSnapDataDTO? = null,
    var dewuDataDTO: DeWuDataDTO? = null,//得物数据
    var insItemDataDTO: InsItemDataDTO? = null,
    var pinterestDataDTO: PinterestDataDTO? = null,
    var collectId: String? = null,
    //搜图 原图所需要的时尚大作
    var fashionMasterpieceDataDTO: FashionMasterpieceDataDTO? = null,
    //相机screenShot 返回的图片信息
    var mBean: ImgBoxBean? = null,
    //独立站数据
    var standaloneSiteDataDTO: StandaloneSiteDataDTO? = null,
    //搜图webview的平台ID，仅搜图webview使用
    var imageSearchPlatformId: Int? = null,
    var videoId: String? = null,
    var itemId: String? = null,
    var picUrl: String? = null,
    var dyVideoDataDTO: DyVideoDataDTO? = null,//抖音视频数据体
    val imageUrlList:List<String>? = null,
    override var isBatchOpSelected: Boolean = false,
) : IBatchSelectable {

    /**
     * 判断有没有权限使用复核功能
     */
    fun hasCheckAuth():Boolean{
        // Either permission code grants access. A null loginUserInfo or permission list yields
        // false.
        return (loginUserInfo?.inspirationPermissions?.contains("FS08") == true) || (loginUserInfo?.inspirationPermissions?.contains("FCS09") == true)
    }

    // Identity rests only on the four keys compared below. Every other field is ignored, including
    // isBatchOpSelected and the mutable URLs and sizes, so two beans with all four keys null are
    // equal. The keys are vars, so changing one while the bean is held in a hash set or map breaks
    // lookups.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as BasePictureBean
        if (imageGroupEntityId != other.imageGroupEntityId) return false
        if (platformId != other.platformId) return false
        if (unionId != other.unionId) return false
        if (collectId != other.collectId) return false
        return true
    }

    // This must combine exactly the fields equals compares, or equal beans could hash differently.
    override fun hashCode(): Int {
        var result = imageGroupEntityId?.hashCode() ?: 0
        // A null platformId hashes as 0, the same as platformId 0, though equals still tells them
        // apart. For example, keys (null, 3, null, null) give 31*31*3 = 2883.
        result = 31 * result + (platformId ?: 0)
        result = 31 * result + (unionId?.hashCode() ?: 0)
        result = 31 * result + (collectId?.hashCode() ?: 0)
        return result
    }

}
