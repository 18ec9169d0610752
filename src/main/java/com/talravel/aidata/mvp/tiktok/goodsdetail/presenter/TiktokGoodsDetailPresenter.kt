/*
 * Drives the TikTok goods detail screen. Each request goes through RetrofitHelper, runs on the
 * schedulers from rxSchedulerHelper and is registered with addSubscribe, and results reach the
 * attached view through mView. getGoodsInfo reads an item id from the Intent and loads the detail,
 * and for supported root categories it chains into getBox. getBox and uploadTmpImg call each
 * other: a picture URL without the expected storage host is uploaded first, and the returned URL
 * goes back into getBox for the box tag lookup. Shop info and browsing history are separate
 * one-shot requests.
 */
package com.talravel.aidata.mvp.tiktok.goodsdetail.presenter

import android.content.Intent
import android.util.Log
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.base.RxPresenter
import com.talravel.aidata.common.frame.base.BaseListResponse
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.aidata.goods.model.AddHistoryBean
import com.talravel.aidata.mvp.tiktok.goodsdetail.impl.TiktokGoodsDetailContract
import com.talravel.aidata.mvp.tiktok.goodsdetail.model.TiktokGoodsDetailBean
import com.talravel.aidata.mvp.tiktok.shop.model.TiktokShopInfoBean
import com.talravel.aidata.mvp.zhikuan.camera.model.ImgBoxBean
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.CategoryUtils
import com.talravel.aidata.utils.NetworkUtils
import com.talravel.aidata.utils.ToastUtils
import com.talravel.aidata.utils.rxSchedulerHelper
import javax.inject.Inject

class TiktokGoodsDetailPresenter @Inject constructor(private val mRetrofit: RetrofitHelper) :
    RxPresenter<TiktokGoodsDetailContract.View>(), TiktokGoodsDetailContract.Presenter<TiktokGoodsDetailContract.View> {

    override fun getShopInfo(shopId: String) {
        addSubscribe(
            mRetrofit.getTiktokShopInfo(shopId).compose(rxSchedulerHelper())
                .subscribeWith(object : BaseSubscriber<BaseResponse<TiktokShopInfoBean>>(mView, true) {
                    override fun onSuccess(mData: BaseResponse<TiktokShopInfoBean>) {
                        // success is compared with true, so a null flag counts as failure and the
                        // view gets null instead of a result.
                        if (mData.success == true) {
                            mView?.onGetShopInfo(mData.result)
                        }else {
                            mView?.onGetShopInfo(null)
                        }
                    }
                })
        )
    }

    override fun getGoodsInfo(intent: Intent?) {
        // A missing Intent or extra gives null, and a blank id stops here with a toast and no
        // request.
        val itemId = intent?.getStringExtra("itemId")
        if (itemId.isNullOrBlank()) {
            ToastUtils.showToast(AppUtils.getString(R.string.system_error))
            return
        }
        addSubscribe(
            mRetrofit.getTiktokGoodsDetail(itemId).compose(rxSchedulerHelper())
                .subscribeWith(object :
                    BaseSubscriber<BaseResponse<TiktokGoodsDetailBean>>(mView, true) {
                    override fun onSuccess(mData: BaseResponse<TiktokGoodsDetailBean>) {
                        val mGoodsInfoBean = mData.result
                        if (mData.success == true) {
                            // The detail is delivered before the box lookup starts, so it reaches
                            // the view whatever the lookup's outcome.
                            mView?.onGetDetailSuccess(mGoodsInfoBean)

                            //url获取盒子商品标签
                            val contains = CategoryUtils.mTiktokSupportIndustryList.contains(mGoodsInfoBean?.rootCategoryId)
                            if (contains) {
                                // A null picUrl becomes an empty string, which fails the host
                                // check in getBox and then stops in uploadTmpImg with a toast.
                                getBox(mGoodsInfoBean?.picUrl?:"", mData.result?.rootCategoryId)
                            }

                        } else {
                            mView?.showError(mData.errorDesc)
                        }
                    }

                })
        )
    }

    fun getBox(url: String, rootCategoryId: String?) {
        // Only URLs containing this host are sent to the box endpoint. Any other URL is uploaded
        // first and re-enters getBox with the URL the upload returns.
        if (!url.contains("oss-cn-hangzhou.aliyuncs.com")) {
            uploadTmpImg(url,rootCategoryId)
            return
        }

        addSubscribe(
            mRetrofit.getImgBoxInfo(url).compose(rxSchedulerHelper())
                .subscribeWith(object : BaseSubscriber<BaseListResponse<ImgBoxBean>>(mView) {
                    override fun onSuccess(mData: BaseListResponse<ImgBoxBean>) {
                        if (mData.success == true) {
                            // The URL that was actually queried and the category are passed back
                            // with the list, so after an upload the view receives the uploaded
                            // URL, not the original.
                            mView?.onBoxSuc(mData.result, url, rootCategoryId)
                        } else {
                            mView?.showError(mData.errorDesc)
                        }

                    }
                })
        )
    }

    override fun addNewHistory(entityId: String, platformId: String) {
        val hashMap: HashMap<String, Any> = HashMap()
        hashMap["entityId"] = entityId
        hashMap["platformId"] = platformId
        val json = GsonUtil.mGson.toJson(hashMap)
        val requestBody = NetworkUtils.buildJsonMediaType(json)
        // The outcome only goes to the log; the view is not called on success.
        return addSubscribe(
            mRetrofit.addNewHistory(requestBody).compose(rxSchedulerHelper())
                .subscribeWith(object :
                    BaseSubscriber<BaseResponse<AddHistoryBean>>(mView, true) {
                    override fun onError(e: Throwable) {
                        super.onError(e)
                        Log.e("addNewHistory","err" + e.message)
                    }

                    override fun onSuccess(mData: BaseResponse<AddHistoryBean>) {
                        Log.e("addNewHistory","Success")
                    }
                })
        )
    }


    private fun uploadTmpImg(oldUrl: String, rootCategoryId: String?) {
        if (oldUrl.isEmpty()) {
            ToastUtils.showToast(AppUtils.resource.getString( R.string.system_error))
            return
        }
        addSubscribe(
            mRetrofit.uploadTmpImg(oldUrl).compose(rxSchedulerHelper())
                .subscribeWith(object : BaseSubscriber<BaseResponse<String>>(mView, true) {
                    override fun onSuccess(mData: BaseResponse<String>) {
                        if (mData.success == true) {
                            // If the upload returns the same URL, passing it to getBox would just
                            // upload it again, so this case is reported as an error instead.
                            if (mData.result == oldUrl) {
                                mView?.showError( AppUtils.getString( R.string.system_error))
                            } else {
                                // A null result becomes an empty string, which fails the host
                                // check and ends in the empty-URL toast above.
                                getBox(mData.result?:"", rootCategoryId)
                            }
                        } else {
                            mView?.showError(mData.errorDesc)
                        }

                    }
                })
        )
    }


}
