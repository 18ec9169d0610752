/*
 * Shows one topic's detail screen: a header with the title, an optional original/translation
 * toggle, image count and last-update date, a subscribe label, three rank tabs and a two-column
 * staggered picture grid fed by TopicDetailPresent. initTopic must store the name and id before
 * initWidget hands them to the presenter. loadData then asks for the topic info, and its success
 * callback fills the header and requests the first picture page. Rank tab changes and results from
 * the filter panel rewrite the presenter's query (changeRankStatus, mParam) and reload from the
 * top. Subscribe state is kept in mIsSub and the label, set from the topic info and from EventBus
 * events; the fragment registers for those events in initWidget and unregisters in onDestroyView.
 */
package com.talravel.aidata.mvp.zhikuan.topic.view.fragment

import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.google.android.material.appbar.AppBarLayout
import com.talravel.aidata.R
import com.talravel.aidata.base.BasePictureFragment
import com.talravel.aidata.mvp.zhikuan.brand.view.adapter.BrandPictureListAdapter
import com.talravel.aidata.mvp.zhikuan.findpicture.impl.FindPictureImpl
import com.talravel.aidata.mvp.zhikuan.home.model.BasePictureBean
import com.talravel.aidata.mvp.zhikuan.home.view.ZkHomeActivity
import com.talravel.aidata.mvp.zhikuan.inspiration.view.fragment.InspirationEditFragment
import com.talravel.aidata.mvp.zhikuan.picture.view.PictureDetailPageFragment
import com.talravel.aidata.mvp.zhikuan.subscribe.model.SubscribeTopicStatusChangeEventBean
import com.talravel.aidata.mvp.zhikuan.subscribe.model.TopicBean
import com.talravel.aidata.mvp.zhikuan.topic.impl.TopicDetailContract
import com.talravel.aidata.mvp.zhikuan.topic.present.TopicDetailPresent
import com.talravel.aidata.mvp.zhikuan.topic.view.manager.TopicDetailManager
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.ClickableUtils
import com.talravel.aidata.utils.RecyclerItemDecoration
import com.talravel.aidata.utils.StatusBarUtil
import com.talravel.aidata.widget.LoadingButton
import kotlinx.android.synthetic.main.fragment_topic_detail.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import kotlin.math.abs

class TopicDetailFragment :
    BasePictureFragment<TopicDetailPresent>(), TopicDetailContract.View {
    /**
     * Filter panel, created on the first showManager call and reused afterwards; while it is null,
     * back presses and date-picker results skip it.
     */
    private var mChooseLayoutTopic: FindPictureImpl? = null

    private var mTopicName: String = ""
    private var mTopicId: String = ""

    /**
     * Mirrors the subscribe label: STATUS_SELECTED or STATUS_UNSELECTED, set from topic info and
     * subscribe events and read by the subscribe click handler.
     */
    private var mIsSub = LoadingButton.STATUS_UNSELECTED

    /**
     * Last filter choices from the panel with every "不限" entry removed; it is handed back to the
     * panel when it reopens and read key by key when the query is rebuilt.
     */
    private val mParamMap: HashMap<String, String> = HashMap()

    /**
     * The three rank buttons in newest, like, comment order, restyled together by
     * changeTypeStatus.
     */
    private val mTypeTabs = ArrayList<RadioButton>()


    override fun createAdapter() = BrandPictureListAdapter(this, R.layout.item_round_img)

    override fun initInject() {
        fragmentComponent.inject(this)
    }

    /**
     * Two spans, and orientation 1 is StaggeredGridLayoutManager.VERTICAL.
     */
    override fun createLayoutManager(): RecyclerView.LayoutManager = StaggeredGridLayoutManager(2, 1)

    override fun createItemDecoration() = RecyclerItemDecoration(7, AppUtils.dp2px(4f))

    override fun getLayoutId() = R.layout.fragment_topic_detail

    /**
     * The picture list is not requested here; onInfoReturnSuc requests it once the topic info has
     * arrived.
     */
    override fun loadData() {
        mPresenter.getTopicInfo()
        mPictureAdapter?.isUseEmpty(false)
    }

    override fun initWidget() {
        super.initWidget()
        setEmptyView()
        EventBus.getDefault().register(this)
        // Uses whatever initTopic stored, so both strings stay empty unless initTopic ran before
        // the view was built.
        mPresenter.init(mTopicId, mTopicName)
        initRb()
        mTvBack.setOnClickListener {
            pop()
        }
        // The label moves to the loading state first, then the presenter gets true when the topic
        // is currently subscribed and false otherwise.
        mTvSubscribe.setOnClickListener {
            changeSubscribeLabel(LoadingButton.STATUS_LOADING)
            if (mIsSub == LoadingButton.STATUS_SELECTED) {
                mPresenter.changSubscribeStatus(true, mTopicId)
            } else {
                mPresenter.changSubscribeStatus(false, mTopicId)
            }
        }
        // The offset is zero when expanded and grows more negative as the bar collapses, so abs(i)
        // is the distance scrolled. With the message view's top at 300 px, an offset of -320 shows
        // the title and -200 hides it.
        mAbl.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, i ->
            if (mTvTopicUpdateMessage.top <= abs(i)) {
                mTvCategoryTitle.visibility = View.VISIBLE
            } else {
                mTvCategoryTitle.visibility = View.GONE
            }
        })
    }

    private fun setEmptyView() {
        val emptyView =
            layoutInflater.inflate(R.layout.empty_picture, mRvList, false)
        mPictureAdapter?.setEmptyView(emptyView)
        // Keeps the empty view hidden while no data has loaded yet.
        mPictureAdapter?.isUseEmpty(false)
    }

    override fun initPresenter() {
        mPresenter?.attachView(this)
        attachRootRecyclerView(mRvList)
    }

    override fun startPictureDetail(data: MutableList<BasePictureBean>?, index: Int) {
        // Kept in the base-class field; the fragment passes itself as the third argument before
        // starting the pager at the tapped index.
        mDetailFragment = PictureDetailPageFragment()
        mDetailFragment?.initPictureList(data, index, this)
        start(mDetailFragment!!)
    }

    override fun startInspirationEdit(id: String) {
        mInspirationEditFragment = InspirationEditFragment()
        mInspirationEditFragment!!.setIdList(id)
        start(mInspirationEditFragment!!)
    }

    /**
     * Must be called before the fragment's view is initialised, because initWidget passes these
     * values to the presenter.
     */
    fun initTopic(name: String, id: String) {
        mTopicName = name
        mTopicId = id
    }

    // Shows "#s" with a link that toggles between the original text s and the translation t
    private fun getClickableSpan(tv: TextView?, s: String, t: String) {
        // lateinit lets the object below pass itself into the spans it builds, so each rebuilt
        // text keeps a working toggle link.
        lateinit var listener: View.OnClickListener
        listener = object : View.OnClickListener {
            override fun onClick(v: View?) {
                val text = tv?.text ?: ""
                // The current text decides the direction: if it still shows the show_translation
                // link, the translated title is shown next, otherwise the original.
                if (text.contains(AppUtils.getString(R.string.show_translation))) {
                    val unClick = SpannableString("#$t ${AppUtils.getString(R.string.show_original)}")
                    mTvCategoryTitle.text = t
                    // The link starts after the "#", the title and one space. For t = "abc" that
                    // is index 5, and the bold span covers indices 0 to 4.
                    val chineseIndex = t.length + 2
                    unClick.setSpan(StyleSpan(Typeface.BOLD), 0, chineseIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    unClick.setSpan(ClickableUtils(listener), chineseIndex, chineseIndex + 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    unClick.setSpan(RelativeSizeSpan(0.5f), chineseIndex, chineseIndex + 4, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                    tv?.text = unClick
                } else {
                    val unClick = SpannableString("#$s ${AppUtils.getString(R.string.show_translation)}  ")
                    mTvCategoryTitle.text = s
                    val chineseIndex = s.length + 2
                    val length = AppUtils.getString(R.string.show_translation).length
                    unClick.setSpan(StyleSpan(Typeface.BOLD), 0, chineseIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    unClick.setSpan(ClickableUtils(listener), chineseIndex, chineseIndex + length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    unClick.setSpan(RelativeSizeSpan(0.5f), chineseIndex, chineseIndex + length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                    tv?.text = unClick
                }
            }
        }
        // Initial state shows the original text with a show_translation link, and the collapsed
        // title gets the original too.
        mTvCategoryTitle.text = s
        val unClick = SpannableString("#$s ${AppUtils.getString(R.string.show_translation)}  ")
        val chineseIndex = s.length + 2
        val length = AppUtils.getString(R.string.show_translation).length
        unClick.setSpan(ClickableUtils(listener), chineseIndex, chineseIndex + length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        unClick.setSpan(StyleSpan(Typeface.BOLD), 0, chineseIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        unClick.setSpan(RelativeSizeSpan(0.5f), chineseIndex, chineseIndex + length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        tv?.text = unClick
        // LinkMovementMethod is what makes the ClickableUtils span react to taps.
        tv?.movementMethod = LinkMovementMethod.getInstance()
    }

    override fun onInfoReturnSuc(bean: TopicBean?) {
        // A null bean or any value other than 1 counts as not subscribed.
        if (bean?.currentSubscribed != 1) {
            changeSubscribeLabel(LoadingButton.STATUS_UNSELECTED)
            mIsSub = LoadingButton.STATUS_UNSELECTED
        } else {
            changeSubscribeLabel(LoadingButton.STATUS_SELECTED)
            mIsSub = LoadingButton.STATUS_SELECTED
        }
        // A blank content shows only the translated name. When both names exist, the tappable
        // toggle is used; with content alone, only the content is shown, in bold.
        if (bean?.content.isNullOrBlank()) {
            val unClick = SpannableString("#${bean?.translated}")
            unClick.setSpan(StyleSpan(Typeface.BOLD), 0, unClick.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            mTvCategoryTitle.text = "${bean?.translated}"
            mTvTopicName?.text = unClick
            mTvTopicName?.movementMethod = LinkMovementMethod.getInstance()
        } else {
            if (!bean?.translated.isNullOrBlank()) {
                getClickableSpan(mTvTopicName, bean?.content ?: "", bean?.translated ?: "")
            } else {
                val unClick = SpannableString("#${bean?.content}")
                unClick.setSpan(StyleSpan(Typeface.BOLD), 0, unClick.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                mTvTopicName?.text = unClick
                mTvCategoryTitle.text = "${bean?.content}"
                mTvTopicName?.movementMethod = LinkMovementMethod.getInstance()
            }
        }
        // A missing imageNum is formatted as 0.
        val imageCount = AppUtils.formatBloggerTotalNumber("${bean?.imageNum ?: 0}")
        var updateTime = bean?.lastUpdatedTime
        if (!updateTime.isNullOrEmpty()) {
            // Only the part before the first space is kept, so "X Y" becomes "X"; a value without
            // a space is used unchanged.
            updateTime = if (updateTime.contains(" ")) {
                var strings = updateTime.split(" ")
                strings[0]
            } else {
                updateTime
            }
        }
        // A missing date is filled in as an empty string in the topic_update_message format.
        mTvTopicUpdateMessage.text = String.format(AppUtils.getString(R.string.topic_update_message), imageCount, updateTime ?: "")
        // The first picture page is requested only after the header is filled; true is passed on
        // each call shown here.
        mPresenter.getFirstPictureList(true)
    }

    private fun initRb() {
        mTypeTabs.add(mRbNewest)
        mTypeTabs.add(mRbLike)
        mTypeTabs.add(mRbComment)
        // check() runs before the listener is attached, so it does not fire it. That is why the
        // newest tab is styled by hand and rank "1" is sent explicitly below.
        mRgRank.check(R.id.mRbNewest)
        mRgRank?.setOnCheckedChangeListener { group, i ->
            changeTypeStatus(i, mTypeTabs)
            // Each tab change scrolls back to the top and sends its rank code to the presenter:
            // comment "3", like "2", newest "1".
            mRvList.scrollToPosition(0)
            when (i) {
                R.id.mRbComment -> mPresenter.changeRankStatus("3")
                R.id.mRbLike -> mPresenter.changeRankStatus("2")
                R.id.mRbNewest -> mPresenter.changeRankStatus("1")
            }
        }
        mRbNewest.setTextColor(AppUtils.getColor(R.color.def_black))
        (mRbNewest as RadioButton).setTextSize(20f)
        mRbNewest.paint.isFakeBoldText = true
        mPresenter.changeRankStatus("1")
        // Both choose views open the same filter panel.
        mTvChoose.setOnClickListener {
            showManager()
        }
        tvChoose.setOnClickListener {
            showManager()
        }
    }

    /**
     * The selected button becomes bold at 18 and every other button plain at 12;
     * setTextSize(float) uses sp.
     */
    private fun changeTypeStatus(selectedButtonId: Int, radioButtons: List<RadioButton>) {
        for (button in radioButtons) {
            if (button.id != selectedButtonId) {
                button.paint.isFakeBoldText = false
                button.setTextSize(12F)
            } else {
                button.paint.isFakeBoldText = true
                button.setTextSize(18F)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The two extras go to the filter panel only when it exists and the result is OK with
        // data; a missing extra is passed on as an empty string.
        if (requestCode == 107 && resultCode == Activity.RESULT_OK && data != null) {
            val timeBeat = data.getStringExtra("startDate")
            val timeStart = data.getStringExtra("endDate")
            mChooseLayoutTopic?.onDatePickerResult(timeBeat ?: "", timeStart ?: "")
        }
    }

    private fun showManager() {
        // Requires the host activity to be a ZkHomeActivity, since categoryData is read through a
        // plain cast.
        val intent = (activity as ZkHomeActivity).categoryData
        (activity as? ZkHomeActivity)?.hideBottomBar()
        // The first call inflates the panel layout into flRoot and builds the manager around
        // mParamMap; later calls reuse it and pass the current mParamMap to show.
        if (mChooseLayoutTopic == null) {
            layoutInflater.inflate(R.layout.topic_detail_choose_blur_view, flRoot)
            mChooseLayoutTopic = TopicDetailManager(this, flRoot, mParamMap, intent, 0x00b)
        } else {
            mChooseLayoutTopic?.show(mParamMap, "", null, 0x00b)
        }
    }

    //gender season blogTimeStart blogTimeEnd  "labelMatrix"
    fun onChooseTypeResult(map: HashMap<String, String>) {
        //先把map数据中的不限部位去掉了
        val temp = LinkedHashMap<String, String>()
        // Copies every entry except those whose value is "不限", keeping the incoming order.
        for (entry in map.entries) {
            if (entry.value != "不限") {
                val key = entry.key
                val value = entry.value
                temp[key] = value
            }
        }
        val temList = ArrayList<ArrayList<String>>()
        //调整前先把原先保存map的集合给清空
        mPresenter.mParam.clear()
        //重新用传递过来的新的map给覆盖之前的集合
        mParamMap.clear()
        // mParamMap is replaced rather than merged, so keys missing from this result no longer
        // filter anything.
        for (entry in temp.entries) {
            val key = entry.key
            val value = entry.value
            mParamMap[key] = value
        }
        if (mParamMap["business"].isNullOrBlank().not() && mParamMap["business"] != "不限") {
            // The panel's business choice is sent to the presenter under the key gender.
            mPresenter.mParam["gender"] = mParamMap["business"] ?: ""
        }
        if (mParamMap["season"].isNullOrBlank().not() && mParamMap["season"] != "不限") {
            mPresenter.mParam["season"] = mParamMap["season"]!!
        }
        if (mParamMap["blogTimeStart"].isNullOrBlank().not() && mParamMap["blogTimeStart"] != "不限") {
            mPresenter.mParam["blogTimeStart"] = mParamMap["blogTimeStart"]!!
        }
        if (mParamMap["blogTimeEnd"].isNullOrBlank().not() && mParamMap["blogTimeEnd"] != "不限") {
            mPresenter.mParam["blogTimeEnd"] = mParamMap["blogTimeEnd"]!!
        }
        if (mParamMap["showClassify"].isNullOrBlank().not() && mParamMap["showClassify"] != "不限") {
            mPresenter.mParam["showClassify"] = mParamMap["showClassify"]!!
        }
        //地区
        if (mParamMap["region"].isNullOrBlank().not() && mParamMap["region"] != "不限") {
            // Region is sent as a one-element list under bloggerTags, so mParam holds both string
            // and list values.
            mPresenter.mParam["bloggerTags"] = arrayListOf(mParamMap["region"]!!)
        }
        //品类
        addIntoList(temList, "categoryFirstName", "categorySecondName")
        //风格
        if (mParamMap["styleFirstName"].isNullOrBlank().not() && mParamMap["styleFirstName"] != "不限") {
            temList.add(arrayListOf(mParamMap["styleFirstName"]!!))
        }
        //是否单品
        if (mParamMap["onlyClothes"].isNullOrBlank().not()) {
            // When no onlyClothes choice is present, "0" is always sent.
            mPresenter.mParam["onlyClothes"] = mParamMap["onlyClothes"]!!
        } else {
            mPresenter.mParam["onlyClothes"] = "0"
        }
        //颜色
        if (mParamMap["colorName"].isNullOrBlank().not() && mParamMap["colorName"] != "不限") {
            temList.add(arrayListOf(mParamMap["colorName"]!!))
        }
        //轮廓
        if (mParamMap["silhouette"].isNullOrBlank().not() && mParamMap["silhouette"] != "不限") {
            temList.add(arrayListOf(mParamMap["silhouette"]!!))
        }
        //里料
        addIntoList(temList, "liningFirstName", "liningSecondName")
        //图案
        addIntoList(temList, "patternsFirstName", "patternsSecondName")
        //成分
        addIntoList(temList, "ingredientsFirstName", "ingredientsSecondName")
        //领型
        addIntoList(temList, "collarTypeFirstName", "collarTypeSecondName")
        //工艺
        addIntoList(temList, "technologyFirstName", "technologySecondName")
        //品牌
        if (mParamMap["brand"].isNullOrBlank().not() && mParamMap["brand"] != "不限") {
            mPresenter.mParam["brand"] = mParamMap["brand"]!!
        }
        //labelMatrix
        mPresenter.mParam["labelMatrix"] = ArrayList(temList.filter { it.size != 0 })
        mRvList.scrollToPosition(0)
        // Scrolls to the top and reloads from the first page, so results from the old filter are
        // not mixed in.
        mPresenter.getFirstPictureList(true)
    }

    /**
     * Adds one list for a two-level attribute. A chosen second level is added alone. Otherwise the
     * first-level name is looked up in the activity's getmMap(): a non-empty entry is added whole,
     * and an empty entry falls back to the first-level name alone. For example, first "A" with
     * getmMap()["A"] = ["A1","A2"] adds ["A1","A2"].
     */
    private fun addIntoList(temList: ArrayList<ArrayList<String>>, first: String, second: String) {
        if (mParamMap[first].isNullOrBlank().not()) {
            if (mParamMap[first] != "不限") {
                if (mParamMap[second].isNullOrBlank().not() && mParamMap[second] != "不限") {
                    temList.add(arrayListOf(mParamMap[second]!!))
                } else {
                    // Requires getmMap() to hold an entry for every first-level name the panel can
                    // return, and the activity to be a ZkHomeActivity.
                    var cateList = (supportActivity as ZkHomeActivity).getmMap()[mParamMap[first]!!]!!
                    if (cateList.isNotEmpty()) {
                        temList.add(cateList)
                    } else {
                        temList.add(arrayListOf(mParamMap[first]!!))
                    }
                }
            }
        }
    }

    override fun initStatusBar(viewStatus: View) {
        // Sizes the placeholder to the system status bar height, which needs mContext to be set.
        viewStatus?.layoutParams?.height = StatusBarUtil.getStatusBarHeight(mContext!!)
        viewStatus?.setBackgroundColor(AppUtils.getColor(R.color.white))
    }

    /**
     * The subscribe control of this layout is the label mTvSubscribe in mllSubscribe, as on the
     * topic detail screen: subscribed shows the monitored text in grey, unsubscribed the subscribe
     * text in the app colour, and loading leaves the label as it is until the result arrives.
     */
    private fun changeSubscribeLabel(status: Int) {
        if (status == LoadingButton.STATUS_SELECTED) {
            mllSubscribe.isSelected = true
            mTvSubscribe.setTextColor(AppUtils.getColor(R.color.gray_cc))
            mTvSubscribe.setText(R.string.added_monitor)
        } else if (status == LoadingButton.STATUS_UNSELECTED) {
            mllSubscribe.isSelected = false
            mTvSubscribe.setTextColor(AppUtils.getColor(R.color.app_color))
            mTvSubscribe.setText(R.string.sub_topic)
        }
    }

    /**
     * No threadMode is given, so EventBus delivers on the posting thread; since this handler
     * touches views, the events must be posted from the main thread.
     */
    @Subscribe
    fun refreshSubUiStatus(event: SubscribeTopicStatusChangeEventBean) {
        val status = if (event.isSubscribed) {
            LoadingButton.STATUS_SELECTED
        } else {
            LoadingButton.STATUS_UNSELECTED
        }
        // The label and mIsSub are updated together, so the next tap on the subscribe label sends
        // the matching flag.
        changeSubscribeLabel(status)
        mIsSub = status
    }

    override fun onBackPressedSupport(): Boolean {
        // While the panel is showing, back closes it and is consumed; otherwise the default back
        // handling runs.
        if (flRoot.visibility == View.VISIBLE) {
            if (mChooseLayoutTopic != null) {
                mChooseLayoutTopic?.hide()
                return true
            }
        }
        return super.onBackPressedSupport()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the register call in initWidget, so no events reach the fragment after its
        // view is gone.
        EventBus.getDefault().unregister(this)
    }
}
