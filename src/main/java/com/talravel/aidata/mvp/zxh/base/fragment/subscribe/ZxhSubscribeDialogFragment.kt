/*
 * A child fragment reads type, id and subscribeStatus from its arguments. If the item is not
 * subscribed it asks the presenter to subscribe, and if it is subscribed it asks the presenter to
 * cancel. Either callback dismisses the parent dialog and, when an id exists, posts a
 * BaseZxhSubscribeResultEvent on the default EventBus. Both callbacks cast parentFragment, so this
 * fragment must be hosted by ZxhBaseSubscribeDialogFragment.
 */
package com.talravel.aidata.mvp.zxh.base.fragment.subscribe

import android.util.Log
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseInjectFragment
import com.talravel.aidata.mvp.zxh.base.fragment.ZxhBaseSubscribeDialogFragment
import com.talravel.aidata.mvp.zxh.base.model.BaseZxhSubscribeResultEvent
import com.talravel.aidata.utils.BuriedPointUtil
import com.talravel.aidata.utils.ToastUtils
import org.greenrobot.eventbus.EventBus

/**
 *详情：展示监控信息的
 */

class ZxhSubscribeDialogFragment : BaseInjectFragment<ZxhSubscribePresenter>(),
    ZxhSubscribeContract.View {


    companion object {

        const val TYPE_NOTE = "note"

        const val TYPE_HOST = "blogger"

        const val TYPE_BRAND = "brand"
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_base_recycler
    }

    override fun loadData() {
        super.loadData()
        // A missing type defaults to TYPE_HOST, and a false or missing status selects the
        // subscribe path.
        val monitorType = arguments?.getString("type") ?: TYPE_HOST
        val subscribeStatus = arguments?.getBoolean("subscribeStatus") ?: false
        val id = arguments?.getString("id")
        // A missing or empty id fails without a request, so onSubscribeFail shows the toast,
        // dismisses the dialog and posts no event.
        if (id.isNullOrEmpty()) {
            onSubscribeFail(monitorType, id, subscribeStatus, "监控异常，监控对象id为空")
            return
        }
        // The id is removed after reading, so a later loadData on the same arguments takes the
        // empty-id branch instead of sending a second request.
        arguments?.remove("id")
        if (!subscribeStatus) {
            //埋点
            val mArrayMap = HashMap<String, String>()
            // Tracking label by type; any type other than host or brand gets the note label.
            // Tracking happens only on the subscribe path.
            val mType = when {
                monitorType == TYPE_HOST -> {
                    "知小红达人"
                }
                monitorType == TYPE_BRAND -> {
                    "知小红品牌"
                }
                else -> {
                    "知小红笔记"
                }
            }
            mArrayMap["monitored_entity"] = mType
            BuriedPointUtil.buriedPoint(context, "monitoring_click", "监控点击", mArrayMap)

            mPresenter.subscribe(monitorType, id)
        } else {
            mPresenter.cancelSubscribe(monitorType, id)
        }

    }


    override fun initPresenter() {
        super.initPresenter()
        // Attaching lets the presenter's mView callbacks reach this fragment.
        mPresenter.attachView(this)
    }

    override fun initInject() {
        super.initInject()
        fragmentComponent.inject(this)
    }


    override fun initWidget() {
        super.initWidget()
    }

    /**
     * Posts the new state, for example true after a subscribe, and then closes the hosting dialog.
     */
    override fun onSubscribeSuc(type: String, id: String, isSub: Boolean) {
        EventBus.getDefault()
            .post(BaseZxhSubscribeResultEvent(type, id, isSub))
        (parentFragment as ZxhBaseSubscribeDialogFragment).dismiss()
    }

    /**
     * Shows the error, then dismisses. The event carries the unchanged state, so listeners keep
     * their previous display.
     */
    override fun onSubscribeFail(type: String, id: String?, isSub: Boolean, errorDesc: String?) {
        errorDesc?.let {
            Log.d("isSubscribe", it)
            ToastUtils.showToast(it)
        }
        (parentFragment as ZxhBaseSubscribeDialogFragment).dismiss()

        if (id.isNullOrEmpty()) {
            return
        }
        EventBus.getDefault()
            .post(BaseZxhSubscribeResultEvent(type, id, isSub))
    }
}
