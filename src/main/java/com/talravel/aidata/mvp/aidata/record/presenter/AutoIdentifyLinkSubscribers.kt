package com.talravel.aidata.mvp.aidata.record.presenter

/**
 * The names AutoIdentifyLinkPresenter uses for its response subscribers; they join the
 * subscribers declared beside it.
 */
typealias GetHostInfoSubscriber = HostInfoSubscriber

typealias GetInsBloggerBindStatusSubscriber = InsBloggerBindStatusSubscriber

typealias GetInsBloggerInfoSubscriber = InsBloggerInfoSubscriber

typealias GetPictureDetailSubscriber = PictureDetailSubscriber

typealias GetTaoBaoGoodsInfoSubscriber = TaoBaoGoodsInfoSubscriber

typealias GetTaobaoShopInfoSubscriber = TaobaoShopInfoSubscriber

typealias GetTiktokGoodsInfoSubscriber = TiktokGoodsInfoSubscriber

typealias GetVideoDetailInfoSubscriber = VideoDetailInfoSubscriber

typealias GetXhsBloggerInfoSubscriber = XhsBloggerInfoSubscriber
