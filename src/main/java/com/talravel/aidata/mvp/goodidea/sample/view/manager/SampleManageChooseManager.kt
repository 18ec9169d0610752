/*
 * Runs a slide-up sample filter panel over a blurred screenshot of the current window. Nine
 * collapsible FilterItemView sections each get an option list inflated into them, and every tap
 * writes a string value into the shared mParamsMap and refreshes that section's summary text. The
 * confirm button hands that same map to mFunction, and the reset button clears each section.
 * show() rebuilds mParamsMap from the caller's values and then puts every section's selection and
 * summary back in step with it. mContentView must be set before any section is built, because
 * every init, set and reset method finds its views through it.
 */
package com.talravel.aidata.mvp.goodidea.sample.view.manager

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ScrollView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talravel.aidata.R
import com.talravel.aidata.adapter.BaseTypeAdapter
import com.talravel.aidata.common.utils.BlurBitmap
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.common.utils.StatusBarUtil
import com.talravel.aidata.common.widget.NesRecyclerView
import com.talravel.aidata.mvp.aidata.date.DatePickerActivity
import com.talravel.aidata.mvp.goodidea.sample.bean.DesignerBean
import com.talravel.aidata.mvp.goodidea.sample.bean.SampleLabelBean
import com.talravel.aidata.mvp.goodidea.sample.bean.SampleProcess
import com.talravel.aidata.mvp.goodidea.sample.bean.SampleProcessBean
import com.talravel.aidata.mvp.goodidea.sample.view.adapter.DesignerAdapter
import com.talravel.aidata.mvp.goodidea.sample.view.adapter.SampleStatusFirstAdapter
import com.talravel.aidata.mvp.goodidea.sample.view.adapter.SampleStatusSecondAdapter
import com.talravel.aidata.mvp.zhikuan.findpicture.model.ChildrenBean
import com.talravel.aidata.mvp.zhikuan.findpicture.model.FliterDataBean
import com.talravel.aidata.mvp.zhikuan.findpicture.model.ItemTreeValueBean
import com.talravel.aidata.mvp.zhikuan.findpicture.view.adapter.OptCategoryTypeFirstAdapter
import com.talravel.aidata.mvp.zhikuan.findpicture.view.adapter.OptCategoryTypeSecondAdapter
import com.talravel.aidata.mvp.zhikuan.inspiration.impl.InspirationImpl
import com.talravel.aidata.network.support.ApiConstants
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.DateUtils
import com.talravel.aidata.utils.ToastUtils
import com.talravel.aidata.utils.ext.toString
import com.talravel.aidata.widget.FilterItemView
import com.talravel.aidata.widget.LeftRightButton

/**
 * category feeds initCategoryData, designerList feeds the designer list, sampleLabelBean supplies
 * the style and fabric options, and sampleProcessList becomes the status tree. Entries of
 * paramsMap are copied into mParamsMap once, in the init block. mFunction receives the mParamsMap
 * field itself rather than a copy, so the receiver holds the live map that later taps keep
 * changing.
 */
class SampleManageChooseManager(
    activity: Activity, view: View, category: ArrayList<FliterDataBean>? = null,
    designerList: ArrayList<DesignerBean>? = null,
    sampleLabelBean: SampleLabelBean? = null,
    val sampleProcessList: ArrayList<SampleProcessBean>? = null,
    paramsMap: HashMap<String, String>? = null,
    var mFunction: (HashMap<String, String>) -> Unit
) : InspirationImpl {

    private var mGenderAdapter: BaseTypeAdapter? = null
    private var mSourceAdapter: BaseTypeAdapter? = null
    private var mTypeAdapter: BaseTypeAdapter? = null
    private var mStyleAdapter: BaseTypeAdapter? = null
    private var mLiningAdapter: BaseTypeAdapter? = null
    private var mDateAdapter: BaseTypeAdapter? = null
    /**
     * The keys 0 to 8 are the section indices that addStatusListener passes to collapseOtherItem.
     * A key with no entry, such as -1, collapses every section.
     */
    private var mFiItems: HashMap<Int, FilterItemView>? = null
    private var mGoodsCategoryFirstAdapter: OptCategoryTypeFirstAdapter? = null

    private var mGoodsCategorySecondAdapter: OptCategoryTypeSecondAdapter? = null

    private var mSampleStatusFirstAdapter: SampleStatusFirstAdapter? = null
    private var mSampleStatusSecondAdapter: SampleStatusSecondAdapter? = null

    private val mActivity = activity

    /**
     * Holds all filter state as strings under "source", "designerIdList", "type", "gender",
     * "style", "fabric", "state", "startTime", "endTime", "categoryFirstName" and
     * "categorySecondName". A missing key and an empty value both show an empty summary.
     */
    private val mParamsMap = HashMap<String, String>()
    private val mCategoryData = category
    private val mSampleLabelBean = sampleLabelBean
    private lateinit var mContentView: View
    private val mDesignerList = designerList
    private var mDesignerAdapter: DesignerAdapter? = null
    /**
     * Holds the blurred window capture shown in ivBlur until dismiss() recycles it.
     */
    var mBlur: Bitmap? = null

    /**
     * Each section's content is inflated exactly once, here. Calling this again would inflate a
     * second copy into each section's flContent.
     */
    private fun initFiItems() {
        initSource()
        initDesigner()
        initType()
        initStyle()
        initLining()
        initStatus()
        initDate()
        initCategory()
        initGender()
    }

    /**
     * Declared above the init block so it is already initialized when initStatus fills it. Below
     * the init block it would still be null during that call. show() uses it to map a stored
     * "state" JSON back to row positions.
     */
    private val mSampleProcessCacheList = mutableListOf<SampleProcess>()

    init {
        // Copies the entries, so later edits to mParamsMap leave the caller's map unchanged.
        paramsMap?.forEach {
            mParamsMap[it.key] = it.value
        }
        // initRootView works on the view argument because mContentView is not assigned yet. Its
        // click handlers only reach mContentView later, when a tap happens. onViewCreate must run
        // before addStatusListener and initFiItems, since both read the lateinit mContentView and
        // would otherwise throw UninitializedPropertyAccessException.
        initRootView(view)
        onViewCreate(view)
        addStatusListener()
        initFiItems()
        showView()
    }

    private fun onViewCreate(view: View) {
        mContentView = view

    }

    /**
     * Slides the content up from one full height of its own below its place to its final position
     * over 500 ms. The dim colour on flRoot is applied only once the slide finishes.
     */
    private fun showView() {
        val translateAnimation = TranslateAnimation(
            Animation.RELATIVE_TO_SELF, 0f,
            Animation.RELATIVE_TO_SELF, 0f,
            Animation.RELATIVE_TO_SELF, 1f,
            Animation.RELATIVE_TO_SELF, 0f
        )
        translateAnimation.duration = 500
        mContentView.visibility = View.VISIBLE



        translateAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(p0: Animation?) {

            }

            override fun onAnimationEnd(p0: Animation?) {
                mContentView.findViewById<FrameLayout>(R.id.flRoot).setBackgroundColor(
                    AppUtils.getColor(R.color.black_1f_50)
                )

            }

            override fun onAnimationStart(p0: Animation?) {

            }

        })
        mContentView.startAnimation(translateAnimation)
    }

    override fun initData(data: Any?) {

    }

    /**
     * Reverse of showView. The dim colour is cleared as the slide starts. At the end every
     * expanded section is collapsed, so the next showView starts with all sections closed, and the
     * content becomes GONE. Values in mParamsMap are kept.
     */
    override fun hide() {
        val translateAnimation = TranslateAnimation(
            Animation.RELATIVE_TO_SELF, 0f,
            Animation.RELATIVE_TO_SELF, 0f,
            Animation.RELATIVE_TO_SELF, 0f,
            Animation.RELATIVE_TO_SELF, 1f
        )
        translateAnimation.duration = 500

        translateAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(p0: Animation?) {

            }

            override fun onAnimationEnd(p0: Animation?) {
                mFiItems?.forEach {
                    if (!it.value.isCollapse()) {
                        it.value.changeStatus()
                    }
                }
                mContentView.visibility = View.GONE
            }

            override fun onAnimationStart(p0: Animation?) {
                mContentView.findViewById<FrameLayout>(R.id.flRoot)
                    .setBackgroundColor(AppUtils.getColor(R.color.black_00_00))
            }
        })
        mContentView.startAnimation(translateAnimation)
    }

    /**
     * hide() runs only when the panel is visible. The bitmap is detached from ivBlur before
     * recycle() so the ImageView no longer references it. mBlur stays non-null afterwards, and the
     * isRecycled check makes a second dismiss skip the recycle.
     */
    override fun dismiss() {
        if (mContentView.visibility == View.VISIBLE) {
            hide()
        }
        if (mBlur != null && !mBlur!!.isRecycled) {
            mContentView.findViewById<ImageView>(R.id.ivBlur).setImageBitmap(null)
            mBlur!!.recycle()
        }
    }


    /**
     * The decor view is drawn into a bitmap of its current size, so it must already be laid out:
     * Bitmap.createBitmap throws IllegalArgumentException for a zero width or height. The capture
     * goes through BlurBitmap.blur with 20f, and the result is kept in mBlur and shown in ivBlur.
     */
    private fun initRootView(view: View) {
        val dView: View = mActivity.window.decorView
        val localBitmap: Bitmap =
            Bitmap.createBitmap(dView.width, dView.height, Bitmap.Config.ARGB_8888)
        dView.draw(Canvas(localBitmap))
        mBlur = BlurBitmap.blur(mActivity, localBitmap, 20f)
        view.findViewById<ImageView>(R.id.ivBlur).setImageBitmap(mBlur)
        val statusHeight = StatusBarUtil.getStatusBarHeight(mActivity)
        val params = view.findViewById<View>(R.id.viewStatusBar)?.layoutParams
        params?.height = statusHeight
        // Closing only hides the panel. mFunction is not called, so changes made since opening
        // stay in mParamsMap but are not delivered.
        view.findViewById<ImageView>(R.id.ivClose).setOnClickListener {
            if (AppUtils.isFastClick()) {
                return@setOnClickListener
            }
            hide()
        }
        mFiItems = HashMap()
        mFiItems?.put(0, view.findViewById(R.id.mFiSampleGender))
        mFiItems?.put(1, view.findViewById(R.id.mFiSampleResource))
        mFiItems?.put(2, view.findViewById(R.id.mFiSampleCategory))
        mFiItems?.put(3, view.findViewById(R.id.mFiDesigner))
        mFiItems?.put(4, view.findViewById(R.id.mFiSampleType))
        mFiItems?.put(5, view.findViewById(R.id.mFiStyle))
        mFiItems?.put(6, view.findViewById(R.id.mFiMainLining))
        mFiItems?.put(7, view.findViewById(R.id.mFiSampleStatus))
        mFiItems?.put(8, view.findViewById(R.id.mFiCreateTime))

        view.findViewById<LeftRightButton>(R.id.lrButton)
            .setOnButtonClickListener(object : LeftRightButton.OnButtonClick {
                // Designer ids are written only here, at confirm time, while every other key is
                // written on each tap. The ids are passed to toString with "," and show() later
                // splits this value on ",". No selection stores "" rather than removing the key.
                override fun onRightClick() {
                    if (AppUtils.isFastClick()) {
                        return
                    }
                    hide()
                    if (mDesignerAdapter?.hasSelected() == true) {
                        mParamsMap["designerIdList"] =
                            (mDesignerAdapter?.getMSelectType()?.map { it.designerId } ?: emptyList()).toString(",")
                    } else {
                        mParamsMap["designerIdList"] = ""
                    }
                    mFunction.invoke(mParamsMap)
                }

                // Clears every section but does not hide the panel or call mFunction. resetGender
                // calls resetCategory again, so the category is cleared twice.
                override fun onLeftClick() {
                    resetSource()
                    resetDesigner()
                    resetType()
                    resetStyle()
                    resetLining()
                    resetStatus()
                    resetDate()
                    resetCategory()
                    resetGender()
                }
            })
    }


    /**
     * Builds a 3-column single-choice grid from the sample_resource array. A tap on the entry
     * equal to the adapter's mTitle is ignored, and any other tap stores that label's source code
     * under "source".
     */
    private fun initSource() {
        val sourceView = mActivity.layoutInflater.inflate(
            R.layout.layout_base_fliter, mContentView.findViewById<FilterItemView>(
                R.id.mFiSampleResource
            ).mView.findViewById(R.id.flContent)
        )
        val sourceStr = ArrayList<String>()
        sourceStr.addAll(AppUtils.getResource().getStringArray(R.array.sample_resource))
        sourceView.findViewById<RecyclerView>(R.id.mRvFliter).layoutManager =
            GridLayoutManager(mActivity, 3)
        mSourceAdapter = BaseTypeAdapter(mActivity, R.layout.item_goods_choose_text, sourceStr)
        sourceView.findViewById<RecyclerView>(R.id.mRvFliter).adapter = mSourceAdapter
        mSourceAdapter?.setOnItemClickListener { adapter, _, position ->
            val data = adapter.data[position] as String
            if (data == mSourceAdapter?.mTitle) {
                return@setOnItemClickListener
            }
            // Labels map to source codes "1" to "4", and any other label stores "". This is the
            // reverse of sourceLabel, and the two must stay in step.
            val key = when (data) {
                "原创" -> "1"
                "买款" -> "2"
                "合作商" -> "3"
                "数字款" -> "4"
                else -> ""
            }
            mSourceAdapter?.select(data)
            mParamsMap["source"] = key
            setSourceText()

        }
        // Restores the selection from a code already in mParamsMap: "2" selects "买款", and a
        // missing code selects "".
        mSourceAdapter?.select(sourceLabel(mParamsMap["source"]))
        setSourceText()
    }

    /** The label of a source code "1" to "4"; any other code, or none, gives "". */
    private fun sourceLabel(code: String?): String = when (code ?: "") {
        "1" -> "原创"
        "2" -> "买款"
        "3" -> "合作商"
        "4" -> "数字款"
        else -> ""
    }

    /**
     * Shows the label for the stored code. A missing or unknown code shows "".
     */
    private fun setSourceText() {
        mContentView.findViewById<FilterItemView>(R.id.mFiSampleResource).setValue(sourceLabel(mParamsMap["source"]))
    }

    /**
     * Removes the key and blanks the summary without calling select on mSourceAdapter. Only the
     * next show() or tap changes the grid's selection.
     */
    private fun resetSource() {
        mParamsMap.remove("source")
        setSourceText()
    }

    /**
     * The category section is set GONE as it is built. The first-level list stays empty until
     * initCategoryData loads it for a gender. The second level is always the chosen first-level
     * entry's children with a "不限" row added in front.
     */
    private fun initCategory() {
        mContentView.findViewById<FilterItemView>(R.id.mFiSampleCategory).visibility = View.GONE
        val mCategoryView = mActivity.layoutInflater.inflate(
            R.layout.layout_goods_category, mContentView.findViewById<FilterItemView>(
                R.id.mFiSampleCategory
            ).mView.findViewById(R.id.flContent)
        )


        mCategoryView.findViewById<RecyclerView>(R.id.rvCategorySecond).layoutManager =
            LinearLayoutManager(mActivity)

        mCategoryView.findViewById<NesRecyclerView>(R.id.rvCategoryFirst).layoutManager =
            LinearLayoutManager(mActivity)
        mGoodsCategorySecondAdapter = OptCategoryTypeSecondAdapter(R.layout.item_goods_second)
        mGoodsCategoryFirstAdapter = OptCategoryTypeFirstAdapter(R.layout.item_goods_first)
        mCategoryView.findViewById<NesRecyclerView>(R.id.rvCategoryFirst).adapter =
            mGoodsCategoryFirstAdapter
        mCategoryView.findViewById<RecyclerView>(R.id.rvCategorySecond).adapter =
            mGoodsCategorySecondAdapter

        val emptyCategoryListView =
            mActivity.layoutInflater.inflate(R.layout.empty_category_list, null)
        mGoodsCategorySecondAdapter?.emptyView = emptyCategoryListView

        // An unset first name counts as "不限", so tapping the "不限" row on a fresh panel does
        // nothing. Picking a new first level also resets the second name to "不限". A real category
        // shows its own name and loads its children, scrolled to the top. "不限" or an empty name
        // blanks the summary and clears the second list.
        mGoodsCategoryFirstAdapter?.setOnItemClickListener { adapter, view, position ->
            val data = adapter.data[position] as? ChildrenBean ?: return@setOnItemClickListener
            val name = mParamsMap["categoryFirstName"] ?: "不限"
            val value = data.name ?: return@setOnItemClickListener
            if (name.contentEquals(value)) return@setOnItemClickListener
                mParamsMap["categoryFirstName"] = value
                mParamsMap["categorySecondName"] = "不限"
                mGoodsCategoryFirstAdapter?.selectName(value)
                if (value.isNotEmpty() && "不限" != value) {
                    val seconds = ArrayList<String>()
                    data.children?.forEach {
                        seconds.add(it.name ?: "")
                    }
                    setCategoryText(data.name)
                    val seconds1 = ArrayList<ChildrenBean>()
                    seconds1.add(ChildrenBean(null, "不限"))
                    data.children?.let {
                        seconds1.addAll(it)
                    }

                    mGoodsCategorySecondAdapter?.newData(seconds1)
                    mCategoryView.findViewById<RecyclerView>(R.id.rvCategorySecond)
                        .scrollToPosition(0)
                } else {
                    setCategoryText("")
                    mGoodsCategorySecondAdapter?.setNewData(null)
                }
        }
        // Fills the second list only when the selected bean has children. Unlike a tap, it leaves
        // mParamsMap and the summary unchanged.
        mGoodsCategoryFirstAdapter?.setOnSelectedFirstListener(object :
            OptCategoryTypeFirstAdapter.OnSelectedFirstListener {
            override fun onSelected(bean: ChildrenBean) {  //选中一级分类回调，如果二级分类有数据，则仿照点击事件显示二级分类数据
                if (bean.children != null) {
                    val seconds1 = ArrayList<ChildrenBean>()
                    seconds1.add(ChildrenBean(null, "不限"))
                    bean.children?.let {
                        seconds1.addAll(it)
                    }
                    mGoodsCategorySecondAdapter?.setNewData(seconds1)
                }
            }
        })
        // Position 0 is always the "不限" row added in front of the children, so it stores "" and
        // the summary shows the first name alone. For any other row the summary is "first second":
        // with first "A", tapping "B" at position 2 stores "B" and shows "A B". A tap on the row
        // already stored is ignored.
        mGoodsCategorySecondAdapter?.setOnItemClickListener { adapter, view, position ->
            val data = adapter.data[position] as? ChildrenBean ?: return@setOnItemClickListener
            var selectText = mParamsMap["categoryFirstName"] ?: ""
            val name = mParamsMap["categorySecondName"] ?: ""
            var value = ""
            value = data.name ?: return@setOnItemClickListener
            if (value.contentEquals(name)) {
                return@setOnItemClickListener
            } else {
                if (position != 0) {
                    selectText = "$selectText ${data.name}"
                } else
                    value = ""
            }
            mParamsMap["categorySecondName"] = value
            mGoodsCategorySecondAdapter?.selectName(value)
            setCategoryText(selectText)
        }
    }

    /**
     * The first name is set to "不限" rather than removed, so both category keys stay in the map and
     * reach mFunction. show() drops them again on the next open, because it filters out "不限" and
     * empty values.
     */
    private fun resetCategory() {
        mParamsMap["categorySecondName"] = ""
        mParamsMap["categoryFirstName"] = "不限"
        mGoodsCategoryFirstAdapter?.selectName("")
        mGoodsCategorySecondAdapter?.newData(null)
        setCategoryText("")
    }

    /**
     * 根据所选行业加载对应的一级品类
     */
    private fun initCategoryData(gender: String) {
        // Each FliterDataBean is matched by itemName. Its itemTreeValue is turned into JSON and
        // parsed back as ItemTreeValueBean to get typed children. The plain return in the first
        // two branches leaves the whole function, so no later entry is examined. The
        // return@forEach in the goods_type branch only skips that entry, for the children's and
        // shoe genders. An empty gender loads the goods_type list.
        mCategoryData?.forEach {
            if (it.itemName == "童装") {
                if (gender == "女童" || gender == "男童" || gender == "童装") {
                    var childJson = GsonUtil.mGson.toJson(it.itemTreeValue)
                    val childTree = GsonUtil.mGson.fromJson(childJson, ItemTreeValueBean::class.java)
                    val childChildren = childTree.children
                    if (childChildren != null) {
                        val childCategoryData = ArrayList<ChildrenBean>()
                        childCategoryData.add(ChildrenBean(null, "不限"))
                        childCategoryData.addAll(childChildren!!)
                        // An equal list, compared element by element, means this gender's tree is
                        // already shown. Returning here keeps the current category selection. A
                        // different list first clears the selection through resetCategory.
                        if (mGoodsCategoryFirstAdapter?.data == childCategoryData) {

                            return
                        }
                        resetCategory()
                        mGoodsCategoryFirstAdapter?.setNewData(childCategoryData)
                    }
                }

            } else if (it.itemName == AppUtils.getString(R.string.shoes_category)) {
                if (gender == "鞋靴") {
                    val json = GsonUtil.mGson.toJson(it.itemTreeValue)
                    val itemTreeValueBean =
                        GsonUtil.mGson.fromJson(json, ItemTreeValueBean::class.java)
                    val children = itemTreeValueBean.children
                    if (children != null) {
                        val categoryData = ArrayList<ChildrenBean>()
                        categoryData.add(ChildrenBean(null, "不限"))
                        categoryData.addAll(children)
                        if (mGoodsCategoryFirstAdapter?.data == categoryData)
                            return
                        resetCategory()
                        mGoodsCategoryFirstAdapter?.setNewData(categoryData)
                    }
                }
            } else if (it.itemName == AppUtils.getString(R.string.goods_type)) {
                if (gender == "鞋靴" || gender == "童装" || gender == "男童" || gender == "女童")
                    return@forEach
                val shoesTypeJson = GsonUtil.mGson.toJson(it.itemTreeValue)
                val itemTreeValueBeanTypes =
                    GsonUtil.mGson.fromJson(shoesTypeJson, ItemTreeValueBean::class.java)
                itemTreeValueBeanTypes.children?.let { list ->
                    val shoesTypeCategoryData = ArrayList<ChildrenBean>()
                    shoesTypeCategoryData.add(ChildrenBean(null, "不限"))
                    shoesTypeCategoryData.addAll(list)
                    if (mGoodsCategoryFirstAdapter?.data == shoesTypeCategoryData)
                        return
                    resetCategory()
                    mGoodsCategoryFirstAdapter?.setNewData(shoesTypeCategoryData)
                }
            }
        }
    }


    /**
     * Only the exact text "不限 " with a trailing space is blanked. A plain "不限" is shown as it is.
     */
    private fun setCategoryText(selectedText: String?) {
        val value = if (selectedText == "不限 ") "" else selectedText
        mContentView.findViewById<FilterItemView>(R.id.mFiSampleCategory)
            .setValue(value)
    }


    /**
     * Builds a multi-choice list over mDesignerList. Each tap passes that position's bean to the
     * adapter's select, and the summary shows the selected count, for example "已选2个" for two
     * beans. mParamsMap is not touched until confirm.
     */
    private fun initDesigner() {
        val designerView = mActivity.layoutInflater.inflate(
            R.layout.layout_base_fliter, mContentView.findViewById<FilterItemView>(
                R.id.mFiDesigner
            ).mView.findViewById(R.id.flContent)
        )
        designerView.findViewById<RecyclerView>(R.id.mRvFliter).layoutManager =
            LinearLayoutManager(mActivity)
        mDesignerAdapter =
            DesignerAdapter(mActivity, R.layout.item_mult_choose, mDesignerList ?: ArrayList())
        designerView.findViewById<RecyclerView>(R.id.mRvFliter).adapter = mDesignerAdapter
        mDesignerAdapter?.setOnItemClickListener { _, _, position ->
            val bean = mDesignerList?.get(position)
            mDesignerAdapter?.select(bean)
            if (mDesignerAdapter?.hasSelected() == true) {
                setDesignerText("已选${mDesignerAdapter!!.getMSelectType().size}个")
            } else {
                setDesignerText("")
            }
        }

    }

    private fun setDesignerText(designerName: String) {
        if (designerName.isNotEmpty()) {
            mContentView.findViewById<FilterItemView>(R.id.mFiDesigner).setValue(designerName)
        } else {
            mContentView.findViewById<FilterItemView>(R.id.mFiDesigner).setValue("")
        }
    }

    /**
     * Removes the stored ids and clears the adapter's selection, so a following confirm writes "".
     */
    private fun resetDesigner() {
        mParamsMap.remove("designerIdList")
        mDesignerAdapter?.clearList()
        setDesignerText("")
    }

    /**
     * Type works like source, with codes "1" to "3". The mapping here and the one in setTypeText
     * and show() must stay in step. No initial selection is made here; show() sets it.
     */
    private fun initType() {
        val typeView = mActivity.layoutInflater.inflate(
            R.layout.layout_base_fliter, mContentView.findViewById<FilterItemView>(
                R.id.mFiSampleType
            ).mView.findViewById(R.id.flContent)
        )
        val typeStr = ArrayList<String>()
        typeStr.addAll(AppUtils.getResource().getStringArray(R.array.sample_type))
        typeView.findViewById<RecyclerView>(R.id.mRvFliter).layoutManager =
            GridLayoutManager(mActivity, 3)
        mTypeAdapter = BaseTypeAdapter(
            mActivity,
            R.layout.item_goods_choose_text, typeStr
        )
        typeView.findViewById<RecyclerView>(R.id.mRvFliter).adapter = mTypeAdapter
        mTypeAdapter?.setOnItemClickListener { adapter, view, position ->
            val data = adapter.data[position] as String
            if (data == mTypeAdapter?.mTitle) {
                return@setOnItemClickListener
            }
            val key = when (data) {
                "基础款" -> "1"
                "主题款" -> "2"
                "形象款" -> "3"
                else -> ""
            }
            mTypeAdapter?.select(data)
            mParamsMap["type"] = key
            setTypeText()
        }

    }

    private fun setTypeText() {
        if (mParamsMap["type"].isNullOrEmpty()) {
            mContentView.findViewById<FilterItemView>(R.id.mFiSampleType).setValue("")
        } else {
            val type = when (mParamsMap["type"] ?: "") {
                "1" -> "基础款"
                "2" -> "主题款"
                "3" -> "形象款"
                else -> ""
            }
            mContentView.findViewById<FilterItemView>(R.id.mFiSampleType).setValue(type)
        }
    }

    private fun resetType() {
        mParamsMap.remove("type")
        mTypeAdapter?.select("")
        setTypeText()
    }

    /**
     * "不限" is added in front of the gender array, and the chosen label is stored verbatim under
     * "gender", "不限" included. A tap does not reload the category list; show() does that through
     * initCategoryData.
     */
    private fun initGender() {
        val genderView = mActivity.layoutInflater.inflate(
            R.layout.layout_base_fliter, mContentView.findViewById<FilterItemView>(
                R.id.mFiSampleGender
            ).mView.findViewById(R.id.flContent)
        )
        val genderStr = ArrayList<String>()
        genderStr.add("不限")
        genderStr.addAll(AppUtils.getResource().getStringArray(R.array.inspiration_array_gender))
        genderView.findViewById<RecyclerView>(R.id.mRvFliter).layoutManager =
            GridLayoutManager(mActivity, 3)
        mGenderAdapter = BaseTypeAdapter(
            mActivity,
            R.layout.item_goods_choose_text, genderStr
        )
        genderView.findViewById<RecyclerView>(R.id.mRvFliter).adapter = mGenderAdapter
        mGenderAdapter?.setOnItemClickListener { adapter, view, position ->
            val data = adapter.data[position] as String
            if (data == mGenderAdapter?.mTitle) {
                return@setOnItemClickListener
            }
            mGenderAdapter?.select(data)
            mParamsMap["gender"] = data

            setGenderText()
        }
    }

    private fun setGenderText() {
        if (mParamsMap["gender"].isNullOrEmpty()) {
            mContentView.findViewById<FilterItemView>(R.id.mFiSampleGender).setValue("")
        } else {
            mContentView.findViewById<FilterItemView>(R.id.mFiSampleGender)
                .setValue(mParamsMap["gender"] ?: "")
        }
    }

    /**
     * Also clears the category, since the first-level category list depends on the gender.
     */
    private fun resetGender() {
        mParamsMap.remove("gender")
        mGenderAdapter?.select("")
        setGenderText()
        resetCategory()
    }

    /**
     * Options are "不限" followed by styleAllList. The chosen label is stored verbatim under
     * "style", "不限" included, and the summary shows it.
     */
    private fun initStyle() {
        val styleView = mActivity.layoutInflater.inflate(
            R.layout.layout_base_fliter, mContentView.findViewById<FilterItemView>(
                R.id.mFiStyle
            ).mView.findViewById(R.id.flContent)
        )
        val styleStr = ArrayList<String>()
        styleStr.add("不限")
        mSampleLabelBean?.styleAllList?.forEach {
            styleStr.add(it)
        }
        styleView.findViewById<RecyclerView>(R.id.mRvFliter).layoutManager =
            GridLayoutManager(mActivity, 3)
        mStyleAdapter = BaseTypeAdapter(
            mActivity,
            R.layout.item_goods_choose_text, styleStr
        )
        styleView.findViewById<RecyclerView>(R.id.mRvFliter).adapter = mStyleAdapter
        mStyleAdapter?.setOnItemClickListener { adapter, view, position ->
            val data = adapter.data[position] as String
            if (data == mStyleAdapter?.mTitle) {
                return@setOnItemClickListener
            }
            mStyleAdapter?.select(data)
            mParamsMap["style"] = data
            setStyleText()
        }
    }

    private fun setStyleText() {
        if (mParamsMap["style"].isNullOrEmpty()) {
            mContentView.findViewById<FilterItemView>(R.id.mFiStyle).setValue("")
        } else {
            mContentView.findViewById<FilterItemView>(R.id.mFiStyle)
                .setValue(mParamsMap["style"] ?: "")
        }
    }

    private fun resetStyle() {
        mStyleAdapter?.select("")
        mParamsMap.remove("style")
        setStyleText()
    }

    /**
     * Same pattern as style, using fabricAllList and the "fabric" key.
     */
    private fun initLining() {
        val liningView = mActivity.layoutInflater.inflate(
            R.layout.layout_base_fliter, mContentView.findViewById<FilterItemView>(
                R.id.mFiMainLining
            ).mView.findViewById(R.id.flContent)
        )
        val liningStr = ArrayList<String>()
        liningStr.add("不限")
        mSampleLabelBean?.fabricAllList?.forEach {
            liningStr.add(it)
        }
        liningView.findViewById<RecyclerView>(R.id.mRvFliter).layoutManager =
            GridLayoutManager(mActivity, 3)
        mLiningAdapter = BaseTypeAdapter(
            mActivity,
            R.layout.item_goods_choose_text, liningStr
        )
        liningView.findViewById<RecyclerView>(R.id.mRvFliter).adapter = mLiningAdapter
        mLiningAdapter?.setOnItemClickListener { adapter, view, position ->
            val data = adapter.data[position] as String
            if (data == mLiningAdapter?.mTitle) {
                return@setOnItemClickListener
            }
            mLiningAdapter?.select(data)
            mParamsMap["fabric"] = data
            setLiningText()
        }
    }

    private fun setLiningText() {
        if (mParamsMap["fabric"].isNullOrEmpty()) {
            mContentView.findViewById<FilterItemView>(R.id.mFiMainLining).setValue("")
        } else {
            mContentView.findViewById<FilterItemView>(R.id.mFiMainLining)
                .setValue(mParamsMap["fabric"] ?: "")
        }
    }

    private fun resetLining() {
        mLiningAdapter?.select("")
        mParamsMap.remove("fabric")
        setLiningText()
    }


    /**
     * The cache is filled before the early return, so show() can still resolve a stored state
     * while the section is hidden. With no processes both status adapters stay null, and every
     * later call through them does nothing.
     */
    private fun initStatus() {
        val processData = generateSampleProcessList()
        mSampleProcessCacheList.clear()
        mSampleProcessCacheList.addAll(processData)
        if (sampleProcessList == null || sampleProcessList.isEmpty()) {
            mContentView.findViewById<FilterItemView>(R.id.mFiSampleStatus).visibility = View.GONE
            return
        }
        mContentView.findViewById<FilterItemView>(R.id.mFiSampleStatus).visibility = View.VISIBLE
        val statusView = mActivity.layoutInflater.inflate(
            R.layout.layout_goods_category, mContentView.findViewById<FilterItemView>(
                R.id.mFiSampleStatus
            ).mView.findViewById(R.id.flContent)
        )

        statusView.findViewById<RecyclerView>(R.id.rvCategorySecond).layoutManager =
            LinearLayoutManager(mActivity)

        statusView.findViewById<NesRecyclerView>(R.id.rvCategoryFirst).layoutManager =
            LinearLayoutManager(mActivity)
        mSampleStatusSecondAdapter = SampleStatusSecondAdapter()
        mSampleStatusFirstAdapter = SampleStatusFirstAdapter()
        statusView.findViewById<NesRecyclerView>(R.id.rvCategoryFirst).adapter =
            mSampleStatusFirstAdapter
        statusView.findViewById<RecyclerView>(R.id.rvCategorySecond).adapter =
            mSampleStatusSecondAdapter

        statusView.findViewById<NesRecyclerView>(R.id.rvCategoryFirst).itemAnimator = null
        statusView.findViewById<RecyclerView>(R.id.rvCategorySecond).itemAnimator = null

        val emptyCategoryListView =
            mActivity.layoutInflater.inflate(R.layout.empty_category_list, null)
        mSampleStatusSecondAdapter?.emptyView = emptyCategoryListView

        // Selecting a process loads its step names and selects row 0. For "不限" the state becomes
        // "". For a real process the state becomes the JSON of its first step, which
        // generateSampleProcessList always makes that process's own "不限" step. The summary then
        // shows the process name alone.
        mSampleStatusFirstAdapter?.setOnItemClickListener { adapter, view, position ->
            val firstData =
                adapter.data[position] as? String ?: return@setOnItemClickListener
            var secondStatusBean: SampleProcess.SampleStep? = null
            val selectFirstProcessList = processData.filter {
                it.name == firstData
            }
            val firstProcess = selectFirstProcessList.getOrNull(0)
            val secondProcessData = firstProcess?.stepList?.map {
                it.name ?: ""
            }
            mSampleStatusSecondAdapter?.setNewData(secondProcessData)
            mSampleStatusSecondAdapter?.setSelectPosition(0)
            statusView.findViewById<RecyclerView>(R.id.rvCategorySecond).scrollToPosition(0)
            if (firstData == "不限") {
                mParamsMap["state"] = ""
                setStatusText(firstData, null)
            } else {
                secondStatusBean = firstProcess?.stepList?.getOrNull(0)
                setStatusText(
                    firstData,
                    secondStatusBean?.name
                )
                mParamsMap["state"] = if (null != secondStatusBean) {
                    GsonUtil.mGson.toJson(secondStatusBean)
                } else {
                    ""
                }
            }
        }
        // The process comes from the first adapter's mSelectPosition in processData, and the step
        // from this row's position. Every step, "不限" included, is stored as its JSON, and
        // setStatusText turns the pair into the summary.
        mSampleStatusSecondAdapter?.setOnItemClickListener { adapter, view, position ->
            val firstData =
                processData[mSampleStatusFirstAdapter!!.mSelectPosition]
            val secondData =
                firstData.stepList[position]
            if (secondData.name == "不限") {
                val selectState = GsonUtil.mGson.toJson(secondData)
                mParamsMap["state"] = selectState
            } else {
                val selectStatus = GsonUtil.mGson.toJson(secondData)
                mParamsMap["state"] = selectStatus
            }
            setStatusText(
                firstData.name,
                secondData.name
            )


        }
        mSampleStatusFirstAdapter?.setNewData(processData.map {
            it.name
        })

    }

    /**
     * Builds a leading "不限" process, then one entry per process bean. Each entry starts with a
     * "不限" step and ends with "已终止" (status -1, with the process id as both step id and
     * processId). In between, every step adds "待name" (status 0). Each step but the last then adds
     * "name中" (status 1), and the last adds "已入库" (status 3). Steps [A, B] give: 不限, 待A, A中, 待B,
     * 已入库, 已终止.
     */
    private fun generateSampleProcessList() = mutableListOf<SampleProcess>().apply {
        add(SampleProcess(name = "不限"))
        sampleProcessList?.forEach { processBean ->
            val sampleProcess = SampleProcess(processBean.id, processBean.processName)
            sampleProcess.stepList.add(
                SampleProcess.SampleStep(
                    name = "不限",
                    processId = processBean.id
                )
            )
            val steps = processBean.steps
            steps?.forEachIndexed { index, step ->
                val stepName = step.stepName
                sampleProcess.stepList.add(
                    SampleProcess.SampleStep(
                        step.id,
                        "待$stepName",
                        0,
                        step.processId
                    )
                )
                // 最后一个步骤以“已入库”代替进行中状态
                if (index + 1 == steps.size) {
                    sampleProcess.stepList.add(
                        SampleProcess.SampleStep(
                            step.id,
                            "已入库",
                            3,
                            step.processId
                        )
                    )
                } else {
                    sampleProcess.stepList.add(
                        SampleProcess.SampleStep(
                            step.id,
                            "${stepName}中",
                            1,
                            step.processId
                        )
                    )
                }
            }

            sampleProcess.stepList.add(
                SampleProcess.SampleStep(
                    processBean.id,
                    "已终止",
                    -1,
                    processBean.id
                )
            )
            add(sampleProcess)
        }
    }

    /**
     * Example: ("P", "待A") gives "P-待A"; ("P", "不限") and ("P", null) give "P"; a blank or "不限"
     * first value gives "不限".
     */
    private fun setStatusText(firstStr: String?, secondStr: String?) {
        var selectText = ""
        selectText = when {
            firstStr.isNullOrBlank() || firstStr == "不限" -> "不限"
            secondStr == "不限" -> firstStr
            secondStr.isNullOrBlank() -> firstStr
            else -> "$firstStr-$secondStr"
        }
        mContentView.findViewById<FilterItemView>(R.id.mFiSampleStatus)
            .setValue(selectText)
    }

    /**
     * Selects the "不限" process row, empties the step list and removes "state", so the summary
     * becomes "不限".
     */
    private fun resetStatus() {
        mSampleStatusFirstAdapter?.setSelectPosition(0)
        mSampleStatusSecondAdapter?.setNewData(null)
        mParamsMap.remove("state")
        setStatusText("", "")
    }

    /**
     * Fixes the container height at 144dp. Positions 0 to 3 store preset ranges, position 4 opens
     * DatePickerActivity seeded with the current range, and any other position stores the same
     * range as position 0. A picked range comes back through onDatePickerResult.
     */
    private fun initDate() {
        val dateView = mActivity.layoutInflater.inflate(
            R.layout.layout_one_line_filter,
            mContentView.findViewById<FilterItemView>(R.id.mFiCreateTime)
                .mView.findViewById(R.id.flContent)
        )
        val layoutParams = dateView.findViewById<ConstraintLayout>(R.id.mCl).layoutParams
        layoutParams.height = AppUtils.dp2px(144f)
        dateView.findViewById<RecyclerView>(R.id.mRvFliter).layoutManager =
            GridLayoutManager(mActivity, 3)
        val dateStr = ArrayList<String>()
        dateStr.addAll(AppUtils.getResource().getStringArray(R.array.tiktok_array_monitor_date))
        mDateAdapter = BaseTypeAdapter(
            mActivity,
            R.layout.item_goods_choose_text, dateStr
        )
        dateView.findViewById<RecyclerView>(R.id.mRvFliter).adapter = mDateAdapter
        mDateAdapter?.setOnItemClickListener { adapter, view, position ->
            val data = dateStr[position]
            // Tapping the entry equal to mTitle clears the date filter, except at position 4.
            if (data == mDateAdapter?.mTitle && position != 4) {
                resetDate()
                return@setOnItemClickListener
            }
            when (position) {
                //昨日
                0 -> {
                    mParamsMap["startTime"] = DateUtils.getYesterdayDate()
                    mParamsMap["endTime"] = DateUtils.getYesterdayDate()
                }
                //近7天
                1 -> {
                    mParamsMap["startTime"] = DateUtils.getSevenBeforeDate()
                    mParamsMap["endTime"] = DateUtils.getYesterdayDate()
                }
                //近15天
                2 -> {
                    mParamsMap["startTime"] = DateUtils.getDate(-15)
                    mParamsMap["endTime"] = DateUtils.getYesterdayDate()
                }
                //近1个月
                3 -> {
                    mParamsMap["startTime"] = DateUtils.getLastMonthDate()
                    mParamsMap["endTime"] = DateUtils.getYesterdayDate()
                }
                4 -> {
                    // Collapses the time section before the picker opens. Position 4 writes
                    // nothing here, so the setDateText call below redraws from the existing range.
                    mContentView.findViewById<FilterItemView>(R.id.mFiCreateTime).changeStatus()
                    mActivity.apply {

                        val intent = Intent(this, DatePickerActivity::class.java)
                        intent.putExtra("startDate", mParamsMap["startTime"])
                        intent.putExtra("endDate", mParamsMap["endTime"])
                        startActivityForResult(intent, ApiConstants.SAMPLE_MANAGE_DATE_GET)
                        overridePendingTransition(
                            R.anim.activity_pop_open,
                            R.anim.activity_pop_stay
                        )
                    }
                }
                else -> {
                    mParamsMap["startTime"] = DateUtils.getYesterdayDate()
                    mParamsMap["endTime"] = DateUtils.getYesterdayDate()
                }
            }
            setDateText()
        }

        setDateText()

    }

    private fun resetDate() {
        mParamsMap.remove("startTime")
        mParamsMap.remove("endTime")
        setDateText()
    }


    /**
     * The summary comes from mParamsMap rather than from the tapped row. A range equal to one of
     * the four freshly computed presets shows that preset's label and selects it. Otherwise a
     * single date shows once, and a range shows as "start至end" with row 4 selected. With neither
     * key set, start and end are both "", the text is blank, and no row is selected.
     */
    private fun setDateText() {
        val startDate = mParamsMap["startTime"] ?: ""
        val endDate = mParamsMap["endTime"] ?: ""
        val dateStr =
            AppUtils.getResource().getStringArray(R.array.tiktok_array_monitor_date)
        val builder = StringBuilder()
        if (startDate == DateUtils.getYesterdayDate() &&
            endDate == DateUtils.getYesterdayDate()
        ) {
            builder.append(dateStr[0])
            mDateAdapter?.select(dateStr[0])
        } else if (startDate == DateUtils.getSevenBeforeDate() &&
            endDate == DateUtils.getYesterdayDate()
        ) {
            builder.append(dateStr[1])
            mDateAdapter?.select(dateStr[1])
        } else if (
            startDate == DateUtils.getDate(-15) &&
            endDate == DateUtils.getYesterdayDate()
        ) {
            builder.append(dateStr[2])
            mDateAdapter?.select(dateStr[2])
        } else if (
            startDate == DateUtils.getLastMonthDate() &&
            endDate == DateUtils.getYesterdayDate()
        ) {
            builder.append(dateStr[3])
            mDateAdapter?.select(dateStr[3])
        } else {
            if (startDate == endDate) {
                builder.append(startDate)
            } else {
                builder.append(startDate).append("至").append(endDate)
            }
            if (builder.isBlank()) {
                mDateAdapter?.select("")
            } else {
                mDateAdapter?.select(dateStr[4])
            }
        }
        mContentView.findViewById<FilterItemView>(R.id.mFiCreateTime).setValue(builder.toString())
    }

    /**
     * Stores the picked dates verbatim, without checking their order, and redraws the summary and
     * selection.
     */
    override fun onDatePickerResult(startDate: String, endDate: String) {
        mParamsMap["startTime"] = startDate
        mParamsMap["endTime"] = endDate
        setDateText()
    }

    /**
     * Opening any section collapses all the others by its key. The category section first requires
     * a gender. Without one it shows a toast and collapses every section, itself included,
     * whatever its new state.
     */
    private fun addStatusListener() {
        mContentView.findViewById<FilterItemView>(R.id.mFiSampleResource)
            .addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
                override fun onStatusChange(isCollapse: Boolean) {
                    if (!isCollapse) {
                        collapseOtherItem(1)
                    }
                }
            })

        mContentView.findViewById<FilterItemView>(R.id.mFiSampleGender)
            .addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
                override fun onStatusChange(isCollapse: Boolean) {
                    if (!isCollapse) {
                        collapseOtherItem(0)
                    }
                }
            })
        mContentView.findViewById<FilterItemView>(R.id.mFiSampleCategory)
            .addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
                override fun onStatusChange(isCollapse: Boolean) {
                    if (mParamsMap["gender"].isNullOrEmpty()) {
                        ToastUtils.showToast("请先选择行业")
                        collapseOtherItem(-1)
                        return
                    }
                    if (!isCollapse) {
                        collapseOtherItem(2)
                    }
                }
            })
        mContentView.findViewById<FilterItemView>(R.id.mFiDesigner)
            .addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
                override fun onStatusChange(isCollapse: Boolean) {
                    if (!isCollapse) {
                        collapseOtherItem(3)
                    }
                }
            })
        mContentView.findViewById<FilterItemView>(R.id.mFiSampleType)
            .addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
                override fun onStatusChange(isCollapse: Boolean) {
                    if (!isCollapse) {
                        collapseOtherItem(4)
                    }
                }
            })
        mContentView.findViewById<FilterItemView>(R.id.mFiStyle)
            .addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
                override fun onStatusChange(isCollapse: Boolean) {
                    if (!isCollapse) {
                        collapseOtherItem(5)
                    }
                }
            })
        mContentView.findViewById<FilterItemView>(R.id.mFiMainLining)
            .addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
                override fun onStatusChange(isCollapse: Boolean) {
                    if (!isCollapse) {
                        collapseOtherItem(6)
                    }
                }
            })
        mContentView.findViewById<FilterItemView>(R.id.mFiSampleStatus)
            .addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
                override fun onStatusChange(isCollapse: Boolean) {
                    if (!isCollapse) {
                        collapseOtherItem(7)
                    }
                }
            })
        mContentView.findViewById<FilterItemView>(R.id.mFiCreateTime)
            .addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
                override fun onStatusChange(isCollapse: Boolean) {
                    if (!isCollapse) {
                        collapseOtherItem(8)
                    }
                }
            })
    }

    /**
     * Toggles only the sections that are expanded, so sections already collapsed are left alone.
     */
    fun collapseOtherItem(item: Int) {
        mFiItems?.forEach {
            if (it.key != item) {
                if (!it.value.isCollapse()) {
                    it.value.changeStatus()
                }
            }
        }
    }

    /**
     * Rebuilds mParamsMap from paramsMap and re-syncs every section, then slides the panel in. The
     * order matters: gender must be restored before initCategoryData loads the first-level list
     * that the category steps below select from. When that list changes, initCategoryData calls
     * resetCategory, which overwrites both category keys before they are read.
     */
    override fun show(
        paramsMap: HashMap<String, String>?,
        title: String?,
        data: ArrayList<FliterDataBean>?,
        souceType: Int
    ) {
        mContentView.findViewById<ScrollView>(R.id.mScrollView).smoothScrollTo(0, 0)
        // Example: {"gender": "男童", "style": "不限", "type": ""} keeps only gender. A null map
        // leaves mParamsMap empty.
        val newParamMap = paramsMap?.filter { it.value != "不限" && !it.value.isNullOrEmpty() }
        mParamsMap.clear()
        if (newParamMap.isNullOrEmpty()) {
            mParamsMap.clear()
        } else {
            newParamMap.forEach {
                mParamsMap[it.key] = it.value
            }
        }
        val gender = mParamsMap["gender"] ?: ""

        mSourceAdapter?.select(sourceLabel(mParamsMap["source"]))
        setSourceText()
        mGenderAdapter?.select(mParamsMap["gender"])
        initCategoryData(gender)
        setGenderText()
        // With no second name the summary is the first name, or "不限" when that is missing too. A
        // second name of "不限" shows the first name alone. Any other pair is joined with a space.
        if ((mParamsMap["categorySecondName"] ?: "").isNullOrEmpty()) {
            setCategoryText(mParamsMap["categoryFirstName"] ?: "不限")
        } else if (mParamsMap["categorySecondName"] == "不限") {
            setCategoryText(mParamsMap["categoryFirstName"].toString())
        } else {
            setCategoryText(
                (mParamsMap["categoryFirstName"] ?: "不限") + " " + (mParamsMap["categorySecondName"] ?: "")
            )
        }
        mGoodsCategoryFirstAdapter?.selectName(mParamsMap["categoryFirstName"] ?: "")
        if (mParamsMap["categoryFirstName"].isNullOrEmpty()) {
            mGoodsCategorySecondAdapter?.setNewData(null)
        }
        // Rebuilds the second list from the loaded first-level row whose name equals the stored
        // first name, with "不限" in front.
        mGoodsCategoryFirstAdapter?.data?.forEach {
            val name = it.name ?: ""
            if (name.isNotBlank()) {
                if (name == (mParamsMap["categoryFirstName"] ?: "")) {
                    val secondData = ArrayList<ChildrenBean>()
                    secondData.add(ChildrenBean(null, "不限"))
                    it.children?.let { children ->
                        secondData.addAll(children)
                    }
                    mGoodsCategorySecondAdapter?.setNewData(secondData)
                }
            }
        }
        mGoodsCategorySecondAdapter?.selectName(mParamsMap["categorySecondName"] ?: "")
        // Restores the designer selection from the comma-separated ids and recounts the summary
        // the same way the tap handler does.
        val designerIdList = mParamsMap["designerIdList"]?.split(",") ?: emptyList()
        mDesignerAdapter?.clearList()
        designerIdList.forEach {
            mDesignerAdapter?.selectId(it)
        }
        if (mDesignerAdapter?.hasSelected() == true) {
            setDesignerText("已选${mDesignerAdapter!!.getMSelectType().size}个")
        } else {
            setDesignerText("")
        }

        mLiningAdapter?.select(mParamsMap["fabric"])
        setLiningText()

        val type = when (mParamsMap["type"] ?: "") {
            "1" -> "基础款"
            "2" -> "主题款"
            "3" -> "形象款"
            else -> ""
        }
        mTypeAdapter?.select(type)
        setTypeText()

        mStyleAdapter?.select(mParamsMap["style"])
        setStyleText()
        // A missing "state" parses to null, no process matches, and the first row is selected.
        // Steps are matched on both stepId and status because "待A" and "A中" share step A's id. A
        // state stored for "待A" of the process at cache index 1 therefore selects rows 1 and 1.
        // The ?: branch runs only when the cache holds no process at parentIndex. A parse failure
        // is caught, and the status rows are left as they were.
        try {
            val entry =
                GsonUtil.mGson.fromJson(mParamsMap["state"], SampleProcess.SampleStep::class.java)
            var parentIndex =
                mSampleProcessCacheList.indexOf(mSampleProcessCacheList.firstOrNull {
                    it.processId == entry?.processId
                })
            if (parentIndex == -1) {
                parentIndex = 0
            }
            var selectStatusIndex = -1

            mSampleProcessCacheList.getOrNull(parentIndex)?.stepList?.let { stepList ->
                selectStatusIndex = stepList.indexOfFirst { item ->
                    entry?.stepId == item.stepId && item.status == entry?.status
                }
            } ?: let {
                selectStatusIndex = 0
            }
            mSampleStatusFirstAdapter?.setNewData(mSampleProcessCacheList.map {
                it.name
            })
            mSampleStatusSecondAdapter?.setNewData(mSampleProcessCacheList.getOrNull(parentIndex)?.stepList?.map {
                it.name
            })
            mSampleStatusFirstAdapter?.setSelectPosition(parentIndex)
            mSampleStatusSecondAdapter?.setSelectPosition(selectStatusIndex)
            val first = mSampleStatusFirstAdapter?.getItem(parentIndex)
            val second =
                mSampleStatusSecondAdapter?.getItem(selectStatusIndex)
            setStatusText(first, second)

        } catch (e: Exception) {
        }

        setDateText()


        showView()
    }


    /**
     * Leaves mFunction unchanged; the callback is set only through the constructor.
     */
    override fun setFunction(function: (HashMap<String, String>) -> Unit) {

    }

    override fun onBrandPickResult(brand: String, position: Int) {

    }
}
