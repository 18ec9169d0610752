/*
 * Fetches the account's authorization data through the data service, then turns the response into
 * stored user preferences and a navigation decision. On success, it walks the items: it sets flags
 * for products "21" and "25", and sorts codes that pass AppUtils.checkIsMobileData into effective
 * and not-yet-effective lists. It maps each permission key to its stored setting, then replaces or
 * clears the two stored code lists. The view goes home only if some effective code other than "7"
 * remains, and otherwise shows the invalid-account screen. Every preference write is an assignment
 * to a property delegated to SpUserInfoUtils under its key.
 */
package com.talravel.aidata.mvp.aidata.splash.presenter

import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.base.RxPresenter
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.common.utils.SpUserInfoUtils
import com.talravel.aidata.mvp.aidata.login.model.UserTeamInfo
import com.talravel.aidata.mvp.aidata.splash.impl.AuthCheckErrorContract
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.network.support.transformDataSourceAuthSchedulerHelper
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.NumberUtils
import com.talravel.aidata.utils.rxSchedulerHelper

import javax.inject.Inject

/**
 * mView comes from RxPresenter and may be null, which is why every view call uses a safe call.
 */
class AuthCheckErrorPresenter @Inject constructor(private val mRetrofitHelper: RetrofitHelper) : RxPresenter<AuthCheckErrorContract.View>(), AuthCheckErrorContract.Presenter<AuthCheckErrorContract.View> {

    override fun checkAccountAuth() {
        // The auth transformer is applied before the scheduler transformer, and the subscription
        // is registered through addSubscribe.
        addSubscribe(mRetrofitHelper.getDataService()
                .compose(transformDataSourceAuthSchedulerHelper())
                .compose(rxSchedulerHelper())
				.subscribeWith(object : BaseSubscriber<BaseResponse<UserTeamInfo>>(mView, true) {
					override fun onSuccess(mData: BaseResponse<UserTeamInfo>) {
                    // Comparing with true sends a null success to the error branch as well as
                    // false.
                    if (mData.success == true) {
                        var isWhalePick by SpUserInfoUtils("isWhalePick", false)
                        // This stores true only when some item has productId "21". A null result
                        // or item list stores false.
                        isWhalePick = mData.result?.itemList?.filter { it.productId == "21" }?.isNotEmpty() == true
                        val accountBuyProductList = mutableListOf<String>()//已购买的服务
						val accountUnSupportList = mutableListOf<String>()//存在但是未生效
						var hasZxbAuthValue by SpUserInfoUtils("has_zxb_auth", false)
						mData.result?.itemList?.forEach { authInfo ->
							val authCode = authInfo.productId ?: return@forEach
							if (authCode == "25") {//直销宝
								// If several items carry "25", the last one processed decides the
								// stored flag.
								hasZxbAuthValue = if (authInfo.effect == "1") {
									true
								} else {
									false
								}
							}
							//其他限定数据接口权限
							if (AppUtils.checkIsMobileData(authCode)) {
								// Only an effect of exactly "1" counts as effective. Any other
								// value, including null, goes to the unsupported list. Codes that
								// fail checkIsMobileData land in neither list.
								if (authInfo.effect == "1") {//有效期内才放行
									accountBuyProductList.add(authCode)
								} else {
									accountUnSupportList.add(authCode)
								}
							}
						}
						// Keys that are absent from permList leave their earlier stored values
						// untouched. Unknown keys are ignored.
						mData.result?.permList?.forEach {
							when (it.orderConfigurationKey) {
								"meinian_blog_limit" -> {
									var industry by SpUserInfoUtils("meinian_blog_limit", 0)
									// A missing or non-integer value stores 0.
									industry =
										it.orderConfigurationValue?.toIntOrNull() ?: 0
								}
								"dl_mobile_industry_pre_sale" -> {
									var industry by SpUserInfoUtils("INDUSTRY_PRE_SALE", 0)
									industry = 1
								}
								"meinian_sample_manager" -> {
									var meiNianSampleManager by SpUserInfoUtils("permission_meinian_sample_manager", 0)
									meiNianSampleManager = 1
								}
								"meinian_sample_clothing" -> {
									var industry by SpUserInfoUtils("meinian_sample_clothing", 0)
									industry = 1
								}
								"meinian_mark_times" -> {
									var industry by SpUserInfoUtils("meinian_mark_times", 0)
									industry = 1
								}
								"meinian_share_inspiration" -> {
									var industry by SpUserInfoUtils("meinian_share_inspiration", 0)
									industry = 1
								}
								"meinian_duplicate_images" -> {
									var industry by SpUserInfoUtils("meinian_duplicate_images", 0)
									industry = 1
								}
								"meinian_blog_recommend" -> {
									var industry by SpUserInfoUtils("meinian_blog_recommend", 0)
									industry = 1
								}
								"data_query_range" -> {//查询状态时间范围限制
									var queryTimeLimit by SpUserInfoUtils("taobao_query_time_limit", 6)
									// Example: "12" is stored as 12. A missing or non-numeric
									// value falls back to "6". The trailing ?: 6 also covers a
									// value that checkIsNumber accepts but toIntOrNull cannot
									// parse.
									val rankLimitValue =
										if (NumberUtils.checkIsNumber(it.orderConfigurationValue
														?: "6")) {
											it.orderConfigurationValue
										} else {
											"6"
										}
									queryTimeLimit = rankLimitValue?.toIntOrNull() ?: 6
								}
								"ranking_limit" -> {
									var queryTimeLimit by SpUserInfoUtils("taobao_rank_limit", 100)
									val rankLimitValue =
										if (NumberUtils.checkIsNumber(it.orderConfigurationValue
														?: "100")) {
											it.orderConfigurationValue
										} else {
											"100"
										}
									// This follows the same pattern as the query range, with 100
									// as the fallback.
									queryTimeLimit = rankLimitValue?.toIntOrNull() ?: 100
								}
								"data_store_range" -> {
									var queryTimeLimit by SpUserInfoUtils("taobao_store_range", 3)
									val rankLimitValue =
										if (NumberUtils.checkIsNumber(it.orderConfigurationValue
														?: "3")) {
											it.orderConfigurationValue
										} else {
											"3"
										}
									// This follows the same pattern, with 3 as the fallback.
									queryTimeLimit = rankLimitValue?.toIntOrNull() ?: 3
								}
								"dy_data_query_range" -> {//抖音查询状态时间范围限制
									var queryTimeLimit by SpUserInfoUtils("douyin_query_time_limit", 6)
									val douYinTimeValue =
										if (NumberUtils.checkIsNumber(it.orderConfigurationValue
														?: "6")) {
											it.orderConfigurationValue
										} else {
											"6"
										}
									queryTimeLimit = douYinTimeValue?.toIntOrNull() ?: 6
								}
								"dy_data_ranking_limit"->{
									var douyinRankLimit by SpUserInfoUtils("douyin_rank_limit", "500")
									// The value is stored as a raw string with no numeric check.
									// Only null falls back to "500".
									douyinRankLimit = it.orderConfigurationValue?:"500"
								}
							}
						}
                        //判断服务是否开通，清除无权限服务
						if (accountBuyProductList.isEmpty()) {//移动数据都没权限
							// The key is cleared rather than stored as an empty list, so later
							// reads get whatever default the reader supplies.
							SpUserInfoUtils.clearPreference("userAuthCodeList")
						} else {
							var userAuthCode by SpUserInfoUtils<List<String>>("userAuthCodeList", emptyList())
							userAuthCode = accountBuyProductList
						}
						if (accountUnSupportList.isEmpty()) {
							SpUserInfoUtils.clearPreference("unSupportPlatformAuthCodeList")
						} else {
							var userAuthCode by SpUserInfoUtils<List<String>>("unSupportPlatformAuthCodeList", emptyList())
							userAuthCode = accountUnSupportList
						}
                        // Every listed code already passed checkIsMobileData, so this means any
                        // effective code except "7". Example: ["7"] shows the invalid-account
                        // screen, while ["7", "3"] opens the home screen.
                        if (accountBuyProductList.any { AppUtils.checkIsMobileData(it) && it != "7" }) {//存在除7以外的移动数据权限
                            mView?.startHomeActivity()
                        } else {//无权限进入
                            mView?.showInvalidAccount()
                        }
                    } else {
                        // An unsuccessful response forwards errorDesc, which may be null, and
                        // writes no preferences.
                        mView?.showError(mData.errorDesc)
                    }
                }
            }))
    }
}
