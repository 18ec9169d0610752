/*
 * Drives a two-column category filter screen that opens a goods list filtered by the option the
 * user picks. The left column holds four fixed filter groups, and the right column holds the
 * options for whichever group is selected. Data arrives through presenter callbacks. The category
 * result picks the root category, either the per-user stored default or the first root, and then
 * requests the age, season and sale-time lists. Each of those callbacks refreshes the right column
 * only when its own group is selected. The root category can be changed through the title dialog
 * or by event 87, and both paths reset the group selection and fetch the age and season lists
 * again.
 */
package com.talravel.aidata.mvp.aidata.search.view.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.util.Log

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager

import com.talravel.aidata.R
import com.talravel.aidata.base.BaseEventBean
import com.talravel.aidata.base.BaseInjectActivity
import com.talravel.aidata.mvp.aidata.date.DatePickerActivity
import com.talravel.aidata.mvp.aidata.goods.model.CategoryBean
import com.talravel.aidata.mvp.aidata.mine.view.activity.ContractUsActivity
import com.talravel.aidata.mvp.aidata.opt.view.activity.OptHotTagGoodsActivity
import com.talravel.aidata.mvp.aidata.search.impl.TypeSearchContract
import com.talravel.aidata.mvp.aidata.search.model.SaleTimeModel
import com.talravel.aidata.mvp.aidata.search.presenter.TypeSearchPresenter
import com.talravel.aidata.mvp.aidata.search.view.adapter.TypeSearchFirstAdapter
import com.talravel.aidata.mvp.aidata.search.view.adapter.TypeSearchSecondAdapter
import com.talravel.aidata.mvp.aidata.search.view.dialog.CategoryDialog
import com.talravel.aidata.mvp.aidata.search.view.dialog.CategoryLimitTipsDialog
import com.talravel.aidata.network.support.ApiConstants
import com.talravel.aidata.utils.DateUtils
import com.talravel.aidata.utils.GsonUtil
import com.talravel.aidata.utils.SpUserInfoUtils
import com.talravel.aidata.utils.SpUtils
import com.talravel.aidata.utils.StatusBarUtil

import kotlinx.android.synthetic.main.activity_type_search.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Acts as the contract view: the injected presenter calls back into the on...Suc methods after the
 * requests this class starts.
 */
class TypeSearchActivity : BaseInjectActivity<TypeSearchPresenter>(),TypeSearchContract.View{
    private lateinit var mFirstAdapter : TypeSearchFirstAdapter
    private lateinit var mSecondAdapter : TypeSearchSecondAdapter
    /**
     * Full root-category list from the presenter; it is serialized into every launch intent and
     * handed to the category dialog.
     */
    private var mList = ArrayList<CategoryBean>()
    /**
     * Every right-column list starts with a 不限 entry at index 0, so click handlers add no filter
     * extra for position 0.
     */
    private var mLengthList = ArrayList<CategoryBean.Second>()
    private var mAgeList = ArrayList<CategoryBean.Second>()
    private var mSeasonList = ArrayList<CategoryBean.Second>()
    private var mTimeList = ArrayList<CategoryBean.Second>()
    /**
     * Second-level options of the current root; it is replaced with a new list, not cleared,
     * whenever the root changes.
     */
    private var mSecondList = ArrayList<CategoryBean.Second>()
    /**
     * Kept in the same order as mTimeList, so a right-column position indexes both the label and
     * its date range.
     */
    private var mDateList = ArrayList<SaleTimeModel>()
    /**
     * Current root category id; it stays "" until onGetCategorySuc succeeds.
     */
    private var mId = ""
    private var mName = ""
    /**
     * Built on the first title click that reaches it and reused afterwards.
     */
    private var mCategoryDialog : CategoryDialog?= null
    override fun getLayoutId(): Int = R.layout.activity_type_search

    override fun initPresenter() {
        super.initPresenter()
        mPresenter.attachView(this)
    }

    override fun initInject() {
        super.initInject()
        activityComponent.inject(this)
    }

    override fun initStatusBar() {
        super.initStatusBar()
        StatusBarUtil.setColor(this,Color.WHITE,0)
        StatusBarUtil.setLightMode(this)
        (mViewStatus.layoutParams as ConstraintLayout.LayoutParams).topMargin =
                StatusBarUtil.getStatusBarHeight(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in initWidget, so changeCategory stops receiving events
        // once the screen is gone.
        EventBus.getDefault().unregister(this)
    }

    override fun initWidget() {
        super.initWidget()
        // Registers before any dialog can post event 87, so changeCategory receives events from
        // this screen as well as from other posters.
        EventBus.getDefault().register(this)
        mRvListFirst.layoutManager =
            LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false)

        mTvBack.setOnClickListener {
            finish()
        }
        val list = ArrayList<String>()
        list.add("行业品类")
        list.add("上架时间")
        list.add("年份季节")
        list.add("适用年龄")
        // Receives the tapped left index and swaps the right column to that group's list, so
        // indexes 0 to 3 map to categories, time, season and the fourth group.
        mFirstAdapter = TypeSearchFirstAdapter(R.layout.item_type_search_first,{
            when(it){
                0 -> mSecondAdapter.setNewData(mSecondList)
                1 -> mSecondAdapter.setNewData(mTimeList)
                2 -> mSecondAdapter.setNewData(mSeasonList)
                else -> {
                    // The fourth group shows mAgeList for root "16" and mLengthList for every
                    // other root, matching the label written into slot 3 when the root changes.
                    if (mFirstAdapter.mId == "16"){
                        mSecondAdapter.setNewData(mAgeList)
                    }else{
                        mSecondAdapter.setNewData(mLengthList)
                    }
                }
            }
            // Sends the right column back to its top so a newly swapped list is not shown
            // mid-scroll.
            mRvListSecond.scrollToPosition(0)
            mFirstAdapter.notifyDataSetChanged()
        })
        mRvListFirst.adapter = mFirstAdapter
        // The adapter keeps this list, and later code overwrites slot 3 in place through getData()
        // depending on the root.
        mFirstAdapter.setNewData(list)

        mSecondAdapter = TypeSearchSecondAdapter()
        // In the time group, the 自定义 row opens a date picker for a result. Every other row opens
        // OptHotTagGoodsActivity with one filter extra chosen by the selected left index, plus the
        // category JSON and root id.
        mSecondAdapter.setOnItemClickListener { _, _, position ->
            if (mFirstAdapter.mPosition == 1
                && mDateList[position].title == "自定义"){
                //自定义
                val intent = Intent(this,DatePickerActivity::class.java)
                startActivityForResult(intent,ApiConstants.TYPE_SEARCH_DATE_GET)
                overridePendingTransition(
                    R.anim.activity_pop_open,
                    R.anim.activity_pop_stay)
            }else{
                val intent = Intent(this,OptHotTagGoodsActivity::class.java)
                when(mFirstAdapter.mPosition){
                    0 -> {
                        if (position != 0){
                            intent.putExtra("categoryId",mSecondList[position].id ?: "")
                        }
                    }
                    // The time group passes both dates for every position, including 0, whose
                    // entry carries empty dates. getOrNull also turns a missing entry into "".
                    1 -> {
                        intent.putExtra(
                            "startDate",
                            mDateList.getOrNull(position)?.startDate ?: "")
                        intent.putExtra(
                            "endDate",
                            mDateList.getOrNull(position)?.endDate ?: "")
                    }
                    2 -> {
                        if (position != 0){
                            intent.putExtra("yearSeason",mSeasonList[position].name ?: "")
                        }
                    }
                    else -> {
                        if (position != 0){
                            if (mFirstAdapter.mId == "16"){
                                intent.putExtra("age",mAgeList[position].name ?: "")
                            }else{
                                intent.putExtra("length",mLengthList[position].name ?: "")
                            }
                        }
                    }
                }
                // Every launch carries the whole category list as JSON and the current root id,
                // whatever filter was picked.
                intent.putExtra("category",GsonUtil.mGson.toJson(mList))
                intent.putExtra("rootCategoryId", mId)
                startActivity(intent)
            }
        }
        mRvListSecond.layoutManager =
            LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false)
        mRvListSecond.adapter = mSecondAdapter

        // The length options come from a string-array resource, so they are fixed for the life of
        // the activity, unlike the age and season lists.
        mLengthList.clear()
        val array = resources.getStringArray(R.array.zk_body_length)
        mLengthList.add(CategoryBean.Second("", "不限"))
        for (item in array) mLengthList.add(CategoryBean.Second("", item))

        // Does nothing before categories load. With exactly one root it shows
        // CategoryLimitTipsDialog, whose callback opens ContractUsActivity. Otherwise it opens the
        // root chooser.
        mViewTitle.setOnClickListener {
            if(mList.isEmpty()) return@setOnClickListener
            if (mList.size == 1){
                val name = mList[0].first?.name ?: ""
                CategoryLimitTipsDialog(name,mContext!!){
                    startActivity(Intent(this,ContractUsActivity::class.java))
                }.show()
                return@setOnClickListener
            }
            if (mCategoryDialog == null){
                mCategoryDialog = CategoryDialog(mContext!!,mList){ bean ->
                    if (bean.first?.id == mId)
                        return@CategoryDialog
                    // remember the chosen root category per user
                    var userId by SpUserInfoUtils("userId", 0)
                    var defaultRootId by SpUtils(userId.toString(), "")
                    Log.d("defaultRootId", defaultRootId)
                    defaultRootId = bean.first?.id ?: ""
                    // EventBus delivers on the posting thread by default, and this activity is
                    // registered, so changeCategory runs before post returns. By the checks below,
                    // mId already holds the new id.
                    EventBus.getDefault().post(
                        BaseEventBean(
                            87,
                            defaultRootId))
                    // Resets the left selection to group 0 when index 3 is selected and the root
                    // is "16" or "50008165", or when index 2 is selected and the root is one of
                    // the listed ids.
                    if (mId == "16" && mFirstAdapter.mPosition == 3){
                        mFirstAdapter.mPosition = 0
                    }else if (mId == "50008165" && mFirstAdapter.mPosition == 3){
                        mFirstAdapter.mPosition = 0
                    }else if (mFirstAdapter.mPosition == 2
                        && (mId == "16" || mId == "30" || mId =="50008165"
                                || mId == "50011740" || mId == "50006843"
                                || mId == "50022517" || mId == "50011699")) {
                        mFirstAdapter.mPosition = 0
                    }

                    mId = bean.first?.id ?: ""
                    if (mId == "16"){
                        // Only these two roots relabel slot 3. Any other root keeps whichever
                        // label was written last.
                        mFirstAdapter.getData()[3] = "适用年龄"
                    }else if (mId == "50008165"){
                        mFirstAdapter.getData()[3] = "参考身高"
                    }
                    mFirstAdapter.setId(mId)

                    mName = bean.first?.name ?: ""
                    mTvTitle.text = bean.first?.name ?: ""
                    // Rebuilds the category options as a 不限 row followed by the chosen root's
                    // second-level entries. They are shown at once only when group 0 is selected.
                    val categoryList = ArrayList<CategoryBean.Second>()
                    categoryList.add(CategoryBean.Second("", "不限"))
                    if (!bean.second.isNullOrEmpty()) categoryList.addAll(bean.second!!)
                    mSecondList = categoryList
                    if (mFirstAdapter.mPosition == 0){
                        mSecondAdapter.setNewData(categoryList)
                    }

                    // Age and season options depend on the root, so they are fetched again. Their
                    // callbacks update the right column only if that group is on screen.
                    mPresenter.getAgeData(mId)
                    mPresenter.getSeasonData(mId)

                }
                // initRv receives the current root only when the dialog is created. Later opens
                // just call reFresh on the same instance.
                mCategoryDialog?.initRv(mId)
            }else{
                mCategoryDialog?.reFresh()
            }
            mCategoryDialog?.show()
        }
    }

    override fun loadData() {
        super.loadData()
        // Starts the chain: the age, season and sale-time requests are issued only after
        // categories arrive in onGetCategorySuc.
        mPresenter.getCategoryData()
    }

    override fun onGetCategorySuc(list: ArrayList<CategoryBean>?) {
        // A null or empty response leaves all state as it was, and no further requests are made.
        if (list.isNullOrEmpty()) return
        mList = list
        var userId by SpUserInfoUtils("userId", 0)
        var defaultRootId by SpUtils(userId.toString(), "")
        Log.d("defaultRootId", defaultRootId)
        // A stored default root is used only if it is still in the list. For example, a stored id
        // missing from the response falls back to the first root, the same as when nothing is
        // stored.
        if (defaultRootId.isNotEmpty()){
            //默认根品类设置
            val data = list.filter { it.first?.id == defaultRootId }
            if (data.isNotEmpty()){
                mId = defaultRootId
                mName = data[0].first?.name ?: ""
                val categoryList = ArrayList<CategoryBean.Second>()
                categoryList.add(CategoryBean.Second("", "不限"))
                if (!data[0].second.isNullOrEmpty()) categoryList.addAll(data[0].second!!)
                mSecondList = categoryList
            }else{
                mId = list.getOrNull(0)?.first?.id ?: ""
                mName = list[0].first?.name ?: ""
                val categoryList = ArrayList<CategoryBean.Second>()
                categoryList.add(CategoryBean.Second("", "不限"))
                if (!list[0].second.isNullOrEmpty()) categoryList.addAll(list[0].second!!)
                mSecondList = categoryList
            }

        }else{
            mId = list.getOrNull(0)?.first?.id ?: ""
            mName = list[0].first?.name ?: ""
            val categoryList = ArrayList<CategoryBean.Second>()
            categoryList.add(CategoryBean.Second("", "不限"))
            if (!list[0].second.isNullOrEmpty()) categoryList.addAll(list[0].second!!)
            mSecondList = categoryList
        }
        if (mId == "16"){
            mFirstAdapter.getData()[3] = "适用年龄"
        }else if (mId == "50008165"){
            mFirstAdapter.getData()[3] = "参考身高"
        }
        mFirstAdapter.setId(mId)
        mTvTitle.text = mName
        mPresenter.getAgeData(mId)
        mPresenter.getSeasonData(mId)
        // Sale time is requested only here, so the time options are built once per category load,
        // not per root change.
        mPresenter.getSaleTimeList()
        // The right column is filled here only if group 0 is selected. The other groups are filled
        // by their own callbacks.
        if (mFirstAdapter.mPosition == 0){
            mSecondAdapter.setNewData(mSecondList)
        }
    }

    override fun onGetAgeSuc(bean: List<String>?) {
        // A null or empty result keeps the previous mAgeList contents in place.
        if (bean.isNullOrEmpty()) return
        mAgeList.clear()
        mAgeList.add(CategoryBean.Second("", "不限"))
        for (item in bean) mAgeList.add(CategoryBean.Second("", item))
        // Refreshes the right column only while the fourth group is selected under root "16", the
        // only case where mAgeList is displayed.
        if (mFirstAdapter.mPosition == 3 && mFirstAdapter.mId == "16"){
            mSecondAdapter.setNewData(mAgeList)
        }
    }

    override fun onGetSaleTimeSuc(list: ArrayList<SaleTimeModel>?) {
        // Builds six fixed options in matching order in both lists. The first entry has empty
        // dates, and the last one, 自定义, is the row that opens the date picker.
        if (list.isNullOrEmpty()) return
        mTimeList.clear()
        mDateList.clear()
        mDateList.add(SaleTimeModel("",0,"","全部时间"))
        mDateList.add(SaleTimeModel(DateUtils.yesterdayDate,0,DateUtils.yesterdayDate,"昨天"))
        mDateList.add(SaleTimeModel(DateUtils.yesterdayDate,0,DateUtils.sevenBeforeDate,"过去7天"))
        mDateList.add(SaleTimeModel(DateUtils.yesterdayDate,0,DateUtils.twoWeekBeforeDate,"过去14天"))
        mDateList.add(SaleTimeModel(DateUtils.yesterdayDate,0,DateUtils.lastMonthDate,"过去30天"))
        mDateList.add(SaleTimeModel("",0,"","自定义"))

        mTimeList.add(CategoryBean.Second("", "全部时间"))
        mTimeList.add(CategoryBean.Second("", "昨天"))
        mTimeList.add(CategoryBean.Second("", "过去7天"))
        mTimeList.add(CategoryBean.Second("", "过去14天"))
        mTimeList.add(CategoryBean.Second("", "过去30天"))
        mTimeList.add(CategoryBean.Second("", "自定义"))
        if (mFirstAdapter.mPosition == 1){
            mSecondAdapter.setNewData(mTimeList)
        }
    }

    override fun onGetSeasonSuc(bean: List<String>?) {
        // A null or empty result keeps the previous season options. Otherwise they become 不限
        // followed by each returned string.
        if (bean.isNullOrEmpty()) return
        mSeasonList.clear()
        mSeasonList.add(CategoryBean.Second("", "不限"))
        for (item in bean) mSeasonList.add(CategoryBean.Second("", item))
        if (mFirstAdapter.mPosition == 2){
            mSecondAdapter.setNewData(mSeasonList)
        }
    }
    /**
     * Handles event 87, whose payload is a root id String. A payload equal to mId is ignored, and
     * an empty payload selects the first root.
     */
    @Subscribe
    fun changeCategory(eventBean: BaseEventBean) {
        if (eventBean.eventId == 87){
            if (mId == eventBean.eventObj as String) return
            mId = eventBean.eventObj as String
            if (mId == ""){
                // Reads mList[0], so it relies on categories having been loaded.
                mId = mList[0].first?.id ?: ""
            }
            if (mId == "16" && mFirstAdapter.mPosition == 3){
                mFirstAdapter.mPosition = 0
            }else if (mId == "50008165" && mFirstAdapter.mPosition == 3){
                mFirstAdapter.mPosition = 0
            }else if (mFirstAdapter.mPosition == 2
                && (mId == "16" || mId == "30" || mId =="50008165"
                        || mId == "50011740" || mId == "50006843"
                        || mId == "50022517" || mId == "50011699")) {
                mFirstAdapter.mPosition = 0
            }
            if (mId == "16"){
                mFirstAdapter.getData()[3] = "适用年龄"
            }else if (mId == "50008165"){
                mFirstAdapter.getData()[3] = "参考身高"
            }
            mFirstAdapter.setId(mId)

            // Looks up the posted root. If it is absent, the title and category options come from
            // the first root, while mId keeps the posted id.
            val data = mList.filter { it.first?.id == mId }
            val filter = if (data.isNotEmpty()) data.firstOrNull()
            else mList.firstOrNull()
            filter?.let {
                mName = it.first?.name ?: ""
                mTvTitle.text = it.first?.name ?: ""
                val categoryList = ArrayList<CategoryBean.Second>()
                categoryList.add(CategoryBean.Second("", "不限"))
                if (!it.second.isNullOrEmpty()) categoryList.addAll(it.second!!)
                mSecondList = categoryList
            }
            if (mFirstAdapter.mPosition == 0){
                mSecondAdapter.setNewData(mSecondList)
            }
            // Fetches the root-dependent age and season options again for the new id.
            mPresenter.getAgeData(mId)
            mPresenter.getSeasonData(mId)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Ignores cancelled results and results without data.
        if (resultCode != Activity.RESULT_OK)return
        if (data == null) return
        when(requestCode){
            ApiConstants.TYPE_SEARCH_DATE_GET->{
                //选择日期
                val start = data.getStringExtra("startDate")
                val end = data.getStringExtra("endDate")
                val intent = Intent(this,OptHotTagGoodsActivity::class.java)
                intent.putExtra("startDate",start ?: "")
                intent.putExtra("endDate",end ?: "")
                intent.putExtra("category",GsonUtil.mGson.toJson(mList))
                intent.putExtra("rootCategoryId", mId)
                startActivity(intent)
            }
        }
    }
}
