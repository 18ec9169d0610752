/*
 * Shows a bottom dialog with two vertical lists, first-level categories on the left and the
 * children of the highlighted one on the right. initView wires both adapters, and initRv must run
 * after it to load mList and restore a prior selection. A first-level tap only previews that
 * category's children. A second-level tap commits the choice through the callback and closes the
 * dialog. The three private string fields carry the chosen name and ids between these steps.
 */
package com.talravel.aidata.mvp.aidata.top.view.dialog

import android.content.Context
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talravel.aidata.R
import com.talravel.aidata.common.frame.base.BaseBottomDialog
import com.talravel.aidata.databinding.DialogTopCategorySelectBinding
import com.talravel.aidata.mvp.aidata.goods.model.CategoryBean
import com.talravel.aidata.mvp.aidata.top.view.adapter.TopCategoryAdapter
import com.talravel.aidata.mvp.aidata.top.view.adapter.TopCategorySecondAdapter
import com.talravel.aidata.utils.AppUtils

/**
 * 看榜单-双列品类选择弹框
 */
class TopCategoryDialog(context: Context,
                        lists :ArrayList<CategoryBean>,
                        onSelect:(name:String,rootId:String,categoryId:String)->Unit
):BaseBottomDialog<DialogTopCategorySelectBinding>(context, R.layout.dialog_top_category_select, DialogTopCategorySelectBinding::inflate){
    /**
     * Receives the display label, root id and child id, and is called only from the second-level
     * click handler.
     */
    private var mOnSelect = onSelect
    private lateinit var mFirstAdapter : TopCategoryAdapter
    private lateinit var mSecondAdapter : TopCategorySecondAdapter

    /**
     * initRv reads this list when it runs, so changing it later has no effect until initRv is
     * called again.
     */
    var mList: java.util.ArrayList<CategoryBean> = lists

    private var mRootCategoryName = ""// 一级品类名称
    private var mRootCategoryId = ""//一级品类Id
    private var mCategoryId = ""//二级品类id

    override fun initView(rootView: View) {
        mBinding.mRvList.layoutManager = LinearLayoutManager(context,RecyclerView.VERTICAL,false)
        mFirstAdapter = TopCategoryAdapter()
        mFirstAdapter.mIsOnlySupportShortName = true//只显示品类简写
        // A first-level tap changes only the highlight and the right-hand list. mRootCategoryId
        // and mCategoryId keep their last committed values until a child is tapped.
        mFirstAdapter.setOnItemClickListener { adapter, view, position ->
            mFirstAdapter.mSelectedId = (mFirstAdapter.data[position] as CategoryBean).first?.id?:""
            // Copies the children into a fresh list, so a null or empty second gives an empty
            // right-hand list.
            val list = mutableListOf<CategoryBean.Second>()
            if (!(mFirstAdapter.data[position] as CategoryBean).second.isNullOrEmpty()) {
                list.addAll((mFirstAdapter.data[position] as CategoryBean).second!!)
            }
            // mCurrentFirstId tracks the root being previewed, while mSelectedFirstId stays on the
            // committed root until a child is tapped.
            mSecondAdapter.mCurrentFirstId = ((mFirstAdapter.data[position] as CategoryBean).first?.id?:"")
            mSecondAdapter.setNewData(list)
            mRootCategoryName = ((mFirstAdapter.data[position] as CategoryBean).first?.rootCategoryShortName ?:(mFirstAdapter.data[position] as CategoryBean).first?.name ?: "")
            mFirstAdapter.notifyDataSetChanged()

        }
        mBinding.mRvList.adapter = mFirstAdapter

        mSecondAdapter = TopCategorySecondAdapter()
        // Commits the choice: the previewed root becomes the selected root, and the tapped child's
        // id becomes the category id.
        mSecondAdapter.setOnItemClickListener { adapter, view, position ->
            mRootCategoryId = mSecondAdapter.mCurrentFirstId
            mSecondAdapter.mSelectedFirstId = mSecondAdapter.mCurrentFirstId
            mSecondAdapter?.mSelectedId = (mSecondAdapter.data[position]  as CategoryBean.Second)?.id?:""
            mCategoryId = (mSecondAdapter.data[position]  as CategoryBean.Second)?.id?:""

            mSecondAdapter.notifyDataSetChanged()
            // For example, root name "Food" and a child with id "12" named "Snacks" give
            // "Food-Snacks". A child whose id is null or "" gives just "Food".
            val categoryName = if ((mSecondAdapter.data[position]  as CategoryBean.Second)?.id?:"" == "") mRootCategoryName else "$mRootCategoryName-${(mSecondAdapter.data[position]  as CategoryBean.Second)?.name}"
            mOnSelect.invoke(categoryName,mRootCategoryId,mCategoryId)
            // Dismisses only after the callback has run.
            dismiss()

        }
        mBinding.mRvListSecond.layoutManager = LinearLayoutManager(context,RecyclerView.VERTICAL,false)
        mBinding.mRvListSecond.adapter = mSecondAdapter
    }

    /**
     * 初始化Rv
     * @param rootId: 已选品类父节点
     * @param id: 已选品类子节点
     * 若已选父节点在列表中则选中该父节点，否则默认第一个根节点
     */
    fun initRv(rootId :String,id:String){
        // The adapters are lateinit, so calling initRv before initView throws
        // UninitializedPropertyAccessException.
        mFirstAdapter.setNewData(mList)

        val list = mutableListOf<CategoryBean.Second>()
        // Collects every root whose id matches rootId, and only the first match is used.
        val list1 = mList.filter { it.first?.id==rootId }//数据里第一个就是被选的父品类
        if (list1.isNotEmpty()){
                if (!list1[0].second.isNullOrEmpty()) {
                    list.addAll(list1[0].second!!)
                }
                // When the adapter already holds this root as its committed one, only the first
                // list's data is reset. The right-hand list and the stored ids are left as they
                // were.
                if (mSecondAdapter.mSelectedFirstId != rootId) {
                    mSecondAdapter.mSelectedFirstId = rootId
                    mSecondAdapter.mCurrentFirstId = rootId
                    mFirstAdapter.mSelectedId = rootId
                    mSecondAdapter?.mSelectedId = ""
                    mSecondAdapter.setNewData(list)
                    mRootCategoryName = list1[0].first?.rootCategoryShortName ?:list1[0].first?.name ?: ""//一级品类名称
                    mRootCategoryId = list1[0].first?.id ?: ""//一级品类Id
                    mCategoryId = id//再确定品类Id
                }
        }else{
            // This fallback reads mList[0], so an empty mList throws IndexOutOfBoundsException
            // here.
            if (!mList[0].second.isNullOrEmpty()) {
                list.addAll(mList[0].second!!)
            }
            val firstRootId = mList[0].first?.id ?: ""
            mFirstAdapter.mSelectedId = firstRootId
            mSecondAdapter?.mSelectedId = id
            mSecondAdapter.mSelectedFirstId = firstRootId
            mSecondAdapter.mCurrentFirstId = firstRootId

            mSecondAdapter.setNewData(list)
            mRootCategoryName = mList[0].first?.rootCategoryShortName ?: mList[0].first?.name ?: ""//一级品类名称
            mRootCategoryId = firstRootId//一级品类Id
            // The default category id is the first child's id, or "" when the first root has no
            // children.
            mCategoryId = mList[0].second?.getOrNull(0)?.id?:""

        }

    }

    override fun refreshViewProperty(rootView: View) {
        super.refreshViewProperty(rootView)
        (mBinding.mRvList.layoutParams as ConstraintLayout.LayoutParams).apply {
            // Caps each list at the screen height minus 68dp. For example, a 2000px screen at
            // density 3 gives 2000 - 204 = 1796px.
            height = AppUtils.getScreenHeight()-AppUtils.dp2px(68f)
        }
        (mBinding.mRvListSecond.layoutParams as ConstraintLayout.LayoutParams).apply {
            height = AppUtils.getScreenHeight()-AppUtils.dp2px(68f)
        }
    }


}
