/*
 * Lets the user pick photos and an inspiration collection, then hands both to UploadStyleManager
 * for upload. On start it opens the photo picker straight away. A multi-photo result is forwarded
 * to UploadSinglePicIntoStyleActivity and this screen closes. A result from the grid's "add" tile
 * fills the grid instead. The inspiration id, name and parent id can come from the intent, the
 * presenter's quick inspiration, the selection dialog or an EventBus event. After each change,
 * changeUploadBtState recomputes whether upload is allowed. Closing is deferred: onActivityResult
 * sets mIsNeedCloseActivity, and onResume finishes the activity.
 */
package com.talravel.aidata.mvp.goodidea.inspiration.view.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.binaryfork.spanny.Spanny
import com.tbruyelle.rxpermissions2.RxPermissions
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseInjectActivity
import com.talravel.aidata.common.frame.base.BaseEventBean
import com.talravel.aidata.common.frame.base.viewBinding
import com.talravel.aidata.common.utils.RxManager
import com.talravel.aidata.common.utils.StatusBarUtil
import com.talravel.aidata.databinding.ActivityUploadInspirationBinding
import com.talravel.aidata.mvp.aidata.selection.view.support.HorizontalEqualItemDecoration
import com.talravel.aidata.mvp.aidata.worktab.view.dialog.UploadInspirationSelectDialogV2
import com.talravel.aidata.mvp.goodidea.inspiration.impl.UploadInspirationContract
import com.talravel.aidata.mvp.goodidea.inspiration.presenter.UploadInspirationPresenter
import com.talravel.aidata.mvp.goodidea.inspiration.view.adapter.UploadStyleAdapter
import com.talravel.aidata.mvp.goodidea.sample.view.activity.SetMainUrlActivity
import com.talravel.aidata.network.support.ApiConstants
import com.talravel.aidata.utils.ToastUtils
import com.talravel.aidata.utils.aliyun_upload.UploadStyleManager
import com.talravel.album.photo.PhotoPicker
import java.io.Serializable
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import com.talravel.aidata.constants.Constants

class UploadInspirationActivity : BaseInjectActivity<UploadInspirationPresenter>(), UploadInspirationContract.View {

    private val mBinding by viewBinding(ActivityUploadInspirationBinding::inflate)

    /**
     * Set while handling a picker result and acted on in onResume, so the activity finishes once
     * it is back in the foreground.
     */
    private var mIsNeedCloseActivity = false

    private lateinit var mPicAdapter: UploadStyleAdapter

    @Inject
    lateinit var mUploadStyleManager: UploadStyleManager
    var mInspirationId = ""
    var mInspirationName = ""
    var mPInspirationId = ""
    private var mUploadInspirationName = ""
    private var mMainUrl = ""
    /**
     * Selected photo paths only, without the "add" tile; this list is what gets uploaded.
     */
    private var mAlbumList = ArrayList<String>()
    private val mRxManager = RxManager()
    /**
     * Stays true until the first activity result gets past the cancel check in onActivityResult.
     */
    private var mIsFirstSelectPic = true

    private val MAX_IMAGE_COUNT = 20

    override fun initPresenter() {
        super.initPresenter()
        mPresenter.attachView(this)
    }

    override fun initInject() {
        super.initInject()
        activityComponent.inject(this)
    }

    override fun initStatusBar() {
        StatusBarUtil.setColor(
            this,
            resources.getColor(R.color.white),0)
    }

    override fun initWidget() {
        super.initWidget()
        EventBus.getDefault().register(this)
        mBinding.mTvBack.setOnClickListener {
            finish()
        }
        mBinding.mTvUpload.setOnClickListener {
            // The adapter list always holds the "add" tile while under the limit, so a size of 1
            // or less means no photo is selected.
            if(mPicAdapter.data.size <= 1){
                ToastUtils.showToast(getString(R.string.tips_select_upload_pic))
                return@setOnClickListener
            }else if(mInspirationId.isEmpty()){
                ToastUtils.showToast(getString(R.string.tips_select_upload_inspiration))
                return@setOnClickListener
            }
            // Sends the photo list without the "add" tile, the chosen main URL and the trimmed
            // description; the upload is not awaited before finishing.
            mUploadStyleManager.uploadStyle(
                    mInspirationId,
                    mUploadInspirationName,
                    mAlbumList,
                    mMainUrl, mapOf("key_style_desc" to mBinding.mEtDes.text.trim().toString()))
            ToastUtils.showToast("正在上传款式")
            finish()
        }
        // This view is shown only while upload is disabled, so tapping it explains why upload is
        // blocked.
        mBinding.mViewCantUpload.setOnClickListener {
            if(mPicAdapter.data.size <= 1){
                ToastUtils.showToast(getString(R.string.tips_select_upload_pic))
            }else if(mInspirationId.isEmpty()){
                ToastUtils.showToast(getString(R.string.tips_select_upload_inspiration))
            }
        }
        // Missing extras become "", which the isEmpty checks treat as "nothing selected".
        mPInspirationId = intent.getStringExtra("pInspirationId") ?: ""
        mInspirationId = intent.getStringExtra("inspirationId") ?: ""
        mInspirationName = intent.getStringExtra("inspirationName") ?: ""
        updateSelectInspirationUI()

        initAdapter()

        mBinding.mTvTitle.text = resources.getText(R.string.upload_pic)

        mBinding.mTvChange.setOnClickListener {
            UploadInspirationSelectDialogV2(this, { inspirationBean, checkId, step ->
                mPInspirationId = ""
                mInspirationName = ""
                mInspirationId = ""
                when (step) {
                    // Step 1 selects a child collection and records its parent. Step 2 selects a
                    // top-level collection, so the parent stays empty.
                    1 -> {
                        mInspirationId = checkId
                        mPInspirationId = inspirationBean?.parentId ?: ""
                        mInspirationName = inspirationBean?.name ?: ""
                    }
                    2 -> {
                        mPInspirationId = ""
                        mInspirationId = checkId
                        mInspirationName = inspirationBean?.name ?: ""
                    }
                    else -> {
                        mBinding.mTvInspiration.text = "请选择上传的灵感集"
                    }
                }
                updateSelectInspirationUI()
                changeUploadBtState()
            }, { inspirationId, style ->
                val intent = Intent(this, InspirationEditActivity::class.java)
                if (inspirationId.isNotEmpty() && style.isNotEmpty()) {
                    intent.putExtra("parentId", inspirationId)
                    intent.putExtra("parentName", style)
                }
                startActivity(intent)
            }, true).apply {
                show()
                // Preselects the parent and child when a parent is known, otherwise only the
                // current id.
                if (mPInspirationId.isNotEmpty()) {
                            setSelectId(mPInspirationId, mInspirationId)
                        } else {
                            setSelectId(mInspirationId, "")
                        }
            }
        }

        mBinding.mClInspiration.visibility = View.VISIBLE
        // The "type" extra decides whether the picker opens the camera first.
        var openCameraFirst = intent.getBooleanExtra("type", false)
        // This launch carries no extra_is_collect_single flag, so its result takes the forwarding
        // branch in onActivityResult.
        PhotoPicker.builder()
                .setPhotoCount(MAX_IMAGE_COUNT)
                .setShowCamera(true)
                .setGridColumnCount(3)
                .setPreviewEnabled(false)
                .start(this, UploadStylePhotoPickerActivity::class.java,
                        mapOf("extra_open_camera_first" to openCameraFirst))

        // The red asterisk marks the inspiration collection as required.
        mBinding.mTvInspirationLabel.text = Spanny("灵感集 ")
                .append(
                        "*",
                        ForegroundColorSpan(Color.parseColor("#FFFF5555"))
                )
    }

    fun updateSelectInspirationUI(){
        // A blank parent id, "0" or "-1" counts as no parent. For example, parent "12" with name
        // "Trees" shows ".../Trees", while parent "0" shows "Trees".
        val showPrefix = !(mPInspirationId.isBlank() || mPInspirationId == "0" || mPInspirationId == "-1")
        mBinding.mTvInspiration.text = if(showPrefix) ".../$mInspirationName" else mInspirationName
        // The upload call reads this copy of the name.
        mUploadInspirationName = mInspirationName
    }

    override fun loadData() {
        super.loadData()
        // A default inspiration is fetched only when the intent supplied none.
        if (mInspirationId.isEmpty()) {
            mPresenter.getQuickInspiration()
        }
    }

    private fun initAdapter() {
        mBinding.mRvList.layoutManager = GridLayoutManager(this, 4)
        // The spacing values match the 4-column grid set above.
        mBinding.mRvList.addItemDecoration(HorizontalEqualItemDecoration(mLeftOffset = 0, mRightOffset = 0, mVerticalDividerSpace = 4, mSpanCount = 4))

        mPicAdapter = UploadStyleAdapter(this, false)
        mPicAdapter.setOnItemClickListener { adapter, view, position ->
            //点击的是"添加"按钮
            if ("add" == mPicAdapter.data[position]) {
                val subscribe = RxPermissions(this)
                        .requestEachCombined(
                                Manifest.permission.CAMERA,
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE
                        )
                        .subscribe {
                            // Reopens the picker with the current photos preselected.
                            // extra_is_collect_single makes the result update this grid instead of
                            // forwarding.
                            PhotoPicker.builder()
                                    .setPhotoCount(MAX_IMAGE_COUNT)
                                    .setShowCamera(true)
                                    .setGridColumnCount(3)
                                    .setPreviewEnabled(false)
                                    .setSelected(mAlbumList)
                                    .start(this, UploadStylePhotoPickerActivity::class.java,
                                            mapOf("extra_is_collect_single" to true, "extra_can_collect_mode_modify" to false))
                        }
                // Kept so the subscription is disposed in onDestroy.
                mRxManager.add(subscribe)
            } else {
                val intent = Intent(this, SetMainUrlActivity::class.java)
                intent.putExtra("mainUrl", mMainUrl)
                // A separate copy is passed to the editor screen, so the field is replaced only
                // through the result.
                val mAlbumList = ArrayList<String>()
                mAlbumList.addAll(this.mAlbumList)
                intent.putExtra("isHideMainUrl", false)
                intent.putExtra("index", mPicAdapter.adjustPosition(position))
                intent.putExtra("enableDeleteFunction",true)
                intent.putStringArrayListExtra("dataList", mAlbumList)
                // The returned main URL and list are applied in the SETTING_MAIN_URL branch of
                // onActivityResult.
                startActivityForResult(intent, ApiConstants.SETTING_MAIN_URL)
            }
        }
        mBinding.mRvList.adapter = mPicAdapter

        // The grid starts with just the "add" tile.
        val dataList = arrayListOf("add")
        mPicAdapter.setNewData(dataList)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        //首次选择图片时，点击返回按钮
        if(mIsFirstSelectPic
                && data == null
                && ((requestCode == 161 && resultCode != Activity.RESULT_OK) || requestCode == PhotoPicker.REQUEST_CODE)){
            mIsNeedCloseActivity = true
            return
        }
        mIsFirstSelectPic = false
        if (requestCode == PhotoPicker.REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            val photos: java.util.ArrayList<String> = data?.getStringArrayListExtra("SELECTED_PHOTOS") ?: arrayListOf()
            // Results without the single-collect flag come from the initial picker. They go to
            // UploadSinglePicIntoStyleActivity with the current inspiration and the
            // notShowInspirationSelector flag.
            if(data?.getBooleanExtra("extra_is_collect_single",false) != true){
                var intent = Intent(this, UploadSinglePicIntoStyleActivity::class.java)
                intent.putExtra("picList",photos as Serializable?)
                intent.putExtra("inspirationId",mInspirationId)
                intent.putExtra("inspirationName",mInspirationName)
                intent.putExtra("pInspirationId",mPInspirationId)
                intent.putExtra("notShowInspirationSelector",this.intent.getBooleanExtra("notShowInspirationSelector",false))
                startActivity(intent)
                mIsNeedCloseActivity = true
                return
            }
            updateImageList(photos)
        }else if(requestCode == ApiConstants.SETTING_MAIN_URL && resultCode == Activity.RESULT_OK){
            // The editor screen may change both the main photo and the list, for example after a
            // deletion.
            mMainUrl = data?.getStringExtra("mainUrl") ?: ""
            updateImageList(data?.getStringArrayListExtra("dataList") ?: arrayListOf())
        }
    }

    private fun updateImageList(newImageList : ArrayList<String>){
        // For example, 5 photos give [add, p1..p5] with 6 items. Exactly 20 photos give no add
        // tile. 25 photos show a toast and keep the first 20 in the grid, while mAlbumList still
        // holds all 25.
        mAlbumList.clear()
        mAlbumList.addAll(newImageList)
        val select = ArrayList<String>()
        select.addAll(mAlbumList)
        if (select.size > MAX_IMAGE_COUNT) {
            ToastUtils.showToast("选中的图片不能超过" + MAX_IMAGE_COUNT + "张")
            val tempList = ArrayList<String>()
            tempList.addAll(select)
            select.clear()
            select.addAll(tempList.subList(0, MAX_IMAGE_COUNT))
        } else if (select.size != MAX_IMAGE_COUNT) {
            select.add(0, "add")
        }

        // If the main URL is unset or no longer in the grid, the first real photo becomes the main
        // URL. It is "" when only the "add" tile remains.
        if (mMainUrl == "" || !select.contains(mMainUrl)) {
            mMainUrl = getFirstPhoto(select) ?: ""
        }
        mPicAdapter.mainUrl = mMainUrl
        mPicAdapter.setNewData(select)
        changeUploadBtState()
    }

    private fun getFirstPhoto(mAlbumList: List<String>): String? {
        // Skips the "add" tile and returns null when no photo is present.
        mAlbumList.forEach {
            if ("add" != it) {
                return it
            }
        }
        return null
    }

    override fun onGetQuickInspiration(
            inspirationId: String,
            inspirationName: String,
            inspirationParentId: String,
            inspirationParentName: String
    ) {
        // The parent name is not used. The display and the upload button state are refreshed from
        // the new values.
        mPInspirationId = inspirationParentId
        mInspirationId = inspirationId
        mInspirationName = inspirationName
        updateSelectInspirationUI()
        changeUploadBtState()
    }

    //监听刷新灵感集的更新
    @Subscribe
    fun refreshDialog(eventBean: BaseEventBean) {
        // Only "create" events with a non-empty id are used. They set the id without changing the
        // name or the displayed text.
        if (eventBean.eventId == Constants.EVENT_REFRESH_INSPIRATION && eventBean.eventObj == "create") {
            eventBean.eventObjId?.let {
                if (!it.isNullOrEmpty()) {
                    mInspirationId = it
                    changeUploadBtState()
                }
            }
        }
    }

    fun changeUploadBtState() {
        // Uses the same condition the upload click checks: at least one photo and a non-empty
        // inspiration id.
        mBinding.mTvUpload.isEnabled =
                mPicAdapter.data.size > 1 && mInspirationId.isNotEmpty()
        mBinding.mViewCantUpload.visibility =
                when (mPicAdapter.data.size > 1 && mInspirationId.isNotEmpty()) {
                    true -> View.GONE
                    else -> View.VISIBLE
                }
    }

    override fun onResume() {
        super.onResume()
        Log.d("requestCode","2")
        // Finishing here, rather than inside onActivityResult, lets the forwarded activity start
        // first.
        if(mIsNeedCloseActivity){
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposes the permission subscriptions and undoes the EventBus registration made in
        // initWidget.
        mRxManager.dispose()
        EventBus.getDefault().unregister(this)
    }

    override fun getLayoutId(): Int = R.layout.activity_upload_inspiration
}
