/*
 * Holds a host's name, avatar and id as mutable strings.
 */
package com.talravel.aidata.mvp.tiktok.home.model

class HistoryHostBean(
    var hostName: String,
    var hostAvatar: String,
    var hostId: String
)
