/*
 * Drives a slide-up filter panel over a blurred snapshot of the current screen, where the user
 * picks a gender entry and a season and the chosen key-value pairs go to a callback. The
 * constructor copies the incoming parameters into mParamsMap, wires the close, confirm and clear
 * buttons and the accordion listeners, builds grid lists from the category definitions, and then
 * calls show. show normalizes the parameters, syncs the displayed values and selections, and
 * animates the panel in. Every selection edits mParamsMap in place, and picking a gender rebuilds
 * the season choices, because the season tree is keyed by source type and then by whether gender
 * is "鞋靴". The right button hides the panel and passes mParamsMap to the callback, while dismiss
 * recycles the blurred bitmap.
 */
package com.talravel.aidata.mvp.aidata.home.view.manager

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.internal.LinkedTreeMap
import com.talravel.aidata.R
import com.talravel.aidata.common.utils.BlurBitmap
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.common.utils.StatusBarUtil
import com.talravel.aidata.mvp.zhikuan.design.view.adapter.GoodsTypeAdapter
import com.talravel.aidata.mvp.zhikuan.findpicture.impl.FindPictureImpl
import com.talravel.aidata.mvp.zhikuan.findpicture.model.ChildrenBean
import com.talravel.aidata.mvp.zhikuan.findpicture.model.FliterDataBean
import com.talravel.aidata.mvp.zhikuan.findpicture.model.ItemTreeValueBean
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.widget.FilterItemView
import com.talravel.aidata.widget.LeftRightButton

class MonitorBrandChooseManager constructor(activity: Activity, view: View,
                                            paramsMap: HashMap<String, String>? = null,
                                            categoryData: ArrayList<FliterDataBean>?= null ,
                                            title:String,
                                            sourceType: Int? = 11,
                                            function: (HashMap<String, String>) -> Unit) : FindPictureImpl {

    /**
     * Category definitions from the constructor; initFiItems and initBusinessCategory find entries
     * by comparing itemName with the season and sex string resources.
     */
    private var mCategoryData: ArrayList<FliterDataBean>?=null
    /**
     * Working selection shared by every handler, with keys "gender", "season", "brand" and
     * "showClassify". The confirm button passes this same instance to the callback, so later edits
     * are visible through it.
     */
    private val mParamsMap = hashMapOf<String, String>()
    //所有筛选项
    private var mFiItems: HashMap<Int, FilterItemView>? = null
    /**
     * Blurred screenshot shown behind the panel; dismiss detaches it from the ImageView and
     * recycles it.
     */
    var mBlur: Bitmap? = null
    /**
     * Both adapters stay null until initFiItems finds a matching category, which is why every use
     * goes through a safe call.
     */
    private var mSeasonAdapter: GoodsTypeAdapter? = null
    private var mBusinessAdapter: GoodsTypeAdapter? = null
    private lateinit var mContentView: View
    var mActivity = activity
    var mTitle = title
    /**
     * Selects the top-level branch of the season tree by its string form, so 11 looks up key "11".
     */
    private var mSourceType: Int? = sourceType
    /**
     * Receives mParamsMap on confirm; show replaces it only when given a non-null function.
     */
    private var mFunction: (HashMap<String, String>) -> Unit = function

    init {
        mCategoryData = categoryData
        paramsMap?.forEach{entry ->
            mParamsMap[entry.key] = entry.value
        }
        // initRootView works on the passed view because mContentView is lateinit and is only
        // assigned by onViewCreate on the next line; reading it earlier would throw.
        initRootView(view)
        onViewCreate(view)
        mContentView.findViewById<FilterItemView>(R.id.mFiGender).visibility=View.VISIBLE
        mContentView.findViewById<FilterItemView>(R.id.mFiPublishType).visibility=View.GONE
        mContentView.findViewById<FilterItemView>(R.id.mFiRegion).visibility=View.GONE
        mContentView.findViewById<FilterItemView>(R.id.mFiBrand).visibility=View.GONE

        addStatusListener()
        // The adapters must exist before show runs, so that its select calls and the season
        // rebuild reach them.
        initFiItems()
        // The title is passed empty, and a null source type falls back to 11.
        show(mParamsMap, "", mCategoryData, mSourceType ?: 11, mFunction)

    }

    /**
     * Fills the season row with a 3-column grid. itemTreeValue is round-tripped through Gson into
     * a map keyed by source type, each branch holding lists under "鞋靴" and "服装". For example, with
     * source type 11, tree {"11":{"服装":["A","B"]}} and gender unset, the options are 不限, A, B. A
     * missing key leaves the list empty.
     */
    private fun initSeason(bean: FliterDataBean) {
        val inflater = mActivity.layoutInflater
        // Inflating with a root attaches the layout to the row's flContent and returns that root,
        // so findViewById then reaches the new RecyclerView.
        var contentView = inflater.inflate(R.layout.layout_base_filter_zk, mContentView.findViewById<FilterItemView>(R.id.mFiSeason).mView.findViewById<FrameLayout>(R.id.flContent))
        //      初始化基础筛选
        contentView.findViewById<RecyclerView>(R.id.mRvFliter).layoutManager = GridLayoutManager(mActivity, 3)
        var strSeason = GsonUtil.mGson.toJson(bean.itemTreeValue)
        val fliterList = arrayListOf<ChildrenBean>()
        // Gson turns nested JSON objects into LinkedTreeMap, which is why the branch is cast to
        // that type.
        val map = GsonUtil.mGson.fromJson(strSeason, HashMap::class.java)
        map?.run {
            val seasonTmp = get(mSourceType.toString()) as LinkedTreeMap<*, *>?
            seasonTmp?.run {
                val  listGender= get(if(mParamsMap["gender"] == "鞋靴")"鞋靴" else "服装");
                listGender?.run {
                    fliterList.add(ChildrenBean(null, "不限"))
                    (this as List<String>).forEach {
                        fliterList.add(ChildrenBean(null,it))
                    }
                }
            }
        }
        mSeasonAdapter = GoodsTypeAdapter(R.layout.item_goods_choose_text, fliterList).apply {
            contentView.findViewById<RecyclerView>(R.id.mRvFliter).adapter = this
            // Choosing "不限" stores that literal, and setSeasonText then displays it as an empty
            // value.
            setOnItemClickListener { adapter, view, position ->
                val data= adapter.data[position] as ChildrenBean
                mSeasonAdapter?.select(data.name)
                mParamsMap["season"] = data.name?:"不限"
                setSeasonText()
            }
        }
    }
    /**
     * Fills the gender row from the children of itemTreeValue, with "不限" prepended at index 0;
     * nothing is added when children is null.
     */
    private fun initBusiness(bean: FliterDataBean){
        val inflater = mActivity.layoutInflater
        var contentView = inflater.inflate(R.layout.layout_base_filter_zk, mContentView.findViewById<FilterItemView>(R.id.mFiGender).mView.findViewById<FrameLayout>(R.id.flContent))
        contentView.findViewById<RecyclerView>(R.id.mRvFliter).layoutManager = GridLayoutManager(mActivity, 3)
        val list = arrayListOf<ChildrenBean>()
        val strTemp = GsonUtil.mGson.toJson(bean.itemTreeValue)
        GsonUtil.mGson.fromJson(strTemp, ItemTreeValueBean::class.java).children?.run {
            list.add(ChildrenBean(null, "不限"))
            list.addAll(this)
        }
            mBusinessAdapter = GoodsTypeAdapter(R.layout.item_goods_choose_text, list).apply {
                contentView.findViewById<RecyclerView>(R.id.mRvFliter).adapter = this
            setOnItemClickListener { adapter, view, position ->
                val data= adapter.data[position] as ChildrenBean
                mBusinessAdapter?.select(data.name)
                // Position 0 is the prepended "不限", so it clears both the title and gender instead
                // of storing the placeholder.
                if(position==0){
                    mTitle=""
                    mParamsMap.remove("gender")
                }else{
                    mTitle=data.name?:""
                    mParamsMap["gender"] = data.name?:""
                }


                // setBusinessText also rebuilds the season options for the newly chosen gender.
                setBusinessText()
            }
        }
        // mSeasonAdapter may still be null here if the season entry comes after sex in
        // mCategoryData, in which case the season rebuild does nothing.
        setBusinessText()
    }
    /**
     * Mirrors gender into the gender row's value and then rebuilds the season options, so every
     * gender change flows through here.
     */
    private fun setBusinessText() {
        if (mParamsMap["gender"].isNullOrEmpty()) {
            mContentView.findViewById<FilterItemView>(R.id.mFiGender).setValue("")
        } else {
            if (mParamsMap["gender"] == "不限") {
                mContentView.findViewById<FilterItemView>(R.id.mFiGender).setValue("")
            }
            mContentView.findViewById<FilterItemView>(R.id.mFiGender).setValue(mParamsMap["gender"] ?: "")
        }
        initBusinessCategory()
    }

    /**
     * Dispatches by display name: only entries whose itemName equals the season or sex string get
     * a list, and all others are ignored.
     */
    private fun initFiItems() {
        mCategoryData?.let { data ->
            data.forEach {
                when (it.itemName) {
                    AppUtils.getString(R.string.season) -> {
                        initSeason(it);

                    }
                    AppUtils.getString(R.string.sex) -> {
                        initBusiness(it);
                    }
                }
            }
        }
    }

    private fun onViewCreate(view: View) {
        mContentView = view
    }

    /**
     * Slides the panel from one full height below its place up into position over 500 ms.
     * Visibility is set first so the animation is drawn, and the dim backdrop is applied only
     * after the panel arrives.
     */
    private fun showView() {
        val animation = TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.0f);
        animation.duration = 500;
        mContentView.visibility = View.VISIBLE
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(p0: Animation?) {
            }
            override fun onAnimationEnd(p0: Animation?) {
                mContentView.findViewById<FrameLayout>(R.id.flRoot).setBackgroundColor(AppUtils.getColor(R.color.black_1f_50))
            }
            override fun onAnimationRepeat(p0: Animation?) {
            }
        })
        mContentView.startAnimation(animation)
    }

    /**
     * Reverse slide. The backdrop is cleared at the start so it does not sit behind the moving
     * panel. At the end, every expanded row is collapsed before the panel goes GONE, so the next
     * show starts collapsed.
     */
    override fun hide() {
        val animation = TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 1.0f)
        animation.duration = 500;
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(p0: Animation?) {
                mContentView.findViewById<FrameLayout>(R.id.flRoot).setBackgroundColor(AppUtils.getColor(R.color.black_00_00))
            }
            override fun onAnimationEnd(p0: Animation?) {
                mFiItems?.forEach {
                    if (!it.value.isCollapse()) {
                        it.value.changeStatus()
                    }
                }
                mContentView.visibility = View.GONE
            }

            override fun onAnimationRepeat(p0: Animation?) {
            }
        })
        mContentView.startAnimation(animation)
    }

    /**
     * hide runs only while the panel is visible, which avoids starting a second slide. The
     * ImageView is cleared before recycle because drawing a recycled bitmap throws.
     */
    override fun dismiss() {
        if (mContentView.visibility == View.VISIBLE) {
            hide()
        }
        if(mBlur!=null&&!mBlur?.isRecycled!!){
            mContentView.findViewById<ImageView>(R.id.ivBlur).setImageBitmap(null)
            mBlur?.run {
                recycle()
            }
        }
    }

    override fun onDatePickerResult(startDate: String, endDate: String) {

    }

    /**
     * 初始化状态栏高度和下面自定义的状态栏布局
     */
    private fun initRootView(view: View) {
        /**
         * 截取当前界面并生成模糊背景
         */
        val decorViewBitmap = mActivity.window.decorView.run {
            // Draws the decor view into an ARGB_8888 bitmap of the same size, then blurs it with
            // radius 20. createBitmap throws on zero width or height, so the decor view must
            // already be laid out when this manager is built.
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).apply {
                Canvas(this).also { this@run.draw(it); }
            }
        }
        mBlur = BlurBitmap.blur(mActivity, decorViewBitmap, 20f)
        view.findViewById<ImageView>(R.id.ivBlur).setImageBitmap(mBlur)
        /**
         * 设置最上侧状态栏
         */
        val statusBarHeight = StatusBarUtil.getStatusBarHeight(mActivity)
        // Gives the spacer view the status bar's height so the panel content starts below the
        // status bar.
        view.findViewById<View>(R.id.viewStatusBar)?.run {
            layoutParams?.run {
                height = statusBarHeight
            }
        }
        view.findViewById<ImageView>(R.id.ivClose).setOnClickListener {
            // A tap that AppUtils.isFastClick reports as fast is dropped.
            if (AppUtils.isFastClick()) {
                return@setOnClickListener
            }
            hide()
        }
        // Keys 1 and 2 are the ids that addStatusListener passes to collapseOtherItem, so the two
        // must stay in step.
        mFiItems = hashMapOf<Int, FilterItemView>()
        mFiItems?.put(1, view.findViewById<FilterItemView>(R.id.mFiGender))
        mFiItems?.put(2, view.findViewById<FilterItemView>(R.id.mFiSeason))
        view.findViewById<LeftRightButton>(R.id.lrButton).setOnButtonClickListener(object : LeftRightButton.OnButtonClick {
            override fun onRightClick() {
                if (AppUtils.isFastClick()) {
                    return
                }
                // Confirm hides the panel first, then delivers the live mParamsMap.
                hide()
                mFunction.invoke(mParamsMap)
            }
            override fun onLeftClick() {
                // Clear resets both selections but keeps the panel open and fires no callback.
                resetSeason()
                resetBusiness()
            }
        })
    }
    /**
     * select("") clears the highlight. Removing gender makes setBusinessText rebuild the season
     * options from the "服装" list.
     */
    private fun resetBusiness() {
        mBusinessAdapter?.select("")
        mParamsMap.remove("gender")
        setBusinessText()
    }


    /**
     * Stores the picked brand and its index, then refreshes the brand row.
     */
    override fun onBrandPickResult(brand: String, position: Int) {
        mParamsMap["brand"] = brand
        selectedPosition = position
        setBrandText()
    }


    private var selectedPosition = 0

    private fun resetSeason() {
        mSeasonAdapter?.select("")
        mParamsMap.remove("season")
        setSeasonText()
    }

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

    /**
     * A missing season and "不限" both display as an empty value.
     */
    private fun setSeasonText() {
        if (mParamsMap["season"].isNullOrEmpty()) {
            mContentView.findViewById<FilterItemView>(R.id.mFiSeason).setValue("")
        } else {
            if (mParamsMap["season"] == "不限") {
                mContentView.findViewById<FilterItemView>(R.id.mFiSeason).setValue("")
            } else {
                mContentView.findViewById<FilterItemView>(R.id.mFiSeason).setValue(mParamsMap["season"] ?: "")
            }
        }
    }

    /**
     * The publish type row reads its value from the "showClassify" key.
     */
    private fun  setPublishTypeText() {
        val  selectedPublishType=mParamsMap["showClassify"]
        if (selectedPublishType.isNullOrEmpty()) {
            mContentView.findViewById<FilterItemView>(R.id.mFiPublishType).setValue("")
        } else {
            mContentView.findViewById<FilterItemView>(R.id.mFiPublishType).setValue(selectedPublishType)
        }
    }
    private fun  setRegionText(sSelectedItem: String) {
        var sValue=if(sSelectedItem=="不限 ")"" else sSelectedItem
        mContentView.findViewById<FilterItemView>(R.id.mFiRegion).setValue(sValue)
    }
    /**
     * Expanding either row collapses the other, which gives accordion behaviour; collapsing a row
     * triggers nothing.
     */
    private fun addStatusListener() {
        mContentView.findViewById<FilterItemView>(R.id.mFiGender).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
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
    }

    /**
     * Collapses each row whose key differs from item, but only if it is expanded, so changeStatus
     * is never called on a row that is already collapsed.
     */
    fun collapseOtherItem(item: Int) {
        mFiItems?.let {
            it.forEach {
                if (it.key != item) {
                    if (!it.value.isCollapse()) {
                        it.value.changeStatus()
                    }
                }
            }
        }
    }


    /**
     * Drops "不限" and empty values, so {gender=鞋靴, season=不限, brand=""} leaves {gender=鞋靴}, then
     * replaces the contents of mParamsMap. The source type is set before the season rebuild so the
     * options come from the new branch, and a null function keeps the previous callback.
     */
    override fun show(paramsMap: HashMap<String, String>?,title: String?, data: ArrayList<FliterDataBean>?,souceType: Int,function:((HashMap<String, String>)->Unit)?) {
        var params = paramsMap?.run {
            var mtemp = LinkedHashMap<String, String>()
            this.forEach {
                if (it.value != "不限" && it.value != "") {
                    mtemp[it.key] = it.value
                }
            }
            mtemp
        }
        mParamsMap.clear()
        if(params.isNullOrEmpty()){
            mParamsMap.clear()
        }else {
            params.forEach {
                mParamsMap[it.key] = it.value
            }
        }

        function?.run {
            mFunction=this
        }
        mSourceType = souceType
        // This call may already reset the season when the stored one is missing from the rebuilt
        // list, before the selections below are re-applied.
        setBusinessText()
        mBusinessAdapter?.select(mParamsMap["gender"] ?: "") //设置选中状态
        setSeasonText()
        mSeasonAdapter?.select(mParamsMap["season"] ?: "")//设置选中状态
        initBusinessCategory()
        showView()
    }
    /**
     * Rebuilds the season options for the current source type and gender, using the same lookup as
     * initSeason. If no option name matches the stored season, resetSeason runs; an empty list
     * also resets it, since none is true on an empty list. While mSeasonAdapter is null the check
     * is not true, so nothing resets.
     */
    private fun initBusinessCategory() {
        mCategoryData?.forEach {
            if (it.itemName == AppUtils.getString(R.string.season)) {
                var strSeason = GsonUtil.mGson.toJson(it.itemTreeValue)
                val fliterList = arrayListOf<ChildrenBean>()
                val map = GsonUtil.mGson.fromJson(strSeason, HashMap::class.java)
                map?.run {
                    val seasonTmp = get(mSourceType.toString()) as LinkedTreeMap<*, *>?
                    seasonTmp?.run {
                        val listGender= get(if(mParamsMap["gender"] == "鞋靴")"鞋靴" else "服装");
                        listGender?.run {
                            fliterList.add(ChildrenBean(null, "不限"))
                            (this as List<String>).forEach {
                                fliterList.add(ChildrenBean(null,it))
                            }
                        }
                    }
                }
                mSeasonAdapter?.setNewData(fliterList)
                val seasonSelect = mParamsMap["season"]
                if (mSeasonAdapter?.data?.none { it.name == seasonSelect } == true) {
                    resetSeason()
                }

            }

        }
    }

}
