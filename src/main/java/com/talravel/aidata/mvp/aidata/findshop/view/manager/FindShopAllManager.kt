/*
 * Runs a slide-up filter panel for shop search. It copies the caller's parameters into its own map
 * and builds five collapsible FilterItemView sections in the panel. Taps and typed numbers are
 * written back into that map, and each section's summary text is kept in step with it. A
 * GoodsBaseFilterPresenter, attached with this object as its view, asks for the shop-label and
 * style lists; its callbacks fill the adapters and toggle the loading view. The right button joins
 * the multi-choice selections and hands the map to the stored callback, the left button clears
 * every section, and show() reloads the same panel from a new map.
 */
package com.talravel.aidata.mvp.aidata.findshop.view.manager

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ScrollView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talravel.aidata.R
import com.talravel.aidata.adapter.BaseTypeAdapter
import com.talravel.aidata.adapter.GoodsFollowCountAdapter
import com.talravel.aidata.adapter.GoodsShopTypeAdapter
import com.talravel.aidata.common.utils.BlurBitmap
import com.talravel.aidata.common.utils.StatusBarUtil
import com.talravel.aidata.mvp.aidata.goods.model.CategoryBean
import com.talravel.aidata.mvp.aidata.goods.model.FollowBean
import com.talravel.aidata.mvp.aidata.goods.model.PropertyBean
import com.talravel.aidata.mvp.aidata.goods.presenter.GoodsBaseFilterPresenter
import com.talravel.aidata.mvp.aidata.home.impl.BaseGoodsFilterContract
import com.talravel.aidata.mvp.aidata.home.impl.GoodsMainManagerImpl
import com.talravel.aidata.mvp.aidata.home.model.BaseAreaBean
import com.talravel.aidata.mvp.aidata.shop.model.GroupTypeBean
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.CategoryUtils
import com.talravel.aidata.utils.NumberUtils
import com.talravel.aidata.utils.ToastUtils
import com.talravel.aidata.widget.FilterItemView
import com.talravel.aidata.widget.LeftRightButton
import java.util.ArrayList
import java.util.HashMap

/**
 * Builds the whole panel from the constructor, using the init block. view must already contain the
 * flRoot, ivBlur, ivClose, lrButton, viewLoading and five FilterItemView ids looked up below.
 * paramsMap is copied entry by entry, so later edits here do not touch the caller's map. function
 * is called with this object's own map when the user applies the filters.
 */
class FindShopAllManager(activity:Activity,view: View,paramsMap: HashMap<String,String>? = null,function: ((HashMap<String, String>) -> Unit)):BaseGoodsFilterContract.View,GoodsMainManagerImpl {

    private lateinit var mContentView: View
    /**
     * Receives mParamsMap itself, not a copy, so the caller sees later edits unless it copies the
     * map.
     */
    private var mFunction: ((HashMap<String, String>) -> Unit) = function
    var mActivity: Activity = activity
    /**
     * Single source of truth for the filter state. Keys used here are rootCategoryId, minFansNum,
     * maxFansNum, shopLabel, shopStyle, shopType and shopRank. show() replaces the map instance,
     * so nothing should hold the old reference.
     */
    private var mParamsMap: HashMap<String, String> = HashMap()
    private var mPresenter: GoodsBaseFilterPresenter? = null
    /**
     * Blurred screenshot shown behind the panel. dismiss() recycles it, so it must not be reused
     * after that.
     */
    var mBlur: Bitmap? = null
    private var mGoodsShopTypeAdapter: GoodsShopTypeAdapter? = null
    private var mGoodsShopStyleAdapter: GoodsShopTypeAdapter? = null
    private var mGoodsFollowCountAdapter: GoodsFollowCountAdapter? = null
    private var  mFollowCountData:List<FollowBean>? = null
    private var mGoodsMarketTypeAdapter : BaseTypeAdapter? = null
    private var mGoodsShopRankAdapter:BaseTypeAdapter? = null
    /**
     * Kept as fields so that show() can remove and re-add the same watcher instances around its
     * own setText calls. The constructor argument picks the min (1) or max (2) branch in
     * afterTextChanged.
     */
    private val mFollowCountMinTextListener: TextChangedListener = TextChangedListener(1)
    private val mFollowCountMaxTextListener: TextChangedListener = TextChangedListener(2)
    private var mViewLoading: View? = null
    /**
     * Keys 1 to 5 match the numbers passed to collapseOtherItem in addStatusListener. That lets
     * one open section collapse the other four, and lets hide() collapse them all.
     */
    private var mFiItems:HashMap<Int,FilterItemView>? = null

    override fun setFunction(function: (HashMap<String, String>) -> Unit) {
        this.mFunction = function
    }

    /**
     * The order matters here. The presenter must exist before initShopType asks it for data.
     * initShopStyle must create its adapter before initShopTypeVisity may call resetShopStyle,
     * because setShopStyleText dereferences that adapter with !!.
     */
    private fun onViewCreate(view:View){
        mContentView = view
        mViewLoading = view.findViewById(R.id.viewLoading)
        initPresenter()
        initShopType()
        initShopStyle()
        initFollowCount()
        initMarketType()
        initShopRank()
        initShopTypeVisity(mParamsMap["rootCategoryId"]?:"")
        mPresenter?.getUserCustom(mParamsMap["rootCategoryId"]?:"")
    }

    private fun initShopType() {
        showLoading()
        // The shop-label adapter is not built here; it is created lazily in onGetShopTypeSuccess
        // once the list arrives. The loading view stays visible until that callback or its error
        // callback runs.
        mPresenter?.getShopTypeList(mParamsMap["rootCategoryId"]?:"")
    }

    private fun initShopStyle() {
        val mFlContent: FrameLayout = mContentView.findViewById<FilterItemView>(R.id.mFiShopStyle).mView.findViewById<FrameLayout>(R.id.flContent)
        val mRootView = mActivity.layoutInflater.inflate(R.layout.layout_presell_day, mFlContent)
        val mRvContent = mRootView.findViewById<RecyclerView>(R.id.rvPresell)
        mRvContent.layoutManager = LinearLayoutManager(mActivity)
        val mData: ArrayList<String> = ArrayList()
        // Starts with an empty list; the rows are filled later by onStyleSuc through setNewData.
        // Preselection from shopStyle is applied now, so the summary is correct before the data
        // arrives.
        mGoodsShopStyleAdapter = GoodsShopTypeAdapter(mActivity,R.layout.item_mult_choose, mData)
        mRvContent.adapter = mGoodsShopStyleAdapter
        mGoodsShopStyleAdapter?.selectList((mParamsMap["shopStyle"]?:"").split(","))
        setShopStyleText("")
        // Multi-choice: select is given the tapped string, and the adapter's mSelectType list is
        // what onRightClick later joins into shopStyle. The map is not updated on each tap.
        mGoodsShopStyleAdapter?.setOnItemClickListener { adapter, view, position ->
            val itemType: String = adapter.data[position] as String
            mGoodsShopStyleAdapter?.select(itemType)
            setShopStyleText(itemType)
        }

    }

    private fun initShopRank() {
        val mFlContent: FrameLayout = mContentView.findViewById<FilterItemView>(R.id.mFiShopRank).mView.findViewById(R.id.flContent)
        val mRootView: View = mActivity.layoutInflater.inflate(R.layout.layout_presell_day, mFlContent)
        val mRvContent:RecyclerView = mRootView.findViewById<RecyclerView>(R.id.rvPresell)
        mRvContent.layoutManager = LinearLayoutManager(mActivity)
        val mData: ArrayList<String> = ArrayList()
        mData.addAll(mActivity.resources.getStringArray(R.array.array_shop_rank))
        mGoodsShopRankAdapter = BaseTypeAdapter(mActivity,R.layout.item_goods_choose_line_text, mData)
        mRvContent.adapter = mGoodsShopRankAdapter
        // Single choice written straight into the map. Tapping the current rank does nothing. The
        // "不限" row removes the key, and any other row stores its own label as the value.
        mGoodsShopRankAdapter?.setOnItemClickListener { adapter, view, position ->
            val itemType: String = adapter.data[position] as String
            if (itemType == mParamsMap["shopRank"]){
                return@setOnItemClickListener
            }
            if (itemType == "不限"){
                mParamsMap.remove("shopRank")
            }else{
                mParamsMap["shopRank"] = itemType
            }
            mGoodsShopRankAdapter?.select(itemType)
            mGoodsShopRankAdapter?.notifyDataSetChanged()
            setShopRankText()
        }
    }

    private fun initMarketType() {
        val mFlContent: FrameLayout = mContentView.findViewById<FilterItemView>(R.id.mFiMarketType).mView.findViewById(R.id.flContent)
        val mRootView: View = mActivity.layoutInflater.inflate(R.layout.layout_presell_day, mFlContent)
        val mRvContent = mRootView.findViewById<RecyclerView>(R.id.rvPresell)
        mRvContent.layoutManager = LinearLayoutManager(mActivity)
        val mData: ArrayList<String> = ArrayList()
        mData.add("不限")
        mData.add("淘宝")
        mData.add("天猫")
        mGoodsMarketTypeAdapter = BaseTypeAdapter(mActivity,R.layout.item_goods_choose_line_text, mData)
        mRvContent.adapter = mGoodsMarketTypeAdapter
        // Maps the three labels to shopType codes: the third label becomes "1", the second becomes
        // "0" and "不限" becomes an empty string. Choosing "1" also clears the rank, because
        // setMarketTypeText hides the rank section for that code.
        mGoodsMarketTypeAdapter?.setOnItemClickListener { adapter, view, position ->
            val itemType: String = adapter.data[position] as String
            if (itemType == mParamsMap["shopType"]){
                return@setOnItemClickListener
            }
            if (itemType == "天猫"){
                mParamsMap["shopType"] = "1"
                resetShopRank()
            } else if (itemType == "淘宝"){
                mParamsMap["shopType"] = "0"
            }else {
                mParamsMap["shopType"] = ""
            }
            mGoodsMarketTypeAdapter?.select(itemType)
            mGoodsMarketTypeAdapter?.notifyDataSetChanged()
            setMarketTypeText()
        }

    }

    /**
     * Slides the panel up from one full height below its own position to its normal place over 500
     * ms. The dim background colour is applied only when the slide ends, so the tint does not move
     * with the panel.
     */
    private fun showView() {

        val mAnimation = TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f)
        mAnimation.duration = 500
        mContentView.visibility = View.VISIBLE
        mAnimation.setAnimationListener(object : Animation.AnimationListener{
            override fun onAnimationRepeat(animation: Animation) {
            }

            override fun onAnimationStart(animation: Animation) {
            }

            override fun onAnimationEnd(animation: Animation) {
                val flRoot = mContentView.findViewById<FrameLayout>(R.id.flRoot)
                flRoot.setBackgroundColor(AppUtils.getColor(R.color.black_1f_50))
            }

        })
        mContentView.startAnimation(mAnimation)
    }

    /**
     * Reverse of showView. The dim is cleared as the slide starts, the panel moves down by its own
     * height, and only when it ends are expanded sections collapsed and the view set to GONE.
     * Until then the panel still covers the screen.
     */
    override fun hide() {
        val mAnimation = TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f)
        mAnimation.duration = 500
        mAnimation.setAnimationListener(object : Animation.AnimationListener{
            override fun onAnimationRepeat(animation: Animation) {
            }

            override fun onAnimationStart(animation: Animation) {
                val flRoot = mContentView.findViewById<FrameLayout>(R.id.flRoot)
                flRoot.setBackgroundColor(AppUtils.getColor(R.color.black_00_00))
            }

            override fun onAnimationEnd(animation: Animation) {
                mFiItems?.values?.forEach { value ->
                    if (!value.isCollapse()){
                        value.changeStatus()
                    }
                }
                mContentView.visibility = View.GONE
            }

        })
        mContentView.startAnimation(mAnimation)
    }

    /**
     * hide() runs only when the panel is showing, so it is not animated again once already gone.
     * The ImageView is cleared before recycle so that it never draws a recycled bitmap. After this
     * call the presenter is detached, so later presenter results do not reach this view.
     */
    override fun dismiss() {
        if (mContentView.visibility == View.VISIBLE){
            hide()
        }
        mPresenter?.detachView()
        mBlur?.let {
            mContentView.findViewById<ImageView>(R.id.ivBlur)?.setImageBitmap(null)
            if (!it.isRecycled){
                it.recycle()
            }
        }
    }

    /**
     * A null message is dropped silently; a non-null one is shown as a centred long toast.
     */
    override fun showError(msg: String?) {
        if (msg != null) {
            ToastUtils.showCenterSingleLongToast(msg)
        }
    }

    /**
     * Runs after all property initialisers above, so mParamsMap and the text watchers already
     * exist. mContentView is set inside onViewCreate, so addStatusListener and showView must come
     * after it.
     */
    init {
        if (paramsMap!=null){
            paramsMap.forEach {
                mParamsMap.put(it.key,it.value)
            }
        }
        initRootView(view)
        onViewCreate(view)
        addStatusListener()
        showView()
    }

    /**
     * Takes a screenshot of the activity's decor view and blurs it with radius 20f as the panel's
     * backdrop. The decor view must already be laid out, since Bitmap.createBitmap rejects a zero
     * width or height. This method also wires the close and bottom buttons and fills mFiItems.
     */
    private fun initRootView(view: View) {
        val decorView = mActivity.window.decorView
        val screenshot = Bitmap.createBitmap(decorView.width, decorView.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(screenshot)
        decorView.draw(canvas)
        mBlur = BlurBitmap.blur(mActivity, screenshot, 20f)
        view.findViewById<ImageView>(R.id.ivBlur).setImageBitmap(mBlur)
        val statusBarHeight = StatusBarUtil.getStatusBarHeight(mActivity)
        view.findViewById<View>(R.id.viewStatusBar)?.layoutParams?.height = statusBarHeight
        view.findViewById<ImageView>(R.id.ivClose).setOnClickListener {
            // isFastClick guards against a double tap starting a second hide animation.
            if (AppUtils.isFastClick()){
                return@setOnClickListener
            }
            hide()
        }
        mFiItems = HashMap()
        mFiItems?.put(1,view.findViewById<FilterItemView>(R.id.mFiFunsCount))
        mFiItems?.put(2,view.findViewById<FilterItemView>(R.id.mFiShopType))
        mFiItems?.put(3,view.findViewById<FilterItemView>(R.id.mFiShopStyle))
        mFiItems?.put(4,view.findViewById<FilterItemView>(R.id.mFiMarketType))
        mFiItems?.put(5,view.findViewById<FilterItemView>(R.id.mFiShopRank))
        view.findViewById<LeftRightButton>(R.id.lrButton).setOnButtonClickListener(object : LeftRightButton.OnButtonClick{
            // Clears every section back to "any" and refreshes each summary. The panel stays open,
            // and nothing is sent to the callback until the right button is pressed.
            override fun onLeftClick() {
                resetShopType()
                resetShopStyle()
                resetMarketType()
                resetShopRank()
                resetFollowCount()
            }

            // The two multi-choice lists live only in their adapters, so they are joined into the
            // map here, just before applying. For example, a selected list of [a, b] builds "a,b,"
            // and the trailing comma is then cut, giving "a,b". An empty or null selection stores
            // an empty string. The panel starts hiding before the callback receives mParamsMap.
            override fun onRightClick() {
                if (AppUtils.isFastClick()){
                    return
                }
                val list = mGoodsShopStyleAdapter?.mSelectType
                var shopStyle = ""
                if (!list.isNullOrEmpty()){
                    list.forEach{
                        shopStyle += "$it,"
                    }
                    shopStyle = shopStyle.substring(0,shopStyle.length-1)
                }
                mParamsMap["shopStyle"] = shopStyle
                val list1 = mGoodsShopTypeAdapter?.mSelectType
                var shopLabel = ""
                if (!list1.isNullOrEmpty()){
                    list1.forEach{
                        shopLabel += "$it,"
                    }
                    shopLabel = shopLabel.substring(0,shopLabel.length-1)
                }
                mParamsMap["shopLabel"] = shopLabel
                hide()
                mFunction.invoke(mParamsMap)
            }

        })
    }

    /**
     * setText("") fires the min and max text watchers, which also write empty bounds through
     * saveFollowCount. The result matches the explicit assignments above.
     */
    private fun resetFollowCount() {
        mParamsMap["minFansNum"] = ""
        mParamsMap["maxFansNum"] = ""
        mContentView.findViewById<EditText>(R.id.etMaxFansNum).setText("")
        mContentView.findViewById<EditText>(R.id.etMinFansNum).setText("")
        mGoodsFollowCountAdapter?.select("","")
        setFollowCountText()
    }

    /**
     * Passing an empty label to select leaves no market row matched. setMarketTypeText then makes
     * the rank section visible again.
     */
    private fun resetMarketType() {
        mParamsMap["shopType"] = ""
        mGoodsMarketTypeAdapter?.select("")
        setMarketTypeText()
    }

    private fun resetShopRank() {
        // Stores an empty string rather than removing the key; setShopRankText treats empty and
        // missing alike.
        mParamsMap["shopRank"] = ""
        mGoodsShopRankAdapter?.select("")
        setShopRankText()
    }

    private fun resetShopType() {
        mParamsMap["shopLabel"] = ""
        mGoodsShopTypeAdapter?.clearList()
        setShopTypeText("")
    }

    private fun resetShopStyle() {
        mParamsMap["shopStyle"] = ""
        mGoodsShopStyleAdapter?.clearList()
        setShopStyleText("")
    }

    /**
     * Like the other error callbacks that load lists, this one also hides the loading view. The
     * year and age error callbacks only show the message.
     */
    override fun onGetPropertyDataError(errorDesc: String) {
        errorDesc?.let { showError(it) }
        hideLoading()
    }

    override fun onGetYearDateError(errorDesc: String?) {
        errorDesc?.let { showError(it) }
    }

    override fun onGetCategoryDataError(errorDesc: String?) {
        errorDesc?.let { showError(it) }
        hideLoading()
    }

    override fun onGetShopTypeError(errorDesc: String?) {
        errorDesc?.let { showError(it) }
        hideLoading()
    }

    override fun onGetAgeError(errorDesc: String?) {
        errorDesc?.let { showError(it) }
    }

    /**
     * The fan-count section offers a three-column grid of preset ranges plus two free-entry boxes.
     * Both routes write minFansNum and maxFansNum, and the grid highlight is taken from whatever
     * pair is stored in the map.
     */
    private fun initFollowCount() {
        mFollowCountData = initFollowData()
        val mFlContent: FrameLayout = mContentView.findViewById<FilterItemView>(R.id.mFiFunsCount).mView.findViewById(R.id.flContent)
        val mRootView: View = mActivity.layoutInflater.inflate(R.layout.layout_host_fans_count, mFlContent)
        mRootView.findViewById<EditText>(R.id.etMinFansNum).addTextChangedListener(mFollowCountMinTextListener)
        mRootView.findViewById<EditText>(R.id.etMaxFansNum).addTextChangedListener(mFollowCountMaxTextListener)
        val mRvContent = mRootView.findViewById<RecyclerView>(R.id.rvFansNum)
        mRvContent.layoutManager = GridLayoutManager(mActivity, 3)
        mGoodsFollowCountAdapter = GoodsFollowCountAdapter(mActivity,R.layout.item_goods_choose_text, mFollowCountData)
        mRvContent.adapter = mGoodsFollowCountAdapter
        var minFollow = mParamsMap["minFansNum"]
        var maxFollow = mParamsMap["maxFansNum"]
        mGoodsFollowCountAdapter?.select(minFollow,maxFollow)
        // Tapping the preset that is already stored does nothing.
        mGoodsFollowCountAdapter?.setOnItemClickListener { adapter, view, position ->
            val itemType:FollowBean = adapter.data[position] as FollowBean
            if (itemType.minFollow == mParamsMap["minFansNum"] && itemType.maxFollow == mParamsMap["maxFansNum"]) {
                return@setOnItemClickListener
            }
            // The boxes are cleared before the preset is stored, because clearing them fires the
            // watchers, which write empty bounds. The assignments just below then overwrite those
            // blanks with the preset's values.
            mRootView.findViewById<EditText>(R.id.etMinFansNum).setText("")
            mRootView.findViewById<EditText>(R.id.etMaxFansNum).setText("")
            mParamsMap["minFansNum"] = itemType.minFollow?:""
            mParamsMap["maxFansNum"] = itemType.maxFollow?:""
            mGoodsFollowCountAdapter?.select(itemType.minFollow,itemType.maxFollow)
            mGoodsFollowCountAdapter?.notifyDataSetChanged()
            setFollowCountText()
        }
    }

    /**
     * Presets are pairs of digit strings with a display label; an empty string means that side has
     * no bound. They are matched against the map by exact string equality, both here and in
     * isFollowExistList.
     */
    private fun initFollowData(): List<FollowBean> {
        val mData: ArrayList<FollowBean> = ArrayList()
        mData.add(FollowBean( "", "", "不限"))
        mData.add(FollowBean("", "10000000", "1000万以上"))
        mData.add(FollowBean( "10000000", "5000000", "500-1000万"))
        mData.add(FollowBean( "5000000", "1000000", "100-500万"))
        mData.add(FollowBean( "1000000", "500000", "50-100万"))
        mData.add(FollowBean( "500000", "100000", "10-50万"))
        mData.add(FollowBean( "100000", "", "10万以下"))
        return mData
    }

    /**
     * Typed bounds are swapped when both are present and out of order. For example, min 500 and
     * max 100 are stored as min "100" and max "500". A missing side, whether empty or not numeric,
     * is stored as an empty string.
     */
    private fun saveFollowCount(minFollow: Int?, maxFollow: Int?) {
        var min = minFollow
        var max = maxFollow
        if (min != null && max != null) {
            if (min > max) {
                val temp = min
                min = max
                max = temp
            }
        }
        mParamsMap["minFansNum"] = min?.toString()?:""
        mParamsMap["maxFansNum"] = max?.toString()?:""
        mGoodsFollowCountAdapter?.select(min?.toString(), max?.toString())
        setFollowCountText()
    }

    /**
     * Builds the fan-count summary from the stored bounds. An empty pair gives an empty value. A
     * max alone gives the formatted max plus "以下", and a min alone gives the formatted min plus
     * "以上". Equal bounds give one number, and otherwise the result is "min-max".
     */
    private fun setFollowCountText() {
        val min = mParamsMap["minFansNum"]
        val max = mParamsMap["maxFansNum"]
        val text = StringBuilder()
        when {
            min.isNullOrBlank() && max.isNullOrBlank() -> {

            }
            min.isNullOrBlank() -> {
                text.append(NumberUtils.getNumberWithoutPoint(max))
                text.append("以下")
            }
            max.isNullOrBlank() -> {
                text.append(NumberUtils.getNumberWithoutPoint(min))
                text.append("以上")
            }
            else -> {
                if (min == max) {
                    text.append(NumberUtils.getNumberWithoutPoint(min))
                } else {
                    text.append(NumberUtils.getNumberWithoutPoint(min))
                    text.append("-")
                    text.append(NumberUtils.getNumberWithoutPoint(max))
                }
            }
        }
        mContentView.findViewById<FilterItemView>(R.id.mFiFunsCount).setValue(text.toString())
    }

    /**
     * Also sets the rank section's visibility, so every change to shopType should be followed by
     * this call.
     */
    private fun setMarketTypeText() {
        if (mParamsMap["shopType"] == "1"){
            mContentView.findViewById<FilterItemView>(R.id.mFiMarketType).setValue("天猫")
            setShopRankTypeVisibility(false)
        }else if (mParamsMap["shopType"] == "0"){
            mContentView.findViewById<FilterItemView>(R.id.mFiMarketType).setValue("淘宝")
            setShopRankTypeVisibility(true)
        }else {
            setShopRankTypeVisibility(true)
            mContentView.findViewById<FilterItemView>(R.id.mFiMarketType).setValue(null)
        }
    }

    /**
     * A null or empty rank clears the summary; otherwise the stored label is shown as is.
     */
    private fun setShopRankText() {
        if (mParamsMap["shopRank"].isNullOrEmpty()){
            mContentView.findViewById<FilterItemView>(R.id.mFiShopRank).setValue(null)
        }else{
            mContentView.findViewById<FilterItemView>(R.id.mFiShopRank).setValue(mParamsMap["shopRank"])
        }
    }

    /**
     * 天猫店铺时隐藏店铺等级筛选项
     */
    private fun setShopRankTypeVisibility(isVisibility: Boolean) {
        if (isVisibility){
            mContentView.findViewById<FilterItemView>(R.id.mFiShopRank).visibility = View.VISIBLE
        }else{
            mContentView.findViewById<FilterItemView>(R.id.mFiShopRank).visibility = View.GONE
        }
    }

    /**
     * Attaches this object as the presenter's view, so the On... callbacks below receive its
     * results until dismiss() detaches it.
     */
    private fun initPresenter() {
        mPresenter = GoodsBaseFilterPresenter()
        mPresenter?.attachView(this)
    }

    override fun onGetPropertyDataSuccess(result: java.util.ArrayList<PropertyBean>?) {

    }

    override fun onGetCategoryDataSuccess(result: ArrayList<CategoryBean>) {
    }

    /**
     * With no root category, the shop-label and shop-style sections are hidden and their
     * selections cleared. With a category, the label section is shown. The style section is then
     * hidden and cleared only when the category is missing from
     * CategoryUtils.mTaobaoSuppportShopStyleIndustryList.
     */
    private fun initShopTypeVisity(cat: String) {
        if (cat != ""){
            val shopTypeView = mContentView.findViewById<FilterItemView>(R.id.mFiShopType)
            shopTypeView.visibility = View.VISIBLE
            val inTaobaoShop = CategoryUtils.mTaobaoSuppportShopStyleIndustryList.contains(cat)
            if (!inTaobaoShop){
                resetShopStyle()
                mContentView.findViewById<FilterItemView>(R.id.mFiShopStyle).visibility = View.GONE
            }
        }else{
            mContentView.findViewById<FilterItemView>(R.id.mFiShopType).visibility = View.GONE
            resetShopType()
            resetShopStyle()
            mContentView.findViewById<FilterItemView>(R.id.mFiShopStyle).visibility = View.GONE
        }
    }

    override fun complete() {

    }

    override fun showLoading() {
        mViewLoading?.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        mViewLoading?.visibility = View.GONE
    }

    override fun onDatePickerResult(startDate: String, endDate: String) {

    }

    override fun showInvalidAccount(type: Int) {
    }

    /**
     * Each listener reacts only to an expand event and collapses the other four sections, which
     * keeps at most one section open at a time.
     */
    private fun addStatusListener() {
        mContentView.findViewById<FilterItemView>(R.id.mFiFunsCount).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener{
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse){
                    collapseOtherItem(1)
                }
            }
        })
        mContentView.findViewById<FilterItemView>(R.id.mFiShopType).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener{
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse){
                    collapseOtherItem(2)
                }
            }
        })
        mContentView.findViewById<FilterItemView>(R.id.mFiShopStyle).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener{
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse){
                    collapseOtherItem(3)
                }
            }
        })
        mContentView.findViewById<FilterItemView>(R.id.mFiMarketType).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener{
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse){
                    collapseOtherItem(4)
                }
            }
        })
        mContentView.findViewById<FilterItemView>(R.id.mFiShopRank).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener{
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse){
                    collapseOtherItem(5)
                }
            }
        })

    }

    /**
     * changeStatus is called only on sections that are not collapsed, so sections already closed
     * are left as they are.
     */
    fun collapseOtherItem(i: Int) {
        mFiItems?.forEach {
            if (it.key != i && !it.value.isCollapse()){
                it.value.changeStatus()
            }
        }
    }

    /**
     * The first result creates the RecyclerView and adapter inside the label section, preselecting
     * from shopLabel. Later results only replace the adapter's data, so calling this again does
     * not inflate a second list.
     */
    override fun onGetShopTypeSuccess(result: ArrayList<String>) {
        hideLoading()
        if (mGoodsShopTypeAdapter == null) {
            val mFlContent: FrameLayout = mContentView.findViewById<FilterItemView>(R.id.mFiShopType).mView.findViewById(R.id.flContent)
            val mRootView: View = mActivity.layoutInflater.inflate(R.layout.layout_presell_day, mFlContent)
            val mRvContent = mRootView.findViewById<RecyclerView>(R.id.rvPresell)
            mRvContent.layoutManager = LinearLayoutManager(mActivity)
            mGoodsShopTypeAdapter = GoodsShopTypeAdapter(mActivity,R.layout.item_mult_choose, result)
            mRvContent.adapter = mGoodsShopTypeAdapter
            mGoodsShopTypeAdapter?.selectList((mParamsMap["shopLabel"]?:"").split(","))
            setShopTypeText("")
            mGoodsShopTypeAdapter?.setOnItemClickListener { adapter, view, position ->
                val itemType: String = adapter.data[position] as String
                mGoodsShopTypeAdapter?.select(itemType)
                setShopTypeText("")
            }
        }
        // Also runs right after the adapter is created; that is redundant then, but it keeps the
        // data current on every later call.
        mGoodsShopTypeAdapter?.setNewData(result)
    }

    /**
     * Joins the adapter's selected labels with "、" for the summary. For example, a selection of
     * [x, y] builds "x、y、" and the last character is cut, giving "x、y". A null adapter or an empty
     * selection gives an empty string.
     */
    private fun setShopTypeText(type: String) {
        val mGoodsShopTypeAdapter = mGoodsShopTypeAdapter?.mSelectType
        val size = mGoodsShopTypeAdapter?.size
        var tabContent =""
        if ((size?:0) >0){
            mGoodsShopTypeAdapter?.forEach {
                tabContent += "$it、"
            }
            tabContent = tabContent.substring(0,tabContent.length-1)
        }
        mContentView.findViewById<FilterItemView>(R.id.mFiShopType).setValue(tabContent)
    }

    private fun setShopStyleText(type: String) {
        // Both !! calls need initShopStyle to have run and the adapter to expose a non-null
        // selection list.
        val mSelectType = mGoodsShopStyleAdapter!!.mSelectType
        val size = mSelectType!!.size
        var tabContent =""
        if (size >0){
            mSelectType.forEach {
                tabContent += "$it、"
            }
            tabContent = tabContent.substring(0,tabContent.length-1)
        }
        mContentView.findViewById<FilterItemView>(R.id.mFiShopStyle).setValue(tabContent)
    }

    override fun onGetYearDateSuccess(result: ArrayList<String>?) {

    }

    override fun onGetGroupDataSuccess(mGroupData: ArrayList<GroupTypeBean>) {
    }

    override fun onGetGroupDataError(errorDesc: String?) {
    }

    override fun onGetAreaSuc(list: ArrayList<BaseAreaBean>?) {

    }

    /**
     * The style section is shown only when the root category is in the supported industry list and
     * the returned list has more than one entry. A single entry hides the section, but the adapter
     * still receives it. An unsupported category returns before the adapter's data is touched.
     */
    override fun onStyleSuc(list: ArrayList<String>) {
        hideLoading()
        val mCatName:String = mParamsMap["rootCategoryId"]?:""
        if (CategoryUtils.mTaobaoSuppportShopStyleIndustryList.contains(mCatName).not()){
            mContentView.findViewById<FilterItemView>(R.id.mFiShopStyle).visibility = View.GONE
            return
        }else{
            mContentView.findViewById<FilterItemView>(R.id.mFiShopStyle).visibility = View.VISIBLE
        }
        if (list.size == 1){
            mContentView.findViewById<FilterItemView>(R.id.mFiShopStyle).visibility = View.GONE
        }else{
            mContentView.findViewById<FilterItemView>(R.id.mFiShopStyle).visibility = View.VISIBLE
        }
        mGoodsShopStyleAdapter?.setNewData(list)
    }

    override fun onGetAgeSuccess(result: ArrayList<String>?) {

    }

    /**
     * One class serves both boxes; mType 1 handles the minimum box and 2 handles the maximum box.
     * Each change reads the other box's current text, so the pair is always saved together.
     */
    inner class TextChangedListener(private val mType: Int) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(s: Editable?) {
            s?.let {
                // Drops one leading zero, so "05" becomes "5", while a lone "0" is kept. Editing s
                // here changes the text the box shows.
                if (s.length > 1 && s.startsWith("0")) {
                    s.delete(0, 1)
                }

                when (mType) {
                    1 -> {
                        minFollowCount(s)
                    }
                    2 -> {
                        maxFollowCount(s)
                    }
                }
            }
        }

        private fun maxFollowCount(s: Editable) {
            val maxFollowCount = s.toString().toIntOrNull()
            val minFollowCount = mContentView.findViewById<EditText>(R.id.etMinFansNum).text.toString().toIntOrNull()
            saveFollowCount(minFollowCount, maxFollowCount)
        }

        private fun minFollowCount(s: Editable) {
            val minFollowCount = s.toString().toIntOrNull()
            val maxFollowCount = mContentView.findViewById<EditText>(R.id.etMaxFansNum).text.toString().toIntOrNull()
            saveFollowCount(minFollowCount, maxFollowCount)
        }
    }

    /**
     * Reopens the panel for a new parameter map. The text watchers are detached while the boxes
     * are filled, because otherwise each setText would run saveFollowCount and overwrite the
     * bounds just loaded. When the bounds match a preset, the boxes stay blank and only the grid
     * highlights it. Market, rank, label and style selections are then rebuilt from the map, and
     * the category-driven visibility and the presenter request are repeated, before the watchers
     * are re-added and the panel slides in.
     */
    override fun show(paramsMap: HashMap<String, String>) {
        mContentView.findViewById<ScrollView>(R.id.mScroll).smoothScrollTo(0,0)
        mParamsMap = HashMap()
        val oldCat = mParamsMap["rootCategoryId"]
        paramsMap?.let {
            it.forEach {
                mParamsMap.put(it.key,it.value)
            }
        }
        mContentView.findViewById<EditText>(R.id.etMinFansNum).removeTextChangedListener(mFollowCountMinTextListener)
        mContentView.findViewById<EditText>(R.id.etMaxFansNum).removeTextChangedListener(mFollowCountMaxTextListener)
        val minFollow = mParamsMap["minFansNum"]?:""
        val maxFollow = mParamsMap["maxFansNum"]?:""
        mGoodsFollowCountAdapter?.select(minFollow,maxFollow)
        val isExistList = isFollowExistList(minFollow,maxFollow)
        mContentView.findViewById<FilterItemView>(R.id.mFiFunsCount).findViewById<EditText>(R.id.etMinFansNum).setText(if (isExistList) "" else minFollow)
        mContentView.findViewById<FilterItemView>(R.id.mFiFunsCount).findViewById<EditText>(R.id.etMaxFansNum).setText(if (isExistList) "" else maxFollow)
        setFollowCountText()
        val shopType = mParamsMap["shopType"]?:""
        // Converts the stored shopType code back into the row label the market adapter compares
        // against: "0" and "1" map to their labels, and anything else maps to "不限".
        val marketType = if (shopType == "0") "淘宝" else if (shopType == "1") "天猫" else "不限"
        mGoodsMarketTypeAdapter?.select(marketType)
        mGoodsMarketTypeAdapter?.notifyDataSetChanged()
        setMarketTypeText()
        val rank = mParamsMap["shopRank"]?:""
        // An empty rank selects the "不限" row, because that row is stored as a missing or empty
        // key.
        mGoodsShopRankAdapter?.select(if(rank=="") "不限" else rank)
        mGoodsShopRankAdapter?.notifyDataSetChanged()
        setShopRankText()
        val shopLabel = (mParamsMap["shopLabel"]?:"").split(",")
        if (shopLabel.isNotEmpty()){
            mGoodsShopTypeAdapter?.selectList(shopLabel)
        }
        setShopTypeText("")
        val shopStyle = (mParamsMap["shopStyle"]?:"").split(",")
        if (shopStyle.isNotEmpty()){
            mGoodsShopStyleAdapter?.selectList(shopStyle)
        }
        setShopStyleText("")
        val mCat = mParamsMap["rootCategoryId"]?:""
        initShopTypeVisity(mCat)
        mPresenter?.getUserCustom(mCat)
        mContentView.findViewById<EditText>(R.id.etMinFansNum).addTextChangedListener(mFollowCountMinTextListener)
        mContentView.findViewById<EditText>(R.id.etMaxFansNum).addTextChangedListener(mFollowCountMaxTextListener)
        showView()
    }

    /**
     * 查看当前是否在关注数前列表中
     */
    private fun isFollowExistList(min: String,max: String):Boolean {
        // Returns true only when an entry's min and max strings both equal the arguments. Entries
        // whose bounds are both null are skipped.
        if (mFollowCountData!= null){
            mFollowCountData?.forEach {
                if (it.minFollow == null && it.maxFollow == null)
                    return@forEach
                if (it.minFollow == min && it.maxFollow == max){
                    return true
                }
            }
        }
        return false
    }
}
