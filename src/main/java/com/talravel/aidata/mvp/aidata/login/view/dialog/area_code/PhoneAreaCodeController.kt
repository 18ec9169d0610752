/*
 * Holds the fixed list of phone area codes and stores the last selected name and code through
 * SpUtils-backed properties. readSelectArea falls back to the mainland defaults when a stored
 * value is blank. phoneEncrypt masks the middle digits of a number.
 */
package com.talravel.aidata.mvp.aidata.login.view.dialog.area_code

import com.talravel.aidata.common.utils.SpUtils
import com.talravel.aidata.mvp.aidata.login.model.AreaCodeBean

/**
 * 手机号区号：可选区号列表、上次选中区号的保存与读取、手机号脱敏
 */
object PhoneAreaCodeController {

    const val DEFAULT_AREA_NAME = "中国大陆"
    const val DEFAULT_AREA_CODE = "+86"

    /**
     * 保存在应用级缓存里，退出登录后仍然保留
     */
    private var mSelectAreaName by SpUtils("phone_area_code_select_name", DEFAULT_AREA_NAME)
    /**
     * Name and code are stored separately but always written together in saveSelectAreaName.
     */
    private var mSelectAreaCode by SpUtils("phone_area_code_select_code", DEFAULT_AREA_CODE)

    /**
     * Built on first access. 美国 and 加拿大 share +1, so a code alone does not identify an area.
     */
    val areaCodeList: List<AreaCodeBean> by lazy {
        listOf(
            AreaCodeBean("中国大陆", "+86"),
            AreaCodeBean("中国香港", "+852"),
            AreaCodeBean("中国澳门", "+853"),
            AreaCodeBean("中国台湾", "+886"),
            AreaCodeBean("美国", "+1"),
            AreaCodeBean("加拿大", "+1"),
            AreaCodeBean("日本", "+81"),
            AreaCodeBean("韩国", "+82"),
            AreaCodeBean("新加坡", "+65"),
            AreaCodeBean("马来西亚", "+60"),
            AreaCodeBean("泰国", "+66"),
            AreaCodeBean("越南", "+84"),
            AreaCodeBean("菲律宾", "+63"),
            AreaCodeBean("印度尼西亚", "+62"),
            AreaCodeBean("澳大利亚", "+61"),
            AreaCodeBean("新西兰", "+64"),
            AreaCodeBean("英国", "+44"),
            AreaCodeBean("法国", "+33"),
            AreaCodeBean("德国", "+49"),
            AreaCodeBean("意大利", "+39"),
            AreaCodeBean("西班牙", "+34"),
            AreaCodeBean("俄罗斯", "+7"),
            AreaCodeBean("阿联酋", "+971")
        )
    }

    /**
     * 上次选中的区号：first 为地区名称，second 为区号
     */
    fun readSelectArea(): Pair<String, String> {
        // Blank stored values, not just missing ones, fall back to the defaults.
        val name = mSelectAreaName.ifBlank { DEFAULT_AREA_NAME }
        val code = mSelectAreaCode.ifBlank { DEFAULT_AREA_CODE }
        return Pair(name, code)
    }

    /**
     * Both values are overwritten together, so a name and a code from different areas are never
     * mixed.
     */
    fun saveSelectAreaName(name: String, code: String) {
        mSelectAreaName = name
        mSelectAreaCode = code
    }

    /**
     * 手机号脱敏：保留前3位和后4位，如 13812345678 -> 138****5678；过短的号码原样返回
     */
    fun phoneEncrypt(phone: String): String {
        // At length 7 the result is unchanged, since "1234567" gives "123" plus "4567" with zero
        // stars between them.
        if (phone.length < 7) return phone
        val start = 3
        val end = phone.length - 4
        val builder = StringBuilder(phone.substring(0, start))
        // For example, "12345678" has end 4, which gives one star and the result "123*5678".
        repeat(end - start) { builder.append('*') }
        builder.append(phone.substring(end))
        return builder.toString()
    }
}
