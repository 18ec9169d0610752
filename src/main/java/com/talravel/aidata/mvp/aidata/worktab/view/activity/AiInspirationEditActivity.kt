/*
 * Screen for creating or editing an inspiration: a name, an introduction, a cover image, the team
 * members it is shared with and, optionally, one guest. The "id" intent extra picks the mode.
 * Without it the screen creates; with it the presenter's detail arrives in initImsprationData and
 * a delete action is shown. Member results from the presenter are ordered newest-first in
 * OnMemberListSuc, then regrouped with memberType "1" first by sortMember, and in edit mode the
 * detail's users are preselected. A cover picked from the album, or shot by the camera and
 * cropped, is routed through onActivityResult by request code into mFilePath. Finish submits the
 * selected member ids minus the current user, uploading the cover first when a local file was
 * chosen, and success posts a type-10 EventBus event before closing.
 */
package com.talravel.aidata.mvp.aidata.worktab.view.activity

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.tbruyelle.rxpermissions2.Permission
import com.tbruyelle.rxpermissions2.RxPermissions
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseEventBean
import com.talravel.aidata.base.BaseInjectActivity
import com.talravel.aidata.base.BasePageResponse
import com.talravel.aidata.mvp.aidata.mine.view.dialog.PickerPhotoDialog
import com.talravel.aidata.mvp.aidata.team.model.MemberInfoBean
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
import com.talravel.aidata.utils.StatusBarUtil
import com.talravel.aidata.utils.ToastUtils
import com.talravel.aidata.utils.TrackLogManager
import io.reactivex.functions.Consumer
import java.io.File
import kotlinx.android.synthetic.main.fragment_inspiration_edit.*
import org.greenrobot.eventbus.EventBus

class AiInspirationEditActivity : BaseInjectActivity<InspirationEditPresent>(),InspirationEditContract.View {
    /**
     * Output target of the camera crop step; RESULT_REQUEST reads its path, and returns early when
     * it is still null.
     */
    var cropImageUri: Uri? = null
    /**
     * URI the camera writes its capture to, later passed to the crop as its source; a FileProvider
     * content URI on Android N and later.
     */
    var imageUri: Uri? = null
    lateinit var mAdapter: InspirationEditAdapter
    /**
     * Local path of a newly chosen cover. When it is non-empty, Finish uploads the file through
     * uploadImg instead of committing directly.
     */
    var mFilePath: String? = null
    private var mInspirationDeleteDialog: InspirationDeleteDialog? = null
    var mId: String? = null
    /**
     * Remote cover URL taken from the loaded detail. It is set to null whenever a local image is
     * picked, so Finish then passes "" for it.
     */
    var mImageUrl:String?=null
    private var mTypeChooseDialog: PickerPhotoDialog? = null
    /**
     * Working copy of the adapter's selected member ids, rebuilt on every Finish click and sent to
     * the presenter without the current user's id.
     */
    private var mUserList:ArrayList<String> = arrayListOf()
    var mIdList:ArrayList<String> = arrayListOf()
    var mInspirationSelectGuestDialog:InspirationSelectGuestDialog ?= null
    var mGuestList:ArrayList<InspirationGuestBean> = arrayListOf()
    /**
     * Id of the selected guest; the empty string means no guest. Filled from the detail's
     * whaleUserIdList and from the guest dialog, and handed to the presenter on Finish.
     */
    var mSelectedGuestId = ""
    private var mInspirationImgErrorDialog: InspirationImgErrorDialog? = null

    @get:JvmName("getSpUserId")
    private val userId by SpUserInfoUtils("userId", 0)
    private val isWhalePick by SpUserInfoUtils("isWhalePick", false)

    /**
     * Team members from OnMemberListSuc. sortListByTime, sortMember and initImsprationData each
     * replace it with a reordered or filtered list.
     */
    private var mMemberInfoList:ArrayList<MemberInfoBean> ?= null




    override fun getLayoutId(): Int {
        return R.layout.fragment_inspiration_edit
    }

    override fun initToolbar() {
    }

    override fun initInject() {
        activityComponent.inject(this)
    }

    /**
     * The presenter gets the current mId and a reference to mIdList. Replacing either field later
     * does not update the presenter unless it is assigned again.
     */
    override fun initPresenter() {
        mPresenter.attachView(this)
        mPresenter.mId = mId
        mPresenter.mIdList = mIdList
    }

    /**
     * initWidget assigns mId again from the "id" intent extra, so a value set here is replaced at
     * that point.
     */
    fun setId(id:String){
        mId = id
    }

    /**
     *隐藏软键盘
     */
    private fun closeInputSoft() {
        AppUtils.hideInputMethod(this,mEtName)
        toolbar.requestFocus()
    }

    override fun initWidget() {
        super.initWidget()
        mViewTop.visibility = View.VISIBLE

        closeInputSoft()
        TrackLogManager.sendAiDataTrackLog(5100002)


        // A null or empty "id" means create mode. That decides the title, the delete button and,
        // in loadData, whether the guest list is requested right away.
        mId = intent.getStringExtra("id")
        intent.getStringExtra("idList").also {
            if (!it.isNullOrBlank()){
                Log.d("idList",it)
                // A single id from the extra becomes a one-element list. Because this is a new
                // list object, the presenter's field is assigned again on the next line.
                mIdList = arrayListOf(it)
                mPresenter.mIdList = mIdList
            }
        }
        if (mId.isNullOrEmpty()){
            mTvTitle.setText(R.string.inspiration_create)
            mTvDelete.visibility = View.GONE
        }else{
            mTvTitle.setText(R.string.inspiration_edit)
            mTvDelete.visibility = View.VISIBLE
            mTvDelete.setOnClickListener { showDeleteDialog() }
        }

        // Finish flow. Loading is shown first and hidden by commitSuc, onSaveError, or the
        // oversize branch below. The selected ids are copied from the adapter and the current
        // user's id is removed; for example, ["7","12"] with userId 7 sends ["12"].
        mTvFinish.setOnClickListener {
            AppUtils.hideInputMethod(this,mEtName)
            mPresenter.mSelectedGuestId = mSelectedGuestId
            showLoading()
            mUserList.clear()
            mAdapter.mUserList?.forEach {
                mUserList.add(it)
            }
            //不能将自己的id提交给后台
            mUserList = ArrayList(mUserList.filter {
                it != userId.toString()
            })
            if (mFilePath.isNullOrEmpty()) {
                val name = mEtName.text.toString()
                val intro = mEtInfo.text.toString()
                mPresenter.commitInspiration(name, intro, mImageUrl?:"", mUserList)
            } else {
                val file = File(mFilePath)
                // The size is formatted as megabytes and parsed back to a float. Anything above 10
                // opens the image error dialog and stops without contacting the presenter.
                val fileSize = CacheUtils.getFormatMBSize(file.length())
                if (fileSize.toFloat()>10){
                    if (mInspirationImgErrorDialog == null){
                        mInspirationImgErrorDialog = InspirationImgErrorDialog(this)
                    }
                    mInspirationImgErrorDialog?.show()
                    hideLoading()
                    return@setOnClickListener
                }
                val name = mEtName.text.toString()
                val intro = mEtInfo.text.toString()
                mPresenter.uploadImg(mFilePath ?: "", name, intro,mImageUrl?:"", mUserList)
            }
        }

        mEtName.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Finish is enabled only while the name is not blank. The counter shows 20 minus the
            // length, so "abc" shows 17, and it is cleared when the text is blank.
            override fun afterTextChanged(s: Editable?) {
                mTvFinish.isEnabled = !s.isNullOrBlank()
                mTvFinish.setTextColor(if (!s.isNullOrBlank()) AppUtils.getColor(R.color.gray_1f) else AppUtils.getColor(R.color.gray_80))
                if (s.isNullOrBlank()) {
                    mTvNameCount.text = ""
                } else {
                    mTvNameCount.text =  (20 - s.toString().length).toString()
                }
            }
        })
        // Returning true for an Enter key event consumes it, so Enter does nothing in this field.
        // IME action-button presses arrive with a null event, give a null keyCode, and are not
        // consumed.
        mEtName.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                val keyCode = event?.keyCode
                return keyCode == KeyEvent.KEYCODE_ENTER
            }
        })
        mEtInfo.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                val keyCode = event?.keyCode
                return keyCode == KeyEvent.KEYCODE_ENTER
            }
        })
        mEtInfo.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Same counter scheme as the name field with a base of 50: a 12-character introduction
            // shows 38.
            override fun afterTextChanged(s: Editable?) {
                if (s.isNullOrBlank()) {
                    mTvInfoCount.text = ""
                } else {
                    mTvInfoCount.text = (50 - s.toString().length).toString()
                }
            }
        })

        mIvCover.setOnClickListener {
            updateAvatar()
        }
        mTvBack.setOnClickListener {
            AppUtils.hideInputMethod(this,mEtName)
            finish()
        }
        initRecycler()

    }

    /**
     * Builds the member adapter with no data; rows arrive later through sortMember. After each
     * item click, the share-all button label is recomputed by comparing the number of selected ids
     * with the number of rows.
     */
    fun initRecycler() {
        mAdapter = InspirationEditAdapter(this,null,this, R.layout.item_inspiration_menber_list)
        mAdapter.clickEvent { item, position ->
            if (mAdapter.mUserList != null && mAdapter.mUserList!!.size == mAdapter.data.size) {
                mTvShareAll.text = AppUtils.getString(R.string.share_already_all)
                mTvShareAll.setTextColor(AppUtils.getColor(R.color.gray_e6))
                mTvShareAll.background = AppUtils.getDrawable(R.drawable.ideas_unshare_shape)
            } else {
                mTvShareAll.text = AppUtils.getString(R.string.share_all)
                mTvShareAll.setTextColor(AppUtils.getColor(R.color.blue_2f))
                mTvShareAll.background = AppUtils.getDrawable(R.drawable.ideas_share_shape)
            }
        }
        mRvList.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        mRvList.adapter = mAdapter
        // The current label text decides the toggle. When it reads "already all", every selection
        // is cleared; otherwise every row's id is selected as a string, and the label and style
        // flip to match.
        mTvShareAll.setOnClickListener {
            if (mTvShareAll.text == AppUtils.getString(R.string.share_already_all)) {
                mAdapter.mUserList = arrayListOf()
                mTvShareAll.text = AppUtils.getString(R.string.share_all)
                mTvShareAll.setTextColor(AppUtils.getColor(R.color.blue_2f))
                mTvShareAll.background = AppUtils.getDrawable(R.drawable.ideas_share_shape)
                mAdapter.notifyDataSetChanged()
            } else {
                mAdapter.mUserList = arrayListOf()
                mAdapter.data.forEach {
                    mAdapter.mUserList?.add("${it.id}")
                }
                mTvShareAll.text = AppUtils.getString(R.string.share_already_all)
                mTvShareAll.setTextColor(AppUtils.getColor(R.color.gray_e6))
                mTvShareAll.background = AppUtils.getDrawable(R.drawable.ideas_unshare_shape)
                mAdapter.notifyDataSetChanged()
            }
        }
        // Finish starts disabled until the name watcher or initImsprationData enables it.
        mTvFinish.isEnabled = false
        mTvFinish.setTextColor(AppUtils.getColor(R.color.gray_80))
    }

    override fun showLoading() {
        // Visibility is changed only when it differs, so repeated calls are harmless.
        if (viewLoading.visibility != View.VISIBLE) {
            viewLoading.visibility = View.VISIBLE
        }
    }

    override fun hideLoading() {
        if (viewLoading.visibility != View.GONE) {
            viewLoading.visibility = View.GONE
        }
    }

    override fun initStatusBar() {
        StatusBarUtil.setTransparentForWindow(this)
        StatusBarUtil.setLightMode(this)
    }

    /**
     * The member list is always requested. The guest list is requested here only when creating
     * with isWhalePick set; in edit mode initImsprationData requests it after mSelectedGuestId is
     * known, so the saved guest's name can be shown.
     */
    override fun loadData() {
        mPresenter.getMemberList()
        if (mId.isNullOrEmpty() && isWhalePick){
            //创建时才调用
            mPresenter.allUserList()
        }
    }

    /**
     * Fills the form from the detail and merges the detail's users into the member list. This
     * requires mMemberInfoList to be already filled by OnMemberListSuc and bean.userList to be
     * non-null; both are dereferenced with !!. The current user is dropped, and users with
     * memberType 1 come first.
     */
    override fun initImsprationData(bean: InspirationDetailBean?) {
        if (bean!=null){
            mEtInfo.setText(bean.introduction?:"")
            mEtName.setText(bean.name)
            mTvFinish.isEnabled = true
            mTvFinish.setTextColor(AppUtils.getColor(R.color.gray_1f))
            mSelectedGuestId = bean.whaleUserIdList?.getOrNull(0) ?: ""
            if (isWhalePick){
                mPresenter.allUserList()
            }
            if (!bean!!.coverImgUrl.isNullOrEmpty()){
                GlideUtil.loadRoundedImage(bean!!.coverImgUrl!!,mIvCover, AppUtils.dp2px(60f),AppUtils.dp2px(4f),R.drawable.icon_inspiration_edit,R.drawable.icon_inspiration_edit)
            }
            mImageUrl = bean.coverImgUrl
            val user = ArrayList<User>()
            val userList = bean!!.userList!!
            val userListCopy = userList.filter {
                it.userId != userId.toString()
            }
            user.addAll(userListCopy.filter {
                it.memberType == 1
            })
            user.addAll(userListCopy.filter {
                it.memberType != 1
            })
            val existedIdList = arrayListOf<String>()
            val existedMemberList = ArrayList<MemberInfoBean>()
            // Each detail user's matching member moves from mMemberInfoList into
            // existedMemberList. Example: members [A,B,C] and detail users [B] give existing [B]
            // and remaining [A,C].
            user.forEach {
                existedMemberList.addAll(mMemberInfoList!!.filter {memberBean->
                    memberBean.id == it.userId.toString()
                })
                mMemberInfoList = ArrayList((mMemberInfoList!!.filter {memberBean->
                    memberBean.id != it.userId.toString()
                }))
                existedIdList.add(it.userId.toString())
            }
            // Existing members are sorted newest-first and placed ahead of the rest, giving
            // [B,A,C]. sortMember then regroups by memberType "1", keeping this order within each
            // group.
            val sortedList = arrayListOf<MemberInfoBean>().apply {
                addAll(sortListByTime(1,existedMemberList)!!)
                addAll(mMemberInfoList!!)
            }
            sortMember(sortedList)
            // Only the ids of users already on the detail start selected. With one of three rows
            // selected, the label stays "share all".
            mAdapter.mUserList = arrayListOf()
            existedIdList.forEach {
                mAdapter.mUserList?.add(it)
            }
            mAdapter.notifyDataSetChanged()
            if (mAdapter.mUserList != null && mAdapter.mUserList!!.size == mAdapter.data.size) {
                mTvShareAll.text = AppUtils.getString(R.string.share_already_all)
                mTvShareAll.setTextColor(AppUtils.getColor(R.color.gray_e6))
                mTvShareAll.background = AppUtils.getDrawable(R.drawable.ideas_unshare_shape)
            } else {
                mTvShareAll.text = AppUtils.getString(R.string.share_all)
                mTvShareAll.setTextColor(AppUtils.getColor(R.color.blue_2f))
                mTvShareAll.background = AppUtils.getDrawable(R.drawable.ideas_share_shape)
            }
        }
    }

    /**
     * mId being null decides between the "create" and "edit" event. Both carry the id returned by
     * the presenter, and the screen closes right after posting.
     */
    override fun commitSuc(id:String) {
        hideLoading()
        if (mId == null){
            EventBus.getDefault().post(BaseEventBean(10,"create",id))
        }else{
            EventBus.getDefault().post(BaseEventBean(10,"edit",id))
        }
        finish()
    }

    override fun onSaveError(msg: String) {
        hideLoading()
        ToastUtils.showToast(msg)
    }

    /**
     * Shows the uploaded URL as the cover. The loading overlay is hidden here as well as in
     * commitSuc.
     */
    override fun onSaveSuc(url: String) {
        hideLoading()
        ToastUtils.showToast("图片上传成功")
        GlideUtil.loadRoundedImage(url,mIvCover, AppUtils.dp2px(60f),AppUtils.dp2px(4f),R.drawable.icon_inspiration_edit,R.drawable.icon_inspiration_edit)
    }

    /**
     * The delete event is posted without an id, unlike the create and edit events.
     */
    override fun OnDeleteSuc() {
        ToastUtils.showToast("删除成功")
        EventBus.getDefault().post(BaseEventBean(10,"delete"))
        finish()
    }

    override fun OnDeleteError(msg: String) {
        ToastUtils.showToast(msg)
    }

    /**
     * Insertion sort by createdAt, newest first. Each item goes before the first entry whose
     * timestamp is smaller than its own, or at the end if there is none. Example stamps 5, 9, 7:
     * [5] becomes [9,5], then [9,7,5]. Equal timestamps keep arrival order. A missing createdAt is
     * passed as "" to DateUtils.getTimestampHMS.
     */
    private fun sortListByTime(type: Int,list: ArrayList<MemberInfoBean>?): ArrayList<MemberInfoBean>? {
        // Type 1 sorts the given list and returns a new one. Any other type ignores the argument,
        // sorts mMemberInfoList, stores the result back into it and returns null.
        if (type == 1){
            val memberList = ArrayList<MemberInfoBean>()
            list?.forEach { bean ->
               //判断是不是空的
               if (memberList.size == 0) {
                   memberList.add(0, bean)
               } else {
                   var selectIndex = -1
                   var selectedInMemberList = 0
                   memberList.forEach {
                       val stampFromList = DateUtils.getTimestampHMS(it.createdAt?:"")
                       val stampFromBean = DateUtils.getTimestampHMS(bean.createdAt?:"")
                       if (stampFromList < stampFromBean) {
                           if (selectIndex == -1){
                               selectIndex = selectedInMemberList
                           }
                       }
                       selectedInMemberList ++
                   }
                   if (selectIndex == -1){
                       memberList.add(bean)
                   }else{
                       memberList.add(selectIndex,bean)
                   }
               }
           }
            return memberList
        }else{
            val memberList = ArrayList<MemberInfoBean>()
            mMemberInfoList?.forEach { bean ->
                //判断是不是空的
                if (memberList.size == 0) {
                    memberList.add(0, bean)
                } else {
                    var selectIndex = -1
                    var selectedInMemberList = 0
                    memberList.forEach {
                        val stampFromList = DateUtils.getTimestampHMS(it.createdAt?:"")
                        val stampFromBean = DateUtils.getTimestampHMS(bean.createdAt?:"")
                        if (stampFromList < stampFromBean) {
                            if (selectIndex == -1){
                                selectIndex = selectedInMemberList
                            }
                        }
                        selectedInMemberList ++
                    }
                    if (selectIndex == -1){
                        memberList.add(bean)
                    }else{
                        memberList.add(selectIndex,bean)
                    }
                }
            }
            mMemberInfoList = memberList
            return null
        }
    }

    /**
     * Both modes store the page's resultList and sort it newest-first. Only create mode pushes it
     * to the adapter now; in edit mode the adapter is filled by initImsprationData once the detail
     * arrives.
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
     * Sets the creator id on the adapter and rebuilds mMemberInfoList from the list: the current
     * user is removed, memberType "1" entries come first, then the rest in their existing order.
     * The new list becomes the adapter's data. The list must be non-null.
     */
    private fun sortMember(list: ArrayList<MemberInfoBean>?) {
        //列表增加排序
        mAdapter.setCreatorId(userId.toString())
        mMemberInfoList = ArrayList()
        val allUserList = list!!.filter {
            it.id != userId.toString()
        }
        mMemberInfoList!!.addAll(allUserList.filter {
            it.memberType == "1"
        })
        mMemberInfoList!!.addAll(allUserList.filter {
            it.memberType != "1"
        })
        mAdapter.setNewData(mMemberInfoList)
       // The size is checked before the current user is filtered out. A single-entry list,
       // typically just the current user, hides the member title and the share-all button.
       if (list != null && list.size == 1){
           val visibility = mRvList.visibility
           mTvMemberTitle.visibility = View.GONE
           mTvShareAll.visibility = View.GONE
       }else{
           mRvList.visibility = View.VISIBLE
           mTvMemberTitle.visibility = View.VISIBLE
           mTvShareAll.visibility = View.VISIBLE
       }
    }

    /**
     * The album and camera paths both request all three permissions, and both need all of them
     * granted.
     */
    private val EXTERNAL_CAMERA_PHOTO_PERMISSIONS = arrayOf(
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.CAMERA
    )

    private fun autoObtainStoragePermission() {
        val rxPermissions = RxPermissions(this)
        // requestEachCombined emits one Permission for the whole set. It is granted only if every
        // permission is granted, and it reports a rationale if any denied permission can still be
        // asked for again.
        rxPermissions.requestEachCombined(*EXTERNAL_CAMERA_PHOTO_PERMISSIONS)
            .subscribe(object : Consumer<Permission> {
                @Throws(Exception::class)
                override fun accept(permission: Permission) {

                    if (permission.granted) {
                        PhotoUtils.openPic(this@AiInspirationEditActivity, ALBUM_REQUEST)
                    }
                    else if (permission.shouldShowRequestPermissionRationale) {
                        // Denied permission without ask never again
                        ToastUtils.showToast("请先授权所需权限")
                    }
                    else {
                        // Denied permission with ask never again
                        // Need to go to the settings
                        ToastUtils.showToast("请先打开系统\"设置\"-\"应用权限\"打开所需相机、相册权限\"")
                    }
                }
            })
    }

    /**
     * Request codes matched in onActivityResult: album pick, camera capture and crop result.
     */
    private val ALBUM_REQUEST = 160
    private val CAMERA_REQUEST = 161
    private val RESULT_REQUEST = 162
    fun hasSdcard(): Boolean {
        // MEDIA_MOUNTED means external storage is present and writable, which the camera capture
        // file needs.
        return Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED
    }
    /**
     * Fixed file names in the external storage root, so each capture and each crop overwrites the
     * previous one.
     */
    var fileUri = File(Environment.getExternalStorageDirectory().path, "photo_1.jpg")
    var fileCropUri = File(Environment.getExternalStorageDirectory().path, "crop_photo_1.jpg")


    /**
     * Opens the system image picker for any image type; the result comes back to onActivityResult
     * under the given code.
     */
    fun openPic(CODE: Int) {
        // 选择图片库
        val albumIntent = Intent(Intent.ACTION_PICK)
        albumIntent.type = "image/*"
        startActivityForResult(albumIntent, CODE)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are ignored, so the previous cover and mFilePath stay in
        // place.
        if (resultCode == RESULT_OK) {

            when (requestCode) {
                //访问相册完成回调
                ALBUM_REQUEST -> {
                    Log.d("requestCode", "CODE_GALLERY_REQUEST")
                    mFilePath =
                        PhotoUtils.getPath(
                            mContext!!,
                            data!!.data
                        ).replace("file:///", "");
                    mImageUrl = null
                    GlideUtil.loadRoundedFormatLocal(this,mFilePath,mIvCover, AppUtils.dp2px(4f),R.drawable.icon_inspiration_edit)
                }
                CAMERA_REQUEST -> {

                    // The capture is cropped to 480 x 480 into fileCropUri, and the result comes
                    // back as RESULT_REQUEST. mFilePath is set only once the crop has finished.
                    cropImageUri = Uri.fromFile(fileCropUri)
                    Log.d("requestCode", "CODE_CAMERA_REQUEST")
                    PhotoUtils.cropImageUri(this, imageUri, cropImageUri, 480, 480, RESULT_REQUEST)
                }

                RESULT_REQUEST -> {

                    Log.d("requestCode", "CODE_RESULT_REQUEST")
                    if (cropImageUri == null) {
                        return
                    }
                    mFilePath = cropImageUri!!.path
                    mImageUrl = null
                    // The pending Glide request on the cover is cleared before loading the cropped
                    // bitmap, so an earlier load cannot replace it.
                    Glide.with(this).clear(mIvCover)
                    val bitmap = PhotoUtils.getBitmapFromUri(cropImageUri, this)
                    GlideUtil.loadRoundedFormatLocal(this,bitmap,mIvCover, AppUtils.dp2px(4f),R.drawable.icon_inspiration_edit)
                }
            }
        }


    }


    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Codes 3 and 4 come from permission requests made through the framework rather than
        // through RxPermissions. Only the first grant result is checked: camera for 3, album for
        // 4.
        when (requestCode) {
            3 ->{
                if (grantResults.isNotEmpty() && grantResults!![0] == PackageManager.PERMISSION_GRANTED){
                    startTakePhoto()
                }
            }
            4 -> {

                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    PhotoUtils.openPic(this,ALBUM_REQUEST)
                }
            }
        }
    }


    override fun onDestroy() {
        // Dialogs still showing are dismissed before the activity is destroyed, so their windows
        // are not left attached to a dead activity.
        if (mInspirationDeleteDialog != null && mInspirationDeleteDialog!!.isShowing){
            mInspirationDeleteDialog!!.dismiss()
        }
        if (mInspirationImgErrorDialog != null && mInspirationImgErrorDialog!!.isShowing){
            mInspirationImgErrorDialog!!.dismiss()
        }
        super.onDestroy()
    }

    /**
     * The dialog is created once and reused. Its confirm callback asks the presenter to delete and
     * closes the dialog, and the outcome arrives in OnDeleteSuc or OnDeleteError.
     */
    private fun showDeleteDialog() {
        if (mInspirationDeleteDialog == null) {
            mInspirationDeleteDialog = InspirationDeleteDialog(this) {
                mPresenter.deleteInspiration()
                mInspirationDeleteDialog?.dismiss()
            }
        }
        mInspirationDeleteDialog!!.show()
    }

    fun setIdList(id: String){
       mIdList = arrayListOf(id)
    }

    /**
     * Created once. Each option first runs its permission request, which continues to the camera
     * or the album, and then dismisses the chooser.
     */
    private fun updateAvatar() {
        if (mTypeChooseDialog == null) {
            mTypeChooseDialog = PickerPhotoDialog(
                this,
                onTakePhoto = {
                    autoObtainCameraPermission()
                    mTypeChooseDialog?.dismiss()
                },
                onChooseAlbum = {
                    autoObtainStoragePermission()
                    mTypeChooseDialog?.dismiss()
                }
            )
        }
        mTypeChooseDialog?.show()
    }


    private fun autoObtainCameraPermission() {
        val rxPermissions = RxPermissions(this)
        rxPermissions.requestEachCombined(*EXTERNAL_CAMERA_PHOTO_PERMISSIONS)
            .subscribe(object : Consumer<Permission> {
                @Throws(Exception::class)
                override fun accept(permission: Permission) {

                    if (permission.granted) {
                        startTakePhoto()
                    }
                    else if (permission.shouldShowRequestPermissionRationale) {
                        // Denied permission without ask never again
                        ToastUtils.showToast("请先授权所需权限")
                    }
                    else {
                        // Denied permission with ask never again
                        // Need to go to the settings
                        ToastUtils.showToast("请先打开系统\"设置\"-\"应用权限\"打开所需相机、相册权限\"")
                    }
                }
            })
    }


    private fun startTakePhoto() {
        if (hasSdcard()) {
            imageUri = Uri.fromFile(fileUri)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                imageUri = FileProvider.getUriForFile(
                    this,
                    "com.talravel.aidata.provider", //这里要与manifest共用一个provider
                    fileUri
                )
            }
            PhotoUtils.takePicture(
                this,
                imageUri,
                CAMERA_REQUEST
            )
        } else {
            ToastUtils.showToast("设备没有SD卡！")
        }
    }

    /**
     * An empty or null guest list hides the guest row. Otherwise the list is kept for the dialog,
     * and if a guest is already selected its name is looked up by userId; an id not found in the
     * list falls back to the "add guest" label.
     */
    override fun OnAllGuestSuc(list: java.util.ArrayList<InspirationGuestBean>?) {
        if (list.isNullOrEmpty()){
            mClGuest.visibility = View.GONE
        }else{
            mGuestList = list
            mClGuest.visibility = View.VISIBLE
            if (mSelectedGuestId != ""){
                val selectedName= list.filter {
                    it.userId == mSelectedGuestId
                }.getOrNull(0)?.name
                if (selectedName.isNullOrEmpty()){
                    mTvAddGuest.text = resources.getText(R.string.add_guest)
                    mTvAddGuest.setTextColor(AppUtils.getColor(R.color.gray_cc))
                }else{
                    mTvAddGuest.setTextColor(AppUtils.getColor(R.color.black_4d))
                    mTvAddGuest.text = selectedName
                }
            }
            // The dialog is built once, with a callback that updates the label and
            // mSelectedGuestId. An empty name resets the label. initDialog runs before every show,
            // so the dialog reflects the current selection and the latest list.
            mTvAddGuest.setOnClickListener {
                if (mInspirationSelectGuestDialog == null){
                    mInspirationSelectGuestDialog = InspirationSelectGuestDialog(this){selectedId,selectedName ->
                        if (selectedName.isEmpty()){
                            mTvAddGuest.text = resources.getText(R.string.add_guest)
                            mTvAddGuest.setTextColor(AppUtils.getColor(R.color.gray_cc))
                        }else{
                            mTvAddGuest.setTextColor(AppUtils.getColor(R.color.black_4d))
                            mTvAddGuest.text = selectedName
                        }
                        mSelectedGuestId = selectedId
                    }
                }
                mInspirationSelectGuestDialog?.initDialog(mSelectedGuestId,mGuestList)
                mInspirationSelectGuestDialog?.show()
            }

        }
    }
}
