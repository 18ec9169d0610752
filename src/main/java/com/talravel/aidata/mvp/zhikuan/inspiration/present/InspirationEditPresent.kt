/*
 * Drives the create/edit screen of an inspiration: loading it, committing it, uploading a cover,
 * deleting it and fetching member, guest and inspiration lists. Every call subscribes a
 * `RetrofitHelper` request through `rxSchedulerHelper` and `addSubscribe` and reports back through
 * `mView`. `mId` chooses the mode: null or empty means create, otherwise modify.
 * `mSelectedGuestId` and `mIdList` are read only at commit time. Two calls chain others:
 * `getMemberList` calls `loadInspirationInfo` on success, and `uploadImg` calls the four-argument
 * `commitInspiration` with the uploaded cover URL.
 */
package com.talravel.aidata.mvp.zhikuan.inspiration.present

import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.base.RxPresenter
import com.talravel.aidata.common.frame.base.BasePageResponse
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.zhikuan.inspiration.impl.InspirationEditContract
import com.talravel.aidata.mvp.zhikuan.inspiration.model.InspirationBean
import com.talravel.aidata.mvp.zhikuan.inspiration.model.InspirationDetailBean
import com.talravel.aidata.mvp.zhikuan.inspiration.model.InspirationGuestBean
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.NetworkUtils
import com.talravel.aidata.utils.ToastUtils
import com.talravel.aidata.utils.rxSchedulerHelper
import javax.inject.Inject
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.talravel.aidata.mvp.aidata.team.model.MemberInfoBean
import com.talravel.aidata.utils.aliyun_upload.model.repository.UploadInspirationRepository
import java.io.File
import java.util.UUID

class InspirationEditPresent @Inject constructor(
        private val mRetrofit: RetrofitHelper
) : RxPresenter<InspirationEditContract.View>(),
        InspirationEditContract.Presenter<InspirationEditContract.View> {

    /**
     * Null or empty puts both `commitInspiration` overloads in create mode and makes
     * `loadInspirationInfo` do nothing; `deleteInspiration` sends "" in that case.
     */
    var mId: String? = null
    /**
     * When non-empty, it is sent as a one-element `whaleUserIdList` by both commit overloads.
     */
    var mSelectedGuestId = ""
    /**
     * Ids of the pictures a new inspiration is created with (set when it is created from pictures).
     */
    var mIdList: ArrayList<String> = arrayListOf()

    override fun init(id: String?) {
        mId = id
    }

    override fun getInspirationList(keyword: String, start: Int) {
        addSubscribe(mRetrofit.searchInspiration("3", "-3", keyword, start,
                20, 2)
                .compose(rxSchedulerHelper())
                .subscribeWith(object : BaseSubscriber<BaseResponse<BasePageResponse<InspirationBean>>>(mView, start == 0) {
                    override fun onSuccess(mData: BaseResponse<BasePageResponse<InspirationBean>>) {
                        if (mData.success == true) {
                            // The flag is true when the list is empty or missing: a null list
                            // gives null != false, which is true.
                            mView?.onAddInspirationListResult(mData.result?.resultList, mData.result?.resultList?.isEmpty() != false)
                        } else {
                            mView?.showError(mData.errorDesc)
                            // The failure path still hands the list and flag to the view after the
                            // error, so its list callback runs either way.
                            mView?.onAddInspirationListResult(mData.result?.resultList, mData.result?.resultList?.isEmpty() != false)
                        }
                    }
                }))
    }

    override fun loadInspirationInfo() {
        if (mId.isNullOrEmpty()) return

        addSubscribe(mRetrofit.getInspirationDetail(mId!!)
                .compose(rxSchedulerHelper())
                .subscribeWith(object : BaseSubscriber<BaseResponse<InspirationDetailBean>>(mView, true) {
                    override fun onSuccess(mData: BaseResponse<InspirationDetailBean>) {
                        if (mData.success == true) {
                            mView?.initInspirationData(mData.result)
                        } else {
                            mView?.showError(mData.errorDesc)
                        }
                    }
                }))
    }

    override fun getTeamNeedMarkTimes() {
        addSubscribe(mRetrofit.getTeamNeedMarkTimes()
                .compose(rxSchedulerHelper())
                .subscribeWith(object : BaseSubscriber<BaseResponse<Int>>(mView, true) {
                    override fun onSuccess(mData: BaseResponse<Int>) {
                        if (mData.success == true) {
                            // Falls back to 1 when the response has no value.
                            mView?.onGetTeamNeedMarkTime(mData.result ?: 1)
                        } else {
                            mView?.showError(mData.errorDesc)
                        }
                    }
                }))
    }

    override fun commitInspiration(name: String?, introduction: String?, parentId: String?, needMarkTimes: Int) {

        val submitMap = hashMapOf<String, Any?>()
        submitMap["name"] = name
        submitMap["introduction"] = introduction
        if (mSelectedGuestId != "") {
            submitMap["whaleUserIdList"] = arrayListOf(mSelectedGuestId)
        }
        // Only an exact "" sends `needMarkTimes`. Any other value, including null, goes into
        // `parentId` instead, so `needMarkTimes` is dropped.
        if (parentId == "")
            submitMap["needMarkTimes"] = needMarkTimes
        else
            submitMap["parentId"] = parentId

        // Create sends the map as is. Modify adds `id` and calls the modify endpoint.
        if (mId.isNullOrEmpty()) {
            val json = GsonUtil.getMGson().toJson(submitMap)
            val body = NetworkUtils.buildJsonMediaType(json)
            addSubscribe(mRetrofit.createInspiration(body)
                    .compose(rxSchedulerHelper())
                    .subscribeWith(object : BaseSubscriber<BaseResponse<String>>(mView, true) {

                        override fun onSuccess(mData: BaseResponse<String>) {
                            mView?.hideLoading()
                            if (mData.success == true) {
                                mView?.commitSuc(mData.result ?: "")
                                ToastUtils.showToast("创建灵感集成功")
                            } else {
                                mView?.showError(mData.errorDesc)
                            }
                        }
                    }))

        } else {
            submitMap["id"] = mId
            val json = GsonUtil.getMGson().toJson(submitMap)
            val body = NetworkUtils.buildJsonMediaType(json)
            addSubscribe(mRetrofit.modifyInspiration(body)
                    .compose(rxSchedulerHelper())
                    .subscribeWith(object : BaseSubscriber<BaseResponse<String>>(mView, true) {

                        override fun onSuccess(mData: BaseResponse<String>) {
                            if (mData.success == true) {
                                mView?.commitSuc(mData.result ?: "")
                                ToastUtils.showToast("修改灵感集成功")
                            } else {
                                mView?.showError(mData.errorDesc)
                            }
                        }
                    }))
        }
    }

    /**
     * Creates or modifies the inspiration with its cover and the team members it is shared with.
     * The pictures in mIdList go into a new inspiration.
     */
    fun commitInspiration(name: String?, introduction: String?, coverImgUrl: String, userList: ArrayList<String>) {
        val submitMap = hashMapOf<String, Any?>()
        submitMap["name"] = name
        submitMap["introduction"] = introduction
        // Unlike the other overload, this one always sends the cover URL and share list and never
        // sends `parentId` or `needMarkTimes`.
        submitMap["coverImgUrl"] = coverImgUrl
        submitMap["userIdList"] = userList
        if (mSelectedGuestId != "") {
            submitMap["whaleUserIdList"] = arrayListOf(mSelectedGuestId)
        }
        if (mId.isNullOrEmpty()) {
            // Picture ids are attached only when creating and only if there are any; on modify,
            // `mIdList` is ignored.
            if (mIdList.isNotEmpty()) {
                submitMap["blogIdList"] = mIdList
            }
            val body = NetworkUtils.buildJsonMediaType(GsonUtil.getMGson().toJson(submitMap))
            addSubscribe(mRetrofit.createInspiration(body)
                    .compose(rxSchedulerHelper())
                    .subscribeWith(object : BaseSubscriber<BaseResponse<String>>(mView, true) {
                        override fun onSuccess(mData: BaseResponse<String>) {
                            mView?.hideLoading()
                            if (mData.success == true) {
                                mView?.commitSuc(mData.result ?: "")
                                ToastUtils.showToast("创建灵感集成功")
                            } else {
                                // Failures here go to `onSaveError` with a fallback message, not
                                // to `showError`.
                                mView?.onSaveError(mData.errorDesc ?: "创建灵感集失败")
                            }
                        }
                    }))
        } else {
            submitMap["id"] = mId
            val body = NetworkUtils.buildJsonMediaType(GsonUtil.getMGson().toJson(submitMap))
            addSubscribe(mRetrofit.modifyInspiration(body)
                    .compose(rxSchedulerHelper())
                    .subscribeWith(object : BaseSubscriber<BaseResponse<String>>(mView, true) {
                        override fun onSuccess(mData: BaseResponse<String>) {
                            mView?.hideLoading()
                            if (mData.success == true) {
                                mView?.commitSuc(mData.result ?: "")
                                ToastUtils.showToast("修改灵感集成功")
                            } else {
                                mView?.onSaveError(mData.errorDesc ?: "修改灵感集失败")
                            }
                        }
                    }))
        }
    }

    /**
     * Puts the picked cover file to OSS, then commits the inspiration with the uploaded picture's
     * URL as its cover.
     */
    fun uploadImg(filePath: String, name: String?, introduction: String?, coverImgUrl: String, userList: ArrayList<String>) {
        // The extension of this file names the uploaded object.
        val file = File(filePath)
        addSubscribe(UploadInspirationRepository(mRetrofit).createOssClient()
                .map { client ->
                    val objectKey = UploadInspirationRepository.OSS_OBJECT_FOLDER + UUID.randomUUID().toString() + "." + file.extension.ifEmpty { "jpg" }
                    // The object key is the folder, a random UUID and the file's extension, or
                    // "jpg" if it has none: "cover.png" ends in ".png" and "cover" ends in ".jpg".
                    // `putObject` blocks until the upload finishes, and only then is the URL
                    // presigned.
                    client.putObject(PutObjectRequest(UploadInspirationRepository.OSS_BUCKET_NAME, objectKey, file.absolutePath))
                    client.presignPublicObjectURL(UploadInspirationRepository.OSS_BUCKET_NAME, objectKey)
                }
                .compose(rxSchedulerHelper())
                .subscribe({ url ->
                    mView?.onSaveSuc(url)
                    // The commit starts only after a successful upload. A failure in client
                    // creation, upload or signing reaches the error handler, and nothing is
                    // committed.
                    commitInspiration(name, introduction, url, userList)
                }, {
                    mView?.onSaveError("图片上传失败，请稍后再试")
                }))
    }

    /**
     * Loads the team members the inspiration can be shared with. When editing, the inspiration
     * itself is loaded after them, since filling it in merges its shares into the member list.
     */
    fun getMemberList() {
        val map = HashMap<String, String>()
        map["type"] = "2"
        map["queryType"] = "1"
        addSubscribe(mRetrofit.getMemberList(map)
                .compose(rxSchedulerHelper())
                .subscribeWith(object : BaseSubscriber<BaseResponse<BasePageResponse<MemberInfoBean>>>(mView) {
                    override fun onSuccess(mData: BaseResponse<BasePageResponse<MemberInfoBean>>) {
                        if (mData.success == true) {
                            mView?.OnMemberListSuc(mData.result)
                            // The inspiration is loaded only after the member list succeeds, so a
                            // failed member request leaves it unloaded.
                            loadInspirationInfo()
                        } else {
                            mView?.showError(mData.errorDesc)
                        }
                    }
                }))
    }

    /**
     * Deletes the inspiration being edited.
     */
    fun deleteInspiration() {
        // With no id, an empty string is sent.
        addSubscribe(mRetrofit.deleteInspiration(mId ?: "")
                .compose(rxSchedulerHelper())
                .subscribeWith(object : BaseSubscriber<BaseResponse<Int>>(mView) {
                    override fun onSuccess(mData: BaseResponse<Int>) {
                        if (mData.success == true) {
                            mView?.OnDeleteSuc()
                        } else {
                            mView?.OnDeleteError(mData.errorDesc ?: "删除失败")
                        }
                    }
                }))
    }

    override fun allUserList() {
        addSubscribe(mRetrofit.allUserList()
                .compose(rxSchedulerHelper())
                .subscribeWith(object : BaseSubscriber<BaseResponse<ArrayList<InspirationGuestBean>>>(mView) {
                    override fun onSuccess(mData: BaseResponse<ArrayList<InspirationGuestBean>>) {
                        if (mData.success == true) {
                            mView?.OnAllGuestSuc(mData.result)
                        } else {
                            // On failure the view receives null rather than an error message.
                            mView?.OnAllGuestSuc(null)
                        }
                    }
                }))
    }

}
