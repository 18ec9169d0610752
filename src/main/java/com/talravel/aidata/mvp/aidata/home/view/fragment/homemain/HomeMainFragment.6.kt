package com.talravel.aidata.mvp.aidata.home.view.fragment.homemain

import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseInjectFragment
import com.talravel.aidata.common.utils.StatusBarUtil
import com.talravel.aidata.databinding.FragmentHomeMainBinding
import com.talravel.aidata.databinding.PopWindowSingleRankListBinding
import com.talravel.aidata.mvp.aidata.goods.model.CategoryBean
import com.talravel.aidata.mvp.aidata.home.impl.HomeMainContract
import com.talravel.aidata.mvp.aidata.home.model.TabNameBean
import com.talravel.aidata.mvp.aidata.home.presenter.HomeMainPresenter
import com.talravel.aidata.mvp.aidata.home.view.dialog.HomeMainTitleSortDialog
import com.talravel.aidata.mvp.aidata.search.view.adapter.CategoryAdapter
import com.talravel.aidata.utils.AnimationUtil
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.CategoryUtils
import com.talravel.aidata.utils.HomeDouyinIndustrySelection

class HomeMainFragment : BaseInjectFragment<HomeMainPresenter>(), HomeMainContract.View {
    private lateinit var mBinding: FragmentHomeMainBinding
    private lateinit var mCategoryAdapter: CategoryAdapter
    private var mWindow: PopupWindow? = null
    private var mWindowContentView: View? = null
    private var mWindowsBinding: PopWindowSingleRankListBinding? = null
    private var mHomeMainTitleSortDialog: HomeMainTitleSortDialog? = null

    private var mAuthList = ArrayList<TabNameBean>()
    private var mTitle = ArrayList<String>()

    private fun showPopWindow(list: ArrayList<CategoryBean>, id: String) {
        // An empty list returns before the popup and adapter are created. Later calls reuse both,
        // and the adapter is first set up only inside this block.
        if(list.size == 0) return
        if (mWindow == null) {
            mWindowContentView =
                layoutInflater.inflate(R.layout.pop_window_single_rank_list, null)
            mWindow = PopupWindow(
                mWindowContentView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )

            mWindowsBinding = PopWindowSingleRankListBinding.bind(mWindowContentView!!).apply {
                val layoutParams = mViewTop.layoutParams as ConstraintLayout.LayoutParams
                // -1 clears the topToTop constraint, so mViewTop sits below mDropdownPanel instead
                // of the parent top.
                layoutParams.topToTop = -1
                layoutParams.topToBottom = R.id.mDropdownPanel
                layoutParams.topMargin = 0
                mViewTop.layoutParams = layoutParams

                // 初始化列表
                mWindowContentView?.let {
                    initSystemAdapter(this)
                }
                // pop消失监听
                mWindow?.setOnDismissListener {
                    AnimationUtil.animateCollapse(mBinding.mIconDown)
                }
                // 取消点击事件
                mSingleCl.setOnClickListener {
                    mWindow!!.dismiss()
                }

                // Focusable lets outside touches and the back key dismiss the popup, which also
                // collapses the arrow.
                mWindow?.isOutsideTouchable = true
                mWindow?.isFocusable = true

                (mRvSingleList.layoutParams as ConstraintLayout.LayoutParams).topMargin = AppUtils.dp2px(48f)
            }
        }
        AnimationUtil.animateExpand(mBinding.mIconDown)
        mCategoryAdapter.mSelectedId = id

        mCategoryAdapter.setNewData(list)
        // Under 10 rows the list height is 53dp per row, so 4 items give 212dp. From 10 rows up it
        // fills the screen minus 74dp, 44dp and the status bar, and scrolls to the selected row.
        if (list.size < 10) {
            (mWindowsBinding?.mRvSingleList?.layoutParams as ConstraintLayout.LayoutParams).height =
                list.size * AppUtils.dp2px(53f)
        } else {
            (mWindowsBinding?.mRvSingleList?.layoutParams as ConstraintLayout.LayoutParams).height =
                AppUtils.getScreenHeight() - AppUtils.dp2px(74f) - (StatusBarUtil.getStatusBarHeight(
                requireContext())) - AppUtils.dp2px(44f)
            val item = list.firstOrNull { it.first?.id == id }
            var index = list.indexOf(item)
            // When no item matches the id, indexOf gets null and returns -1, so scrolling falls
            // back to the first row.
            if (index < 0){
                index = 0
            }
            mWindowsBinding?.mRvSingleList?.scrollToPosition(index)


        }
        mWindow?.showAtLocation(mBinding.mViewCategory, Gravity.TOP, 0, 0)
    }

    private fun initSystemAdapter(view: PopWindowSingleRankListBinding) {
        view.mRvSingleList.layoutManager = LinearLayoutManager(context)
        mCategoryAdapter = CategoryAdapter("")
        mCategoryAdapter.setOnItemClickListener { _, _, position ->
            // 点击之后pop消失,列表重置
            val item = mCategoryAdapter.data[position]
            // Tapping the already selected row does nothing, and the popup stays open.
            if(mCategoryAdapter.mSelectedId == item.first?.id ?: ""){
                return@setOnItemClickListener
            }

            mCategoryAdapter.mSelectedId = item.first?.id ?: ""
            Log.d("defaultTrendRootId","${mCategoryAdapter.mSelectedId}/")
            // 抖音页的行业选择单独保存
            if( mTitle.getOrNull(mBinding.mVp.currentItem) == "抖音"){
                HomeDouyinIndustrySelection.select(item.first?.id ?: "")
                mBinding.mTvCategory.text = HomeDouyinIndustrySelection.title()
                mCategoryAdapter.notifyDataSetChanged()
                mWindow?.dismiss()
                return@setOnItemClickListener
            }
            CategoryUtils.changeSavedId(item.first?.id ?: "", when(mTitle.getOrNull(mBinding.mVp.currentItem)){
                "推荐" -> "selected"
                "趋势" -> "trend"
                "淘系" -> "taobao"
                "抖音" -> "tiktok"
                else -> "zk"
            })
            // The label prefers the short root name, then the name, else empty.
            mBinding.mTvCategory.text = (item.first?.rootCategoryShortName ?: item.first?.name ?: "")
            mCategoryAdapter.notifyDataSetChanged()
            mWindow?.dismiss()
        }
        view.mRvSingleList.adapter = mCategoryAdapter
    }

    private fun sortTitle() {
        // The choiceness tab is never offered for sorting. With no other tabs, no dialog opens.
        val fragmentTitleList = mAuthList.filter { it.tabCode != "dl_mobile_choiceness" }
        if (fragmentTitleList.isEmpty()) {
            return
        }
        if (mHomeMainTitleSortDialog == null) {
            // The dialog is built once and sends the edited tab list to the presenter.
            mHomeMainTitleSortDialog = HomeMainTitleSortDialog(requireActivity()) {
                mPresenter.editFragmentTitle(it)
            }
        }

        // The first list holds valid or locally invalidated tabs. The second holds tabs that are
        // invalid and not marked locally.
        mHomeMainTitleSortDialog?.setList(
            fragmentTitleList
                .filter { it.isValid == 1 || it.localInValid == 1 }
                .map { it.copy().apply { refreshOps() } },
            fragmentTitleList
                .filter { it.isValid == 0 && it.localInValid != 1 }
        )
        mHomeMainTitleSortDialog?.show()
    }

}
