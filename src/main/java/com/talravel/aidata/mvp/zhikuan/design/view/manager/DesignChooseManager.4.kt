package com.talravel.aidata.mvp.zhikuan.design.view.manager

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.internal.LinkedTreeMap
import com.talravel.aidata.R
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.common.widget.NesRecyclerView
import com.talravel.aidata.mvp.zhikuan.design.view.activity.DesignDetailActivity
import com.talravel.aidata.mvp.zhikuan.design.view.adapter.GoodsTypeAdapter
import com.talravel.aidata.mvp.zhikuan.findpicture.impl.FindPictureImpl
import com.talravel.aidata.mvp.zhikuan.findpicture.model.ChildrenBean
import com.talravel.aidata.mvp.zhikuan.findpicture.model.FliterDataBean
import com.talravel.aidata.mvp.zhikuan.findpicture.model.ItemTreeValueBean
import com.talravel.aidata.mvp.zhikuan.findpicture.view.adapter.OptCategoryTypeFirstAdapter
import com.talravel.aidata.mvp.zhikuan.findpicture.view.adapter.OptCategoryTypeSecondAdapter
import com.talravel.aidata.widget.FilterItemView

/**
 * Builds the show-site, category and season filter panels inside the activity's FilterItemView
 * content areas. Selections are written into mParamsMap, so mActivity, mContentView and mParamsMap
 * must be set before any init runs or any item is tapped.
 */
class DesignChooseManager : FindPictureImpl {
    private var mSourceType: Int? = null
    private lateinit var mActivity: DesignDetailActivity
    private lateinit var mParamsMap: HashMap<String, String>
    private lateinit var mContentView: View

    private var mSeasonAdapter: GoodsTypeAdapter? = null

    private var mGoodsCategoryFirstAdapter: OptCategoryTypeFirstAdapter? = null
    private var mGoodsCategorySecondAdapter: OptCategoryTypeSecondAdapter? = null
    private var mCityFirstAdapter: OptCategoryTypeFirstAdapter? = null
    private var mCitySecondAdapter: OptCategoryTypeSecondAdapter? = null

    /**
     * 展示场所
     */
    private fun initShowSite(bean: FliterDataBean) {
        // The show-site panel is shown only when mSourceType is 2, but its lists are still
        // inflated and filled below for every source type, so its state in mParamsMap is set up
        // the same way either way.
        if (mSourceType != 2) {
            mContentView.findViewById<FilterItemView>(R.id.mFiShowSite).visibility = View.GONE
        } else {
            mContentView.findViewById<FilterItemView>(R.id.mFiShowSite).visibility = View.VISIBLE
        }
        val mRootView = mActivity.layoutInflater.inflate(R.layout.layout_goods_category, mContentView.findViewById<FilterItemView>(R.id.mFiShowSite).mView.findViewById<FrameLayout>(R.id.flContent), true)
        mRootView.findViewById<RecyclerView>(R.id.rvCategorySecond).layoutManager = LinearLayoutManager(mActivity)
        mRootView.findViewById<NesRecyclerView>(R.id.rvCategoryFirst).layoutManager = LinearLayoutManager(mActivity)

        mCitySecondAdapter = OptCategoryTypeSecondAdapter(R.layout.item_goods_second)
        mCityFirstAdapter = OptCategoryTypeFirstAdapter(R.layout.item_goods_first)
        mRootView.findViewById<NesRecyclerView>(R.id.rvCategoryFirst).adapter = mCityFirstAdapter
        mRootView.findViewById<RecyclerView>(R.id.rvCategorySecond).adapter = mCitySecondAdapter
        // The empty view is cast to TextView, so the root of empty_category_list must be a
        // TextView or this throws. The single space blanks its message for the city list. The
        // category list below keeps the layout's own text.
        val view = mActivity.layoutInflater.inflate(R.layout.empty_category_list, null)
        (view as TextView).text = " "
        mCitySecondAdapter?.setEmptyView(view)

        mCityFirstAdapter?.setOnItemClickListener { adapter, view, position ->
            (adapter.data[position] as? ChildrenBean).let { bean ->
                if (bean == null) {
                    return@setOnItemClickListener
                }
                // A missing city counts as "不限". Tapping "不限" before anything is chosen is then
                // ignored.
                var selectedFristName = mParamsMap["city"] ?: "不限"
                val mSelectedName = bean.name
                if (mSelectedName != null) {
                    if (mSelectedName.contentEquals(selectedFristName)) {
                        return@setOnItemClickListener
                    }
                    mParamsMap["city"] = mSelectedName
                    // Changing the first level resets the second level to "不限".
                    mParamsMap["cityList"] = "不限"
                    mCityFirstAdapter?.selectName(mSelectedName)
                    // For the show site, "不限" clears the displayed text. The category panel shows
                    // "不限" instead.
                    if (mSelectedName.isEmpty() || "不限" == mSelectedName) {
                        setShowSiteText("")
                        mCitySecondAdapter?.setNewData(null)
                    } else {
                        // This list is only used to test whether the item has children. With no
                        // children, no second-level list is shown.
                        val second = arrayListOf<String>()
                        bean.children?.forEach {
                            second.add(it.name ?: "")
                        }
                        if (second.isNullOrEmpty()) {
                            setShowSiteText(bean.name)
                            mRootView.findViewById<RecyclerView>(R.id.rvCategorySecond).scrollToPosition(0)
                            mCitySecondAdapter?.setNewData(null)
                        } else {
                            setShowSiteText(bean.name)
                            // "不限" at position 0 is what the second-level listener treats as
                            // clearing the selection.
                            val newData = arrayListOf(ChildrenBean(null, "不限"))
                            bean.children?.let {
                                newData.addAll(it)
                            }
                            mCitySecondAdapter?.newData(newData)
                            mRootView.findViewById<RecyclerView>(R.id.rvCategorySecond).scrollToPosition(0)
                        }
                    }
                }
            }
        }

        // The second list is refilled only when the bean has children. Otherwise it keeps its
        // previous contents.
        mCityFirstAdapter?.setOnSelectedFirstListener(object : OptCategoryTypeFirstAdapter.OnSelectedFirstListener {
            override fun onSelected(bean: ChildrenBean) {
                bean.children?.let {
                    val newData = arrayListOf(ChildrenBean(null, "不限"))
                    newData.addAll(it)
                    mCitySecondAdapter?.setNewData(newData)
                }
            }
        })


        mCitySecondAdapter?.setOnItemClickListener { adapter, view, position ->
            (adapter.data[position] as? ChildrenBean).let { bean ->
                if (bean == null) {
                    return@setOnItemClickListener
                }
                var selectedFristName = mParamsMap["city"] ?: ""
                var selectedSecondName = mParamsMap["cityList"] ?: ""
                val mSelectedName = bean.name
                if (mSelectedName != null) {
                    if (mSelectedName.contentEquals(selectedSecondName)) {
                        return@setOnItemClickListener
                    }
                    // the first entry is "不限" and clears the second-level selection
                    mParamsMap["cityList"] = if (position == 0) {
                        ""
                    } else {
                        // For example, first "A" and second "B" give the text "A B". Position 0
                        // leaves just "A".
                        selectedFristName += " ${bean.name}"
                        mSelectedName
                    }
                    mCitySecondAdapter?.selectName(mParamsMap["cityList"] ?: "")
                    setShowSiteText(selectedFristName)
                }
            }
        }

        // The round trip through Gson turns the loosely typed itemTreeValue into an
        // ItemTreeValueBean.
        val gson = GsonUtil.mGson.toJson(bean?.itemTreeValue)
        val itemTreeValueBean = GsonUtil.mGson.fromJson(gson, ItemTreeValueBean::class.java)
        // Without children the first-level list stays empty. Otherwise "不限" is put at position 0.
        if (itemTreeValueBean.children != null) {
            val newData = arrayListOf(ChildrenBean(null, "不限"))
            itemTreeValueBean.children?.let {
                newData.addAll(it)
            }
            mCityFirstAdapter?.setNewData(newData)
        }

    }

    private fun setShowSiteText(selectText: String?) {
        var selectText = selectText
        // Only the exact text "不限 ", with its trailing space, is blanked. A plain "不限" is shown as
        // is.
        if (selectText == "不限 ") {
            selectText = ""
        }
        mContentView.findViewById<FilterItemView>(R.id.mFiShowSite).setValue(selectText)
    }

    /**
     * 品类
     */
    private fun initCategory(bean: FliterDataBean) {
        val mRootView = mActivity.layoutInflater.inflate(R.layout.layout_goods_category, mContentView.findViewById<FilterItemView>(R.id.mFiGoodsType).mView.findViewById<FrameLayout>(R.id.flContent), true)
        mRootView.findViewById<RecyclerView>(R.id.rvCategorySecond).layoutManager = LinearLayoutManager(mActivity)
        mRootView.findViewById<NesRecyclerView>(R.id.rvCategoryFirst).layoutManager = LinearLayoutManager(mActivity)

        mGoodsCategorySecondAdapter = OptCategoryTypeSecondAdapter(R.layout.item_goods_second)
        mGoodsCategoryFirstAdapter = OptCategoryTypeFirstAdapter(R.layout.item_goods_first)
        mRootView.findViewById<NesRecyclerView>(R.id.rvCategoryFirst).adapter = mGoodsCategoryFirstAdapter
        mRootView.findViewById<RecyclerView>(R.id.rvCategorySecond).adapter = mGoodsCategorySecondAdapter
        val view = mActivity.layoutInflater.inflate(R.layout.empty_category_list, null)
        mGoodsCategorySecondAdapter?.setEmptyView(view)

        mGoodsCategoryFirstAdapter?.setOnItemClickListener { adapter, view, position ->
            (adapter.data[position] as? ChildrenBean).let { bean ->
                if (bean == null) {
                    return@setOnItemClickListener
                }
                var selectedFristName = mParamsMap["categoryFirstName"] ?: "不限"
                val mSelectedName = bean.name
                if (mSelectedName != null) {
                    if (mSelectedName.contentEquals(selectedFristName)) {
                        return@setOnItemClickListener
                    }
                    mParamsMap["categoryFirstName"] = mSelectedName
                    mParamsMap["categorySecondName"] = "不限"
                    mGoodsCategoryFirstAdapter?.selectName(mSelectedName)
                    if (mSelectedName.isEmpty() || "不限" == mSelectedName) {
                        setCategoryText("不限")
                        mGoodsCategorySecondAdapter?.setNewData(null)
                    } else {
                        val second = arrayListOf<String>()
                        bean.children?.forEach {
                            second.add(it.name ?: "")
                        }
                        setCategoryText(bean.name)
                        // Unlike the city panel, a first-level item without children still gets a
                        // list holding only "不限".
                        val newData = arrayListOf(ChildrenBean(null, "不限"))
                        bean.children?.let {
                            newData.addAll(it)
                        }
                        mGoodsCategorySecondAdapter?.newData(newData)
                        mRootView.findViewById<RecyclerView>(R.id.rvCategorySecond).scrollToPosition(0)
                    }
                }

            }
        }
        mGoodsCategoryFirstAdapter?.setOnSelectedFirstListener(object : OptCategoryTypeFirstAdapter.OnSelectedFirstListener {
            override fun onSelected(bean: ChildrenBean) {
                bean.children?.let {
                    val newData = arrayListOf(ChildrenBean(null, "不限"))
                    newData.addAll(it)
                    mGoodsCategorySecondAdapter?.setNewData(newData)
                }
            }
        })
        mGoodsCategorySecondAdapter?.setOnItemClickListener { adapter, view, position ->
            (adapter.data[position] as? ChildrenBean).let { bean ->
                if (bean == null) {
                    return@setOnItemClickListener
                }
                var selectedFristName = mParamsMap["categoryFirstName"]
                var selectedSecondName = mParamsMap["categorySecondName"] ?: ""
                val mSelectedName = bean.name
                if (mSelectedName != null) {
                    if (mSelectedName.contentEquals(selectedSecondName)) {
                        return@setOnItemClickListener
                    }
                    // the first entry is "不限" and clears the second-level selection
                    mParamsMap["categorySecondName"] = if (position == 0) {
                        // A missing first-level name becomes "", so a "不限" tap with nothing chosen
                        // shows empty text.
                        selectedFristName = selectedFristName ?: ""
                        ""
                    } else {
                        selectedFristName += " ${bean.name}"
                        mSelectedName
                    }
                    mGoodsCategorySecondAdapter?.selectName(mParamsMap["categorySecondName"] ?: "")
                    setCategoryText(selectedFristName)
                }
            }
        }
        //业务品类
        initBusinessCategory()
    }

    private fun setCategoryText(selectText: String?) {
        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsType).setValue(selectText)
    }

    /**
     * 季节
     */
    private fun initSeason(bean: FliterDataBean) {
        val mRootView = mActivity.layoutInflater.inflate(R.layout.layout_base_filter_zk, mContentView.findViewById<FilterItemView>(R.id.mFiDesignSeason).mView.findViewById<FrameLayout>(R.id.flContent), true)
        // Seasons are laid out three per row.
        mRootView.findViewById<RecyclerView>(R.id.mRvFliter).layoutManager = GridLayoutManager(mActivity, 3)
        val newData = arrayListOf<ChildrenBean>()

        GsonUtil.mGson.let {
            val gson = GsonUtil.mGson.toJson(bean.itemTreeValue)
            GsonUtil.mGson.fromJson(gson, HashMap::class.java)?.let { season ->
                // seasons are grouped by source type, then by "鞋靴" or "服装"
                (season[mSourceType.toString()] as LinkedTreeMap<*, *>?)?.run {
                    ((get(if (mParamsMap["gender"] == "鞋靴") "鞋靴" else "服装")) as List<String>?)?.run {
                        newData.add(ChildrenBean(null, "不限"))
                        forEach {
                            newData.add(ChildrenBean(null, it))
                        }
                    }
                }
            }
        }
        mSeasonAdapter = GoodsTypeAdapter(R.layout.item_goods_choose_text, newData)
        mRootView.findViewById<RecyclerView>(R.id.mRvFliter).adapter = mSeasonAdapter
        mSeasonAdapter?.setOnItemClickListener { adapter, view, position ->
            val bean = adapter.data[position] as ChildrenBean
            (adapter as? GoodsTypeAdapter)?.let {
                // Tapping the already selected season does nothing. A null name is compared as "".
                if (it.getSelectedName() == (bean.name ?: "")) {
                    return@setOnItemClickListener
                }
                it.selectName(bean.name ?: "")
                // "不限" is stored here as the literal text "不限", not as "".
                mParamsMap["reseason"] = bean.name ?: ""
                setSeasonText()
            }
        }
    }

}
