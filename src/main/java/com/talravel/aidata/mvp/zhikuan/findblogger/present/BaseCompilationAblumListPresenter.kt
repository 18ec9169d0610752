/*
 * Supplies the paged request for a list of BloggerPackBean packs on top of ZxhBaseListPresenter.
 * The industry parameter is renamed to rootCategoryId, and the page number becomes a start offset
 * with a fixed size of 20. The map is then sent both as a JSON body and through the start and size
 * arguments.
 */
package com.talravel.aidata.mvp.zhikuan.findblogger.present

import com.talravel.aidata.common.frame.base.BasePageResponse
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.zhikuan.findblogger.model.BloggerPackBean
import com.talravel.aidata.mvp.zxh.base.impl.ZxhBaseListContract
import com.talravel.aidata.mvp.zxh.base.presenter.ZxhBaseListPresenter
import com.talravel.aidata.utils.NetworkUtils

import io.reactivex.Flowable

import javax.inject.Inject

/**
 *  @describe（相关精选合集列表）
 */
class BaseCompilationAblumListPresenter @Inject constructor() : ZxhBaseListPresenter<BloggerPackBean, ZxhBaseListContract.View<BloggerPackBean>>(), ZxhBaseListContract.Presenter<ZxhBaseListContract.View<BloggerPackBean>> {



    override fun setIndustryParams(map: HashMap<String, Any>) {
        super.setIndustryParams(map)
        // The value is copied only when the key exists. Removing industry afterwards keeps the two
        // keys from being sent together.
        map.takeIf { it.containsKey("industry") }?.apply {
            put("rootCategoryId",map["industry"]!!)
        }
        map.remove("industry")
    }

    override fun setOtherCommonParams(map: HashMap<String, Any>) {
        super.setOtherCommonParams(map)
    }
    /**
     * A missing or non-Int pageNo means page 1. For example, pageNo 3 gives start 40. The map is
     * changed in place, replacing pageNo with start.
     */
    override fun request(map: HashMap<String, Any>): Flowable<BaseResponse<BasePageResponse<BloggerPackBean>>> =
        (map["pageNo"] as? Int ?: 1).run {
            // page number is converted to an item offset of 20 per page
            val start = (this - 1) * 20
            map.remove("pageNo")
            map["start"] = start
            mRetrofit.getBloggerPack(NetworkUtils.buildJsonMediaType(GsonUtil.mGson.toJson(map)),start, 20)
        }
}
