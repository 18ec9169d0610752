package com.talravel.aidata.mvp.zhikuan.design.view.manager

import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.talravel.aidata.R
import com.talravel.aidata.adapter.BaseMultiTypeAdapter
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.common.widget.NesRecyclerView
import com.talravel.aidata.mvp.zhikuan.design.view.activity.DesignDetailActivity
import com.talravel.aidata.mvp.zhikuan.design.view.adapter.ColorsTypeAdapter
import com.talravel.aidata.mvp.zhikuan.design.view.adapter.GoodsTypeAdapter
import com.talravel.aidata.mvp.zhikuan.findpicture.impl.FindPictureImpl
import com.talravel.aidata.mvp.zhikuan.findpicture.model.ChildrenBean
import com.talravel.aidata.mvp.zhikuan.findpicture.model.FliterDataBean
import com.talravel.aidata.mvp.zhikuan.findpicture.model.ItemTreeValueBean
import com.talravel.aidata.mvp.zhikuan.findpicture.view.adapter.OptCategoryTypeFirstAdapter
import com.talravel.aidata.mvp.zhikuan.findpicture.view.adapter.OptCategoryTypeSecondAdapter
import com.talravel.aidata.widget.FilterItemView

/**
 * Keeps the design filter selections in mParamsMap and the matching labels in each FilterItemView.
 * Every list begins with an unlimited row meaning no restriction.
 */
class DesignChooseManager : FindPictureImpl {

    private val city = "city"
    private val cityList = "cityList"

    private val colorName = "colorName"
    private val silhouette = "silhouette"

    private val styleFirstName = "styleFirstName"

    private val patternsFirstName = "patternsFirstName"
    private val patternsSecondName = "patternsSecondName"

    private val liningFirstName = "liningFirstName"
    private val liningSecondName = "liningSecondName"

    private val ingredientsFirstName = "ingredientsFirstName"
    private val ingredientsSecondName = "ingredientsSecondName"

    private val technologyFirstName = "technologyFirstName"
    private val technologySecondName = "technologySecondName"

    private val collarTypeFirstName = "collarTypeFirstName"
    private val collarTypeSecondName = "collarTypeSecondName"

    private val unlimited = "不限"

    /**
     * Both must be assigned before any init or reset method runs, or access throws.
     */
    private lateinit var mActivity: DesignDetailActivity
    private lateinit var mContentView: View
    /**
     * The keys are the string constants above, and the values are the currently chosen names.
     */
    private var mParamsMap: HashMap<String, String> = HashMap()

    //颜色
    private var mDesignColorsAdapter: ColorsTypeAdapter? = null

    //样式
    private var mDesignStyleAdapter: BaseMultiTypeAdapter? = null

    //廓型
    private var mDesignSilhouetteAdapter: GoodsTypeAdapter? = null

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

    //级联适配器

    private var mCityFirstAdapter: OptCategoryTypeFirstAdapter? = null
    private var mCitySecondAdapter: OptCategoryTypeSecondAdapter? = null

    /**
     * Builds a three-column grid filter whose selections are stored under apiType.
     */
    private fun initDesignSimpleDeck(bean: FliterDataBean, fiColors: FilterItemView, adapter: BaseMultiTypeAdapter?, apiType: String) {
        val view = mActivity.layoutInflater.inflate(R.layout.layout_base_filter_zk, fiColors.mView.findViewById<FrameLayout>(R.id.flContent))
        view.findViewById<RecyclerView>(R.id.mRvFliter).layoutManager = GridLayoutManager(mActivity, 3)

        var fliterList = ArrayList<ChildrenBean>()
        // Serialising itemTreeValue and parsing it back turns it into an ItemTreeValueBean. If
        // children is null, the list stays empty and gets no unlimited row either.
        val jsonStr = GsonUtil.mGson.toJson(bean.itemTreeValue)
        val itemTreeValueBean = GsonUtil.mGson.fromJson(jsonStr, ItemTreeValueBean::class.java)

        itemTreeValueBean.children?.let {
            // The unlimited row goes first and has a null id, so position 0 always means no
            // restriction.
            fliterList.add(ChildrenBean(null , unlimited))
            it.forEach {
                fliterList.add(it)
            }
        }

        view.findViewById<RecyclerView>(R.id.mRvFliter).adapter = adapter
        adapter?.setNewData(fliterList)
        adapter?.setOnItemClickListener { _: BaseQuickAdapter<*, *>, _, position ->
            val item = adapter.data[position] as ChildrenBean
            // Tapping unlimited clears every selection and drops apiType from mParamsMap. Any
            // other tap goes to the adapter's own select logic.
            if (item.name == unlimited){
                adapter.clearList()
                mParamsMap.remove(apiType)
            }else{
                adapter.select(item.name)
            }
            // This joins the selected names with commas, for example ["A","B"] gives "A,B". An
            // empty selection gives "", which clears the displayed value.
            var str = ""
            adapter.mSelectType.forEach {
                if (str == ""){
                    str = it
                }else{
                    str = "$str,$it"
                }
            }
            setDesignSimpleText(fiColors, str)
        }
    }

    private fun setDesignSimpleText(item: FilterItemView, name: String){
        if (name.isNullOrEmpty()) {
            item.setValue("")
        } else {
            if (name == unlimited) {
                item.setValue("")
            }
            item.setValue(name)
        }
    }

    private fun setDesignText(selectedText: String?, item: FilterItemView){
        // Only the exact text of unlimited followed by one space is shown as blank; plain
        // unlimited, or unlimited with more text after it, passes through unchanged.
        val selected = if (selectedText == "$unlimited ") "" else selectedText
         item.setValue(selected)
    }

    private fun setColorsText(){
        // This uses the same trailing-space rule as setDesignText.
        val selectedText = if (mParamsMap[colorName] == "$unlimited ") "" else mParamsMap[colorName]
        mContentView.findViewById<FilterItemView>(R.id.mFiColors).setValue(selectedText)
    }

    /**
     * 初始化二级级联视图
     */
    private fun initDesignDoubleDeck(bean: FliterDataBean, item: FilterItemView, firstAdapter: OptCategoryTypeFirstAdapter?,
                                     secondAdapter: OptCategoryTypeSecondAdapter?, firstName: String, secondName: String) {
        val view = mActivity.layoutInflater.inflate(R.layout.layout_goods_category, item.mView.findViewById<FrameLayout>(R.id.flContent))
        view.findViewById<RecyclerView>(R.id.rvCategorySecond).layoutManager = LinearLayoutManager(mActivity)
        view.findViewById<NesRecyclerView>(R.id.rvCategoryFirst).layoutManager = LinearLayoutManager(mActivity)
        view.findViewById<NesRecyclerView>(R.id.rvCategoryFirst).adapter = firstAdapter
        view.findViewById<RecyclerView>(R.id.rvCategorySecond).adapter = secondAdapter
        // Inflating with a null parent gives a detached view, which the adapter then holds as its
        // empty view.
        val empty = mActivity.layoutInflater.inflate(R.layout.empty_category_list, null)
        secondAdapter?.setEmptyView(empty)

        firstAdapter?.setOnItemClickListener { adapter: BaseQuickAdapter<*, *>, _, position ->
            val bean = adapter.data[position] as? ChildrenBean
            bean?.let {
                val nameValue = mParamsMap[firstName] ?: unlimited
                val name = it.name ?: return@setOnItemClickListener

                // Tapping the first-level item that is already selected returns early, so the
                // second-level choice survives. With no key yet, the value counts as unlimited, so
                // tapping the unlimited row first does nothing.
                if (name.contentEquals(nameValue)) {
                    return@setOnItemClickListener
                }
                // Changing the first level always resets the second level to unlimited before the
                // new child list is built.
                mParamsMap[firstName] = name
                mParamsMap[secondName] = unlimited

                firstAdapter.selectName(name)
                if (name.isNotEmpty() && unlimited != name) {
                    setDesignText(it.name, item)
                    val list = ArrayList<ChildrenBean>()
                    // The second-level list also starts with an unlimited row, which the
                    // position-0 check in the second listener depends on.
                    list.add(ChildrenBean(null, unlimited))
                    it.children?.let { items ->
                        list.addAll(items)
                    }
                    secondAdapter?.newData(list)
                    // Each first-level change supplies a new list, so the view scrolls back to the
                    // top.
                    view.findViewById<RecyclerView>(R.id.rvCategorySecond).scrollToPosition(0)
                } else {
                    setDesignText("", item)
                    // Choosing unlimited at the first level empties the second list, so the empty
                    // view set above is shown.
                    secondAdapter?.setNewData(null)
                }
            }

        }

        //第一个分类选中回调 加载第二个分类
        firstAdapter?.setOnSelectedFirstListener(object : OptCategoryTypeFirstAdapter.OnSelectedFirstListener {
            // This path shows the children without a leading unlimited row.
            override fun onSelectedFirst(bean: ChildrenBean) {
                secondAdapter?.setNewData(bean.children)
            }
        })

        secondAdapter?.setOnItemClickListener { adapter: BaseQuickAdapter<*, *>, _, position ->
            val bean = adapter.data[position] as? ChildrenBean
            bean?.let {
                var text = mParamsMap[firstName] ?: ""
                val lastName = mParamsMap[secondName] ?: ""
                val name = it.name ?: return@setOnItemClickListener
                // Right after a first-level change the second key holds unlimited, so tapping the
                // unlimited row at position 0 returns here and changes nothing.
                if (name.contentEquals(lastName)) {
                    return@setOnItemClickListener
                }
                var id = ""
                // Position 0 is always the unlimited row, so it stores an empty id and the label
                // keeps only the first-level name. For example, with first "A" selected, tapping
                // "B" at position 2 shows "A B" and stores "B".
                if (position != 0) {
                    text += " ${it.name}"
                    id = name
                }

                mParamsMap[secondName] = id
                secondAdapter.selectName(id)

                setDesignText(text, item)
            }
        }

        val jsonStr = GsonUtil.mGson.toJson(bean.itemTreeValue)
        val itemTreeValueBean = GsonUtil.mGson.fromJson(jsonStr, ItemTreeValueBean::class.java)

        if (itemTreeValueBean.children != null) {
            val fliterList = ArrayList<ChildrenBean>()
            fliterList.add(ChildrenBean(null, unlimited))
            fliterList.addAll(itemTreeValueBean.children!!)

            firstAdapter?.setNewData(fliterList)
        }

        // The second list stays empty until a first-level item is chosen.
        secondAdapter?.setNewData(null)

    }

    /**
     * 颜色选择重置
     */
    private fun resetDesignColor() {
        // Selecting "" clears the colour choice before the key and label are reset.
        mDesignColorsAdapter?.select("")
        mParamsMap.remove(colorName)
        setColorsText()
    }

    /**
     * 款式选择重置
     */
    private fun resetDesignStyle(){
        mDesignStyleAdapter?.clearList()
        mParamsMap.remove(styleFirstName)
        val item = mContentView.findViewById<FilterItemView>(R.id.mFiStyles)
        val selectedText = ""
        setDesignText(selectedText, item)
    }

    /**
     * 廓型选择重置
     */
    private fun resetDesignSilhouette(){
        mDesignSilhouetteAdapter?.select("")
        mParamsMap.remove(silhouette)
        val item = mContentView.findViewById<FilterItemView>(R.id.mFiSilhouette)
        val selectedText = ""
        setDesignText(selectedText, item)
    }

    /**
     * 版型选择重置
     */
    private fun resetDesignPatterns(){
        // This resets to the same state that a tap on the first-level unlimited row produces, so
        // tapping unlimited again after a reset is a no-op.
        mParamsMap[patternsSecondName] = ""
        mParamsMap[patternsFirstName] = unlimited
        mDesignPatternsFirstAdapter?.selectName("")
        mDesignPatternsSecondAdapter?.newData(null)
        val item = mContentView.findViewById<FilterItemView>(R.id.mFiPatterns)
        val selectedText = ""
        setDesignText(selectedText, item)
    }

    /**
     * 里布选择重置
     */
    private fun resetDesignLining(){
        mParamsMap[liningSecondName] = ""
        mParamsMap[liningFirstName] = unlimited
        mDesignLiningFirstAdapter?.selectName("")
        mDesignLiningSecondAdapter?.newData(null)
        val item = mContentView.findViewById<FilterItemView>(R.id.mFiLining)
        val selectedText = ""
        setDesignText(selectedText, item)
    }

    /**
     * 面料选择重置
     */
    private fun resetDesignIngredients(){
        mParamsMap[ingredientsSecondName] = ""
        mParamsMap[ingredientsFirstName] = unlimited
        mDesignIngredientsFirstAdapter?.selectName("")
        mDesignIngredientsSecondAdapter?.newData(null)
        val item = mContentView.findViewById<FilterItemView>(R.id.mFiIngredients)
        val selectedText = ""
        setDesignText(selectedText, item)
    }

    /**
     * 工艺选择重置
     */
    private fun resetDesignTechnology(){
        mParamsMap[technologySecondName] = ""
        mParamsMap[technologyFirstName] = unlimited
        mDesignTechnologyFirstAdapter?.selectName("")
        mDesignTechnologySecondAdapter?.newData(null)
        val item = mContentView.findViewById<FilterItemView>(R.id.mFiTechnology)
        val selectedText = ""
        setDesignText(selectedText, item)
    }

    /**
     * 领型选择重置
     */
    private fun resetDesignCollarType(){
        mParamsMap[collarTypeSecondName] = ""
        mParamsMap[collarTypeFirstName] = unlimited
        mDesignCollarTypeFirstAdapter?.selectName("")
        mDesignCollarTypeSecondAdapter?.newData(null)
        val item = mContentView.findViewById<FilterItemView>(R.id.mFiCollarType)
        val selectedText = ""
        setDesignText(selectedText, item)
    }

    /**
     * 把名称匹配的一级分类下的子项名称写入 Activity 的参数表
     */
    private fun initActivitymParamMap(adapter: OptCategoryTypeFirstAdapter, name: String){
        // Every item whose name matches overwrites the same entry, so if names repeat, the last
        // match wins. Children with a null name are stored as "".
        adapter.data.forEach {
            if (it.name == name) {
                val list = arrayListOf<String>()
                it.children?.forEach { bean ->
                    val parent = bean.name ?: ""
                    list.add(parent)
                }
                getMActivity().getmMap()[name] = list
            }
        }
    }

    /**
     * 重置地点
     */
    private fun resetShowSite(){
        mParamsMap[city] = ""
        // cityList takes unlimited and city takes "", the same shape the other resets give their
        // first and second keys.
        mParamsMap[cityList] = unlimited
        mCityFirstAdapter?.selectName("")
        mCitySecondAdapter?.newData(null)
        setShowSiteText("")
    }

}
