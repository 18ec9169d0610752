package com.talravel.aidata.mvp.zhikuan.home.model

import com.talravel.aidata.mvp.aidata.home.support.IShieldAble
import com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.function.IBatchSelectable
import com.talravel.aidata.mvp.zhikuan.brand.model.BrandMainInfoBean

/**
 * Every payload field is nullable, so readers must handle a bean where both itemData and weiboData
 * are absent.
 */
class BasePictureBean : IBatchSelectable {
    /**
     * These are private vals initialised to null. No code in this class assigns them afterwards,
     * so any other value must be set from outside normal Kotlin assignment.
     */
    private val itemData: ItemDataDTO? = null
    private val weiboData: WeiboDataDTO? = null
    private val imageNum: Int? = null
    private var itemId: String? = null

    class WeiboDataDTO {
        private val bloggerId: String? = null
        private val imageNum: Int? = null
        private val bloggerObj: BloggerObj? = null
        /**
         * Unlike the other fields, selected and subscribed have non-null defaults, so an unset
         * value reads as false and 0 rather than null.
         */
        private val selected = false
        private val subscribed = 0

        class BloggerObj {
            private val bloggerId: String? = null
            private val birthday: String? = null
            private val nickName: String? = null
            private val headImg: String? = null
            private val fansNum: Int? = null
            private val styles: String? = null
            private val blogNum: Int? = null
            private val followNum: Int? = null
            private val bloggerTag: String? = null
            private val deletedAt: Any? = null
            private val createdAt: Any? = null
            private val updatedAt: Any? = null
            private val updatedUserId: Any? = null
            private val includedTime: String? = null
            private val includerUserId: Any? = null
            private val status: Int? = null
            private val reviewTime: String? = null
            private val region: String? = null
            private val blogTime: String? = null
            private val gender: String? = null
            private val fromPlace: String? = null
            private val sumTags: String? = null
            private val tbShopId: Any? = null
            private val bloggerType: Int? = null
            private val materials: Any? = null
            private val identitys: String? = null
            private val clothingTypes: String? = null
            private val postTypes: String? = null
            private val remarksName: Any? = null
            private val legalize: Any? = null
            private val legalizeText: String? = null
            private val bloggerUrl: String? = null
            private val source: Any? = null
            private val subscribed: Int? = null
            private val currentSubscribed: Int? = null
            private val finishedHistory: Int? = null
            private val inspirations: Any? = null
            private val fullName: Any? = null
            private val isVerified: Any? = null
            private val introduction: String? = null
            private val lastBlogList: Any? = null
            private val industryCategory: String? = null
            private val recommendWords: Any? = null
            private val hasStore: Int? = null
            private val selected: Int? = null
            private val birthPlace: Any? = null
            private val linksInfo: String? = null
            private val memberGrade: String? = null
            private val imageNum: Int? = null

            /**
             * Fields are listed alphabetically, not in declaration order. A newly added field does
             * not show up here until it is added to this string by hand.
             */
            override fun toString(): String {
                return "BloggerObj(birthPlace=" + birthPlace + ", birthday=" + birthday + ", blogNum=" + blogNum + ", blogTime=" + blogTime + ", bloggerId=" + bloggerId + ", bloggerTag=" + bloggerTag + ", bloggerType=" + bloggerType + ", bloggerUrl=" + bloggerUrl + ", clothingTypes=" + clothingTypes + ", createdAt=" + createdAt + ", currentSubscribed=" + currentSubscribed + ", deletedAt=" + deletedAt + ", fansNum=" + fansNum + ", finishedHistory=" + finishedHistory + ", followNum=" + followNum + ", fromPlace=" + fromPlace + ", fullName=" + fullName + ", gender=" + gender + ", hasStore=" + hasStore + ", headImg=" + headImg + ", identitys=" + identitys + ", imageNum=" + imageNum + ", includedTime=" + includedTime + ", includerUserId=" + includerUserId + ", industryCategory=" + industryCategory + ", inspirations=" + inspirations + ", introduction=" + introduction + ", isVerified=" + isVerified + ", lastBlogList=" + lastBlogList + ", legalize=" + legalize + ", legalizeText=" + legalizeText + ", linksInfo=" + linksInfo + ", materials=" + materials + ", memberGrade=" + memberGrade + ", nickName=" + nickName + ", postTypes=" + postTypes + ", recommendWords=" + recommendWords + ", region=" + region + ", remarksName=" + remarksName + ", reviewTime=" + reviewTime + ", selected=" + selected + ", source=" + source + ", status=" + status + ", styles=" + styles + ", subscribed=" + subscribed + ", sumTags=" + sumTags + ", tbShopId=" + tbShopId + ", updatedAt=" + updatedAt + ", updatedUserId=" + updatedUserId + ')'
            }
        }
    }

    /**
     * Because isSelected and isShield are constructor parameters, the generated equals and
     * hashCode include them. Toggling either one changes the item's equality and hash, so an item
     * kept in a HashSet or used as a map key can no longer be found after it is toggled.
     */
    data class ItemDataDTO(
        val applyTags: List<String>?,
        val brand: String?,
        val brandObj: BrandMainInfoBean?,
        val categoryId: String?,
        val collect: String?,
        val firstInsertTime: String?,
        val imageNum: Int?,
        val itemId: String?,
        val itemTitle: String?,
        val picUrlList: Any?,
        val price: String?,
        val rootCategoryId: String?,
        val saleDay: String?,
        val saleMonthly: String?,
        val saleTime: String?,
        val season: String?,
        val shopId: String?,
        val shopLogo: String?,
        val shopName: String?,
        val shopObj: Any?,
        val totalSaleVolume: String?
        ,var isSelected: Boolean=false
        ,override var isShield: Boolean = false
    ):IShieldAble {
        /**
         * Never returns null. A missing itemId maps to an empty id, so every item without one
         * yields the same value.
         */
        override fun getGoodsId() = itemId?:""
    }

}
