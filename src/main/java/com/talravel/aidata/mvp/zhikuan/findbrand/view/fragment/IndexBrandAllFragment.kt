/*
 * Shows the full brand list in a letter-indexed list, with a debounced text search and a designer
 * toggle that both refilter the presenter's data. loadData asks the presenter for the list, and
 * the presenter hands it back through setBrandData, which fills the adapter and scrolls to the
 * position passed in the arguments. Search text and the designer flag (0 or 1) both go to
 * mPresenter.filterList. Each result replaces the adapter data, and once the adapter's completion
 * callback runs, the screen switches between the list and the empty view. The search subscription
 * is kept in mSearchDisposable and disposed in onDestroyView.
 */
package com.talravel.aidata.mvp.zhikuan.findbrand.view.fragment

import android.content.Intent
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.jakewharton.rxbinding2.widget.RxTextView
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseInjectFragment
import com.talravel.aidata.common.frame.base.viewBinding
import com.talravel.aidata.databinding.FragmentFilterBrandBinding
import com.talravel.aidata.mvp.zhikuan.brand.view.activity.BrandMainDetailActivity
import com.talravel.aidata.mvp.zhikuan.findbrand.impl.IndexBrandAllContract
import com.talravel.aidata.mvp.zhikuan.findbrand.model.IndexBrandBean
import com.talravel.aidata.mvp.zhikuan.findbrand.present.IndexBrandAllPresenter
import com.talravel.aidata.mvp.zhikuan.findbrand.view.activity.FindBrandActivity
import com.talravel.aidata.mvp.zhikuan.findbrand.view.adapter.IndexBrandAdapter
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.BuriedPointUtil
import com.talravel.aidata.utils.CategoryUtils

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

/**
 * <p>
 * description: 品牌库——索引字母所有品牌界面
 **/
class IndexBrandAllFragment : BaseInjectFragment<IndexBrandAllPresenter>(), IndexBrandAllContract.View {

    /**
     * A lateinit binding, so reading it before createViewByViewBinding assigns it throws
     * UninitializedPropertyAccessException; every view access in this class goes through it.
     */
    private lateinit var mBinding: FragmentFilterBrandBinding

    override fun createViewByViewBinding() {
        super.createViewByViewBinding()
        // Reading the delegated property here resolves the binding once, and mBinding keeps that
        // instance for later use.
        val binding by viewBinding(FragmentFilterBrandBinding::bind)
        mBinding = binding
    }

    override fun getLayoutId() = R.layout.fragment_filter_brand

    /**
     * Only ever 0 or 1, flipped by both toggle listeners and passed as the first argument to
     * filterList, so a typed search keeps the current toggle state.
     */
    private var isDesigner = 0
    /**
     * Kept so onDestroyView can dispose the text-change stream.
     */
    private var mSearchDisposable: Disposable? = null

    override fun initInject() {
        getFragmentComponent().inject(this)
    }

    override fun initPresenter() {
        super.initPresenter()
        mPresenter.attachView(this)
    }

    override fun showLoading() {
        mViewLoading?.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        mViewLoading?.visibility = View.GONE
    }

    override fun initWidget() {
        super.initWidget()

        // Missing arguments fall back to empty strings and position 0.
        val mBrand = arguments?.getString("brand") ?: ""
        val mBrandName = arguments?.getString("showBrand") ?: ""
        mPresenter.mIndustry = CategoryUtils.getCurrentCategoryName("zk")
        mSelectPosition = arguments?.getInt("position") ?: 0

        mBinding.mClTitle.visibility = View.GONE
        mSelectedItem = IndexBrandBean(showName = mBrandName, name = mBrand)

        // RxBinding's textChanges emits the current text on subscribe, then every edit; debounce
        // waits 500 ms after the last change, so typing "a" then "b" quickly yields a single "ab".
        mSearchDisposable = RxTextView.textChanges(mBinding.etSearch)
                .debounce(500, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribeOn(AndroidSchedulers.mainThread())
                .switchMap {
                    // Observable.just completes at once, so switchMap here only converts the
                    // CharSequence to a String.
                    Observable.just(it.toString())
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // mLastWords starts as "", so the initial empty emission is skipped. Typing a
                    // letter and deleting it within 500 ms also ends on the same text and does not
                    // refilter.
                    if (mLastWords == it) {
                        return@subscribe
                    }
                    onSearchText(it)
                    mLastWords = it
                }

        // The layout manager is kept in a field because setBrandData scrolls with it after data
        // arrives.
        mBrandAdapter = IndexBrandAdapter(requireActivity())
        mLayoutManager = LinearLayoutManager(requireActivity())
        mBinding.mIlBrand.setLayoutManager(mLayoutManager)
        mBinding.mIlBrand.setAdapter(mBrandAdapter)
        mBinding.mIlBrand.setCompareMode(2)
        mBinding.mIlBrand.showAllLetter(false)

        // Hides the keyboard and opens the detail screen with the item's name under "brand" (empty
        // if the item is null). The tracking event is sent only when the host is
        // FindBrandActivity.
        mBrandAdapter.setOnItemContentClickListener { view, position, viewType, item ->
            closeInputSoft()

            val intent = Intent(activity, BrandMainDetailActivity::class.java)
            intent.putExtra("brand", item?.name ?: "")
            startActivity(intent)
            if (activity is FindBrandActivity) {
                BuriedPointUtil.buriedPoint(context, "brand_library_content_click", "品牌库_内容点击", mapOf("brandName" to (item?.name ?: "")))
            }

        }

        // On an editor action with blank text, the field collapses back to the tvSearch label.
        // Returning false leaves the action unconsumed, so default handling still runs.
        mBinding.etSearch.setOnEditorActionListener { v, actionId, event ->
            if (mBinding.etSearch.text.isBlank()) {
                mBinding.etSearch.visibility = View.GONE
                mBinding.tvSearch.visibility = View.VISIBLE
            }
            AppUtils.hideInputMethod(requireActivity(), mBinding.etSearch)
            false
        }

        mBrandAdapter.selectItem(mSelectedItem)

        mBinding.mIconIsDesign.setOnClickListener {
            if (mIsClickAble) {
                if (isDesigner == 0) {
                    isDesigner = 1
                    mBinding.mIconIsDesign.setTextColor(AppUtils.getColor(R.color.blue_2f54eb))
                    showLoading()
                    mIsClickAble = false
                    mBrandAdapter.setDatas(mPresenter.filterList(1, mBinding.etSearch.text.trim().toString())) {
                        // Calls filterList again with the same arguments to decide between the
                        // list and the empty view; the message depends on whether the search text
                        // is blank.
                        val dataList = mPresenter.filterList(1, mBinding.etSearch.text.trim().toString())
                        if (dataList.isNullOrEmpty()) {
                            mBinding.mIlBrand.visibility = View.GONE
                            mBinding.mLlEmpty.visibility = View.VISIBLE
                            if (mBinding.etSearch.text.isBlank()) {
                                mBinding.mTvMsg.text = getString(R.string.default_empty_data)
                            } else {
                                mBinding.mTvMsg.text = getString(R.string.empty_search_brand)
                            }
                        } else {
                            mBinding.mIlBrand.visibility = View.VISIBLE
                            mBinding.mLlEmpty.visibility = View.GONE
                        }

                        mIsClickAble = true
                        hideLoading()
                    }
                } else {
                    isDesigner = 0
                    mBinding.mIconIsDesign.setTextColor(AppUtils.getColor(R.color.gray_e6))
                    showLoading()
                    mIsClickAble = false
                    mBrandAdapter.setDatas(mPresenter.filterList(0, mBinding.etSearch.text.trim().toString())) {
                        val dataList = mPresenter.filterList(0, mBinding.etSearch.text.trim().toString())
                        if (dataList.isNullOrEmpty()) {
                            mBinding.mIlBrand.visibility = View.GONE
                            mBinding.mLlEmpty.visibility = View.VISIBLE
                            if (mBinding.etSearch.text.isBlank()) {
                                mBinding.mTvMsg.text = getString(R.string.default_empty_data)
                            } else {
                                mBinding.mTvMsg.text = getString(R.string.empty_search_brand)
                            }
                        } else {
                            mBinding.mIlBrand.visibility = View.VISIBLE
                            mBinding.mLlEmpty.visibility = View.GONE
                        }

                        mIsClickAble = true
                        hideLoading()
                    }
                }
            }
        }

        // Swaps the label for the edit field and opens the keyboard; mActivity!! throws if the
        // fragment has no activity.
        mBinding.tvSearch.setOnClickListener {
            mBinding.tvSearch.visibility = View.GONE
            mBinding.etSearch.visibility = View.VISIBLE
            AppUtils.openKeyboard(mBinding.etSearch, mActivity!!)
        }
        // Same toggle as the icon listener, so tapping the title text behaves identically.
        mBinding.mTvIsDesignTitle.setOnClickListener {
            if (mIsClickAble) {
                if (isDesigner == 0) {
                    isDesigner = 1
                    mBinding.mIconIsDesign.setTextColor(AppUtils.getColor(R.color.blue_2f54eb))
                    showLoading()
                    mIsClickAble = false
                    mBrandAdapter.setDatas(mPresenter.filterList(1, mBinding.etSearch.text.trim().toString())) {
                        val dataList = mPresenter.filterList(1, mBinding.etSearch.text.trim().toString())
                        if (dataList.isNullOrEmpty()) {
                            mBinding.mIlBrand.visibility = View.GONE
                            mBinding.mLlEmpty.visibility = View.VISIBLE
                            if (mBinding.etSearch.text.isBlank()) {
                                mBinding.mTvMsg.text = getString(R.string.default_empty_data)
                            } else {
                                mBinding.mTvMsg.text = getString(R.string.empty_search_brand)
                            }
                        } else {
                            mBinding.mIlBrand.visibility = View.VISIBLE
                            mBinding.mLlEmpty.visibility = View.GONE
                        }

                        mIsClickAble = true
                        hideLoading()
                    }
                } else {
                    isDesigner = 0
                    mBinding.mIconIsDesign.setTextColor(AppUtils.getColor(R.color.gray_e6))
                    showLoading()
                    mIsClickAble = false
                    mBrandAdapter.setDatas(mPresenter.filterList(0, mBinding.etSearch.text.trim().toString())) {
                        val dataList = mPresenter.filterList(0, mBinding.etSearch.text.trim().toString())
                        if (dataList.isNullOrEmpty()) {
                            mBinding.mIlBrand.visibility = View.GONE
                            mBinding.mLlEmpty.visibility = View.VISIBLE
                            if (mBinding.etSearch.text.isBlank()) {
                                mBinding.mTvMsg.text = getString(R.string.default_empty_data)
                            } else {
                                mBinding.mTvMsg.text = getString(R.string.empty_search_brand)
                            }
                        } else {
                            mBinding.mIlBrand.visibility = View.VISIBLE
                            mBinding.mLlEmpty.visibility = View.GONE
                        }

                        mIsClickAble = true
                        hideLoading()
                    }
                }
            }
        }
    }

    /**
     * Hides the keyboard whenever the fragment becomes invisible, so it does not stay open on
     * another page.
     */
    override fun onFragmentInVisible() {
        super.onFragmentInVisible()
        closeInputSoft()
    }

    /**
     * Guard shared by both toggle listeners; it is cleared while a filtered list is being applied.
     */
    private var mIsClickAble = true

    private lateinit var mLayoutManager: LinearLayoutManager

    private var mSelectedItem: IndexBrandBean? = null

    /**
     * Scroll target from the arguments; setBrandData scrolls to one less, so position 5 puts
     * adapter row 4 at the top with zero offset.
     */
    private var mSelectPosition = 0

    private lateinit var mBrandAdapter: IndexBrandAdapter

    /**
     * Requests the list with argument true; the result arrives through setBrandData, or
     * showNetEmpty on the empty path.
     */
    override fun loadData() {
        mPresenter.getBrandList(true)
    }

    /**
     * The last text actually searched, compared in the subscriber to drop repeats.
     */
    private var mLastWords: String = ""
    /**
     * Shows loading, hides the empty view and presets the message for blank or non-blank search.
     * It then filters with the current isDesigner value and lets the adapter callback choose
     * between the list and the empty view. Inside the callback, the message is re-read from
     * etSearch, not from the search parameter.
     */
    private fun onSearchText(search: String) {
        showLoading()
        if (mBinding.mLlEmpty == null) {
            return
        }
        mBinding.mLlEmpty.visibility = View.GONE
        if (search.isBlank()) {
            mBinding.mTvMsg.text = getString(R.string.default_empty_data)
        } else {
            mBinding.mTvMsg.text = getString(R.string.empty_search_brand)
        }
        val sList = mPresenter.filterList(isDesigner, search)
        mBrandAdapter.setDatas(sList) {
            if (mBinding.mIlBrand != null && mBinding.mLlEmpty != null) {
                if (sList.isNullOrEmpty()) {
                    mBinding.mIlBrand.visibility = View.GONE
                    mBinding.mLlEmpty.visibility = View.VISIBLE
                    if (mBinding.etSearch.text.isBlank()) {
                        mBinding.mTvMsg.text = getString(R.string.default_empty_data)
                    } else {
                        mBinding.mTvMsg.text = getString(R.string.empty_search_brand)
                    }
                } else {
                    mBinding.mIlBrand.visibility = View.VISIBLE
                    mBinding.mLlEmpty.visibility = View.GONE
                }
            }

            hideLoading()
        }
    }

    /**
     * A null or empty list shows the empty view and returns without touching the adapter.
     * Otherwise the list is shown, the data is set, and the callback hides loading and scrolls to
     * the preselected position.
     */
    override fun setBrandData(list: ArrayList<IndexBrandBean>?) {
        if (list.isNullOrEmpty()) {
            mBinding.mIlBrand.visibility = View.GONE
            mBinding.mLlEmpty.visibility = View.VISIBLE
            if (mBinding.etSearch.text.isBlank()) {
                mBinding.mTvMsg.text = getString(R.string.default_empty_data)
            } else {
                mBinding.mTvMsg.text = getString(R.string.empty_search_brand)
            }
            return
        }

        mBinding.mIlBrand.visibility = View.VISIBLE
        mBinding.mLlEmpty.visibility = View.GONE

        mBrandAdapter.setDatas(list) {
            hideLoading()
            // Skips the scroll when the index bar is not available.
            if (mBinding.mIlBrand == null || mBinding.mIlBrand.mIndexBar == null) {
                return@setDatas
            }
            mLayoutManager.scrollToPositionWithOffset(mSelectPosition - 1, AppUtils.dp2px(0F))
        }
    }

    /**
     * Called by the host when the pager moves away: the keyboard closes and the search field
     * loses focus.
     */
    fun pageScrollHide() {
        closeInputSoft()
    }

    /**
     * Hides the keyboard and moves focus to mClSearch so the edit field loses focus. mContext!!
     * throws if the context is null.
     */
    private fun closeInputSoft() {
        AppUtils.hideInputMethod(mContext!!, mBinding.etSearch)
        mBinding.mClSearch.requestFocus()
    }

    /**
     * Always shows the default empty message, whatever the search text.
     */
    override fun showNetEmpty() {
        mBinding.mIlBrand.visibility = View.GONE
        mBinding.mLlEmpty.visibility = View.VISIBLE
        mBinding.mTvMsg.text = getString(R.string.default_empty_data)
    }

    /**
     * Closes the keyboard while the binding is still usable, and disposes the search stream so no
     * pending debounced text reaches the views. Only then does it call super.
     */
    override fun onDestroyView() {
        closeInputSoft()
        mSearchDisposable?.dispose()
        super.onDestroyView()
    }
}
