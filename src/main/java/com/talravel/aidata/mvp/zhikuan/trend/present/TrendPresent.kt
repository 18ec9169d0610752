/*
 * Issues network requests through RetrofitHelper for the trend screen and passes each result back
 * to the attached view. Every request is run through rxSchedulerHelper, and its subscription is
 * handed to addSubscribe. The view is nullable, so every callback uses a safe call. Category
 * loading chains into the gender category request. Install reporting and the user profile write
 * their values through delegated preference properties. Both user-info loading and home-item
 * loading post a BaseEventBean(5) on EventBus after a successful response.
 */
package com.talravel.aidata.mvp.zhikuan.trend.present

import android.os.Build

import com.talravel.aidata.base.BaseEventBean
import com.talravel.aidata.base.BaseResponse
import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.base.RxPresenter
import com.talravel.aidata.mvp.aidata.home.model.UserInfoBean
import com.talravel.aidata.mvp.aidata.splash.model.DeviceInfoBean
import com.talravel.aidata.mvp.zhikuan.findpicture.model.FliterDataBean
import com.talravel.aidata.mvp.zhikuan.findpicture.model.ItemTreeValueBean
import com.talravel.aidata.mvp.zhikuan.trend.impl.TrendContract
import com.talravel.aidata.mvp.zhikuan.trend.view.model.HomePageItemBean
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.GsonUtil
import com.talravel.aidata.utils.NetworkUtils
import com.talravel.aidata.utils.rxSchedulerHelper
import com.talravel.aidata.utils.SpUserInfoUtils
import com.talravel.aidata.utils.SpUtils

import org.greenrobot.eventbus.EventBus

import javax.inject.Inject

class TrendPresent @Inject constructor(private val mRetrofit: RetrofitHelper) : RxPresenter<TrendContract.View>(),
    TrendContract.Presenter<TrendContract.View> {

    /**
     * If the response is unsuccessful, the view gets the raw result, which may be null, together
     * with errorDesc, and the gender request is never started.
     */
    override fun loadCategoryList() {
        val subscribe = mRetrofit.getFliterData()
            .compose(rxSchedulerHelper())
            .subscribeWith(object :
                BaseSubscriber<BaseResponse<ArrayList<FliterDataBean>>>(
                    mView,
                    true
                ) {
                override fun onSuccess(mData: BaseResponse<ArrayList<FliterDataBean>>) {
                    if (mData.success == true) {//查询成功
                        // A null result becomes an empty list, so the view always receives a
                        // non-null list on this path.
                        mView?.onListResultSuc(mData.result ?: ArrayList())
                        // Called here, so gender data is requested only after the category list
                        // has succeeded.
                        loadGenderList()
                    } else {
                        mView?.onListResultError(mData.result)
                        mView?.showError(mData.errorDesc)
                    }
                }
            })
        addSubscribe(subscribe)
    }

    private fun loadGenderList() {
        val subscribe = mRetrofit.getGenderCategoryList("女鞋")
            .compose(rxSchedulerHelper())
            .subscribeWith(object : BaseSubscriber<BaseResponse<ItemTreeValueBean>>(mView, true) {
                override fun onSuccess(mData: BaseResponse<ItemTreeValueBean>) {
                    // Unlike the category request, success also needs a non-null result. A
                    // successful response with no body therefore takes the error branch.
                    if (mData.success == true && mData.result != null) {//查询成功
                        mView?.onGenderListResultSuc(mData.result)
                    } else {
                        mView?.onGenderListResultError(mData.result)
                        mView?.showError(mData.errorDesc)
                    }
                }
            })
        addSubscribe(subscribe)
    }

    override fun sendBigDataForInstall() {
        // This local property is delegated to SpUtils under "is_first_install" with a default of
        // "". Each assignment in the callback below goes through the delegate, so the stored value
        // changes, not just a local copy.
        var isFirstInstall by SpUtils("is_first_install", "")
        val map = HashMap<String, Any>()
        map["channel"] = "0"
        map["app_id"] = "com.talravel.aidata"
        // The arguments are positional, so their order must match the DeviceInfoBean constructor.
        val device_info = DeviceInfoBean(
            AppUtils.androidID,
            AppUtils.deviceBrand,
            "android",
            AppUtils.deviceType,
            AppUtils.screenDpi,
            Build.VERSION.SDK_INT.toString(),//系统版本号
            //安卓对应的名字
            when (Build.VERSION.SDK_INT) {
                // Maps SDK_INT to a release name. For example, 29 gives "10.0". Any level not
                // listed, such as 31, gives an empty string.
                9 -> "2.3"
                10 -> "2.3.3"
                11 -> "3.0"
                12 -> "3.1"
                13 -> "3.2"
                14 -> "4.0"
                15 -> "4.0.3"
                16 -> "4.1"
                17 -> "4.2"
                18 -> "4.3"
                19 -> "4.4"
                20 -> "4.4W"
                21 -> "5.0"
                22 -> "5.1"
                23 -> "6.0"
                24 -> "7.0"
                25 -> "7.1.1"
                26 -> "8.0"
                27 -> "8.1"
                28 -> "9.0"
                29 -> "10.0"
                30 -> "11.0"
                else -> ""
            },
            "${AppUtils.screenWidth}*${AppUtils.screenHeight}"
        )
        // Gson nests the bean as an object, giving a body shaped like
        // {"channel":"0","app_id":"com.talravel.aidata","device_info":{...}}. The resolution
        // field reads width*height, e.g. "1080*2340".
        map["device_info"] = device_info
        val jsonStr = GsonUtil.mGson.toJson(map)
        val body = NetworkUtils.buildJsonMediaType(jsonStr)
        val subscribe = mRetrofit.sendBigData(body)
            .compose(rxSchedulerHelper())
            .subscribeWith(object : BaseSubscriber<BaseResponse<Any>>(mView) {
                override fun onSuccess(mData: BaseResponse<Any>) {
                    //code = 1说明是首次安装
                    mData.code?.let {
                        if (it==1) {
                            isFirstInstall = "1"
                        } else {
                            isFirstInstall = ""
                        }
                    } ?: apply {
                        isFirstInstall = ""
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                }
            })
        addSubscribe(subscribe)
    }

    /**
     * An unsuccessful response does nothing here. A successful response with a null result still
     * posts the event, even though no profile values are written.
     */
    override fun initUserInfo() {
        val subscribe = mRetrofit.getUserInfo()
            .compose(rxSchedulerHelper())
            .subscribeWith(object : BaseSubscriber<BaseResponse<UserInfoBean>>(mView, true) {
                override fun onSuccess(mData: BaseResponse<UserInfoBean>) {
                    if (mData.success == true) {
                        updateUserInfo(mData.result)
                        //发送用户信息
                        val event = BaseEventBean(5)
                        EventBus.getDefault().post(event)
                    }
                }
            })
        addSubscribe(subscribe)
    }

    override fun getHomePageItem() {
        val subscribe = mRetrofit.getHomePageItem("zk_app_icon")
            .compose(rxSchedulerHelper())
            .subscribeWith(object : BaseSubscriber<BaseResponse<ArrayList<HomePageItemBean>>>(
                mView
            ) {
                override fun onSuccess(mData: BaseResponse<ArrayList<HomePageItemBean>>) {
                    if (mData.success == true) {
                        val homeItemList = arrayListOf<String>()

                        // A null or empty result falls back to seven built-in names, kept in a
                        // fixed order.
                        if (mData.result.isNullOrEmpty()) {
                            homeItemList.add("分类找图")
                            homeItemList.add("热门榜单")
                            homeItemList.add("找博主")
                            homeItemList.add("找品牌")
                            homeItemList.add("智能搜图")
                            homeItemList.add("时尚话题")
                            homeItemList.add("设计要素")
                        } else {
                            mData.result?.forEach {
                                // A null itemName is added as an empty string, so the list keeps
                                // one entry per server item.
                                homeItemList.add(it.itemName ?: "")
                            }
                        }

                        // This callback receives the finished list on every successful response,
                        // whether the names came from the server or from the defaults.
                        mView?.onHomePageItemError(homeItemList)

                        EventBus.getDefault().post(
                            BaseEventBean(5)
                        )
                    }
                }
            })
        addSubscribe(subscribe)
    }

    /**
     * Each property is delegated to SpUserInfoUtils under its key. Reads and writes go through the
     * delegate, and unset values default to "" or 0.
     */
    private var nickName: String by SpUserInfoUtils("name", "")
    private var avatar: String by SpUserInfoUtils("avatar", "")
    private var userId: Int by SpUserInfoUtils("userId", 0)
    private var phone: String by SpUserInfoUtils("phone", "")
    private var sex: Int by SpUserInfoUtils("sex", 0)
    private var city: String by SpUserInfoUtils("city", "")
    private var profession: String by SpUserInfoUtils("profession", "")
    private var comment: String by SpUserInfoUtils("comment", "")

    /**
     * A null bean leaves every stored value untouched. A non-null bean overwrites all eight
     * values, storing null fields as "" or 0, so no earlier profile value survives. The comment
     * property is filled from intro.
     */
    private fun updateUserInfo(userInfoBean: UserInfoBean?) {
        userInfoBean?.also {
            nickName = it.name ?: ""
            avatar = it.avatar ?: ""
            userId = it.userId ?: 0
            phone = it.phone ?: ""
            sex = it.sex ?: 0
            city = it.city ?: ""
            profession = it.profession ?: ""
            comment = it.intro ?: ""
        }
    }
}
