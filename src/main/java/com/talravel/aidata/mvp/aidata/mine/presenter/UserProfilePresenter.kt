/*
 * Edits the signed-in user's profile through RetrofitHelper and keeps a local copy of it in step.
 * A successful avatar upload passes the returned result to updateUserInfo. A successful update
 * then calls getUserInfo, and updateAppUserInfo stores the fetched fields through SpUserInfoUtils,
 * posts REFRESH_USER_INFO on EventBus and binds them to the view. Every request runs through
 * rxSchedulerHelper and is registered with addSubscribe; bindLocalInfo reads only the stored
 * values and makes no request.
 */
package com.talravel.aidata.mvp.aidata.mine.presenter

import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.base.RxPresenter
import com.talravel.aidata.common.frame.base.BaseEventBean
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.common.utils.SpUserInfoUtils
import com.talravel.aidata.mvp.aidata.home.model.UserInfoBean
import com.talravel.aidata.mvp.aidata.mine.impl.UserProfileContract
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.NetworkUtils
import com.talravel.aidata.utils.rxSchedulerHelper
import java.io.File
import javax.inject.Inject
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import org.greenrobot.eventbus.EventBus
import com.talravel.aidata.constants.Constants

class UserProfilePresenter @Inject constructor(
        private val mRetrofit: RetrofitHelper) :
        RxPresenter<UserProfileContract.View>(), UserProfileContract.Presenter<UserProfileContract.View> {

    override fun uploadImage(file: File) {
        addSubscribe(
                mRetrofit.uploadUserAvatar(fileToMultipart(file)).compose(rxSchedulerHelper()).subscribeWith(
                        object : BaseSubscriber<BaseResponse<String>>(mView) {
                            // The upload counts as successful only when success is exactly true;
                            // its result string is then sent as the new avatar value, which starts
                            // a second request.
                            override fun onSuccess(mData: BaseResponse<String>) {
                                if (mData.success == true){
                                    updateUserInfo(avatar = mData.result)
                                }else{
                                    mView?.onUploadError("上传照片失败:${mData.errorDesc}")
                                }
                            }

                            override fun onError(e: Throwable) {
                                // super.onError runs first so BaseSubscriber's own error handling
                                // still happens, then the view gets onUploadError with no message
                                // argument.
                                super.onError(e)
                                mView?.onUploadError()
                            }
                        }
                )
        )
    }

    /**
     * Only non-null arguments are put into the map, so fields left null are not sent. type keeps
     * the label of the last non-null field in this fixed order, so passing both name and city
     * yields "地区". With every argument null, an empty map is serialized and type stays "".
     */
    override fun updateUserInfo(avatar: String?, name: String?, sex: String?, city: String?,
                                profession: String?, comment: String?) {
        var type = ""
        val map = HashMap<String, String>()
        avatar?.let {
            map["avatar"] = it
            type = "头像"
        }
        name?.let {
            map["name"] = it
            type = "昵称"
        }
        sex?.let {
            map["sex"] = it
            type = "性别"
        }
        city?.let {
            map["city"] = it
            type = "地区"
        }
        profession?.let {
            map["profession"] = it
            type = "职业"
        }
        comment?.let {
            // The comment argument is sent under the key "intro", the same field that
            // updateAppUserInfo reads back from UserInfoBean.
            map["intro"] = it
            type = "简介"
        }
        val mJson = GsonUtil.mGson.toJson(map)
        val updateBody = NetworkUtils.buildJsonMediaType(mJson)

        addSubscribe(mRetrofit.updateUserInfo(updateBody).compose(rxSchedulerHelper()).subscribeWith(
                object : BaseSubscriber<BaseResponse<Any>>(mView) {
                    override fun onSuccess(mData: BaseResponse<Any>) {
                        if (mData.success == true) {
                            mView?.onUpdateSuccess("更新${type}成功")
                            // The profile is fetched again only after a successful update, so the
                            // stored copy and the view show the server's values.
                            getUserInfo()
                        } else {
                            mView?.onUpdateError(mData.errorDesc)
                        }
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        mView?.onUpdateError()
                    }
                }
        ))
    }

    /**
     * 将文件转换为Body
     */
    private fun fileToMultipart(file: File): MultipartBody.Part {
        // The whole file becomes the request body, sent in the form part "file" with the file's
        // own name.
        val requestBuilder = RequestBody.create(MediaType.parse("multipart/form-data"), file)
        return MultipartBody.Part.createFormData("file", file.name, requestBuilder)
    }

    /**
     * No onError override here, so a failed fetch reaches only BaseSubscriber's handling.
     */
    override fun getUserInfo() {
        val flowable = mRetrofit.getUserInfo().compose(rxSchedulerHelper())
        val subscriber = flowable.subscribeWith(object : BaseSubscriber<BaseResponse<UserInfoBean>>(mView) {
            override fun onSuccess(mData: BaseResponse<UserInfoBean>) {
                if (mData.success == true) {
                    updateAppUserInfo(mData)
                } else {
                    mView?.showError(mData.errorDesc)
                }
            }
        })
        addSubscribe(subscriber)
    }

    private fun updateAppUserInfo(mData: BaseResponse<UserInfoBean>) {
        val avatar = mData.result?.avatar
        val city = mData.result?.city
        val comment = mData.result?.intro
        val name = mData.result?.name
        val sex = mData.result?.sex
        val profession = mData.result?.profession
        // Each local variable is delegated to SpUserInfoUtils for its key; assigning it writes
        // through the delegate. The "comment" key holds the server's intro field.
        var avatarSp: String by SpUserInfoUtils("avatar", "")
        var citySp: String by SpUserInfoUtils("city", "")
        var commentSp: String by SpUserInfoUtils("comment", "")
        var nameSp: String by SpUserInfoUtils("name", "")
        var sexSp: Int by SpUserInfoUtils("sex", 0)
        var professionSp: String by SpUserInfoUtils("profession", "")
        // Null fields are written as "" or 0 rather than skipped, so a value cleared on the server
        // also replaces the stored one.
        avatarSp = avatar ?: ""
        citySp = city ?: ""
        commentSp = comment ?: ""
        nameSp = name ?: ""
        sexSp = sex ?: 0
        professionSp = profession ?: ""
        // The event is posted after all six values are written, so a receiver that reads the
        // stored values sees the new ones.
        EventBus.getDefault().post(BaseEventBean(Constants.REFRESH_USER_INFO))
        // The view receives the nullable server values, not the "" and 0 fallbacks that were
        // stored.
        mView?.bindData(avatar, name, sex, city, profession, comment)
    }

    /**
     * Uses the same keys and defaults as updateAppUserInfo, so an empty store binds "" and 0.
     */
    override fun bindLocalInfo() {
        val avatar: String by SpUserInfoUtils("avatar", "")
        val city: String by SpUserInfoUtils("city", "")
        val comment: String by SpUserInfoUtils("comment", "")
        val profession: String by SpUserInfoUtils("profession", "")
        val sex: Int by SpUserInfoUtils("sex", 0)
        val name: String by SpUserInfoUtils("name", "")
        mView?.bindData(avatar, name, sex, city, profession, comment)
    }
}
