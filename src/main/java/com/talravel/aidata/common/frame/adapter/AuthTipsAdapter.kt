/*
 * Shows one row for each permission string in the list, filling in a title and an explanation of
 * why the app asks for that permission. The camera row reads the whole list, so its text depends
 * on which other permissions are shown with it. Permissions not matched below keep the text
 * defined in the layout.
 */
package com.talravel.aidata.common.frame.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.common.R

class AuthTipsAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_auth_tips) {


    /**
     * A null item matches no branch, so the row keeps its layout defaults.
     */
    override fun convert(helper: BaseViewHolder, item: String?) {
        when (item) {
            android.Manifest.permission.CAMERA -> {
                helper.itemView.findViewById<TextView>(R.id.mTvTitle).text = "相机"
                // When coarse location is requested along with the camera, the row explains the
                // scan-to-log-in account check. Otherwise it describes the avatar and image upload
                // features.
                if (data.contains(android.Manifest.permission.ACCESS_COARSE_LOCATION)) {
                    helper.itemView.findViewById<TextView>(R.id.mTvDetail).text =
                        "在使用扫一扫电脑端登陆时，为了你电脑端的账号安全，我们将请求获取你的相机权限，扫描你在电脑端使用的二维码，结合定位权限，确保是你本人在登陆电脑端。"
                } else {
                    helper.itemView.findViewById<TextView>(R.id.mTvDetail).text =
                        "实现设置/更换头像功能，上传款式和样衣图片，以及使用识图功能。"
                }
            }

            android.Manifest.permission.ACCESS_COARSE_LOCATION -> {
                helper.itemView.findViewById<TextView>(R.id.mTvTitle).text = "模糊定位"
                helper.itemView.findViewById<TextView>(R.id.mTvDetail).text =
                    "在使用扫一扫电脑端登陆时，为了你电脑端的账号安全，我们将请求获取你的粗略位置，和你在电脑端保存的位置进行匹配，确保是你本人在登陆电脑端。"
            }

            android.Manifest.permission.WRITE_EXTERNAL_STORAGE -> {
                helper.itemView.findViewById<TextView>(R.id.mTvTitle).text = "读取/写入外置存储"
                helper.itemView.findViewById<TextView>(R.id.mTvDetail).text =
                    "允许App读取存储中的图片、文件信息，主要用于帮助您上传头像图片或文件、在本地记录崩溃日志信息(如有)功能；\n允许App写入/下载/保存/修改/删除图片、文件、崩溃日志信息，主要用于实现相关图片下载功能。"
            }
        }
    }
}
