/*
 * Shows one horizontal strip for a goods item: live sessions, videos, live hosts or video hosts,
 * picked by the type in the arguments. initVariables reads the type, initWidget builds the
 * matching adapter and hands the item id to the presenter, and lazyLoadData sets the date range
 * and asks the presenter for the list. The presenter answers through onGetDataListSuc, which fills
 * the adapter. setRankStatus and setDate change the shared sort and period state and reload.
 * Follow-state events from EventBus update host rows in place while the fragment is registered.
 */
package com.talravel.aidata.mvp.tiktok.goodsdetail.view.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseInjectLazyLoadFragment
import com.talravel.aidata.mvp.aidata.findshop.view.dialog.FollowSettingDialog
import com.talravel.aidata.mvp.aidata.monitor.model.TiktokBaseHostBean
import com.talravel.aidata.mvp.aidata.monitor.model.TiktokBaseLiveBean
import com.talravel.aidata.mvp.aidata.monitor.model.TiktokBaseVideoBean
import com.talravel.aidata.mvp.tiktok.goodsdetail.impl.TiktokGoodsSellSubContract
import com.talravel.aidata.mvp.tiktok.goodsdetail.presenter.TiktokGoodsSellSubPresenter
import com.talravel.aidata.mvp.tiktok.goodsdetail.view.activity.TiktokGoodsDetailActivity
import com.talravel.aidata.mvp.tiktok.goodsdetail.view.adapter.TiktokGoodsHostAdapter
import com.talravel.aidata.mvp.tiktok.goodsdetail.view.adapter.TiktokGoodsLiveAdapter
import com.talravel.aidata.mvp.tiktok.goodsdetail.view.adapter.TiktokGoodsVideoAdapter
import com.talravel.aidata.mvp.tiktok.host.view.activity.TikTokHostDetailActivity
import com.talravel.aidata.mvp.tiktok.host.view.dialog.HostGroupSettingDialog
import com.talravel.aidata.mvp.tiktok.live.view.activity.TiktokLiveDetailActivity
import com.talravel.aidata.mvp.tiktok.video.view.activity.VideoDetailActivity
import com.talravel.aidata.mvp.zhikuan.subscribe.model.SubscribeStatusChangeEventBean
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.BuriedPointUtil
import com.talravel.aidata.utils.DateUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class TiktokGoodsSellSubFragment : BaseInjectLazyLoadFragment<TiktokGoodsSellSubPresenter>(), TiktokGoodsSellSubContract.View {

    companion object {
        /**
         * 直播
         */
        const val TYPE_LIVE = 0

        /**
         * 作品
         */
        const val TYPE_VIDEO = 1

        /**
         * 直播达人
         */
        const val TYPE_LIVE_HOST = 3

        /**
         * 作品达人
         */
        const val TYPE_VIDEO_HOST = 4

        /**
         * 页面类型
         */
        const val EXTRA_TYPE = "extra_type"

        /**
         * Both values travel in the arguments bundle, so they survive re-creation. The type is
         * read back in initVariables and the item id in initWidget.
         */
        fun newInstance(type: Int, itemId: String): TiktokGoodsSellSubFragment {
            val subFragment = TiktokGoodsSellSubFragment()
            val bundle = Bundle()
            bundle.putInt(EXTRA_TYPE, type)
            bundle.putString("itemId", itemId)
            subFragment.arguments = bundle
            return subFragment
        }
    }

    /**
     * Defaults to 0, which is TYPE_LIVE, when no type argument is given. There is no type 2: the
     * host lists use 3 and 4.
     */
    private var mType: Int = 0

    /**
     * 排序类型 最热、最新
     */
    private var mRankStatus: String = "最热"

    /**
     * 时间段
     */
    private var mDateType: String = "近30天"

    override fun initPresenter() {
        mPresenter.attachView(this)
    }

    override fun initInject() {
        super.initInject()
        fragmentComponent.inject(this)
    }

    override fun getLayoutId(): Int = R.layout.fragment_tiktok_host_sell_goods
    override fun initVariables() {
        super.initVariables()
        // A missing bundle gives 0, so the fragment falls back to the live list.
        mType = arguments?.getInt(EXTRA_TYPE) ?: 0
    }

    override fun lazyLoadData() {
        super.lazyLoadData()
        // Maps the period label to a start date, and the end date is always getDate(-1). The
        // default "近30天" gives getDate(-30) to getDate(-1). An unknown label falls to the else
        // branch, so start and end are the same day.
        mPresenter.setDateRange(
            when (mDateType) {
                "近7天" -> DateUtils.getDate(-7)
                "近30天" -> DateUtils.getDate(-30)
                "近90天" -> DateUtils.getDate(-90)
                else -> DateUtils.getDate(-1)
            }, DateUtils.getDate(-1)
        )
        // Sort code: "最新" always sends "1". Otherwise live types send "3" and video types send
        // "9". For example, TYPE_VIDEO_HOST with "最热" goes to the else branch, is not
        // TYPE_LIVE_HOST, and sends "9". setRankStatus and setDate repeat this same mapping, so a
        // change here must be made in all three places.
        mPresenter.getDataList(
            mType, when (mType) {
                TYPE_LIVE -> if (mRankStatus == "最新") "1" else "3"
                TYPE_VIDEO -> {
                    if (mRankStatus == "最新") "1" else "9"
                }
                else -> {
                    if (mRankStatus == "最新") "1" else if (mType == TYPE_LIVE_HOST) "3" else "9"
                }
            }
        )
    }

    override fun initWidget() {
        super.initWidget()
        // Registered here and unregistered in onDestroy, so events can arrive in the span between
        // those two calls.
        EventBus.getDefault().register(this)
        // Must run before any data arrives: onGetDataListSuc, notifyAdapter and refreshSubUiStatus
        // all cast the RecyclerView adapter to the class chosen in initRv.
        initRv()
        mPresenter.setItemId(arguments?.getString("itemId") ?: "")
        when (mType) {
            TYPE_LIVE -> view!!.findViewById<TextView>(R.id.mTvMoreName).text = "${mDateType}更多直播"
            TYPE_VIDEO -> view!!.findViewById<TextView>(R.id.mTvMoreName).text = "${mDateType}更多作品"
            TYPE_VIDEO_HOST -> view!!.findViewById<TextView>(R.id.mTvMoreName).text = "${mDateType}更多作品达人"
            TYPE_LIVE_HOST -> view!!.findViewById<TextView>(R.id.mTvMoreName).text = "${mDateType}更多直播达人"
        }
        // The click forwards the current period and a sort label to the host activity. This
        // requires the fragment to sit inside TiktokGoodsDetailActivity, otherwise the cast
        // throws.
        view!!.findViewById<TextView>(R.id.mTvMoreName).setOnClickListener {
            when (mType) {
                TYPE_LIVE -> (activity as TiktokGoodsDetailActivity).scrollToPage("直播", "直播列表", mDateType, if (mRankStatus == "最热") "关联直播销量降序" else "开播时间降序")
                TYPE_VIDEO -> (activity as TiktokGoodsDetailActivity).scrollToPage("作品", "作品列表", mDateType, if (mRankStatus == "最热") "合作销量降序" else "发布时间降序")
                TYPE_VIDEO_HOST -> (activity as TiktokGoodsDetailActivity).scrollToPage("达人", "作品达人", mDateType, if (mRankStatus == "最热") "作品销量降序" else "最新合作")
                TYPE_LIVE_HOST -> (activity as TiktokGoodsDetailActivity).scrollToPage("达人", "直播达人", mDateType, if (mRankStatus == "最热") "直播销量降序" else "最新合作")

            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * 修改排序方式
     */
    fun setRankStatus(rankStatus: String) {
        // An identical value returns at once, so re-selecting the same sort causes no reload.
        if (rankStatus == mRankStatus) return
        mRankStatus = rankStatus
        // The new value is stored before this check, so a fragment whose presenter is not ready
        // yet still uses it when lazyLoadData runs later.
        if (!isPresenterInitialized()) return
        mPresenter.getDataList(
            mType, when (mType) {
                TYPE_LIVE -> if (rankStatus == "最新") "1" else "3"
                TYPE_VIDEO -> {
                    if (rankStatus == "最新") "1" else "9"
                }
                else -> {
                    if (rankStatus == "最新") "1" else if (mType == TYPE_LIVE_HOST) "3" else "9"
                }
            }
        )
    }

    /**
     * 初始化列表
     */
    private fun initRv() {
        // Each type gets its own adapter and click target. Live rows open live detail with id,
        // title and cover, video rows open video detail, and host rows open host detail.
        val adapter: BaseQuickAdapter<*, *> = when (mType) {
            TYPE_LIVE -> {
                TiktokGoodsLiveAdapter().apply {
                    setOnItemClickListener { adapter, view, position ->
                        val data = adapter.data[position] as TiktokBaseLiveBean
                        val intent = Intent(activity, TiktokLiveDetailActivity::class.java)
                        intent.putExtra("id", data.liveId ?: "")
                        intent.putExtra("title", data.liveTitle ?: "")
                        intent.putExtra("coverUrl", data.coverUrl ?: "")
                        startActivity(intent)
                    }
                }
            }
            TYPE_VIDEO -> {
                TiktokGoodsVideoAdapter().apply {
                    setOnItemClickListener { adapter, view, position ->
                        val data = adapter.getItem(position) as TiktokBaseVideoBean
                        val intent = Intent(activity, VideoDetailActivity::class.java)
                        intent.putExtra("id", data.videoId ?: "")
                        startActivity(intent)
                    }
                }
            }
            else -> {
                // The first argument is "1" for live hosts and "2" for video hosts. The lambda
                // handles the follow button on a host row.
                TiktokGoodsHostAdapter(
                    if (mType == TYPE_LIVE_HOST) "1" else "2",
                    {
                        // A followed host gets a dialog offering group settings or a call to
                        // onBaseSubscribeItemClick with true. A host not yet followed calls it
                        // with false and logs a monitoring_click event.
                        if (it.isFollowed == true) {
                            FollowSettingDialog(requireActivity(), "", { _ ->
                                HostGroupSettingDialog(requireActivity(), it.streamerId
                                        ?: "").show()
                            }, { _ ->
                                onBaseSubscribeItemClick("抖音达人", it.streamerId, true, this::class.java.name)
                            }).apply {
                                this.initHideShopSetting(true)

                            }.show()
                        } else {
                            onBaseSubscribeItemClick("抖音达人", it.streamerId, false, this::class.java.name)
                            val map = HashMap<String, String>()
                            map["monitored_entity"] = "抖音达人"
                            BuriedPointUtil.buriedPoint(context, "monitoring_click",
                                "监控点击", map)
                        }
                    }).apply {
                    setOnItemClickListener { adapter, view, position ->
                        val data = adapter.getItem(position) as TiktokBaseHostBean
                        val intent = Intent(activity, TikTokHostDetailActivity::class.java)
                        intent.putExtra("id", data.streamerId)
                        startActivity(intent)
                    }
                }
            }
        }
        view!!.findViewById<RecyclerView>(R.id.mRvList).layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
        // The empty view is set but kept invisible, so it does not show before the first result.
        // onGetDataListSuc makes it visible.
        adapter.setEmptyView(getEmptyView(mType))
        adapter.emptyView.visibility = View.INVISIBLE
        view!!.findViewById<RecyclerView>(R.id.mRvList).adapter = adapter

    }

    private fun getEmptyView(type: Int): View {
        return LayoutInflater.from(activity).inflate(R.layout.layout_base_empty, null, false).apply {
            findViewById<TextView>(R.id.mTvNoPictureTitle).visibility = View.GONE
            findViewById<TextView>(R.id.mTvNoPicture).text = getString(R.string.recommend_empty_tips)
            setPadding(0, 0, 0, 0)
            // A fixed 238dp height with a 12dp left margin sizes the empty placeholder inside the
            // horizontal list.
            layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, AppUtils.dp2px(238f)).apply { leftMargin = AppUtils.dp2px(12f) }
        }
    }

    override fun onGetDataListSuc(result: ArrayList<Any>?) {
        val adapter: BaseQuickAdapter<Any, *> = when (mType) {
            TYPE_LIVE -> {
                view!!.findViewById<RecyclerView>(R.id.mRvList).adapter as TiktokGoodsLiveAdapter
            }
            TYPE_VIDEO -> {
                view!!.findViewById<RecyclerView>(R.id.mRvList).adapter as TiktokGoodsVideoAdapter
            }
            else -> {
                view!!.findViewById<RecyclerView>(R.id.mRvList).adapter as TiktokGoodsHostAdapter
            }
        } as BaseQuickAdapter<Any, *>
        // The list loads only once, so paging is closed on every result.
        adapter.loadMoreEnd()
        adapter.emptyView.visibility = View.VISIBLE
        // An empty or null result clears the adapter, which leaves only the empty view, and hides
        // the "more" group. Any non-empty result shows that group again.
        if (result.isNullOrEmpty()) {
            adapter.setNewData(null)
            view!!.findViewById<Group>(R.id.mMoreGroup).visibility = View.GONE
        } else {
            view!!.findViewById<Group>(R.id.mMoreGroup).visibility = View.VISIBLE
            // These casts are unchecked. They rely on the presenter returning elements of the bean
            // type that matches mType.
            when (mType) {
                TYPE_LIVE -> {
                    (adapter as TiktokGoodsLiveAdapter).setNewData(result as List<TiktokBaseLiveBean>)
                }
                TYPE_VIDEO -> {
                    (adapter as TiktokGoodsVideoAdapter).setNewData(result as List<TiktokBaseVideoBean>)
                }
                else -> {
                    (adapter as TiktokGoodsHostAdapter).setNewData(result as List<TiktokBaseHostBean>)
                }
            }
        }
    }

    /**
     * 通知刷新ui
     */
    fun notifyAdapter() {
        val adapter: BaseQuickAdapter<*, *> = when (mType) {
            TYPE_LIVE -> {
                view!!.findViewById<RecyclerView>(R.id.mRvList).adapter as TiktokGoodsLiveAdapter
            }
            TYPE_VIDEO -> {
                view!!.findViewById<RecyclerView>(R.id.mRvList).adapter as TiktokGoodsVideoAdapter
            }
            else -> {
                view!!.findViewById<RecyclerView>(R.id.mRvList).adapter as TiktokGoodsHostAdapter
            }
        }
        // Rebinds every row without changing the data, for example after state held by the items
        // has been changed elsewhere.
        adapter.notifyDataSetChanged()
    }

    /**
     * 修改时间
     */
    fun setDate(dateType: String, startDate: String, endDate: String) {
        // Same label means no reload. Unlike lazyLoadData, this path uses the start and end dates
        // passed in rather than mapping the label.
        if (mDateType == dateType) return
        mDateType = dateType
        // The label is updated only when the view exists. Otherwise initWidget writes it from
        // mDateType later.
        if (view != null) when (mType) {
            TYPE_LIVE -> view!!.findViewById<TextView>(R.id.mTvMoreName).text = "${mDateType}更多直播"
            TYPE_VIDEO -> view!!.findViewById<TextView>(R.id.mTvMoreName).text = "${mDateType}更多作品"
            TYPE_VIDEO_HOST -> view!!.findViewById<TextView>(R.id.mTvMoreName).text = "${mDateType}更多作品达人"
            TYPE_LIVE_HOST -> view!!.findViewById<TextView>(R.id.mTvMoreName).text = "${mDateType}更多直播达人"
        }

        if (!isPresenterInitialized()) return
        // Clears shouldUpdateData, a base-class field, before requesting data directly here.
        shouldUpdateData = false
        mPresenter.setDateRange(startDate, endDate)
        mPresenter.getDataList(
            mType, when (mType) {
                TYPE_LIVE -> if (mRankStatus == "最新") "1" else "3"
                TYPE_VIDEO -> {
                    if (mRankStatus == "最新") "1" else "9"
                }
                else -> {
                    if (mRankStatus == "最新") "1" else if (mType == TYPE_LIVE_HOST) "3" else "9"
                }
            }
        )
    }

    /**
     * 刷新监控列表状态
     */
    @Subscribe
    fun refreshSubUiStatus(event: SubscribeStatusChangeEventBean) {
        // Only "抖音达人" events matter, and only the two host types react. Live and video strips
        // return at once.
        if (event.type != "抖音达人") return
        when (mType) {
            TYPE_LIVE -> {
                return
            }
            TYPE_VIDEO -> {
                return
            }
            else -> {
                val adapter = view!!.findViewById<RecyclerView>(R.id.mRvList).adapter as TiktokGoodsHostAdapter
                // A null id ends handling, and so does an id that matches no row in the current
                // data.
                val id = event.id ?: return
                val followed = event.isSubscribed
                if (!adapter.data.any { it.streamerId == id }) return
                // Every row with the matching streamerId is updated and redrawn by index, so
                // duplicate entries of one host all change together.
                adapter.data.forEachIndexed { index, item ->
                    if (item.streamerId == id) {
                        item.isFollowed = followed
                        adapter.notifyItemChanged(index)
                    }
                }
            }
        }
    }

}
