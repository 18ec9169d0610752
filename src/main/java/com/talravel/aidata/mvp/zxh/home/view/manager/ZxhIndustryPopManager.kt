/*
 * Builds a popup for picking industries from a two-level list, with keyword search, reset and
 * confirm, and stores past picks in shared preferences. The current selection lives in the
 * second-level adapter as a map from a first-level value to its chosen children, where an empty
 * list means the whole parent is picked. The first-level adapter tracks which parents are selected
 * and which one is highlighted. Clicks on either list or on a search result update both adapters
 * together and rebuild the second list from the highlighted parent. Confirm turns the map into
 * lists for the callback, and the setSelect overloads and reloadHistoryIndustryList load an
 * outside selection into the same state.
 */
package com.talravel.aidata.mvp.zxh.home.view.manager

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.PopupWindow
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.reflect.TypeToken
import com.talravel.aidata.R
import com.talravel.aidata.common.frame.base.CommonActivity
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.common.utils.SpUtils
import com.talravel.aidata.common.utils.StatusBarUtil
import com.talravel.aidata.common.widget.CloseEditText
import com.talravel.aidata.common.widget.MaxHeightRecyclerView
import com.talravel.aidata.common.widget.popup.BasePopupManager
import com.talravel.aidata.mvp.zxh.home.model.ZxhIndustryBean
import com.talravel.aidata.mvp.zxh.home.view.adapter.ZxhIndustryFirstAdapter
import com.talravel.aidata.mvp.zxh.home.view.adapter.ZxhIndustrySearchResultAdapter
import com.talravel.aidata.mvp.zxh.home.view.adapter.ZxhIndustrySecondAdapter
import com.talravel.aidata.widget.PopupWindowExt

/**
 * @description 行业信息PopWindows
 */
 class ZxhIndustryPopManager(
    context: Context,
    isSupportUnLimit: Boolean = true,
    private var callback: OnDropDownPopupCallback? = null,
    private var isSupportMultiSelectIndustry: Boolean = true,
) : BasePopupManager(context) {

    /**
     * Preference keys for stored selections, passed by callers to reloadHistoryIndustryList and
     * saveHistoryIndustryList.
     */
    companion object {

        //笔记端历史行业列表
        const val NOTE_DATE_TOP_INDUSTRY_LIST = "NOTE_DATE_TOP_INDUSTRY_LIST_NEW"

        //主播端历史行业列表
        const val HOST_DATE_TOP_INDUSTRY_LIST = "HOST_DATE_TOP_INDUSTRY_LIST_NEW"
    }
    //一级列表Adapter
    protected var mFirstAdapter: ZxhIndustryFirstAdapter = ZxhIndustryFirstAdapter()

    //二级列表Adapter
    protected var mSecondAdapter: ZxhIndustrySecondAdapter = ZxhIndustrySecondAdapter()

    //搜索结果Adapter
    protected var mZxhIndustrySearchResultAdapter: ZxhIndustrySearchResultAdapter = ZxhIndustrySearchResultAdapter()

    /**
     * The first-level list, kept so setAdapterData can scroll it back to the top after new data
     * arrives.
     */
    private var mRvList : RecyclerView? = null

    //是否支持全部
    private  var mIsSupportUnLimit: Boolean = true

    /**
     * Height cap for the three lists, where -1 means no cap. It is read only while the lists are
     * set up in initView, so set it before the view is built.
     */
    var  mMaxHeight = -1
    /**
     * Side paddings used by configTopOffset each time the popup is placed, and set through
     * setPadding.
     */
    var mPaddingLeft = 0
    var mPaddingRight = 0
    /**
     * Selection used by reset when "unlimited" is off, and as the fallback when no stored history
     * can be read. An empty child list marks the whole parent as selected.
     */
    private val mDefaultMap : MutableMap<String, ArrayList<String>> = mutableMapOf("服饰" to arrayListOf())

    init {
        // Copies the constructor flag. When it is false, reset restores mDefaultMap and the last
        // selected parent can't be removed.
        mIsSupportUnLimit = isSupportUnLimit
    }


    /**
     * Replaces the defaults with a copy of the entries. resetData calls keys.first() on this map,
     * so an empty map makes reset throw when "unlimited" is off.
     */
    fun setDefaultMap(map : Map<String, ArrayList<String>>){
        mDefaultMap.clear()
        mDefaultMap.putAll(map)
    }

    fun setCallback(cb : OnDropDownPopupCallback){

        callback = cb
        // If the window already exists, the new callback configures it here, because configWindow
        // ran with whatever callback was set at that time.
        mWindow?.let {
            cb.configWindows(it)
        }

    }
    /**
     * Wires the three lists, the search box and the buttons. The search box handlers get the
     * result, first and second lists so that picking a result can scroll the two main lists.
     */
    override fun initView(contentView: View) {
        //一级列表
        val rvFirst = contentView.findViewById<RecyclerView>(R.id.rvFirst)
        // Sets up the first level before the second, since its click handler fills mSecondAdapter.
        initRecyclerView(rvFirst)
        mRvList = rvFirst

        //二级列表
        val rvSecond = contentView.findViewById<RecyclerView>(R.id.rvSecond)
        initSecondRecyclerView(rvSecond)

        //搜索输入框
        contentView.findViewById<CloseEditText>(R.id.etSearch)
            .run {
                //对搜索结果点击的展示属性
                initSearchResultRecyclerView(this, contentView.findViewById(R.id.rvSearchResult),contentView.findViewById(R.id.rvFirst),contentView.findViewById(R.id.rvSecond))
                //对每次搜索内容变动的数据过滤
                initEt(this, contentView.findViewById(R.id.rvSearchResult))
            }

        // The reset button, handled by resetData.
        contentView.findViewById<TextView>(R.id.tvReset)
                .setOnClickListener {
                    resetData(contentView.findViewById(R.id.rvFirst), contentView.findViewById(R.id.rvSecond))
                }

        //确定按钮
        contentView.findViewById<TextView>(R.id.tvConfirm)
                .setOnClickListener {
                    // Both callbacks get the same selection map in two shapes: a flat list from
                    // transMapToList and parent-child pairs from transMapToListV2.
                    callback?.onConfirmClick(transMapToList(mSecondAdapter.getSelectName()))
                    callback?.onConfirmClickV2(transMapToListV2(mSecondAdapter.getSelectName()))
                    mWindow?.dismiss()
                }

        //整个ContentView
        contentView.findViewById<ConstraintLayout>(R.id.cl)
                .setOnClickListener {
                    // Clicking the root layout closes the popup. With the top padding from
                    // configTopOffset, this covers the dimmed area above and around the lists.
                    mWindow?.dismiss()
                }
    }

    /**
     * With "unlimited" on, reset clears every selection. Otherwise it selects mDefaultMap again,
     * highlights the item for the first default key (or the first item), rebuilds the second list
     * for it and scrolls both lists to the top.
     */
    private fun resetData(rv1: RecyclerView, rv2: RecyclerView) {
        if(mIsSupportUnLimit){
            mFirstAdapter.clearSelectName()
            mSecondAdapter.clearSelectName()
            mZxhIndustrySearchResultAdapter.clearSelectName()
        }else{
            val map: Map<String, ArrayList<String>> = mDefaultMap
            mFirstAdapter.clearSelectName()
            mSecondAdapter.clearSelectName()
            mFirstAdapter.setSelectedName(map.keys.toMutableList())
            mSecondAdapter.setSelectedName(map)
            mZxhIndustrySearchResultAdapter.setSelectedName(map)

            // Falls back to the first item when the default key isn't in the data. If the data is
            // empty, current is null and the second list holds only the "全部" row.
            val current = mFirstAdapter.data.find { it.classifyValue == map.keys.first() } ?: mFirstAdapter.data.getOrNull(0)
            mFirstAdapter.setCurrentName(current?.classifyValue ?: map.keys.first())
            val list = arrayListOf<ZxhIndustryBean>()
            // The second list is rebuilt from the highlighted first-level item, with a leading
            // "全部" row tied to it.
            list.add( ZxhIndustryBean(null, null, "全部", null, null, current?.classifyValue?:"", null))
            list.addAll(current?.childList?: arrayListOf())
            mSecondAdapter.setNewData(list)
            rv1.scrollToPosition(0)
            rv2.scrollToPosition(0)

        }
    }

    /**
     * 搜索框变动回调
     */
    private fun initEt(et : EditText, rv: RecyclerView){
        et.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Empty text hides the result list. Any other text rebuilds the results from scratch,
            // and their selection marks are copied from mSecondAdapter.
            override fun afterTextChanged(s: Editable?) {
                if(s.isNullOrEmpty()) {
                    rv.visibility = View.GONE
                }else{
                    mZxhIndustrySearchResultAdapter.setKeyWords(s.toString())
                    mZxhIndustrySearchResultAdapter.clearSelectName()
                    mZxhIndustrySearchResultAdapter.setSelectedName(mSecondAdapter.getSelectName())
                    mZxhIndustrySearchResultAdapter.setNewData(ArrayList<ZxhIndustryBean>().apply {
                        mFirstAdapter.data.forEach {
                            // A parent whose name contains the keyword is added alone and its
                            // children are skipped. Otherwise each child whose name matches is
                            // added. Example: parent "A" matching adds only "A", while a parent
                            // "B" that doesn't match adds only its matching children.
                            if(it.classifyName?.contains(s.toString())==true){
                                add(it)
                            }else{
                                it.childList?.forEach {  child ->
                                    if(child.classifyName?.contains(s.toString())==true) {
                                        add(child)
                                    }
                                }
                            }
                        }
                    })
                    rv.visibility = View.VISIBLE
                }
            }

        })
    }
    /**
     * Result clicks go to setResultClickAdapter, which needs both main lists so it can scroll them
     * to the picked item.
     */
    private fun initSearchResultRecyclerView(et: EditText, rv: RecyclerView, rv1: RecyclerView,rv2: RecyclerView) {
        rv.run {
            layoutManager = LinearLayoutManager(this@ZxhIndustryPopManager.context, LinearLayoutManager.VERTICAL, false)
            mZxhIndustrySearchResultAdapter.setOnItemClickListener { _, _, position ->
                setResultClickAdapter(position,rv1,rv2)
            }
            adapter = mZxhIndustrySearchResultAdapter
            if(rv is MaxHeightRecyclerView && mMaxHeight != -1){
                rv.setMaxHeight(mMaxHeight)
            }
        }
    }

    /**
     * Applies a tapped search result as a selection. It finds the first-level item that is the
     * result or contains it, removes the old state, builds a one-entry map ({result: []} for a
     * parent, {parent: [result]} for a child), highlights that parent and rebuilds the second
     * list. If no first-level item matches the result, it throws NoSuchElementException.
     */
    private fun setResultClickAdapter(position: Int, rv1: RecyclerView, rv2: RecyclerView) {
        val result = mZxhIndustrySearchResultAdapter.getItem(position)?.classifyValue
        //如果是最后一个，直接返回
        if(mFirstAdapter.checkIsLastOne(result)){
           return
        }
        mFirstAdapter.data.forEach {
            // Handles only the first first-level item that matches and then returns.
            if(it.classifyValue == result || it.childList?.find {  child ->
                    child.classifyValue == result
                } != null){
                //查找该项父级对应的一级数据
                val parentName = mFirstAdapter.data
                    .filter {  parent ->
                        parent.classifyValue==it.parentClassifyValue
                    }.getOrNull(0)
                //先去掉一级的该状态 (如果一级里有)
                if(it.classifyValue == result){
                    //如果为一级，则需要把二级的状态给去掉
                    parentName?.apply {
                        // For a parent result, its old entry is removed from both adapters before
                        // the whole parent is selected again.
                        classifyValue?.let { name ->
                            mFirstAdapter.removeSelectedName(listOf(name))
                            mSecondAdapter.removeSelectedName(mutableMapOf(name to arrayListOf<String>()))
                        }
                    }
                }else{
                    // For a child result, only the parent's first-level mark is dropped, and the
                    // parent's existing child selections stay.
                    parentName?.apply {
                        classifyValue?.let { name ->
                            mFirstAdapter.removeSelectedName(listOf(name))
                        }}
                    }
                    //单选模式情况，需要根据当前的结果判断二级的是否对应
                    val selectName = mSecondAdapter.getSelectName()
                    // In single-select mode, a result under a parent that isn't yet selected
                    // clears every earlier selection first.
                    if (!isSupportMultiSelectIndustry && !selectName.keys.contains(it.parentClassifyValue)) {
                        selectName.clear()
                        mFirstAdapter.clearSelectName()
                        mZxhIndustrySearchResultAdapter.clearSelectName()
                    }

                    //再去添加新的状态
                    val isNeedSelect = mFirstAdapter.checkIsNeedSelectName(result?:"")
                    // isNeedSelect is read before this call changes the first-level selection, so
                    // it reflects the state before the click.
                    mFirstAdapter.setSelectedName(result)
                    //构建新的选中数据
                    val map = mutableMapOf<String, ArrayList<String>>()
                    if(it.classifyValue == result){
                        result?.let {
                                result -> map.put(result,arrayListOf()) }
                    }else{
                        val value = arrayListOf<String>()
                        result?.let {
                            value.add(it)
                        }
                        it.parentClassifyValue?.let {
                            key -> map.put(key,value) }
                    }

                    mSecondAdapter.setSelectedName(map)
                    mZxhIndustrySearchResultAdapter.setSelectedName(map)
                    //一级选中状态(高亮)和二级的展示数据
                    mFirstAdapter.setCurrentName(it.classifyValue?:"")

                    //当前一级对应的二级行业数据
                    val childData = arrayListOf<ZxhIndustryBean>()
                    childData.add(ZxhIndustryBean(null, null, "全部", null, null, it.classifyValue?:"", null))
                    it.childList?.let { child -> childData.addAll(child) }
                    mSecondAdapter.setNewData(childData)
                    //需要选中时滚动到对应位置
                    if (isNeedSelect) {
                        // Scrolls only when isNeedSelect is true, after the second list has been
                        // rebuilt so its positions match the new rows.
                        rv1.scrollToPosition(mFirstAdapter.getCurrentPosition())
                        rv2.scrollToPosition(mSecondAdapter.getCurrentPosition(result?:""))
                    }
                    return
                }
            }
            throw NoSuchElementException("Collection contains no element matching the predicate.")
        }


        /**
         * 一级列表Adapter
         */
        private fun initRecyclerView(rv: RecyclerView) {
            // A first-level click only changes which parent is highlighted and which children are
            // shown. It doesn't change the selection.
            rv.run {
                layoutManager = LinearLayoutManager(this@ZxhIndustryPopManager.context, LinearLayoutManager.VERTICAL, false)
                mFirstAdapter.setOnItemClickListener { _, _, position: Int ->
                    val bean = mFirstAdapter.getItem(position)
                    val childData = arrayListOf<ZxhIndustryBean>()
                    // The "全部" row carries the parent's value, so a later click on it can find the
                    // parent.
                    childData.add(ZxhIndustryBean(null, null, "全部", null, null, bean?.classifyValue?:"", null))
                    bean?.childList?.let { childData.addAll(it) }
                    mSecondAdapter.setNewData(childData)
                    mFirstAdapter.setCurrentName( bean?.classifyValue?:"")
                }
                adapter = mFirstAdapter

                if(rv is MaxHeightRecyclerView && mMaxHeight != -1){
                    rv.setMaxHeight(mMaxHeight)
                }
            }
        }

        /**
         * 二级列表Adapter
         */
        private fun initSecondRecyclerView(rv: RecyclerView) {
            // A second-level click toggles either a child or, through the "全部" row, the whole
            // parent. Each result is passed to mSecondAdapter.setSelectedName as a map with one
            // entry.
            rv.run {
                layoutManager = LinearLayoutManager(this@ZxhIndustryPopManager.context, LinearLayoutManager.VERTICAL, false)
                mSecondAdapter.setOnItemClickListener { _, _, position: Int ->
                    val bean = mSecondAdapter.getItem(position)
                    //点击"全部"时取父级分类标识，否则取自身分类标识
                    val name = if (bean?.classifyValue == "全部") {
                        // The "全部" row is recognized by a classifyValue of "全部" and stands for its
                        // parent. A row with no usable value ends the click.
                        bean.parentClassifyValue
                    } else {
                        bean?.classifyValue
                    }

                    if (name == null) {
                        return@setOnItemClickListener
                    }

                    //单选模式下，如果当前行业的父级不在已选列表内，则将所有已选清空
                    val selectName = mSecondAdapter.getSelectName()
                    // In single-select mode, a pick under a different parent clears the earlier
                    // selection before this one is added.
                    if (!isSupportMultiSelectIndustry && !selectName.keys.contains(bean?.parentClassifyValue)) {
                        selectName.clear()
                        mFirstAdapter.clearSelectName()
                    }
                    // Marks the parent as selected in the first list before the second-level state
                    // is worked out below.
                    mFirstAdapter.setSelectedName(bean?.parentClassifyValue)
                    //已选中列表中是否包含了父级
                    if (selectName.containsKey(bean?.parentClassifyValue)) {
                        val children = selectName[bean?.parentClassifyValue]
                        //点击全部且父级当前为全选，则取消父级的选中状态
                        if (bean?.classifyValue == "全部" && children.isNullOrEmpty()) {
                            val name1 = bean.parentClassifyValue
                            if(mFirstAdapter.checkIsLastOne(name1?:"")&&!mIsSupportUnLimit){
                                return@setOnItemClickListener
                            }
                            mFirstAdapter.removeSelectedName(listOf(name1?:""))

                            // A null child list is passed for the parent key here.
                            mSecondAdapter.setSelectedName(mutableMapOf((bean.parentClassifyValue ?: "")  to null))
                            return@setOnItemClickListener
                        }

                        // The clicked child is already selected. newList tells whether it was the
                        // only one, and in that case the parent mark is dropped from the first
                        // list, with the same last-parent guard.
                        if (children != null && bean?.classifyValue in children) {
                            //当前选择为取消
                            val newList = children.filter {  it!=bean?.classifyValue }
                            //将二级子项去掉，去掉后二级列表为空
                            if(newList.isEmpty()){
                                val name1 = bean?.parentClassifyValue?:""
                                if(mFirstAdapter.checkIsLastOne(name1)&&!mIsSupportUnLimit){
                                    return@setOnItemClickListener
                                }
                                mFirstAdapter.removeSelectedName(listOf(name1))
                            }
                            mSecondAdapter.setSelectedName(mutableMapOf<String, ArrayList<String>>().apply {
                                bean?.apply {
                                    classifyValue?.let {
                                        put(parentClassifyValue?:"", arrayListOf(name))
                                    }
                                }
                            })
                        } else {
                            // Adds a new child under a parent that is already selected. For the
                            // "全部" row an empty list is passed, which selects the whole parent.
                            mSecondAdapter.setSelectedName(mutableMapOf<String, ArrayList<String>>().apply {
                                bean?.apply {
                                    classifyValue?.let {
                                        put(parentClassifyValue?:"", arrayListOf<String>().apply {
                                            if(classifyValue!="全部") {add(name) }
                                        }) }
                                }
                            })
                        }

                        //列表中不包含父级时，新增当前选择
                    } else {
                        // The parent isn't selected yet, so this becomes its first entry: {parent:
                        // [child]}, or {parent: []} for "全部".
                        mSecondAdapter.setSelectedName(mutableMapOf<String, ArrayList<String>>().apply {
                            bean?.apply {
                                classifyValue?.let {
                                    put(parentClassifyValue?:"", arrayListOf<String>().apply {
                                        if(classifyValue!="全部") {add(name) }
                                    }) }
                            }
                        })
                    }
                }
                adapter = mSecondAdapter
                if(rv is MaxHeightRecyclerView && mMaxHeight != -1){
                    rv.setMaxHeight(mMaxHeight)
                }
            }
        }

        override fun createPopupWindow(): PopupWindow {
            // -1 for width and height is MATCH_PARENT, so the window fills the screen and the
            // content view positions the lists.
            return PopupWindowExt(null, mWindowContentView, -1, -1)
        }

    /**
     * Loads the first-level data, scrolls to the top, highlights the first item and shows its
     * children under a "全部" row. An empty list leaves only the "全部" row, tied to "".
     */
    fun setAdapterData(list: ArrayList<ZxhIndustryBean>) {
        mFirstAdapter.setNewData(list)
        mRvList?.scrollToPosition(0)
        mFirstAdapter.setCurrentName(list.getOrNull(0)?.classifyValue?:"")

        //当前一级对应的二级行业数据
        val childData = arrayListOf<ZxhIndustryBean>()
        childData.add(ZxhIndustryBean(null, null, "全部", "全部",null, list.getOrNull(0)?.classifyValue?:"", null))
        list.getOrNull(0)?.childList?.let { child -> childData.addAll(child) }
        mSecondAdapter.setNewData(childData)
    }

    fun  getAdapterData() :List<ZxhIndustryBean> {
       return  mFirstAdapter.data
    }
    /**
     * 多个目标值二级取拼接结果
     */
    fun transMapToListV2(name: Map<String, ArrayList<String>>): ArrayList<ArrayList<String>> {
        val arrayList = arrayListOf<ArrayList<String>>()
        name.keys.forEach {
            if(name[it].isNullOrEmpty()){
            // parent 全选
                arrayList.add(arrayListOf(it))
            }else{
                name[it]?.forEach { child ->
                    arrayList.add(arrayListOf(it, child))
                }
            }

        }
        return arrayList
    }

    /**
     * Flat form of the same map. Example: {A: [], B: [b1, b2]} gives [A, b1, b2], so a whole
     * parent appears as its own value and a partly chosen one appears only through its children.
     */
    fun transMapToList(name: Map<String, ArrayList<String>>): ArrayList<String> {
        val arrayList = arrayListOf<String>()
        name.keys.forEach {
            if(name[it].isNullOrEmpty()){
                // parent 全选
                arrayList.add( it)
            }else{
                name[it]?.forEach { child ->
                    arrayList.add(child)
                }
            }

        }
        return arrayList
    }

    /**
     * Reverses transMapToList against the current first-level data. A value that matches a
     * first-level item becomes a key with an empty list. Otherwise it is added under the
     * parentClassifyValue of the first first-level item whose children hold it. Values found
     * nowhere are dropped.
     */
    fun transListToMap(name: List<String>): Map<String, ArrayList<String>> {
        val map = mutableMapOf<String, ArrayList<String>>()
        name.forEach {
            if(mFirstAdapter.data.find { first -> it == first.classifyValue } != null){
                map.put(it, arrayListOf<String>())
            }else{
                val key =mFirstAdapter.data.filter { first -> first.childList?.find { child -> child.classifyValue == it }!=null }.firstOrNull()?.parentClassifyValue
                if(key!= null){
                    val value = map[key]?: arrayListOf<String>()
                    value.add(it)
                    map[key] = value
                }
            }
        }
        return map
    }

    /**
     * Applies a flat list of values, mapped through transListToMap. It highlights the first item
     * that holds any value, either as itself or as a child, or the first item if none does.
     * data.first() throws when the first-level data is empty.
     */
    fun setSelect(name: ArrayList<String>) {
        val map = transListToMap(name)
        mFirstAdapter.setSelectedName(mFirstAdapter.data.filter { it.classifyValue in map.keys }.mapNotNull { it.classifyValue })
         val findItem = mFirstAdapter.data.find {  item -> item.childList?.find {  child ->
              child.classifyValue?:"" in name
        }!= null || name.contains(item.classifyValue) }?:mFirstAdapter.data.first()
        if (findItem != null) {
            mFirstAdapter.setCurrentName(findItem.classifyValue?:"")

            //当前一级对应的二级行业数据
            val childData = arrayListOf<ZxhIndustryBean>()
            childData.add(ZxhIndustryBean(null, null, "全部", "全部", null,  findItem.classifyValue, null))
            findItem.childList?.let { child -> childData.addAll(child) }
            mSecondAdapter.setNewData(childData)
        }
        mSecondAdapter.clearSelectName()
        mSecondAdapter.setSelectedName(map)
    }

    /**
     * Turns paths into a map and applies it. Example: [[A], [B, b1], [B, b2]] gives {A: [], B:
     * [b1, b2]}. Empty paths are skipped, and a one-item path resets that key to an empty list
     * even after children were added.
     */
    fun setSelect(name : List<List<String>>) {
        val map = hashMapOf<String, ArrayList<String>>()
        name.forEach {
            if(it.size==1){
                map[it.firstOrNull()?:return@forEach] = arrayListOf()
            }else{
                val key = it.firstOrNull()?:return@forEach
                val value = map[key]?: arrayListOf()
                it.getOrNull(1)?.let { obj -> value.add(obj) }
                map[key] = value
            }
        }
        setSelect(map)
    }

    /**
     * Selects every key in the first list and replaces the second-level selection with the map.
     * The highlighted item is the first one whose own value, or any child's value, is a key of the
     * map, or else the first item.
     */
    fun setSelect(name: Map<String, ArrayList<String>>){
        mFirstAdapter.setSelectedName(name.keys.toMutableList())
        val findItem = mFirstAdapter.data.find {  item ->  item.childList?.find {  child -> name.containsKey(child.classifyValue?:"")    } != null || name.containsKey(item.classifyValue) }?:mFirstAdapter.data.first()
        if (findItem != null) {
            mFirstAdapter.setCurrentName(findItem.classifyValue?:"")

            //当前一级对应的二级行业数据
            val childData = arrayListOf<ZxhIndustryBean>()
            childData.add(ZxhIndustryBean(null, null, "全部", "全部", null, findItem.classifyValue, null))
            findItem.childList?.let { child -> childData.addAll(child) }
            mSecondAdapter.setNewData(childData)
        }
        mSecondAdapter.clearSelectName()
        mSecondAdapter.setSelectedName(name)
    }


    override fun getLayoutId(): Int {
        return R.layout.layout_popwindow_zxh_industry
    }

    /**
     * Places the lists just below the anchor view by padding the root layout. Example: an anchor
     * at window y 300, a status bar of 60 and an anchor height of 100 give a top padding of 340.
     */
    override fun configTopOffset(parent: View) {
        val location = IntArray(2)
        parent.getLocationInWindow(location)
        val topOffset = location[1] - StatusBarUtil.getStatusBarHeight(context) +
                parent.height
                mWindowContentView.findViewById<ConstraintLayout>(R.id.cl).run {

                    setPadding(mPaddingLeft, topOffset, mPaddingRight,0)
                }
    }

    fun setPadding(left: Int,right: Int){
        mPaddingLeft = left
        mPaddingRight = right

    }
    //配置展示的窗口
    protected override fun configWindow(window: PopupWindow) {

           (window as? PopupWindowExt)?.let {it ->

            it.mProxyDismissListener = (object : PopupWindowExt.OnProxyDismissListener() {
                override fun onDismiss() {
                    super.onDismiss()
                    (context as? CommonActivity)?.removeDialogIntoList(this@ZxhIndustryPopManager)
                }
            })
        }

        callback?.configWindows(window)
    }

    /**
     * Reads the JSON map stored under the key. An empty value or a parse error falls back to a
     * copy of mDefaultMap. The result is applied through setSelect and returned.
     */
    fun reloadHistoryIndustryList(key: String): Map<String, ArrayList<String>> {

        val history by SpUtils(key,"")
        var data = if(history.isNullOrEmpty()) mutableMapOf<String, ArrayList<String>>().apply { putAll(mDefaultMap) } else {
            try {
                val type = object : TypeToken<Map<String, ArrayList<String>>>() { }.type
                val value: Map<String, ArrayList<String>> = GsonUtil.mGson.fromJson(history, type)
                val data = mutableMapOf<String, ArrayList<String>>()
                data.putAll(value)
                data
            }catch (e: Exception) {
                mutableMapOf<String, ArrayList<String>>().apply { putAll(mDefaultMap)}
            }
        }
        setSelect(data)
        return data
    }

    /**
     * Null or empty data stores "", which reloadHistoryIndustryList treats as "use the defaults".
     */
    fun saveHistoryIndustryList(key: String,data: Map<String, ArrayList<String>>?) {
        var historyList by SpUtils(key, "")
        historyList = if(data.isNullOrEmpty()){
            ""
        }else{
            GsonUtil.mGson.toJson(data)
        }
    }

    /**
     * Converts the flat list with transListToMap before saving, so it depends on the first-level
     * data being loaded. An empty list stores "".
     */
    fun saveHistoryIndustryList(key: String, list: ArrayList<String>){
        var historyList by SpUtils(key, "")
        historyList = if(list.isEmpty()){
            ""
        }else{
            GsonUtil.mGson.toJson(transListToMap(list))
        }
    }

    /**
     * Receives the window once it is configured, and the confirmed selection both as a flat list
     * and as parent-child paths.
     */
    interface OnDropDownPopupCallback {
        fun configWindows(window: PopupWindow)
        fun onConfirmClick(selectedIndustry: ArrayList<String>)

        fun onConfirmClickV2(selectedIndustry: List<ArrayList<String>>)
    }
}
