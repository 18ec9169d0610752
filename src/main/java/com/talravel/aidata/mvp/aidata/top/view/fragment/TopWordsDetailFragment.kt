/*
 * Shows one ranked hot-word board (热词榜, 热搜词, 新增词 or 飙升词) with a category selector and
 * week/month/quarter date tabs, and leaves all fetching to TopWordsPresenter. Loading starts from
 * loadData through setRootCategoryId, or from getFirstLoad, by asking for weekly periods ("2").
 * Each period callback caches its dates in mDateMap and requests the next range ("3", then "4").
 * If no tab is selected yet, it adopts the first entry and fetches the words, which onWordsDataSuc
 * puts into the list. Category and date dialogs open on the TaobaoTopFragment two levels up, and
 * the unchecked `as` casts throw if the fragment sits anywhere else.
 */
package com.talravel.aidata.mvp.aidata.top.view.fragment

import android.content.Intent
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseInjectFragment
import com.talravel.aidata.common.widget.CenterLayoutManager
import com.talravel.aidata.mvp.aidata.goods.model.CategoryBean
import com.talravel.aidata.mvp.aidata.search.model.SaleTimeModel
import com.talravel.aidata.mvp.aidata.search.view.activity.SearchActivity
import com.talravel.aidata.mvp.aidata.top.impl.TopWordsDetailContract
import com.talravel.aidata.mvp.aidata.top.model.WordsDateModel
import com.talravel.aidata.mvp.aidata.top.presenter.TopWordsPresenter
import com.talravel.aidata.mvp.aidata.top.view.activity.OnCheckFirstLoadListener
import com.talravel.aidata.mvp.aidata.top.view.activity.OnFirstLoadListener
import com.talravel.aidata.mvp.aidata.top.view.adapter.TopDateSelectedAdapter
import com.talravel.aidata.mvp.aidata.top.view.adapter.TopWordsAdapter
import com.talravel.aidata.mvp.aidata.trend.model.HotWordsModel
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.DateUtils
import com.talravel.aidata.utils.RecyclerItemDecoration
import com.talravel.aidata.utils.trial_limit.delegate.AbsTrialRestrictionViewDelegate
import com.talravel.aidata.utils.trial_limit.delegate.TopTrialRestrictionViewDelegate
import kotlinx.android.synthetic.main.fragment_taobao_top_base.*
import kotlinx.android.synthetic.main.layout_base_empty.view.*
import com.talravel.aidata.network.support.ApiConstants

class TopWordsDetailFragment : BaseInjectFragment<TopWordsPresenter>(), TopWordsDetailContract.View,
    OnFirstLoadListener {
    override fun getLayoutId(): Int {
        return R.layout.fragment_taobao_top_base
    }

    /**
     * Lays out the date tabs horizontally. It is assigned only when mDateAdapter is first created,
     * together with the click handler that uses it.
     */
    lateinit var mCenterLayoutManager: CenterLayoutManager

    /**
     * Pixels the list has scrolled, clamped to 0..dp2px(73f). mViewDeepLine gets topMargin
     * dp2px(73f) minus this value, so the line rises with the list and stops at the top.
     */
    private var mOffset=0

    override fun initInject() {
        super.initInject()
        getFragmentComponent().inject(this)
    }

    /**
     * Filled when mViewChoose is clicked. setFilterNum reads only its "category" entry, and
     * setTopTitle clears the map when the board changes.
     */
    private val mParamMap=HashMap<String,String>()

    /**
     * Board title from the "title" argument, defaulting to 热词榜. It picks the word type codes in
     * initData, the tab set in initFilterList and the keys used in mDateMap.
     */
    private var mTopTitle=""

    /**
     * Taken from the grandparent TaobaoTopFragment the first time setRootCategoryId finds it
     * empty. In each entry, first is a root category and second a list of sub-categories matched
     * by id.
     */
    private var mSelectedCategoryList=ArrayList<CategoryBean>()

    /**
     * Cached date periods for the date dialog, keyed by board plus period, such as 热词榜周 from
     * onHotWordsDateSuc or 其他月 from onWordsDateSuc. The tab click handler looks up 热词榜+period for
     * that board and 其他+period for every other board. The map is cleared whenever the category
     * changes.
     */
    private var mDateMap=HashMap<String,ArrayList<SaleTimeModel>>()

    /**
     * Set once the weekly date request has been issued, so that loadData and getFirstLoad do not
     * start the date chain a second time.
     */
    private var mIsFirstLoad=false

    /**
     * 时间适配器
     */
    var mDateAdapter: TopDateSelectedAdapter? = null

    private lateinit var mTopWordsAdapter: TopWordsAdapter

    override fun initPresenter() {
        mPresenter.attachView(this)
    }

    override fun initWidget() {
        super.initWidget()
        mGroupType.visibility=View.GONE
        // Does nothing until setRootCategoryId has loaded the category list. Otherwise it opens
        // the grandparent's picker with the presenter's current root and sub-category ids.
        mViewCategoryType.setOnClickListener {
            if(mSelectedCategoryList.size==0){
                return@setOnClickListener
            }
            (parentFragment?.parentFragment as TaobaoTopFragment).showCategorySelectDialog(mTvCategory,mIvCategoryDown,mPresenter.mRootCategoryId,mPresenter.mCategoryId)
        }

        // Only records the current board and category into mParamMap; no request is sent from
        // here.
        mViewChoose.setOnClickListener {
            mParamMap["enterType"]="热词"
            mParamMap["topType"]=mTopTitle
            mParamMap["categoryId"]=mPresenter.mCategoryId
            mParamMap["rootCategoryId"]=mPresenter.mRootCategoryId
            mParamMap["category"]=mPresenter.mCategory
        }
        // Order matters: the adapter must exist before initData writes mTopWordsAdapter.mType, and
        // the title must be read before initData and initFilterList use it.
        initAdapter()
        mTopTitle =arguments?.getString("title")?:"热词榜"
        initData()
        initFilterList()

    }

    private fun initAdapter() {
        mRvList.layoutManager=LinearLayoutManager(context,RecyclerView.VERTICAL,false)
        /**
         * 列表适配器
         */
        mTopWordsAdapter = TopWordsAdapter(this,mPresenter.mWordType)
        // The spacing uses the same dp2px(73f) height that the scroll listener below tracks for
        // the divider.
        mRvList.addItemDecoration(RecyclerItemDecoration(13,AppUtils.dp2px(73f)))
        //滑动监听
        mRvList.addOnScrollListener(object :RecyclerView.OnScrollListener(){
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Scrolling down grows mOffset up to dp2px(73f). For example, if dp2px(73f) is 219
                // px, mOffset is 200 and dy is 30, then 230 ≥ 219, so mOffset clamps to 219 and
                // the divider's topMargin becomes 0.
                if(dy>0){
                    if(mOffset<AppUtils.dp2px(73f)){
                        if(mOffset+dy>=AppUtils.dp2px(73f)){
                            mOffset=AppUtils.dp2px(73f)
                        }else{
                            mOffset+=dy
                        }
                        mViewDeepLine.layoutParams=(mViewDeepLine.layoutParams as ConstraintLayout.LayoutParams).apply {
                            topMargin=AppUtils.dp2px(73f)-mOffset

                        }
                    }
                }else{
                   // Scrolling up (dy ≤ 0) shrinks mOffset toward 0; from 219 with dy -50 it
                   // becomes 169 and the margin becomes 50. When mOffset is already 0 the layout
                   // is left untouched.
                   if(mOffset!=0){
                       if(mOffset+dy<=AppUtils.dp2px(0f)){
                           mOffset=AppUtils.dp2px(0f)
                       }else{
                           mOffset+=dy
                       }
                       mViewDeepLine.layoutParams=(mViewDeepLine.layoutParams as ConstraintLayout.LayoutParams).apply {
                           topMargin=AppUtils.dp2px(73f)-mOffset

                       }
                   }
                }
            }
        })
        // Opens SearchActivity for the tapped word on the Taobao platform. The cast assumes every
        // adapter item is a HotWordsModel.
        mTopWordsAdapter.setOnItemClickListener { adapter, view, position ->
            val item=mTopWordsAdapter.data[position] as HotWordsModel
            Intent(requireContext(),SearchActivity::class.java).apply {
                this.putExtra("platformId",ApiConstants.PLATFORM_ID_TAOBAO)
                this.putExtra("keywords",item.keyWord)
                startActivity(this)
            }
        }
        mRvList.adapter = mTopWordsAdapter
        // Installs the first empty view; setFilterNum replaces it whenever the filter badge
        // changes.
        setEmptyView()
        mTopWordsAdapter.setOnLoadMoreListener(object :BaseQuickAdapter.RequestLoadMoreListener{
            override fun onLoadMoreRequested() {

            }
        },mRvList)
    }

    /**
     * Switches the board. The same title returns early; otherwise it remaps the word type codes,
     * clears the filter params, rebuilds the date tabs, restarts the date chain from weeks, and
     * refreshes the badge and empty view.
     */
    fun setTopTitle(type: String) {
        if(type == mTopTitle){
            return
        }
        mTopTitle=type

        initData()
        mParamMap.clear()
        initFilterList()

        mPresenter.getWordsDate("2")
        setFilterNum()
    }

    override fun loadData() {
        super.loadData()
        // Until the first load has happened, applies the category from the "categoryTitle",
        // "rootId" and "id" arguments, which may itself start loading.
        if(!mIsFirstLoad){
            setRootCategoryId(arguments?.getString("categoryTitle")?:"",arguments?.getString("rootId")?:"",arguments?.getString("id")?:"")
        }
    }

    private fun initChooseView() {
        // Only 热词榜 shows the filter group, and there the count badge stays hidden while its text
        // is "0".
        val isShortVideo = mTopTitle == "热词榜"
        if(!isShortVideo){
            mGroupChoose.visibility=View.GONE
            mTvChooseNum.visibility=View.GONE
            return
        }else{
            mGroupChoose.visibility=View.VISIBLE

            if(mTvChooseNum.text!="0"){
                mTvChooseNum.visibility=View.VISIBLE
            }
        }
    }


    private fun initData() {
        mGroupType.visibility=View.GONE
        mTvSourceType.visibility=View.GONE
        mIvSourceDown.visibility=View.GONE
        mViewSourceType.visibility=View.GONE

        // Caps the category label at 100dp and sets its start margin to 20dp while the
        // source-selector views above are hidden.
        mTvCategory.maxWidth=AppUtils.dp2px(100f)
        val layoutParams=mTvCategory.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.marginStart=AppUtils.dp2px(20f)
        // Maps the title to the presenter's word type and the adapter's display type. 热搜词 uses
        // presenter "0" with adapter "1", while the other three boards use the same code on both
        // sides. An unknown title leaves both values unchanged.
        when (mTopTitle) {
            "热搜词" -> {
                mPresenter.mWordType = "0"
                mTopWordsAdapter.mType="1"
            }
            "新增词" -> {
                mPresenter.mWordType = "3"
                mTopWordsAdapter.mType="3"
            }
            "飙升词" -> {
                mPresenter.mWordType = "2"
                mTopWordsAdapter.mType="2"
            }
            "热词榜"->{
                mPresenter.mWordType = "1"
                mTopWordsAdapter.mType="1"
            }
        }
        initChooseView()

    }


    /**
     * 时间适配器初始化
     */
    private fun initFilterList() {
        // The layout manager, decoration, adapter and click handler are built once; later calls
        // only swap the tab titles.
        if (mDateAdapter == null) {
            mCenterLayoutManager = CenterLayoutManager(activity,RecyclerView.HORIZONTAL,false)
            mRvDateList.layoutManager = mCenterLayoutManager
            mRvDateList.addItemDecoration(RecyclerItemDecoration(55, AppUtils.dp2px(8f)))
            mDateAdapter = TopDateSelectedAdapter("","","","")
            mDateAdapter?.setOnItemClickListener { _, _, positon ->
                val date= mDateAdapter?.data?.getOrNull(positon)?:"周"
                mDateAdapter?.setPressDateType(date)
                // A tab whose period was never cached (an empty date result) only gets the pressed
                // state and opens no dialog.
                val dateList=mDateMap[(if(mTopTitle == "热词榜") mTopTitle else "其他")+date]
                if(dateList==null||dateList.isNullOrEmpty()){
                    return@setOnItemClickListener
                }
                // Copies the list so the dialog gets its own list instead of the cached one.
                val arrayList= arrayListOf<SaleTimeModel>().apply {
                    this.addAll(dateList)
                }
                (parentFragment?.parentFragment as TaobaoTopFragment).openWordsDateDialog(
                    mRvDateList,
                    arrayList,
                    mPresenter.mLastUpdateDate,
                    mPresenter.mUpdateDate,
                    {
                        // The first callback clears the pressed tab state; the trailing one
                        // receives the chosen start date, end date and title.
                        mDateAdapter?.resetPressDateType()
                    }
                ) { startDate, endDate,title->
                    //更新时间
                    if (mPresenter.mLastUpdateDate != startDate ||
                        mPresenter.mUpdateDate != endDate
                    ) {
                        mPresenter.mLastUpdateDate = startDate
                        mPresenter.mUpdateDate = endDate
                        mPresenter.mDateRange = if(date == "季") "4" else if(date == "月") "3" else "2"
                        mDateAdapter?.setDate(date,startDate,endDate, if(date == "周") "" else title)
                        mPresenter.getWordsData(true)
                        // Skips scrolling when the tab already lies between the first and last
                        // completely visible positions; otherwise CenterLayoutManager scrolls it
                        // into view.
                        if(positon<=mCenterLayoutManager.findLastCompletelyVisibleItemPosition()){
                            if(positon>=mCenterLayoutManager.findFirstCompletelyVisibleItemPosition()){
                                return@openWordsDateDialog
                            }
                        }
                        mCenterLayoutManager.smoothScrollToPosition(mRvDateList,RecyclerView.State(),positon)

                    }
                }
            }
            mRvDateList.adapter = mDateAdapter
        }
        // Tabs are 周 and 月, plus 季 for 热词榜 only. setNewData runs only when the list differs by
        // content, so switching between boards that share a tab set does not reset the tabs.
        val titleList= arrayListOf<String>().apply {
            this.add("周")
            this.add("月")
            if(mTopTitle == "热词榜") this.add("季")
        }
        if(mDateAdapter?.data!=titleList){
            mDateAdapter?.setNewData(titleList)
        }


    }

    private fun setFilterNum(){
        // The badge counts at most one filter, the category; a missing or empty "category" gives 0
        // and hides it. The empty view is rebuilt because its text depends on that visibility.
        val count=if(mParamMap["category"].isNullOrEmpty()) 0 else 1
        if(count==0){
            mTvChooseNum.visibility=View.GONE
        }else{
            mTvChooseNum.visibility=View.VISIBLE
        }
        mTvChooseNum.text=count.toString()
        setEmptyView()
    }
    /**
     * Labels the tabs with a custom 自定义 range and reloads the words; the presenter's dates are not
     * changed here.
     */
    fun setDate(startDate: String, endDate: String) {
        mDateAdapter?.setDate("自定义",startDate,endDate)
        mPresenter.getWordsData(true)
    }

    /**
     * 获取数据成功
     */
    override fun onWordsDataSuc(list: ArrayList<HotWordsModel>?) {
        // Every new result resets the divider to its full dp2px(73f) margin, matching a list that
        // starts at the top.
        mOffset=0
        mTrialRestrictionViewDelegate?.resetWrapper()
        mViewDeepLine.layoutParams=(mViewDeepLine.layoutParams as ConstraintLayout.LayoutParams).apply {
            topMargin=AppUtils.dp2px(73f)-mOffset

        }

        // A null or empty result clears the list and shows the empty view without wrapping the
        // trial overlay.
        if (list == null||list.isEmpty()) {
            mTopWordsAdapter.setNewData(null)

            mTopWordsAdapter.loadMoreEnd()
            mTopWordsAdapter.isUseEmpty(true)
            return
        } else {

            mTopWordsAdapter.isUseEmpty(true)
            mTopWordsAdapter.setNewData(list)
            val data = mTopWordsAdapter.data

            if (data.isNotEmpty()){
                mRvList.scrollToPosition(0)
            }

        }
        // Ends the load-more footer with the trial delegate's wrap result, or false when there is
        // no delegate.
        mTopWordsAdapter.loadMoreEnd(mTrialRestrictionViewDelegate?.wrapTrialRestrictionView() ?: false)
    }

    /**
     * 获取日期成功，按当前榜单标题缓存
     */
    override fun onHotWordsDateSuc(dataRange: String, list: ArrayList<WordsDateModel>?) {
        var dateList=ArrayList<SaleTimeModel>()
        // Each range drops its old cache entry and requests the next range (2, then 3, then 4)
        // before checking its own list, so the chain continues even when one range is empty.
        when(dataRange){
            //周
            "2"->{
                // Clears the tab date state before the weekly range is rebuilt.
                mDateAdapter?.setDate("","","","",false)
                mDateMap.remove(mTopTitle+"周")
                mPresenter.getWordsDate("3")
                // No weekly periods also means no words to show, so the list is emptied and the
                // empty view appears.
                if(list==null||list.isEmpty()) {
                    mTopWordsAdapter.setNewData(null)
                    mTopWordsAdapter.isUseEmpty(true)
                    return
                }
                list?.forEach {
                    // Week entries are titled "start至end"; month and quarter titles come from
                    // DateUtils.
                    dateList.add(SaleTimeModel(it.endDate,0,it.startDate,"${it.startDate}至${it.endDate}"))
                }
                if (dateList.isNotEmpty()){
                    mDateMap.put(mTopTitle+"周",dateList)
                }
                // If a tab type is already selected, the cache is refreshed without touching the
                // active range. Only with no selection does the first entry become the range and
                // trigger a words fetch.
                if(!mDateAdapter?.mSelectedDateType.isNullOrEmpty()) return
                Log.d("mDateAdapter",mTopTitle+"周")
                mPresenter.mDateRange="2"
                mPresenter.let {
                    it.mLastUpdateDate = list?.get(0)?.startDate.orEmpty()
                    it.mUpdateDate = list?.get(0)?.endDate.orEmpty()
                }
                mDateAdapter?.setDate("周", mPresenter.mLastUpdateDate, mPresenter.mUpdateDate,"")
                mPresenter.getWordsData(true)

            }
            "3" ->{
                mDateMap.remove(mTopTitle + "月")
                mPresenter.getWordsDate("4")
                if(list==null || list.isEmpty()) return
                list?.forEach {
                    dateList.add(
                        SaleTimeModel(
                            it.endDate,
                            0,
                            it.startDate,
                            DateUtils.transMonthTitle(it.startDate?:"")
                        )
                    )
                }
                if (dateList.isNotEmpty()) {
                    mDateMap.put(mTopTitle + "月", dateList)
                }
                if(!mDateAdapter?.mSelectedDateType.isNullOrEmpty()) return
                Log.d("mDateAdapter",mTopTitle+"月")
                mPresenter.mDateRange="3"
                mPresenter.let {
                    it.mLastUpdateDate = list?.get(0)?.startDate.orEmpty()
                    it.mUpdateDate = list?.get(0)?.endDate.orEmpty()
                }
                // dateList[0] exists because a non-empty list added at least one entry.
                mDateAdapter?.setDate("月", mPresenter.mLastUpdateDate, mPresenter.mUpdateDate,dateList[0].title)
                mPresenter.getWordsData(true)
            }
            "4" ->{
                mDateMap.remove(mTopTitle + "季")
                if(list==null||list.isEmpty()) {
                    // An empty quarter list still refreshes the tabs.
                    mDateAdapter?.notifyDataSetChanged()
                    return
                }
                list?.forEach {
                    dateList.add(
                        SaleTimeModel(
                            it.endDate,
                            0,
                            it.startDate,
                            DateUtils.transSeasonTitle(it.startDate?:"",it.endDate?:"")
                        )
                    )
                }
                if (dateList.isNotEmpty()) {
                    mDateMap.put(mTopTitle + "季", dateList)
                }
                if(!mDateAdapter?.mSelectedDateType.isNullOrEmpty()) return
                Log.d("mDateAdapter",mTopTitle+"季")
                mPresenter.mDateRange="4"
                mPresenter.let {
                    it.mLastUpdateDate = list?.get(0)?.startDate.orEmpty()
                    it.mUpdateDate = list?.get(0)?.endDate.orEmpty()
                }
                mDateAdapter?.setDate("季", mPresenter.mLastUpdateDate, mPresenter.mUpdateDate,dateList[0].title)
                mPresenter.getWordsData(true)

            }

        }
    }

    /**
     * 获取日期成功，其他榜单共用缓存
     */
    override fun onWordsDateSuc(dataRange: String, list: ArrayList<WordsDateModel>?) {
        var dateList=ArrayList<SaleTimeModel>()
        // Runs the same chain as onHotWordsDateSuc, but caches under fixed 其他 keys shared by every
        // board other than 热词榜. An empty weekly list returns without clearing the word list.
        when(dataRange){
            //周
            "2"->{
                mDateAdapter?.setDate("","","","",false)
                mDateMap.remove("其他周")
                mPresenter.getWordsDate("3")
                if(list==null||list.isEmpty()) return
                list?.forEach {
                    dateList.add(SaleTimeModel(it.endDate,0,it.startDate,"${it.startDate}至${it.endDate}"))
                }
                if (dateList.isNotEmpty()){
                    mDateMap.put("其他周",dateList)
                }
                if(!mDateAdapter?.mSelectedDateType.isNullOrEmpty()) return
                Log.d("mDateAdapter","其他周")
                mPresenter.mDateRange="2"
                mPresenter.let {
                    it.mLastUpdateDate = list?.get(0)?.startDate.orEmpty()
                    it.mUpdateDate = list?.get(0)?.endDate.orEmpty()
                }
                mDateAdapter?.setDate("周", mPresenter.mLastUpdateDate, mPresenter.mUpdateDate,"")
                mPresenter.getWordsData(true)

            }
            "3" ->{
                mDateMap.remove("其他月")
                mPresenter.getWordsDate("4")
                if(list==null || list.isEmpty()) return
                list?.forEach {
                    dateList.add(
                        SaleTimeModel(
                            it.endDate,
                            0,
                            it.startDate,
                            DateUtils.transMonthTitle(it.startDate?:"")
                        )
                    )
                }
                if (dateList.isNotEmpty()) {
                    mDateMap.put("其他月", dateList)
                }
                if(!mDateAdapter?.mSelectedDateType.isNullOrEmpty()) return
                Log.d("mDateAdapter","其他月")
                mPresenter.mDateRange="3"
                mPresenter.let {
                    it.mLastUpdateDate = list?.get(0)?.startDate.orEmpty()
                    it.mUpdateDate = list?.get(0)?.endDate.orEmpty()
                }
                mDateAdapter?.setDate("月", mPresenter.mLastUpdateDate, mPresenter.mUpdateDate,dateList[0].title)
                mPresenter.getWordsData(true)
            }
            "4" ->{
                mDateMap.remove("其他季")
                if(list==null||list.isEmpty()) {
                    mDateAdapter?.notifyDataSetChanged()
                    return
                }
                list?.forEach {
                    dateList.add(
                        SaleTimeModel(
                            it.endDate,
                            0,
                            it.startDate,
                            DateUtils.transSeasonTitle(it.startDate?:"",it.endDate?:"")
                        )
                    )
                }
                if (dateList.isNotEmpty()) {
                    mDateMap.put("其他季", dateList)
                }
                if(!mDateAdapter?.mSelectedDateType.isNullOrEmpty()) return
                Log.d("mDateAdapter","其他季")
                mPresenter.mDateRange="4"
                mPresenter.let {
                    it.mLastUpdateDate = list?.get(0)?.startDate.orEmpty()
                    it.mUpdateDate = list?.get(0)?.endDate.orEmpty()
                }
                mDateAdapter?.setDate("季", mPresenter.mLastUpdateDate, mPresenter.mUpdateDate,dateList[0].title)
                mPresenter.getWordsData(true)

            }

        }
    }

    private fun setEmptyView() {
        // Inflates a fresh empty view on each call. With the badge hidden, only the recommendation
        // tip shows; with the badge shown, a filter title and a detail tip show.
        val emptyView = LayoutInflater.from(activity).inflate(R.layout.layout_base_empty, null, false)
        if(mTvChooseNum.visibility==View.GONE){
            emptyView.mTvNoPictureTitle.visibility=View.GONE
            emptyView.mTvNoPicture.text=getString(R.string.recommend_empty_tips)
        }else{
            emptyView.mTvNoPictureTitle.visibility=View.VISIBLE
            emptyView.mTvNoPictureTitle.text=getString(R.string.filter_empty_tips)

            emptyView.mTvNoPicture.text=getString(R.string.filter_empty_detail_tips)

        }
        mTopWordsAdapter.setEmptyView(emptyView)
    }

    /**
     * Ignored until the presenter is initialised, or when both ids already match. A known root
     * keeps both ids and shows the given title. Otherwise the label is the root's short name (or
     * name) plus "-" and the matching sub-category name, giving "A-B", or just "A" when no
     * sub-category matches.
     */
    fun setRootCategoryId(title: String, rootCategoryId: String,categoryId: String) {
        if(!mIsInitPresenter){
            return
        }

        if(mPresenter.mRootCategoryId == rootCategoryId&&mPresenter.mCategoryId==categoryId){
            return
        }
        if(mSelectedCategoryList.isNullOrEmpty()){
            mSelectedCategoryList=(parentFragment?.parentFragment as TaobaoTopFragment).mSelectedCategoryList
        }
        val categoryList=mSelectedCategoryList.filter {
            it.first?.id == rootCategoryId
        }
        // The down arrow shows only when there are categories to pick from.
        if(mSelectedCategoryList.isNullOrEmpty()){
            mIvCategoryDown.visibility= View.GONE
        }else{
            mIvCategoryDown.visibility=View.VISIBLE
        }
        if(!categoryList.isNullOrEmpty()){
            mPresenter.mRootCategoryId = rootCategoryId
            mPresenter.mCategoryId=categoryId
            if (title == "") {
                mTvCategory.text =
                    (categoryList[0].first?.rootCategoryShortName?:categoryList[0].first?.name?:"") + (if(categoryList[0].second?.filter {
                        it.id==categoryId
                    }?.getOrNull(0)?.name.isNullOrEmpty()) "" else "-${categoryList[0].second?.filter {
                        it.id==categoryId
                    }?.getOrNull(0)?.name}")
            } else {
                mTvCategory.text = title
            }

        }else{
            // An unknown root falls back to the first entry with an empty sub-category id,
            // labelled 类目 when that entry has no name.
            mPresenter.mRootCategoryId = mSelectedCategoryList?.getOrNull(0)?.first?.id?:""
            mPresenter.mCategoryId=""
            mTvCategory.text=mSelectedCategoryList?.getOrNull(0)?.first?.rootCategoryShortName?:(mSelectedCategoryList?.getOrNull(0)?.first?.name?:"类目")
        }

        // A category change invalidates every cached period and the tab date. The weekly fetch
        // restarts only if the grandparent is an OnCheckFirstLoadListener and reports that this
        // parent should load now.
        mDateMap.clear()
        mDateAdapter?.setDate("","","","",false)
        if((parentFragment?.parentFragment as? OnCheckFirstLoadListener)?.checkFirstLoad(parentFragment)?:false){
            mIsFirstLoad=true
            mPresenter.getWordsDate("2")
        }
    }

    /**
     * Returns the board title, not an index.
     */
    fun getCurrentPosition(): String {
        return mTopTitle
    }

    /**
     * Starts the weekly date chain at most once, sharing the mIsFirstLoad guard with
     * setRootCategoryId.
     */
    override fun getFirstLoad() {
        if(mIsFirstLoad){
            return
        }
        mIsFirstLoad=true
        mPresenter.getWordsDate("2")
    }

    /**
     * 试用时间超过限制的页面，蒙层需要出现在列表上
     */
    override fun createTrialRestrictionViewDelegate(): AbsTrialRestrictionViewDelegate {
        // The trial overlay is attached over mRvList.
        return TopTrialRestrictionViewDelegate(supportActivity,mRvList)
    }

    /**
     * 是否开启页面试用限制
     */
    override fun enablePageTrialLimit(): Boolean {
        return true
    }
}
