/*
 * Runs a pattern search screen with an editable keyword box, a panel of recent search terms, and a
 * PatternLibFilterFragment that shows results. Submitting text from the keyboard or tapping a
 * history tag goes through showSearchResultView, which hides the start panel, moves the term to
 * the front of the history and hands it to the fragment. The history lives in mHistoryText and is
 * mirrored as a JSON array string in mSpUserInfoUtils, so each change to the list must be followed
 * by writing that string. Launch extras passed through start can pre-fill the keyword and a filter
 * map, which loadData applies once the views exist.
 */
package com.talravel.aidata.mvp.zhikuan.pattern.view.activity

import android.Manifest
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannedString
import android.text.style.RelativeSizeSpan
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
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
import com.talravel.aidata.mvp.zhikuan.camera.view.activity.CameraActivity
import com.talravel.aidata.mvp.zhikuan.camera.view.dialog.CameraHistoryDeleteDialog
import com.talravel.aidata.mvp.zhikuan.pattern.view.fragment.PatternLibFilterFragment
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.ToastUtils
import com.talravel.aidata.widget.flow.FlowLayout
import com.talravel.aidata.widget.flow.TagAdapter
import com.talravel.aidata.widget.flow.TagFlowLayout
import io.reactivex.disposables.Disposable
import java.io.Serializable

class PatternSearchActivity : BaseActivity() {

    private var mDisposable: Disposable? = null

    /**
     * Recent search terms, newest first; saveToSp keeps them unique and caps them at 12.
     */
    private val mHistoryText = arrayListOf<String>()

    private var mTagAdapter: TagAdapter<String>? = null

    /**
     * JSON array of the history terms, read and written through the SpUserInfoUtils delegate; an
     * empty or blank value means no history.
     */
    private var mSpUserInfoUtils: String by SpUserInfoUtils("zkSearchHistory", "")

    /**
     * Maximum pixel width of one history tag: the screen width less 40dp.
     */
    internal var mScreenWidth = AppUtils.getScreenWidth() - AppUtils.dp2px(40f)

    /**
     * Assigned in initSearchFragment; reading it before initWidget has run throws because it is
     * lateinit.
     */
    private lateinit var mSearchFragment: OnSearchTextChangeListener

    private val SEARCH_TAG = "PatternSearchActivity-search"

    private lateinit var mHistoryDeleteDialog: CameraHistoryDeleteDialog

    private val mBinding: ActivityBloggerDetailSearchBinding by viewBinding(ActivityBloggerDetailSearchBinding::inflate)

    internal val mLayoutSearchStartBinding: LayoutZkSearchStartBinding by lazy {
        mBinding.mLayoutSearchStart
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_blogger_detail_search
    }

    override fun initStatusBar() {
        StatusBarUtil.setColor(this, Color.WHITE, 0)
    }

    /**
     * initHistoryTagView runs before the dialog and the fragment are set up, and
     * initSearchFragment runs last, so mSearchFragment is ready before loadData can trigger a
     * search.
     */
    override fun initWidget() {
        super.initWidget()
        AppUtils.openKeyboard(mBinding.mEtSearch, this)

        initHistoryTagView()

        // Confirming the dialog wipes both the in-memory list and the stored JSON, then hides the
        // history block through updateTagView.
        mHistoryDeleteDialog = CameraHistoryDeleteDialog(this) {
            mHistoryText.clear()
            mSpUserInfoUtils = ""
            updateTagView()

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
            if (!mHistoryDeleteDialog.isShowing)
                mHistoryDeleteDialog.show()
        }

        initImageSearch()
        initTextSearch()
        initSearchFragment()
    }

    /**
     * Reuses a fragment already registered under SEARCH_TAG, for example after the activity is
     * recreated, so a second copy is not added. commitNow attaches it synchronously before the
     * cast to OnSearchTextChangeListener.
     */
    private fun initSearchFragment() {
        var fragment: Fragment? = supportFragmentManager.findFragmentByTag(SEARCH_TAG)
        val transaction: FragmentTransaction
        if (fragment == null) {
            fragment = PatternLibFilterFragment()
            transaction = supportFragmentManager.beginTransaction()
                .add(R.id.flContent, fragment, SEARCH_TAG)
        } else {
            transaction = supportFragmentManager.beginTransaction()
                .show(fragment)
        }
        transaction.commitNow()
        mSearchFragment = fragment as OnSearchTextChangeListener
    }

    private fun initTextSearch() {

        mBinding.mEtSearch.setEditTextHintSize("搜索图案", 12)

        mBinding.mEtSearch.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // Only a hardware Enter key-down counts here; a null event, which soft-keyboard
                // actions send, gives false.
                val enterKey = event?.run {
                    keyCode == KeyEvent.KEYCODE_ENTER && action == KeyEvent.ACTION_DOWN
                } ?: false
                // Returns requestSearch's result, so a blank keyword leaves the editor action
                // unconsumed.
                return if (actionId == EditorInfo.IME_ACTION_PREVIOUS || enterKey) {
                    requestSearch()
                } else {
                    false
                }
            }
        })

        // Restores focusability and the cursor that requestSearch and tag clicks turn off, then
        // returns to the start panel.
        mBinding.mEtSearch.setOnClickListener {
            mBinding.mEtSearch.requestFocus()
            mBinding.mEtSearch.isFocusable = true
            mBinding.mEtSearch.isCursorVisible = true
            mBinding.mEtSearch.isFocusableInTouchMode = true
            AppUtils.openKeyboard(mBinding.mEtSearch, this)
            showSearchStartView()
        }

        mBinding.mEtSearch.setOnCloseClick {
            mBinding.mEtSearch.requestFocus()
            mBinding.mEtSearch.isFocusable = true
            mBinding.mEtSearch.isCursorVisible = true
            mBinding.mEtSearch.isFocusableInTouchMode = true
            AppUtils.openKeyboard(mBinding.mEtSearch, this)
            showSearchStartView()
        }

        // initImageSearch ran just before this in initWidget and made the icon visible, so the
        // icon ends up hidden even though its click listener stays attached.
        mBinding.mIconCamera.visibility = View.GONE
    }

    /**
     * The keyword is trimmed before the blank check, so input made only of spaces never starts a
     * search.
     */
    private fun requestSearch(): Boolean {
        val key = mBinding.mEtSearch.text.toString().trim()
        if (key.isBlank()) return false

        closeInputSoft()
        mBinding.mEtSearch.isFocusable = false
        mBinding.mEtSearch.isFocusableInTouchMode = false
        mBinding.mEtSearch.clearFocus()
        mBinding.mEtSearch.setCursorVisible(false)

        showSearchResultView(key)

        return true
    }

    /**
     * Reloads the history from the stored JSON each time, so the panel reflects terms saved by
     * earlier searches.
     */
    private fun showSearchStartView() {
        updateEditView(true)

        initSpHistoryData()
        updateTagView()

        mBinding.mTvCancel.visibility = View.VISIBLE
        mBinding.mTvBack.visibility = View.GONE
    }

    private fun initImageSearch() {
        mBinding.mIconCamera.visibility = View.VISIBLE
        mBinding.mIconCamera.setOnClickListener {
            closeInputSoft()
            if (AppUtils.isFastClick()) return@setOnClickListener
            // requestEachCombined emits one combined result: granted only if all three permissions
            // are granted, otherwise the rationale flag picks which toast is shown. The keyboard
            // is closed before the fast-click check, so a rejected double tap still hides it.
            mDisposable = RxPermissions(this)
                .requestEachCombined(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA
                )
                .subscribe {
                    if (it.granted) {
                        startActivity(
                            Intent(
                                this,
                                CameraActivity::class.java
                            )
                        )
                    } else if (it.shouldShowRequestPermissionRationale) {
                        ToastUtils.showToast("请先授权所需权限")
                    } else {
                        ToastUtils.showToast("请先打开系统\"设置\"-\"应用权限\"打开所需相机、相册权限\"")
                    }
                }
        }
    }

    /**
     * Scales the hint relative to a 14sp base. For a textSize of 12 the scale is 12 / 14f ≈ 0.857,
     * and the span covers the whole hint string.
     */
    private fun EditText.setEditTextHintSize(hintText: String, textSize: Int) {
        val ss = SpannableString(hintText)
        val tvHint = this
        val absSize = 14f
        val scale = textSize / absSize
        ss.setSpan(RelativeSizeSpan(scale), 0, ss.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        tvHint.hint = SpannedString(ss)
    }

    private fun closeInputSoft() {
        AppUtils.hideInputMethod(mContext!!, mBinding.mEtSearch)
        //让根布局再度获取焦点，避免输入框获取焦点造成焦点被抢占的问题
        mBinding.mClSearchEdit.requestFocus()
    }

    /**
     * The history block is hidden when there are no terms; the adapter always receives the current
     * list, even when it is empty.
     */
    private fun updateTagView() {
        if (mHistoryText.isEmpty()) {
            mLayoutSearchStartBinding.mClHistory.visibility = View.GONE
        } else {
            mLayoutSearchStartBinding.mClHistory.visibility = View.VISIBLE
        }
        mTagAdapter?.setNewData(mHistoryText)
    }

    private fun initHistoryTagView() {
        // The adapter starts empty and gets its data from the initSpHistoryData and updateTagView
        // calls at the end of this method.
        mTagAdapter = object : TagAdapter<String>(arrayListOf<String>()) {
            override fun getView(parent: FlowLayout, position: Int, searchHistoryBean: String): View {
                val tv = LayoutInflater.from(mContext).inflate(
                    R.layout.item_zk_search_history,
                    mLayoutSearchStartBinding.mTflHistory,
                    false
                ) as TextView
                tv.text = searchHistoryBean
                tv.maxWidth = mScreenWidth
                return tv
            }
        }

        mLayoutSearchStartBinding.mTflHistory.adapter = mTagAdapter
        mLayoutSearchStartBinding.mTflHistory.setOnTagClickListener(object :
            TagFlowLayout.OnTagClickListener {
            override fun onTagClick(view: View?, position: Int, parent: FlowLayout?): Boolean {
                // Falls back to an empty string if the adapter is null. The tag's text goes
                // straight to showSearchResultView without the blank check in requestSearch.
                val text = mTagAdapter?.getItem(position) ?: ""
                mBinding.mEtSearch.setText(text)
                closeInputSoft()
                mBinding.mEtSearch.isFocusable = false
                mBinding.mEtSearch.isFocusableInTouchMode = false
                mBinding.mEtSearch.clearFocus()
                showSearchResultView(text)
                return true
            }
        })

        initSpHistoryData()
        updateTagView()
    }

    /**
     * Hides the start panel, saves the term to history, then searches, so the history list is
     * updated before the fragment reacts.
     */
    private fun showSearchResultView(text: String) {
        mBinding.mTvBack.visibility = View.VISIBLE
        mBinding.mTvCancel.visibility = View.GONE

        updateEditView(false)

        saveToSp(text)

        doSearch(text)
    }

    private fun doSearch(text: String) {
        // The same launch extra that loadData reads for the keyword. A map that holds more than
        // "keyword" goes to the fragment whole, together with the typed text.
        val params = intent.getSerializableExtra(EXTRA_KEY_PARAMS) as? Map<String, Any>
        // Filter params besides the keyword are handed to the fragment as a filter map
        if (params?.any { it.key != "keyword" } == true) {
            (mSearchFragment as PatternLibFilterFragment).setFilterMap(
                params,
                    text
            )
            // Removing the extra makes this filter handoff happen only once, so later searches
            // reach the fragment through onTextChange alone.
            intent.removeExtra(EXTRA_KEY_PARAMS)
        } else {
            mSearchFragment.onTextChange(text)
        }
    }

    private fun updateEditView(isEnable: Boolean) {
        if (isEnable) {
            mLayoutSearchStartBinding.root.visibility = View.VISIBLE
        } else {
            mLayoutSearchStartBinding.root.visibility = View.GONE
        }
    }

    /**
     * Example: with 12 terms where "a" is at index 5, searching "a" removes it, leaving 11, so
     * nothing is trimmed and "a" is inserted at index 0. A new term with 12 already stored drops
     * the oldest one first, which keeps the list at 12.
     */
    private fun saveToSp(text: String) {
        if (mHistoryText.contains(text))
            mHistoryText.remove(text)
        if (mHistoryText.size == 12)
            mHistoryText.removeAt(mHistoryText.lastIndex)
        mHistoryText.add(0, text)
        mSpUserInfoUtils = GsonUtil.mGson.toJson(mHistoryText)
    }

    private fun initSpHistoryData() {
        // A blank stored value clears the list but does not change the clear icon's visibility,
        // unlike the empty-array branch below.
        if (mSpUserInfoUtils.isBlank()) {
            mHistoryText.clear()
            return
        }

        // Gson turns a JSON array of strings into an ArrayList of String elements, which the map
        // below casts back one by one.
        val mData = GsonUtil.mGson.fromJson(mSpUserInfoUtils, ArrayList::class.java)
        if (mData.isNullOrEmpty()) {
            mHistoryText.clear()
            mLayoutSearchStartBinding.mTvIconClear.visibility = View.GONE
            return
        }

        val list = mData.map { it as String }
        mHistoryText.clear()
        mHistoryText.addAll(list)
        mLayoutSearchStartBinding.mTvIconClear.visibility = View.VISIBLE
    }

    override fun loadData() {
        super.loadData()
        // Posting defers the work until the edit box has been laid out. requestSearch then follows
        // the normal path into doSearch, which reads the same extra again for any filter keys.
        mBinding.mEtSearch.post {
            val params = intent.getSerializableExtra(EXTRA_KEY_PARAMS) as? Map<String, Any>
            if (params != null) {
                val keyword = params["keyword"] as? String
                if (!keyword.isNullOrBlank()) {
                    mBinding.mEtSearch.setText(keyword)
                    requestSearch()
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the most recent permission subscription made by the camera icon.
        mDisposable?.dispose()
    }

    companion object {
        /**
         * The cast to Serializable throws at runtime if the map's concrete class does not
         * implement it. With null params no extra is added and the screen opens with an empty
         * keyword.
         */
        fun start(context: Context, params: Map<String, Any?>? = null) {
            val intent = Intent(context, PatternSearchActivity::class.java)
            if (params != null) {
                intent.putExtra(PatternSearchActivity.EXTRA_KEY_PARAMS, params as Serializable)
            }
            context.startActivity(intent)
        }

        const val EXTRA_KEY_PARAMS = "extra_key_params"
    }
}
