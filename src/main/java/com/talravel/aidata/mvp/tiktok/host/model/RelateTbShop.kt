/*
 * An empty class with no properties and no constructor arguments.
 */
package com.talravel.aidata.mvp.tiktok.host.model

class RelateTbShop
