package com.talravel.aidata.mvp.aidata.worktab.view.manager

import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talravel.aidata.R
import com.talravel.aidata.adapter.BaseMultiTypeAdapter
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.common.widget.NesRecyclerView
import com.talravel.aidata.mvp.zhikuan.design.view.adapter.ColorsTypeAdapter
import com.talravel.aidata.mvp.zhikuan.design.view.adapter.GoodsTypeAdapter
import com.talravel.aidata.mvp.zhikuan.findpicture.model.ChildrenBean
import com.talravel.aidata.mvp.zhikuan.findpicture.model.ColorsBean
import com.talravel.aidata.mvp.zhikuan.findpicture.model.FliterDataBean
import com.talravel.aidata.mvp.zhikuan.findpicture.model.ItemColorTreeValueBean
import com.talravel.aidata.mvp.zhikuan.findpicture.model.ItemTreeValueBean
import com.talravel.aidata.mvp.zhikuan.findpicture.view.adapter.OptCategoryTypeFirstAdapter
import com.talravel.aidata.mvp.zhikuan.findpicture.view.adapter.OptCategoryTypeSecondAdapter
import com.talravel.aidata.mvp.zhikuan.inspiration.impl.InspirationImpl
import com.talravel.aidata.utils.ToastUtils
import com.talravel.aidata.widget.FilterItemView

/**
 * * @FileName:
 *          com.talravel.aidata.mvp.aidata.worktab.view.manager.AllInspirationChooseManager
 * * @Description: 全部灵感筛选条件管理类
 *
 */
class AllInspirationChooseManager : InspirationImpl {

    /**
     * The lateinit fields must be assigned before any init or reset method runs, or access throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mFragment: Fragment

    private lateinit var mContentView: View

    /**
     * Holds the selected filter values under keys such as colorName, styleFirstName, silhouette,
     * patternsFirstName and patternsSecondName.
     */
    private lateinit var mParamsMap: HashMap<String, String>

    private var mDesignColorsAdapter: ColorsTypeAdapter? = null

    /**
     * Adapters may be null; every use goes through a safe call, so a missing adapter just skips
     * that filter.
     */
    private var mDesignStyleAdapter: BaseMultiTypeAdapter? = null
    private var mDesignSilhouetteAdapter: GoodsTypeAdapter? = null
    private var mDesignPatternsFirstAdapter: OptCategoryTypeFirstAdapter? = null
    private var mDesignPatternsSecondAdapter: OptCategoryTypeSecondAdapter? = null

    /**
     * 初始化颜色筛选条件view
     */
    private fun initColor(dataBean: FliterDataBean) {
        val layoutInflater = mFragment.layoutInflater
        val mFiColors = mContentView.findViewById<FilterItemView>(R.id.mFiColors)
        // With attachToRoot true, inflate returns the flContent container, so the lookups below
        // search inside it.
        val inflate = layoutInflater.inflate(
            R.layout.layout_base_filter_zk,
            mFiColors.mView.findViewById(R.id.flContent),
            true
        )
        inflate.findViewById<RecyclerView>(R.id.mRvFliter).layoutManager =
            GridLayoutManager(mFragment.context, 5)
        val children = arrayListOf<ColorsBean>()
        // Round-tripping itemTreeValue through JSON turns whatever object it holds into an
        // ItemColorTreeValueBean; a missing field leaves children null.
        val json = GsonUtil.mGson.toJson(dataBean.itemTreeValue)
        val fromJson = GsonUtil.mGson.fromJson(json, ItemColorTreeValueBean::class.java)
        // The "不限" cell is only added when children is non-null, so an absent tree gives an empty
        // grid with no "不限" entry either.
        fromJson.children?.let {
            //添加一个 不限
            children.add(
                ColorsBean(
                    null,
                    "不限",
                    null, "#ffffff", null
                )
            )
            children.addAll(it)
        }
        mDesignColorsAdapter = ColorsTypeAdapter(R.layout.item_design_choose, children)
        inflate.findViewById<RecyclerView>(R.id.mRvFliter).adapter = mDesignColorsAdapter
        mDesignColorsAdapter?.setOnItemClickListener { adapter, _, position ->
            val item = adapter.data[position] as ColorsBean
            mDesignColorsAdapter?.select(item.name)
            // A null name is stored as "不限", so colorName is always present after any click.
            mParamsMap["colorName"] = item.name ?: "不限"
            setColorsText()
        }
    }

    /**
     * 设置颜色筛选条件view的文字
     */
    private fun setColorsText() {
        var textString = mParamsMap["colorName"]
        if (textString == "不限 ") {
            textString = ""
        }
        mContentView.findViewById<FilterItemView>(R.id.mFiColors).setValue(textString)
    }

    /**
     * 初始化设计筛选条件view(单列表)
     */
    private fun initDesignSimpleDeck(
        dataBean: FliterDataBean,
        view: FilterItemView,
        adapter: BaseMultiTypeAdapter?,
        type: String
    ) {
        val layoutInflater = mFragment.layoutInflater
        val inflate = layoutInflater.inflate(
            R.layout.layout_base_filter_zk,
            view.mView.findViewById(R.id.flContent),
            true
        )
        inflate.findViewById<RecyclerView>(R.id.mRvFliter).layoutManager =
            GridLayoutManager(ToastUtils.mActivity, 3)
        val children = arrayListOf<ChildrenBean>()
        val json = GsonUtil.mGson.toJson(dataBean.itemTreeValue)
        val fromJson = GsonUtil.mGson.fromJson(json, ItemTreeValueBean::class.java)
        fromJson.children?.let {
            children.add(ChildrenBean(null, "不限"))
            children.addAll(it)
        }
        inflate.findViewById<RecyclerView>(R.id.mRvFliter).adapter = adapter
        adapter?.setNewData(children)
        adapter?.setOnItemClickListener { _, _, position ->
            val item = adapter.data[position] as ChildrenBean
            // "不限" clears every selection and removes the key; any other name goes to select(),
            // and the label is rebuilt from mSelectType afterwards.
            if (item.name == "不限") {
                adapter.clearList()
                mParamsMap.remove(type)
            } else {
                adapter.select(item.name)
            }
            // Joins the selected names with commas, e.g. ["A", "B"] gives "A,B"; no selection
            // gives "", which setDesignSimpleText shows as blank.
            var designStyleText = ""
            for (name in adapter.mSelectType) {
                if (designStyleText == "") {
                    designStyleText = name
                } else {
                    designStyleText = "$designStyleText,$name"
                }
            }
            setDesignSimpleText(view, designStyleText)
        }
    }

    /**
     * 初始化设计筛选条件view(单列表)
     */
    private fun initDesignSimpleDeck(
        dataBean: FliterDataBean,
        view: FilterItemView,
        adapter: GoodsTypeAdapter?,
        type: String
    ) {
        val layoutInflater = mFragment.layoutInflater
        val inflate = layoutInflater.inflate(
            R.layout.layout_base_filter_zk,
            view.mView.findViewById(R.id.flContent),
            true
        )
        inflate.findViewById<RecyclerView>(R.id.mRvFliter).layoutManager =
            GridLayoutManager(mFragment.context, 3)
        val children = arrayListOf<ChildrenBean>()
        val json = GsonUtil.mGson.toJson(dataBean.itemTreeValue)
        val fromJson = GsonUtil.mGson.fromJson(json, ItemTreeValueBean::class.java)
        fromJson.children?.let {
            children.add(ChildrenBean(null, "不限"))
            children.addAll(it)
        }
        inflate.findViewById<RecyclerView>(R.id.mRvFliter).adapter = adapter
        adapter?.setNewData(children)
        adapter?.setOnItemClickListener { _, _, position ->
            val item = adapter.data[position] as ChildrenBean
            adapter.select(item.name)
            // Single choice: the clicked name replaces the stored value, and a null name is stored
            // as "不限".
            mParamsMap[type] = item.name ?: "不限"
            setDesignSimpleText(view, mParamsMap[type])
        }
    }

    /**
     * 设置设计筛选条件view(单列表)
     */
    private fun setDesignSimpleText(view: FilterItemView, text: String?) {
        // Null, empty and "不限" all show a blank value on the filter view.
        if (text.isNullOrEmpty()) {
            view.setValue("")
        } else {
            if (text == "不限") {
                view.setValue("")
            } else {
                view.setValue(text)
            }
        }
    }

    private fun setTypeText(selectedText: String?, view: FilterItemView) {
        val text = if (selectedText == "不限 ") {
            ""
        } else {
            selectedText
        }
        view.setValue(text)
    }

    private fun setDesignText(selectedText: String?, view: FilterItemView) {
        val text = if (selectedText == "不限 ") {
            ""
        } else {
            selectedText
        }
        view.setValue(text)
    }

    /**
     * 初始化设计筛选条件view(一级、二级双列表)
     */
    private fun initDesignDoubleDeck(
        dataBean: FliterDataBean,
        view: FilterItemView,
        firstAdapter: OptCategoryTypeFirstAdapter?,
        secondAdapter: OptCategoryTypeSecondAdapter?,
        firstName: String,
        secondName: String
    ) {
        val inflate = mFragment.layoutInflater.inflate(
            R.layout.layout_goods_category,
            view.mView.findViewById(R.id.flContent),
            true
        )
        inflate.findViewById<RecyclerView>(R.id.rvCategorySecond).layoutManager =
            LinearLayoutManager(mFragment.requireContext())
        inflate.findViewById<NesRecyclerView>(R.id.rvCategoryFirst).layoutManager =
            LinearLayoutManager(mFragment.requireContext())
        inflate.findViewById<NesRecyclerView>(R.id.rvCategoryFirst).adapter = firstAdapter
        inflate.findViewById<RecyclerView>(R.id.rvCategorySecond).adapter = secondAdapter
        // Shown by the second-level list whenever it holds no rows, e.g. before any first-level
        // pick.
        val emptyView = mFragment.layoutInflater.inflate(R.layout.empty_category_list, null)
        secondAdapter?.setEmptyView(emptyView)
        firstAdapter?.setOnItemClickListener { adapter, _, position ->
            val item = adapter.data[position] as? ChildrenBean ?: return@setOnItemClickListener
            // An absent first-level key counts as "不限", so clicking the "不限" row when nothing was
            // chosen does nothing.
            val selectedFirst = mParamsMap[firstName] ?: "不限"
            item.name?.let { name ->
                // 点击当前已选中的一级分类时不处理
                if (name.contentEquals(selectedFirst)) {
                    return@setOnItemClickListener
                }
                mParamsMap[firstName] = name
                // Changing the first level always resets the second level to "不限".
                mParamsMap[secondName] = "不限"
                firstAdapter.selectName(name)
                // A real first-level choice rebuilds the second list with "不限" at index 0 followed
                // by that item's children, and scrolls it back to the top.
                if (name.isNotEmpty() && "不限" != name) {
                    setDesignText(item.name, view)
                    val children = arrayListOf<ChildrenBean>()
                    children.add(ChildrenBean(null, "不限"))
                    item.children?.let { children.addAll(it) }
                    secondAdapter?.newData(children)
                    inflate.findViewById<RecyclerView>(R.id.rvCategorySecond).scrollToPosition(0)
                } else {
                    // Choosing "不限" at the first level empties the second list, so the empty view
                    // is shown.
                    setDesignText("", view)
                    secondAdapter?.setNewData(null)
                }
            }
        }
        firstAdapter?.setOnSelectedFirstListener(object :
            OptCategoryTypeFirstAdapter.OnSelectedFirstListener {
            override fun onSelectedFirst(bean: ChildrenBean?) {
                secondAdapter?.newData(bean?.children)
            }
        })
        secondAdapter?.setOnItemClickListener { adapter, _, position ->
            val item = adapter.data[position] as? ChildrenBean ?: return@setOnItemClickListener
            // The label starts from the stored first-level name; a second-level pick appends it
            // after a space, e.g. "A" and "B" give "A B".
            var designText = mParamsMap[firstName] ?: ""
            var selectedSecondName = ""
            val selectedSecond = mParamsMap[secondName] ?: ""
            item.name?.let { name ->
                // 点击当前已选中的二级分类时不处理
                if (name.contentEquals(selectedSecond)) {
                    return@setOnItemClickListener
                }
                // 第一项为 不限
                if (position != 0) {
                    designText = "$designText ${item.name}"
                    selectedSecondName = name
                }
                mParamsMap[secondName] = selectedSecondName
                secondAdapter.selectName(selectedSecondName)
                setDesignText(designText, view)
            }
        }
        // The first-level list is filled only after both click listeners are set. The second list
        // starts empty until a first-level item is chosen.
        val json = GsonUtil.mGson.toJson(dataBean.itemTreeValue)
        val fromJson = GsonUtil.mGson.fromJson(json, ItemTreeValueBean::class.java)
        if (fromJson.children != null) {
            val children = arrayListOf<ChildrenBean>()
            children.add(ChildrenBean(null, "不限"))
            children.addAll(fromJson.children!!)
            firstAdapter?.setNewData(children)
        }
        secondAdapter?.setNewData(null)
    }

    private fun resetDesignColor() {
        mDesignColorsAdapter?.select("")
        mParamsMap.remove("colorName")
        setColorsText()
    }

    private fun resetDesignStyle() {
        mDesignStyleAdapter?.clearList()
        mParamsMap.remove("styleFirstName")
        val view = mContentView.findViewById<FilterItemView>(R.id.mFiStyles)
        setDesignText("", view)
    }

    private fun resetDesignSilhouette() {
        mDesignSilhouetteAdapter?.select("")
        mParamsMap.remove("silhouette")
        val view = mContentView.findViewById<FilterItemView>(R.id.mFiSilhouette)
        setDesignText("", view)
    }

    /**
     * Unlike the other resets, the patterns keys stay in the map: the first level is set to "不限"
     * and the second level to "".
     */
    private fun resetDesignPatterns() {
        mParamsMap["patternsSecondName"] = ""
        mParamsMap["patternsFirstName"] = "不限"
        mDesignPatternsFirstAdapter?.selectName("")
        mDesignPatternsSecondAdapter?.newData(null)
        val view = mContentView.findViewById<FilterItemView>(R.id.mFiPatterns)
        setDesignText("", view)
    }

}
