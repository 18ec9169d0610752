/*
 * Drives a slide-up goods filter panel: it builds each filter section inside the given root view,
 * keeps every choice as string entries in one parameter map, and hands that map to the callback
 * when the right-hand confirm button is pressed. Construction copies the incoming map, captures a
 * blurred snapshot of the activity window, builds the sections, wires their expand listeners and
 * then calls show, which refills every section from the map and slides the panel in. List taps,
 * typed ranges, the date picker result and presenter callbacks all write into the same map and
 * then refresh the summary text of the matching FilterItemView. The text watchers are detached
 * while show rewrites the input fields and attached again at its end, so restoring values does not
 * feed back into the map.
 */
package com.talravel.aidata.mvp.aidata.choosehelper.view.manager

import android.app.Activity
import android.graphics.Bitmap
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talravel.aidata.R
import com.talravel.aidata.adapter.BaseCategoryFirstAdapter
import com.talravel.aidata.adapter.BaseCategorySecondAdapter
import com.talravel.aidata.adapter.BaseTypeAdapter
import com.talravel.aidata.adapter.GoodsFollowCountAdapter
import com.talravel.aidata.adapter.GoodsGroupFirstAdapter
import com.talravel.aidata.adapter.GoodsPriceAdapter
import com.talravel.aidata.adapter.GoodsSaleCountAdapter
import com.talravel.aidata.adapter.GoodsShopTypeAdapter
import com.talravel.aidata.common.widget.NesRecyclerView
import com.talravel.aidata.mvp.aidata.choosehelper.view.adapter.ShopGroupsSecondAdapter
import com.talravel.aidata.mvp.aidata.goods.model.FollowBean
import com.talravel.aidata.mvp.aidata.goods.model.PriceBean
import com.talravel.aidata.mvp.aidata.goods.model.SaleBean
import com.talravel.aidata.mvp.aidata.goods.presenter.GoodsBaseFilterPresenter
import com.talravel.aidata.mvp.aidata.home.impl.BaseGoodsFilterContract
import com.talravel.aidata.mvp.aidata.home.impl.GoodsMainManagerImpl
import com.talravel.aidata.mvp.aidata.home.model.TeamGroupBean
import com.talravel.aidata.mvp.aidata.home.presenter.HomePresenter
import com.talravel.aidata.widget.FilterItemView
import android.view.LayoutInflater
import androidx.lifecycle.Lifecycle
import android.content.Intent
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.talravel.aidata.mvp.aidata.date.DatePickerActivity
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.DateUtils
import com.talravel.aidata.utils.ToastUtils
import android.graphics.Canvas
import android.widget.EditText
import android.widget.ImageView
import com.talravel.aidata.common.utils.BlurBitmap
import com.talravel.aidata.common.utils.StatusBarUtil
import com.talravel.aidata.widget.LeftRightButton
import com.talravel.aidata.mvp.aidata.goods.model.CategoryBean
import android.util.Log
import com.talravel.aidata.utils.CategoryUtils
import android.widget.ScrollView
import android.text.Editable
import android.text.TextWatcher
import com.talravel.aidata.mvp.aidata.goods.model.PropertyBean
import com.talravel.aidata.mvp.aidata.home.model.BaseAreaBean
import com.talravel.aidata.mvp.aidata.shop.model.GroupTypeBean
import java.util.ArrayList


/**
 * Takes the host activity, the already inflated panel root, an optional starting parameter map and
 * the callback that receives the map on confirm. A null paramsMap simply opens the panel with an
 * empty map. The class is also the view for GoodsBaseFilterPresenter, so shop types, categories
 * and style lists arrive through the override methods further down, and each of those that follows
 * a request hides the loading view again.
 */
class ChooseHelperPreferManager(activity: Activity,
                                view: View,
                                paramsMap: HashMap<String, String>? = null,
                                function: ((HashMap<String, String>) -> Unit)) : GoodsMainManagerImpl, BaseGoodsFilterContract.View {

    // 我的监控
    private var mMyGroupData = arrayListOf<TeamGroupBean>()
    /**
     * Holds every collapsible filter section under a fixed integer key; collapseOtherItem and hide
     * walk this map to fold sections. fiShopGroup is not in it, so that section is neither folded
     * by other sections nor folds them, and hide leaves it as it is.
     */
    private var mFiItems: HashMap<Int, FilterItemView>? = null
    private lateinit var mContentView: View
    /**
     * Created and attached in initPresenter, which runs first in onViewCreate because initShopType
     * and getCategoryData send requests through it right afterwards; dismiss detaches it.
     */
    private var mPresenter: GoodsBaseFilterPresenter? = null
    private var mGoodsCategoryFirstAdapter: BaseCategoryFirstAdapter? = null
    private var mGoodsCategorySecondAdapter: BaseCategorySecondAdapter? = null
    /**
     * Shop type and shop style both use the multi-choice GoodsShopTypeAdapter; their picks live
     * only in each adapter's mSelectType until the confirm button turns them into the shopLabel
     * and shopStyle map entries.
     */
    private var mGoodsShopTypeAdapter: GoodsShopTypeAdapter? = null
    private var mGoodsShopStyleAdapter: GoodsShopTypeAdapter? = null
    private var mChooseSeasonAdapter: BaseTypeAdapter? = null
    private var mGoodsDateAdapter: BaseTypeAdapter? = null
    private var mGoodsPriceAdapter: GoodsPriceAdapter? = null
    private var mGoodsSaleCountAdapter: GoodsSaleCountAdapter? = null
    private var mMonthGoodsSaleCountAdapter: GoodsSaleCountAdapter? = null
    private var mGoodsFollowCountAdapter: GoodsFollowCountAdapter? = null
    private var mGoodsMarketStyleAdapter: BaseTypeAdapter? = null
    /**
     * These preset lists are the same list objects given to the range adapters; the
     * isPriceExistList family in show searches them to decide whether a restored range is shown as
     * a highlighted preset or typed into the input fields.
     */
    private var mPriceData: ArrayList<PriceBean>? = null
    private var mSaleCount: List<SaleBean>? = null
    private var mMonthSaleCount: List<SaleBean>? = null
    private var mFollowCountData: List<FollowBean>? = null
    private var mGoodsJuHuaSuanAdapter: BaseTypeAdapter? = null
    private var mGoodsTTStatusAdapter: BaseTypeAdapter? = null
    private var mGoodsTaobaoLiveAdapter: BaseTypeAdapter? = null
    private var mGoodsMarketTypeAdapter: BaseTypeAdapter? = null

    var mActivity = activity
    private var mViewLoading: View?= null
    /**
     * Blurred window snapshot made in initRootView and shown behind the panel; dismiss clears the
     * ImageView first and only then recycles the bitmap, and the isRecycled check keeps a second
     * dismiss from recycling it again.
     */
    var mBlur : Bitmap? = null
    /**
     * Receives mParamsMap itself, not a copy, when confirm is pressed; setFunction can replace the
     * callback at any time.
     */
    private var mFunction : ((HashMap<String, String>) -> Unit) = function
    /**
     * One map for every filter: keys such as minPrice, shopType, isJhsItem or groupIdList hold
     * strings, with an empty string meaning no restriction. show swaps in a fresh copy each time,
     * so the map passed to show is only read, never written.
     */
    private var mParamsMap = HashMap<String, String>()
    /**
     * Read by resetDate to choose the default date range for the entry type.
     */
    private var mEnterType = ""
    /**
     * One watcher per range input; the number picks the handler in TextChangedListener: 1 and 2
     * price, 3 and 4 total sales, 5 and 6 follow count, 7 and 8 monthly sales. show removes and
     * re-adds these same instances, so they have to stay single long-lived objects rather than
     * being recreated.
     */
    private var mPriceMinTextListener = TextChangedListener(1)
    private var mPriceMaxTextListener = TextChangedListener(2)
    private var mSaleCountMinTextListener = TextChangedListener(3)
    private var mSaleCountMaxTextListener = TextChangedListener(4)
    private var mFollowCountMinTextListener = TextChangedListener(5)
    private var mFollowCountMaxTextListener = TextChangedListener(6)
    private var mMonthSaleCountMinTextListener = TextChangedListener(7)
    private var mMonthSaleCountMaxTextListener = TextChangedListener(8)

    /**
     * Left and right lists of the shop group picker built in initShopGroup; the right list shows
     * the groups of whichever side the left list has chosen.
     */
    private var mGoodsFirstGroupAdapter: GoodsGroupFirstAdapter? = null
    private var mGoodsSecondGroupAdapter: ShopGroupsSecondAdapter? = null
    // 团队监控
    private var mTeamGroupData = arrayListOf<TeamGroupBean>()
    // 我的监控 待选状态
    private var mSelectedMyGroupList = arrayListOf<TeamGroupBean>()
    // 团队监控 待选状态
    private var mSelectedTeamGroupList = arrayListOf<TeamGroupBean>()

    /**
     * Order matters: the incoming map is copied first so the init methods can read starting
     * values, initRootView fills mFiItems and wires the close and button bar, onViewCreate builds
     * every section and assigns mContentView, and show runs last because it writes into adapters
     * and fields that onViewCreate created.
     */
    init {
        if (paramsMap != null) {
            for ((key, value) in paramsMap) {
                mParamsMap[key] = value
            }
        }
        initRootView(view)
        onViewCreate(view)
        addStatusListener()
        show(mParamsMap)
    }

    override fun setFunction(function: (HashMap<String, String>) -> Unit) {
        mFunction = function
    }

    /**
     * mContentView is assigned here, so nothing that reads it may run before this point. The two
     * network requests in this sequence, shop types and category data, each show the loading view,
     * and both their success and error callbacks hide it again.
     */
    private fun onViewCreate(view: View) {
        mContentView = view
        mViewLoading = mContentView.findViewById(R.id.viewLoading)
        initPresenter()
        initCategory()
        initShopType()
        initShopStyle()
        initRootCategoryId()
        initPrice()
        initDate()
        initSeason()
        initShopGroup()
        initSaleCount()
        initMonthSaleCount()
        initTT()
        initFollowCount()
        initMarketStyle()
        getCategoryData()
        initJuHuaSuan()
        initTaobaoLive()
        initMarketType()
    }

    /**
     * The shop type request is sent before the adapter exists; onGetShopTypeSuccess reaches the
     * adapter through a safe call, so the list only fills once the adapter has been built here.
     * The adapter is built only on the first call. A tap passes the label to the adapter's select
     * and redraws the summary; mParamsMap is not touched until confirm.
     */
    private fun initShopType() {
        showLoading()
        mPresenter?.getShopTypeList(mParamsMap["rootCategoryId"] ?: "")

        if (null == mGoodsShopTypeAdapter) {
            var layout = mActivity.layoutInflater
            var item = layout.inflate(R.layout.layout_presell_day, mContentView.findViewById<FilterItemView>(R.id.fiShopType).mView.findViewById<FrameLayout>(R.id.flContent))
            item.findViewById<RecyclerView>(R.id.rvPresell).layoutManager = LinearLayoutManager(mActivity)
            mGoodsShopTypeAdapter = GoodsShopTypeAdapter(mActivity, R.layout.item_mult_choose, ArrayList())

            item.findViewById<RecyclerView>(R.id.rvPresell).adapter = mGoodsShopTypeAdapter
            mGoodsShopTypeAdapter?.setOnItemClickListener { adapter, view, position ->
                var data = adapter.data[position] as String
                mGoodsShopTypeAdapter?.select(data)
                setShopTypeText()
            }
        }
    }

    /**
     * Builds a two-level picker: the left list offers 不限 and the two monitor lists, the right list
     * shows the groups of the chosen side. Group data is taken from HomePresenter.mMyList and
     * mTeamList once, by reference, so later changes inside those same list objects show up here
     * but reassigning those fields does not.
     */
    private fun initShopGroup() {
        // 店铺分组
        if(mGoodsFirstGroupAdapter == null) {
            var layout = mActivity.layoutInflater
            var item = layout.inflate(R.layout.layout_goods_category, mContentView.findViewById<FilterItemView>(R.id.fiShopGroup).mView.findViewById<FrameLayout>(R.id.flContent))

            mGoodsFirstGroupAdapter = GoodsGroupFirstAdapter(mActivity, R.layout.item_goods_first)
            item.findViewById<NesRecyclerView>(R.id.rvCategoryFirst).adapter = mGoodsFirstGroupAdapter
            mGoodsFirstGroupAdapter?.selectId("")
            val temp = arrayListOf("不限","我的监控", "团队监控")
            mMyGroupData =
                HomePresenter.mMyList
            mTeamGroupData =
                HomePresenter.mTeamList
            mGoodsFirstGroupAdapter?.selectId("不限")
            mGoodsFirstGroupAdapter?.setNewData(temp)
            mGoodsFirstGroupAdapter?.setOnItemClickListener { adapter, view, position ->
                when(position) {
                    0 -> {
                        if(mGoodsFirstGroupAdapter?.mSelectName == "不限") {
                            return@setOnItemClickListener
                        }
                        mGoodsFirstGroupAdapter?.selectId("不限")
                        mGoodsSecondGroupAdapter?.setNewData(null)
                        mGoodsSecondGroupAdapter?.isUseEmpty(false)
                        resetShopGroup()
                    }
                    1 -> {
                        if(mGoodsFirstGroupAdapter?.mSelectName == "我的监控") {
                            return@setOnItemClickListener
                        }
                        mGoodsFirstGroupAdapter?.selectId("我的监控")
                        mGoodsSecondGroupAdapter?.setNewData(mMyGroupData)
                        mGoodsSecondGroupAdapter?.isUseEmpty(false)
                    }
                    2 -> {
                        if(mGoodsFirstGroupAdapter?.mSelectName == "团队监控") {
                            return@setOnItemClickListener
                        }
                        mGoodsFirstGroupAdapter?.selectId("团队监控")
                        mGoodsSecondGroupAdapter?.setNewData(mTeamGroupData)
                        // The empty view is switched on only for the team side and only when it
                        // has no groups; the own side never shows it from this handler.
                        mGoodsSecondGroupAdapter?.isUseEmpty(mTeamGroupData.size <= 0)
                    }
                }
            }

            mGoodsSecondGroupAdapter = ShopGroupsSecondAdapter(mActivity, R.layout.item_goods_second)
            item.findViewById<RecyclerView>(R.id.rvCategorySecond).adapter = mGoodsSecondGroupAdapter
            item.findViewById<RecyclerView>(R.id.rvCategorySecond).layoutManager = LinearLayoutManager(mActivity)
            item.findViewById<NesRecyclerView>(R.id.rvCategoryFirst).layoutManager = LinearLayoutManager(mActivity)

            // Selection rules for a tapped group on the active side: tapping a picked group
            // removes it. Tapping group -3 or -4 clears the list so it becomes the only pick;
            // tapping any other group while -3 or -4 is the sole pick removes that pick first.
            // Example: list [-4], tap group 12 gives [12]; list [12, 15], tap -4 gives [-4].
            mGoodsSecondGroupAdapter?.setOnItemClickListener { adapter, view, position ->
                val groupBean = adapter.data[position] as TeamGroupBean
                if(mGoodsFirstGroupAdapter?.mSelectName == "我的监控") {
                    if(mSelectedMyGroupList.contains(groupBean)) {
                        mSelectedMyGroupList.remove(groupBean)
                    }else {
                        if(groupBean.groupId == "-3" || groupBean.groupId == "-4") {
                            mSelectedMyGroupList.clear()
                        }else {
                            if(mSelectedMyGroupList.size == 1) {
                                if(mSelectedMyGroupList.getOrNull(0)?.groupId == "-3") {
                                    mSelectedMyGroupList.clear()
                                }else if(mSelectedMyGroupList.getOrNull(0)?.groupId == "-4"){
                                    mSelectedMyGroupList.clear()
                                }
                            }
                        }
                        mSelectedMyGroupList.add(groupBean)
                    }
                }else {
                    if(mSelectedTeamGroupList.contains(groupBean)) {
                        mSelectedTeamGroupList.remove(groupBean)
                    }else {
                        if(groupBean.groupId == "-3" || groupBean.groupId == "-4") {
                            mSelectedTeamGroupList.clear()
                        }else{
                            if(mSelectedTeamGroupList.size == 1) {
                                if(mSelectedTeamGroupList.getOrNull(0)?.groupId == "-3") {
                                    mSelectedTeamGroupList.clear()
                                }else if(mSelectedTeamGroupList.getOrNull(0)?.groupId == "-4"){
                                    mSelectedTeamGroupList.clear()
                                }
                            }
                        }
                        mSelectedTeamGroupList.add(groupBean)
                    }
                }
                // The right adapter gets both lists so it can mark picks from either side,
                // whichever side is currently shown.
                mGoodsSecondGroupAdapter?.selectId(mSelectedMyGroupList, mSelectedTeamGroupList)
                setShopGroupText()
            }

            // The empty view is attached but switched off, and the right list starts empty; show
            // later chooses the side and fills the list from the restored group ids.
            val view = mActivity.layoutInflater.inflate(R.layout.empty_team_group, null)
            mGoodsSecondGroupAdapter?.setEmptyView(view)
            resetShopGroup()
            mGoodsSecondGroupAdapter?.isUseEmpty(false)
            mGoodsSecondGroupAdapter?.setNewData(null)
        }
    }

    /**
     * Builds the summary from both selections joined by 、: group -4 in the own list shows as 我的监控,
     * group -3 in the team list as 团队监控, every other group by its groupName. Example: own [-4] and
     * team [group 7 named A] give 我的监控、A after the last separator is cut; no picks leave the text
     * empty.
     */
    private fun setShopGroupText(){
        var text=""
        mSelectedMyGroupList.forEach {
            text += if(it.groupId == "-4"){
                "我的监控、"
            }else{
                "${it.groupName}、"
            }

        }
        mSelectedTeamGroupList.forEach {
            text += if(it.groupId == "-3"){
                "团队监控、"
            }else{
                "${it.groupName}、"
            }

        }
        if (text.length > 1) {
            text = text.substring(0, text.length - 1)
        }
        mContentView.findViewById<FilterItemView>(R.id.fiShopGroup).setValue(text)
    }

    /**
     * Clears both selections but not the left-side choice, then refreshes the right list's marks
     * and the summary. groupIdList in the map is not written here; it is rebuilt only when confirm
     * is pressed.
     */
    private fun resetShopGroup(){
        mSelectedMyGroupList.clear()
        mSelectedTeamGroupList.clear()
        mGoodsSecondGroupAdapter?.selectId(mSelectedMyGroupList,mSelectedTeamGroupList)
        setShopGroupText()
    }

    /**
     * Style options start empty and are filled by onStyleSuc; picks stay in the adapter and become
     * the shopStyle entry only on confirm.
     */
    private fun initShopStyle(){
        //店铺风格
        val inflater: LayoutInflater = mActivity.layoutInflater
        val fl= mContentView.findViewById<FilterItemView>(R.id.fiShopStyle).mView.findViewById<FrameLayout>(
            R.id.flContent
        )
        val view=inflater.inflate(R.layout.layout_presell_day, fl)
        view.findViewById<RecyclerView>(R.id.rvPresell).layoutManager=
            LinearLayoutManager(mActivity)
        val mShopStyleList=ArrayList<String>()
        mGoodsShopStyleAdapter=GoodsShopTypeAdapter(mActivity,R.layout.item_mult_choose, mShopStyleList)
        view.findViewById<RecyclerView>(R.id.rvPresell).adapter= mGoodsShopStyleAdapter
        mGoodsShopStyleAdapter?.setOnItemClickListener { adapter, _, position ->
            val item=adapter.data[position] as String
            mGoodsShopStyleAdapter?.select(item)
            setShopStyleText()
        }
    }

    /**
     * Maps labels to shopType codes: 天猫 to "1", 淘宝 to "0", 不限 to an empty string.
     * setMarketTypeText and show translate the codes back to these labels, so the three places
     * must use the same pairs.
     */
    private fun initMarketType(){
        //店铺类型
        val inflater: LayoutInflater = mActivity.layoutInflater
        val fl= mContentView.findViewById<FilterItemView>(R.id.fiMarketType).mView.findViewById<FrameLayout>(
            R.id.flContent
        )
        val view=inflater.inflate(R.layout.layout_presell_day, fl)
        view.findViewById<RecyclerView>(R.id.rvPresell).layoutManager=
            LinearLayoutManager(mActivity)
        val dataList=ArrayList<String>()
        dataList.add("不限")
        dataList.add("淘宝")
        dataList.add("天猫")
        mGoodsMarketTypeAdapter=BaseTypeAdapter(mActivity,R.layout.item_goods_choose_line_text, dataList)
        view.findViewById<RecyclerView>(R.id.rvPresell).adapter= mGoodsMarketTypeAdapter
        mGoodsMarketTypeAdapter?.setOnItemClickListener { adapter, _, position ->
            val item=adapter.data[position] as String
            if(item==mParamsMap["shopType"])return@setOnItemClickListener
            when(item){
                "天猫"->mParamsMap["shopType"]="1"
                "淘宝"->mParamsMap["shopType"]="0"
                else->mParamsMap["shopType"]=""
            }
            mGoodsMarketTypeAdapter?.select(item)
            mGoodsMarketTypeAdapter?.notifyDataSetChanged()
            setMarketTypeText()
        }
    }

    /**
     * The flags isJhsItem and isNotJhsItem are kept mutually exclusive: picking one option sets
     * its flag to "1" and the other to "", and 不限 clears both. Tapping the option whose flag is
     * already "1" returns before anything changes.
     */
    private fun initJuHuaSuan(){
        //是否参与聚划算
        val inflater: LayoutInflater = mActivity.layoutInflater
        val fl= mContentView.findViewById<FilterItemView>(R.id.fiJuhuasuan).mView.findViewById<FrameLayout>(
            R.id.flContent
        )
        val view=inflater.inflate(R.layout.layout_presell_day, fl)
        view.findViewById<RecyclerView>(R.id.rvPresell).layoutManager=
            LinearLayoutManager(mActivity)
        val dataList=ArrayList<String>()
        dataList.add("不限")
        dataList.add("参与过聚划算的商品")
        dataList.add("未参与过聚划算的商品")
        mGoodsJuHuaSuanAdapter=BaseTypeAdapter(mActivity,R.layout.item_goods_choose_line_text, dataList)
        view.findViewById<RecyclerView>(R.id.rvPresell).adapter= mGoodsJuHuaSuanAdapter
        mGoodsJuHuaSuanAdapter?.setOnItemClickListener { adapter, _, position ->
            val item=adapter.data[position] as String
            if("1"==mParamsMap["isJhsItem"]&&item=="参与过聚划算的商品")return@setOnItemClickListener
            if("1"==mParamsMap["isNotJhsItem"]&&item=="未参与过聚划算的商品")return@setOnItemClickListener
            when(item){
                "参与过聚划算的商品"->{
                    mParamsMap["isNotJhsItem"]=""
                    mParamsMap["isJhsItem"]="1"
                }
                "未参与过聚划算的商品"->{
                    mParamsMap["isNotJhsItem"]="1"
                    mParamsMap["isJhsItem"]=""
                }
                else->{
                    mParamsMap["isNotJhsItem"]=""
                    mParamsMap["isJhsItem"]=""
                }
            }
            mGoodsJuHuaSuanAdapter?.select(item)
            setJUHUASUANText()
        }
    }

    /**
     * The labels are compared with dataList by position, so the order 不限, 是, 否 decides that index
     * 1 sets isTiktok and index 2 sets isNotTiktok; reordering the list changes which flag each
     * label writes.
     */
    private fun initTT(){
        //是否抖音商品
        val inflater: LayoutInflater = mActivity.layoutInflater
        val fl= mContentView.findViewById<FilterItemView>(R.id.fiTTGoods).mView.findViewById<FrameLayout>(
            R.id.flContent
        )
        val view=inflater.inflate(R.layout.layout_presell_day, fl)
        view.findViewById<RecyclerView>(R.id.rvPresell).layoutManager=
            LinearLayoutManager(mActivity)
        val dataList=ArrayList<String>()
        dataList.add("不限")
        dataList.add("是")
        dataList.add("否")
        mGoodsTTStatusAdapter=BaseTypeAdapter(mActivity,R.layout.item_goods_choose_line_text, dataList)
        view.findViewById<RecyclerView>(R.id.rvPresell).adapter= mGoodsTTStatusAdapter
        mGoodsTTStatusAdapter?.setOnItemClickListener { adapter, _, position ->
            val item=adapter.data[position] as String
            if("1"==mParamsMap["isTiktok"]&&item==dataList[1])return@setOnItemClickListener
            if("1"==mParamsMap["isNotTiktok"]&&item==dataList[2])return@setOnItemClickListener
            when(item){
                dataList[1]->{
                    mParamsMap["isNotTiktok"]=""
                    mParamsMap["isTiktok"]="1"
                }
                dataList[2]->{
                    mParamsMap["isNotTiktok"]="1"
                    mParamsMap["isTiktok"]=""
                }
                else->{
                    mParamsMap["isNotTiktok"]=""
                    mParamsMap["isTiktok"]=""
                }
            }
            mGoodsTTStatusAdapter?.select(item)
            setTikTikText()
        }
    }

    /**
     * Same exclusive pair pattern with isMallItem and isNotMallItem; this handler also calls
     * notifyDataSetChanged after select so the list redraws the new mark.
     */
    private fun initMarketStyle(){
        //商场款
        val inflater: LayoutInflater = mActivity.layoutInflater
        val fl= mContentView.findViewById<FilterItemView>(R.id.fiMarketStyle).mView.findViewById<FrameLayout>(
            R.id.flContent
        )
        val view=inflater.inflate(R.layout.layout_presell_day, fl)
        view.findViewById<RecyclerView>(R.id.rvPresell).layoutManager=
            LinearLayoutManager(mActivity)
        val dataList=ArrayList<String>()
        dataList.add("不限")
        dataList.add("与商场同款商品")
        dataList.add("与商场不同款商品")
        mGoodsMarketStyleAdapter=BaseTypeAdapter(mActivity,R.layout.item_goods_choose_line_text, dataList)
        view.findViewById<RecyclerView>(R.id.rvPresell).adapter= mGoodsMarketStyleAdapter
        mGoodsMarketStyleAdapter?.setOnItemClickListener { adapter, _, position ->
            val item=adapter.data[position] as String
            if("1"==mParamsMap["isMallItem"]&&item=="与商场同款商品")return@setOnItemClickListener
            if("1"==mParamsMap["isNotMallItem"]&&item=="与商场不同款商品")return@setOnItemClickListener
            when(item){
                "与商场同款商品"->{
                    mParamsMap["isNotMallItem"]=""
                    mParamsMap["isMallItem"]="1"
                }
                "与商场不同款商品"->{
                    mParamsMap["isNotMallItem"]="1"
                    mParamsMap["isMallItem"]=""
                }
                else->{
                    mParamsMap["isNotMallItem"]=""
                    mParamsMap["isMallItem"]=""
                }
            }
            mGoodsMarketStyleAdapter?.select(item)
            mGoodsMarketStyleAdapter?.notifyDataSetChanged()
            setMallStyleText()
        }
    }

    /**
     * Tap handling goes to onTaobaoLiveItemClick, which keeps isLiveItem and isNotLiveItem
     * mutually exclusive.
     */
    private fun initTaobaoLive(){
        //是否参与过淘宝直播的商品
        val inflater: LayoutInflater = mActivity.layoutInflater
        val fl= mContentView.findViewById<FilterItemView>(R.id.fiTaobaoLive).mView.findViewById<FrameLayout>(
            R.id.flContent
        )
        val view=inflater.inflate(R.layout.layout_presell_day, fl)
        view.findViewById<RecyclerView>(R.id.rvPresell).layoutManager=
            LinearLayoutManager(mActivity)
        val dataList=ArrayList<String>()
        dataList.add("不限")
        dataList.add("参与过淘宝直播的商品")
        dataList.add("未参与过淘宝直播的商品")
        mGoodsTaobaoLiveAdapter=BaseTypeAdapter(mActivity,R.layout.item_goods_choose_line_text, dataList)
        view.findViewById<RecyclerView>(R.id.rvPresell).adapter= mGoodsTaobaoLiveAdapter
        mGoodsTaobaoLiveAdapter?.setOnItemClickListener { adapter, clickedView, position ->
            onTaobaoLiveItemClick(adapter, clickedView, position)
        }
    }

    /**
     * positon indexes adapter.data. Any label other than the two live options, including 不限,
     * clears both flags. Example: isLiveItem "1", tap 未参与过淘宝直播的商品, result isLiveItem "",
     * isNotLiveItem "1", and the summary shows that label.
     */
    private fun onTaobaoLiveItemClick(adapter: BaseQuickAdapter<*, *>, view: View, positon: Int) {
        val tag = adapter.data[positon] as String
        //点击的是当前已选中的项，直接返回
        if ("1"==mParamsMap["isLiveItem"] && tag == "参与过淘宝直播的商品") {
            return
        }
        if ("1"==mParamsMap["isNotLiveItem"] && tag == "未参与过淘宝直播的商品") {
            return
        }
        if (tag == "参与过淘宝直播的商品") {
            mParamsMap["isNotLiveItem"]=""
            mParamsMap["isLiveItem"]="1"
        } else if (tag == "未参与过淘宝直播的商品") {
            mParamsMap["isNotLiveItem"]="1"
            mParamsMap["isLiveItem"]=""
        } else {
            mParamsMap["isNotLiveItem"]=""
            mParamsMap["isLiveItem"]=""
        }
        mGoodsTaobaoLiveAdapter?.select(tag)
        mGoodsTaobaoLiveAdapter?.notifyDataSetChanged()
        setTaobaoLiveText()
    }

    /**
     * Three-column grid whose first cell 不限 is added in code ahead of the string array entries.
     * Position 0 clears yearSeason; any other position stores the tapped label itself, which
     * setSeasonText then shows unchanged and show hands back to select.
     */
    private fun initSeason() {
        val inflater = mActivity.layoutInflater
        val fis = mContentView.findViewById<com.talravel.aidata.widget.FilterItemView>(R.id.fiSeason)
        val view = inflater.inflate(R.layout.layout_one_line_filter, fis.mView.findViewById<FrameLayout>(R.id.flContent))
        val cl = view.findViewById<ConstraintLayout>(R.id.mCl)
        val params = cl.layoutParams as ViewGroup.LayoutParams
        // Fixed 144 dp container height, converted to pixels through AppUtils.dp2px before the
        // grid is laid out.
        params.height = AppUtils.dp2px(144f)
        val mRvFilter = view.findViewById<RecyclerView>(R.id.mRvFliter)
        mRvFilter.layoutManager = GridLayoutManager(mActivity, 3)
        val list = ArrayList<String>()
        list.add("不限")
        val rightList =
            AppUtils.resource.getStringArray(R.array.choose_helper_season)
        list.addAll(rightList)
        mChooseSeasonAdapter = BaseTypeAdapter(mActivity, R.layout.item_goods_choose_text, list)
        mRvFilter.adapter = mChooseSeasonAdapter
        mChooseSeasonAdapter?.setOnItemClickListener { adapter, view, position ->
            val type = adapter.data[position] as String
            if (position == 0) {
                mParamsMap["yearSeason"] = ""
            } else {
                mParamsMap["yearSeason"] = type
            }
            mChooseSeasonAdapter?.select(type)
            mChooseSeasonAdapter?.notifyDataSetChanged()
            setSeasonText()
        }

    }

    /**
     * Options come from R.array.zk_array_date; setDateText maps stored dates back to indices 0 to
     * 3 of the same array, so the click positions here and the checks there must agree.
     */
    private fun initDate() {
        val inflater = mActivity.layoutInflater
        val fis = mContentView.findViewById<com.talravel.aidata.widget.FilterItemView>(R.id.fiGoodsDate)
        val view = inflater.inflate(R.layout.layout_one_line_filter, fis.mView.findViewById<FrameLayout>(R.id.flContent))
        val cl = view.findViewById<ConstraintLayout>(R.id.mCl)
        val params = cl.layoutParams as ViewGroup.LayoutParams
        params.height = AppUtils.dp2px(144f)
        val mRvFilter = view.findViewById<RecyclerView>(R.id.mRvFliter)
        mRvFilter.layoutManager = GridLayoutManager(mActivity, 3)
        val list = ArrayList<String>()
        val rightList = AppUtils.resource.getStringArray(R.array.zk_array_date)
        list.addAll(rightList)
        mGoodsDateAdapter = BaseTypeAdapter(mActivity, R.layout.item_goods_choose_text, list)
        mRvFilter.adapter = mGoodsDateAdapter
        mGoodsDateAdapter?.setOnItemClickListener { adapter, view, position ->
            when (position) {
                //近半个月
                1 -> {
                    mParamsMap["startDate"] = DateUtils.getDate(-15)
                    mParamsMap["endDate"] = DateUtils.getYesterdayDate()
                }
                2 -> {
                    mParamsMap["startDate"] = DateUtils.getLastMonthDate()
                    mParamsMap["endDate"] = DateUtils.getYesterdayDate()
                }
                3 -> {
                    //打开日期选择页面
                    mContentView.findViewById<FilterItemView>(R.id.fiGoodsDate).changeStatus()
                    val startActivityForResult =
                        Intent(mActivity, DatePickerActivity::class.java).putExtra(
                            "startDate", mParamsMap["startDate"]
                        ).putExtra("endDate", mParamsMap["endDate"])
                    mActivity.startActivityForResult(
                        startActivityForResult,
                        202
                    )
                    mActivity.overridePendingTransition(
                        R.anim.activity_pop_open,
                        R.anim.activity_pop_stay
                    )
                }
                else -> {
                    mParamsMap["startDate"] = DateUtils.getSevenBeforeDate()
                    mParamsMap["endDate"] = DateUtils.getYesterdayDate()
                }
            }
            setDateText()
        }
    }

    /**
     * 显示布局
     */
    private fun showView() {
        // Slides the panel up from one full own height below its place over 500 ms; the panel is
        // made visible before the animation starts, and the dim backdrop colour is set only in
        // onAnimationEnd.
        val translateAnimation =TranslateAnimation(
            Animation.RELATIVE_TO_SELF,0f,Animation.RELATIVE_TO_SELF,0f,
            Animation.RELATIVE_TO_SELF,1.0f,Animation.RELATIVE_TO_SELF,0f)
        translateAnimation.duration = 500
        mContentView.visibility = View.VISIBLE
        translateAnimation.setAnimationListener(object : Animation.AnimationListener{
            override fun onAnimationRepeat(p0: Animation?) {
            }

            override fun onAnimationEnd(p0: Animation?) {
                mContentView.findViewById<FrameLayout>(R.id.flRoot).setBackgroundColor(
                    AppUtils.getColor(
                    R.color.black_1f_50))
            }

            override fun onAnimationStart(p0: Animation?) {
            }

        })
        mContentView.startAnimation(translateAnimation)
    }

    /**
     * 隐藏布局  并复原收起
     */
    override fun hide() {
        // Reverse slide: the backdrop goes transparent as soon as it starts, and at the end every
        // expanded section in mFiItems is folded and the panel set GONE, so the next show opens
        // with those sections closed. hide never calls mFunction; only the confirm button does.
        val translateAnimation =TranslateAnimation(
            Animation.RELATIVE_TO_SELF,0f,Animation.RELATIVE_TO_SELF,0f,
            Animation.RELATIVE_TO_SELF,0f,Animation.RELATIVE_TO_SELF,1.0f)
        translateAnimation.duration = 500
        translateAnimation.setAnimationListener(object : Animation.AnimationListener{
            override fun onAnimationRepeat(p0: Animation?) {

            }

            override fun onAnimationEnd(p0: Animation?) {
                mFiItems?.forEach {
                    if (!it.value.isCollapse())
                        it.value.changeStatus()
                }
                mContentView.visibility = View.GONE

            }

            override fun onAnimationStart(p0: Animation?) {
                mContentView.findViewById<FrameLayout>(R.id.flRoot).setBackgroundColor(AppUtils.getColor(R.color.black_00_00))
            }

        })
        mContentView.startAnimation(translateAnimation)
    }

    /**
     * Runs the hide animation only while the panel is visible, detaches the presenter, then clears
     * the blur ImageView before recycling the bitmap so the view no longer holds it when it is
     * recycled.
     */
    override fun dismiss() {
        if (mContentView.visibility==View.VISIBLE){
            hide()
        }
        mPresenter?.detachView()
        mContentView.findViewById<ImageView>(R.id.ivBlur).setImageBitmap(null)
        mBlur?.let {
            if (!it.isRecycled){
                it.recycle()
            }
        }

    }

    /**
     * Null messages are ignored; others go to a centred long toast. The error callbacks below
     * route through here.
     */
    override fun showError(msg: String?) {
        msg?.let { ToastUtils.showCenterSingleLongToast(it) }
    }

    /**
     * Draws the current window into an ARGB_8888 bitmap the size of the decor view and blurs it
     * with radius 20. Bitmap.createBitmap rejects a zero width or height, so the window must
     * already be laid out when the panel is constructed.
     */
    private fun initRootView(contentView: View) {

        val decorView = mActivity.window.decorView
        val blurBmp = Bitmap.createBitmap(decorView.width, decorView.height, Bitmap.Config.ARGB_8888)
        decorView.draw(Canvas(blurBmp))
        mBlur = BlurBitmap.blur(mActivity, blurBmp, 20F)
        contentView.findViewById<ImageView>(R.id.ivBlur).setImageBitmap(mBlur)

        //代码设置状态栏高度
        val statusBarHeight = StatusBarUtil.getStatusBarHeight(mActivity)
        // The spacer is sized to the real status bar height; if the spacer view is absent the safe
        // calls skip this step.
        val layoutParams: ViewGroup.LayoutParams? = contentView.findViewById<View>(R.id.viewStatusBar)?.layoutParams
        layoutParams?.height = statusBarHeight

        //关闭
        contentView.findViewById<ImageView>(R.id.ivClose).setOnClickListener {
            // Taps for which AppUtils.isFastClick returns true are dropped before hide runs.
            if (AppUtils.isFastClick()) {
                return@setOnClickListener
            }
            hide()
        }

        // These keys are the ones addStatusListener passes to collapseOtherItem; a new section
        // needs the same key in both places or it will fold itself along with the others. The
        // numbers are labels only and need not be consecutive.
        mFiItems = HashMap()
        mFiItems?.put(1, contentView.findViewById(R.id.fiGoodsCategory))
        mFiItems?.put(2, contentView.findViewById(R.id.fiGoodsProperty))
        mFiItems?.put(3, contentView.findViewById(R.id.fiGoodsPrice))
        mFiItems?.put(4, contentView.findViewById(R.id.fiGoodsDate))
        mFiItems?.put(5, contentView.findViewById(R.id.fiSaleCount))
        mFiItems?.put(6, contentView.findViewById(R.id.fiFollowCount))
        mFiItems?.put(7, contentView.findViewById(R.id.fiMonthSaleCount))
        mFiItems?.put(8, contentView.findViewById(R.id.fiTTGoods))
        mFiItems?.put(14, contentView.findViewById(R.id.fiJuhuasuan))
        mFiItems?.put(15, contentView.findViewById(R.id.fiMarketStyle))
        mFiItems?.put(16, contentView.findViewById(R.id.fiTaobaoLive))
        mFiItems?.put(18, contentView.findViewById(R.id.fiMarketType))
        mFiItems?.put(19, contentView.findViewById(R.id.fiShopType))
        mFiItems?.put(20, contentView.findViewById(R.id.fiShopStyle))
        mFiItems?.put(21, contentView.findViewById(R.id.fiSeason))

        contentView.findViewById<LeftRightButton>(R.id.lrButton)
                .setOnButtonClickListener(object : LeftRightButton.OnButtonClick {
                    // Confirm: shopStyle and shopLabel are rebuilt from the adapters' picks as
                    // comma lists, and groupIdList from both selection lists, skipping null or
                    // empty ids. Example: own [12] and team [7] give "12,7"; no picks give "". The
                    // panel starts hiding before the callback runs, and the callback receives
                    // mParamsMap itself.
                    override fun onRightClick() {
                        if (AppUtils.isFastClick()) {
                            return
                        }
                        //根据adapter中的选中项更新参数值
                        val shopStyle = if (mGoodsShopStyleAdapter != null && mGoodsShopStyleAdapter?.mSelectType != null && mGoodsShopStyleAdapter?.mSelectType?.isNotEmpty() == true) {
                            var temp = ""
                            mGoodsShopStyleAdapter?.mSelectType?.forEach {
                                temp += (it + ",")
                            }
                            // The isNotEmpty check above means temp holds at least one trailing
                            // comma here, so cutting the last character never uses a negative end
                            // index.
                            temp.substring(0, temp.length - 1)
                        } else {
                            ""
                        }
                        mParamsMap["shopStyle"] = shopStyle
                        val shopLabel = if (mGoodsShopTypeAdapter != null && mGoodsShopTypeAdapter?.mSelectType != null && mGoodsShopTypeAdapter?.mSelectType?.isNotEmpty() == true) {
                            var temp = ""
                            mGoodsShopTypeAdapter?.mSelectType?.forEach {
                                temp += (it + ",")
                            }
                            temp.substring(0, temp.length - 1)
                        } else {
                            ""
                        }
                        mParamsMap["shopLabel"] = shopLabel


                        var groupId = ""
                        mSelectedMyGroupList.forEach {
                            if (!it.groupId.isNullOrEmpty()) {
                                groupId += ("${it.groupId},")
                            }
                        }
                        mSelectedTeamGroupList.forEach {
                            if (!it.groupId.isNullOrEmpty()) {
                                groupId += ("${it.groupId},")
                            }
                        }
                        // A length above 1 means at least one id and its comma are present, so
                        // only the trailing comma is removed; an empty build stores "".
                        if (groupId.length > 1) {
                            mParamsMap["groupIdList"] = groupId.substring(0, groupId.length - 1)
                        } else {
                            mParamsMap["groupIdList"] = ""
                        }

                        hide()
                        mFunction(mParamsMap)


                    }

                    // Reset returns every section to its empty state and redraws its summary but
                    // neither hides the panel nor calls mFunction, so the cleared map reaches the
                    // caller only on a later confirm. The shop type and style sections are hidden
                    // because resetCategory has just cleared rootCategoryId.
                    override fun onLeftClick() {
                        resetPrice()
                        resetCategory()

                        resetShopGroup()

                        resetDate()
                        resetFollowCount()
                        resetSaleCount()
                        resetMonthSaleCount()
                        resetShopType()
                        resetShopStyle()

                        resetJuHuaSuan()
                        resetSeason()
                        resetTiktik()
                        resetMarketStyle()
                        resetTaobaoLive()
                        resetMarketType()
                        resetShopStyle()
                        mContentView.findViewById<FilterItemView>(R.id.fiShopType).visibility = View.GONE
                        mContentView.findViewById<FilterItemView>(R.id.fiShopStyle).visibility = View.GONE

                    }

                })

    }

    /**
     * Clears both live flags and passes an empty label, not 不限, to the adapter; the summary then
     * falls through to null in setTaobaoLiveText.
     */
    private fun resetTaobaoLive() {
        mParamsMap["isLiveItem"] = ""
        mParamsMap["isNotLiveItem"] = ""
        mGoodsTaobaoLiveAdapter?.select("")
        setTaobaoLiveText()
    }

    /**
     * Clears shopType, so setMarketTypeText matches neither "0" nor "1" and sets a null value.
     */
    private fun resetMarketType() {
        mParamsMap["shopType"] = ""
        mGoodsMarketTypeAdapter?.select("")
        setMarketTypeText()
    }

    /**
     * Both Juhuasuan flags go to "", which makes setJUHUASUANText take its null branch.
     */
    private fun resetJuHuaSuan() {
        mParamsMap["isNotJhsItem"] = ""
        mParamsMap["isJhsItem"] = ""
        mGoodsJuHuaSuanAdapter?.select("")
        setJUHUASUANText()
    }

    private fun resetSeason() {
        mParamsMap["yearSeason"] = ""
        mParamsMap["isJhsItem"] = ""
        mChooseSeasonAdapter?.select("")
        setSeasonText()
    }

    /**
     * Clears both Tiktok flags and the list mark, then redraws the summary as empty.
     */
    private fun resetTiktik() {
        mParamsMap["isNotTiktok"] = ""
        mParamsMap["isTiktok"] = ""
        mGoodsTTStatusAdapter?.select("")
        setTikTikText()
    }

    private fun resetMarketStyle() {
        mParamsMap["isNotMallItem"] = ""
        mParamsMap["isMallItem"] = ""
        mGoodsMarketStyleAdapter?.select("")
        setMallStyleText()
    }

    /**
     * Clears shopLabel and the adapter's picks; the summary is rebuilt from the now empty pick
     * list.
     */
    private fun resetShopType() {
        mParamsMap["shopLabel"] = ""
        mGoodsShopTypeAdapter?.clearList()
        setShopTypeText()
    }

    private fun resetShopStyle() {
        mParamsMap["shopStyle"] = ""
        mGoodsShopStyleAdapter?.clearList()
        setShopStyleText()
    }

    /**
     * Each setText fires the follow watchers. Clearing the max field first runs saveFollowCount
     * with the old min and a null max, so minCollect may briefly hold the old value; clearing the
     * min field then saves two nulls, leaving both keys "" as written above.
     */
    private fun resetFollowCount() {
        mParamsMap["minCollect"] = ""
        mParamsMap["maxCollect"] = ""
        mContentView.findViewById<EditText>(R.id.etMaxFollow).setText("")
        mContentView.findViewById<EditText>(R.id.etMinFollow).setText("")
        mGoodsFollowCountAdapter?.select("", "")
        setFollowCountText()
    }

    private fun resetMonthSaleCount() {
        mParamsMap["maxMonthSaleCount"] = ""
        mParamsMap["minMonthSaleCount"] = ""
        mContentView.findViewById<EditText>(R.id.etMaxMonthSale).setText("")
        mContentView.findViewById<EditText>(R.id.etMinMonthSale).setText("")
        mMonthGoodsSaleCountAdapter?.select("", "")
        setMonthSaleCountText()
    }

    private fun resetSaleCount() {
        mParamsMap["minVolume"] = ""
        mParamsMap["maxVolume"] = ""
        mContentView.findViewById<EditText>(R.id.etMaxSale).setText("")
        mContentView.findViewById<EditText>(R.id.etMinSale).setText("")
        mGoodsSaleCountAdapter?.select("", "")
        setSaleCountText()
    }

    /**
     * Clears all four category keys and the first-level mark; newData(null) empties the second
     * list. Shop type and style visibility is left to the caller.
     */
    private fun resetCategory() {
        mParamsMap["categoryName"] = ""
        mParamsMap["rootCategoryName"] = ""
        mParamsMap["categoryId"] = ""
        mParamsMap["rootCategoryId"] = ""

        mGoodsCategoryFirstAdapter?.selectId("")
        mGoodsCategorySecondAdapter?.newData(null)

        setCategoryText("")


    }

    /**
     * Entry types 热销商品, 销量飙升, 收藏最多, 全部上新 and 首日热卖 default to a single day, yesterday to yesterday;
     * setDateText then shows that one date and marks dates[3]. Any other type removes both keys,
     * so setDateText reads empty strings and shows nothing selected.
     */
    private fun resetDate() {
        if (mEnterType == "热销商品" || mEnterType == "销量飙升" || mEnterType == "收藏最多") {
            mParamsMap["startDate"] = DateUtils.getYesterdayDate()
            mParamsMap["endDate"] = DateUtils.getYesterdayDate()
        } else if (mEnterType == "全部上新" || mEnterType == "首日热卖") {
            mParamsMap["startDate"] = DateUtils.getYesterdayDate()
            mParamsMap["endDate"] = DateUtils.getYesterdayDate()
        } else {
            mParamsMap.remove("startDate")
            mParamsMap.remove("endDate")
        }
        setDateText()
    }

    private fun setDateText() {
        val startDate = mParamsMap["startDate"] ?: ""
        val endDate = mParamsMap["endDate"] ?: ""
        val dates = AppUtils.resource.getStringArray(R.array.zk_array_date)
        val text = StringBuilder()
        // The presets are checked in a fixed order, and each one needs its own start date with
        // yesterday as the end. Any other non-empty pair counts as a custom range, which selects dates[3].
        // The array must hold at least four entries.
        when {
            startDate == DateUtils.sevenBeforeDate && endDate == DateUtils.yesterdayDate -> {
                text.append(dates[0])
                mGoodsDateAdapter?.select(dates[0])
            }
            startDate == DateUtils.getDate(-(15)) && endDate == DateUtils.yesterdayDate -> {
                text.append(dates[1])
                mGoodsDateAdapter?.select(dates[1])
            }
            startDate == DateUtils.lastMonthDate && endDate == DateUtils.yesterdayDate -> {
                text.append(dates[2])
                mGoodsDateAdapter?.select(dates[2])
            }
            else -> {
                // Equal start and end show one date; otherwise the text is start, 至, end. When
                // both are empty the equal branch appends an empty string, so the summary is
                // blank.
                if (!startDate.contentEquals(endDate)) {
                    text.append(startDate)
                    text.append("至")
                    text.append(endDate)
                } else {
                    text.append(startDate)
                }
                mGoodsDateAdapter?.select(if (startDate.isEmpty() && endDate.isEmpty()) "" else dates[3])
            }
        }
        mContentView.findViewById<FilterItemView>(R.id.fiGoodsDate).setValue(text.toString())
    }

    private fun setSeasonText() {
        val yearSeason = mParamsMap["yearSeason"] ?: ""
        mContentView.findViewById<FilterItemView>(R.id.fiSeason).setValue(yearSeason)
    }

    /**
     * Follows the same watcher sequence as resetFollowCount and ends with both price keys empty
     * and no preset marked.
     */
    private fun resetPrice() {
        mParamsMap["minPrice"] = ""
        mParamsMap["maxPrice"] = ""
        mContentView.findViewById<EditText>(R.id.etMaxPrice).setText("")
        mContentView.findViewById<EditText>(R.id.etMinPrice).setText("")
        mGoodsPriceAdapter?.select("", "")
        setPriceText()
    }

    override fun onGetPropertyDataError(errorDesc: String) {
        errorDesc?.let { showError(it) }
        hideLoading()
    }

    /**
     * Loads the category tree, then re-applies the stored ids: the first-level bean whose id
     * equals rootCategoryId supplies the root name, preferring rootCategoryShortName, and its
     * second list. The second-level search runs over every first-level bean, not only the matched
     * one. Example: root X with child Y gives the summary "X Y" and fills rootCategoryName and
     * categoryName. An empty rootCategoryId clears the second list and leaves the summary empty.
     */
    override fun onGetCategoryDataSuccess(result: ArrayList<CategoryBean>) {
        mGoodsCategoryFirstAdapter?.setNewData(result)
        val cateId = mParamsMap["rootCategoryId"] ?: ""
        val productCateId = mParamsMap["categoryId"] ?: ""
        mGoodsCategoryFirstAdapter?.selectId(cateId)
        mGoodsCategorySecondAdapter?.selectId(productCateId)

        val categoryData = mGoodsCategoryFirstAdapter?.data
        val categoryName = StringBuilder()
        if (categoryData != null) {
            for (first in categoryData) {
                if (cateId.isNullOrBlank()) {
                    mGoodsCategorySecondAdapter?.setNewData(null)
                } else {
                    val firstId = first.first?.id ?: ""
                    if (!firstId.isBlank() && cateId.contentEquals(firstId)) {
                        categoryName.append(first.first?.rootCategoryShortName
                                ?: first.first?.name)
                        mParamsMap["rootCategoryName"] = first.first?.rootCategoryShortName
                                ?: first.first?.name ?: ""
                        mGoodsCategorySecondAdapter?.setNewData(first.second)
                    }
                    if (!productCateId.isBlank()) {
                        first.second?.let {
                            for (secondCategoryBean in it) {
                                val secondId = secondCategoryBean.id ?: ""
                                if (!secondId.isBlank() && productCateId.contentEquals(secondId)) {
                                    categoryName.append(" ")
                                    mParamsMap["categoryName"] = secondCategoryBean.name ?: ""
                                    categoryName.append(secondCategoryBean.name)
                                }
                            }
                        }
                    }
                }
            }
        }
        setCategoryText(categoryName.toString())

        hideLoading()
    }

    override fun onGetCategoryDataError(errorDesc: String?) {
        errorDesc?.let { showError(it) }
        hideLoading()
    }

    /**
     * The watchers are attached before the adapter is filled; the first select uses the map values
     * as stored, which are null when the keys are absent.
     */
    private fun initFollowCount() {
        mFollowCountData = initFollowData()
        val map = mActivity.layoutInflater.inflate(
                R.layout.layout_goods_follow_count,
                mContentView.findViewById<FilterItemView>(R.id.fiFollowCount).mView.findViewById<FrameLayout>(R.id.flContent))

        map.findViewById<EditText>(R.id.etMinFollow).addTextChangedListener(mFollowCountMinTextListener)
        map.findViewById<EditText>(R.id.etMaxFollow).addTextChangedListener(mFollowCountMaxTextListener)

        map.findViewById<RecyclerView>(R.id.rvFollowCount).layoutManager = GridLayoutManager(mActivity, 3)
        mGoodsFollowCountAdapter = GoodsFollowCountAdapter(mActivity, R.layout.item_goods_choose_text, mFollowCountData)
        map.findViewById<RecyclerView>(R.id.rvFollowCount).adapter = mGoodsFollowCountAdapter

        val minSelect = mParamsMap["minCollect"]
        val maxSelect = mParamsMap["maxCollect"]
        mGoodsFollowCountAdapter?.select(minSelect, maxSelect)

        mGoodsFollowCountAdapter?.setOnItemClickListener { adapter, view, position ->
            val item = adapter.data[position] as FollowBean
            // Tapping the preset already stored returns early. The fields are cleared before the
            // map is written because clearing fires the follow watchers, whose saveFollowCount
            // would otherwise overwrite the preset with the field values.
            if (item.minFollow == mParamsMap["minCollect"] && item.maxFollow == mParamsMap["maxCollect"]) {
                return@setOnItemClickListener
            }
            map.findViewById<EditText>(R.id.etMinFollow).setText("")
            map.findViewById<EditText>(R.id.etMaxFollow).setText("")
            mParamsMap["minCollect"] = item.minFollow ?: ""
            mParamsMap["maxCollect"] = item.maxFollow ?: ""
            mGoodsFollowCountAdapter?.select(item.minFollow, item.maxFollow)
            mGoodsFollowCountAdapter?.notifyDataSetChanged()
            setFollowCountText()
        }
    }

    /**
     * Seven presets from 不限 to 10000以上. show compares restored minCollect and maxCollect strings
     * with these beans to choose between highlighting a preset and filling the input fields.
     */
    private fun initFollowData(): List<FollowBean> {
        val data = arrayListOf<FollowBean>()
        data.add(FollowBean("", "", "不限"))
        data.add(FollowBean("100", "", "100以下"))
        data.add(FollowBean("200", "100", "100-200"))
        data.add(FollowBean("1000", "200", "200-1000"))
        data.add(FollowBean("5000", "1000", "1000-5000"))
        data.add(FollowBean("10000", "5000", "5000-10000"))
        data.add(FollowBean("", "10000", "10000以上"))
        return data
    }

    /**
     * Called from the follow watchers with the parsed field values, where null means empty or not
     * a whole number. Reversed bounds are swapped, so min 500 and max 100 are stored as 100 and
     * 500, while the fields keep what was typed.
     */
    private fun saveFollowCount(min: Int?, max: Int?) {
        var minFollow = min
        var maxFollow = max

        if (minFollow != null && maxFollow != null) {
            if (minFollow > maxFollow) {
                val temp = minFollow
                minFollow = maxFollow
                maxFollow = temp
            }
        }

        mParamsMap["minCollect"] = minFollow?.toString() ?: ""
        mParamsMap["maxCollect"] = maxFollow?.toString() ?: ""
        mGoodsFollowCountAdapter?.select(minFollow?.toString(), maxFollow?.toString())
        setFollowCountText()
    }

    /**
     * Summary rules: both bounds set and equal shows the value, both set and different shows
     * min-max, only a min shows min以上, only a max shows max以下, neither shows empty. Example: 200
     * and 1000 give 200-1000.
     */
    private fun setFollowCountText() {
        val minFollowCount = mParamsMap["minCollect"]
        val maxFollowCount = mParamsMap["maxCollect"]

        val builder: StringBuilder = StringBuilder()
        if (!minFollowCount.isNullOrBlank() && !maxFollowCount.isNullOrBlank()) {
            if (minFollowCount.contentEquals(maxFollowCount)) {
                builder.append("$minFollowCount")
            } else {
                builder.append("${minFollowCount}-${maxFollowCount}")
            }
        } else if (!minFollowCount.isNullOrBlank()) {
            builder.append("${minFollowCount}以上")
        } else if (!maxFollowCount.isNullOrBlank()) {
            builder.append("${maxFollowCount}以下")
        }
        mContentView.findViewById<FilterItemView>(R.id.fiFollowCount).setValue(builder.toString())
    }

    /**
     * Same setup as the follow count section, writing minMonthSaleCount and maxMonthSaleCount and
     * using the five-entry month preset list.
     */
    private fun initMonthSaleCount() {
        mMonthSaleCount = initMonthSaleData()
        val map = mActivity.layoutInflater.inflate(
                R.layout.layout_goods_month_sale_count,
                mContentView.findViewById<FilterItemView>(R.id.fiMonthSaleCount).mView.findViewById<FrameLayout>(R.id.flContent))

        map.findViewById<EditText>(R.id.etMinMonthSale).addTextChangedListener(mMonthSaleCountMinTextListener)
        map.findViewById<EditText>(R.id.etMaxMonthSale).addTextChangedListener(mMonthSaleCountMaxTextListener)

        map.findViewById<RecyclerView>(R.id.rvMonthSaleCount).layoutManager = GridLayoutManager(mActivity, 3)
        mMonthGoodsSaleCountAdapter = GoodsSaleCountAdapter(mActivity, R.layout.item_goods_choose_text, mMonthSaleCount)
        map.findViewById<RecyclerView>(R.id.rvMonthSaleCount).adapter = mMonthGoodsSaleCountAdapter

        val minSelect = mParamsMap["minMonthSaleCount"]
        val maxSelect = mParamsMap["maxMonthSaleCount"]
        mMonthGoodsSaleCountAdapter?.select(minSelect, maxSelect)

        // The click handling for the month sale items lives with the other month sale members
        mMonthGoodsSaleCountAdapter?.setOnItemClickListener { adapter, view, position ->
            onMonthSaleCountItemClick(map, adapter, view, position)
        }
    }

    // Item click handler for the monthly sale count options; v is the inflated month sale count layout
    private fun onMonthSaleCountItemClick(
        v: View,
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // Follows the ordering rule of the other range lists: the two month fields are cleared
        // first, because their watchers call saveMonthSaleCount, and only afterwards is the tapped
        // preset written to the map.
        val bean = adapter.data[position] as SaleBean
        if (bean.minSale == mParamsMap["minMonthSaleCount"] && bean.maxSale == mParamsMap["maxMonthSaleCount"]) return
        v.findViewById<EditText>(R.id.etMinMonthSale).setText("")
        v.findViewById<EditText>(R.id.etMaxMonthSale).setText("")
        mParamsMap["minMonthSaleCount"] = bean.minSale ?: ""
        mParamsMap["maxMonthSaleCount"] = bean.maxSale ?: ""
        mMonthGoodsSaleCountAdapter?.select(bean.minSale, bean.maxSale)
        mMonthGoodsSaleCountAdapter?.notifyDataSetChanged()
        setMonthSaleCountText()
    }

    /**
     * Total sales section: the preset grid and the two typed bounds both write minVolume and
     * maxVolume, and picking a preset clears the typed fields.
     */
    private fun initSaleCount() {
        mSaleCount = initSaleData()
        val layoutInflater = mActivity.layoutInflater
        val saleCountView = layoutInflater.inflate(
            R.layout.layout_goods_sale_count,
            mContentView.findViewById<FilterItemView>(R.id.fiSaleCount).mView.findViewById<FrameLayout>(R.id.flContent)
        )
        saleCountView.findViewById<EditText>(R.id.etMinSale).addTextChangedListener(mSaleCountMinTextListener)
        saleCountView.findViewById<EditText>(R.id.etMaxSale).addTextChangedListener(mSaleCountMaxTextListener)
        saleCountView.findViewById<RecyclerView>(R.id.rvSaleCount).layoutManager =
            GridLayoutManager(mActivity, 3)
        mGoodsSaleCountAdapter = GoodsSaleCountAdapter(
            mActivity,
            R.layout.item_goods_choose_text,
            mSaleCount
        )
        saleCountView.findViewById<RecyclerView>(R.id.rvSaleCount).adapter = mGoodsSaleCountAdapter

        val minVolume = mParamsMap["minVolume"]
        val maxVolume = mParamsMap["maxVolume"]
        mGoodsSaleCountAdapter?.select(minVolume, maxVolume)
        mGoodsSaleCountAdapter?.setOnItemClickListener { adapter, view, position ->
            val bean = adapter.data[position] as SaleBean
            // The fields are cleared before the preset values are written so the watcher-driven
            // saveSaleCount calls cannot replace them.
            if (bean.minSale == mParamsMap["minVolume"] && bean.maxSale == mParamsMap["maxVolume"]) return@setOnItemClickListener
            saleCountView.findViewById<EditText>(R.id.etMinSale).setText("")
            saleCountView.findViewById<EditText>(R.id.etMaxSale).setText("")
            mParamsMap["minVolume"] = bean.minSale ?: ""
            mParamsMap["maxVolume"] = bean.maxSale ?: ""
            mGoodsSaleCountAdapter?.select(bean.minSale, bean.maxSale)
            mGoodsSaleCountAdapter?.notifyDataSetChanged()
            setSaleCountText()
        }
    }

    private fun initSaleData(): List<SaleBean> {
        var list = ArrayList<SaleBean>()
        list.add(SaleBean("", "", "不限"))
        list.add(SaleBean("100", "", "100以下"))
        list.add(SaleBean("200", "100", "100-200"))
        list.add(SaleBean("1000", "200", "200-1000"))
        list.add(SaleBean("5000", "1000", "1000-5000"))
        list.add(SaleBean("10000", "5000", "5000-10000"))
        list.add(SaleBean("", "10000", "10000以上"))

        return list
    }

    /**
     * Five presets and no upper-only entry, unlike the seven-entry total sales list, so a restored
     * month range such as an upper bound alone is shown in the fields instead.
     */
    private fun initMonthSaleData(): List<SaleBean> {
        var list = ArrayList<SaleBean>()
        list.add(SaleBean("", "", "不限"))
        list.add(SaleBean("200", "100", "100-200"))
        list.add(SaleBean("1000", "200", "200-1000"))
        list.add(SaleBean("10000", "1000", "1000-10000"))
        list.add(SaleBean("", "10000", "10000以上"))

        return list
    }

    private fun saveSaleCount(
        minSale: Int?,
        maxSale: Int?
    ) {
        // Called by the total sales watchers; an empty field, a non-number or a value beyond the
        // Int range parses to null and is stored as "". Example: typing 0 keeps "0", because
        // toIntOrNull returns 0.
        var min = minSale
        var max = maxSale
        // Swap so that the lower bound is never greater than the upper bound
        if (min != null && max != null && min > max) {
            val temp = min
            min = max
            max = temp
        }

        mParamsMap["minVolume"] = min?.toString() ?: ""
        mParamsMap["maxVolume"] = max?.toString() ?: ""
        mGoodsSaleCountAdapter?.select(min?.toString(), max?.toString())
        setSaleCountText()
    }

    private fun saveMonthSaleCount(
        minSale: Int?,
        maxSale: Int?
    ) {
        // Called by the monthly sales watchers and stores into the month keys, refreshing the
        // month adapter mark and summary.
        var min = minSale
        var max = maxSale
        // Swap so that the lower bound is never greater than the upper bound
        if (min != null && max != null && min > max) {
            val temp = min
            min = max
            max = temp
        }

        mParamsMap["minMonthSaleCount"] = min?.toString() ?: ""
        mParamsMap["maxMonthSaleCount"] = max?.toString() ?: ""
        mMonthGoodsSaleCountAdapter?.select(min?.toString(), max?.toString())
        setMonthSaleCountText()
    }

    /**
     * Same rules as setFollowCountText written as a when: the first branch takes every case with a
     * missing bound, so equal bounds are only compared when both are present.
     */
    private fun setMonthSaleCountText() {
        val minMonthSaleCount = mParamsMap["minMonthSaleCount"]
        val maxMonthSaleCount = mParamsMap["maxMonthSaleCount"]
        val sb = StringBuilder()
        when {
            maxMonthSaleCount.isNullOrBlank() || minMonthSaleCount.isNullOrBlank() -> {
                if (!minMonthSaleCount.isNullOrBlank()) sb.append(minMonthSaleCount).append("以上")
                else if (!maxMonthSaleCount.isNullOrBlank()) sb.append(maxMonthSaleCount)
                    .append("以下")
            }
            minMonthSaleCount == maxMonthSaleCount -> sb.append(minMonthSaleCount)
            else -> sb.append(minMonthSaleCount).append("-").append(maxMonthSaleCount)
        }

        mContentView.findViewById<FilterItemView>(R.id.fiMonthSaleCount)
            .setValue(sb.toString())
    }

    /**
     * Same summary rules applied to minVolume and maxVolume for the total sales section.
     */
    private fun setSaleCountText() {
        val minVolume = mParamsMap["minVolume"]
        val maxVolume = mParamsMap["maxVolume"]
        val sb = StringBuilder()
        when {
            maxVolume.isNullOrBlank() || minVolume.isNullOrBlank() -> {
                if (!minVolume.isNullOrBlank()) sb.append(minVolume).append("以上")
                else if (!maxVolume.isNullOrBlank()) sb.append(maxVolume)
                    .append("以下")
            }
            minVolume == maxVolume -> sb.append(minVolume)
            else -> sb.append(minVolume).append("-").append(maxVolume)
        }

        mContentView.findViewById<FilterItemView>(R.id.fiSaleCount)
            .setValue(sb.toString())
    }

    /**
     * Price section: preset grid plus two typed bounds, both writing minPrice and maxPrice.
     */
    private fun initPrice() {
        mPriceData = initPriceData()
        val layoutInflater = mActivity.layoutInflater
        val priceView = layoutInflater.inflate(
            R.layout.layout_goods_price,
            mContentView.findViewById<FilterItemView>(R.id.fiGoodsPrice).mView.findViewById<FrameLayout>(R.id.flContent)
        )
        priceView.findViewById<EditText>(R.id.etMinPrice)
            .addTextChangedListener(mPriceMinTextListener)
        priceView.findViewById<EditText>(R.id.etMaxPrice)
            .addTextChangedListener(mPriceMaxTextListener)
        priceView.findViewById<RecyclerView>(R.id.rvPrice).layoutManager =
            GridLayoutManager(mActivity, 3)
        mGoodsPriceAdapter = GoodsPriceAdapter(
            mActivity,
            R.layout.item_goods_choose_text,
            mPriceData
        )
        priceView.findViewById<RecyclerView>(R.id.rvPrice).adapter = mGoodsPriceAdapter
        val minPrice = mParamsMap["minPrice"]
        val maxPrice = mParamsMap["maxPrice"]
        mGoodsPriceAdapter?.select(minPrice, maxPrice)
        mGoodsPriceAdapter?.setOnItemClickListener { adapter, view, position ->
            val bean = adapter.data[position] as PriceBean
            // The fields are cleared before the preset is written because clearing fires the price
            // watchers, which run savePrice with the field contents.
            if (bean.minPrice == mParamsMap["minPrice"] && bean.maxPrice == mParamsMap["maxPrice"]) return@setOnItemClickListener
            priceView.findViewById<EditText>(R.id.etMinPrice).setText("")
            priceView.findViewById<EditText>(R.id.etMaxPrice).setText("")
            mParamsMap["minPrice"] = bean.minPrice ?: ""
            mParamsMap["maxPrice"] = bean.maxPrice ?: ""
            mGoodsPriceAdapter?.select(bean.minPrice, bean.maxPrice)
            mGoodsPriceAdapter?.notifyDataSetChanged()
            setPriceText()
        }
    }

    private fun savePrice(
        minPrice: Int?,
        maxPrice: Int?
    ) {
        // Prices are parsed as whole numbers, so input like 9.5 fails toIntOrNull and is stored as
        // "". Reversed bounds are swapped before storing.
        var min = minPrice
        var max = maxPrice
        // Swap so that the lower bound is never greater than the upper bound
        if (min != null && max != null && min > max) {
            val temp = min
            min = max
            max = temp
        }
        mParamsMap["minPrice"] = min?.toString() ?: ""
        mParamsMap["maxPrice"] = max?.toString() ?: ""
        mGoodsPriceAdapter?.select(min?.toString(), max?.toString())
        setPriceText()
    }

    /**
     * Five presets; a restored price range that matches none of them is typed into the input
     * fields by show instead of being highlighted.
     */
    private fun initPriceData(): ArrayList<PriceBean> {
        val list = ArrayList<PriceBean>()
        list.add(PriceBean("", "", "不限"))
        list.add(PriceBean("50", "", "50以下"))
        list.add(PriceBean("100", "50", "50-100"))
        list.add(PriceBean("200", "100", "100-200"))
        list.add(PriceBean("300", "200", "200-300"))
        return list
    }

    /**
     * isJhsItem wins if both flags are "1"; with neither set, the item value is set to null.
     */
    private fun setJUHUASUANText() {
        if (mParamsMap["isJhsItem"] == "1") {
            mContentView.findViewById<FilterItemView>(R.id.fiJuhuasuan)
                .setValue("参与过聚划算的商品")
        } else if (mParamsMap["isNotJhsItem"] == "1") {
            mContentView.findViewById<FilterItemView>(R.id.fiJuhuasuan)
                .setValue("未参与过聚划算的商品")
        } else {
            mContentView.findViewById<FilterItemView>(R.id.fiJuhuasuan)
                .setValue(null)
        }
    }

    private fun setTikTikText() {
        if (mParamsMap["isTiktok"] == "1") {
            mContentView.findViewById<FilterItemView>(R.id.fiTTGoods)
                .setValue("是")
        } else if (mParamsMap["isNotTiktok"] == "1") {
            mContentView.findViewById<FilterItemView>(R.id.fiTTGoods)
                .setValue("否")
        } else {
            mContentView.findViewById<FilterItemView>(R.id.fiTTGoods)
                .setValue(null)
        }
    }

    /**
     * Translates shopType codes back to labels: "1" is 天猫, "0" is 淘宝, anything else a null value.
     */
    private fun setMarketTypeText() {
        if (mParamsMap["shopType"] == "1") {
            mContentView.findViewById<FilterItemView>(R.id.fiMarketType).setValue("天猫")
        } else if (mParamsMap["shopType"] == "0") {
            mContentView.findViewById<FilterItemView>(R.id.fiMarketType).setValue("淘宝")
        } else {
            mContentView.findViewById<FilterItemView>(R.id.fiMarketType).setValue(null)
        }
    }

    private fun setTaobaoLiveText() {
        if (mParamsMap["isLiveItem"] == "1") {
            mContentView.findViewById<FilterItemView>(R.id.fiTaobaoLive).setValue("参与过淘宝直播的商品")
        } else if (mParamsMap["isNotLiveItem"] == "1") {
            mContentView.findViewById<FilterItemView>(R.id.fiTaobaoLive).setValue("未参与过淘宝直播的商品")
        } else {
            mContentView.findViewById<FilterItemView>(R.id.fiTaobaoLive).setValue(null)
        }
    }

    private fun setMallStyleText() {
        if (mParamsMap["isMallItem"] == "1") {
            mContentView.findViewById<FilterItemView>(R.id.fiMarketStyle).setValue("与商场同款商品")
        } else if (mParamsMap["isNotMallItem"] == "1") {
            mContentView.findViewById<FilterItemView>(R.id.fiMarketStyle).setValue("与商场不同款商品")
        } else {
            mContentView.findViewById<FilterItemView>(R.id.fiMarketStyle).setValue(null)
        }
    }

    /**
     * Same rules as the other range summaries. Example: minPrice 50 and no max gives 50以上.
     */
    private fun setPriceText() {
        val minPrice = mParamsMap["minPrice"]
        val maxPrice = mParamsMap["maxPrice"]
        val salePriceBuilder = StringBuilder()
        if (!minPrice.isNullOrBlank() && !maxPrice.isNullOrBlank()) {
            if (minPrice == maxPrice) {
                salePriceBuilder.append(minPrice)
            } else {
                salePriceBuilder.append(minPrice).append("-").append(maxPrice)
            }
        } else if (!minPrice.isNullOrBlank()) {
            salePriceBuilder.append(minPrice).append("以上")
        } else if (!maxPrice.isNullOrBlank()) {
            salePriceBuilder.append(maxPrice).append("以下")
        }
        mContentView.findViewById<FilterItemView>(R.id.fiGoodsPrice).setValue(salePriceBuilder.toString())
    }

    private fun initPresenter() {
        mPresenter = GoodsBaseFilterPresenter()
        mPresenter?.attachView(this)
    }

    /**
     * Two-pane category picker. A first-pane tap switches the root category, clears the
     * second-level choice and the shop type and style picks, sets section visibility and asks the
     * presenter for the user's settings for that root. Category data is requested only later by
     * getCategoryData, so the restore block at the end works on whatever the adapter holds now;
     * onGetCategoryDataSuccess repeats the same restore after loading.
     */
    private fun initCategory() {
        val contentLayout = mActivity.layoutInflater.inflate(
            R.layout.layout_goods_category, mContentView.findViewById<FilterItemView>(R.id.fiGoodsCategory).mView.findViewById(R.id.flContent)
        )
        contentLayout.findViewById<RecyclerView>(R.id.rvCategorySecond).layoutManager = LinearLayoutManager(mActivity)
        contentLayout.findViewById<NesRecyclerView>(R.id.rvCategoryFirst).layoutManager = LinearLayoutManager(mActivity)
        mGoodsCategorySecondAdapter = BaseCategorySecondAdapter(R.layout.item_goods_second)
        mGoodsCategoryFirstAdapter = BaseCategoryFirstAdapter(R.layout.item_goods_first)
        contentLayout.findViewById<NesRecyclerView>(R.id.rvCategoryFirst).adapter = mGoodsCategoryFirstAdapter
        contentLayout.findViewById<RecyclerView>(R.id.rvCategorySecond).adapter = mGoodsCategorySecondAdapter

        val emptyView = mActivity.layoutInflater.inflate(R.layout.empty_category_list, null)
        mGoodsCategorySecondAdapter?.setEmptyView(emptyView)

        mGoodsCategoryFirstAdapter?.setOnItemClickListener { adapter, view, position ->
            val bean = (adapter.data[position] as? CategoryBean) ?: return@setOnItemClickListener
            val currentId = mParamsMap["rootCategoryId"] ?: ""
            // contentEquals on a null id gives null, and null != false is true, so a bean without
            // an id is ignored just like the root already chosen.
            if (bean.first?.id?.contentEquals(currentId) != false) {
                return@setOnItemClickListener
            }
            val helperinfo = bean.first.id ?: ""
            // Shop type and style picks belong to the previous root, so they are cleared before
            // the new root is applied.
            resetShopType()
            resetShopStyle()

            if (helperinfo.isEmpty()) {//未限定分类时设置为空
                setCategoryText("")
                mContentView.findViewById<FilterItemView>(R.id.fiShopStyle).visibility = View.GONE
                mParamsMap.put("rootCategoryName","")
                mContentView.findViewById<FilterItemView>(R.id.fiShopType).visibility = View.GONE     //设置是否显示分-细-平-超,为空时不显示
            } else {
                setCategoryText(bean.first.rootCategoryShortName ?: bean.first.name ?: "")
                mParamsMap.put("rootCategoryName",bean.first.rootCategoryShortName ?: bean.first.name ?: "")
                Log.d("fiShopStyle", "6")
                mContentView.findViewById<FilterItemView>(R.id.fiShopType).visibility = View.VISIBLE     //设置是否显示分-细-平-超
                //只有支持店铺风格的一级类目才显示店铺风格
                if (CategoryUtils.mTaobaoSuppportShopStyleIndustryList.contains(helperinfo)) {
                    mContentView.findViewById<FilterItemView>(R.id.fiShopStyle).visibility = View.VISIBLE
                } else {
                    mContentView.findViewById<FilterItemView>(R.id.fiShopStyle).visibility = View.GONE
                }
            }

            mParamsMap["rootCategoryId"] = helperinfo
            mParamsMap["categoryName"] = ""
            mParamsMap["categoryId"] = ""
            //获取该类目下的用户自定义设置
            mPresenter?.getUserCustom(helperinfo)
            // Repeats the shop type visibility rule and, for an empty root id, resets the shop
            // type picks a second time.
            initShopTypeVisity(helperinfo)
            mGoodsCategoryFirstAdapter?.selectId(helperinfo)
            mGoodsCategorySecondAdapter?.newData(bean.second)
            // Scrolls the second list back to its top so the new children are not shown at the old
            // list's position.
            contentLayout.findViewById<RecyclerView>(R.id.rvCategorySecond).scrollToPosition(0)
        }
        // Fills the second pane from the category the first adapter reports through
        // OnSelectedFirstListener.
        mGoodsCategoryFirstAdapter?.setOnSelectedFirstListener(object :
            BaseCategoryFirstAdapter.OnSelectedFirstListener {
            override fun onSelected(categoryBean: CategoryBean) {
                mGoodsCategorySecondAdapter?.setNewData(categoryBean.second)
            }
        })
        mGoodsCategorySecondAdapter?.setOnItemClickListener { adapter, view, position ->
            val second = (adapter.data[position] as? CategoryBean.Second) ?: return@setOnItemClickListener
            // Finds the selected first-level bean by the first adapter's id; first throws
            // NoSuchElementException when none matches, so a root must be selected before any
            // second-level tap.
            val first =
                mGoodsCategoryFirstAdapter!!.data.first { it.first?.id == mGoodsCategoryFirstAdapter!!.id }.first!!
            val currentId = mParamsMap["categoryId"] ?: ""
            // A null second id or one equal to the stored categoryId returns early, the same null
            // handling as the first pane.
            if (second.id?.contentEquals(currentId) != false) {
                return@setOnItemClickListener
            }
            var helperText: String
            val helperInfo: String
            // the first entry of the second list stands for the whole first-level category
            if (position == 0) {
                helperInfo = ""
                helperText = first.rootCategoryShortName ?: (first.name ?: "")
                mParamsMap["categoryName"] = ""
            } else {
                helperInfo = second.id ?: ""
                // The summary is root and second joined by a space, preferring
                // rootCategoryShortName; example X and Y give "X Y".
                helperText = "${first.rootCategoryShortName ?: first.name} ${second.name}"
                mParamsMap["categoryName"] = second.name ?: ""
            }
            mParamsMap["categoryId"] = helperInfo
            mGoodsCategorySecondAdapter?.selectId(helperInfo)
            setCategoryText(helperText)
        }
        // Restores marks and summary from the starting map. return@forEach and return@secondFor
        // act as continue inside their loops, not break, so every first-level bean and every child
        // is still visited.
        val rootCategoryId = mParamsMap["rootCategoryId"]
        if (!rootCategoryId.isNullOrBlank()) {
            val firstId = mParamsMap["rootCategoryId"] ?: ""
            val secondId = mParamsMap["categoryId"] ?: ""
            mGoodsCategoryFirstAdapter?.selectId(firstId)
            mGoodsCategorySecondAdapter?.selectId(secondId)
            val helperInfo = mGoodsCategoryFirstAdapter?.data
            val categoryTextBuilder = StringBuilder()
            helperInfo?.forEach {
                if (firstId.isBlank()) {
                    mGoodsCategorySecondAdapter?.setNewData(null)
                    return@forEach
                }
                if (it.first?.id?.isNotBlank() == true && firstId.contentEquals(it.first?.id)) {
                    categoryTextBuilder.append(it.first?.rootCategoryShortName ?: it.first?.name)
                    mGoodsCategorySecondAdapter?.setNewData(it.second)
                }
                if (secondId.isBlank()) {
                    return@forEach
                }
                it.second?.forEach secondFor@{ second2 ->
                    if (second2.id?.isNotBlank() == true && secondId.contentEquals(second2.id)) {
                        categoryTextBuilder.append(" ").append(second2.name)
                        return@secondFor
                    }
                }
            }
            setCategoryText(categoryTextBuilder.toString())
        }
    }

    override fun showLoading() {
        mViewLoading?.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        mViewLoading?.visibility = View.GONE
    }

    /**
     * Only the exact empty string counts as no root here; null takes the visible branch.
     */
    private fun initShopTypeVisity(id: String?){
        if (id == ""){
            mContentView.findViewById<FilterItemView>(R.id.fiShopType).visibility = View.GONE
            resetShopType()
        }else{
            Log.d("fiShopStyle",id.toString())
            mContentView.findViewById<FilterItemView>(R.id.fiShopType).visibility = View.VISIBLE
        }
    }

    /**
     * Sets the first visibility from the starting map; show later applies the same rule plus the
     * shop style industry check.
     */
    private fun initRootCategoryId(){
        if (mParamsMap["rootCategoryId"].isNullOrEmpty()){//大行业为空  不显示
            mContentView.findViewById<FilterItemView>(R.id.fiShopStyle).visibility = View.GONE
            mContentView.findViewById<FilterItemView>(R.id.fiShopType).visibility = View.GONE
        }else{
            Log.d("fiShopStyle",mParamsMap["rootCategoryId"].toString())
            mContentView.findViewById<FilterItemView>(R.id.fiShopStyle).visibility = View.VISIBLE
            mContentView.findViewById<FilterItemView>(R.id.fiShopType).visibility = View.VISIBLE
        }
    }

    //显示选中的品类
    private fun setCategoryText(selectedText: String) {
        mContentView.findViewById<FilterItemView>(R.id.fiGoodsCategory).value = selectedText
    }

    //获取品类相关数据
    private fun getCategoryData() {
        showLoading()
        mPresenter?.getCategoryData()
    }

    //添加属性改变时的外部监听
    private fun addStatusListener() {
        // Each section reports expand and collapse; on expand it passes its mFiItems key so every
        // other expanded section folds, giving one open section at a time. Collapse events are
        // ignored.
        mContentView.findViewById<FilterItemView>(R.id.fiGoodsCategory).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) {
                    collapseOtherItem(1)
                }
            }
        })

        mContentView.findViewById<FilterItemView>(R.id.fiGoodsProperty).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) {
                    collapseOtherItem(2)
                }
            }
        })

        mContentView.findViewById<FilterItemView>(R.id.fiGoodsPrice).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) {
                    collapseOtherItem(3)
                }
            }
        })

        mContentView.findViewById<FilterItemView>(R.id.fiGoodsDate).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) {
                    collapseOtherItem(4)
                }
            }
        })

        mContentView.findViewById<FilterItemView>(R.id.fiSaleCount).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) {
                    collapseOtherItem(5)
                }
            }
        })

        mContentView.findViewById<FilterItemView>(R.id.fiFollowCount).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) {
                    collapseOtherItem(6)
                }
            }
        })

        mContentView.findViewById<FilterItemView>(R.id.fiMonthSaleCount).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) {
                    collapseOtherItem(7)
                }
            }
        })

        mContentView.findViewById<FilterItemView>(R.id.fiTTGoods).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) {
                    collapseOtherItem(8)
                }
            }
        })

        mContentView.findViewById<FilterItemView>(R.id.fiJuhuasuan).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) {
                    collapseOtherItem(14)
                }
            }
        })

        mContentView.findViewById<FilterItemView>(R.id.fiMarketStyle).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) {
                    collapseOtherItem(15)
                }
            }
        })

        mContentView.findViewById<FilterItemView>(R.id.fiTaobaoLive).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) {
                    collapseOtherItem(16)
                }
            }
        })

        mContentView.findViewById<FilterItemView>(R.id.fiMarketType).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) {
                    collapseOtherItem(18)
                }
            }
        })

        mContentView.findViewById<FilterItemView>(R.id.fiShopType).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) {
                    collapseOtherItem(19)
                }
            }
        })

        mContentView.findViewById<FilterItemView>(R.id.fiShopStyle).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) {
                    collapseOtherItem(20)
                }
            }
        })

        mContentView.findViewById<FilterItemView>(R.id.fiSeason).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) {
                    collapseOtherItem(21)
                }
            }
        })
    }

    //点击其他item时，要将弹出布局隐藏
    fun collapseOtherItem(item: Int) {
        // changeStatus is called only on sections whose isCollapse is false, so closed sections
        // are left alone, and the section named by item is skipped.
        mFiItems?.let {
            for ((key, value) in it) {
                if (key != item) {
                    if (!value.isCollapse()) {
                        value.changeStatus()
                    }
                }
            }
        }
    }

    //根据价格查询list中是否存在项
    private fun isPriceExistList(minPrice: String, maxPrice: String): Boolean {
        // Beans with both bounds null are skipped. return true leaves the whole method from inside
        // forEach because forEach is inline, while return@forEach only moves on to the next bean.
        mPriceData?.let {
            it.forEach {
                if (it.minPrice == null && it.maxPrice == null) {
                    return@forEach
                }
                if (it.minPrice == minPrice && it.maxPrice == maxPrice) {
                    return true
                }
            }
        }

        return false
    }

    //根据销量查询是在存在项
    private fun isSaleExistList(minSale: String, maxSale: String): Boolean {
        // Same lookup against the total sales presets in mSaleCount.
        mSaleCount?.let {
            it.forEach {
                if (it.minSale == null && it.maxSale == null) {
                    return@forEach
                }

                if (it.minSale == minSale && it.maxSale == maxSale) {
                    return true
                }
            }
        }
        return false
    }

    private fun isMonthSaleExistList(minSale: String, maxSale: String): Boolean {
        // Same lookup against the month presets, which include no upper-only entry.
        mMonthSaleCount?.let {
            it.forEach {
                if (it.minSale == null && it.maxSale == null) {
                    return@forEach
                }

                if (it.minSale == minSale && it.maxSale == maxSale) {
                    return true
                }
            }
        }
        return false
    }

    //根据关注量查找是否存在项
    private fun isFollowExistList(minLove: String, maxLove: String): Boolean {
        // Same lookup against the follow presets, comparing minFollow and maxFollow.
        mFollowCountData?.let {
            it.forEach {
                if (it.minFollow == null && it.maxFollow == null) {
                    return@forEach
                }

                if (it.minFollow == minLove && it.maxFollow == maxLove) {
                    return true
                }
            }
        }

        return false
    }

    /**
     * 上架时间控件选中时处理数据
     */
    override fun onDatePickerResult(startDate: String,endDate: String) {
        //设置时间
        mParamsMap["startDate"] = startDate
        mParamsMap["endDate"] = endDate
        // Two empty dates mean the picker returned no range, so the entry-type defaults from
        // resetDate apply instead of an empty range.
        if (startDate == ""  && endDate == ""){
            resetDate()
        }else{
            setDateText()
        }

    }

    //获取店铺类型成功，刷新列表
    override fun onGetShopTypeSuccess(result: java.util.ArrayList<String>) {
        hideLoading()
        mGoodsShopTypeAdapter?.setNewData(result)
    }

    //店铺类型选中后，要在外部显示
    private fun setShopTypeText() {
        // Joins the adapter picks with 、 and drops the last separator, so [A, B] gives A、B; a null
        // or empty pick list shows "".
        var data: ArrayList<String>? = mGoodsShopTypeAdapter?.mSelectType
        var result: String = ""

        if (data != null && data.isNotEmpty()){
            for (item in data){
                result += item + "、"
            }
            result  = result.substring(0,result.length -1)
        }


        mContentView.findViewById<FilterItemView>(R.id.fiShopType).value = result
    }

    //风格选中后，要在外部显示
    private fun setShopStyleText() {
        // The adapter is asserted non-null, so this must not run before initShopStyle;
        // onViewCreate builds it before show or any reset can call here.
        val data: ArrayList<String> = mGoodsShopStyleAdapter!!.mSelectType
        var result: String = ""

        if (data.size > 0){
            for (item in data){
                result += item + "、"
            }
            result  = result.substring(0,result.length -1)
        }

        mContentView.findViewById<FilterItemView>(R.id.fiShopStyle).value = result
    }

    override fun onGetYearDateError(errorDesc: String?) {
        if (errorDesc != null) {
            showError(errorDesc)
        }
    }

    /**
     * The style section stays visible only when the current root id is in
     * CategoryUtils.mTaobaoSuppportShopStyleIndustryList and the list does not hold exactly one
     * entry. When the root is not in that list the method returns before setNewData, so the old
     * options remain.
     */
    override fun onStyleSuc(list: java.util.ArrayList<String>) {
        hideLoading()

        val rootCategoryID = mParamsMap["rootCategoryId"]?: ""
        val releaseStyleRootIDList = CategoryUtils.mTaobaoSuppportShopStyleIndustryList
        if (!releaseStyleRootIDList.contains(rootCategoryID)){
            //如果不包含在内就隐藏
            mContentView.findViewById<FilterItemView>(R.id.fiShopStyle).visibility = View.GONE
            return
        }else{
            Log.d("fiShopStyle","3")
            mContentView.findViewById<FilterItemView>(R.id.fiShopStyle).visibility = View.VISIBLE
            if (list.size == 1){//长度为1时，不显示
                mContentView.findViewById<FilterItemView>(R.id.fiShopStyle).visibility = View.GONE
            }else{
                Log.d("fiShopStyle","2")
                mContentView.findViewById<FilterItemView>(R.id.fiShopStyle).visibility = View.VISIBLE
            }

        }

        mGoodsShopStyleAdapter?.setNewData(list)
    }

    override fun onGetAgeError(errorDesc: String?) {
        if (errorDesc != null) {
            showError(errorDesc)
        }
    }

    /**
     * Restores the whole panel from paramsMap: scroll to top, copy the map, detach the watchers,
     * then for each section set the adapter mark, the input fields and the summary, and finally
     * re-attach the watchers and slide in.
     */
    override fun show(paramsMap: HashMap<String, String>) {

        mContentView.findViewById<ScrollView>(R.id.mScroll).smoothScrollTo(0,0)

        // The argument is read after mParamsMap is replaced, so passing mParamsMap itself, as init
        // does, still copies its old contents into the new map.
        mParamsMap = HashMap()
        paramsMap?.entries?.forEach {
            mParamsMap[it.key] = it.value
        }

        // Watchers are removed so the setText calls below do not run the save methods; otherwise
        // writing one field would store the other field's old text over the restored bound.
        mContentView.findViewById<EditText>(R.id.etMinMonthSale).removeTextChangedListener(mMonthSaleCountMinTextListener)
        mContentView.findViewById<EditText>(R.id.etMaxMonthSale).removeTextChangedListener(mMonthSaleCountMaxTextListener)
        mContentView.findViewById<EditText>(R.id.etMinPrice).removeTextChangedListener(mPriceMinTextListener)
        mContentView.findViewById<EditText>(R.id.etMaxPrice).removeTextChangedListener(mPriceMaxTextListener)
        mContentView.findViewById<EditText>(R.id.etMinSale).removeTextChangedListener(mSaleCountMinTextListener)
        mContentView.findViewById<EditText>(R.id.etMaxSale).removeTextChangedListener(mSaleCountMaxTextListener)
        mContentView.findViewById<EditText>(R.id.etMinFollow).removeTextChangedListener(mFollowCountMinTextListener)
        mContentView.findViewById<EditText>(R.id.etMaxFollow).removeTextChangedListener(mFollowCountMaxTextListener)

        //品类
        var rootCategoryId = mParamsMap["rootCategoryId"] ?: ""
        var categoryId = mParamsMap["categoryId"] ?: ""
        mGoodsCategoryFirstAdapter?.selectId(rootCategoryId)
        mGoodsCategorySecondAdapter?.selectId(categoryId)
        var firstBeans = mGoodsCategoryFirstAdapter?.data
        var builder = StringBuilder()
        // Same category restore as onGetCategoryDataSuccess, also refilling rootCategoryName and
        // categoryName from the loaded tree.
        for (firstBean in firstBeans ?: listOf()) {
            if (rootCategoryId.isBlank()) {
                mGoodsCategorySecondAdapter?.setNewData(null)
                continue
            }

            var rootCategoryId2 = firstBean.first?.id ?: ""
            if (rootCategoryId2.isNotBlank() && rootCategoryId.contentEquals(rootCategoryId2)) {
                builder.append(firstBean.first?.rootCategoryShortName
                        ?: firstBean.first?.name)
                mParamsMap.put("rootCategoryName",firstBean.first?.rootCategoryShortName
                        ?: firstBean.first?.name ?: "")
                mGoodsCategorySecondAdapter?.setNewData(firstBean.second)
            }
            if (categoryId.isBlank()) {
                continue
            }
            firstBean.second?.forEach {
                var categoryId2 = it.id ?: ""
                if (categoryId2.isNotBlank() && categoryId.contentEquals(categoryId2)) {
                    builder.append(" ")
                    mParamsMap.put("categoryName",it.name
                            ?: "")
                    builder.append(it.name)
                }
            }
        }
        setCategoryText(builder.toString())

        //监控
        val groupIds = mParamsMap["groupIdList"]?.split(",")
        mSelectedMyGroupList.clear()
        mSelectedTeamGroupList.clear()
        groupIds?.forEach {
            mMyGroupData.forEach { itt ->
                if (it == itt.groupId) {
                    mSelectedMyGroupList.add(itt)
                }
            }
            mTeamGroupData.forEach { itt ->
                if (it == itt.groupId) {
                    mSelectedTeamGroupList.add(itt)
                }
            }
        }

        // The left side follows the restored picks, and own groups win when both sides have picks.
        if (mSelectedMyGroupList.size == 0 && mSelectedTeamGroupList.size == 0) {
            mGoodsFirstGroupAdapter?.mSelectName = "不限"
            mGoodsSecondGroupAdapter?.setNewData(null)
            mGoodsSecondGroupAdapter?.isUseEmpty(false)
        } else if (mSelectedMyGroupList.size != 0) {
            mGoodsFirstGroupAdapter?.mSelectName = "我的监控"
            mGoodsSecondGroupAdapter?.setNewData(mMyGroupData)
            mGoodsSecondGroupAdapter?.isUseEmpty(true)
        } else {
            mGoodsFirstGroupAdapter?.mSelectName = "团队监控"
            mGoodsSecondGroupAdapter?.setNewData(mTeamGroupData)
            mGoodsSecondGroupAdapter?.isUseEmpty(true)
        }

        mGoodsFirstGroupAdapter?.notifyDataSetChanged()
        mGoodsSecondGroupAdapter?.selectId(mSelectedMyGroupList, mSelectedTeamGroupList)
        setShopGroupText()

        //价格
        val minPrice = mParamsMap["minPrice"] ?: ""
        val maxPrice = mParamsMap["maxPrice"] ?: ""
        mGoodsPriceAdapter?.select(minPrice, maxPrice)
        // A restored range equal to some preset is shown only as the highlighted preset with empty
        // fields; any other range is written into the fields. Example: a stored min and max
        // matching no price preset appear typed in both fields.
        val isPriceExistList = isPriceExistList(minPrice, maxPrice)
        mContentView.findViewById<FilterItemView>(R.id.fiGoodsPrice).findViewById<EditText>(R.id.etMinPrice).setText(if (isPriceExistList) "" else minPrice)
        mContentView.findViewById<FilterItemView>(R.id.fiGoodsPrice).findViewById<EditText>(R.id.etMaxPrice).setText(if (isPriceExistList) "" else maxPrice)
        setPriceText()

        //销量
        val minVolume = mParamsMap["minVolume"] ?: ""
        val maxVolume = mParamsMap["maxVolume"] ?: ""
        mGoodsSaleCountAdapter?.select(minVolume, maxVolume)
        val isSaleExistList = isSaleExistList(minVolume, maxVolume)
        mContentView.findViewById<FilterItemView>(R.id.fiSaleCount).findViewById<EditText>(R.id.etMinSale).setText(if (isSaleExistList) "" else minVolume)
        mContentView.findViewById<FilterItemView>(R.id.fiSaleCount).findViewById<EditText>(R.id.etMaxSale).setText(if (isSaleExistList) "" else maxVolume)
        setSaleCountText()

        //月销量
        val minMonthSaleCount = mParamsMap["minMonthSaleCount"] ?: ""
        val maxMonthSaleCount = mParamsMap["maxMonthSaleCount"] ?: ""
        mMonthGoodsSaleCountAdapter?.select(minMonthSaleCount, maxMonthSaleCount)
        val isMonthSaleExistList = isMonthSaleExistList(minMonthSaleCount, maxMonthSaleCount)
        mContentView.findViewById<FilterItemView>(R.id.fiMonthSaleCount).findViewById<EditText>(R.id.etMinMonthSale).setText(if (isMonthSaleExistList) "" else minMonthSaleCount)
        mContentView.findViewById<FilterItemView>(R.id.fiMonthSaleCount).findViewById<EditText>(R.id.etMaxMonthSale).setText(if (isMonthSaleExistList) "" else maxMonthSaleCount)
        setMonthSaleCountText()

        //收藏/人气
        val minCollect = mParamsMap["minCollect"] ?: ""
        val maxCollect = mParamsMap["maxCollect"] ?: ""
        mGoodsFollowCountAdapter?.select(minCollect, maxCollect)
        val isFollowExistList = isFollowExistList(minCollect, maxCollect)
        mContentView.findViewById<FilterItemView>(R.id.fiFollowCount).findViewById<EditText>(R.id.etMinFollow).setText(if (isFollowExistList) "" else minCollect)
        mContentView.findViewById<FilterItemView>(R.id.fiFollowCount).findViewById<EditText>(R.id.etMaxFollow).setText(if (isFollowExistList) "" else maxCollect)
        setFollowCountText()

        //上市时间
        val startDate = mParamsMap["startDate"]

        // Stored dates are kept only when both are non-blank; otherwise resetDate applies the
        // entry-type defaults.
        if (!startDate.isNullOrBlank()) {
            val endDate = mParamsMap["endDate"]
            if (!endDate.isNullOrBlank()) {
                setDateText()
            } else {
                resetDate()
            }
        } else {
            resetDate()
        }

        //聚划算
        val isJhsItem = mParamsMap["isJhsItem"] ?: ""
        val isNotJhsItem = mParamsMap["isNotJhsItem"] ?: ""
        // Flag pairs become labels so the adapter marks the right row; "1" in the first flag wins,
        // and neither set maps to 不限.
        val jhsStatus = if (isJhsItem == "1") {
            "参与过聚划算的商品"
        } else {
            if (isNotJhsItem == "1") {
                "未参与过聚划算的商品"
            } else {
                "不限"
            }
        }
        mGoodsJuHuaSuanAdapter?.select(jhsStatus)
        setJUHUASUANText()

        //上市季节
        mChooseSeasonAdapter?.select(mParamsMap["yearSeason"]?:"")
        setSeasonText()

        //淘抖抖状态
        val isTiktok = mParamsMap["isTiktok"] ?: ""
        val isNotTiktok = mParamsMap["isNotTiktok"] ?: ""
        val tikTokStatus = if (isTiktok == "1") {
            "是"
        } else {
            if (isNotTiktok == "1") {
                "否"
            } else {
                "不限"
            }
        }
        mGoodsTTStatusAdapter?.select(tikTokStatus)
        setTikTikText()

        //商场款
        val isMallItem = mParamsMap["isMallItem"] ?: ""
        val isNotMallItem = mParamsMap["isNotMallItem"] ?: ""
        val marketStatus = if (isMallItem == "1") {
            "与商场同款商品"
        } else {
            if (isNotMallItem == "1") {
                "与商场不同款商品"
            } else {
                "不限"
            }
        }
        mGoodsMarketStyleAdapter?.select(marketStatus)
        setMallStyleText()
        //淘宝直播
        val isLiveItem = mParamsMap["isLiveItem"] ?: ""
        val isNotLiveItem = mParamsMap["isNotLiveItem"] ?: ""
        val liveStatus = if (isLiveItem == "1") {
            "参与过淘宝直播的商品"
        } else {
            if (isNotLiveItem == "1") {
                "未参与过淘宝直播的商品"
            } else {
                "不限"
            }
        }
        mGoodsTaobaoLiveAdapter?.select(liveStatus)
        setTaobaoLiveText()

        //商场类型
        val shopType = mParamsMap["shopType"] ?: ""
        // Converts the stored code back to the label: "0" to 淘宝, "1" to 天猫, anything else to 不限.
        val marketType2 = if (shopType == "0") {
            "淘宝"
        } else {
            if (shopType == "1") {
                "天猫"
            } else {
                "不限"
            }
        }
        mGoodsMarketTypeAdapter?.select(marketType2)
        mGoodsMarketTypeAdapter?.notifyDataSetChanged()
        setMarketTypeText()

        //店铺类型

        var shopLabelList = (mParamsMap["shopLabel"] ?: "").split(",")
        // Splitting an empty string yields a list holding one empty string, so this check is
        // always true and selectList receives [""] when no label is stored.
        if (shopLabelList.isNotEmpty()) {
            mGoodsShopTypeAdapter?.selectList(shopLabelList)
        }
        setShopTypeText()
        // Asks for the user settings of the restored root, including when that root is empty.
        mPresenter?.getUserCustom(rootCategoryId)

        //店铺风格
        var shopStyleList = (mParamsMap["shopStyle"] ?: "").split(",")
        if (shopStyleList.isNotEmpty()) {
            mGoodsShopStyleAdapter?.selectList(shopStyleList)
        }
        setShopStyleText()
        // Same visibility rule as the first-pane tap: no root hides both sections, and shop style
        // needs a root in the industry list.
        if (rootCategoryId == "") {
            mContentView.findViewById<FilterItemView>(R.id.fiShopStyle).visibility = View.GONE
            mContentView.findViewById<FilterItemView>(R.id.fiShopType).visibility = View.GONE
        } else {
            Log.d("fiShopStyle", rootCategoryId.toString())
            mContentView.findViewById<FilterItemView>(R.id.fiShopType).visibility = View.VISIBLE
            if (!CategoryUtils.mTaobaoSuppportShopStyleIndustryList.contains(rootCategoryId)) {
                mContentView.findViewById<FilterItemView>(R.id.fiShopStyle).visibility = View.GONE
            } else {
                Log.d("fiShopStyle", "1")
                mContentView.findViewById<FilterItemView>(R.id.fiShopStyle).visibility = View.VISIBLE
            }
        }

        // Because show removes each watcher before adding it back, every field keeps exactly one
        // watcher of each kind even though the init methods attached them first.
        mContentView.findViewById<EditText>(R.id.etMinPrice).addTextChangedListener(mPriceMinTextListener)
        mContentView.findViewById<EditText>(R.id.etMaxPrice).addTextChangedListener(mPriceMaxTextListener)
        mContentView.findViewById<EditText>(R.id.etMinFollow).addTextChangedListener(mFollowCountMinTextListener)
        mContentView.findViewById<EditText>(R.id.etMaxFollow).addTextChangedListener(mFollowCountMaxTextListener)
        mContentView.findViewById<EditText>(R.id.etMinSale).addTextChangedListener(mSaleCountMinTextListener)
        mContentView.findViewById<EditText>(R.id.etMaxSale).addTextChangedListener(mSaleCountMaxTextListener)
        mContentView.findViewById<EditText>(R.id.etMinMonthSale).addTextChangedListener(mMonthSaleCountMinTextListener)
        mContentView.findViewById<EditText>(R.id.etMaxMonthSale).addTextChangedListener(mMonthSaleCountMaxTextListener)
        showView()
    }

    /**
     * 恢复默认筛选项
     * 1.数据立刻生效
     * 2.数据根据需要进行保存
     * 3.调用目标接口
     */

    /**
     * 恢复默认，会同步开关状态、价格、日均销量、月销量、上新未超过；性别、颜色不会同步
     */
    fun restoreDefault() {

        updateProperty(
            ChooseSelectPropertyBean(),
            shouldSave = false,
            shouldReformat = false
        )

        updateKeyAndSwitch(shouldSave = false, shouldReformat = false)

        updatePrice(shouldSave = false, shouldReformat = false)

        updateSaleCount(shouldSave = false, shouldReformat = false)
        updateFollowCount(shouldSave = false, shouldReformat = false)
        updateMonthSaleCount(shouldSave = false, shouldReformat = false)
        updateActiveDate(0, shouldSave = false, requestData = true)

    }

    /**
     * Writes the price bounds from choosePrefer into the fields; a null value leaves a field
     * empty. With the price watchers attached, each setText also runs savePrice and so updates
     * minPrice and maxPrice.
     */
    private fun updatePrice(shouldSave: Boolean = true, shouldReformat: Boolean = true) {
        mContentView.findViewById<EditText>(R.id.etMinPrice)
            .setText(choosePrefer.minPrice?.toString())
        mContentView.findViewById<EditText>(R.id.etMaxPrice)
            .setText(choosePrefer.maxPrice?.toString())

        // 4.重置价格
        if (shouldReformat) {
            priceArr.formatStatus()
        }
    }

    /**
     * Writes the sales bounds from choosePrefer into the total sales fields; with the watchers
     * attached this also runs saveSaleCount.
     */
    private fun updateSaleCount(shouldSave: Boolean = true, shouldReformat: Boolean = true) {

        mContentView.findViewById<EditText>(R.id.etMinSale)
            .setText(choosePrefer.minSale?.toString())
        mContentView.findViewById<EditText>(R.id.etMaxSale)
            .setText(choosePrefer.maxSale?.toString())
        if (shouldReformat) {
            saleArr.formatStatus()
        }
    }

    private fun updateMonthSaleCount(shouldSave: Boolean = true, shouldReformat: Boolean = true) {

        mContentView.findViewById<EditText>(R.id.etMinMonthSale)
            .setText(choosePrefer.minSale?.toString())
        mContentView.findViewById<EditText>(R.id.etMaxMonthSale)
            .setText(choosePrefer.maxSale?.toString())
        if (shouldReformat) {
            monthSaleArr.formatStatus()

        }
    }

    /**
     * Writes the follow bounds from choosePrefer into the follow fields; with the watchers
     * attached each setText also runs saveFollowCount.
     */
    private fun updateFollowCount(shouldSave: Boolean = true, shouldReformat: Boolean = true) {
        mContentView.findViewById<EditText>(R.id.etMinFollow)
            .setText(choosePrefer.minFollow?.toString())
        mContentView.findViewById<EditText>(R.id.etMaxFollow)
            .setText(choosePrefer.maxFollow?.toString())
        if (shouldReformat) {
            followArr.formatStatus()
        }
    }

    /**
     * These contract callbacks take no action in this panel.
     */
    override fun complete() {}

    override fun onGetGroupDataError(errorDesc: String?) {
    }

    override fun onGetGroupDataSuccess(mGroupData: ArrayList<GroupTypeBean>) {
    }

    override fun showInvalidAccount(type: Int) {
    }

    override fun onGetShopTypeError(errorDesc: String?) {
        errorDesc?.let { showError(it) }
        hideLoading()
    }

    override fun onGetPropertyDataSuccess(result: ArrayList<PropertyBean>?) {
    }

    override fun onGetAreaSuc(list: ArrayList<BaseAreaBean>?) {
    }

    override fun onGetAgeSuccess(result: ArrayList<String>?) {
    }

    override fun onGetYearDateSuccess(result: ArrayList<String>?) {
    }

    /**
     * Shared watcher for the eight range fields; mType picks the handler. Each handler takes its
     * own bound from the Editable and the partner bound from mContentView, so one edit always
     * saves both bounds together.
     */
    inner class TextChangedListener(private val mType: Int) : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            s?.apply {
                // Drop a leading zero from multi-digit input
                if (this.length > 1 && this.startsWith("0")) {
                    // Editing inside afterTextChanged makes Android call the watcher again, so 007
                    // becomes 07 and then 7 through nested calls, each of which also saves; a lone
                    // 0 is kept.
                    this.delete(0, 1)
                }
                when (mType) {
                    1 -> minPriceText(s)
                    2 -> maxPriceText(s)
                    3 -> minSaleCount(s)
                    4 -> maxSaleCount(s)
                    5 -> minFollowCount(s)
                    6 -> maxFollowCount(s)
                    7 -> minMonthSaleCount(s)
                    8 -> maxMonthSaleCount(s)
                }
            }
        }

        /**
         * Example: typing 5000 here while the max field holds 1000 stores min 1000 and max 5000
         * after the swap in saveMonthSaleCount.
         */
        private fun minMonthSaleCount(s: Editable) {
            val min = s.toString().toIntOrNull()
            val max = mContentView.findViewById<EditText>(R.id.etMaxMonthSale).text.toString()
                .toIntOrNull()

            saveMonthSaleCount(min, max)
        }

        private fun maxMonthSaleCount(s: Editable) {
            val max = s.toString().toIntOrNull()
            val min = mContentView.findViewById<EditText>(R.id.etMinMonthSale).text.toString()
                .toIntOrNull()

            saveMonthSaleCount(min, max)
        }

        private fun maxFollowCount(s: Editable) {
            val max = s.toString().toIntOrNull()
            val min = mContentView.findViewById<EditText>(R.id.etMinFollow).text.toString()
                .toIntOrNull()

            saveFollowCount(min, max)
        }

        private fun minFollowCount(s: Editable) {
            val min = s.toString().toIntOrNull()
            val max = mContentView.findViewById<EditText>(R.id.etMaxFollow).text.toString()
                .toIntOrNull()

            saveFollowCount(min, max)
        }

        /**
         * Reads the total sales min field as the partner bound, so clearing the max while a min
         * remains stores an open-ended min以上 range.
         */
        private fun maxSaleCount(s: Editable) {
            val max = s.toString().toIntOrNull()
            val min = mContentView.findViewById<EditText>(R.id.etMinSale).text.toString()
                .toIntOrNull()

            saveSaleCount(min, max)
        }

        private fun minSaleCount(s: Editable) {
            val min = s.toString().toIntOrNull()
            val max = mContentView.findViewById<EditText>(R.id.etMaxSale).text.toString()
                .toIntOrNull()

            saveSaleCount(min, max)
        }

        private fun maxPriceText(s: Editable) {
            val max = s.toString().toIntOrNull()
            val min = mContentView.findViewById<EditText>(R.id.etMinPrice).text.toString()
                .toIntOrNull()

            savePrice(min, max)
        }

        /**
         * Example: typing 80 while the max field is empty stores minPrice 80 and an empty
         * maxPrice, which setPriceText shows as 80以上.
         */
        private fun minPriceText(s: Editable) {
            val min = s.toString().toIntOrNull()
            val max = mContentView.findViewById<EditText>(R.id.etMaxPrice).text.toString()
                .toIntOrNull()

            savePrice(min, max)
        }

        /**
         * Only afterTextChanged does work; TextWatcher requires the other two callbacks.
         */
        override fun beforeTextChanged(
            s: CharSequence?,
            start: Int,
            count: Int,
            after: Int
        ) {
        }

        override fun onTextChanged(
            s: CharSequence?,
            start: Int,
            before: Int,
            count: Int
        ) {
        }

    }
}
