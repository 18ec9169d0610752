/*
 * Shows one topic's detail page: a header with the topic title, picture count, last update and a
 * monitor button, above a two-column picture grid that can be sorted, filtered and limited to
 * clothing. The topic id and name come from the launching Intent and go to TopicDetailPresent in
 * initWidget. loadData asks for the topic info, and onInfoReturnSuc fills the header and only then
 * asks for the first picture page. Filter choices, sort choice and the clothing switch each change
 * presenter state and then reload the list from the first page. Subscription state is kept in
 * mIsSub and is redrawn both from the topic info and from SubscribeStatusChangeEventBean events
 * received through EventBus.
 */
package com.talravel.aidata.mvp.zhikuan.topic.view.activity

import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface.BOLD
import android.text.SpannableString
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.Spanned.SPAN_INCLUSIVE_EXCLUSIVE
import android.text.Spanned.SPAN_INCLUSIVE_INCLUSIVE
import android.text.method.LinkMovementMethod
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.material.appbar.AppBarLayout
import com.talravel.aidata.App
import com.talravel.aidata.R
import com.talravel.aidata.adapter.SystemMenuAdapter
import com.talravel.aidata.base.BasePictureAdapter
import com.talravel.aidata.common.utils.SpUtils
import com.talravel.aidata.common.utils.StatusBarUtil
import com.talravel.aidata.common.widget.IconFontTextView
import com.talravel.aidata.common.widget.MaxHeightRecyclerView
import com.talravel.aidata.common.widget.SquareView
import com.talravel.aidata.mvp.aidata.findshop.view.dialog.FollowSettingDialog
import com.talravel.aidata.mvp.aidata.home.support.INestScrollLayoutScrollStateChanged
import com.talravel.aidata.mvp.aidata.home.view.adapter.ZkBasePictureAdapter
import com.talravel.aidata.mvp.aidata.search.view.BasePictureActivity
import com.talravel.aidata.mvp.aidata.worktab.view.adapter.BaseRankAdapter
import com.talravel.aidata.mvp.zhikuan.home.model.BasePictureBean
import com.talravel.aidata.mvp.zhikuan.picture.model.PictureDetailPageDataEvent
import com.talravel.aidata.mvp.zhikuan.picture.view.activity.PictureDetailPageActivity
import com.talravel.aidata.mvp.zhikuan.subscribe.model.SubscribeStatusChangeEventBean
import com.talravel.aidata.mvp.zhikuan.subscribe.model.TopicBean
import com.talravel.aidata.mvp.zhikuan.topic.impl.TopicDetailContract
import com.talravel.aidata.mvp.zhikuan.topic.present.TopicBatchListPresenter
import com.talravel.aidata.mvp.zhikuan.topic.present.TopicDetailPresent
import com.talravel.aidata.mvp.zhikuan.topic.view.activity.filter.TopicDetailDataFetcher
import com.talravel.aidata.mvp.zhikuan.topic.view.activity.filter.TopicDetailFilterItemRegister
import com.talravel.aidata.mvp.zhikuan.topic.view.activity.filter.TopicDetailParamsConvert
import com.talravel.aidata.mvp.zxh.base.impl.ZxhBaseListContract
import com.talravel.aidata.mvp.zxh.base.presenter.ZxhBaseListPresenter
import com.talravel.aidata.utils.AnimationUtil
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.BuriedPointUtil
import com.talravel.aidata.utils.CategoryUtils
import com.talravel.aidata.utils.ClickableUtils
import com.talravel.aidata.utils.QuickAccessExtraParamsUtils
import com.talravel.aidata.utils.RecyclerItemDecoration
import com.talravel.aidata.utils.TrackLogManager
import com.talravel.aidata.widget.FilterView
import com.talravel.aidata.widget.LoadingButton
import com.talravel.filter_ease.core.base.FilterDialogFragment
import kotlinx.android.synthetic.main.fragment_topic_detail.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import kotlin.math.abs

class TopicDetailActivity : BasePictureActivity<TopicDetailPresent>(), TopicDetailContract.View,
    INestScrollLayoutScrollStateChanged {
    /**
     * Guide popup for the monitor button; built on first use and reused, and dismissed in onStop.
     */
    private var mMonitorGuideWindow: PopupWindow? = null

    /**
     * 是否仅显示服饰
     */
    var isOnlyStyleSelected = false

    override fun initInject() {
        activityComponent.inject(this)
    }

    override fun getFilterName(): String = "话题详情"

    override fun createLayoutManager(): RecyclerView.LayoutManager =
        StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)

    override fun createAdapter(): BasePictureAdapter {
        return ZkBasePictureAdapter(
            this,
            R.layout.item_base_zk_picture
        )
    }

    override fun createItemDecoration(): RecyclerItemDecoration {
        return RecyclerItemDecoration(72, AppUtils.dp2px(5f))
    }

    override fun initStatusBar() {
        // Runs after the base setup so the light status bar and white color set here are the ones
        // that stay.
        super.initStatusBar()
        StatusBarUtil.setLightMode(this)
        StatusBarUtil.setColor(this, Color.WHITE, 0)
    }

    /**
     * Sort menu popup, built lazily by showRankPopWindow and kept for reuse.
     */
    private var mRankWindow: PopupWindow? = null

    private var mTopicName = ""

    /**
     * Topic id from the "id" extra, or "" when it is absent; subscription events are matched
     * against it.
     */
    var mTopicId = ""

    /**
     * Holds a LoadingButton status constant, STATUS_SELECTED when the topic is monitored; the
     * subscribe click reads it to choose between the settings dialog and a new subscription.
     */
    private var mIsSub: Int = LoadingButton.STATUS_UNSELECTED

    override fun loadData() {
        // The topic info request comes first; its success callback triggers the first picture
        // fetch, and the sort is set to "1" (the first sort entry) beforehand so that fetch uses
        // it.
        mPresenter.getTopicInfo()
        mPresenter.changeRankStatus("1")
        // Empty view is kept hidden until a result arrives, so an empty grid does not flash the
        // empty message before loading.
        mPictureAdapter?.isUseEmpty(false)
        setEmptyNum()
    }

    private fun setEmptyNum() {
        // Before the filter fragment is initialised there is nothing selected, so the count falls
        // back to 0.
        val count = if (isFilterInit()) mFilterFragment.getFilterSelectedNum() else 0
        mFilterView.setNum(count)
        setEmptyView()
    }

    private fun setEmptyView() {
        // A fresh empty view is inflated on each call, so its text always matches the current
        // filter count.
        val contentView: View =
            layoutInflater.inflate(R.layout.layout_base_empty, null, false)
        // With no filter chosen, only the plain recommendation message shows; with one or more, a
        // title plus a hint about the filters is shown instead.
        if (mFilterView.getChooseNum() == 0) {
            contentView.findViewById<TextView>(R.id.mTvNoPictureTitle).visibility = View.GONE
            contentView.findViewById<TextView>(R.id.mTvNoPicture)
                .setText(getString(R.string.recommend_empty_tips))
        } else {
            contentView.findViewById<TextView>(R.id.mTvNoPictureTitle)
                .visibility = View.VISIBLE
            contentView.findViewById<TextView>(R.id.mTvNoPictureTitle)
                .setText(getString(R.string.filter_empty_tips))
            contentView.findViewById<TextView>(R.id.mTvNoPicture)
                .setText(getString(R.string.filter_empty_detail_tips))
        }
        mPictureAdapter?.setEmptyView(contentView)
        mPictureAdapter?.isUseEmpty(false)
    }


    override fun initPresenter() {
        mPresenter.attachView(this)
    }

    override fun startPictureDetail(data: List<BasePictureBean>?, index: Int) {
        val intent =
            Intent(this@TopicDetailActivity, PictureDetailPageActivity::class.java)
        // Posted as sticky before starting the activity, so the event is still held by EventBus
        // when PictureDetailPageActivity registers, carrying the list and the tapped index.
        EventBus.getDefault().postSticky(PictureDetailPageDataEvent(data, index))
        startActivity(intent)
    }

    override fun initWidget() {
        super.initWidget()
        mViewLoading?.isClickable = false
        val id = intent.getStringExtra("id") ?: ""
        val name = intent.getStringExtra("name") ?: ""

        // Must come before mPresenter.init, which receives mTopicId and mTopicName set here.
        initTopic(id, name)
        // Paired with unregister in onDestroy; needed for refreshSubUiStatus to receive events.
        EventBus.getDefault().register(this)
        mPresenter.init(mTopicId, mTopicName)
        initRb()
        // the layout is shared with TopicDetailFragment: this page uses the filter bar, not the rank row
        mClBar.visibility = View.VISIBLE
        listOf(mRgRank, mTvChoose, tvChoose).forEach { it.visibility = View.GONE }

        mTvBack.setOnClickListener {
            finish()
        }

        mIvMenu.setOnClickListener {
            showPopWindow()
        }


        mllSubscribe.setOnClickListener {
            // While mLoadingCount is above zero, taps are ignored, so one request cannot be
            // started on top of another.
            if (mLoadingCount > 0) {
                return@setOnClickListener
            }

            if (mIsSub == LoadingButton.STATUS_SELECTED) {
                // Already monitored: the settings dialog opens, and its confirm callback passes
                // true, matching the current subscribed state; nothing here redraws the button.
                val subscribeDialog =
                    FollowSettingDialog(this, "", {}) {
                        onBaseSubscribeItemClick(
                            "话题",
                            mTopicId,
                            true,
                            javaClass.name
                        )
                    }
                subscribeDialog.initHideShopSetting(false)
                subscribeDialog.show()
            } else {

                // Not monitored: a click is logged to two trackers before the subscription call is
                // made with false.
                val map = HashMap<String, String>()
                map["monitored_entity"] = "话题"
                BuriedPointUtil.buriedPoint(this@TopicDetailActivity, "monitoring_click", "监控点击", map)
                TrackLogManager.sendZhiyiNewTrackLog(5400011, "", null, null, "话题")
                onBaseSubscribeItemClick(
                    "话题",
                    mTopicId,
                    false,
                    javaClass.name
                )
            }
        }

        mAbl.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
            if (mTvTopicUpdateMessage.top > abs(verticalOffset)) {
                mTvCategoryTitle.visibility = View.GONE
            } else {
                mTvCategoryTitle.visibility = View.VISIBLE
            }
        })

        mViewSwitch.setOnClickListener {
            // Flips the switch and maps the new state to mIsOnlyShowCloth as 1 or 0, then reloads
            // from the first page.
            mSwitch.isSelected = !mSwitch.isSelected
            isOnlyStyleSelected = mSwitch.isSelected
            if (isOnlyStyleSelected) {
                mPresenter.mIsOnlyShowCloth = 1
            } else {
                mPresenter.mIsOnlyShowCloth = 0
            }
            mPresenter.getFirstPictureList(true)
        }
    }

    override fun onResume() {
        super.onResume()
        // Reported on every resume, not only on first display, with the topic id attached.
        BuriedPointUtil.buriedPoint(
            this,
            "topic_detail_page",
            "话题详情页",
            mapOf(Pair("Id", mTopicId))
        )
    }

    /**
     * Shows the topic title with a clickable label that toggles between the original and the translated text.
     */
    private fun getClickableSpan(tv: TextView?, s: String, t: String) {
        // A placeholder is assigned first so the listener below can capture the variable and
        // attach itself again to each new span it builds; that is what lets the label keep
        // toggling.
        var clickString = View.OnClickListener {}
        clickString = View.OnClickListener {
            var text: CharSequence = ""
            if (tv != null) {
                text = tv.text ?: ""
            }
            // The current text decides the direction: if it still shows the show_translation
            // label, the translated text t is shown with the show_original label; otherwise the
            // original s comes back with the show_translation label.
            if (text.contains(AppUtils.getString(R.string.show_translation))) {
                val msp = SpannableString("#$t ${AppUtils.getString(R.string.show_original)}")
                mTvCategoryTitle.setText(t)
                // "#" plus the title plus a space is t.length + 2 characters, so the bold run
                // covers exactly "#t " and the label starts right after it.
                msp.setSpan(StyleSpan(BOLD), 0, t.length + 2, SPAN_EXCLUSIVE_EXCLUSIVE)
                msp.setSpan(
                    ClickableUtils(clickString),
                    t.length + 2,
                    t.length + 2 + 4,
                    SPAN_EXCLUSIVE_EXCLUSIVE
                )
                msp.setSpan(
                    RelativeSizeSpan(0.5f),
                    t.length + 2,
                    t.length + 2 + 4,
                    SPAN_INCLUSIVE_INCLUSIVE
                )
                tv?.text = msp
            } else {
                // For s = "abc" the text is "#abc " followed by the label; bold spans 0 to 5 and
                // the clickable, half-size label spans 5 to 5 + label length.
                val msp = SpannableString("#$s ${AppUtils.getString(R.string.show_translation)}  ")
                mTvCategoryTitle.setText(s)
                val length = AppUtils.getString(R.string.show_translation).length
                msp.setSpan(StyleSpan(BOLD), 0, s.length + 2, SPAN_EXCLUSIVE_EXCLUSIVE)
                msp.setSpan(
                    ClickableUtils(clickString),
                    s.length + 2,
                    s.length + 2 + length,
                    SPAN_EXCLUSIVE_EXCLUSIVE
                )
                msp.setSpan(
                    RelativeSizeSpan(0.5f),
                    s.length + 2,
                    s.length + 2 + length,
                    SPAN_INCLUSIVE_INCLUSIVE
                )
                tv?.text = msp
            }
        }
        // Initial state: the original title s with the show_translation label, and the bar title
        // mirrors the text being shown.
        mTvCategoryTitle.setText(s)
        val msp = SpannableString("#$s ${AppUtils.getString(R.string.show_translation)}  ")
        val length = AppUtils.getString(R.string.show_translation).length
        msp.setSpan(
            ClickableUtils(clickString),
            s.length + 2,
            s.length + 2 + length,
            SPAN_EXCLUSIVE_EXCLUSIVE
        )
        msp.setSpan(StyleSpan(BOLD), 0, s.length + 2, SPAN_EXCLUSIVE_EXCLUSIVE)

        msp.setSpan(
            RelativeSizeSpan(0.5f),
            s.length + 2,
            s.length + 2 + length,
            SPAN_INCLUSIVE_INCLUSIVE
        )
        tv?.text = msp
        // LinkMovementMethod is what lets the TextView deliver taps to the clickable span.
        tv?.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun initTopic(id: String, name: String) {
        mTopicName = name
        mTopicId = id
    }

    override fun onInfoReturnSuc(bean: TopicBean?) {
        // A currentSubscribed value of 1 means monitored; any other value, or a null bean, is
        // treated as not monitored and may show the one-time guide popup.
        if (bean?.currentSubscribed == 1) {
            mllSubscribe.isSelected = true
            mTvSubscribe.setTextColor(resources.getColor(R.color.gray_cc))
            mTvSubscribe.setText(R.string.added_monitor)
            mIsSub = LoadingButton.STATUS_SELECTED
        } else {
            mllSubscribe.isSelected = false
            mTvSubscribe.setTextColor(resources.getColor(R.color.app_color))
            mTvSubscribe.setText(R.string.sub_topic)
            showGuidePopWindow(mllSubscribe)
            mIsSub = LoadingButton.STATUS_UNSELECTED
        }

        // Three title cases: no content shows only the translated text; content plus a translation
        // gets the toggle label; content alone is shown bold with no toggle.
        if (bean?.content.isNullOrBlank()) {
            val msp = SpannableString("#${bean?.translated}")
            msp.setSpan(StyleSpan(BOLD), 0, msp.length, SPAN_EXCLUSIVE_EXCLUSIVE)
            mTvCategoryTitle.text = bean?.translated.toString()
            mTvTopicName?.text = msp
            mTvTopicName?.movementMethod = LinkMovementMethod.getInstance()
        } else if (!bean?.translated.isNullOrBlank()) {
            getClickableSpan(mTvTopicName, bean?.content ?: "", bean?.translated ?: "")
        } else {
            val msp = SpannableString("#${bean?.content}")
            msp.setSpan(StyleSpan(BOLD), 0, msp.length, SPAN_EXCLUSIVE_EXCLUSIVE)
            mTvTopicName?.text = msp
            mTvCategoryTitle.text = bean?.content.toString()
            mTvTopicName?.movementMethod = LinkMovementMethod.getInstance()
        }

        // A missing imageNum counts as 0 before formatting.
        val topicNum = bean?.imageNum ?: 0
        val num = AppUtils.formatBloggerTotalNumber(topicNum.toString())
        val updateTime = if (bean?.lastUpdatedTime.isNullOrEmpty()) {
            ""
        } else {
            // When the time has a space, only the part before the first space is kept; with no
            // space the value is used whole, and null or empty gives "".
            if (bean?.lastUpdatedTime?.contains(" ") == true) {
                val split = bean?.lastUpdatedTime?.split(" ")
                split?.get(0)
            } else {
                bean?.lastUpdatedTime
            }
        }
        mTvTopicUpdateMessage.text = String.format(
            AppUtils.getString(R.string.topic_update_message),
            num,
            updateTime
        )
        // The picture list is first requested here, after the header is filled, rather than in
        // loadData.
        mPresenter.getFirstPictureList(true)
    }

    private fun showRankPopWindow() {
        // The popup is built once; later calls reuse it and only update its padding and show it
        // again.
        if (null == mRankWindow) {
            val contentView: View =
                layoutInflater.inflate(R.layout.pop_window_rank_menu_list, null)
            mRankWindow = PopupWindow(
                contentView,
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT
            )
            initRankRv(contentView)
            // Dismissal, by item click, outside touch or the background tap below, plays the sort
            // arrow animation back to its closed state.
            mRankWindow?.setOnDismissListener {
                val mTvRank = findViewById<TextView>(R.id.mTvRank)
                val mIcon = findViewById<IconFontTextView>(R.id.mIconRank)
                AnimationUtil.setRankAnimation(mTvRank, mIcon, false)
            }

            contentView.findViewById<ConstraintLayout>(R.id.mRankCl)?.setOnClickListener {
                mRankWindow?.dismiss()
            }

            mRankWindow?.isOutsideTouchable = true
            mRankWindow?.isFocusable = true

        }
        val location = IntArray(2)
        mRvList.getLocationOnScreen(location)
        // Top padding puts the menu right at the list's top: the window starts below the status
        // bar, so its height is subtracted. With the list at y = 600 px and a 72 px status bar,
        // the padding is 528 px.
        mRankWindow?.contentView?.findViewById<ConstraintLayout>(R.id.mRankCl)?.setPadding(
            0,
            location[1] - StatusBarUtil.getStatusBarHeight(this),
            0,
            0
        )
        AnimationUtil.setRankAnimation(mTvRank, mIconRank, true)

        mRankWindow?.showAtLocation(mRvList, Gravity.TOP, 0, 0)
    }

    private fun initRankRv(view: View) {
        view.findViewById<MaxHeightRecyclerView>(R.id.mRvRank).layoutManager = LinearLayoutManager(
            this
        )
        val adapter = BaseRankAdapter()
        view.findViewById<MaxHeightRecyclerView>(R.id.mRvRank).adapter = adapter
        val rankList = arrayListOf("最新", "点赞", "评论")
        // The menu is dismissed first on every tap; tapping the current entry then stops there, so
        // the list is not reloaded for an unchanged sort.
        adapter.onItemClickListener =
            BaseQuickAdapter.OnItemClickListener { _, _, position ->
                mRankWindow?.dismiss()
                if (position == adapter.mSelectedPosition) {
                    return@OnItemClickListener
                }
                // Positions 0, 1 and 2 map to sort codes "1", "2" and "3"; any position beyond 1
                // gives "3".
                when (position) {
                    0 -> {
                        mPresenter.changeRankStatus("1")
                    }
                    1 -> {
                        mPresenter.changeRankStatus("2")
                    }
                    else -> {
                        mPresenter.changeRankStatus("3")
                    }
                }

                mTvRank.text = rankList[position]
                mTvRank.text = adapter.data[position]
                adapter.mSelectedPosition = position
                adapter.notifyDataSetChanged()
            }
        // The first entry is the default, matching the "1" sort set in loadData.
        mTvRank.text = rankList[0]
        adapter.mSelectedPosition = 0
        adapter.setNewData(rankList)
    }

    private fun initRb() {
        mTvRank.setOnClickListener {
            showRankPopWindow()
        }

        mFilterView.setOnClickListener {
            // The filter dialog always starts with platformId 11, and its result is passed to
            // onChooseTypeResult.
            val fragment = mFilterFragment.setFilterData(mutableMapOf("platformId" to 11)) {
                onChooseTypeResult(it)
            }
            fragment.show(supportFragmentManager, getFilterName())
        }
    }


    fun onChooseTypeResult(map: Map<String, Any>) {
        // Both maps are cleared first, so each result replaces the previous filter instead of
        // merging with it.
        mPresenter.mParam.clear()
        mChooseResultParams.clear()
        map.forEach {
            mChooseResultParams.put(it.key, it.value)
        }
        mPresenter.mParam.putAll(mChooseResultParams)
        setEmptyNum()
        val labelMatrix = arrayListOf<Any>()
        // The flat choices are turned into labelMatrix, and category_datas into categoryList; the
        // raw category_datas key is then removed so only the converted form goes to the presenter.
        QuickAccessExtraParamsUtils.convertDataToLabelMatrix(
            labelMatrix,
            mPresenter.mParam
        )
        mPresenter.mParam["labelMatrix"] = labelMatrix
        mPresenter.mParam["categoryList"] =
            CategoryUtils.convertZkMultiCategoryToList(
                mChooseResultParams["category_datas"] as? Map<String, Any?>
                    ?: emptyMap()
            )
        mPresenter.mParam.remove("category_datas")
        mPresenter.getFirstPictureList(true)
    }

    @Subscribe
    fun refreshSubUiStatus(event: SubscribeStatusChangeEventBean) {
        // Only events for a topic ("话题") with this page's id are handled; events for other topics
        // or entity types are ignored.
        if (event.type == "话题" && event.id == mTopicId) {
            // Uses the same styling as onInfoReturnSuc, so the button looks the same whether the
            // state came from the topic info or from an event.
            val isSubscribed =
                if (event.isSubscribed) LoadingButton.STATUS_SELECTED else LoadingButton.STATUS_UNSELECTED
            if (event.isSubscribed) {
                mllSubscribe.isSelected = true
                mTvSubscribe.setTextColor(resources.getColor(R.color.gray_cc))
                mTvSubscribe.setText(R.string.added_monitor)
            } else {
                mllSubscribe.isSelected = false
                mTvSubscribe.setTextColor(resources.getColor(R.color.app_color))
                mTvSubscribe.setText(R.string.sub_topic)
                showGuidePopWindow(mllSubscribe)
            }
            mIsSub = isSubscribed
        }
    }

    override fun getListFragmentPresenterClass(): Class<out ZxhBaseListPresenter<BasePictureBean, ZxhBaseListContract.View<BasePictureBean>>> {
        // The picture list is run by TopicBatchListPresenter.
        return TopicBatchListPresenter::class.java
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_topic_detail
    }

    override fun initFilterFragment(chooseFragment: FilterDialogFragment) {
        // The filter fragment gets this page's item register, data fetcher and params converter;
        // all three must be set before the dialog opens in initRb.
        mFilterFragment.setFilterItemRegister(TopicDetailFilterItemRegister(this))
            .setDataFetcher(TopicDetailDataFetcher())
            .setDataParamsConvert(TopicDetailParamsConvert())
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistered only after super.onDestroy, ending the EventBus registration made in
        // initWidget.
        EventBus.getDefault().unregister(this)
    }

    /**
     * Top-right system menu popup, built lazily by showPopWindow.
     */
    private var mWindow: PopupWindow? = null

    private fun showPopWindow() {
        // Built only on first use; the clickable mCl background closes the window, as does an
        // outside touch.
        if (null == mWindow) {
            val contentView: View = layoutInflater.inflate(R.layout.system_menu_list, null)
            initSystemAdapter(contentView)
            mWindow = PopupWindow(
                contentView,
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT
            )
            mWindow?.setOnDismissListener {
            }
            contentView.findViewById<ConstraintLayout>(R.id.mCl).setOnClickListener {
                mWindow!!.dismiss()
            }
            mWindow?.isOutsideTouchable = true
            mWindow?.isFocusable = true
            val layoutParams = mIvMenu.layoutParams as ConstraintLayout.LayoutParams
            val lp = contentView.findViewById<View>(R.id.svUp).layoutParams as ConstraintLayout.LayoutParams
            // The arrow view svUp is placed just below the menu icon: the icon's top margin plus
            // its height. For a 30 px margin and a 60 px icon, the top margin is 90 px. This is
            // computed once, on first creation.
            lp.topMargin = layoutParams.topMargin + mIvMenu.height
        }
        mWindow?.showAtLocation(mIvMenu, Gravity.TOP, 0, 0)
    }


    private fun initSystemAdapter(view: View) {
        val adapter = SystemMenuAdapter()
        view.findViewById<RecyclerView>(R.id.mRvList).layoutManager = LinearLayoutManager(this)
        view.findViewById<RecyclerView>(R.id.mRvList).adapter = adapter
        // The menu has one entry, so the content area is fixed at 65 dp.
        val rankList = arrayListOf("返回首页")
        (view.findViewById<LinearLayout>(R.id.mLlContent).layoutParams as ConstraintLayout.LayoutParams).height =
            AppUtils.dp2px(65f)
        // Tapping "返回首页" calls backToFirstActivity; the window is dismissed after any tap.
        adapter.onItemClickListener =
            BaseQuickAdapter.OnItemClickListener { _, _, position ->
                if (rankList[position] == "返回首页") {
                    App.getInstance().backToFirstActivity()
                }
                mWindow?.dismiss()
            }
        adapter.setNewData(rankList)
    }


    private fun showGuidePopWindow(view: View) {
        // Flag delegated to SpUtils under "TOPIC_MONITOR_GUIDE" with default false; once it reads
        // true the guide is skipped.
        var guides by SpUtils("TOPIC_MONITOR_GUIDE", false)
        if (guides) {
            return
        }
        // Set to true before the popup is shown, so the guide appears at most once for each state
        // of this flag, even if the popup is later closed.
        guides = true
        if (null == mMonitorGuideWindow) {
            val contentView: View =
                layoutInflater.inflate(R.layout.pop_window_monitor_shop, null)
            mMonitorGuideWindow = PopupWindow(
                contentView,
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT
            ).apply {
                isOutsideTouchable = true
            }

            mMonitorGuideWindow?.isFocusable = true
            contentView?.findViewById<ConstraintLayout>(R.id.mClMonitorShop)?.visibility =
                View.VISIBLE

            val str = resources.getString(R.string.monitor_topic_tips)

            val spanableInfo = SpannableString(str)
            // Only the first occurrence of "监控" in the tip text is made bold, two characters long.
            spanableInfo.setSpan(
                StyleSpan(BOLD),
                str.indexOf("监控"),
                str.indexOf("监控") + 2,
                SPAN_INCLUSIVE_EXCLUSIVE
            )

            contentView?.findViewById<TextView>(R.id.mTvMonitorTips)?.text = spanableInfo
            contentView?.findViewById<TextView>(R.id.mTvMonitorTips)?.movementMethod =
                LinkMovementMethod.getInstance()
            contentView?.findViewById<SquareView>(R.id.mSvMonitor)
                ?.setFullColor(AppUtils.getColor(R.color.blue_8ca3ff))

            // Touch-to-dismiss is attached only after 250 ms, so touches before then do not close
            // the guide; the listener returns false and does not consume the touch.
            AppUtils.runOnUIDelayed({
                contentView?.findViewById<ConstraintLayout>(R.id.mClMonitorShop)
                    ?.setOnTouchListener { _, _ ->
                        mMonitorGuideWindow?.dismiss()
                        return@setOnTouchListener false
                    }
            }, 250L)
        }

        // The guide is aligned to the anchor: padding is the anchor's screen y plus 4 dp. For an
        // anchor at y = 300 px at 3x density, that is 312 px.
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        mMonitorGuideWindow?.contentView?.findViewById<ConstraintLayout>(R.id.mClMonitorShop)
            ?.setPadding(0, location[1] + AppUtils.dp2px(4f), 0, 0)
        mMonitorGuideWindow?.showAtLocation(view, Gravity.TOP, 0, 0)
    }

    override fun onStop() {
        super.onStop()
        // The guide is closed when the page leaves the foreground, so it is not still showing when
        // the user comes back.
        if (mMonitorGuideWindow?.isShowing == true) {
            mMonitorGuideWindow?.dismiss()
        }
    }

    override fun collapsed() {
        // The INestScrollLayoutScrollStateChanged callback collapses the app bar, without
        // animating it away by any other means.
        mAbl.setExpanded(false)
    }
}
