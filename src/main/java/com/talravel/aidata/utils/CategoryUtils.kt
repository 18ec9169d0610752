/*
 * Keeps in-memory category trees for several platforms, plus a per-user stored root selection for
 * each type, and turns a root chosen for one type into the matching roots of the others. Each
 * CategoryBean pairs a root (first) with its sub list (second), and the lazily built change rule
 * ties a taobaoId, tiktokId and zhikuanName together. changeSavedId is the write path: it stores
 * the new root, derives the other roots through the change rule with a fallback to each list's
 * first entry, and posts a BaseRootCategoryChangeEvent. The getters read the same per-user keys
 * back and check them against the in-memory lists, so those lists must be filled before lookups;
 * otherwise results fall back to "" or fixed literals.
 */
package com.talravel.aidata.utils

import android.util.Log
import com.talravel.aidata.base.BaseCategoryChangeBean
import com.talravel.aidata.common.utils.SpUserInfoUtils
import com.talravel.aidata.common.utils.SpUtils
import com.talravel.aidata.mvp.aidata.goods.model.CategoryBean
import com.talravel.aidata.mvp.aidata.home.model.BaseRootCategoryChangeEvent
import com.talravel.aidata.mvp.zxh.home.model.ZxhIndustryBean
import org.greenrobot.eventbus.EventBus
import com.talravel.aidata.network.support.ApiConstants

object CategoryUtils {
    /**
     * Every lookup here matches on first?.id. When nothing matches, it falls back to the list's
     * first entry, so list order decides the fallback root. These are mutable vars and are read as
     * they stand at call time.
     */
    var mTaobaoCategory = ArrayList<CategoryBean>()
    var mTiktokCategory = ArrayList<CategoryBean>()
    var mTiktokAllCategory = ArrayList<CategoryBean>()
    var mZxhIndustry = ArrayList<ZxhIndustryBean>()
    var mZxhGoodsCategory = ArrayList<ZxhIndustryBean>()
    /**
     * The "selected" and "trend" types have their own root lists. getCurrentCategoryId and
     * getTransCategoryName check those types against these lists. changeSavedId instead maps them
     * onto mTaobaoCategory ids.
     */
    var mSelectedCategory = ArrayList<CategoryBean>()
    var mTrendCategory = ArrayList<CategoryBean>()
    val map = hashMapOf<String, ArrayList<String>>()
    /**
     * Built once, on first access. Lookups take the first rule whose taobaoId, tiktokId or
     * zhikuanName matches, so if two rules share a value, the earlier rule wins.
     */
    val mChangeRule: ArrayList<BaseCategoryChangeBean> by lazy {

        return@lazy createChangeRule()
    }

    val mTemplateChangeRule: ArrayList<BaseCategoryChangeBean> by lazy {

        return@lazy createTemplateChangeRule()
    }

    /**
     * Like the support lists below, this is created on first access by its private factory and
     * then shared. Every reader gets the same ArrayList instance, so any change to it is seen by
     * all later readers.
     */
    val mTaobaoSupportIndustryList:ArrayList<String> by lazy {
        return@lazy createTaobaoSupportIndustryList()
    }


    val mTiktokSupportIndustryList:ArrayList<String> by lazy {
        return@lazy createTiktokSupportIndustryList()
    }

    val mTiktokUnSupportStreamerTagList:ArrayList<String> by lazy {
        return@lazy createTiktokUnSupportStreamerTagList()
    }

    val mTaobaoTopSupportWordsIndustryList:ArrayList<String> by lazy {
        return@lazy createTaobaoTopSupportWordsIndustryList()
    }

    val mTaobaoFindShopSupportIndustryList:ArrayList<String> by lazy {
        return@lazy createTaobaoFindShopSupportIndustryList()
    }

    val mTaobaoSuppportShopStyleIndustryList:ArrayList<String> by lazy {
        return@lazy createTaobaoSuppportShopStyleIndustryList()
    }

    val mTaobaoSuppportSeasonYearIndustryList:ArrayList<String> by lazy {
        return@lazy createTaobaoSuppportSeasonYearIndustryList()
    }

    val mTaobaoSuppportTrendIndustryList:ArrayList<String> by lazy {
        return@lazy createTaobaoSuppportTrendIndustryList()
    }

    val mTaobaoSuppportAgeIndustryList:ArrayList<String> by lazy {
        return@lazy createTaobaoSuppportAgeIndustryList()
    }

    val mTaobaoSuppportLengthIndustryList:ArrayList<String> by lazy {
        return@lazy createTaobaoSuppportLengthIndustryList()
    }

    val mTaobaoSupportIndustryPropertyTagList:ArrayList<String> by lazy {
        return@lazy createTaobaoSupportIndustryPropertyTagList()
    }

    val mTaobaoSupportSmartFilterIndustryList:ArrayList<String> by lazy {
        return@lazy createTaobaoSupportSmartFilterIndustryList()
    }

    val mTiktokSuppportAgeIndustryList: ArrayList<String> by lazy {
        return@lazy createTiktokSuppportAgeIndustryList()
    }

    /**
     * Result order follows mTaobaoCategory, not ids, and a repeated id adds its name only once. A
     * null rootCategoryShortName gives "", while a blank one falls back to name. For example, a
     * short name of "  " with name "X" gives "X".
     */
    fun getTaoBaoIndustryNameListByIds(ids:List<String>):List<String>{
        val list = mTaobaoCategory.filter {
            ids.contains(it.first?.id)
        }.map { bean -> bean.first?.rootCategoryShortName?.let {
            if (it.isBlank()){
                bean.first?.name ?: ""
            }else{
                it
            }
        }?:"" }
        return list
    }

    /**
     * Same ordering rule as the taobao variant. A root with a null name maps to "".
     */
    fun getTiktokIndustryNameListByIds(ids:List<String>):List<String>{
        val list = mTiktokCategory.filter {
            ids.contains(it.first?.id)
        }.map { it.first?.name ?:"" }
        return list
    }

    /**
     * type picks which stored value id replaces. "taobao", "tiktok", "trend" and "selected" take a
     * root id; "zk" takes a root name. Unless forceSync is set, nothing is written or posted when
     * id equals the value already stored for that type. Any other type only logs.
     */
    fun changeSavedId(id: String?, type: String, zkSupportUnlimited: Boolean = true, fromPageType: String = "", platformId: Int = ApiConstants.PLATFORM_ID_NONE, forceSync: Boolean = false) {
        // Runs before the empty-id check, so it sees every call, including clears and unchanged
        // ids.
        HomeDouyinIndustrySelection.syncFromSource(id, type)
        // Each delegate reads and writes a key built from userId, so assigning one of these locals
        // stores it for the current user. The second SpUtils argument is the value read when
        // nothing is stored.
        val userId by SpUserInfoUtils("userId", 0)
        var defaultRootId by SpUtils(userId.toString(), "")
        var defaultTiktokRootId by SpUtils("tiktok${userId}", "20005")
        var defaultRootName by SpUtils("zhikuanRootName${userId}", "女装")
        var defaultTrendRootId by SpUtils("trend${userId}", "")
        var defaultSelectedRootId by SpUtils("selected${userId}", "")
        // An empty or null id clears every stored root and posts the cleared state at once. It
        // leaves the stored tiktok sub category untouched. The zk name stays "女装" unless type is
        // "zk" and zkSupportUnlimited allows an empty name.
        if (id.isNullOrEmpty()) {
            defaultRootId = ""
            defaultTiktokRootId = ""
            defaultRootName = if (type == "zk" && zkSupportUnlimited) "" else "女装"
            defaultTrendRootId = ""
            defaultSelectedRootId = ""
            EventBus.getDefault().post(BaseRootCategoryChangeEvent(defaultRootId, defaultTiktokRootId, defaultRootName, fromPageType, platformId))
            return
        }
        when (type) {
            "taobao" -> {
                if ((forceSync || defaultRootId != id)) {
                    defaultRootId = id
                    // A new root makes the sub category chosen under the old tiktok root
                    // meaningless, so every non-empty branch resets it.
                    var defaultTiktokSubRootId by SpUtils("TIKTOK_TOP_CATEGORY_LIMITsub${userId}", "")
                    defaultTiktokSubRootId = ""
                    // The first change rule for this taobao id supplies the other roots. Example:
                    // rule (taobaoId "A", tiktokId "B", zhikuanName "N"). If "B" is in
                    // mTiktokCategory, the tiktok root becomes "B"; otherwise it becomes the first
                    // tiktok root, or "" for an empty list. The zk name becomes "N", or "女装" when
                    // no rule matches.
                    val newBean = mChangeRule.filter {
                        it.taobaoId == defaultRootId
                    }.getOrNull(0)
                    defaultTiktokRootId = if (mTiktokCategory.filter { it.first?.id == newBean?.tiktokId }.isEmpty()) {
                        mTiktokCategory.getOrNull(0)?.first?.id ?: ""
                    } else {
                        newBean?.tiktokId ?: (mTiktokCategory.getOrNull(0)?.first?.id ?: "")
                    }
                    defaultRootName = newBean?.zhikuanName ?: "女装"
                    // The trend root copies the taobao id only when mTrendCategory contains it.
                    // Otherwise it takes the first trend root, or "" if that list is empty.
                    if (mTrendCategory.filter { it.first?.id == defaultRootId }.isEmpty()) {
                        defaultTrendRootId = mTrendCategory.getOrNull(0)?.first?.id ?: ""
                    } else {
                        defaultTrendRootId = defaultRootId
                    }
                    defaultSelectedRootId = defaultRootId
                    // The event carries the taobao root, tiktok root and zk name. The trend and
                    // selected roots are only stored.
                    EventBus.getDefault().post(BaseRootCategoryChangeEvent(defaultRootId, defaultTiktokRootId, defaultRootName, fromPageType, platformId))
                }
            }
            "tiktok" -> {
                // Mirrors the taobao branch. The rule is found by tiktokId, and the taobao root is
                // checked against mTaobaoCategory with the same first-entry fallback.
                if ((forceSync || defaultTiktokRootId != id)) {
                    defaultTiktokRootId = id
                    var defaultTiktokSubRootId by SpUtils("TIKTOK_TOP_CATEGORY_LIMITsub${userId}", "")
                    defaultTiktokSubRootId = ""
                    val newBean = mChangeRule.filter {
                        it.tiktokId == defaultTiktokRootId
                    }.getOrNull(0)

                    defaultRootId = if (mTaobaoCategory.filter { it.first?.id == newBean?.taobaoId }.isEmpty()) {
                        mTaobaoCategory.getOrNull(0)?.first?.id ?: ""
                    } else {
                        newBean?.taobaoId ?: (mTaobaoCategory.getOrNull(0)?.first?.id ?: "")
                    }
                    defaultRootName = newBean?.zhikuanName ?: "女装"
                    if (mTrendCategory.filter { it.first?.id == defaultRootId }.isEmpty()) {
                        defaultTrendRootId = mTrendCategory.getOrNull(0)?.first?.id ?: ""
                    } else {
                        defaultTrendRootId = defaultRootId
                    }
                    defaultSelectedRootId = defaultRootId

                    EventBus.getDefault().post(BaseRootCategoryChangeEvent(defaultRootId, defaultTiktokRootId, defaultRootName, fromPageType, platformId))
                }

            }
            "zk" -> {
                // Here id is a zk root name, compared with the stored name. The rule is found by
                // zhikuanName, and both platform roots are derived from it, each falling back to
                // its list's first entry.
                if ((forceSync || defaultRootName != id)) {
                    defaultRootName = id
                    val newBean = mChangeRule.filter {
                        it.zhikuanName == defaultRootName
                    }.getOrNull(0)
                    Log.d("newBean", newBean.toString())
                    defaultRootId = if (mTaobaoCategory.filter { it.first?.id == newBean?.taobaoId }.isEmpty()) {
                        mTaobaoCategory.getOrNull(0)?.first?.id ?: ""
                    } else {
                        newBean?.taobaoId ?: (mTaobaoCategory.getOrNull(0)?.first?.id ?: "")
                    }
                    defaultTiktokRootId = if (mTiktokCategory.filter { it.first?.id == newBean?.tiktokId }.isEmpty()) {
                        mTiktokCategory.getOrNull(0)?.first?.id ?: ""
                    } else {
                        newBean?.tiktokId ?: (mTiktokCategory.getOrNull(0)?.first?.id ?: "")
                    }
                    if (mTrendCategory.filter { it.first?.id == defaultRootId }.isEmpty()) {
                        defaultTrendRootId = mTrendCategory.getOrNull(0)?.first?.id ?: ""
                    } else {
                        defaultTrendRootId = defaultRootId
                    }
                    defaultSelectedRootId = defaultRootId
                    var defaultTiktokSubRootId by SpUtils("TIKTOK_TOP_CATEGORY_LIMITsub${userId}", "")
                    defaultTiktokSubRootId = ""
                    EventBus.getDefault().post(BaseRootCategoryChangeEvent(defaultRootId, defaultTiktokRootId, defaultRootName, fromPageType, platformId))
                }

            }
            "trend" -> {
                // A trend change also sets the selected root to the same id. The rule lookup uses
                // the raw id. So the tiktok root and zk name come from the rule even when the
                // taobao root fell back to the first mTaobaoCategory entry.
                if ((forceSync || defaultTrendRootId != id)) {
                    defaultSelectedRootId = id
                    defaultTrendRootId = id
                    var defaultTiktokSubRootId by SpUtils("TIKTOK_TOP_CATEGORY_LIMITsub${userId}", "")
                    defaultTiktokSubRootId = ""
                    defaultRootId = if (mTaobaoCategory.filter { it.first?.id == id }.isEmpty()) {
                        mTaobaoCategory.getOrNull(0)?.first?.id ?: ""
                    } else {
                        id
                    }
                    val newBean = mChangeRule.filter {
                        it.taobaoId == id
                    }.getOrNull(0)
                    defaultTiktokRootId = if (mTiktokCategory.filter { it.first?.id == newBean?.tiktokId }.isEmpty()) {
                        mTiktokCategory.getOrNull(0)?.first?.id ?: ""
                    } else {
                        newBean?.tiktokId ?: (mTiktokCategory.getOrNull(0)?.first?.id ?: "")
                    }
                    defaultRootName = newBean?.zhikuanName ?: "女装"
                    EventBus.getDefault().post(BaseRootCategoryChangeEvent(defaultRootId, defaultTiktokRootId, defaultRootName, fromPageType, platformId))
                }

            }
            "selected" -> {
                // Same derivation as "trend", with one difference: the trend root is checked
                // against mTrendCategory instead of being copied. mSelectedCategory itself is not
                // consulted here.
                if ((forceSync || defaultSelectedRootId != id)) {
                    defaultSelectedRootId = id
                    var defaultTiktokSubRootId by SpUtils("TIKTOK_TOP_CATEGORY_LIMITsub${userId}", "")
                    defaultTiktokSubRootId = ""
                    defaultRootId = if (mTaobaoCategory.filter { it.first?.id == defaultSelectedRootId }.isEmpty()) {
                        mTaobaoCategory.getOrNull(0)?.first?.id ?: ""
                    } else {
                        defaultSelectedRootId
                    }
                    val newBean = mChangeRule.filter {
                        it.taobaoId == id
                    }.getOrNull(0)
                    defaultTiktokRootId = if (mTiktokCategory.filter { it.first?.id == newBean?.tiktokId }.isEmpty()) {
                        mTiktokCategory.getOrNull(0)?.first?.id ?: ""
                    } else {
                        newBean?.tiktokId ?: (mTiktokCategory.getOrNull(0)?.first?.id ?: "")
                    }
                    defaultRootName = newBean?.zhikuanName ?: "女装"
                    if (mTrendCategory.filter { it.first?.id == defaultSelectedRootId }.isEmpty()) {
                        defaultTrendRootId = mTrendCategory.getOrNull(0)?.first?.id ?: ""
                    } else {
                        defaultTrendRootId = defaultSelectedRootId
                    }
                    EventBus.getDefault().post(BaseRootCategoryChangeEvent(defaultRootId, defaultTiktokRootId, defaultRootName, fromPageType, platformId))
                }

            }
        }
        // Runs for every non-empty id, whether or not a branch changed anything.
        Log.d("defaultTrendRootId", "$id/$defaultTiktokRootId/$defaultRootName")
    }

    /**
     * Translates an id or zk name from any type into the value for type, without reading stored
     * values. The first rule matching defaultRootId in any of its three fields supplies the
     * target; with no rule, the input is used as is. Example: rule (taobao "T", tiktok "K", zk
     * "N"), type "taobao", input "K" gives "T" if mTaobaoCategory has it, else its first root id,
     * else "16". An unknown type returns "".
     */
    fun getCurrentCategoryId(type: String, defaultRootId:String): String {
        var newRootId = defaultRootId
        when (type) {
            "taobao" -> {
                newRootId = mChangeRule.filter {
                    it.taobaoId == newRootId || it.zhikuanName == newRootId || it.tiktokId == newRootId
                }.getOrNull(0)?.taobaoId ?: newRootId
                return mTaobaoCategory.filter {
                    it.first?.id == newRootId
                }.let {
                    if (it.isEmpty()) {
                        mTaobaoCategory.getOrNull(0)?.first?.id ?: "16"
                    } else {
                        mTaobaoCategory.filter {
                            it.first?.id == newRootId
                        }.getOrNull(0)?.first?.id ?: (mTaobaoCategory.getOrNull(0)?.first?.id
                                ?: "16")
                    }
                }
            }
            "tiktok" -> {
                newRootId = mChangeRule.filter {
                    it.taobaoId == newRootId || it.zhikuanName == newRootId || it.tiktokId == newRootId
                }.getOrNull(0)?.tiktokId ?: newRootId
                return mTiktokCategory.filter {
                    it.first?.id == newRootId
                }.let {
                    if (it.isEmpty()) {
                        // Unlike the taobao case, an empty tiktok list gives "".
                        mTiktokCategory.getOrNull(0)?.first?.id ?: ""
                    } else {
                        mTiktokCategory.filter {
                            it.first?.id == newRootId
                        }.getOrNull(0)?.first?.id
                                ?: (mTiktokCategory.getOrNull(0)?.first?.id ?: "")
                    }
                }
            }
            "zk" -> {
                // The zk case skips any list check and returns a matching rule's name, or "女装".
                return mChangeRule.filter {
                    it.taobaoId == newRootId || it.zhikuanName == newRootId || it.tiktokId == newRootId
                }.getOrNull(0)?.zhikuanName ?: "女装"
            }
        }
        return ""
    }


    /**
     * Reads the stored selection for type and checks it against the in-memory list. A stored id
     * missing from the list falls back to that list's first root. An empty list returns "".
     */
    fun getCurrentCategoryId(type: String): String {
        val userId by SpUserInfoUtils("userId", 0)
        val defaultRootId by SpUtils(userId.toString(), "")
        val defaultTiktokRootId by SpUtils("tiktok${userId}", "20005")
        val defaultRootName by SpUtils("zhikuanRootName${userId}", "女装")
        val defaultTrendRootId by SpUtils("trend${userId}", "")
        val defaultSelectedRootId by SpUtils("selected${userId}", "")

        when (type) {
            "taobao" -> {
                val newBean = mTaobaoCategory.filter {
                    it.first?.id == defaultRootId
                }.getOrNull(0)?.first?.id ?: (mTaobaoCategory.getOrNull(0)?.first?.id ?: "")
                // newBean is only logged. result repeats the same lookup and is what gets
                // returned.
                Log.d("CategoryUtils3taobao", newBean)
                val result = mTaobaoCategory.filter {
                    it.first?.id == defaultRootId
                }.getOrNull(0)?.first?.id ?: (mTaobaoCategory.getOrNull(0)?.first?.id ?: return "")
                return result
            }
            "tiktok" -> {
                val newBean = mTiktokCategory.filter {
                    it.first?.id == defaultTiktokRootId
                }.getOrNull(0)?.first?.id ?: (mTiktokCategory.getOrNull(0)?.first?.id
                        ?: return "")
                return newBean
            }
            "zk" -> {
                // An empty stored name reads as "女装", so this overload never returns "" for zk.
                return defaultRootName.takeIf { it != "" } ?: "女装"
            }
            "trend" -> {
                // The trend id is returned unchecked and may be "".
                return defaultTrendRootId
            }
            "selected" -> {
                // Checked against mSelectedCategory, not the taobao or trend lists that
                // changeSavedId uses for this type.
                val newBean = mSelectedCategory.filter {
                    it.first?.id == defaultSelectedRootId
                }.getOrNull(0)?.first?.id ?: (mSelectedCategory.getOrNull(0)?.first?.id
                        ?: return "")
                return newBean
            }
        }
        return ""
    }

    /**
     * Returns the raw stored tiktok root, with no check against mTiktokCategory. An unset key
     * reads as the "20005" given to SpUtils.
     */
    fun getTiktokGalleryCategoryId(): String {
        val userId by SpUserInfoUtils("userId", 0)
        val defaultTiktokRootId by SpUtils("tiktok${userId}", "20005")
        return defaultTiktokRootId
    }

    /**
     * Returns the name of the stored tiktok root, or "" when that root is not in mTiktokCategory.
     * There is no first-entry fallback here.
     */
    fun getTiktokGalleryCategoryName(): String {
        val userId by SpUserInfoUtils("userId", 0)
        val defaultTiktokRootId by SpUtils("tiktok${userId}", "20005")
        return mTiktokCategory.filter {
            it.first?.id == defaultTiktokRootId
        }.getOrNull(0)?.first?.name
                ?: ""
    }


    /**
     * Returns the stored sub id if it exists under the stored root, else if it exists under the
     * first tiktok root, else "". Example: stored root "R" lacks sub "S" but the first root has
     * "S", so the result is "S". After changeSavedId clears the sub id to "", this returns ""
     * unless some sub has an empty id.
     */
    fun getTiktokTopCategoryId(): String {
        val userId by SpUserInfoUtils("userId", 0)
        val defaultTiktokRootId by SpUtils("tiktok${userId}", "20005")
        val defaultTiktokSubRootId by SpUtils("TIKTOK_TOP_CATEGORY_LIMITsub${userId}", "")
        // The root must match and also contain the saved sub category
        val subCategory = mTiktokCategory.filter {
            it.first?.id == defaultTiktokRootId && it.second?.filter {
                it.id == defaultTiktokSubRootId
            }?.isNotEmpty() == true
        }.getOrNull(0)?.second?.filter {
            it.id == defaultTiktokSubRootId
        }?.getOrNull(0)?.id

        return subCategory ?: (mTiktokCategory.getOrNull(0)?.second?.filter {
            it.id == defaultTiktokSubRootId
        }?.getOrNull(0)?.id ?: "")

    }

    /**
     * A root choice goes through changeSavedId, which also clears the stored sub id. A sub choice
     * only stores the id: it posts no event and leaves the root unchanged. So setting the root
     * after the sub would wipe the sub.
     */
    fun setTiktokTopCategoryId(id: String, isSub: Boolean) {
        if (!isSub) {
            changeSavedId(id, "tiktok")
            return
        } else {
            val userId by SpUserInfoUtils("userId", 0)
            var defaultTiktokSubRootId by SpUtils("TIKTOK_TOP_CATEGORY_LIMITsub${userId}", "")
            defaultTiktokSubRootId = id
        }
    }

    /**
     * zkSupportUnlimited makes an unset name read as "", and lets a stored "" come back as ""
     * instead of "女装". For taobao, the root's short name is returned. If the stored root is
     * missing or its short name is null, the first root's short name is used instead, and "" if
     * that is missing too.
     */
    fun getCurrentCategoryName(type: String, zkSupportUnlimited: Boolean = false): String {
        val userId by SpUserInfoUtils("userId", 0)
        val defaultRootId by SpUtils(userId.toString(), "")
        val defaultTiktokRootId by SpUtils("tiktok${userId}", "20005")
        val defaultRootName by SpUtils("zhikuanRootName${userId}", if (zkSupportUnlimited) "" else "女装")
        Log.d("CategoryUtils1", defaultRootId)
        Log.d("CategoryUtils2", defaultTiktokRootId)
        Log.d("CategoryUtils3", defaultRootName)

        when (type) {
            "taobao" -> {
                return mTaobaoCategory.filter {
                    it.first?.id == defaultRootId
                }.getOrNull(0)?.first?.rootCategoryShortName
                        ?: (mTaobaoCategory.getOrNull(0)?.first?.rootCategoryShortName
                                ?: return "")

            }
            "tiktok" -> {
                return mTiktokCategory.filter {
                    it.first?.id == defaultTiktokRootId
                }.getOrNull(0)?.first?.name ?: (mTiktokCategory.getOrNull(0)?.first?.name
                        ?: return "")
            }
            "zk" -> {
                return if (defaultRootName == "" && !zkSupportUnlimited) "女装" else defaultRootName
            }
        }
        return ""
    }

    /**
     * Maps an id back to a display name without touching stored values. For non-root ids, the
     * first root whose sub list contains categoryId is used. So a sub id present under two roots
     * resolves under the earlier root.
     */
    fun getTransCategoryName(platform:String,isRoot:Boolean,categoryId:String):String{
        when(platform){
            "taobao"->{
                if (isRoot){
                    // A null short name falls back to the root's name. An empty short name is
                    // returned as it is.
                    return mTaobaoCategory.filter {
                        it.first?.id == categoryId
                    }.getOrNull(0)?.first?.rootCategoryShortName ?: return  mTaobaoCategory.filter {
                        it.first?.id == categoryId
                    }.getOrNull(0)?.first?.name ?:""
                } else {
                    return mTaobaoCategory.filter {
                        it.second?.any {
                            it.id == categoryId
                        }?:false
                    }.getOrNull(0)?.second?.filter {
                        it.id == categoryId
                    }?.getOrNull(0)?.name ?:""
                }
            }
            "tiktok"->{
                if (isRoot){
                    return mTiktokCategory.filter {
                        it.first?.id == categoryId
                    }.getOrNull(0)?.first?.name ?: ""
                } else {
                    return mTiktokCategory.filter {
                        it.second?.any {
                            it.id == categoryId
                        }?:false
                    }.getOrNull(0)?.second?.filter {
                        it.id == categoryId
                    }?.getOrNull(0)?.name ?:""
                }
            }
            "trend"->{
                // An empty id, or one not in mTrendCategory, reads as "不限". A known id gives that
                // bean's getIndustryName().
                if (categoryId == "") return "不限"
                val trendBean = mTrendCategory.filter {
                    it.first?.id == categoryId
                }.getOrNull(0)?.getIndustryName() ?: return "不限"

                return trendBean
            }
            "selected"->{
                // An unknown selected id resolves to "女装" rather than "".
                val result = mSelectedCategory.filter {
                    it.first?.id == categoryId
                }.getOrNull(0)?.getIndustryName() ?: "女装"
                return result
            }
        }
        return ""
    }

    /**
     * Returns null when no root matches or when the match has a null short name. There is no
     * fallback.
     */
    fun getTbCategoryNameById(rootCategoryId:String?):String?{
        return mTaobaoCategory.firstOrNull { it.first?.id == rootCategoryId }?.first?.rootCategoryShortName
    }

    fun getTkCategoryNameById(rootCategoryId:String?):String?{
        return mTiktokCategory.firstOrNull { it.first?.id == rootCategoryId }?.first?.name
    }

    /**
     * Only "taobao" is checked; any other platform returns false, as does a missing root. A root
     * whose sub list is null counts as having the sub category. A null subCategoryId matches only
     * subs whose id is null.
     */
    fun hasSubCategory(platform: String, rootCategoryId: String, subCategoryId: String?): Boolean {
        var hasSubCategory = false
        if (platform == "taobao") {
            val rootCategory = mTaobaoCategory.firstOrNull {
                it.first?.id == rootCategoryId
            } ?: return hasSubCategory
            val indexOf = rootCategory.second?.indexOfFirst {
                it.id == subCategoryId
            }
            if (indexOf == null || indexOf != -1) {
                hasSubCategory = true
            }
        }
        return hasSubCategory
    }

    /**
     * 根据rootCategoryId和categoryId获取行业和小类的名称
     * @param rootCategoryId 一级id
     * @param categoryId 小类id
     * @return 若未找到行业则返回null；否则Pair.first 一级名称，Pair.second 二级名称（可选），若未找到小类则Pair.second为""
     */
    fun getIndustryAndCategoryNameById(rootCategoryId: String, categoryId:String="", sourceCategoryList:List<CategoryBean>?=null): Pair<String,String>?{
        // sourceCategoryList, when given, replaces mTaobaoCategory as the search list. firstName
        // prefers the short name even when it is blank.
        val bean = (sourceCategoryList?:mTaobaoCategory).firstOrNull { it.first?.id == rootCategoryId } ?: return null
        val firstName = bean.first?.rootCategoryShortName ?: bean.first?.name ?: ""
        var secondName = ""
        if(categoryId.isNotBlank()){
            secondName = bean.second?.firstOrNull { it.id == categoryId }?.name ?: ""
        }
        return Pair(firstName, secondName)
    }

    fun getCategoryNameListByIds(ids:List<String>,rootCategoryId:String,type: String):List<String>{
        // Any type other than "taobao" searches mTiktokCategory.
        val secondCategoryList = when(type) {
            "taobao" -> mTaobaoCategory
            else -> mTiktokCategory
        }.firstOrNull { it.first?.id == rootCategoryId }?.second
        // remove() drops one occurrence per matched sub, so a sub id repeated in the sub list adds
        // its name as often as the id appears in ids. Names come out in sub-list order: ids
        // ["b","a"] over subs [a, b] give [a's name, b's name]. Null names, unknown ids and an
        // unknown root add nothing.
        val tempIds = ids.toMutableList()
        val resultNames = mutableListOf<String>()
        if (secondCategoryList != null) {
            secondCategoryList.forEach {
                if (tempIds.contains(it.id)){
                    it.name?.let { name -> resultNames.add(name) }
                    tempIds.remove(it.id)
                }
            }
        }
        return resultNames
    }

    /**
     * A value list containing "不限" stands for its whole key, so the key is added instead of its
     * values. Example: {"K": ["不限", "x"], "J": ["y", "z"]} gives ["K", "y", "z"], in the map's
     * iteration order. Duplicates across keys are kept.
     */
    fun convertZkMultiCategoryToList(map: Map<String, List<String>>): List<String> {
        val result = mutableListOf<String>()
        map.forEach { (k, v) ->
            if (v.contains("不限")) {
                result.add(k)
            } else {
                result.addAll(v)
            }
        }
        return result
    }

    /**
     * For callers that hold the category map with looser value types: each value is read as a
     * collection of names, and anything else counts as no names.
     */
    @JvmName("convertZkMultiCategoryAnyToList")
    fun convertZkMultiCategoryToList(map: Map<String, Any?>): List<String> {
        // Elements become strings through toString(), so a null element becomes "null". A value
        // that is not a Collection, such as a single String, contributes nothing.
        return convertZkMultiCategoryToList(map.mapValues { (_, v) ->
            (v as? Collection<*>)?.map { it.toString() } ?: emptyList()
        })
    }

    fun getTiktokIndustryIdByName(name: String): String? {
        // 遍历mTiktokCategory，找到CategoryBean.industryName等于name的
        val category = mTiktokCategory.firstOrNull { it.getIndustryName() == name }
        // 如果找到，则返回CategoryBean.first?.id，否则返回null
        return category?.first?.id
    }

    /**
     * 计算行业品类数量
     * 规则：
     * 1. 如果classifyValue对应的行业下childList不为空，则值为childList的长度
     * 2. 如果classifyValue对应的行业下childList为空，则值为1
     * 3. 如果classifyValue不是行业，但是某个行业childList中的classifyValue，则值为1
     * @param list 分类值列表
     * @return 品类总数
     */
    fun getZxhIndustryCategorySize(list: List<String>): Int {
        var totalCount = 0

        // Each entry of list is counted separately, so a repeated value adds again. A value that
        // matches neither an industry nor any child adds nothing. Example: industry A has 3
        // children and industry B has a child c; ["A", "c", "zz"] gives 3 + 1 + 0 = 4.
        list.forEach { classifyValue ->
            // 查找mZxhIndustry中classifyValue对应的行业
            val industry = mZxhIndustry.find { it.classifyValue == classifyValue }
            if (industry != null) {
                // 如果找到对应行业，且childList不为空，则累加childList的长度
                val childListSize = industry.childList?.size ?: 0
                if (childListSize > 0) {
                    totalCount += childListSize
                } else {
                    // 如果childList为空，则值为1
                    totalCount += 1
                }
            } else {
                // 如果没有找到对应的行业，检查这个classifyValue是否是其他行业childList中的值
                val isInChildList = mZxhIndustry.any { industryItem ->
                    industryItem.childList?.any { childItem ->
                        childItem.classifyValue == classifyValue
                    } == true
                }
                if (isInChildList) {
                    // 如果是某个行业childList中的值，则值为1
                    totalCount += 1
                }
            }
        }

        return totalCount
    }

    // ---------------------------------------------------------------- lookup tables

    private fun createChangeRule() = CategoryChangeRuleList()

    /**
     * Each private factory here is called only by the lazy property of the matching name, so each
     * table is built once.
     */
    private fun createTemplateChangeRule() = CategoryTemplateChangeRuleList()

    private fun createTaobaoSupportIndustryList() = CategoryTaobaoSupportIndustryList()

    private fun createTiktokSupportIndustryList() = CategoryTiktokSupportIndustryList()

    private fun createTiktokUnSupportStreamerTagList() = CategoryTiktokUnSupportStreamerTagList()

    private fun createTaobaoTopSupportWordsIndustryList() = CategoryTaobaoTopSupportWordsIndustryList()

    private fun createTaobaoFindShopSupportIndustryList() = CategoryTaobaoFindShopSupportIndustryList()

    private fun createTaobaoSuppportShopStyleIndustryList() = CategoryTaobaoSupportShopStyleIndustryList()

    private fun createTaobaoSuppportSeasonYearIndustryList() = CategoryTaobaoSupportSeasonYearIndustryList()

    private fun createTaobaoSuppportTrendIndustryList() = CategoryTaobaoSupportTrendIndustryList()

    private fun createTaobaoSuppportAgeIndustryList() = CategoryTaobaoSupportAgeIndustryList()

    private fun createTaobaoSuppportLengthIndustryList() = CategoryTaobaoSupportLengthIndustryList()

    private fun createTaobaoSupportIndustryPropertyTagList() = CategoryTaobaoSupportIndustryPropertyTagList()

    private fun createTaobaoSupportSmartFilterIndustryList() = CategoryTaobaoSupportSmartFilterIndustryList()

    private fun createTiktokSuppportAgeIndustryList() = CategoryTiktokSupportAgeIndustryList()

    // ---------------------------------------------------------------- call forms

    /*
     * Callers also read these properties in call form (getMap() ...).
     */

    @JvmName("getMapCall")
    fun getMap(): HashMap<String, ArrayList<String>> = map

    @JvmName("getMTaobaoCategoryCall")
    fun getMTaobaoCategory(): ArrayList<CategoryBean> = mTaobaoCategory

    @JvmName("getMTiktokCategoryCall")
    fun getMTiktokCategory(): ArrayList<CategoryBean> = mTiktokCategory

    @JvmName("setMTiktokCategoryCall")
    fun setMTiktokCategory(list: ArrayList<CategoryBean>) {
        // Replaces the list reference. Lists already handed out keep their old contents, and later
        // lookups here read the new list.
        mTiktokCategory = list
    }

    @JvmName("getMTaobaoSuppportAgeIndustryListCall")
    fun getMTaobaoSuppportAgeIndustryList(): ArrayList<String> = mTaobaoSuppportAgeIndustryList

    @JvmName("getMTaobaoSuppportLengthIndustryListCall")
    fun getMTaobaoSuppportLengthIndustryList(): ArrayList<String> = mTaobaoSuppportLengthIndustryList

    @JvmName("getMTaobaoSuppportSeasonYearIndustryListCall")
    fun getMTaobaoSuppportSeasonYearIndustryList(): ArrayList<String> = mTaobaoSuppportSeasonYearIndustryList

    @JvmName("getMTaobaoSuppportShopStyleIndustryListCall")
    fun getMTaobaoSuppportShopStyleIndustryList(): ArrayList<String> = mTaobaoSuppportShopStyleIndustryList
}
