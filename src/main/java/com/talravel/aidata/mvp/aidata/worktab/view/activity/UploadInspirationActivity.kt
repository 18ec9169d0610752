/*
 * Lets the user pick photos through PhotoPicker and pair them with one inspiration, then hands the
 * selection off by finishing and posting an UploadEventBean on EventBus. mPicList holds the chosen
 * file paths plus a literal "add" entry that the grid adapter shows as the add-more tile, so most
 * size checks compare against 1 rather than 0. The upload button and the mViewCantUpload overlay
 * are toggled from the photo count and the selected inspiration id. The inspiration dialog pages
 * its list through the presenter, and the results come back in onAddInspirationListResult. The
 * EventBus registration made in initWidget is undone in onDestroy, which also disposes the
 * permission request.
 */
package com.talravel.aidata.mvp.aidata.worktab.view.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.util.Log
import android.view.View
import android.widget.LinearLayout

import androidx.recyclerview.widget.GridLayoutManager

import com.tbruyelle.rxpermissions2.RxPermissions
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseEventBean
import com.talravel.aidata.base.BaseInjectActivity
import com.talravel.aidata.mvp.aidata.worktab.impl.UploadInspirationContract
import com.talravel.aidata.mvp.aidata.worktab.model.UploadEventBean
import com.talravel.aidata.mvp.aidata.worktab.presenter.UploadInspirationPresenter
import com.talravel.aidata.mvp.aidata.worktab.view.adapter.UploadInspirationAdapter
import com.talravel.aidata.mvp.aidata.worktab.view.dialog.CancelUploadDialog
import com.talravel.aidata.mvp.aidata.worktab.view.dialog.UploadInspirationSelectDialog
import com.talravel.aidata.mvp.zhikuan.inspiration.model.InspirationBean
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.NetworkUtils
import com.talravel.aidata.utils.RecyclerItemDecoration
import com.talravel.aidata.utils.StatusBarUtil
import com.talravel.aidata.utils.ToastUtils
import com.talravel.aidata.utils.TrackLogManager
import com.talravel.album.photo.PhotoPicker

import io.reactivex.disposables.Disposable

import java.io.File

import kotlinx.android.synthetic.main.activity_upload_inspiration.*
import kotlinx.android.synthetic.main.footer_select_pic_number.view.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class UploadInspirationActivity : BaseInjectActivity<UploadInspirationPresenter>(), UploadInspirationContract.View {

    /**
     * Confirms leaving while photos are selected. It is created once, on first need, and reused by
     * both the back arrow and onBackPressed.
     */
    var mCancelUploadDialog : CancelUploadDialog? = null
    /**
     * Rebuilt on every upload tap over mobile data, so its message carries the current total size
     * of the selected files.
     */
    var mNetworkCancelUploadDialog : CancelUploadDialog? = null
    /**
     * Inspiration picker. A refresh event with id 10 replaces it with a new instance.
     */
    var mCollectDialog : UploadInspirationSelectDialog? = null
    /**
     * With two photos under the limit, this holds two paths plus "add", so the size is 3 and "size
     * > 1" means at least one real photo.
     */
    var mPicList : ArrayList<String> = arrayListOf()
    /**
     * Stays true from the first album launch until a picker result arrives. While it is true, a
     * "close" message from the picker finishes this screen, because nothing has been chosen yet.
     */
    private var isOpenAlbum = false
    private lateinit var mPicAdapter : UploadInspirationAdapter
    /**
     * Offset for getInspirationList. It grows by 20 after each request, giving pages at 0, 20, 40,
     * and is reset to 0 on refresh.
     */
    var mStart = 0

    /**
     * Photo limit passed to the picker. Once the list reaches it, no "add" tile is appended.
     */
    private var mMaxNumber = 30

    /**
     * Passed through unchanged in UploadEventBean.
     */
    var type = "aiData"

    /**
     * The empty string means no inspiration is chosen, and the checks below compare against ""
     * directly.
     */
    var mSelectedInspiration = ""

    override fun initPresenter() {
        super.initPresenter()
        mPresenter.attachView(this)
    }

    override fun initInject() {
        super.initInject()
        activityComponent.inject(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_upload_inspiration
    }

    override fun initStatusBar() {
        StatusBarUtil.setTransparentForWindow(this)
        StatusBarUtil.setLightMode(this)
        val viewStatus = findViewById<View>(R.id.view_status)
        // The window draws under the transparent status bar, so this spacer is given the status
        // bar height to push the content below it. The cast requires the spacer's parent to be a
        // LinearLayout.
        val params = viewStatus.layoutParams as LinearLayout.LayoutParams
        params.height = StatusBarUtil.getStatusBarHeight(this)
    }

    private var mFooterView: View? = null

    override fun initWidget() {
        super.initWidget()
        TrackLogManager.sendAiDataTrackLog(5100005)

        mMaxNumber = intent.getIntExtra("maxNumber", 30)
        // The album opens straight away on entry, and its result arrives in onActivityResult.
        PhotoPicker.builder()
                .setPhotoCount(mMaxNumber)
                .setShowCamera(false)
                .setGridColumnCount(3)
                .setPreviewEnabled(false)
                .start(this)

        isOpenAlbum = true

        type = intent.getStringExtra("type") ?: "aiData"


        val id = intent. getStringExtra("id")
        val name = intent. getStringExtra("name")

        // An id and name from the intent preselect an inspiration before the dialog is ever
        // opened.
        if (!id.isNullOrEmpty()){
            mSelectedInspiration = id.orEmpty()
        }
        if (!name.isNullOrEmpty()){
            mTvSelected.text = name
            mTvSelected.setTextColor(resources.getColor(R.color.black_21))
        }

        EventBus.getDefault().register(this)
        // The list starts with only the sentinel, so the grid shows just the add tile and upload
        // stays disabled.
        mPicList.add("add")
        mTvUpload.isEnabled = false

        // The delete callback removes the path and re-adds "add" if the list had been full without
        // it. Because "add" is then always present, size - 1 is the real count. Only the upload
        // button is updated here, from the photo count alone.
        mPicAdapter = UploadInspirationAdapter (this, { _, filePath ->

            if (mPicList.contains(filePath)){
                mPicList.remove(filePath)
            }
            if (!mPicList.contains("add")){
                mPicList.add("add")
            }
            mTvUpload.isEnabled = mPicList.size > 1
            mFooterView?.mTvNum?.text = "共${mPicList.size - 1}张"

            mPicAdapter.setNewData(mPicList)

        },{
            // The add callback reopens the picker with the current real photos preselected, so the
            // picker returns the full set, and onActivityResult replaces the list with it.
            val list = arrayListOf<String>()
            list.addAll(mPicList)
            list.remove("add")

            PhotoPicker.builder()
                    .setPhotoCount(mMaxNumber)
                    .setShowCamera(false)
                    .setGridColumnCount(3)
                    .setSelected(list)
                    .setPreviewEnabled(false)
                    .start(this)
        })

        mRvList.layoutManager = GridLayoutManager(this,3)
        mRvList.addItemDecoration(RecyclerItemDecoration(9, AppUtils.dp2px(4f)))
        mRvList.adapter = mPicAdapter

        mPicAdapter.setNewData(mPicList)

        mTvBack.setOnClickListener {
            if (mPicList.size > 1){
                if (mCancelUploadDialog == null){
                    mCancelUploadDialog = CancelUploadDialog(this,getString(R.string.tips_cancel_upload)) {
                        finish()
                    } }
                mCancelUploadDialog?.let{
                    if (!it.isShowing) it.show() }
            }else {
                finish()
            }
        }

        mFooterView = layoutInflater.inflate(R.layout.footer_select_pic_number,null)
        // At this point the list holds only "add", so the footer starts at 0.
        val size = if (mPicList.contains("add")) mPicList.size - 1 else mPicList.size
        mFooterView?.mTvNum?.text = "共${size}张"
        mPicAdapter.setFooterView(mFooterView)

        mTvUpload.setOnClickListener {
            // Taps that come too soon after the last one are dropped.
            if (AppUtils.isFastClick()) {
                return@setOnClickListener
            }
            // On mobile data, the byte total of the real files is shown for confirmation before
            // posting. For example, files of 1,000,000 and 500,000 bytes give 1,500,000 to
            // getNetFileSizeDescription.
            if (NetworkUtils.isMobileConnected(this)){
                // 移动网络
                // 总的上传的大小
                var netFileSize = 0L
                mPicList.forEach {
                    if (it != "add"){
                        netFileSize += File(it).length()
                    }
                }

                mNetworkCancelUploadDialog = CancelUploadDialog(this,String.format(resources.getString(R.string.tips_network_upload_inspiration), AppUtils.getNetFileSizeDescription(netFileSize))) {
                    finish()
                    // The sentinel is stripped so receivers get only paths. The posted event
                    // carries the mPicList instance itself.
                    if (mPicList.contains("add")){
                        mPicList.remove("add")
                    }
                    EventBus.getDefault().post(UploadEventBean(mPicList,mSelectedInspiration,type))
                }

                mNetworkCancelUploadDialog?.let{
                    if (!it.isShowing) it.show() }
            }else{
                finish()
                if (mPicList.contains("add")){
                    mPicList.remove("add")
                }

                Log.d("UploadEventBean",type)

                EventBus.getDefault().post(UploadEventBean(mPicList,mSelectedInspiration,type))

            }
        }

        // This overlay covers the disabled upload button and names the first missing requirement,
        // photos before inspiration.
        mViewCantUpload.setOnClickListener {
            if (mPicList.size <= 1) {
                ToastUtils.showToast(getString(R.string.tips_select_upload_pic))
            }else if (mSelectedInspiration == ""){
                ToastUtils.showToast(getString(R.string.tips_select_upload_inspiration))
            }
        }

        mClSelected.setOnClickListener {
            if (AppUtils.isFastClick()) {
                return@setOnClickListener
            }
            // The dialog is built once. Its load-more callback requests the page at mStart and
            // then advances it by 20.
            if (mCollectDialog == null) {
                mCollectDialog = UploadInspirationSelectDialog(this, {
                    mPresenter.getInspirationList(mStart)
                    mStart += 20
                }, { item, _ ->

                    if (mSelectedInspiration == item.id){
                        mSelectedInspiration = ""
                        mTvSelected.text = resources.getString(R.string.select_inspiration_to_upload)
                        mTvUpload.isEnabled = false
                        mViewCantUpload.visibility = View.VISIBLE

                        mTvSelected.setTextColor(resources.getColor(R.color.gray_cc))

                    }else{
                        mSelectedInspiration = item.id.orEmpty()
                        mTvSelected.text = item.name
                        mTvSelected.setTextColor(resources.getColor(R.color.black_21))
                        mTvUpload.isEnabled = mPicList.size > 1
                        mViewCantUpload.visibility = if (mPicList.size > 1) View.GONE else View.VISIBLE
                    }

                },{
                    if (AppUtils.isFastClick()) {
                        return@UploadInspirationSelectDialog
                    }
                    val permissions = RxPermissions(this)
                    // requestEachCombined emits one result. It is granted only if all three
                    // permissions are, and it has a rationale flag when some denial can still be
                    // asked again. Otherwise the user is pointed to system settings.
                    mDisposable = permissions.requestEachCombined(
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.CAMERA)
                            .subscribe {
                                if (it.granted) {
                                    // 全部授权
                                    val intent = Intent(this, AiInspirationEditActivity::class.java)
                                    intent.putExtra("idList","")
                                    startActivity(intent)
                                } else if (it.shouldShowRequestPermissionRationale) {
                                    // 至少一个权限被拒绝
                                    ToastUtils.showToast("请先授权所需权限")
                                } else {
                                    ToastUtils.showToast("请先打开系统\"设置\"-\"应用权限\"打开所需相机、相册权限\"")
                                }
                            }
                })
            }
            // Shown on every tap, and any current selection is re-marked in the list.
            mCollectDialog?.show()
            if (mSelectedInspiration != ""){
                mCollectDialog?.setSelectId(mSelectedInspiration)
            }
        }
    }

    /**
     * Holds the latest permission subscription so onDestroy can dispose it.
     */
    var mDisposable : Disposable? = null

    override fun onDestroy() {
        super.onDestroy()

        // Showing dialogs are dismissed so they do not outlive the activity window.
        mCancelUploadDialog?.let {
            if (it.isShowing) it.dismiss()
        }

        mNetworkCancelUploadDialog?.let {
            if (it.isShowing) it.dismiss()
        }

        EventBus.getDefault().unregister(this)
        mDisposable?.dispose()
    }

    @Subscribe
    fun MessageEvent(eventBean: PhotoPicker.MessageEvent) {
        when(eventBean.message){
            "close" -> {
                // This only closes the screen when the picker is dismissed before any result has
                // been received.
                if (isOpenAlbum) finish()
            }
        }
    }

    @Subscribe
    fun refreshDialog(eventBean: BaseEventBean){
        when(eventBean.eventId){
            // Event 10 rebuilds the dialog with mStart reset, so the list reloads from the first
            // page. Its create callback opens AiInspirationEditActivity directly, without the
            // permission step or the "idList" extra.
            10 -> {
                Log.d("refreshDialog","EVENT_REFRESH_INSPIRATION")
                mStart = 0
                mCollectDialog = UploadInspirationSelectDialog(this, {
                    mPresenter.getInspirationList(mStart)
                    mStart += 20

                }, { item, _ ->
                    if (mSelectedInspiration == item.id){
                        mSelectedInspiration = ""
                        mTvSelected.text = resources.getString(R.string.select_inspiration_to_upload)
                        mTvSelected.setTextColor(resources.getColor(R.color.gray_cc))
                        mTvUpload.isEnabled = false
                        mViewCantUpload.visibility = View.VISIBLE
                    }else{
                        mSelectedInspiration = item.id.orEmpty()
                        mTvSelected.text = item.name
                        mTvSelected.setTextColor(resources.getColor(R.color.black_21))
                        mTvUpload.isEnabled = mPicList.size > 1
                        mViewCantUpload.visibility = if (mPicList.size > 1) View.GONE else View.VISIBLE
                    }

                },{
                    val intent = Intent(this, AiInspirationEditActivity::class.java)
                    startActivity(intent)

                })

                mCollectDialog?.show()
                // A non-empty eventObjId becomes the selection at once, and the upload state is
                // recomputed from the photo count.
                if (!eventBean.eventObjId.isNullOrEmpty()){
                    mCollectDialog?.setSelectId(eventBean.eventObjId.orEmpty())
                    mSelectedInspiration = eventBean.eventObjId.orEmpty()
                    mTvUpload.isEnabled = mPicList.size > 1
                    mViewCantUpload.visibility = if (mPicList.size > 1) View.GONE else View.VISIBLE

                }

            }
        }
    }

    override fun onAddInspirationListResult(list: List<InspirationBean>?, noMore: Boolean) {
        // With no dialog there is nowhere to add the page, so only the offset is reset.
        if (mCollectDialog == null){
            mStart = 0
        }else{
            if (!list.isNullOrEmpty()){
                // If the selected id appears in this page, its name is restored in the label. This
                // covers a selection made from the intent id alone.
                val id = list.firstOrNull {
                    it.id == mSelectedInspiration
                }

                if (id != null){
                    mTvSelected.text = id.name.orEmpty()
                    mTvSelected.setTextColor(resources.getColor(R.color.black_21))
                }
            }

            mCollectDialog?.addData(list)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == PhotoPicker.REQUEST_CODE
                && (resultCode == Activity.RESULT_OK)
                && data != null) {

            // Once a result arrives, a later "close" message no longer finishes the screen.
            isOpenAlbum = false

            val  photos = data.getStringArrayListExtra("SELECTED_PHOTOS")

            // The picker returns the whole selection, so the list is replaced rather than merged.
            mPicList.clear()

            if (!photos.isNullOrEmpty()){
                mPicList.addAll(photos)
            }

            // The count is written before "add" is appended, so it is the real photo count.
            mFooterView?.mTvNum?.text = "共${mPicList.size}张"

            // With a limit of 30 and 30 photos, no add tile is shown. The size is then 30, which
            // still counts as having photos.
            if (mPicList.size < mMaxNumber){
                mPicList.add("add")
            }

            // Here both conditions are required: at least one photo and a chosen inspiration.
            mTvUpload.isEnabled = mPicList.size > 1 && mSelectedInspiration != ""
            mViewCantUpload.visibility = if (mPicList.size > 1 && mSelectedInspiration != "") View.GONE else View.VISIBLE

            mPicAdapter.setNewData(mPicList)

        }
    }

    /**
     * Mirrors the back arrow: confirm when photos are selected, otherwise leave normally.
     */
    override fun onBackPressed() {
        if (mPicList.size > 1){
            if (mCancelUploadDialog == null){
                mCancelUploadDialog = CancelUploadDialog(this,getString(R.string.tips_cancel_upload)) {
                    finish()
                } }
            mCancelUploadDialog?.let{
                if (!it.isShowing) it.show() }
        }else {
            super.onBackPressed()
        }
    }

}
