/*
 * Shows the signed-in user's profile (avatar, nickname, sex, city, profession, bio) and lets each
 * row be edited. initWidget asks the presenter for local data, which comes back through bindData;
 * each row click opens a dialog, a picker or an editor activity. Dialog and picker choices go to
 * mPresenter.updateUserInfo behind a loading indicator, which onUpdateSuccess or onUpdateError
 * clears. A new avatar passes through several steps: permission check, camera capture (161) or
 * gallery pick (160), a 480x480 crop (162) into fileCropUri, then uploadImage. The city picker is
 * built once from the province.json asset and keeps the last chosen indices in mProvincePostion
 * and mCityPosition.
 */
package com.talravel.aidata.mvp.aidata.mine.view.activity

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.text.TextUtils
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.view.OptionsPickerView
import com.google.gson.reflect.TypeToken
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseInjectActivity
import com.talravel.aidata.mvp.aidata.mine.impl.UserProfileContract
import com.talravel.aidata.mvp.aidata.mine.model.ProvinceBean
import com.talravel.aidata.mvp.aidata.mine.presenter.UserProfilePresenter
import com.talravel.aidata.mvp.aidata.mine.view.dialog.PickerPhotoDialog
import com.talravel.aidata.mvp.aidata.mine.view.dialog.PickerProfessionDialog
import com.talravel.aidata.mvp.aidata.mine.view.dialog.PickerSexDialog
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.GlideUtil
import com.talravel.aidata.utils.GsonUtil
import com.talravel.aidata.utils.PhotoUtils
import com.talravel.aidata.utils.SpUserInfoUtils
import com.talravel.aidata.utils.StatusBarUtil
import com.talravel.aidata.utils.ToastUtils
import kotlinx.android.synthetic.main.activity_user_profile.*
import java.io.BufferedReader
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.UnsupportedEncodingException

class UserProfileActivity : BaseInjectActivity<UserProfilePresenter>(), UserProfileContract.View, View.OnClickListener {

    /**
     * Uri the camera writes to, set in startTakePhoto and read again when result 161 arrives to
     * feed the crop; on API 24+ it is a content Uri from FileProvider.
     */
    var imageUri: Uri? = null
    /**
     * Crop output Uri, assigned just before each crop starts and read by uploadImage after result
     * 162.
     */
    var cropImageUri: Uri? = null
    /**
     * Fixed capture file in the external storage root; every new photo overwrites it.
     */
    var fileUri = File(Environment.getExternalStorageDirectory().path, "photo.jpg")
    var fileCropUri = File(Environment.getExternalStorageDirectory().path, "crop_photo.jpg")
    private var mPickerSexDialog: PickerSexDialog? = null
    private var mTypeChooseDialog: PickerPhotoDialog? = null
    private var mPvOptions: OptionsPickerView<Any>? = null
    private var mPickerProfession: PickerProfessionDialog? = null
    /**
     * Province and city parsed from the bound city string; used only to preselect the picker when
     * it is first built.
     */
    private var mProvince: String? = null
    private var mCity: String? = null
    /**
     * Picker indices of the current selection, updated by the picker callback so that reopening
     * the picker highlights the last choice.
     */
    private var mProvincePostion = 0
    private var mCityPosition = 0

    override fun getLayoutId(): Int {
        return R.layout.activity_user_profile
    }

    /**
     * Called by the presenter with profile values; null values are shown as empty text.
     */
    override fun bindData(avatar: String?, name: String?, sex: Int?, city: String?, profession: String?, comment: String?) {
        hideLoading()
        //城市
        val cityArray = city?.split(" ")
        // A city string is "Province City" joined by one space, the format updateCity sends; "A B"
        // yields mProvince "A" and mCity "B", while a single word leaves both fields unchanged.
        if ((cityArray?.size ?: 0) > 1) {
            mProvince = cityArray?.get(0)
            mCity = cityArray?.get(1)
        }
        tv_city.text = city ?: ""
        //个人简介
        tv_comment.text = comment ?: ""
        //昵称
        tv_nick.text = name ?: ""
        //性别
        tv_sex.text = when (sex) {
            // Codes match updateSex; any other value, including null, shows an empty label.
            1 -> "男"
            2 -> "女"
            3 -> "保密"
            else -> ""
        }

        //职业
        tv_profession.text = if (profession.isNullOrBlank()) {
            // Without a profession, a role label is shown instead: memberType "1" from the stored
            // preferences gives the admin string, and anything else, including the default "",
            // gives the operators string.
            val memberType: String by SpUserInfoUtils("memberType", "")
            if (memberType == "1") {
                resources.getString(R.string.admin)
            } else {
                resources.getString(R.string.operators)
            }
        } else {
            profession
        }

        //加载头像
        val pictureUrl = AppUtils.formatPictureUrlFromDp(avatar, 40)
        GlideUtil.loadUserCircle(this, pictureUrl, iv_avatar)
    }

    override fun initPresenter() {
        // Registers this activity as the presenter's view so that callbacks such as bindData and
        // onUpdateSuccess reach it.
        mPresenter.attachView(this)
    }

    override fun initInject() {
        getActivityComponent().inject(this)
    }

    override fun initWidget() {
        // The presenter replies through bindData.
        mPresenter.bindLocalInfo()
        initClickListener()
    }

    private fun initClickListener() {
        cl_avatar.setOnClickListener(this)
        cl_name.setOnClickListener(this)
        cl_sex.setOnClickListener(this)
        cl_city.setOnClickListener(this)
        cl_profession.setOnClickListener(this)
        cl_comment.setOnClickListener(this)
    }

    /**
     * The transparent status bar lets content draw under it, so viewStatus is sized to the status
     * bar height to keep the layout below it.
     */
    override fun initStatusBar() {
        //透明状态栏
        StatusBarUtil.setTransparentForWindow(this)
        //黑色状态栏的字体
        viewStatus.layoutParams.height = StatusBarUtil.getStatusBarHeight(this)
        StatusBarUtil.setLightMode(this)
    }

    /**
     * Toasts only when a message is present, after the base handling.
     */
    override fun showError(msg: String?) {
        super.showError(msg)
        msg?.let {
            ToastUtils.showToast(msg)
        }
    }

    /**
     * A null view or an unknown id does nothing; the nickname and bio editors return through
     * onActivityResult with codes 101 and 102.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.cl_avatar -> {
                updateAvatar()
            }

            R.id.cl_name -> {
                // The current text goes in as "name" so the editor starts prefilled; the new value
                // comes back under "content".
                val nickName = tv_nick.text.toString()
                startActivityForResult(
                        Intent(this, EditNickNameActivity::class.java)
                                .putExtra("name", nickName),
                        101
                )
            }

            R.id.cl_city -> {
                pickerCity()
            }

            R.id.cl_comment -> {
                val comment = tv_comment.text.toString()
                startActivityForResult(
                        Intent(this, EditCommentActivity::class.java)
                                .putExtra("comment", comment),
                        102
                )
            }

            R.id.cl_profession -> {
                pickerProfession()
            }

            R.id.cl_sex -> {
                pickerSex()
            }
        }
    }

    /**
     * The dialog is created on first use and reused; its callback applies the choice and then
     * closes it.
     */
    private fun pickerProfession() {
        if (mPickerProfession == null) {
            mPickerProfession = PickerProfessionDialog(this) {
                updateProfession(it)
                mPickerProfession?.dismiss()
            }
        }
        mPickerProfession?.show()
    }

    private fun updateProfession(type: String) {
        // Picking what is already shown sends no request; this compares against the displayed
        // text, which may be the role fallback label.
        if (tv_profession.text.toString() == type) {
            return
        }
        showLoading()
        mPresenter.updateUserInfo(
                profession = type
        )
    }

    private fun pickerSex() {
        if (mPickerSexDialog == null) {
            mPickerSexDialog = PickerSexDialog(this) {
                updateSex(it)
                mPickerSexDialog?.dismiss()
            }
        }
        mPickerSexDialog?.show()
    }

    /**
     * 性别：1-男 2-女 3-保密
     */
    private fun updateSex(type: Int) {
        // Converts the code to its label only to compare it with the displayed text; a new choice
        // is sent as the code string, e.g. 2 becomes "2".
        val sex = when (type) {
            1 -> "男"
            2 -> "女"
            3 -> "保密"
            else -> ""
        }
        if (sex == tv_sex.text.toString()) {
            return
        }

        showLoading()
        mPresenter.updateUserInfo(
                sex = type.toString()
        )
    }

    /**
     * No unchanged-value check is needed here because the picker listener already skips a city
     * that matches the displayed one.
     */
    private fun updateCity(city: String) {
        showLoading()
        mPresenter.updateUserInfo(
                city = city
        )
    }

    /**
     * The first call builds the picker through initPickerData, which also shows it; later calls
     * restore the saved indices before showing.
     */
    private fun pickerCity() {
        if (mPvOptions == null) {
            initPickerData()
        } else {
            mPvOptions?.setSelectOptions(mProvincePostion, mCityPosition)
            mPvOptions?.show()
        }

    }

    /**
     * The TypeToken keeps the generic List<ProvinceBean> type that erasure would drop from Gson.
     * On IOException the error is logged and mPvOptions stays null, so the next click tries to
     * build the picker again.
     */
    private fun initPickerData() {
        //省份是一级列表(省份名字),市是二级列表(市名字)
        val listType = object : TypeToken<List<ProvinceBean>>() {}.type
        try {
            val inputStream = resources.assets.open("province.json")
            val json = inputStream.use { getString(it) }

            val data = GsonUtil.mGson.fromJson<List<ProvinceBean>>(json, listType)

            val provinceNames = mutableListOf<String>()
            val cityNames = mutableListOf<List<String>>()

            // provinceNames[i] and cityNames[i] must refer to the same province, because the
            // picker selects the second column's list by the first column's index.
            data.forEach { provinceBean ->

                val cityBeans = provinceBean.mCityBeans
                val cityTempNames = mutableListOf<String>()

                cityBeans.forEach { cityBean ->
                    cityTempNames.add(cityBean.cityName)
                }

                provinceNames.add(provinceBean.provinceName)
                cityNames.add(cityTempNames)
            }

            showPickerView(provinceNames, cityNames)

        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    private fun showPickerView(provinceNames: List<String>, cityNames: List<List<String>>) {

        // Finds the index of mProvince, then the index of mCity within that province's list. If
        // mProvince is at index 3 and mCity at index 2 of cityNames[3], the picker opens on (3,
        // 2); when no match is found, the previous indices (initially 0) are kept.
        if (!TextUtils.isEmpty(mProvince)) {
            for (p in provinceNames.indices) {
                val province = provinceNames[p]
                if (mProvince == province) {
                    mProvincePostion = p
                    if (!TextUtils.isEmpty(mCity)) {
                        val cityNameList = cityNames[p]
                        for (c in cityNameList.indices) {
                            val city = cityNameList[c]
                            if (mCity == city) {
                                mCityPosition = c
                                break
                            }
                        }
                    }
                }
            }
        }

        // options1 indexes the province and options2 indexes a city in that province's list; the
        // third level is not used.
        mPvOptions = OptionsPickerBuilder(this, OnOptionsSelectListener { options1, options2, options3, v ->
            //返回的分别是三个级别的选中位置

            val province = provinceNames[options1]

            val mCityNames: List<String> = cityNames[options1]
            //如果无市信息存在，只显示省份信息
            val city: String
            // A province with no cities produces the province name alone and leaves mCityPosition
            // untouched.
            if (mCityNames.isEmpty()) {
                city = province
                mProvincePostion = options1
            } else {
                mProvincePostion = options1
                mCityPosition = options2
                // For example, "P C", which the split in bindData turns back into a province and a
                // city.
                city = "$province ${mCityNames[options2]}"
            }
            // Choosing the city already displayed sends no update.
            if (tv_city.text == city) {
                return@OnOptionsSelectListener
            }
            updateCity(city)
        })
                .setDecorView(rootView)
                .setTitleBgColor(Color.WHITE)
                .setSubCalSize(14)
                .build()

        // Columns are loaded before the selection is set, so the indices apply to the loaded
        // lists.
        mPvOptions?.setPicker(provinceNames, cityNames)
        mPvOptions?.setSelectOptions(mProvincePostion, mCityPosition)
        mPvOptions?.show()
    }

    /**
     * Reads the whole stream as UTF-8 line by line and appends "\n" after every line, including
     * the last. A read error is logged and the text read so far is returned. Closing the stream is
     * left to the caller's use block.
     */
    fun getString(inputStream: InputStream): String {
        var reader: InputStreamReader? = null
        try {
            reader = InputStreamReader(inputStream, "utf-8")
        } catch (e1: UnsupportedEncodingException) {
            e1.printStackTrace()
        }

        val bufReader = BufferedReader(reader)
        val buffer = StringBuffer("")
        var line: String? = ""
        try {
            // The lambda assigns and returns the line, because a Kotlin assignment is not an
            // expression.
            while ({ line = bufReader.readLine();line }() != null) {
                buffer.append(line)
                buffer.append("\n")
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }

        return buffer.toString()
    }


    /**
     * The dialog is created once; its first callback starts the camera path and its second the
     * gallery path, and each closes the dialog.
     */
    private fun updateAvatar() {
        if (mTypeChooseDialog == null) {
            mTypeChooseDialog = PickerPhotoDialog(this, {
                autoObtainCameraPermission()
                mTypeChooseDialog?.dismiss()
            }, {
                autoObtainStoragePermission()
                mTypeChooseDialog?.dismiss()
            })
        }
        mTypeChooseDialog?.show()
    }

    /**
     * Runs after crop result 162; if the cropped file does not exist, nothing is uploaded and no
     * loading indicator is shown. cropImageUri must be set and have a path.
     */
    private fun uploadImage() {
        val path = cropImageUri?.path
        val file = File(path!!)
        if (!file.exists()) {
            return
        }
        showLoading()
        mPresenter.uploadImage(file)
    }

    /**
     * Both error callbacks clear the loading indicator, then toast through showError.
     */
    override fun onUploadError(string: String?) {
        hideLoading()
        showError(string)
    }

    override fun onUpdateError(errorDesc: String?) {
        hideLoading()
        showError(errorDesc)
    }

    override fun onUpdateSuccess(string: String) {
        hideLoading()
        ToastUtils.showToast(string)
    }

    /**
     * Closes any dialog still showing when the activity is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (mTypeChooseDialog?.isShowing == true) mTypeChooseDialog?.dismiss()
        if (mPickerSexDialog?.isShowing == true) mPickerSexDialog?.dismiss()
        if (mPickerProfession?.isShowing == true) mPickerProfession?.dismiss()
    }

    /**
     * Runtime permissions apply from API 23; request code 4 is answered in
     * onRequestPermissionsResult, which opens the gallery with code 160 once granted.
     */
    private fun autoObtainStoragePermission() {
        if (Build.VERSION.SDK_INT >= 23) {
            val permission = ContextCompat.checkSelfPermission(this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)
            if (permission != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), 4)
            } else {
                PhotoUtils.openPic(this, 160)
            }
        } else {
            PhotoUtils.openPic(this, 160)
        }
    }

    /**
     * The camera path needs both CAMERA and WRITE_EXTERNAL_STORAGE; when either is missing, both
     * are requested under code 3.
     */
    private fun autoObtainCameraPermission() {
        if (Build.VERSION.SDK_INT >= 23) {
            if ((ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                            == PackageManager.PERMISSION_GRANTED)
                    && (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            == PackageManager.PERMISSION_GRANTED)) {
                //true
                startTakePhoto()
            } else {
                // The rationale flag is true only after an earlier denial, so the toast shows only
                // on repeat requests.
                val isShowMessage = ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)
                if (isShowMessage) {
                    ToastUtils.showToast("您已经拒绝过一次")
                }
                //false(这里并不是只是指第一次)
                requestPermissions(arrayOf(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE), 3)//自动申请
            }
        } else {
            startTakePhoto()
        }
    }

    @SuppressLint("NeedOnRequestPermissionsResult")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            // Only grantResults[0] is checked; for code 3 that is CAMERA, because of the order of
            // the request array.
            3 -> if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startTakePhoto()
            } else {
                ToastUtils.showToast("请允许打开相机！！")
            }

            4 -> if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                PhotoUtils.openPic(this, 160)
            } else {
                ToastUtils.showToast("请允许打操作SDCard！！")
            }
        }
    }

    private fun startTakePhoto() {
        if (hasSdcard()) {
            imageUri = Uri.fromFile(fileUri)
            //通过FileProvider创建一个content类型的Uri
            if (Build.VERSION.SDK_INT >= 24)
                imageUri = FileProvider.getUriForFile(this, "com.talravel.aidata.provider", fileUri)
            PhotoUtils.takePicture(this, imageUri, 161)
        } else {
            ToastUtils.showToast("设备没有SD卡！")
        }
    }

    fun hasSdcard(): Boolean {
        val state = Environment.getExternalStorageState()
        return state == Environment.MEDIA_MOUNTED
    }

    /**
     * A cancelled or failed step returns here, which stops the capture-crop-upload chain at that
     * step.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode != RESULT_OK) {
            return
        }

        when (requestCode) {
            // Camera capture done: crops imageUri into fileCropUri at 480x480 and answers with
            // code 162.
            161 -> {
                cropImageUri = Uri.fromFile(fileCropUri)
                PhotoUtils.cropImageUri(this, imageUri, cropImageUri,
                        480, 480,
                        162)
            }

            160 -> {
                if (hasSdcard()) {
                    cropImageUri = Uri.fromFile(fileCropUri)
                    // The gallery's Uri is resolved to a file path by PhotoUtils.getPath; on API
                    // 24+ that path is wrapped again through FileProvider before cropping.
                    var newUri = Uri.parse(PhotoUtils.getPath(this, data?.data))
                    if (Build.VERSION.SDK_INT >= 24) {
                        newUri = FileProvider.getUriForFile(this, "com.talravel.aidata.provider", File(newUri.path!!))
                    }
                    PhotoUtils.cropImageUri(this, newUri, cropImageUri,
                            480, 480,
                            162)
                } else {
                    ToastUtils.showToast("设备没有SD卡！")
                }
            }

            162 -> {
                if (cropImageUri == null) {
                    return
                }
                uploadImage()
            }

            101 -> {
                // Editors return the new text under "content"; it is shown at once, then the
                // profile is fetched again through getUserInfo.
                tv_nick.text = data?.getStringExtra("content")
                mPresenter.getUserInfo()
            }
            102 -> {
                tv_comment.text = data?.getStringExtra("content")
                mPresenter.getUserInfo()
            }
        }

    }
}
