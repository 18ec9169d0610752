package com.talravel.aidata.mvp.goodidea.search.view.manager

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talravel.aidata.R
import com.talravel.aidata.adapter.BaseMultiTypeAdapter
import com.talravel.aidata.adapter.BaseTypeAdapter
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.goodidea.search.impl.InspirationSearchImpl
import com.talravel.aidata.mvp.zhikuan.design.view.adapter.ColorsTypeAdapter
import com.talravel.aidata.mvp.zhikuan.design.view.adapter.GoodsTypeAdapter
import com.talravel.aidata.mvp.zhikuan.findpicture.model.ChildrenBean
import com.talravel.aidata.mvp.zhikuan.findpicture.model.ColorsBean
import com.talravel.aidata.mvp.zhikuan.findpicture.model.FliterDataBean
import com.talravel.aidata.mvp.zhikuan.findpicture.model.ItemColorTreeValueBean
import com.talravel.aidata.mvp.zhikuan.findpicture.model.ItemTreeValueBean
import com.talravel.aidata.mvp.zhikuan.findpicture.model.ItemTreeValueListBean
import com.talravel.aidata.mvp.zhikuan.findpicture.view.adapter.OptCategoryTypeFirstAdapter
import com.talravel.aidata.mvp.zhikuan.findpicture.view.adapter.OptCategoryTypeSecondAdapter
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.widget.FilterItemView

// This file is one section of the InspirationSearchPicChooseManager class. It covers
// building the style, colour and design filter lists, their click handling, and
// keeping the filter panels in step with the selected gender. The members below
// are declared in other sections and are used here:
//   private fun initDesignSimpleDeck(bean: FliterDataBean, view: FilterItemView, adapter: GoodsTypeAdapter?, apiType: String)
//   private fun setDesignSimpleText(view: FilterItemView, name: String)
//   private fun setTypeText(selectedText: String, view: FilterItemView)
//   private fun setColorsText()
//   private fun initDesignDoubleDeck(bean: FliterDataBean, view: FilterItemView, firstAdapter: OptCategoryTypeFirstAdapter?, secondAdapter: OptCategoryTypeSecondAdapter?, firstName: String, secondName: String)
//   private fun resetDesignColor()
//   private fun resetStylesType()
//   private fun resetDesignStyle()
//   private fun resetDesignSilhouette()
//   private fun resetDesignPatterns()
//   private fun resetDesignLining()
//   private fun resetDesignIngredients()
//   private fun resetDesignTechnology()
//   private fun resetDesignCollarType()
//   private fun resetCategory()
class InspirationSearchPicChooseManager: InspirationSearchImpl {
    private var mActivity: Activity
    private lateinit var mContentView:View
    private var mParamsMap:HashMap<String, String>

    private var mStylesTypeAdapter: BaseTypeAdapter? = null
    private var mDesignStyleAdapter: BaseMultiTypeAdapter? = null
    private var mDesignPatternsFirstAdapter: OptCategoryTypeFirstAdapter? = null
    private var mDesignPatternsSecondAdapter: OptCategoryTypeSecondAdapter? = null
    private var mDesignLiningFirstAdapter: OptCategoryTypeFirstAdapter? = null
    private var mDesignLiningSecondAdapter: OptCategoryTypeSecondAdapter? = null
    private var mDesignIngredientsFirstAdapter: OptCategoryTypeFirstAdapter? = null
    private var mDesignIngredientsSecondAdapter: OptCategoryTypeSecondAdapter? = null
    private var mDesignTechnologyFirstAdapter: OptCategoryTypeFirstAdapter? = null
    private var mDesignTechnologySecondAdapter: OptCategoryTypeSecondAdapter? = null
    private var mDesignCollarTypeFirstAdapter: OptCategoryTypeFirstAdapter? = null
    private var mDesignCollarTypeSecondAdapter: OptCategoryTypeSecondAdapter? = null
    private var mDesignSilhouetteAdapter: GoodsTypeAdapter? = null
    private var mDesignColorsAdapter: ColorsTypeAdapter? = null

    /**
     * 初始化设计元素风格选择View
     */
    private fun initStylesType() {
        val layoutInflater = mActivity.layoutInflater
        // When inflate is given a root, it attaches the layout and returns that root, which is the
        // flContent container. The lookups below therefore search all of that container's
        // children.
        val filterRootView =
            layoutInflater.inflate(
                R.layout.layout_presell_day,
                mContentView.findViewById<FilterItemView>(R.id.mFiStylesType).mView
                    .findViewById<FrameLayout>(R.id.flContent)
            )
        filterRootView.findViewById<RecyclerView>(R.id.rvPresell).layoutManager =
            LinearLayoutManager(mActivity)
        //设计元素风格类型列表
        val stylesType = mutableListOf<String>()
        // The list order must match the position codes in the click handler below.
        stylesType.addAll(AppUtils.resource.getStringArray(R.array.array_styles_status))
        mStylesTypeAdapter = BaseTypeAdapter(
            mActivity, R.layout.item_goods_choose_line_text, stylesType
        )
        filterRootView.findViewById<RecyclerView>(R.id.rvPresell).adapter = mStylesTypeAdapter
        // The cast relies on the adapter holding the String list set up in this method.
        mStylesTypeAdapter?.setOnItemClickListener { adapter, _, position ->
            val label = adapter.data[position] as String
            // Positions map to styleType codes out of order: 1 gives "1", 2 gives "3" and 3 gives
            // "2". Position 0 and any position past 3 give "", so extra array entries all share
            // the empty code.
            val design = when (position) {
                1 -> "1"
                2 -> "3"
                3 -> "2"
                else -> ""
            }
            // Clicking the entry whose code is already stored returns early, so the selection and
            // the label are not redrawn.
            if (design == mParamsMap["styleType"]) return@setOnItemClickListener
            mParamsMap["styleType"] = design
            mStylesTypeAdapter?.select(label)
            setTypeText(label, mContentView.findViewById(R.id.mFiStylesType))
        }
        mStylesTypeAdapter?.setNewData(stylesType)
        // The first entry is selected by default. This throws if the string array is empty.
        mStylesTypeAdapter?.select(stylesType[0])
        resetStylesType()
    }

    private fun initDesignView(fliterDataBean: FliterDataBean) {
        // The reset runs before the lists are rebuilt, so the visibility and cleared filters for
        // the current gender are in place first.
        resetDesign()
        // itemTreeValue is turned into JSON and read back as ItemTreeValueListBean, which gives
        // the untyped tree a typed shape. Fields the bean does not declare are dropped.
        val designDataJson = GsonUtil.mGson.toJson(fliterDataBean.itemTreeValue)
        val itemTreeValueListBean = GsonUtil.mGson.fromJson(
            designDataJson,
            ItemTreeValueListBean::class.java
        )
        // If children is null, no design list is built and the adapter fields keep their previous
        // values.
        itemTreeValueListBean.children?.let {
            it.forEach { listChildrenBean: FliterDataBean ->
                when (listChildrenBean.itemName) {
                    "色系" -> {
                        initColor(listChildrenBean)
                    }
                    AppUtils.getString(R.string.styles) -> {
                        // Every call creates new adapters and replaces the fields, so older
                        // adapters are no longer reached through this class.
                        mDesignStyleAdapter = BaseMultiTypeAdapter(
                            R.layout.item_goods_choose_text, null
                        )
                        initDesignSimpleDeck(
                            listChildrenBean,
                            mContentView.findViewById(R.id.mFiStyles),
                            mDesignStyleAdapter,
                            "styleFirstName"
                        )
                    }
                    AppUtils.getString(R.string.patterns) -> {
                        mDesignPatternsSecondAdapter = OptCategoryTypeSecondAdapter(
                            R.layout.item_goods_second
                        )
                        mDesignPatternsFirstAdapter = OptCategoryTypeFirstAdapter(
                            R.layout.item_goods_first
                        )
                        initDesignDoubleDeck(
                            listChildrenBean,
                            mContentView.findViewById(R.id.mFiPatterns),
                            mDesignPatternsFirstAdapter,
                            mDesignPatternsSecondAdapter,
                            "patternsFirstName",
                            "patternsSecondName"
                        )
                    }
                    AppUtils.getString(R.string.lining) -> {
                        mDesignLiningSecondAdapter = OptCategoryTypeSecondAdapter(
                            R.layout.item_goods_second
                        )
                        mDesignLiningFirstAdapter = OptCategoryTypeFirstAdapter(
                            R.layout.item_goods_first
                        )
                        initDesignDoubleDeck(
                            listChildrenBean,
                            mContentView.findViewById(R.id.mFiLining),
                            mDesignLiningFirstAdapter,
                            mDesignLiningSecondAdapter,
                            "liningFirstName",
                            "liningSecondName"
                        )
                    }
                    AppUtils.getString(R.string.ingredients) -> {
                        mDesignIngredientsSecondAdapter = OptCategoryTypeSecondAdapter(
                            R.layout.item_goods_second
                        )
                        mDesignIngredientsFirstAdapter = OptCategoryTypeFirstAdapter(
                            R.layout.item_goods_first
                        )
                        initDesignDoubleDeck(
                            listChildrenBean,
                            mContentView.findViewById(R.id.mFiIngredients),
                            mDesignIngredientsFirstAdapter,
                            mDesignIngredientsSecondAdapter,
                            "ingredientsFirstName",
                            "ingredientsSecondName"
                        )
                    }
                    AppUtils.getString(R.string.technology) -> {
                        mDesignTechnologySecondAdapter = OptCategoryTypeSecondAdapter(
                            R.layout.item_goods_second
                        )
                        mDesignTechnologyFirstAdapter = OptCategoryTypeFirstAdapter(
                            R.layout.item_goods_first
                        )
                        initDesignDoubleDeck(
                            listChildrenBean,
                            mContentView.findViewById(R.id.mFiTechnology),
                            mDesignTechnologyFirstAdapter,
                            mDesignTechnologySecondAdapter,
                            "technologyFirstName",
                            "technologySecondName"
                        )
                    }
                    AppUtils.getString(R.string.silhouette) -> {
                        mDesignSilhouetteAdapter = GoodsTypeAdapter(
                            R.layout.item_goods_choose_text, null
                        )
                        initDesignSimpleDeck(
                            listChildrenBean,
                            mContentView.findViewById(R.id.mFiSilhouette),
                            mDesignSilhouetteAdapter,
                            "silhouette"
                        )
                    }
                    AppUtils.getString(R.string.collar_type) -> {
                        mDesignCollarTypeSecondAdapter = OptCategoryTypeSecondAdapter(
                            R.layout.item_goods_second
                        )
                        mDesignCollarTypeFirstAdapter = OptCategoryTypeFirstAdapter(
                            R.layout.item_goods_first
                        )
                        initDesignDoubleDeck(
                            listChildrenBean,
                            mContentView.findViewById(R.id.mFiCollarType),
                            mDesignCollarTypeFirstAdapter,
                            mDesignCollarTypeSecondAdapter,
                            "collarTypeFirstName",
                            "collarTypeSecondName"
                        )
                    }
                }
            }
        }
    }

    private fun initColor(it: FliterDataBean) {
        val layoutInflater = mActivity.layoutInflater
        val filterRootView =
            layoutInflater.inflate(
                R.layout.layout_base_filter_zk,
                mContentView.findViewById<FilterItemView>(R.id.mFiColors).mView
                    .findViewById<FrameLayout>(R.id.flContent)
            )
        filterRootView.findViewById<RecyclerView>(R.id.mRvFliter).layoutManager =
            GridLayoutManager(mActivity, 5)
        val colorList = mutableListOf<ColorsBean>()
        val designDataJson = GsonUtil.mGson.toJson(it.itemTreeValue)
        val itemColorTreeValueBean = GsonUtil.mGson.fromJson(
            designDataJson,
            ItemColorTreeValueBean::class.java
        )

        // The "不限" entry is only added when children is present. If children is null, the grid
        // stays empty.
        itemColorTreeValueBean.children?.let { list ->
            colorList.add(ColorsBean(null, "不限", null, "#ffffff", null))
            list.forEach { childrenBean: ColorsBean ->
                colorList.add(childrenBean)
            }
        }
        mDesignColorsAdapter = ColorsTypeAdapter(R.layout.item_design_choose, colorList)
        filterRootView.findViewById<RecyclerView>(R.id.mRvFliter).adapter = mDesignColorsAdapter
        mDesignColorsAdapter?.setOnItemClickListener { adapter, _, position ->
            val itemBean = adapter.data[position] as ColorsBean
            mDesignColorsAdapter?.select(itemBean.name)
            // A colour with a null name is stored as "不限". Choosing "不限" also stores "不限", so
            // colorName is never removed here. This is unlike the simple decks.
            mParamsMap["colorName"] = itemBean.name ?: "不限"
            setColorsText()
        }
    }

    private fun initDesignSimpleDeck(
        it: FliterDataBean,
        view: FilterItemView,
        adapter: BaseMultiTypeAdapter?,
        apiType: String
    ) {
        val layoutInflater = mActivity.layoutInflater
        val filterRootView =
            layoutInflater.inflate(
                R.layout.layout_base_filter_zk,
                view.mView.findViewById<FrameLayout>(R.id.flContent)
            )

        filterRootView.findViewById<RecyclerView>(R.id.mRvFliter).layoutManager =
            GridLayoutManager(mActivity, 3)
        val childList = mutableListOf<ChildrenBean>()
        val designDataJson = GsonUtil.mGson.toJson(it.itemTreeValue)
        val itemTreeValueBean = GsonUtil.mGson.fromJson(
            designDataJson,
            ItemTreeValueBean::class.java
        )
        itemTreeValueBean.children?.let {
            // "不限" becomes position 0, and only when children is present.
            childList.add(ChildrenBean(null, "不限"))
            it.forEach { childrenBean: ChildrenBean ->
                childList.add(childrenBean)
            }
        }
        filterRootView.findViewById<RecyclerView>(R.id.mRvFliter).adapter =
            adapter
        adapter?.setNewData(childList)
        adapter?.setOnItemClickListener { _, _, position ->
            val itemBean = adapter.data[position] as ChildrenBean
            // Choosing "不限" clears every selection and removes this deck's key from mParamsMap.
            // Any other choice goes to select.
            if (itemBean.name == "不限") {
                adapter.clearList()
                mParamsMap.remove(apiType)
            } else {
                adapter.select(itemBean.name)
            }
            // The selected tags are joined with commas in mSelectType's iteration order. For
            // example, ["A", "B"] gives "A,B" and no selection gives "". The result only sets the
            // label, because mParamsMap[apiType] is not written here.
            var designTag = ""
            adapter.mSelectType.forEach { tag ->
                designTag = if (designTag == "") {
                    tag
                } else {
                    "$designTag,$tag"
                }
            }
            setDesignSimpleText(view, designTag)
        }
    }
    /**
     * Panel visibility depends on the stored gender. "鞋靴" resets every design filter, shows the
     * goods type panel and hides the design block. "" or a missing gender hides goods type and
     * resets category, but leaves the design block's visibility as it was. Any other value shows
     * both.
     */
    private fun resetDesign(){
        when(mParamsMap["gender"]){
            "鞋靴" ->{
                resetDesignLining()
                resetDesignPatterns()
                resetDesignStyle()
                resetDesignColor()
                resetDesignTechnology()
                resetDesignCollarType()
                resetDesignIngredients()
                resetDesignSilhouette()

                mContentView.findViewById<FilterItemView>(R.id.mFiGoodsType).visibility = View.VISIBLE
                mContentView.findViewById<LinearLayout>(R.id.mLlDesignContent).visibility = View.GONE
            }
            "", null -> {
                mContentView.findViewById<FilterItemView>(R.id.mFiGoodsType).visibility = View.GONE
                resetCategory()
            }
            else -> {
                mContentView.findViewById<FilterItemView>(R.id.mFiGoodsType).visibility = View.VISIBLE
                mContentView.findViewById<LinearLayout>(R.id.mLlDesignContent).visibility = View.VISIBLE
            }
        }
    }
}
