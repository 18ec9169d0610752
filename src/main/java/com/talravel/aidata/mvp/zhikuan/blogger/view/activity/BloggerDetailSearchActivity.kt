/*
 * Runs a keyword search inside one blogger's content. The screen switches between two states: a
 * start panel with tappable search history, and a results state where a hosted fragment receives
 * the query. The launch map passed to start is read three times: in initVariables for platform,
 * source and search type; in initSearchFragment to build the fragment; and in loadData for an
 * optional keyword that is searched at once. Each submitted query moves to the front of a history
 * list of at most 12 entries, kept as a JSON string. The camera icon asks for camera and storage
 * permissions and then opens CameraActivity.
 */
package com.talravel.aidata.mvp.zhikuan.blogger.view.activity

import android.Manifest
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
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
import com.tbruyelle.rxpermissions2.RxPermissions
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseActivity
import com.talravel.aidata.common.frame.base.viewBinding
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.common.utils.SpUserInfoUtils
import com.talravel.aidata.common.utils.StatusBarUtil
import com.talravel.aidata.databinding.ActivityBloggerDetailSearchBinding
import com.talravel.aidata.databinding.LayoutZkSearchStartBinding
import com.talravel.aidata.mvp.aidata.search.impl.OnSearchTextChangeListener
import com.talravel.aidata.mvp.aidata.search.view.fragment.zk.ZkSearchPinterestPaletteFragment
import com.talravel.aidata.mvp.zhikuan.blogger.view.fragment.BloggerPostsSearchFragment
import com.talravel.aidata.mvp.zhikuan.camera.view.activity.CameraActivity
import com.talravel.aidata.mvp.zhikuan.camera.view.dialog.CameraHistoryDeleteDialog
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.ToastUtils
import com.talravel.aidata.widget.flow.FlowLayout
import com.talravel.aidata.widget.flow.TagAdapter
import io.reactivex.disposables.Disposable
import java.io.Serializable
import com.talravel.aidata.network.support.ApiConstants

class BloggerDetailSearchActivity : BaseActivity() {
    private val SEARCH_TAG = "BloggerDetailSearchActivity-search"

    private var mHistoryText = ArrayList<String>()
    /**
     * Reads and writes are delegated to SpUserInfoUtils under the key "zkSearchHistory", with an
     * empty string as the default. The value holds the history as a JSON array: saveToSp writes
     * it, initSpHistoryData parses it, and the clear dialog sets it back to "".
     */
    private var mSpUserInfoUtils: String by SpUserInfoUtils("zkSearchHistory", "")
    private lateinit var mHistoryDeleteDialog: CameraHistoryDeleteDialog
    private var mTagAdapter: TagAdapter<String>? = null
    private var mDisposable: Disposable? = null
    private lateinit var mSearchFragment: OnSearchTextChangeListener
    /**
     * Maximum width of one history tag: the screen width minus 40dp, computed once when the
     * activity object is constructed.
     */
    internal val mScreenWidth = AppUtils.screenWidth - AppUtils.dp2px(40f)
    /**
     * Stays 999 unless the launch map has an Int "platformId". It is passed to CameraActivity and
     * decides whether the camera icon may reappear.
     */
    private var mPlatformId: Int = 999
    private var mSourceType: Int = -1
    private var isSearchPoster: Boolean = true
    private val mBinding: ActivityBloggerDetailSearchBinding by viewBinding(ActivityBloggerDetailSearchBinding::inflate)
    internal val mLayoutSearchStartBinding: LayoutZkSearchStartBinding by lazy {
        mBinding.mLayoutSearchStart
    }

    override fun getLayoutId(): Int = R.layout.activity_blogger_detail_search

    override fun initStatusBar() {
        StatusBarUtil.setColor(this, Color.WHITE, 0)
    }

    override fun initVariables() {
        super.initVariables()
        (intent.getSerializableExtra(EXTRA_KEY_PARAMS) as? Map<String, Any?>)?.let {
            // The safe casts fall back to the defaults when a key is missing or has a different
            // type.
            mPlatformId = it["platformId"] as? Int ?: 999
            mSourceType = it["sourceType"] as? Int ?: -1
            // A missing "extra_search_type" counts as a poster search. For example, passing
            // SEARCH_PALETTE gives false, and so does any other string.
            isSearchPoster = (it["extra_search_type"] ?: SEARCH_POSTER) == SEARCH_POSTER
        }
    }

    override fun initWidget() {
        super.initWidget()
        //弹出软键盘
        AppUtils.openKeyboard(mBinding.mEtSearch, this)
        initHistoryTagView()


        // The confirm callback empties both the in-memory list and the stored JSON. It then hides
        // the history block through updateTagView and reopens the keyboard.
        mHistoryDeleteDialog = CameraHistoryDeleteDialog(this) {
            mHistoryText.clear()
            mSpUserInfoUtils = ""
            updateTagView()
            //弹出软键盘
            AppUtils.openKeyboard(mBinding.mEtSearch, this)
            mHistoryDeleteDialog.dismiss()
        }

        mBinding.mTvCancel.setOnClickListener {
            closeInputSoft()
            finish()
        }
        mBinding.mTvBack.setOnClickListener {
            finish()
        }
        mLayoutSearchStartBinding.mTvIconClear.setOnClickListener {
            if (!mHistoryDeleteDialog.isShowing) {
                mHistoryDeleteDialog.show()
            }
        }

        initImageSearch()
        initTextSearch()
        // Runs last so that mSearchFragment is set before any search can reach doSearch(text). The
        // keyword search in loadData also waits for a posted callback.
        initSearchFragment()
    }

    private fun initSearchFragment() {
        // After the activity is recreated, the fragment manager may already hold the tagged
        // fragment. In that case it is shown again instead of adding a second copy.
        var fragment: Fragment? = supportFragmentManager.findFragmentByTag(SEARCH_TAG)
        @Suppress("UNCHECKED_CAST") val params = intent.getSerializableExtra(EXTRA_KEY_PARAMS) as? Map<String, Any> ?: emptyMap()
        val transaction = if (fragment == null) {
            // Only source type -1000 combined with a non-poster search gets the palette fragment.
            // That fragment receives just the bloggerId, with sorting turned off. Every other case
            // forwards the full launch map to BloggerPostsSearchFragment.
            val searchFragment: Fragment = if (mSourceType == -1000 && !isSearchPoster) {
                ZkSearchPinterestPaletteFragment.newInstance(linkedMapOf<String, Any?>().apply {
                    this["bloggerId"] = params["bloggerId"]
                    this["extra_enable_sort"] = false
                })
            } else {
                BloggerPostsSearchFragment.newInstance(params)
            }
            fragment = searchFragment
            supportFragmentManager.beginTransaction().add(R.id.flContent, searchFragment, SEARCH_TAG)
        } else {
            supportFragmentManager.beginTransaction().show(fragment)
        }
        // commitNow applies the transaction synchronously, so the fragment is attached before it
        // is used as the search listener.
        transaction.commitNow()
        // Throws ClassCastException if the fragment does not implement OnSearchTextChangeListener.
        mSearchFragment = fragment as OnSearchTextChangeListener
    }

    private fun initTextSearch() {
        val searchHint = if (mSourceType == -1000) {
            if (isSearchPoster) "搜索画板帖子" else "搜索博主画板"
        } else {
            "搜索博主帖子"
        }
        setEditTextHintSize(mBinding.mEtSearch, searchHint, 12)
        mBinding.mEtSearch.setOnEditorActionListener(TextView.OnEditorActionListener { _, actionId, event ->
            val isEnterKeyDown =
                event != null && event.keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN
            // The listener returns doSearch's result. A blank field returns false, so the action
            // is not consumed.
            return@OnEditorActionListener if (actionId == EditorInfo.IME_ACTION_PREVIOUS || isEnterKeyDown) {
                //执行搜索
                doSearch()
            } else {
                false
            }
        })
        // Tapping the field undoes the focus lock set by doSearch or a tag click, and returns the
        // screen to the history panel.
        mBinding.mEtSearch.setOnClickListener {
            mBinding.mEtSearch.requestFocus()
            mBinding.mEtSearch.isFocusable = true
            mBinding.mEtSearch.isCursorVisible = true
            mBinding.mEtSearch.isFocusableInTouchMode = true
            //弹出软键盘
            AppUtils.openKeyboard(mBinding.mEtSearch, this)
            showSearchStartView()
        }
        mBinding.mEtSearch.setOnCloseClick {
            mBinding.mEtSearch.requestFocus()
            mBinding.mEtSearch.isFocusable = true
            mBinding.mEtSearch.isCursorVisible = true
            mBinding.mEtSearch.isFocusableInTouchMode = true
            //弹出软键盘
            AppUtils.openKeyboard(mBinding.mEtSearch, this)
            showSearchStartView()
        }
        mBinding.mEtSearch.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(
                paramCharSequence: CharSequence,
                paramInt1: Int,
                paramInt2: Int,
                paramInt3: Int
            ) {
                // The icon is only updated when at least one of these checks passes. Otherwise it
                // keeps the VISIBLE state set in initImageSearch.
                if (AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_ins") || AppUtils.checkHasVisibleXhsAuth() || AppUtils.checkHasDlPlatformAuth(
                        "dl_mobile_platform_runway"
                    ) || AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_brand_selected") || AppUtils.checkHasDlPlatformAuth(
                        "dl_mobile_platform_market"
                    )
                ) {
                    // For the DEWU and JIEPAI platforms the icon stays hidden. On any other
                    // platform it is visible only while the field is empty.
                    if (mPlatformId != ApiConstants.PLATFORM_ID_DEWU && mPlatformId != ApiConstants.PLATFORM_ID_JIEPAI) {
                        if (paramCharSequence.isEmpty()) {
                            mBinding.mIconCamera.visibility = View.VISIBLE
                        } else {
                            mBinding.mIconCamera.visibility = View.GONE
                        }
                    } else {
                        mBinding.mIconCamera.visibility = View.GONE
                    }
                }
            }

            override fun afterTextChanged(paramEditable: Editable) {
            }

            override fun beforeTextChanged(
                paramCharSequence: CharSequence,
                paramInt1: Int,
                paramInt2: Int,
                paramInt3: Int
            ) {
            }
        })
    }

    private fun doSearch(): Boolean {
        val text = mBinding.mEtSearch.text.toString()
        // Whitespace-only input returns false without touching the UI. Otherwise the trimmed text
        // is searched and saved to history, so "  coat " is stored as "coat".
        if (text.trim().isBlank()) {
            return false
        }
        closeInputSoft()
        // Turning focus off keeps the keyboard from coming back until the user taps the field
        // again.
        mBinding.mEtSearch.isFocusable = false
        mBinding.mEtSearch.isFocusableInTouchMode = false
        mBinding.mEtSearch.clearFocus()
        mBinding.mEtSearch.isCursorVisible = false
        showSearchResultView(text.trim())
        return true
    }

    //显示 搜索（初始）界面
    private fun showSearchStartView() {
        updateEditView(true)
        // History is reloaded from the stored JSON each time the start panel is shown.
        initSpHistoryData()
        updateTagView()
        mBinding.mTvCancel.visibility = View.VISIBLE
        mBinding.mTvBack.visibility = View.GONE
    }

    //图片搜索
    private fun initImageSearch() {
        mBinding.mIconCamera.visibility = View.VISIBLE
        mBinding.mIconCamera.setOnClickListener {
            closeInputSoft()
            // The keyboard is closed even when a rapid repeat click is dropped.
            if (AppUtils.isFastClick()) {
                return@setOnClickListener
            }
            // requestEachCombined emits one Permission that combines all three requests. It counts
            // as granted only if every permission is granted.
            mDisposable = RxPermissions(this).requestEachCombined(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA
            ).subscribe { permission -> // will emit 1 Permission object
                if (permission.granted) {
                    val intent = Intent(this, CameraActivity::class.java)
                    intent.putExtra("platformId", mPlatformId)
                    startActivity(intent)
                } else if (permission.shouldShowRequestPermissionRationale) {
                    // Denied permission without ask never again
                    ToastUtils.showToast("请先授权所需权限")
                } else {
                    // This is the case where permission is denied and the rationale flag is false.
                    // A toast points the user to system settings instead of asking again.
                    ToastUtils.showToast("请先打开系统\"设置\"-\"应用权限\"打开所需相机、相册权限\"")
                }
            }
        }
    }

    /**
     * 设置EditText Hint大小
     *
     * @param editText
     * @param hintText
     * @param newSize
     */
    private fun setEditTextHintSize(
        editText: EditText, hintText: String, newSize: Int
    ) {
        //新建一个可以添加属性的文本对象
        val ss = SpannableString(hintText)
        //新建一个属性对象,设置文字的大小
        val spannableString = RelativeSizeSpan(0.85714287f)
        //附加属性到文本
        ss.setSpan(spannableString, 0, ss.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        //设置hint
        editText.hint = SpannedString(ss)
    }

    private fun closeInputSoft() {
        // Throws if mContext is null. Moving focus to the container takes it away from the search
        // field.
        AppUtils.hideInputMethod(mContext!!, mBinding.mEtSearch)
        mBinding.mClSearchEdit.requestFocus()
    }

    private fun updateTagView() {
        if (mHistoryText.isEmpty()) {
            mLayoutSearchStartBinding.mClHistory.visibility = View.GONE
        } else {
            mLayoutSearchStartBinding.mClHistory.visibility = View.VISIBLE
        }
        // Does nothing if called before initHistoryTagView has created the adapter.
        mTagAdapter?.setNewData(mHistoryText)
    }

    private fun initHistoryTagView() {
        // Starts with an empty list. The real entries come from updateTagView at the end of this
        // method.
        mTagAdapter = object : TagAdapter<String>(ArrayList()) {
            override fun getView(parent: FlowLayout, position: Int, searchHistoryBean: String): View {
                val tv = LayoutInflater.from(mContext)
                    .inflate(R.layout.item_zk_search_history, mLayoutSearchStartBinding.mTflHistory, false) as TextView
                tv.text = searchHistoryBean
                tv.maxWidth = mScreenWidth
                return tv
            }
        }
        mLayoutSearchStartBinding.mTflHistory.setAdapter(mTagAdapter)
        // A tag click searches the stored entry as it is, skipping the trim and blank check in
        // doSearch(). The click is reported as consumed.
        mLayoutSearchStartBinding.mTflHistory.setOnTagClickListener { _, position, _ ->
            val text = mTagAdapter?.getItem(position) ?: ""
            mBinding.mEtSearch.setText(text)
            closeInputSoft()
            mBinding.mEtSearch.isFocusable = false
            mBinding.mEtSearch.isFocusableInTouchMode = false
            mBinding.mEtSearch.clearFocus()
            //执行搜索
            showSearchResultView(text)
            true
        }
        initSpHistoryData()
        updateTagView()
    }

    //显示 搜索结果 界面
    private fun showSearchResultView(text: String) {
        mBinding.mTvBack.visibility = View.VISIBLE
        mBinding.mTvCancel.visibility = View.GONE

        updateEditView(false)
        // The query is saved before it reaches the fragment, so it is at the front of the history
        // the next time the start panel opens.
        saveToSp(text)
        doSearch(text)
    }

    private fun doSearch(text: String) {
        mSearchFragment.onTextChange(text)
    }

    private fun updateEditView(isEnable: Boolean) {
        if (isEnable) {
            mLayoutSearchStartBinding.root.visibility = View.VISIBLE
        } else {
            mLayoutSearchStartBinding.root.visibility = View.GONE
        }
    }

    private fun saveToSp(text: String) {
        // Removing an existing copy first moves a repeated query to the front. Because the list
        // then holds at most 11 entries, nothing is evicted.
        if (mHistoryText.contains(text)) {
            mHistoryText.remove(text)
        }
        // When the list is full, the oldest entry at the end is dropped. For example, a list of 12
        // items plus a new query drops item 12 and puts the query at index 0, leaving 12 entries.
        if (mHistoryText.size == 12) {
            mHistoryText.removeAt(mHistoryText.size - 1)
        }
        mHistoryText.add(0, text)
        mSpUserInfoUtils = GsonUtil.mGson.toJson(mHistoryText)
    }

    private fun initSpHistoryData() {
        // On a blank value the list is cleared, but the clear icon's visibility is left as it was.
        if (mSpUserInfoUtils.isBlank()) {
            mHistoryText.clear()
            return
        }
        // Gson parses into a raw ArrayList. Each element is then cast to String, and a non-string
        // element would throw.
        val historyData =
            GsonUtil.mGson.fromJson(mSpUserInfoUtils, ArrayList::class.java) as? ArrayList<*>
        if (historyData.isNullOrEmpty()) {
            mHistoryText.clear()
            mLayoutSearchStartBinding.mTvIconClear.visibility = View.GONE
            return
        }
        val data = historyData.map { it as String }
        mHistoryText.clear()
        mHistoryText.addAll(data)
        mLayoutSearchStartBinding.mTvIconClear.visibility = View.VISIBLE
    }

    override fun loadData() {
        super.loadData()
        // Posting defers the keyword search until the field has been laid out. The search goes
        // through doSearch(), so it is trimmed, skipped when blank, and saved to history.
        mBinding.mEtSearch.post {
            (intent.getSerializableExtra(EXTRA_KEY_PARAMS) as? Map<String, Any?>)?.let {
                val keyword = it["keyword"] as? String
                if (!keyword.isNullOrBlank()) {
                    mBinding.mEtSearch.setText(keyword)
                    doSearch()
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposes only the most recent permission subscription, because each camera click
        // replaces mDisposable.
        mDisposable?.dispose()
    }

    companion object {
        const val EXTRA_KEY_PARAMS = "extra_key_params"
        const val EXTRA_SEARCH_TYPE = "extra_search_type"
        const val SEARCH_POSTER = "search_poster"
        const val SEARCH_PALETTE = "search_palette"
        /**
         * The map is cast to Serializable for the intent extra, and the cast throws if the map's
         * class is not Serializable. The keys read back are "platformId", "sourceType",
         * "extra_search_type", "bloggerId" and "keyword".
         */
        fun start(context: Context, params: Map<String, Any?>) {
            val starter = Intent(context, BloggerDetailSearchActivity::class.java)
            starter.putExtra(EXTRA_KEY_PARAMS, params as Serializable)
            context.startActivity(starter)
        }
    }
}
