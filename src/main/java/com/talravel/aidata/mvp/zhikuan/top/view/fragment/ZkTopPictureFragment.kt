/*
 * Shows a two-column staggered ranking list of picture posts, driven by a platform id, a
 * gender/category, a rank title, a date range and a filter map that all live on the presenter.
 * Each change of one of these writes the new value into the presenter, then calls
 * getFirstPictureList(true) to reload from the first page. Filters arrive as display values in
 * mParamMap and are translated into request keys in mPresenter.mMap. Scrolling the list slides a
 * header line through mOffset, and every new result resets it. initWidget must fill the presenter
 * from arguments before super.initWidget() and initTitle run.
 */
package com.talravel.aidata.mvp.zhikuan.top.view.fragment

import android.content.Intent
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.talravel.aidata.R
import com.talravel.aidata.base.BasePictureAdapter
import com.talravel.aidata.base.BasePictureFragment
import com.talravel.aidata.common.widget.IconFontTextView
import com.talravel.aidata.common.widget.MaxHeightRecyclerView
import com.talravel.aidata.mvp.aidata.worktab.view.adapter.BaseRankAdapter
import com.talravel.aidata.mvp.zhikuan.home.model.BasePictureBean
import com.talravel.aidata.mvp.zhikuan.picture.model.PictureDetailPageDataEvent
import com.talravel.aidata.mvp.zhikuan.picture.view.activity.PictureDetailPageActivity
import com.talravel.aidata.mvp.zhikuan.top.impl.ITopRankType
import com.talravel.aidata.mvp.zhikuan.top.impl.ZkTopDetailContract
import com.talravel.aidata.mvp.zhikuan.top.presenter.ZkTopDetailPresenter
import com.talravel.aidata.mvp.zhikuan.top.view.adapter.ZkTopPostsAdapter
import com.talravel.aidata.mvp.zhikuan.top.view.manage.ZkDateFilterManager
import com.talravel.aidata.utils.AnimationUtil
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.CategoryUtils
import com.talravel.aidata.utils.DateUtils
import com.talravel.aidata.utils.RecyclerItemDecoration
import com.talravel.aidata.utils.trial_limit.delegate.AbsTrialRestrictionViewDelegate
import com.talravel.aidata.utils.trial_limit.delegate.TopTrialRestrictionViewDelegate
import org.greenrobot.eventbus.EventBus
import com.talravel.aidata.network.support.ApiConstants

/**
 * Serves both as the contract view the presenter reports to and as a rank-type page whose title
 * can be switched by its parent.
 */
class ZkTopPictureFragment : BasePictureFragment<ZkTopDetailPresenter>(),
    ZkTopDetailContract.View, ITopRankType {

    override fun initInject() {
        super.initInject()
        fragmentComponent.inject(this)
    }

    override fun initPresenter() {
        super.initPresenter()
        // Attaching lets the presenter deliver results back here, for example through
        // onNewListResult.
        mPresenter.attachView(this)
    }

    /**
     * Refreshes the filter badge and empty view once data loading starts; setFilterNum needs both
     * the view and mPictureAdapter to exist.
     */
    override fun loadData() {
        super.loadData()
        setFilterNum()
    }

    /**
     * Built lazily on the first showDatePopWindow call and reused afterwards, so initDateRv runs
     * only once.
     */
    private var mDateWindow: PopupWindow? = null
    /**
     * Assigned only inside initDateRv, so it must not be read before the date popup has been
     * built.
     */
    private lateinit var mDateAdapter: BaseRankAdapter

    /**
     * Distance the header has been pushed up, kept between 0 and getMNestScrollViewHeight(); the
     * topMargin of mViewDeepLine is always that height minus this value.
     */
    private var mOffset: Int = 0

    /**
     * Filter values as the user chose them, with blank and "不限" entries dropped by setMap;
     * setFilterNum counts from this map and setMap copies it into the presenter's request map.
     */
    private val mParamMap = HashMap<String, String>()

    /**
     * Does nothing when the gender is unchanged. Otherwise it keeps the value only if the current
     * platform's gender array contains it, and falls back to "女装" if not; for example, an unknown
     * value on XHS becomes "女装".
     */
    fun setGender(gender: String){
        if (mPresenter.mGender == gender){
            return
        }
        mPresenter.mGender = if (mPresenter.mPlatformId == ApiConstants.PLATFORM_ID_XHS){
            val genderList = resources.getStringArray(R.array.array_xhs_top_gender).toList()
            if (genderList.contains(gender)){
                gender
            }else{
                "女装"
            }
        }else{
            val genderList = resources.getStringArray(R.array.array_zk_top_gender).toList()
            if (genderList.contains(gender)){
                gender
            }else{
                "女装"
            }
        }
        view!!.findViewById<TextView>(R.id.mTvCategory).text = mPresenter.mGender
        // Category and style filters are cleared from both maps because they were picked under the
        // previous gender.
        mParamMap.remove("categoryFirstName")
        mParamMap.remove("categorySecondName")
        mParamMap.remove("style")
        mPresenter.mMap.remove("rootCategory")
        mPresenter.mMap.remove("category")
        mPresenter.mMap.remove("style")
        setFilterNum()
        // Scrolling back is skipped for an empty list, and the reload below then fetches page one
        // under the new gender.
        if (mPictureAdapter?.data != null && mPictureAdapter?.data!!.isNotEmpty()) {
            view?.findViewById<RecyclerView>(R.id.mRvList)?.scrollToPosition(0)
        }
        mPresenter.getFirstPictureList(true)
    }

    override fun initWidget() {
        // These arguments seed the presenter; initTitle later overwrites mGender from
        // CategoryUtils.
        mPresenter.mGender = arguments?.getString("gender") ?: "女装"
        mPresenter.mTitle = arguments?.getString("title") ?: "点赞榜"
        // Bundle.getInt returns 0 for a missing key, so the 11 fallback applies only when
        // arguments itself is null.
        mPresenter.mPlatformId = arguments?.getInt("platformId") ?: 11
        // XHS starts with noteType as a display value here and as request code "1" in the
        // presenter, the same mapping setMap uses. It also shows the date strip, which makes the
        // header height the taller value.
        if (mPresenter.mPlatformId == ApiConstants.PLATFORM_ID_XHS){
            mParamMap["noteType"] = "图文笔记"
            mPresenter.mMap["noteType"] = "1"
            view!!.findViewById<RecyclerView>(R.id.mRvDateList).visibility = View.VISIBLE
            val params = view!!.findViewById<View>(R.id.mViewDeepLine).layoutParams
            (params as? ViewGroup.MarginLayoutParams)?.topMargin = getMNestScrollViewHeight()
        }
        // Runs after the platform setup above, so the base widget setup and initTitle already see
        // the platform id and the date strip state.
        super.initWidget()
        initTitle()
        //拦截点击,不做处理
        view!!.findViewById<View>(R.id.mViewChoose).setOnClickListener {
        }

        // Keeps the header in step with list scrolling, and on INS tells the parent whether the
        // list is at its top.
        view!!.findViewById<RecyclerView>(R.id.mRvList).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val mNestScrollViewHeight = getMNestScrollViewHeight()
                //通知父页面列表是否处于顶部
                if (mPresenter.mPlatformId == ApiConstants.PLATFORM_ID_INS) {
                    val l = view!!.findViewById<RecyclerView>(R.id.mRvList).layoutManager
                            as StaggeredGridLayoutManager
                    // Size 2 matches the two spans from createLayoutManager, one slot per column.
                    val firstVisibleItemPositions = IntArray(2)
                    l.findFirstCompletelyVisibleItemPositions(firstVisibleItemPositions)
                    // The list counts as at the top only when position 0 is completely visible in
                    // the first column.
                    if (firstVisibleItemPositions[0] == 0) {
                        (parentFragment?.parentFragment as InsTopFragment).setTopStatus(true)
                    } else {
                        (parentFragment?.parentFragment as InsTopFragment).setTopStatus(false)
                    }
                }
                // Scrolling toward later items pushes the header up, clamped at full height.
                // Example with a height of 150 px: mOffset 140 and dy 20 gives 150, so topMargin
                // becomes 0.
                if (dy > 0) {
                    //view是被隐藏的HeaderView
                    //dy>0 往下滑,HeaderView响应滑动需要移动的距离
                    if (mOffset < mNestScrollViewHeight) {
                        if (mOffset + dy >= mNestScrollViewHeight) {
                            mOffset = mNestScrollViewHeight
                        } else {
                            mOffset += dy
                        }
                        val params = view!!.findViewById<View>(R.id.mViewDeepLine).layoutParams
                                as ConstraintLayout.LayoutParams
                        params.topMargin = mNestScrollViewHeight - mOffset
                        view!!.findViewById<View>(R.id.mViewDeepLine).layoutParams = params
                    }
                } else {

                    // Scrolling back lowers mOffset, clamped at dp2px(0f). Example: mOffset 30 and
                    // dy -50 clamps to that floor, which brings topMargin back to the full height.
                    if (mOffset != 0) {
                        //向下滚--- dy<0  显示HeadView
                        if (mOffset + dy <= AppUtils.dp2px(0f)) {
                            mOffset = AppUtils.dp2px(0f)
                        } else {
                            mOffset += dy
                        }
                        val params = view!!.findViewById<View>(R.id.mViewDeepLine).layoutParams
                                as ConstraintLayout.LayoutParams
                        params.topMargin = mNestScrollViewHeight - mOffset
                        view!!.findViewById<View>(R.id.mViewDeepLine).layoutParams = params
                    }
                }
            }
        })
    }

    /**
     * Header height: 89dp when the date strip is visible (XHS after initWidget), else 51dp. It is
     * the maximum for mOffset and the base of the topMargin math.
     */
    private fun getMNestScrollViewHeight(): Int {
        return if (view!!.findViewById<RecyclerView>(R.id.mRvDateList).visibility == View.VISIBLE) {
            AppUtils.dp2px(89f)
        } else {
            AppUtils.dp2px(51f)
        }
    }

    /**
     * Opens a full-screen date menu under the title. Only INS wires this to a click in initTitle.
     * The dismiss listener reverses the arrow animation that the show path starts.
     */
    private fun showDatePopWindow() {
        if (mDateWindow == null) {
            val windowContentView = layoutInflater.inflate(R.layout.pop_window_rank_menu_list, null)
            mDateWindow = PopupWindow(
                windowContentView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            initDateRv(windowContentView)
            mDateWindow?.setOnDismissListener {
                AnimationUtil.setRankAnimation(
                    view?.findViewById(R.id.mTvDate)!!,
                    view?.findViewById(R.id.mIvDateDown)!!,
                    false
                )
            }
            // mRankCl fills the window, so a tap outside the menu rows dismisses it.
            windowContentView.findViewById<ConstraintLayout>(R.id.mRankCl)?.setOnClickListener {
                mDateWindow?.dismiss()
            }
            mDateWindow?.isOutsideTouchable = true
            mDateWindow?.isFocusable = true
        }
        // Padding is recomputed on every show so the menu starts 20dp below the title's current
        // on-screen y, which changes as the page moves.
        val location = IntArray(2)
        view!!.findViewById<LinearLayout>(R.id.mLlTitle).getLocationOnScreen(location)
        mDateWindow?.contentView?.findViewById<ConstraintLayout>(R.id.mRankCl)
            ?.setPadding(0, location[1] + AppUtils.dp2px(20f), 0, 0)

        AnimationUtil.setRankAnimation(
            view?.findViewById(R.id.mTvDate)!!,
            view?.findViewById(R.id.mIvDateDown)!!,
            true
        )

        mDateWindow?.showAtLocation(view?.findViewById<View>(R.id.mLlTitle), Gravity.TOP, 0, 0)
    }

    /**
     * Fills the date menu from the platform's date array. A tap always dismisses the popup and
     * ignores the already-selected row. Any other row updates the label and the selection and sets
     * a range that always ends yesterday (getDate(-1)). For example, "近7日" starts at getDate(-7),
     * "近15日" at getDate(-15), and any other label starts yesterday.
     */
    private fun initDateRv(view: View?) {
        view!!.findViewById<MaxHeightRecyclerView>(R.id.mRvRank).layoutManager =
            LinearLayoutManager(context)
        mDateAdapter = BaseRankAdapter()
        view.findViewById<MaxHeightRecyclerView>(R.id.mRvRank).adapter = mDateAdapter
        val list = arrayListOf<String>()
        if (mPresenter.mPlatformId == ApiConstants.PLATFORM_ID_XHS){
            list.addAll(resources.getStringArray(R.array.array_xhs_top_picture_date).toList())
        }else{
            list.addAll(resources.getStringArray(R.array.array_ins_top_picture_date).toList())
        }
        mDateAdapter.setOnItemClickListener { adapter, view, position ->
            mDateWindow?.dismiss()
            if (position == mDateAdapter.mSelectedPosition) {
                return@setOnItemClickListener
            }
            // The lambda's own view parameter shadows the fragment's view, so the fragment is
            // named explicitly.
            this@ZkTopPictureFragment.view!!.findViewById<TextView>(R.id.mTvDate).text = list[position]
            mDateAdapter.setPosition(position)
            var dateTime = DateUtils.getDate(-1)
            var endTime = DateUtils.getDate(-1)

            when (list[position]) {
                "近7日" -> dateTime = DateUtils.getDate(-7)
                "近15日" -> dateTime = DateUtils.getDate(-15)
                "昨日" -> {
                    dateTime = DateUtils.getDate(-1)
                }
            }
            mPresenter.mBlogTimeStart = dateTime
            mPresenter.mBlogTimeEnd = endTime
            mPresenter?.getFirstPictureList(true)

        }
        mDateAdapter.setNewData(list)
    }

    /**
     * Ignored until the presenter is initialized or when the title is unchanged. The adapter and
     * the presenter both get the new title. On XHS the date filter goes back to its initial state
     * and the range to yesterday before reloading.
     */
    override fun setTitle(title: String,updateDataList: Boolean) {
        if (!mIsInitPresenter){
            return
        }
        if (mPresenter.mTitle == title){
            return
        }
        (mPictureAdapter as ZkTopPostsAdapter).mTitle = title
        mPresenter.mTitle = title
        setFilterNum()
        if (this::mZkDateFilterManager.isInitialized) {
            mZkDateFilterManager.reset()
            mPresenter.mBlogTimeStart = DateUtils.getDate(-1)
            mPresenter.mBlogTimeEnd = DateUtils.getDate(-1)
        }
        mPresenter.getFirstPictureList(true)

    }

    /**
     * Skips work when the new filters equal the current ones. Otherwise it rebuilds mParamMap
     * without blank or "不限" values, copies it into the presenter map without fansLevel, maps
     * noteType labels to codes, and renames category keys. Example: {noteType: "视频笔记",
     * categoryFirstName: "A", region: ""} gives a request map {noteType: "2", rootCategory: "A"}.
     */
    private fun setMap(newParams: HashMap<String, String>) {
        if (AppUtils.strMapIsEquals(mParamMap, newParams)) {
            return
        }
        mParamMap.clear()
        val filterNoEmptyMap: Map<String, String> = newParams.filter {
            it.value.isNotBlank() && it.value != "不限"
        }
        mParamMap.putAll(filterNoEmptyMap)
        mPresenter.mMap.clear()
        mPresenter.mMap.putAll(mParamMap)
        mPresenter.mMap.remove("fansLevel")
        if (mParamMap["noteType"]?.isNotBlank() == true && mParamMap["noteType"] != "不限") {
            // A noteType value that matches neither label keeps its display text in the request
            // map.
            when(mParamMap["noteType"]){
                "图文笔记" ->{
                    mPresenter.mMap["noteType"] = "1"
                }
                "视频笔记" ->{
                    mPresenter.mMap["noteType"] = "2"
                }
            }
        }
        if (mParamMap["categoryFirstName"]?.isNotBlank() == true) {
            mPresenter.mMap["rootCategory"] = mParamMap["categoryFirstName"] ?: ""
            mPresenter.mMap.remove("categoryFirstName")
        }
        if (mParamMap["categorySecondName"]?.isNotBlank() == true) {
            mPresenter.mMap["category"] = mParamMap["categorySecondName"] ?: ""
            mPresenter.mMap.remove("categorySecondName")
        }
        if (mPictureAdapter?.data != null && mPictureAdapter?.data!!.isNotEmpty()) {
            view?.findViewById<RecyclerView>(R.id.mRvList)?.scrollToPosition(0)
        }
        setFilterNum()
        mPresenter.getFirstPictureList(true)
    }

    /**
     * Counts active filter groups for the badge; min and max fans together count once, and
     * categorySecondName is not counted. Example: minFansNum, maxFansNum and region set gives 2.
     */
    private fun setFilterNum() {
        var filterNum = 0
        if (mParamMap["minFansNum"]?.isNotEmpty() == true || mParamMap["maxFansNum"]?.isNotEmpty() == true) {
            filterNum++
        }
        if (mParamMap["region"]?.isNotEmpty() == true) {
            filterNum++
        }
        if (mParamMap["categoryFirstName"]?.isNotEmpty() == true) {
            filterNum++
        }
        if (mParamMap["style"]?.isNotEmpty() == true) {
            filterNum++
        }
        if (mParamMap["noteType"]?.isNotEmpty() == true) {
            filterNum++
        }
        if (filterNum == 0) {
            view!!.findViewById<TextView>(R.id.mTvChooseNum).visibility = View.GONE
        } else {

            view!!.findViewById<TextView>(R.id.mTvChooseNum).visibility = View.VISIBLE
        }
        // Must come after the visibility change, because setEmptyView reads the badge visibility
        // to pick its message.
        setEmptyView(mPictureAdapter!!)
        view!!.findViewById<TextView>(R.id.mTvChooseNum).text = filterNum.toString()
    }

    override fun getLayoutId(): Int = R.layout.fragment_zk_top_picture

    /**
     * Gives the adapter a plain empty view and the title from arguments, which falls back to
     * "热门笔记榜"; setEmptyView replaces that empty view once filters are counted.
     */
    override fun createAdapter(): BasePictureAdapter {
        return ZkTopPostsAdapter(requireActivity(), R.layout.item_zhikuan_posts).apply {
            val empty = layoutInflater.inflate(R.layout.layout_base_empty, null)
            empty.findViewById<TextView>(R.id.mTvNoPictureTitle).visibility = View.GONE
            empty.findViewById<TextView>(R.id.mTvNoPicture).text = getString(R.string.recommend_empty_tips)
            isUseEmpty(false)
            setEmptyView(empty)
            mTitle = arguments?.getString("title")?:"热门笔记榜"
        }
    }

    /**
     * Inflates a new empty view on every call: the plain tip when no filters are counted, and the
     * filter-specific title and detail when the badge is visible.
     */
    private fun setEmptyView(adapter: BasePictureAdapter){
        val view = layoutInflater.inflate(R.layout.layout_base_empty, null)
        if (this.view?.findViewById<TextView>(R.id.mTvChooseNum)!!.visibility == View.GONE) {
            view.findViewById<TextView>(R.id.mTvNoPictureTitle).visibility = View.GONE
            view.findViewById<TextView>(R.id.mTvNoPicture).text = getString(R.string.recommend_empty_tips)
        }else{
            view.findViewById<TextView>(R.id.mTvNoPictureTitle).visibility = View.VISIBLE
            view.findViewById<TextView>(R.id.mTvNoPictureTitle).text = getString(R.string.filter_empty_tips)
            view.findViewById<TextView>(R.id.mTvNoPicture).text = getString(R.string.filter_empty_detail_tips)
        }
        adapter.setEmptyView(view)
        adapter.isUseEmpty(false)
    }

    override fun createLayoutManager(): RecyclerView.LayoutManager {
        return StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
    }

    /**
     * The header height is read when this is called, so it reflects the date strip's visibility at
     * that moment.
     */
    override fun createItemDecoration(): RecyclerItemDecoration {
        return (RecyclerItemDecoration(62, getMNestScrollViewHeight()))
    }


    /**
     * The sticky post keeps the list and the index in EventBus after posting, so the detail
     * activity can pick them up once it subscribes after starting.
     */
    override fun startPictureDetail(data: MutableList<BasePictureBean>?, index: Int) {
        val mContext = activity
        val intent = Intent(mContext, PictureDetailPageActivity::class.java)
        val pictureDetailPageDataEvent = PictureDetailPageDataEvent(data, index)
        EventBus.getDefault().postSticky(pictureDetailPageDataEvent)
        startActivity(intent)

    }
    /**
     * Created only on XHS by initDateFilterList; setTitle checks isInitialized before touching it.
     */
    private lateinit var mZkDateFilterManager: ZkDateFilterManager

    /**
     * Sets the gender from the current "zk" category when the platform's gender array contains it,
     * and to "女装" otherwise. It wires the category tap to the grandparent fragment's popup,
     * casting it to XhsTopFragment on XHS and to InsTopFragment otherwise. INS gets a yesterday
     * range and the date popup; other platforms hide the date controls.
     */
    private fun initTitle() {
        val genderList = if (mPresenter.mPlatformId == ApiConstants.PLATFORM_ID_XHS){
            resources.getStringArray(R.array.array_xhs_top_gender).toList()
        }else{
            resources.getStringArray(R.array.array_zk_top_gender).toList()
        }
        val findList = genderList.filter {
            it == CategoryUtils.getCurrentCategoryName("zk")
        }
        if (findList.isEmpty()) {
            mPresenter.mGender = "女装"
        }else{
            mPresenter.mGender = CategoryUtils.getCurrentCategoryName("zk")
        }
        view!!.findViewById<TextView>(R.id.mTvCategory).text = mPresenter.mGender
        view!!.findViewById<View>(R.id.mViewCategoryType).setOnClickListener {
            if (mPresenter.mPlatformId == ApiConstants.PLATFORM_ID_XHS){
                val parentFragment = parentFragment?.parentFragment as XhsTopFragment
                parentFragment.let {
                    it.showSingleCategoryPopWindow(
                        view!!.findViewById<TextView>(R.id.mTvCategory).text.toString(),
                        view?.findViewById(R.id.mTvCategory)!!,
                        view?.findViewById(R.id.mIvCategoryDown)!!,
                        true
                    )
                }
            }else{

                val parentFragment = parentFragment?.parentFragment as InsTopFragment
                parentFragment.let {
                    it.showSingleCategoryPopWindow(
                        view?.findViewById(R.id.mTvCategory)!!,
                        view?.findViewById(R.id.mIvCategoryDown)!!,
                    )
                }
            }
        }
        if (mPresenter.mPlatformId == ApiConstants.PLATFORM_ID_INS){
            mPresenter.mBlogTimeStart = DateUtils.getYesterdayDate()
            mPresenter.mBlogTimeEnd = DateUtils.getYesterdayDate()
            view!!.findViewById<View>(R.id.mViewDate).setOnClickListener {
                showDatePopWindow()
            }
        }else{
            view!!.findViewById<View>(R.id.mViewDate).visibility = View.GONE
            view!!.findViewById<TextView>(R.id.mTvDate).visibility = View.GONE
            view!!.findViewById<IconFontTextView>(R.id.mIvDateDown).visibility = View.GONE
        }
        if (mPresenter.mPlatformId == ApiConstants.PLATFORM_ID_XHS){
            initDateFilterList()
        }
    }

    /**
     * Every new result resets the header to fully shown before the base class applies the data, so
     * a reloaded list never starts with a half-hidden header.
     */
    override fun onNewListResult(
        data: List<BasePictureBean>?,
        noMore: Boolean,
        isNotTrueEmpty: Boolean?
    ) {
        mOffset = 0
        val params = view!!.findViewById<View>(R.id.mViewDeepLine).layoutParams
                as ConstraintLayout.LayoutParams
        params.topMargin = getMNestScrollViewHeight() - mOffset
        view!!.findViewById<View>(R.id.mViewDeepLine).layoutParams = params
        super.onNewListResult(data, noMore, isNotTrueEmpty)
    }

    /**
     * The manager is created once, but the callback is reassigned on every call and the range is
     * reset to yesterday; a date pick stores the new range and reloads page one.
     */
    private fun initDateFilterList() {
        if (!this::mZkDateFilterManager.isInitialized){
            mZkDateFilterManager = ZkDateFilterManager(supportActivity, view?.findViewById(R.id.mRvDateList)!!)
            mZkDateFilterManager.init()
        }
        mZkDateFilterManager.mOnDatePickerCallback = object :ZkDateFilterManager.OnDatePickerCallback{
            override fun onDateSelect(blogTimeStart: String, blogTimeEnd: String) {
                mPresenter.mBlogTimeStart = blogTimeStart
                mPresenter.mBlogTimeEnd = blogTimeEnd
                mPresenter.getFirstPictureList(true)
            }
        }
        mPresenter.mBlogTimeStart = DateUtils.getDate(-1)
        mPresenter.mBlogTimeEnd = DateUtils.getDate(-1)

    }

    override fun createTrialRestrictionViewDelegate(): AbsTrialRestrictionViewDelegate {
        // Binds the trial restriction display to the main list view.
        return TopTrialRestrictionViewDelegate(supportActivity, view?.findViewById(R.id.mRvList)!!)
    }

    /**
     * Turns the page-level trial limit on for this list.
     */
    override fun enablePageTrialLimit(): Boolean {
        return true
    }

}
