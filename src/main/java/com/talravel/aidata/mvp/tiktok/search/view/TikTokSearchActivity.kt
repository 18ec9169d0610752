/*
 * Runs a search screen over six result pages held in a ViewPager, switching between a history
 * view, where recent queries appear as tags, and a result view that hands the query to the
 * selected page. Intent extras set the start state: "type" locks the screen to one page and turns
 * history off, "words" shows the query as a tappable label, "content" prefills the field, and
 * "position" picks the first tab. A query sent from the keyboard or a history tag goes through
 * showSearchResultView, which stores it in a JSON history list and then calls doSearch. Filter
 * entries arrive as sticky EventBus events, build up in a map, and are passed to the type's page
 * on each search.
 */
package com.talravel.aidata.mvp.tiktok.search.view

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
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.flyco.tablayout.listener.OnTabSelectListener
import com.tbruyelle.rxpermissions2.RxPermissions
import com.talravel.aidata.R
import com.talravel.aidata.adapter.FragmentAdapter
import com.talravel.aidata.base.BaseActivity
import com.talravel.aidata.common.frame.base.viewBinding
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.common.utils.KhLog
import com.talravel.aidata.common.utils.SpUserInfoUtils
import com.talravel.aidata.common.utils.StatusBarUtil
import com.talravel.aidata.databinding.ActivityTiktokSearchBinding
import com.talravel.aidata.databinding.LayoutTaobaoSearchStartBinding
import com.talravel.aidata.mvp.aidata.search.impl.OnSearchTextChangeListener
import com.talravel.aidata.mvp.aidata.search.view.fragment.tiktok.TiktokSearchBrandFragment
import com.talravel.aidata.mvp.aidata.search.view.fragment.tiktok.TiktokSearchGoodsFragment
import com.talravel.aidata.mvp.aidata.search.view.fragment.tiktok.TiktokSearchHostFragment
import com.talravel.aidata.mvp.aidata.search.view.fragment.tiktok.TiktokSearchLiveFragment
import com.talravel.aidata.mvp.aidata.search.view.fragment.tiktok.TiktokSearchShopFragment
import com.talravel.aidata.mvp.aidata.search.view.fragment.tiktok.TiktokSearchVideoFragment
import com.talravel.aidata.mvp.tiktok.search.model.ListSearchBaseMapEvent
import com.talravel.aidata.mvp.zhikuan.camera.view.activity.CameraActivity
import com.talravel.aidata.mvp.zhikuan.camera.view.dialog.CameraHistoryDeleteDialog
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.ToastUtils
import com.talravel.aidata.utils.TrackLogManager
import com.talravel.aidata.widget.flow.FlowLayout
import com.talravel.aidata.widget.flow.TagAdapter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import com.talravel.aidata.network.support.ApiConstants

/**
 * Owns the search field, the history tag layout and the result pager, and keeps the field, the tab
 * titles and the visible page in step through the listeners set in initView and initFragment.
 */
@Suppress("DEPRECATION", "LocalVariableName")
class TikTokSearchActivity : BaseActivity() {

    /**
     * JSON array of history strings, read and assigned through the SpUserInfoUtils delegate.
     * saveToSp writes it, initSpHistoryData reads it, and the clear dialog sets it to "".
     * initSpHistoryData treats a blank value as no history.
     */
    private var mSpUserInfoUtils by SpUserInfoUtils("tiktokSearchHistory", "")

    private val mBinding by viewBinding(ActivityTiktokSearchBinding::inflate)
    private val mLayoutSearchStartBinding by lazy { mBinding.mLayoutSearchStart }

    /**
     * Newest query first. saveToSp keeps the entries unique and caps the list at 10.
     */
    val mHistoryText = ArrayList<String>()

    private var mTagAdapter: TagAdapter<String>? = null

    private lateinit var mGoodsFragment: TiktokSearchGoodsFragment
    private lateinit var mHostFragment: TiktokSearchHostFragment
    private lateinit var mLiveFragment: TiktokSearchLiveFragment

    private lateinit var mVideoFragment: TiktokSearchVideoFragment
    private lateinit var mBrandFragment: TiktokSearchBrandFragment
    private lateinit var mShopFragment: TiktokSearchShopFragment

    /**
     * The page order is goods 0, host 1, shop 2, brand 3, live 4, video 5. initFragment sets
     * currentItem using these fixed indices, so adding or reordering pages means updating those
     * numbers too.
     */
    val mFragment = ArrayList<Fragment>()

    /**
     * Screen width minus 40dp in pixels, used as the maximum width of one history tag.
     */
    val mScreenWidth = AppUtils.screenWidth - AppUtils.dp2px(40f)

    /**
     * Holds filter entries merged in by onEventSticky. That method only adds or overwrites keys,
     * and nothing in this class removes them, so each search sends every entry received so far.
     */
    private val mListSearchMap: HashMap<String, Any?> = hashMapOf()

    /**
     * Empty means the general tabbed search with history. A non-empty value pins the pager to one
     * page and hides history in updateTagView, initSpHistoryData and saveToSp.
     */
    private var mType: String = ""

    /**
     * Created on the first tap of the clear button and reused after that.
     */
    var mHistoryDeleteDialog: CameraHistoryDeleteDialog? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_tiktok_search
    }

    override fun initStatusBar() {
        StatusBarUtil.setColor(this, Color.WHITE, 0)
    }

    /**
     * mType is assigned before initTagView and initFragment because both read it. The focus
     * listener is attached at the end of initView, so the requestFocus inside initView does not
     * open the history view during setup.
     */
    override fun initWidget() {
        super.initWidget()
        initView()
        mType = intent.getStringExtra("type") ?: ""
        initTagView()
        initFragment()
        // requestEachCombined emits a single result for all three permissions. granted is true
        // only when all of them are granted. The rationale branch covers a plain denial, and the
        // else branch covers permissions the system will no longer ask for.
        mBinding.mIconCamera.setOnClickListener {
            //这里先通过rxpermission获取摄像头和读取文件权限
            RxPermissions(this)
                .requestEachCombined(
                    android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    android.Manifest.permission.READ_EXTERNAL_STORAGE,
                    android.Manifest.permission.CAMERA
                )
                .subscribe { permission ->
                    when {
                        permission.granted -> {
                            val intent = Intent(this, CameraActivity::class.java)
                            intent.putExtra("platformId", ApiConstants.PLATFORM_ID_TIKTOK)
                            startActivity(intent)
                        }
                        permission.shouldShowRequestPermissionRationale -> ToastUtils.showToast("请先授权所需权限")
                        else -> ToastUtils.showToast("请先打开系统\"设置\"-\"应用权限\"打开所需相机、相册权限\"")
                    }
                }
        }
        // The subscriber is sticky, so a ListSearchBaseMapEvent posted before this point is
        // delivered as soon as this registers. onDestroy unregisters it.
        EventBus.getDefault().register(this)
    }

    /**
     * "home" means open with an empty field. Any other non-empty content is put into the field and
     * the screen goes straight to result mode. saveToSp ignores "" and any non-empty mType.
     * doSearch is not called here; the content reaches the page through its arguments bundle
     * instead (see initFragment).
     */
    override fun loadData() {
        super.loadData()
        val mContent = intent.getStringExtra("content") ?: ""
        if (mContent.isNotEmpty()) {
            mBinding.mEtSearch.setText(if (mContent != "home" ) mContent else "")
            //执行查询结果页显示逻辑
            closeInputSoft()
            // Moves focus to the view below the field, so the field does not keep focus and the
            // focus listener does not bring back the history view.
            mBinding.mEtSearch.focusSearch(View.FOCUS_DOWN)?.requestFocus()
            mBinding.mTvCancel.visibility = View.GONE
            updateEditView(false)
            saveToSp(if (mContent != "home" ) mContent else "")
        }
    }

    private fun initFragment() {
        val mEnterType = intent.getStringExtra("enterType") ?: ""
        val mPosition = intent.getIntExtra("position", 0)
        val titles = resources.getStringArray(R.array.array_tiktok_search)
        val mContent = intent.getStringExtra("content") ?: ""
        mGoodsFragment = TiktokSearchGoodsFragment()
        mHostFragment = TiktokSearchHostFragment()
        mLiveFragment = TiktokSearchLiveFragment()
        mBrandFragment = TiktokSearchBrandFragment()
        mShopFragment = TiktokSearchShopFragment()
        mVideoFragment = TiktokSearchVideoFragment()
        val bundle = Bundle()
        bundle.putString("enterType", mEnterType)
        if (mContent.isNotEmpty()) {
            bundle.putString("content", if (mContent != "home") mContent else "")
        }
        // Only the page whose name mType contains gets the bundle. The checks run in this chain's
        // order, so the first match wins. When mType is empty, no page gets any arguments.
        if (mType.contains("goods")) {
            mGoodsFragment.arguments = bundle
        } else if (mType.contains("host")) {
            mHostFragment.arguments = bundle
        } else if (mType.contains("live")) {
            mLiveFragment.arguments = bundle
        } else if (mType.contains("shop")) {
            mShopFragment.arguments = bundle
        } else if (mType.contains("video")) {
            mVideoFragment.arguments = bundle
        } else if (mType.contains("brand")) {
            mBrandFragment.arguments = bundle
        }
        mFragment.add(mGoodsFragment)
        mFragment.add(mHostFragment)
        mFragment.add(mShopFragment)
        mFragment.add(mBrandFragment)
        mFragment.add(mLiveFragment)
        mFragment.add(mVideoFragment)
        // The same titles array drives both the pager and the tab strip, so their indices line up
        // with mFragment.
        val adapter = FragmentAdapter(supportFragmentManager, titles, mFragment, false)
        mBinding.mVpSearchResult.setAdapter(adapter)
        mBinding.mStlSearch.setViewPager(mBinding.mVpSearchResult, titles)
        // With the limit set to the page count (6), the ViewPager keeps every page created. This
        // way doSearch and onPageSelected can call any page without it having been torn down.
        mBinding.mVpSearchResult.offscreenPageLimit = mFragment.size
        // Each type passes false to isScrollEnabled, hides the tab strip and selects its fixed
        // page index from mFragment.
        if (mType.contains("goods")) {
            mBinding.mEtSearch.hint = resources.getText(R.string.search_list_tips)
            mBinding.mVpSearchResult.isScrollEnabled(false)
            mBinding.mVpSearchResult.currentItem = 0
            mBinding.mStlSearch.visibility = View.GONE
        } else if (mType.contains("shop")) {
            mBinding.mEtSearch.hint = resources.getText(R.string.search_list_tips)
            mBinding.mVpSearchResult.isScrollEnabled(false)
            mBinding.mVpSearchResult.currentItem = 2
            mBinding.mStlSearch.visibility = View.GONE
        } else if (mType.contains("host")) {
            mBinding.mEtSearch.hint = resources.getText(R.string.search_list_tips)
            mBinding.mVpSearchResult.isScrollEnabled(false)
            mBinding.mVpSearchResult.currentItem = 1
            mBinding.mStlSearch.visibility = View.GONE
        } else if (mType.contains("brand")) {
            mBinding.mEtSearch.hint = resources.getText(R.string.search_list_tips)
            mBinding.mVpSearchResult.isScrollEnabled(false)
            mBinding.mVpSearchResult.currentItem = 3
            mBinding.mStlSearch.visibility = View.GONE
        } else if (mType.contains("live")) {
            mBinding.mEtSearch.hint = resources.getText(R.string.search_list_tips)
            mBinding.mVpSearchResult.isScrollEnabled(false)
            mBinding.mVpSearchResult.currentItem = 4
            mBinding.mStlSearch.visibility = View.GONE
        } else if (mType.contains("video")) {
            mBinding.mEtSearch.hint = resources.getText(R.string.search_list_tips)
            mBinding.mVpSearchResult.isScrollEnabled(false)
            mBinding.mVpSearchResult.currentItem = 5
            mBinding.mStlSearch.visibility = View.GONE
        } else {
            // General mode: the start tab comes from "position" (default 0) and swiping stays on.
            // With position 2, title 2 is shown bold and every other title uses the default
            // typeface.
            mBinding.mVpSearchResult.currentItem = mPosition
            mBinding.mEtSearch.hint = resources.getText(R.string.search_tiktok_tips)
            mBinding.mStlSearch.visibility = View.VISIBLE
            mBinding.mVpSearchResult.isScrollEnabled(true)
            var i = 0
            for (title in titles) {
                if (i == mPosition) {
                    //选中的标题加粗显示
                    mBinding.mStlSearch.getTitleView(mPosition).typeface = Typeface.DEFAULT_BOLD
                } else {
                    mBinding.mStlSearch.getTitleView(i).typeface = Typeface.DEFAULT
                }
                i++
            }
        }
        // Tapping a tab only updates the bold title. Page changes and query forwarding are handled
        // by the page change listener below.
        mBinding.mStlSearch.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                var i = 0
                for (title in titles) {
                    if (i == position) {
                        //选中的标题加粗显示
                        mBinding.mStlSearch.getTitleView(position).typeface = Typeface.DEFAULT_BOLD
                    } else {
                        mBinding.mStlSearch.getTitleView(i).typeface = Typeface.DEFAULT
                    }
                    i++
                }
            }

            override fun onTabReselect(position: Int) {
            }
        })
        mBinding.mVpSearchResult.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // Makes the selected title bold and passes the field's current text to the newly shown
            // page. Every entry in mFragment must implement OnSearchTextChangeListener, or the
            // cast fails.
            override fun onPageSelected(position: Int) {
                var i = 0
                for (title in titles) {
                    if (i == position) {
                        //选中的标题加粗显示
                        mBinding.mStlSearch.getTitleView(position).typeface = Typeface.DEFAULT_BOLD
                    } else {
                        mBinding.mStlSearch.getTitleView(i).typeface = Typeface.DEFAULT
                    }
                    i++
                }
                (mFragment[position] as OnSearchTextChangeListener).onTextChange(mBinding.mEtSearch.text.toString())
            }

            override fun onPageScrollStateChanged(state: Int) {
            }

        })
    }

    /**
     * There are two entry modes. With no "words" and content other than "home", the editable field
     * is shown with the keyboard open. Otherwise a read-only label shows the words, and tapping it
     * switches back to editing. The camera icon is only touched when enterType is empty.
     */
    private fun initView() {

        val mEnterType = intent.getStringExtra("enterType") ?: ""
        val mWords = intent.getStringExtra("words")
        if (mWords.isNullOrEmpty() && intent.getStringExtra("content") != "home") {
            mBinding.mEtSearch.visibility = View.VISIBLE
            mBinding.mTvSearch.visibility = View.GONE
            if (mEnterType.isEmpty()) mBinding.mIconCamera.visibility =
                View.VISIBLE else mBinding.mIconCamera.visibility = View.GONE
            mBinding.mEtSearch.isFocusable = true
            mBinding.mEtSearch.isFocusableInTouchMode = true
            AppUtils.openKeyboard(mBinding.mEtSearch, this)
            mBinding.mEtSearch.requestFocus()
        } else {
            mBinding.mEtSearch.visibility = View.GONE
            mBinding.mTvSearch.visibility = View.VISIBLE
            if (mEnterType.isEmpty()) mBinding.mIconCamera.visibility = View.GONE
            val mStringExtra = intent.getStringExtra("words") ?: ""
            mBinding.mTvSearch.setCompoundDrawablesWithIntrinsicBounds(
                null, null,
                resources.getDrawable(R.drawable.edit_close), null
            )
            mBinding.mTvSearch.text = mStringExtra
            // The field also receives the words, so doSearch and onPageSelected read the same
            // query that the label shows.
            mBinding.mEtSearch.setText(mStringExtra)
            mBinding.mEtSearch.clearFocus()
            closeInputSoft()
        }
        mBinding.mTvSearch.setOnClickListener {
            mBinding.mEtSearch.isFocusable = true
            mBinding.mEtSearch.isFocusableInTouchMode = true
            mBinding.mEtSearch.visibility = View.VISIBLE
            mBinding.mTvSearch.visibility = View.GONE
            AppUtils.openKeyboard(mBinding.mEtSearch, this)
            showSearchStartView()
        }
        mBinding.mEtSearch.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(paramEditable: Editable) {

            }

            override fun beforeTextChanged(
                paramCharSequence: CharSequence, paramInt1: Int,
                paramInt2: Int, paramInt3: Int
            ) {

            }

            // When enterType is empty, the camera icon is shown only while the field is empty. For
            // example, typing one character hides it and deleting that character shows it again.
            override fun onTextChanged(
                paramCharSequence: CharSequence, paramInt1: Int,
                paramInt2: Int, paramInt3: Int
            ) {
                if (mEnterType.isEmpty()) {
                    if (paramCharSequence.isEmpty()) {
                        mBinding.mIconCamera.visibility = View.VISIBLE
                    } else mBinding.mIconCamera.visibility = View.GONE
                }
            }
        })
        mBinding.mTvCancel.setOnClickListener {
            finish()
        }
        mBinding.mTvBack.setOnClickListener {
            finish()
        }
        // Clears the query and returns to history mode with the keyboard open.
        mBinding.mEtSearch.setOnCloseClick {
            mBinding.mEtSearch.requestFocus()
            mBinding.mEtSearch.setText("")
            mBinding.mEtSearch.isFocusable = true
            mBinding.mEtSearch.isCursorVisible = true
            mBinding.mEtSearch.isFocusableInTouchMode = true
            AppUtils.openKeyboard(mBinding.mEtSearch, this)
            showSearchStartView()
        }
        // Runs on a hardware Enter key-down or on the IME_ACTION_PREVIOUS action. Returning false
        // lets the default editor handling continue. An empty trimmed query is not saved, but
        // doSearch still runs with "".
        mBinding.mEtSearch.setOnEditorActionListener { _, actionId, event ->
            if (event != null && event.keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN
                || actionId == EditorInfo.IME_ACTION_PREVIOUS
            ) {
                val content = mBinding.mEtSearch.text.toString().trim()
                closeInputSoft()
                showSearchResultView(content)
            }
            false
        }
        //清除历史记录
        mLayoutSearchStartBinding.mTvClear.setOnClickListener {
            // The dialog callback empties both the in-memory list and the stored string, then
            // refreshes the tags. With no history left, updateTagView hides the history section.
            if (mHistoryDeleteDialog == null) {
                mHistoryDeleteDialog =
                    CameraHistoryDeleteDialog(this@TikTokSearchActivity) {
                        mHistoryText.clear()
                        mSpUserInfoUtils = ""
                        //更新 tag view
                        updateTagView()
                        AppUtils.openKeyboard(mBinding.mEtSearch, this)
                        mHistoryDeleteDialog?.dismiss()
                    }
            }
            // Checking isShowing stops a second tap from showing the same dialog again.
            if (mHistoryDeleteDialog?.isShowing == false) {
                mHistoryDeleteDialog?.show()
            }
        }
        // Focus reaches the field after closeInputSoft moved it away, so tapping the field again
        // reopens the history view.
        mBinding.mEtSearch.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus && mBinding.mEtSearch.visibility == View.VISIBLE) {
                KhLog.e("获得了焦点")
                AppUtils.openKeyboard(mBinding.mEtSearch, this)
                showSearchStartView()
            }
        }
    }

    /**
     * The adapter starts with an empty list and gets its data from updateTagView. A tag click
     * fills the field and runs the same path as submitting, and returning true consumes the click.
     */
    private fun initTagView() {
        mTagAdapter = object : TagAdapter<String>(ArrayList()) {
            override fun getView(parent: FlowLayout, position: Int, searchHistoryBean: String): View {
                val view = LayoutInflater.from(this@TikTokSearchActivity).inflate(
                    R.layout.item_history,
                    mLayoutSearchStartBinding.mTflHistory, false
                ) as TextView
                view.text = searchHistoryBean
                view.maxWidth = mScreenWidth
                return view
            }
        }
        mLayoutSearchStartBinding.mTflHistory.adapter = mTagAdapter
        mLayoutSearchStartBinding.mTflHistory.setOnTagClickListener { _, position, _ ->
            val content = mTagAdapter?.getItem(position) ?: ""
            mBinding.mEtSearch.setText(content)
            closeInputSoft()
            mBinding.mEtSearch.focusSearch(View.FOCUS_DOWN)?.requestFocus()
            showSearchResultView(content)
            true
        }
        initSpHistoryData()
        updateTagView()
    }

    //显示搜索历史记录页面
    private fun showSearchStartView() {
        //记录pv信息
        TrackLogManager.changePage("searchStart")
        // History mode reloads the list from storage on every entry, so it shows queries saved
        // since the last visit. The cursor is placed at the end of the existing text.
        updateEditView(true)
        initSpHistoryData()
        updateTagView()
        val text = mBinding.mEtSearch.text.toString()
        if (text.isNotEmpty()) {
            mBinding.mEtSearch.setSelection(text.length)
        }
        mBinding.mTvCancel.visibility = View.VISIBLE
    }

    //显示搜索结果页面
    private fun showSearchResultView(text: String) {
        // The order matters: leave history mode, record the query, then search. This way the saved
        // list is current the next time history is shown.
        mBinding.mTvCancel.visibility = View.GONE
        updateEditView(false)
        saveToSp(text)
        doSearch(text)
    }

    /**
     * The history section stays hidden whenever mType is set. Otherwise it is visible only when
     * there is at least one entry, and the adapter gets the current list.
     */
    fun updateTagView() {
        if (mType != "") {
            mLayoutSearchStartBinding.mClHistory.visibility = View.GONE
            return
        }
        if (mHistoryText.isEmpty()) {
            mLayoutSearchStartBinding.mClHistory.visibility = View.GONE
        } else {
            mLayoutSearchStartBinding.mClHistory.visibility = View.VISIBLE
        }
        mTagAdapter?.setNewData(mHistoryText)
    }

    /**
     * true means history mode: back hidden, cancel shown, history layout visible. false is the
     * reverse, used for results.
     */
    private fun updateEditView(isEnable: Boolean) {
        if (isEnable) {
            mBinding.mTvBack.visibility = View.GONE
            mBinding.mTvCancel.visibility = View.VISIBLE
        } else {
            mBinding.mTvBack.visibility = View.VISIBLE
            mBinding.mTvCancel.visibility = View.GONE
        }

        if (isEnable) {
            mLayoutSearchStartBinding.root.visibility = View.VISIBLE
        } else {
            mLayoutSearchStartBinding.root.visibility = View.GONE
        }
    }

    /**
     * Hides the keyboard and moves focus to the search container, so the field loses focus and a
     * later tap triggers the focus listener again.
     */
    private fun closeInputSoft() {
        AppUtils.hideInputMethod(this, mBinding.mEtSearch)
        mBinding.mClSearchEdit.requestFocus()
    }

    /**
     * Moves a repeated query to the front instead of adding a duplicate. For example, [a, b, c]
     * plus "b" becomes [b, a, c]. At 10 entries, a new query drops the last (oldest) one before
     * being inserted at index 0.
     */
    private fun saveToSp(text: String) {
        if (mType != "") return
        if (text.isEmpty()) return
        if (mHistoryText.contains(text)) {
            mHistoryText.remove(text)
        }
        if (mHistoryText.size == 10) mHistoryText.removeAt(mHistoryText.size - 1)
        mHistoryText.add(0, text)
        val shSearch = GsonUtil.mGson.toJson(mHistoryText)
        mSpUserInfoUtils = shSearch
    }

    /**
     * Gson parses into a raw ArrayList. saveToSp only ever writes a list of strings, so each
     * element is cast back to String. Null, empty or blank stored data leaves mHistoryText empty.
     */
    private fun initSpHistoryData() {
        if (mType != "") {
            mLayoutSearchStartBinding.mClHistory.visibility = View.GONE
            return
        }
        if (mSpUserInfoUtils.isBlank()) {
            mHistoryText.clear()
            return
        }
        val list = GsonUtil.mGson.fromJson(mSpUserInfoUtils, ArrayList::class.java)
        if (list.isNullOrEmpty()) {
            mHistoryText.clear()
            return
        }
        val newData = list.map { it as String }
        mHistoryText.clear()
        mHistoryText.addAll(newData)
    }

    private fun doSearch(content: String) {
        // Gets the page shown at the moment of the search, not the page matching mType. In general
        // mode that is whichever tab is selected.
        val mFragmentAdapter = mFragment[mBinding.mVpSearchResult.currentItem] as OnSearchTextChangeListener
        @Suppress("UNCHECKED_CAST")
        val listSearchMap = mListSearchMap as HashMap<String, Any>
        // Only the page matching mType receives the filter map, checked in the same order as the
        // bundle chain in initFragment. In general mode no page receives the map.
        if (mType.contains("goods")) {
            mGoodsFragment.setmMap(listSearchMap)
        } else if (mType.contains("host")) {
            mHostFragment.setmMap(listSearchMap)
        } else if (mType.contains("live")) {
            mLiveFragment.setmMap(listSearchMap)
        } else if (mType.contains("shop")) {
            mShopFragment.setMap(listSearchMap)
        } else if (mType.contains("video")) {
            mVideoFragment.setmMap(mListSearchMap)
        } else if (mType.contains("brand")) {
            mBrandFragment.setmMap(listSearchMap)
        }
        // The map is set before the text is sent, so the page's search can use the latest filters.
        mFragmentAdapter.onTextChange(content)
        closeInputSoft()
    }

    //接收列表搜索条件的粘性事件
    @Subscribe(sticky = true)
    fun onEventSticky(event: ListSearchBaseMapEvent) {
        // Entries are merged rather than replaced: a later event with the same key overwrites the
        // old value. A null or empty map changes nothing.
        event.anyMap?.let {
            if (it.isNotEmpty()) {
                it.forEach { (k, v) -> mListSearchMap[k] = v }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops delivery to this activity. Any sticky event stays held by EventBus, and a new
        // instance that registers receives it again.
        EventBus.getDefault().unregister(this)
    }
}
