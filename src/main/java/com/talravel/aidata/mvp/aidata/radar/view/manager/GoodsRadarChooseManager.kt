/*
 * Drives a slide-in goods filter panel over a NewsRadarActivity. It blurs a snapshot of the window
 * as the backdrop, builds six collapsible filter sections (shop group, category, price, date, sale
 * count, follow count) and keeps every choice in one string map, which is handed to mFunction when
 * the right button is pressed. Choices reach the map from preset grids, two-level lists, min/max
 * text boxes watched by TextChangedListener, the date picker result, and presenter callbacks that
 * deliver category and group data; after each write a set*Text call rewrites that section's
 * summary. show() reopens the panel with a fresh copy of the map and detaches the text watchers
 * while it refills the boxes, then attaches them again. dismiss() ends the panel's life by
 * detaching the presenter and recycling the blur bitmap.
 */
package com.talravel.aidata.mvp.aidata.radar.view.manager

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talravel.aidata.R
import com.talravel.aidata.adapter.BaseCategoryFirstAdapter
import com.talravel.aidata.adapter.BaseCategorySecondAdapter
import com.talravel.aidata.adapter.GoodsFollowCountAdapter
import com.talravel.aidata.adapter.GoodsGroupFirstAdapter
import com.talravel.aidata.adapter.GoodsGroupSecondAdapter
import com.talravel.aidata.adapter.GoodsPriceAdapter
import com.talravel.aidata.adapter.GoodsSaleCountAdapter
import com.talravel.aidata.common.utils.BlurBitmap
import com.talravel.aidata.common.utils.SpUserInfoUtils
import com.talravel.aidata.common.utils.StatusBarUtil
import com.talravel.aidata.common.widget.NesRecyclerView
import com.talravel.aidata.mvp.aidata.date.DatePickerActivity
import com.talravel.aidata.mvp.aidata.goods.model.CategoryBean
import com.talravel.aidata.mvp.aidata.goods.model.FollowBean
import com.talravel.aidata.mvp.aidata.goods.model.PriceBean
import com.talravel.aidata.mvp.aidata.goods.model.PropertyBean
import com.talravel.aidata.mvp.aidata.goods.model.SaleBean
import com.talravel.aidata.mvp.aidata.home.model.TeamGroupBean
import com.talravel.aidata.mvp.aidata.radar.impl.RadarGoodsManagerContract
import com.talravel.aidata.mvp.aidata.radar.impl.RadarGoodsManagerImpl
import com.talravel.aidata.mvp.aidata.radar.present.RadarGoodsFilterPresent
import com.talravel.aidata.mvp.aidata.radar.view.activity.NewsRadarActivity
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.ToastUtils
import com.talravel.aidata.widget.FilterItemView
import com.talravel.aidata.widget.LeftRightButton

/**
 * Implements the contract's View so the presenter can call back with category and group data, and
 * mFunction receives the filter map on apply. All setup runs in the constructor, so the passed
 * view must already hold every id looked up below, and the activity window must already be laid
 * out for the snapshot taken in initRootView.
 */
class GoodsRadarChooseManager(activity: NewsRadarActivity, view: View,type:String,
                              paramsMap: HashMap<String, String>? = null, private var mFunction: (HashMap<String, String>) -> Unit) :
    RadarGoodsManagerContract.View,RadarGoodsManagerImpl{


    /**
     * Blurred snapshot of the activity window, shown in ivBlur behind the panel. dismiss()
     * recycles it, so it must not be drawn or reused after that.
     */
    var mBlur: Bitmap?=null
    /**
     * Created and attached in initPresenter and detached in dismiss(). Every call goes through ?.
     * so nothing runs before it exists.
     */
    private var mPresenter: RadarGoodsFilterPresent?=null
    /**
     * Filter sections keyed 1 to 6. addStatusListener passes the same keys to collapseOtherItem,
     * so a new section needs a matching key both here and there.
     */
    private var mFiItems:HashMap<Int,FilterItemView>?=null
    /**
     * Loading overlay shown by getCategoryData and hidden by every category or property callback.
     */
    private var mViewLoading:View?=null
    /**
     * The preset lists are shared by their grid adapters and by the is*ExistList checks in show(),
     * which decide whether a stored range is a preset or was typed by hand.
     */
    private var mPriceData:ArrayList<PriceBean>?=null
    private var mSaleCount:List<SaleBean>?=null
    private var mFollowCountData:List<FollowBean>?=null
    private lateinit var mContentView: View
    /**
     * The single record of the filter. Keys used are groupId, rootCategoryId, categoryId,
     * minPrice, maxPrice, minSaleCount, maxSaleCount, minCollectCount, maxCollectCount,
     * startSaleDate and endSaleDate, plus rootCategoryName and categoryName written on category
     * load. An empty string means no bound or no choice. show() replaces the instance rather than
     * clearing it.
     */
    private var mParamsMap = HashMap<String, String>()
    /**
     * The lateinit group lists are assigned empty in init after onViewCreate. Only click handlers,
     * resetShopGroup and show() read them, and onGetGroupDataSuccess replaces the my and team
     * lists.
     */
    private lateinit var mMyGroupData:ArrayList<TeamGroupBean>
    private lateinit var mTeamGroupData:ArrayList<TeamGroupBean>
    private lateinit var mAllGroupData:ArrayList<TeamGroupBean>
    private var mGoodsFirstGroupAdapter: GoodsGroupFirstAdapter?=null
    private var mGoodsSecondGroupAdapter: GoodsGroupSecondAdapter?=null
    lateinit var mActivity: NewsRadarActivity
    /**
     * Compared with "新品" to decide whether the date section or the sale-count section is visible.
     */
    lateinit var mType: String

    private var mGoodsCategoryFirstAdapter: BaseCategoryFirstAdapter?=null
    private var mGoodsCategorySecondAdapter: BaseCategorySecondAdapter?=null
    private var mGoodsPriceAdapter: GoodsPriceAdapter?=null
    private var mGoodsSaleCountAdapter: GoodsSaleCountAdapter?=null
    private var mGoodsFollowCountAdapter: GoodsFollowCountAdapter?=null
    /**
     * One watcher per min/max box. The int passed to each picks its branch in afterTextChanged: 1
     * and 2 for price, 3 and 4 for sale count, 5 and 6 for follow count. They are kept as fields
     * so show() can remove and add back the exact same instances.
     */
    private var mPriceMinTextListener:TextChangedListener
    private var mPriceMaxTextListener:TextChangedListener
    private var mSaleCountMinTextListener:TextChangedListener
    private var mSaleCountMaxTextListener:TextChangedListener
    private var mFollowCountMinTextListener:TextChangedListener
    private var mFollowCountMaxTextListener:TextChangedListener


    /**
     * The order matters. The watchers must exist before initPrice, initSaleCount and
     * initFollowCount attach them. The incoming params are copied before onViewCreate so the
     * preset adapters can preselect from them. onViewCreate sets mContentView, which
     * addStatusListener and showView read, so those two must come after it.
     */
    init {
        mActivity=activity
        mType=type
        mPriceMinTextListener=TextChangedListener(1)
        mPriceMaxTextListener=TextChangedListener(2)
        mSaleCountMinTextListener=TextChangedListener(3)
        mSaleCountMaxTextListener=TextChangedListener(4)
        mFollowCountMinTextListener=TextChangedListener(5)
        mFollowCountMaxTextListener=TextChangedListener(6)
        // Copies entry by entry, so later edits to mParamsMap never write back into the caller's
        // map.
        if (paramsMap!=null){
            for (values in paramsMap.entries){
                mParamsMap[values.key] = values.value
            }
        }
        initRootView(view)
        onViewCreate(view)
        addStatusListener()
        showView()
        mMyGroupData= arrayListOf()
        mTeamGroupData= arrayListOf()
        mAllGroupData= arrayListOf()
    }

    /**
     * Inflates each section's inner content into its FilterItemView and then asks the presenter
     * for category and team data. initPresenter runs first because both requests go through
     * mPresenter, and the adapters built by the init* calls must exist before a callback writes
     * into them.
     */
    private fun onViewCreate(view: View) {
        mContentView = view
        mViewLoading = view.findViewById(R.id.viewLoading)
        initPresenter()
        initCategory()
        initPrice()
        initSaleCount()
        initFollowCount()
        initDate()
        // With type "新品" the sale-count section takes the date section's place. show() repeats
        // this switch, because the type can change between openings.
        if (mType == "新品") {
            mContentView.findViewById<FilterItemView>(R.id.fiGoodsDate).visibility = View.GONE
            mContentView.findViewById<FilterItemView>(R.id.fiSaleCount).visibility = View.VISIBLE
        } else {
            mContentView.findViewById<FilterItemView>(R.id.fiGoodsDate).visibility = View.VISIBLE
            mContentView.findViewById<FilterItemView>(R.id.fiSaleCount).visibility = View.GONE
        }
        // Builds the group lists after the other sections, then starts the two requests whose
        // answers arrive in onGetCategoryDataSuccess and onGetGroupDataSuccess.
        showShopGroupView()
        //获取分类数据
        getCategoryData()
        //获取所有分组
        mPresenter?.getTeamList()
    }

    /**
     * 展示门店分类布局
     */
    private fun showShopGroupView() {
        // Guard so the group layout and its adapters are built only once, even if this method is
        // reached again.
        if (mGoodsFirstGroupAdapter!=null){
            return
        }
        // Inflates into the section's flContent frame, which is passed as the root, so the result
        // is attached there.
        val inflate = mActivity.layoutInflater.inflate(R.layout.layout_goods_category, mContentView
            .findViewById<FilterItemView>(R.id.fiShopGroup).mView.findViewById<FrameLayout>(R.id.flContent))
        //一级分类
        mGoodsFirstGroupAdapter = GoodsGroupFirstAdapter(mActivity, R.layout.item_goods_first)
        inflate.findViewById<NesRecyclerView>(R.id.rvCategoryFirst).adapter = mGoodsFirstGroupAdapter
        mGoodsFirstGroupAdapter?.selectId("")
        //一级分类数据
        val firstList = arrayListOf<String>()
        // The first level is fixed. The click handler maps positions 0, 1 and 2 to these three
        // labels, so any reorder here must be matched in the when branches below.
        firstList.add("全部")
        firstList.add("我的监控")
        firstList.add("团队监控")
        mGoodsFirstGroupAdapter?.setNewData(firstList)
        mGoodsFirstGroupAdapter?.selectId("全部")
        //一级分类item点击
        mGoodsFirstGroupAdapter?.setOnItemClickListener { adapter, view, position->
            when(position){
                //全部
                0 ->{
                    // Tapping the tab that is already selected does nothing, so repeated taps do
                    // not rebuild the second list or touch groupId.
                    if (mGoodsFirstGroupAdapter?.mSelectName=="全部"){
                        return@setOnItemClickListener
                    }
                    // The empty view stays off for the all list. Only the team tab turns it on
                    // (see branch 2).
                    mGoodsSecondGroupAdapter?.isUseEmpty(false)
                    mGoodsFirstGroupAdapter?.selectId("全部")
                    // resetShopGroup repeats these steps and also clears the summary text, which
                    // is why it runs after them.
                    mGoodsSecondGroupAdapter?.newData(mAllGroupData,"")
                    mParamsMap["groupId"]=""
                    resetShopGroup()
                }
                //我的组
                1 ->{
                    if (mGoodsFirstGroupAdapter?.mSelectName=="我的监控"){
                        return@setOnItemClickListener
                    }
                    mGoodsFirstGroupAdapter?.selectId("我的监控")
                    mGoodsSecondGroupAdapter?.newData(mMyGroupData,"-4")
                    // When mMyGroupData is empty the branch ends here, and groupId and the summary
                    // text keep their previous values.
                    if (mMyGroupData.size==0){
                        return@setOnItemClickListener
                    }
                    // Choosing the tab selects group "-4". The summary comes from the list's first
                    // entry, which onGetGroupDataSuccess renames to "全部分组" when its id is "-4".
                    setShopGroupText(mMyGroupData[0])
                    mParamsMap["groupId"]="-4"
                }
                //团队组
                2 ->{
                    if (mGoodsFirstGroupAdapter?.mSelectName=="团队监控"){
                        return@setOnItemClickListener
                    }
                    mGoodsFirstGroupAdapter?.selectId("团队监控")
                    mGoodsSecondGroupAdapter?.isUseEmpty(true)
                    mGoodsSecondGroupAdapter?.newData(mTeamGroupData,"-3")
                    // Same early end as the my-groups branch when mTeamGroupData is empty; the
                    // summary then takes the first entry, renamed "全部分组" if its id is "-3".
                    if (mTeamGroupData.size==0){
                        return@setOnItemClickListener
                    }
                    setShopGroupText(mTeamGroupData[0])
                    mParamsMap["groupId"]="-3"
                }

            }
        }
        mGoodsSecondGroupAdapter = GoodsGroupSecondAdapter(mActivity, R.layout.item_goods_second)
        inflate.findViewById<RecyclerView>(R.id.rvCategorySecond).adapter = mGoodsSecondGroupAdapter
        // The empty view is inflated with no parent so the adapter can own it.
        val emptyView= mActivity.layoutInflater.inflate(R.layout.empty_team_group, null)
        mGoodsSecondGroupAdapter?.emptyView= emptyView
        // Off by default, and also turned off by resetShopGroup; only the team tab turns it on.
        mGoodsSecondGroupAdapter?.isUseEmpty(false)
        inflate.findViewById<RecyclerView>(R.id.rvCategorySecond).layoutManager=
            LinearLayoutManager(mActivity)
        inflate.findViewById<NesRecyclerView>(R.id.rvCategoryFirst).layoutManager=
            LinearLayoutManager(mActivity)
        // Picking a concrete group stores its id as groupId, marks it selected and rewrites the
        // summary.
        mGoodsSecondGroupAdapter?.setOnItemClickListener { adapter, view, position ->
            val item = adapter.data[position] as TeamGroupBean
            val groupId = mParamsMap["groupId"]
            // Re-tapping the current group is ignored. A null groupId is stored and selected as an
            // empty string.
            if (item.groupId == groupId){
                return@setOnItemClickListener
            }
            mParamsMap["groupId"]= item.groupId ?: ""
            mGoodsSecondGroupAdapter?.selectId(item.groupId ?: "")
            setShopGroupText(item)
        }
    }


    /**
     * Maps a group to its summary text. No argument or a blank id gives "", "-3" gives "团队监控",
     * "-4" gives "我的监控", and any other id gives groupName. Example: a group with id "57" and name
     * "A" shows "A".
     */
    private fun setShopGroupText(data:TeamGroupBean?=null){
        var text:String?=null
        if (data?.groupId.isNullOrBlank()){
            text=""
        }else if (data?.groupId=="-3"){
            text="团队监控"
        }else if (data?.groupId=="-4"){
            text="我的监控"
        }else{
            text=data?.groupName
        }
        mContentView.findViewById<FilterItemView>(R.id.fiShopGroup)
            .setValue(text)
    }

    /**
     * 获取分组数据成功
     */
    override fun onGetGroupDataSuccess (myGroupData:ArrayList<TeamGroupBean>,teamGroupData:ArrayList<TeamGroupBean>){
        // Stores both lists and then adjusts them in place. It does not refresh the adapters, so
        // the new lists are shown the next time a tab is tapped or show() runs.
        mMyGroupData=myGroupData
        mTeamGroupData=teamGroupData
        // Values come from user preferences through the SpUserInfoUtils delegate, with "1" and ""
        // as defaults.
        var teamSharingType by SpUserInfoUtils("teamSharingType", "1")
        val spMemberType by SpUserInfoUtils("memberType", "")
        // Entries with id "-3" in the team list and "-4" in the my list are relabelled "全部分组", and
        // setShopGroupText later uses that label.
        for (group in mTeamGroupData) {
            if (group.groupId == "-3") {
                Log.d("全部分组", "全部分组")
                group.groupName = "全部分组"
            }
        }
        for (group in mMyGroupData) {
            if (group.groupId == "-4") {
                Log.d("全部分组", "全部分组")
                group.groupName = "全部分组"
            }
        }

        // Kotlin binds && before ||. Trace with sharing "3" and member "2": (true && false) ||
        // (false && true) is false, its negation is true, so a leading "-3" entry is removed. With
        // sharing "2" and member "2" the first pair is true, so the entry stays. With sharing "1"
        // nothing is removed.
        if (teamSharingType != "1") {
            if (!(spMemberType != "3" && teamSharingType == "2" || spMemberType == "1" && teamSharingType == "3")) {
                if (mTeamGroupData.size > 0 && mTeamGroupData[0].groupId == "-3") {
                    mTeamGroupData.remove(mTeamGroupData[0])
                }
            }
        }

        // For any memberType other than "1", a trailing entry with id "-6" is also dropped. The
        // isNotEmpty check keeps the last-index access in range.
        if (spMemberType != "1") {
            if (mTeamGroupData.isNotEmpty()) {
                if (mTeamGroupData[mTeamGroupData.size - 1].groupId == "-6") {
                    mTeamGroupData.removeAt(mTeamGroupData.size - 1)
                }
            }
        }
    }

    /**
     * Slides the panel up from one own-height below to its place over 500 ms. The view is made
     * visible before the animation starts so the slide is seen. The dim background is applied only
     * in onAnimationEnd.
     */
    private fun showView() {
        val anim = TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
            Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f)
        anim.duration = 500
        mContentView.visibility = View.VISIBLE
        anim.setAnimationListener(object : Animation.AnimationListener{
            override fun onAnimationRepeat(p0: Animation?) {

            }

            override fun onAnimationEnd(p0: Animation?) {
                mContentView.findViewById<FrameLayout>(R.id.flRoot).setBackgroundColor(AppUtils.getColor(R.color.black_1f_50))
            }

            override fun onAnimationStart(p0: Animation?) {
            }

        })
        mContentView.startAnimation(anim)

    }

    /**
     * The reverse slide. The dim is cleared at the start, and at the end every expanded section is
     * collapsed so the next opening starts closed. Only then is the view set to GONE.
     */
    override fun hide() {
        val anim = TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
            Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 1f)
        anim.duration = 500
        anim.setAnimationListener(object : Animation.AnimationListener{
            override fun onAnimationRepeat(p0: Animation?) {}

            override fun onAnimationEnd(p0: Animation?) {
                mFiItems?.let {
                    for (item in it.entries) {
                        if (!item.value.isCollapse()) {
                            item.value.changeStatus()
                        }
                    }
                }
                mContentView.visibility = View.GONE
            }

            override fun onAnimationStart(p0: Animation?) {
                mContentView.findViewById<FrameLayout>(R.id.flRoot).setBackgroundColor(AppUtils.getColor(
                    R.color.black_00_00))
            }

        })
        mContentView.startAnimation(anim)
    }

    /**
     * hide() runs only if the panel is still visible, so a panel that is already hidden is not
     * animated again. Then the presenter is detached and the blur bitmap is released.
     */
    override fun dismiss() {
        if (mContentView.visibility == View.VISIBLE) {
            hide()
        }
        mPresenter?.detachView()
        // The ImageView is cleared before the bitmap is recycled, so it no longer refers to it.
        mContentView.findViewById<ImageView>(R.id.ivBlur).setImageBitmap(null)
        mBlur?.let {
            if (!it.isRecycled) {
                it.recycle()
            }
        }

    }

    /**
     * A null message shows no toast.
     */
    override fun showError(msg: String?) {
        msg?.let {
            ToastUtils.showCenterSingleLongToast(it)
        }
    }

    /**
     * Snapshots the whole decor view into a bitmap of the same size, blurs it as the backdrop, and
     * wires the close, reset and apply buttons. If the decor view had zero width or height,
     * Bitmap.createBitmap would throw, so this must run after layout.
     */
    private fun initRootView(view: View) {
        //获取rootView
        val decorView = mActivity.window.decorView
        val bitmap = Bitmap.createBitmap(decorView.width, decorView.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        decorView.draw(canvas)
        mBlur = BlurBitmap.blur(mActivity, bitmap, 20f)
        view.findViewById<ImageView>(R.id.ivBlur).setImageBitmap(mBlur)
        val height = StatusBarUtil.getStatusBarHeight(mActivity)
        // The status-bar spacer is optional in the layout; the nullable lookup and ?. skip it if
        // absent.
        view.findViewById<View?>(R.id.viewStatusBar)?.layoutParams?.height = height
        // AppUtils.isFastClick filters rapid double taps before hiding.
        view.findViewById<ImageView>(R.id.ivClose).setOnClickListener {
            if (AppUtils.isFastClick()) return@setOnClickListener
            hide()
        }
        // The keys must match the numbers passed to collapseOtherItem in addStatusListener.
        mFiItems = hashMapOf()
        mFiItems?.put(1, view.findViewById<FilterItemView>(R.id.fiShopGroup))
        mFiItems?.put(2, view.findViewById<FilterItemView>(R.id.fiGoodsCategory))
        mFiItems?.put(3, view.findViewById<FilterItemView>(R.id.fiGoodsPrice))
        mFiItems?.put(4, view.findViewById<FilterItemView>(R.id.fiGoodsDate))
        mFiItems?.put(5, view.findViewById<FilterItemView>(R.id.fiSaleCount))
        mFiItems?.put(6, view.findViewById<FilterItemView>(R.id.fiFollowCount))

        view.findViewById<LeftRightButton>(R.id.lrButton).setOnButtonClickListener(object : LeftRightButton.OnButtonClick{
            override fun onRightClick() {
                if (AppUtils.isFastClick()) {
                    return
                }
                hide()
                // The callback receives mParamsMap itself, not a copy. show() later assigns a new
                // map, but reset taps made before that still write into the instance the callback
                // was given.
                mFunction(mParamsMap)
            }

            // Resets all six sections. The date keys are removed, while the other keys are set to
            // empty strings.
            override fun onLeftClick() {
                resetShopGroup()
                resetPrice()
                resetDate()
                resetCategory()
                resetSaleCount()
                resetFollowCount()
            }

        })

    }

    /**
     * Each reset* method follows the same pattern: blank its map keys, clear the adapter
     * selection, then rewrite the summary, which becomes "" for empty bounds.
     */
    private fun resetFollowCount() {
        mParamsMap["minCollectCount"] = ""
        mParamsMap["maxCollectCount"] = ""
        mGoodsFollowCountAdapter?.select("", "")
        setFollowCountText()
    }

    private fun resetCategory() {
        mParamsMap["rootCategoryId"] = ""
        mParamsMap["categoryId"] = ""
        mGoodsCategoryFirstAdapter?.selectId("")
        // Passing null empties the second-level category list, because no root category remains
        // selected.
        mGoodsCategorySecondAdapter?.newData(null)
        setCategoryText("")
    }

    private fun resetSaleCount() {
        mParamsMap["minSaleCount"] = ""
        mParamsMap["maxSaleCount"] = ""
        mGoodsSaleCountAdapter?.select("", "")
        setSaleCountText()
    }

    private fun resetPrice() {
        mParamsMap["minPrice"]= ""
        mParamsMap["maxPrice"]= ""
        mGoodsPriceAdapter?.select("", "")
        setPriceText()
    }

    /**
     * Puts the group section back on the all tab with groupId "" and an empty summary. show() also
     * uses it when no group is stored.
     */
    private fun resetShopGroup() {
        mParamsMap["groupId"]=""
        mGoodsSecondGroupAdapter?.isUseEmpty(false)
        mGoodsFirstGroupAdapter?.selectId("全部")
        mGoodsSecondGroupAdapter?.newData(mAllGroupData,"")
        setShopGroupText()
    }

    /**
     * Each tap toggles the section's collapse state and opens DatePickerActivity, passing the
     * current range and isPreSell true.
     */
    private fun initDate() {
        mContentView.findViewById<FilterItemView>(R.id.fiGoodsDate).setOnClickListener {
            if (AppUtils.isFastClick()) return@setOnClickListener
            mContentView.findViewById<FilterItemView>(R.id.fiGoodsDate).changeStatus()
            val intent = Intent(mActivity, DatePickerActivity::class.java)
            intent.putExtra("startDate", mParamsMap["startSaleDate"])
            intent.putExtra("endDate", mParamsMap["endSaleDate"])
            intent.putExtra("isPreSell", true)
            // Request code 103; the chosen range comes back through onDatePickerResult.
            mActivity.startActivityForResult(intent, 103)
            mActivity.overridePendingTransition(R.anim.activity_pop_open, R.anim.activity_pop_stay)
        }
    }

    override fun onDatePickerResult(startDate: String, endDate: String) {
        mParamsMap["startSaleDate"] = startDate
        mParamsMap["endSaleDate"] = endDate
        setDateText()
    }

    /**
     * Builds the date summary: one value when start equals end, otherwise "start至end". With both
     * keys missing, both sides are "" and equal, so the summary is empty.
     */
    private fun setDateText() {
        val start = mParamsMap["startSaleDate"] ?: ""
        val end = mParamsMap["endSaleDate"] ?: ""
        val sb = java.lang.StringBuilder()
        if (start == end) {
            sb.append(start)
        } else {
            sb.append(start)
            sb.append("至")
            sb.append(end)
        }
        mContentView.findViewById<FilterItemView>(R.id.fiGoodsDate)
            .setValue(sb.toString())
    }

    override fun onGetPropertyDataError(errorDesc: String) {
        // errorDesc is declared non-null, so the let always runs; the loading overlay is hidden
        // either way.
        errorDesc?.let { showError(it) }
        hideLoading()
    }

    override fun onGetPropertyDataSuccess(result: ArrayList<PropertyBean>?) {

    }

    override fun complete() {
    }

    override fun onGetGroupDataError(errorDesc: String?) {

    }

    override fun onGetShopTypeSuccess(result: ArrayList<String>) {

    }

    override fun onGetShopTypeError(errorDesc: String?) {

    }

    /**
     * Loads the first-level categories, restores the stored root and child selection, and rebuilds
     * the category summary, for example "Root Child", while also writing rootCategoryName and
     * categoryName into the map.
     */
    override fun onGetCategoryDataSuccess(result: ArrayList<CategoryBean>) {
        mGoodsCategoryFirstAdapter?.setNewData(result)
        val rootCategoryId = mParamsMap["rootCategoryId"] ?: ""
        val categoryId = mParamsMap["categoryId"] ?: ""
        mGoodsCategoryFirstAdapter?.selectId(rootCategoryId)
        mGoodsCategorySecondAdapter?.selectId(categoryId)
        val data = mGoodsCategoryFirstAdapter?.data
        val sb = java.lang.StringBuilder()
        data?.forEach {
            // With no root stored, each pass only clears the second list and skips the name
            // search, so the summary ends up empty.
            if (rootCategoryId.isBlank()) {
                mGoodsCategorySecondAdapter?.setNewData(null)
                return@forEach
            } else {
                val id = it.first?.id ?: ""
                if (!id.isBlank() && rootCategoryId.contentEquals(id)) {
                    // The short name is preferred over the full name for the summary and for
                    // rootCategoryName, and the matching root's children are loaded into the
                    // second list.
                    sb.append(it.first?.rootCategoryShortName ?: it.first?.name)
                    mParamsMap["rootCategoryName"] = it.first?.rootCategoryShortName ?: it.first?.name ?: ""
                    mGoodsCategorySecondAdapter?.setNewData(it.second)
                }
            }
            if (categoryId.isBlank()) {
                return@forEach
            }
            // Children of every first-level entry are scanned, not just the matching root's. A
            // child whose id equals categoryId appends a space and its name.
            it.second?.forEach { second ->
                val id = second.id ?: ""
                if (!id.isBlank() && categoryId.contentEquals(id)) {
                    sb.append(" ")
                    mParamsMap["categoryName"] = second.name ?: ""
                    sb.append(second.name)
                }
            }
        }
        setCategoryText(sb.toString())
        // The overlay shown by getCategoryData is hidden only after the list and summary are in
        // place.
        hideLoading()
    }

    override fun onGetCategoryDataError(errorDesc: String?) {
        errorDesc?.let { showError(it) }
        hideLoading()
    }

    /**
     * Builds the follow-count section: two free-entry boxes whose watchers call saveFollowCount,
     * plus a three-column preset grid. Both paths write minCollectCount and maxCollectCount.
     */
    private fun initFollowCount() {
        mFollowCountData = initFollowData()
        val inflate = mActivity.layoutInflater.inflate(R.layout.layout_goods_follow_count, mContentView
            .findViewById<FilterItemView>(R.id.fiFollowCount).mView.findViewById<FrameLayout>(R.id.flContent))
        inflate.findViewById<EditText>(R.id.etMinFollow).addTextChangedListener(mFollowCountMinTextListener)
        inflate.findViewById<EditText>(R.id.etMaxFollow).addTextChangedListener(mFollowCountMaxTextListener)
        inflate.findViewById<RecyclerView>(R.id.rvFollowCount).layoutManager = GridLayoutManager(mActivity, 3)
        mGoodsFollowCountAdapter = GoodsFollowCountAdapter(mActivity, R.layout.item_goods_choose_text, mFollowCountData)
        inflate.findViewById<RecyclerView>(R.id.rvFollowCount).adapter = mGoodsFollowCountAdapter
        val minFollow = mParamsMap["minCollectCount"]
        val maxFollow = mParamsMap["maxCollectCount"]
        // Preselects the preset that matches the incoming params, if any.
        mGoodsFollowCountAdapter?.select(minFollow, maxFollow)
        mGoodsFollowCountAdapter?.setOnItemClickListener { adapter, view, position ->
            val item= adapter.data[position] as FollowBean
            // Tapping the preset that is already stored does nothing.
            if (item.minFollow == mParamsMap["minCollectCount"] && item.maxFollow == mParamsMap["maxCollectCount"]) {
                return@setOnItemClickListener
            }
            // The boxes are cleared before the map is written. Their watchers are attached, so
            // each setText fires saveFollowCount and writes the box values into the map; writing
            // the preset afterwards is what makes it stick.
            inflate.findViewById<EditText>(R.id.etMinFollow).setText("")
            inflate.findViewById<EditText>(R.id.etMaxFollow).setText("")
            mParamsMap["minCollectCount"] = item.minFollow ?: ""
            mParamsMap["maxCollectCount"] = item.maxFollow ?: ""
            mGoodsFollowCountAdapter?.select(item.minFollow, item.maxFollow)
            mGoodsFollowCountAdapter?.notifyDataSetChanged()
            setFollowCountText()
        }

    }

    /**
     * Seven fixed presets. The first, "全部", carries empty bounds and so clears both keys when
     * chosen.
     */
    private fun initFollowData(): MutableList<FollowBean> {
        val temp = mutableListOf<FollowBean>()
        temp.add(FollowBean("", "", "全部"))
        temp.add(FollowBean("100", "", "100以下"))
        temp.add(FollowBean("200", "100", "100~200"))
        temp.add(FollowBean("1000", "200", "200~1000"))
        temp.add(FollowBean("5000", "1000", "1000~5000"))
        temp.add(FollowBean("10000", "5000", "5000~10000"))
        temp.add(FollowBean("", "10000", "10000以上"))
        return temp
    }

    /**
     * Stores typed bounds. A null argument means the box is empty or its text is not a valid Int,
     * and it is stored as "". Reversed bounds are swapped: min 5000 and max 200 are stored as
     * "200" and "5000".
     */
    private fun saveFollowCount(min: Int?, max: Int?) {
        var minFollow = min
        var maxFollow = max
        if (minFollow != null && maxFollow != null && minFollow > maxFollow) {
            minFollow = max
            maxFollow = min
        }
        mParamsMap["minCollectCount"] = minFollow?.toString() ?: ""
        mParamsMap["maxCollectCount"] = maxFollow?.toString() ?: ""
        mGoodsFollowCountAdapter?.select(minFollow?.toString(), maxFollow?.toString())
        setFollowCountText()
    }

    /**
     * Summary rules: both bounds set and equal give one number, both set give "min~max", only min
     * gives "min以上", only max gives "max以下", and neither gives "". Example: min "200" and max ""
     * give "200以上".
     */
    private fun setFollowCountText() {
        val min = mParamsMap["minCollectCount"]
        val max = mParamsMap["maxCollectCount"]
        val sb = java.lang.StringBuilder()
        if (!min.isNullOrBlank() && !max.isNullOrBlank()) {
            if (min == max) {
                sb.append(min)
            } else {
                sb.append(min)
                sb.append("~")
                sb.append(max)
            }
        } else if (!min.isNullOrBlank()) {
            sb.append(min)
            sb.append("以上")
        } else if (!max.isNullOrBlank()) {
            sb.append(max)
            sb.append("以下")
        }
        mContentView.findViewById<FilterItemView>(R.id.fiFollowCount)
            .setValue(sb.toString())
    }


    /**
     * Same structure as the follow-count section, using the minSaleCount and maxSaleCount keys and
     * saveSaleCount.
     */
    private fun initSaleCount() {
        mSaleCount = initSaleData()
        val inflate = mActivity.layoutInflater.inflate(R.layout.layout_goods_sale_count, mContentView
            .findViewById<FilterItemView>(R.id.fiSaleCount).mView.findViewById<FrameLayout>(R.id.flContent))
        inflate.findViewById<EditText>(R.id.etMinSale).addTextChangedListener(mSaleCountMinTextListener)
        inflate.findViewById<EditText>(R.id.etMaxSale).addTextChangedListener(mSaleCountMaxTextListener)
        inflate.findViewById<RecyclerView>(R.id.rvSaleCount).layoutManager = GridLayoutManager(mActivity, 3)
        mGoodsSaleCountAdapter = GoodsSaleCountAdapter(mActivity, R.layout.item_goods_choose_text, mSaleCount)
        inflate.findViewById<RecyclerView>(R.id.rvSaleCount).adapter = mGoodsSaleCountAdapter
        val minSaleCount = mParamsMap["minSaleCount"]
        val maxSaleCount = mParamsMap["maxSaleCount"]
        mGoodsSaleCountAdapter?.select(minSaleCount, maxSaleCount)
        mGoodsSaleCountAdapter?.setOnItemClickListener { adapter, view, position ->
            val item= adapter.data[position] as SaleBean
            if (item.minSale == mParamsMap["minSaleCount"] && item.maxSale == mParamsMap["maxSaleCount"]) {
                return@setOnItemClickListener
            }
            // Cleared first for the same reason as in the follow grid: the watcher-driven writes
            // must happen before the preset values are stored.
            inflate.findViewById<EditText>(R.id.etMinSale).setText("")
            inflate.findViewById<EditText>(R.id.etMaxSale).setText("")
            mParamsMap["minSaleCount"] = item.minSale ?: ""
            mParamsMap["maxSaleCount"] = item.maxSale ?: ""
            mGoodsSaleCountAdapter?.select(item.minSale, item.maxSale)
            mGoodsSaleCountAdapter?.notifyDataSetChanged()
            setSaleCountText()
        }
    }

    /**
     * Same seven presets as the follow-count list, with "全部" carrying empty bounds.
     */
    private fun initSaleData(): MutableList<SaleBean> {
        val temp = mutableListOf<SaleBean>()
        temp.add(SaleBean("", "", "全部"))
        temp.add(SaleBean("100", "", "100以下"))
        temp.add(SaleBean("200", "100", "100~200"))
        temp.add(SaleBean("1000", "200", "200~1000"))
        temp.add(SaleBean("5000", "1000", "1000~5000"))
        temp.add(SaleBean("10000", "5000", "5000~10000"))
        temp.add(SaleBean("", "10000", "10000以上"))
        return temp
    }

    /**
     * Same swap and null handling as saveFollowCount, writing the sale-count keys.
     */
    private fun saveSaleCount(min: Int?, max: Int?) {
        var minSale = min
        var maxSale = max
        if (minSale != null && maxSale != null && minSale > maxSale) {
            minSale = max
            maxSale = min
        }
        mParamsMap["minSaleCount"] = minSale?.toString() ?: ""
        mParamsMap["maxSaleCount"] = maxSale?.toString() ?: ""
        mGoodsSaleCountAdapter?.select(minSale?.toString(), maxSale?.toString())
        setSaleCountText()
    }

    /**
     * Same summary rules as setFollowCountText, applied to the sale-count keys.
     */
    private fun setSaleCountText() {
        val min = mParamsMap["minSaleCount"]
        val max = mParamsMap["maxSaleCount"]
        val sb = java.lang.StringBuilder()
        if (!min.isNullOrBlank() && !max.isNullOrBlank()) {
            if (min == max) {
                sb.append(min)
            } else {
                sb.append(min)
                sb.append("~")
                sb.append(max)
            }
        } else if (!min.isNullOrBlank()) {
            sb.append(min)
            sb.append("以上")
        } else if (!max.isNullOrBlank()) {
            sb.append(max)
            sb.append("以下")
        }
        mContentView.findViewById<FilterItemView>(R.id.fiSaleCount)
            .setValue(sb.toString())
    }

    /**
     * Same structure for price, using the minPrice and maxPrice keys and a five-entry preset grid.
     */
    private fun initPrice() {

        mPriceData = initPriceData()

        val inflate = mActivity.layoutInflater.inflate(R.layout.layout_goods_price, mContentView
            .findViewById<FilterItemView>(R.id.fiGoodsPrice).mView.findViewById<FrameLayout>(R.id.flContent))
        inflate.findViewById<EditText>(R.id.etMinPrice).addTextChangedListener(mPriceMinTextListener)
        inflate.findViewById<EditText>(R.id.etMaxPrice).addTextChangedListener(mPriceMaxTextListener)
        inflate.findViewById<RecyclerView>(R.id.rvPrice).layoutManager = GridLayoutManager(mActivity, 3)
        mGoodsPriceAdapter = GoodsPriceAdapter(mActivity, R.layout.item_goods_choose_text, mPriceData)
        inflate.findViewById<RecyclerView>(R.id.rvPrice).adapter = mGoodsPriceAdapter
        val minPrice = mParamsMap["minPrice"]
        val maxPrice = mParamsMap["maxPrice"]
        mGoodsPriceAdapter?.select(minPrice, maxPrice)

        mGoodsPriceAdapter?.setOnItemClickListener { adapter, view, position ->
            val item= adapter.data[position] as PriceBean
            if (item.minPrice == mParamsMap["minPrice"] && item.maxPrice == mParamsMap["maxPrice"]) {
                return@setOnItemClickListener
            }
            // Cleared before the map write so the watcher-triggered savePrice calls cannot
            // overwrite the chosen preset.
            inflate.findViewById<EditText>(R.id.etMinPrice).setText("")
            inflate.findViewById<EditText>(R.id.etMaxPrice).setText("")
            mParamsMap["minPrice"] = item.minPrice ?: ""
            mParamsMap["maxPrice"] = item.maxPrice ?: ""
            mGoodsPriceAdapter?.select(item.minPrice, item.maxPrice)
            mGoodsPriceAdapter?.notifyDataSetChanged()
            setPriceText()
        }
    }

    /**
     * Typed prices are parsed as Int, so "12.5" or a number beyond Int range becomes null and is
     * stored as "". Example: min 300 and max 100 are stored as "100" and "300", and the summary
     * reads "100~300".
     */
    private fun savePrice(min: Int?, max: Int?) {
        var minPrice = min
        var maxPrice = max
        if (minPrice != null && maxPrice != null && minPrice > maxPrice) {
            minPrice = max
            maxPrice = min
        }
        mParamsMap["minPrice"] = minPrice?.toString() ?: ""
        mParamsMap["maxPrice"] = maxPrice?.toString() ?: ""
        mGoodsPriceAdapter?.select(minPrice?.toString(), maxPrice?.toString())
        setPriceText()
    }

    /**
     * Five fixed price presets, starting with the all entry that has empty bounds.
     */
    private fun initPriceData(): ArrayList<PriceBean> {
        val temp = ArrayList<PriceBean>()
        temp.add(PriceBean("", "", "全部"))
        temp.add(PriceBean("50", "", "50以下"))
        temp.add(PriceBean("100", "50", "50~100"))
        temp.add(PriceBean("200", "100", "100~200"))
        temp.add(PriceBean("300", "200", "200~300"))
        return temp
    }

    /**
     * Same summary rules as the count sections, so min "50" with no max shows "50以上".
     */
    private fun setPriceText() {
        val min = mParamsMap["minPrice"]
        val max = mParamsMap["maxPrice"]
        val sb = java.lang.StringBuilder()
        if (!min.isNullOrBlank() && !max.isNullOrBlank()) {
            if (min == max) {
                sb.append(min)
            } else {
                sb.append(min)
                sb.append("~")
                sb.append(max)
            }
        } else if (!min.isNullOrBlank()) {
            sb.append(min)
            sb.append("以上")
        } else if (!max.isNullOrBlank()) {
            sb.append(max)
            sb.append("以下")
        }
        mContentView.findViewById<FilterItemView>(R.id.fiGoodsPrice)
            .setValue(sb.toString())
    }


    /**
     * Attaches this object as the presenter's view; dismiss() calls detachView.
     */
    private fun initPresenter() {
        mPresenter = RadarGoodsFilterPresent()
        mPresenter?.attachView(this)
    }


    /**
     * Builds the two-level category picker. First-level taps set rootCategoryId and clear
     * categoryId. Second-level taps set categoryId, or "" for the first child.
     */
    private fun initCategory() {
        val inflate = mActivity.layoutInflater.inflate(R.layout.layout_goods_category, mContentView
            .findViewById<FilterItemView>(R.id.fiGoodsCategory).mView.findViewById<FrameLayout>(R.id.flContent))
        inflate.findViewById<RecyclerView>(R.id.rvCategorySecond).layoutManager = LinearLayoutManager(mActivity)
        inflate.findViewById<NesRecyclerView>(R.id.rvCategoryFirst).layoutManager =
            LinearLayoutManager(mActivity)
        mGoodsCategorySecondAdapter = BaseCategorySecondAdapter(R.layout.item_goods_second)
        mGoodsCategoryFirstAdapter = BaseCategoryFirstAdapter(R.layout.item_goods_first)
        inflate.findViewById<NesRecyclerView>(R.id.rvCategoryFirst).adapter = mGoodsCategoryFirstAdapter
        inflate.findViewById<RecyclerView>(R.id.rvCategorySecond).adapter = mGoodsCategorySecondAdapter
        // The empty view's text is replaced with the select-a-category-first string and shows
        // while no root is chosen.
        val emptyView = mActivity.layoutInflater.inflate(R.layout.empty_category_list, null) as TextView
        emptyView.text = mActivity.resources.getString(R.string.selecet_category_first)
        mGoodsCategorySecondAdapter?.emptyView = emptyView
        mGoodsCategoryFirstAdapter?.setOnItemClickListener { adapter, view, position ->
            val item = adapter.data[position] as? CategoryBean ?: return@setOnItemClickListener
            val rootCategoryId = mParamsMap["rootCategoryId"] ?: ""
            // Entries without an id are ignored, and so is tapping the root that is already
            // selected.
            val id = item.first?.id ?: return@setOnItemClickListener
            if (id.contentEquals(rootCategoryId)) {
                return@setOnItemClickListener
            }
            // An empty id gives an empty summary; any other id shows the short name or else the
            // full name.
            if (id.isEmpty()) {
                setCategoryText("")
            } else {
                setCategoryText(item.first?.rootCategoryShortName ?: item.first?.name)
            }
            mParamsMap["rootCategoryId"] = id
            // categoryId is cleared because the old child belongs to the previous root.
            mParamsMap["categoryId"] = ""
            mGoodsCategoryFirstAdapter?.selectId(id)
            mGoodsCategorySecondAdapter?.newData(item.second)
            // The new child list starts scrolled to the top.
            inflate.findViewById<RecyclerView>(R.id.rvCategorySecond).scrollToPosition(0)
        }
        mGoodsCategoryFirstAdapter?.setOnSelectedFirstListener(object :
            BaseCategoryFirstAdapter.OnSelectedFirstListener {
            override fun onSelected(categoryBean: CategoryBean) {
                // When the first-level adapter reports a selection through this listener, its
                // children are loaded into the second list.
                mGoodsCategorySecondAdapter?.setNewData(categoryBean.second)
            }

        })
        mGoodsCategorySecondAdapter?.setOnItemClickListener { adapter, view, position ->
            val item = adapter.data[position] as? CategoryBean.Second ?: return@setOnItemClickListener
            // Finds the first-level entry whose id equals the adapter's current id, so the summary
            // can be built from that entry's name.
            mGoodsCategoryFirstAdapter!!.data.forEach { first ->
                if (first.first?.id == mGoodsCategoryFirstAdapter!!.id) {
                    // A matching entry with a null first part ends the click with a
                    // NullPointerException.
                    val firstItem = first.first ?: throw NullPointerException(
                        "null cannot be cast to non-null type com.talravel.aidata.mvp.aidata.goods.model.CategoryBean.First"
                    )
                    val id = mParamsMap["categoryId"] ?: ""
                    // the first entry of the second level stands for the whole first level category
                    var selectedId = ""
                    val secondId = item.id ?: return@setOnItemClickListener
                    // Re-tapping the child already stored is ignored.
                    if (secondId.contentEquals(id)) {
                        return@setOnItemClickListener
                    }
                    // Position 0 selects the whole root: categoryId becomes "" and the summary
                    // shows only the root name. Any other position gives a summary like "Root
                    // Child".
                    val name = if (position == 0) {
                        firstItem.rootCategoryShortName ?: firstItem.name ?: ""
                    } else {
                        selectedId = secondId
                        "${firstItem.rootCategoryShortName ?: firstItem.name} ${item.name}"
                    }
                    mParamsMap["categoryId"] = selectedId
                    mGoodsCategorySecondAdapter?.selectId(selectedId)
                    setCategoryText(name)
                    return@setOnItemClickListener
                }
            }
            // Reached only when no first-level entry matched the adapter's id; the tap then ends
            // with this exception.
            throw NoSuchElementException("Collection contains no element matching the predicate.")
        }
    }

    private fun setCategoryText(selectedText: String?) {
        mContentView.findViewById<FilterItemView>(R.id.fiGoodsCategory)
            .setValue(selectedText)

    }


    /**
     * Shows the overlay before the request. onGetCategoryDataSuccess or onGetCategoryDataError
     * hides it.
     */
    private fun getCategoryData(){
        showLoading()
        mPresenter?.getCategoryData()
    }

    override fun showLoading() {
        mViewLoading?.visibility=View.VISIBLE
    }

    override fun hideLoading() {
        mViewLoading?.visibility=View.GONE
    }

    /**
     * Gives the sections accordion behaviour: when any section reports that it expanded, the
     * others are collapsed through collapseOtherItem with that section's key.
     */
    private fun addStatusListener() {
        mContentView.findViewById<FilterItemView>(R.id.fiShopGroup).addOnImageStatusChangeListener(object :FilterItemView.OnStatusChangeListener{
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse ) {
                    collapseOtherItem(1)
                }
            }
        })
        mContentView.findViewById<FilterItemView>(R.id.fiGoodsCategory).addOnImageStatusChangeListener(object :FilterItemView.OnStatusChangeListener{
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse ) {
                    collapseOtherItem(2)
                }
            }
        })
        mContentView.findViewById<FilterItemView>(R.id.fiGoodsPrice).addOnImageStatusChangeListener(object :FilterItemView.OnStatusChangeListener{
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse ) {
                    collapseOtherItem(3)
                }
            }
        })
        mContentView.findViewById<FilterItemView>(R.id.fiGoodsDate).addOnImageStatusChangeListener(object :FilterItemView.OnStatusChangeListener{
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse ) {
                    collapseOtherItem(4)
                }
            }
        })
        mContentView.findViewById<FilterItemView>(R.id.fiSaleCount).addOnImageStatusChangeListener(object :FilterItemView.OnStatusChangeListener{
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse ) {
                    collapseOtherItem(5)
                }
            }
        })
        mContentView.findViewById<FilterItemView>(R.id.fiFollowCount).addOnImageStatusChangeListener(object :FilterItemView.OnStatusChangeListener{
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse ) {
                    collapseOtherItem(6)
                }
            }
        })

    }

    /**
     * Collapses every expanded section except the given key, and does nothing if mFiItems was
     * never filled. The listeners act only on expansion, so collapsing here does not start another
     * round.
     */
    fun collapseOtherItem(item: Int) {
        for (entry in mFiItems?.entries ?: return) {
            if (entry.key != item) {
                if (!entry.value.isCollapse()) {
                    entry.value.changeStatus()
                }
            }
        }
    }

    /**
     * Reopens the panel for a new set of params: it copies the map, switches sections by type,
     * restores every section's controls and summary from the map, and slides the panel in.
     */
    override fun show(paramsMap: HashMap<String, String>?,type:String) {

        // A new map instance, so the map an earlier apply handed to mFunction is not changed by
        // this session.
        mParamsMap = hashMapOf()
        if (paramsMap != null) {
            for (item in paramsMap) {
                mParamsMap[item.key] = item.value
            }
        }

        mType = type
        if (mType == "新品") {
            mContentView.findViewById<FilterItemView>(R.id.fiGoodsDate).visibility = View.GONE
            mContentView.findViewById<FilterItemView>(R.id.fiSaleCount).visibility = View.VISIBLE
        } else {
            mContentView.findViewById<FilterItemView>(R.id.fiGoodsDate).visibility = View.VISIBLE
            mContentView.findViewById<FilterItemView>(R.id.fiSaleCount).visibility = View.GONE
        }

        // The watchers are removed while the boxes are refilled. Otherwise each setText below
        // would run a save* method and rewrite the map from partly filled boxes.
        mContentView.findViewById<EditText>(R.id.etMinPrice).removeTextChangedListener(mPriceMinTextListener)
        mContentView.findViewById<EditText>(R.id.etMaxPrice).removeTextChangedListener(mPriceMaxTextListener)
        mContentView.findViewById<EditText>(R.id.etMinSale).removeTextChangedListener(mSaleCountMinTextListener)
        mContentView.findViewById<EditText>(R.id.etMaxSale).removeTextChangedListener(mSaleCountMaxTextListener)
        mContentView.findViewById<EditText>(R.id.etMinFollow).removeTextChangedListener(mFollowCountMinTextListener)
        mContentView.findViewById<EditText>(R.id.etMaxFollow).removeTextChangedListener(mFollowCountMaxTextListener)
        // Same restore as in onGetCategoryDataSuccess, but it only rebuilds the summary and second
        // list and does not write the name keys.
        val rootCategoryId = mParamsMap["rootCategoryId"] ?: ""
        val categoryId = mParamsMap["categoryId"] ?: ""
        mGoodsCategoryFirstAdapter?.selectId(rootCategoryId)
        mGoodsCategorySecondAdapter?.selectId(categoryId)

        val data = mGoodsCategoryFirstAdapter?.data
        val sb = java.lang.StringBuilder()
        data?.forEach {
            if (rootCategoryId.isBlank()) {
                mGoodsCategorySecondAdapter?.setNewData(null)
                return@forEach
            } else {
                val id = it.first?.id ?: ""
                if (!id.isBlank() && rootCategoryId.contentEquals(id)) {
                    sb.append(it.first?.rootCategoryShortName ?: it.first?.name)
                    mGoodsCategorySecondAdapter?.setNewData(it.second)
                }
            }
            if (categoryId.isBlank()) {
                return@forEach
            }
            it.second?.forEach { second ->
                val secondId = second.id ?: ""
                if (!secondId.isBlank() && categoryId.contentEquals(secondId)) {
                    sb.append(" ")
                    sb.append(second.name)
                }
            }
        }
        setCategoryText(sb.toString())

        val minPrice = mParamsMap["minPrice"] ?: ""
        val maxPrice = mParamsMap["maxPrice"] ?: ""
        mGoodsPriceAdapter?.select(minPrice, maxPrice)
        // A range that equals a preset is shown only by the grid selection, with empty boxes. Any
        // other range is typed back into the boxes so the user sees the custom bounds.
        val isContainInList = isPriceExistList(minPrice, maxPrice)
        if (isContainInList) {
            mContentView.findViewById<FilterItemView>(R.id.fiGoodsPrice)
                .findViewById<EditText>(R.id.etMinPrice).setText("")
            mContentView.findViewById<FilterItemView>(R.id.fiGoodsPrice)
                .findViewById<EditText>(R.id.etMaxPrice).setText("")
        } else {
            mContentView.findViewById<FilterItemView>(R.id.fiGoodsPrice)
                .findViewById<EditText>(R.id.etMinPrice).setText(minPrice)
            mContentView.findViewById<FilterItemView>(R.id.fiGoodsPrice)
                .findViewById<EditText>(R.id.etMaxPrice).setText(maxPrice)
        }
        setPriceText()

        val minSaleCount=mParamsMap["minSaleCount"] ?: ""
        val maxSaleCount=mParamsMap["maxSaleCount"] ?: ""

        mGoodsSaleCountAdapter?.select(minSaleCount,maxSaleCount)
        val isSaleExist = isSaleExistList(minSaleCount, maxSaleCount)
        if (isSaleExist){
            mContentView.findViewById<FilterItemView>(R.id.fiSaleCount)
                .findViewById<EditText>(R.id.etMinSale).setText("")
            mContentView.findViewById<FilterItemView>(R.id.fiSaleCount)
                .findViewById<EditText>(R.id.etMaxSale).setText("")
        }else{
            mContentView.findViewById<FilterItemView>(R.id.fiSaleCount)
                .findViewById<EditText>(R.id.etMinSale).setText(minSaleCount)
            mContentView.findViewById<FilterItemView>(R.id.fiSaleCount)
                .findViewById<EditText>(R.id.etMaxSale).setText(maxSaleCount)
        }
        setSaleCountText()

        val minFollowCount=mParamsMap["minCollectCount"] ?: ""
        val maxFollowCount=mParamsMap["maxCollectCount"] ?: ""
        mGoodsFollowCountAdapter?.select(minFollowCount,maxFollowCount)
        val isFollowExist = isFollowExistList(minFollowCount, maxFollowCount)
        if (isFollowExist){
            mContentView.findViewById<FilterItemView>(R.id.fiFollowCount)
                .findViewById<EditText>(R.id.etMinFollow).setText("")
            mContentView.findViewById<FilterItemView>(R.id.fiFollowCount)
                .findViewById<EditText>(R.id.etMaxFollow).setText("")
        }else{
            mContentView.findViewById<FilterItemView>(R.id.fiFollowCount)
                .findViewById<EditText>(R.id.etMinFollow).setText(minFollowCount)
            mContentView.findViewById<FilterItemView>(R.id.fiFollowCount)
                .findViewById<EditText>(R.id.etMaxFollow).setText(maxFollowCount)
        }
        setFollowCountText()
        // With no date keys stored the summary becomes empty.
        setDateText()


        // Restores the group tabs from the stored groupId. "" resets to the all tab, "-4" and "-3"
        // open their tabs, and any other id is searched in the lists.
        when(val groupId = mParamsMap["groupId"] ?: ""){
            ""->{
                mGoodsFirstGroupAdapter?.selectId("全部")
                mGoodsSecondGroupAdapter?.newData(mAllGroupData,"")
                resetShopGroup()
            }
            "-4"->{
                mGoodsFirstGroupAdapter?.selectId("我的监控")
                mGoodsSecondGroupAdapter?.newData(mMyGroupData,"-4")
                setShopGroupText(mMyGroupData[0])
            }
            "-3"->{
                mGoodsFirstGroupAdapter?.selectId("团队监控")
                mGoodsSecondGroupAdapter?.newData(mTeamGroupData,"-3")
                // Without team groups the tab is selected but the summary is left unchanged.
                if (mTeamGroupData.size!=0){
                    setShopGroupText(mTeamGroupData[0])
                }
            }
            else->{
                // The my list is searched before the team list. If the id is in both, the team
                // match runs second and wins the selection and summary. If it is in neither, the
                // group section stays as it was.
                for (i in 0 until mMyGroupData.size) {
                    if (mMyGroupData[i].groupId==groupId){
                        mGoodsFirstGroupAdapter?.selectId("我的监控")
                        mGoodsSecondGroupAdapter?.newData(mMyGroupData,groupId)
                        setShopGroupText(mMyGroupData[i])
                        break
                    }
                }
                for (i in 0 until mTeamGroupData.size) {
                    if (mTeamGroupData[i].groupId==groupId){
                        setShopGroupText(mTeamGroupData[i])
                        mGoodsFirstGroupAdapter?.selectId("团队监控")
                        mGoodsSecondGroupAdapter?.newData(mTeamGroupData,groupId)
                        break
                    }
                }
            }
        }

        // The watchers are attached again only after every box has been refilled, so later typing
        // is saved again.
        mContentView.findViewById<EditText>(R.id.etMinPrice).addTextChangedListener(mPriceMinTextListener)
        mContentView.findViewById<EditText>(R.id.etMaxPrice).addTextChangedListener(mPriceMaxTextListener)
        mContentView.findViewById<EditText>(R.id.etMinFollow).addTextChangedListener(mFollowCountMinTextListener)
        mContentView.findViewById<EditText>(R.id.etMaxFollow).addTextChangedListener(mFollowCountMaxTextListener)
        mContentView.findViewById<EditText>(R.id.etMinSale).addTextChangedListener(mSaleCountMinTextListener)
        mContentView.findViewById<EditText>(R.id.etMaxSale).addTextChangedListener(mSaleCountMaxTextListener)
        showView()
    }

    /**
     * True when the stored pair exactly equals a preset's pair. Entries with both bounds null are
     * skipped, and an unbuilt list counts as no match.
     */
    private fun isPriceExistList(min:String,max:String):Boolean{
        for (price in mPriceData?:return false){
            if (price.minPrice==null && price.maxPrice==null) continue
            if (price.minPrice==min && price.maxPrice==max){
                return true
            }
        }
        return false
    }

    private fun isSaleExistList(min:String,max:String):Boolean{
        for (price in mSaleCount?:return false){
            if (price.minSale==null && price.maxSale==null) continue
            if (price.minSale==min && price.maxSale==max){
                return true
            }
        }
        return false
    }

    private fun isFollowExistList(min:String,max:String):Boolean{
        for (price in mFollowCountData?:return false){
            if (price.minFollow==null && price.maxFollow==null) continue
            if (price.minFollow==min && price.maxFollow==max){
                return true
            }
        }
        return false
    }

    /**
     * Inside this class, mType is the watcher's own int that picks the section and bound, not the
     * outer type string. Every change reads the sibling box as well, so the map always holds both
     * bounds as they are now.
     */
    inner class TextChangedListener(private val mType:Int):TextWatcher{

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable?) {
            // A null Editable is ignored.
            s?: return
            // Removes one leading zero per pass, so "05" becomes "5". Changing the Editable here
            // calls afterTextChanged again, so "007" is stripped one zero at a time.
            if(s.length>1 && s.startsWith("0")){
                s.delete(0,1)
            }
            when(mType){
                1->minPriceText(s)
                2->maxPriceText(s)
                3->minSaleCount(s)
                4->maxSaleCount(s)
                5->minFollowCount(s)
                6->maxFollowCount(s)
            }
        }

        /**
         * The edited value and the sibling box are both parsed with toIntOrNull, so an empty or
         * non-numeric box counts as no bound before saveFollowCount orders and stores them.
         */
        private fun maxFollowCount(s: Editable) {
            val max = s.toString().toIntOrNull()
            val min = mContentView.findViewById<EditText>(R.id.etMinFollow).text.toString().toIntOrNull()
            saveFollowCount(min, max)
        }

        private fun minFollowCount(s: Editable) {
            val min = s.toString().toIntOrNull()
            val max = mContentView.findViewById<EditText>(R.id.etMaxFollow).text.toString().toIntOrNull()
            saveFollowCount(min, max)
        }

        private fun maxSaleCount(s: Editable) {
            val max = s.toString().toIntOrNull()
            val min = mContentView.findViewById<EditText>(R.id.etMinSale).text.toString().toIntOrNull()
            saveSaleCount(min, max)
        }

        /**
         * Same pairing for sale count: this box supplies min and etMaxSale supplies max.
         */
        private fun minSaleCount(s: Editable) {
            val min = s.toString().toIntOrNull()
            val max = mContentView.findViewById<EditText>(R.id.etMaxSale).text.toString().toIntOrNull()
            saveSaleCount(min, max)
        }

        private fun maxPriceText(s: Editable) {
            val max = s.toString().toIntOrNull()
            val min = mContentView.findViewById<EditText>(R.id.etMinPrice).text.toString().toIntOrNull()
            savePrice(min, max)
        }

        /**
         * Same pairing for price: this box supplies min and etMaxPrice supplies max.
         */
        private fun minPriceText(s: Editable) {
            val min = s.toString().toIntOrNull()
            val max = mContentView.findViewById<EditText>(R.id.etMaxPrice).text.toString().toIntOrNull()
            savePrice(min, max)
        }

    }

    /**
     * The date keys are removed rather than blanked, so setDateText reads both as "" and shows an
     * empty summary.
     */
    private fun resetDate() {
        mParamsMap.remove("startSaleDate")
        mParamsMap.remove("endSaleDate")
        setDateText()
    }

    override fun showInvalidAccount(type: Int) {

    }
}
