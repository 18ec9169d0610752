/*
 * Drives the create-or-edit screen for an inspiration: a name and intro form, a cover image, an
 * optional guest and a member list to share with, all backed by InspirationEditPresent. An empty
 * mId means create mode. A set mId loads the existing record through initImsprationData, which
 * merges its shared users into the member list that OnMemberListSuc stored earlier, so the member
 * callback has to land first. The cover comes either from the gallery (request 160) or from the
 * camera followed by a 480x480 crop (161, then 162). A local file path makes Finish upload the
 * image before the record is saved. When a commit or a delete succeeds, the fragment posts a
 * BaseEventBean of type 10 on EventBus and pops itself.
 */
package com.talravel.aidata.mvp.zhikuan.inspiration.view.fragment

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.FileProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.tbruyelle.rxpermissions2.RxPermissions
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseEventBean
import com.talravel.aidata.base.BasePageResponse
import com.talravel.aidata.base.BaseZkInjectFragment
import com.talravel.aidata.mvp.aidata.mine.view.dialog.PickerPhotoDialog
import com.talravel.aidata.mvp.aidata.team.model.MemberInfoBean
import com.talravel.aidata.mvp.zhikuan.home.view.ZkHomeActivity
import com.talravel.aidata.mvp.zhikuan.inspiration.impl.InspirationEditContract
import com.talravel.aidata.mvp.zhikuan.inspiration.model.InspirationDetailBean
import com.talravel.aidata.mvp.zhikuan.inspiration.model.InspirationGuestBean
import com.talravel.aidata.mvp.zhikuan.inspiration.model.User
import com.talravel.aidata.mvp.zhikuan.inspiration.present.InspirationEditPresent
import com.talravel.aidata.mvp.zhikuan.inspiration.view.adapter.InspirationEditAdapter
import com.talravel.aidata.mvp.zhikuan.inspiration.view.dialog.InspirationDeleteDialog
import com.talravel.aidata.mvp.zhikuan.inspiration.view.dialog.InspirationImgErrorDialog
import com.talravel.aidata.mvp.zhikuan.inspiration.view.dialog.InspirationSelectGuestDialog
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.CacheUtils
import com.talravel.aidata.utils.DateUtils
import com.talravel.aidata.utils.GlideUtil
import com.talravel.aidata.utils.PhotoUtils
import com.talravel.aidata.utils.SpUserInfoUtils
import com.talravel.aidata.utils.ToastUtils
import com.talravel.aidata.utils.TrackLogManager

import java.io.File

import kotlinx.android.synthetic.main.fragment_inspiration_edit.*

import org.greenrobot.eventbus.EventBus

/**
 * Form state lives in these fields and is handed to the presenter at commit time. The presenter
 * reports back through the InspirationEditContract.View callbacks below.
 */
class InspirationEditFragment : BaseZkInjectFragment<InspirationEditPresent>(), InspirationEditContract.View {
    /**
     * The id of the inspiration being edited. Null or empty selects create mode in initWidget,
     * loadData and OnMemberListSuc.
     */
    var mId: String? = null
    /**
     * This list is passed to the presenter by reference in initPresenter. setIdList replaces it
     * with a new list, so a call made after initPresenter does not reach the presenter.
     */
    var mIdList: ArrayList<String> = arrayListOf()
    /**
     * The local path of a newly picked or cropped cover. When it is non-empty, Finish checks its
     * size and uploads it instead of committing directly.
     */
    var mFilePath: String? = null
    /**
     * The cover URL already stored on the server. Picking a new local image sets it to null, and
     * commit sends an empty string in its place.
     */
    var mImageUrl: String? = null
    lateinit var mAdapter: InspirationEditAdapter
    private var mInspirationDeleteDialog:InspirationDeleteDialog?=null
    private var mMemberInfoList:ArrayList<MemberInfoBean>?= null
    private var mTypeChooseDialog: PickerPhotoDialog? = null
    internal var mInspirationSelectGuestDialog:InspirationSelectGuestDialog?=null
    private var mInspirationImgErrorDialog:InspirationImgErrorDialog?=null
    /**
     * The guest list and the chosen guest id are internal, so code outside this class in the same
     * module can read and change them. mSelectedGuestId is empty when no guest is chosen.
     */
    internal var mGuestList:ArrayList<InspirationGuestBean> = arrayListOf()
    private var mUserList:ArrayList<String> = arrayListOf()
    internal var mSelectedGuestId = ""

    override fun getLayoutId(): Int {
        return R.layout.fragment_inspiration_edit
    }

    override fun initInject() {
        fragmentComponent.inject(this)
    }

    /**
     * The presenter copies mId and mIdList only here. setId and setIdList must therefore run
     * before this point, or the presenter keeps the old values.
     */
    override fun initPresenter() {
        mPresenter.attachView(this)
        mPresenter.mId = mId
        mPresenter.mIdList = mIdList
    }

    /**
     * Must be called before the fragment initialises. initWidget and initPresenter read mId only
     * once.
     */
    fun setId(id:String){
        mId = id
    }

    override fun initRootBottomBar() {
        (activity as? ZkHomeActivity)?.hideBottomBar()
    }

    override fun showLoading() {
        if (viewLoading.visibility != View.VISIBLE) {
            viewLoading.visibility = View.VISIBLE
        }
    }

    override fun hideLoading() {
        if (viewLoading.visibility != View.GONE) {
            viewLoading.visibility = View.GONE
        }
    }

    /**
     * Sets up the title, the delete button, the form listeners, the cover picker and the member
     * list. The delete action exists only in edit mode.
     */
    override fun initWidget() {
        super.initWidget()
        TrackLogManager.sendAiDataTrackLog(5100002)
        if (mId.isNullOrEmpty()){
            mTvTitle.setText(R.string.inspiration_create)
            mTvDelete.visibility = View.GONE
        }else{
            mTvTitle.setText(R.string.inspiration_edit)
            mTvDelete.visibility = View.VISIBLE
            mTvDelete.setOnClickListener {
                showDeleteDialog()
            }
        }
        // Finish shows the loading view first. Every early exit must call hideLoading again, as
        // the oversize-image branch does.
        mTvFinish.setOnClickListener {
            showLoading()
            mPresenter.mSelectedGuestId = mSelectedGuestId
            AppUtils.hideInputMethod(activity as Context,mEtName as View)
            // Reads the current user's id from SpUserInfoUtils through delegation. The value is
            // used to drop that user from the selected sharers, so the creator is never sent as a
            // share target.
            val userId: Int by SpUserInfoUtils("userId", 0)
            mUserList.clear()
            mAdapter.mUserList?.forEach {
                mUserList.add(it)
            }
            mUserList = mUserList.filter { it !=  userId.toString()} as ArrayList<String>
            // With no local image, the form is committed at once with the existing cover URL.
            // Otherwise the presenter uploads the file, receiving the same form values along with
            // it.
            if (mFilePath.isNullOrEmpty()){
                mPresenter.commitInspiration(
                    mEtName.text.toString(),
                    mEtInfo.text.toString(),
                    mImageUrl?:"",
                    mUserList
                )
            }else{
                val img = File(mFilePath)
                // The file length goes through CacheUtils.getFormatMBSize and is parsed as a
                // float. Anything above 10 shows the image-error dialog, creating it once, and
                // aborts the submit.
                val imgFormatSize = CacheUtils.getFormatMBSize(img.length()).toFloat()
                if (imgFormatSize>10){
                    if (mInspirationImgErrorDialog == null){
                        mInspirationImgErrorDialog = InspirationImgErrorDialog(context!!)
                        mInspirationImgErrorDialog?.show()
                    }else{
                        mInspirationImgErrorDialog?.show()
                    }
                    hideLoading()
                    return@setOnClickListener
                }
                mPresenter.uploadImg(
                    mFilePath?:"",
                    mEtName.text.toString(),
                    mEtInfo.text.toString(),
                    mImageUrl?:"",
                    mUserList
                )
            }
        }
        // Finish is enabled only while the name has non-blank text, and it turns grey otherwise.
        // The counter shows the characters left out of 20.
        mEtName.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                mTvFinish.setEnabled(!s.isNullOrBlank())
                mTvFinish.setTextColor(
                    if (s.isNullOrBlank()) AppUtils.getColor(R.color.gray_80) else AppUtils.getColor(
                        R.color.gray_1f
                    )
                )
                if (s.isNullOrBlank()){
                    mTvNameCount.text = ""
                }else{
                    // For example, typing "abcde" shows 15. Text longer than 20 characters gives a
                    // negative number, because the watcher does not clamp it.
                    mTvNameCount.text = (20-s.toString().length).toString()
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })
        // Returning false leaves the default IME action in place. The listener only closes the
        // keyboard on Done.
        mEtName.setOnEditorActionListener(object :TextView.OnEditorActionListener{
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                if (actionId == EditorInfo.IME_ACTION_DONE){
                    AppUtils.hideInputMethod(activity as Context,mEtName as View)
                }
                return false
            }

        })
        mEtInfo.setOnEditorActionListener(object :TextView.OnEditorActionListener{
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                if (actionId == EditorInfo.IME_ACTION_DONE){
                    AppUtils.hideInputMethod(activity as Context,mEtInfo as View)
                }
                return false
            }

        })
        mEtInfo.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (s.isNullOrBlank()){
                    mTvInfoCount.text = ""
                }else{
                    // This counts down from 50 the same way. For example, 12 characters of intro
                    // show 38.
                    mTvInfoCount.text = (50-s.toString().length).toString()
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
        mIvCover.setOnClickListener {
            updateAvatar()
        }
        mTvBack.setOnClickListener {
            AppUtils.hideInputMethod(activity as Context,mEtName as View)
            pop()
        }
        initRecycler()

    }

    /**
     * Builds the member adapter with no data. Rows arrive later through sortMember's setNewData
     * call.
     */
    fun initRecycler(){
        mAdapter = InspirationEditAdapter(context!!,this, null, R.layout.item_inspiration_menber_list)
        // After each row click, the share-all button is restyled. It reads "already all" only when
        // the selected id count equals the number of rows. Example: 3 of 3 selected gives "already
        // all", while 2 of 3 gives "share all".
        mAdapter.clickEvent { _, i ->
            if (mAdapter.mUserList != null && mAdapter.mUserList?.size == mAdapter.data.size){
                mTvShareAll.setText(AppUtils.getString(R.string.share_already_all))
                mTvShareAll.setTextColor(AppUtils.getColor(R.color.gray_e6))
                mTvShareAll.background = AppUtils.getDrawable(R.drawable.ideas_unshare_shape)
            }else{
                mTvShareAll.setText(AppUtils.getString(R.string.share_all))
                mTvShareAll.setTextColor(AppUtils.getColor(R.color.blue_2f))
                mTvShareAll.background = AppUtils.getDrawable(R.drawable.ideas_share_shape)
            }
        }

        mRvList.layoutManager = LinearLayoutManager(context!!,RecyclerView.VERTICAL,false)
        mRvList.adapter = mAdapter
        mTvShareAll.setOnClickListener {
            // The toggle's state comes from the button's current text rather than from a separate
            // flag. Any change to the label strings must keep both sides consistent.
            if (mTvShareAll.text == AppUtils.getString(R.string.share_already_all)){
                mAdapter.mUserList = arrayListOf()
                mTvShareAll.setText(AppUtils.getString(R.string.share_all))
                mTvShareAll.setTextColor(AppUtils.getColor(R.color.blue_2f))
                mTvShareAll.background = AppUtils.getDrawable(R.drawable.ideas_share_shape)
                mAdapter.notifyDataSetChanged()
            }else{
                // Selecting all rebuilds the selection from every row id in adapter order.
                // notifyDataSetChanged then redraws the check states.
                mAdapter.mUserList = arrayListOf()
                mAdapter.data.forEach {
                    mAdapter.mUserList?.add(it.id.toString())
                }
                mTvShareAll.setText(AppUtils.getString(R.string.share_already_all))
                mTvShareAll.setTextColor(AppUtils.getColor(R.color.gray_e6))
                mTvShareAll.background = AppUtils.getDrawable(R.drawable.ideas_unshare_shape)
                mAdapter.notifyDataSetChanged()
            }
        }
        // Finish starts disabled until the name watcher or initImsprationData enables it.
        mTvFinish.isEnabled = false
        mTvFinish.setTextColor(AppUtils.getColor(R.color.gray_80))
    }

    override fun initStatusBar(viewStatus: View?) {
        super.initStatusBar(viewStatus)
        viewStatus?.setBackgroundColor(AppUtils.getColor(R.color.white))
    }

    /**
     * Members are always fetched. In create mode with the isWhalePick flag set, guests are fetched
     * here as well.
     */
    override fun loadData() {
        mPresenter.getMemberList()
        val isWhalePick : Boolean by SpUserInfoUtils("isWhalePick", false)
        // In edit mode, the guest fetch waits for initImsprationData. That way mSelectedGuestId is
        // already known when OnAllGuestSuc looks up the guest's name.
        if (mId.isNullOrEmpty() && isWhalePick){
            mPresenter.allUserList()
        }
    }

    /**
     * Fills the form from a loaded record and rebuilds the member list. Members the record is
     * already shared with come first, sorted newest first, followed by the remaining members. That
     * selection becomes the adapter's checked ids. A null bean leaves the screen unchanged.
     */
    override fun initImsprationData(bean: InspirationDetailBean?) {
        if (bean!=null){
            mEtInfo.setText(bean.introduction?:"")
            mEtName.setText(bean.name)
            mTvFinish.isEnabled = true
            mTvFinish.setTextColor(AppUtils.getColor(R.color.gray_1f))
            // Only the first id in whaleUserIdList counts as the selected guest. A missing or
            // empty list leaves no guest selected.
            mSelectedGuestId = bean.whaleUserIdList?.getOrNull(0)?:""
            val isWhalePick : Boolean by SpUserInfoUtils("isWhalePick", false)
            if (isWhalePick){
                mPresenter.allUserList()
            }
            val userId:Int by SpUserInfoUtils("userId", 0)
            if (!bean.coverImgUrl.isNullOrEmpty()){
                GlideUtil.loadRoundedImage(bean.coverImgUrl,mIvCover,
                    AppUtils.dp2px(60f),AppUtils.dp2px(4f),null,R.drawable.bg_conner_8_f4_shape)
                mIvCover.scaleType = ImageView.ScaleType.CENTER_CROP
            }
            mImageUrl = bean.coverImgUrl
            val userList = ArrayList<User>()
            // The current user is removed from the record's sharers. Those with memberType 1 come
            // first, followed by everyone else.
            userList.addAll(bean.userList?.filter { it.userId!=userId.toString() }?.filter { it.memberType==1 } ?: arrayListOf())
            userList.addAll(bean.userList?.filter { it.userId!=userId.toString() }?.filter { it.memberType!=1 } ?: arrayListOf())
            val useIdList = ArrayList<String>()
            val haveUserList = ArrayList<MemberInfoBean>()
            // Each sharer's matching rows move from mMemberInfoList into haveUserList, and the
            // sharer's id is recorded. This step relies on OnMemberListSuc having set
            // mMemberInfoList, and the !! below throws if it is still null.
            userList.forEach {
                haveUserList.addAll(mMemberInfoList?.filter { i->i.id == it.userId.toString() } as ArrayList<MemberInfoBean>)
                mMemberInfoList = mMemberInfoList?.filter { i->i.id != it.userId.toString() } as ArrayList<MemberInfoBean>
                useIdList.add(it.userId.toString())
            }
            // Example: sharers A (created at 10:00) and B (created at 12:00), plus an unshared
            // member C. This gives [B, A, C] before sortMember regroups the list by memberType.
            val creatorMemberInfoList = ArrayList<MemberInfoBean>()
            creatorMemberInfoList.addAll(sortListByTime(1,haveUserList)!!)
            creatorMemberInfoList.addAll(mMemberInfoList!!)

            //排序组织成员分隔组织成员和自己创建成员
            sortMember(creatorMemberInfoList)
            // The adapter gets a fresh selection list copied from the sharer ids. The share-all
            // button is then restyled using the same size comparison as the row click handler.
            mAdapter.mUserList = arrayListOf()
            useIdList.forEach {
                mAdapter.mUserList?.add(it)
            }
            mAdapter.notifyDataSetChanged()
            if (mAdapter.mUserList?.size == mAdapter.data.size){
                mTvShareAll.setText(AppUtils.getString(R.string.share_already_all))
                mTvShareAll.setTextColor(AppUtils.getColor(R.color.gray_e6))
                mTvShareAll.background = AppUtils.getDrawable(R.drawable.ideas_unshare_shape)
            }else{
                mTvShareAll.setText(AppUtils.getString(R.string.share_all))
                mTvShareAll.setTextColor(AppUtils.getColor(R.color.blue_2f))
                mTvShareAll.background = AppUtils.getDrawable(R.drawable.ideas_share_shape)
            }
        }
    }

    /**
     * A null mId reports "create", and any other value reports "edit". Both carry the returned id
     * on a type-10 event before the fragment closes.
     */
    override fun commitSuc(id: String) {
        hideLoading()
        if (mId == null){
            EventBus.getDefault().post(BaseEventBean(10, "create",id.toString()))
        }else{
            EventBus.getDefault().post(BaseEventBean(10, "edit",id.toString()))
        }
        pop()
    }

    override fun onSaveError(msg:String) {
        hideLoading()
        ToastUtils.showToast(msg)
    }

    /**
     * Shows the uploaded image URL on the cover with the same rounded style used when a record
     * loads.
     */
    override fun onSaveSuc(url: String) {
        hideLoading()
        ToastUtils.showToast("图片上传成功")
        GlideUtil.loadRoundedImage(url,mIvCover,
            AppUtils.dp2px(60f),AppUtils.dp2px(4f),null,R.drawable.bg_conner_8_f4_shape)
        mIvCover.scaleType = ImageView.ScaleType.CENTER_CROP
    }

    /**
     * The delete event carries no id. Listeners only learn that the current record is gone.
     */
    override fun OnDeleteSuc() {
        ToastUtils.showToast("删除成功")
        EventBus.getDefault().post(BaseEventBean(10, "delete"))
        pop()
    }

    override fun OnDeleteError(msg: String) {
        ToastUtils.showToast(msg)
    }

    /**
     * Performs an insertion sort by createdAt, newest first. Each item goes in before the first
     * entry whose timestamp is smaller, or at the end if there is none, so equal times keep their
     * arrival order. Type 1 sorts and returns the given list. Any other type ignores the list
     * parameter, sorts mMemberInfoList into a new list and returns null.
     */
    private fun sortListByTime(type:Int,list:List<MemberInfoBean>?):ArrayList<MemberInfoBean>?{
        if (type == 1){
            var sortList = ArrayList<MemberInfoBean>()
            var index = -1
            list?.forEach {
                index = -1
                if (sortList.size == 0){
                    sortList.add(0,it)
                }else {
                    // Example: timestamps arrive as 5, 9, 7. The list goes from [5] to [9, 5],
                    // because 5 < 9 at index 0, and then to [9, 7, 5], because 5 < 7 first matches
                    // at index 1.
                    sortList.forEachIndexed { index2, bean ->
                        if (DateUtils.getTimestampHMS(bean.createdAt ?: "") < DateUtils.getTimestampHMS(
                                it.createdAt ?: ""
                            )
                        ) {
                            if (index == -1) {
                                index = index2
                            }
                        }
                    }
                    if (index == -1) {
                        sortList.add(it)
                    } else {
                        sortList.add(index,it)
                    }
                }
            }
            return sortList
        }else{
            // This branch repeats the insertion above but writes the result back to
            // mMemberInfoList. A null mMemberInfoList yields an empty list.
            var sortList = ArrayList<MemberInfoBean>()
            var index = -1
            mMemberInfoList?.forEach {
                index = -1
                if (sortList.size == 0){
                    sortList.add(0,it)
                }else{
                    sortList.forEachIndexed { index2, bean ->
                        if (DateUtils.getTimestampHMS(bean.createdAt ?: "") < DateUtils.getTimestampHMS(
                                it.createdAt ?: ""
                            )
                        ) {
                            if (index == -1) {
                                index = index2
                            }
                        }
                    }
                    if (index == -1) {
                        sortList.add(it)
                    } else {
                        sortList.add(index,it)
                    }
                }
            }
            mMemberInfoList = sortList
            return null

        }
    }

    /**
     * Both modes store the members sorted newest first. Create mode displays them right away. Edit
     * mode waits for initImsprationData, which needs the stored list to find the existing sharers.
     */
    override fun OnMemberListSuc(bean: BasePageResponse<MemberInfoBean>?) {
        if (mId.isNullOrBlank()){
            mMemberInfoList = bean?.resultList
            sortListByTime(0,null)
            sortMember(mMemberInfoList)
        }else{
            mMemberInfoList = bean?.resultList
            sortListByTime(0,null)
        }

    }



    /**
     * Passes the current user's id to the adapter as the creator. It then rebuilds mMemberInfoList
     * without that user, putting memberType "1" ahead of the rest while keeping each group's
     * order, and hands the result to the adapter.
     */
    private fun sortMember(list:ArrayList<MemberInfoBean>?){
        val userId:Int by SpUserInfoUtils("userId", 0)
        mAdapter.setCreatorId(userId.toString())
        mMemberInfoList = ArrayList()
        mMemberInfoList?.addAll(list?.filter { it.id != userId.toString() }?.filter { it.memberType == "1" } as ArrayList<MemberInfoBean>)
        mMemberInfoList?.addAll(list?.filter { it.id != userId.toString() }?.filter { it.memberType != "1" } as ArrayList<MemberInfoBean>)
        mAdapter.setNewData(mMemberInfoList)
        // The size check uses the incoming list, which can still include the current user. A
        // one-entry list hides the member title, the rows and the share-all button.
        if (list?.size == 1){
            mRvList.visibility = View.GONE
            mTvMemberTitle.visibility = View.GONE
            mTvShareAll.visibility = View.GONE
        }else{
            mRvList.visibility = View.VISIBLE
            mTvMemberTitle.visibility = View.VISIBLE
            mTvShareAll.visibility = View.VISIBLE
        }
    }

    /**
     * 请求读取sd卡权限
     */
    @SuppressLint("CheckResult")
    private fun autoObtainStoragePermission() {
        // RxPermissions combines the three results into a single emission. granted requires all
        // three, and a rationale means at least one was denied without "don't ask again". Only a
        // full grant opens the gallery with request 160.
        RxPermissions(this).requestEachCombined(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
        ).subscribe { permission ->
            when {
                permission.granted -> openPic(160)
                permission.shouldShowRequestPermissionRationale -> ToastUtils.showToast("请先授权所需权限")
                else -> ToastUtils.showToast("请先打开系统\"设置\"-\"应用权限\"打开所需相机、相册权限\"")
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // Code 4 opens the gallery with request 160 through PhotoUtils, and code 3 starts the
        // camera. Each requires the first result in the array to be granted.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        //相册
        if (requestCode == 4) {
            //read storage permission
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                PhotoUtils.openPic(supportActivity, 160)
            }
        } else if (requestCode == 3) {//相机
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startTakePhoto()
            }
        }
    }

    /**
     * Launches the system picker for any image type. The result comes back in onActivityResult
     * under requestCode.
     */
    fun openPic(requestCode: Int) {
        val pickIntent = Intent(Intent.ACTION_PICK)
        pickIntent.type = "image/*"
        // 如果限制上传到服务器的图片类型时可以直接写如："image/jpeg 、 image/png等的类型"
        startActivityForResult(pickIntent, requestCode)
    }

    /**
     * The fixed files in the external storage root where the camera photo and the cropped copy are
     * written. Every capture overwrites the same two files.
     */
    var fileUri = File(Environment.getExternalStorageDirectory().path, "photo_2.jpg")
    var fileCropUri = File(Environment.getExternalStorageDirectory().path, "crop_photo_2.jpg")

    /**
     * 头像更改
     */
    private fun updateAvatar() {
        // The picker dialog is built once and reused. Its first action requests camera permission
        // and its second requests gallery permission, and both dismiss the dialog.
        if (mTypeChooseDialog == null){
            mTypeChooseDialog = PickerPhotoDialog(context!!,{
                autoObtainCameraPermission()
                mTypeChooseDialog?.dismiss()
            },{
                autoObtainStoragePermission()
                mTypeChooseDialog?.dismiss()
            })
        }
        mTypeChooseDialog?.show()
    }

    /**
     * 请求拍照权限
     */
    @SuppressLint("CheckResult")
    private fun autoObtainCameraPermission() {
        // This uses the same combined request as the gallery path. Only a full grant starts the
        // camera.
        RxPermissions(this).requestEachCombined(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
        ).subscribe { permission ->
            when {
                permission.granted -> //用户已经同意该权限
                    startTakePhoto()
                permission.shouldShowRequestPermissionRationale -> ToastUtils.showToast("请先授权所需权限")
                else -> ToastUtils.showToast("请先打开系统\"设置\"-\"应用权限\"打开所需相机、相册权限\"")
            }
        }
    }


    /**
     * imageUri is the camera output, which also serves as the crop input. cropImageUri is the crop
     * output, set just before the crop starts.
     */
    var cropImageUri: Uri? = null
    var imageUri: Uri? = null

    /**
     * 打开相机,执行相机事件
     */
    private fun startTakePhoto() {
        //判断是否有SD卡
        if (hasSdcard()) {
            imageUri = Uri.fromFile(fileUri)
            //通过FileProvider创建一个content类型的Uri
            if (Build.VERSION.SDK_INT >= 24) {
                imageUri = FileProvider.getUriForFile(
                    context!!,
                    "com.talravel.aidata.provider", fileUri
                )
            }
            this.takePicture(161)
        } else {
            ToastUtils.showToast("设备没有SD卡！")
        }
    }

    /**
     * EXTRA_OUTPUT makes the camera write the full image to imageUri instead of returning a
     * thumbnail. That file is what the crop step reads next.
     */
    private fun takePicture(requestCode: Int) {
        val intent = Intent()
        // 指定开启系统相机的Action
        intent.action = MediaStore.ACTION_IMAGE_CAPTURE
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri)
        startActivityForResult(intent, requestCode)
    }

    /**
     * 判断sdcard是否被挂载
     */
    fun hasSdcard(): Boolean {
        // MEDIA_MOUNTED means external storage is present and writable, which fileUri requires.
        return Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED
    }

    /**
     * 调用系统的裁剪功能
     */
    fun cropImageUri(width: Int, height: Int, requestCode: Int) {
        // Sends imageUri to the system crop action and writes a width x height result to
        // cropImageUri. With return-data false, the image comes back through the output file
        // rather than as a bitmap extra.
        val intent = Intent("com.android.camera.action.CROP")
        // A content Uri from FileProvider needs an explicit read grant for the crop app to open
        // it.
        if (Build.VERSION.SDK_INT >= 24) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        intent.setDataAndType(imageUri, "image/*")
        intent.putExtra("crop", "true")
        // The manufacturer check only changes the aspect extras. Every other device gets a 1:1
        // ratio.
        if (Build.MANUFACTURER == "HUAWEI") {
            intent.putExtra("aspectX", 9998)
            intent.putExtra("aspectY", 9999)
        } else {
            intent.putExtra("aspectX", 1)
            intent.putExtra("aspectY", 1)
        }
        intent.putExtra("outputX", width)
        intent.putExtra("outputY", height)
        intent.putExtra("scale", true)
        intent.putExtra(MediaStore.EXTRA_OUTPUT, cropImageUri)
        intent.putExtra("return-data", false)
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString())
        intent.putExtra("noFaceDetection", true)
        startActivityForResult(intent, requestCode)
    }

    /**
     * An empty or null guest list hides the guest row. Otherwise the row shows the selected
     * guest's name, or the add-guest placeholder when no guest is selected, the id matches nobody,
     * or the match has an empty name.
     */
    override fun OnAllGuestSuc(list: ArrayList<InspirationGuestBean>?) {
        if (list.isNullOrEmpty()){
            mClGuest.visibility = View.GONE
        }else{
            mGuestList = list
            mClGuest.visibility = View.VISIBLE
            if (mSelectedGuestId != ""){
                val selectedUser = list?.filter {
                    it.userId == mSelectedGuestId
                }?.getOrNull(0)
                if (selectedUser?.name.isNullOrEmpty()){
                    mTvAddGuest.text = resources.getText(R.string.add_guest)
                    mTvAddGuest.setTextColor(AppUtils.getColor(R.color.gray_cc))
                }else{
                    mTvAddGuest.setTextColor(AppUtils.getColor(R.color.black_4d))
                    mTvAddGuest.text = selectedUser?.name?:""
                }

            }else{
                mTvAddGuest.text = resources.getText(R.string.add_guest)
                mTvAddGuest.setTextColor(AppUtils.getColor(R.color.gray_cc))
            }
            // The listener gets this fragment, so it can read mGuestList and write
            // mSelectedGuestId, which Finish copies into the presenter.
            mTvAddGuest.setOnClickListener(InspirationEditGuestClickListener(this))
        }

    }

    /**
     * Dismissing dialogs that are still showing before the view goes away prevents a leaked-window
     * error. onDestroy repeats the same checks.
     */
    override fun onDestroyView() {
        if (mInspirationDeleteDialog!=null&&mInspirationDeleteDialog?.isShowing!!){
            mInspirationDeleteDialog?.dismiss()
        }
        if (mInspirationImgErrorDialog!=null&&mInspirationImgErrorDialog?.isShowing!!){
            mInspirationImgErrorDialog?.dismiss()
        }
        super.onDestroyView()
    }

    /**
     * The delete dialog is built once. Its confirm action asks the presenter to delete the record,
     * and OnDeleteSuc or OnDeleteError reports the outcome.
     */
    private fun showDeleteDialog(){
        if (mInspirationDeleteDialog == null){
            mInspirationDeleteDialog = InspirationDeleteDialog(context!!){
                mPresenter.deleteInspiration()
                mInspirationDeleteDialog?.dismiss()
            }
            mInspirationDeleteDialog?.show()
        }else{
            mInspirationDeleteDialog?.show()
        }
    }

    /**
     * Replaces mIdList with a one-element list. It must run before initPresenter to take effect.
     */
    fun setIdList(id:String){
        mIdList = arrayListOf(id)
    }

    /**
     * Results that were cancelled or failed are ignored, so a cancelled camera never starts a
     * crop.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        if (requestCode == 160) {
            Log.d("requestCode", "CODE_GALLERY_REQUEST")
            mFilePath = PhotoUtils.getPath(mContext!!, data!!.data).replace("file:///", "")
            mImageUrl = null
            GlideUtil.loadRoundedFormatLocal(activity as Activity,mFilePath,mIvCover,
                AppUtils.dp2px(4f),R.drawable.icon_inspiration_edit)
        } else if (requestCode == 161) {
            // For a camera capture, the crop output file is set first, because cropImageUri passes
            // it as EXTRA_OUTPUT. The crop then returns under request 162.
            cropImageUri = Uri.fromFile(fileCropUri)
            Log.d("requestCode", "CODE_CAMERA_REQUEST")
            // mFilePath is set only once the crop has finished (162).
            cropImageUri(480, 480, 162)
        } else if (requestCode == 162) {
            Log.d("requestCode", "CODE_RESULT_REQUEST")
            // Without a crop output there is nothing to read, so the current cover stays.
            if (cropImageUri == null){
                return
            }
            // The cropped file path becomes the upload source. Clearing the Glide target before
            // reloading replaces whatever cover was shown.
            mFilePath = cropImageUri?.path
            mImageUrl = null
            Glide.with(this).clear(mIvCover)
            GlideUtil.loadRoundedFormatLocal(activity as Activity, PhotoUtils.getBitmapFromUri(cropImageUri, context!!),mIvCover,
                AppUtils.dp2px(4f),R.drawable.icon_inspiration_edit)
        }
    }

    override fun onDestroy() {
        if (mInspirationDeleteDialog!=null&&mInspirationDeleteDialog?.isShowing!!){
            mInspirationDeleteDialog?.dismiss()
        }
        if (mInspirationImgErrorDialog!=null&&mInspirationImgErrorDialog?.isShowing!!){
            mInspirationImgErrorDialog?.dismiss()
        }
        super.onDestroy()
    }
}
