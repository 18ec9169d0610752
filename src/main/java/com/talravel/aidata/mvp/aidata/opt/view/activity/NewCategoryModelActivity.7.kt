package com.talravel.aidata.mvp.aidata.opt.view.activity

import android.os.Build
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.reflect.TypeToken
import com.talravel.aidata.R
import com.talravel.aidata.adapter.GoodsCategoryFirstAdapter
import com.talravel.aidata.adapter.GoodsCategorySecondAdapter
import com.talravel.aidata.adapter.GoodsPropertyFirstAdapter
import com.talravel.aidata.adapter.GoodsPropertySecondAdapter
import com.talravel.aidata.base.BaseInjectActivity
import com.talravel.aidata.mvp.aidata.goods.model.CategoryBean
import com.talravel.aidata.mvp.aidata.goods.model.PropertyBean
import com.talravel.aidata.mvp.aidata.home.model.PropertyModel
import com.talravel.aidata.mvp.aidata.opt.impl.NewCategoryModelContract
import com.talravel.aidata.mvp.aidata.opt.presenter.NewCategoryModelPresenter
import com.talravel.aidata.utils.GsonUtil
import com.talravel.aidata.widget.FilterItemView
import com.talravel.aidata.widget.NesRecyclerView
import java.lang.reflect.Type

class NewCategoryModelActivity : BaseInjectActivity<NewCategoryModelPresenter>(), NewCategoryModelContract.View {

    private var mParamsMap: HashMap<String, String> = HashMap()
    private var mGoodsCategoryFirstAdapter:GoodsCategoryFirstAdapter ?= null
    private var mGoodsCategorySecondAdapter:GoodsCategorySecondAdapter ?= null
    private var mGoodsPropertyFirstAdapter:GoodsPropertyFirstAdapter ?= null
    private var mGoodsPropertySecondAdapter:GoodsPropertySecondAdapter ?= null

    private var mIsEdit:Boolean = false

    /**
     * The label is built from the second adapter's selections, joined with commas, e.g. {颜色: [红,
     * 蓝], 尺码: [M]} gives "红,蓝,M".
     */
    private fun setPropertyText(selectedText: String?) {
        var back = ""
        mGoodsPropertySecondAdapter?.mSelectList?.let {
            // Map.forEach(BiConsumer) needs API 24
            if (Build.VERSION.SDK_INT >= 24) {
                it.forEach { _, value ->
                    value.forEach { child ->
                        back = "$back$child,"
                    }
                }
            }
        }
        // Drops the trailing comma ("红,蓝," becomes "红,蓝"). An empty string is left as is.
        if (back.length > 0) {
            back = back.subSequence(0, back.length - 1).toString()
        }
        findViewById<FilterItemView>(R.id.fiGoodsProperty).value = back
    }

    /**
     * Property options depend on the category, so every category change clears the stored
     * propertyMap, both lists and the label.
     */
    private fun resetProperty() {
        mParamsMap["propertyMap"] = ""
        mGoodsPropertyFirstAdapter?.setNewData(null)
        mGoodsPropertySecondAdapter?.setNewData(null)
        mGoodsPropertyFirstAdapter?.selectItem("不限")
        mGoodsPropertySecondAdapter?.clearList()
        // changeStatus() toggles the panel, so it is called only when the panel is open. The panel
        // always ends up collapsed.
        if (!findViewById<FilterItemView>(R.id.fiGoodsProperty).isCollapse) {
            findViewById<FilterItemView>(R.id.fiGoodsProperty).changeStatus()
        }
        setPropertyText("")
    }

    override fun onGetPropertyDataError(errorDesc: String?) {
        errorDesc?.let { showError(errorDesc) }
        hideLoading()
    }

    /**
     * A null result still clears the first list and toggles the panel, so the panel state stays in
     * step with the success path.
     */
    override fun onGetPropertyDataSuccess(result: ArrayList<PropertyBean>?) {
        if (result == null) {
            mGoodsPropertyFirstAdapter?.setNewData(result)
            findViewById<FilterItemView>(R.id.fiGoodsProperty).changeStatus()
            hideLoading()
            return
        }
        mGoodsPropertyFirstAdapter?.setNewData(result)
        // In edit mode, the saved propertyMap JSON (a list of PropertyModel) is turned back into
        // selections.
        if (mIsEdit) {
            val propertyMap = mParamsMap["propertyMap"] ?: ""
            if (propertyMap != "") {
                val type: Type = object : TypeToken<ArrayList<PropertyModel>>() {}.type
                val params: ArrayList<PropertyModel> = GsonUtil.mGson.fromJson(propertyMap, type)
                // Entries with an empty values string are skipped.
                val propertyList = params.filter {
                    it.values != ""
                }
                val selectMap = java.util.LinkedHashMap<String, ArrayList<String>>()
                if (propertyList.isNotEmpty() && Build.VERSION.SDK_INT >= 24) {
                    // Only the first remaining property is opened in the second list. Every
                    // property's values go into selectMap.
                    propertyList.forEachIndexed { index, propertyModel ->
                        if (index == 0) {
                            val name = propertyModel.name ?: ""
                            mGoodsPropertyFirstAdapter?.selectItem(name)
                            val firstResult = ArrayList<PropertyBean>()
                            firstResult.addAll(mGoodsPropertyFirstAdapter?.data as ArrayList<PropertyBean>)
                            val matchList = firstResult.filter {
                                it.propertyName == name
                            }
                            // The second list is filled only when exactly one first-level item has
                            // that name.
                            if (matchList.size == 1) {
                                mGoodsPropertySecondAdapter?.newData(name, matchList[0].propertyValue)
                            }
                        }

                        // Values are stored comma-joined, e.g. "红,蓝" becomes [红, 蓝].
                        val valueList = (propertyModel.values ?: "").split(",")
                        if (valueList.isNotEmpty()) {
                            selectMap[propertyModel.name ?: ""] = valueList as ArrayList<String>
                        }
                    }
                }
                mGoodsPropertySecondAdapter?.selectList(selectMap)
            }
            // The label is rebuilt from the restored selection.
            setPropertyText("")
        }
        findViewById<FilterItemView>(R.id.fiGoodsProperty).changeStatus()
        hideLoading()
    }

    /**
     * 初始化商品品类数据
     */
    private fun initCategory() {
        val categoryLayout = layoutInflater.inflate(
            R.layout.layout_goods_category,
            findViewById<FilterItemView>(R.id.fiCategory).mView.findViewById<FrameLayout>(R.id.flContent)
        )
        categoryLayout.findViewById<RecyclerView>(R.id.rvCategorySecond).layoutManager = LinearLayoutManager(this)
        categoryLayout.findViewById<NesRecyclerView>(R.id.rvCategoryFirst).layoutManager = LinearLayoutManager(this)

        mGoodsCategorySecondAdapter = GoodsCategorySecondAdapter(this, R.layout.item_goods_second)
        mGoodsCategoryFirstAdapter = GoodsCategoryFirstAdapter(this, R.layout.item_goods_first)

        categoryLayout.findViewById<NesRecyclerView>(R.id.rvCategoryFirst).adapter = mGoodsCategoryFirstAdapter
        categoryLayout.findViewById<RecyclerView>(R.id.rvCategorySecond).adapter = mGoodsCategorySecondAdapter

        val emptyListView = layoutInflater.inflate(R.layout.empty_category_list, null) as TextView
        emptyListView.text = resources.getString(R.string.selecet_category_first)
        mGoodsCategorySecondAdapter?.setEmptyView(emptyListView)

        // Clicking the root category that is already selected returns early, so the property state
        // is not reset.
        mGoodsCategoryFirstAdapter?.setOnItemClickListener { adapter, _, position ->
            (adapter.data[position] as? CategoryBean)?.let {
                val rootCategoryId = mParamsMap["rootCategoryId"] ?: ""

                it.first?.id?.let { id ->
                    if (id.contentEquals(rootCategoryId)) {
                        return@setOnItemClickListener
                    }

                    resetProperty()

                    // An empty id clears the category label.
                    if (id.isEmpty()) {
                        setCategoryText("")
                    } else {
                        setCategoryText(it.first?.name)
                    }

                    // Choosing a new root category drops any second-level categoryId.
                    mParamsMap["rootCategoryId"] = id
                    mParamsMap["categoryId"] = ""

                    mGoodsCategoryFirstAdapter?.selectId(id)
                    mGoodsCategorySecondAdapter?.newData(it.second)
                    categoryLayout.findViewById<RecyclerView>(R.id.rvCategorySecond).scrollToPosition(0)
                }
            }
        }

        // Fills the second list for a first-level item the adapter reports as selected, without
        // resetting properties.
        mGoodsCategoryFirstAdapter?.setOnSelectedFirstListener(object :
            GoodsCategoryFirstAdapter.OnSelectedFirstListener {
            override fun onSelected(categoryBean: CategoryBean) {
                mGoodsCategorySecondAdapter?.setNewData(categoryBean.second)
            }
        })

        mGoodsCategorySecondAdapter?.setOnItemClickListener { adapter, _, position ->

            (adapter.data[position] as? CategoryBean.Second)?.let {
                // Item 0 of the second list is treated as the whole root category.
                val rootItem = adapter.data[0] as CategoryBean.Second

                val oldCategoryId = mParamsMap["categoryId"] ?: ""
                var categoryId = ""

                it.id?.let { id ->
                    if (id.contentEquals(oldCategoryId)) {
                        return@setOnItemClickListener
                    }

                    resetProperty()

                    val content: String
                    // Position 0 leaves categoryId empty, so only rootCategoryId filters and the
                    // label is just the root name. Other positions show "root child", e.g. "女装
                    // 连衣裙".
                    if (position == 0) {
                        content = rootItem.name ?: ""
                    } else {
                        categoryId = id
                        content = "${rootItem.name} ${it.name}"
                    }
                    mParamsMap["categoryId"] = categoryId
                    mGoodsCategorySecondAdapter?.selectId(categoryId)
                    setCategoryText(content)
                }
                return@setOnItemClickListener
            }
        }
        // Loading starts only after both adapters and listeners exist, so the result has somewhere
        // to go.
        getCategoryData()
    }

    private fun setCategoryText(titleText: String?) {
        findViewById<FilterItemView>(R.id.fiCategory).value = titleText
    }

    /**
     * 获取品类数据
     */
    private fun getCategoryData(){
        showLoading()
        mPresenter.getCategoryData()
    }

    override fun onGetCategoryDataSuccess(result: ArrayList<CategoryBean>) {
        mGoodsCategoryFirstAdapter?.setNewData(result)
        checkCategory(result)
        hideLoading()
    }
}
