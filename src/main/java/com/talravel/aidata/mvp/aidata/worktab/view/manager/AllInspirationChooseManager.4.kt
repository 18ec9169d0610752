package com.talravel.aidata.mvp.aidata.worktab.view.manager

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talravel.aidata.R
import com.talravel.aidata.adapter.GoodsTimeFirstAdapter
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.common.widget.NesRecyclerView
import com.talravel.aidata.mvp.aidata.worktab.view.adapter.InspirationMultAdapter
import com.talravel.aidata.mvp.zhikuan.findpicture.model.ChildrenBean
import com.talravel.aidata.mvp.zhikuan.findpicture.model.FliterDataBean
import com.talravel.aidata.mvp.zhikuan.findpicture.model.ItemTreeValueBean
import com.talravel.aidata.mvp.zhikuan.findpicture.view.adapter.OptCategoryTypeFirstAdapter
import com.talravel.aidata.mvp.zhikuan.findpicture.view.adapter.OptCategoryTypeSecondAdapter
import com.talravel.aidata.mvp.zhikuan.inspiration.impl.InspirationImpl
import com.talravel.aidata.mvp.zhikuan.inspiration.model.AllInspirationBean
import com.talravel.aidata.mvp.zhikuan.inspiration.model.InspirationBean
import com.talravel.aidata.utils.CategoryUtils
import com.talravel.aidata.widget.FilterItemView

/**
 * Builds and drives the inspiration and category filter panels inside mContentView, and writes the
 * choices into mParamsMap.
 */
class AllInspirationChooseManager : InspirationImpl{

    companion object{
        /**
         * Serves both as the stored parameter value and as the label of the synthetic first row in
         * each list.
         */
        const val NO_LIMIT = "不限"
        const val OWNER_ITEM = "我拥有的"
        const val COOPERATION_ITEM = "我协作的"
    }

    private lateinit var mContentView: View

    /**
     * Holds the chosen filter names by key. It must be assigned before any reset or click handler
     * runs.
     */
    private lateinit var mParamsMap: HashMap<String, String>
    private lateinit var mFragment: Fragment

    private var mAllInspirationBean: AllInspirationBean? = null

    /*灵感*/
    private var mInspirationMultFirstAdapter: GoodsTimeFirstAdapter? = null
    private var mInspirationMultSecondAdapter: InspirationMultAdapter? = null

    /*商品分类*/
    private var mGoodsCategoryFirstAdapter: OptCategoryTypeFirstAdapter? = null
    private var mGoodsCategorySecondAdapter: OptCategoryTypeSecondAdapter? = null

    /*新的款式分类属性选择*/

    /*成分*/
    private var mDesignIngredientsFirstAdapter: OptCategoryTypeFirstAdapter? = null
    private var mDesignIngredientsSecondAdapter: OptCategoryTypeSecondAdapter? = null
    /*工艺*/
    private var mDesignTechnologyFirstAdapter: OptCategoryTypeFirstAdapter? = null
    private var mDesignTechnologySecondAdapter: OptCategoryTypeSecondAdapter? = null
    /*衣领类型*/
    private var mDesignCollarTypeFirstAdapter: OptCategoryTypeFirstAdapter? = null
    private var mDesignCollarTypeSecondAdapter: OptCategoryTypeSecondAdapter? = null
    /*里料*/
    private var mDesignLiningFirstAdapter: OptCategoryTypeFirstAdapter? = null
    private var mDesignLiningSecondAdapter: OptCategoryTypeSecondAdapter? = null

    /**
     * Resets the lining filter: the first name goes back to NO_LIMIT, the second name becomes "",
     * the selection is cleared, the second list is emptied and the label is blanked.
     */
    private fun resetDesignLining() {
        mParamsMap["liningSecondName"] = ""
        mParamsMap["liningFirstName"] = NO_LIMIT
        mDesignLiningFirstAdapter?.selectName("")
        mDesignLiningSecondAdapter?.newData(null)

        val mFiLining = mContentView.findViewById<FilterItemView>(R.id.mFiLining)
        setDesignText("", mFiLining)
    }

    /**
     * 重置成分
     * */
    private fun resetDesignIngredients() {
        mParamsMap["ingredientsSecondName"] = ""
        mParamsMap["ingredientsFirstName"] = NO_LIMIT
        mDesignIngredientsFirstAdapter?.selectName("")
        mDesignIngredientsSecondAdapter?.newData(null)

        val mFiIngredients = mContentView.findViewById<FilterItemView>(R.id.mFiIngredients)
        setDesignText("", mFiIngredients)
    }

    private fun resetDesignTechnology() {
        mParamsMap["technologySecondName"] = ""
        mParamsMap["technologyFirstName"] = NO_LIMIT
        mDesignTechnologyFirstAdapter?.selectName("")
        mDesignTechnologySecondAdapter?.newData(null)

        val mFiTechnology = mContentView.findViewById<FilterItemView>(R.id.mFiTechnology)
        setDesignText("", mFiTechnology)
    }

    private fun resetDesignCollarType() {
        mParamsMap["collarTypeSecondName"] = ""
        mParamsMap["collarTypeFirstName"] = NO_LIMIT
        mDesignCollarTypeFirstAdapter?.selectName("")
        mDesignCollarTypeSecondAdapter?.newData(null)

        val mFiCollarType = mContentView.findViewById<FilterItemView>(R.id.mFiCollarType)
        setDesignText("", mFiCollarType)
    }

    /**
     * Stores the second-level names of the first-level item named categoryFirstName in
     * CategoryUtils.map, with null names stored as "". If no item matches, the map is left
     * unchanged.
     */
    private fun initActivitymParamMap(itemAdapter: OptCategoryTypeFirstAdapter, categoryFirstName: String){
        val data = itemAdapter.data
        data.forEach {
                if (it.name==categoryFirstName){
                    val secondNameArray=ArrayList<String>()
                    it.children?.forEach { second ->
                        val name = second.name?:""
                        secondNameArray.add(name)
                    }
                    CategoryUtils.map[categoryFirstName]=secondNameArray
                }
        }
    }
    /**
     * 灵感初始化
     * */
    private fun initInspiration(){
        // inflate with a root attaches the layout into flContent and returns that root, so the
        // lookups below search inside the container.
        val view = mFragment.layoutInflater.inflate(R.layout.layout_goods_category, mContentView.findViewById<FilterItemView>(R.id.mFiInspiration).mView.findViewById<FrameLayout>(R.id.flContent))

        view.findViewById<RecyclerView>(R.id.rvCategorySecond).layoutManager =
            LinearLayoutManager(mFragment.requireContext())
        view.findViewById<NesRecyclerView>(R.id.rvCategoryFirst).layoutManager =
            LinearLayoutManager(mFragment.requireContext())

        mInspirationMultSecondAdapter =
            InspirationMultAdapter(R.layout.item_inspiration_mult_choose, arrayListOf())
        mInspirationMultFirstAdapter = GoodsTimeFirstAdapter(R.layout.item_goods_first)

        view.findViewById<NesRecyclerView>(R.id.rvCategoryFirst).adapter =
            mInspirationMultFirstAdapter
        view.findViewById<RecyclerView>(R.id.rvCategorySecond).adapter =
            mInspirationMultSecondAdapter

        // Inflated without a parent because the adapter hosts it as its empty view.
        val mEmptyView = mFragment.layoutInflater.inflate(R.layout.empty_category_list, null) as TextView
        mEmptyView.text = mFragment.resources.getString(R.string.no_inspiration)
        mInspirationMultSecondAdapter?.emptyView = mEmptyView

        mInspirationMultFirstAdapter?.setOnItemClickListener { _, _, position ->
            if (mInspirationMultFirstAdapter != null && position == mInspirationMultFirstAdapter!!.mSelectPosition) {
                return@setOnItemClickListener
            }
            mInspirationMultFirstAdapter?.selectPosition(position)
            // Position 0 is OWNER_ITEM and any other position is COOPERATION_ITEM. This must stay
            // in step with the order of titleList.
            if (position == 0) {
                mInspirationMultSecondAdapter?.setNewData(mAllInspirationBean?.ownerList)
            } else {
                mInspirationMultSecondAdapter?.setNewData(mAllInspirationBean?.cooperationList)
            }
            view.findViewById<RecyclerView>(R.id.rvCategorySecond).scrollToPosition(0)
        }

        mInspirationMultSecondAdapter?.setOnItemClickListener { adapter, view, position ->
            val item = adapter.data[position] as? InspirationBean ?: return@setOnItemClickListener
            // Marks the tapped item by id, then refreshes the filter label to match.
            mInspirationMultSecondAdapter?.select(item.id)
            setInspirationText()
        }

        val titleList = arrayListOf(OWNER_ITEM, COOPERATION_ITEM)
        mInspirationMultFirstAdapter?.setNewData(titleList)
        mInspirationMultFirstAdapter?.selectPosition(0)
        // The default tab is 0, so the owner list is shown first. mAllInspirationBean must already
        // be set, or nothing is loaded here.
        mInspirationMultSecondAdapter?.setNewData(mAllInspirationBean?.ownerList)
    }

    /**
     * 商品分类初始化
     * */
    private fun initCategory(data: FliterDataBean) {
        val view = mFragment.layoutInflater.inflate(R.layout.layout_goods_category, mContentView.findViewById<FilterItemView>(R.id.mFiGoodsType).mView.findViewById<FrameLayout>(R.id.flContent))

        view.findViewById<RecyclerView>(R.id.rvCategorySecond).layoutManager =
            LinearLayoutManager(mFragment.requireContext())
        view.findViewById<NesRecyclerView>(R.id.rvCategoryFirst).layoutManager =
            LinearLayoutManager(mFragment.requireContext())

        mGoodsCategorySecondAdapter =
            OptCategoryTypeSecondAdapter(R.layout.item_goods_second)
        mGoodsCategoryFirstAdapter = OptCategoryTypeFirstAdapter(R.layout.item_goods_first)

        view.findViewById<NesRecyclerView>(R.id.rvCategoryFirst).adapter =
            mGoodsCategoryFirstAdapter
        view.findViewById<RecyclerView>(R.id.rvCategorySecond).adapter =
            mGoodsCategorySecondAdapter

        val mEmptyView = mFragment.layoutInflater.inflate(R.layout.empty_category_list, null)
        mGoodsCategorySecondAdapter?.emptyView = mEmptyView


            mGoodsCategoryFirstAdapter?.setOnItemClickListener { adapter, _, position ->

                val item =
                    adapter.data[position] as? ChildrenBean ?: return@setOnItemClickListener

                // A missing key counts as NO_LIMIT, so tapping the NO_LIMIT row before any other
                // choice changes nothing.
                val lastCatFirst = mParamsMap["categoryFirstName"] ?: NO_LIMIT

                val name = item.name ?: return@setOnItemClickListener
                // Tapping the first-level row that is already selected returns early, which keeps
                // the current second-level choice and scroll position.
                if (name.contentEquals(lastCatFirst)) {
                    return@setOnItemClickListener
                }
                mParamsMap["categoryFirstName"] = name
                // Any change of first level resets the second level to NO_LIMIT, so the old second
                // name is never paired with a new first name.
                mParamsMap["categorySecondName"] = NO_LIMIT
                mGoodsCategoryFirstAdapter?.selectName(name)
                if (name.isNotEmpty() && NO_LIMIT != name) {
                    val secondNameArray=ArrayList<String>()
                    item.children?.forEach {
                        val secondName = it.name?:""
                        secondNameArray.add(secondName)
                    }
                    setCategoryText(name)
                    val arrayList = arrayListOf<ChildrenBean>()
                    // The second list gets its own NO_LIMIT row in front of the real children.
                    arrayList.add(ChildrenBean(null, NO_LIMIT))
                    item.children?.let { arrayList.addAll(it) }

                    mGoodsCategorySecondAdapter?.newData(arrayList)
                    view.findViewById<RecyclerView>(R.id.rvCategorySecond).scrollToPosition(0)
                } else {//不限
                    //设置文字
                    setCategoryText("")

                    // Choosing NO_LIMIT or an empty name clears the second list, so the adapter
                    // shows its empty view.
                    mGoodsCategorySecondAdapter?.setNewData(null)
                }
            }

        // Fills the second list only when the chosen item has children. With no children, the list
        // keeps its previous contents.
        mGoodsCategoryFirstAdapter?.setOnSelectedFirstListener(object :
            OptCategoryTypeFirstAdapter.OnSelectedFirstListener {
            override fun onSelected(item: ChildrenBean) {
                if (item.children != null) {
                    val childrenBean = mutableListOf<ChildrenBean>()
                    childrenBean.add(ChildrenBean(null, NO_LIMIT))
                    item.children?.let {
                        childrenBean.addAll(it)
                    }
                    mGoodsCategorySecondAdapter?.setNewData(childrenBean)
                }
            }
        })

        mGoodsCategorySecondAdapter?.setOnItemClickListener { a, v, p ->
            if (a.data == null) return@setOnItemClickListener
            val item = a.data[p] as? ChildrenBean ?: return@setOnItemClickListener

            mParamsMap["categorySecondName"] = "${item.name}"
            mGoodsCategorySecondAdapter?.selectName(item.name)
        }

        // Converts the loosely typed item tree into ItemTreeValueBean by writing it to JSON and
        // parsing it back.
        val jsonSecondData = GsonUtil.mGson.toJson(data.itemTreeValue)
        val mData =
            GsonUtil.mGson.fromJson(jsonSecondData, ItemTreeValueBean::class.java)

        // The first-level list is filled only when the tree has children. It always starts with a
        // NO_LIMIT entry at index 0, so three categories show as four rows.
        if (mData.children!=null) {
            val arrayList = arrayListOf<ChildrenBean>()
            arrayList.add(ChildrenBean(null, NO_LIMIT))
            mData.children?.let { arrayList.addAll(it) }
            mGoodsCategoryFirstAdapter?.setNewData(arrayList)
        }
    }
}
