/*
 * Builds and drives a slide-in filter panel over an activity. It lets the user pick a publish
 * type, a season, a two-level city and sub-area, and a brand, then hands the choices back as a
 * string map. Construction copies the incoming params, puts a blurred snapshot of the window
 * behind the panel, wires the close, reset and confirm buttons, builds each filter section from
 * the category data and slides the panel in. Every section reads and writes the one map mParamsMap
 * under the keys "city", "cityList", "season", "showClassify" and "brand", and the set…Text
 * helpers redraw a section's label from it. show() reuses the instance with a new title, source
 * type and map, while hide() and dismiss() slide the panel away.
 */
package com.talravel.aidata.mvp.zhikuan.findpicture.view.manager

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.util.Log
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
import android.app.Activity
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
 * @ClassName BrandMainChooseManager
 * @Description 主页筛选管理类
 **/
class BrandMainChooseManager(
    activity: Activity,
    view: View,
    paramsMap: HashMap<String, String>? = null,
    categoryData: ArrayList<FliterDataBean>? = null,
    title:String,
    private var souceType: Int? = 11,
    private var function: ((HashMap<String, String>) -> Unit)
) : FindPictureImpl {
    /**
     * Panel root, assigned by onViewCreate during init; every later findViewById goes through it,
     * so it must be set before any section is built or shown.
     */
    private lateinit var mContentView: View
    private var mCitySecondAdapter: OptCategoryTypeSecondAdapter? = null
    private var mCityFirstAdapter: OptCategoryTypeFirstAdapter? = null
    /**
     * Only read by initFiItems and initBusinessRegion, which pick entries by their itemName.
     */
    private var mCategoryData: ArrayList<FliterDataBean>? = categoryData
    /**
     * Sections keyed 1 publish type, 2 season, 3 region, 4 brand; addStatusListener passes the
     * same keys to collapseOtherItem, so both must stay in step.
     */
    private var mFiItems: HashMap<Int, FilterItemView>? = null
    /**
     * Shared selection state: the click handlers write it, the set…Text helpers render it, the
     * confirm button hands this same instance to the callback, and show() replaces its contents.
     */
    private val mParamsMap = hashMapOf<String, String>()
    var mActivity: Activity
    /**
     * Compared against "鞋靴" to choose the shoe data; any other title, empty included, falls
     * through to the clothing data.
     */
    var mTitle: String=""
    private var mPublishTypeAdapter: GoodsTypeAdapter?=null
    private var mSeasonAdapter: GoodsTypeAdapter? = null
    /**
     * Brand list position reported by onBrandPickResult and sent back to the brand picker as the
     * "position" extra.
     */
    private var selectedPosition = 0
    /**
     * Blurred window snapshot shown behind the panel; dismiss() recycles it and sets it to null.
     */
    var mBlur: Bitmap? = null

    /**
     * Order matters: mActivity must be set before initRootView reads its window, and onViewCreate
     * must assign mContentView before addStatusListener, initFiItems and showView use it, or the
     * lateinit field throws.
     */
    init {
        this.mActivity = activity
        this.mTitle = title
        // Copies every entry as given, unlike show(), which drops the "不限" and empty values.
        paramsMap?.let {
            for (entry in paramsMap.entries) {
                mParamsMap[entry.key] = entry.value
            }
        }
        initRootView(view)
        onViewCreate(view)
        addStatusListener()
        initFiItems()
        showView()
    }

    /**
     * Finds the first-level item whose name equals the city and stores the names of its children
     * in CategoryUtils.map under that city, with null names turned into "". If nothing matches,
     * nothing is written; if several items match, the last one wins.
     */
    private fun initActivitymParamMap(
        firstAdapter: OptCategoryTypeFirstAdapter,
        city: String
    ) {
        for (item in firstAdapter.data) {
            if (item.name == city) {
                val list = arrayListOf<String>()
                item.children?.let {
                    for (child in it) {
                        var name = child.name
                        if (name == null) name = ""
                        list.add(name)
                    }
                }
                CategoryUtils.map[city] = list
            }
        }

    }

    /**
     * Fills the season section with a three-column grid. The list is built once, here, from the
     * title current at construction; show() does not rebuild it when the title changes.
     */
    private fun initSeason(bean: FliterDataBean) {
        val view = mActivity.layoutInflater.inflate(
            R.layout.layout_base_filter_zk,
            mContentView.findViewById<FilterItemView>(R.id.mFiSeason).mView.findViewById<FrameLayout>(
                R.id.flContent
            )
        )
        view.findViewById<RecyclerView>(R.id.mRvFliter)
            .layoutManager = GridLayoutManager(mActivity, 3)
        // The value is round-tripped through JSON into an untyped HashMap, so nested objects come
        // back as Gson LinkedTreeMap, which the cast below relies on.
        val json = GsonUtil.mGson.toJson(bean.itemTreeValue)
        var datas = ArrayList<ChildrenBean>()
        val itemTreeValue = GsonUtil.mGson.fromJson(json, HashMap::class.java)
        itemTreeValue?.let {
            // Looks up the entry for the source type as a string; with the default 11 the key is
            // "11".
            val values = itemTreeValue[souceType.toString()] as LinkedTreeMap<String, Any>?
            values?.let {
                (if (mTitle == "鞋靴") values["鞋靴"] as List<String>? else values["服装"] as List<String>?)?.let {
                    // The "不限" row is added only when the chosen list exists, so a missing list
                    // leaves the grid empty. Otherwise it goes first, followed by each value of
                    // the "鞋靴" list when the title is "鞋靴", or of the "服装" list for any other
                    // title.
                    datas.add(ChildrenBean(null, "不限"))
                    for (item in (if (mTitle == "鞋靴") values["鞋靴"] else values["服装"]) as List<String>) {
                        datas.add(ChildrenBean(null, item))
                    }
                }
            }
        }
        mSeasonAdapter = GoodsTypeAdapter(R.layout.item_goods_choose_text, datas)
        view.findViewById<RecyclerView>(R.id.mRvFliter)
            .adapter = mSeasonAdapter
        // Stores the tapped name, "不限" included; setSeasonText then shows "不限" as a blank label.
        mSeasonAdapter?.setOnItemClickListener { adapter, _, position ->
            val item = adapter.data[position] as ChildrenBean
            mSeasonAdapter?.select(item.name)
            mParamsMap["season"] = item.name ?: "不限"
            setSeasonText()
        }
    }

    /**
     * 按标题（鞋靴/服装）筛选秀场城市列表，设置一级城市数据
     */
    private fun initBusinessRegion() {
        // Fills the first-level city list from the "秀场v2" entry. mCityFirstAdapter is created by
        // initRegion, so before that runs, the adapter calls here do nothing.
        mCategoryData?.forEach {
            if (it.itemName == "秀场v2") {
                //itemTreeValue：各分类各级列表数据
                val json = GsonUtil.mGson.toJson(it.itemTreeValue)
                val bean = GsonUtil.mGson.fromJson(json, ItemTreeValueBean::class.java)
                var itemTreeValueBean = arrayListOf<ChildrenBean>()
                // Title "鞋靴" takes only the top-level child named "鞋靴"; any other title takes
                // every child not named "鞋靴". The grandchildren become first-level cities, each
                // carrying its own children as the second level.
                bean.children?.forEach {
                    //鞋靴
                    if (mTitle=="鞋靴"&&it.name=="鞋靴") {
                        it.children?.forEach {
                            itemTreeValueBean.add(ChildrenBean(it.children, it.name))
                        }
                        //服装
                    } else if(mTitle!="鞋靴"&&it.name!="鞋靴"){
                        it.children?.forEach {
                            itemTreeValueBean.add(ChildrenBean(it.children, it.name))
                        }
                    }
                    // The list is rebuilt after every top-level child from the accumulated cities,
                    // and != compares content, so it is pushed only when it changed. Example: with
                    // title "鞋靴" and children "鞋靴"[A, B] and "服装"[C], the first pass pushes [不限,
                    // A, B] and the second pass sees the same content and skips.
                    var items = arrayListOf<ChildrenBean>()
                    items.add(ChildrenBean(null, "不限"))
                    items.addAll(itemTreeValueBean)
                    if (mCityFirstAdapter?.data != items) mCityFirstAdapter?.setNewData(items)
                    // With source type 9 the region section is hidden, whether or not cities were
                    // found; any other type shows it.
                    if (souceType == 9) {
                        if (itemTreeValueBean.isEmpty()) {
                            mContentView.findViewById<FilterItemView>(R.id.mFiRegion).visibility =
                                View.GONE
                        }else{
                            mContentView.findViewById<FilterItemView>(R.id.mFiRegion).visibility =
                                View.GONE
                        }

                    } else {
                        mContentView.findViewById<FilterItemView>(R.id.mFiRegion).visibility =
                            View.VISIBLE
                    }
                }
            }
        }

    }

    /**
     * 城市类型初始化，平台城市列表
     */
    private fun initRegion() {
        // Inflates the two-list layout into the region section: the first list holds cities and
        // the second holds the sub-areas of the selected city, with a blank empty view.
        val view = mActivity.layoutInflater.inflate(
            R.layout.layout_goods_category,
            mContentView.findViewById<FilterItemView>(R.id.mFiRegion).mView.findViewById<FrameLayout>(
                R.id.flContent
            )
        )
        //二级类目列表，不限等
        view.findViewById<RecyclerView>(R.id.rvCategorySecond).layoutManager =
            LinearLayoutManager(mActivity)
        //一级城市列表
        view.findViewById<NesRecyclerView>(R.id.rvCategoryFirst).layoutManager =
            LinearLayoutManager(mActivity)
        mCitySecondAdapter = OptCategoryTypeSecondAdapter(R.layout.item_goods_second)
        mCityFirstAdapter = OptCategoryTypeFirstAdapter(R.layout.item_goods_first)
        view.findViewById<NesRecyclerView>(R.id.rvCategoryFirst).adapter = mCityFirstAdapter
        view.findViewById<RecyclerView>(R.id.rvCategorySecond).adapter = mCitySecondAdapter
        val emptyView =
            mActivity.layoutInflater.inflate(R.layout.empty_category_list, null) as TextView
        emptyView.text = " "
        mCitySecondAdapter?.emptyView = emptyView
        //城市一二级联动效果
        mCityFirstAdapter?.setOnItemClickListener { adapter, _, position ->
            val childrenBean = adapter.data[position] as? ChildrenBean ?: return@setOnItemClickListener
            var selectedCity = mParamsMap["city"]
            if (selectedCity == null) {
                selectedCity = "不限"
            }
            val name = childrenBean.name ?: return@setOnItemClickListener
            if (name.contentEquals(selectedCity)) return@setOnItemClickListener
            mParamsMap["city"] = name
            mParamsMap["cityList"] = "不限"
            mCityFirstAdapter?.selectName(name)
            // For a real city, the label shows its name and the second list becomes "不限" plus its
            // children, scrolled to the top. For "不限" or an empty name, the label is cleared and
            // the second list is emptied.
            if (name.isNotEmpty() && "不限" != name) {
                val list = arrayListOf<String>()
                childrenBean.children?.let {
                    for (child in it) {
                        var name = child.name
                        if (name == null) name = ""
                        list.add(name)
                    }
                }
                setRegionText(childrenBean.name)
                val data = arrayListOf<ChildrenBean>()
                data.add(ChildrenBean(null, "不限"))
                childrenBean.children?.let { data.addAll(it) }
                mCitySecondAdapter?.newData(data)//更新二级数据
                view.findViewById<RecyclerView>(R.id.rvCategorySecond)
                    .scrollToPosition(0)//定位二级目录第一条
            } else {
                setRegionText("")
                mCitySecondAdapter?.setNewData(null)
            }
        }
        /**
         * 根据选中的一级城市设置二级城市列表
         * */
        mCityFirstAdapter?.setOnSelectedFirstListener(object :
            OptCategoryTypeFirstAdapter.OnSelectedFirstListener {
            // Rebuilds the second list when the adapter reports a selected city that has children;
            // null children leave the second list unchanged.
            override fun onSelected(bean: ChildrenBean) {
                if (bean.children != null) {
                    val list = arrayListOf<ChildrenBean>()
                    list.add(ChildrenBean(null, "不限"))
                    bean.children?.let { list.addAll(it) }
                    mCitySecondAdapter?.setNewData(list)
                }
            }
        })
        // Taps on the sub-area that is already stored in cityList are ignored.
        mCitySecondAdapter?.setOnItemClickListener { adapter, _, position ->
            val list = adapter.data
            val bean = list[position] as? ChildrenBean ?: return@setOnItemClickListener
            var selectedCity = mParamsMap["city"]
            if (selectedCity == null) {
                selectedCity = ""
            }
            var selectedCityList = mParamsMap["cityList"]
            if (selectedCityList == null) {
                selectedCityList = ""
            }
            val name = bean.name ?: return@setOnItemClickListener
            if (name.contentEquals(selectedCityList)) {
                return@setOnItemClickListener
            }
            // Row 0 is the "不限" row: it stores "" and the label shows only the city. Any other row
            // stores its name and labels "city name". Example: city "X" and a tap on "Y" give
            // cityList "Y" and label "X Y".
            var mCityStr = selectedCity + " " + bean.name
            if (position == 0) {
                mCityStr = selectedCity ?: ""
                mParamsMap["cityList"] = ""
            } else {
                mParamsMap["cityList"] = name
            }
            mCitySecondAdapter?.selectName(mParamsMap["cityList"] ?: "")
            setRegionText(mCityStr)
        }
    }

    /**
     * 发布类型筛选初始化
     */
    private fun initPublishType(bean: FliterDataBean) {
        // Same grid pattern as the season section. Here the list comes from the children of
        // itemTreeValue, with "不限" first; when there are no children, the adapter keeps its null
        // data.
        val view = mActivity.layoutInflater.inflate(
            R.layout.layout_base_filter_zk,
            mContentView.findViewById<FilterItemView>(R.id.mFiPublishType).mView.findViewById<FrameLayout>(
                R.id.flContent
            )
        )
        view.findViewById<RecyclerView>(R.id.mRvFliter)
            .layoutManager = GridLayoutManager(mActivity, 3)
        mPublishTypeAdapter = GoodsTypeAdapter(R.layout.item_goods_choose_text, null)
        view.findViewById<RecyclerView>(R.id.mRvFliter)
            .adapter = mPublishTypeAdapter
        mPublishTypeAdapter?.setOnItemClickListener { adapter, _, position ->
            val item = adapter.data[position] as ChildrenBean
            mPublishTypeAdapter?.select(item.name)
            // Stores "不限" literally; setPublishTypeText only blanks empty values, so "不限" shows on
            // the label.
            mParamsMap["showClassify"] = item.name ?: ""
            setPublishTypeText()
        }
        val json = GsonUtil.mGson.toJson(bean.itemTreeValue)
        val itemTreeValueBean = GsonUtil.mGson.fromJson(json, ItemTreeValueBean::class.java)
        Log.d("itemTreeValueBean",itemTreeValueBean.toString())
        if (null != itemTreeValueBean.children) {
            val list = arrayListOf<ChildrenBean>()
            list.add(ChildrenBean(null, "不限"))
            itemTreeValueBean.children?.let { list.addAll(it) }
            mPublishTypeAdapter?.setNewData(list)
        }
        //有发布类型数据且不是秀场v2时才显示
        if (!itemTreeValueBean.children.isNullOrEmpty() && souceType != 9) {
            mContentView.findViewById<FilterItemView>(R.id.mFiPublishType).visibility = View.VISIBLE
        } else {
            mContentView.findViewById<FilterItemView>(R.id.mFiPublishType).visibility = View.GONE
        }
    }

    /**
     * The brand section starts hidden, and show() hides it again. Its click opens
     * IndexBrandAllActivity with request code 90, the current brand, a platform id chosen by
     * source type, "鞋靴" or "服装" as the source type, and the last position. The result is not read
     * here; onBrandPickResult receives it.
     */
    private fun initBrand() {
        mContentView.findViewById<FilterItemView>(R.id.mFiBrand).visibility =
            View.GONE
        mContentView.findViewById<FilterItemView>(R.id.mFiBrand)
            .setOnClickListener {
                // The section toggles before the fast-click check, so it still toggles when the
                // launch is suppressed.
                mContentView.findViewById<FilterItemView>(R.id.mFiBrand)
                    .changeStatus()
                if (AppUtils.isFastClick())
                    return@setOnClickListener
                var intent = Intent(mActivity, IndexBrandAllActivity::class.java)
                intent.putExtra("brand", mParamsMap["brand"])
                if (souceType == 9) {
                    intent.putExtra("platformId", ApiConstants.PLATFORM_ID_BRAND)
                }else{
                    intent.putExtra("platformId", ApiConstants.PLATFORM_ID_PUBLISHED)
                }
                intent.putExtra("sourceType", if (mTitle=="鞋靴") mTitle else "服装")
                intent.putExtra("position", this.selectedPosition)
                mActivity.startActivityForResult(intent, 90)
            }
    }

    /**
     * Builds each section by matching itemName to localized strings; unmatched items are skipped.
     * For the show-site item, initRegion has to run first, because initBusinessRegion fills the
     * adapter that initRegion creates. initBrand runs every time, even with no data.
     */
    private fun initFiItems() {
        mCategoryData?.forEach { item ->
            when (item.itemName) {
                AppUtils.getString(R.string.season) -> initSeason(item)
                AppUtils.getString(R.string.show_site) -> {
                    initRegion()
                    initBusinessRegion()
                }
                AppUtils.getString(R.string.publish_type) -> initPublishType(item)
            }
        }
        initBrand()
    }

    private fun onViewCreate(view: View) {
        mContentView = view
    }

    /**
     * Slides the panel up from one own-height below over 500 ms; the dim colour on flRoot is set
     * only when the slide ends.
     */
    private fun showView() {
        val animation = TranslateAnimation(
            Animation.RELATIVE_TO_SELF, 0f,
            Animation.RELATIVE_TO_SELF, 0f,
            Animation.RELATIVE_TO_SELF, 1.0f,
            Animation.RELATIVE_TO_SELF, 0f
        )
        animation.duration = 500
        mContentView.visibility = View.VISIBLE
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation?) {
            }

            override fun onAnimationEnd(animation: Animation?) {
                mContentView.findViewById<FrameLayout>(R.id.flRoot)
                    .setBackgroundColor(AppUtils.getColor(R.color.black_1f_50))
            }

            override fun onAnimationStart(animation: Animation?) {
            }

        })
        mContentView.startAnimation(animation)
    }

    /**
     * Reverse slide. The dim colour is cleared as the slide starts; at the end, any expanded
     * section is collapsed and the panel is set to GONE. The selections in mParamsMap are kept.
     */
    override fun hide() {
        val animation = TranslateAnimation(
            Animation.RELATIVE_TO_SELF, 0f,
            Animation.RELATIVE_TO_SELF, 0f,
            Animation.RELATIVE_TO_SELF, 0f,
            Animation.RELATIVE_TO_SELF, 1.0f
        )
        animation.duration = 500
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation?) {
            }

            override fun onAnimationEnd(animation: Animation?) {
                mFiItems?.let { items ->
                    for (entry in items.entries) {
                        if (!entry.value.isCollapse) {
                            entry.value.changeStatus()
                        }
                    }
                }
                mContentView.visibility = View.GONE
            }

            override fun onAnimationStart(animation: Animation?) {
                mContentView.findViewById<FrameLayout>(R.id.flRoot)
                    .setBackgroundColor(AppUtils.getColor(R.color.black_00_00))
            }

        })
        mContentView.startAnimation(animation)
    }

    /**
     * Starts hide() only when the panel is visible, then clears the ImageView before recycling the
     * bitmap, so the view never holds a recycled bitmap.
     */
    override fun dismiss() {
        if (mContentView.visibility == View.VISIBLE) {
            hide()
        }
        mContentView.findViewById<ImageView>(R.id.ivBlur).setImageBitmap(null)
        mBlur?.let {
            val blur = if (it.isRecycled) null else it
            blur?.recycle()
        }
        mBlur = null
    }

    /**
     * Draws the decor view into a bitmap of the same size and blurs it with radius 20. The window
     * must already be laid out, because a zero width or height makes createBitmap throw.
     */
    private fun initRootView(view: View) {
        val rootView = mActivity.window.decorView
        val rootBitmap = Bitmap.createBitmap(
            rootView.width,
            rootView.height,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(rootBitmap)
        rootView.draw(canvas)

        mBlur = BlurBitmap.blur(mActivity, rootBitmap, 20f)
        view.findViewById<ImageView>(R.id.ivBlur).setImageBitmap(mBlur)//模糊背景

        val statusBarHeight = StatusBarUtil.getStatusBarHeight(mActivity)
        view.findViewById<View>(R.id.viewStatusBar)?.layoutParams?.let {
            it.height = statusBarHeight
        }
        view.findViewById<ImageView>(R.id.ivClose).setOnClickListener {
            if (AppUtils.isFastClick())
                return@setOnClickListener
            this.hide()
        }

        // Registers the four sections under the keys that hide(), collapseOtherItem and
        // addStatusListener use.
        mFiItems = hashMapOf()
        mFiItems?.put(1, view.findViewById(R.id.mFiPublishType))
        mFiItems?.put(2, view.findViewById(R.id.mFiSeason))
        mFiItems?.put(3, view.findViewById(R.id.mFiRegion))
        mFiItems?.put(4, view.findViewById(R.id.mFiBrand))
        view.findViewById<LeftRightButton>(R.id.lrButton).setOnButtonClickListener(object :
            LeftRightButton.OnButtonClick {
            // Reset clears all four sections but leaves the panel open and does not call the
            // callback.
            override fun onLeftClick() {
                resetRegion()
                resetSeason()
                resetBrand()
                resetPublishType()
            }

            // Before the callback runs, a non-blank city has its sub-area names cached through
            // initActivitymParamMap. That step needs the region section to exist, because the
            // adapter is force-unwrapped.
            override fun onRightClick() {
                if (AppUtils.isFastClick())
                    return
                mParamsMap["city"]?.let {
                    if (it.isNotBlank()) {
                        initActivitymParamMap(mCityFirstAdapter!!, mParamsMap["city"] ?: "")
                    }
                }

                // Passes the live map, not a copy, so later edits in this panel also change the
                // map the callback received.
                function(
                    mParamsMap
                )
                hide()
            }
        })
    }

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
     * The city becomes "" and cityList becomes "不限", which show() renders as an empty label; the
     * second list is emptied.
     */
    private fun resetRegion() {
        mParamsMap["city"] = ""
        mParamsMap["cityList"] = "不限"
        mCityFirstAdapter?.selectName("")
        mCitySecondAdapter?.newData(null)
        setRegionText("")
    }

    private fun resetPublishType() {
        mPublishTypeAdapter?.select("")
        mParamsMap.remove("showClassify")
        setPublishTypeText()
    }

    /**
     * Called with the brand picker's result; the position is kept for the next launch of the
     * picker.
     */
    override fun onBrandPickResult(brand: String, position: Int) {
        mParamsMap["brand"] = brand
        this.selectedPosition = position//用来展示品牌选中的下标
        setBrandText()
    }

    override fun onDatePickerResult(startDate: String, endDate: String) {
    }

    /**
     * 设置品牌选择后获取值
     */
    private fun setBrandText() {
        // Empty, missing or "不限" brands show a blank label; any other value is shown as is.
        if (mParamsMap["brand"].isNullOrEmpty()) {
            mContentView.findViewById<FilterItemView>(R.id.mFiBrand).setValue("")
        } else {
            if (mParamsMap["brand"] == "不限") {
                mContentView.findViewById<FilterItemView>(R.id.mFiBrand)
                    .setValue("")
            } else {
                mContentView.findViewById<FilterItemView>(R.id.mFiBrand)
                    .setValue(mParamsMap["brand"] ?: "")
            }
        }
    }

    private fun setSeasonText() {
        if (mParamsMap["season"].isNullOrEmpty()) {
            mContentView.findViewById<FilterItemView>(R.id.mFiSeason).setValue("")
        } else {
            if (mParamsMap["season"] == "不限") {
                mContentView.findViewById<FilterItemView>(R.id.mFiSeason).setValue("")
            } else {
                mContentView.findViewById<FilterItemView>(R.id.mFiSeason)
                    .setValue(mParamsMap["season"] ?: "")
            }
        }
    }

    /**
     * Only the exact text "不限 ", with a trailing space, is blanked; "不限" alone is shown unchanged.
     */
    private fun setRegionText(selectedText: String?) {
        var text = selectedText
        if (text == "不限 ") {
            text = ""
        }
        mContentView.findViewById<FilterItemView>(R.id.mFiRegion).setValue(text)
    }

    private fun setPublishTypeText() {
        if (mParamsMap["showClassify"].isNullOrEmpty()) {
            mContentView.findViewById<FilterItemView>(R.id.mFiPublishType).setValue("")
        } else {
            mContentView.findViewById<FilterItemView>(R.id.mFiPublishType)
                .setValue(mParamsMap["showClassify"])
        }
    }

    /**
     * Together with collapseOtherItem this makes an accordion: when any section expands, every
     * other expanded section collapses.
     */
    private fun addStatusListener() {
        mContentView.findViewById<FilterItemView>(R.id.mFiPublishType)
            .addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
                override fun onStatusChange(isCollapse: Boolean) {
                    if (!isCollapse)
                        collapseOtherItem(1)
                }

            })
        mContentView.findViewById<FilterItemView>(R.id.mFiSeason)
            .addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
                override fun onStatusChange(isCollapse: Boolean) {
                    if (!isCollapse)
                        collapseOtherItem(2)
                }
            })
        mContentView.findViewById<FilterItemView>(R.id.mFiRegion)
            .addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
                override fun onStatusChange(isCollapse: Boolean) {
                    if (!isCollapse)
                        collapseOtherItem(3)
                }
            })
        mContentView.findViewById<FilterItemView>(R.id.mFiBrand)
            .addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
                override fun onStatusChange(isCollapse: Boolean) {
                    if (!isCollapse)
                        collapseOtherItem(4)
                }
            })
    }

    /**
     * Toggles only sections that are currently expanded, so collapsed ones are never opened; the
     * given key is skipped.
     */
    fun collapseOtherItem(item: Int) {
        mFiItems?.let {
            for (entry in it.entries) {
                if (entry.key != item && !entry.value.isCollapse) {
                    entry.value.changeStatus()
                }
            }
        }
    }

    /**
     * Reopens the panel for a new title, source type and selection map. Entries whose value is
     * "不限" or "" are dropped, so {city: "不限", season: "X"} keeps only season. The contents of
     * mParamsMap are replaced in place, and a null callback keeps the previous one.
     */
    override fun show(
        paramsMap: HashMap<String, String>?,
        title: String?,
        data: ArrayList<FliterDataBean>?,
        souceType: Int,
        function: ((HashMap<String, String>) -> Unit)?
    ) {
        val params = paramsMap?.let {
            val target = LinkedHashMap<String, String>()
            for (entry in paramsMap.entries) {
                if (entry.value == "不限" || entry.value == "") continue
                target[entry.key] = entry.value
            }
            target
        }
        mParamsMap.clear()
        if (params == null) {
            mParamsMap.clear()
        } else {
            for (entry in params.entries) {
                mParamsMap[entry.key] = entry.value
            }
        }
        function?.let { this.function = it }
        mContentView.findViewById<FilterItemView>(R.id.mFiBrand).visibility = View.GONE

        // The resets run after the new params are copied, so a title change overrides the incoming
        // city and cityList and removes any incoming season, brand and publish type.
        if (this.mTitle != title) {
            resetRegion()
            resetSeason()
            resetBrand()
            resetPublishType()
        }
        this.mTitle = title ?: ""
        this.souceType = souceType
        // Rebuilds the first-level cities for the new title and source type.
        initBusinessRegion()
        setSeasonText()
        // Region label: with no cityList it shows the city, or "不限" when no city is set; with
        // cityList "不限" it shows the city; otherwise it shows "city cityList".
        if (mParamsMap["cityList"].isNullOrEmpty()) {
            setRegionText(mParamsMap["city"] ?: "不限")
        } else if (mParamsMap["cityList"] == "不限") {
            setRegionText(mParamsMap["city"].toString())
        } else {
            setRegionText((mParamsMap["city"] ?: "") + " " + (mParamsMap["cityList"] ?: ""))
        }
        setBrandText()
        setPublishTypeText()
        // The publish type section is shown only when its list holds more than the "不限" row and
        // the source type is not 9.
        if (souceType != 9 && (mPublishTypeAdapter?.data?.size ?: 0) > 1) {
            mContentView.findViewById<FilterItemView>(R.id.mFiPublishType).visibility = View.VISIBLE
        } else {
            mContentView.findViewById<FilterItemView>(R.id.mFiPublishType).visibility = View.GONE
        }
        mSeasonAdapter?.select(mParamsMap["season"] ?: "")
        mPublishTypeAdapter?.select(mParamsMap["showClassify"] ?: "")
        mCityFirstAdapter?.selectName(mParamsMap["city"] ?: "")
        // Restores the second list for the selected city; when that city has no children the list
        // would hold only "不限", so it is emptied instead.
        mCityFirstAdapter?.data?.forEach {
            val cityName = it.name ?: ""
            if (!cityName.isBlank() && (it.name == mParamsMap["city"] ?: "")) {
                val list = arrayListOf<ChildrenBean>()
                list.add(ChildrenBean(null, "不限"))
                it.children?.let { list.addAll(it) }
                if (list.size == 1) {
                    mCitySecondAdapter?.setNewData(null)
                } else {

                    mCitySecondAdapter?.setNewData(list)
                }
            }

        }
        mCitySecondAdapter?.selectName(mParamsMap["cityList"] ?: "")
        showView()
    }
}
