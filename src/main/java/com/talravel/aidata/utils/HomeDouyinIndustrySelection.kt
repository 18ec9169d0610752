/*
 * Keeps one chosen Douyin home industry per user under a key that ends with the user id, and
 * resolves it against DouyinHomeIndustryMapping.options() with fallbacks. syncFromSource takes a
 * category id from another source type, maps it to a rule and stores the option that uses that
 * rule. select stores an option, rewrites the per-user keys for the Taobao, legacy Douyin,
 * Zhikuan, trend and selected sources, and then posts a BaseRootCategoryChangeEvent. Those writes
 * depend on the CategoryUtils lists already being filled; while a list is empty, its key keeps its
 * old value.
 */
package com.talravel.aidata.utils

import com.talravel.aidata.common.utils.SpUserInfoUtils
import com.talravel.aidata.common.utils.SpUtils
import com.talravel.aidata.mvp.aidata.home.model.BaseRootCategoryChangeEvent
import com.talravel.aidata.mvp.tiktok.category.model.DouyinHomeIndustryMapping
import org.greenrobot.eventbus.EventBus

object HomeDouyinIndustrySelection {

    /**
     * The id comes from SpUserInfoUtils with a default of 0 and is appended to every key, so each
     * user gets separate entries; with no stored id the keys end in "0".
     */
    private fun userId(): String {
        val id by SpUserInfoUtils("userId", 0)
        return id.toString()
    }

    fun selectedId(): String {
        val saved by SpUtils("homeDouyinIndustryV2${userId()}", "")

        // Saved industry first, then "女装", then the first available option
        val options = DouyinHomeIndustryMapping.options()
        // Fallback order: a saved id that is no longer among the options drops to the "女装" option,
        // then to the first option, and an empty option list gives "".
        val result = options.find { it.node.id == saved }?.node?.id
            ?: options.find { it.title == "女装" }?.node?.id
            ?: options.firstOrNull()?.node?.id
            ?: ""

        return result
    }

    fun title(): String = titleFor(selectedId(), DouyinHomeIndustryMapping.options())

    /**
     * Takes the options as a parameter so it can be evaluated without the global mapping; an
     * unknown id yields "女装" even when no option has that title.
     */
    internal fun titleFor(selectedId: String, options: List<DouyinHomeIndustryMapping.Option>): String =
        options.find { it.node.id == selectedId }?.title ?: "女装"

    private fun save(id: String) {
        var saved by SpUtils("homeDouyinIndustryV2${userId()}", "")
        saved = id
    }

    /**
     * Returns null for a null rule or when no option holds an equal rule, and syncFromSource then
     * saves nothing.
     */
    internal fun mappedIdForSourceRule(
        rule: DouyinHomeIndustryMapping.Rule?,
        options: List<DouyinHomeIndustryMapping.Option> = DouyinHomeIndustryMapping.options()
    ): String? {
        rule ?: return null
        return options.find { it.rule == rule }?.node?.id
    }

    /**
     * An unrecognised type returns without writing; the "zk" type passes the id itself as a
     * Zhikuan name, with null turned into "".
     */
    fun syncFromSource(id: String?, type: String) {
        val rule = when (type) {
            "taobao", "trend", "selected" -> DouyinHomeIndustryMapping.ruleForTaobao(
                (CategoryUtils.mTaobaoCategory + CategoryUtils.mSelectedCategory)
                    .find { it.first?.id == id }
            )

            "tiktok" -> CategoryUtils.mTiktokCategory
                .find { it.first?.id == id }
                ?.let { source ->
                    DouyinHomeIndustryMapping.rules.find { it.oldDouyinName == source.first?.name }
                }

            "zk" -> DouyinHomeIndustryMapping.ruleForZhikuan(id ?: "")
            else -> return
        }

        val newId = mappedIdForSourceRule(
            rule = rule
        ) ?: return

        save(newId)
    }

    /**
     * An id not found among the options returns before any write or event.
     */
    fun select(id: String) {
        val option = DouyinHomeIndustryMapping.options()
            .find { it.node.id == id } ?: return
        save(id)

        val userId = userId()
        // The Taobao entry's key is the bare user id.
        var taobao by SpUtils(userId, "")
        var legacyDouyin by SpUtils("tiktok$userId", "20005")
        var zhikuan by SpUtils("zhikuanRootName$userId", "女装")
        var trend by SpUtils("trend$userId", "")
        var selected by SpUtils("selected$userId", "")

        // selected is set to the same value as taobao.
        if (CategoryUtils.mTaobaoCategory.isNotEmpty()) {
            val taobaoId = DouyinHomeIndustryMapping.taobaoFor(
                rule = option.rule,
                available = CategoryUtils.mTaobaoCategory
            )?.first?.id
            taobao = taobaoId ?: ""
            selected = taobao
        }

        if (CategoryUtils.mTiktokCategory.isNotEmpty()) {
            // Matches by the option rule's oldDouyinName and otherwise falls back to the first
            // entry, storing "" if that entry has no id.
            val tiktok = CategoryUtils.mTiktokCategory.find {
                it.first?.name == option.rule?.oldDouyinName
            } ?: CategoryUtils.mTiktokCategory.firstOrNull()
            legacyDouyin = tiktok?.first?.id ?: ""
        }

        // Written on every call, including when the option has no rule, in which case the value is
        // "女装".
        zhikuan = option.rule?.zhikuanName ?: "女装"

        // Runs after the Taobao block because it looks up the taobao value; if that block was
        // skipped, the previously stored taobao id is used.
        if (CategoryUtils.mTrendCategory.isNotEmpty()) {
            trend =
                CategoryUtils.mTrendCategory.find {
                    it.first?.id == taobao
                }?.first?.id ?: CategoryUtils.mTrendCategory.firstOrNull()
                    ?.first?.id ?: ""
        }

        var legacySubCategory by SpUtils("TIKTOK_TOP_CATEGORY_LIMITsub$userId", "")
        legacySubCategory = ""

        // The event carries the values as they stand after the writes; trend and selected are not
        // part of it.
        EventBus.getDefault().post(
            BaseRootCategoryChangeEvent(
                taobaoId = taobao,
                tiktokId = legacyDouyin,
                zhikuanName = zhikuan,
                fromPageType = "homeDouyinV2"
            )
        )
    }
}
