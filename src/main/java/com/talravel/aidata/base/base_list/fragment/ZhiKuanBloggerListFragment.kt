/*
 * Shows a paged list of bloggers, opens a blogger's detail page on tap and handles subscribe
 * toggles on each row. The base list fragment gets its adapter from createAdapter and sends each
 * loaded page to onGetDataListSuc. A subscribe toggle takes one of three paths. Without 知款 access
 * it sends the user to ContractUsActivity. For a row already counted as subscribed it opens
 * FollowSettingDialog. Otherwise it subscribes through onBaseSubscribeItemClick. The fragment
 * registers on EventBus in initWidget and unregisters in onDestroy, and in between
 * refreshSubUiStatus copies subscription changes into the loaded rows.
 */
package com.talravel.aidata.base.base_list.fragment

import android.content.Intent
import android.content.res.Configuration

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.talravel.aidata.R
import com.talravel.aidata.base.presenter.ProxyBloggerListPresenter
import com.talravel.aidata.mvp.aidata.findshop.view.dialog.FollowSettingDialog
import com.talravel.aidata.mvp.aidata.mine.view.activity.ContractUsActivity
import com.talravel.aidata.mvp.aidata.mine.view.dialog.BloggerGroupSettingDialog
import com.talravel.aidata.mvp.zhikuan.blogger.view.activity.BloggerDetailActivity
import com.talravel.aidata.mvp.zhikuan.search.model.CommonBloggerBean
import com.talravel.aidata.mvp.zhikuan.search.view.adapter.SearchBloggerAdapter
import com.talravel.aidata.mvp.zhikuan.subscribe.model.SubscribeStatusChangeEventBean
import com.talravel.aidata.mvp.zxh.base.fragment.ZxhBaseListFragment
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.BuriedPointUtil
import com.talravel.aidata.utils.TrackLogManager

import io.reactivex.disposables.Disposable

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

open class ZhiKuanBloggerListFragment : ZxhBaseListFragment<CommonBloggerBean, ProxyBloggerListPresenter>() {

    /**
     * onDestroyView disposes this subscription and clears it, so it does not outlive the view.
     */
    var mDisposable: Disposable? = null

    override fun initInject() {
        super.initInject()
        getFragmentComponent().inject(this)
    }

    override fun initPresenter() {
        super.initPresenter()
        // attachView uses mPresenter, which the injection in initInject supplies.
        mPresenter.attachView(this)
    }

    override fun initWidget() {
        super.initWidget()
        // The check prevents a second registration, because EventBus throws when a subscriber
        // registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering stops the bus from delivering events to a destroyed fragment.
        EventBus.getDefault().unregister(this)
    }

    override fun initVariables() {
        super.initVariables()
    }

    override fun createLayoutManager(): RecyclerView.LayoutManager {
        return LinearLayoutManager(activity)
    }

    override fun setAdapterListener() {
        // A tap opens the detail page and then calls the optional mClickEvent callback.
        mAdapter?.setOnItemClickListener { _, _, position ->
            startBloggerDetail(mAdapter?.data, position)
            mClickEvent?.invoke()
        }
    }

    override fun createAdapter(): BaseQuickAdapter<CommonBloggerBean, *> {
        return SearchBloggerAdapter(this, R.layout.item_blogger_lib).apply {
            setOnSubscribeChangeListener {
                // Without access, notifyDataSetChanged redraws the rows from the unchanged data,
                // so the toggle shows the stored state again.
                if (!AppUtils.checkHasZkAuth()) {
                    val intent = Intent(requireActivity(), ContractUsActivity::class.java)
                    intent.putExtra("type", "知款")
                    requireActivity().startActivity(intent)
                    notifyDataSetChanged()
                    return@setOnSubscribeChangeListener
                }
                // A null or any nonzero currentSubscribed counts as subscribed. For example, 1 or
                // null opens the settings dialog, and only 0 subscribes directly.
                if (it.currentSubscribed == null || it.currentSubscribed != 0) {
                    FollowSettingDialog(
                        requireActivity(),
                        "",
                        onSetting = { _ ->
                            onGetBloggerInGroupSuc(it.bloggerId ?: "", it.sourceType)
                        },
                        onCancelFollow = { _ ->
                            onBaseSubscribeItemClick(
                                "博主",
                                it.bloggerId,
                                true,
                                "ZhiKuanBloggerListFragment",
                                it.sourceType
                            )
                        }
                    ).show()
                    // The rows are redrawn from the current data while the dialog is still open.
                    notifyDataSetChanged()
                } else {
                    // The third argument is false here, while the cancel path passes true.
                    onBaseSubscribeItemClick(
                        "博主",
                        it.bloggerId,
                        false,
                        "ZhiKuanBloggerListFragment",
                        it.sourceType
                    )
                    // Records the monitoring click in both tracking channels after the subscribe
                    // call.
                    val param = hashMapOf<String, String>()
                    param["monitored_entity"] = "博主"
                    BuriedPointUtil.buriedPoint(this@ZhiKuanBloggerListFragment.context, "monitoring_click", "监控点击", param)
                    TrackLogManager.sendZhiyiNewTrackLog(
                        5400011,
                        "",
                        entity = "博主"
                    )
                }
            }
        }
    }

    fun onGetBloggerInGroupSuc(id: String, sourceType: Int?) {
        // A null sourceType shows no dialog. Otherwise it is passed on as text, for example 7
        // becomes "7".
        val type = sourceType?.toString() ?: return
        BloggerGroupSettingDialog(requireActivity(), id, type).show()
    }

    override fun setAdapterLongListener() {
        super.setAdapterLongListener()
        mAdapter?.setOnItemLongClickListener { _, _, position ->
            onItemLongClick(position)
            // Returning true marks the long press as handled.
            true
        }
    }

    /**
     * 长按
     */
    override fun onItemLongClick(position: Int) {

    }

    open fun startBloggerDetail(data: List<CommonBloggerBean>?, position: Int) {
        if (!AppUtils.checkHasZkAuth()) {
            val intent = Intent(requireActivity(), ContractUsActivity::class.java)
            intent.putExtra("type", "知款")
            requireActivity().startActivity(intent)
            return
        }
        // A null list or an out-of-range position returns without opening anything.
        val blogger = data?.getOrNull(position) ?: return
        // When checkBloggerStatus is true for the blogger's status, no page opens.
        if (AppUtils.checkBloggerStatus(blogger.status)) return
        val intent = Intent(activity, BloggerDetailActivity::class.java)
        intent.putExtra("bloggerId", blogger.bloggerId)
        val type = blogger.sourceType
        // Maps sourceType to the detail page's type: 1 gives 11, 7 gives 50, and any other value,
        // including null, gives 37.
        intent.putExtra("type", if (type == 1) 11 else if (type == 7) 50 else 37)
        activity?.startActivity(intent)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Redraws all rows after a configuration change.
        mAdapter?.notifyDataSetChanged()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mDisposable?.dispose()
        mDisposable = null
    }


    override fun onGetDataListSuc(pageNo: Int, result: List<CommonBloggerBean>?) {
        // The first page resets the trial wrapper before the base class adds the rows.
        if (pageNo == 1) {
            mTrialRestrictionViewDelegate?.resetWrapper()
        }
        super.onGetDataListSuc(pageNo, result)
        // An empty or null page ends paging. Whether the trial view was wrapped is passed to
        // loadMoreEnd, and it is false when there is no delegate.
        if (result.isNullOrEmpty()) {
            val needLimit = mTrialRestrictionViewDelegate?.wrapTrialRestrictionView() ?: false
            mAdapter?.loadMoreEnd(needLimit)
        }
    }

    /**
     * 响应博主关注UI变化
     */
    @Subscribe
    fun refreshSubUiStatus(event: SubscribeStatusChangeEventBean) {
        // Only blogger events are handled here.
        if (event.type != "博主") {
            return
        }
        val adapter = mAdapter ?: return
        val sourceType = event.sourceType
        // An empty list returns early. The event must match the first row's sourceType, so the
        // list is treated as holding a single source type.
        val blogger = adapter.data.firstOrNull() ?: return
        if (sourceType != blogger.sourceType) return
        //将表示状态的ui改变
        val status = when (event.isSubscribed) {
            true -> 1
            false -> 0
        }
        for (item in adapter.data) {
            // Every matching row is updated, so duplicate entries of the same blogger all change.
            if (event.sourceType == item.sourceType && event.id == item.bloggerId) {
                item.currentSubscribed = status
            }
        }
        adapter.notifyDataSetChanged()

    }

}
