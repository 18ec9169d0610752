package com.talravel.aidata.mvp.goodidea.search.view.manager

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talravel.aidata.R
import com.talravel.aidata.adapter.BaseTypeAdapter
import com.talravel.aidata.mvp.aidata.date.DatePickerActivity
import com.talravel.aidata.mvp.goodidea.search.impl.InspirationSearchImpl
import com.talravel.aidata.mvp.goodidea.search.view.adapter.TagsSelectAdapter
import com.talravel.aidata.mvp.goodidea.search.view.bean.ImgTagsBean
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.DateUtils
import com.talravel.aidata.widget.FilterItemView

/**
 * Drives the filter panel of the inspiration search. Chosen filters are kept in mParamsMap under
 * "createdTimeStart", "createdTimeEnd" and "tagList", and each filter's text shows the current
 * choice.
 */
class InspirationSearchPicChooseManager(var mActivity: Activity) : InspirationSearchImpl {

    private lateinit var mContentView: View
    private var mGoodsDateAdapter: BaseTypeAdapter? = null
    private var mTagsSelectAdapter: TagsSelectAdapter? = null
    private var mFiItems: HashMap<Int, FilterItemView>? = null
    private var mParamsMap: HashMap<String, String> = HashMap()
    private var mTagsList: ArrayList<ImgTagsBean>? = null

    // Expanding one filter item collapses all others; each item reports its key in mFiItems
    private fun addStatusListener() {
        mContentView.findViewById<FilterItemView>(R.id.mFiInspirationType).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) collapseOtherItem(1)
            }
        })
        mContentView.findViewById<FilterItemView>(R.id.mFiInspirationBusiness).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) collapseOtherItem(2)
            }
        })
        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsType).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) collapseOtherItem(3)
            }
        })

        mContentView.findViewById<FilterItemView>(R.id.mFiMarkStatus).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) collapseOtherItem(12)
            }
        })

        mContentView.findViewById<FilterItemView>(R.id.mFiStylesType).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) collapseOtherItem(13)
            }
        })

        mContentView.findViewById<FilterItemView>(R.id.mFiTags).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) collapseOtherItem(17)
            }
        })

        mContentView.findViewById<FilterItemView>(R.id.mFiInspiration).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) collapseOtherItem(16)
            }
        })

        mContentView.findViewById<FilterItemView>(R.id.mFiInspirationUser).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) collapseOtherItem(15)
            }
        })

        mContentView.findViewById<FilterItemView>(R.id.mFiInspirationTime).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) collapseOtherItem(14)
            }
        })

        mContentView.findViewById<FilterItemView>(R.id.mFiCollarType).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) collapseOtherItem(11)
            }
        })

        mContentView.findViewById<FilterItemView>(R.id.mFiSilhouette).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) collapseOtherItem(10)
            }
        })

        mContentView.findViewById<FilterItemView>(R.id.mFiTechnology).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) collapseOtherItem(9)
            }
        })

        mContentView.findViewById<FilterItemView>(R.id.mFiIngredients).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) collapseOtherItem(8)
            }
        })

        mContentView.findViewById<FilterItemView>(R.id.mFiLining).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) collapseOtherItem(7)
            }
        })

        mContentView.findViewById<FilterItemView>(R.id.mFiPatterns).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) collapseOtherItem(6)
            }
        })

        mContentView.findViewById<FilterItemView>(R.id.mFiStyles).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) collapseOtherItem(5)
            }
        })

        mContentView.findViewById<FilterItemView>(R.id.mFiColors).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) collapseOtherItem(4)
            }
        })
    }

    /**
     * changeStatus toggles an item, so it is called only on items that are currently expanded. The
     * key passed in must match the key the calling item is stored under in mFiItems. If mFiItems
     * is null, nothing collapses.
     */
    fun collapseOtherItem(item: Int) {
        mFiItems?.forEach {
            if (it.key != item && !it.value.isCollapse) it.value.changeStatus()
        }
    }

    private fun initTags() {
        var listView: View = mActivity.layoutInflater.inflate(R.layout.layout_base_fliter, mContentView.findViewById<FilterItemView>(R.id.mFiTags).mView.findViewById<FrameLayout>(R.id.flContent))

        val mCl = listView.findViewById<ConstraintLayout>(R.id.mCl)
        val mRecyclerLayoutParams = mCl.layoutParams
        // The list area is fixed at 144dp with three columns, so longer lists scroll inside it.
        mRecyclerLayoutParams.height = AppUtils.dp2px(144f)

        val layoutManager = GridLayoutManager(mActivity, 3)
        listView.findViewById<RecyclerView>(R.id.mRvFliter).layoutManager = layoutManager

        // "不限" is placed first, so every real tag sits one position after its index in mTagsList.
        // If mTagsList is null, only this entry is shown.
        val tags: ArrayList<String> = ArrayList<String>()
        tags.add("不限")
        mTagsList?.forEach {
            tags.add(it.tagName)
        }

        mTagsSelectAdapter?.setNewData(tags)
        mTagsSelectAdapter = TagsSelectAdapter(R.layout.item_goods_choose_text, tags)
        listView.findViewById<RecyclerView>(R.id.mRvFliter).adapter = mTagsSelectAdapter

        mTagsSelectAdapter?.setOnItemClickListener { adapter, view, position ->
            val text: String = adapter.data[position] as String
            // Position 0 is the "不限" entry. It clears every selected tag instead of being selected
            // itself.
            if (position == 0) {
                resetTags()
                return@setOnItemClickListener
            }

            mTagsSelectAdapter?.select(text)
            setTagsText()
        }

        // 初始化
        resetTags()
    }

    /**
     * Removing "tagList" drops the tag filter from the query along with the visible selection.
     */
    private fun resetTags() {
        mTagsSelectAdapter?.mTitle?.clear()
        mTagsSelectAdapter?.notifyDataSetChanged()
        mParamsMap.remove("tagList")
        setTagsText()
    }

    private fun setTagsText() {
        var text: String = ""
        mTagsSelectAdapter?.mTitle?.forEach {
            text += "$it、"
        }
        // Drops the trailing "、". For example, "A、B、" becomes "A、B". An empty selection stays an
        // empty string.
        if (text.length > 1) {
            text = text.substring(0, text.length - 1)
        }

        mContentView.findViewById<FilterItemView>(R.id.mFiTags).value = text
    }

    private fun initDate() {
        var listView: View = mActivity.layoutInflater.inflate(R.layout.layout_one_line_filter, mContentView.findViewById<FilterItemView>(R.id.mFiInspirationTime).mView.findViewById<FrameLayout>(R.id.flContent))

        var mCl = listView.findViewById<ConstraintLayout>(R.id.mCl)
        var mRecyclerLayoutParams = mCl.layoutParams
        // The date options use the same fixed 144dp, three-column layout as the tags.
        mRecyclerLayoutParams.height = AppUtils.dp2px(144f)

        var layoutManager = GridLayoutManager(mActivity, 3)
        listView.findViewById<RecyclerView>(R.id.mRvFliter).layoutManager = layoutManager

        var mGoodsDatelist: ArrayList<String> = ArrayList()
        // The click handler relies on the order of this array: 0 is unrestricted, 1–4 are presets,
        // and 5 is the custom range.
        var dateStrings = AppUtils.resource.getStringArray(R.array.search_inspiration_array_date)
        mGoodsDatelist.addAll(dateStrings)

        mGoodsDateAdapter = BaseTypeAdapter(mActivity, R.layout.item_goods_choose_text, mGoodsDatelist)
        listView.findViewById<RecyclerView>(R.id.mRvFliter).adapter = mGoodsDateAdapter

        mGoodsDateAdapter?.setOnItemClickListener { adapter, view, position ->
            val text: String = adapter.data[position] as String
            // Tapping the entry that is already selected clears the date range. Position 5 (custom
            // range) is the exception: it falls through and opens the picker again.
            if (text == mGoodsDateAdapter?.mTitle) {
                if (position != 5) {
                    resetDate()
                    return@setOnItemClickListener
                }
            }

            // Every preset ends yesterday, and only its start moves. For example, position 3 sets
            // the start to getDate(-15). The else branch covers position 0, the unrestricted
            // entry.
            when (position) {
                1 -> {
                    mParamsMap["createdTimeStart"] = DateUtils.getYesterdayDate()
                    mParamsMap["createdTimeEnd"] = DateUtils.getYesterdayDate()
                }
                2 -> {
                    mParamsMap["createdTimeStart"] = DateUtils.getSevenBeforeDate()
                    mParamsMap["createdTimeEnd"] = DateUtils.getYesterdayDate()
                }
                3 -> {
                    mParamsMap["createdTimeStart"] = DateUtils.getDate(-15)
                    mParamsMap["createdTimeEnd"] = DateUtils.getYesterdayDate()
                }
                4 -> {
                    mParamsMap["createdTimeStart"] = DateUtils.getLastMonthDate()
                    mParamsMap["createdTimeEnd"] = DateUtils.getYesterdayDate()
                }
                5 -> {
                    //自主选择
                    mContentView.findViewById<FilterItemView>(R.id.mFiInspirationTime).changeStatus()
                    val intent = Intent(mActivity, DatePickerActivity::class.java)
                    // The current range is passed so the picker opens on it. Both values are null
                    // when no range has been chosen yet.
                    intent.putExtra("startDate", mParamsMap["createdTimeStart"])
                    intent.putExtra("endDate", mParamsMap["createdTimeEnd"])
                    intent.putExtra("isContainToday", true)
                    // The chosen range comes back through the activity's onActivityResult under
                    // request code 215.
                    mActivity.startActivityForResult(intent, 215)
                    mActivity.overridePendingTransition(R.anim.activity_pop_open, R.anim.activity_pop_stay)
                }
                else -> {
                    //不限
                    resetDate()
                }
            }

            // This also runs after the picker launch, when the range has not changed yet, so the
            // label keeps showing the previous choice.
            setDateText()
        }

        // 初始化
        resetDate()

    }

    /**
     * Removing both keys leaves the query without a date restriction.
     */
    private fun resetDate() {
        mParamsMap.remove("createdTimeStart")
        mParamsMap.remove("createdTimeEnd")
        setDateText()
    }


}
