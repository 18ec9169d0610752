/*
 * Shows host entries from the list base class in a vertical list, opens a detail screen when an
 * entry is tapped, and starts subscribe or unsubscribe actions from each entry. A load-more footer
 * class can be chosen through the fragment arguments. initVariables parses that choice, and
 * initWidget applies it after the recycler view is set up. Between initWidget and onDestroyView
 * the fragment is registered on the default EventBus. While registered, subscribe results of type
 * "blogger" update the matching entry's isMonitor flag and redraw only that row.
 */
package com.talravel.aidata.mvp.zxh.host.view.fragment

import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.loadmore.LoadMoreView
import com.talravel.aidata.mvp.aidata.findshop.view.dialog.FollowSettingDialog
import com.talravel.aidata.mvp.zxh.base.fragment.ZxhBaseListFragment
import com.talravel.aidata.mvp.zxh.base.impl.ZxhBaseListContract
import com.talravel.aidata.mvp.zxh.base.model.BaseZxhSubscribeResultEvent
import com.talravel.aidata.mvp.zxh.host.model.ZxhBaseHostBean
import com.talravel.aidata.mvp.zxh.host.presenter.ZxhHostListPresenter
import com.talravel.aidata.mvp.zxh.host.view.activity.ZxhHostDetailActivity
import com.talravel.aidata.mvp.zxh.host.view.adapter.ZxhHostAdapter
import com.talravel.aidata.mvp.zxh.search.view.ZxhSearchActivity
import com.talravel.aidata.utils.BuriedPointUtil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class ZxhHostListFragment : ZxhBaseListFragment<ZxhBaseHostBean, ZxhHostListPresenter>(),
    ZxhBaseListContract.View<ZxhBaseHostBean> {

    /**
     * Set by initVariables from the arguments; when null, initWidget skips the footer step and the
     * adapter keeps its own load-more view.
     */
    private var mLoaderMoreViewType: LoaderMoreViewType? = null

    override fun onItemLongClick(position: Int) {

    }

    override fun initPresenter() {
        super.initPresenter()
        mPresenter.attachView(this)
    }

    override fun initInject() {
        super.initInject()
        fragmentComponent.inject(this)
    }

    override fun initVariables() {
        super.initVariables()
        // A missing arguments bundle or missing key both become an empty name before it goes to
        // parseByName.
        val loaderMoreViewName = arguments?.getString(EXTRA_TYPE_LOADER_MORE_VIEW) ?: ""
        mLoaderMoreViewType = LoaderMoreViewType.parseByName(loaderMoreViewName)
    }

    override fun initWidget() {
        super.initWidget()
        // Paired with the unregister in onDestroyView, so subscribe events reach this fragment
        // only while its view exists.
        EventBus.getDefault().register(this)
        initRecyclerView()

        mLoaderMoreViewType?.let {
            // Creates the footer through the class's no-argument constructor, and the class must
            // be a LoadMoreView for the cast to pass.
            mAdapter?.setLoadMoreView(it.clazz.newInstance() as LoadMoreView)
        }
    }

    override fun createLayoutManager(): RecyclerView.LayoutManager {
        return LinearLayoutManager(context)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    override fun setAdapterListener() {
        val adapter = mAdapter as? ZxhHostAdapter
        adapter?.setOnItemClickListener { _, _, position ->
            if (activity is ZxhSearchActivity) {
                BuriedPointUtil.buriedPoint(
                    requireContext(), "zxh_search_result_click", "知小红搜索结果点击", mapOf(
                        "tab" to "达人"
                    )
                )
            }
            val item = adapter.getItem(position)
            // The detail screen receives the tapped item's xhsUserId under the extra key "id".
            startActivity(
                Intent(
                    requireActivity(),
                    ZxhHostDetailActivity::class.java
                ).putExtra("id", item?.xhsUserId)
            )
        }
    }

    override fun setAdapterSubscribeClickListener() {
        val adapter = mAdapter as? ZxhHostAdapter
        adapter?.setOnSubscribeChangeListener {
            // An already monitored host first gets a FollowSettingDialog and is toggled only
            // through its second callback; an unmonitored host is toggled at once.
            if (it.isMonitor == true) {
                val dialog = FollowSettingDialog(requireContext(), it.monitorId ?: "", {

                }, { _ ->
                    onSubscribeItemClick("blogger", it.monitorId, it.isMonitor == true, "ZxhHostListFragment")
                })
                dialog.initHideShopSetting(false)
                dialog.show()
            } else {
                onSubscribeItemClick("blogger", it.monitorId, it.isMonitor == true, "ZxhHostListFragment")
            }
        }
    }

    override fun createAdapter(): BaseQuickAdapter<ZxhBaseHostBean, *> {
        return ZxhHostAdapter()
    }

    @Subscribe
    fun onEvent(event: BaseZxhSubscribeResultEvent) {
        // Only events of type "blogger" are handled, the same type this fragment passes to
        // onSubscribeItemClick.
        if (event.type == "blogger") {
            val adapter = mAdapter as? ZxhHostAdapter
            val isContains = adapter?.data?.any {
                it.monitorId == event.id
            } == true
            if (isContains) {
                // Entries are matched on monitorId, and only the first matching entry is updated.
                val item = adapter!!.data.first {
                    it.monitorId == event.id
                }
                // The row is redrawn only when the state actually changes, for example from false
                // to true.
                if (item.isMonitor != event.isSubscribe) {
                    item.isMonitor = event.isSubscribe
                    // 刷新状态
                    adapter.notifyItemChanged(adapter.data.indexOf(item))
                }
            }
        }
    }

    companion object {
        /**
         * Argument key that initVariables reads to get the footer type name.
         */
        const val EXTRA_TYPE_LOADER_MORE_VIEW: String = "extra_type_footer_view"
    }
}
