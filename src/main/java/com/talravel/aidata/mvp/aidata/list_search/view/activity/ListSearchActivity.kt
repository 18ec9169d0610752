/*
 * Runs a list-search screen. Intent extras decide whether it opens with an editable search box or
 * with a read-only text that shows preset words, and they configure one ListSearchFragment in a
 * ViewPager that cannot be swiped and whose tab strip is hidden. Submitting from the keyboard
 * trims the query and passes it through showSearchResultView into doSearch. doSearch first gives
 * the fragment the filter map gathered from sticky ListSearchBaseMapEvent posts, then the keyword.
 * The camera icon asks for storage and camera permissions, then opens CameraActivity with a
 * platform id, or in some cases ContractUsActivity. EventBus registration happens at the end of
 * initWidget and is undone in onDestroy.
 */
package com.talravel.aidata.mvp.aidata.list_search.view.activity

import android.Manifest
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.Fragment
import com.tbruyelle.rxpermissions2.RxPermissions
import com.talravel.aidata.R
import com.talravel.aidata.adapter.FragmentAdapter
import com.talravel.aidata.base.BaseActivity
import com.talravel.aidata.common.frame.base.viewBinding
import com.talravel.aidata.common.utils.KhLog
import com.talravel.aidata.common.utils.StatusBarUtil
import com.talravel.aidata.databinding.ActivityListSearchBinding
import com.talravel.aidata.mvp.aidata.list_search.view.fragment.ListSearchFragment
import com.talravel.aidata.mvp.aidata.mine.view.activity.ContractUsActivity
import com.talravel.aidata.mvp.aidata.search.impl.OnSearchTextChangeListener
import com.talravel.aidata.mvp.tiktok.search.model.ListSearchBaseMapEvent
import com.talravel.aidata.mvp.zhikuan.camera.view.activity.CameraActivity
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.ToastUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import com.talravel.aidata.network.support.ApiConstants

class ListSearchActivity : BaseActivity() {

    private val mBinding by viewBinding(ActivityListSearchBinding::inflate)

    private lateinit var mListSearchFragment: ListSearchFragment
    private var mFragment = ArrayList<Fragment>()
    /**
     * Collects non-null filter entries from sticky events. Later values overwrite earlier ones
     * under the same key, and nothing shown here ever clears the map; doSearch hands it to the
     * fragment before each search.
     */
    private var mListSearchMap = HashMap<String, Any>()
    private var mType = ""
    /**
     * 999 is the default when no "platformId" extra is passed. It decides whether the camera icon
     * shows and which branch the camera click takes.
     */
    private var mPlatformId = 999
    override fun getLayoutId(): Int {
        return R.layout.activity_list_search
    }

    override fun initStatusBar() {
        StatusBarUtil.setColor(this, Color.WHITE, 0)
    }

    override fun initWidget() {
        super.initWidget()
        initView()
        mType = intent.getStringExtra("type") ?: ""
        mPlatformId = intent.getIntExtra("platformId", 999)
        initFragment()
        // This overrides the camera visibility that initView set just before. The text watcher
        // later changes it again whenever the text changes.
        if (mPlatformId != 999) {
            mBinding.mIconCamera.visibility = View.VISIBLE
        } else {
            mBinding.mIconCamera.visibility = View.GONE
        }
        mBinding.mIconCamera.setOnClickListener {
            val rxPermission = RxPermissions(this) // where this is an Activity instance

            // requestEachCombined emits one combined result. It is granted only if all three
            // permissions are granted, and it shows the rationale case if any of them was denied
            // without "don't ask again".
            rxPermission.requestEachCombined(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA
            )
                    .subscribe { permission ->
                        if (permission.granted) {
                            val intent = Intent(this, CameraActivity::class.java)
                            // An explicit platform id is forwarded unchanged. With the 999
                            // default, the id is chosen from the user's authorities.
                            when (mPlatformId) {
                                999 -> {
                                    when {
                                        // Order matters here. The zk authority is checked first,
                                        // and taobao and dy are only reached when it is missing.
                                        // If none of the three match, the click does nothing, with
                                        // no navigation and no toast.
                                        AppUtils.checkHasZkAuth() -> {
                                            var platformId = ApiConstants.PLATFORM_ID_INS
                                            // The first matching authority wins. For example, a
                                            // user with both the xhs and market authorities gets
                                            // PLATFORM_ID_XHS, and a user with only market gets
                                            // PLATFORM_ID_RETAIL.
                                            when {
                                                AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_ins") -> {
                                                    platformId = ApiConstants.PLATFORM_ID_INS
                                                }
                                                AppUtils.checkHasVisibleXhsAuth() -> {
                                                    platformId = ApiConstants.PLATFORM_ID_XHS
                                                }
                                                AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_brand_selected") -> {
                                                    platformId = ApiConstants.PLATFORM_ID_BRAND
                                                }
                                                AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_runway") -> {
                                                    platformId = ApiConstants.PLATFORM_ID_PUBLISHED
                                                }
                                                AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_ins_item") -> {
                                                    // keeps the default platform id 11
                                                }
                                                AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_market") -> {
                                                    platformId = ApiConstants.PLATFORM_ID_RETAIL
                                                }
                                                AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_dewu") -> {
                                                    platformId = ApiConstants.PLATFORM_ID_DEWU
                                                }
                                                AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_snap_shot") -> {
                                                    platformId = ApiConstants.PLATFORM_ID_JIEPAI
                                                }
                                                else -> {
                                                    platformId = 999
                                                }
                                            }
                                            // The dewu and jiepai platforms, and the case where no
                                            // authority matched, go to ContractUsActivity instead
                                            // of the camera.
                                            if (platformId == ApiConstants.PLATFORM_ID_DEWU || platformId == ApiConstants.PLATFORM_ID_JIEPAI || platformId == 999) {
                                                // This local intent shadows the CameraActivity
                                                // intent built above.
                                                val intent = Intent(this, ContractUsActivity::class.java)
                                                startActivity(intent)
                                            } else {
                                                intent.putExtra("platformId", platformId)
                                                startActivity(intent)
                                            }
                                        }
                                        AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_taobao") -> {
                                            intent.putExtra("platformId", ApiConstants.PLATFORM_ID_TAOBAO)
                                            startActivity(intent)
                                        }
                                        AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_dy") -> {
                                            intent.putExtra("platformId", ApiConstants.PLATFORM_ID_TIKTOK)
                                            startActivity(intent)
                                        }
                                    }
                                }
                                else -> {
                                    intent.putExtra("platformId", mPlatformId)
                                    startActivity(intent)
                                }
                            }
                        } else if (permission.shouldShowRequestPermissionRationale) {
                            // denied
                            ToastUtils.showToast("请先授权所需权限")
                        } else {
                            // denied
                            ToastUtils.showToast("请先打开系统\"设置\"-\"应用权限\"打开所需相机、相册权限\"")
                        }
                    }
        }
        // Registering last delivers any sticky ListSearchBaseMapEvent already posted, so
        // mListSearchMap is filled before the first search.
        EventBus.getDefault().register(this)
    }

    override fun loadData() {
        super.loadData()
        // A "home" value switches to the result layout but leaves the box empty. Any other
        // non-empty value is shown as the query.
        val content = intent.getStringExtra("content") ?: ""
        if (content.isNotEmpty()) {
            mBinding.mEtSearch.setText(if (content == "home") "" else content)
            closeInputSoft()
            // Moves focus off the edit box so it does not stay focused after the keyboard is
            // hidden.
            mBinding.mEtSearch.focusSearch(View.FOCUS_DOWN)?.requestFocus()
            mBinding.mTvCancel.visibility = View.GONE
            updateEditView(false)
        }
    }

    private fun initFragment() {
        // The extras read here are forwarded to the fragment through its arguments bundle.
        val enterType = intent.getStringExtra("enterType") ?: ""
        val title = ArrayList<String>()
        title.add("列表搜索")
        val content = intent.getStringExtra("content") ?: ""
        mListSearchFragment = ListSearchFragment()
        val bundle = Bundle()
        bundle.putString("enterType", enterType)
        if (content.isNotEmpty()) {
            // "home" is translated to an empty content argument, the same mapping loadData applies
            // to the edit box.
            if (content == "home") {
                bundle.putString("content", "")
            } else {
                bundle.putString("content", content)
            }

        }
        // If both enterType and the "type" extra are empty, the screen shows an error toast and
        // closes before any fragment is attached.
        if (enterType.isEmpty() && mType.isEmpty()) {
            ToastUtils.showToast("系统异常")
            finish()
            return
        }
        mListSearchFragment.arguments = bundle
        mFragment.add(mListSearchFragment)
        val adapter = FragmentAdapter(supportFragmentManager, title.toTypedArray(), mFragment, false)
        mBinding.mVpSearchResult.adapter = adapter
        mBinding.mStlSearch.setViewPager(mBinding.mVpSearchResult, title.toTypedArray())
        // A limit equal to the page count keeps every page alive; with the single page added
        // above, the limit is 1.
        mBinding.mVpSearchResult.offscreenPageLimit = mFragment.size
        mBinding.mVpSearchResult.isScrollEnabled(false)
        // The strip is hidden because there is only one tab.
        mBinding.mStlSearch.visibility = View.GONE
    }

    private fun initView() {
        val words = intent.getStringExtra("words")
        // The screen is editable only when no preset words were passed and content is not "home".
        // Otherwise it shows the words read-only, with a close drawable.
        if (words.isNullOrEmpty() && intent.getStringExtra("content") != "home") {
            mBinding.mEtSearch.visibility = View.VISIBLE
            mBinding.mTvSearch.visibility = View.GONE
            mBinding.mIconCamera.visibility = View.VISIBLE
            //设置可获得焦点
            mBinding.mEtSearch.isFocusable = true
            mBinding.mEtSearch.isFocusableInTouchMode = true
            //请求获得焦点
            AppUtils.openKeyboard(mBinding.mEtSearch, this)
            mBinding.mEtSearch.requestFocus()
        } else {
            mBinding.mEtSearch.visibility = View.GONE
            mBinding.mTvSearch.visibility = View.VISIBLE
            mBinding.mIconCamera.visibility = View.GONE
            val words = intent.getStringExtra("words") ?: ""
            mBinding.mTvSearch.setCompoundDrawablesWithIntrinsicBounds(null, null, resources.getDrawable(R.drawable.edit_close), null)
            mBinding.mTvSearch.text = words
            // The words are copied into the hidden edit box as well, so tapping the read-only text
            // continues editing from the same query.
            mBinding.mEtSearch.setText(words)
            mBinding.mEtSearch.clearFocus()
            closeInputSoft()
        }
        // Tapping the read-only text swaps it for the edit box and enters the editing state.
        mBinding.mTvSearch.setOnClickListener {
            mBinding.mEtSearch.isFocusable = true
            mBinding.mEtSearch.isFocusableInTouchMode = true
            //请求获得焦点
            mBinding.mEtSearch.visibility = View.VISIBLE
            mBinding.mTvSearch.visibility = View.GONE
            AppUtils.openKeyboard(mBinding.mEtSearch, this)
            showSearchStartView()
        }
        mBinding.mEtSearch.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(paramEditable: Editable) {

            }

            override fun beforeTextChanged(paramCharSequence: CharSequence, paramInt1: Int, paramInt2: Int, paramInt3: Int) {
            }

            // The camera icon stays visible only while the box is empty. This also fires for
            // setText calls made in initView and loadData.
            override fun onTextChanged(paramCharSequence: CharSequence, paramInt1: Int, paramInt2: Int, paramInt3: Int) {
                if (paramCharSequence.isEmpty()) {
                    mBinding.mIconCamera.visibility = View.VISIBLE
                } else {
                    mBinding.mIconCamera.visibility = View.GONE
                }
            }
        })
        mBinding.mTvCancel.setOnClickListener {
            finish()
        }
        mBinding.mTvTitleBack.setOnClickListener {
            finish()
        }
        // The close action clears the query and returns to the editing state with the keyboard
        // open.
        mBinding.mEtSearch.setOnCloseClick {
            mBinding.mEtSearch.requestFocus()
            mBinding.mEtSearch.setText("")
            mBinding.mEtSearch.isFocusable = true //允许EditText聚焦
            mBinding.mEtSearch.isCursorVisible = true //光标可见
            mBinding.mEtSearch.isFocusableInTouchMode = true //允许EditText在触摸模式下聚焦，即触屏后显示光标
            //请求获得焦点
            AppUtils.openKeyboard(mBinding.mEtSearch, this)
            showSearchStartView()
        }
        // A search runs on the IME_ACTION_PREVIOUS action id, or on a hardware Enter key-down
        // event. Other actions are ignored.
        mBinding.mEtSearch.setOnEditorActionListener { textView, id, keyEvent ->
            val z = id == EditorInfo.IME_ACTION_PREVIOUS
            var handled = false
            if (keyEvent != null) {
                if (keyEvent.keyCode == KeyEvent.KEYCODE_ENTER && keyEvent.action == KeyEvent.ACTION_DOWN) {
                    handled = true
                }
            }
            if (handled || z) {
                val search = mBinding.mEtSearch.text.toString()
                val key = search.trim()
                closeInputSoft()
                showSearchResultView(key)
            }
            // Returning false means the listener never reports the event as consumed.
            false
        }
        mBinding.mEtSearch.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                // Focus gained while the box is hidden (read-only mode) is ignored, so the editing
                // state is entered only when the box is showing.
                if (mBinding.mEtSearch.visibility == View.VISIBLE) {
                    KhLog.e("获得了焦点")
                    (AppUtils.openKeyboard(mBinding.mEtSearch, this))
                    showSearchStartView()
                }
            }
        }
    }

    /**
     * Enters the editing state. The cursor moves to the end of any existing text; an empty box is
     * skipped because there is nothing to select past.
     */
    private fun showSearchStartView() {
        updateEditView(true)
        val length = mBinding.mEtSearch.text.toString().length
        if (length > 0) {
            mBinding.mEtSearch.setSelection(length)
        }
        mBinding.mTvCancel.visibility = View.VISIBLE
    }

    /**
     * Leaves the editing state before searching, so the back button replaces Cancel while results
     * are shown.
     */
    private fun showSearchResultView(keyword: String) {
        mBinding.mTvCancel.visibility = View.GONE
        updateEditView(false)

        doSearch(keyword)
    }

    /**
     * 修改EditView
     */
    private fun updateEditView(isEnable: Boolean) {
        // The back and Cancel controls are mutually exclusive. true means editing (Cancel shown),
        // false means results (back shown).
        if (isEnable) {
            mBinding.mTvTitleBack.visibility = View.GONE
            mBinding.mTvCancel.visibility = View.VISIBLE
        } else {
            mBinding.mTvTitleBack.visibility = View.VISIBLE
            mBinding.mTvCancel.visibility = View.GONE
        }
    }

    /**
     * Hides the keyboard, then gives focus to the container so the edit box loses focus without
     * re-triggering its focus listener.
     */
    private fun closeInputSoft() {
        AppUtils.hideInputMethod(this, mBinding.mEtSearch)
        mBinding.mClSearchEdit.requestFocus()
    }

    /**
     * 搜索操作
     * @param keyword String
     */
    private fun doSearch(keyword: String) {
        // With a single page, currentItem is 0. The page must implement OnSearchTextChangeListener
        // or the cast fails.
        val view = mFragment[mBinding.mVpSearchResult.currentItem]
        val listener = view as OnSearchTextChangeListener
        // The filters are set before onTextChange so the search triggered by the keyword sees the
        // latest map.
        mListSearchFragment.setmMap(mListSearchMap)
        listener.onTextChange(keyword)
        closeInputSoft()
    }

    /**
     * As a sticky subscriber, this also receives the most recent event posted before registration.
     */
    @Subscribe(sticky = true)
    fun onEventSticky(event: ListSearchBaseMapEvent) {
        // A null or empty map is ignored. Entries are merged rather than replacing the map, and
        // null values are skipped, so they never clear an existing key. For example, {a=1, b=null}
        // sets a to 1 and leaves b as it was.
        val anyMap = event.anyMap
        if(anyMap != null && anyMap.isNotEmpty()){
            anyMap.entries.forEach {
                it.value?.let { value -> mListSearchMap[it.key] = value }
            }
        }
    }
    override fun onDestroy() {
        super.onDestroy()
        // Unregistering balances the registration at the end of initWidget.
        EventBus.getDefault().unregister(this)
    }
}
