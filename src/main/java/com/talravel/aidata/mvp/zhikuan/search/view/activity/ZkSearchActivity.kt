/*
 * Runs a search screen made of a text field, a saved history of recent queries and a tabbed pager
 * of result fragments, each of which receives the query through OnSearchTextChangeListener.
 * initWidget builds the field, the history tags and the tabs in that order. A query that is typed,
 * tapped from the history or passed in as the "keyword" extra goes through showSearchResultView.
 * That method hides the start layout, stores the query in a preference-backed JSON list and hands
 * it to the fragment on the current page. Tabs exist only for the platform permissions that
 * AppUtils reports, and switching pages re-sends the field's text to the page being shown.
 */
package com.talravel.aidata.mvp.zhikuan.search.view.activity

import android.Manifest
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.SpannedString
import android.text.TextWatcher
import android.text.style.RelativeSizeSpan
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.flyco.tablayout.listener.OnTabSelectListener
import com.tbruyelle.rxpermissions2.RxPermissions
import com.talravel.aidata.R
import com.talravel.aidata.adapter.FragmentAdapter
import com.talravel.aidata.base.BaseActivity
import com.talravel.aidata.common.frame.base.BaseEventBean
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.common.utils.SpUserInfoUtils
import com.talravel.aidata.common.utils.StatusBarUtil
import com.talravel.aidata.mvp.aidata.record.view.activity.IncludeInformationActivity
import com.talravel.aidata.mvp.aidata.search.impl.OnSearchTextChangeListener
import com.talravel.aidata.mvp.aidata.search.view.fragment.zk.ZkSearchBloggerFragment
import com.talravel.aidata.mvp.aidata.search.view.fragment.zk.ZkSearchBrandFragment
import com.talravel.aidata.mvp.aidata.search.view.fragment.zk.ZkSearchPictureFragment
import com.talravel.aidata.mvp.aidata.search.view.fragment.zk.ZkSearchPublishFragment
import com.talravel.aidata.mvp.aidata.search.view.fragment.zk.ZkSearchTopicFragment
import com.talravel.aidata.mvp.zhikuan.camera.view.activity.CameraActivity
import com.talravel.aidata.mvp.zhikuan.camera.view.dialog.CameraHistoryDeleteDialog
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.ToastUtils
import com.talravel.aidata.widget.flow.FlowLayout
import com.talravel.aidata.widget.flow.TagAdapter

import io.reactivex.disposables.Disposable

import kotlinx.android.synthetic.main.fragment_search.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import com.talravel.aidata.network.support.ApiConstants

class ZkSearchActivity : BaseActivity() {

    /**
     * Delegated property backed by the "zkSearchHistory" preference. It holds the history list as
     * a JSON string, and assigning it rewrites the stored value, so an empty string clears the
     * saved history.
     */
    private var mSpUserInfoUtils by SpUserInfoUtils("zkSearchHistory", "")

    private lateinit var mHistoryDeleteDialog: CameraHistoryDeleteDialog

    /**
     * In-memory copy of the history, newest first, kept to at most 12 entries by saveToSp.
     * initSpHistoryData reloads it from the preference, and updateTagView pushes it into the tag
     * adapter.
     */
    private val mHistoryText: ArrayList<String> = arrayListOf()
    private var mTagAdapter: TagAdapter<String>? = null
    /**
     * Screen width minus 40dp. It is used as the max width of each history tag, so a long query
     * wraps or clips inside the row instead of overflowing it.
     */
    private val mScreenWidth: Int = (AppUtils.getScreenWidth() - AppUtils.dp2px(40f))

    /**
     * Pages of the pager, in tab order. Page i is bound to title i, so the titles kept in
     * initFragment must line up with the fragments added there in the same order.
     */
    private val mFragment = ArrayList<Fragment>()

    private lateinit var mPictureFragment: ZkSearchPictureFragment
    /**
     * Assigned only when its permission check passes, so it stays uninitialized otherwise and must
     * not be read outside that branch. The same holds for the brand and picture fragments.
     */
    private lateinit var mBloggerFragment: ZkSearchBloggerFragment
    private lateinit var mBrandFragment: ZkSearchBrandFragment
    private var mPublishFragment: ZkSearchPublishFragment? = null
    private var mTopicFragment: ZkSearchTopicFragment? = null

    /**
     * Subscription to the camera permission request, disposed in onDestroy so the callback cannot
     * start an activity after this one is gone.
     */
    private var mDisposable: Disposable? = null

    /**
     * initView must run first, because it creates the delete dialog and the field listeners that
     * the tag and tab setup rely on. EventBus registration is paired with the unregister call in
     * onDestroy.
     */
    override fun initWidget() {
        super.initWidget()
        initView()
        EventBus.getDefault().register(this)
        initTagView()
        initFragment()
        AppUtils.openKeyboard(mEtSearch, this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        mDisposable?.dispose()
    }

    override fun initStatusBar() {
        StatusBarUtil.setColor(this, Color.WHITE, 0)
    }

    /**
     * Resets the loading counter to zero rather than decrementing it, so one call hides the
     * loading view even if several loads were started.
     */
    override fun hideLoading() {
        if (mLoadingCount > 0) {
            mLoadingCount = 0
        }
        updateLoadingStatus()
    }

    /**
     * Writes the visibility only when it differs from the wanted state, which avoids redundant
     * view updates on repeated calls.
     */
    override fun updateLoadingStatus() {
        if (mLoadingCount > 0) {
            if (mViewLoading?.visibility != View.VISIBLE)
                mViewLoading?.visibility = View.VISIBLE
        } else {
            if (mViewLoading?.visibility != View.GONE)
                mViewLoading?.visibility = View.GONE
        }
    }

    private fun initFragment() {
        // Starts from every title in the resource array and then removes each title whose tab has
        // no matching platform permission. For example, with only the runway permission, "博主" and
        // "话题" are removed, while "款式", "秀场" and "品牌" stay.
        val titles: ArrayList<String> = ArrayList()
        titles.addAll(resources.getStringArray(R.array.zk_array_search))
        //款式
        if (AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_ins") ||
            AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_wb") ||
            AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_xhs") ||
            AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_runway") ||
            AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_brand_selected") ||
            AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_dewu") ||
            AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_snap_shot")
        ) {
            // The platformId extra falls back to PLATFORM_ID_INS when absent and is passed to the
            // fragment through its arguments bundle.
            val platformId = intent.getIntExtra("platformId", ApiConstants.PLATFORM_ID_INS)
            mPictureFragment = ZkSearchPictureFragment()
            var bundle = Bundle()
            bundle.putInt("platformId", platformId)
            mPictureFragment.arguments = bundle
            mFragment.add(mPictureFragment)
        } else {
            titles.remove("款式")
        }
        //博主
        if (AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_ins") ||
            AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_wb") ||
            AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_xhs")
        ) {
            val platformId = intent.getIntExtra("platformId", ApiConstants.PLATFORM_ID_INS)
            mBloggerFragment = ZkSearchBloggerFragment()
            var bundle = Bundle()
            bundle.putInt("platformId", platformId)
            mBloggerFragment.arguments = bundle
            mFragment.add(mBloggerFragment)
        } else {
            titles.remove("博主")
        }
        //秀场
        if (AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_runway")) {
            mPublishFragment = ZkSearchPublishFragment()
            mFragment.add(mPublishFragment!!)
        } else {
            titles.remove("秀场")
        }
        //品牌
        if (AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_brand_selected") ||
            AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_runway") ||
            AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_dewu") ||
            AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_xhs") ||
            AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_ins")
        ) {
            mBrandFragment = ZkSearchBrandFragment()
            mFragment.add(mBrandFragment)
        } else {
            titles.remove("品牌")
        }
        //话题
        if (AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_ins")) {
            mTopicFragment = ZkSearchTopicFragment()
            mFragment.add(mTopicFragment!!)
        } else {
            titles.remove("话题")
        }
        // With no titles left, the pager gets no adapter and no tab listeners are set up.
        if (titles.size == 0) {
            return
        }
        mVpSearchResult.adapter = FragmentAdapter(supportFragmentManager, titles.toTypedArray(),
            mFragment, false)
        // A limit equal to the page count keeps every result fragment alive, so switching tabs
        // does not destroy a page's loaded results.
        mVpSearchResult.offscreenPageLimit = titles.size
        mStlSearch.setViewPager(mVpSearchResult, titles.toTypedArray())
        // The "type" extra selects the starting tab by its title text. An empty or unknown title
        // leaves the pager on page 0 and bolds the first title.
        val type = intent?.getStringExtra("type") ?: ""
        if (type.isEmpty()) {
            mStlSearch.getTitleView(0).typeface = Typeface.DEFAULT_BOLD
        } else {
            val index = titles.indexOf(type)
            if (index >= 0 && index < titles.size) {
                mVpSearchResult.currentItem = index
                mStlSearch.getTitleView(index).typeface = Typeface.DEFAULT_BOLD
            } else {
                mStlSearch.getTitleView(0).typeface = Typeface.DEFAULT_BOLD
            }
        }
        // Syncs the tab strip's indicator with the pager's current item after it may have been
        // changed above.
        mStlSearch.onPageSelected(mVpSearchResult.currentItem)
        mStlSearch.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabReselect(position: Int) {
            }

            // Bolds the tapped title and resets every other title to the default typeface. The
            // walk over titles is only used to produce each index from 0 to size-1.
            override fun onTabSelect(position: Int) {
                var index = 0
                titles.forEach {
                    if (index == position) {
                        mStlSearch.getTitleView(position).typeface = Typeface.DEFAULT_BOLD
                    } else {
                        mStlSearch.getTitleView(index).typeface = Typeface.DEFAULT
                    }
                    index++
                }
            }
        })
        mVpSearchResult.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // Fires on both swipes and tab taps. The new page gets the field's current text even
            // when it is empty, which requires every fragment in mFragment to implement
            // OnSearchTextChangeListener or the cast throws.
            override fun onPageSelected(position: Int) {
                // 切换到的页面按当前输入内容重新搜索
                (mFragment[position] as OnSearchTextChangeListener).onTextChange(mEtSearch.text.toString())
                var index = 0
                titles.forEach {
                    if (index == position) {
                        mStlSearch.getTitleView(position).typeface = Typeface.DEFAULT_BOLD
                    } else {
                        mStlSearch.getTitleView(index).typeface = Typeface.DEFAULT
                    }
                    index++
                }
            }

        })
    }

    /**
     * Wraps the hint in a RelativeSizeSpan so that it renders at 0.857142857 of the field's text
     * size. The span covers the whole hint from index 0 to its length.
     */
    fun setEditTextHintSize(editText: EditText, hintText: String?, size: Int) {
        //增加对hintText 的字符串设置
        val ss = SpannableString(hintText)
        //设置hintText的大小
        ss.setSpan(RelativeSizeSpan(0.857142857f), 0, ss.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        //设置hintText 的size
        editText.hint = SpannedString(ss)
    }

    private fun initView() {
        mEtSearch.requestFocus()
        setEditTextHintSize(mEtSearch, getString(R.string.search_picture_or_blogger), 12)
        // Confirming the dialog clears both the in-memory history and the stored preference, hides
        // the history block through updateTagView and reopens the keyboard.
        mHistoryDeleteDialog = CameraHistoryDeleteDialog(this, onConfirm = {
            //删除全部历史记录
            mHistoryText.clear()
            mSpUserInfoUtils = ""
            updateTagView()
            AppUtils.openKeyboard(mEtSearch, this)
            mHistoryDeleteDialog.dismiss()
        })
        mTvCancel.setOnClickListener {
            closeInputSoft()
            finish()
        }
        mTvBack.setOnClickListener {
            finish()
        }
        // Submits on the IME previous action or on an Enter key-down. Blank input is ignored.
        // Returning false leaves the event unconsumed.
        mEtSearch.setOnEditorActionListener { _, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_PREVIOUS || (event != null && event.keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN)) {
                val content = mEtSearch.text.toString().trim()
                if (!content.isBlank()) {
                    closeInputSoft()
                    // Making the field non-focusable keeps the keyboard from coming back while
                    // results are shown. A tap on the field, handled below, makes it focusable
                    // again.
                    mEtSearch.isFocusable = false
                    mEtSearch.isFocusableInTouchMode = false
                    mEtSearch.clearFocus()
                    mEtSearch.isCursorVisible = false
                    showSearchResultView(content)
                }
            }
            false
        }
        mTvIconClear.setOnClickListener {
            if (!mHistoryDeleteDialog.isShowing)
                mHistoryDeleteDialog.show()
        }
        // The picture-search icon is shown only when one of these five permissions is present and
        // platformId is not one of the three excluded IDs. A missing extra uses 999, which falls
        // into the visible branch.
        if (AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_ins") ||
            AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_xhs") ||
            AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_runway") ||
            AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_brand_selected") ||
            AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_market")
        ) {
            val platformId = intent.getIntExtra("platformId", 999)
            when (platformId) {
                ApiConstants.PLATFORM_ID_DEWU,
                ApiConstants.PLATFORM_ID_JIEPAI,
                ApiConstants.PLATFORM_ID_INS_ITEM -> {
                    mTvIconPictureSearch.visibility = View.GONE
                }
                else -> {
                    mTvIconPictureSearch.visibility = View.VISIBLE
                }
            }
        } else {
            mTvIconPictureSearch.visibility = View.GONE
        }
        mTvIconPictureSearch.setOnClickListener {
            // The keyboard is hidden even when isFastClick rejects a rapid repeat tap.
            closeInputSoft()
            if (AppUtils.isFastClick()) {
                return@setOnClickListener
            }
            val rxPermissions = RxPermissions(this)
            // requestEachCombined emits one combined result for the three permissions, so granted
            // is true only when all three are granted.
            mDisposable = rxPermissions.requestEachCombined(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA
            )
                .subscribe { permission ->
                    if (permission.granted) {
                        // 用户已经同意该权限
                        val platformId = intent.getIntExtra("platformId", 999)
                        val intent = Intent(this, CameraActivity::class.java)
                        intent.putExtra("platformId", platformId)
                        startActivity(intent)
                    } else if (permission.shouldShowRequestPermissionRationale) {
                        // 用户拒绝了该权限
                        ToastUtils.showToast("请先授权所需权限")
                    } else {
                        // 用户拒绝了该权限，并且选中『不再询问』
                        ToastUtils.showToast("请先打开系统\"设置\"-\"应用权限\"打开所需相机、相册权限\"")
                    }
                }
        }
        // Tapping the field restores focus and the cursor, reopens the keyboard and goes back to
        // the history view, undoing the lock set when a search is submitted.
        mEtSearch.setOnClickListener {
            mEtSearch.requestFocus()
            mEtSearch.isFocusable = true
            mEtSearch.isCursorVisible = true
            mEtSearch.isFocusableInTouchMode = true
            AppUtils.openKeyboard(mEtSearch, this)
            showSearchStartView()
        }
        // Runs the same reset as a tap on the field.
        mEtSearch.setOnCloseClick {
            mEtSearch.requestFocus()
            mEtSearch.isFocusable = true
            mEtSearch.isCursorVisible = true
            mEtSearch.isFocusableInTouchMode = true
            AppUtils.openKeyboard(mEtSearch, this)
            showSearchStartView()
        }
        mEtSearch.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(paramEditable: Editable) {}

            override fun beforeTextChanged(
                paramCharSequence: CharSequence, paramInt1: Int, paramInt2: Int,
                paramInt3: Int
            ) {
            }

            override fun onTextChanged(
                paramCharSequence: CharSequence, paramInt1: Int, paramInt2: Int,
                paramInt3: Int
            ) {
                // Hides the picture-search icon while the field has text and shows it again when
                // the field is empty. Without any of these permissions the icon keeps the GONE
                // state set in initView.
                if (AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_ins") ||
                    AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_xhs") ||
                    AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_runway") ||
                    AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_brand_selected") ||
                    AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_market")
                ) {
                    val platformId = intent.getIntExtra("platformId", 999)
                    when (platformId) {
                        ApiConstants.PLATFORM_ID_DEWU,
                        ApiConstants.PLATFORM_ID_JIEPAI,
                        ApiConstants.PLATFORM_ID_INS_ITEM -> {
                            mTvIconPictureSearch.visibility = View.GONE
                        }
                        else -> {
                            mTvIconPictureSearch.visibility = if (paramCharSequence.isEmpty()) View.VISIBLE else View.GONE
                        }
                    }
                }
            }
        })
    }

    /**
     * A non-empty "keyword" extra is searched at once, the same way as a submitted query, so it is
     * also added to the history.
     */
    override fun loadData() {
        super.loadData()
        val keyword = intent.getStringExtra("keyword")
        if (!keyword.isNullOrEmpty()) {
            mEtSearch.setText(keyword)
            closeInputSoft()
            mEtSearch.isFocusable = false
            mEtSearch.isFocusableInTouchMode = false
            mEtSearch.clearFocus()
            showSearchResultView(keyword)
        }
    }

    private fun initTagView() {
        mTagAdapter = object : TagAdapter<String>(ArrayList()) {
            override fun getView(parent: FlowLayout, position: Int, item: String): View {
                val v = LayoutInflater.from(mContext).inflate(R.layout.item_zk_search_history,
                    mTflHistory,
                    false)
                (v as TextView).text = item
                v.maxWidth = mScreenWidth
                return v
            }
        }
        mTflHistory.adapter = mTagAdapter
        // Tapping a tag fills the field and searches that text, which moves the tag to the front
        // of the history. Returning true marks the click as handled.
        mTflHistory.setOnTagClickListener { _: View, position: Int, _: FlowLayout ->
            val getHistoryItem = mTagAdapter?.getItem(position) ?: ""
            mEtSearch.setText(getHistoryItem)
            closeInputSoft()
            mEtSearch.isFocusable = false
            mEtSearch.isFocusableInTouchMode = false
            mEtSearch.clearFocus()
            showSearchResultView(getHistoryItem)
            true
        }
        initSpHistoryData()
        updateTagView()
        val platformId = intent.getIntExtra("platformId", 999)
        // The blogger record entry is shown only for these three platform IDs and opens
        // IncludeInformationActivity with that ID.
        if (platformId == ApiConstants.PLATFORM_ID_INS || platformId == ApiConstants.PLATFORM_ID_XHS || platformId == ApiConstants.PLATFORM_ID_INS_ITEM) {
            mClRecordBlogger.visibility = View.VISIBLE
            mClRecordBlogger.setOnClickListener {
                IncludeInformationActivity.start(this, platformId)
            }
        }
    }

    /**
     * Reloads the history from the preference before showing it, so the tags reflect what earlier
     * searches saved.
     */
    private fun showSearchStartView() {
        updateEditView(true)
        initSpHistoryData()
        updateTagView()
        mTvCancel.visibility = View.VISIBLE
        mTvBack.visibility = View.GONE
    }

    /**
     * Order matters here: saveToSp updates the history before doSearch hands the query to the
     * current page.
     */
    private fun showSearchResultView(content: String) {
        mTvBack.visibility = View.VISIBLE
        mTvCancel.visibility = View.GONE
        updateEditView(false)
        saveToSp(content)
        doSearch(content)
    }

    /**
     * Hides the whole history block when the list is empty.
     */
    private fun updateTagView() {
        if (mHistoryText.isEmpty()) {
            mClHistory.visibility = View.GONE
        } else {
            mClHistory.visibility = View.VISIBLE
        }
        mTagAdapter?.setNewData(mHistoryText)
    }

    private fun updateEditView(isEnable: Boolean) {
        if (isEnable) {
            mLayoutSearchStart.visibility = View.VISIBLE
        } else {
            mLayoutSearchStart.visibility = View.GONE
        }
    }

    /**
     * Moving focus to the surrounding layout after hiding the keyboard keeps the field from
     * holding focus and reopening it.
     */
    private fun closeInputSoft() {
        AppUtils.hideInputMethod(mContext!!, mEtSearch)
        mClSearchEdit.requestFocus()
    }

    /**
     * Example with a history of ["b", "a"]: saving "a" removes it and inserts it first, giving
     * ["a", "b"]. Saving a new query when 12 are stored drops the last one before inserting. The
     * list is then written back as JSON.
     */
    private fun saveToSp(content: String) {
        // 最近的记录放在最前，最多保留 12 条
        if (mHistoryText.contains(content)) {
            mHistoryText.remove(content)
        }
        if (mHistoryText.size == 12) {
            mHistoryText.removeAt(mHistoryText.size - 1)
        }
        mHistoryText.add(0, content)
        val searchHistoryJson = GsonUtil.mGson.toJson(mHistoryText)
        mSpUserInfoUtils = searchHistoryJson
    }

    /**
     * A blank preference clears the list without changing the clear icon. Otherwise the JSON is
     * parsed as a raw ArrayList and each element is cast to String.
     */
    private fun initSpHistoryData() {
        if (mSpUserInfoUtils.isBlank()) {
            mHistoryText.clear()
            return
        }
        val list = GsonUtil.mGson.fromJson(mSpUserInfoUtils, ArrayList::class.java)
        if (list.isNullOrEmpty()) {
            mHistoryText.clear()
            mTvIconClear.visibility = View.GONE
        } else {
            val historyList = list.map { it as String }
            mHistoryText.clear()
            mHistoryText.addAll(historyList)
            mTvIconClear.visibility = View.VISIBLE
        }
    }

    /**
     * Searches only the fragment on the current page. The other pages receive the text when they
     * are selected.
     */
    private fun doSearch(content: String) {
        if (mFragment.isEmpty()) return
        val fragment = mFragment[mVpSearchResult.currentItem]
        (fragment as OnSearchTextChangeListener).onTextChange(content)
    }

    /**
     * Hides the keyboard for event id 38 and ignores every other id.
     */
    @Subscribe
    fun onEventPost(event: BaseEventBean) {
        when (event.eventId) {
            38 -> {
                closeInputSoft()
            }
            else -> {
            }
        }
    }

    /**
     * The same layout supplies the synthetic view references imported from fragment_search.
     */
    override fun getLayoutId(): Int {
        return R.layout.fragment_search
    }
}
