/*
 * Shows brand rows from ZxhBrandAdapter in a vertical list and attaches ZxhBrandListPresenter as
 * its view. A row tap opens the brand detail page and, inside ZxhSearchActivity, also logs a
 * search-result event. The adapter's related-host callback opens a dialog built from the current
 * filter maps. Its subscribe callback either confirms through FollowSettingDialog or toggles
 * monitoring directly. The fragment registers with EventBus in initWidget and unregisters in
 * onDestroyView. Subscribe-result events of type brand keep each row's monitored flag in step with
 * changes made elsewhere.
 */
package com.talravel.aidata.mvp.zxh.brand.view.fragment

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.talravel.aidata.common.ext.getStringValue
import com.talravel.aidata.mvp.aidata.findshop.view.dialog.FollowSettingDialog
import com.talravel.aidata.mvp.zxh.base.fragment.ZxhBaseListFragment
import com.talravel.aidata.mvp.zxh.base.impl.ZxhBaseListContract
import com.talravel.aidata.mvp.zxh.base.model.BaseZxhSubscribeResultEvent
import com.talravel.aidata.mvp.zxh.brand.model.ZxhBaseBrandBean
import com.talravel.aidata.mvp.zxh.brand.model.ZxhBrandListBean
import com.talravel.aidata.mvp.zxh.brand.presenter.ZxhBrandListPresenter
import com.talravel.aidata.mvp.zxh.brand.view.activity.ZxhBrandDetailActivity
import com.talravel.aidata.mvp.zxh.brand.view.adapter.ZxhBrandAdapter
import com.talravel.aidata.mvp.zxh.monitor.view.dialog.ZxhCoopBrandRelatedHostDialog
import com.talravel.aidata.mvp.zxh.search.view.ZxhSearchActivity
import com.talravel.aidata.utils.BuriedPointUtil
import com.talravel.aidata.utils.DateUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class ZxhBrandListFragment : ZxhBaseListFragment<ZxhBaseBrandBean, ZxhBrandListPresenter>(),
    ZxhBaseListContract.View<ZxhBaseBrandBean> {
    override fun initPresenter() {
        super.initPresenter()
        // Binds this fragment so presenter results arrive through the ZxhBaseListContract.View
        // callbacks.
        mPresenter.attachView(this)
    }

    override fun initInject() {
        super.initInject()
        fragmentComponent.inject(this)
    }

    override fun initWidget() {
        super.initWidget()
        // Paired with unregister in onDestroyView, so each view lifetime registers once; EventBus
        // rejects a second register of the same subscriber.
        EventBus.getDefault().register(this)
    }

    override fun createLayoutManager(): RecyclerView.LayoutManager {
        return LinearLayoutManager(context)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Long presses are deliberately ignored on brand rows.
     */
    override fun onItemLongClick(position: Int) {
    }

    override fun setAdapterListener() {
        // Listeners are attached only when the adapter is a ZxhBrandAdapter, which is what
        // createAdapter returns.
        if (mAdapter is ZxhBrandAdapter) {
            (mAdapter as ZxhBrandAdapter).setOnItemClickListener { adapter, view, position ->
                if (activity is ZxhSearchActivity) {
                    // The tracking event fires only when this list is hosted by the search screen.
                    BuriedPointUtil.buriedPoint(
                        requireContext(),
                        "zxh_search_result_click",
                        "知小红搜索结果点击",
                        mapOf("tab" to "品牌")
                    )
                }
                val bean = mAdapter?.getItem(position)
                // A missing row or a null brandId makes the tap do nothing.
                val brandId = bean?.brandId ?: return@setOnItemClickListener
                ZxhBrandDetailActivity.startActivity(requireContext(), brandId)
            }
        }
    }

    override fun setAdapterSubscribeClickListener() {
        if (mAdapter is ZxhBrandAdapter) {
            (mAdapter as ZxhBrandAdapter).setOnShowRelateHostListener {
                ZxhCoopBrandRelatedHostDialog().apply {
                    arguments = Bundle().apply {
                        // The dialog's brandId argument is filled from monitorId, with null turned
                        // into an empty string.
                        putString("brandId", it.monitorId?:"")
                        putString("brandName", it.brandName ?: "")
                        // Uses the first entry of groupIdList when it is a list of strings,
                        // otherwise "-3"; for example, an absent or empty groupIdList gives "-3".
                        putString(
                            "groupId",
                            getOtherMap()?.get("groupIdList")?.run { (this as? List<String>)?.getOrNull(0) }
                                ?: "-3"
                        )
                        putString("sortField",getOtherMap()?.getStringValue("sortField"))
                        putString("sortOrder",getOtherMap()?.getStringValue("sortOrder"))
                        // Missing publish-time bounds fall back to DateUtils.getDate with offsets
                        // -30 and -1.
                        putString("minPublishTime",getFilterMap()?.getStringValue("minPublishTime")?:DateUtils.getDate(-30))
                        putString("maxPublishTime",getFilterMap()?.getStringValue("maxPublishTime")?:DateUtils.getDate(-1))
                    }
                }.show(childFragmentManager, "ZxhBrandCoopHostDialog")

            }
        }
        if (mAdapter is ZxhBrandAdapter) {
            (mAdapter as ZxhBrandAdapter).setOnSubscribeChangeListener {
                // A monitored row goes through a confirm dialog and calls onSubscribeItemClick
                // only from its confirm callback, with cancel doing nothing; an unmonitored row
                // calls it at once.
                if (it.isMonitored) {
                    FollowSettingDialog(
                        requireContext(), it.monitorId ?: "", {
                        },
                        { _ ->
                            //确认设置监控
                            onSubscribeItemClick(
                                "brand",
                                it.monitorId,
                                it.isMonitored,
                                "ZxhBrandListFragment"
                            )
                        }).apply {
                        // Configured before show so the dialog opens with this setting already
                        // applied.
                        initHideShopSetting(false)
                        show()
                    }
                } else {
                    onSubscribeItemClick(
                        "brand",
                        it.monitorId,
                        it.isMonitored,
                        "ZxhBrandListFragment"
                    )
                }
            }
        }
    }

    override fun createAdapter(): BaseQuickAdapter<ZxhBaseBrandBean, *> {
        return ZxhBrandAdapter()
    }

    @Subscribe
    fun onEvent(event: BaseZxhSubscribeResultEvent) {
        if (event.type == "brand") {
            if (mAdapter is ZxhBrandAdapter) {
                // The any check guards first, which would throw NoSuchElementException when no row
                // matches. Only the first row with this monitorId is updated.
                if ((mAdapter as ZxhBrandAdapter).data?.any { it.monitorId == event.id } == true) {
                    val item = (mAdapter as ZxhBrandAdapter).data.first { it.monitorId == event.id }
                    // Rebinds the row only when its stored flag differs from the event, so
                    // repeated events for the same state cause no redraw.
                    if ((item.mLocalBean as? ZxhBrandListBean)?.isMonitored != event.isSubscribe) {
                        (item.mLocalBean as? ZxhBrandListBean)?.isMonitored = event.isSubscribe
                        (mAdapter as ZxhBrandAdapter).notifyItemChanged((mAdapter as ZxhBrandAdapter).data.indexOfFirst { it.monitorId == event.id })
                    }

                }
            }
        }
    }
}
