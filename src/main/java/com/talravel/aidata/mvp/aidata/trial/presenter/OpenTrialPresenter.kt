/*
 * Validates a trial-application form, turns it into a JSON body and submits it through the
 * injected RetrofitHelper, moving the view into an applying state on success. It also fetches
 * whether the trial function is enabled, stores that flag through an SpUtils-delegated property
 * and passes it to the view. Logout empties static caches held by other presenters, clears user
 * preferences and then notifies the view. Both network calls apply rxSchedulerHelper and are
 * registered with addSubscribe.
 */
package com.talravel.aidata.mvp.aidata.trial.presenter

import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.base.RxPresenter
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.common.utils.SpUserInfoUtils
import com.talravel.aidata.common.utils.SpUtils
import com.talravel.aidata.mvp.aidata.goods.presenter.GoodsFilterPresenter
import com.talravel.aidata.mvp.aidata.home.presenter.HomePresenter
import com.talravel.aidata.mvp.aidata.shop.presenter.ShopMonitorPresenter
import com.talravel.aidata.mvp.aidata.trial.impl.OpenTrialContract
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.ChannelManager
import com.talravel.aidata.utils.NetworkUtils
import com.talravel.aidata.utils.rxSchedulerHelper
import javax.inject.Inject

class OpenTrialPresenter @Inject constructor(private val mRetrofit: RetrofitHelper) : RxPresenter<OpenTrialContract.View>(), OpenTrialContract.Presenter<OpenTrialContract.View> {

    override fun requestOpenTrial(username: String,
                                  companyName: String,
                                  province: String,
                                  city: String,
                                  area: String,
                                  companyLocation: String,
                                  selectIndustryList: List<String>,
                                  selectDataSource: List<String>) {

        // Checks run in this fixed order and only the first failure is reported before returning,
        // so an empty data-source list plus a blank name shows only the data-source message.
        // isBlank also rejects whitespace-only text.
        when {
            selectDataSource.isEmpty() -> {
                mView?.showError("想看的数据必填，请确认已填写")
                return
            }
            username.isBlank() -> {
                mView?.showError("真实姓名为必填，请确认已填写")
                return
            }
            companyName.isBlank() -> {
                mView?.showError("公司名称为必填，请确认已填写")
                return
            }
            province.isBlank() -> {
                mView?.showError("公司所在省市区为必填，请确认已填写")
                return
            }
            companyLocation.isBlank() -> {
                mView?.showError("公司地址为必填，请确认已填写")
                return
            }
            selectIndustryList.isEmpty() -> {
                mView?.showError("您的行业为必填，请确认已填写")
                return
            }
        }
        // Keys are the server's field names. Gson writes the industry list as a JSON array of the
        // names as given, while follows carries translated ids.
        val map = hashMapOf<String, Any>()
        map["name"] = username
        map["companyName"] = companyName
        map["province"] = province
        map["city"] = city
        map["district"] = area
        map["address"] = companyLocation
        map["industry"] = selectIndustryList
        map["channel"] = ChannelManager.channel
        // This can be an empty list even after validation, because the check above only requires
        // the raw selection to be non-empty and unrecognised names are dropped here.
        map["follows"] = processDataSource(selectDataSource)
        val body = NetworkUtils.buildJsonMediaType(GsonUtil.mGson.toJson(map))
        // Only onSuccess is overridden, so failures are left to BaseSubscriber's own handling.
        addSubscribe(mRetrofit.requestOpenTrial(body)
                .compose(rxSchedulerHelper())
                .subscribeWith(object : BaseSubscriber<BaseResponse<String>>(mView, true) {
                    override fun onSuccess(mData: BaseResponse<String>) {
                        mView?.showTrialApplyingState()
                    }
                })
        )
    }

    /**
     * Maps the selected data source names to their server-side follow ids; unknown names are dropped.
     */
    private fun processDataSource(selectDataSource: List<String>): List<String> {
        val followsList = arrayListOf<String>()
        selectDataSource.forEach {
            // Order and duplicates are kept: ["抖音", "INS", "other"] becomes ["102", "103"].
            val followsRes = when (it) {
                "抖音" -> {
                    "102"
                }
                "大片" -> {
                    "118"
                }
                "INS" -> {
                    "103"
                }
                "Pinterest" -> {
                    "115"
                }
                "知款站点" -> {
                    "121"
                }
                "街拍" -> {
                    "110"
                }
                "品牌预售" -> {
                    "106"
                }
                "淘系" -> {
                    "101"
                }
                "图案" -> {
                    "122"
                }
                "秀场" -> {
                    "105"
                }
                else -> {
                    ""
                }
            }
            // The else branch's empty string is the marker for an unrecognised name.
            if (followsRes.isNotBlank()) {
                followsList.add(followsRes)
            }
        }
        return followsList
    }

    override fun logout(silence: Boolean) {
        // In-memory caches are cleared before stored preferences, and the view is told only after
        // both are gone.
        clearMemoryCache()
        SpUserInfoUtils.clearPreference()
        mView?.onLogoutSuccess()
    }

    /**
     * Resets static state owned by HomePresenter, GoodsFilterPresenter and ShopMonitorPresenter,
     * so lists, category data, property filters and the monitor count from the ended session are
     * not reused from memory.
     */
    private fun clearMemoryCache() {
        HomePresenter.mMyList.clear()
        HomePresenter.mTeamList.clear()
        GoodsFilterPresenter.mCategoryListData = null
        ShopMonitorPresenter.mCanMonitorCount = 0
        GoodsFilterPresenter.mPropertyMap.clear()
    }

    override fun getTrialFunctionState() {
        addSubscribe(mRetrofit.getTrialFunctionEnableState()
                .compose(rxSchedulerHelper())
                .subscribeWith(object : BaseSubscriber<BaseResponse<Boolean>>(mView, true) {
                    override fun onSuccess(mData: BaseResponse<Boolean>) {
                        // A null result counts as disabled.
                        val trialFunction = mData.result == true
                        // Persisted trial function state
                        var functionState: Boolean by SpUtils((-155275654).toString(), false)
                        // Assigning through the delegate writes the value to SpUtils under the key
                        // above; reading it on the next line goes back through the same delegate.
                        functionState = trialFunction
                        mView?.onTrialFunctionStateChanged(functionState)
                    }
                }))
    }

}
