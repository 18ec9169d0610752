/*
 * Edits one picture group and its details: a horizontal strip of up to 20 pictures, text fields,
 * tag and color lists, and team-defined properties, and saves them through the presenter. With a
 * blogId from the intent, loadData fetches the picture detail, tags and members. The detail
 * callback then requests SKU info, and that callback requests the gender-dependent property list,
 * so the form fills in that order. The strip is always mPicList (remote URLs) followed by
 * mAlbumList (local paths), plus an "add" tile while there are fewer than 20 pictures, and every
 * change recomputes the save button and its blocking overlay from that list. Saving either posts
 * the form at once or first uploads local pictures one by one through onUploadImgSuc, which sends
 * the form after the last one; onUploadReturn reports the outcome.
 */
package com.talravel.aidata.mvp.goodidea.inspiration.view.activity

import android.Manifest
import android.annotation.TargetApi
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.reflect.TypeToken
import com.tbruyelle.rxpermissions2.RxPermissions
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseInjectActivity
import com.talravel.aidata.common.frame.base.BaseEventBean
import com.talravel.aidata.common.frame.base.viewBinding
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.common.utils.PhotoUtils
import com.talravel.aidata.common.utils.StatusBarUtil
import com.talravel.aidata.common.widget.FlowLayoutManager
import com.talravel.aidata.databinding.ActivityEditInspirationPicBinding
import com.talravel.aidata.databinding.LayoutBaseEmptyBinding
import com.talravel.aidata.mvp.aidata.team.model.MemberInfoBean
import com.talravel.aidata.mvp.aidata.worktab.view.adapter.InspirationTagAdapter
import com.talravel.aidata.mvp.goodidea.inspiration.impl.EditInspirationPicContract
import com.talravel.aidata.mvp.goodidea.inspiration.impl.TeamPropertyContract
import com.talravel.aidata.mvp.goodidea.inspiration.model.TeamPropertyBean
import com.talravel.aidata.mvp.goodidea.inspiration.presenter.EditInspirationPicPresenter
import com.talravel.aidata.mvp.goodidea.inspiration.view.adapter.TeamPropertyAdapter
import com.talravel.aidata.mvp.goodidea.sample.view.activity.SetMainUrlActivity
import com.talravel.aidata.mvp.goodidea.sample.view.adapter.UploadSampleAdapter
import com.talravel.aidata.mvp.goodidea.sample.view.dialog.BaseUploadFilterDialog
import com.talravel.aidata.mvp.zhikuan.inspiration.model.BlogGalleryBean
import com.talravel.aidata.mvp.zhikuan.inspiration.model.ImgUrl
import com.talravel.aidata.mvp.zhikuan.picture.model.InspirationPicStyleBean
import com.talravel.aidata.mvp.zhikuan.picture.model.PicTagBean
import com.talravel.aidata.mvp.zhikuan.picture.model.PictureDetailBean
import com.talravel.aidata.mvp.zhikuan.picture.model.PictureDetailPageBean
import com.talravel.aidata.network.support.ApiConstants
import com.talravel.aidata.utils.AnimationUtil
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.NetworkUtils
import com.talravel.aidata.utils.ToastUtils
import com.talravel.aidata.utils.aliyun_upload.UploadStyleManager
import com.talravel.aidata.widget.InputFilterMinMax
import com.talravel.album.photo.PhotoPicker
import java.io.File
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import okhttp3.RequestBody
import com.talravel.aidata.constants.Constants

@Suppress("NAME_SHADOWING")
class EditInspirationPicActivity : BaseInjectActivity<EditInspirationPicPresenter>(),
    EditInspirationPicContract.View {
    /**
     * Shows the strip built from mPicList, mAlbumList and the trailing "add" tile; its mainUrl and
     * mIndex mark which tile is the main picture.
     */
    private lateinit var mPicAdapter: UploadSampleAdapter
    /**
     * First row of the detail response. It supplies inspirationId, collectId, entity id, platform
     * id and item ids for the save request; it stays null outside edit mode, so those fields then
     * go out as "" or are left out.
     */
    private var mPicBean: PictureDetailBean? = null
    /**
     * SKU detail. setEmptyView reads its gender and onGetPropertyBeanSuc reads its saved property
     * values, so it has to be assigned before the property list arrives.
     */
    private var mInspirationPicStyleBean: InspirationPicStyleBean? = null
    private val mBinding by viewBinding(ActivityEditInspirationPicBinding::bind)

    @Inject
    lateinit var mUploadStyleManager: UploadStyleManager
    /**
     * A non-empty value selects edit mode: loadData fetches the existing data and saving ends in
     * uploadPicStyleInfo. An empty value means local pictures are added to mInspirationId through
     * the upload manager instead.
     */
    private var mBlogId: String = ""
    private var mUnionId: String = ""
    private var mInspirationId = ""
    private var mPInspirationId = ""
    private var mUploadInspirationName: String = ""
    /**
     * URL or local path of the main picture. Before every save request, its entry is moved to the
     * head of the gallery list or the item list.
     */
    private var mMainUrl = ""
    /**
     * Set only on the direct save path, and cleared by onUploadReturn or onUploadImgFail;
     * onKeyDown swallows Back while it is true.
     */
    private var mIsLoading = false
    /**
     * Local file paths picked or shot but not uploaded yet. onUploadImgSuc removes the head entry
     * after each upload, so this order must match the order of the upload list built by
     * initPicData.
     */
    private val mAlbumList = arrayListOf<String>()
    /**
     * Remote URLs already stored on the server: filled from the detail, and extended with each
     * newly uploaded picture's URL.
     */
    private val mPicList = arrayListOf<String>()
    /**
     * Form values copied into the request body. styleType and stylePlan hold codes "1".."4", not
     * display text, and the dialogs and onGetSKUDetailSuccess map those codes to labels for
     * display.
     */
    val mParamsMap = hashMapOf<String, String>()
    /**
     * Gallery entries sent as blogGalleryList. They are sorted by index after loading; the delete
     * callback removes entries and onUploadImgSuc appends new ones.
     */
    private var mBlogGalleryList = arrayListOf<BlogGalleryBean>()
    /**
     * Camera output file. startTakePhoto replaces it with a fresh cache file before each capture,
     * and the 161 result reads its path.
     */
    private var mFileUri = File(Environment.getExternalStorageDirectory().path, "photo.jpg")
    /**
     * Cleared by the first onActivityResult. While it is true, a picker or camera result that
     * carries no data closes the screen.
     */
    private var mIsFirstSelectPic = true
    /**
     * Set when the first pick is cancelled. onResume finishes the activity, because the activity
     * is resumed after the result is delivered.
     */
    private var mIsNeedCloseActivity = false
    private val mColorList = arrayListOf<String>()
    private val mTagList = arrayListOf<String>()
    /**
     * Created by initTeamPropertyAdapter; the null checks let onGetPropertyBeanSuc build it if it
     * is still missing.
     */
    private var mTeamPropertyAdapter: TeamPropertyAdapter? = null
    /**
     * One list object handed to every member-type property row, so members appended later appear
     * in rows that already hold this reference.
     */
    private val mMemberInfoList = arrayListOf<MemberInfoBean>()
    override fun initPresenter() {
        super.initPresenter()
        mPresenter.attachView(this)
    }

    override fun initInject() {
        super.initInject()
        // Injection fills mUploadStyleManager, which is needed only by the save path without a
        // blogId.
        activityComponent.inject(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_edit_inspiration_pic
    }

    override fun initStatusBar() {
        StatusBarUtil.setColor(this, resources.getColor(R.color.white), 0)
    }

    override fun initWidget() {
        super.initWidget()
        // Registered here and unregistered in onDestroy, so refreshDialog can receive
        // inspiration-created events while the screen exists.
        EventBus.getDefault().register(this)

        mBinding.mTvBack.setOnClickListener {
            finish()
        }

        // Save handler. It validates first, then either posts the form directly when nothing is
        // local, or starts uploading local pictures.
        mBinding.mTvUpload.setOnClickListener {

            // The strip holds the "add" tile whenever there are fewer than 20 pictures, so a size
            // of 1 or less means no picture is selected.
            if (mPicAdapter.data.size <= 1) {
                ToastUtils.showToast(getString(R.string.tips_select_upload_pic))
                return@setOnClickListener
            }
            // Without a blog, a target inspiration is required before anything can be saved.
            if (mBlogId == "" && mInspirationId.isEmpty()) {
                ToastUtils.showToast(getString(R.string.tips_select_upload_inspiration))
                return@setOnClickListener
            }

            // With no local pictures nothing needs uploading, so the loading state starts and the
            // full form is sent in one request.
            if (mAlbumList.isEmpty()) {
                showLoading()
                mIsLoading = true

                initMapData()
                // Moves the main picture's gallery entry to index 0, keeping the others in order.
                // For example, main "c" in [a, b, c] gives [c, a, b]; if the main is not in the
                // gallery, the list stays as it is.
                mBlogGalleryList.firstOrNull { it.url == mMainUrl }?.let {
                    mBlogGalleryList.remove(it)
                    mBlogGalleryList.add(0, it)
                }
                // The body merges the map fields with the tag and color lists, the gallery, and
                // the ids from the first detail row; missing ids are sent as "".
                val bodyMap = hashMapOf<String, Any>()
                bodyMap.putAll(mParamsMap)
                bodyMap["tagNameList"] = mTagList
                bodyMap["color"] = mColorList
                bodyMap["blogGalleryFlag"] = 1
                bodyMap["blogGalleryList"] = mBlogGalleryList
                bodyMap["inspirationId"] = mPicBean?.inspirationId ?: ""
                bodyMap["collectId"] = mPicBean?.collectId ?: ""

                // Turns each property row's display values back into server values: boolean words
                // become "1" or "0", joined single-choose paths are split again, and every other
                // type is sent as it stands, with null sent as an empty list.
                val list = arrayListOf<Any>()
                mTeamPropertyAdapter?.data?.forEach {
                    val propertyId = it.propertyId ?: ""
                    val values = when (it.propertyType) {
                        TeamPropertyContract.TYPE_BOOLEAN ->
                            arrayListOf<String>().apply {
                                // "有" and "是" send "1", while "无" and "否" send "0"; any other or
                                // missing first value sends an empty list. This reverses the
                                // mapping done in onGetPropertyBeanSuc.
                                val value = it.values?.getOrNull(0)
                                when (value) {
                                    "有" -> "1"
                                    "无" -> "0"
                                    "是" -> "1"
                                    "否" -> "0"
                                    else -> null
                                }?.let { this.add(it) }
                            }

                        TeamPropertyContract.TYPE_SINGLE_CHOOSE ->
                            arrayListOf<String>().apply {
                                // Reverses the "^" joining from onGetPropertyBeanSuc: "A^B^C" goes
                                // out as ["A", "B", "C"], and a value with no "^" gives a one-item
                                // list.
                                it.values?.getOrNull(0)?.split("^")?.toMutableList()
                                    ?.let { this.addAll(it) }
                            }
                        else -> it.values ?: arrayListOf()
                    }
                    list.add(TeamPropertyBean.RequestPropertyBean(values, propertyId))
                }
                bodyMap["propertyValueParamList"] = list
                val json = GsonUtil.mGson.toJson(bodyMap)
                val body = NetworkUtils.buildJsonMediaType(json)
                mPresenter.uploadPicStyleInfo(body)
            } else {
                // In edit mode, each local picture is uploaded first, starting at position 0;
                // onUploadImgSuc continues the chain and sends the form after the last one.
                if (mBlogId.isNotEmpty())
                    mPresenter.uploadImg(initPicData(), 0, mBlogId.isNotEmpty())
                else {
                    // Without a blog, the upload manager receives the target inspiration and the
                    // local paths, and the screen closes right away without waiting for a result.
                    mUploadStyleManager.uploadSinglePicToStyle(
                        mInspirationId, mUploadInspirationName, mAlbumList
                    )
                    finish()
                }
            }
        }
        // The overlay covers the save button while the button is disabled, and tapping it shows
        // the same reasons the save checks would give.
        mBinding.mViewCantUpload.setOnClickListener {
            if (mPicAdapter.data.size <= 1) {
                ToastUtils.showToast(getString(R.string.tips_select_upload_pic))
                return@setOnClickListener
            }
            if (mBlogId == "" && mInspirationId.isEmpty()) {
                ToastUtils.showToast(getString(R.string.tips_select_upload_inspiration))
                return@setOnClickListener
            }
        }
        // The extras must be read before initAdapter, which passes mBlogId.isEmpty() to the
        // adapter. The click handlers above read these fields only when tapped, so their order
        // does not matter.
        mUnionId = intent.getStringExtra("unionId") ?: ""
        mBlogId = intent.getStringExtra("blogId") ?: ""
        mPInspirationId = intent.getStringExtra("pInspirationId") ?: ""
        mInspirationId = intent.getStringExtra("inspirationId") ?: ""
        initAdapter()
        mBinding.mTvTitle.text = resources.getText(R.string.edit_pic)
        // The base-info section is always shown on this screen; initFilter below fills its
        // selector rows with placeholders until data arrives.
        mBinding.mLlBaseInfo.visibility = View.VISIBLE
        initFilter()
        //添加编辑标签
        initTagAdapter(mBinding.mRvTagList, mTagList, mBinding.mEtTag, mBinding.mTvAddTag)
        //添加编辑关联颜色
        initTagAdapter(mBinding.mRvColorList, mColorList, mBinding.mEtColor, mBinding.mTvAddColor)
        //款式属性
        initTeamPropertyAdapter()
    }

    override fun loadData() {
        super.loadData()
        // Only edit mode loads anything. The detail callback chains the SKU request, and the SKU
        // callback chains the property list request.
        if (mBlogId.isNotEmpty()) {
            mPresenter.getPicInfo(mUnionId, mBlogId, mInspirationId)
            mPresenter.getPicTags(mBlogId)
            mPresenter.getMemberList()
        }
    }

    private fun initAdapter() {
        mBinding.mRvList.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        // Delete callback: removes the path from whichever list holds it and from the gallery,
        // then rebuilds the strip. For example, deleting main "b" from [a, b, c] leaves [a, c,
        // "add"], with "a" as the main at index 0.
        mPicAdapter = UploadSampleAdapter(this, mBlogId.isEmpty()) { _, s ->
            val list = arrayListOf<String>()
            if ((mAlbumList.contains(s))) {
                mAlbumList.remove(s)
            } else if (mPicList.contains(s)) {
                mPicList.remove(s)
            }
            var result = mBlogGalleryList.filter {
                it.url == s
            }
            if (result.isNotEmpty()) {
                mBlogGalleryList.remove(result[0])
            }

            list.addAll(mPicList)
            list.addAll(mAlbumList)
            // Below 20 pictures there is room again, so the "add" tile comes back.
            if (list.size < 20)
                list.add("add")
            if (mMainUrl == s) {
                mMainUrl = list.getOrNull(0).toString()
                mPicAdapter.mainUrl = mMainUrl
                mPicAdapter.mIndex = 0
            }
            // Edit mode needs only one picture, while add mode also needs a target inspiration;
            // the overlay is shown exactly when the button is disabled.
            mBinding.mTvUpload.isEnabled = if (mBlogId.isNotEmpty()) {
                list.size > 1
            } else {
                list.size > 1 && mInspirationId.isNotEmpty()
            }
            mBinding.mViewCantUpload.visibility = if (mBlogId.isNotEmpty()) {
                if (list.size > 1)
                    View.GONE
                else
                    View.VISIBLE
            } else {
                if (list.size > 1 && mInspirationId.isNotEmpty())
                    View.GONE
                else
                    View.VISIBLE
            }
            mPicAdapter.setNewData(list)
        }
        mPicAdapter.setOnItemClickListener { _, _, position ->
            if (mPicAdapter.data[position] == "add") {
                // The "add" tile opens the picker with 20 minus the remote count as its limit. The
                // current local picks are passed as the preselection, so they count within that
                // limit.
                addPic(20 - mPicList.size)
            } else {
                // Any other tile opens the main-picture screen with the whole list and the tapped
                // position; its answer returns under SETTING_MAIN_URL.
                val intent = Intent(this@EditInspirationPicActivity,SetMainUrlActivity::class.java)
                intent.putExtra("mainUrl", mMainUrl)
                val list = arrayListOf<String>()
                list.addAll(mPicList)
                list.addAll(mAlbumList)
                intent.putExtra("isHideMainUrl", mBlogId.isEmpty())
                intent.putExtra("index", position)
                intent.putStringArrayListExtra("dataList", list)
                startActivityForResult(intent, ApiConstants.SETTING_MAIN_URL)
            }
        }
        mBinding.mRvList.adapter = mPicAdapter
        // The strip starts with only the "add" tile, so the save checks see a size of 1 until
        // pictures arrive.
        val list = arrayListOf<String>()
        list.add("add")
        mPicAdapter.setNewData(list)
    }

    private fun initPicData(): ArrayList<ImgUrl> {
        // Builds the upload list from local paths, each with its decoded height and width. It
        // iterates over a copy, so paths whose file fails to decode can be removed from mAlbumList
        // during the loop without disturbing the iteration, and both lists stay in the same order
        // for onUploadImgSuc.
        val list = arrayListOf<ImgUrl>()
        val albumList = ArrayList(mAlbumList)
        albumList.forEach {
            BitmapFactory.decodeFile(it)?.let { bitmap ->
                list.add(
                    ImgUrl(
                        bitmap.height,
                        it,
                        bitmap.width
                    )
                )
            } ?: mAlbumList.remove(it)

        }
        // A dropped main picture hands the main to the first picture left, as deleting it does.
        if (mMainUrl in albumList && mMainUrl !in mAlbumList) {
            // A remote picture is preferred over a local one, and the main becomes "" when no
            // picture is left.
            mMainUrl = mPicList.firstOrNull() ?: mAlbumList.firstOrNull() ?: ""
            mPicAdapter.mainUrl = mMainUrl
            mPicAdapter.mIndex = 0
        }
        return list
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the very first result can close the screen: a picker result without data, or a
        // camera result without data and without RESULT_OK. A successful camera result with null
        // data falls through to the normal path.
        if (mIsFirstSelectPic && data == null) {
            when (requestCode) {
                161 -> {
                    if (resultCode != Activity.RESULT_OK) {
                        mIsNeedCloseActivity = true
                        return
                    }
                }
                PhotoPicker.REQUEST_CODE -> {
                    mIsNeedCloseActivity = true
                    return
                }
            }
        }
        mIsFirstSelectPic = false

        when (requestCode) {
            // 161 is the request code startTakePhoto passes to the camera, and both sources share
            // the rebuild and capping code below.
            PhotoPicker.REQUEST_CODE, 161 -> {
                run {
                    if (resultCode == Activity.RESULT_OK) {
                        if (requestCode == PhotoPicker.REQUEST_CODE) {
                            data?.let { intentData ->
                                val selectedList = intentData.getStringArrayListExtra("SELECTED_PHOTOS")
                                // The picker returns the whole selection because addPic preselects
                                // mAlbumList, so the list is replaced, not appended to. If the
                                // total passes 20, only the first 20 - mPicList.size picks are
                                // kept; for example, 15 remote and 8 picked keeps 5.
                                mAlbumList.clear()
                                if (!selectedList.isNullOrEmpty()) {
                                    mAlbumList.addAll(selectedList)
                                    if (mAlbumList.size + mPicList.size > 20) {
                                        ToastUtils.showToast("选中的图片不能超过20张")
                                        val list = arrayListOf<String>()
                                        list.addAll(mAlbumList)
                                        mAlbumList.clear()
                                        mAlbumList.addAll(list.subList(0, 20 - mPicList.size))
                                    }
                                }
                            }

                        } else {
                            // The camera appends one shot, and the same 20-picture cap applies.
                            mAlbumList.add(mFileUri.path)

                            if (mAlbumList.size + mPicList.size > 20) {
                                ToastUtils.showToast("选中的图片不能超过20张")
                                val list = arrayListOf<String>()
                                list.addAll(mAlbumList)
                                mAlbumList.clear()
                                mAlbumList.addAll(list.subList(0, 20 - mPicList.size))
                            }

                        }

                        val list = arrayListOf<String>()

                        list.addAll(mPicList)
                        list.addAll(mAlbumList)

                        // A second cap on the combined list; a full list of 20 gets no "add" tile.
                        if (list.size > 20) {
                            ToastUtils.showToast("选中的图片不能超过20张")
                            val dataList = arrayListOf<String>()
                            dataList.addAll(list)
                            list.clear()
                            list.addAll(dataList.subList(0, 20))
                        } else if (list.size < 20) {
                            list.add("add")
                        }
                        if (mBlogId.isNotEmpty()) {
                            mBinding.mTvUpload.isEnabled = list.size > 1
                        } else {
                            mBinding.mTvUpload.isEnabled =
                                list.size > 1 && mInspirationId.isNotEmpty()
                        }
                        mBinding.mViewCantUpload.visibility = if (mBlogId.isNotEmpty()) {
                            if (list.size > 1)
                                View.GONE
                            else
                                View.VISIBLE
                        } else {
                            if (list.size > 1 && mInspirationId.isNotEmpty())
                                View.GONE
                            else
                                View.VISIBLE
                        }


                        //选择本地图片后的default主图逻辑
                        if (mMainUrl == "" || !list.contains(mMainUrl) || mPicAdapter.data.size < 2) {
                            // Falls back to the first tile when no main is set, when the main is
                            // no longer in the list, or when the strip held only the "add" tile
                            // before; otherwise the existing main keeps its place and only its
                            // index is updated.
                            mMainUrl = list.getOrNull(0).toString()
                            mPicAdapter.mainUrl = mMainUrl
                            mPicAdapter.mIndex = 0
                        } else {
                            if (list.contains(mMainUrl)) {
                                mPicAdapter.mIndex = list.indexOf(mMainUrl)
                            }
                        }
                        mPicAdapter.setNewData(list)

                        // Scrolls to the end so the newest pictures and the "add" tile are
                        // visible.
                        mBinding.mRvList.scrollToPosition(list.size - 1)
                    }
                }
            }
            // 设置主图回调
            ApiConstants.SETTING_MAIN_URL -> run {
                if (resultCode == Activity.RESULT_OK) {
                    // An empty main falls back to the first tile, and a missing index defaults to
                    // 0.
                    mMainUrl = data?.getStringExtra("mainUrl") ?: ""
                    val anInt = data?.getIntExtra("index", 0) ?: 0
                    if (mMainUrl == "") mMainUrl = mPicAdapter.data.getOrNull(0).toString()
                    mPicAdapter.mainUrl = mMainUrl
                    mPicAdapter.mIndex = anInt
                    mPicAdapter.notifyDataSetChanged()
                }
            }


        }
    }

    private fun initFilter() {
        // Gender and stylePlan are required and show "点击选择" when empty; styleType is optional and
        // shows the unlimited label instead.
        initView(mBinding.mLlGender, mBinding.mTvGender, "gender", true)
        initView(mBinding.mLlPicProject, mBinding.mTvPicProject, "stylePlan", true)
        initView(mBinding.mLlPicType, mBinding.mTvPicType, "styleType")
        mBinding.mEtName.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // A null or empty text shows 0; otherwise the counter shows the current length
                // against 20.
                if (s?.isEmpty() != false) {
                    mBinding.mTvNameNumLimit.text = "0/20"
                } else {
                    mBinding.mTvNameNumLimit.text =
                        "${s.toString().length}/20"
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        })
        mBinding.mEtInfo.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Same counter for the description, shown against 200.
                if (s?.isEmpty() != false) {
                    mBinding.mTvInfoNumLimit.text = "0/200"

                } else {
                    mBinding.mTvInfoNumLimit.text =
                        "${s.toString().length}/200"
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        })
        // InputFilterMinMax limits the price to the range 0 to 10000000.
        mBinding.mEtPrice.filters = arrayOf<InputFilter>(InputFilterMinMax(0f, 10000000f))
    }

    private fun initView(ll: LinearLayout, tv: TextView, key: String, isMustChoose: Boolean = false) {
        // Each row opens its selection dialog, turns its arrow icon on open and back on dismiss; a
        // choice updates only the row's TextView, through setTextValue.
        ll.setOnClickListener {
            when (key) {
                "gender" -> {
                    AnimationUtil.animateExpand(mBinding.mIconGenderDown)
                    val dialog = BaseUploadFilterDialog(
                        this@EditInspirationPicActivity
                    ) { t, _ -> setTextValue(t, tv, true) }
                    dialog.setOnDismissListener { AnimationUtil.animateCollapse(mBinding.mIconGenderDown) }
                    val list = arrayListOf<String>()
                    // The options are "不限", then the resource array, then "其他"; the stored gender
                    // is passed as plain text to mark the current choice.
                    list.add("不限")
                    list.addAll(resources.getStringArray(R.array.inspiration_array_gender))
                    list.add("其他")
                    dialog.setTitle("款式行业")
                    dialog.setData(mParamsMap[key] ?: "", list)
                    dialog.show()
                }
                "stylePlan" -> {
                    AnimationUtil.animateExpand(mBinding.mIconPicProjectDown)
                    val dialog = BaseUploadFilterDialog(
                        this@EditInspirationPicActivity
                    ) { selectedText, _ ->
                        setTextValue(selectedText, tv, true)
                    }
                    dialog.setOnDismissListener { AnimationUtil.animateCollapse(mBinding.mIconPicProjectDown) }
                    dialog.setTitle("开款计划")
                    // The stored code is mapped to its label so the dialog can mark the current
                    // choice; an empty or unknown code marks nothing.
                    val showTvValue = when (mParamsMap[key]) {
                        "1" -> "原创"
                        "2" -> "买款"
                        "3" -> "合作商"
                        "4" -> "数字款"
                        else -> ""
                    }
                    val list = arrayListOf<String>()
                    list.addAll(resources.getStringArray(R.array.sample_resource))
                    dialog.setData(showTvValue, list)
                    dialog.show()
                }
                "styleType" -> {
                    AnimationUtil.animateExpand(mBinding.mIconPicTypeDown)
                    val dialog = BaseUploadFilterDialog(
                        this@EditInspirationPicActivity
                    ) { selectedText, _ ->
                        setTextValue(
                            selectedText,
                            tv
                        )
                    }
                    dialog.setOnDismissListener { AnimationUtil.animateCollapse(mBinding.mIconPicTypeDown) }
                    dialog.setTitle("款式类型")
                    val showTvValue = when (mParamsMap["styleType"]) {
                        "1" -> "基础款"
                        "2" -> "主题款"
                        "3" -> "形象款"
                        else -> ""
                    }
                    val list = arrayListOf<String>()
                    list.addAll(resources.getStringArray(R.array.sample_type))
                    dialog.setData(showTvValue, list)
                    dialog.show()
                }
            }
        }
        // Runs once at setup, before any data arrives, so each row shows its placeholder until
        // onGetSKUDetailSuccess fills it in.
        setTextValue(mParamsMap[key] ?: "", tv, isMustChoose)
    }

    override fun onGetDetailSuccess(result: ArrayList<PictureDetailBean>?) {
        // Each result row is one picture of the group; a null or empty result leaves the screen
        // unchanged.
        if (result.isNullOrEmpty()) return
        mPicBean = result[0]
        val picList = arrayListOf<PictureDetailPageBean>()
        mBlogGalleryList = arrayListOf()
        // The display list and the gallery list are built from the same rows, then each is sorted
        // by index so both follow the stored picture order.
        for (i in result) {
            val url = i.mainUrl
            val imageGroupIndex = i.imageGroupIndex
            val imageGroupEntityId = i.imageGroupEntityId
            val itemId = i.itemDataDTO
            val expandInfo = i.itemExpandInfo
            val platformId = i.platformId
            picList.add(
                PictureDetailPageBean(
                    0,
                    null,
                    url,
                    0,
                    imageGroupIndex,
                    imageGroupEntityId,
                    platformId,
                    itemId,
                    expandInfo
                )
            )
            mBlogGalleryList.add(
                BlogGalleryBean(
                    i.imageGroupEntityId,
                    i.imageGroupIndex,
                    i.mainUrl,
                    i.platformId?.toString()
                )
            )
        }
        if (picList.size > 1)
            picList.sortBy {
                it.index
            }
        mBlogGalleryList.sortBy {
            it.index
        }
        val list = arrayListOf<String>()
        if (picList.isNotEmpty()) {
            picList.forEach {
                list.add(it.url ?: "")
            }
            // The loaded URLs become remote pictures, and mAlbumList is left untouched.
            mPicList.addAll(list)
        }
        if (list.size < 20)
            list.add("add")

        mMainUrl = mPicBean?.mainUrl ?: ""
        mPicAdapter.mainUrl = mPicBean?.mainUrl ?: ""
        // indexOf gives -1 when the first row's main URL is not in the list.
        mPicAdapter.mIndex = list.indexOf(mPicBean?.mainUrl)
        mPicAdapter.setNewData(list)
        mBinding.mRvList.scrollToPosition(list.size - 1)
        // The inspirationId from the detail replaces the one from the intent and is used to chain
        // the SKU request.
        mInspirationId = mPicBean?.inspirationId ?: ""
        mPresenter.getItemSkuInfo(mInspirationId, mBlogId)
        mBinding.mTvUpload.isEnabled = if (mBlogId.isNotEmpty()) {
            mPicAdapter.data.size > 1
        } else {
            mPicAdapter.data.size > 1 && mInspirationId.isNotEmpty()
        }
        mBinding.mViewCantUpload.visibility =
            if (mBlogId.isNotEmpty()) {
                if (mPicAdapter.data.size > 1)
                    View.GONE
                else
                    View.VISIBLE
            } else {
                if (mPicAdapter.data.size > 1 && mInspirationId.isNotEmpty())
                    View.GONE
                else
                    View.VISIBLE
            }

    }


    private fun initTagAdapter(
        rv: RecyclerView,
        tagList: ArrayList<String>,
        editView: EditText,
        tv: View
    ) {
        // Declared before it is assigned, so the delete lambda can refer to the adapter it belongs
        // to.
        lateinit var adapter: InspirationTagAdapter
        adapter = InspirationTagAdapter { position ->
            tagList.remove(position)
            // Deleting the last item hides the list.
            rv.isVisible = tagList.size != 0
            adapter.setNewData(tagList)
        }
        rv.layoutManager = FlowLayoutManager(this, false)
        rv.adapter = adapter
        // Returning true consumes every editor action, so the keyboard action key does nothing;
        // items are added only through the add button.
        editView.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                return true
            }
        })
        editView.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // The add button is enabled only while there is text.
                tv.isEnabled = !s.toString().isEmpty()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })
        tv.setOnClickListener {
            if (editView.text.toString().isEmpty())
                return@setOnClickListener
            // The text is added as typed, and duplicates are accepted. The passed list is the same
            // object later sent as tagNameList or color.
            tagList.add(editView.text.toString())
            rv.isVisible = true
            adapter.setNewData(tagList)
            editView.setText("")
        }
    }

    override fun onGetTagSuccess(result: ArrayList<PicTagBean>?) {
        // The server's tags replace the local ones, and a missing name becomes "".
        mTagList.clear()
        if (result != null) {
            for (pTag in result) {
                mTagList.add(pTag.tagName ?: "")
            }
        }
        (mBinding.mRvTagList.adapter as InspirationTagAdapter).setNewData(mTagList)
    }

    override fun onGetPropertyBeanSuc(list: ArrayList<TeamPropertyBean>?) {
        if (list.isNullOrEmpty()) {
            mBinding.mLlPicProperty.visibility = View.GONE
            return
        } else {
            mBinding.mLlPicProperty.visibility = View.VISIBLE
        }
        // Hidden rows are dropped. Each visible row then takes its saved values from the SKU
        // detail, matched by propertyId; with no match or no SKU yet, it gets an empty list.
        var propertyBeanList = list.filter { it.isVisible == true }
        //值
        propertyBeanList.forEach {bean->
            val values = mInspirationPicStyleBean?.propertyValueDTOList?.filter { it?.propertyId == bean.propertyId }?.getOrNull(0)?.values
            bean.values = values ?: arrayListOf()
        }

        propertyBeanList.forEach {
            when (it.propertyType) {
                // Multi-choose trees get their leaf paths filled in for the adapter.
                TeamPropertyContract.TYPE_MUTIL_CHOOSE -> {
                    it.multiStruct?.rootItems?.let { itemList ->
                        setRootItemData("", itemList)
                    }
                }
                TeamPropertyContract.TYPE_SINGLE_CHOOSE -> {
                    //拍平层级
                    var depth = 0
                    it.singleStruct?.rootItems?.let {rootItems->
                        rootItems.forEach {
                            getMaxLevel(0, it).run {
                                if (this > depth) depth = this
                            }
                        }
                    }
                    // For trees deeper than one level, all saved values are joined into one "^"
                    // path: ["A", "B"] becomes ["A^B"]. The save handler splits it again.
                    if (depth > 1) {
                        //重新赋值，不限制层级
                        val stringList = arrayListOf<String>()
                        var value = ""
                        it.values?.forEach {
                            var nextValue = it
                            if(value != ""){
                                nextValue = "^$nextValue"
                            }
                            value += nextValue
                        }
                        stringList.add(value)
                        it.values = stringList
                    }
                    it.singleStruct?.rootItems?.let { itemList ->
                        setRootItemData("", itemList)
                    }
                }
                TeamPropertyContract.TYPE_BOOLEAN -> {
                    // "1" becomes "是" when showValue is 1 and "有" otherwise, "0" becomes "否" or
                    // "无" in the same way, and any other value is kept as it is.
                    it.values = it.values?.getOrNull(0).let {checkedValue->
                        if (checkedValue == "1") {
                            arrayListOf<String>().apply {
                                this.add(if (it.booleanStruct?.showValue == 1) "是" else "有")
                            }
                        } else if (checkedValue == "0") {
                            arrayListOf<String>().apply {
                                this.add(if (it.booleanStruct?.showValue == 1) "否" else "无")
                            }
                        } else {
                            it.values
                        }
                    }

                }
                TeamPropertyContract.TYPE_MEMBER -> {
                    // Assigns the shared member list, which may still be empty; onMemberListSuc
                    // fills it later.
                    it.memberListStruct = mMemberInfoList
                }
            }
        }


        if (mTeamPropertyAdapter == null) {
            initTeamPropertyAdapter()
        }
        // Replaces all rows, which are shown only after this point.
        mTeamPropertyAdapter?.setNewData(propertyBeanList)
    }

    override fun onMemberListSuc(list: ArrayList<MemberInfoBean>?) {
        if(!list.isNullOrEmpty())
            // Members may arrive before or after the properties, so they are appended to the
            // shared list and then attached to any member rows already shown.
            mMemberInfoList.addAll(list)
        mTeamPropertyAdapter?.data?.let {
            if(it.isNotEmpty()){
                it.forEach {
                    if(it.propertyType == TeamPropertyContract.TYPE_MEMBER){
                        it.memberListStruct = mMemberInfoList
                    }
                }
                mTeamPropertyAdapter?.notifyDataSetChanged()
            }
        }
    }


    /**
     * value拼接和递归添加值以及下一级
     */
    private fun setRootItemData(parentValue: String, list: ArrayList<TeamPropertyBean.ChildItem>): ArrayList<TeamPropertyBean.ChildItem> {
        // Gives each leaf a rootValue with its ancestors joined by "^": root "A" with leaf "B"
        // gives "A^B", and a root that is a leaf, "C", gets "C". Inner nodes get no rootValue. The
        // same list is returned.
        list.forEach { item ->
            if (item.childItems.isNullOrEmpty()) {
                val value = if (parentValue == "") {
                    item.value ?: ""
                } else {
                    "$parentValue^${item.value}"
                }
                item.rootValue = value
            } else {
                item.childItems.forEach { childItem ->
                    val value = if (parentValue == "") {
                        item.value ?: ""
                    } else {
                        "$parentValue^${item.value}"
                    }
                    setRootItemData(value, item.childItems)
                }
            }
        }
        return list
    }

    /**
     * 单选最高层级
     */
    private fun getMaxLevel(maxLevel: Int, bean: TeamPropertyBean.ChildItem): Int {
        // A leaf at depth d returns d + 1, and an inner node returns the largest result among its
        // children. For root → child → leaf, the calls go (0, root) → (1, child) → (2, leaf),
        // which gives 3.
        var depth = 0
        if (bean.childItems.isNullOrEmpty()) {
            depth = maxLevel + 1
        } else {
            bean.childItems.forEach {
                getMaxLevel(maxLevel + 1, it).run {
                    if (this > depth) depth = this
                }
            }
        }
        return depth
    }

    private fun initTeamPropertyAdapter() {
        // The adapter is created only once, but the empty view is rebuilt on every call because
        // its text depends on the SKU gender.
        if (mTeamPropertyAdapter == null) {
            mTeamPropertyAdapter = TeamPropertyAdapter(arrayListOf())
            mTeamPropertyAdapter?.setActivity(this)
            mBinding.mRvPropertyList.layoutManager = LinearLayoutManager(this)
            mBinding.mRvPropertyList.adapter = mTeamPropertyAdapter
        }
        setEmptyView()
    }

    private fun setEmptyView() {
        val view = layoutInflater.inflate(R.layout.layout_base_empty, null, false)
        val bind = LayoutBaseEmptyBinding.bind(view)
        bind.mTvNoPictureTitle.visibility = View.GONE
        bind.mLl.setPadding(0, AppUtils.dp2px(50f), 0, AppUtils.dp2px(50f))
        // When gender is empty, shows the fixed prompt; otherwise shows
        // R.string.recommend_empty_tips.
        bind.mTvNoPicture.text = mInspirationPicStyleBean?.gender.let {
            if(it.isNullOrEmpty()){
                "请先选择行业后，\n填写相关款式属性"
            }else{
                getString(R.string.recommend_empty_tips)
            }
        }
        mTeamPropertyAdapter?.setEmptyView(view)
    }

    override fun onGetSKUDetailSuccess(bean: InspirationPicStyleBean?) {
        // Stored first so that setEmptyView and the later property callback can both read it.
        mInspirationPicStyleBean = bean
        setEmptyView()
        if (!bean?.styleTitle.isNullOrEmpty()) {
            mBinding.mEtName.setText(bean?.styleTitle)
        }
        if (!bean?.styleDesc.isNullOrEmpty()) {
            mBinding.mEtInfo.setText(bean?.styleDesc)
        }
        if (!bean?.price.isNullOrEmpty()) {
            mBinding.mEtPrice.setText(bean?.price)
        }
        if (!bean?.color.isNullOrEmpty()) {
            // color arrives as a JSON string array and replaces the color tags.
            var arrShape: ArrayList<String> =
                GsonUtil.mGson.fromJson(bean?.color, object : TypeToken<ArrayList<String>>() {}.type)
            mColorList.clear()
            mColorList.addAll(arrShape)
        }
        (mBinding.mRvColorList.adapter as InspirationTagAdapter).setNewData(mColorList)

        val styleType = bean?.styleType ?: ""
        // The code is stored in the map for saving, and its label is shown; an unknown code shows
        // the unlimited placeholder.
        mParamsMap["styleType"] = styleType
        val showTVValue = when (mParamsMap["styleType"]) {
            "1" -> "基础款"
            "2" -> "主题款"
            "3" -> "形象款"
            else -> ""
        }

        setTextValue(showTVValue, mBinding.mTvPicType,false)

        val gender = bean?.gender ?: ""
        mParamsMap["gender"] = gender
        setTextValue(gender, mBinding.mTvGender, true)
        // The property list depends on the gender, so it is requested with the gender, even when
        // the gender is empty.
        mPresenter.getPropertyList(gender)


        val stylePlan = bean?.stylePlan ?: ""
        mParamsMap["stylePlan"] = stylePlan
        val stylePlanVale = when (bean?.stylePlan) {
            "1" -> "原创"
            "2" -> "买款"
            "3" -> "合作商"
            "4" -> "数字款"
            else -> ""
        }
        setTextValue(stylePlanVale, mBinding.mTvPicProject, true)
    }

    override fun onUploadImgSuc(
        list: ArrayList<ImgUrl>,
        position: Int,
        isEditPic: Boolean,
        entityId: String?
    ) {
        // Called once per uploaded picture with the full list and that picture's position. In edit
        // mode, each upload with an entity id appends a gallery entry whose index equals the
        // current gallery size.
        if (isEditPic) {
            if (!entityId.isNullOrEmpty()) {
                mBlogGalleryList.add(
                    BlogGalleryBean(
                        entityId,
                        mBlogGalleryList.size,
                        list[position].mainUrl ?: "",
                        "26"
                    )
                )
            }
        }
        if (mAlbumList.size > 0) {
            // The head of mAlbumList is the picture just uploaded. If it was the main, the main
            // moves to its remote URL, and mIndex to the gallery entry just added.
            if (mPicAdapter.mainUrl == mAlbumList[0]) {
                mPicAdapter.mainUrl = list[position].mainUrl ?: ""
                mMainUrl = list[position].mainUrl ?: ""
                mPicAdapter.mIndex = mBlogGalleryList.size - 1
            }
            mAlbumList.removeAt(0)
        }
        mPicList.add(list[position].mainUrl ?: "")

        // On the last picture, the form is sent; otherwise the next position is uploaded.
        if (position + 1 == list.size) {
            initMapData()
            if (mBlogId.isEmpty()) {
                val bodyMap = hashMapOf<String, Any>()

                // The map holds a reference to the list, so the main-first reordering below still
                // reaches the JSON built after it.
                bodyMap["itemList"] = list
                bodyMap["inspirationIdList"] = arrayListOf(mInspirationId)
                val result = list.filter {
                    it.mainUrl == mMainUrl
                }[0]
                list.remove(result)
                list.add(0, result)
                val json = GsonUtil.mGson.toJson(bodyMap)
                val body: RequestBody = NetworkUtils.buildJsonMediaType(json)
                mPresenter.addIntoInspiration(body)

            } else {
                val bodyMap = hashMapOf<String, Any>()
                bodyMap.putAll(mParamsMap)
                bodyMap["tagNameList"] = mTagList
                bodyMap["color"] = mColorList
                // Moves the main entry to the front, as the direct save path does, and adds
                // platformId, falling back to the user-upload id.
                val result = mBlogGalleryList.filter {
                    it.url == mMainUrl
                }[0]
                mBlogGalleryList.remove(result)
                mBlogGalleryList.add(0, result)
                bodyMap["blogGalleryFlag"] = 1
                bodyMap["blogGalleryList"] = mBlogGalleryList
                bodyMap["inspirationId"] = mPicBean?.inspirationId ?: ""
                bodyMap["collectId"] = mPicBean?.collectId ?: ""
                bodyMap["platformId"] = mPicBean?.platformId ?: ApiConstants.PLATFORM_ID_USER_UPLOAD
                val json = GsonUtil.mGson.toJson(bodyMap)
                val body: RequestBody = NetworkUtils.buildJsonMediaType(json)
                mPresenter.uploadPicStyleInfo(body)
            }
            // Rebuilds the strip from the pictures that are now remote, using the same cap and
            // "add" rule as elsewhere.
            val picList = arrayListOf<String>()

            picList.addAll(mPicList)
            picList.addAll(mAlbumList)

            if (picList.size > 20) {
                ToastUtils.showToast("选中的图片不能超过20张")
                val dataList = arrayListOf<String>()
                dataList.addAll(picList)
                picList.clear()
                picList.addAll(dataList.subList(0, 20))
            } else if (picList.size < 20) {
                picList.add("add")
            }
            mBinding.mTvUpload.isEnabled = if (mBlogId.isNotEmpty()) {
                picList.size > 1
            } else {
                picList.size > 1 && mInspirationId.isNotEmpty()
            }
            mBinding.mViewCantUpload.visibility = if (mBlogId.isNotEmpty()) {
                if (picList.size > 1)
                    View.GONE
                else
                    View.VISIBLE
            } else {
                if (picList.size > 1 && mInspirationId.isNotEmpty())
                    View.GONE
                else
                    View.VISIBLE
            }

            mPicAdapter.setNewData(picList)
        } else {
            // Not finished yet: uploads the next position with the same edit-mode flag.
            mPresenter.uploadImg(
                list,
                position + 1,
                mBlogId.isNotEmpty()
            )
        }

    }

    private fun initMapData() {
        // Copies the form text into mParamsMap. When a detail exists, it also copies the entity
        // and platform ids, and takes itemId from itemDataDTO or dyItemDataDTO depending on the
        // platform; other platforms add no itemId.
        mParamsMap["styleTitle"] = mBinding.mEtName.text.toString()
        mParamsMap["styleDesc"] = mBinding.mEtInfo.text.toString()
        mParamsMap["price"] = mBinding.mEtPrice.text.toString()
        mPicBean?.let {
            mParamsMap["entityId"] = it.imageGroupEntityId ?: ""
            mParamsMap["platformId"] = (it.platformId
                ?: ApiConstants.PLATFORM_ID_USER_UPLOAD).toString()
            if (it.platformId == ApiConstants.PLATFORM_ID_TAOBAO) {
                mParamsMap["itemId"] = it.itemDataDTO?.itemId ?: ""
            }else if(it.platformId == ApiConstants.PLATFORM_ID_TIKTOK){
                mParamsMap["itemId"] = it.dyItemDataDTO?.itemId ?: ""
            }
        }
    }


    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Back is swallowed while a save request is in flight.
        return if (keyCode == KeyEvent.KEYCODE_BACK && mIsLoading) {
            true
        } else {
            super.onKeyDown(keyCode, event)
        }
    }

    override fun onUploadImgFail(
        list: ArrayList<ImgUrl>,
        position: Int,
        isEditPic: Boolean,
        entityId: String?
    ) {
        // The chain stops here. Pictures already uploaded stay in mPicList, and the rest remain in
        // mAlbumList, so the next save uploads only those.
        ToastUtils.showToast("图片上传失败")
        hideLoading()
        mIsLoading = false
        val picList = arrayListOf<String>()

        picList.addAll(mPicList)
        picList.addAll(mAlbumList)

        if (picList.size > 20) {
            ToastUtils.showToast("选中的图片不能超过20张")
            val dataList = arrayListOf<String>()
            dataList.addAll(picList)
            picList.clear()
            picList.addAll(dataList.subList(0, 20))
        } else if (picList.size < 20) {
            picList.add("add")
        }
        mBinding.mTvUpload.isEnabled = if (mBlogId.isNotEmpty()) {
            picList.size > 1
        } else {
            picList.size > 1 && mInspirationId.isNotEmpty()
        }
        mBinding.mViewCantUpload.visibility = if (mBlogId.isNotEmpty()) {
            if (picList.size > 1)
                View.GONE
            else
                View.VISIBLE
        } else {
            if (picList.size > 1 && mInspirationId.isNotEmpty())
                View.GONE
            else
                View.VISIBLE
        }
        mPicAdapter.setNewData(picList)
    }

    fun setTextValue(selectedText: String?, tv: TextView, isMustChoose: Boolean = false) {
        // A null or empty value shows a grey placeholder, which is "点击选择" for required rows and
        // the unlimited label otherwise; a real value is shown in black.
        if (selectedText.isNullOrEmpty()) {
            tv.text = if (isMustChoose) "点击选择" else resources.getString(R.string.unlimited)
            tv.setTextColor(resources.getColor(R.color.gray_85))
        } else {
            tv.text = selectedText
            tv.setTextColor(resources.getColor(R.color.black_21))
        }
    }

    override fun onUploadReturn(isSuc: Boolean) {

        hideLoading()
        mIsLoading = false
        // On success, other screens are told to refresh, with the blog id in edit mode or the
        // inspiration id otherwise, and the screen closes; on failure it stays open for another
        // try.
        if (isSuc) {
            if (mBlogId != "")
                EventBus.getDefault().post(BaseEventBean(17, mBlogId ))
            else{
                EventBus.getDefault().post(BaseEventBean(Constants.EVENT_REFRESH_INSPIRATION, "", mInspirationId))
            }
            ToastUtils.showToast("编辑成功")
            finish()
        } else {
            ToastUtils.showToast("编辑失败")
        }
    }

    @Subscribe
    fun refreshDialog(eventBean: BaseEventBean) {
        // Only EVENT_REFRESH_INSPIRATION events whose object is "create" are handled: the new
        // inspiration id is adopted and the save state is recomputed. The events this screen posts
        // itself carry "" and are ignored.
        when (eventBean.eventId) {
            Constants.EVENT_REFRESH_INSPIRATION -> {
                when (eventBean.eventObj as? String) {
                    "create" -> {
                        eventBean.eventObjId?.let {
                            if (!it.isNullOrEmpty()) {
                                mInspirationId = it
                                mBinding.mTvUpload.isEnabled = if (mBlogId.isNotEmpty()) {
                                    mPicAdapter.data.size > 1
                                } else {
                                    mPicAdapter.data.size > 1 && mInspirationId.isNotEmpty()
                                }
                                mBinding.mViewCantUpload.visibility = if (mBlogId.isNotEmpty()) {
                                    if (mPicAdapter.data.size > 1)
                                        View.GONE
                                    else
                                        View.VISIBLE
                                } else {
                                    if (mPicAdapter.data.size > 1 && mInspirationId.isNotEmpty())
                                        View.GONE
                                    else
                                        View.VISIBLE
                                }

                            }
                        }

                    }
                }
            }
        }
    }

    /**
     * 开启相机权限
     */
    @TargetApi(Build.VERSION_CODES.M)
    private fun autoObtainCameraPermission() {
        if (Build.VERSION.SDK_INT >= 23) {
            if (ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.CAMERA
                ) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                startTakePhoto()
            } else {
                if (ActivityCompat.shouldShowRequestPermissionRationale(
                        this,
                        Manifest.permission.CAMERA
                    )
                ) {
                    ToastUtils.showToast("您已经拒绝过一次")
                }
                //请求权限方法
                requestPermissions(
                    arrayOf(
                        Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ), 3
                )//自定义的code
                val list = arrayOf(
                    Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
                showAuthTips(list)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        Log.d("requestCode", "2")
        // Closes the screen when the first pick was cancelled.
        if (mIsNeedCloseActivity) {
            finish()
        }
    }

    private fun startTakePhoto() {
        // Creates a uniquely named cache file, wraps it in a content URI through the FileProvider
        // authority from Android N on, and launches capture with 161, so onActivityResult appends
        // mFileUri.path.
        if (AppUtils.hasSdcard()) {
            mFileUri = File(
                externalCacheDir,
                "ACME_CAMERA_${System.currentTimeMillis()}_photo.jpg"
            )

            var imageUri = Uri.fromFile(mFileUri)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                imageUri = FileProvider.getUriForFile(
                    this,
                    "com.talravel.aidata.provider",
                    mFileUri
                )//通过FileProvider创建一个content类型的Uri
            }
            PhotoUtils.takePicture(this, imageUri, 161)
        } else {
            ToastUtils.showToast("设备没有SD卡！")
        }
    }

    private fun addPic(maxPicNumber: Int) {
        // After the permission request completes, opens a three-column picker with a camera tile
        // and no preview, limited to maxPicNumber and preselecting the current local picks.
        RxPermissions(this).requestEachCombined(Manifest.permission.READ_EXTERNAL_STORAGE)
            .subscribe {
                PhotoPicker.builder()
                    .setPhotoCount(maxPicNumber)
                    .setShowCamera(true)
                    .setGridColumnCount(3)
                    .setPreviewEnabled(false)
                    .setSelected(mAlbumList)
                    .start(this)
            }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Balances the registration in initWidget.
        EventBus.getDefault().unregister(this)
    }
}
