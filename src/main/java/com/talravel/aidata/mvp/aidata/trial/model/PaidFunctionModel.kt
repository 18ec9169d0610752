/*
 * Holds a fixed lookup table from each trial function type to the content of its paid-feature
 * intro: a display name, a one-line description, a logo drawable and three items, each with a
 * title, longer text and an image. The object fills the map once, on first access, through an
 * apply block that writes one entry per key. Each of the five TrialFunction constants gets an
 * entry, so a lookup by any of them returns a non-null bean.
 */
package com.talravel.aidata.mvp.aidata.trial.model

import com.talravel.aidata.R

/**
 * 付费功能介绍
 */
object PaidFunctionModel{

    /**
     * The val fixes only the reference. The HashMap itself stays mutable, so any caller can add or
     * replace entries. Its iteration order follows neither insertion order nor enum order, so
     * screens should look entries up by key rather than iterate.
     */
    val FUNCTION_MAP = hashMapOf<TrialFunction, PaidFunctionDetailIntroBean>().apply {
        // Each infoList is an ArrayList, which keeps the written order. Readers therefore get the
        // items in the same order as their step1, step2 and step3 images.
        this[TrialFunction.TYPE_ZHI_YI] = PaidFunctionDetailIntroBean(
                name = "知衣",
                desc = "电商大数据爆款挖掘及趋势分析",
                logoRes = R.drawable.ic_trial_intro_detail_zhiyi,
                infoList = arrayListOf(
                        PaidFunctionDetailIntroBean.Item("聚合追踪竞店商品",
                                "第一时间获取竞店的上新和预售商品动态，挖掘竞店在各个时间段值得关注的热卖商品",
                                R.drawable.ic_zhiyi_step1),
                        PaidFunctionDetailIntroBean.Item("快速发现市场好款",
                                "每日更新海量款式，第一时间获取最新数据多组合筛选组合，满足各种条件下的找款需求",
                                R.drawable.ic_zhiyi_step2),
                        PaidFunctionDetailIntroBean.Item("精准掌握行业趋势",
                                "全面呈现目标市场的品类结构、定价趋势最新最热的属性，为商品企划提供决策支持",
                                R.drawable.ic_zhiyi_step3)
                )
        )
        // Entries are written in a different order from the enum's declaration order. That is
        // harmless here, because placement in a HashMap depends on the key and not on the write
        // order.
        this[TrialFunction.TYPE_TIKTOK] = PaidFunctionDetailIntroBean(
                name = "抖衣",
                desc = "优选抖音鞋服爆款",
                logoRes = R.drawable.ic_trial_intro_detail_tiktok,
                infoList = arrayListOf(
                        PaidFunctionDetailIntroBean.Item("覆盖更优质的抖音服饰达人",
                                "覆盖抖音优质服饰达人的直播、作品、橱窗和小店，呈现更有质量的抖音鞋服商品库",
                                R.drawable.ic_tiktok_step1),
                        PaidFunctionDetailIntroBean.Item("多途径的智能款式分发",
                                "专业团队标记的款式/达人风格，实现最有效率的选款和找人",
                                R.drawable.ic_tiktok_step2),
                        PaidFunctionDetailIntroBean.Item("多维度的带货数据分析",
                                "多维度的直播、商品及达人的带货数据分析有效提升款式转化效果",
                                R.drawable.ic_tiktok_step3)
                )
        )
        // Each key is assigned exactly once. A second assignment to the same key would silently
        // replace the earlier bean instead of failing.
        this[TrialFunction.TYPE_ZHI_KUAN] = PaidFunctionDetailIntroBean(
                name = "知款",
                desc = "时尚趋势灵感快速发现",
                logoRes = R.drawable.ic_trial_intro_detail_zhikuan,
                infoList = arrayListOf(
                        PaidFunctionDetailIntroBean.Item("时尚社区",
                                "免翻墙一站式浏览ins、得物，2亿时尚图片，迅速把握时尚新风向",
                                R.drawable.ic_zhikuan_step1),
                        PaidFunctionDetailIntroBean.Item("品牌秀场",
                                "同步更新国际一线大牌及，国内外设计师品牌秀场最新动态",
                                R.drawable.ic_zhikuan_step2),
                        PaidFunctionDetailIntroBean.Item("流行趋势分析",
                                "基于亿级时尚图片，全面分析品类、面料、颜色等设计要素，精准把握流行趋势",
                                R.drawable.ic_zhikuan_step3)
                )
        )
        // The name string here differs from the enum constant's wording, so code should find this
        // entry by TYPE_PROBE, never by matching its display name.
        this[TrialFunction.TYPE_PROBE] = PaidFunctionDetailIntroBean(
                name = "海外探款",
                desc = "高效挖掘海外服饰趋势",
                logoRes = R.drawable.ic_trial_intro_detail_probe,
                infoList = arrayListOf(
                        PaidFunctionDetailIntroBean.Item("高效完成服饰选品",
                                "提供多种找款途径和独家款式标签，更快速更精准的找到最适合目标用户的款式",
                                R.drawable.ic_probe_step1),
                        PaidFunctionDetailIntroBean.Item("全面分析行业数据",
                                "从市场、品类、属性及单品等层面，挖掘流行趋势和营销趋势",
                                R.drawable.ic_probe_step2),
                        PaidFunctionDetailIntroBean.Item("及时获取市场趋势",
                                "聚合海量跨境电商平台和服饰品牌站点数据，有效挖掘及分析目标市场最新趋势",
                                R.drawable.ic_probe_step3)
                )
        )
        // This is the last of the five entries. A new TrialFunction constant would need its own
        // entry here, or a lookup by it would return null.
        this[TrialFunction.TYPE_MOBILE] = PaidFunctionDetailIntroBean(
                name = "移动端",
                desc = "随时随地挖掘好款，让找款更简单",
                logoRes = R.drawable.ic_trial_intro_detail_mobile,
                infoList = arrayListOf(
                        PaidFunctionDetailIntroBean.Item("一站式挖掘多平台好款，找款更便捷",
                                "收录淘系、抖音、INS、秀场、社交平台、线下市场等超十种平台款式，多图源一键切换，享受更丝滑更顺畅的找款体验",
                                R.drawable.ic_mobile_step1),
                        PaidFunctionDetailIntroBean.Item("数据辅助决策，选款更靠谱",
                                "详细统计淘系和抖音的商品、店铺、达人等数据，海量数据每日更新，让数据赋能款式开发，提升找款准确性",
                                R.drawable.ic_mobile_step2),
                        PaidFunctionDetailIntroBean.Item("多平台数据监控，跟踪更及时",
                                "无论是淘系店铺、抖音达人还是INS博主，知衣APP都能帮你全方位监控款式及数据，让你更及时的了解竞争对手的最新动态",
                                R.drawable.ic_mobile_step3)
                )
        )
    }

}
