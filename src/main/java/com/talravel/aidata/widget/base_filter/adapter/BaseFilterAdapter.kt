/*
 * Renders a filter panel as a RecyclerView list in which each BaseFilterBean becomes a title row,
 * a switch row, or a collapsible FilterItemView. For a FilterItemView row, a nested list is
 * inflated into its flContent frame: text options, date presets, colours, two-level category,
 * property or generic lists, or min/max count entry. convert dispatches on dataShowType. The first
 * bind of a row inflates its content and wires the click handlers; later binds find flContent
 * already filled and only copy the bean's current selection back into the nested adapters and the
 * header text. Click handlers write the choice into the bean at helper.adapterPosition (value,
 * subValue, valueList) and refresh the header through setFilterViewTitle. mFiItems lets opening
 * one row collapse the others, and limitKey, limitRule and relateKey let one bean hide, show or
 * reset other beans, with their keys reported through mDataChangeFunction.
 */
package com.talravel.aidata.widget.base_filter.adapter

import android.content.Intent
import android.os.Build
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.Switch
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.gson.reflect.TypeToken
import com.talravel.aidata.R
import com.talravel.aidata.adapter.BaseCategoryFirstAdapter
import com.talravel.aidata.adapter.BaseCategorySecondAdapter
import com.talravel.aidata.adapter.BasePropertyFirstAdapter
import com.talravel.aidata.adapter.BasePropertySecondAdapter
import com.talravel.aidata.base.BaseActivity
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.common.widget.NesRecyclerView
import com.talravel.aidata.mvp.aidata.date.DatePickerActivity
import com.talravel.aidata.mvp.aidata.goods.model.CategoryBean
import com.talravel.aidata.mvp.aidata.goods.model.PropertyBean
import com.talravel.aidata.mvp.aidata.home.model.BaseFilterBean
import com.talravel.aidata.mvp.zhikuan.design.view.adapter.ColorsTypeAdapter
import com.talravel.aidata.mvp.zhikuan.findpicture.model.ColorsBean
import com.talravel.aidata.mvp.zhikuan.findpicture.model.ItemColorTreeValueBean
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.widget.FilterItemView
import com.talravel.aidata.widget.base_filter.BaseFilterConstants.Companion.TAG_BEAN_FONT_ERROR
import com.talravel.aidata.widget.base_filter.BaseFilterConstants.Companion.TYPE_CATEGORY
import com.talravel.aidata.widget.base_filter.BaseFilterConstants.Companion.TYPE_COLOR
import com.talravel.aidata.widget.base_filter.BaseFilterConstants.Companion.TYPE_CORNER_BUTTON_TEXT
import com.talravel.aidata.widget.base_filter.BaseFilterConstants.Companion.TYPE_DATE
import com.talravel.aidata.widget.base_filter.BaseFilterConstants.Companion.TYPE_DOUBLE_LIST_TEXT
import com.talravel.aidata.widget.base_filter.BaseFilterConstants.Companion.TYPE_MAX_MIN_EDIT_FILTER
import com.talravel.aidata.widget.base_filter.BaseFilterConstants.Companion.TYPE_PROPERTY
import com.talravel.aidata.widget.base_filter.BaseFilterConstants.Companion.TYPE_SINGLE_LIST_TEXT
import com.talravel.aidata.widget.base_filter.BaseFilterConstants.Companion.TYPE_SWITCH
import com.talravel.aidata.widget.base_filter.BaseFilterConstants.Companion.TYPE_TEXT_TITLE
import com.talravel.aidata.widget.base_filter.EditCountTextWatcher
import com.talravel.aidata.widget.base_filter.bean.BaseDateFilterBean
import com.talravel.aidata.widget.base_filter.bean.BaseDoubleFilterBean
import com.talravel.aidata.widget.base_filter.bean.BaseFilterCountBean

class BaseFilterAdapter(data: MutableList<BaseFilterBean>?) : BaseMultiItemQuickAdapter<BaseFilterBean, BaseViewHolder>(data) {
    /**
     * Maps an adapter position, as it was at bind time, to that row's FilterItemView. Only
     * FilterItemView rows are added. collapseOtherItem reads this map, and setNewData clears it so
     * that positions from an old list are not reused.
     */
    private val mFiItems = HashMap<Int, FilterItemView>()

    // 筛选项变化的回调
    private var mDataChangeFunction: ((String) -> Unit)? = null

    /**
     * Host used to inflate every content layout and to start the date picker. It must be set
     * before rows bind: while it is null, the layoutInflater call yields null and no content is
     * inflated.
     */
    private var mActivity:BaseActivity? = null

    /**
     * Stores the host activity that convert and the set*Adapter helpers use for inflation and
     * navigation.
     */
    fun setActivity(activity: BaseActivity) {
        mActivity = activity
    }

    /**
     * The callback receives a bean's key when convert finds that bean visible under its limit
     * rules, or when resetRelateData resets it and its rule still matches.
     */
    fun setDataChangeFunction(function: (String) -> Unit) {
        mDataChangeFunction = function
    }

    /**
     * Registers view types 0 through 10. The title and switch constants get their own layouts, and
     * every other type in that range shares the FilterItemView layout.
     */
    init {
        for (i in 0..10) {
            when (i){
                TYPE_TEXT_TITLE -> addItemType(i, R.layout.item_base_filter_dialog_title)
                TYPE_SWITCH -> addItemType(i, R.layout.item_base_filter_dialog_switch)
                else -> addItemType(i, R.layout.item_base_filter_dialog_filter_view)
            }
        }
    }

    override fun convert(helper: BaseViewHolder, item: BaseFilterBean) {
        // Keeps the holder out of the recycled pool, so each row keeps its inflated flContent and
        // listeners. The childCount checks below depend on this to tell a first bind from a
        // rebind.
        helper.setIsRecyclable(false)
        // A hidden row is shrunk to zero size by setVisibility instead of being removed, so the
        // positions in data stay the same. Returning here also skips the limit-rule check at the
        // end of convert.
        if (item.isNeedHide) {
            setVisibility(helper.itemView, false)
            return
        }

        setVisibility(helper.itemView, true)
        // The title and switch types use their own layouts. Every other type is a FilterItemView
        // whose content is chosen by the nested when below.
        when (item.dataShowType) {
            TYPE_TEXT_TITLE -> {
                helper.setText(R.id.mTv, item.title)
            }
            TYPE_SWITCH -> {
                helper.setText(R.id.mTv, item.title)
                // The switch is checked when value is exactly "1". Toggling writes "1" or an empty
                // string back into the bean and does not call mDataChangeFunction.
                helper.itemView.findViewById<Switch>(R.id.mSwitch).isChecked = item.value == "1"
                helper.itemView.findViewById<Switch>(R.id.mSwitch).setOnCheckedChangeListener { _, p1 ->
                    item.value = if (p1) "1" else ""
                }
            }
            else -> {
                //筛选类型添加
                helper.itemView.findViewById<FilterItemView>(R.id.mFiView).setTitle(item.title)
                // A rebind overwrites the entry at the same position, so the map holds the most
                // recently bound view for each position.
                mFiItems[helper.adapterPosition] = helper.itemView.findViewById<FilterItemView>(R.id.mFiView)
                // helper.adapterPosition is read when the status changes, not at bind time.
                // Expanding this row (isCollapse false) collapses every other expanded row in
                // mFiItems.
                helper.itemView.findViewById<FilterItemView>(R.id.mFiView).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
                    override fun onStatusChange(isCollapse: Boolean) {
                        if (!isCollapse) {
                            collapseOtherItem(helper.adapterPosition)
                        }
                    }
                })
                // The two-level and range types inflate and resync their own layouts. All
                // remaining types share layout_base_filter_zk, which has a single RecyclerView,
                // mRvFliter.
                when (item.dataShowType) {// 两级列表
                    TYPE_DOUBLE_LIST_TEXT -> {
                        setDoubleAdapter(helper, item)
                    }
                    TYPE_CATEGORY -> {
                        setCategoryAdapter(helper, item)
                    }
                    TYPE_PROPERTY -> {
                        setPropertyAdapter(helper, item)
                    }
                    TYPE_MAX_MIN_EDIT_FILTER -> {
                        setMaxMinAdapter(helper, item)
                    }
                    else -> {
                        // 初始化状态
                        if (helper.itemView.findViewById<FilterItemView>(R.id.mFiView).mView.findViewById<FrameLayout>(R.id.flContent).childCount == 0) {

                            // Passing flContent as the root attaches the inflated layout to it,
                            // and inflate then returns flContent itself. So v is the frame, and
                            // mRvFliter is looked up inside it.
                            val v = mActivity?.layoutInflater?.inflate(
                                    R.layout.layout_base_filter_zk,
                                    helper.itemView.findViewById<FilterItemView>(R.id.mFiView).mView.findViewById(R.id.flContent))
                            v?.let {
                                when (item.dataShowType) {
                                    TYPE_SINGLE_LIST_TEXT -> {
                                        // Options are shown as vertical rows. A baseListData that
                                        // is not an ArrayList falls back to an empty list.
                                        v.findViewById<RecyclerView>(R.id.mRvFliter).layoutManager = LinearLayoutManager(mContext)
                                        val list = item.baseListData as? java.util.ArrayList<String> ?: java.util.ArrayList()
                                        val adapter = BaseTextAdapter(R.layout.item_goods_choose_line_text, list)
                                        v.findViewById<RecyclerView>(R.id.mRvFliter).adapter = adapter
                                        // The choice mode is set on the adapter. The click handler
                                        // from setAdapterClickListener reads mIsSupportMuti when a
                                        // click happens, not when it is wired.
                                        adapter.mIsSupportMuti = item.isMutiChoose
                                        setAdapterClickListener(adapter, helper)
                                    }
                                    TYPE_CORNER_BUTTON_TEXT -> {
                                        // Same wiring as the single list, but with a button item
                                        // layout in a three-column grid.
                                        v.findViewById<RecyclerView>(R.id.mRvFliter).layoutManager = GridLayoutManager(mContext, 3)
                                        val list = item.baseListData as? java.util.ArrayList<String> ?: java.util.ArrayList()
                                        val adapter = BaseTextAdapter(R.layout.item_goods_choose_text, list)
                                        v.findViewById<RecyclerView>(R.id.mRvFliter).adapter = adapter
                                        adapter.mIsSupportMuti = item.isMutiChoose
                                        setAdapterClickListener(adapter, helper)
                                    }
                                    TYPE_DATE -> {
                                        // Date presets are shown in a three-column grid. Each
                                        // BaseDateFilterBean carries a title and a start/end pair.
                                        v.findViewById<RecyclerView>(R.id.mRvFliter).layoutManager = GridLayoutManager(mContext, 3)
                                        val list1 = item.baseListData as? java.util.ArrayList<BaseDateFilterBean> ?: java.util.ArrayList()
                                        val adapter = BaseDateFilterAdapter(R.layout.item_goods_choose_text, list1)
                                        v.findViewById<RecyclerView>(R.id.mRvFliter).adapter = adapter
                                        // A click on the preset whose range is already selected is
                                        // ignored. The custom entry is the exception and always
                                        // reopens the picker. 不限 clears both bounds, the custom
                                        // entry launches DatePickerActivity, and any other preset
                                        // stores its start and end in value and subValue.
                                        adapter.setOnItemClickListener { _, _, position ->
                                            val bean = adapter.data[position]
                                            val title = bean.title
                                            // 重复点击
                                            if (bean.startDate == adapter.mStartDate && bean.endDate == adapter.mEndDate && title != "自定义") {
                                                return@setOnItemClickListener
                                            }
                                            when (title) {
                                                "不限" -> {
                                                    // The bean is read through helper.adapterPosition at
                                                    // click time, and both bounds are emptied so the
                                                    // header becomes blank and no preset stays
                                                    // highlighted.
                                                    data[helper.adapterPosition].value = ""
                                                    data[helper.adapterPosition].subValue = ""
                                                    setDateFilterViewTitle(helper.itemView.findViewById(R.id.mFiView), data[helper.adapterPosition], adapter)
                                                    return@setOnItemClickListener
                                                }
                                                "自定义" -> {
                                                    // 切换展开状态
                                                    helper.itemView.findViewById<FilterItemView>(R.id.mFiView).changeStatus()
                                                    Log.d("mActivity",(mActivity == null).toString())
                                                    val intent = Intent(mActivity!!, DatePickerActivity::class.java)
                                                    intent.putExtra("startDate", data[helper.adapterPosition].value)
                                                    intent.putExtra("endDate", data[helper.adapterPosition].subValue)
                                                    // When dateSelectType is non-empty, its text is used
                                                    // as the name of a boolean extra set to true.
                                                    if(!data[helper.adapterPosition].dateSelectType.isNullOrEmpty()){
                                                        intent.putExtra(data[helper.adapterPosition].dateSelectType, true)
                                                    }
                                                    mActivity?.startActivity(intent)
                                                    // Replaces the default activity transition with the
                                                    // pop-open animation on the new screen while the
                                                    // current one stays in place.
                                                    mActivity?.overridePendingTransition(R.anim.activity_pop_open, R.anim.activity_pop_stay)
                                                    return@setOnItemClickListener
                                                }
                                                else -> {
                                                    data[helper.adapterPosition].value = bean.startDate
                                                    data[helper.adapterPosition].subValue = bean.endDate
                                                    setDateFilterViewTitle(helper.itemView.findViewById(R.id.mFiView), data[helper.adapterPosition], adapter)
                                                }
                                            }
                                        }
                                        // Syncs the header and the preset highlight with the
                                        // bean's stored range right after wiring, so an existing
                                        // selection shows on first display.
                                        setDateFilterViewTitle(helper.itemView.findViewById(R.id.mFiView), item, adapter)
                                    }
                                    TYPE_COLOR -> {
                                        // Colours are shown in a five-column grid. A bean without
                                        // fliterDataBean is marked hidden.
                                        v.findViewById<RecyclerView>(R.id.mRvFliter).layoutManager = GridLayoutManager(mContext, 5)
                                        item.isNeedHide = item.fliterDataBean == null
                                        if (item.isNeedHide) {
                                            // This return leaves convert entirely. It skips
                                            // setAdapterData and the limit-rule check at the end
                                            // of convert for this bind.
                                            return
                                        }
                                        val list = java.util.ArrayList<ColorsBean>()
                                        // itemTreeValue is serialised and parsed back with Gson to
                                        // turn whatever object it holds into an
                                        // ItemColorTreeValueBean.
                                        val itemTreeValueBean = GsonUtil.mGson.fromJson(GsonUtil.mGson.toJson(item.fliterDataBean?.itemTreeValue), ItemColorTreeValueBean::class.java)
                                        itemTreeValueBean.let {
                                            // When children is null, the list stays empty and no
                                            // 不限 entry is added. Otherwise a white 不限 entry with
                                            // null id fields goes first, followed by every child
                                            // in order.
                                            if (
                                                itemTreeValueBean.children != null
                                            ) {
                                                list.add(ColorsBean(null, "不限", null, "#ffffff", null))
                                                // Inside this loop, item is each child ColorsBean,
                                                // not the filter bean it shadows.
                                                for (item in itemTreeValueBean.children!!) {
                                                    list.add(item)
                                                }
                                            }
                                        }

                                        val adapter = ColorsTypeAdapter(R.layout.item_design_choose, list)
                                        v.findViewById<RecyclerView>(R.id.mRvFliter).adapter = adapter
                                        setAdapterClickListener(adapter, helper)
                                        // Colours are matched by name, so value holds a colour
                                        // name here.
                                        adapter.select(item.value)
                                    }
                                    else -> {}
                                }
                            }
                        }
                        // Runs on every bind of the shared-layout types, both right after
                        // inflation and on later binds, to copy the bean's selection into the
                        // nested adapter and the header.
                        setAdapterData(helper, item)
                    }
                }

            }
        }
        // Only beans with no option list and not already hidden apply limit rules here. The
        // isNeedHide computed below takes effect the next time this row is bound, because
        // setVisibility has already run.
        if (item.baseListData == null && !item.isNeedHide) {
            //判断是否需要隐藏
            if (item.limitRule != null) {
                // The controlling bean is the first one whose key equals limitKey. If there is
                // none, the value is null.
                val value = data.filter { it.key == item.limitKey }.getOrNull(0)?.value
                // The row is hidden when "limitRule contains the value" differs from
                // isContainLimit. Example with isContainLimit true and rule [a, b]: value a gives
                // true == true, so the row is shown and its key reported; value c gives false !=
                // true, so it is hidden.
                item.isNeedHide = item.limitRule!!.contains(value) != (item.isContainLimit)
                if (!item.isNeedHide) {
                    mDataChangeFunction?.invoke(item.key)
                }
            } else {
                // Without a rule but with a limitKey, the row stays hidden while the controlling
                // value is null or empty. A missing controlling bean counts as empty.
                if (!item.limitKey.isNullOrEmpty()) {
                    val value = data.filter { it.key == item.limitKey }.getOrNull(0)?.value
                            ?: ""
                    item.isNeedHide = value.isEmpty()
                    if (!item.isNeedHide) {
                        mDataChangeFunction?.invoke(item.key)
                    }
                } else {
                    // A bean with neither a rule nor a limitKey always reports its key.
                    mDataChangeFunction?.invoke(item.key)
                }
            }
        }
    }

    /**
     * Wires option clicks for the two adapter kinds used by the shared layout. Other adapter types
     * get no handler.
     */
    private fun setAdapterClickListener(adapter: BaseQuickAdapter<*, *>, helper: BaseViewHolder) {
        if (adapter is BaseTextAdapter) {
            adapter.setOnItemClickListener { _, _, position ->
                var selectedText = adapter.data[position] as String
                if (!adapter.mIsSupportMuti && adapter.mTitleList.contains(selectedText)) {
                    return@setOnItemClickListener
                }
                // 如果为多选中的不限, 直接删除filter内的值
                if (selectedText == "不限") {
                    if (!adapter.mIsSupportMuti) {
                        data[helper.adapterPosition].value = ""
                    } else {
                        data[helper.adapterPosition].valueList.clear()
                    }
                    adapter.select(selectedText)
                    setFilterViewTitle(helper.itemView.findViewById(R.id.mFiView), "")
                    return@setOnItemClickListener
                }
                adapter.select(selectedText)
                if (!adapter.mIsSupportMuti) {
                    // Single choice stores the keyValueMap code for the tapped text when one
                    // exists, otherwise the text itself, with 全部 stored as empty. Example: map
                    // {Week→7}; tapping Week stores 7, and tapping Other stores Other.
                    data[helper.adapterPosition].value = data[helper.adapterPosition].keyValueMap?.get(selectedText)
                            ?: if (selectedText == "不限" || selectedText == "全部") "" else selectedText
                } else {
                    // Multiple choice rebuilds valueList from the adapter's whole selection,
                    // mapping each title to its code where one exists.
                    data[helper.adapterPosition].valueList = translateKeyValueList(adapter.mTitleList, data[helper.adapterPosition].keyValueMap)
                }
                // In multiple choice the header lists every selected title joined by single
                // spaces. For example, [A, B] gives "A B" with no trailing space.
                if (adapter.mIsSupportMuti) {
                    selectedText = ""

                    adapter.mTitleList.forEach {
                        selectedText = if (selectedText == "") it else "$selectedText $it"
                    }
                }
                setFilterViewTitle(helper.itemView.findViewById(R.id.mFiView), selectedText)
            }
        }else if (adapter is ColorsTypeAdapter) {
            // Colour selection is single choice by name. The 不限 entry stores the text 不限 itself,
            // and a null name stores an empty string.
            adapter.setOnItemClickListener { _, _, position ->
                val bean = adapter.data[position] as ColorsBean
                adapter.select(bean.name)
                data[helper.adapterPosition].value = bean.name ?: ""
                setFilterViewTitle(helper.itemView.findViewById(R.id.mFiView), bean.name ?: "")
            }
        }
    }

    /**
     * Maps each title through keyValueMap and keeps the title itself when it has no mapping or an
     * empty one. Order is preserved, and a null map returns a copy of the titles. Example: [Red,
     * X] with {Red→1} gives [1, X].
     */
    private fun translateKeyValueList(list: java.util.ArrayList<String>, keyValueMap: HashMap<String, String>?): ArrayList<String> {
        val list2 = ArrayList<String>()
        list.forEach {
            if (!keyValueMap?.get(it).isNullOrEmpty()) {
                list2.add(keyValueMap?.get(it) ?: return@forEach)
            } else {
                list2.add(it)
            }
        }
        return list2
    }

    /**
     * The first bind inflates the two-list layout and wires the property-name list and the
     * property-value list. Because inflation fills flContent, the sync block below then runs in
     * the same call, so first bind and rebind share the restore logic.
     */
    private fun setPropertyAdapter(helper: BaseViewHolder, item: BaseFilterBean) {
        // 初始化状态
        if (helper.itemView.findViewById<FilterItemView>(R.id.mFiView).mView.findViewById<FrameLayout>(R.id.flContent).childCount == 0) {
            val v = mActivity?.layoutInflater?.inflate(
                    R.layout.layout_base_filter_double_list,
                    helper.itemView.findViewById<FilterItemView>(R.id.mFiView).mView.findViewById<FrameLayout>(R.id.flContent) as ViewGroup)
            val mRvFirstList = v?.findViewById<NesRecyclerView>(R.id.mRvFirstList).apply {
                this?.layoutManager = LinearLayoutManager(mActivity)
            }
            val mRvSecondList = v?.findViewById<RecyclerView>(R.id.mRvSecondList).apply {
                this?.layoutManager = LinearLayoutManager(mActivity)
            }
            val secondAdapter = BasePropertySecondAdapter(R.layout.item_goods_second)
            val firstAdapter = BasePropertyFirstAdapter(R.layout.item_goods_first)

            mRvFirstList?.adapter = firstAdapter
            mRvSecondList?.adapter = secondAdapter
            // 一级选择
            firstAdapter.setOnItemClickListener { _, _, position ->
                val item = firstAdapter.data[position] ?: return@setOnItemClickListener
                // A click on the property that is already selected does nothing, and a property
                // with a null name is ignored at selectItem.
                if (item.propertyName?.equals(firstAdapter.selectItem) == true) {
                    return@setOnItemClickListener
                }
                firstAdapter.selectItem(item.propertyName ?: return@setOnItemClickListener)
                // The value list is replaced with the tapped property's values and scrolled to the
                // top. Selections already made under other properties stay in
                // secondAdapter.mSelectList.
                secondAdapter.newData(item.propertyName, item.propertyValue)
                helper.itemView.findViewById<FilterItemView>(R.id.mFiView).mView.findViewById<FrameLayout>(R.id.flContent).findViewById<RecyclerView>(R.id.mRvSecondList).scrollToPosition(0)
            }
            // Keeps secondAdapter.mSelectFirst in line with the highlighted property, with a null
            // name stored as an empty string.
            firstAdapter.setOnSelectedFirstListener {
                secondAdapter.mSelectFirst = it.propertyName ?: ""
            }
            //第二级选择
            secondAdapter.setOnItemClickListener { _, _, position ->
                val selectedText = secondAdapter.data[position] ?: return@setOnItemClickListener
                // The pick is recorded under the current property. mSelectList maps each property
                // name to its chosen values.
                secondAdapter.selectId(firstAdapter.selectItem, selectedText)
                // value holds the whole selection as JSON, for example {"Material":["Cotton"]}, or
                // an empty string when nothing is selected. The sync block below parses this
                // format back.
                data[helper.adapterPosition].value = if (!secondAdapter.mSelectList.isNullOrEmpty()) GsonUtil.mGson.toJson(secondAdapter.mSelectList) else ""
                // The header lists each property followed by its values, each followed by a space.
                // For example, Material → [Cotton] gives "Material Cotton ".
                var selectString = ""
                secondAdapter.mSelectList.keys.forEach { key ->
                    selectString += "$key "
                    secondAdapter.mSelectList[key]?.forEach {
                        selectString += "$it "
                    }
                }
                setFilterViewTitle(helper.itemView.findViewById(R.id.mFiView), selectString)
            }

        }
        if (helper.itemView.findViewById<FilterItemView>(R.id.mFiView).mView.findViewById<FrameLayout>(R.id.flContent).childCount > 0) {
            val firstAdapter = helper.itemView.findViewById<FilterItemView>(R.id.mFiView).mView.findViewById<FrameLayout>(R.id.flContent)
                    .findViewById<NesRecyclerView>(R.id.mRvFirstList).adapter as BasePropertyFirstAdapter
            val secondAdapter = helper.itemView.findViewById<FilterItemView>(R.id.mFiView).mView.findViewById<FrameLayout>(R.id.flContent)
                    .findViewById<RecyclerView>(R.id.mRvSecondList).adapter as BasePropertySecondAdapter
            val json = item.value

            // The lists are reset only when the bean's option list differs from the one shown. The
            // first property is then highlighted (empty name when there is none) and its values
            // are displayed.
            if (firstAdapter.data != item.baseListData) {
                firstAdapter.setNewData(item.baseListData as? ArrayList<PropertyBean>)
                firstAdapter.selectItem((item.baseListData as? ArrayList<PropertyBean>)?.getOrNull(0).let {
                    if (it != null)
                        it.propertyName ?: ""
                    else ""
                })
                secondAdapter.setNewData((item.baseListData as? ArrayList<PropertyBean>)?.getOrNull(0)?.propertyValue)
            }

            // A stored selection is parsed, and properties whose value list is empty are dropped
            // before the selection is restored.
            if (json != "") {
                val type = object : TypeToken<LinkedHashMap<String, java.util.ArrayList<String>>>() {}.type
                val newMap = GsonUtil.mGson.fromJson<LinkedHashMap<String, java.util.ArrayList<String>>>(json, type)
                val linkedHashMap = LinkedHashMap<String, java.util.ArrayList<String>>()
                newMap.forEach {
                    if (it.value.size != 0) {
                        linkedHashMap[it.key] = it.value
                    }
                }
                // The two-argument Map.forEach used below needs API 24, so on older devices the
                // stored selection is not pushed back into the adapters.
                if (!linkedHashMap.isNullOrEmpty() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    var index = 0
                    // Only the first remaining property (index 0) is highlighted and its values
                    // shown. The full map goes to secondAdapter so picks under every property stay
                    // marked.
                    linkedHashMap.forEach { key, _ ->
                        if (index == 0) {
                            firstAdapter.selectItem(key)
                            secondAdapter.selectList(linkedHashMap)
                            val list = arrayListOf<PropertyBean>()
                            list.addAll(firstAdapter.data)
                            val filter = list.filter { it.propertyName == key }
                            if (filter.isNotEmpty()) {
                                secondAdapter.newData(key, filter[0].propertyValue)
                            }
                            helper.itemView.findViewById<FilterItemView>(R.id.mFiView).mView.findViewById<FrameLayout>(R.id.flContent).findViewById<RecyclerView>(R.id.mRvSecondList).scrollToPosition(0)
                        }
                        index++
                    }
                }
            } else {
                // With no stored selection, an empty option list clears both sides. Otherwise the
                // first property is highlighted and made the current first-level entry.
                if (firstAdapter.data.size == 0) {
                    firstAdapter.selectItem("")
                    secondAdapter.clearList()
                    secondAdapter.mSelectFirst = ""
                } else {
                    secondAdapter.mSelectFirst = firstAdapter.data[0]?.propertyName
                            ?: ""
                    firstAdapter.selectItem(firstAdapter.data[0]?.propertyName ?: "")
                }
                secondAdapter.notifyDataSetChanged()
            }

            // The header is rebuilt from the adapter's selection map, in the same format as the
            // click handler.
            var selectString = ""
            secondAdapter.mSelectList.keys.forEach { key ->
                selectString += "$key "
                secondAdapter.mSelectList[key]?.forEach {
                    selectString += "$it "
                }
            }
            setFilterViewTitle(helper.itemView.findViewById(R.id.mFiView), selectString)

        }
    }

    /**
     * Unlike the other helpers, the rebind path comes first and returns. The first-bind path after
     * it inflates, wires and then loads the same data. Three selection modes are supported:
     * multiple choice (valueList), matrix (a whole group or items of it in valueList), and single
     * (value for the group, subValue for the item).
     */
    private fun setDoubleAdapter(helper: BaseViewHolder, item: BaseFilterBean) {
        // 初始化状态
        if (helper.itemView.findViewById<FilterItemView>(R.id.mFiView).mView.findViewById<FrameLayout>(R.id.flContent).childCount > 0) {
            val firstAdapter = helper.itemView.findViewById<FilterItemView>(R.id.mFiView).mView.findViewById<FrameLayout>(R.id.flContent)
                    .findViewById<NesRecyclerView>(R.id.mRvFirstList).adapter as BaseDoubleFilterFirstAdapter
            val secondAdapter = helper.itemView.findViewById<FilterItemView>(R.id.mFiView).mView.findViewById<FrameLayout>(R.id.flContent)
                    .findViewById<RecyclerView>(R.id.mRvSecondList).adapter as BaseDoubleFilterSecondAdapter
            // 如果变化
            if (firstAdapter.data != item.baseListData) {
                // 如果是空列表,直接返回
                if (item.baseListData.isNullOrEmpty()) {
                    // When the option list is empty, the method returns here and the header is not
                    // refreshed on this bind.
                    return
                }
                // 如果格式出错,将列表置为0
                if (item.baseListData?.getOrNull(0) !is BaseDoubleFilterBean) {
                    // Only the first element's type is checked before the whole list is cast.
                    Log.d(TAG_BEAN_FONT_ERROR, "格式异常")
                    firstAdapter.setNewData(null)
                    secondAdapter.setNewData(null)
                    return
                }
                val array = item.baseListData as java.util.ArrayList<BaseDoubleFilterBean>
                firstAdapter.setNewData(array)
                // Example: groups A:[x, y] and B:[z] with valueList [z] select group B. If no
                // group contains a stored item, the first group is used.
                if (item.isMutiChoose) {
                    // 如果是多选的话,选中第一个包含已选二级项的一级项
                    val firstItem = array.filter {
                        it.secondList.any { item.valueList.contains(it) }
                    }.getOrNull(0)?.firstName ?: array[0].firstName
                    firstAdapter.select(firstItem)
                    // 设置选中项
                    secondAdapter.setAllSelect(item.valueList)
                    val secondList = array.filter { it.firstName == firstItem }.getOrNull(0)?.secondList
                            ?: array[0].secondList
                    // The shown items come from the selected group, or from the first group when
                    // no group has that name.
                    secondAdapter.setNewData(secondList)
                } else if (item.isLabelMatrix) {
                    // 矩阵
                    secondAdapter.clearSelect()
                    firstAdapter.select(item.value)
                    val secondList = array.filter { it.firstName == item.value }.getOrNull(0)?.secondList
                            ?: array[0].secondList
                    secondAdapter.setNewData(secondList)
                    secondAdapter.setAllSelect(item.valueList)
                } else {
                    // 不是矩阵也不是多选
                    firstAdapter.select(item.value)
                    secondAdapter.select(item.subValue)

                    val secondList = array.filter { it.firstName == item.value }.getOrNull(0)?.secondList
                            ?: array[0].secondList
                    secondAdapter.setNewData(secondList)
                }

            }
            // 根据选择项的变化去设置文字的内容
            val selectTitle: String =
                    // 如果是多选展示方式需要另外处理
                    if (item.isMutiChoose) {
                        var title = ""
                        secondAdapter.mSelectSecond.forEach {
                            title = if (title == "") it else {
                                "$title $it"
                            }
                        }
                        title
                    } else {
                        // Otherwise the header is the group name, followed by a space and the item
                        // unless subValue is empty or a matrix selection exists. Example: Tops and
                        // Shirts give "Tops Shirts", and a matrix with items gives "Tops".
                        val valueTitle = "${item.value}"
                        val subTitle =
                                // 矩阵显示方式,后面不用跟
                                if (item.isLabelMatrix && item.valueList.size > 0) {
                                    ""
                                } else if (item.subValue.isNullOrEmpty()) {
                                    ""
                                } else {
                                    " ${item.subValue}"
                                }
                        valueTitle + subTitle
                    }
            setFilterViewTitle(helper.itemView.findViewById(R.id.mFiView), selectTitle)

            // On rebind nothing is inflated or rewired; the handlers from the first bind stay in
            // place.
            return
        }
        // 首次进入
        val v = mActivity?.layoutInflater?.inflate(R.layout.layout_base_filter_double_list,
                helper.itemView.findViewById<FilterItemView>(R.id.mFiView).mView.findViewById<FrameLayout>(R.id.flContent) as ViewGroup)
        val mRvFirstList = v?.findViewById<NesRecyclerView>(R.id.mRvFirstList).apply {
            this?.layoutManager = LinearLayoutManager(mActivity)
        }
        val mRvSecondList = v?.findViewById<RecyclerView>(R.id.mRvSecondList).apply {
            this?.layoutManager = LinearLayoutManager(mActivity)
        }
        val secondAdapter = BaseDoubleFilterSecondAdapter(R.layout.item_goods_second)
        val firstAdapter = BaseDoubleFilterFirstAdapter(R.layout.item_goods_first)
        mRvFirstList?.adapter = firstAdapter
        mRvSecondList?.adapter = secondAdapter
        // The choice mode is given to the item adapter before any data is loaded.
        secondAdapter.setIsMutiChoose(item.isMutiChoose)
        // 一级选择
        firstAdapter.setOnItemClickListener { _, _, position ->
            val itemFirst = firstAdapter.data[position] ?: return@setOnItemClickListener
            // A click on the group already highlighted does nothing, and a group with a null name
            // is ignored at select.
            if (itemFirst.firstName == firstAdapter.getSelect()) {
                return@setOnItemClickListener
            }
            firstAdapter.select(itemFirst.firstName ?: return@setOnItemClickListener)
            // Switching groups replaces the shown items. Except in matrix mode, the bean is not
            // changed until an item is picked.
            secondAdapter.newData(itemFirst.firstName, itemFirst.secondList)
            val filterBean = data[helper.adapterPosition]
            // In single-choice matrix mode, choosing a group selects all of its items except 不限,
            // and the header shows the group name. Example: Size:[不限, S, M] gives valueList [S,
            // M].
            if (!filterBean.isMutiChoose && filterBean.isLabelMatrix) {
                secondAdapter.clearSelect()
                filterBean.valueList = ArrayList(itemFirst.secondList)
                filterBean.valueList.remove("不限")
                setFilterViewTitle(helper.itemView.findViewById(R.id.mFiView), itemFirst.firstName)
            }
            helper.itemView.findViewById<FilterItemView>(R.id.mFiView).mView.findViewById<FrameLayout>(R.id.flContent).findViewById<RecyclerView>(R.id.mRvSecondList).scrollToPosition(0)
        }
        // Keeps secondAdapter.mSelectFirst equal to the highlighted group name.
        firstAdapter.setOnSelectedFirstListener {
            secondAdapter.mSelectFirst = it.firstName
        }
        //第二级选择
        secondAdapter.setOnItemClickListener { _, _, position ->
            val itemSecond = secondAdapter.data[position] ?: return@setOnItemClickListener
            // The group is read before the item is selected. It is used for single-mode storage
            // and for the header text.
            val firstTitle = firstAdapter.getSelect()
            val filterBean = data[helper.adapterPosition]
            secondAdapter.select(itemSecond)
            // Multiple choice copies the adapter's selected items into valueList, and the header
            // joins them with spaces.
            val selectString = if (filterBean.isMutiChoose) {
                var string = ""
                secondAdapter.mSelectSecond.forEach {
                    string = if (string == "") it else {
                        "$string $it"
                    }
                }
                filterBean.valueList = secondAdapter.mSelectSecond
                string
            } else {
                // A matrix item click replaces valueList: 不限 puts every shown item in it
                // (including 不限 itself), and any other item puts just that one.
                if (filterBean.isLabelMatrix) {
                    filterBean.valueList.clear()
                    if (itemSecond == "不限") {
                        secondAdapter.data?.forEach {
                            filterBean.valueList.add(it)
                        }
                    } else {
                        filterBean.valueList.add(itemSecond)
                    }
                } else {
                    // Single mode stores the group in value and the item in subValue. Both single
                    // and matrix show "group item" in the header.
                    filterBean.value = firstAdapter.getSelect()
                    filterBean.subValue = itemSecond
                }
                "$firstTitle $itemSecond"
            }
            setFilterViewTitle(helper.itemView.findViewById(R.id.mFiView), selectString)
        }

        // 如果是空列表,直接返回
        if (item.baseListData.isNullOrEmpty()) {
            return
        }
        // 如果格式出错,将列表置为0
        if (item.baseListData?.getOrNull(0) !is BaseDoubleFilterBean) {
            Log.d(TAG_BEAN_FONT_ERROR, "格式异常")
            firstAdapter.setNewData(null)
            secondAdapter.setNewData(null)
            return
        }
        // Loads the data and restores the selection exactly as the rebind block above does, now on
        // the freshly wired adapters.
        val array = item.baseListData as ArrayList<BaseDoubleFilterBean>
        firstAdapter.setNewData(array)
        if (item.isMutiChoose) {
            // 如果是多选的话,选中第一个包含已选二级项的一级项
            val firstItem = array.filter {
                it.secondList.any { item.valueList.contains(it) }
            }.getOrNull(0)?.firstName ?: array[0].firstName
            firstAdapter.select(firstItem)
            // 设置选中项
            secondAdapter.setAllSelect(item.valueList)
            val secondList = array.filter { it.firstName == firstItem }.getOrNull(0)?.secondList
                    ?: array[0].secondList
            secondAdapter.setNewData(secondList)
        } else if (item.isLabelMatrix) {
            // 矩阵
            secondAdapter.clearSelect()
            firstAdapter.select(item.value)
            val secondList = array.filter { it.firstName == item.value }.getOrNull(0)?.secondList
                    ?: array[0].secondList
            secondAdapter.setNewData(secondList)
            secondAdapter.setAllSelect(item.valueList)
        } else {
            // 不是矩阵也不是多选
            firstAdapter.select(item.value)
            secondAdapter.select(item.subValue)

            val secondList = array.filter { it.firstName == item.value }.getOrNull(0)?.secondList
                    ?: array[0].secondList
            secondAdapter.setNewData(secondList)
        }
        // 根据选择项的变化去设置文字的内容
        val selectTitle: String =
                // 如果是多选展示方式需要另外处理
                if (item.isMutiChoose) {
                    var title = ""
                    secondAdapter.mSelectSecond.forEach {
                        title = if (title == "") it else {
                            "$title $it"
                        }
                    }
                    title
                } else {
                    val valueTitle = "${item.value}"
                    val subTitle =
                            // 矩阵显示方式,后面不用跟
                            if (item.isLabelMatrix && item.valueList.size > 0) {
                                ""
                            } else if (item.subValue.isNullOrEmpty()) {
                                ""
                            } else {
                                " ${item.subValue}"
                            }
                    valueTitle + subTitle
                }
        setFilterViewTitle(helper.itemView.findViewById(R.id.mFiView), selectTitle)
    }

    /**
     * The first bind inflates the two-list layout and wires first-level and second-level category
     * clicks. The sync block below then runs in the same call and on every rebind. value holds the
     * first-level id and subValue the second-level id.
     */
    private fun setCategoryAdapter(helper: BaseViewHolder, item: BaseFilterBean) {
        // 初始化状态
        if (helper.itemView.findViewById<FilterItemView>(R.id.mFiView).mView.findViewById<FrameLayout>(R.id.flContent).childCount == 0) {
            val v = mActivity?.layoutInflater?.inflate(R.layout.layout_base_filter_double_list,
                    helper.itemView.findViewById<FilterItemView>(R.id.mFiView).mView.findViewById<FrameLayout>(R.id.flContent) as ViewGroup)
            val mRvFirstList = v?.findViewById<NesRecyclerView>(R.id.mRvFirstList).apply {
                this?.layoutManager = LinearLayoutManager(mActivity)
            }
            val mRvSecondList = v?.findViewById<RecyclerView>(R.id.mRvSecondList).apply {
                this?.layoutManager = LinearLayoutManager(mActivity)
            }
            val firstAdapter = BaseCategoryFirstAdapter(R.layout.item_goods_first)
            val secondAdapter = BaseCategorySecondAdapter(R.layout.item_goods_second)

            mRvFirstList?.adapter = firstAdapter
            mRvSecondList?.adapter = secondAdapter
            // This layout is shown in the second list whenever it has no items.
            secondAdapter.emptyView = mActivity?.layoutInflater?.inflate(R.layout.empty_category_list, null)
            // A click on the first level that is already stored, or on an entry without an id, is
            // ignored. An entry with an empty id clears the header.
            firstAdapter.setOnItemClickListener { _, _, position ->
                val itemFirst = firstAdapter.data[position] ?: return@setOnItemClickListener
                val firstId = data[helper.adapterPosition].value
                val itemFirstId = itemFirst.first?.id ?: return@setOnItemClickListener
                if (itemFirstId == firstId) {
                    return@setOnItemClickListener
                }
                if (itemFirstId.isEmpty()) {
                    setFilterViewTitle(helper.itemView.findViewById(R.id.mFiView), "")
                } else {
                    setFilterViewTitle(helper.itemView.findViewById(R.id.mFiView), itemFirst.first?.name ?: "")
                }
                //设置顶级选择
                firstAdapter.selectId(itemFirstId)
                secondAdapter.newData(itemFirst.second)
                v?.findViewById<RecyclerView>(R.id.mRvSecondList)?.scrollToPosition(0)
            }
            //第二级选择
            secondAdapter.setOnItemClickListener { _, _, position ->
                val itemSecond = secondAdapter.data[position] ?: return@setOnItemClickListener
                // Finds the highlighted first-level entry by the adapter's id. first() throws when
                // no entry matches, so a first level must be highlighted before a second-level
                // click.
                val firstTitle: CategoryBean = firstAdapter.data.first { it.first?.id == firstAdapter.id }
                val secondId = data[helper.adapterPosition].subValue
                val itemSecondId = itemSecond.id ?: return@setOnItemClickListener
                // A click on the second-level id already stored does nothing.
                if (itemSecondId == secondId) {
                    return@setOnItemClickListener
                }
                // 0为全部选项
                val selectString: String
                val firstId: String
                // Position 0 stores an empty subValue and shows only the first level's short name
                // (or its name). Other positions show "short name + item name". The variable
                // firstId carries the second-level id that goes into subValue.
                if (position == 0) {
                    selectString = firstTitle.first?.rootCategoryShortName
                            ?: firstTitle.first?.name
                            ?: ""
                    firstId = ""
                } else {
                    selectString = "${firstTitle.first?.rootCategoryShortName
                            ?: firstTitle.first?.name} ${itemSecond.name}"
                    firstId = itemSecondId
                }
                // value takes the highlighted first-level id. resetRelateData then resets the
                // beans that depend on this one before the header and highlight update.
                data[helper.adapterPosition].value = firstTitle.first?.id ?: ""
                data[helper.adapterPosition].subValue = firstId
                resetRelateData(data[helper.adapterPosition])
                setFilterViewTitle(helper.itemView.findViewById(R.id.mFiView), selectString)
                secondAdapter.selectId(firstId)
            }
        }
        if (helper.itemView.findViewById<FilterItemView>(R.id.mFiView).mView.findViewById<FrameLayout>(R.id.flContent).childCount > 0) {
            val firstAdapter = helper.itemView.findViewById<FilterItemView>(R.id.mFiView).mView.findViewById<FrameLayout>(R.id.flContent).findViewById<NesRecyclerView>(R.id.mRvFirstList).adapter as BaseCategoryFirstAdapter
            val secondAdapter = helper.itemView.findViewById<FilterItemView>(R.id.mFiView).mView.findViewById<FrameLayout>(R.id.flContent).findViewById<RecyclerView>(R.id.mRvSecondList).adapter as BaseCategorySecondAdapter
            // When value is null, the method returns here and the header is not touched.
            val firstId = item.value?: return
            val secondId = item.subValue
            firstAdapter.selectId(firstId)
            secondAdapter.selectId(secondId)
            val secondList = firstAdapter.data
            var title = ""
            // return@forEach acts as continue. A blank first id clears the second list. The entry
            // whose id matches value adds its name and supplies the second list. A non-blank
            // subValue adds the name of any second-level entry, in any group, whose id matches.
            secondList.forEach {
                if (firstId.isBlank()) {
                    secondAdapter.setNewData(null)
                    return@forEach
                }
                // Example: value 10 and subValue 11, with group 10 Tops containing 11 Shirts, give
                // the header "Tops Shirts".
                if ((it.first?.id ?: "").isNotBlank()) {
                    if (firstId.contentEquals(it.first?.id)) {
                        title += "${it.first?.name}"
                        secondAdapter.setNewData(it.second)
                    }
                }
                if (secondId.isNullOrBlank()) {
                    return@forEach
                }
                it.second?.forEach { secondItem ->
                    if ((secondItem.id ?: "").isNotBlank()) {
                        if (secondId.contentEquals(secondItem.id)) {
                            title += " ${secondItem.name}"
                        }

                    }
                }
            }
            setFilterViewTitle(helper.itemView.findViewById(R.id.mFiView), title)
        }
    }

    /**
     * The first bind inflates the min/max layout with its preset grid and two edit fields. The
     * sync block below then runs in the same call and on each rebind. Each field gets its own
     * EditCountTextWatcher (0 for min, 1 for max), and the adapter keeps both so they can be
     * removed later.
     */
    private fun setMaxMinAdapter(helper: BaseViewHolder, item: BaseFilterBean) {
        if (helper.itemView.findViewById<FilterItemView>(R.id.mFiView).mView.findViewById<FrameLayout>(R.id.flContent).childCount == 0) {
            val v = mActivity?.layoutInflater?.inflate(R.layout.layout_base_min_max_count_filter,
                    helper.itemView.findViewById<FilterItemView>(R.id.mFiView).mView.findViewById<FrameLayout>(R.id.flContent) as ViewGroup)
            val adapter = BaseFilterCountAdapter(R.layout.item_goods_choose_text, item.baseListData as? ArrayList<BaseFilterCountBean>)
            val minTextWatcher = EditCountTextWatcher(0, helper, item, adapter)
            val maxTextWatcher = EditCountTextWatcher(1, helper, item, adapter)

            v?.findViewById<EditText>(R.id.mEtMin)?.addTextChangedListener(minTextWatcher)
            v?.findViewById<EditText>(R.id.mEtMax)?.addTextChangedListener(maxTextWatcher)
            v?.findViewById<RecyclerView>(R.id.mRvCount)?.layoutManager = GridLayoutManager(mActivity, 3)
            v?.findViewById<RecyclerView>(R.id.mRvCount)?.adapter = adapter
            // Highlights the preset whose bounds equal value and subValue.
            adapter.select(item.value, item.subValue)
            adapter.mMinCountTextWatcher = minTextWatcher
            adapter.mMaxCountTextWatcher = maxTextWatcher
            adapter.setOnItemClickListener { _, _, position ->
                val countBean = adapter.data[position] as BaseFilterCountBean
                // A click on the preset already selected is ignored.
                if (countBean.minCount == adapter.mMinCount && countBean.maxCount == adapter.mMaxCount) {
                    return@setOnItemClickListener
                }
                // The edit fields are cleared first. Their watchers are still attached and see
                // this change before value and subValue are set from the preset.
                v?.findViewById<EditText>(R.id.mEtMin)?.setText("")
                v?.findViewById<EditText>(R.id.mEtMax)?.setText("")
                // A preset with a null bound stores an empty string. The header shows the preset's
                // own title rather than the range text.
                data[helper.adapterPosition].value = countBean.minCount ?: ""
                data[helper.adapterPosition].subValue = countBean.maxCount ?: ""
                adapter.select(countBean.minCount, countBean.maxCount)
                setFilterViewTitle(helper.itemView.findViewById(R.id.mFiView), countBean.title)
            }
        }
        if (helper.itemView.findViewById<FilterItemView>(R.id.mFiView).mView.findViewById<FrameLayout>(R.id.flContent).childCount > 0) {
            val adapter = helper.itemView.findViewById<FilterItemView>(R.id.mFiView).mView
                    .findViewById<FrameLayout>(R.id.flContent)?.findViewById<RecyclerView>(R.id.mRvCount)?.adapter as? BaseFilterCountAdapter
            // The old watchers are removed before the text is set from code, so these setText
            // calls do not reach them.
            helper.itemView.findViewById<FilterItemView>(R.id.mFiView).mView.findViewById<FrameLayout>(R.id.flContent)?.findViewById<EditText>(R.id.mEtMin)?.removeTextChangedListener(adapter?.mMinCountTextWatcher)
            helper.itemView.findViewById<FilterItemView>(R.id.mFiView).mView.findViewById<FrameLayout>(R.id.flContent)?.findViewById<EditText>(R.id.mEtMax)?.removeTextChangedListener(adapter?.mMaxCountTextWatcher)
            val list = adapter?.data?.filter {
                it.maxCount == item.subValue && item.value == it.minCount
            }
            // The fields show the stored bounds only when no preset matches them, meaning a custom
            // range; otherwise they are cleared. Example: presets (0,100) and (100,500) with
            // stored 50 and empty fill in 50 and empty.
            if (list.isNullOrEmpty()) {
                helper.itemView.findViewById<FilterItemView>(R.id.mFiView).mView.findViewById<FrameLayout>(R.id.flContent)?.findViewById<EditText>(R.id.mEtMin)?.setText(item.value)
                helper.itemView.findViewById<FilterItemView>(R.id.mFiView).mView.findViewById<FrameLayout>(R.id.flContent)?.findViewById<EditText>(R.id.mEtMax)?.setText(item.subValue)
            } else {
                helper.itemView.findViewById<FilterItemView>(R.id.mFiView).mView.findViewById<FrameLayout>(R.id.flContent)?.findViewById<EditText>(R.id.mEtMin)?.setText("")
                helper.itemView.findViewById<FilterItemView>(R.id.mFiView).mView.findViewById<FrameLayout>(R.id.flContent)?.findViewById<EditText>(R.id.mEtMax)?.setText("")
            }
            // New watchers are built around this bind's helper and bean and stored on the adapter,
            // so the next rebind can detach them.
            val minTextWatcher = EditCountTextWatcher(0, helper, item, adapter)
            val maxTextWatcher = EditCountTextWatcher(1, helper, item, adapter)
            helper.itemView.findViewById<FilterItemView>(R.id.mFiView).mView.findViewById<FrameLayout>(R.id.flContent)?.findViewById<EditText>(R.id.mEtMin)?.addTextChangedListener(minTextWatcher)
            helper.itemView.findViewById<FilterItemView>(R.id.mFiView).mView.findViewById<FrameLayout>(R.id.flContent)?.findViewById<EditText>(R.id.mEtMax)?.addTextChangedListener(maxTextWatcher)
            adapter?.mMaxCountTextWatcher = maxTextWatcher
            adapter?.mMinCountTextWatcher = minTextWatcher
            adapter?.select(item.value, item.subValue)
            // The header uses the range overload, so stored 50 and empty show as 50以上.
            setFilterViewTitle(helper.itemView.findViewById(R.id.mFiView), item.value, item.subValue)
        }
    }

    /**
     * Positions in mFiItems refer to the old list, so they are dropped before the new data binds.
     */
    override fun setNewData(data: MutableList<BaseFilterBean>?) {
        mFiItems.clear()
        super.setNewData(data)
    }

    // 根据keyValueMap把选中的值转换成显示的标题
    private fun getKeyValueTitle(item: BaseFilterBean): String {
        // Without a map, multiple choice lists each valueList entry followed by a space, for
        // example "A B ". Single choice shows value, or deFaultValue (or empty) when value is an
        // empty string.
        return if (item.keyValueMap.isNullOrEmpty()) {
            if (item.isMutiChoose) {
                var mainKeyName = ""
                item.valueList.forEach {
                    mainKeyName += "$it "
                }
                mainKeyName
            } else {
                if (item.value == "") {
                    item.deFaultValue ?: ""
                } else {
                    item.value
                }
            }
        } else {
            // With a map, each stored code is turned back into its key by walking keys and values
            // in the same iteration order. Codes not in the map are shown as is.
            if (item.isMutiChoose) {
                var mainKeyName = ""
                item.valueList.forEach {
                    mainKeyName += if (item.keyValueMap?.values?.contains(it) == true) {
                        val itemList = arrayListOf<String>()
                        item.keyValueMap!!.keys.forEach { subKey ->
                            itemList.add(subKey)
                        }
                        var index = 0
                        var value = ""
                        // If several keys share a code, the last one visited wins. Example:
                        // {Week→7, Month→30} with code 30 gives Month.
                        item.keyValueMap?.values?.forEach { itValue ->
                            if (itValue == it) {
                                value = itemList[index]
                            }
                            index += 1
                        }
                        "$value "
                    } else {
                        "$it "
                    }
                }
                mainKeyName
            } else if (item.keyValueMap?.values?.contains(item.value) == true) {
                val itemList = arrayListOf<String>()
                item.keyValueMap!!.keys.forEach { subKey ->
                    itemList.add(subKey)
                }
                var index = 0
                var value = ""
                item.keyValueMap?.values?.forEach { itValue ->
                    if (itValue == item.value) {
                        value = itemList[index]
                    }
                    index += 1
                }
                value
            } else {
                item.value
            }
        }
    }

    /**
     * Rebind sync for the shared-layout types. It sets the nested adapter's selection and the
     * header from the bean, then swaps in a new option list if the bean's list differs.
     */
    private fun setAdapterData(helper: BaseViewHolder, item: BaseFilterBean) {
        when (item.dataShowType) {
            TYPE_SINGLE_LIST_TEXT -> {
                val adapter = helper.itemView.findViewById<FilterItemView>(R.id.mFiView).mView.findViewById<FrameLayout>(R.id.flContent).findViewById<RecyclerView>(R.id.mRvFliter).adapter as BaseTextAdapter
                helper.itemView.findViewById<FilterItemView>(R.id.mFiView).mView.findViewById<FrameLayout>(R.id.flContent).findViewById<RecyclerView>(R.id.mRvFliter).adapter = adapter
                // Multiple choice shows the stored valueList entries as they are, which may be
                // codes. Single choice goes through getKeyValueTitle to show titles.
                if (adapter.mIsSupportMuti) {
                    adapter.setAll(item.valueList)
                    var tempString = ""
                    item.valueList.forEach { mString ->
                        tempString = if (tempString == "") mString else {
                            "$tempString $mString"
                        }
                    }
                    setFilterViewTitle(helper.itemView.findViewById(R.id.mFiView), tempString)
                } else {
                    adapter.setAll(getKeyValueTitle(item))
                    setFilterViewTitle(helper.itemView.findViewById(R.id.mFiView), getKeyValueTitle(item))
                }
                // The option list is replaced only when it differs, after the selection has been
                // set.
                if (adapter.data != item.baseListData) {
                    val list = item.baseListData as? java.util.ArrayList<String>
                    adapter.setNewData(list
                            ?: java.util.ArrayList())
                }
            }
            TYPE_CORNER_BUTTON_TEXT -> {
                val adapter = helper.itemView.findViewById<FilterItemView>(R.id.mFiView).mView.findViewById<FrameLayout>(R.id.flContent).findViewById<RecyclerView>(R.id.mRvFliter).adapter as BaseTextAdapter
                helper.itemView.findViewById<FilterItemView>(R.id.mFiView).mView.findViewById<FrameLayout>(R.id.flContent).findViewById<RecyclerView>(R.id.mRvFliter).adapter = adapter
                // Same rules as the single-list branch; only the layout set up at inflation
                // differs.
                if (adapter.mIsSupportMuti) {
                    adapter.setAll(item.valueList)
                    var tempString = ""
                    item.valueList.forEach { mString ->
                        tempString = if (tempString == "") mString else {
                            "$tempString $mString"
                        }
                    }
                    setFilterViewTitle(helper.itemView.findViewById(R.id.mFiView), tempString)
                } else {
                    adapter.setAll(getKeyValueTitle(item))
                    setFilterViewTitle(helper.itemView.findViewById(R.id.mFiView), getKeyValueTitle(item))
                }
                if (adapter.data != item.baseListData) {
                    val list = item.baseListData as? java.util.ArrayList<String>
                    adapter.setNewData(list
                            ?: java.util.ArrayList())
                }

            }
            // Colours are selected by name from value. The header joins valueList when the bean is
            // multiple choice and shows value otherwise.
            TYPE_COLOR -> {
                val adapter = helper.itemView.findViewById<FilterItemView>(R.id.mFiView).mView.findViewById<FrameLayout>(R.id.flContent).findViewById<RecyclerView>(R.id.mRvFliter).adapter as ColorsTypeAdapter
                // 初始化选中项
                adapter.select(item.value)
                setFilterViewTitle(helper.itemView.findViewById(R.id.mFiView), if (item.isMutiChoose) {
                    var tempString = ""
                    item.valueList.forEach {
                        tempString = if (tempString == "") it else {
                            "$tempString $it"
                        }
                    }
                    tempString
                } else {
                    item.value
                })
            }
            // Date rows only need the header and preset highlight recomputed from the stored
            // range.
            TYPE_DATE -> {
                val adapter = helper.itemView.findViewById<FilterItemView>(R.id.mFiView).mView.findViewById<FrameLayout>(R.id.flContent).findViewById<RecyclerView>(R.id.mRvFliter).adapter as BaseDateFilterAdapter
                setDateFilterViewTitle(helper.itemView.findViewById(R.id.mFiView), item, adapter)
            }
            else -> {
            }
        }

    }

    /**
     * Called after a category pick. Every bean whose key or subKey appears in this bean's
     * relateKey gets its value reset to deFaultValue, or empty when that is null.
     */
    private fun resetRelateData(item: BaseFilterBean) {
        if (item.relateKey.isNullOrEmpty()) {
            return
        }
        data.forEachIndexed { index, filterBean ->
            if (item.relateKey!!.contains(filterBean.key) || item.relateKey!!.contains(filterBean.subKey)) {
                filterBean.value = filterBean.deFaultValue ?: ""
                // A dependent without a rule is always reported. One with a rule is reported when
                // "rule contains this bean's value", or its subValue, equals this bean's
                // isContainLimit; otherwise it is marked hidden.
                if (filterBean.limitRule.isNullOrEmpty()) {
                    mDataChangeFunction?.invoke(filterBean.key)
                } else {
                    // Example: changed value 10, dependent rule [10, 20], isContainLimit true
                    // gives true == true, so it is reported. A value of 30 hides the dependent.
                    if (filterBean.limitRule?.contains(item.value) == item.isContainLimit) {
                        mDataChangeFunction?.invoke(filterBean.key)
                    } else if (filterBean.limitRule?.contains(item.subValue) == item.isContainLimit) {
                        mDataChangeFunction?.invoke(filterBean.key)
                    } else {
                        filterBean.isNeedHide = true
                    }
                }
                // Rebinding the row lets convert apply the reset value and any new hidden state.
                notifyItemChanged(index)
            }
        }
    }

    // 折叠点击的item外的其他item
    private fun collapseOtherItem(item: Int) {
        // Keys are positions from bind time. Each other row that is expanded is toggled shut with
        // changeStatus.
        mFiItems.forEach {
            if (it.key != item && !it.value.isCollapse) {
                it.value.changeStatus()
            }
        }
    }

    // 设置日期标题
    private fun setDateFilterViewTitle(view: FilterItemView?, item: BaseFilterBean, adapter: BaseDateFilterAdapter) {
        // value and subValue hold the start and end of the range. When both are empty, the header
        // is blank and the preset highlight is cleared.
        val start = item.value
        val end = item.subValue
        Log.d("setDateFilterViewTitle", "$start/$end")
        if ((start.isNullOrEmpty() && end.isNullOrEmpty())) {
            // 无值
            if (view == null) {
                adapter.selectDate(start, end)
                return
            }
            view.setValue("")
            adapter.selectDate(start, end)
            return
        }

        // A range equal to a preset shows that preset's title. Any other range is custom: it shows
        // just the start when start equals end, or "start-end" otherwise.
        val dateTitle = adapter.data.filter { it.startDate == start && it.endDate == end }
        if (dateTitle.isNotEmpty()) {
            // 包含选项
            view?.setValue(adapter.data.filter { it.startDate == start && it.endDate == end }.getOrNull(0)?.title
                    ?: "")
        } else {
            // 自定义
            if (end == start) {
                view?.setValue(start)
            } else {
                view?.setValue("$start-$end")
            }

        }
        // The preset grid highlight always follows the stored range, whether or not a view was
        // given.
        adapter.selectDate(start, end)
    }

    // 设置标题
    private fun setFilterViewTitle(view: FilterItemView?, value: String?) {
        // A null view is tolerated so that callers can pass a findViewById result directly.
        view?.setValue(value)
    }

    //设置带范围的标题
    private fun setFilterViewTitle(view: FilterItemView?, min: String?, max: String?) {
        // Empty or blank bounds give a one-sided label: 50 and empty give "50以上", and empty and
        // 100 give "100以下". Both blank give an empty header. Equal bounds such as 5 and 5 give
        // "5", and 1 and 9 give "1~9".
        val setString = StringBuilder()
        when {
            min.isNullOrBlank() || max.isNullOrBlank() -> {
                if (!min.isNullOrBlank()) {
                    setString.append(min)
                    setString.append("以上")
                } else if (!max.isNullOrBlank()) {
                    setString.append(max)
                    setString.append("以下")
                }
            }
            min == max -> setString.append(min)
            else -> {
                setString.append(min)
                setString.append("~")
                setString.append(max)
            }
        }
        view?.setValue(setString.toString())
    }

    // 判断触点是否在筛选项内部
    fun isTouchNsv(helper: BaseViewHolder, x: Float, y: Float): Boolean {
        if (helper.itemView.visibility != View.VISIBLE) {
            return false
        }
        helper.itemView.apply {
            val screenLocations = IntArray(2)
            getLocationOnScreen(screenLocations)
            // A negative adapterPosition means the holder is not bound to a row, so the method
            // falls through to false.
            if (helper.adapterPosition >= 0) {
                when (data[helper.adapterPosition].dataShowType) {
                    TYPE_SWITCH -> {
                        return false
                    }
                    TYPE_TEXT_TITLE -> {
                        return false
                    }
                    else -> {
                        val width = helper.itemView.findViewById<FilterItemView>(R.id.mFiView).mView.findViewById<FrameLayout>(R.id.flContent).measuredWidth
                        val height = helper.itemView.findViewById<FilterItemView>(R.id.mFiView).mView.findViewById<FrameLayout>(R.id.flContent).measuredHeight
                        // Example: an item at screen (0, 300) with a 1000×400 content frame
                        // accepts y from 300 to 700. The frame's own offset inside the item is not
                        // added.
                        if (x >= screenLocations[0] && x <= (screenLocations[0] + width)) {
                            if (y >= screenLocations[1] && y <= (screenLocations[1] + height)) {
                                return true
                            }
                        }
                    }
                }
            }
            return false
        }
    }

    // 设置视图是否显示
    private fun setVisibility(itemView: View, isVisible: Boolean) {
        // Rows are hidden by giving them zero size and margins rather than changing visibility, so
        // the holder stays laid out without taking space. The cast requires the item view to hold
        // RecyclerView layout params.
        val param = itemView.layoutParams as RecyclerView.LayoutParams
        if (isVisible) {
            // Visible rows fill the width with 20dp side margins and a 12dp top margin, and wrap
            // their content height.
            param.height = ViewGroup.LayoutParams.WRAP_CONTENT
            param.width = ViewGroup.LayoutParams.MATCH_PARENT
            param.marginStart = AppUtils.dp2px(20.0f)
            param.marginEnd = AppUtils.dp2px(20.0f)
            param.topMargin = AppUtils.dp2px(12.0f)
        } else {
            param.height = 0
            param.width = 0
            param.marginStart = 0
            param.marginEnd = 0
            param.topMargin = 0
        }
        itemView.layoutParams = param
    }
}
