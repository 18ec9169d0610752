/*
 * Shows a letter-indexed brand list and returns the brand the user picks to the calling screen.
 * The current brand, its list position, a source type and a platform id arrive as intent extras,
 * and the activity passes them to the presenter. loadData asks the presenter for the brands, and
 * setBrandData renders them. All filtering goes through the presenter's filterList, using the
 * designer flag (0 or 1) and the search text. The adapter's setDatas callback then switches
 * between the list and the empty view and hides the loading indicator. The mIsClickAble flag
 * blocks a second designer toggle until the adapter has finished applying the previous one.
 */
package com.talravel.aidata.mvp.zhikuan.findbrand.view.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.jakewharton.rxbinding2.widget.RxTextView
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseInjectActivity
import com.talravel.aidata.common.frame.base.viewBinding
import com.talravel.aidata.common.utils.StatusBarUtil
import com.talravel.aidata.databinding.FragmentFilterBrandBinding
import com.talravel.aidata.mvp.aidata.home.view.support.getPlatformId
import com.talravel.aidata.mvp.zhikuan.findbrand.impl.IndexBrandAllContract
import com.talravel.aidata.mvp.zhikuan.findbrand.model.IndexBrandBean
import com.talravel.aidata.mvp.zhikuan.findbrand.present.IndexBrandAllPresenter
import com.talravel.aidata.mvp.zhikuan.findbrand.view.adapter.IndexBrandAdapter
import com.talravel.aidata.utils.AppUtils
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class IndexBrandAllActivity : BaseInjectActivity<IndexBrandAllPresenter>(),
    IndexBrandAllContract.View {

    /**
     * Assigned near the end of initWidget. The click handlers and the debounced search only touch
     * it after that point.
     */
    private lateinit var mBrandAdapter: IndexBrandAdapter
    /**
     * Designer filter flag, always 0 or 1. It is passed as the first argument of every filterList
     * call, so searches and blank-text resets keep the current toggle.
     */
    private var mIsDesigner = 0
    private lateinit var mLayoutManager: LinearLayoutManager
    /**
     * Incoming list position. setBrandData uses it, minus one, to scroll the list once the data is
     * shown.
     */
    private var mSelectPosition = 0
    private var mSelectedItem: IndexBrandBean? = null
    private var mSearchDisposable: Disposable? = null
    /**
     * Cleared when a designer toggle starts and set again in the adapter callback. Taps arriving
     * while a toggle is in progress are ignored.
     */
    private var mIsClickAble = true
    private val mBinding: FragmentFilterBrandBinding by viewBinding(
        FragmentFilterBrandBinding::inflate
    )

    override fun initInject() {
        // Fills the injected presenter from the activity component, which must happen before
        // anything reads mPresenter.
        activityComponent.inject(this)
    }

    override fun initWidget() {
        super.initWidget()
        val brand = intent?.getStringExtra("brand") ?: ""
        val showBrand = intent?.getStringExtra("showBrand") ?: ""
        val sourceType = intent?.getStringExtra("sourceType") ?: ""
        // A platform id that is missing or not numeric becomes 0. The same value is sent back in
        // the result intent when a brand is chosen.
        val platformId = intent.getPlatformId().toIntOrNull() ?: 0
        mPresenter.mIndustry = sourceType
        mSelectPosition = intent?.getIntExtra("position", 0) ?: 0
        // Holds the currently selected brand. It is handed to the adapter by selectItem at the end
        // of this method.
        mSelectedItem = IndexBrandBean(
            showBrand,
            null,
            null,
            null,
            brand,
            null,
            null
        )
        mPresenter.setPlatformId(platformId)

        // Finishes without calling setResult, so the caller receives the default cancelled result.
        mBinding.mTvBack.setOnClickListener {
            finish()
            closeInputSoft()
        }
        // Flips the designer flag, recolours the icon, and refilters with the trimmed search text.
        // For example, with the flag at 0 and text " ab ", it sets 1 and calls filterList(1,
        // "ab").
        mBinding.mIconIsDesign.setOnClickListener {
            if (mIsClickAble) {
                if (mIsDesigner == 0) {
                    mIsDesigner = 1
                    mBinding.mIconIsDesign.setTextColor(AppUtils.getColor(R.color.blue_2f54eb))
                    showLoading()
                    mIsClickAble = false
                    mBrandAdapter.setDatas(
                        mPresenter.filterList(
                            1,
                            mBinding.etSearch.text.trim().toString()
                        )
                    ) {
                        // Inside the callback the same filter runs again on the current text, and
                        // the result decides whether the list or the empty view is shown. The
                        // message depends on whether the search box is blank.
                        if (mPresenter.filterList(
                                1,
                                mBinding.etSearch.text.trim().toString()
                            ).isNullOrEmpty()
                        ) {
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
                    mIsDesigner = 0
                    mBinding.mIconIsDesign.setTextColor(AppUtils.getColor(R.color.gray_e6))
                    showLoading()
                    mIsClickAble = false
                    mBrandAdapter.setDatas(
                        mPresenter.filterList(
                            0,
                            mBinding.etSearch.text.trim().toString()
                        )
                    ) {
                        if (mPresenter.filterList(
                                0,
                                mBinding.etSearch.text.trim().toString()
                            ).isNullOrEmpty()
                        ) {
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
        //点击搜索提示时,显示输入框并弹出键盘
        mBinding.tvSearch.setOnClickListener {
            mBinding.tvSearch.visibility = View.GONE
            mBinding.etSearch.visibility = View.VISIBLE
            AppUtils.openKeyboard(mBinding.etSearch, this)
        }
        // Tapping the title does exactly the same toggle as tapping the icon. Any change to one
        // handler has to be made in both.
        mBinding.mTvIsDesignTitle.setOnClickListener {
            if (mIsClickAble) {
                if (mIsDesigner == 0) {
                    mIsDesigner = 1
                    mBinding.mIconIsDesign.setTextColor(AppUtils.getColor(R.color.blue_2f54eb))
                    showLoading()
                    mIsClickAble = false
                    mBrandAdapter.setDatas(
                        mPresenter.filterList(
                            1,
                            mBinding.etSearch.text.trim().toString()
                        )
                    ) {
                        if (mPresenter.filterList(
                                1,
                                mBinding.etSearch.text.trim().toString()
                            ).isNullOrEmpty()
                        ) {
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
                    mIsDesigner = 0
                    mBinding.mIconIsDesign.setTextColor(AppUtils.getColor(R.color.gray_e6))
                    showLoading()
                    mIsClickAble = false
                    mBrandAdapter.setDatas(
                        mPresenter.filterList(
                            0,
                            mBinding.etSearch.text.trim().toString()
                        )
                    ) {
                        if (mPresenter.filterList(
                                0,
                                mBinding.etSearch.text.trim().toString()
                            ).isNullOrEmpty()
                        ) {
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
        //输入内容变化后延迟500毫秒,去搜索品牌
        mSearchDisposable = RxTextView.textChanges(mBinding.etSearch)
            .debounce(500, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
            .subscribeOn(AndroidSchedulers.mainThread())
            .switchMap {
                Observable.just(it.toString())
            }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                onSearchText(it)
            }
        //监听输入内容，当内容为空,则展示间所有数据并且隐藏"没有搜到"的界面
        mBinding.etSearch.addTextChangedListener(object : TextWatcher {
            // When the text becomes blank, the full list for the current designer flag is shown
            // straight away, without waiting for the debounce. The debounced search for the blank
            // text still runs afterwards.
            override fun afterTextChanged(editable: Editable?) {
                if (editable.toString().isBlank()) {
                    val list = mPresenter.filterList(
                        mIsDesigner,
                        ""
                    )
                    showLoading()
                    mBrandAdapter.setDatas(list) {
                        if (list.isNullOrEmpty()) {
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
                        hideLoading()
                    }
                }
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        // The list widget takes the adapter and layout manager here. mLayoutManager must be set
        // before setBrandData scrolls with it.
        mBrandAdapter = IndexBrandAdapter(this)
        mLayoutManager = LinearLayoutManager(this)
        mBinding.mIlBrand.setLayoutManager(mLayoutManager)
        mBinding.mIlBrand.setAdapter(mBrandAdapter)
        mBinding.mIlBrand.setCompareMode(2)
        mBinding.mIlBrand.showAllLetter(false)
        // Choosing the brand that is already selected returns an empty brand and no position.
        // Choosing any other brand returns its name and adapter position. Both cases include the
        // platform id and close the screen with RESULT_OK.
        mBrandAdapter.setOnItemContentClickListener { _, _, position, entity ->
            closeInputSoft()
            val intent = Intent()
            intent.putExtra("platformId", platformId)
            // Selection is matched by name, not by position.
            if (entity.name == mBrandAdapter.selectedItem?.name) {
                intent.putExtra("brand", "")
            } else {
                intent.putExtra("brand", entity.name)
                intent.putExtra("position", position)
            }
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
        //键盘动作时收起键盘,内容为空则恢复搜索提示
        mBinding.etSearch.setOnEditorActionListener { _, _, _ ->
            if (mBinding.etSearch.text.isBlank()) {
                mBinding.etSearch.visibility = View.GONE
                mBinding.tvSearch.visibility = View.VISIBLE
            }
            AppUtils.hideInputMethod(this, mBinding.etSearch)
            false
        }
        // Marks the incoming brand as selected before any data has loaded.
        mBrandAdapter.selectItem(mSelectedItem)
    }

    override fun loadData() {
        // Starts the brand list request. A non-empty result is rendered through setBrandData.
        mPresenter.getBrandList(true)
    }

    override fun initPresenter() {
        super.initPresenter()
        // Registers this activity as the presenter's view so the presenter's callbacks can reach
        // it.
        mPresenter.attachView(this)
    }

    /**
     * 通过输入框中的内容去获取相应的品牌
     */
    private fun onSearchText(s: String) {
        // Hides the empty view and sets its message before filtering. The message reflects the
        // searched text: blank text gives the default empty message, anything else the no-results
        // message.
        showLoading()
        if (mBinding.mLlEmpty == null) return
        mBinding.mLlEmpty.visibility = View.GONE
        if (s.isBlank()) {
            mBinding.mTvMsg.text = getString(R.string.default_empty_data)
        } else {
            mBinding.mTvMsg.text = getString(R.string.empty_search_brand)
        }
        // Filters with the current designer flag. The list or empty view is chosen only after the
        // adapter has applied the result.
        val list = mPresenter.filterList(mIsDesigner, s)
        mBrandAdapter.setDatas(list) {
            if (mBinding.mIlBrand != null && mBinding.mLlEmpty != null) {
                if (list.isNullOrEmpty()) {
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

    override fun setBrandData(list: ArrayList<IndexBrandBean>?) {
        // An empty or null list shows the empty view straight away. The adapter is not updated in
        // that case, so it keeps whatever data it had.
        if (list.isNullOrEmpty()) {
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
            // The scroll runs in the adapter callback, after the rows exist. A passed position of
            // 5 puts adapter position 4 at the top with no offset.
            mBrandAdapter.setDatas(list) {
                hideLoading()
                if (mBinding.mIlBrand == null) {
                    return@setDatas
                }
                if (mBinding.mIlBrand.mIndexBar == null) {
                    return@setDatas
                }
                mLayoutManager.scrollToPositionWithOffset(
                    mSelectPosition - 1,
                    AppUtils.dp2px(0f)
                )
            }
        }
    }

    /**
     * 去除搜索框的焦点
     */
    private fun closeInputSoft() {
        // Hides the keyboard and moves focus to the search container so the text field loses
        // focus.
        AppUtils.hideInputMethod(mContext!!, mBinding.etSearch)
        mBinding.mClSearch.requestFocus()
    }

    override fun showNetEmpty() {
        // Shows the empty view with the default message, whatever the search text is.
        mBinding.mIlBrand.visibility = View.GONE
        mBinding.mLlEmpty.visibility = View.VISIBLE
        mBinding.mTvMsg.text = getString(R.string.default_empty_data)
    }

    override fun onDestroy() {
        // Disposes the debounced search so pending emissions do not reach views after the activity
        // is destroyed.
        closeInputSoft()
        mSearchDisposable?.dispose()
        super.onDestroy()
    }

    override fun initStatusBar() {
        super.initStatusBar()
        StatusBarUtil.setLightMode(this)
        // Uses dark status bar content on a white background.
        StatusBarUtil.setColor(this, Color.WHITE, 0)
    }

    /**
     * The layout is the same one that the view binding inflates.
     */
    override fun getLayoutId() = R.layout.fragment_filter_brand
}
