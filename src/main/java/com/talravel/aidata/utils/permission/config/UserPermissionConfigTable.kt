/*
 * Holds a fixed in-memory table of user permission entries. Each entry pairs a key with a local
 * key, a conversion type and a default value. Callers read the table through
 * getPermissionConfigList and use each entry's converter to turn a raw string into a typed value.
 * Count limits and time ranges use IntConvert with a numeric default. On/off switches use
 * AlternativeBooleanConvert with 0. Only the last entry uses StringConvert, with a string default.
 * The list is built once, when the object is first accessed.
 */
package com.talravel.aidata.utils.permission.config

import com.talravel.aidata.utils.permission.convert.factory.PermissionParamsConvertType
import com.talravel.aidata.utils.permission.entity.UserPermissionConfig

object UserPermissionConfigTable {

    /**
     * Each default must match its convert type: an Int for IntConvert and a String for
     * StringConvert. Otherwise the factory's type check throws when that entry's converter is
     * first read. None of these entries passes productId, so each one uses the constructor
     * default. The last default is the string "500" rather than an Int because that entry uses
     * StringConvert.
     */
    private val mPermissionConfigList = mutableListOf(
        //中台用户的商品详情面板最大笔记数
        UserPermissionConfig(
            "meinian_blog_limit",
            "meinian_blog_limit",
            PermissionParamsConvertType.IntConvert,
            0
        ),
        //货品预售分析权限
        UserPermissionConfig(
            "dl_mobile_industry_pre_sale",
            "INDUSTRY_PRE_SALE",
            PermissionParamsConvertType.AlternativeBooleanConvert,
            0
        ),
        //中台用户导入日销样板权限
        UserPermissionConfig(
            "meinian_sample_manager",
            "permission_meinian_sample_manager",
            PermissionParamsConvertType.AlternativeBooleanConvert,
            0
        ),
        //中台用户版维模块样板记录展示类别权限
        UserPermissionConfig(
            "meinian_sample_clothing", "meinian_sample_clothing",
            PermissionParamsConvertType.AlternativeBooleanConvert,
            0
        ),
        //中台全自动打标调用配置
        UserPermissionConfig(
            "meinian_mark_times", "meinian_mark_times",
            PermissionParamsConvertType.AlternativeBooleanConvert,
            0
        ),
        //新增分享灵感选项
        UserPermissionConfig(
            "meinian_share_inspiration", "meinian_share_inspiration",
            PermissionParamsConvertType.AlternativeBooleanConvert,
            0
        ),
        //中台灵感区样板管理引用筛选
        UserPermissionConfig(
            "meinian_duplicate_images", "meinian_duplicate_images",
            PermissionParamsConvertType.AlternativeBooleanConvert,
            0
        ),
        //中台灵感区灵感类别管理
        UserPermissionConfig(
            "meinian_blog_recommend", "meinian_blog_recommend",
            PermissionParamsConvertType.AlternativeBooleanConvert,
            0
        ),
        //淘宝类目排行榜最大查询数量
        UserPermissionConfig(
            "ranking_limit", "taobao_rank_limit",
            PermissionParamsConvertType.IntConvert,
            100
        ),
        //淘宝数据查询时间周期限制,6表示最大周期为6个月
        UserPermissionConfig(
            "data_query_range", "taobao_query_time_limit",
            PermissionParamsConvertType.IntConvert,
            6
        ),
        //电商商家版的选款工具，店铺可以加入归属的最大数量
        UserPermissionConfig(
            "data_store_range",
            "taobao_store_range",
            PermissionParamsConvertType.IntConvert,
            3
        ),
        //抖音数据查询时间周期限制,6表示最大周期为6个月
        UserPermissionConfig(
            "dy_data_query_range", "douyin_query_time_limit",
            PermissionParamsConvertType.IntConvert,
            6
        ),
        //抖音排行榜最大查询数量
        UserPermissionConfig(
            "dy_data_ranking_limit",
            "douyin_rank_limit",
            PermissionParamsConvertType.StringConvert,
            "500"
        )
    )

    /**
     * Returns the backing list itself, not a copy, so every caller sees the same entry instances
     * and their lazily built converters.
     */
    fun getPermissionConfigList(): List<UserPermissionConfig> {
        return mPermissionConfigList
    }
}
