/*
 * Runs photo-based style search: it picks a camera output size and JPEG rotation, uploads a
 * captured image to OSS with temporary STS credentials fetched from the backend, then requests box
 * data for the image URL and reports it to mView. A fresh capture goes uploadImg → getOssToken →
 * initOss → putObject → public object URL → getImgBoxInfo → onUploadImgSuc or onUploadImgError. An
 * existing URL enters through getBoxInfo, which first re-hosts it with uploadTmpImg when it is not
 * on the OSS host. mMainUrl holds the last URL sent for lookup and is what addSearchHistory
 * records, so history should follow a lookup. Every request is registered with addSubscribe.
 */
package com.talravel.aidata.mvp.zhikuan.camera.present

import android.hardware.camera2.CameraCharacteristics
import android.media.ExifInterface
import android.os.Build
import android.util.Size
import android.view.OrientationEventListener.ORIENTATION_UNKNOWN
import com.alibaba.sdk.android.oss.ClientConfiguration
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.talravel.aidata.App
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.base.RxPresenter
import com.talravel.aidata.common.frame.base.BaseListResponse
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.common.utils.IDUtils
import com.talravel.aidata.common.utils.KhLog
import com.talravel.aidata.mvp.aidata.opt.model.OssTokenBean
import com.talravel.aidata.mvp.zhikuan.camera.impl.CameraContract
import com.talravel.aidata.mvp.zhikuan.camera.model.ImgBoxBean
import com.talravel.aidata.mvp.zhikuan.camera.view.fragment.CameraSearchFragment
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.rxSchedulerHelper
import com.talravel.aidata.utils.ToastUtils
import java.io.IOException
import java.util.Collections
import javax.inject.Inject
import kotlin.math.abs

/**
 *Desc： 拍照搜款
 */
class CameraPresenter @Inject constructor(private val mRetrofit: RetrofitHelper) :
        RxPresenter<CameraContract.View>(), CameraContract.Presenter<CameraContract.View> {

    /**
     * Used both for the put and for building the public URL, so the two must name the same bucket.
     */
    private val bucketName = "zhiyi-image"
    /**
     * Empty until the first lookup; set by getBoxInfo and getImgBoxInfo before their request is
     * sent, even if that request later fails.
     */
    var mMainUrl:String = ""

    /**
     * Returns the largest-area size whose aspect ratio best matches maxWidth/maxHeight, or null
     * below API 21 or when no size qualifies. Example: max 1920x1080 (ratio 1.777), sizes
     * 1920x1080, 1280x720 and 4032x3024; both 16:9 sizes have difference 0, 4032x3024 is skipped
     * for exceeding both bounds, and 1920x1080 wins by area.
     */
    override fun getMaxOptimalSize(cameraCharacteristics: CameraCharacteristics, clazz: Class<*>, maxWidth: Int, maxHeight: Int): Size? {
        if (Build.VERSION.SDK_INT >= 21) {
            val specificRatio = maxWidth.toFloat() / maxHeight.toFloat()
            val map = cameraCharacteristics[CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP]
            val sizeMap = map?.getOutputSizes(clazz as Class<Any>)
            var diffRatio = 1f

            val huttList = mutableListOf<Size>()
            val seekList = mutableSetOf<Size>()
            if (sizeMap != null) {

                //1.尝试找到一个宽高比相同并且分辨率最接近的尺寸
                val diffArray = mutableSetOf<Float>()
                sizeMap.forEach {
                    // The minimum is taken over all sizes, including ones skipped below, so it can
                    // come from a skipped size; then no exact match exists and only the near-match
                    // path can succeed.
                    diffArray.add(abs((it.width.toFloat() / it.height.toFloat()) - specificRatio))
                }
                if (diffArray.isNotEmpty()) {
                    val sortDiff = diffArray.minOrNull()
                    sizeMap.forEach {
                        val ratioDiff = (it.width.toFloat() / it.height.toFloat()) - specificRatio
                        // 跳过宽高都超出上限或都过小的尺寸
                        if ((it.height > maxHeight && it.width > maxWidth) || (it.height < 640 && it.width < 480)) {
                            return@forEach
                        }

                        // Exact float match with the smallest difference; these sizes take
                        // priority over near matches.
                        if (abs(ratioDiff) == sortDiff) {
                            huttList.add(it)
                            return@forEach
                        }

                        // Near match: difference within 0.01 of the minimum. Because the
                        // comparison is strict and the set is cleared, seekList ends up holding
                        // just the single closest size found first.
                        if ((abs(abs(ratioDiff) - (sortDiff ?: 0f)) < 0.01)) {
                            if (diffRatio > abs(abs(ratioDiff) - (sortDiff ?: 0f))) {
                                diffRatio = abs(abs(ratioDiff) - (sortDiff ?: 0f))
                                seekList.clear()
                                seekList.add(it)
                            }
                        }

                    }
                }

            }

            //找到了直接返回
            if (huttList.isNotEmpty() || seekList.isNotEmpty()) {
                // Exact matches are used if any exist, otherwise the near match; ties are broken
                // by area.
                return Collections.max(
                        if (huttList.isEmpty()) seekList else huttList, CameraSearchFragment.CompareSizesByArea()
                )
            }
        }
        return null
    }

    /**
     * Example: device at 80° rounds to (80+45)/90*90 = 90; a back camera with sensor orientation
     * 90 gives (90+90+360)%360 = 180.
     */
    override fun getJpegOrientation(cameraCharacteristics: CameraCharacteristics, deviceOrientation: Int): Int {
        var myDeviceOrientation = deviceOrientation

        // Sensor orientation differs between devices.
        // We have to take that into account and rotate JPEG properly.
        // 不同设备的传感器方向不同
        // 我们必须要考虑到这一点，并且正确的旋转JPEG格式的图片
        if (myDeviceOrientation == ORIENTATION_UNKNOWN) return 0
        return if (Build.VERSION.SDK_INT >= 21) {
            val sensorOrientation = cameraCharacteristics[CameraCharacteristics.SENSOR_ORIENTATION]
            // Round device orientation to a multiple of 90
            // 四舍五入设备方向到90度整数倍
            myDeviceOrientation = (myDeviceOrientation + 45) / 90 * 90

            // Reverse device orientation for front-facing cameras
            // 对于前置摄像头，反转设备方向
            val facingFront = cameraCharacteristics[CameraCharacteristics.LENS_FACING] == CameraCharacteristics.LENS_FACING_FRONT
            if (facingFront) myDeviceOrientation = -myDeviceOrientation

            // Calculate desired JPEG orientation relative to camera orientation to make
            // the image upright relative to the device orientation
            // 计算期望的JPEG方向，相对于相机方向，以使图像相对于设备方向保持直立
            ((sensorOrientation?.let { it + myDeviceOrientation } ?: 0) + 360) % 360
        } else {
            0
        }
    }

    /**
     * Maps only the 90, 180 and 270 EXIF rotations to degrees; normal, flipped or missing tags and
     * IOException all give 0.
     */
    override fun readPictureDegree(imagePath: String): Int {
        var degree = 0
        try {
            val exifInterface = ExifInterface(imagePath)
            when (exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, 1)) {
                ExifInterface.ORIENTATION_ROTATE_180 -> {
                    degree = 180
                }
                ExifInterface.ORIENTATION_ROTATE_90 -> {
                    degree = 90
                }
                ExifInterface.ORIENTATION_ROTATE_270 -> {
                    degree = 270
                }
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return degree
    }


    /**
     * 上传图片
     */
    override fun uploadImg(filePath: String?) {
        ToastUtils.showToast(AppUtils.getString(R.string.search_loading))
        // Client creation, the blocking putObject and URL building all run inside map, so a
        // failure in any of them arrives in onError.
        val subscription = mRetrofit.getOssToken()
                .map { bean ->
                    val oss = initOss(bean)
                    // A new ID per upload keeps object keys from colliding under the
                    // self-selected/ prefix.
                    val objectKey = "self-selected/" + IDUtils.createID() + ".jpg"
                    val put = PutObjectRequest(bucketName, objectKey, filePath)
                    val putResult = oss.putObject(put)
                    KhLog.e(putResult.toString())
                    // 图片访问路径
                    oss.presignPublicObjectURL(bucketName, put.objectKey)
                }
                .compose(rxSchedulerHelper())
                .subscribeWith(object : BaseSubscriber<String>(mView) {
                    override fun onSuccess(mData: String) {
                        // Chains straight into the box lookup, which shows loading.
                        getImgBoxInfo(mData)
                    }

                    override fun onError(e: Throwable) {
                        ToastUtils.showToast(e.toString())
                    }
                })
        addSubscribe(subscription)
    }

    /**
     * Builds a new client for each upload from the token's sign fields; if result or sign is
     * missing, null credentials are passed on.
     */
    private fun initOss(response: BaseResponse<OssTokenBean>): OSSClient {
        val ossSign = response.result?.sign
        val credentialProvider = OSSStsTokenCredentialProvider(
                ossSign?.AccessKeyId,
                ossSign?.AccessKeySecret,
                ossSign?.SecurityToken
        )
        val conf = ClientConfiguration()
        // Both timeouts are in milliseconds.
        conf.connectionTimeout = 15 * 1000 // 连接超时，15秒
        conf.socketTimeout = 15 * 1000 // socket超时，15秒
        conf.maxConcurrentRequest = 8 // 最大并发请求数
        conf.maxErrorRetry = 2 // 失败后最大重试次数

        conf.ipWithHeader = com.talravel.aidata.network.api.HttpUrl.getOssIpWithHeader()
        return OSSClient(App.instance, com.talravel.aidata.network.api.HttpUrl.getOssEndpoint(), credentialProvider, conf)
    }

    /**
     * 获取方框内的图片列表数据
     */
    override fun getBoxInfo(url: String?,showLoading:Boolean) {
        // Any URL not on the OSS host, including null, is re-hosted first; null becomes an empty
        // string, which uploadTmpImg rejects with a system error toast.
        if(url?.contains("oss-cn-hangzhou.aliyuncs.com") != true){
            uploadTmpImg(url ?: "")
            return
        }
        mMainUrl = url ?: ""
        val subscription = mRetrofit.getImgBoxInfo(url?:"")
            .compose(rxSchedulerHelper())
            .subscribeWith(object : BaseSubscriber<BaseListResponse<ImgBoxBean>>(mView, showLoading) {
                override fun onSuccess(mData: BaseListResponse<ImgBoxBean>) {
                    // Only an explicit true counts as success; false or null sends the result to
                    // onUploadImgError and shows errorDesc.
                    if (mData.success == true){
                        mView?.onUploadImgSuc(mData.result)
                    }else{
                        mView?.onUploadImgError(mData.result)
                        mView?.showError(mData.errorDesc)
                    }

                }
            })
        addSubscribe(subscription)
    }

    /**
     * Same lookup as getBoxInfo but without the host check and always with loading; used after an
     * upload has already produced an OSS URL.
     */
    fun getImgBoxInfo(url: String?) {
        mMainUrl = url ?: ""
        val subscription = mRetrofit.getImgBoxInfo(url?:"")
            .compose(rxSchedulerHelper())
            .subscribeWith(object : BaseSubscriber<BaseListResponse<ImgBoxBean>>(mView, true) {
                override fun onSuccess(mData: BaseListResponse<ImgBoxBean>) {
                    if (mData.success == true){
                        mView?.onUploadImgSuc(mData.result)
                    }else{
                        mView?.onUploadImgError(mData.result)
                        mView?.showError(mData.errorDesc)
                    }

                }
            })
        addSubscribe(subscription)
    }


    /*
    *添加图款搜索历史
    */
    fun addSearchHistory(){
        // Records whatever mMainUrl holds, so it is meaningful only after a lookup; the response
        // is ignored and no loading is shown.
        val subscription = mRetrofit.addSearchHistory(mMainUrl)
                .compose(rxSchedulerHelper())
                .subscribeWith(object : BaseSubscriber<BaseResponse<Boolean>>(mView,false) {
                    override fun onSuccess(mData: BaseResponse<Boolean>) {

                    }
                })
        addSubscribe(subscription)
    }

    override fun uploadTmpImg(oldUrl:String) {
        // An empty URL cannot be re-hosted, so it stops here with a system error toast.
        if(oldUrl.isEmpty()){
            ToastUtils.showToast(AppUtils.resource.getString(R.string.system_error))
            return
        }
        val subscription = mRetrofit.uploadTmpImg(oldUrl)
            .compose(rxSchedulerHelper())
            .subscribeWith(object : BaseSubscriber<BaseResponse<String>>(mView, true) {
                override fun onSuccess(mData: BaseResponse<String>) {
                    if (mData.success == true) {
                        // Getting the same URL back means it was not re-hosted, which is treated
                        // as a failure.
                        if(mData.result == oldUrl){
                            mView?.onUploadImgError(null)
                            mView?.showError(mData.errorDesc)
                        }else{
                            // Looks up the new URL and tells the view to replace the old one.
                            getImgBoxInfo(mData.result)
                            mView?.changeOldUrl(mData.result ?:"")
                        }
                    }else{
                        mView?.onUploadImgError(null)
                        mView?.showError(mData.errorDesc)
                    }
                }
            })
        addSubscribe(subscription)
    }


}
