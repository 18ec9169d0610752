package com.talravel.aidata.mvp.zhikuan.home.model

import com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.function.IBatchSelectable
import com.talravel.aidata.mvp.zhikuan.brand.model.BrandMainInfoBean
import com.talravel.aidata.mvp.zhikuan.picture.model.PictureDetailBean
import java.util.ArrayList

/**
 * imageNum is nullable, so code reading it must handle a missing count.
 */
class BasePictureBean(val imageNum: Int?) : IBatchSelectable {

    /**
     * Nested, not inner, so it can be built without a BasePictureBean. equals and hashCode cover
     * every field, including the vars, so changing one breaks lookup in hash sets.
     */
    data class DeWuDataDTO(
        var city: String?,
        var brand: String?,
        var comment: String?,
        var itemTitle: String?,
        var saleVolume: String?,
        var country: String?,
        var detailUrls: String?,
        var imageNum: Int?,
        val modelName: String?,
        val photographer: String?,
        val season: String?,
        val sellDate: String?,
        val source: String?,
        val originCategory: String?
    )

    /**
     * bloggerTags requires java.util.ArrayList, not just any List.
     */
    data class InsItemDataDTO(
        var bloggerId: String?,
        var bloggerObj: PictureDetailBean.InsDataDTO.BloggerObj?,
        var bloggerName: String?,
        var bloggerTags: ArrayList<String>?,
        var brand: String?,
        var brandObj: BrandMainInfoBean?,
        var imageNum: Int?,
        var includedFlag: String?,
        var merchantId: String?,
        var oPrice: String?,
        var oPriceStr: String?,
        var productName: String?,
        var productUrl: String?,
        var selectedFlag: Int?,
        var sPrice: String?,
        var sPriceStr: String?
    )

}
