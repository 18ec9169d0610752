/*
 * Sends a batch audit request for the selected picture items and tells the view when it succeeds.
 * The transform's output is cast to a list of BasePictureBean, and each item becomes a map of its
 * ids, its next mark count and a status. These maps are sent as a JSON body to
 * batchUpdateMarkStatus. On success an EventBus event is posted, and every registered instance,
 * this one included, forwards it to its view as a REVIEW success. The command is therefore
 * registered in attach, unregistered in detach, and must be attached before it executes.
 */
package com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.command.meinian

import com.talravel.aidata.common.ext.getStringValue
import com.talravel.aidata.common.frame.base.BaseEventBean
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.mvp.aidata.worktab.impl.BatchOperateContract
import com.talravel.aidata.mvp.aidata.worktab.presenter.BatchOperatePresenter
import com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.command.base.BaseBatchCommand
import com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.command.base.BatchCommandType
import com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.command.base.ICommonRequestDataTransform
import com.talravel.aidata.mvp.zhikuan.home.model.BasePictureBean
import com.talravel.aidata.network.support.ApiConstants
import com.talravel.aidata.utils.NetworkUtils
import com.talravel.aidata.utils.ToastUtils
import com.talravel.aidata.utils.rxSchedulerHelper
import io.reactivex.disposables.Disposable
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class BatchMeiNianPreviewCommand<S>(
    requestDataTransform: ICommonRequestDataTransform<List<S>, Any?>
) :
    BaseBatchCommand<S, Any?>(requestDataTransform) {
    override fun attach(
        view: BatchOperateContract.View<S>, hostPresenter: BatchOperatePresenter<S>
    ) {
        super.attach(view, hostPresenter)
        // EventBus throws if the same object is registered twice, so detach must run before attach
        // is called again.
        EventBus.getDefault().register(this)
    }

    override fun detach() {
        super.detach()
        EventBus.getDefault().unregister(this)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onExecute(selectItems: Any?, otherParams: Map<String, Any>): Disposable {
        // The transform must return a List of BasePictureBean. A null result fails this cast at
        // once, and wrong element types fail later, when their fields are read.
        return onExecute(selectItems as List<BasePictureBean>, otherParams)
    }

    fun onExecute(selectItems: List<BasePictureBean>, otherParams: Map<String, Any>): Disposable {
        val params = linkedMapOf<String, Any>()
        generateBatchAuditParams(
            params, selectItems, otherParams.getStringValue("extra_review_type")
        )
        val content = GsonUtil.mGson.toJson(params)
        val body = NetworkUtils.buildJsonMediaType(content)

        return mRetrofit.batchUpdateMarkStatus(body).compose(rxSchedulerHelper())
            .subscribeWith(object : BaseSubscriber<BaseResponse<Any>>(mView, true) {
                override fun onSuccess(mData: BaseResponse<Any>) {
                    // A false or null success flag shows the server's error text, or an empty
                    // toast when none is given, and posts no event.
                    if (mData.success == true) {
                        ToastUtils.showToast("批量操作成功")
                        EventBus.getDefault().post(BaseEventBean(BATCH_AUDIT_EVENT_ID))
                    } else {
                        ToastUtils.showToast(mData.errorDesc ?: "")
                    }
                }
            })
    }

    /**
     * 生成批量审核接口的请求参数
     */
    private fun generateBatchAuditParams(
        params: MutableMap<String, Any>, opItems: List<BasePictureBean>, auditType: String?
    ) {
        val items = mutableListOf<Map<String, Any>>()
        opItems.forEach {
            val param = linkedMapOf<String, Any>()
            param["inspirationId"] = it.inspirationId ?: ""
            param["entityId"] = it.imageGroupEntityId ?: ""
            // Sends the count this audit will reach; a null markTimes is treated as 0, so 1 is
            // sent.
            param["markTimes"] = (it.markTimes ?: 0) + 1

            val auditStatus = when (auditType) {
                "review_type_refuse" -> {
                    2
                }
                else -> {
                    // Example: needMarkTimes 3 with markTimes 1 gives 3 > 2, so the status is 3.
                    // needMarkTimes 2, markTimes 1 and markStatus 3 give status 1. Any markStatus
                    // other than 0 or 3, null included, gives 3.
                    if ((it.needMarkTimes ?: 0) > (it.markTimes ?: 0) + 1 || (it.markStatus != 3 && it.markStatus != 0)) {
                        3
                    } else {
                        1
                    }
                }
            }
            param["markStatus"] = auditStatus
            items += param
        }
        params[ApiConstants.MARK_PARAM_LIST] = items
    }

    @Subscribe
    fun onCollectEvent(eventBean: BaseEventBean) {
        // Events with other ids on the shared default bus are ignored.
        if (eventBean.eventId == BATCH_AUDIT_EVENT_ID) {
            mView?.notifyExecuteSuccess(BatchCommandType.REVIEW)
        }
    }

    companion object {
        private const val BATCH_AUDIT_EVENT_ID = 18
    }
}
