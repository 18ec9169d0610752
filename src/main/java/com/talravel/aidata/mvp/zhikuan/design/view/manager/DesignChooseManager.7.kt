package com.talravel.aidata.mvp.zhikuan.design.view.manager

import android.content.Intent
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.talravel.aidata.R
import com.talravel.aidata.adapter.BaseTypeAdapter
import com.talravel.aidata.mvp.aidata.date.DatePickerActivity
import com.talravel.aidata.mvp.zhikuan.design.view.adapter.GoodsTypeAdapter
import com.talravel.aidata.mvp.zhikuan.findpicture.impl.FindPictureImpl
import com.talravel.aidata.mvp.zhikuan.findpicture.view.adapter.OptCategoryTypeFirstAdapter
import com.talravel.aidata.mvp.zhikuan.findpicture.view.adapter.OptCategoryTypeSecondAdapter
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.widget.FilterItemView

/**
 * Keeps the design filter panel's state. mParamsMap holds the query values, and each filter row
 * shows the matching text.
 */
class DesignChooseManager : FindPictureImpl {

    private lateinit var mContentView: View
    /**
     * Keys must match the numbers passed to collapseOtherItem in addStatusListener. A row whose
     * key is missing here is never collapsed by the others.
     */
    private var mFiItems: HashMap<Int, FilterItemView>? = null
    private var mParamsMap: HashMap<String, String> = HashMap()

    private val DEFAULT_TYPE: String

    private var mTypeAdapter: BaseTypeAdapter? = null

    private var mGoodsCategoryFirstAdapter: OptCategoryTypeFirstAdapter? = null
    private var mGoodsCategorySecondAdapter: OptCategoryTypeSecondAdapter? = null

    /**季节adapter*/
    private var mSeasonAdapter: GoodsTypeAdapter? = null
    /**业务adapter*/
    private var mBusinessAdapter: GoodsTypeAdapter? = null
    /**地域adapter*/
    private var mRegionAdapter: GoodsTypeAdapter? = null
    /**笔记种类adapter*/
    private var mNoteTypeAdapter: GoodsTypeAdapter? = null

    private fun onTypeItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The type adapter's data must hold Strings; any other item type throws here.
        val mType = adapter.data[position] as String
        mTypeAdapter?.select(mType)
        // The chosen type goes straight into the query and also drives the row text and adapter
        // selection.
        mParamsMap["shopbopViewType"] = mType
        setTypeText(mType)
    }

    private fun setTypeText(type: String) {
        mContentView.findViewById<FilterItemView>(R.id.mFiType).setValue(type)
    }

    private fun resetTypeText() {
        // A hidden type row is skipped entirely, so "shopbopViewType" keeps its last value instead
        // of DEFAULT_TYPE.
        if (mContentView.findViewById<FilterItemView>(R.id.mFiType).visibility == View.GONE) {
            return
        }
        val category = DEFAULT_TYPE
        mContentView.findViewById<FilterItemView>(R.id.mFiType).setValue(category)
        mParamsMap["shopbopViewType"] = category
        mTypeAdapter?.select(category)
    }

    private fun resetCategory() {
        // The second level is cleared to "" while the first level uses "不限"; both values are sent
        // as they are.
        mParamsMap["categorySecondName"] = ""
        mParamsMap["categoryFirstName"] = "不限"
        mGoodsCategoryFirstAdapter?.selectName("")
        // Clears the second-level list so no stale sub-categories remain selectable.
        mGoodsCategorySecondAdapter?.newData(null)
        setCategoryText("不限")
    }

    private fun resetSeason() {
        mSeasonAdapter?.select("")
        // The key is removed rather than set to "", so setSeasonText falls back to "不限".
        mParamsMap.remove("season")
        setSeasonText()
    }

    private fun resetBusiness() {
        // Unlike season or region, business resets to "女装" rather than removing the key.
        mBusinessAdapter?.select("女装")
        mParamsMap["gender"] = "女装"
        setBusinessText()
    }
    private fun resetRegion() {
        mRegionAdapter?.select("")
        mParamsMap.remove("region")
        setRegionText()
    }

    private fun resetNoteType() {
        mNoteTypeAdapter?.select("")
        mParamsMap.remove("noteType")
        setNoteTypeText()
    }

    private fun resetDate() {
        mParamsMap.remove("blogTimeStart")
        mParamsMap.remove("blogTimeEnd")
        setDateText()
    }

    private fun initDate() {
        mContentView.findViewById<FilterItemView>(R.id.mFiPublishTime).setOnClickListener {
            // Toggles the row before the fast-click check, so a rapid second tap still flips the
            // arrow even though no picker opens.
            mContentView.findViewById<FilterItemView>(R.id.mFiPublishTime).changeStatus()
            if (AppUtils.isFastClick()) {
                return@setOnClickListener
            }
            var intent = Intent(mActivity, DatePickerActivity::class.java)
            intent.putExtra("isZk",true)
            // Either extra is null when no range has been chosen yet, for example after resetDate.
            intent.putExtra("startDate", mParamsMap["blogTimeStart"])
            intent.putExtra("endDate", mParamsMap["blogTimeEnd"])
            // onDatePickerResult is only reached if the result handler checks this same request
            // code.
            mActivity.startActivityForResult(intent, 103)
            mActivity.overridePendingTransition(R.anim.activity_pop_open, R.anim.activity_pop_stay)
        }
    }

    override fun onDatePickerResult(startDate: String, endDate: String) {
        // Both bounds are overwritten together, so a range always comes from one picker result.
        mParamsMap["blogTimeStart"] = startDate
        mParamsMap["blogTimeEnd"] = endDate
        setDateText()
    }

    private fun setDateText() {
        val mStartDate = mParamsMap["blogTimeStart"] ?: ""
        val mEndDate = mParamsMap["blogTimeEnd"] ?: ""
        val sb = StringBuilder()
        // Equal dates show a single value. After resetDate both are "", so the row shows empty
        // text rather than "不限".
        if (mStartDate == mEndDate) {
            sb.append(mStartDate)
        } else {
            sb.append(mStartDate).append("至").append(mEndDate)
        }
        mContentView.findViewById<FilterItemView>(R.id.mFiPublishTime).setValue(sb.toString())
    }

    private fun setSeasonText(){
        // An empty string counts the same as a missing key and shows "不限".
        if(mParamsMap["season"].isNullOrEmpty()){
            mContentView.findViewById<FilterItemView>(R.id.mFiDesignSeason).setValue("不限")
        }else{
            mContentView.findViewById<FilterItemView>(R.id.mFiDesignSeason).setValue(mParamsMap["season"])
        }
    }

    private fun setBusinessText(){
        // Gender is never left empty. Showing the text also writes "女装" back into mParamsMap and
        // the adapter, so this setter changes the query.
        if(mParamsMap["gender"].isNullOrEmpty()){
            //为空时默认选中女装
            mParamsMap["gender"] = "女装"
            mBusinessAdapter?.select("女装")
            mContentView.findViewById<FilterItemView>(R.id.mFiDesignBusiness).setValue("女装")
        }else{
            mContentView.findViewById<FilterItemView>(R.id.mFiDesignBusiness).setValue(mParamsMap["gender"])
        }
    }

    private fun setRegionText(){
        if(mParamsMap["region"].isNullOrEmpty()){
            mContentView.findViewById<FilterItemView>(R.id.mFiRegion).setValue("不限")
        }else{
            mContentView.findViewById<FilterItemView>(R.id.mFiRegion).setValue(mParamsMap["region"])
        }
    }

    private fun setNoteTypeText(){
        if(mParamsMap["noteType"].isNullOrEmpty()){
            mContentView.findViewById<FilterItemView>(R.id.mFiNoteType).setValue("不限")
        }else{
            mContentView.findViewById<FilterItemView>(R.id.mFiNoteType).setValue(mParamsMap["noteType"])
        }
    }

    /**
     * Each row passes its own key when it expands, so at most one row stays open. Reusing a key
     * would leave two rows open together.
     */
    private fun addStatusListener() {
        mContentView.findViewById<FilterItemView>(R.id.mFiDesignSeason).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) {
                    collapseOtherItem(3)
                }
            }
        })

        mContentView.findViewById<FilterItemView>(R.id.mFiRegion).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) {
                    collapseOtherItem(4)
                }
            }
        })

        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsType).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) {
                    collapseOtherItem(2)
                }
            }
        })

        mContentView.findViewById<FilterItemView>(R.id.mFiDesignBusiness).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) {
                    collapseOtherItem(1)
                }
            }
        })
        mContentView.findViewById<FilterItemView>(R.id.mFiPublishTime).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) {
                    collapseOtherItem(5)
                }
            }
        })
        mContentView.findViewById<FilterItemView>(R.id.mFiType).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) {
                    collapseOtherItem(16)
                }
            }
        })
        mContentView.findViewById<FilterItemView>(R.id.mFiNoteType).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) {
                    collapseOtherItem(15)
                }
            }
        })
        mContentView.findViewById<FilterItemView>(R.id.mFiShowSite).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) {
                    collapseOtherItem(14)
                }
            }
        })
        mContentView.findViewById<FilterItemView>(R.id.mFiCollarType).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) {
                    collapseOtherItem(13)
                }
            }
        })
        mContentView.findViewById<FilterItemView>(R.id.mFiSilhouette).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) {
                    collapseOtherItem(12)
                }
            }
        })
        mContentView.findViewById<FilterItemView>(R.id.mFiTechnology).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) {
                    collapseOtherItem(11)
                }
            }
        })
        mContentView.findViewById<FilterItemView>(R.id.mFiIngredients).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) {
                    collapseOtherItem(10)
                }
            }
        })
        mContentView.findViewById<FilterItemView>(R.id.mFiLining).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) {
                    collapseOtherItem(9)
                }
            }
        })
        mContentView.findViewById<FilterItemView>(R.id.mFiPatterns).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) {
                    collapseOtherItem(8)
                }
            }
        })
        mContentView.findViewById<FilterItemView>(R.id.mFiStyles).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) {
                    collapseOtherItem(7)
                }
            }
        })
        mContentView.findViewById<FilterItemView>(R.id.mFiColors).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) {
                    collapseOtherItem(6)
                }
            }
        })
    }

    /**
     * 收起除 item 之外已展开的筛选项
     */
    fun collapseOtherItem(item: Int) {
        // With a null map nothing collapses. changeStatus toggles, so only expanded rows are
        // toggled; calling it on collapsed ones would open them.
        mFiItems?.forEach {
            if (it.key != item) {
                if (!it.value.isCollapse()) {
                    it.value.changeStatus()
                }
            }
        }
    }
}
