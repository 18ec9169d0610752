package com.talravel.aidata.mvp.zhikuan.camera.impl

import android.hardware.camera2.CameraCharacteristics
import android.util.Size
import com.talravel.aidata.common.frame.base.BaseContract
import com.talravel.aidata.mvp.zhikuan.camera.model.ImgBoxBean

interface CameraContract {

    interface View : BaseContract.BaseView {
        /**
         * The success and error callbacks both receive an ImgBoxBean list, so the view handles the
         * boxes either way.
         */
        fun changeOldUrl(url: String)
        /**
         * 上传成功返回
         * @param list
         */
        fun onUploadImgSuc(list: ArrayList<ImgBoxBean>?)

        /**
         * 上传失败
         * @param list
         */
        fun onUploadImgError(list: ArrayList<ImgBoxBean>?)
    }

    interface Presenter<T> : BaseContract.BasePresenter<T> {

        /**
         * 获取系统需要旋转的角度
         *
         * @param cameraCharacteristics 相机特征
         * @param deviceOrientation     设备方向
         * @return 系统需要的角度
         */
        fun getJpegOrientation(cameraCharacteristics: CameraCharacteristics, deviceOrientation: Int): Int


        /**
         * 获取设备支持的最合适的预览尺寸
         *
         * @return 摄像头支持的最合适的预览尺寸
         */
        fun getMaxOptimalSize(cameraCharacteristics: CameraCharacteristics, clazz: Class<*>, maxWidth: Int, maxHeight: Int): Size?


        /**
         * 上传图片
         * @param filePath
         */
        fun uploadImg(filePath: String?)

        /**
         * Kotlin keeps an interface default, so any call that leaves out showLoading runs without
         * a loading indicator, and implementations cannot override the default.
         */
        fun getBoxInfo(url: String?, showLoading: Boolean = false)
        /**
         * 获取图片的旋转角度
         *
         * @param imagePath 图片路径
         * @return 图片的旋转角度
         */
        fun readPictureDegree(imagePath: String): Int

        /**
         * 改服务器的临时文件的oldUrl
         * @param oldUrl
         */
        fun uploadTmpImg(oldUrl: String)
    }
}
