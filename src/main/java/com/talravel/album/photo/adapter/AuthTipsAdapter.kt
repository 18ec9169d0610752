/*
 * Fills each tip row's title and detail from a permission name string, explaining why the app asks
 * for that permission. Only three names are recognised; any other item, including null, sets no
 * text.
 */
package com.talravel.album.photo.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.album.R
import com.talravel.album.databinding.ItemAuthTipsBinding

class AuthTipsAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_auth_tips) {

    override fun convert(helper: BaseViewHolder, item: String?) {
        // The binding is made fresh from the holder's item view on every bind.
        var binding = ItemAuthTipsBinding.bind(helper.itemView)
        when (item) {
            "android.permission.WRITE_EXTERNAL_STORAGE" -> {
                binding.mTvTitle.setText("读取/写入外置存储")
                binding.mTvDetail.setText(
                    "允许App读取存储中的图片、文件信息，主要用于帮助您上传头像图片或文件、在本地记录崩溃日志信息(如有)功能；\n" +
                            "允许App写入/下载/保存/修改/删除图片、文件、崩溃日志信息，主要用于实现相关图片下载功能。"
                )
            }
            "android.permission.CAMERA" -> {
                binding.mTvTitle.setText("相机")
                // The camera text depends on the adapter's whole data list: when coarse location
                // is also being requested, the computer-login scanning reason replaces the avatar
                // and photo reason.
                if (data.contains("android.permission.ACCESS_COARSE_LOCATION")) {
                    binding.mTvDetail.setText("在使用扫一扫电脑端登陆时，为了你电脑端的账号安全，我们将请求获取你的相机权限，扫描你在电脑端使用的二维码，结合定位权限，确保是你本人在登陆电脑端。")
                } else {
                    binding.mTvDetail.setText("实现设置/更换头像功能，上传款式和样衣图片，以及使用识图功能。")
                }

            }
            "android.permission.ACCESS_COARSE_LOCATION" -> {
                binding.mTvTitle.setText("模糊定位")
                binding.mTvDetail.setText("在使用扫一扫电脑端登陆时，为了你电脑端的账号安全，我们将请求获取你的粗略位置，和你在电脑端保存的位置进行匹配，确保是你本人在登陆电脑端。")

            }
        }
    }


}
