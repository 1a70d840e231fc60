/*
 * Wraps the WeChat open SDK for one activity: it sends an OAuth login request and shares a web
 * page link to a chat or to the timeline. The IWXAPI handle is created and registered lazily by
 * regToWx, which each public method calls first, so the companion's share helper gets a handle
 * that is already set up. Sharing builds a web page message with title, description and a square
 * thumbnail from resources, then returns what sendReq reports.
 */
package com.evtemex.happysex.wxapi.wx

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.evtemex.happysex.R
import com.evtemex.happysex.kotlin.toBytes
import com.evtemex.happysex.wxapi.utils.Util
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

class WxProxy(private val activity: Activity) {
    /**
     * Stays null until regToWx runs; after that this instance reuses the same handle for every
     * request.
     */
    private var iwxapi: IWXAPI? = null
    companion object {

        /**
         * Does no registration itself and dereferences the handle with !!, so callers must run
         * regToWx before calling it.
         */
        private fun share(
            activity: Activity,
            iwxapi: IWXAPI?,
            url: String,
            thumbResId: Int,
            title: String,
            description: String,
            scene: Int
        ): Boolean {
            // 初始化一个WXWebpageObject对象，填写url
            val webpage = WXWebpageObject()
            webpage.webpageUrl = url

            // 用WXWebpageObject对象初始化一个WXMediaMessage对象
            val msg = WXMediaMessage(webpage)
            msg.title = title
            msg.description = description

            // The drawable is decoded at full size, scaled to Util.THUMB_SIZE on both sides
            // (150x150, so a non-square logo is stretched), and the full-size bitmap is recycled
            // once the scaled copy exists.
            val thumbBmp =
                BitmapFactory.decodeResource(activity.resources, thumbResId)
            val thumbBmpSrc =
                Bitmap.createScaledBitmap(thumbBmp, Util.THUMB_SIZE, Util.THUMB_SIZE, true)
            thumbBmp.recycle()
            msg.thumbData = toBytes(thumbBmpSrc, true)

            val req = SendMessageToWX.Req()
            // Builds the id from "webpage" plus the current time in milliseconds, so requests made
            // in different milliseconds get different ids.
            req.transaction = Util.buildTransaction("webpage")
            req.message = msg
            req.scene = scene

            return iwxapi!!.sendReq(req)
        }
    }

    /**
     * Creates and registers the handle only on the first call, so later calls do nothing.
     */
    private fun regToWx() {
        if (null == iwxapi) {
            iwxapi = WXAPIFactory.createWXAPI(activity, "YOUR_WECHAT_APP_ID", true)

            /**
             *  将该app注册到微信
             */
            iwxapi?.registerApp("YOUR_WECHAT_APP_ID")
        }
    }

    /**
     * Shared path for non-share requests: register if needed, then send.
     */
    private fun send(req: BaseReq): Boolean {
        regToWx();

        return iwxapi!!.sendReq(req);
    }

    fun sendLoginReq(): Boolean {
        // send oauth request
        val req = SendAuth.Req()
        req.scope = "snsapi_userinfo"
        // The state value is returned with the auth response, so the receiving side can tell it
        // came from this login request.
        req.state = "wechat_sdk_hs_login"
        return send(req)
    }

    fun shareToWxSession(activity: Activity): Boolean {
        return shareToWxSession(activity, "http://share.example/dl/");
    }

    /**
     * Resources and strings come from the activity argument, while registration uses the activity
     * given to the constructor.
     */
    fun shareToWxSession(activity: Activity, url: String): Boolean {
        regToWx();

        return share(
            activity,
            iwxapi,
            url,
            R.drawable.share_logo,
            activity.getString(R.string.app_share_content_title),
            activity.getString(R.string.app_share_content_description),
            SendMessageToWX.Req.WXSceneSession);
    }

    fun shareToWxTimeline(activity: Activity): Boolean {
        return shareToWxTimeline(activity, "http://share.example/dl/");
    }

    fun shareToWxTimeline(activity: Activity, url: String): Boolean {
        regToWx()

        // Posting to the timeline needs a WeChat client whose supported API level is at least
        // TIMELINE_SUPPORTED_SDK_INT; with an older client nothing is sent and false is returned.
        return if (iwxapi!!.getWXAppSupportAPI() >= com.tencent.mm.opensdk.constants.Build.TIMELINE_SUPPORTED_SDK_INT) {
            share(
                activity,
                iwxapi,
                url,
                R.drawable.share_logo,
                activity.getString(R.string.app_share_content_title),
                activity.getString(R.string.app_share_content_description),
                SendMessageToWX.Req.WXSceneTimeline
            )
        } else false
    }

}
