/*
 * An empty subclass that uses TiktokBaseDataFetcher's behaviour unchanged.
 */
package com.talravel.aidata.mvp.tiktok.host.view.fragment.filter.live

import com.talravel.aidata.widget.filter.base.TiktokBaseDataFetcher

class HostDetailLiveListDataFetcher : TiktokBaseDataFetcher() {
}
