/*
 * Shows a paged list of site records, opens a site's detail page on tap, and lets each row
 * subscribe or unsubscribe. Row taps first pass the account checks in AppUtils, then fire the
 * click callbacks the base list exposes. Subscribe toggles either start a subscription or open a
 * follow-settings dialog. Subscription changes made anywhere arrive through EventBus and are
 * written back into the matching rows. The fragment stays registered on EventBus from initWidget
 * until onDestroy.
 */
package com.talravel.aidata.mvp.aidata.lib.view.fragment.zk.site

import android.content.Intent
import android.content.res.Configuration
import android.util.Log
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.talravel.aidata.R
import com.talravel.aidata.mvp.aidata.findshop.view.dialog.FollowSettingDialog
import com.talravel.aidata.mvp.aidata.lib.model.BaseSiteBean
import com.talravel.aidata.mvp.aidata.lib.presenter.ProxySiteListPresenter
import com.talravel.aidata.mvp.aidata.lib.view.adapter.SiteListAdapter
import com.talravel.aidata.mvp.aidata.mine.view.activity.ContractUsActivity
import com.talravel.aidata.mvp.aidata.mine.view.dialog.BloggerGroupSettingDialog
import com.talravel.aidata.mvp.zhikuan.site.view.activity.ZkSiteDetailActivity
import com.talravel.aidata.mvp.zhikuan.subscribe.model.SubscribeStatusChangeEventBean
import com.talravel.aidata.mvp.zxh.base.fragment.ZxhBaseListFragment
import com.talravel.aidata.utils.AppUtils
import io.reactivex.disposables.Disposable
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class ZkBaseSiteListFragment : ZxhBaseListFragment<BaseSiteBean, ProxySiteListPresenter>() {
    /**
     * Disposed and set to null in onDestroyView, so any work it tracks stops with the view.
     */
    var mDisposable: Disposable? = null

    override fun initInject() {
        super.initInject()
        fragmentComponent.inject(this)
    }

    override fun initPresenter() {
        super.initPresenter()
        mPresenter.attachView(this)
    }

    override fun initWidget() {
        super.initWidget()
        // Paired with the unregister in onDestroy; without it refreshSubUiStatus would never
        // receive events.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun initVariables() {
        super.initVariables()
    }

    override fun createLayoutManager(): RecyclerView.LayoutManager = LinearLayoutManager(activity)

    override fun setAdapterListener() {
        // Opens the detail page, then reports the click. The elvis falls back to mClickEvent
        // whenever the run block yields null, for example when mClickEventWithParams is null or
        // the transform returns null.
        mAdapter?.setOnItemClickListener { adapter, view, position ->
            startDetail(mAdapter?.getItem(position))
            val bloggerBean = mAdapter?.getItem(position)
            if (bloggerBean != null) {
                mClickEventWithParams?.run {
                    mClickEventParamsTransform?.transform(bloggerBean)?.let {
                        invoke(it)
                    }
                } ?: run {
                    mClickEvent?.invoke()
                }

            }
        }
    }

    override fun createAdapter(): BaseQuickAdapter<BaseSiteBean, *> {
        val adapter = SiteListAdapter(this, R.layout.item_site_lib)
        // Without all-site access the row's toggle is redrawn and ContractUsActivity opens
        // instead. A row with currentSubscribed 0 is subscribed directly with false. Otherwise
        // FollowSettingDialog offers group settings or a call with true.
        adapter.setOnSubscribeChangeListener { bean ->
            if (!AppUtils.checkHasAllSiteAuth()) {
                val intent = Intent(requireActivity(), ContractUsActivity::class.java)
                intent.putExtra("type", "知款")
                requireActivity().startActivity(intent)
                // Redraws the rows so each toggle again shows the unchanged subscription state.
                adapter.notifyDataSetChanged()
                return@setOnSubscribeChangeListener
            }

            if (bean.currentSubscribed == 0) {
                onBaseSubscribeItemClick("站点", bean.platformId, false, this::class.java.name)
            } else {
                FollowSettingDialog(
                    requireActivity(),
                    "",
                    { onGetBloggerInGroupSuc(bean.platformId ?: "") },
                    { tip ->
                        onBaseSubscribeItemClick(
                            "站点",
                            bean.platformId,
                            true,
                            this::class.java.name
                        )
                    }).show()
                adapter.notifyDataSetChanged()
            }
        }
        return adapter
    }

    fun onGetBloggerInGroupSuc(bloggerId: String) {
        BloggerGroupSettingDialog(requireActivity(), bloggerId, "8").show()
    }

    override fun setAdapterLongListener() {
        super.setAdapterLongListener()
        mAdapter?.setOnItemLongClickListener { adapter, view, position ->
            onItemLongClick(position)
            true
        }
    }

    private fun startDetail(siteBean: BaseSiteBean?) {
        // Uses a different access check than the subscribe toggle; without this access the user is
        // sent to ContractUsActivity.
        if (!AppUtils.checkHasZkAuth()) {
            val intent = Intent(requireActivity(), ContractUsActivity::class.java)
            intent.putExtra("type", "知款")
            requireActivity().startActivity(intent)
            return
        }
        // A null record or platformId only logs and returns, so nothing is launched.
        val id = siteBean?.platformId ?: let {
            Log.d("打开站点详情", "数据异常")
            return
        }
        ZkSiteDetailActivity.launch(requireActivity(), id)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Rebinds every row so layouts pick up the new configuration.
        mAdapter?.notifyDataSetChanged()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mDisposable?.dispose()
        mDisposable = null
    }

    override fun onGetDataListSuc(pageNo: Int, data: List<BaseSiteBean>?) {
        // The trial wrapper is reset on the first page, before the base class handles the data, so
        // a refresh starts without the restriction view.
        if (pageNo == 1) {
            mTrialRestrictionViewDelegate?.resetWrapper()
        }
        super.onGetDataListSuc(pageNo, data)
        // A null or empty page ends paging; loadMoreEnd gets true only when the trial restriction
        // view was actually added.
        if (data.isNullOrEmpty()) {
            val isWrapped = mTrialRestrictionViewDelegate?.wrapTrialRestrictionView() ?: false
            mAdapter?.loadMoreEnd(isWrapped)
        }
    }

    @Subscribe
    fun refreshSubUiStatus(event: SubscribeStatusChangeEventBean) {
        // Events of other types are ignored. isSubscribed true becomes 1 and false becomes 0, the
        // same encoding the toggle listener tests.
        if (event.type != "站点") {
            return
        }
        val subType = if (event.isSubscribed) 1 else 0
        // Every row whose platformId equals event.id is updated and redrawn on its own, so
        // duplicate rows stay in step.
        mAdapter?.data?.let { list ->
            list.forEachIndexed { index, siteShpSiteBean ->
                if (event.id == siteShpSiteBean.platformId) {
                    siteShpSiteBean.currentSubscribed = subType
                    mAdapter?.notifyItemChanged(index)
                }
            }
        }
    }

    /**
     * Left empty, so the long-click listener consumes the press and does nothing else.
     */
    override fun onItemLongClick(position: Int) {}
}
