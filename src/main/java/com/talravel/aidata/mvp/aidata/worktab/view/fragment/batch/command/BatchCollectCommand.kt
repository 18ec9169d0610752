/*
 * Batch collect command that hands the selected items to AddIntoInspirationActivity and reports
 * success when an EVENT_INSPIRATION_ADDED event arrives. The transform output is cast to
 * AddIntoInspirationBlogBean items and serialized with Gson into a sticky EventBus event. That
 * event is posted before the activity starts. attach registers this command on the default
 * EventBus and detach unregisters it. Only while registered can onCollectEvent call
 * notifyExecuteSuccess(COLLECT).
 */
package com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.command

import android.content.Intent
import androidx.fragment.app.Fragment
import com.talravel.aidata.App
import com.talravel.aidata.R
import com.talravel.aidata.common.frame.base.BaseEventBean
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.aidata.worktab.impl.BatchOperateContract
import com.talravel.aidata.mvp.aidata.worktab.presenter.BatchOperatePresenter
import com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.command.base.BaseBatchCommand
import com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.command.base.BatchCommandType
import com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.command.base.ICommonRequestDataTransform
import com.talravel.aidata.mvp.goodidea.inspiration.model.AddIntoInspirationBlogBean
import com.talravel.aidata.mvp.goodidea.inspiration.view.activity.AddIntoInspirationActivity
import io.reactivex.disposables.Disposable
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import com.talravel.aidata.constants.Constants

class BatchCollectCommand<S>(requestDataTransform: ICommonRequestDataTransform<List<S>, Any?>) :
    BaseBatchCommand<S, Any?>(requestDataTransform) {
    /**
     * The cast is unchecked because of type erasure, so the transform must produce
     * AddIntoInspirationBlogBean items, as ZkCollectBeanTransform does.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onExecute(selectItems: Any?, otherParams: Map<String, Any>): Disposable? =
        onExecute(selectItems as List<AddIntoInspirationBlogBean>, otherParams)

    fun onExecute(
        selectItems: List<AddIntoInspirationBlogBean>,
        otherParams: Map<String, Any>
    ): Disposable? {
        // Posting sticky before startActivity keeps the JSON payload available to subscribers that
        // register after the activity is created.
        EventBus.getDefault().postSticky(
            BaseEventBean(
                Constants.EVENT_ADD_INTO_INSPIRATION,
                GsonUtil.mGson.toJson(selectItems)
            )
        )
        val intent = Intent(App.instance, AddIntoInspirationActivity::class.java)
        // FLAG_ACTIVITY_NEW_TASK is needed because the start uses the application context rather
        // than an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        App.instance.startActivity(intent)
        (mView as? Fragment)?.activity?.overridePendingTransition(
            -1, R.anim.window_exit
        )
        // Nothing asynchronous is owned here. Completion arrives later through onCollectEvent.
        return null
    }

    override fun attach(view: BatchOperateContract.View<S>, hostPresenter: BatchOperatePresenter<S>) {
        super.attach(view, hostPresenter)
        // This registration is paired with the unregister in detach. Only events posted in between
        // reach onCollectEvent.
        EventBus.getDefault().register(this)
    }

    override fun detach() {
        super.detach()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe
    fun onCollectEvent(eventBean: BaseEventBean) {
        // Every other event is ignored, including the EVENT_ADD_INTO_INSPIRATION this command
        // posts itself. That event also reaches this non-sticky subscriber while it is registered.
        if (eventBean.eventId == Constants.EVENT_INSPIRATION_ADDED)
            mView?.notifyExecuteSuccess(BatchCommandType.COLLECT)
    }
}
