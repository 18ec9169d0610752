/*
 * Runs a search screen with two states: a start view showing search-history tags, and a result
 * view with a pager of five result fragments. Pressing the keyboard's action key or tapping a
 * history tag goes through showSearchResultView, which saves the text to history and passes it to
 * the visible page. When the user switches pages, the current field text is passed to the newly
 * selected page. Tapping the field or its close control goes back to the start view and reloads
 * history from preferences. EventBus is registered in initWidget and unregistered in
 * onDestroyView, and it closes the keyboard on event 24.
 */
package com.talravel.aidata.mvp.zhikuan.search.view

import android.Manifest
import android.annotation.SuppressLint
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

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.tbruyelle.rxpermissions2.RxPermissions
import com.talravel.aidata.R
import com.talravel.aidata.adapter.FragmentAdapter
import com.talravel.aidata.base.BaseEventBean
import com.talravel.aidata.base.BaseZkFragment
import com.talravel.aidata.mvp.zhikuan.camera.view.dialog.CameraHistoryDeleteDialog
import com.talravel.aidata.mvp.zhikuan.camera.view.fragment.CameraFragment
import com.talravel.aidata.mvp.zhikuan.home.view.ZkHomeActivity
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.GsonUtil
import com.talravel.aidata.utils.SpUserInfoUtils
import com.talravel.aidata.utils.ToastUtils
import com.talravel.aidata.widget.flow.FlowLayout
import com.talravel.aidata.widget.flow.TagAdapter

import io.reactivex.disposables.Disposable

import kotlinx.android.synthetic.main.fragment_search.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

@SuppressLint("CheckResult")
class SearchFragment : BaseZkFragment() {

    /**
     * History is stored under the preference key "zkSearchHistory" as the JSON array written by
     * saveToSp; a blank string means there is no history.
     */
    var mSpUserInfoUtils: String by SpUserInfoUtils("zkSearchHistory", "")
    /**
     * In-memory history, newest first, capped at 12 entries by saveToSp and reloaded from the
     * preference by initSpHistoryData.
     */
    private var mHistoryText = arrayListOf<String>()
    private var mTagAdapter: TagAdapter<String>? = null
    /**
     * Page order is picture, blogger, publish, brand, topic; index 1 is the blogger page, which
     * type "2" selects. Every page is cast to OnSearchTextChangeListener, so a page that does not
     * implement it throws ClassCastException.
     */
    private var mFragment = arrayListOf<Fragment>()

    private lateinit var mPictureFragment: SearchPictureFragment
    private lateinit var mBloggerFragment: SearchBloggerFragment
    private lateinit var mBrandFragment: SearchBrandFragment
    private lateinit var mTopicFragment: SearchTopicFragment
    private lateinit var mPublishFragment: SearchPublishFragment

    private lateinit var mHistoryDeleteDialog: CameraHistoryDeleteDialog
    private var mDisposable: Disposable? = null
    // tag宽度
    private val mScreenWidth = AppUtils.getScreenWidth() - AppUtils.dp2px(40f)


    override fun getLayoutId(): Int {
        return R.layout.fragment_search
    }

    /**
     * EventBus registration here is paired with unregistering in onDestroyView, so each view
     * creation registers exactly once.
     */
    override fun initWidget() {
        super.initWidget()
        initView()
        EventBus.getDefault().register(this)
        initTagView()
        initFragment()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    override fun initStatusBar(viewStatus: View?) {
        super.initStatusBar(viewStatus)
        viewStatus?.setBackgroundColor(ContextCompat.getColor(mContext!!, R.color.white))
    }

    private fun initFragment() {
        val title = resources.getStringArray(R.array.zk_array_search)

        mPictureFragment = SearchPictureFragment()
        mBloggerFragment = SearchBloggerFragment()
        mBrandFragment = SearchBrandFragment()
        mTopicFragment = SearchTopicFragment()
        mPublishFragment = SearchPublishFragment()
        mFragment.add(mPictureFragment)
        mFragment.add(mBloggerFragment)
        mFragment.add(mPublishFragment)
        mFragment.add(mBrandFragment)
        mFragment.add(mTopicFragment)
        val adapter = FragmentAdapter(childFragmentManager, title, mFragment,false)
        mVpSearchResult.adapter = adapter
        // Keeps up to five pages on each side of the current one, so all five result pages stay
        // alive and can receive text without being recreated.
        mVpSearchResult.offscreenPageLimit = 5
        mStlSearch.setViewPager(mVpSearchResult, title)
        // type 为 2 时默认展示博主页面
        if (arguments?.getString("type") == "2") {
            mVpSearchResult.currentItem = 1
        }
        // Marks the initial tab in the tab strip by hand, including index 1 when the type is "2".
        mStlSearch.onPageSelected(mVpSearchResult.currentItem)
        mVpSearchResult.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // The newly shown page gets the current field text, which may be empty, so every tab
            // searches the same query.
            override fun onPageSelected(position: Int) {
                (mFragment[position] as OnSearchTextChangeListener).onTextChange(mEtSearch.text.toString())
            }
        })

        AppUtils.getTextWidth("款式微博时装发布品牌话题",14)
        // Tab padding depends on screen width in pixels: 1080 gives 18f, and 720 gives 15f.
        if (AppUtils.getScreenWidth() > 721){
            mStlSearch.tabPadding = 18f
        }else{
            mStlSearch.tabPadding = 15f
        }
    }

    /**
     * The relative size span covers the whole hint, so only the hint is shrunk and typed text
     * keeps the field's own size.
     */
    fun setEditTextHintSize(editText: EditText, hintText: String?, size: Int) {
        val ss = SpannableString(hintText)
        val ass = RelativeSizeSpan(0.85714287f)
        ss.setSpan(ass, 0, ss.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        editText.hint = SpannedString(ss)
    }

    private fun initView() {

        mEtSearch.requestFocus()
        setEditTextHintSize(mEtSearch, getString(R.string.search_picture_or_blogger), 12)
        // Confirming clears both the in-memory list and the preference, hides the history block
        // through updateTagView, then reopens the keyboard.
        mHistoryDeleteDialog = CameraHistoryDeleteDialog(context!!, onConfirm = {
            mHistoryText.clear()
            mSpUserInfoUtils = ""
            updateTagView()
            AppUtils.openKeybord(mEtSearch,activity!!)
            mHistoryDeleteDialog.dismiss()
        })
        // Cancel leaves the screen; back only returns to the start view and keeps the typed text.
        mTvCancel.setOnClickListener {
            closeInputSoft()
            pop()
        }
        mTvBack.setOnClickListener {
            closeInputSoft()
            showSearchStartView()
        }

        // The search runs on IME_ACTION_PREVIOUS or on Enter key-down, and blank text does
        // nothing. Focus is turned off so the keyboard stays closed on the result view. Both paths
        // return false, so the editor's default handling still runs.
        mEtSearch.setOnEditorActionListener { _, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_PREVIOUS || (event != null && event.keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN)) {
                val text = mEtSearch.text.toString().trim()
                if (text.isBlank()) {
                    return@setOnEditorActionListener false
                }
                closeInputSoft()
                mEtSearch.isFocusable = false
                mEtSearch.isFocusableInTouchMode = false
                mEtSearch.clearFocus()
                mEtSearch.isCursorVisible = false
                showSearchResultView(text)
            }
            false
        }
        mTvIconClear.setOnClickListener {
            if (!mHistoryDeleteDialog.isShowing) {
                mHistoryDeleteDialog.show()
            }

        }
        // The keyboard is hidden before the fast-click check, so it closes even when the click is
        // ignored. On the home activity the bottom bar is hidden before permissions are requested.
        mTvIconPictureSearch.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                closeInputSoft()
                if (AppUtils.isFastClick()) {
                    return
                }
                val mActivity = activity
                if (mActivity is ZkHomeActivity) {
                    mActivity.hideBottomBar()
                }
                val rxPerMissions = RxPermissions(this@SearchFragment)
                // 申请存储和相机权限
                mDisposable = rxPerMissions.requestEachCombined(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA
                )
                    .subscribe {
                        // With requestEachCombined, granted is true only when storage and camera
                        // are all granted; otherwise the toast depends on whether any denial can
                        // still be asked again.
                        if (it.granted) {
                            // 都同意后的操作
                            start(CameraFragment())
                        } else if (it.shouldShowRequestPermissionRationale) {
                            // 有权限被拒绝，但未选择不再提示
                            ToastUtils.showToast("请先授权所需权限")
                        } else {
                            // 有权限被拒绝且不再提示
                            ToastUtils.showToast("请先打开系统\"设置\"-\"应用权限\"打开所需相机、相册权限\"")
                        }
                    }
            }
        })
        // Turns focus back on after a submit disabled it, opens the keyboard and returns to the
        // start view, as the close control does below.
        mEtSearch.setOnClickListener {
            mEtSearch.requestFocus()
            mEtSearch.isFocusable = true
            mEtSearch.isCursorVisible = true
            mEtSearch.isFocusableInTouchMode = true
            AppUtils.openKeybord(mEtSearch,activity!!)
            showSearchStartView()

        }
        mEtSearch.setOnCloseClick {
            mEtSearch.requestFocus()
            mEtSearch.isFocusable = true
            mEtSearch.isCursorVisible = true
            mEtSearch.isFocusableInTouchMode = true
            AppUtils.openKeybord(mEtSearch,activity!!)
            showSearchStartView()
        }

        mEtSearch.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {

            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            // The picture-search icon shows only while the field is empty.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (s.length == 0) {
                    mTvIconPictureSearch.visibility = View.VISIBLE
                } else {
                    mTvIconPictureSearch.visibility = View.GONE
                }
            }

        })
    }

    /**
     * The keyboard opens only after the enter animation ends.
     */
    override fun onEnterAnimationEnd(savedInstanceState: Bundle?) {
        super.onEnterAnimationEnd(savedInstanceState)
        // 入场动画结束后打开输入法
        AppUtils.openKeybord(mEtSearch,activity!!)
    }

    /**
     * The adapter starts empty and gets the history list through updateTagView. Tapping a tag puts
     * its text in the field and runs the same result path, which moves that entry to the front of
     * history.
     */
    private fun initTagView() {
        mTagAdapter = object : TagAdapter<String>(arrayListOf()) {
            override fun getView(parent: FlowLayout, position: Int, searchHistoryBean: String): View {
                val tvTag = LayoutInflater.from(mContext)
                    .inflate(R.layout.item_zk_search_history, mTflHistory, false) as TextView
                tvTag.text = searchHistoryBean
                tvTag.maxWidth = mScreenWidth
                return tvTag
            }
        }
        mTflHistory.setAdapter(mTagAdapter)
        mTflHistory.setOnTagClickListener { _, position, _ ->
            val item = mTagAdapter?.getItem(position) ?: ""
            mEtSearch.setText(item)
            closeInputSoft()
            mEtSearch.isFocusable = false
            mEtSearch.isFocusableInTouchMode = false
            mEtSearch.clearFocus()
            showSearchResultView(item)
            true
        }
        initSpHistoryData()
        updateTagView()

    }

    /**
     * History is reloaded from the preference on every return, so entries saved by earlier
     * searches appear.
     */
    private fun showSearchStartView() {
        updateEditView(true)
        initSpHistoryData()
        updateTagView()
        mTvCancel.visibility = View.VISIBLE
        mTvBack.visibility = View.GONE


    }

    private fun showSearchResultView(text: String) {
        mTvBack.visibility = View.VISIBLE
        mTvCancel.visibility = View.GONE
        updateEditView(false)
        saveToSp(text)
        doSearch(text)

    }

    /**
     * The history block is hidden when the list is empty, as after the delete dialog or a blank
     * preference.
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
     * Focus moves to the edit container after the keyboard hides, so the search field loses focus.
     */
    fun closeInputSoft() {
        AppUtils.hideInputMethod(mContext!!, mEtSearch)
        mClSearchEdit.requestFocus()
    }

    /**
     * An existing entry is removed first, so it is never duplicated. For example, with 12 entries
     * a..l, saving "m" drops "l" and gives m,a..k; saving "c" removes it, leaves 11, and puts c
     * first. The list is then written as JSON.
     */
    private fun saveToSp(text: String) {
        if (mHistoryText.contains(text)) {
            mHistoryText.remove(text)
        }
        if (mHistoryText.size == 12) {
            mHistoryText.removeAt(mHistoryText.size - 1)
        }
        mHistoryText.add(0, text)
        mSpUserInfoUtils = GsonUtil.mGson.toJson(mHistoryText)
    }

    /**
     * A blank preference clears the list but leaves the clear icon's visibility unchanged; an
     * empty parsed array hides the icon. Gson reads JSON strings in a raw ArrayList as String, so
     * any non-string element would throw ClassCastException in the cast below.
     */
    private fun initSpHistoryData() {
        if (mSpUserInfoUtils.isBlank()) {
            mHistoryText.clear()
            return
        }
        val list = GsonUtil.mGson.fromJson(mSpUserInfoUtils, ArrayList::class.java)
        if (list == null || list.isEmpty()) {
            mHistoryText.clear()
            mTvIconClear.visibility = View.GONE
            return
        }
        val data = list.map {
            it as String
        }
        mHistoryText.clear()
        mHistoryText.addAll(data)
        mTvIconClear.visibility = View.VISIBLE
    }

    /**
     * Only the visible page searches now; other pages get the text when they are selected, through
     * onPageSelected.
     */
    private fun doSearch(content: String) {
        (mFragment[mVpSearchResult.currentItem] as OnSearchTextChangeListener).onTextChange(content)
    }

    override fun onBackPressedSupport(): Boolean {
        return super.onBackPressedSupport()
    }

    /**
     * Event 24 closes the keyboard; all other event ids are ignored.
     */
    @Subscribe
    fun onEventPost(event: BaseEventBean) {
        when (event.eventId) {
            24 -> {
                closeInputSoft()
            }
            else -> {
            }
        }
    }
}
