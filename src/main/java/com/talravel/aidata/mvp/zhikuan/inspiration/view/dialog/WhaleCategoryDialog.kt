/*
 * Shows a bottom dialog with two vertical lists: root categories in one and the sub-categories of
 * the tapped root in the other. Tapping a root refills the second list. Tapping a sub-category
 * passes the root name, sub name, root id and sub id to the callback, then closes the dialog. The
 * selected names and ids live in fields shared by both click handlers and initRv. initRv reads the
 * lateinit adapters, so initView must have run first or the access throws.
 */
package com.talravel.aidata.mvp.zhikuan.inspiration.view.dialog

import android.content.Context
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.talravel.aidata.R
import com.talravel.aidata.common.frame.base.BaseBottomDialog
import com.talravel.aidata.databinding.DialogTopCategorySelectBinding
import com.talravel.aidata.mvp.aidata.goods.model.CategoryBean
import com.talravel.aidata.mvp.aidata.top.view.adapter.TopCategoryAdapter
import com.talravel.aidata.mvp.aidata.top.view.adapter.TopCategorySecondAdapter
import com.talravel.aidata.utils.AppUtils

/**
 * mList holds pairs of a root category and its sub-category list; mOnSelect receives the root
 * name, sub name, root id and sub id, in that order.
 */
class WhaleCategoryDialog(context: Context,var mList:ArrayList<CategoryBean>,private val mOnSelect:(firstName:String,secondName:String,firstId:String,secondId:String)->Unit): BaseBottomDialog<DialogTopCategorySelectBinding>(context, R.layout.dialog_top_category_select,DialogTopCategorySelectBinding::inflate) {

    private lateinit var mAdapter: TopCategoryAdapter
    private lateinit var mSecondAdapter: TopCategorySecondAdapter
    private  var mView: View?=null
    private  var mCategoryId: String=""
    private  var mRootCategoryId: String=""
    private  var mRootCategoryName: String=""
    override fun initView(rootView: View) {
        val findViewById= mBinding.mRvList.layoutParams as ConstraintLayout.LayoutParams
        // Both lists get the same fixed height, the screen height minus 68dp, set on their
        // existing layout params.
        findViewById.height=AppUtils.getScreenHeight()- AppUtils.dp2px(68f)
        val findViewByIdSecond= mBinding.mRvListSecond.layoutParams as ConstraintLayout.LayoutParams
        findViewByIdSecond.height=AppUtils.getScreenHeight()- AppUtils.dp2px(68f)
        mBinding.mRvList.layoutManager= LinearLayoutManager(context,LinearLayoutManager.VERTICAL,false)
        mAdapter= TopCategoryAdapter()
        mAdapter.setOnItemClickListener { _, _, position ->
            val first = mAdapter.data[position].first
            // Only the root list's selection moves here; the second adapter's mSelectedFirstId
            // keeps pointing at the last root whose sub-category was chosen.
            mAdapter.mSelectedId = first?.id?:""
            val arrayList = ArrayList<CategoryBean.Second>()
            val second = mAdapter.data[position].second
            if (second?.isNotEmpty() == true) {
                arrayList.addAll(second)
            }
            mSecondAdapter.mCurrentFirstId = mAdapter.data[position].first?.id?:""
            mSecondAdapter.setNewData(arrayList)
            // Only the name is stored on a root tap; the root id is read from mCurrentFirstId when
            // a sub-category is tapped.
            mRootCategoryName= mAdapter.data[position].first?.name?:""
            mAdapter.notifyDataSetChanged()
        }
        mBinding.mRvList.adapter=mAdapter

        mSecondAdapter= TopCategorySecondAdapter()
        mSecondAdapter.mIsShowUnlimit = false
        mSecondAdapter.setOnItemClickListener { adapter, view, position ->
            mRootCategoryId=mSecondAdapter.mCurrentFirstId
            val name = (mSecondAdapter.data[position] as CategoryBean.Second).name?:""
            mSecondAdapter.mSelectedFirstId = mSecondAdapter.mCurrentFirstId
            mCategoryId=(mSecondAdapter.data[position] as CategoryBean.Second).id?:""
            mSecondAdapter.notifyDataSetChanged()
            mOnSelect(mRootCategoryName,name,mRootCategoryId,mCategoryId)
            dismiss()
        }
        mView=rootView

        mBinding.mRvListSecond.layoutManager= LinearLayoutManager(context,LinearLayoutManager.VERTICAL,false)
        mBinding.mRvListSecond.adapter=mSecondAdapter
    }

    // Preselects the root category named rootName and its sub-category id, falling back to the first entry.
    fun initRv(rootName:String,id:String){
        // An empty list leaves both adapters without data; returning here also keeps the mList[0]
        // reads below from throwing.
        if (mList.size == 0) return
        // Roots are matched by name, and only the first match is used.
        val list = mList.filter { it.first?.name == rootName }
        val first = list.getOrNull(0)
        val firstId: String = (first?.first?.id)?:""
        val arrayList = ArrayList<CategoryBean.Second>()
        if (list.isNotEmpty()) {
            val second = list[0].second
            if (!second.isNullOrEmpty()){
                arrayList.addAll(second)
            }
            mAdapter.mSelectedId = firstId
            mSecondAdapter.mCurrentFirstId = firstId
            mSecondAdapter.setNewData(arrayList)
            mRootCategoryName = list[0].first?.name?:""
            mRootCategoryId = list[0].first?.id?:""
            // Sub-categories are matched by id within the matched root only.
            val filter = arrayList.filter { it.id==id }
            // If the root name matches but no sub-category has this id, only the root is
            // preselected.
            if (filter.isNotEmpty()) {
                val getOrNull = filter.getOrNull(0)
                mSecondAdapter.mSelectedId = getOrNull?.id?:""
                mSecondAdapter.mSelectedFirstId = firstId
                mCategoryId=id
                // Scrolls the second list so the preselected sub-category is visible.
                mBinding.mRvListSecond.scrollToPosition(arrayList.indexOf(filter.getOrNull(0)))
            }
        }else{
            // With no root named rootName, the first root and its first sub-category are selected;
            // missing ids become empty strings.
            val second = mList[0].second
            if (!second.isNullOrEmpty()) arrayList.addAll(second)
            mSecondAdapter.mSelectedId = mList[0].second?.getOrNull(0)?.id?:""
            mAdapter.mSelectedId = mList[0].first?.id?:""
            mSecondAdapter.mSelectedFirstId = mList[0].first?.id?:""
            mSecondAdapter.mCurrentFirstId = mList[0].first?.id?:""
            mSecondAdapter.setNewData(arrayList)
            mRootCategoryName = mList[0].first?.name?:""
            mRootCategoryId = mList[0].first?.id?:""
            mCategoryId=mList[0].second?.getOrNull(0)?.id?:""
            mBinding.mRvListSecond.scrollToPosition(0)
        }
        // If the chosen root has an empty or null name, the root selection and ids are reset to
        // the first root, while the second list keeps the entries loaded above.
        if (mRootCategoryName=="")
        {
            mAdapter.mSelectedId = mList[0].first?.id?:""
            mRootCategoryName = mList[0].first?.name?:""
            mRootCategoryId = mList[0].first?.id?:""
            mCategoryId=mList[0].second?.getOrNull(0)?.id?:""
            mBinding.mRvListSecond.scrollToPosition(0)
        }
        // The root list gets its data last, so it is filled after mSelectedId has been set.
        mAdapter.setNewData(mList)
    }
}
