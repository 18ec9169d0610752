package com.talravel.aidata.mvp.zhikuan.home.model

import com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.function.IBatchSelectable

/**
 * The nested classes are not inner, so they can be created without a BasePictureBean instance.
 */
class BasePictureBean : IBatchSelectable {

	private val imageNum: Int? = null

	private val coverUrl: String? = null

	private var videoId: String? = null

	/**
	 * Only brandInfos has a default. Every other field is nullable but must still be passed, even
	 * as null.
	 */
	data class StreetSnapDataDTO(var brandInfos: ArrayList<BrandInfos>? = null, //品牌信息
								 var city: String?,//城市
								 var country: String?,//国家
								 var detailUrls: String?,//详情图片
								 var imageNum: Int?,//图集数量
								 val modelName: String?,//模特名称
								 val photographer: String?,
								 val season: String?,
								 val source: String?)//信息来源

	data class BrandInfos(
		var brand: String?,//牌牌名称
		var category: String?)

	data class DyItemExpandInfo(

		val historyLowPrice: String?,

		val liveSaleVolumeMonthly: String?,

		val relateLiveNumMonthly: String?,

		val relateVideoNum: Int?,

		val relateVideoNumMonthly: String?,

		val relateVideoStreamerNum: Int?)

	data class DyVideoDataDTO(
		val commentNum: Int?,
		val coverUrl: String?,
		val forwardNum: Int?,
		val likeNum: Int?,
		val picUrlList: List<Any>?,
		val publishTime: String?,
		val streamerAvatar: String?,
		val streamerId: String?,
		val streamerName: String?,
		val title: String?,
		val videoId: String?,
		val videoUrl: String?
	)

}
