/*
 * An empty class with no state; as a plain class, its instances compare by identity.
 */
package com.talravel.aidata.mvp.tiktok.mine.model

class BindingHostEvent
