/*
 * Runs a slide-up filter panel laid over a blurred snapshot of the activity window, where the user
 * picks a season, a two-level showing region, a publish type and a brand, then hands the picks to
 * a callback. Every pick lives in the one map mParamsMap under the keys "season", "city",
 * "cityList", "showClassify" and "brand": click handlers write to it, and the set*Text methods
 * read it back into each FilterItemView's label. The constructor builds the panel once and
 * animates it in. show() reuses the same instance by reloading the map, reselecting the adapters
 * and re-blurring if needed. hide() and dismiss() slide it out, and dismiss() also frees the blur
 * bitmap.
 */
package com.talravel.aidata.mvp.aidata.brand.view.manager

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
import com.talravel.aidata.mvp.aidata.brand.view.activity.EBrandDetailActivity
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
 * paramsMap is copied entry by entry in init and not kept. categoryData is kept by reference and
 * read only once, by initFiItems. function receives mParamsMap itself when the right button is
 * clicked, not a copy.
 */
class BrandChooseManager(
    activity: EBrandDetailActivity,
    view: View,
    paramsMap: HashMap<String, String>? = null,
    categoryData: ArrayList<FliterDataBean>? = null,
    title: String,
    sourceType: Int? = 11,
    function: (HashMap<String, String>) -> Unit
) : FindPictureImpl {
    var mActivity = activity
    private val mParamsMap = HashMap<String, String>()
    var mTitle = title
    /**
     * A value of 9 hides the region and publish-type rows and switches the brand picker's
     * platformId. Any other value, including the default 11, shows them.
     */
    private var mSourceType = sourceType

    /**
     * Blurred window snapshot shown in ivBlur. dismiss() recycles it and sets it to null, and
     * show() rebuilds it only when it is null.
     */
    var mBlur: Bitmap? = null
    private lateinit var mContentView: View

    private var mFunction: (HashMap<String, String>) -> Unit = function
    private var mCategoryData: ArrayList<FliterDataBean>? = categoryData
    /**
     * Keys 1 to 4 map to publish type, season, region and brand. The same numbers are passed to
     * collapseOtherItem in addStatusListener, so the two must stay in step.
     */
    private var mFiItems: HashMap<Int, FilterItemView>? = null

    private var mCityFirstAdapter: OptCategoryTypeFirstAdapter? = null
    private var mCitySecondAdapter: OptCategoryTypeSecondAdapter? = null

    private var mSeasonAdapter: GoodsTypeAdapter? = null
    private var mPublishTypeAdapter: GoodsTypeAdapter? = null
    /**
     * List position returned by the brand picker, sent back on the next launch so the picker can
     * restore it.
     */
    private var selectedPosition: Int = 0

    init {
        if (paramsMap != null) {
            for (item in paramsMap) {
                mParamsMap[item.key] = item.value
            }
        }
        // Order matters here: mContentView is lateinit and only set by onViewCreate, so
        // addStatusListener, initFiItems and showView must run after it or they throw.
        // initRootView uses only the passed view.
        initRootView(view)
        onViewCreate(view)
        addStatusListener()
        initFiItems()
        showView()
    }
    /**
     * Finds the first-level entry whose name matches and stores its children's names into
     * CategoryUtils.map under that name, with a null child name becoming "". If no entry matches,
     * the map is left untouched.
     */
    private fun initActivitymParamMap(adapter: OptCategoryTypeFirstAdapter, name: String) {
        val items = adapter.data
        for (item in items) {
            if (item.name == name) {
                val tempList = ArrayList<String>()
                item.children?.let { list ->
                    list.forEach {
                        tempList.add(it.name ?: "")
                    }
                }
                CategoryUtils.map[name] = tempList
            }
        }
    }
    private fun initSeason(bean: FliterDataBean) {
        val itemView = mActivity.layoutInflater.inflate(
            R.layout.layout_base_filter_zk,
            mContentView.findViewById<FilterItemView>(R.id.mFiSeason).mView.findViewById(R.id.flContent)
        )
        itemView.findViewById<RecyclerView>(R.id.mRvFliter).layoutManager = GridLayoutManager(mActivity, 3)
        // itemTreeValue is turned into JSON and read back as a plain HashMap so its nested keys
        // can be looked up by string. Gson builds the nested objects as LinkedTreeMap, which is
        // why the cast below works.
        val itemTreeValueJson = GsonUtil.mGson.toJson(bean.itemTreeValue)
        val list = ArrayList<ChildrenBean>()
        val temp =
            GsonUtil.mGson.fromJson(itemTreeValueJson, HashMap::class.java) as HashMap<String, Any>?
        // season options are keyed by source type, then by category
        val itemTreeValue = temp?.get(mSourceType.toString()) as LinkedTreeMap<String, Any>?
        itemTreeValue?.let { map ->
            (map[if (mTitle=="鞋靴")"鞋靴" else "服装"] as List<String>?)?.let { seasonlist ->
                list.add(ChildrenBean(name = "不限"))
                seasonlist.forEach {
                    list.add(ChildrenBean(name = it))
                }
            }
        }
        mSeasonAdapter = GoodsTypeAdapter(R.layout.item_goods_choose_text, list)
        itemView.findViewById<RecyclerView>(R.id.mRvFliter).adapter = mSeasonAdapter
        mSeasonAdapter?.setOnItemClickListener { adapter, _, position ->
            val item = adapter.data[position] as ChildrenBean
            mSeasonAdapter?.select(item.name)
            // A null name is stored as "不限". That value stays in the map handed to the callback,
            // but show() filters it out when it reloads params.
            mParamsMap["season"] = item.name ?: "不限"
            setSeasonText()
        }
    }

    private fun initRegion(bean: FliterDataBean) {
        val itemView = mActivity.layoutInflater.inflate(
            R.layout.layout_goods_category,
            mContentView.findViewById<FilterItemView>(R.id.mFiRegion).mView.findViewById(R.id.flContent)
        )
        itemView.findViewById<RecyclerView>(R.id.rvCategorySecond).layoutManager =
            LinearLayoutManager(mActivity)
        itemView.findViewById<NesRecyclerView>(R.id.rvCategoryFirst).layoutManager =
            LinearLayoutManager(mActivity)
        mCitySecondAdapter = OptCategoryTypeSecondAdapter(R.layout.item_goods_second)
        mCityFirstAdapter = OptCategoryTypeFirstAdapter(R.layout.item_goods_first)
        itemView.findViewById<NesRecyclerView>(R.id.rvCategoryFirst).adapter = mCityFirstAdapter
        itemView.findViewById<RecyclerView>(R.id.rvCategorySecond).adapter = mCitySecondAdapter
        mCitySecondAdapter?.emptyView =
            mActivity.layoutInflater.inflate(R.layout.empty_category_list, null).apply {
                (this as TextView).text = " "
            }
        // Clicking the city that is already stored (treated as "不限" when absent) does nothing. Any
        // other city resets cityList to "不限" and rebuilds the second list.
        mCityFirstAdapter?.setOnItemClickListener { adapter, view, position ->
            val item = adapter.data[position] as? ChildrenBean ?: return@setOnItemClickListener
            var selectName = mParamsMap["city"] ?: "不限"
            item.name?.apply {
                if (contentEquals(selectName)) return@setOnItemClickListener
                mParamsMap["city"] = this
                mParamsMap["cityList"]="不限"
                mCityFirstAdapter?.selectName(this)

                // An empty name or "不限" means no city, so the label is blanked and the second list
                // is emptied.
                if (isEmpty() || "不限" == this) {
                    setRegionText("")
                    mCitySecondAdapter?.setNewData(null)
                } else {
                    // tempList is used only to test whether the city has any children.
                    val tempList = ArrayList<String>()
                    item.children?.let {
                        it.forEach {
                            tempList.add(it.name ?: "")
                        }
                    }


                    if (tempList.isEmpty()) {
                        setRegionText(item.name)
                        itemView.findViewById<RecyclerView>(R.id.rvCategorySecond)
                            .scrollToPosition(0)
                        mCitySecondAdapter?.setNewData(null)
                    } else {
                        setRegionText(item.name)
                        // The second list always starts with a "不限" entry at position 0, followed
                        // by the city's children.
                        val data = ArrayList<ChildrenBean>()
                        data.add(ChildrenBean(null, "不限"))
                        item.children?.let { data.addAll(it) }
                        mCitySecondAdapter?.newData(data)
                        itemView.findViewById<RecyclerView>(R.id.rvCategorySecond)
                            .scrollToPosition(0)
                    }
                }
            }
        }

        // When the first adapter reports a selection, the second list is replaced with "不限" plus
        // that item's children. Nothing changes if the children are null.
        mCityFirstAdapter?.setOnSelectedFirstListener(object : OptCategoryTypeFirstAdapter.OnSelectedFirstListener{
            override fun onSelected(item: ChildrenBean) {
                if(item.children != null){
                    val data = ArrayList<ChildrenBean>()
                    data.add(ChildrenBean(null, "不限"))
                    item.children?.let { data.addAll(it) }
                    mCitySecondAdapter?.setNewData(data)
                }
            }

        })
        mCitySecondAdapter?.setOnItemClickListener { adapter, view, position ->
            val item = adapter.data[position] as? ChildrenBean ?: return@setOnItemClickListener
            var maxNum = mParamsMap["city"] ?: ""
            var numStr = mParamsMap["cityList"] ?: ""
            item.name?.apply {
                // Clicking the entry equal to the stored cityList is ignored. Right after a city
                // click, cityList is "不限", so tapping "不限" at position 0 does nothing until a real
                // child has been picked.
                if (contentEquals(numStr)) return@setOnItemClickListener
                // Position 0 stores "" and the label shows just the city. Any other position
                // stores the child's name and the label becomes "city child". For example, city
                // "X" plus child "Y" gives the label "X Y".
                numStr = if (position == 0) {
                    ""
                } else {
                    maxNum = "$maxNum ${item.name}"
                    this
                }
                mParamsMap["cityList"] = numStr
                mCitySecondAdapter?.selectName(numStr)
                setRegionText(maxNum)
            }
        }
        // First-level data is "不限" followed by the cities from itemTreeValue. If there are no
        // children, the first adapter is left with no data.
        val itemTreeValueJson = GsonUtil.mGson.toJson(bean.itemTreeValue)
        val city = GsonUtil.mGson.fromJson(itemTreeValueJson, ItemTreeValueBean::class.java)
        if (city.children != null) {
            val data = ArrayList<ChildrenBean>()
            data.add(ChildrenBean(null, "不限"))
            city.children?.let { data.addAll(it) }
            mCityFirstAdapter?.setNewData(data)
        }
    }

    private fun initPublishType(bean: FliterDataBean) {
        val itemView = mActivity.layoutInflater.inflate(
            R.layout.layout_base_filter_zk,
            mContentView.findViewById<FilterItemView>(R.id.mFiPublishType).mView.findViewById(R.id.flContent)
        )
        itemView.findViewById<RecyclerView>(R.id.mRvFliter).layoutManager = GridLayoutManager(mActivity, 3)
        // The adapter starts with no data and is filled below only when itemTreeValue has
        // children.
        mPublishTypeAdapter = GoodsTypeAdapter(R.layout.item_goods_choose_text, null)
        itemView.findViewById<RecyclerView>(R.id.mRvFliter).adapter = mPublishTypeAdapter
        mPublishTypeAdapter?.setOnItemClickListener { adapter, view, position ->
            val item = adapter.data[position] as ChildrenBean
            mPublishTypeAdapter?.select(item.name)
            // A null name is stored as "", which setPublishTypeText shows as a blank label.
            mParamsMap["showClassify"] = item.name ?: ""
            setPublishTypeText()
        }
        val itemTreeValueJson = GsonUtil.mGson.toJson(bean.itemTreeValue)
        val itemTreeValue = GsonUtil.mGson.fromJson(itemTreeValueJson, ItemTreeValueBean::class.java)
        if (itemTreeValue.children != null) {
            val data = ArrayList<ChildrenBean>()
            data.add(ChildrenBean(null, "不限"))
            itemTreeValue.children?.let { data.addAll(it) }
            mPublishTypeAdapter?.setNewData(data)
        }
    }

    private fun initBrand() {
        // The brand row starts hidden, and show() hides it again on every call.
        mContentView.findViewById<FilterItemView>(R.id.mFiBrand).visibility = View.GONE
        mContentView.findViewById<FilterItemView>(R.id.mFiBrand).setOnClickListener {
            // The row's status toggles before the fast-click check, so it toggles even when the
            // click is throttled.
            mContentView.findViewById<FilterItemView>(R.id.mFiBrand).changeStatus()
            if (AppUtils.isFastClick()) return@setOnClickListener
            val intent = Intent(mActivity, IndexBrandAllActivity::class.java)
            intent.putExtra("brand", mParamsMap["brand"])
            if(mSourceType!=9){
                intent.putExtra("platformId", ApiConstants.PLATFORM_ID_PUBLISHED)
            }else{
                intent.putExtra("platformId", ApiConstants.PLATFORM_ID_BRAND)
            }
            intent.putExtra("position", selectedPosition)
            // Request code 90. The picked brand and position are stored by onBrandPickResult.
            mActivity.startActivityForResult(intent, 90)
        }
    }

    private fun initFiItems() {
        mCategoryData?.forEach {
            // Each category bean is matched by comparing its itemName with localized strings, and
            // beans with any other name are ignored. If a section has no bean, its adapter stays
            // null and every later ?. call on it does nothing.
            when (it.itemName) {
                AppUtils.getString(com.talravel.aidata.R.string.season) -> initSeason(it)
                AppUtils.getString(com.talravel.aidata.R.string.show_site) -> initRegion(it)
                AppUtils.getString(com.talravel.aidata.R.string.publish_type) -> initPublishType(it)
            }
        }
        initBrand()
        if(mSourceType!=9){
            mContentView.findViewById<FilterItemView>(R.id.mFiRegion).visibility = View.VISIBLE
            mContentView.findViewById<FilterItemView>(R.id.mFiPublishType).visibility = View.VISIBLE
        }else{
            mContentView.findViewById<FilterItemView>(R.id.mFiRegion).visibility = View.GONE
            mContentView.findViewById<FilterItemView>(R.id.mFiPublishType).visibility = View.GONE
        }
    }

    private fun onViewCreate(view: View) {
        mContentView = view
    }

    private fun showView() {
        // Slides the panel from one full height below its place (fromY 1f) up to its place (0f)
        // over 500 ms.
        val translateAnimation = TranslateAnimation(
            Animation.RELATIVE_TO_SELF,
            0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
            Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0.0f
        )
        translateAnimation.duration = 500
        mContentView.visibility = View.VISIBLE
        translateAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {

            }

            override fun onAnimationEnd(animation: Animation?) {
                // The dim background colour is applied only once the slide has finished.
                mContentView.findViewById<FrameLayout>(R.id.flRoot)
                    .setBackgroundColor(AppUtils.getColor(R.color.black_1f_50))

            }

            override fun onAnimationRepeat(animation: Animation?) {
            }

        })
        mContentView.startAnimation(translateAnimation)

    }

    override fun hide() {
        // This is the reverse slide, from 0 down to one full height below. The background is
        // cleared as soon as the slide starts.
        val translateAnimation = TranslateAnimation(
            Animation.RELATIVE_TO_SELF,
            0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
            Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 1f
        )
        translateAnimation.duration = 500
        translateAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
                mContentView.findViewById<FrameLayout>(R.id.flRoot)
                    .setBackgroundColor(AppUtils.getColor(R.color.black_00_00))
            }

            override fun onAnimationEnd(animation: Animation?) {
                // Any expanded section is collapsed, so the next show() opens with every section
                // collapsed.
                mFiItems?.forEach {
                    if (!it.value.isCollapse()) it.value.changeStatus()
                }
                mContentView.visibility = View.GONE

            }

            override fun onAnimationRepeat(animation: Animation?) {
            }

        })
        mContentView.startAnimation(translateAnimation)
    }

    override fun dismiss() {
        // hide() runs only if the panel is visible. The clearing below happens at once, while the
        // hide animation is still running.
        if (mContentView.visibility == View.VISIBLE) hide()
        // The ImageView's reference is cleared before the bitmap is recycled, so the view never
        // draws a recycled bitmap.
        mContentView.findViewById<ImageView>(R.id.ivBlur).setImageBitmap(null)
        // The run block yields the bitmap only when it is not already recycled, so recycle() is
        // never called on it twice.
        mBlur?.run { if (!isRecycled) this else null }?.recycle()
        mBlur = null
    }

    private fun blurBackground(view: View) {
        val windowDecorView = mActivity.window.decorView
        // Captures the decor view at its current size. At 1080×2340 in ARGB_8888 that is
        // 1080·2340·4 = 10,108,800 bytes. A zero width or height makes createBitmap throw.
        var bitmap =
            Bitmap.createBitmap(
                windowDecorView.width,
                windowDecorView.height,
                Bitmap.Config.ARGB_8888
            )
        val canvas = Canvas(bitmap)
        windowDecorView.draw(canvas)
        mBlur = BlurBitmap.blur(mActivity, bitmap, 20f)
        view.findViewById<ImageView>(R.id.ivBlur).setImageBitmap(mBlur)
    }

    private fun initRootView(view: View) {
        blurBackground(view)
        val statusBarHeight = StatusBarUtil.getStatusBarHeight(mActivity)
        // Sets the spacer's height to the status bar height.
        view.findViewById<View>(R.id.viewStatusBar)?.layoutParams?.height = statusBarHeight
        view.findViewById<ImageView>(R.id.ivClose).setOnClickListener {
            if (AppUtils.isFastClick()) return@setOnClickListener
            hide()
        }
        mFiItems = HashMap()
        mFiItems?.put(1, view.findViewById(R.id.mFiPublishType))
        mFiItems?.put(2, view.findViewById(R.id.mFiSeason))
        mFiItems?.put(3, view.findViewById(R.id.mFiRegion))
        mFiItems?.put(4,view.findViewById(R.id.mFiBrand))

        view.findViewById<LeftRightButton>(R.id.lrButton)
            .setOnButtonClickListener(object : LeftRightButton.OnButtonClick {
                override fun onRightClick() {
                    if (AppUtils.isFastClick()) return
                    // A non-blank city has its sub-entries recorded in CategoryUtils.map before
                    // the callback runs.
                    if (!mParamsMap["city"].isNullOrBlank()) {
                        mCityFirstAdapter?.let { initActivitymParamMap(it, mParamsMap["city"] ?: "") }
                    }
                    // The callback gets the live map, so later picks in this panel change what it
                    // holds.
                    mFunction.invoke(mParamsMap)
                    hide()
                }

                override fun onLeftClick() {
                    // Clears all four filters but keeps the panel open.
                    resetRegion()
                    resetSeason()
                    resetBrand()
                    resetPublishType()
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

    private fun resetRegion() {
        // city and cityList are set rather than removed, so both keys stay in the map given to the
        // callback after a reset.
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

    override fun onDatePickerResult(startDate: String, endDate: String) {
    }

    /**
     * The picker's position is kept and sent back through the intent on the next brand click.
     */
    override fun onBrandPickResult(brand: String, position: Int) {
        mParamsMap["brand"] = brand
        selectedPosition = position
        setBrandText()
    }

    private fun setBrandText() {
        // A missing or empty brand shows a blank label. Otherwise the stored brand text is shown.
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

    private fun setRegionText(selectedText: String?) {
        var value = selectedText
        // Only the exact string "不限 " with a trailing space is blanked. A plain "不限" or null is
        // passed through unchanged.
        if (value == "不限 ") value = ""
        mContentView.findViewById<FilterItemView>(R.id.mFiRegion).setValue(value)
    }

    private fun setPublishTypeText() {
        val value = mParamsMap["showClassify"]
        // A missing or empty value shows a blank label.
        if (value.isNullOrEmpty()) {
            mContentView.findViewById<FilterItemView>(R.id.mFiPublishType).setValue("")
        } else
            mContentView.findViewById<FilterItemView>(R.id.mFiPublishType).setValue(value)
    }

    private fun addStatusListener() {
        // Expanding any section collapses the others, and each listener passes its own mFiItems
        // key.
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
     * Toggles every expanded section except the one with the given key. A key not in mFiItems
     * collapses them all.
     */
    fun collapseOtherItem(item: Int) {
        mFiItems?.forEach {
            if (it.key != item) {
                if (!it.value.isCollapse()) it.value.changeStatus()
            }
        }
    }

    override fun show(
        paramsMap: HashMap<String, String>?,
        title: String?,
        data: ArrayList<FliterDataBean>?,
        souceType: Int,
        function: ((HashMap<String, String>)->Unit)?
    ) {
        // A title change resets all four filters before the incoming params are copied.
        if (mTitle != title) {
            resetRegion()
            resetSeason()
            resetBrand()
            resetPublishType()
        }
        // Drops entries whose value is "不限" or "". For example,
        // {"city":"X","cityList":"不限","season":""} leaves only city.
        var filterParams = paramsMap?.filterValues { it != "不限" && it != "" }
        mParamsMap.clear()
        if (filterParams.isNullOrEmpty()) {
            mParamsMap.clear()
        } else
            filterParams.forEach {
                mParamsMap[it.key] = it.value
            }
        // The callback is replaced only when a non-null one is passed.
        function?.apply {
            mFunction = this
        }
        mContentView.findViewById<FilterItemView>(R.id.mFiBrand).visibility = View.GONE
        // The title is compared before it is stored, and a null title is stored as "". Because of
        // this, a null title always differs from the stored "" on the next call and triggers a
        // reset.
        mTitle = title ?: ""
        setSeasonText()
        // With no cityList, the label is the city, or "不限" when the city is absent. With both
        // present, it is "city cityList". A missing city gives a leading space, for example " Y".
        if ((mParamsMap["cityList"] ?: "") == "")
            setRegionText(mParamsMap["city"] ?: "不限")
        else
            if (mParamsMap["cityList"] == "不限")
                setRegionText("${mParamsMap["city"]}")
            else
                setRegionText("${mParamsMap["city"] ?: ""} ${mParamsMap["cityList"] ?: ""}")
        setBrandText()
        setPublishTypeText()
        // Section visibility follows the new source type, but the season list built in the
        // constructor keeps its original contents.
        mSourceType = souceType
        if(mSourceType!=9){
            mContentView.findViewById<FilterItemView>(R.id.mFiRegion).visibility = View.VISIBLE
            mContentView.findViewById<FilterItemView>(R.id.mFiPublishType).visibility = View.VISIBLE
        }else{
            mContentView.findViewById<FilterItemView>(R.id.mFiRegion).visibility = View.GONE
            mContentView.findViewById<FilterItemView>(R.id.mFiPublishType).visibility = View.GONE
        }
        // The adapters are reselected from the reloaded map, and a missing key clears the
        // selection.
        mSeasonAdapter?.select(mParamsMap["season"] ?: "")
        mPublishTypeAdapter?.select(mParamsMap["showClassify"] ?: "")
        mCityFirstAdapter?.selectName(mParamsMap["city"] ?: "")
        // For the stored city, the second list is rebuilt as "不限" plus its children. When only
        // "不限" would remain (data.size == 1), the list is cleared instead.
        mCityFirstAdapter?.data?.forEach {
            if (!(it.name ?: "").isBlank() && it.name == (mParamsMap["city"] ?: "")) {
                val data = ArrayList<ChildrenBean>()
                data.add(ChildrenBean(null, "不限"))
                it.children?.let { list -> data.addAll(list) }
                if (data.size == 1) {
                    mCitySecondAdapter?.setNewData(null)
                } else
                    mCitySecondAdapter?.setNewData(data)
            }
        }
        mCitySecondAdapter?.selectName(mParamsMap["cityList"] ?: "")
        // A new snapshot is taken only after dismiss() has freed the previous one.
        if (mBlur == null) blurBackground(mContentView)
        showView()
    }

}
