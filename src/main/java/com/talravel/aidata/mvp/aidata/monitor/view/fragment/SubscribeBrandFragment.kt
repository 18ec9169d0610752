/*
 * Shows a paged, vertically scrolling list of subscribed brands that a presenter fills through the
 * contract's view callbacks. initWidget wires the list, its load-more, the item click that opens a
 * brand detail screen, and a two-entry type dropdown that sets subscription type 1 or 2 and
 * reloads from the first page. loadData and EventBus subscription-change events also fetch the
 * first page, and the EventBus registration made in initWidget is released in onDestroyView. The
 * dropdown list and its shadow overlay are shown and hidden together by the down button, a shadow
 * tap, a dropdown pick and onStop. Saved quick-access params restore the chosen type, and
 * toSearchActivity hands the current filters to a search screen through a sticky event.
 */
package com.talravel.aidata.mvp.aidata.monitor.view.fragment

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.talravel.aidata.R
import com.talravel.aidata.mvp.aidata.home.view.support.qucik_access_path.recover.IQuickAccessRecover
import com.talravel.aidata.mvp.aidata.list_search.view.activity.ListSearchActivity
import com.talravel.aidata.mvp.aidata.mine.impl.SubscribeMyBrandContract
import com.talravel.aidata.mvp.aidata.mine.presenter.SubscribeMyBrandPresent
import com.talravel.aidata.mvp.aidata.monitor.view.fragment.recover.MonitorBrandOverViewRecover
import com.talravel.aidata.mvp.aidata.worktab.view.adapter.BaseRankAdapter
import com.talravel.aidata.mvp.tiktok.search.model.ListSearchBaseMapEvent
import com.talravel.aidata.mvp.zhikuan.brand.model.BrandInfoBean
import com.talravel.aidata.mvp.zhikuan.brand.view.activity.BrandMainDetailActivity
import com.talravel.aidata.mvp.zhikuan.subscribe.model.SubscribeStatusChangeEventBean
import com.talravel.aidata.mvp.zhikuan.subscribe.view.adapter.SubscribeBrandAdapter
import com.talravel.aidata.utils.AnimationUtil
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.RecyclerItemDecoration
import com.talravel.aidata.utils.ext.getStringValue
import kotlinx.android.synthetic.main.fragment_subscribe_brand.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class SubscribeBrandFragment : BaseMonitorFragment<SubscribeMyBrandPresent>(),
    SubscribeMyBrandContract.View {
    /**
     * Assigned in initWidget, so scrollToTop and the result callbacks below throw
     * UninitializedPropertyAccessException if they run before it.
     */
    private lateinit var mSubscribeBrandAdapter: SubscribeBrandAdapter

    /**
     * Scrolls only when rows are already present. onNewListResult calls this before replacing the
     * data, so the old list decides whether it scrolls.
     */
    fun scrollToTop() {
        if (!mSubscribeBrandAdapter.data.isNullOrEmpty()) {
            mRvList?.scrollToPosition(0)
        }
    }

    override fun initWidget() {
        super.initWidget()
        EventBus.getDefault().register(this)
        mPresenter.init("1")
        // The three rank header views are hidden; the only selector wired here is the
        // mVDown/mTvType/mRvRank dropdown.
        mTvRank.visibility = View.GONE
        mIvDown.visibility = View.GONE
        mViewRank.visibility = View.GONE
        mRvList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        mSubscribeBrandAdapter = SubscribeBrandAdapter(this, R.layout.item_subscribe_brand)
        mRvList.adapter = mSubscribeBrandAdapter
        mRvList.addItemDecoration(RecyclerItemDecoration(34, AppUtils.dp2px(32f)))
        setEmptyView(mSubscribeBrandAdapter)
        // The empty view is installed but switched off, so it stays hidden until
        // onListResultEmptyError or an empty onNewListResult switches it on.
        mSubscribeBrandAdapter.isUseEmpty(false)
        // Next-page results return through onAddListResult, or through onListResultNextError on
        // failure.
        mSubscribeBrandAdapter.setOnLoadMoreListener({
            mPresenter.getNextPageSearch()
        }, mRvList)
        mSubscribeBrandAdapter.setOnItemClickListener { _, _, position ->
            val bean = mSubscribeBrandAdapter.data[position]
            startActivity(Intent(activity, BrandMainDetailActivity::class.java).apply {
                // A null bean or null brand sends an empty string.
                putExtra("brand", bean?.brand ?: "")
            })
        }
        mVDown.setOnClickListener {
            // Shadow visibility acts as the open flag. When visible, the click closes the shadow
            // and list and plays the closing animation; otherwise it opens them.
            if (mViewShadow.visibility == View.VISIBLE) {
                mViewShadow.visibility = View.GONE
                mRvRank.visibility = View.GONE

                AnimationUtil.setRankAnimation(
                    mTvType,
                    mTvDown,
                    false
                )
            } else {
                AnimationUtil.setRankAnimation(mTvType, mTvDown, true)
                mViewShadow.visibility = View.VISIBLE
                mRvRank.visibility = View.VISIBLE
            }

        }
        mViewShadow.setOnClickListener {
            mViewShadow.visibility = View.GONE
            mRvRank.visibility = View.GONE
            AnimationUtil.setRankAnimation(mTvType, mTvDown, false)
        }

        mRvRank.layoutManager = LinearLayoutManager(activity)
        val adapter = BaseRankAdapter()
        val list = arrayListOf<String>()
        // Index 0 is preselected to match the initial mTvType text, which is also the first list
        // entry.
        adapter.mSelectedPosition = 0
        mTvType.text = "我的监控"
        list.add("我的监控")
        list.add("团队监控")
        adapter.setOnItemClickListener { _, _, position ->
            AnimationUtil.setRankAnimation(mTvType, mTvDown, false)
            mRvRank.visibility = View.GONE
            mViewShadow.visibility = View.GONE
            if (position == adapter.mSelectedPosition) {
                return@setOnItemClickListener
            }
            adapter.mSelectedPosition = position
            adapter.notifyDataSetChanged()
            val type = adapter.data[position]
            // The label text picks the type: the first label gives 1, any other gives 2. For
            // example, tapping position 1 sets mSubscribeType to 2, updates mTvType and reloads
            // page one.
            if (type == "我的监控") {
                mPresenter.mSubscribeType = 1
            } else {
                mPresenter.mSubscribeType = 2
            }
            mTvType.text = type
            // Set before getFirstPage, so the presenter already sees it during this request.
            mPresenter.mShouldSavePath = true
            mPresenter.getFirstPage()
        }
        mRvRank.adapter = adapter
        adapter.setNewData(list)
    }

    override fun loadData() {
        super.loadData()
        mPresenter.getFirstPage()
    }

    override fun createPageParamsRecover(): IQuickAccessRecover {
        return MonitorBrandOverViewRecover()
    }

    override fun onRecoverRequestParams(recoverParams: Map<String, Any>) {
        // Only "2" shows the second label; a missing or other value shows the first. The type
        // parses to an Int and falls back to 1, so "2" gives 2 and null gives 1. The dropdown
        // selection then follows the label, and is skipped when the adapter is not a
        // BaseRankAdapter.
        val stringValue = recoverParams.getStringValue("subscribeType")
        mTvType.text = if (stringValue == "2") "团队监控" else "我的监控"
        mPresenter.mSubscribeType = stringValue?.toIntOrNull() ?: 1
        (mRvRank.adapter as? BaseRankAdapter)?.apply {
            select(mTvType.text.toString())
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_subscribe_brand
    }

    override fun initPresenter() {
        super.initPresenter()
        // Attaching this view routes the presenter's results to the callbacks below.
        mPresenter.attachView(this)
    }


    override fun getPagePath(): String {
        return "概览"
    }


    override fun initInject() {
        fragmentComponent.inject(this)
    }

    /**
     * Any subscription status change reloads from the first page; the event's contents are not
     * read.
     */
    @Subscribe
    fun refreshSubUiStatus(event: SubscribeStatusChangeEventBean) {
        mPresenter.getFirstPage()
    }

    private fun setEmptyView(adapter: SubscribeBrandAdapter) {
        // Inflated without a parent and given to the adapter. The title is hidden, and the message
        // is the formatted string resource filled with the brand word.
        val view =
            LayoutInflater.from(activity).inflate(R.layout.layout_monitor_center_empty, null, false)
                .apply {
                    findViewById<TextView>(R.id.mTvNoPictureTitle).visibility = View.GONE
                    findViewById<TextView>(R.id.mTvNoPicture).apply {
                        text = String.format(
                            AppUtils.getString(R.string.not_monitor_somethings_empty_tips),
                            "品牌"
                        )
                    }
                }
        adapter.setEmptyView(view)
    }

    override fun onDestroyView() {
        // Unregisters before super, matching the register call in initWidget.
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }


    /**
     * Turns on the empty view, stops load-more and clears the rows, so the placeholder is shown.
     */
    override fun onListResultEmptyError() {
        hideLoading()
        mSubscribeBrandAdapter.isUseEmpty(true)
        mSubscribeBrandAdapter.loadMoreEnd()
        mSubscribeBrandAdapter.setNewData(null)
    }

    override fun onListResultNextError() {
        // Only ends load-more; the rows already loaded stay visible.
        mSubscribeBrandAdapter.loadMoreEnd()

    }

    override fun onNewListResult(list: MutableList<BrandInfoBean>?, isNoMore: Boolean) {
        scrollToTop()
        hideLoading()
        // A null or empty first page clears the list and turns on the empty view. isNoMore then
        // picks loadMoreEnd or loadMoreComplete.
        if (list.isNullOrEmpty()) {
            mSubscribeBrandAdapter.isUseEmpty(true)
            mSubscribeBrandAdapter.setNewData(null)
        } else {
            mSubscribeBrandAdapter.setNewData(list)
        }

        if (isNoMore) {
            mSubscribeBrandAdapter.loadMoreEnd()
        } else {
            mSubscribeBrandAdapter.loadMoreComplete()
        }
    }

    override fun onAddListResult(list: MutableList<BrandInfoBean>?, isNoMore: Boolean) {
        // Appends only non-empty pages, but an empty page still ends or completes load-more
        // according to isNoMore.
        if (!list.isNullOrEmpty()) {
            mSubscribeBrandAdapter.addData(list)
        }

        if (isNoMore) {
            mSubscribeBrandAdapter.loadMoreEnd()
        } else {
            mSubscribeBrandAdapter.loadMoreComplete()
        }
    }

    override fun onStop() {
        super.onStop()
        // Closes an open dropdown when the screen stops, so it is not still open when the user
        // returns.
        if (mRvRank.visibility == View.VISIBLE) {
            AnimationUtil.setRankAnimation(
                mTvType,
                mTvDown,
                false
            )
            mRvRank.visibility = View.GONE
            mViewShadow.visibility = View.GONE
        }
        hideFragmentLoadingAll()
    }
    /**
     * Sends sourceType 3, the current subscription type and pageSize 10. orderByBlogTime -1 is
     * added unless mType equals that one label.
     */
    fun toSearchActivity() {
        val intent= Intent(activity,ListSearchActivity::class.java)
        intent.putExtra("enterType","brand")
        intent.putExtra("type","brand")
        val event=ListSearchBaseMapEvent()
        val map= hashMapOf<String,Any>()
        map["sourceType"]=3
        map["subscribeType"]= mPresenter.mSubscribeType
        if (mPresenter.mType!="全部监控"){
            map["orderByBlogTime"]=-1
        }
        map["pageSize"]=10
        event.anyMap = map
        // Posted sticky before startActivity, so the search screen can read the event after it
        // starts.
        EventBus.getDefault().postSticky(event)
        startActivity(intent)
    }

}
