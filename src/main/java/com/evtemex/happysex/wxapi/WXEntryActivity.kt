/*
 * Receives the WeChat SDK's callbacks for a login request. The intent that opens or reuses this
 * activity goes to handleIntent, which calls onReq or onResp, and both handlers end in finish.
 */
package com.evtemex.happysex.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import com.evtemex.happysex.Intents
import com.evtemex.happysex.ui.modules.login.activities.LoginActivity
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * WeChat calls back here after WxProxy.sendLoginReq; a granted auth code is handed on to
 * LoginActivity.onNewIntent as Intents.EXTRA_PARAM_WX_AUTH_CODE.
 */
class WXEntryActivity : Activity(), IWXAPIEventHandler {
    private lateinit var iwxapi: IWXAPI

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        iwxapi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false)
        if (!iwxapi.handleIntent(intent, this)) finish()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replaces the stored intent so that getIntent returns the newest delivery instead of the
        // one the activity started with.
        setIntent(intent)
        if (!iwxapi.handleIntent(intent, this)) finish()
    }

    override fun onReq(req: BaseReq) {
        finish()
    }

    override fun onResp(resp: BaseResp) {
        Log.d(TAG, "onResp: type - ${resp.type}, errCode - ${resp.errCode}")
        // Only a successful SendAuth response with a non-blank code is passed on; cancelled,
        // denied and other responses just close this screen.
        if (resp is SendAuth.Resp && BaseResp.ErrCode.ERR_OK == resp.errCode && !resp.code.isNullOrBlank()) {
            // CLEAR_TOP together with SINGLE_TOP brings an existing LoginActivity to the top,
            // where onNewIntent receives the code, instead of creating a new copy.
            val intent = Intent(this, LoginActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .putExtra(Intents.EXTRA_PARAM_WX_AUTH_CODE, resp.code)
            startActivity(intent)
        }
        finish()
    }

    companion object {
        private const val TAG = "WXEntryActivity"
    }
}
