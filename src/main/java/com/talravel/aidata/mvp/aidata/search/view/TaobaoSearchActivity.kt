/*
 * Runs a search screen with two modes: a start view that shows saved history tags and shop hot
 * tags, and a result view that passes the query to the current pager fragment. initWidget reads
 * the shopId extra and then sets up the input field, the result pages and the tag lists. It also
 * asks the presenter for shop tags, which come back through onGetShopTag. A keyboard action or a
 * tag tap leads to showSearchResultView, which hides the start layout, records the query and calls
 * doSearch. The back key and a tap on the read-only label both return to the start view.
 */
package com.talravel.aidata.mvp.aidata.search.view

import android.Manifest
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.flyco.tablayout.listener.OnTabSelectListener
import com.tbruyelle.rxpermissions2.RxPermissions
import com.talravel.aidata.R
import com.talravel.aidata.adapter.FragmentAdapter
import com.talravel.aidata.base.BaseInjectActivity
import com.talravel.aidata.common.frame.base.viewBinding
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.common.utils.KhLog
import com.talravel.aidata.common.utils.SpUserInfoUtils
import com.talravel.aidata.common.utils.StatusBarUtil
import com.talravel.aidata.databinding.ActivityTaobaoSearchBinding
import com.talravel.aidata.databinding.LayoutTaobaoSearchStartBinding
import com.talravel.aidata.mvp.aidata.search.impl.OnSearchTextChangeListener
import com.talravel.aidata.mvp.aidata.search.impl.TaobaoSearchContract
import com.talravel.aidata.mvp.aidata.search.model.ShopTagBean
import com.talravel.aidata.mvp.aidata.search.presenter.TaobaoSearchPresenter
import com.talravel.aidata.mvp.aidata.search.view.fragment.taobao.SearchShopGoodsFragment
import com.talravel.aidata.mvp.zhikuan.camera.view.activity.CameraActivity
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.ToastUtils
import com.talravel.aidata.utils.TrackLogManager
import com.talravel.aidata.widget.flow.FlowLayout
import com.talravel.aidata.widget.flow.TagAdapter
import com.talravel.aidata.network.support.ApiConstants

class TaobaoSearchActivity : BaseInjectActivity<TaobaoSearchPresenter>(), TaobaoSearchContract.View {
    override fun getLayoutId(): Int {
        return R.layout.activity_taobao_search
    }

    override fun initStatusBar() {
        StatusBarUtil.setColor(this, Color.WHITE, 0)
    }

    override fun initPresenter() {
        mPresenter.attachView(this)
    }

    override fun initInject() {
        activityComponent.inject(this)
    }

    /**
     * mTitleList and mFragment are parallel lists: title i labels fragment i, and the page
     * listeners index both by the same position.
     */
    private val mTitleList = ArrayList<String>()
    private lateinit var mGoodsFragment: SearchShopGoodsFragment
    private var mShopHotTagAdapter: TagAdapter<String>? = null
    private var mTagAdapter: TagAdapter<String>? = null

    /**
     * An empty string means the search has no shop scope. A non-empty id enables the shop tag
     * request, hides the tab strip and lets saveToSp persist history.
     */
    var mShopId = ""
    private val mHistoryText = ArrayList<String>()
    private val mShopHotText = ArrayList<String>()
    private val mFragment = ArrayList<Fragment>()

    /**
     * Caps the width of each tag view at the screen width minus 40dp. The value is computed once,
     * when the activity is constructed.
     */
    var mScreenWidth = AppUtils.screenWidth - AppUtils.dp2px(40f)
    private val mBinding: ActivityTaobaoSearchBinding by viewBinding(ActivityTaobaoSearchBinding::inflate)

    override fun initWidget() {
        super.initWidget()
        // This must be read before initView and initFragment, because both branch on whether
        // mShopId is empty.
        mShopId = intent.getStringExtra("shopId") ?: ""
        TrackLogManager.changePage("searchStart")
        initView()
        initFragment()
        initTagView()
        // Shop tags are requested only when the auth check passes and a shop id is present; the
        // result arrives in onGetShopTag.
        if (AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_taobao") && mShopId != "")
            mPresenter.getShopTag(mShopId)
    }

    /**
     * Builds at most one page, and only when the auth check passes. Otherwise mFragment stays
     * empty, so doSearch's getOrNull finds nothing and a search only hides the keyboard.
     */
    private fun initFragment() {
        mTitleList.clear()
        mGoodsFragment = SearchShopGoodsFragment()
        if (AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_taobao")) {
            if (mShopId.isNotEmpty()) {
                val bundle = Bundle()
                bundle.putString("shopId", mShopId)
                mGoodsFragment.arguments = bundle
            }
            mTitleList.add("商品")
            mFragment.add(mGoodsFragment)
        }
        // Without titles the pager gets no adapter, and none of the tab or page listeners are
        // attached.
        if (mTitleList.size == 0)
            return

        val adapter = FragmentAdapter(supportFragmentManager, mTitleList.toTypedArray(), mFragment, false)
        mBinding.mVpSearchResult.setAdapter(adapter)
        mBinding.mStlSearch.setViewPager(mBinding.mVpSearchResult, mTitleList.toTypedArray())
        if (intent.getStringExtra("type") == "2") {
            mBinding.mVpSearchResult.currentItem = 0
        }
        // Bolds the first tab at start. The offscreen limit equals the page count, so every
        // fragment stays alive while the user switches pages.
        mBinding.mStlSearch.getTitleView(0).typeface = Typeface.DEFAULT_BOLD
        mBinding.mVpSearchResult.setOffscreenPageLimit(mFragment.size)
        mBinding.mStlSearch.onPageSelected(mBinding.mVpSearchResult.currentItem)
        mBinding.mStlSearch.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabReselect(position: Int) {

            }

            // Bolds only the selected tab and resets the rest. For example, with titles [A, B] and
            // position 1, A becomes regular and B becomes bold.
            override fun onTabSelect(position: Int) {
                var i = 0
                for (title in mTitleList) {
                    if (i == position) {
                        mBinding.mStlSearch.getTitleView(position).typeface = Typeface.DEFAULT_BOLD
                    } else {
                        mBinding.mStlSearch.getTitleView(i).typeface = Typeface.DEFAULT
                    }
                    i++
                }
            }
        })
        mBinding.mVpSearchResult.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            // Besides restyling the tabs, this pushes the current edit text to the newly shown
            // page. The cast requires every fragment in mFragment to implement
            // OnSearchTextChangeListener.
            override fun onPageSelected(position: Int) {
                var i = 0
                for (title in mTitleList) {
                    if (i == position) {
                        mBinding.mStlSearch.getTitleView(position).typeface = Typeface.DEFAULT_BOLD
                    } else {
                        mBinding.mStlSearch.getTitleView(i).typeface = Typeface.DEFAULT
                    }
                    i++
                }
                (mFragment[position] as OnSearchTextChangeListener).onTextChange(mBinding.mEtSearch.text.toString())
            }
        })
        // In shop-scoped mode the tab strip is hidden, the pager moves up to a zero top margin and
        // swiping between pages is turned off.
        if (mShopId != "") {
            mBinding.mStlSearch.visibility = View.GONE
            val layoutParams = (mBinding.mVpSearchResult.layoutParams as ConstraintLayout.LayoutParams)
            layoutParams.topMargin = 0
            mBinding.mVpSearchResult.isScrollEnabled(false)
        }

    }

    private fun initView() {
        // With no words extra, the editable field gets focus and the keyboard. With words, a
        // read-only label shows them and the hidden edit text holds the same words, so later
        // searches and page switches still see them.
        if (intent.getStringExtra("words").isNullOrEmpty()) {
            mBinding.mEtSearch.visibility = View.VISIBLE
            mBinding.mTvSearch.visibility = View.GONE
            mBinding.mEtSearch.isFocusable = true
            mBinding.mIconCamera.visibility = View.VISIBLE
            mBinding.mEtSearch.isFocusableInTouchMode = true
            AppUtils.openKeyboard(mBinding.mEtSearch, this)
            mBinding.mEtSearch.requestFocus()
        } else {
            mBinding.mEtSearch.visibility = View.GONE
            mBinding.mTvSearch.visibility = View.VISIBLE
            mBinding.mIconCamera.visibility = View.GONE
            mBinding.mTvSearch.text = intent.getStringExtra("words") ?: ""
            mBinding.mEtSearch.setText(intent.getStringExtra("words") ?: "")
            mBinding.mEtSearch.clearFocus()
            closeInputSoft()
        }
        // Tapping the label swaps back to the editable field and reopens the start view with
        // history.
        mBinding.mTvSearch.setOnClickListener {
            mBinding.mEtSearch.isFocusable = true
            mBinding.mEtSearch.isFocusableInTouchMode = true
            mBinding.mEtSearch.visibility = View.VISIBLE
            mBinding.mTvSearch.visibility = View.GONE
            AppUtils.openKeyboard(mBinding.mEtSearch, this)
            showSearchStartView()
        }

        mBinding.mTvCancel.setOnClickListener {
            finish()
        }

        mBinding.mTvBack.setOnClickListener {
            finish()
        }

        if (mShopId != "") {
            mBinding.mEtSearch.hint = getString(R.string.search_shop_goods)
        }

        // The camera icon is shown only while the field is empty.
        mBinding.mEtSearch.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {

            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (s.isEmpty()) {
                    mBinding.mIconCamera.visibility = View.VISIBLE
                } else {
                    mBinding.mIconCamera.visibility = View.GONE
                }
            }
        })
        // Fires on the IME_ACTION_PREVIOUS action or on a hardware Enter key-down. Returning false
        // leaves the event to the default handling.
        mBinding.mEtSearch.setOnEditorActionListener { v, actionId, event ->
            val isEnter = actionId == EditorInfo.IME_ACTION_PREVIOUS
            if (isEnter || event != null && event.keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN) {
                // The trimmed text is what gets searched and saved. For example, "  shoes "
                // becomes "shoes". An empty query still goes through showSearchResultView.
                val trim = mBinding.mEtSearch.text.toString().trim()
                val length = trim.length
                closeInputSoft()
                showSearchResultView(trim)
            }
            return@setOnEditorActionListener false
        }

        mBinding.mIconCamera.setOnClickListener {
            // The three permissions are combined into one result, which is granted only if all are
            // granted. When the rationale flag is set, the user can still be asked again, so a
            // different toast is shown than for a permanent denial.
            RxPermissions(this)
                    .requestEachCombined(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                    .subscribe {
                        if (it.granted) {
                            val intent = Intent(this, CameraActivity::class.java)
                            intent.putExtra("platformId", ApiConstants.PLATFORM_ID_TAOBAO)
                            startActivity(intent)
                        } else {
                            if (it.shouldShowRequestPermissionRationale) {
                                ToastUtils.showToast("请先授权所需权限")
                            } else {
                                ToastUtils.showToast("请先打开系统\"设置\"-\"应用权限\"打开所需相机、相册权限\"")
                            }
                        }
                    }
        }

        // Clears the in-memory list and writes an empty string to the stored history. The next
        // initShopSpHistoryData then reads a blank value and keeps the list empty.
        mLayoutSearchStart.mTvClear.setOnClickListener {
            mHistoryText.clear()
            mShopSpUserInfoUtils = ""
            updateTagView()
            AppUtils.openKeyboard(mBinding.mEtSearch, this)
        }

        // Any focus gain on the visible field switches back to the start view. closeInputSoft
        // moves focus elsewhere, so leaving the results view needs a fresh focus or tap.
        mBinding.mEtSearch.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus && mBinding.mEtSearch.visibility == View.VISIBLE) {
                KhLog.e("获得了焦点")
                AppUtils.openKeyboard(mBinding.mEtSearch, this)
                showSearchStartView()
            }
        }
    }

    /**
     * Both tag adapters inflate item_history and start with empty lists. Their contents come later
     * through setNewData in updateTagView and updateShopTagView.
     */
    private fun initTagView() {
        val list = ArrayList<String>()
        mTagAdapter = object : TagAdapter<String>(list) {
            override fun getView(parent: FlowLayout, position: Int, searchHistoryBean: String): View {
                val tv = LayoutInflater.from(this@TaobaoSearchActivity)
                        .inflate(R.layout.item_history, mLayoutSearchStart.mTflHistory, false) as TextView
                tv.text = searchHistoryBean
                tv.maxWidth = mScreenWidth
                return tv
            }
        }
        mLayoutSearchStart.mTflHistory.adapter = mTagAdapter
        // A history tap fills the field, hides the keyboard, moves focus off the field and runs
        // the search. Returning true marks the click as handled.
        mLayoutSearchStart.mTflHistory.setOnTagClickListener { _, position, _ ->
            val getItem = mTagAdapter?.getItem(position) ?: ""
            mBinding.mEtSearch.setText(getItem)
            closeInputSoft()
            val focusSearch = mBinding.mEtSearch.focusSearch(View.FOCUS_DOWN)
            focusSearch?.requestFocus()
            showSearchResultView(getItem)
            true
        }

        updateTagView()
        // Stored history is loaded after the first updateTagView call, so the updateTagView call
        // at the end of this method is the one that shows it.
        initShopSpHistoryData()

        val list2 = ArrayList<String>()
        mShopHotTagAdapter = object : TagAdapter<String>(list2) {
            override fun getView(parent: FlowLayout, position: Int, searchHistoryBean: String): View {
                val tv = LayoutInflater.from(this@TaobaoSearchActivity)
                        .inflate(R.layout.item_history, mLayoutSearchStart.mTflHot, false) as TextView
                tv.text = searchHistoryBean
                tv.maxWidth = mScreenWidth
                return tv
            }
        }
        mLayoutSearchStart.mTflHot.adapter = mShopHotTagAdapter
        mLayoutSearchStart.mTflHot.setOnTagClickListener { _, position, _ ->
            val getItem = mShopHotTagAdapter?.getItem(position) ?: ""
            mBinding.mEtSearch.setText(getItem)
            closeInputSoft()
            val focusSearch = mBinding.mEtSearch.focusSearch(View.FOCUS_DOWN)
            focusSearch?.requestFocus()
            showSearchResultView(getItem)
            true
        }


        updateTagView()

    }

    /**
     * Returns to the start state: reloads history from storage, shows the start layout and swaps
     * Back for Cancel.
     */
    private fun showSearchStartView() {
        TrackLogManager.changePage("searchStart")
        updateEditView(true)
        initShopSpHistoryData()
        updateTagView()
        mBinding.mTvCancel.visibility = View.VISIBLE
        mBinding.mTvBack.visibility = View.GONE
    }

    /**
     * The result state swaps Cancel for Back. onKeyDown checks Back's visibility to decide whether
     * the back key returns to the start view.
     */
    private fun showSearchResultView(content: String) {
        mBinding.mTvBack.visibility = View.VISIBLE
        mBinding.mTvCancel.visibility = View.GONE
        updateEditView(false)
        saveToSp(content)
        doSearch(content)
    }

    /**
     * The history block is hidden when there is nothing to show, and the adapter always receives
     * the current list.
     */
    private fun updateTagView() {
        if (mHistoryText.isEmpty()) {
            mLayoutSearchStart.mClHistory.visibility = View.GONE
        } else {
            mLayoutSearchStart.mClHistory.visibility = View.VISIBLE
        }
        mTagAdapter?.setNewData(mHistoryText)
    }

    /**
     * Same pattern for the shop hot tags, driven by mShopHotText as filled in onGetShopTag.
     */
    private fun updateShopTagView() {
        if (mShopHotText.isEmpty()) {
            mLayoutSearchStart.mLlShopHot.visibility = View.GONE
        } else {
            mLayoutSearchStart.mLlShopHot.visibility = View.VISIBLE
        }
        mShopHotTagAdapter?.setNewData(mShopHotText)
    }

    private fun updateEditView(isEnable: Boolean) {
        if (isEnable) {
            mLayoutSearchStart.root.visibility = View.VISIBLE
        } else {
            mLayoutSearchStart.root.visibility = View.GONE
        }
    }

    /**
     * Hiding the keyboard alone is not enough. Focus also moves to the edit container so the field
     * loses it, and a later tap on the field triggers the focus listener again.
     */
    private fun closeInputSoft() {
        AppUtils.hideInputMethod(this, mBinding.mEtSearch)
        mBinding.mClSearchEdit.requestFocus()
    }

    /**
     * Moves the query to the front without duplicates and keeps at most 12 entries. For a full
     * list [a..l], searching "c" removes c, leaving 11, so nothing is evicted and the result is
     * [c, a, b, d..l]. Searching a new "m" drops l and gives [m, a..k]. Without a shop id the
     * change stays in memory only, and the next initShopSpHistoryData replaces it with the stored
     * list.
     */
    private fun saveToSp(content: String) {
        if (mHistoryText.contains(content)) {
            mHistoryText.remove(content)
        }
        // History keeps at most 12 entries, newest first
        if (mHistoryText.size == 12) {
            mHistoryText.removeAt(mHistoryText.size - 1)
        }
        mHistoryText.add(0, content)
        val json = GsonUtil.mGson.toJson(mHistoryText)
        if (mShopId != "") {
            mShopSpUserInfoUtils = json
        }
    }

    /**
     * Reads and writes go through the SpUserInfoUtils delegate under the key "shopSearchHistory",
     * with an empty string as the default.
     */
    var mShopSpUserInfoUtils: String by SpUserInfoUtils("shopSearchHistory", "")

    /**
     * Parses the stored JSON array written by saveToSp and casts each element to String. A blank
     * value or an empty array clears the in-memory history.
     */
    private fun initShopSpHistoryData() {
        if (mShopSpUserInfoUtils.isBlank()) {
            mHistoryText.clear()
        } else {
            val readSp = GsonUtil.mGson.fromJson(mShopSpUserInfoUtils, ArrayList::class.java)
            if (readSp.isNullOrEmpty()) {
                mHistoryText.clear()
                return
            } else {
                val list = readSp.map { it as String }
                mHistoryText.clear()
                mHistoryText.addAll(list)
            }
        }
    }

    /**
     * Only the fragment on the current page receives the query. The getOrNull and safe-cast chain
     * makes this a no-op when the pager has no pages.
     */
    private fun doSearch(content: String) {
        (mFragment.getOrNull(mBinding.mVpSearchResult.currentItem) as? OnSearchTextChangeListener)?.onTextChange(content)
        closeInputSoft()
    }

    /**
     * While in result mode (Back visible), the back key returns to the start view instead of
     * closing the activity.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && mBinding.mTvBack.visibility == View.VISIBLE) {
            showSearchStartView()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Rebuilds the hot tags with categories first, then keywords. For example, categories [x, y]
     * and keywords [z] give [x, y, z]. A null bean leaves the list empty, which hides the section.
     */
    override fun onGetShopTag(bean: ShopTagBean?) {
        mShopHotText.clear()
        bean?.apply {
            topCategoryList?.let {
                if (it.isNotEmpty()) {
                    it.forEach { tag ->
                        mShopHotText.add(tag)
                    }
                }
            }
            topKeywordList?.let {
                if (it.isNotEmpty()) {
                    it.forEach { tag ->
                        mShopHotText.add(tag)
                    }
                }
            }
        }
        updateShopTagView()
    }

    /**
     * The included start layout is read lazily from mBinding. It is first used inside initView, so
     * mBinding must already be inflated by then.
     */
    internal val mLayoutSearchStart: LayoutTaobaoSearchStartBinding by lazy { mBinding.mLayoutSearchStart }
}
