/*
 * Drives a slide-up filter panel over an activity: it builds category, style, region, fan-count
 * and note-type pickers from mCategoryData, keeps every choice as strings in mParamsMap, and
 * passes that map to mFunction when the right button is pressed. The constructor copies the
 * incoming map, blurs a screenshot for the backdrop, wires the expand listeners, builds the
 * pickers and finally calls show. show can be called again later to re-seed the map and bring
 * every picker's selection and label back in line with it. Item clicks write keys into mParamsMap
 * and then refresh the matching FilterItemView value; the left button writes the defaults back.
 * hide and dismiss slide the panel out, and dismiss also frees the blurred bitmap.
 */
package com.talravel.aidata.mvp.zhikuan.top.view.manage

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talravel.aidata.R
import com.talravel.aidata.adapter.GoodsFollowCountAdapter
import com.talravel.aidata.common.utils.BlurBitmap
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.common.widget.NesRecyclerView
import com.talravel.aidata.mvp.aidata.goods.model.FollowBean
import com.talravel.aidata.mvp.zhikuan.design.view.adapter.GoodsTypeAdapter
import com.talravel.aidata.mvp.zhikuan.findpicture.impl.FindPictureImpl
import com.talravel.aidata.mvp.zhikuan.findpicture.model.ChildrenBean
import com.talravel.aidata.mvp.zhikuan.findpicture.model.FliterDataBean
import com.talravel.aidata.mvp.zhikuan.findpicture.model.ItemTreeValueBean
import com.talravel.aidata.mvp.zhikuan.findpicture.model.ItemTreeValueListBean
import com.talravel.aidata.mvp.zhikuan.findpicture.view.adapter.OptCategoryTypeFirstAdapter
import com.talravel.aidata.mvp.zhikuan.findpicture.view.adapter.OptCategoryTypeSecondAdapter
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.CategoryUtils
import com.talravel.aidata.utils.NumberUtils
import com.talravel.aidata.widget.FilterItemView
import com.talravel.aidata.widget.LeftRightButton

/**
 * mSourceType controls which optional rows appear: the region row only when it is 11 and the
 * note-type row only when it is 37, and a null falls back to 11 in init. mTitle is matched against
 * "鞋靴" and "童" in initBusinessCategory to choose which category tree feeds the first-level list.
 * It also chooses how a saved selection is restored in initCategory.
 */
class ZkTopDetailChooseManager(activity: Activity, view: View, paramsMap: HashMap<String, String>? = null,
                               private var mCategoryData: ArrayList<FliterDataBean>? = null,
                               var mTitle: String,
                               private var mSourceType: Int? = 11,
                               var mFunction: (paramsMap: HashMap<String, String>) -> Unit) : FindPictureImpl {

    /**
     * The working filter state that every picker reads and writes. Keys used here are
     * categoryFirstName, categorySecondName, style, region, noteType, minFansNum, maxFansNum and
     * fansLevel. The same instance, not a copy, is handed to mFunction on confirm.
     */
    private val mParamsMap: HashMap<String, String> = hashMapOf()
    var mActivity: Activity = activity

    //界面相关
    var mBlur: Bitmap? = null


    //Adapters
    private var mGoodsCategoryFirstAdapter: OptCategoryTypeFirstAdapter? = null
    private var mGoodsCategorySecondAdapter: OptCategoryTypeSecondAdapter? = null
    private var mGoodsFollowCountAdapter: GoodsFollowCountAdapter? = null
    private var mDesignStyleAdapter: GoodsTypeAdapter? = null
    private var mRegionAdapter: GoodsTypeAdapter? = null
    private var mNoteTypeAdapter: GoodsTypeAdapter? = null

    /**
     * Fixed fan-count ranges built once by initFollowData; setFollowCountText looks up a
     * selection's index in this list to derive fansLevel.
     */
    private var mFollowCountData: MutableList<FollowBean>? = null

    //View相关
    private lateinit var mContentView: View
    private var mViewLoading: View? = null
    /**
     * Maps the keys 1 to 5 to the five filter rows. The keys must match the numbers passed to
     * collapseOtherItem in addStatusListener, because a row is only left open when its key equals
     * the one passed.
     */
    private var mFiItems: HashMap<Int, FilterItemView>? = null

    /**
     * The order matters. onViewCreate sets the lateinit mContentView, which addStatusListener and
     * initFiItems read, so calling them first would throw UninitializedPropertyAccessException.
     * show runs last because it selects items in the adapters that initFiItems creates. The copy
     * made here is replaced inside show, which clears the map and drops the "不限" and empty values.
     */
    init {
        paramsMap?.forEach {
            mParamsMap[it.key] = it.value
        }
        initRootView(view)
        onViewCreate(view)
        addStatusListener()
        initFiItems()
        show(paramsMap, mTitle, mCategoryData, mSourceType ?: 11)
    }

    //粉丝数筛选条件
    private fun initFollowCount() {
        // The grid is inflated into the fan-count row's flContent frame. Because a parent is
        // passed to inflate, the layout is attached and the parent itself is returned, so the view
        // lookups search inside that frame.
        mFollowCountData = initFollowData()
        mFollowCountData?.apply {
            val view = mActivity.layoutInflater.inflate(R.layout.layout_base_filter_zk, mContentView.findViewById<FilterItemView>(R.id.mFiFansCount).mView.findViewById<FrameLayout>(R.id.flContent))

            view.findViewById<RecyclerView>(R.id.mRvFliter).layoutManager = GridLayoutManager(mActivity, 3)
            mGoodsFollowCountAdapter = GoodsFollowCountAdapter(mActivity, R.layout.item_goods_choose_text, this)
            view.findViewById<RecyclerView>(R.id.mRvFliter).adapter = mGoodsFollowCountAdapter
            val minCount = mParamsMap["minFansNum"]
            val maxCount = mParamsMap["maxFansNum"]
            // Restores the preselected range from the map before any click happens; missing keys
            // pass null to select.
            mGoodsFollowCountAdapter?.select(minCount, maxCount)
            mGoodsFollowCountAdapter?.setOnItemClickListener { adapter, _, position ->
                val data = adapter.data[position] as FollowBean
                // A click on the range that is already stored is ignored. Any other click stores
                // both bounds, with a null bound written as "", re-marks the adapter and rebuilds
                // the row label along with fansLevel.
                if (data.minFollow != mParamsMap["minFansNum"] || data.maxFollow != mParamsMap["maxFansNum"]) {
                    mParamsMap["minFansNum"] = data.minFollow ?: ""
                    mParamsMap["maxFansNum"] = data.maxFollow ?: ""

                    mGoodsFollowCountAdapter?.select(data.minFollow, data.maxFollow)
                    mGoodsFollowCountAdapter?.notifyDataSetChanged()

                    setFollowCountText()
                }
            }
        }
    }

    /**
     * Each entry is built from two bound strings and a label. An empty bound means that side is
     * open, and the first entry, with both bounds empty, is the no-limit choice at index 0.
     */
    private fun initFollowData(): MutableList<FollowBean> {
        val list = ArrayList<FollowBean>()
        list.add(FollowBean("", "", "不限"))
        list.add(FollowBean("5000", "", "5000以下"))
        list.add(FollowBean("10000", "5000", "5000-1万"))
        list.add(FollowBean("50000", "10000", "1万-5万"))
        list.add(FollowBean("100000", "50000", "5万-10万"))
        list.add(FollowBean("200000", "100000", "10万-20万"))
        list.add(FollowBean("500000", "200000", "20万-50万"))
        list.add(FollowBean("1000000", "500000", "50万-100万"))
        list.add(FollowBean("", "1000000", "100万以上"))

        return list
    }

    /**
     * Builds two outputs from the stored bounds. fansLevel is the index of the FollowBean whose
     * bounds equal them, with a null bound compared as "". The row text covers a range, a
     * lower-only bound or an upper-only bound.
     */
    private fun setFollowCountText() {
        val minCount = mParamsMap["minFansNum"]
        val maxCount = mParamsMap["maxFansNum"]
        var position: Int = 0
        mFollowCountData?.apply {
            val filter = this.filter {
                it.maxFollow == (maxCount ?: "") && it.minFollow == (minCount ?: "")
            }
            // When nothing matches, getOrNull gives null and indexOf(null) gives -1, because the
            // list holds no nulls, so fansLevel becomes "-1". If mFollowCountData is still null,
            // position stays 0.
            val data = filter.getOrNull(0)
            position = this.indexOf(data)
        }
        mParamsMap["fansLevel"] = position.toString()

        val content = StringBuilder()
        val hasMin = !minCount.isNullOrBlank()
        val hasMax = !maxCount.isNullOrBlank()
        // Example: minFansNum "5000" and maxFansNum "10000" gives each number passed through
        // NumberUtils.getNumberWithoutPoint and joined by "~". Only a min gives that value plus
        // "以上", and only a max gives it plus "以下". Both blank leaves the label empty.
        if (hasMin && hasMax) {
            if (minCount == maxCount) {
                content.append(NumberUtils.getNumberWithoutPoint(minCount))
            } else {
                content.append(NumberUtils.getNumberWithoutPoint(minCount))
                    .append("~")
                    .append(NumberUtils.getNumberWithoutPoint(maxCount))
            }
        } else if (hasMin) {
            content.append(NumberUtils.getNumberWithoutPoint(minCount))
                .append("以上")
        } else if (hasMax) {
            content.append(NumberUtils.getNumberWithoutPoint(maxCount))
                .append("以下")
        }

        mContentView.findViewById<FilterItemView>(R.id.mFiFansCount).setValue(content.toString())
    }

    /**
     * Picks one FliterDataBean from mCategoryData based on mTitle. The goods_type entry is used
     * unless the title is "鞋靴" or contains "童". The "童装" entry is used only when the title
     * contains "童", and the shoes_category entry only when the title is "鞋靴". Each return@forEach
     * just skips to the next item, so the last match wins. If nothing matches, data stays a
     * freshly constructed bean.
     */
    private fun initBusinessCategory() {
        var data = FliterDataBean()
        mCategoryData?.forEach {
            if (it.itemName.equals(AppUtils.getString(R.string.goods_type))) {
                if (mTitle == "鞋靴" || mTitle.contains("童")) {
                    return@forEach
                } else {
                    data = it
                }
            } else if (it.itemName.equals("童装")) {
                if (mTitle.contains("童")) {
                    data = it
                } else {
                    return@forEach

                }
            } else {
                if (it.itemName.equals(AppUtils.getString(R.string.shoes_category))) {
                    if (mTitle == "鞋靴") {
                        data = it
                    } else {
                        return@forEach
                    }
                } else {
                    return@forEach
                }
            }
        }
        // The tree is round-tripped through Gson to turn whatever shape itemTreeValue holds into
        // an ItemTreeValueBean with typed children.
        val json = GsonUtil.mGson.toJson(data.itemTreeValue)
        val categoryData = GsonUtil.mGson.fromJson(json, ItemTreeValueBean::class.java)
        if (categoryData.children != null) {
            val list = ArrayList<ChildrenBean>()
            list.add(ChildrenBean(null, "不限"))
            list.addAll(categoryData.children!!)

            // The list is only pushed when it differs from the adapter's current data. A list that
            // really changes while the adapter already holds items first clears the stored
            // category selection, so the old first and second names cannot point into a different
            // tree. On the first fill the adapter is empty, so nothing is reset.
            if (mGoodsCategoryFirstAdapter?.data != list) {
                if (mGoodsCategoryFirstAdapter?.data?.size ?: 0 != 0) {
                    resetCategory()
                }
                mGoodsCategoryFirstAdapter?.setNewData(list)
            }
        }
    }

    private fun resetDesign() {
        resetDesignStyle()
    }

    /*初始化设计风格筛选*/
    private fun initDesignView(item: FliterDataBean) {
        // The style selection is cleared before the deck is built, so a rebuilt panel starts with
        // no style. Only the child whose itemName equals R.string.styles is turned into a picker,
        // and it writes the "style" key.
        resetDesign()
        val json = GsonUtil.mGson.toJson(item.itemTreeValue)
        val gson = GsonUtil.mGson.fromJson(json, ItemTreeValueListBean::class.java)
        gson.children?.forEach { childrenBean ->
            when (childrenBean.itemName) {
                AppUtils.getString(R.string.styles) -> {
                    mDesignStyleAdapter = GoodsTypeAdapter(R.layout.item_goods_choose_text, null)
                    val view = mContentView.findViewById<FilterItemView>(R.id.mFiStyles)
                    initDesignSimpleDeck(childrenBean, view, mDesignStyleAdapter, "style")
                }
            }
        }
    }



    /**
     * Builds a single-level, three-column grid inside the row's flContent frame. It lists a "不限"
     * placeholder with a null name followed by the tree's children. When the tree has no children
     * the list stays empty, with no placeholder either.
     */
    private fun initDesignSimpleDeck(bean: FliterDataBean, view: FilterItemView, adapter: GoodsTypeAdapter?, apiType: String) {
        val content = mActivity.layoutInflater.inflate(R.layout.layout_base_filter_zk, view.mView.findViewById<FrameLayout>(R.id.flContent))

        content.findViewById<RecyclerView>(R.id.mRvFliter).layoutManager = GridLayoutManager(mActivity, 3)
        val dataList = ArrayList<ChildrenBean>()
        val json = GsonUtil.mGson.toJson(bean.itemTreeValue)
        val childrenBean = GsonUtil.mGson.fromJson(json, ItemTreeValueBean::class.java)
        childrenBean.children?.apply {
            dataList.add(ChildrenBean(null, "不限"))
            this.forEach {
                dataList.add(it)
            }
        }
        content.findViewById<RecyclerView>(R.id.mRvFliter).adapter = adapter
        adapter?.setNewData(dataList)
        adapter?.setOnItemClickListener { _, _, position ->
            val data = adapter.data[position] as ChildrenBean
            adapter.select(data.name)
            // A click on the placeholder stores "不限", because its name is null, and
            // setDesignSimpleText then shows an empty label. Any other click stores and shows the
            // item's name under apiType.
            mParamsMap[apiType] = data.name ?: "不限"
            setDesignSimpleText(view, mParamsMap[apiType])
        }
    }

    /**
     * The row label stays empty for a null, empty or "不限" value; any other value is shown as is.
     */
    private fun setDesignSimpleText(view: FilterItemView, name: String?) {
        if (name == null || name.isEmpty()) {
            view.setValue("")
        } else {
            if (name == "不限") {
                view.setValue("")
            } else {
                view.setValue(name)
            }
        }
    }


    /**
     * Only the exact string "不限 ", with its trailing space, is blanked; every other value,
     * including null, is passed to setValue unchanged.
     */
    private fun setDesignText(selectedText: String?, view: FilterItemView) {
        view.setValue(if (selectedText == "不限 ") "" else selectedText)
    }

    private fun initDesignDoubleDeck(bean: FliterDataBean, view: FilterItemView, firstAdapter: OptCategoryTypeFirstAdapter?, secondAdapter: OptCategoryTypeSecondAdapter?, firstName: String, secondName: String) {
        val content = mActivity.layoutInflater.inflate(R.layout.layout_goods_category, view.mView.findViewById<FrameLayout>(R.id.flContent))
        content.findViewById<RecyclerView>(R.id.rvCategorySecond).layoutManager = LinearLayoutManager(mActivity)
        content.findViewById<NesRecyclerView>(R.id.rvCategoryFirst).layoutManager = LinearLayoutManager(mActivity)
        content.findViewById<NesRecyclerView>(R.id.rvCategoryFirst).adapter = firstAdapter
        content.findViewById<RecyclerView>(R.id.rvCategorySecond).adapter = secondAdapter
        val emptyView = mActivity.layoutInflater.inflate(R.layout.empty_category_list, null)
        secondAdapter?.emptyView = emptyView
        firstAdapter?.setOnItemClickListener { adapter, _, position ->
            val data = adapter.data[position] as? ChildrenBean ?: return@setOnItemClickListener

            val first = mParamsMap[firstName] ?: "不限"

            if (data.name == null || data.name == first) return@setOnItemClickListener
            val name = data.name!!
            mParamsMap[firstName] = name
            mParamsMap[secondName] = "不限"

            firstAdapter.selectName(name)

            if (name.isEmpty() || "不限" == name) {
                setDesignText("", view)
                secondAdapter?.setNewData(null)
            } else {
                setDesignText(data.name, view)
                val list = ArrayList<ChildrenBean>()
                list.add(ChildrenBean(null, "不限"))
                data.children?.apply {
                    list.addAll(this)
                }
                secondAdapter?.newData(list)
                content.findViewById<RecyclerView>(R.id.rvCategorySecond).scrollToPosition(0)
            }
        }

        firstAdapter?.setOnSelectedFirstListener(object : OptCategoryTypeFirstAdapter.OnSelectedFirstListener {
            override fun onSelected(bean: ChildrenBean) {
                if (bean.children != null) {
                    val list = ArrayList<ChildrenBean>()
                    list.add(ChildrenBean(null, "不限"))
                    bean.children?.apply {
                        list.addAll(this)
                    }
                    secondAdapter?.setNewData(list)
                }
            }
        })

        secondAdapter?.setOnItemClickListener { adapter, _, position ->
            val data = adapter.data[position] as? ChildrenBean ?: return@setOnItemClickListener

            var selectFirst = mParamsMap[firstName] ?: ""
            val selectSecond = mParamsMap[secondName] ?: ""
            if (data.name == null || data.name == selectSecond) return@setOnItemClickListener

            val text: String
            val second = if (position == 0) {
                text = selectFirst
                ""
            } else {
                val builder = StringBuilder(selectFirst)
                builder.append(" ")
                builder.append(data.name!!)
                text = builder.toString()
                data.name!!
            }

            mParamsMap[secondName] = second
            secondAdapter.selectName(second)

            setDesignText(text, view)
        }
        val json = GsonUtil.mGson.toJson(bean.itemTreeValue)
        val categoryData = GsonUtil.mGson.fromJson(json, ItemTreeValueBean::class.java)
        if (categoryData.children != null) {
            val list = ArrayList<ChildrenBean>()
            list.add(ChildrenBean(null, "不限"))
            list.addAll(categoryData.children!!)
            firstAdapter?.setNewData(list)
        }
        secondAdapter?.setNewData(null)
    }

    /**
     * Clears the style choice in three places: the adapter mark, the "style" key and the row
     * label.
     */
    private fun resetDesignStyle() {
        mDesignStyleAdapter?.select("")
        mParamsMap.remove("style")
        val view = mContentView.findViewById<FilterItemView>(R.id.mFiStyles)
        setDesignText("", view)
    }



    /**
     * Before the map is handed out, records the child names of the chosen first-level category
     * under that category's name in CategoryUtils.map, writing a null child name as "". If several
     * first-level entries share the name, the last one's children are stored.
     */
    private fun initActivitymParamMap(adapter: OptCategoryTypeFirstAdapter, name: String) {
        adapter.data.forEach {
            if (it.name == name) {
                val list = ArrayList<String>()
                it.children?.forEach { child ->
                    list.add(child.name ?: "")
                }
                CategoryUtils.map[name] = list
            }
        }
    }

    private fun initNoteType() {
        // The row is hidden unless mSourceType is exactly 37, and in that case the picker is never
        // built, so mNoteTypeAdapter stays null.
        if (mSourceType == null || mSourceType != 37) {
            mContentView.findViewById<FilterItemView>(R.id.mFiNoteType).visibility = View.GONE
        } else {
            mContentView.findViewById<FilterItemView>(R.id.mFiNoteType).visibility = View.VISIBLE
            val content = mActivity.layoutInflater.inflate(R.layout.layout_base_filter_zk, mContentView.findViewById<FilterItemView>(R.id.mFiNoteType).mView.findViewById<FrameLayout>(R.id.flContent))

            content.findViewById<RecyclerView>(R.id.mRvFliter).layoutManager = GridLayoutManager(mActivity, 3)
            mNoteTypeAdapter = GoodsTypeAdapter(R.layout.item_goods_choose_text, null)
            content.findViewById<RecyclerView>(R.id.mRvFliter).adapter = mNoteTypeAdapter
            mNoteTypeAdapter?.setOnItemClickListener { adapter, view, position ->
                val data = adapter.data[position] as ChildrenBean
                mNoteTypeAdapter?.select(data.name)
                // The placeholder has a null name, so picking it stores "不限". setNoteTypeText then
                // shows that string, unlike the region and style rows, which blank it.
                mParamsMap["noteType"] = data.name ?: "不限"
                setNoteTypeText()
            }

            val list = ArrayList<ChildrenBean>()
            list.add(ChildrenBean(null, "不限"))
            list.add(ChildrenBean(null, "图文笔记"))
            list.add(ChildrenBean(null, "视频笔记"))

            mNoteTypeAdapter?.setNewData(list)

            // Only "图文笔记" is re-marked here. show later re-selects whatever noteType value the map
            // holds.
            if (mParamsMap["noteType"] == "图文笔记") {
                mNoteTypeAdapter?.select("图文笔记")
            }

            setNoteTypeText()
        }

    }

    /**
     * Builds the two-level category picker in the goods-type row: a first-level list on the left
     * and a second-level list on the right that is refilled from the chosen parent. The empty view
     * shows whenever the second list is cleared with null.
     */
    private fun initCategory(bean: FliterDataBean) {

        val content = mActivity.layoutInflater.inflate(R.layout.layout_goods_category, mContentView.findViewById<FilterItemView>(R.id.mFiGoodsType).mView.findViewById<FrameLayout>(R.id.flContent))
        content.findViewById<RecyclerView>(R.id.rvCategorySecond).layoutManager = LinearLayoutManager(mActivity)
        content.findViewById<NesRecyclerView>(R.id.rvCategoryFirst).layoutManager = LinearLayoutManager(mActivity)
        mGoodsCategorySecondAdapter = OptCategoryTypeSecondAdapter(R.layout.item_goods_second)
        mGoodsCategoryFirstAdapter = OptCategoryTypeFirstAdapter(R.layout.item_goods_first)
        content.findViewById<NesRecyclerView>(R.id.rvCategoryFirst).adapter = mGoodsCategoryFirstAdapter
        content.findViewById<RecyclerView>(R.id.rvCategorySecond).adapter = mGoodsCategorySecondAdapter
        val emptyView = mActivity.layoutInflater.inflate(R.layout.empty_category_list, null)
        mGoodsCategorySecondAdapter?.emptyView = emptyView
        mGoodsCategoryFirstAdapter?.setOnItemClickListener { adapter, _, position ->
            val data = adapter.data[position] as? ChildrenBean ?: return@setOnItemClickListener

            // A missing first name counts as "不限", so clicking the placeholder or re-clicking the
            // current parent is ignored. A new parent resets the second level to "不限" before the
            // lists are redrawn.
            val first = mParamsMap["categoryFirstName"] ?: "不限"

            if (data.name == null || data.name == first) return@setOnItemClickListener
            val name = data.name!!
            mParamsMap["categoryFirstName"] = name
            mParamsMap["categorySecondName"] = "不限"

            mGoodsCategoryFirstAdapter?.selectName(name)

            // The placeholder clears the label and empties the second list. A real parent shows
            // its name and lists "不限" followed by its children, scrolled back to the top so the
            // new list does not open at the old scroll offset.
            if (name.isEmpty() || "不限" == name) {
                setCategoryText("")
                mGoodsCategorySecondAdapter?.setNewData(null)
            } else {
                val categoryList = ArrayList<String>()
                data.children?.forEach {
                    categoryList.add(it.name ?: "")
                }
                setCategoryText(data.name)
                val list = ArrayList<ChildrenBean>()
                list.add(ChildrenBean(null, "不限"))
                data.children?.apply {
                    list.addAll(this)
                }
                mGoodsCategorySecondAdapter?.newData(list)
                content.findViewById<RecyclerView>(R.id.rvCategorySecond).scrollToPosition(0)
            }
        }

        // This callback refills the second list from a parent bean when the adapter reports that
        // bean as selected. Parents with null children leave the current list untouched.
        mGoodsCategoryFirstAdapter?.setOnSelectedFirstListener(object : OptCategoryTypeFirstAdapter.OnSelectedFirstListener {
            override fun onSelected(bean: ChildrenBean) {
                if (bean.children != null) {
                    val list = ArrayList<ChildrenBean>()
                    list.add(ChildrenBean(null, "不限"))
                    bean.children?.apply {
                        list.addAll(this)
                    }
                    mGoodsCategorySecondAdapter?.setNewData(list)
                }
            }
        })

        mGoodsCategorySecondAdapter?.setOnItemClickListener { adapter, _, position ->
            val data = adapter.data[position] as? ChildrenBean ?: return@setOnItemClickListener

            var selectFirst = mParamsMap.get("categoryFirstName") ?: ""
            val selectSecond = mParamsMap.get("categorySecondName") ?: ""
            // Re-clicking the current child, or an item without a name, does nothing.
            if (data.name == null || data.name == selectSecond) return@setOnItemClickListener

            val text: String
            // Position 0 is always the "不限" placeholder, so it stores "" and the label shows only
            // the parent. Otherwise the label joins parent and child with a space: parent "A" and
            // child "B" give "A B", with "B" stored as categorySecondName.
            val second = if (position == 0) {
                text = selectFirst
                ""
            } else {
                val builder = StringBuilder(selectFirst)
                builder.append(" ")
                builder.append(data.name!!)
                text = builder.toString()
                data.name!!
            }

            mParamsMap["categorySecondName"] = second
            mGoodsCategorySecondAdapter?.selectName(second)

            setCategoryText(text)
        }

        //添加业务类型List
        initBusinessCategory()
        if (mTitle == "鞋靴") {
            if (mParamsMap["categoryFirstName"].isNullOrEmpty()) {
                mGoodsCategoryFirstAdapter?.selectName("")
            } else {
                val keyword = mParamsMap["categoryFirstName"] ?: ""
                mGoodsCategoryFirstAdapter?.data?.forEach {
                    if (it.name == keyword) {
                        val selectText = it.name
                        mGoodsCategoryFirstAdapter?.selectName(it.name)
                        val list = ArrayList<ChildrenBean>()
                        list.add(ChildrenBean(null, "不限"))
                        if (it.children != null) {
                            list.addAll(it.children!!)
                        }
                        mGoodsCategorySecondAdapter?.setNewData(list)
                        mGoodsCategorySecondAdapter?.selectName("")
                        setCategoryText(selectText)
                    }
                }
            }
        } else {
            if (mParamsMap["categorySecondName"].isNullOrEmpty()) {
                mGoodsCategoryFirstAdapter?.selectName("")
            } else {
                val keyword = mParamsMap["categorySecondName"] ?: ""
                var selectText = ""
                mGoodsCategoryFirstAdapter?.data?.forEach {
                    it.children?.forEach { childrenBean ->
                        if (childrenBean.name == keyword) {
                            selectText = "${it.name} ${keyword}"
                            mGoodsCategoryFirstAdapter?.selectName(it.name ?: "")
                            val list = ArrayList<ChildrenBean>()
                            list.add(ChildrenBean(null, "不限"))
                            if (it.children != null) {
                                list.addAll(it.children!!)
                            }
                            mGoodsCategorySecondAdapter?.setNewData(list)
                            mGoodsCategorySecondAdapter?.selectName(keyword)
                            setCategoryText(selectText)
                        }
                    }
                }
            }
        }
    }

    /**
     * An absent or empty noteType shows "不限"; any other value is shown verbatim.
     */
    private fun setNoteTypeText() {
        if (mParamsMap["noteType"].isNullOrEmpty()) {
            mContentView.findViewById<FilterItemView>(R.id.mFiNoteType).setValue("不限")
        } else {
            mContentView.findViewById<FilterItemView>(R.id.mFiNoteType).setValue(mParamsMap["noteType"])
        }
    }

    /**
     * Only "不限 " with a trailing space is blanked, and null is passed through to setValue.
     */
    private fun setCategoryText(selectedText: String?) {

        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsType).setValue(if (selectedText == "不限 ") "" else selectedText)
    }

    /*初始化地区*/
    private fun initRegion(item: FliterDataBean) {
        // Builds a three-column grid with a "不限" placeholder plus the parsed children. When the
        // tree has no children, no data is set at all.
        val content = mActivity.layoutInflater.inflate(R.layout.layout_base_filter_zk, mContentView.findViewById<FilterItemView>(R.id.mFiRegion).mView.findViewById<FrameLayout>(R.id.flContent))

        content.findViewById<RecyclerView>(R.id.mRvFliter).layoutManager = GridLayoutManager(mActivity, 3)
        mRegionAdapter = GoodsTypeAdapter(R.layout.item_goods_choose_text, null)
        content.findViewById<RecyclerView>(R.id.mRvFliter).adapter = mRegionAdapter
        mRegionAdapter?.setOnItemClickListener { adapter, view, position ->
            val data = adapter.data[position] as ChildrenBean
            mRegionAdapter?.select(data.name)
            // The placeholder's null name is stored as "", which setRegionText shows as an empty
            // label.
            mParamsMap["region"] = data.name ?: ""
            setRegionText()
        }

        val json = GsonUtil.mGson.toJson(item.itemTreeValue)
        val gson = GsonUtil.mGson.fromJson(json, ItemTreeValueBean::class.java)
        if (gson.children != null) {
            val list = ArrayList<ChildrenBean>()
            list.add(ChildrenBean(null, "不限"))
            list.addAll(gson.children!!)
            mRegionAdapter?.setNewData(list)
        }

        // Outside mSourceType 11 the row is hidden and its key removed, so no region value can
        // reach mFunction.
        if (mSourceType == null || mSourceType != 11) {
            mContentView.findViewById<FilterItemView>(R.id.mFiRegion).visibility = View.GONE
            resetRegion()
        } else {
            mContentView.findViewById<FilterItemView>(R.id.mFiRegion).visibility = View.VISIBLE
        }
    }

    /**
     * Each mCategoryData entry is routed by itemName to the region, category or design builder,
     * and entries with other names are ignored. Note type and fan count do not depend on
     * mCategoryData, so they are always built afterwards.
     */
    private fun initFiItems() {
        mCategoryData?.forEach {
            when (it.itemName) {
                AppUtils.getString(R.string.city) -> {
                    //地区筛选
                    initRegion(it)
                }

                AppUtils.getString(R.string.goods_type) -> {
                    initCategory(it)
                }
                AppUtils.getString(R.string.cloth_design_consideration) -> {
                    initDesignView(it)
                }
                else -> {
                }
            }
        }
        initNoteType()
        initFollowCount()
    }

    private fun onViewCreate(view: View) {
        mContentView = view
        mViewLoading = view.findViewById(R.id.viewLoading)
    }

    private fun showView() {
        // Slides the panel up from one full height below its own position to its resting place
        // over 500 ms. The dim backdrop color is set only after the slide ends, so it does not
        // move with the panel.
        val translateAnimation = TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f)
        translateAnimation.duration = 500L
        mContentView.visibility = View.VISIBLE
        translateAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {

            }

            override fun onAnimationEnd(animation: Animation?) {
                mContentView.findViewById<FrameLayout>(R.id.flRoot).setBackgroundColor(AppUtils.getColor(R.color.black_1f_50))
            }

            override fun onAnimationRepeat(animation: Animation?) {
            }

        })
        mContentView.startAnimation(translateAnimation)
    }

    override fun hide() {
        // The reverse slide. The backdrop is cleared at the start so the dim color does not ride
        // down with the panel. At the end every expanded row is collapsed, so the next show opens
        // with all rows closed, and then the panel is set to GONE.
        val translateAnimation = TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 1f)
        translateAnimation.duration = 500L
        translateAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
                mContentView.findViewById<FrameLayout>(R.id.flRoot).setBackgroundColor(AppUtils.getColor(R.color.black_00_00))
            }

            override fun onAnimationEnd(animation: Animation?) {
                mFiItems?.forEach {
                    if (!it.value.isCollapse()) {
                        it.value.changeStatus()
                    }
                }
                mContentView.visibility = View.GONE
            }

            override fun onAnimationRepeat(animation: Animation?) {
            }

        })
        mContentView.startAnimation(translateAnimation)
    }

    override fun dismiss() {
        // hide runs only when the panel is visible. The ImageView is cleared before the bitmap is
        // recycled so it never draws a recycled bitmap; Android throws when a recycled bitmap is
        // drawn.
        if (mContentView.visibility == View.VISIBLE) {
            hide()
        }
        mContentView.findViewById<ImageView>(R.id.ivBlur).setImageBitmap(null)
        mBlur?.takeIf { !mBlur?.isRecycled!! }?.recycle()
    }

    private fun initRootView(view: View) {
        val decorView = mActivity.window.decorView
        // Draws the current window into a full-size ARGB_8888 bitmap and blurs it with radius 20
        // as the panel backdrop. The decor view must already be laid out, because
        // Bitmap.createBitmap throws for a width or height of 0.
        val bmp = Bitmap.createBitmap(decorView.width, decorView.height, Bitmap.Config.ARGB_8888)
        decorView.draw(Canvas(bmp))
        mBlur = BlurBitmap.blur(mActivity, bmp, 20f)
        view.findViewById<ImageView>(R.id.ivBlur).setImageBitmap(mBlur)

        view.findViewById<ImageView>(R.id.ivClose).setOnClickListener {
            // The fast-click guard drops repeated taps so overlapping hide animations do not
            // start.
            if (AppUtils.isFastClick()) return@setOnClickListener
            hide()
        }

        mFiItems = HashMap()
        mFiItems?.put(1, view.findViewById(R.id.mFiGoodsType))
        mFiItems?.put(2, view.findViewById(R.id.mFiStyles))
        mFiItems?.put(3, view.findViewById(R.id.mFiRegion))
        mFiItems?.put(4, view.findViewById(R.id.mFiFansCount))
        mFiItems?.put(5, view.findViewById(R.id.mFiNoteType))

        view.findViewById<LeftRightButton>(R.id.lrButton).setOnButtonClickListener(object : LeftRightButton.OnButtonClick {
            override fun onLeftClick() {
                // Reset does not clear everything. Category goes back to "不限" for the first level
                // and "" for the second, style and region keys are removed, fan-count bounds
                // become "", and noteType is set to "图文笔记" when mSourceType is 37.
                resetDesignStyle()

                resetRegion()
                resetCategory()
                resetNoteType()
                resetFollowCount()
            }

            override fun onRightClick() {
                if (AppUtils.isFastClick()) return
                // CategoryUtils.map is filled before the callback runs, so the receiver can read
                // the chosen parent's children. The panel starts hiding first and mFunction then
                // receives the live map.
                if (!mParamsMap["categoryFirstName"].isNullOrBlank())
                    mGoodsCategoryFirstAdapter?.let { initActivitymParamMap(it, mParamsMap["categoryFirstName"] ?: "") }

                hide()
                mFunction.invoke(mParamsMap)
            }
        })
    }


    /**
     * The first level is set to "不限" rather than removed, while the second level becomes "".
     * show's text logic then displays "不限" as the category label.
     */
    private fun resetCategory() {
        mParamsMap["categorySecondName"] = ""
        mParamsMap["categoryFirstName"] = "不限"
        mGoodsCategoryFirstAdapter?.selectName("")
        mGoodsCategorySecondAdapter?.newData(null)
        setCategoryText("")
    }

    private fun resetRegion() {
        mRegionAdapter?.select("")
        mParamsMap.remove("region")
        setRegionText()
    }

    private fun resetNoteType() {
        // Does nothing outside mSourceType 37, and show relies on that by removing noteType
        // separately.
        if (mSourceType != null && 37 == mSourceType) {
            mNoteTypeAdapter?.select("图文笔记")
            mParamsMap["noteType"] = "图文笔记"
            setNoteTypeText()
        }

    }

    /**
     * An absent, empty or "不限" region blanks the label, and any other value is shown.
     */
    private fun setRegionText() {
        if (mParamsMap["region"].isNullOrEmpty()) {
            mContentView.findViewById<FilterItemView>(R.id.mFiRegion).setValue("")
        } else {
            if (mParamsMap["region"] == "不限") {
                mContentView.findViewById<FilterItemView>(R.id.mFiRegion).setValue("")
            } else {
                mContentView.findViewById<FilterItemView>(R.id.mFiRegion).setValue(mParamsMap["region"] ?: "")
            }
        }
    }

    private fun showLoading() {
        mViewLoading?.visibility = View.VISIBLE
    }

    private fun hideLoading() {
        mViewLoading?.visibility = View.GONE
    }

    /**
     * Both bounds are set to "" rather than removed, which matches the no-limit FollowBean.
     * setFollowCountText therefore records fansLevel "0".
     */
    private fun resetFollowCount() {
        mParamsMap["minFansNum"] = ""
        mParamsMap["maxFansNum"] = ""
        mGoodsFollowCountAdapter?.select("", "")
        setFollowCountText()
    }

    /**
     * Each row reports when it is toggled. Opening a row passes its mFiItems key to
     * collapseOtherItem, so only one row stays open at a time.
     */
    private fun addStatusListener() {
        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsType).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) {
                    collapseOtherItem(1)
                }
            }

        })

        mContentView.findViewById<FilterItemView>(R.id.mFiStyles).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) {
                    collapseOtherItem(2)
                }
            }
        })

        mContentView.findViewById<FilterItemView>(R.id.mFiRegion).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) {
                    collapseOtherItem(3)
                }
            }
        })

        mContentView.findViewById<FilterItemView>(R.id.mFiFansCount).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) {
                    collapseOtherItem(4)
                }
            }
        })

        mContentView.findViewById<FilterItemView>(R.id.mFiNoteType).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) {
                    collapseOtherItem(5)
                }
            }
        })
    }

    /**
     * changeStatus is called only on rows that are open and whose key differs from item, so the
     * row just opened and the rows already closed are left as they are.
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

    private fun isFollowExistList(min: String?, max: String?): Boolean {
        var boolean = false
        mFollowCountData?.forEach {
            if (it.minFollow == null && it.maxFollow == null) {

                return@forEach
            }
            if (it.minFollow == min && it.maxFollow == max) {
                boolean = true
                return@forEach
            }
        }
        return boolean
    }

    override fun show(paramsMap: HashMap<String, String>?, title: String?, data: ArrayList<FliterDataBean>?, souceType: Int,
                      function: ((paramsMap: HashMap<String, String>) -> Unit)?) {

        // Builds a filtered copy of the incoming map that keeps only values other than "不限" and
        // "". For example, {"region":"不限","style":"x"} becomes {"style":"x"}. A null map leaves
        // mParamsMap empty after the clear below.
        val map = paramsMap?.let {
            val newMap = LinkedHashMap<String, String>()
            it.iterator().forEach {
                it.value.takeIf { it != "不限" && it != "" }?.let { value ->
                    newMap[it.key] = value
                }
            }
            newMap
        }

        mParamsMap.clear()
        map?.forEach {
            mParamsMap[it.key] = it.value
        }
        // A null function keeps the current mFunction.
        function?.let { mFunction = it }

        mSourceType = souceType

        if (mTitle != title) {
            mTitle = title ?: ""
        }
        // Reloads the first-level tree for the possibly new title. When it changes, the stored
        // category choice is reset to defaults here.
        initBusinessCategory()

        //更新fans count
        val mFollowCountMin = mParamsMap["minFansNum"] ?: ""
        val mFollowCountMax = mParamsMap["maxFansNum"] ?: ""
        mGoodsFollowCountAdapter?.select(mFollowCountMin, mFollowCountMax)
        setFollowCountText()

        // The region row is re-evaluated on every show, because mSourceType may have changed since
        // construction.
        if (mSourceType == null || mSourceType != 11) {
            mContentView.findViewById<FilterItemView>(R.id.mFiRegion).visibility = View.GONE
            resetRegion()
        } else {
            mRegionAdapter?.select(mParamsMap["region"] ?: "")

            setRegionText()

            mContentView.findViewById<FilterItemView>(R.id.mFiRegion).visibility = View.VISIBLE
        }

        // resetNoteType does nothing outside 37, so the explicit remove is what actually drops
        // noteType.
        if (mSourceType == null || mSourceType != 37) {
            mContentView.findViewById<FilterItemView>(R.id.mFiNoteType).visibility = View.GONE
            resetNoteType()
            mParamsMap.remove("noteType")
        } else {
            mNoteTypeAdapter?.select(mParamsMap["noteType"] ?: "")
            setNoteTypeText()
            mContentView.findViewById<FilterItemView>(R.id.mFiNoteType).visibility = View.VISIBLE
        }

        // Builds the category label from the map. An empty second name shows the first name, or
        // "不限" when that is missing. A second name of "不限" shows the first name alone, and any
        // other pair shows as "first second".
        if ((mParamsMap["categorySecondName"] ?: "") == "") {
            setCategoryText(mParamsMap["categoryFirstName"] ?: "不限")
        } else {
            if (mParamsMap["categorySecondName"] != null && mParamsMap["categorySecondName"] == "不限") {
                setCategoryText(mParamsMap["categoryFirstName"].toString())
            } else {
                setCategoryText(("${mParamsMap["categoryFirstName"] ?: "不限"} ${mParamsMap["categorySecondName"] ?: ""}"))
            }
        }
        // The second list is cleared when no first name is stored, then refilled from the matching
        // parent when one exists. Parents with blank names are skipped so the placeholder never
        // refills it.
        if (mParamsMap["categoryFirstName"].isNullOrEmpty()) {
            mGoodsCategorySecondAdapter?.setNewData(null)
        }
        mGoodsCategoryFirstAdapter?.data?.forEach {
            if (!(it.name ?: "").isBlank() && it.name == (mParamsMap["categoryFirstName"] ?: "")) {
                val list = ArrayList<ChildrenBean>()
                list.add(ChildrenBean(null, "不限"))
                if (it.children != null) {
                    list.addAll(it.children!!)
                }
                mGoodsCategorySecondAdapter?.setNewData(list)
            }
        }

        mGoodsCategorySecondAdapter?.selectName(mParamsMap.get("categorySecondName") ?: "")
        mGoodsCategoryFirstAdapter?.selectName(mParamsMap["categoryFirstName"] ?: "")
        // The branch depends on the "gender" key in the map rather than on mTitle. In the other
        // branch a non-empty second name is searched across every parent, and the last parent
        // containing it sets the selection and label.
        if (mParamsMap["gender"] == "鞋靴") {
            if (mParamsMap["categoryFirstName"].isNullOrEmpty()) {
                mGoodsCategoryFirstAdapter?.selectName("")
            } else {
                val keyword = mParamsMap["categoryFirstName"] ?: ""
                mGoodsCategoryFirstAdapter?.data?.forEach {
                    if (it.name == keyword) {
                        val selectText = it.name
                        mGoodsCategoryFirstAdapter?.selectName(it.name)
                        val list = ArrayList<ChildrenBean>()
                        list.add(ChildrenBean(null, "不限"))
                        if (it.children != null) {
                            list.addAll(it.children!!)
                        }
                        mGoodsCategorySecondAdapter?.setNewData(list)
                        mGoodsCategorySecondAdapter?.selectName(mParamsMap["categorySecondName"] ?: "")
                        setCategoryText(selectText)
                    }
                }
            }
        } else {
            if (!mParamsMap["categorySecondName"].isNullOrEmpty()) {
                val keyword = mParamsMap["categorySecondName"] ?: ""
                var selectText = ""
                mGoodsCategoryFirstAdapter?.data?.forEach {
                    it.children?.forEach { childrenBean ->
                        if (childrenBean.name == keyword) {
                            selectText = "${it.name} ${keyword}"
                            mGoodsCategoryFirstAdapter?.selectName(it.name ?: "")
                            val list = ArrayList<ChildrenBean>()
                            list.add(ChildrenBean(null, "不限"))
                            if (it.children != null) {
                                list.addAll(it.children!!)
                            }
                            mGoodsCategorySecondAdapter?.setNewData(list)
                            mGoodsCategorySecondAdapter?.selectName(keyword)
                            setCategoryText(selectText)
                        }
                    }
                }
            }
        }

        // Style and the panel animation come last, after every label and selection has been set
        // from the map.
        showDesign()

        showView()
    }

    /**
     * Brings the style label and the style adapter mark in line with the "style" key, using ""
     * when the key is absent.
     */
    private fun showDesign() {
        val view = mContentView.findViewById<FilterItemView>(R.id.mFiStyles)
        setDesignSimpleText(view, mParamsMap["style"] ?: "")
        mDesignStyleAdapter?.select(mParamsMap["style"] ?: "")
    }

    private fun setDesignSecondAdapter(firstAdapter: OptCategoryTypeFirstAdapter?, secondAdapter: OptCategoryTypeSecondAdapter?,
                                       firstName: String, secondName: String, view: FilterItemView) {
        if (secondName == "") {
            setDesignText(firstName, view)
        } else if (secondName == "不限") {
            setDesignText(firstName, view)
        } else {
            setDesignText("$firstName $secondName", view)
        }
        firstAdapter?.selectName(firstName)
        if (firstName == "不限" || firstName == "") {
            secondAdapter?.setNewData(null)
        } else {
            firstAdapter?.data?.forEach {
                if (!(it.name ?: "").isBlank() && it.name == firstName) {
                    val list = ArrayList<ChildrenBean>()
                    list.add(ChildrenBean(null, "不限"))
                    if (it.children != null) {
                        list.addAll(it.children!!)
                    }
                    if (list.size == 1) {
                        secondAdapter?.setNewData(null)
                    } else {
                        secondAdapter?.setNewData(list)
                    }
                }
            }
            secondAdapter?.selectName(secondName)
        }
    }

    override fun onDatePickerResult(startDate: String, endDate: String) {

    }

    override fun onBrandPickResult(brand: String, position: Int) {

    }
}
