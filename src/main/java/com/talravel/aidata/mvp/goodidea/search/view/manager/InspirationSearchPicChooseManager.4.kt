package com.talravel.aidata.mvp.goodidea.search.view.manager

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talravel.aidata.R
import com.talravel.aidata.adapter.GoodsTimeFirstAdapter
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.common.widget.NesRecyclerView
import com.talravel.aidata.mvp.aidata.worktab.view.adapter.InspirationMultAdapter
import com.talravel.aidata.mvp.goodidea.search.impl.InspirationSearchImpl
import com.talravel.aidata.mvp.goodidea.search.view.activity.InspirationSearchActivity
import com.talravel.aidata.mvp.zhikuan.findpicture.model.ChildrenBean
import com.talravel.aidata.mvp.zhikuan.findpicture.model.FliterDataBean
import com.talravel.aidata.mvp.zhikuan.findpicture.model.ItemTreeValueBean
import com.talravel.aidata.mvp.zhikuan.findpicture.view.adapter.OptCategoryTypeFirstAdapter
import com.talravel.aidata.mvp.zhikuan.findpicture.view.adapter.OptCategoryTypeSecondAdapter
import com.talravel.aidata.mvp.zhikuan.inspiration.model.AllInspirationBean
import com.talravel.aidata.mvp.zhikuan.inspiration.model.InspirationBean
import com.talravel.aidata.widget.FilterItemView

// Set-up of the inspiration and category pickers, their item-click handling
// and the reset of the design collar type.
// Members used here and declared elsewhere in the class:
// private fun setInspirationText()
// private fun setDesignText(selectedText: String, view: FilterItemView)
// private fun setCategoryText(selectedText: String)
class InspirationSearchPicChooseManager(val mActivity: Activity) : InspirationSearchImpl {

    private lateinit var mContentView: View
    private var mParamsMap: HashMap<String, String> = HashMap()
    private var mAllInspirationBean: AllInspirationBean? = null
    private var mGoodsCategoryFirstAdapter:OptCategoryTypeFirstAdapter? = null
    private var mGoodsCategorySecondAdapter:OptCategoryTypeSecondAdapter? = null
    private var mDesignCollarTypeFirstAdapter:OptCategoryTypeFirstAdapter? = null
    private var mDesignCollarTypeSecondAdapter:OptCategoryTypeSecondAdapter? = null
    private var mInspirationMultFirstAdapter: GoodsTimeFirstAdapter? = null
    private var mInspirationMultSecondAdapter: InspirationMultAdapter? = null

    /**
     * Clears the collar-type filter: the first level goes back to "不限", no first item is
     * highlighted, and the second list is emptied.
     */
    private fun resetDesignCollarType() {
        mParamsMap["collarTypeSecondName"] = ""
        mParamsMap["collarTypeFirstName"] = "不限"
        mDesignCollarTypeFirstAdapter?.selectName("")
        mDesignCollarTypeSecondAdapter?.newData(null)
        val view = mContentView.findViewById<FilterItemView>(R.id.mFiCollarType)
        setDesignText("", view)
    }

    /**
     * Stores the second-level names of the first item named name in the activity's map under that
     * name; null names are stored as "". This throws ClassCastException unless mActivity is an
     * InspirationSearchActivity.
     */
    private fun initActivitymParamMap(adapter: OptCategoryTypeFirstAdapter, name: String) {
        adapter.data.forEach {
            if (it.name == name) {
                val list = arrayListOf<String>()
                it.children?.forEach { second ->
                    list.add(second.name?:"")
                }
                (mActivity as InspirationSearchActivity).map.put(name, list)
            }
        }
    }

    private fun initInspiration(){

        val inflater = mActivity.layoutInflater
        // Passing flContent as root attaches the layout and returns flContent itself, so later
        // lookups search its descendants.
        val layoutContent = inflater.inflate(R.layout.layout_goods_category, mContentView.findViewById<FilterItemView>(R.id.mFiInspiration).mView.findViewById<FrameLayout>(R.id.flContent))
        val rvSecond = layoutContent.findViewById<RecyclerView>(R.id.rvCategorySecond)
        rvSecond.layoutManager = LinearLayoutManager(mActivity)
        val rvFirst = layoutContent.findViewById<NesRecyclerView>(R.id.rvCategoryFirst)
        rvFirst.layoutManager = LinearLayoutManager(mActivity)
        mInspirationMultSecondAdapter = InspirationMultAdapter(R.layout.item_inspiration_mult_choose, arrayListOf())
        mInspirationMultFirstAdapter = GoodsTimeFirstAdapter(R.layout.item_goods_first)
        rvFirst.adapter = mInspirationMultFirstAdapter
        rvSecond.adapter = mInspirationMultSecondAdapter
        val emptyView = mActivity.layoutInflater.inflate(R.layout.empty_category_list, null) as TextView
        emptyView.text = mActivity.resources.getString(R.string.no_inspiration)
        mInspirationMultSecondAdapter?.emptyView = emptyView
        mInspirationMultFirstAdapter?.setOnItemClickListener { _, _, position ->
            if (position == mInspirationMultFirstAdapter?.mSelectPosition) return@setOnItemClickListener
            mInspirationMultFirstAdapter?.selectPosition(position)
            // Position 0 is "我拥有的" and 1 is "我协作的", so the owner and cooperation lists follow the
            // order firstList is built in.
            if (position == 0){
                mInspirationMultSecondAdapter?.setNewData(mAllInspirationBean?.ownerList)
            }else{
                mInspirationMultSecondAdapter?.setNewData(mAllInspirationBean?.cooperationList)
            }
            layoutContent.findViewById<RecyclerView>(R.id.rvCategorySecond).scrollToPosition(0)

        }
        mInspirationMultSecondAdapter?.setOnItemClickListener { adapter, _, position ->
            val bean = adapter.data[position] as? InspirationBean ?: return@setOnItemClickListener
            mInspirationMultSecondAdapter?.select(bean.id)
            setInspirationText()
        }
        
        val firstList = arrayListOf<String>()
        firstList.add("我拥有的")
        firstList.add("我协作的")
        mInspirationMultFirstAdapter?.setNewData(firstList)
        mInspirationMultFirstAdapter?.selectPosition(0)
        // Reads mAllInspirationBean at set-up time; if it is null, the second list shows the
        // no_inspiration empty view.
        mInspirationMultSecondAdapter?.setNewData(mAllInspirationBean?.ownerList)
    }

    private fun initCategory(bean: FliterDataBean) {
        val inflater = mActivity.layoutInflater
        val layoutContent = inflater.inflate(R.layout.layout_goods_category,
            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsType).mView.findViewById<FrameLayout>(R.id.flContent))

        val rvSecond = layoutContent.findViewById<RecyclerView>(R.id.rvCategorySecond)
        rvSecond.layoutManager = LinearLayoutManager(mActivity)
        val rvFirst = layoutContent.findViewById<NesRecyclerView>(R.id.rvCategoryFirst)
        rvFirst.layoutManager = LinearLayoutManager(mActivity)
        mGoodsCategorySecondAdapter = OptCategoryTypeSecondAdapter(R.layout.item_goods_second)
        mGoodsCategoryFirstAdapter = OptCategoryTypeFirstAdapter(R.layout.item_goods_first)
        rvFirst.adapter = mGoodsCategoryFirstAdapter
        rvSecond.adapter = mGoodsCategorySecondAdapter
        val emptyView = mActivity.layoutInflater.inflate(R.layout.empty_category_list, null)
        mGoodsCategorySecondAdapter?.emptyView = emptyView
        mGoodsCategoryFirstAdapter?.setOnItemClickListener { adapter, _, position ->
            val bean = adapter.data[position] as? ChildrenBean ?: return@setOnItemClickListener
            // Until a first item is chosen, the stored value counts as "不限", so tapping "不限" first
            // is a no-op.
            val selectName = mParamsMap["categoryFirstName"] ?: "不限"
            val name = bean.name ?: return@setOnItemClickListener
            if (name.contentEquals(selectName)) return@setOnItemClickListener
            mParamsMap["categoryFirstName"] = name
            // Picking a new first level always resets the second level.
            mParamsMap["categorySecondName"] = "不限"
            mGoodsCategoryFirstAdapter?.selectName(name)
            // An empty name or "不限" clears the category text and the second list.
            if (name.isNotEmpty() && !"不限".equals(name)){
                val samList = arrayListOf<String>()
                bean.children?.forEach {
                    samList.add(it.name?:"")
                }
                setCategoryText(name)
                val list = arrayListOf<ChildrenBean>()
                // The leading "不限" row makes position 0 of the second list mean no restriction,
                // which the second-level handler relies on.
                list.add(ChildrenBean(null, "不限"))
                bean.children?.let { list.addAll(it) }
                mGoodsCategorySecondAdapter?.newData(list)
                layoutContent.findViewById<RecyclerView>(R.id.rvCategorySecond).scrollToPosition(0)
            } else {
                setCategoryText("")
                mGoodsCategorySecondAdapter?.setNewData(null)
            }
        }
        // Fills the second list when the adapter selects a first item itself, not through a tap.
        // If that item has null children, the list is left as it was.
        mGoodsCategoryFirstAdapter?.setOnSelectedFirstListener(object : OptCategoryTypeFirstAdapter.OnSelectedFirstListener{
            override fun onSelected(bean: ChildrenBean) {
                bean.children?.let {
                    val list = arrayListOf<ChildrenBean>()
                    list.add(ChildrenBean(null, "不限"))
                    bean.children?.let { list.addAll(it) }
                    mGoodsCategorySecondAdapter?.setNewData(list)
                }
            }
        })
        mGoodsCategorySecondAdapter?.setOnItemClickListener { adapter, _, position ->
            val bean = adapter.data[position] as? ChildrenBean ?: return@setOnItemClickListener
            var selectName = mParamsMap["categoryFirstName"] ?: ""
            var name = bean.name ?: return@setOnItemClickListener
            val selectSecond = mParamsMap["categorySecondName"] ?: ""
            // A second tap on the selected second item is ignored.
            if (name.contentEquals(selectSecond)) return@setOnItemClickListener
            // Row 0 is the "不限" entry, so an empty second name is stored and the text shows only
            // the first level. For example, "上装" then "T恤" gives "上装 T恤".
            if (position !=0){
                name = bean.name ?: return@setOnItemClickListener
                selectName += " $name"
            }else{
                name = ""
            }
            mParamsMap["categorySecondName"] = name
            mGoodsCategorySecondAdapter?.selectName(name)
            setCategoryText(selectName)
        }
        // The Gson round trip re-reads itemTreeValue, whatever its declared type, as an
        // ItemTreeValueBean.
        val json = GsonUtil.mGson.toJson(bean.itemTreeValue)
        val itemTree = GsonUtil.mGson.fromJson(json, ItemTreeValueBean::class.java)
        // The first list is filled only when the tree has children, and it always starts with
        // "不限".
        itemTree.children?.let {
            val list = arrayListOf<ChildrenBean>()
            list.add(ChildrenBean(null, "不限"))
            list.addAll(it)
            mGoodsCategoryFirstAdapter?.setNewData(list)
        }
    }

}
