package com.talravel.aidata.mvp.zhikuan.design.view.manager

import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talravel.aidata.R
import com.talravel.aidata.adapter.BaseMultiTypeAdapter
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.zhikuan.design.view.activity.DesignDetailActivity
import com.talravel.aidata.mvp.zhikuan.design.view.adapter.ColorsTypeAdapter
import com.talravel.aidata.mvp.zhikuan.design.view.adapter.GoodsTypeAdapter
import com.talravel.aidata.mvp.zhikuan.findpicture.impl.FindPictureImpl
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

/**
 * Builds the design detail filter panels and records each selection in mParamsMap under its API
 * key.
 */
class DesignChooseManager : FindPictureImpl {

    private var mDesignPatternsSecondAdapter: OptCategoryTypeSecondAdapter? = null
    private var mDesignPatternsFirstAdapter: OptCategoryTypeFirstAdapter? = null

    /**
     * mActivity and mContentView must be assigned before any init method runs. Reading them
     * earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var mActivity: DesignDetailActivity
    private lateinit var mContentView: View
    /**
     * Maps an API key such as "colorName" or "silhouette" to the chosen option name. A cleared
     * choice is stored as "不限" rather than removed, so once a key is set it stays in the map.
     */
    private var mParamsMap = HashMap<String, String>()

    private var mDesignStyleAdapter: BaseMultiTypeAdapter? = null
    private var mDesignColorsAdapter: ColorsTypeAdapter? = null
    private var mDesignTechnologySecondAdapter: OptCategoryTypeSecondAdapter? = null
    private var mDesignTechnologyFirstAdapter: OptCategoryTypeFirstAdapter? = null
    private var mDesignLiningSecondAdapter: OptCategoryTypeSecondAdapter? = null
    private var mDesignLiningFirstAdapter: OptCategoryTypeFirstAdapter? = null

    private var mDesignIngredientsSecondAdapter: OptCategoryTypeSecondAdapter? = null
    private var mDesignIngredientsFirstAdapter: OptCategoryTypeFirstAdapter? = null

    private var mDesignCollarTypeSecondAdapter: OptCategoryTypeSecondAdapter? = null
    private var mDesignCollarTypeFirstAdapter: OptCategoryTypeFirstAdapter? = null

    private var mDesignSilhouetteAdapter: GoodsTypeAdapter? = null

    // Shows or hides each design filter (hidden when it matches the current type) and builds its list
    private fun initDesignView(bean: FliterDataBean) {

        resetDesign()
        // Round-trips itemTreeValue through JSON so it can be read as an ItemTreeValueListBean.
        // Gson skips any property that class does not declare.
        val toJson = GsonUtil.mGson.toJson(bean.itemTreeValue)
        val itemTreeListValueBean = GsonUtil.mGson.fromJson<ItemTreeValueListBean>(toJson, ItemTreeValueListBean::class.java)

        // When children is null, no filter panel is built or has its visibility changed here.
        val children = itemTreeListValueBean.children
        if (children != null) {
            for (itemTreeListChildrenBean in children) {
                val itemName = itemTreeListChildrenBean.itemName
                // Names that match no branch are skipped. Colour is matched against a literal,
                // while the rest come from string resources, so those comparisons follow the app's
                // resource strings.
                when (itemName) {
                    "色系" ->
                        if (getMActivity().mPresenter.mType == "色彩") {
                            mContentView.findViewById<FilterItemView>(R.id.mFiColors).visibility = View.GONE
                        } else {
                            mContentView.findViewById<FilterItemView>(R.id.mFiColors).visibility = View.VISIBLE
                            initColor(itemTreeListChildrenBean)
                        }
                    AppUtils.getString(R.string.styles) -> {
                        if (getMActivity().mPresenter.mType == "风格") {
                            mContentView.findViewById<FilterItemView>(R.id.mFiStyles).visibility = View.GONE
                        } else {
                            mContentView.findViewById<FilterItemView>(R.id.mFiStyles).visibility = View.VISIBLE
                        }

                        // A fresh adapter is created on every call, so earlier selection
                        // highlights do not survive a rebuild.
                        mDesignStyleAdapter = BaseMultiTypeAdapter(R.layout.item_goods_choose_text, null)
                        val mFiStyles = mContentView.findViewById<FilterItemView>(R.id.mFiStyles)
                        initDesignSimpleDeck(itemTreeListChildrenBean, mFiStyles, mDesignStyleAdapter, "styleFirstName")

                    }
                    AppUtils.getString(R.string.patterns) -> {
                        if (getMActivity().mPresenter.mType == "图案") {
                            mContentView.findViewById<FilterItemView>(R.id.mFiPatterns).visibility = View.GONE
                        } else {
                            mContentView.findViewById<FilterItemView>(R.id.mFiPatterns).visibility = View.VISIBLE
                        }
                        mDesignPatternsSecondAdapter = OptCategoryTypeSecondAdapter(R.layout.item_goods_second)
                        mDesignPatternsFirstAdapter = OptCategoryTypeFirstAdapter(R.layout.item_goods_first)

                        val mFiPatterns = mContentView.findViewById<FilterItemView>(R.id.mFiPatterns)

                        initDesignDoubleDeck(itemTreeListChildrenBean, mFiPatterns, mDesignPatternsFirstAdapter,
                                mDesignPatternsSecondAdapter, "patternsFirstName", "patternsSecondName")

                    }
                    AppUtils.getString(R.string.lining) -> {
                        if (getMActivity().mPresenter.mType == "面料") {
                            mContentView.findViewById<FilterItemView>(R.id.mFiLining).visibility = View.GONE
                        } else {
                            mContentView.findViewById<FilterItemView>(R.id.mFiLining).visibility = View.VISIBLE
                        }
                        mDesignLiningSecondAdapter = OptCategoryTypeSecondAdapter(R.layout.item_goods_second)
                        mDesignLiningFirstAdapter = OptCategoryTypeFirstAdapter(R.layout.item_goods_first)

                        val mFiLining = mContentView.findViewById<FilterItemView>(R.id.mFiLining)
                        initDesignDoubleDeck(itemTreeListChildrenBean, mFiLining, mDesignLiningFirstAdapter, mDesignLiningSecondAdapter,
                                "liningFirstName", "liningSecondName")
                    }
                    AppUtils.getString(R.string.ingredients) -> {
                        if (getMActivity().mPresenter.mType == "辅料") {
                            mContentView.findViewById<FilterItemView>(R.id.mFiIngredients).visibility = View.GONE
                        } else {
                            mContentView.findViewById<FilterItemView>(R.id.mFiIngredients).visibility = View.VISIBLE
                        }
                        mDesignIngredientsSecondAdapter = OptCategoryTypeSecondAdapter(R.layout.item_goods_second)
                        mDesignIngredientsFirstAdapter = OptCategoryTypeFirstAdapter(R.layout.item_goods_first)
                        val mFiIngredients = mContentView.findViewById<FilterItemView>(R.id.mFiIngredients)

                        initDesignDoubleDeck(itemTreeListChildrenBean, mFiIngredients, mDesignIngredientsFirstAdapter,
                                mDesignIngredientsSecondAdapter, "ingredientsFirstName", "ingredientsSecondName")
                    }
                    AppUtils.getString(R.string.technology) -> {
                        if (getMActivity().mPresenter.mType == "工艺") {
                            mContentView.findViewById<FilterItemView>(R.id.mFiTechnology).visibility = View.GONE
                        } else {
                            mContentView.findViewById<FilterItemView>(R.id.mFiTechnology).visibility = View.VISIBLE
                        }
                        mDesignTechnologySecondAdapter = OptCategoryTypeSecondAdapter(R.layout.item_goods_second)
                        mDesignTechnologyFirstAdapter = OptCategoryTypeFirstAdapter(R.layout.item_goods_first)

                        val mFiTechnology = mContentView.findViewById<FilterItemView>(R.id.mFiTechnology)

                        initDesignDoubleDeck(itemTreeListChildrenBean, mFiTechnology, mDesignTechnologyFirstAdapter,
                                mDesignTechnologySecondAdapter, "technologyFirstName", "technologySecondName")
                    }
                    AppUtils.getString(R.string.silhouette) -> {
                        if (getMActivity().mPresenter.mType == "廓形") {
                            mContentView.findViewById<FilterItemView>(R.id.mFiSilhouette).visibility = View.GONE
                        } else {
                            mContentView.findViewById<FilterItemView>(R.id.mFiSilhouette).visibility = View.VISIBLE
                        }
                        mDesignSilhouetteAdapter = GoodsTypeAdapter(R.layout.item_goods_choose_text, null)
                        val mFiSilhouette = mContentView.findViewById<FilterItemView>(R.id.mFiSilhouette)

                        initDesignSimpleDeck(itemTreeListChildrenBean, mFiSilhouette, mDesignSilhouetteAdapter, "silhouette")
                    }
                    AppUtils.getString(R.string.collar_type) -> {
                        if (getMActivity().mPresenter.mType == "领型") {
                            mContentView.findViewById<FilterItemView>(R.id.mFiCollarType).visibility = View.GONE
                        } else {
                            mContentView.findViewById<FilterItemView>(R.id.mFiCollarType).visibility = View.VISIBLE
                        }
                        mDesignCollarTypeSecondAdapter = OptCategoryTypeSecondAdapter(R.layout.item_goods_second)
                        mDesignCollarTypeFirstAdapter = OptCategoryTypeFirstAdapter(R.layout.item_goods_first)
                        val mFiCollarType = mContentView.findViewById<FilterItemView>(R.id.mFiCollarType)

                        initDesignDoubleDeck(itemTreeListChildrenBean, mFiCollarType, mDesignCollarTypeFirstAdapter,
                                mDesignCollarTypeSecondAdapter, "collarTypeFirstName", "collarTypeSecondName")
                    }
                }
            }
        }


    }


    private fun initColor(bean: FliterDataBean) {
        // With a non-null root, inflate attaches the layout to flContent and returns flContent
        // itself, so the lookup below searches that container.
        val inflate = mActivity.layoutInflater.inflate(R.layout.layout_base_filter_zk, mContentView.findViewById<FilterItemView>(R.id.mFiColors).mView.findViewById<FrameLayout>(R.id.flContent))

        val mRvFliter = inflate.findViewById<RecyclerView>(R.id.mRvFliter)
        // Colours show five per row, while the text option grids use three.
        mRvFliter.layoutManager = GridLayoutManager(mActivity, 5)

        val list = arrayListOf<ColorsBean>()

        val toJson = GsonUtil.mGson.toJson(bean.itemTreeValue)
        val find = GsonUtil.mGson.fromJson<ItemColorTreeValueBean>(toJson, ItemColorTreeValueBean::class.java)
        val children = find.children
        if (children != null) {
            // The catch-all entry is always first, with a white swatch. When children is null
            // nothing is added, not even this entry, so the grid stays empty.
            list.add(ColorsBean(null, "不限", null, "#ffffff", null))
            for (colorBean in children) {
                list.add(colorBean)
            }
        }

        mDesignColorsAdapter = ColorsTypeAdapter(R.layout.item_design_choose, list)
        mRvFliter.adapter = mDesignColorsAdapter

        // The position indexes adapter.data, which starts with the added "不限" entry. So source
        // child n sits at position n + 1.
        mDesignColorsAdapter?.setOnItemClickListener { adapter, _, position ->
            val item = adapter.data[position] as ColorsBean
            mDesignColorsAdapter?.select(item.name)
            if (item.name == "不限") {
                mParamsMap["colorName"] = "不限"
            } else {
                // A colour with a null name is also recorded as "不限". Both branches store "不限" in
                // that case.
                mParamsMap["colorName"] = item.name ?: "不限"
            }
            setColorsText()
        }
    }

    /**
     * apiType is the mParamsMap key this deck writes its selection to. The view's text is
     * refreshed from that same key after each click.
     */
    private fun initDesignSimpleDeck(bean: FliterDataBean, view: FilterItemView, adapter: GoodsTypeAdapter?, apiType: String) {
        val inflate = mActivity.layoutInflater.inflate(R.layout.layout_base_filter_zk, view.mView.findViewById<FrameLayout>(R.id.flContent))
        val mRvFliter = inflate.findViewById<RecyclerView>(R.id.mRvFliter)
        mRvFliter.layoutManager = GridLayoutManager(mActivity, 3)
        val list = arrayListOf<ChildrenBean>()

        val toJson = GsonUtil.mGson.toJson(bean.itemTreeValue)
        val find = GsonUtil.mGson.fromJson<ItemTreeValueBean>(toJson, ItemTreeValueBean::class.java)
        val children = find.children
        if (children != null) {
            list.add(ChildrenBean(null, "不限"))
            for (childrenBean in children) {
                list.add(childrenBean)
            }
        }

        mRvFliter.adapter = adapter
        // With a null adapter the list is dropped and no click listener is set, so that deck never
        // writes to mParamsMap.
        adapter?.setNewData(list)
        if (adapter != null) {
            adapter.setOnItemClickListener { _, _, position ->
                val item = adapter.data[position] as ChildrenBean
                adapter.select(item.name)
                // A null name falls back to "不限", the same value the catch-all entry records.
                mParamsMap[apiType] = item.name ?: "不限"
                setDesignSimpleText(view, mParamsMap[apiType])
            }
        }


    }
}
