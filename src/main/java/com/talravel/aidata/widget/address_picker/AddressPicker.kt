package com.talravel.aidata.widget.address_picker

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.gson.reflect.TypeToken
import com.talravel.aidata.R
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.databinding.LayoutAddressPickerBinding
import com.talravel.aidata.widget.address_picker.model.AddressItem
import com.talravel.aidata.widget.address_picker.model.Province
import java.text.Collator
import java.util.Locale

/**
 * Picks a province, then a city, then a district. Each level is a list grouped under the first
 * letters of the names, with a letter column ([SlideBar]) to jump; the three tabs on top show
 * the path chosen so far and lead back to a level. Choosing the district reports the whole
 * address to the [OnAddressSelectListener].
 *
 * The address tree is read from the asset "address.json": a list of
 * `{"name", "cityList": [{"name", "areaList": [{"name"}]}]}`.
 */
class AddressPicker @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    interface OnAddressSelectListener {
        fun onSelect(province: String, city: String, area: String)
    }

    companion object {
        private const val ADDRESS_ASSET = "address.json"
        private const val UNSELECTED_TAB_TEXT = "请选择"

        /** The first character of each pinyin initial in Chinese collation order. */
        private const val INITIAL_BOUNDARIES = "阿芭擦搭蛾发噶哈击喀垃妈拿哦啪期然撒塌挖昔压匝"
        private const val INITIALS = "ABCDEFGHJKLMNOPQRSTWXYZ"
    }

    private val mBinding = LayoutAddressPickerBinding.inflate(LayoutInflater.from(context), this)
    private val mAdapter = AddressAdapter()
    private var mOnAddressSelectListener: OnAddressSelectListener? = null
    private val mCollator: Collator = Collator.getInstance(Locale.CHINA)

    private val mProvinces: List<Province> by lazy { loadProvinces() }
    private var mProvince: Province? = null
    private var mCity: Province.City? = null
    private var mArea: Province.City.Area? = null

    /** The level shown: one of AddressItem.DATA_TYPE_*. */
    private var mShowingType = AddressItem.DATA_TYPE_PROVINCE

    init {
        mBinding.mRvAddress.layoutManager = LinearLayoutManager(context)
        mBinding.mRvAddress.adapter = mAdapter
        mAdapter.setOnItemClickListener { _, _, position ->
            val item = mAdapter.getItem(position) ?: return@setOnItemClickListener
            if (item.itemType == AddressItem.TYPE_ITEM) {
                onItemChosen(item)
            }
        }
        mBinding.mSlideBar.setOnLetterTouchListener { letter -> scrollToLetter(letter) }
        mBinding.mClTab.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.mRbProvince -> showLevel(AddressItem.DATA_TYPE_PROVINCE)
                R.id.mRbCity -> if (mProvince != null) showLevel(AddressItem.DATA_TYPE_CITY)
                R.id.mRbArea -> if (mCity != null) showLevel(AddressItem.DATA_TYPE_AREA)
            }
        }
        showLevel(AddressItem.DATA_TYPE_PROVINCE)
    }

    fun setMOnAddressSelectListener(listener: OnAddressSelectListener?) {
        mOnAddressSelectListener = listener
    }

    /**
     * Shows the path of this address as chosen, opening the deepest level found; names not found
     * (e.g. empty) leave the lower levels unchosen.
     */
    fun setAddress(province: String, city: String, area: String) {
        mProvince = mProvinces.firstOrNull { it.name == province }
        mCity = mProvince?.cityList?.firstOrNull { it.name == city }
        mArea = mCity?.areaList?.firstOrNull { it.name == area }
        showLevel(
            when {
                mCity != null -> AddressItem.DATA_TYPE_AREA
                mProvince != null -> AddressItem.DATA_TYPE_CITY
                else -> AddressItem.DATA_TYPE_PROVINCE
            }
        )
    }

    private fun loadProvinces(): List<Province> {
        return try {
            val json = context.assets.open(ADDRESS_ASSET).bufferedReader().use { it.readText() }
            val type = object : TypeToken<List<Province>>() {}.type
            GsonUtil.mGson.fromJson<List<Province>>(json, type) ?: emptyList()
        } catch (e: Exception) {
            emptyList()
        }
    }

    private fun onItemChosen(item: AddressItem) {
        when (item.dataType) {
            AddressItem.DATA_TYPE_PROVINCE -> {
                val province = item.nextGrade as? Province ?: return
                if (province != mProvince) {
                    mCity = null
                    mArea = null
                }
                mProvince = province
                showLevel(AddressItem.DATA_TYPE_CITY)
            }
            AddressItem.DATA_TYPE_CITY -> {
                val city = item.nextGrade as? Province.City ?: return
                if (city != mCity) {
                    mArea = null
                }
                mCity = city
                if (city.areaList.isNullOrEmpty()) {
                    // A city without districts is the final choice.
                    notifySelected()
                } else {
                    showLevel(AddressItem.DATA_TYPE_AREA)
                }
            }
            AddressItem.DATA_TYPE_AREA -> {
                mArea = item.nextGrade as? Province.City.Area ?: return
                showLevel(AddressItem.DATA_TYPE_AREA)
                notifySelected()
            }
        }
    }

    private fun notifySelected() {
        mOnAddressSelectListener?.onSelect(mProvince?.name ?: "", mCity?.name ?: "", mArea?.name ?: "")
    }

    private fun showLevel(type: Int) {
        mShowingType = type
        val items = when (type) {
            AddressItem.DATA_TYPE_CITY -> buildItems(mProvince?.cityList.orEmpty(), type, { it.name }, { it.firstChar }, { c, f -> c.firstChar = f }, mCity)
            AddressItem.DATA_TYPE_AREA -> buildItems(mCity?.areaList.orEmpty(), type, { it.name }, { it.firstChar }, { a, f -> a.firstChar = f }, mArea)
            else -> buildItems(mProvinces, type, { it.name }, { it.firstChar }, { p, f -> p.firstChar = f }, mProvince)
        }
        mAdapter.setNewData(items)
        mBinding.mSlideBar.setLetters(items.filter { it.itemType == AddressItem.TYPE_HEAD }.map { it.firstChar })
        updateTabs()
    }

    /**
     * Sorts the entries by first letter and puts a head row before each letter's group.
     */
    private fun <T : Any> buildItems(
        list: List<T>,
        dataType: Int,
        name: (T) -> String?,
        firstChar: (T) -> String,
        setFirstChar: (T, String) -> Unit,
        selected: T?
    ): MutableList<AddressItem> {
        // Gson leaves firstChar null (it skips the property's initialiser), so null counts as blank.
        list.forEach { if ((firstChar(it) as String?).isNullOrBlank()) setFirstChar(it, initialOf(name(it) ?: "")) }
        val sorted = list.sortedWith(compareBy<T> { if (firstChar(it) == "#") "[" else firstChar(it) }
            .thenComparator { a, b -> mCollator.compare(name(a) ?: "", name(b) ?: "") })
        val result = mutableListOf<AddressItem>()
        var lastChar: String? = null
        sorted.forEach { entry ->
            val c = firstChar(entry)
            if (c != lastChar) {
                result.add(AddressItem(AddressItem.TYPE_HEAD, c, c, dataType))
                lastChar = c
            }
            result.add(AddressItem(AddressItem.TYPE_ITEM, c, name(entry) ?: "", dataType, entry, entry == selected))
        }
        return result
    }

    /**
     * The pinyin initial of a name's first character (A-Z), found by its place among the initial
     * boundaries in Chinese collation; "#" when there is none.
     */
    private fun initialOf(name: String): String {
        val first = name.firstOrNull() ?: return "#"
        if (first in 'a'..'z' || first in 'A'..'Z') return first.uppercaseChar().toString()
        // Only the common CJK ideographs have an initial here.
        if (first.code !in 0x4E00..0x9FFF) return "#"
        val s = first.toString()
        var index = -1
        for (i in INITIAL_BOUNDARIES.indices) {
            if (mCollator.compare(s, INITIAL_BOUNDARIES[i].toString()) >= 0) index = i else break
        }
        return if (index < 0) "#" else INITIALS[index].toString()
    }

    private fun scrollToLetter(letter: String) {
        val position = mAdapter.data.indexOfFirst { it.itemType == AddressItem.TYPE_HEAD && it.firstChar == letter }
        if (position >= 0) {
            (mBinding.mRvAddress.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(position, 0)
        }
    }

    private fun updateTabs() {
        mBinding.mRbProvince.text = mProvince?.name ?: UNSELECTED_TAB_TEXT
        mBinding.mRbCity.text = mCity?.name ?: UNSELECTED_TAB_TEXT
        mBinding.mRbArea.text = mArea?.name ?: UNSELECTED_TAB_TEXT
        mBinding.mRbCity.visibility = if (mProvince != null) View.VISIBLE else View.GONE
        mBinding.mRbArea.visibility = if (mCity != null && !mCity?.areaList.isNullOrEmpty()) View.VISIBLE else View.GONE
        val checkedId = when (mShowingType) {
            AddressItem.DATA_TYPE_CITY -> R.id.mRbCity
            AddressItem.DATA_TYPE_AREA -> R.id.mRbArea
            else -> R.id.mRbProvince
        }
        if (mBinding.mClTab.checkedRadioButtonId != checkedId) {
            mBinding.mClTab.check(checkedId)
        }
        mBinding.mLineProvince.visibility = if (mShowingType == AddressItem.DATA_TYPE_PROVINCE) View.VISIBLE else View.INVISIBLE
        mBinding.mLineCity.visibility = if (mShowingType == AddressItem.DATA_TYPE_CITY) View.VISIBLE else View.INVISIBLE
        mBinding.mLineArea.visibility = if (mShowingType == AddressItem.DATA_TYPE_AREA) View.VISIBLE else View.INVISIBLE
    }

    /**
     * The rows of one level: letter heads and names, the chosen name marked.
     */
    private class AddressAdapter : BaseMultiItemQuickAdapter<AddressItem, BaseViewHolder>(mutableListOf()) {
        init {
            addItemType(AddressItem.TYPE_HEAD, R.layout.item_address_index)
            addItemType(AddressItem.TYPE_ITEM, R.layout.item_address)
        }

        override fun convert(helper: BaseViewHolder, item: AddressItem?) {
            item ?: return
            if (item.itemType == AddressItem.TYPE_HEAD) {
                helper.getView<TextView>(R.id.tvIndex)?.text = item.firstChar
                return
            }
            helper.getView<TextView>(R.id.tv_address)?.apply {
                text = item.content
                setTextColor(if (item.isSelect) Color.parseColor("#FF2F54EB") else Color.parseColor("#FF212121"))
            }
            helper.getView<TextView>(R.id.tv_select)?.apply {
                setText(R.string.icon_selected)
                setTextColor(Color.parseColor("#FF2F54EB"))
                visibility = if (item.isSelect) View.VISIBLE else View.GONE
            }
        }
    }
}
