/*
 * Shows a letter-indexed, searchable list of brands and reports the tapped brand over EventBus.
 * Intent extras set the preselected brand, the row to scroll to, whether the title bar shows, and
 * a platform id that decides whether the designer toggle and search box appear and whether taps
 * post a choice. The presenter loads the brands and hands them to setBrandData, while typed text,
 * clearing the box and the designer toggle each refilter through mPresenter.filterList with the
 * current isDesigner flag and query. Every refill path swaps the list for the empty view when the
 * result is empty. The EventBus registration and search subscription made in initWidget are
 * released in onDestroy.
 */
package com.talravel.aidata.mvp.aidata.brand.view.activity

import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.jakewharton.rxbinding2.widget.RxTextView
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseEventBean
import com.talravel.aidata.base.BaseInjectActivity
import com.talravel.aidata.mvp.zhikuan.design.model.ChooseManagerEvent
import com.talravel.aidata.mvp.zhikuan.findbrand.impl.IndexBrandAllContract
import com.talravel.aidata.mvp.zhikuan.findbrand.model.IndexBrandBean
import com.talravel.aidata.mvp.zhikuan.findbrand.present.IndexBrandAllPresenter
import com.talravel.aidata.mvp.zhikuan.findbrand.view.adapter.IndexBrandAdapter
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.StatusBarUtil
import com.talravel.aidata.widget.indexablerv.IndexableAdapter

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import kotlinx.android.synthetic.main.fragment_filter_brand.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import com.talravel.aidata.network.support.ApiConstants

/**
 * Acts as the view side of IndexBrandAllContract; the injected presenter is attached in
 * initPresenter, and every later presenter call depends on that.
 */
class AiIndexBrandAllActivity : BaseInjectActivity<IndexBrandAllPresenter>(), IndexBrandAllContract.View {
    lateinit var mBrandAdapter: IndexBrandAdapter
    private var statusView: View? = null
    private var mSearchDisposable: Disposable? = null
    /**
     * Built from the intent's brand extras and handed to the adapter's selectItem, so item clicks
     * can compare against the adapter's selected name.
     */
    private var mSelectedItem: IndexBrandBean? = null
    private lateinit var mLayoutManager: LinearLayoutManager
    /**
     * Read from the "position" extra; setBrandData scrolls so the row before this index sits at
     * the top after the first load.
     */
    private var selectPosition: Int = 0
    /**
     * Either 0 or 1, flipped by both designer title views and passed as the first argument to
     * every filterList call, so the designer filter persists when the search text changes.
     */
    var isDesigner = 0
    /**
     * Set to false while a toggle-driven setDatas runs and back to true inside its block, so taps
     * on either designer title during a refill are ignored.
     */
    var isClickAble = true


    override fun getLayoutId(): Int {
        return R.layout.fragment_filter_brand
    }

    override fun initInject() {
        activityComponent.inject(this)
    }

    override fun initPresenter() {
        super.initPresenter()
        mPresenter.attachView(this)
    }

    /**
     * Reads the intent extras, builds the adapter and wires all listeners; the brand fetch itself
     * is started from loadData.
     */
    override fun initWidget() {
        super.initWidget()
        EventBus.getDefault().register(this)
        val brand = intent?.getStringExtra("brand") ?: ""
        val showBrand = intent?.getStringExtra("showBrand") ?: ""
        selectPosition = intent?.getIntExtra("position", 0) ?: 0
        // A type of 1 hides the title bar and zeroes the status bar spacer; any other value,
        // including a missing extra (read as 0), shows the title with the status bar height.
        if (intent?.getIntExtra("type", 0) ?: 0 == 1) {
            statusView?.layoutParams?.height = 0
            mClTitle.visibility = View.GONE
        } else {
            statusView?.layoutParams?.height = StatusBarUtil.getStatusBarHeight(this)
            mClTitle.visibility = View.VISIBLE
        }
        // The showBrand and brand extras fill the first and last constructor arguments, and the
        // two middle ones stay null.
        mSelectedItem = IndexBrandBean(showBrand, null, null, brand)
        val platformId = intent?.getIntExtra("platformId", 0) ?: 0
        // Platform 1 and PLATFORM_ID_PUBLISHED leave the designer toggle and search bar as the
        // layout has them; every other id makes them visible.
        if (platformId != 1 && platformId != ApiConstants.PLATFORM_ID_PUBLISHED) {
            mLlIsDesigner.visibility = View.VISIBLE
            mClSearch.visibility = View.VISIBLE
        }
        mPresenter.setPlatformId(platformId)
        // hideLoading is called from the setDatas blocks below and in setBrandData.
        showLoading()
        mTvBack.setOnClickListener {
            finish()
            closeInputSoft()
        }

        // Text changes are debounced by 500 ms on the main thread, so typing four letters quickly
        // yields one onSearchText call with the whole word. RxTextView also emits the current text
        // on subscribe, so an empty query reaches onSearchText once at start.
        mSearchDisposable = RxTextView.textChanges(etSearch).debounce(500, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribeOn(AndroidSchedulers.mainThread()).switchMap { t -> Observable.just(t.toString()) }//防抖
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe { onSearchText(it) }
        etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Clearing the box restores the list at once, without waiting for the debounce,
            // filtered only by the current designer flag.
            override fun afterTextChanged(s: Editable?) {
                //输入框清空时，恢复未按关键字过滤的列表
                if (s.toString().isBlank()) {
                    val filterList = mPresenter.filterList(isDesigner, "")
                    showLoading()
                    // The block picks the list or the empty view from the result and then hides
                    // the loading state.
                    mBrandAdapter.setDatas(filterList) {
                        if (filterList.isNullOrEmpty()) {
                            mIlBrand.visibility = View.GONE
                            mLlEmpty.visibility = View.VISIBLE
                            if (etSearch.text.isBlank()) {
                                mTvMsg.text = getString(R.string.default_empty_data)
                            } else {
                                mTvMsg.text = getString(R.string.empty_search_brand)
                            }
                        } else {
                            mIlBrand.visibility = View.VISIBLE
                            mLlEmpty.visibility = View.GONE
                        }
                        hideLoading()
                    }
                }
            }

        })
        mBrandAdapter = IndexBrandAdapter(this)
        mLayoutManager = LinearLayoutManager(this)
        mIlBrand.layoutManager = mLayoutManager
        mIlBrand.adapter = mBrandAdapter

        mIlBrand.setCompareMode(2)

        mIlBrand.showAllLetter(false)
        mBrandAdapter.setOnItemContentClickListener(object : IndexableAdapter.OnItemContentClickListener<IndexBrandBean> {
            override fun onItemClick(v: View?, originalPosition: Int, currentPosition: Int, entity: IndexBrandBean?) {
                closeInputSoft()

                // Only platforms 1 and PLATFORM_ID_PUBLISHED react to taps. Tapping the brand the
                // adapter already marks as selected posts event 19 with an empty name and keeps
                // the screen open; tapping any other brand posts its name and current list
                // position, then closes.
                if (platformId == 1 || platformId == ApiConstants.PLATFORM_ID_PUBLISHED) {
                    if (entity!!.name == mBrandAdapter.selectedItem?.name) {
                        EventBus.getDefault().post(ChooseManagerEvent(19, "", mPresenter.mPlatformId))
                    } else {
                        EventBus.getDefault().post(ChooseManagerEvent(19, entity.name, mPresenter.mPlatformId, currentPosition))
                        finish()
                    }

                }

            }

        })
        // Pressing the keyboard action on a blank box collapses it back to the tvSearch label;
        // returning false leaves the action to the default handling.
        etSearch.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {

                if (etSearch.text.isBlank()) {
                    etSearch.visibility = View.GONE
                    tvSearch.visibility = View.VISIBLE
                }
                AppUtils.hideInputMethod(this@AiIndexBrandAllActivity, etSearch)
                return false
            }

        })
        // Runs after the adapter is created, so the preselected brand is marked before any data
        // arrives.
        mBrandAdapter.selectItem(mSelectedItem)

        //是否有设计品牌
        mTvIconIsDesignTitle.setOnClickListener {
            // Each tap flips isDesigner between 0 and 1, colours the icon title blue when on and
            // gray when off, and refilters with the trimmed query; a tap during a running refill
            // does nothing.
            if (isClickAble) {
                if (isDesigner == 0) {
                    isDesigner = 1
                    mTvIconIsDesignTitle.setTextColor(AppUtils.getColor(R.color.blue_2f))
                    showLoading()
                    isClickAble=false
                    // filterList is called again inside the block to choose between the list and
                    // the empty view, with the same flag and trimmed text.
                    mBrandAdapter.setDatas(mPresenter.filterList(1, etSearch.text.trim().toString())) {
                        val list = mPresenter.filterList(1, etSearch.text.trim().toString())
                        if (list.isNullOrEmpty()) {
                            mIlBrand.visibility = View.GONE
                            mLlEmpty.visibility = View.VISIBLE
                            if (etSearch.text.isBlank()) {
                                mTvMsg.text = getString(R.string.default_empty_data)
                            } else {
                                mTvMsg.text = getString(R.string.empty_search_brand)
                            }
                        } else {
                            mIlBrand.visibility = View.VISIBLE
                            mLlEmpty.visibility = View.GONE
                        }
                        isClickAble=true
                        hideLoading()
                    }
                } else {
                    isDesigner = 0
                    mTvIconIsDesignTitle.setTextColor(AppUtils.getColor(R.color.gray_e6))
                    showLoading()
                    isClickAble=false
                    mBrandAdapter.setDatas(mPresenter.filterList(0, etSearch.text.trim().toString())) {
                        val list = mPresenter.filterList(0, etSearch.text.trim().toString())
                        if (list.isNullOrEmpty()) {
                            mIlBrand.visibility = View.GONE
                            mLlEmpty.visibility = View.VISIBLE
                            if (etSearch.text.isBlank()) {
                                mTvMsg.text = getString(R.string.default_empty_data)
                            } else {
                                mTvMsg.text = getString(R.string.empty_search_brand)
                            }
                        } else {
                            mIlBrand.visibility = View.VISIBLE
                            mLlEmpty.visibility = View.GONE
                        }
                        isClickAble=true
                        hideLoading()
                    }
                }
            }

        }
        // Swaps the label for the edit box and opens the keyboard on it; the editor action
        // reverses this when the box is left blank.
        tvSearch.setOnClickListener {
            tvSearch.visibility = View.GONE
            etSearch.visibility = View.VISIBLE
            AppUtils.openKeybord(etSearch, this@AiIndexBrandAllActivity)
        }
        // Runs the same toggle as the icon title and shares isDesigner and isClickAble with it, so
        // both views stay in step and recolour the same icon title.
        mTvIsDesignTitle.setOnClickListener {
            if (isClickAble) {
                if (isDesigner == 0) {
                    isDesigner = 1
                    mTvIconIsDesignTitle.setTextColor(AppUtils.getColor(R.color.blue_2f))
                    showLoading()
                    isClickAble=false
                    mBrandAdapter.setDatas(mPresenter.filterList(1, etSearch.text.trim().toString())) {
                        val list = mPresenter.filterList(1, etSearch.text.trim().toString())
                        if (list.isNullOrEmpty()) {
                            mIlBrand.visibility = View.GONE
                            mLlEmpty.visibility = View.VISIBLE
                            if (etSearch.text.isBlank()) {
                                mTvMsg.text = getString(R.string.default_empty_data)
                            } else {
                                mTvMsg.text = getString(R.string.empty_search_brand)
                            }
                        } else {
                            mIlBrand.visibility = View.VISIBLE
                            mLlEmpty.visibility = View.GONE
                        }
                        isClickAble=true
                        hideLoading()
                    }
                } else {
                    isDesigner = 0
                    mTvIconIsDesignTitle.setTextColor(AppUtils.getColor(R.color.gray_e6))
                    showLoading()
                    isClickAble=false
                    mBrandAdapter.setDatas(mPresenter.filterList(0, etSearch.text.trim().toString())) {
                        val list = mPresenter.filterList(0, etSearch.text.trim().toString())
                        if (list.isNullOrEmpty()) {
                            mIlBrand.visibility = View.GONE
                            mLlEmpty.visibility = View.VISIBLE
                            if (etSearch.text.isBlank()) {
                                mTvMsg.text = getString(R.string.default_empty_data)
                            } else {
                                mTvMsg.text = getString(R.string.empty_search_brand)
                            }
                        } else {
                            mIlBrand.visibility = View.VISIBLE
                            mLlEmpty.visibility = View.GONE
                        }
                        isClickAble=true
                        hideLoading()
                    }
                }
            }
        }
    }

    /**
     * 加载所有品牌
     */
    override fun loadData() {
        mPresenter.getBrandList(true)
    }

    /**
     * Runs on the main thread after the debounce. The message is set from the debounced text first
     * and set again in the block from etSearch, which may differ by then.
     */
    private fun onSearchText(text: String) {

        showLoading()
        mLlEmpty.visibility = View.GONE
        if (text.isBlank()) {
            mTvMsg.text = getString(R.string.default_empty_data)
        } else {
            mTvMsg.text = getString(R.string.empty_search_brand)
        }
        // Combines the query with the designer flag, so a search while the toggle is on only
        // matches designer brands.
        val list = mPresenter.filterList(isDesigner, text)
        mBrandAdapter.setDatas(list) {

            if (list.isNullOrEmpty()) {
                mIlBrand.visibility = View.GONE
                mLlEmpty.visibility = View.VISIBLE
                if (etSearch.text.isBlank()) {
                    mTvMsg.text = getString(R.string.default_empty_data)
                } else {
                    mTvMsg.text = getString(R.string.empty_search_brand)
                }
            } else {
                mIlBrand.visibility = View.VISIBLE
                mLlEmpty.visibility = View.GONE
            }
            hideLoading()
        }
    }

    /**
     * A null or empty list shows the empty view and skips the adapter entirely. Otherwise the
     * adapter is filled, and the block scrolls so the row before selectPosition is at the top:
     * with a position of 5, index 4 is scrolled to with a zero offset.
     */
    override fun setBrandData(list: ArrayList<IndexBrandBean>?) {
        if (list.isNullOrEmpty()) {
            mIlBrand.visibility = View.GONE
            mLlEmpty.visibility = View.VISIBLE
            if (etSearch.text.isBlank()) {
                mTvMsg.text = getString(R.string.default_empty_data)
            } else {
                mTvMsg.text = getString(R.string.empty_search_brand)
            }
        } else {
            mIlBrand.visibility = View.VISIBLE
            mLlEmpty.visibility = View.GONE
            showLoading()
            mBrandAdapter.setDatas(list) {
                if (mIlBrand != null) {
                    if (mIlBrand.mIndexBar != null) {
                        mLayoutManager.scrollToPositionWithOffset(selectPosition - 1, AppUtils.dp2px(0f))

                    }
                    hideLoading()
                }
            }
        }

    }

    /**
     * Public entry point that only hides the keyboard through closeInputSoft.
     */
    fun pageScrollHide() {
        closeInputSoft()
    }

    /**
     * Hides the keyboard for etSearch and moves focus to the search container so the edit box no
     * longer holds it; mContext!! throws if the context is null.
     */
    private fun closeInputSoft() {
        AppUtils.hideInputMethod(mContext!!, etSearch)
        mClSearch.requestFocus()
    }

    /**
     * Always shows the default empty message, whatever is in the search box.
     */
    override fun showNetEmpty() {
        mIlBrand.visibility = View.GONE
        mLlEmpty.visibility = View.VISIBLE
        mTvMsg.text = getString(R.string.default_empty_data)
    }
    /**
     * Event id 24 only closes the keyboard; every other BaseEventBean id is ignored here.
     */
    @Subscribe
    fun onEventPost(event: BaseEventBean) {
        if (event.eventId == 24) {
            closeInputSoft()
        }
    }

    /**
     * Hides the keyboard first, then disposes the search subscription and unregisters from
     * EventBus before the base class tears down.
     */
    override fun onDestroy() {
        closeInputSoft()
        mSearchDisposable?.dispose()
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

}
