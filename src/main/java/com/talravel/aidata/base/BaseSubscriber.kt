/*
 * Base RxJava ResourceSubscriber for network calls: it drives the loading indicator and error
 * display of a BaseContract.BaseView and passes successful payloads to the subclass through
 * onSuccess. onStart shows loading when requested. onNext hides loading, cleans permission lists
 * in several known response shapes, intercepts account-state error codes, then calls onSuccess.
 * Failures, including exceptions thrown by onSuccess, reach onError, which maps timeouts, HTTP
 * statuses and server error bodies to messages or invalid-account states and then calls the
 * no-argument onError hook. When view is null, onNext never calls onSuccess.
 */
package com.talravel.aidata.base

import android.app.Activity
import androidx.fragment.app.Fragment
import com.google.gson.reflect.TypeToken
import com.talravel.aidata.common.frame.base.BaseContract
import com.talravel.aidata.common.frame.base.BaseError
import com.talravel.aidata.common.frame.base.BaseListResponse
import com.talravel.aidata.common.frame.base.BasePageResponse
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.common.utils.KhLog
import com.talravel.aidata.mvp.aidata.login.view.activity.InvalidAccountState
import com.talravel.aidata.mvp.goodidea.inspiration.model.CooperationMemberBean
import com.talravel.aidata.mvp.zhikuan.home.model.BasePictureBean
import com.talravel.aidata.mvp.zhikuan.inspiration.model.InspirationBean
import com.talravel.aidata.mvp.zhikuan.inspiration.model.InspirationDetailBean
import com.talravel.aidata.mvp.zhikuan.picture.model.PictureDetailBean
import com.talravel.aidata.utils.ToastUtils
import io.reactivex.subscribers.ResourceSubscriber
import java.net.SocketTimeoutException
import retrofit2.HttpException

/**
 * Loading is shown only when isShowLoading is exactly true, so null acts like false. When
 * interceptErrorCodeProcess is false, BaseError responses reach onSuccess without any code
 * handling.
 */
abstract class BaseSubscriber<T: Any?> constructor(private val view: BaseContract.BaseView?, private var isShowLoading:Boolean? = false, private var interceptErrorCodeProcess : Boolean = true) : ResourceSubscriber<T>(){

    /**
     * When non-empty, this takes precedence over every computed message in onError.
     */
    private var msg: String? = null

    /**
     * Convenience form with loading off (null) and error-code interception on.
     */
    constructor(view: BaseContract.BaseView?):this(view,null,true)

    init {
        this.msg = msg
    }

    override fun onStart() {
        super.onStart()
        // Once shown here, the indicator must be hidden by onNext, onError or cancelLoadingView.
        if (isShowLoading == true) view?.showLoading()
    }

    override fun onNext(response: T) {
        // Loading is hidden first so it is cleared even when an account code returns early or
        // onSuccess throws.
        if (isShowLoading == true) view?.hideLoading()

        // All handling, including the onSuccess call, happens only while a view is present.
        view?.let {
            if(response is BaseListResponse<*>){
                // The element type is picked from the first item only, so an empty or null result
                // skips the rewrite. Each matching bean gets a new list with every "_CREATOR"
                // occurrence removed; for example, ["EDIT_CREATOR", "VIEW"] becomes ["EDIT",
                // "VIEW"].
                if (response.result?.getOrNull(0) is BasePictureBean){
                    response.result?.forEach {bean ->
                        if (bean is BasePictureBean){
                            val permissions = ArrayList<String>()
                            bean.loginUserInfo?.inspirationPermissions?.forEach { permission ->
                                permissions.add(permission.replace("_CREATOR",""))
                            }
                            // If loginUserInfo exists but its list was null, this assignment
                            // leaves an empty list rather than null.
                            bean.loginUserInfo?.inspirationPermissions = permissions
                        }
                    }
                }else if (response.result?.getOrNull(0) is CooperationMemberBean){
                    response.result?.forEach {bean ->
                        if (bean is CooperationMemberBean){
                            val permissions = ArrayList<String>()
                            bean.inspirationPermissions?.forEach { permission ->
                                permissions.add(permission.replace("_CREATOR",""))
                            }
                            bean.inspirationPermissions = permissions
                        }
                    }
                }else if (response.result?.getOrNull(0) is PictureDetailBean){
                    response.result?.forEach {bean ->
                        if (bean is PictureDetailBean){
                            val permissions = ArrayList<String>()
                            bean.loginUserInfo?.inspirationPermissions?.forEach { permission ->
                                permissions.add(permission.replace("_CREATOR",""))
                            }
                            bean.loginUserInfo?.inspirationPermissions = permissions
                        }
                    }
                }
            }else if (response is BaseResponse<*>){
                // A single detail payload gets the same stripping on its own list.
                if (response.result is InspirationDetailBean){
                    response.result.let { bean ->
                        val permissions = ArrayList<String>()
                        bean.loginUserInfo?.inspirationPermissions?.forEach { permission ->
                            permissions.add(permission.replace("_CREATOR",""))
                        }
                        bean.loginUserInfo?.inspirationPermissions = permissions
                    }

                }else if (response.result is BasePageResponse<*>){
                    response.result.also { bean ->
                        if (bean.resultList?.getOrNull(0) is InspirationBean){
                            bean.resultList?.forEach { bean1 ->
                                if (bean1 is InspirationBean){
                                    val permissions = ArrayList<String>()
                                    bean1.loginUserInfo?.inspirationPermissions?.forEach { permission ->
                                        permissions.add(permission.replace("_CREATOR",""))
                                    }
                                    bean1.loginUserInfo?.inspirationPermissions = permissions
                                }
                            }
                        }else if (bean.resultList?.getOrNull(0) is BasePictureBean){
                            bean.resultList?.forEach { bean1 ->
                                if (bean1 is BasePictureBean){
                                    val permissions = ArrayList<String>()
                                    bean1.loginUserInfo?.inspirationPermissions?.forEach { permission ->
                                        permissions.add(permission.replace("_CREATOR",""))
                                    }
                                    bean1.loginUserInfo?.inspirationPermissions = permissions
                                }
                            }
                        }
                    }
                }

            }

            // Some codes only rewrite errorDesc and still fall through to onSuccess. The account
            // codes show an invalid-account state and return, so onSuccess is never called for
            // them.
            if (response is BaseError && interceptErrorCodeProcess){
                when(response.errorCode){
                    "DLR1402" -> response.errorDesc = "为了保证数据的稳定性，监控店铺时长达到7天后才能取消监控"
                    // 终端互踢下线
                    "L19" -> {

                        ToastUtils.showToast("该账号在其他设备或浏览器登录, 请重新登录")
                        view.showInvalidAccount(1)
                        return
                    }
                    "L09" -> {
                        //token过期，请重新登陆
                        ToastUtils.showToast("用户登录已过期，请重新登录")
                        view.showInvalidAccount(1)
                        return
                    }
                    "UP1" -> {
                        view.showInvalidAccount()
                        return
                    }
                    "UP2" -> {
                        view.showInvalidAccount()
                        return
                    }
                    "T112" -> {
                        view.showInvalidAccount()
                        return
                    }
                    "T142" -> {
                        //账号禁用
                        view.showInvalidAccount(InvalidAccountState.ACCOUNT_DISABLE.type)
                        return
                    }
                    "Local_E0" -> {
                        view.showInvalidAccount(InvalidAccountState.TEAM_EXPIRED.type)
                        return
                    }
                    "Local_E1" -> {
                        //试用结束
                        view.showInvalidAccount(InvalidAccountState.TRIAL_FINISH.type)
                        return
                    }
                    "R07" -> response.errorDesc = "监控商品数已到达上限，升级服务吧"
                    "R1301" -> response.errorDesc = "监控店铺数已到达上限，升级服务吧"
                }
            }
            // Exceptions thrown by the subclass are sent to onError. A non-HTTP exception there
            // ends in the generic network-failure message and the onError() hook, so the stream
            // does not crash.
            try {
                onSuccess(response)
            } catch (e: Exception) {
                onError(e)
            }
        }


    }

    abstract fun onSuccess(mData: T)

    /**
     * Clears the indicator outside onNext and onError, using the same isShowLoading guard.
     */
    fun cancelLoadingView() {
        if (isShowLoading == true) view?.hideLoading()
    }

    /**
     * Does nothing, because loading is already hidden in onNext.
     */
    override fun onComplete() {

    }

    override fun onError(e: Throwable) {
        if (isShowLoading == true) view?.hideLoading()
        view?.let {
            // Branches are tried in order: a preset msg, then a timeout, then HTTP errors, and
            // anything else gets the generic network-failure message.
            when {
                !msg.isNullOrEmpty() -> {
                    it.showError(msg!!)
                }
                e is SocketTimeoutException -> {

                    it.showError("服务器响应超时")
                }
                e is HttpException -> {

                    // The body is read once here and reused by the 401 branch and the other-status
                    // branch.
                    val errorMsg = e.response()?.errorBody()?.string()
                    when (e.code()) {
                        // The 401 body is parsed as a BaseResponse to choose the account state.
                        // Malformed JSON leaves response null, and a missing or unlisted code
                        // shows nothing and falls through to onError().
                        401 -> {

                            KhLog.e("baseError $errorMsg")
                            if (!errorMsg.isNullOrEmpty()) {
                                var response : BaseResponse<*>? =null
                                try {
                                    response = GsonUtil.mGson.fromJson<BaseResponse<*>?>(errorMsg, object : TypeToken<BaseResponse<Any>>() {

                                    }.type)
                                } catch (e: Exception) {
                                    //json数据不合法
                                }
                                when(response?.errorCode){
                                    "UP1" -> {
                                        it.showInvalidAccount()
                                        return
                                    }
                                    "UP2" -> {
                                        it.showInvalidAccount()
                                        return
                                    }
                                    "T112" -> {
                                        it.showInvalidAccount()
                                        return
                                    }
                                    "T142" -> {
                                        //账号禁用
                                        it.showInvalidAccount(4)
                                        return
                                    }
                                    "L09" -> {
                                        //token过期，请重新登陆
                                        ToastUtils.showToast("用户登录已过期，请重新登录")
                                        it.showInvalidAccount(1)
                                        return
                                    }
                                    // 终端互踢下线
                                    "L19" -> {
                                        ToastUtils.showToast("该账号在其他设备或浏览器登录, 请重新登录")
                                        it.showInvalidAccount(1)
                                        return
                                    }
                                }
                            }

                        }

                        403 -> {
                            // Unlike the handled 401 codes, this branch does not return, so
                            // onError() still runs afterwards.
                            it.showInvalidAccount(1)
                        }

                        else -> {
                            // For other statuses, the server's errorDesc is shown when the body
                            // parses and has one. An empty body, a null errorDesc or a parse
                            // exception all produce the same default load-failure message.
                            try {
                                if (!errorMsg.isNullOrEmpty()) {
                                    val response: BaseResponse<Any> = GsonUtil.mGson.fromJson(errorMsg, object : TypeToken<BaseResponse<Any>>() {

                                    }.type)
                                    it.showError(when {
                                        response.errorDesc != null -> {
                                            response.errorDesc!!
                                        }

                                        else -> {
                                            "数据加载失败"
                                        }
                                    })
                                } else {
                                    it.showError("数据加载失败")
                                }
                            } catch (e: Exception) {
                                it.showError("数据加载失败")
                            }
                        }
                    }
                }
                else -> {
                    e.printStackTrace()
                    it.showError("网络连接失败，请稍后重试")
                }
            }
            // Runs after every branch except the early returns in the 401 handling.
            onError()
        }

    }

    /**
     * Subclass hook called after a failure has been shown on the view.
     */
    open fun onError() {}

    /**
     * Nothing in this class calls this.
     */
    open fun onFailure(code: Int, message: String) {}

    /**
     * Returns the view itself if it is an Activity, the Fragment's activity (null when the
     * fragment is detached) if it is a Fragment, and otherwise null.
     */
    fun getActivity(): Activity? {
        return if (view is Activity) {
            view
        } else if (view is Fragment) {
            view.activity
        } else {
            null
        }
    }


}
