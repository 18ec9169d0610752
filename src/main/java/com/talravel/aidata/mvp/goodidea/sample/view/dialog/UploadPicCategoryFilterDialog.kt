/*
 * Shows a bottom-sheet category picker with a first-level list and a second-level list. Each list
 * starts with a "不限" entry that means no restriction. setData fills the first list from the filter
 * tree, works out which first and second entries to highlight from a title pair, and fills the
 * second list to match. Tapping a first-level entry refills the second list, and tapping a
 * second-level entry reports the pair through onSelect and then dismisses. mSelectFirstCategory
 * and mSelectSecondCategory hold the current pair for both click handlers and setData; setData
 * relies on the adapters built in initView, and while they are null its safe calls skip every list
 * update.
 */
package com.talravel.aidata.mvp.goodidea.sample.view.dialog

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseBottomDialog
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.common.widget.MaxHeightRecyclerView
import com.talravel.aidata.mvp.zhikuan.findpicture.model.ChildrenBean
import com.talravel.aidata.mvp.zhikuan.findpicture.model.FliterDataBean
import com.talravel.aidata.mvp.zhikuan.findpicture.model.ItemTreeValueBean
import com.talravel.aidata.mvp.zhikuan.findpicture.view.adapter.OptCategoryTypeFirstAdapter
import com.talravel.aidata.mvp.zhikuan.findpicture.view.adapter.OptCategoryTypeSecondAdapter
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.widget.IconFontTextView

class UploadPicCategoryFilterDialog(activity: Activity, onSelect: (first: String?, second: String?) -> Unit) : BaseBottomDialog(activity, R.layout.dialog_bottom_category_filter) {

    private val mActivity = activity
    private var mGoodsCategoryFirstAdapter: OptCategoryTypeFirstAdapter? = null
    private val mOnSelect = onSelect

    private var mGoodsCategorySecondAdapter: OptCategoryTypeSecondAdapter? = null

    /**
     * Empty string means no restriction; for the second level, "-1" means a first-level entry was
     * picked but no second-level entry yet.
     */
    private var mSelectFirstCategory: String = ""
    private var mSelectSecondCategory: String = ""

    override fun initView(rootView: View) {
        rootView.findViewById<MaxHeightRecyclerView>(R.id.rvCategorySecond).layoutManager = LinearLayoutManager(mActivity)
        rootView.findViewById<MaxHeightRecyclerView>(R.id.rvCategoryFirst).layoutManager = LinearLayoutManager(mActivity)

        mGoodsCategorySecondAdapter = OptCategoryTypeSecondAdapter(R.layout.item_goods_second)
        mGoodsCategoryFirstAdapter = OptCategoryTypeFirstAdapter(R.layout.item_goods_first)
        rootView.findViewById<MaxHeightRecyclerView>(R.id.rvCategoryFirst).adapter = mGoodsCategoryFirstAdapter
        rootView.findViewById<MaxHeightRecyclerView>(R.id.rvCategorySecond).adapter = mGoodsCategorySecondAdapter

        rootView.findViewById<ConstraintLayout>(R.id.mCl).layoutParams
            .let {
                // The layout params are changed in place without being reassigned; on a screen
                // 2000 px tall this gives 1600.
                it.height = (AppUtils.getScreenHeight() * 0.8).toInt()
            }

        mGoodsCategoryFirstAdapter?.setIsNeedBold(true)
        mGoodsCategorySecondAdapter?.setIsNeedBold(true)

        // This view appears whenever the second list has no items, for example after
        // setNewData(null).
        layoutInflater.inflate(R.layout.empty_category_list, null)
                .let {
                    mGoodsCategorySecondAdapter?.setEmptyView(it)
                }

        mGoodsCategoryFirstAdapter?.setOnItemClickListener { adapter, view, position ->
            val name = (adapter.data[position] as? ChildrenBean)?.name ?: return@setOnItemClickListener
            // Tapping the first-level entry that is already current does nothing, so the second
            // list and its highlight stay as they are.
            if (name == mSelectFirstCategory) return@setOnItemClickListener
            mGoodsCategoryFirstAdapter?.selectName(name)
            // Choosing no restriction clears both levels and reports at once but keeps the dialog
            // open, emptying the second list.
            if (name.isEmpty() || name == "不限") {
                mSelectFirstCategory = ""
                mSelectSecondCategory = ""
                mOnSelect.invoke(mSelectFirstCategory, mSelectSecondCategory)
                mGoodsCategorySecondAdapter?.setNewData(null)
            } else {
                val sub = (adapter.data[position] as? ChildrenBean)?.children?.map {
                    it.name ?: ""
                }
                mSelectFirstCategory = (adapter.data[position] as? ChildrenBean)?.name ?: ""
                // Nothing is reported here; the caller only hears of this first-level pick once a
                // second-level entry is tapped.
                mSelectSecondCategory = "-1"

                val mList = mutableListOf<ChildrenBean>()
                mList.add(ChildrenBean(null, "不限"))
                ((adapter.data[position] as? ChildrenBean)?.children)?.let {
                    mList.addAll(it)
                }
                mGoodsCategorySecondAdapter?.newData(mList)
                rootView.findViewById<MaxHeightRecyclerView>(R.id.rvCategorySecond).scrollToPosition(0)
            }
        }
        // Only refills the second list, and only when the bean has children; the stored selection
        // is left unchanged.
        mGoodsCategoryFirstAdapter?.setOnSelectedFirstListener(object : OptCategoryTypeFirstAdapter.OnSelectedFirstListener {
            override fun onSelected(bean: ChildrenBean) {
                bean.children?.let {
                    val mList = mutableListOf<ChildrenBean>()
                    mList.add(ChildrenBean(null, "不限"))
                    mList.addAll(it)
                    mGoodsCategorySecondAdapter?.setNewData(mList)
                }
            }
        })

        // Both branches report the pair and then dismiss; choosing "不限" here sends an empty second
        // value, meaning the whole first-level category.
        mGoodsCategorySecondAdapter?.setOnItemClickListener { adapter, view, position ->
            val name = (adapter.data[position] as? ChildrenBean)?.name ?: return@setOnItemClickListener
            if (name.isEmpty() || name == "不限") {
                mSelectSecondCategory = ""
                mGoodsCategorySecondAdapter?.selectName(mSelectSecondCategory)
                mOnSelect.invoke(mSelectFirstCategory, mSelectSecondCategory)
            } else {
                mSelectSecondCategory = name
                mGoodsCategorySecondAdapter?.selectName(mSelectSecondCategory)
                mOnSelect.invoke(mSelectFirstCategory, mSelectSecondCategory)
            }
            dismiss()
        }
        rootView.findViewById<TextView>(R.id.mTvTitle).text = "款式品类"
        rootView.findViewById<IconFontTextView>(R.id.mTvClose).setOnClickListener {
            dismiss()
        }
    }

    /**
     * title and subTitle are a previously chosen pair; title1 and subTitle1 are working copies
     * that the lookup below corrects before anything is highlighted.
     */
    fun setData(title: String, subTitle: String, bean: FliterDataBean) {
        var title1 = title
        var subTitle1 = subTitle
        // The itemTreeValue is serialized to JSON and parsed back, so it is read as an
        // ItemTreeValueBean whatever its declared type.
        val gsonString = GsonUtil.mGson.toJson(bean.itemTreeValue)
        val parentList = GsonUtil.mGson.fromJson(gsonString, ItemTreeValueBean::class.java)
        // If the tree has no children, the first list keeps its old data, but the selection steps
        // below still run against it.
        parentList.children?.let {
            val mList = mutableListOf<ChildrenBean>()
            mList.add(ChildrenBean(null, "不限"))
            mList.addAll(parentList.children!!)

            // Equal values: either a first-level category, or a second-level one whose parent is looked up
            if (title1 == subTitle1) {
                // If the value names a first-level entry, the second value is dropped. Otherwise
                // the first entry whose children contain it becomes the new title. For example,
                // with ("B","B") where B is a child of A, title1 becomes "A" and subTitle1 stays
                // "B"; if no parent is found, title1 stays unchanged.
                val hasParent = mList.filter { it.name == title1 }
                if (hasParent.isEmpty()) {
                    val hasChild = mList.filter { parentItem ->
                        (parentItem.children?.filter {
                            it.name == subTitle
                        }?.size ?: 0) > 0
                    }

                    if (hasChild.isNotEmpty()) {
                        val newTitle = mList.filter {
                            (it.children?.filter { childrenBean ->
                                childrenBean.name == subTitle
                            }?.size ?: 0) > 0
                        }.getOrNull(0)?.name
                        title1 = newTitle ?: ""
                    }
                } else {
                    subTitle1 = ""
                }
            }
            mGoodsCategoryFirstAdapter?.setNewData(mList)
        }

        mGoodsCategoryFirstAdapter?.selectName(title1)
        // "不限" is stored as an empty string so callers see a single value for no restriction.
        mSelectFirstCategory = if (title1 == "不限") "" else title1
        if (title1 == "不限" || title1 == "") {
            mGoodsCategorySecondAdapter?.setNewData(null)
        }
        // Tests the original subTitle against each first-level entry's children. Every match calls
        // setNewData, so when several parents contain the name, the last one's list remains.
        if (subTitle1.isNotEmpty() && subTitle1 != "-1") {
            mGoodsCategoryFirstAdapter?.data?.forEach { parentBean ->
                val childrenMutableList = mutableListOf<ChildrenBean>()
                childrenMutableList.add(ChildrenBean(null, "不限"))
                parentBean.children?.let {
                    childrenMutableList.addAll(parentBean.children!!)
                }
                if (childrenMutableList.filter { it.name == subTitle }.isNotEmpty()) {
                    mGoodsCategorySecondAdapter?.setNewData(childrenMutableList)
                }
            }
        } else {
            // Compares against the original title, not title1; this branch runs when there is no
            // usable second value, including "-1".
            mGoodsCategoryFirstAdapter?.data?.forEach { parentBean ->
                val parent = parentBean.name ?: ""
                if (parent.isNotBlank() && parent == title) {
                    val mList = mutableListOf<ChildrenBean>()
                    mList.add(ChildrenBean(null, "不限"))
                    parentBean.children?.let {
                        mList.addAll(it)
                    }
                    mGoodsCategorySecondAdapter?.setNewData(mList)
                }
            }
        }
        // The highlight is applied last, after the branches above have settled which data the
        // second list holds.
        mGoodsCategorySecondAdapter?.selectName(subTitle1)
    }

}
