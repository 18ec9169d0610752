/*
 * Keeps a root category id and a list of sub-category ids, shows them on two drop-down views in
 * the host activity, and pushes them to the filter controller under the "otherParams" key.
 * initDatas fills both from the fragment arguments. It must run before initWidget so the root
 * drop-down shows the resolved name and the category drop-down shows the starting count. The
 * public initCategoryId and setRootCategoryId change the selection, and each one rewrites the
 * filter result and the count badge. Loading calls go to this fragment's own loading view when it
 * has one, otherwise to the parent fragment or the activity.
 */
package com.talravel.aidata.mvp.aidata.piclib.view.fragment.taobaogoodslib

import android.os.Bundle
import android.view.View
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseFragment
import com.talravel.aidata.base.out_filter.BaseOuterFilterFragment
import com.talravel.aidata.base.out_filter.OutFilterController
import com.talravel.aidata.common.frame.base.CommonActivity
import com.talravel.aidata.common.frame.base.CommonFragment
import com.talravel.aidata.mvp.zxh.base.fragment.ZxhBaseListFragment
import com.talravel.aidata.mvp.zxh.home.impl.OnZxhFilterChangeListener
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.CategoryUtils
import com.talravel.aidata.widget.DropDownView

class TaobaoGoodsLibraryNewImageOuterFragment : BaseOuterFilterFragment() {
    /**
     * After initDatas or setRootCategoryId this is never blank and never "-1", because both map
     * those values to DEFAULT_ROOT_ID.
     */
    private var mRootId = DEFAULT_ROOT_ID
    /**
     * The maps built in setRootCategoryId and getDefaultBundle hold this list itself, not a
     * snapshot of it.
     */
    private val mCategoryIds = ArrayList<String>()
    private var mDvRoot: DropDownView? = null

    override fun createOutFilterController(): OutFilterController {
        return object : OutFilterController(this@TaobaoGoodsLibraryNewImageOuterFragment) {
            /**
             * Fixes the filter stub height at 44 dp, converted to pixels by AppUtils.dp2px.
             */
            override fun setFilterViewStubHeight() {
                val params = mFilterViewStub.layoutParams
                params.height = AppUtils.dp2px(44f)
            }
        }
    }

    override fun initDatas() {
        super.initDatas()
        arguments?.apply {
            // A blank root id or "-1" falls back to the default root category
            mRootId = (this.getString("rootCategoryId") ?: "")
                .let { if (it.isBlank() || it == "-1") DEFAULT_ROOT_ID else it }
            // A non-empty "categoryIdList" wins. If it is null or empty, a non-blank "categoryId"
            // is used instead. For example, ["a","b"] gives [a,b], an empty list with "x" gives
            // [x], and neither key leaves the list empty.
            this.getStringArrayList("categoryIdList")
                    .also {
                        if (it.isNullOrEmpty()) {
                            this.getString("categoryId")
                                ?.apply {
                                    if (this.isBlank().not()) {
                                        mCategoryIds.clear()
                                        mCategoryIds.add(this)
                                    }
                                }
                    } else {
                        mCategoryIds.clear()
                        it?.apply { mCategoryIds.addAll(it) }
                    }
            }
        }

    }

    /**
     * The sub-fragment receives a default ZxhBaseListFragment.Config under "extra_key_config".
     */
    override fun createSubFragment(): BaseFragment {
        return TaobaoGoodsLibraryNewImageFragment().apply {
            arguments = Bundle().apply {
                this.putParcelable("extra_key_config", ZxhBaseListFragment.Config())
            }
        }
    }

    override fun initWidget() {
        super.initWidget()
        view?.findViewById<View>(R.id.mClRank)?.visibility  =View.GONE
        initRootCategoryId()
    }

    private fun initRootCategoryId() {
        activity?.apply {
            // Both drop-downs are looked up in the host activity. If the root one is missing, the
            // method returns, so the category drop-down is not wired either.
            var dvRoot = this.findViewById<DropDownView>(R.id.mDvRootCategory) ?: return
            dvRoot.setContent(CategoryUtils.getTransCategoryName("taobao", true, mRootId))
            dvRoot.setOnDropDownCallback(object : DropDownView.OnDropDownCallback {
                // The hard cast requires the parent fragment to be a TaobaoGoodsLibraryFragment,
                // otherwise it throws.
                override fun onExpand() {
                    (parentFragment as TaobaoGoodsLibraryFragment).showSingleCategoryPopWindow(
                        null,
                        null,
                        dvRoot
                    )
                }

                override fun onShrink() {
                }
            })
            // Kept so that setRootCategoryId can update the text later. It stays null if the view
            // was not found.
            mDvRoot = dvRoot
            var dvCategory = this.findViewById<DropDownView>(R.id.mDvCategory) ?: return
            dvCategory.setOnDropDownCallback(object : DropDownView.OnDropDownCallback {
                override fun onExpand() {
                    (parentFragment as TaobaoGoodsLibraryFragment).showSubCategoryPopWindow(
                        null,
                        null,
                        mCategoryIds,
                        dvCategory
                    )
                }

                override fun onShrink() {
                }
            })
            // The badge shows how many sub-categories are selected, so two ids show 2.
            dvCategory.setSelectNum(mCategoryIds.size)
        }
    }

    /**
     * 品类切换
     */
    fun initCategoryId(ids: ArrayList<String>, updateByClick: Boolean = false) {
        // Replaces the contents rather than the list itself, so the same list object stays shared.
        // The caller's ids list is what goes into the map.
        mCategoryIds.clear()
        mCategoryIds.addAll(ids)
        mOutFilterController.setFilterResult(
            "otherParams", mapOf(
                "rootCategoryId" to mRootId,
                "rootCategoryIdList" to arrayListOf(mRootId),
                "categoryIdList" to ids
            )
        )
        activity?.apply {
            var dvCategory = this.findViewById<DropDownView>(R.id.mDvCategory) ?: return
            dvCategory.setSelectNum(ids.size)
        }
    }
/**
     * 大品类切换
     */
    fun setRootCategoryId(rootId: String, id: String, isRefresh: Boolean, rootCategoryName: String?) {
        // A blank id or "-1" becomes DEFAULT_ROOT_ID, the same as in initDatas.
        mRootId = if (rootId.isBlank() || rootId == "-1") DEFAULT_ROOT_ID else rootId
        // A root change always empties the sub-category selection, so the pushed categoryIdList is
        // empty and the badge below is reset to 0.
        mCategoryIds.clear()
        // An explicit name takes priority, and a null name falls back to the lookup by mRootId.
        mDvRoot?.setContent(
            rootCategoryName
                ?: CategoryUtils.getTransCategoryName("taobao", true, mRootId)
        )
        mOutFilterController.setFilterResult(
            "otherParams", mapOf(
                "rootCategoryId" to mRootId,
                "rootCategoryIdList" to arrayListOf(mRootId),
                "categoryIdList" to mCategoryIds
            )
        )
        activity?.apply {
            var dvCategory = this.findViewById<DropDownView>(R.id.mDvCategory) ?: return
            dvCategory.setSelectNum(0)
        }
    }

    override fun showLoading() {
        // With no loading view of its own, the call goes to the parent if it is a CommonFragment,
        // or to the activity if there is no parent. Any other parent type shows nothing.
        if (mViewLoading == null) {
            if (this.parentFragment == null) {
                (mActivity as? CommonActivity)?.showLoading()
            } else {
                (this.parentFragment as? CommonFragment)?.showLoading()
            }
        } else {
            super.showLoading()
        }
    }
    /**
     * Follows the same routing as showLoading, so each show is matched by a hide on the same
     * target.
     */
    override fun hideLoading() {
        if (mViewLoading == null) {
            if (this.parentFragment == null) {
                (mActivity as? CommonActivity)?.hideLoading()
            } else {
                (this.parentFragment as? CommonFragment)?.hideLoading()
            }
        } else {
            super.hideLoading()
        }
    }

    override fun getDefaultBundle(fragment: OnZxhFilterChangeListener?) {
        // The base defaults are applied first, and the otherParams entry is set after them.
        super.getDefaultBundle(fragment)
        // The default bundle carries the root category and the categories read from the arguments.
        fragment?.setFilterResult(
            "otherParams", mapOf(
                "rootCategoryId" to mRootId,
                "rootCategoryIdList" to arrayListOf(mRootId),
                "categoryIdList" to mCategoryIds
            )
        )
    }

    override fun getFilterLayoutResId(): Int {
        return R.layout.layout_taobao_pic_lib_fabric_filter
    }

    companion object {
        /**
         * Used whenever the arguments or setRootCategoryId give a blank or "-1" root id.
         */
        private const val DEFAULT_ROOT_ID = "16"
    }
}
