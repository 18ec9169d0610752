package com.talravel.aidata.mvp.tiktok.live.view.activity

/** The barrage dimension pop-up's callback; the same as the barrage drop-down's. */
typealias ShowBarrageWindowCallback = BarrageDropDownCallback
