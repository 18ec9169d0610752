/*
 * Shows and edits the user's profile: avatar, nickname, sex, city, profession and comment. The
 * presenter fills the screen through bindData. Each edit goes through a picker dialog or a child
 * activity, then back to the presenter through updateUserInfo, and onUpdateSuccess or
 * onUpdateError hides the loading state. A new avatar comes from the gallery (request 160) or the
 * camera (161), passes through a 480x480 crop (162), is decoded from the crop URI, written to a
 * JPEG in filesDir and passed to mPresenter.uploadImage. City picking loads province.json into a
 * two-level picker once, and keeps the selected positions in fields so that the picker reopens at
 * the last choice.
 */
package com.talravel.aidata.mvp.aidata.mine.view.activity.userinfo

import android.Manifest
import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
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
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.common.utils.PhotoUtils
import com.talravel.aidata.common.utils.SpUserInfoUtils
import com.talravel.aidata.common.utils.StatusBarUtil
import com.talravel.aidata.mvp.aidata.mine.impl.UserProfileContract
import com.talravel.aidata.mvp.aidata.mine.model.ProvinceBean
import com.talravel.aidata.mvp.aidata.mine.presenter.UserProfilePresenter
import com.talravel.aidata.mvp.aidata.mine.view.dialog.PickerPhotoDialog
import com.talravel.aidata.mvp.aidata.mine.view.dialog.PickerProfessionDialog
import com.talravel.aidata.mvp.aidata.mine.view.dialog.PickerSexDialog
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.GlideUtil
import com.talravel.aidata.utils.ToastUtils
import com.talravel.aidata.widget.titlebar.ZhiYiNormalTitleBarSupport
import kotlinx.android.synthetic.main.activity_user_profile.*

import java.io.BufferedReader
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.UnsupportedEncodingException
import java.text.SimpleDateFormat
import java.util.Date

/**
 * description: 个人资料
 */
class UserProfileActivity : BaseInjectActivity<UserProfilePresenter>(), UserProfileContract.View, View.OnClickListener {
    /**
     * Camera output file. It is lateinit and assigned in initWidget, so startTakePhoto on API 24+
     * depends on initWidget having run first.
     */
    private lateinit var mSourceFile: File
    /**
     * The three dialogs are created lazily on the first tap and reused afterwards; onDestroy
     * dismisses any that are still showing.
     */
    private var mTypeChooseDialog: PickerPhotoDialog? = null
    private var mPickerSexDialog: PickerSexDialog? = null
    private var mPickerProfession: PickerProfessionDialog? = null
    /**
     * Crop destination. It is set when request 160 or 161 returns, and read by request 162 and
     * uploadImage; null means there is nothing to upload.
     */
    private var mCropImageUri: Uri? = null
    /**
     * URI handed to the camera in startTakePhoto; reused as the crop source when request 161
     * returns.
     */
    private var mSourceImageUri: Uri? = null

    /**
     * Called by the presenter with the current values. City arrives as "province city" separated
     * by a space: "A B" sets mProvince to "A" and mCity to "B". A null or one-word city leaves the
     * previous mProvince and mCity untouched.
     */
    override fun bindData(avatar: String?, name: String?, sex: Int?, city: String?, profession: String?, comment: String?) {
        hideLoading()
        city?.split(" ")?.let {
            if (it.size > 1) {
                mProvince = it[0]
                mCity = it[1]
            }
        }
        tv_city.text = city ?: ""
        tv_comment.text = comment ?: ""
        tv_nick.text = name ?: ""
        // Codes 1, 2 and 3 map to the three labels, and any other value, null included, shows
        // empty text; updateSex relies on the same mapping.
        tv_sex.text = when (sex) {
            1 -> "男"
            2 -> "女"
            3 -> "保密"
            else -> ""
        }
        // With no profession, the label falls back on the stored memberType: "1" shows the admin
        // string, and anything else, including the empty default, shows the operators string.
        if (profession.isNullOrBlank()){
            var defType by SpUserInfoUtils("memberType","")
            if(defType == "1"){
                tv_profession.text = resources.getString(R.string.admin)
            } else{
                tv_profession.text = resources.getString(R.string.operators)
            }
        } else{
            tv_profession.text = profession
        }
        // The avatar URL is formatted for a 40 dp size before being loaded as a circle.
        GlideUtil.loadUserCircle(this, AppUtils.formatPictureUrlFromDp(avatar, 40), iv_avatar)
    }

    override fun initPresenter() {
        mPresenter.attachView(this)
    }

    override fun initInject() {
        activityComponent.inject(this)
    }

    override fun createAndAttachTitleBar() {
        ZhiYiNormalTitleBarSupport.Builder(this)
            .showRightIcon(false)
            .titleViewBackgroundColor(Color.WHITE)
            .build()
    }

    /**
     * Asks the presenter to bind local info and wires the clicks. It then chooses the camera file:
     * the app's external cache on API 30+, the public Pictures folder below that.
     */
    override fun initWidget() {
        mPresenter.bindLocalInfo()
        initClickListener()
        mSourceFile = if (Build.VERSION.SDK_INT >= 30){
            File(AppUtils.getAppContext()?.externalCacheDir,"photo.jpg")
        }else{
            File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).path, "photo.jpg")
        }
    }

    private fun initClickListener() {
        cl_avatar.setOnClickListener(this)
        cl_name.setOnClickListener(this)
        cl_sex.setOnClickListener(this)
        cl_city.setOnClickListener(this)
        cl_profession.setOnClickListener(this)
        cl_comment.setOnClickListener(this)
    }

    override fun initStatusBar() {
        StatusBarUtil.setLightMode(this)
        StatusBarUtil.setColor(this, Color.WHITE, 0)
    }

    override fun getLayoutId(): Int = R.layout.activity_user_profile

    /**
     * Nickname and comment are edited in child activities under request codes 101 and 102, seeded
     * with the current text; their results arrive in onActivityResult. The other rows open
     * pickers.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.cl_avatar -> updateAvatar()
            R.id.cl_name -> startActivityForResult(Intent(this, EditNickNameActivity::class.java).also {
                it.putExtra("name", tv_nick.text.toString())
            }, 101)
            R.id.cl_sex -> {
                pickerSex()
            }
            R.id.cl_city -> {
                pickerCity()
            }
            R.id.cl_profession ->{
                pickerProfession()
            }
            R.id.cl_comment -> {
                startActivityForResult(Intent(this, EditCommentActivity::class.java).also {
                    it.putExtra("comment",tv_comment.text.toString())
                },102)
            }
        }
    }

    /**
     * The dialog callback receives the chosen profession, which is sent on, and then the dialog
     * closes.
     */
    private fun pickerProfession() {
        if(mPickerProfession == null){
            mPickerProfession = PickerProfessionDialog(this@UserProfileActivity){
                updateProfession(it)
                mPickerProfession?.dismiss()
            }
        }
        mPickerProfession?.show()
    }

    /**
     * No request is sent when the choice equals the displayed text. Otherwise profession goes in
     * as the fifth argument of updateUserInfo, with the other fields null.
     */
    private fun updateProfession(type : String){
        if(tv_profession.text.toString() == type){
            return
        }
        showLoading()
        mPresenter.updateUserInfo(null, null, null, null,type)
    }

    private fun pickerSex() {
        if(mPickerSexDialog == null){
            mPickerSexDialog = PickerSexDialog(this@UserProfileActivity){
                updateSex(it)
                mPickerSexDialog?.dismiss()
            }
        }
        mPickerSexDialog?.show()
    }

    /**
     * The code is mapped to its label only to compare it with the current text, and the numeric
     * code is sent as a string in the third argument. Example: type 2 while tv_sex already shows
     * "女" sends nothing.
     */
    private fun updateSex(type : Int){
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
        mPresenter.updateUserInfo(null, null, type.toString())
    }

    /**
     * Sends "province city", or the province alone, as the fourth argument. The picker callback
     * has already done the same-value check before calling this.
     */
    private fun updateCity(cityPair : String){
        showLoading()
        mPresenter.updateUserInfo(null, null, null, cityPair)
    }

    /**
     * The first tap builds the picker from assets. Later taps reuse it and restore the last saved
     * positions.
     */
    private fun pickerCity() {
        mPvOptions?.let {
            it.setSelectOptions(mProvincePostion, mCityPosition)
            it.show()
        } ?: run {
            initPickerData()
        }
    }

    /**
     * Parses province.json into a list of province names and a parallel list of city-name lists,
     * where entry i of the second belongs to province i. An IOException is only printed and
     * mPvOptions stays null, so the next tap tries again.
     */
    private fun initPickerData() {
        val listType = object : TypeToken<List<ProvinceBean>>() {}.type
        try {
            getString(assets.open("province.json")).apply {
                val mBeanData = GsonUtil.mGson.fromJson<List<ProvinceBean>>(this, listType)
                //初始化集合
                val mOptionsItems: MutableList<String> = ArrayList()
                val mOptionsItemChildren: MutableList<List<String>> = ArrayList()
                //对省份、城市集合进行创建。需要注意的是省份类里面是包含了城市类集合
                for (i in mBeanData.indices) {
                    val cityData = mBeanData[i].mCityBeans
                    //创建城市集合
                    val mOptionsItemCityChildren: MutableList<String> = ArrayList()
                    for (city in cityData) {
                        mOptionsItemCityChildren.add(city.cityName)
                    }
                    mOptionsItems.add(mBeanData[i].provinceName)
                    mOptionsItemChildren.add(mOptionsItemCityChildren)
                }
                showPickerView(mOptionsItems,mOptionsItemChildren)
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    /**
     * Indexes into the province list and into that province's city list. They start at 0, are
     * matched from bindData's names in showPickerView, and are updated on each selection.
     */
    private var mProvincePostion = 0
    private var mCityPosition = 0

    private var mPvOptions : OptionsPickerView<Any>? = null
    private var mProvince: String? = null
    private var mCity: String? = null

    /**
     * Before building the picker, finds the positions of mProvince and mCity by exact string
     * match, so the picker opens at the user's current city. Without a match the positions keep
     * their previous values. The province loop does not stop early, so with duplicate names the
     * last match wins.
     */
    private fun showPickerView(mOptionsItems : MutableList<String>,mOptionsItemChildren : MutableList<List<String>>) {

        if(!TextUtils.isEmpty(mProvince)){
            for (position in mOptionsItems.indices){
                if(mProvince!! == mOptionsItems[position]){
                    mProvincePostion = position
                    if(!TextUtils.isEmpty(mCity)){
                        val cityItem = mOptionsItemChildren[position]
                        for(it in cityItem.indices){
                            if(mCity!! == cityItem[it]){
                                mCityPosition = it
                                break
                            }
                        }
                    }
                }
            }
        }
        // Selection callback. A province without cities yields its name alone; otherwise the
        // result is "province city", e.g. options1=2, options2=5 joins provinces[2] with
        // cities[2][5]. When the result equals the shown text, no request is made.
        mPvOptions = OptionsPickerBuilder(this, OnOptionsSelectListener { options1, options2, options3, v ->
            //返回的分别是三个级别的选中位置
            var tx: String
            if (mOptionsItemChildren[options1].isEmpty()) {
                tx = mOptionsItems[options1]
                mProvincePostion = options1
            } else {
                mProvincePostion = options1
                mCityPosition = options2
                tx = mOptionsItems[options1] + " " + mOptionsItemChildren[options1][options2]
            }
            if(tv_city.text == tx){
                return@OnOptionsSelectListener
            }
            updateCity(tx)
        })
            .setDecorView(rootView)
            .setTitleBgColor(Color.WHITE)
            .setSubCalSize(14)
            .build<Any>()
        // The builder is typed Any, so the string lists are cast to lists of Any to pass them in.
        mPvOptions?.setPicker(mOptionsItems as MutableList<Any>?, mOptionsItemChildren as List<MutableList<Any>>?)
        mPvOptions?.setSelectOptions(mProvincePostion,mCityPosition)
        mPvOptions?.show()
    }

    /**
     * Reads the whole stream as UTF-8 and appends a newline after every line, so the result ends
     * with one. Read errors are only printed and the partial text is returned. Closing the reader
     * in finally also closes the stream.
     */
    fun getString(inputStream: InputStream): String {
        var inputStreamReader: InputStreamReader? = null
        try {
            inputStreamReader = InputStreamReader(inputStream, "utf-8")
        } catch (e1: UnsupportedEncodingException) {
            e1.printStackTrace()
        }
        val reader = BufferedReader(inputStreamReader)
        var line: String?
        val result = StringBuilder("")
        try {
            while (reader.readLine().also { line = it } != null) {
                result.append(line)
                result.append("\n")
            }
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            try {
                reader.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        return result.toString()
    }
    /**
     * The first callback starts the camera flow and the second the gallery flow; each then
     * dismisses the dialog.
     */
    private fun updateAvatar() {
        if (mTypeChooseDialog == null){
            mTypeChooseDialog = PickerPhotoDialog(this, {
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
     * Upload failures hide the loading state and then go through showError, which shows a toast.
     */
    override fun onUploadError(message: String?) {
        hideLoading()
        showError(message)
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
     * Toasts only non-null messages, after the base handling.
     */
    override fun showError(msg: String?) {
        super.showError(msg)
        if (msg != null) {
            ToastUtils.showToast(msg)
        }
    }

    /**
     * Dismisses any dialog still showing, so none outlives the activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        if(mTypeChooseDialog?.isShowing == true){
            mTypeChooseDialog?.dismiss()
        }
        if(mPickerSexDialog?.isShowing == true){
            mPickerSexDialog?.dismiss()
        }
        if(mPickerProfession?.isShowing == true){
            mPickerProfession?.dismiss()
        }
    }

    //<editor-fold desc="相机以及相册选择权限">
    private fun autoObtainStoragePermission() {
        if (Build.VERSION.SDK_INT >= 23) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), 4)
                showAuthTips(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE))
            } else {
                PhotoUtils.openPic(this, 160)
            }
        } else {
            PhotoUtils.openPic(this, 160)
        }
    }

    /**
     * The camera flow needs both camera and storage permission, requested together under code 3.
     * The toast appears when the system reports an earlier camera denial.
     */
    private fun autoObtainCameraPermission() {
        if (Build.VERSION.SDK_INT >= 23) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED) {
                startTakePhoto()
            } else {
                if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
                    ToastUtils.showToast("您已经拒绝过一次")
                }
                requestPermissions(arrayOf(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE),
                    3)
                showAuthTips(arrayOf(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE))
            }
        } else {
            startTakePhoto()
        }
    }

    /**
     * For each code, the first grant result decides; for code 3 that is CAMERA, the first
     * permission requested. A grant resumes the flow the request interrupted, and a denial only
     * shows a toast.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 3) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startTakePhoto()
            } else {
                ToastUtils.showToast("请允许打开相机！！")
            }
        } else if (requestCode == 4) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                PhotoUtils.openPic(this, 160)
            } else {
                ToastUtils.showToast("请允许打操作SDCard！！")
            }
        }
    }

    private fun startTakePhoto() {
        if (AppUtils.hasSdcard()){
            mSourceImageUri = if (Build.VERSION.SDK_INT >= 24) {
                FileProvider.getUriForFile(this, "com.talravel.aidata.provider", mSourceFile)
            } else {
                Uri.fromFile(File(Environment.getExternalStorageDirectory().path, "photo.jpg"))
            }
            PhotoUtils.takePicture(this, mSourceImageUri, 161)
        }else{
            ToastUtils.showToast("设备没有SD卡！")
        }

    }//</editor-fold>

    /**
     * Results other than RESULT_OK are ignored, so cancelled edits, picks or crops change nothing.
     * For 101 and 102 the returned "content" extra is shown and user info is reloaded.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        when (requestCode) {
            101 ->{
                tv_nick.text = data?.getStringExtra("content")
                mPresenter.getUserInfo()
            }
            102 ->{
                tv_comment.text = data?.getStringExtra("content")
                mPresenter.getUserInfo()
            }
            // Gallery pick. The returned URI is turned into a path by PhotoUtils.getPath and, on
            // API 24+, wrapped again as a FileProvider URI for the crop app. The crop target is a
            // new MediaStore row named crop_photo.jpg in Pictures on API 30+, or a file URI at the
            // storage root below that.
            160 -> {
                if (AppUtils.hasSdcard()){
                    var photoUri = Uri.parse(PhotoUtils.getPath(this, data?.data))
                    if (Build.VERSION.SDK_INT >= 30){
                        val localPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).path + File.separator + "crop_photo.jpg"
                        val file = File(localPath)
                        val values = ContentValues()
                        values.put(MediaStore.Images.Media.DATA,file.absolutePath)
                        values.put(MediaStore.Images.Media.DISPLAY_NAME,"crop_photo.jpg")
                        values.put(MediaStore.Images.Media.MIME_TYPE,"image/jpeg")
                        file.deleteOnExit()
                        // insert can return null; in that case request 162 returns before
                        // uploading.
                        mCropImageUri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,values)
                    }else{
                        mCropImageUri = Uri.fromFile(File(Environment.getExternalStorageDirectory().path, "crop_photo.jpg"))
                    }
                    if (Build.VERSION.SDK_INT >= 24) {
                        photoUri = FileProvider.getUriForFile(this, "com.talravel.aidata.provider", File(photoUri.path!!))
                    }
                    // Crops to 480x480, with the result returning as 162.
                    PhotoUtils.cropImageUri(this, photoUri, mCropImageUri, 480, 480, 162)
                }else{
                    ToastUtils.showToast("设备没有SD卡！")
                }
            }
            // Camera result. Builds the same crop target as the gallery branch, but crops the
            // photo at mSourceImageUri, which startTakePhoto set.
            161 -> {
                if (Build.VERSION.SDK_INT >= 30){
                    val localPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).path + File.separator + "crop_photo.jpg"
                    val file = File(localPath)
                    val values = ContentValues()
                    values.put(MediaStore.Images.Media.DATA,file.absolutePath)
                    values.put(MediaStore.Images.Media.DISPLAY_NAME,"crop_photo.jpg")
                    values.put(MediaStore.Images.Media.MIME_TYPE,"image/jpeg")
                    mCropImageUri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,values)
                }else{
                    mCropImageUri = Uri.fromFile(File(Environment.getExternalStorageDirectory().path, "crop_photo.jpg"))
                }
                PhotoUtils.cropImageUri(this, mSourceImageUri, mCropImageUri, 480, 480, 162)

            }
            // Without a crop target there is nothing to decode or upload.
            162 -> {
                if (mCropImageUri == null) {
                    return
                }
                uploadImage()
            }
        }

    }

    /**
     * Decodes the cropped image into a Bitmap. A missing URI, a null stream or an undecodable
     * image returns before showLoading, so no loading state is left showing.
     */
    private fun uploadImage() {
        val bitmap = contentResolver.openInputStream(mCropImageUri?: return)?.use { BitmapFactory.decodeStream(it) }
            ?: return

        showLoading()
        mPresenter.uploadImage(bitmapToFile(this,bitmap))
    }


    @Throws(IOException::class)
    fun bitmapToFile(context: Context, bitmap: Bitmap, fileType: String = "jpg"): File {
        val file = createFile(context, fileType)
        val outputStream = FileOutputStream(file)
        when (fileType) {
            "png" -> {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
            }
            else -> {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
            }
        }
        outputStream.flush()
        outputStream.close()
        return file
    }

    /**
     * Builds the name from "FILE_", a timestamp in the pattern yyyyMMdd-HHmmss, and the type. Two
     * calls within the same second get the same name, so the later file overwrites the earlier.
     */
    fun createFile(context: Context, type: String): File {
        val timeStamp = SimpleDateFormat("yyyyMMdd-HHmmss").format(Date(System.currentTimeMillis()))
        val fileName = "FILE_" + timeStamp
        val file = File(context.filesDir, "$fileName.$type")
        file.deleteOnExit()
        return file
    }
}
