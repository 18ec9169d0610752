package com.talravel.aidata.mvp.goodidea.search.view.manager

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talravel.aidata.R
import com.talravel.aidata.adapter.BaseMultiTypeAdapter
import com.talravel.aidata.adapter.BaseTypeAdapter
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.common.widget.NesRecyclerView
import com.talravel.aidata.mvp.goodidea.search.impl.InspirationSearchImpl
import com.talravel.aidata.mvp.zhikuan.design.view.adapter.ColorsTypeAdapter
import com.talravel.aidata.mvp.zhikuan.design.view.adapter.GoodsTypeAdapter
import com.talravel.aidata.mvp.zhikuan.findpicture.model.ChildrenBean
import com.talravel.aidata.mvp.zhikuan.findpicture.model.FliterDataBean
import com.talravel.aidata.mvp.zhikuan.findpicture.model.ItemTreeValueBean
import com.talravel.aidata.mvp.zhikuan.findpicture.view.adapter.OptCategoryTypeFirstAdapter
import com.talravel.aidata.mvp.zhikuan.findpicture.view.adapter.OptCategoryTypeSecondAdapter
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.widget.FilterItemView

class InspirationSearchPicChooseManager : InspirationSearchImpl {

    private var mTypeAdapter: BaseTypeAdapter? = null
    private var mStylesTypeAdapter: BaseTypeAdapter? = null
    private var mMarkStatusAdapter: BaseTypeAdapter? = null
    private lateinit var mContentView: View
    private lateinit var mActivity: Activity
    private lateinit var mParamsMap: HashMap<String, String>

    /**
     * 款式适配器
     */
    private var mDesignStyleAdapter: BaseMultiTypeAdapter? = null

    /**
     * 廓形适配器
     */
    private var mDesignSilhouetteAdapter: GoodsTypeAdapter? = null

    /**
     * 图案一级适配器
     */
    private var mDesignPatternsFirstAdapter: OptCategoryTypeFirstAdapter? = null

    /**
     * 图案二级适配器
     */
    private var mDesignPatternsSecondAdapter: OptCategoryTypeSecondAdapter? = null

    /**
     * 里料适配器，一级适配器
     */
    private var mDesignLiningFirstAdapter: OptCategoryTypeFirstAdapter? = null

    /**
     * 里料适配器，二级适配器
     */
    private var mDesignLiningSecondAdapter: OptCategoryTypeSecondAdapter? = null

    /**
     * 成分适配器，一级适配器
     */
    private var mDesignIngredientsFirstAdapter: OptCategoryTypeFirstAdapter? = null

    /**
     * 成分适配器，二级适配器
     */
    private var mDesignIngredientsSecondAdapter: OptCategoryTypeSecondAdapter? = null

    /**
     * 色彩适配器
     */
    private var mDesignColorsAdapter: ColorsTypeAdapter? = null

    /**
     * 工艺适配器，一级适配器
     */
    private var mDesignTechnologyFirstAdapter: OptCategoryTypeFirstAdapter? = null


    /**
     * 工艺适配器，二级适配器
     */
    private var mDesignTechnologySecondAdapter: OptCategoryTypeSecondAdapter? = null

    /**
     * 来源分类 0：全部
     */
    private var mSourceType = 0

    /**
     * 初始化其余的设计属性
     */
    private fun initDesignSimpleDeck(
        designBean: FliterDataBean,
        filterView: FilterItemView,
        adapter: GoodsTypeAdapter?,
        paraName: String
    ) {
        // Inflating with a non-null root attaches the layout to flContent and returns that root,
        // so later lookups search the whole container.
        val view =
            mActivity.layoutInflater.inflate(
                R.layout.layout_base_filter_zk,
                filterView.mView.findViewById<FrameLayout>(R.id.flContent)
            )
        view.findViewById<RecyclerView>(R.id.mRvFliter).layoutManager = GridLayoutManager(mActivity, 3)
        val datas = mutableListOf<ChildrenBean>()
        // The Gson round trip turns itemTreeValue, whatever its runtime type, into an
        // ItemTreeValueBean.
        val json = GsonUtil.mGson.toJson(designBean.itemTreeValue)
        val bean = GsonUtil.mGson.fromJson(json, ItemTreeValueBean::class.java)

        // When children is null, no "不限" entry is added and the grid gets an empty list.
        bean.children?.let {
            datas.add(ChildrenBean(null, "不限"))
            it.forEach { item ->
                datas.add(item)
            }
        }

        view.findViewById<RecyclerView>(R.id.mRvFliter).adapter = adapter
        adapter?.setNewData(datas)
        adapter?.setOnItemClickListener { _, _, position ->
            val item = adapter.data[position] as ChildrenBean
            adapter.select(item.name)
            // The leading "不限" entry has a null name, so it is stored as "不限" rather than null.
            mParamsMap[paraName] = item.name ?: "不限"
            setDesignSimpleText(filterView, mParamsMap[paraName])
        }
    }

    /**
     * A null, empty or "不限" value all show a blank label.
     */
    private fun setDesignSimpleText(filterView: FilterItemView, name: String?) {
        if (name.isNullOrEmpty()) {
            filterView.setValue("")
        } else {
            if (name == "不限") {
                filterView.setValue("")
            } else {
                filterView.setValue(name)
            }
        }
    }

    private fun setTypeText(selectedText: String?, filterView: FilterItemView) {
        filterView.setValue(if (selectedText == "不限 ") "" else selectedText)
    }

    private fun setDesignText(selectedText: String?, filterView: FilterItemView) {
        filterView.setValue(if (selectedText == "不限 ") "" else selectedText)
    }

    private fun setColorsText() {
        val text =
            if (mParamsMap["colorName"] == "不限 ") "" else mParamsMap["colorName"]
        mContentView.findViewById<FilterItemView>(R.id.mFiColors).setValue(text)
    }

    /**
     * 初始化带二级联动的设计属性
     */
    private fun initDesignDoubleDeck(
        designBean: FliterDataBean,
        filterView: FilterItemView,
        one: OptCategoryTypeFirstAdapter?,
        two: OptCategoryTypeSecondAdapter?,
        oneName: String,
        twoName: String
    ) {
        val view = mActivity.layoutInflater.inflate(
            R.layout.layout_goods_category,
            filterView.mView.findViewById<FrameLayout>(R.id.flContent)
        )
        view.findViewById<RecyclerView>(R.id.rvCategorySecond).layoutManager = LinearLayoutManager(mActivity)
        view.findViewById<NesRecyclerView>(R.id.rvCategoryFirst).layoutManager = LinearLayoutManager(mActivity)

        view.findViewById<NesRecyclerView>(R.id.rvCategoryFirst).adapter = one
        view.findViewById<RecyclerView>(R.id.rvCategorySecond).adapter = two
        val emptyView = mActivity.layoutInflater.inflate(R.layout.empty_category_list, null)
        two?.emptyView = emptyView
        one?.setOnItemClickListener { adapter, _, position ->
            val data = adapter.data[position]
            val bean = if (data is ChildrenBean) data else null
            bean ?: return@setOnItemClickListener

            // A missing first-level key counts as "不限", so tapping "不限" before anything is chosen
            // does nothing.
            var fontName = mParamsMap[oneName] ?: "不限"
            bean.name?.let {
                // Re-tapping the selected first-level item returns early, so the second list and
                // its selection are kept.
                if (it.contentEquals(fontName)) {
                    return@setOnItemClickListener
                } else {
                    mParamsMap[oneName] = it
                    // Any new first-level choice resets the second level. That stored "不限" also
                    // makes a tap on the second list's leading entry a no-op until another item is
                    // picked.
                    mParamsMap[twoName] = "不限"
                    one.selectName(it)
                    // "不限" or an empty name has no sub-items, so the second list is cleared
                    // instead of filled.
                    if (it.isEmpty() || "不限" == it) {
                        setDesignText("", filterView)
                        two?.setNewData(null)
                    } else {
                        setDesignText(bean.name, filterView)
                        //调用二级分类数据，需要在当前的子级加上不限数据
                        val secondData = ArrayList<ChildrenBean>()
                        // The second-level handler treats position 0 as this "不限" entry.
                        secondData.add(ChildrenBean(null, "不限"))
                        bean.children?.let { mm ->
                            secondData.addAll(mm)
                        }
                        two?.newData(secondData)
                        // The second list has just been replaced, so it is scrolled back to the
                        // top.
                        view.findViewById<RecyclerView>(R.id.rvCategorySecond).scrollToPosition(0)
                    }
                }
            }
        }
        one?.setOnSelectedFirstListener(object : OptCategoryTypeFirstAdapter.OnSelectedFirstListener {
            override fun selected(bean: ChildrenBean) {
                // Every first-level selection sets the second adapter's mAdapterPercent back to 0.
                two?.mAdapterPercent = 0
            }
        })

        two?.setOnItemClickListener { adapter, _, position ->
            val data = adapter.data[position]
            val bean = if (data is ChildrenBean) data else null
            bean ?: return@setOnItemClickListener
            val oneCategoryName = mParamsMap[oneName] ?: ""
            var twoCategoryName = mParamsMap[twoName] ?: ""
            bean.name?.let {
                if (it.contentEquals(twoCategoryName)) {
                    return@setOnItemClickListener
                }
                var textString: String = oneCategoryName

                // Position 0 ("不限") stores "" and shows only the first-level name. Any other item
                // shows both names, for example first "A" and second "B" give "A B".
                if (position != 0) {
                    textString = "$oneCategoryName ${bean.name}"
                    twoCategoryName = it
                } else {
                    twoCategoryName = ""
                }
                mParamsMap[twoName] = twoCategoryName
                two.selectName(twoCategoryName)
                setDesignText(textString, filterView)
            }
        }
        // This is the same Gson round trip as for single lists, and the first list gets a leading
        // "不限" only when children is non-null.
        val json = GsonUtil.mGson.toJson(designBean.itemTreeValue)
        val bean = GsonUtil.mGson.fromJson(json, ItemTreeValueBean::class.java)
        bean.children?.let {
            val oneData = arrayListOf<ChildrenBean>()
            //添加一个不限选项
            oneData.add(ChildrenBean(null, "不限"))
            oneData.addAll(it)
            one?.setNewData(oneData)
        }
        // The second list stays empty until a first-level item is tapped. emptyView is shown in
        // the meantime.
        two?.setNewData(null)
    }

    private fun resetDesignColor() {
        mDesignColorsAdapter?.select("")
        // After removal the lookup in setColorsText returns null.
        mParamsMap.remove("colorName")
        setColorsText()
    }

    private fun resetType() {
        mTypeAdapter?.select(AppUtils.getString(R.string.all_inspiration))
        // Platform id "0" and source type 0 both stand for "all", matching the text chosen above.
        mParamsMap["platformId"] = "0"
        mSourceType = 0
        val text = AppUtils.getString(R.string.all_inspiration)
        setTypeText(text, mContentView.findViewById<FilterItemView>(R.id.mFiInspirationType))
    }

    private fun resetMarkStatus() {
        mMarkStatusAdapter?.select("")
        mParamsMap.remove("markStatus")
        setTypeText("", mContentView.findViewById<FilterItemView>(R.id.mFiMarkStatus))
    }

    private fun resetStylesType() {
        mStylesTypeAdapter?.select("")
        mParamsMap.remove("styleType")
        setTypeText("", mContentView.findViewById<FilterItemView>(R.id.mFiStylesType))
    }

    private fun resetDesignStyle() {
        mDesignStyleAdapter?.clearList()
        mParamsMap.remove("styleFirstName")
        setDesignText("", mContentView.findViewById<FilterItemView>(R.id.mFiStyles))
    }

    private fun resetDesignSilhouette() {
        mDesignSilhouetteAdapter?.select("")
        mParamsMap.remove("silhouette")
        setDesignText("", mContentView.findViewById<FilterItemView>(R.id.mFiSilhouette))
    }

    private fun resetDesignPatterns() {
        // This restores the same state a fresh "不限" tap leaves: first level "不限", second level
        // empty, no highlight and an empty second list.
        mParamsMap["patternsSecondName"] = ""
        mParamsMap["patternsFirstName"] = "不限"
        mDesignPatternsFirstAdapter?.selectName("")
        mDesignPatternsSecondAdapter?.newData(null)
        setDesignText("", mContentView.findViewById<FilterItemView>(R.id.mFiPatterns))
    }

    private fun resetDesignLining() {
        // This mirrors resetDesignPatterns for the lining keys and adapters.
        mParamsMap["liningSecondName"] = ""
        mParamsMap["liningFirstName"] = "不限"
        mDesignLiningFirstAdapter?.selectName("")
        mDesignLiningSecondAdapter?.newData(null)
        setDesignText("", mContentView.findViewById<FilterItemView>(R.id.mFiLining))
    }

    private fun resetDesignIngredients() {
        // This mirrors resetDesignPatterns for the ingredients keys and adapters.
        mParamsMap["ingredientsSecondName"] = ""
        mParamsMap["ingredientsFirstName"] = "不限"
        mDesignIngredientsFirstAdapter?.selectName("")
        mDesignIngredientsSecondAdapter?.newData(null)
        setDesignText("", mContentView.findViewById<FilterItemView>(R.id.mFiIngredients))
    }

    private fun resetDesignTechnology() {
        // This mirrors resetDesignPatterns for the technology keys and adapters.
        mParamsMap["technologySecondName"] = ""
        mParamsMap["technologyFirstName"] = "不限"
        mDesignTechnologyFirstAdapter?.selectName("")
        mDesignTechnologySecondAdapter?.newData(null)
        setDesignText("", mContentView.findViewById<FilterItemView>(R.id.mFiTechnology))
    }
}
