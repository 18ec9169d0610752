/*
 * Lists topics with SearchTopicAdapter over ZxhBaseListFragment, with ProxyTopicListPresenter
 * attached as this view's presenter. Row taps open TopicDetailActivity. Subscribe toggles either
 * show a FollowSettingDialog or subscribe at once, and AppUtils.checkHasZkAuth gates both actions.
 * Subscription state is kept as 1 or 0 in each TopicBean's currentSubscribed field. Two EventBus
 * handlers rewrite that field when a change is posted. They are registered in initWidget and
 * unregistered in onDestroy.
 */
package com.talravel.aidata.base.base_list.fragment

import android.content.Intent
import android.content.res.Configuration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.talravel.aidata.R
import com.talravel.aidata.base.presenter.ProxyTopicListPresenter
import com.talravel.aidata.mvp.aidata.findshop.view.dialog.FollowSettingDialog
import com.talravel.aidata.mvp.aidata.mine.view.activity.ContractUsActivity
import com.talravel.aidata.mvp.zhikuan.search.view.adapter.SearchTopicAdapter
import com.talravel.aidata.mvp.zhikuan.subscribe.model.SubscribeStatusChangeEventBean
import com.talravel.aidata.mvp.zhikuan.subscribe.model.SubscribeTopicStatusChangeEventBean
import com.talravel.aidata.mvp.zhikuan.subscribe.model.TopicBean
import com.talravel.aidata.mvp.zhikuan.topic.view.activity.TopicDetailActivity
import com.talravel.aidata.mvp.zxh.base.fragment.ZxhBaseListFragment
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.BuriedPointUtil
import com.talravel.aidata.utils.TrackLogManager
import io.reactivex.disposables.Disposable
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * 知款话题榜单
 */
open class ZhiKuanTopicListFragment : ZxhBaseListFragment<TopicBean, ProxyTopicListPresenter>() {

    var mDisposable: Disposable? = null

    override fun initInject() {
        super.initInject()
        fragmentComponent.inject(this)
    }

    override fun initPresenter() {
        super.initPresenter()
        mPresenter.attachView(this)
    }

    override fun initVariables() {
        super.initVariables()
    }

    override fun createLayoutManager(): RecyclerView.LayoutManager {
        return LinearLayoutManager(activity)
    }

    override fun setAdapterListener() {
        mAdapter?.setOnItemClickListener { _, _, position ->
            startTopicDetail(mAdapter?.data, position)
            mClickEvent?.invoke()
        }
    }

    override fun createAdapter(): BaseQuickAdapter<TopicBean, *> {
        // The subscribe callback receives the bean of the row whose toggle was used.
        val adapter = SearchTopicAdapter(this, R.layout.item_search_topic)
        adapter.setOnSubscribeChangeListener {
            if (!AppUtils.checkHasZkAuth()) {
                val intent = Intent(requireActivity(), ContractUsActivity::class.java)
                intent.putExtra("type", "知款")
                requireActivity().startActivity(intent)
                // Redraws rows from data whose currentSubscribed was not changed, so the toggle
                // shows its prior state again.
                adapter.notifyDataSetChanged()
            } else {
                // Any non-zero currentSubscribed counts as subscribed. The dialog gets an empty
                // first callback and a second callback that calls onBaseSubscribeItemClick with
                // true.
                if (it.currentSubscribed != 0) {
                    FollowSettingDialog(requireActivity(), "", { }, { _ ->
                        onBaseSubscribeItemClick(
                            "话题",
                            it.topicId,
                            true,
                            "ZhiKuanTopicListFragment"
                        )
                    }).run {
                        initHideShopSetting(false)
                        show()
                    }
                    // This runs right after show(), so rows redraw before the dialog is answered.
                    adapter.notifyDataSetChanged()
                } else {
                    // When currentSubscribed is 0, this calls onBaseSubscribeItemClick with false
                    // at once. It then records the click through BuriedPointUtil and
                    // TrackLogManager.
                    onBaseSubscribeItemClick(
                        "话题",
                        it.topicId,
                        false,
                        "ZhiKuanTopicListFragment"
                    )
                    //点击事件
                    val map = HashMap<String, String>()
                    map["monitored_entity"] = "话题"
                    BuriedPointUtil.buriedPoint(
                        context,
                        "monitoring_click",
                        "监控点击", map
                    )

                    TrackLogManager.sendZhiyiNewTrackLog(
                        5400011,
                        "",
                        entity = "话题"
                    )
                }
            }
        }
        return adapter
    }

    override fun setAdapterLongListener() {
        super.setAdapterLongListener()
        mAdapter?.setOnItemLongClickListener { _, _, position ->
            onItemLongClick(position)
            true
        }
    }

    override fun onItemLongClick(position: Int) {}

    override fun initWidget() {
        super.initWidget()
        // The isRegistered check stops a repeated initWidget call from registering twice, which
        // EventBus would reject with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering waits for onDestroy, so both handlers can still run after onDestroyView
        // and rely on the null-safe mAdapter.
        EventBus.getDefault().unregister(this)
    }

    @Subscribe
    fun refreshSubTopicUiStatus(event: SubscribeTopicStatusChangeEventBean) {
        // Converts the boolean to the 1/0 form stored in currentSubscribed. Every row with a
        // matching topicId is updated, so duplicate rows stay in step. All rows are then redrawn.
        val isSubscribed = if (event.isSubscribed) 1 else 0
        mAdapter?.data?.forEach {
            if (event.topicId == it.topicId) {
                it.currentSubscribed = isSubscribed
            }
        }
        mAdapter?.notifyDataSetChanged()
    }

    @Subscribe
    fun refreshSubUiStatus(event: SubscribeStatusChangeEventBean) {
        // This event is shared across entity types, so any type other than "话题" is ignored before
        // event.id is matched against topicId.
        if (event.type != "话题") return
        val isSubscribed = if (event.isSubscribed) 1 else 0
        mAdapter?.data?.forEach {
            if (event.id == it.topicId) {
                it.currentSubscribed = isSubscribed
            }
        }
        mAdapter?.notifyDataSetChanged()
    }

    /**
     * The bean is taken from the passed list with getOrNull, so an out-of-range index does not
     * throw. A missing bean still opens TopicDetailActivity, with empty id and name extras.
     */
    fun startTopicDetail(data: MutableList<TopicBean>?, index: Int) {
        if (!AppUtils.checkHasZkAuth()) {
            val intent = Intent(requireActivity(), ContractUsActivity::class.java)
            intent.putExtra("type", "知款")
            requireActivity().startActivity(intent)
            return
        }
        val bean = data?.getOrNull(index)
        if (!AppUtils.checkHasZkAuth()) {
            val intent = Intent(requireActivity(), ContractUsActivity::class.java)
            intent.putExtra("type", "知款")
            requireActivity().startActivity(intent)
            return
        }
        val intent = Intent(activity, TopicDetailActivity::class.java)
        intent.putExtra("id", bean?.topicId.orEmpty())
        intent.putExtra("name", bean?.content.orEmpty())
        activity?.startActivity(intent)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        mAdapter?.notifyDataSetChanged()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Ends any subscription held in mDisposable together with the view.
        mDisposable?.dispose()
        mDisposable = null

    }

    /**
     * On page 1 the trial-restriction wrapper is reset before the base class handles the rows. For
     * a null or empty page, loadMoreEnd gets wrapTrialRestrictionView's result, or false when
     * there is no delegate.
     */
    override fun onGetDataListSuc(pageNo: Int, result: List<TopicBean>?) {
        if (pageNo == 1) {
            mTrialRestrictionViewDelegate?.resetWrapper()
        }
        super.onGetDataListSuc(pageNo, result)
        if (result.isNullOrEmpty()) {
            val isEnd = mTrialRestrictionViewDelegate?.wrapTrialRestrictionView() ?: false
            mAdapter?.loadMoreEnd(isEnd)
        }
    }

    /**
     * Passes each page through as it is, with no filtering or reordering.
     */
    override fun transformList(result: List<TopicBean>): List<TopicBean> {
        return result
    }

}
