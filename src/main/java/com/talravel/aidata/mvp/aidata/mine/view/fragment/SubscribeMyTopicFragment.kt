/*
 * Shows a paged list of subscribed topics that the user can switch between personal and team
 * scope, driven by the injected presenter. The presenter is attached in initPresenter and loadData
 * asks it for the first page. It answers through the View callbacks at the bottom, which replace,
 * append or close out the adapter's data. A popup built once in showPopWindow changes the
 * presenter's queryType and the adapter's mType, then reloads. EventBus events, received between
 * initWidget and onDestroyView, keep each row's subscribed flag in step with changes made on other
 * screens.
 */
package com.talravel.aidata.mvp.aidata.mine.view.fragment

import android.content.Intent
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseInjectFragment
import com.talravel.aidata.mvp.aidata.findshop.view.dialog.FollowSettingDialog
import com.talravel.aidata.mvp.aidata.mine.impl.SubscribeMyTopicContract
import com.talravel.aidata.mvp.aidata.mine.presenter.SubscribeMyTopicPresent
import com.talravel.aidata.mvp.aidata.worktab.view.adapter.BaseRankAdapter
import com.talravel.aidata.mvp.zhikuan.subscribe.model.SubscribeStatusChangeEventBean
import com.talravel.aidata.mvp.zhikuan.subscribe.model.TopicBean
import com.talravel.aidata.mvp.zhikuan.subscribe.view.adapter.SubscribeMyTopicAdapter
import com.talravel.aidata.mvp.zhikuan.topic.view.activity.TopicDetailActivity
import com.talravel.aidata.utils.AnimationUtil
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.BuriedPointUtil
import com.talravel.aidata.utils.TrackLogManager
import kotlinx.android.synthetic.main.fragment_subscribe_my_brand.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class SubscribeMyTopicFragment: BaseInjectFragment<SubscribeMyTopicPresent>(), SubscribeMyTopicContract.View {

    /**
     * Created in initWidget; setEmptyView and the event handler read it, so neither may run before
     * initWidget.
     */
    private lateinit var mAdapter: SubscribeMyTopicAdapter
    /**
     * Built lazily on the first showPopWindow call and reused afterwards, so the scope selection
     * inside it survives between openings.
     */
    private var mWindow: PopupWindow? = null


    override fun getLayoutId(): Int = R.layout.fragment_subscribe_my_brand

    override fun initInject() {
        super.initInject()
        fragmentComponent.inject(this)
    }

    override fun initPresenter() {
        super.initPresenter()
        mPresenter.attachView(this)
    }

    @Subscribe
    fun refreshSubUiStatus(event: SubscribeStatusChangeEventBean) {
        // Only events whose type is "话题" concern this list; other entity types are ignored.
        if (event.type=="话题"){
            // Every row whose topicId matches is updated, not just the first, and each gets its
            // own notifyItemChanged so only those rows redraw.
            mAdapter.data.forEachIndexed { index: Int, bean: TopicBean? ->
                if (bean?.topicId==event.id){
                    bean?.currentSubscribed=if(event.isSubscribed) 1 else 0
                    mAdapter.notifyItemChanged(index)
                }
            }
        }
    }

    override fun initWidget() {
        super.initWidget()
        // Registration here is paired with the unregister in onDestroyView.
        EventBus.getDefault().register(this)
        mRvList.layoutManager = LinearLayoutManager(activity)
        mSwList.isRefreshing = false
        mSwList.setColorSchemeColors(ContextCompat.getColor(requireActivity(), R.color.app_color))
        mSwList.setOnRefreshListener {
            mPresenter.getFirstPage()
            // hideLoading is called at once; the spinner itself is cleared when a result callback
            // sets isRefreshing to false.
            hideLoading()
        }
        // Must exist before setEmptyView runs, because that method reads mAdapter.mType.
        mAdapter = SubscribeMyTopicAdapter(this, R.layout.item_subscribe_my_topic)
        mRvList.adapter = mAdapter
        mAdapter.setOnItemClickListener { _, _, position ->
            val bean = mAdapter.data[position]
            val intent = Intent(activity, TopicDetailActivity::class.java)
            intent.putExtra("id", bean?.topicId ?: "")
            intent.putExtra("name", bean?.content ?: "")
            startActivity(intent)
        }
        mAdapter.setOnLoadMoreListener({
            mPresenter.getNextPageSearch()
        }, mRvList)

        // A row marked 1 (already subscribed) opens a settings dialog, and only its second
        // callback calls onBaseSubscribeItemClick with true. Any other value logs the tracking
        // events and calls it with false immediately.
        mAdapter.setOnSubscribeChangeListener { item ->
            if (item.currentSubscribed == 1) {
                val dialog =
                    FollowSettingDialog(requireActivity(), "", {
                    }, {
                        onBaseSubscribeItemClick("话题", item.topicId, true, javaClass.name, 1)
                    })
                dialog.initHideShopSetting(false)
                dialog.show()
                // Redraws the list right after the dialog opens, whatever the user later picks.
                mAdapter.notifyDataSetChanged()
            }else{
                val map=HashMap<String,String>()
                map["monitored_entity"]="话题"
                BuriedPointUtil.buriedPoint(context, "monitoring_click", "监控点击",map)
                //监控相关埋点
                TrackLogManager.sendZhiyiNewTrackLog(5400011, "", entityType = "话题")
                onBaseSubscribeItemClick("话题", item.topicId, false, javaClass.name, 1)
            }

        }

        // The empty view is attached but disabled until the first result callback enables it, so
        // it does not show while the first page is still loading.
        setEmptyView()
        mAdapter.isUseEmpty(false)

        mViewGroup.setOnClickListener {
            showPopWindow()
        }
    }

    /**
     * The text depends on mType: with "1" the title addresses "您" and the tip names "团队监控". Any
     * other value addresses "您的团队" and names "我的监控". The view is therefore rebuilt whenever mType
     * changes.
     */
    private fun setEmptyView(){
        val customView =
            layoutInflater.inflate(R.layout.layout_monitor_center_empty, null, false)
        customView.findViewById<TextView>(R.id.mTvNoPictureTitle).visibility= View.VISIBLE
        customView.findViewById<TextView>(R.id.mTvNoPictureTitle).text=String.format(
            AppUtils.getString(R.string.not_monitor_manage_title_tips),if(mAdapter.mType=="1") "您" else "您的团队","话题"
        )
        customView.findViewById<TextView>(R.id.mTvNoPicture).text=String.format(
            AppUtils.getString(R.string.not_monitor_manage_tips),if(mAdapter.mType=="1")"团队监控" else "我的监控"
        )
        mAdapter.setEmptyView(customView)
    }

    override fun loadData() {
        mPresenter.getFirstPage()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    private fun showPopWindow() {
        if (mWindow == null) {
            val windowContentView = layoutInflater.inflate(R.layout.popwindow_monitor_single_list_group, null)
                .apply{
                    initGroup(this)
                }
            mWindow = PopupWindow(
                windowContentView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            ).apply {
                // Dismissing by any route (row pick, top area, shadow or outside touch) reverses
                // the arrow animation started just before showing.
                setOnDismissListener {
                    AnimationUtil.setRankAnimation(mTvGroup, mIvDown, false)
                }
            }
            mWindow?.isOutsideTouchable = true
            mWindow?.isFocusable = true
        }
        AnimationUtil.setRankAnimation(mTvGroup, mIvDown, true)
        // Shown full screen and anchored to the group header at the top.
        mWindow?.showAtLocation(view?.findViewById<View>(R.id.mClGroup), Gravity.TOP, 0, 0)
    }

    private fun initGroup(windowContentView: View?){
        val mRvRank =
            windowContentView?.findViewById<RecyclerView>(R.id.mRvRank)
        mRvRank?.layoutManager= LinearLayoutManager(
            mContext,
            RecyclerView.VERTICAL, false
        )

        // The cast assumes mViewTop sits in a ConstraintLayout; it sets the top strip to 146dp.
        val layoutParams = windowContentView?.findViewById<View>(R.id.mViewTop)?.layoutParams
        (layoutParams as ConstraintLayout.LayoutParams).height = AppUtils.dp2px(146f)
        windowContentView?.findViewById<RecyclerView>(R.id.mRvRank)?.layoutManager =
            LinearLayoutManager(activity)

        val rankAdapter = BaseRankAdapter()
        val rankData: MutableList<String> = ArrayList()
        // Runs only when the popup is first built, so it starts on position 0 with the label
        // "我的监控", matching the two rows added below.
        rankAdapter.mSelectedPosition = 0
        mTvGroup.text = "我的监控"
        rankData.add("我的监控")
        rankData.add("团队监控" )
        windowContentView?.findViewById<View>(R.id.mViewTop)?.setOnClickListener { mWindow?.dismiss() }
        windowContentView?.findViewById<View>(R.id.mViewShadow)?.setOnClickListener { mWindow?.dismiss() }

        // The chosen row's text decides the scope: "我的监控" gives queryType 1 and mType "1", and any
        // other text gives 2 and "2". The empty view is then rebuilt, the label updated and the
        // first page reloaded before the popup closes.
        rankAdapter.setOnItemClickListener { _, _, position ->
            rankAdapter.mSelectedPosition = position
            rankAdapter.notifyDataSetChanged()
            val str = (rankAdapter.data[position] as String)
            if (str =="我的监控") {
                mPresenter.queryType = 1
                mAdapter.mType="1"
            } else {
                mPresenter.queryType = 2
                mAdapter.mType="2"
            }
            setEmptyView()
            mTvGroup.text = str
            mPresenter.getFirstPage()
            mWindow?.dismiss()
        }

        windowContentView?.findViewById<RecyclerView>(R.id.mRvRank)?.adapter = rankAdapter
        rankAdapter.setNewData(rankData)
    }

    override fun onListResultEmptyError() {
        mSwList.isRefreshing = false
        mAdapter.isUseEmpty(true)
        // Clearing with null leaves the list empty, so the now-enabled empty view appears.
        // loadMoreEnd then stops further page requests.
        mAdapter.setNewData(null)
        mAdapter.loadMoreEnd()
    }

    override fun onNewListResult(list: MutableList<TopicBean>?, noMore: Boolean) {
        mSwList.isRefreshing = false
        mAdapter.isUseEmpty(true)
        mAdapter.setNewData(list)
        // After a full replacement the list jumps back to the top, but only when there is at least
        // one row.
        if (list?.isNotEmpty() == true) mRvList?.scrollToPosition(0)
        if (noMore) {
            mAdapter.loadMoreEnd()
        } else {
            mAdapter.loadMoreComplete()
        }
    }

    override fun onAddListResult(list: MutableList<TopicBean>?, noMore: Boolean) {
        mSwList.isRefreshing = false
        // A null page appends nothing, but the load-more state below is still settled so the
        // footer does not stay spinning.
        if (list != null) {
            mAdapter.isUseEmpty(true)
            mAdapter.addData(list)
        }
        if (noMore) {
            mAdapter.loadMoreEnd()
        } else {
            mAdapter.loadMoreComplete()
        }
    }

    override fun onListResultNextError() {
        mSwList.isRefreshing = false
        // Only the load-more footer is marked failed; rows already loaded stay in place.
        mAdapter.loadMoreFail()
    }
}
