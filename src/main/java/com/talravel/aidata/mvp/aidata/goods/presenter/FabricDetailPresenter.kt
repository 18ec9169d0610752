/*
 * Loads a fabric's detail record and prepares it for display, and separately fetches the shop's
 * contact QR code. Callers set the m* id fields first, and getFabricDetail turns them into a JSON
 * body. When the app holds a given platform authorization, a second request for supported goods
 * sources is chained in. A final map step decodes main colors and merges picture lists before the
 * view receives the detail.
 */
package com.talravel.aidata.mvp.aidata.goods.presenter

import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.base.RxPresenter
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.aidata.goods.impl.FabricDetailContract
import com.talravel.aidata.mvp.aidata.goods.model.FabricAttrParser
import com.talravel.aidata.mvp.aidata.goods.model.FabricDetailBean
import com.talravel.aidata.mvp.aidata.goods.model.FabricShopContactInfoBean
import com.talravel.aidata.mvp.aidata.goods.model.FabricSupportGoodsSourceBean
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.NetworkUtils
import com.talravel.aidata.utils.rxSchedulerHelper
import com.talravel.aidata.utils.ext.generateSuccessResponse
import com.talravel.aidata.utils.ext.removeEmptyValue
import io.reactivex.Flowable
import java.util.LinkedHashMap
import javax.inject.Inject

class FabricDetailPresenter @Inject constructor(private val mRetrofit: RetrofitHelper) :
    RxPresenter<FabricDetailContract.View>(),
    FabricDetailContract.Presenter<FabricDetailContract.View> {

    /**
     * These five fields are read only when getFabricDetail runs. mFabricId is also used by the
     * sources request and by getFabricContactInfo.
     */
    var mFabricId = ""

    var mGoodEntityId = ""

    var mSourceChannel = ""

    var mDeliveryType = ""

    var mProjectId = ""

    override fun getFabricDetail() {
        // A LinkedHashMap keeps the keys in insertion order in the serialized body.
        val params: MutableMap<String, String> = LinkedHashMap()
        params["fabricId"] = mFabricId
        params["entityId"] = mGoodEntityId
        params["sourceChannel"] = mSourceChannel
        params["deliveryType"] = mDeliveryType
        params["projectId"] = mProjectId
        params.removeEmptyValue()

        addSubscribe(
            mRetrofit.getFabricDetail(NetworkUtils.buildJsonMediaType(GsonUtil.mGson.toJson(params)))
                .flatMap { detailResp ->
                    if (AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_taobao")) {
                        // The sources request runs only when checkHasDlPlatformAuth passes. If it
                        // fails, it is replaced by a success response wrapping null, so a sources
                        // error never fails the detail load.
                        return@flatMap mRetrofit.getFabricSupportGoodsSources(
                            NetworkUtils.buildJsonMediaType(
                                GsonUtil.mGson.toJson(mapOf("fabricId" to mFabricId))
                            )
                        ).onErrorResumeNext(
                            Flowable.just(
                                (null as FabricSupportGoodsSourceBean?).generateSuccessResponse()
                            )
                        )
                            .map {
                                // Only on this authorized path are the quantity fields trimmed and
                                // kept when they are above zero, and only here are perception
                                // indexes and attributes parsed.
                                detailResp.result?.apply {
                                    maxOrderQuantity = maxOrderQuantity?.trim().parseBulkOrder()
                                    bulkOrder = bulkOrder?.trim().parseBulkOrder()

                                    localPerceptionIndexs = FabricAttrParser.parsePerceptionIndexs(this)
                                    localFabricAttrs = FabricAttrParser.parseFabricAttrs(this)
                                }
                                // Keeps the channels whose sourceChannel is 1 and stores them as
                                // strings, so [1, 2, 1] becomes ["1", "1"]. A null sources result
                                // leaves the field null.
                                detailResp.result?.localSupportGoodsChannel =
                                    it.result?.sourceChannelList?.filter { item ->
                                        item?.sourceChannel == 1
                                    }?.map { item -> item?.sourceChannel.toString() }
                                detailResp
                            }
                    } else {
                        // Without the authorization the detail passes through unchanged and skips
                        // the parsing above.
                        return@flatMap Flowable.just(detailResp)
                    }
                }
                .map {
                    it.result?.apply {
                        // Each spec picture string is decoded as a MainColor JSON object. Entries
                        // that fail to parse are dropped, so the rest of the list is still built.
                        localMainColors =
                            fabricSpecificationPic?.mapNotNull { item ->
                                try {
                                    GsonUtil.mGson.fromJson(
                                        item,
                                        FabricDetailBean.MainColor::class.java
                                    )
                                } catch (e: Exception) {
                                    null
                                }
                            }
                        //合并款式图+面料案例图
                        val newFabricPicList = mutableListOf<String>()
                        // garmentDisplayPic is comma-separated, so "a.jpg,b.jpg" adds two entries,
                        // and they come before the case pictures.
                        garmentDisplayPic?.let {
                            if (it.isNotBlank()) {
                                newFabricPicList.addAll(it.split(","))
                            }
                        }
                        fabricCasePicList?.let {
                            newFabricPicList.addAll(it)
                        }
                        // Blank entries are removed, and the merged list replaces
                        // fabricCasePicList.
                        fabricCasePicList = newFabricPicList.filter { item -> item.isNotBlank() }
                    }
                    it
                }
                .compose(rxSchedulerHelper())
                .subscribeWith(object :
                    BaseSubscriber<BaseResponse<FabricDetailBean>>(mView, true) {
                    override fun onSuccess(mData: BaseResponse<FabricDetailBean>) {
                        mData.result?.let {
                            mView?.onShowFabricDetail(it)
                        }
                    }
                })
        )
    }

    /**
     * Fetches the shop contact for mFabricId and notifies the view only when wechatQrCode is
     * present and non-blank.
     */
    fun getFabricContactInfo() {
        addSubscribe(
            mRetrofit.getFabricShopContactInfo(mFabricId).compose(rxSchedulerHelper())
                .subscribeWith(object : BaseSubscriber<BaseResponse<FabricShopContactInfoBean>>(
                    mView, true
                ) {
                    override fun onSuccess(mData: BaseResponse<FabricShopContactInfoBean>) {
                        mData.result?.wechatQrCode?.apply {
                            if (isNotBlank()) {
                                mView?.onRefreshFabricContactInfo(this)
                            }
                        }
                    }
                })
        )
    }

    private fun String?.parseBulkOrder(): String? {
        // Returns the string unchanged when it parses as a number above zero and null otherwise,
        // so "12" stays "12" while "0", "abc" or null become null.
        return if ((this?.toDoubleOrNull() ?: 0.0) > 0) this else null
    }

}
