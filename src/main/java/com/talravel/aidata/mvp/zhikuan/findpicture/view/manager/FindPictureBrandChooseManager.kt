/*
 * Runs a slide-in filter panel drawn over a blurred screenshot of the activity, where the user
 * picks a publish type, a season, a two-level region and a brand, and every pick is written into
 * mParamsMap. The constructor copies the caller's parameters, captures and blurs the screen,
 * stores the panel view, wires the sections together, builds each section from the category data
 * according to its item name, and then animates the panel in. show() reuses the same panel: it
 * reseeds the map, resets every section when the title changes, rebuilds the region and season
 * lists for the current title and source type, highlights the stored picks again and slides the
 * panel in. The four FilterItemView sections are kept in mFiItems under the keys 1 to 4, so that
 * expanding one collapses the rest. The confirm button hands mParamsMap to mFunction, and a brand
 * picked in IndexBrandAllActivity comes back through onBrandPickResult.
 */
package com.talravel.aidata.mvp.zhikuan.findpicture.view.manager

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.internal.LinkedTreeMap
import com.talravel.aidata.R
import com.talravel.aidata.common.utils.BlurBitmap
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.common.utils.StatusBarUtil
import com.talravel.aidata.common.widget.NesRecyclerView
import com.talravel.aidata.mvp.zhikuan.design.view.adapter.GoodsTypeAdapter
import com.talravel.aidata.mvp.zhikuan.findbrand.view.activity.IndexBrandAllActivity
import com.talravel.aidata.mvp.zhikuan.findpicture.impl.FindPictureImpl
import com.talravel.aidata.mvp.zhikuan.findpicture.model.ChildrenBean
import com.talravel.aidata.mvp.zhikuan.findpicture.model.FliterDataBean
import com.talravel.aidata.mvp.zhikuan.findpicture.model.ItemTreeValueBean
import com.talravel.aidata.mvp.zhikuan.findpicture.view.adapter.OptCategoryTypeFirstAdapter
import com.talravel.aidata.mvp.zhikuan.findpicture.view.adapter.OptCategoryTypeSecondAdapter
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.CategoryUtils
import com.talravel.aidata.widget.FilterItemView
import com.talravel.aidata.widget.LeftRightButton
import com.talravel.aidata.network.support.ApiConstants

/**
 * mSourceType defaults to 11 and is replaced on every show() call. mTitle selects between the "鞋靴"
 * data and the "服装" data in every lookup below. mFunction is called with the map only from the
 * confirm button.
 */
class FindPictureBrandChooseManager(
        var mActivity: Activity,
        view: View,
        paramsMap: HashMap<String, String>? = null,
        categoryData: ArrayList<FliterDataBean>? = null,
        var mTitle: String,
        private var mSourceType: Int? = 11,
        private var mFunction: ((HashMap<String, String>) -> Unit)
) : FindPictureImpl {

    /**
     * Created only when the category data contains a season item. Otherwise it stays null, and the
     * season reset and selection calls do nothing.
     */
    private var mSeasonAdapter: GoodsTypeAdapter? = null
    private var mPublishTypeAdapter: GoodsTypeAdapter? = null
    /**
     * Both region adapters exist only once initRegion has run for a "秀场v2" item. Every region step
     * goes through ?. and is skipped while they are null.
     */
    private var mCitySecondAdapter: OptCategoryTypeSecondAdapter? = null
    private var mCityFirstAdapter: OptCategoryTypeFirstAdapter? = null
    /**
     * Fixed keys: 1 is the publish type section, 2 season, 3 region and 4 brand. addStatusListener
     * and collapseOtherItem depend on these same numbers.
     */
    private var mFiItems: HashMap<Int, FilterItemView>? = null
    /**
     * Filled from the keys "season", "city", "cityList", "brand" and "showClassify", plus any
     * other keys the caller passes in. mFunction receives this same instance, so a callback that
     * keeps the reference will see later edits.
     */
    private val mParamsMap: HashMap<String, String> = HashMap()
    private lateinit var mContentView: View
    /**
     * The blurred screenshot shown behind the panel. dismiss() recycles it, and it is never
     * recreated afterwards.
     */
    var mBlur: Bitmap? = null
    private var mCategoryData: ArrayList<FliterDataBean>? = null
    /**
     * The order matters. mContentView is lateinit and is assigned only in onViewCreate, and
     * addStatusListener, initFiItems and showView all read it, so any of them running earlier
     * would throw UninitializedPropertyAccessException.
     */
    init {
        // Entries are copied into the manager's own map, so later picks never write into the
        // caller's map.
        paramsMap?.run {
            paramsMap.forEach { (key, value) ->
                mParamsMap[key] = value
            }
        }
        mCategoryData = categoryData
        initRootView(view)
        onViewCreate(view)
        addStatusListener()
        initFiItems()
        // Refines the visibility that initFiItems just set: the publish type section also hides
        // for the title "鞋靴". A null source type counts as "not 9".
        if ((mSourceType == null || mSourceType != 9) && mTitle != "鞋靴") {
            mContentView.findViewById<FilterItemView>(R.id.mFiPublishType).visibility = View.VISIBLE
        } else {
            mContentView.findViewById<FilterItemView>(R.id.mFiPublishType).visibility = View.GONE
        }
        showView()
    }

    /**
     * Finds the "秀场v2" item and turns its untyped tree into an ItemTreeValueBean by writing it to
     * JSON and reading it back. Its grandchildren become the first-level region entries. Example:
     * top children [鞋靴{A,B}, X{C}] give ["不限", A, B] for the title "鞋靴" and ["不限", C] for any
     * other title.
     */
    private fun initBusinessRegion() {
        mCategoryData?.run {
            forEach {
                if (it.itemName == "秀场v2") {
                    var itemTreeString = GsonUtil.mGson.toJson(it.itemTreeValue)
                    var cityList = ArrayList<ChildrenBean>()
                    // Gson reads the JSON of the generic tree back into the typed bean. Each entry
                    // added below keeps its own children, which become the second-level list.
                    var mBusinessRegion = GsonUtil.mGson.fromJson(itemTreeString, ItemTreeValueBean::class.java) as ItemTreeValueBean
                    mBusinessRegion?.children?.forEach {
                        if (mTitle=="鞋靴"&&it.name=="鞋靴"){
                            it.children?.forEach { item ->
                                cityList.add(ChildrenBean(item.children, item.name))
                            }
                        }else if (mTitle!="鞋靴"&&it.name!="鞋靴"){
                            it.children?.forEach { item ->
                                cityList.add(ChildrenBean(item.children, item.name))
                            }
                        }

                    }
                    // The "不限" entry is always first, so position 0 of the first-level list never
                    // stands for a real region.
                    var newCityList = ArrayList<ChildrenBean>()
                    newCityList.add(ChildrenBean(null,"不限"))
                    newCityList.addAll(cityList)
                    if(mCityFirstAdapter?.data!=cityList){
                        // This has no effect while initRegion has not run, because the adapter is
                        // still null.
                        mCityFirstAdapter?.setNewData(newCityList)
                    }

                }
            }
        }
    }

    /**
     * For every first-level entry whose name equals name, collects its children's names (a null
     * name becomes "") into CategoryUtils.map under that name. An entry with no children stores an
     * empty list, and with duplicate names the last match wins.
     */
    private fun initActivitymParamMap(first: OptCategoryTypeFirstAdapter, name: String) {
        first.data.forEach {
            if (it.name == name) {
                var areasList = ArrayList<String>()
                it.children?.let { list ->
                    list.forEach {
                        areasList.add(it.name ?: "")
                    }
                }
                // Overwrites any list stored earlier under the same city name.
                CategoryUtils.map.put(name, areasList)
            }
        }
    }

    /**
     * Builds the three-column season grid. Its options come from itemTreeValue read as a map keyed
     * by the source type as a string, then by "鞋靴" or "服装". Example: source type 11 with the title
     * "T" reads tree["11"]["服装"].
     */
    private fun initSeason(bean: FliterDataBean) {
        // inflate with a root attaches the layout inside the season section's flContent and
        // returns that root.
        val view = mActivity.layoutInflater.inflate(R.layout.layout_base_filter_zk, mContentView.findViewById<FilterItemView>(R.id.mFiSeason).mView.findViewById<FrameLayout>(R.id.flContent))
        view.findViewById<RecyclerView>(R.id.mRvFliter).layoutManager = GridLayoutManager(mActivity, 3)
        var itemTreeString = GsonUtil.mGson.toJson(bean.itemTreeValue)
        val seasonString = ArrayList<ChildrenBean>()
        // A null mSourceType becomes the key "null". A missing key leaves seasonString empty,
        // without even the "不限" entry.
        var mSeason = GsonUtil.mGson.fromJson(itemTreeString, HashMap::class.java) as HashMap<String, LinkedTreeMap<String, List<String>>?>?
        mSeason?.let {
            (it[mSourceType.toString()]?.get(if (mTitle=="鞋靴") "鞋靴" else "服装"))?.let { seasons ->
                seasonString.add(ChildrenBean(null, "不限"))
                seasons.forEach {
                    seasonString.add(ChildrenBean(null, it))
                }
            }
        }
        mSeasonAdapter = GoodsTypeAdapter(R.layout.item_goods_choose_text, seasonString)
        view.findViewById<RecyclerView>(R.id.mRvFliter).adapter = mSeasonAdapter
        // A tap highlights the option by name and stores it as "season". A null name is stored as
        // "不限".
        mSeasonAdapter?.setOnItemClickListener { adapter, view, position ->
            val item = adapter.data[position] as ChildrenBean
            mSeasonAdapter?.select(item.name)
            mParamsMap["season"] = item.name ?: "不限"
            setSeasonText()
        }
    }

    /**
     * Builds the two-column region picker: first-level entries in rvCategoryFirst and second-level
     * entries in rvCategorySecond, which shows a blank empty view when it has no data.
     */
    private fun initRegion() {
        val view = mActivity.layoutInflater.inflate(R.layout.layout_goods_category, mContentView.findViewById<FilterItemView>(R.id.mFiRegion).mView.findViewById<FrameLayout>(R.id.flContent))
        view.findViewById<RecyclerView>(R.id.rvCategorySecond).layoutManager = LinearLayoutManager(mActivity)
        var linearLayoutManager = LinearLayoutManager(mActivity)
        view.findViewById<NesRecyclerView>(R.id.rvCategoryFirst).layoutManager = linearLayoutManager
        mCitySecondAdapter = OptCategoryTypeSecondAdapter(R.layout.item_goods_second)
        mCityFirstAdapter = OptCategoryTypeFirstAdapter(R.layout.item_goods_first)
        view.findViewById<NesRecyclerView>(R.id.rvCategoryFirst).adapter = mCityFirstAdapter
        view.findViewById<RecyclerView>(R.id.rvCategorySecond).adapter = mCitySecondAdapter
        // The cast needs the root of empty_category_list to be a TextView, or it throws
        // ClassCastException.
        var emptyView = mActivity.layoutInflater.inflate(R.layout.empty_category_list, null)
        (emptyView as TextView).text=" "
        mCitySecondAdapter?.emptyView = emptyView
        mCityFirstAdapter?.let { mCity ->

            view?.let {
                // Tapping the entry that is already chosen does nothing; with no stored city the
                // current choice counts as "不限". A real city stores city, resets cityList to "不限"
                // and fills the second list. Example: tapping X with children [a, b] gives the
                // second list ["不限", a, b] and the text "X".
                mCity.setOnItemClickListener { adapter, _, position ->
                    val bean = adapter.data[position] as? ChildrenBean
                            ?: return@setOnItemClickListener
                    // A tapped "不限" is stored as the city itself, while resetRegion stores "".
                    val oldCity = (mParamsMap["city"]
                            ?: "不限")
                    val newCity = bean.name ?: return@setOnItemClickListener
                    if (newCity.contentEquals(oldCity)) return@setOnItemClickListener
                    mParamsMap["city"] = newCity
                    mParamsMap["cityList"] = "不限"
                    mCityFirstAdapter?.selectName(newCity)
                    // An empty name or "不限" clears both the region text and the second-level list.
                    if (newCity.isNotEmpty() && "不限" != newCity) {
                        var areasList = ArrayList<String>()
                        bean.children?.let { list ->
                            list.forEach {
                                areasList.add(it.name ?: "")
                            }
                        }
                        setRegionText(newCity)
                        var citySecondList = ArrayList<ChildrenBean>()
                        citySecondList.add(ChildrenBean(null, "不限"))
                        bean.children?.let { list ->
                            citySecondList.addAll(list)
                        }
                        mCitySecondAdapter?.newData(citySecondList)
                        it.findViewById<RecyclerView>(R.id.rvCategorySecond).scrollToPosition(0)

                    } else {
                        //不限
                        setRegionText("")
                        mCitySecondAdapter?.setNewData(null)
                    }

                }

                // Runs when the first adapter reports a selection. It refills the second list only
                // for an entry that has children, and leaves the list as it is for entries without
                // children.
                mCityFirstAdapter?.setOnSelectedFirstListener(object : OptCategoryTypeFirstAdapter.OnSelectedFirstListener {
                    override fun onSelected(bean: ChildrenBean) {
                        if (bean.children != null) {
                            var citySecondList = ArrayList<ChildrenBean>()
                            citySecondList.add(ChildrenBean(null, "不限"))
                            bean.children?.let {
                                citySecondList.addAll(it)
                            }
                            mCitySecondAdapter?.setNewData(citySecondList)
                        }
                    }
                })
                // Position 0 is the prepended "不限" entry. It keeps the region as the bare city and
                // stores cityList as "". Other positions append " name". Example: with city X,
                // tapping a gives cityList "a" and the text "X a". Right after a city tap,
                // cityList is "不限", so tapping position 0 matches it and does nothing.
                mCitySecondAdapter?.setOnItemClickListener { adapter, view, position ->
                    val bean = adapter.data[position] as? ChildrenBean
                            ?: return@setOnItemClickListener
                    var region = mParamsMap["city"] ?: ""
                    var newSecondCity = ""
                    val oldSecondCity = (mParamsMap["cityList"]
                            ?: "")
                    val name = bean.name ?: return@setOnItemClickListener
                    if (name.contentEquals(oldSecondCity)) return@setOnItemClickListener
                    // Position, not name, decides whether the tap means "no second level".
                    if (position != 0) {
                        region += " ${bean.name}"
                        newSecondCity = name
                    }
                    mParamsMap["cityList"] = newSecondCity
                    mCitySecondAdapter?.selectName(newSecondCity)
                    setRegionText(region)
                }
            }
        }

    }

    /**
     * Builds the publish-type grid from the direct children of the parsed tree, with "不限" in
     * front. If there are no children the adapter stays empty. A tap stores the name as
     * "showClassify", and a null name is stored as "".
     */
    private fun initPublishType(bean: FliterDataBean) {
        val view = mActivity.layoutInflater.inflate(R.layout.layout_base_filter_zk, mContentView.findViewById<FilterItemView>(R.id.mFiPublishType).mView.findViewById<FrameLayout>(R.id.flContent))
        view.findViewById<RecyclerView>(R.id.mRvFliter).layoutManager = GridLayoutManager(mActivity, 3)
        mPublishTypeAdapter = GoodsTypeAdapter(R.layout.item_goods_choose_text, null)
        view.findViewById<RecyclerView>(R.id.mRvFliter).adapter = mPublishTypeAdapter
        // The listener is attached before the data arrives. Taps read adapter.data, so they always
        // see the current list.
        mPublishTypeAdapter?.setOnItemClickListener { adapter, _, position ->
            val item = adapter.data[position] as ChildrenBean
            mPublishTypeAdapter?.select(item.name)
            mParamsMap["showClassify"] = item.name ?: ""
            setPublishTypeText()
        }

        var itemTreeString = GsonUtil.mGson.toJson(bean.itemTreeValue)
        val itemTree = GsonUtil.mGson.fromJson(itemTreeString, ItemTreeValueBean::class.java) as ItemTreeValueBean
        // The "不限" entry at index 0 lets the user pick no publish type explicitly.
        itemTree.children?.let {
            var newItemTree = it.run {
                ArrayList<ChildrenBean>().apply {
                    add(ChildrenBean(null, "不限"))
                    addAll(it)
                }
            }
            mPublishTypeAdapter?.setNewData(newItemTree)
        }

        // Source type 9 hides the region filter
        if (mSourceType == null || mSourceType != 9) {
            // initFiItems sets this visibility again right after the category loop.
            mContentView.findViewById<FilterItemView>(R.id.mFiRegion).visibility = View.VISIBLE
        } else {
            mContentView.findViewById<FilterItemView>(R.id.mFiRegion).visibility = View.GONE
        }
    }

    /**
     * Opening the brand section launches IndexBrandAllActivity with the current brand, a platform
     * id chosen by the source type, the data group "鞋靴" or "服装", and the last picked list
     * position.
     */
    private fun initBrand() {
        mContentView.findViewById<FilterItemView>(R.id.mFiBrand).setOnClickListener {
            mContentView.findViewById<FilterItemView>(R.id.mFiBrand).changeStatus()
            // The section toggles even when a fast click is throttled, because the toggle happens
            // before this check.
            if (AppUtils.isFastClick()) return@setOnClickListener
            val intent = Intent(mActivity, IndexBrandAllActivity::class.java)
            intent.putExtra("brand", mParamsMap["brand"])
            if (mSourceType == null || mSourceType != 9) {
                intent.putExtra("platformId", ApiConstants.PLATFORM_ID_PUBLISHED)
            } else {
                intent.putExtra("platformId", ApiConstants.PLATFORM_ID_BRAND)
            }
            intent.putExtra("sourceType", if (mTitle=="鞋靴") mTitle else "服装")
            intent.putExtra("position", selectedPosition)
            // Request code 90. The result must reach onBrandPickResult for the brand to be stored.
            mActivity.startActivityForResult(intent, 90)
        }
    }

    /**
     * Builds each section whose item name matches. The season and publish type names come from
     * string resources, and unmatched items are ignored. The brand section is always wired,
     * because it needs no category data.
     */
    private fun initFiItems() {
        mCategoryData?.run {
            forEach {
                when (it.itemName) {
                    AppUtils.getString(R.string.season) -> initSeason(it)
                    "秀场v2" -> {
                        initRegion()
                        initBusinessRegion()
                    }
                    AppUtils.getString(R.string.publish_type) -> initPublishType(it)
                }
            }
        }

        // Visibility is set after the loop, so it also applies when the category data is null.
        initBrand()
        // Source type 9 hides the region and publish type filters
        if (mSourceType == null || mSourceType != 9) {
            mContentView.findViewById<FilterItemView>(R.id.mFiRegion).visibility = View.VISIBLE
            mContentView.findViewById<FilterItemView>(R.id.mFiPublishType).visibility = View.VISIBLE
        } else {
            mContentView.findViewById<FilterItemView>(R.id.mFiRegion).visibility = View.GONE
            mContentView.findViewById<FilterItemView>(R.id.mFiPublishType).visibility = View.GONE
        }
    }

    private fun onViewCreate(view: View) {
        mContentView = view
    }

    /**
     * Slides the panel up from one own height below its place to its place in 500 ms. The view is
     * made visible before the animation starts, so it is drawn while it moves.
     */
    private fun showView() {
        val translateAnimation = TranslateAnimation(
                Animation.RELATIVE_TO_SELF,
                0.0f,
                Animation.RELATIVE_TO_SELF,
                0.0f,
                Animation.RELATIVE_TO_SELF,
                1.0f,
                Animation.RELATIVE_TO_SELF,
                0.0f
        )
        translateAnimation.duration = 500
        mContentView.visibility = View.VISIBLE
        translateAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation?) {
            }

            // The dimmed backdrop is applied only once the slide ends, so it does not travel with
            // the content.
            override fun onAnimationEnd(animation: Animation?) {
                mContentView.findViewById<FrameLayout>(R.id.flRoot).setBackgroundColor(AppUtils.getColor(R.color.black_1f_50))
            }

            override fun onAnimationStart(animation: Animation?) {
            }

        })
        mContentView.startAnimation(translateAnimation)

    }

    /**
     * Reverse slide: moves the panel one own height down over 500 ms, then hides it. The backdrop
     * is cleared at the start, so the screen is not dimmed while the panel leaves.
     */
    override fun hide() {
        val translateAnimation = TranslateAnimation(
                Animation.RELATIVE_TO_SELF,
                0.0f,
                Animation.RELATIVE_TO_SELF,
                0.0f,
                Animation.RELATIVE_TO_SELF,
                0.0f,
                Animation.RELATIVE_TO_SELF,
                1.0f
        )
        translateAnimation.duration = 500

        translateAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation?) {
            }

            // Collapses every expanded section, so the next show opens with all sections closed.
            override fun onAnimationEnd(animation: Animation?) {
                mFiItems?.forEach { (_, item) ->
                    if (!item.isCollapse()) {
                        item.changeStatus()
                    }
                }
                mContentView.visibility = View.GONE
            }

            override fun onAnimationStart(animation: Animation?) {
                mContentView.findViewById<FrameLayout>(R.id.flRoot).setBackgroundColor(AppUtils.getColor(R.color.black_00_00))
            }

        })

        mContentView.startAnimation(translateAnimation)
    }

    /**
     * Hides only a visible panel, then frees the blur bitmap. The ImageView is cleared first so it
     * never draws a recycled bitmap. The isRecycled check turns a second call into a no-op.
     */
    override fun dismiss() {
        if (mContentView.visibility == View.VISIBLE) hide()
        mBlur?.run {if (!isRecycled) {
            mContentView.findViewById<ImageView>(R.id.ivBlur).setImageDrawable(null)
            recycle()
        } }
    }

    /**
     * Captures the decor view at its current size, blurs it with radius 20 and shows it behind the
     * panel. The decor view must already be laid out, because Bitmap.createBitmap throws for a
     * width or height of 0.
     */
    private fun initRootView(view: View) {
        var decorView = mActivity.window.decorView
        var bitmap = Bitmap.createBitmap(
                decorView.width,
                decorView.height,
                Bitmap.Config.ARGB_8888
        )
        var canvas = Canvas(bitmap)
        decorView.draw(canvas)
        mBlur = BlurBitmap.blur(mActivity, bitmap, 20f)
        view.findViewById<ImageView>(R.id.ivBlur).setImageBitmap(mBlur)
        var statusBarHeight = StatusBarUtil.getStatusBarHeight(mActivity)
        // Sizes the status bar spacer to the real status bar height. A layout without
        // viewStatusBar is skipped.
        view.findViewById<View>(R.id.viewStatusBar)?.layoutParams?.apply {
            this.height = statusBarHeight
        }

        view.findViewById<ImageView>(R.id.ivClose).setOnClickListener {
            if (AppUtils.isFastClick()) return@setOnClickListener
            hide()
        }

        // These keys must match the numbers that addStatusListener passes to collapseOtherItem.
        mFiItems = HashMap()
        mFiItems?.apply {
            put(1, view.findViewById<FilterItemView>(R.id.mFiPublishType))
            put(2, view.findViewById<FilterItemView>(R.id.mFiSeason))
            put(3, view.findViewById<FilterItemView>(R.id.mFiRegion))
            put(4, view.findViewById<FilterItemView>(R.id.mFiBrand))
        }

        // The right button confirms and the left button resets.
        view.findViewById<LeftRightButton>(R.id.lrButton).setOnButtonClickListener(object : LeftRightButton.OnButtonClick {

            override fun onRightClick() {
                if (AppUtils.isFastClick()) return
                // mCityFirstAdapter is only created by initRegion; without it nothing is stored.
                // The children names of the chosen city are stored in CategoryUtils.map under the
                // city name.
                if (mParamsMap["city"]?.isNotBlank() == true) {
                    mCityFirstAdapter?.let { initActivitymParamMap(it, mParamsMap["city"] ?: "") }
                }
                // The panel starts hiding before the callback runs, and the callback receives the
                // live map.
                hide()
                mFunction.invoke(mParamsMap)
            }

            // Clears every section without hiding the panel or calling mFunction. Afterwards the
            // map holds "city" as "" and "cityList" as "不限".
            override fun onLeftClick() {
                resetRegion()
                resetSeason()
                resetBrand()
                resetPublishType()
            }

        })
    }

    /**
     * Removes the key instead of blanking it, so confirming after a reset sends no brand.
     * selectedPosition is kept.
     */
    private fun resetBrand() {
        mParamsMap.remove("brand")
        setBrandText()
    }

    private fun resetSeason() {
        mSeasonAdapter?.select("")
        mParamsMap.remove("season")
        setSeasonText()
    }

    /**
     * Stores blank values instead of removing the keys. show() turns these back into empty region
     * text, because a cityList of "不限" shows the bare city "".
     */
    private fun resetRegion() {
        mParamsMap["city"] = ""
        mParamsMap["cityList"] = "不限"
        mCityFirstAdapter?.selectName("")
        mCitySecondAdapter?.newData(null)
        setRegionText("")
    }

    /**
     * Clears the highlight with "" as the name, which matches no option.
     */
    private fun resetPublishType() {
        mPublishTypeAdapter?.select("")
        mParamsMap.remove("showClassify")
        setPublishTypeText()
    }

    /**
     * The list position of the last picked brand. It is sent to the brand picker as "position" and
     * survives resets and show() calls.
     */
    private var selectedPosition = 0

    /**
     * Stores the brand exactly as given, including "不限".
     */
    override fun onBrandPickResult(brand: String, position: Int) {
        mParamsMap["brand"] = brand
        selectedPosition = position
        setBrandText()
    }

    /**
     * Does nothing: the panel has no date filter.
     */
    override fun onDatePickerResult(startDate: String, endDate: String) {
    }

    /**
     * Shows the stored brand, or a blank value when the key is missing or empty.
     */
    private fun setBrandText() {
        if (mParamsMap["brand"].isNullOrEmpty()) {
            mContentView.findViewById<FilterItemView>(R.id.mFiBrand).setValue("")
        } else {
            if (mParamsMap["brand"] == "不限") {
                mContentView.findViewById<FilterItemView>(R.id.mFiBrand).setValue("")
            }
            mContentView.findViewById<FilterItemView>(R.id.mFiBrand).setValue(mParamsMap["brand"] ?: "")
        }
    }

    private fun setSeasonText() {
        if (mParamsMap["season"].isNullOrEmpty()) {
            mContentView.findViewById<FilterItemView>(R.id.mFiSeason).setValue("")
        } else {
            if (mParamsMap["season"] == "不限") {
                mContentView.findViewById<FilterItemView>(R.id.mFiSeason).setValue("")
            }
            mContentView.findViewById<FilterItemView>(R.id.mFiSeason).setValue(mParamsMap["season"] ?: "")
        }
    }

    /**
     * Only the exact string "不限 " (the word followed by one space) is blanked. Any other text,
     * including a bare "不限", is shown as given.
     */
    private fun setRegionText(region: String) {
        var regionString = region
        // The string must match exactly, including the trailing space.
        if (regionString == "不限 ") {
            regionString = ""
        }
        mContentView.findViewById<FilterItemView>(R.id.mFiRegion).setValue(regionString)
    }

    /**
     * Shows the stored value as is, "不限" included. A missing or empty key shows blank.
     */
    private fun setPublishTypeText() {
        if (mParamsMap["showClassify"].isNullOrEmpty()) {
            mContentView.findViewById<FilterItemView>(R.id.mFiPublishType).setValue("")
        } else {
            mContentView.findViewById<FilterItemView>(R.id.mFiPublishType).setValue(mParamsMap["showClassify"])
        }
    }

    /**
     * Gives each section a listener that reports its mFiItems key when it expands, so that only
     * one section is open at a time. The listeners act only on expansion, so collapsing the other
     * sections does not start further collapses.
     */
    private fun addStatusListener() {
        mContentView.findViewById<FilterItemView>(R.id.mFiPublishType).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) {
                    collapseOtherItem(1)
                }
            }
        })

        mContentView.findViewById<FilterItemView>(R.id.mFiSeason).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) {
                    collapseOtherItem(2)
                }
            }
        })

        mContentView.findViewById<FilterItemView>(R.id.mFiRegion).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) {
                    collapseOtherItem(3)
                }
            }
        })

        mContentView.findViewById<FilterItemView>(R.id.mFiBrand).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) {
                    collapseOtherItem(4)
                }
            }
        })
    }

    /**
     * Collapses every expanded section except the one with the given key. Example:
     * collapseOtherItem(2) closes sections 1, 3 and 4 if they are open and leaves the season
     * section alone.
     */
    fun collapseOtherItem(item: Int) {
        mFiItems?.forEach { (t, u) ->
            if (t != item) {
                if (!u.isCollapse()) {
                    u.changeStatus()
                }
            }
        }
    }

    /**
     * Reopens the panel for a new set of parameters. Order matters: the map is seeded first, then
     * the resets for a title change, then the list rebuilds for the new title, then text,
     * visibility and highlights, and the season list is checked last.
     */
    override fun show(
            paramsMap: HashMap<String, String>?,
            title: String?,
            data: ArrayList<FliterDataBean>?,
            souceType: Int,
            function: ((HashMap<String, String>) -> Unit)?
    ) {
        // Drops the placeholder values "不限" and "". Example: {season: 不限, brand: B} keeps only
        // {brand: B}, so a placeholder is treated the same as an absent key.
        val newMap = LinkedHashMap<String, String>()
        paramsMap?.run {
            paramsMap.forEach { (key, value) ->
                if (value != "不限" && value != "") {
                    newMap[key] = value
                }
            }
        }
        // The stored map is replaced entirely, so a null paramsMap leaves it empty.
        mParamsMap?.run {
            mParamsMap.clear()
            if (newMap.isNullOrEmpty()) {
                mParamsMap.clear()
            } else {
                newMap.forEach { (t, u) ->
                    put(t, u)
                }
            }

        }

        // A null function keeps the previous callback.
        function?.let {
            mFunction = function
        }
        // This runs after the map is reseeded, so a title change throws away the incoming season,
        // brand, publish type and region values. Other keys survive.
        if (mTitle!=title) {
            resetRegion()
            resetSeason()
            resetBrand()
            resetPublishType()
        }
        // A null title is stored as "", which matches neither "鞋靴" nor any category name.
        this.mTitle = title ?: ""
        // Rebuilds the first-level regions for the new title before the stored city is highlighted
        // again.
        initBusinessRegion()
        // At this point mSourceType still holds the previous call's value. The visibility block
        // near the end of show() settles the section for the new one.
        if ((mSourceType == null || mSourceType != 9) && mTitle != "鞋靴") {
            mContentView.findViewById<FilterItemView>(R.id.mFiPublishType).visibility = View.VISIBLE
        } else {
            resetPublishType()
            mContentView.findViewById<FilterItemView>(R.id.mFiPublishType).visibility = View.GONE
        }
        setSeasonText()
        // Example: city X with cityList missing or "" shows "X", cityList "不限" also shows "X", and
        // cityList "a" shows "X a". With no city stored, the text is "不限".
        if ((mParamsMap["cityList"] ?: "") == "") {
            setRegionText(mParamsMap["city"] ?: "不限")
        } else {
            if (mParamsMap["cityList"] == "不限") {
                setRegionText(mParamsMap["city"].toString())
            } else {
                setRegionText("${mParamsMap["city"] ?: ""} ${mParamsMap["cityList"] ?: ""}")
            }
        }
        setBrandText()
        setPublishTypeText()
        // The new source type applies from here on. Type 9 also hides the region section and
        // resets it.
        mSourceType = souceType
        if (mSourceType == null || mSourceType != 9) {
            mContentView.findViewById<FilterItemView>(R.id.mFiRegion).visibility = View.VISIBLE
        } else {
            mContentView.findViewById<FilterItemView>(R.id.mFiRegion).visibility = View.GONE
            resetRegion()
        }

        // Highlights the stored picks again. The season highlight may be cleared again if
        // initBusinessCategory replaces the season list.
        mSeasonAdapter?.select(mParamsMap["season"] ?: "")
        mPublishTypeAdapter?.select(mParamsMap["showClassify"] ?: "")
        // Highlights the stored city and rebuilds its second-level list. A city without children
        // leaves only "不限" (size 1), so the list is cleared instead. No stored city also clears
        // it.
        mCityFirstAdapter?.apply {
             selectName(mParamsMap["city"] ?: "")
            if ((mParamsMap["city"] ?: "") == "") {
                mCitySecondAdapter?.setNewData(null)
            }
            this.data?.forEach {
                val firstArea = it.name ?: ""
                if (firstArea.isNotBlank() && firstArea == mParamsMap["city"] ?: "") {
                    val citySecondList = ArrayList<ChildrenBean>()
                    citySecondList.add(ChildrenBean(null, "不限"))
                    it.children?.let {
                        citySecondList.addAll(it)
                    }
                    // A list holding just "不限" would offer nothing to pick, so it is shown as
                    // empty.
                    if (citySecondList.size == 1) {
                        mCitySecondAdapter?.setNewData(null)
                    } else {
                        mCitySecondAdapter?.setNewData(citySecondList)
                    }
                }
            }
            mCitySecondAdapter?.selectName(mParamsMap["cityList"] ?: "")
        }
        // 更改季节过滤条件
        initBusinessCategory()
        // Final visibility for this call: type 9 hides region and publish type, and any other type
        // hides publish type only for the title "鞋靴".
        if (mSourceType == null || mSourceType != 9) {
            mContentView.findViewById<FilterItemView>(R.id.mFiRegion).visibility = View.VISIBLE
            mContentView.findViewById<FilterItemView>(R.id.mFiPublishType).visibility = if (mTitle != "鞋靴") View.VISIBLE else View.GONE
        } else {
            mContentView.findViewById<FilterItemView>(R.id.mFiRegion).visibility = View.GONE
            mContentView.findViewById<FilterItemView>(R.id.mFiPublishType).visibility = View.GONE
        }
        showView()
    }

    // 动态更改季节条件
    private fun initBusinessCategory() {
        // Recomputes the season options for the current source type and title, using the same
        // lookup as initSeason. The new list is compared with the adapter data by equality, and
        // only when they differ is the list replaced and the stored season cleared. An unchanged
        // season set keeps the user's pick.
        mCategoryData?.run {
            forEach {
                if (it.itemName == AppUtils.getString(R.string.season)){
                    var itemString = GsonUtil.mGson.toJson(it.itemTreeValue)
                    val seasonList = ArrayList<ChildrenBean>()
                    val itemTree = GsonUtil.mGson.fromJson(itemString, HashMap::class.java) as HashMap<String, LinkedTreeMap<String, List<String>?>>?
                    if (itemTree != null) {
                        itemTree[mSourceType.toString()]?.get(if (mTitle=="鞋靴") "鞋靴" else "服装")?.run {
                            seasonList.add(ChildrenBean(null, "不限"))
                            forEach {
                                seasonList.add(ChildrenBean(null, it))
                            }
                        }
                    }
                    val seasonAdapterList = mSeasonAdapter?.data
                    if (seasonAdapterList!=seasonList){
                        mSeasonAdapter?.setNewData(seasonList)
                        resetSeason()
                    }

                }
            }
        }
    }
}
