/*
 * Receives WeChat SDK responses when the activity opens and on each new intent. Only pay responses
 * send their result code to the screen that extData names, and every response then closes this
 * screen.
 */
package com.evtemex.happysex.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import com.evtemex.happysex.Intents
import com.evtemex.happysex.ui.modules.my.activities.VipActivity
import com.evtemex.happysex.ui.modules.wallet.activities.RechargeActivity
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelpay.PayResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * WeChat Pay hands its result to this screen. The pay request's extData names the screen that
 * started it, which gets the result back in Intents.EXTRA_PARAM_PAY_UI_CALLBACK and reloads.
 */
class WXPayEntryActivity : Activity(), IWXAPIEventHandler {

    companion object {
        private const val TAG = "WXPayEntryActivity"
    }

    private lateinit var iwxapi: IWXAPI

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        iwxapi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true)
        iwxapi.handleIntent(intent, this)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        iwxapi.handleIntent(intent, this)
    }

    /**
     * Requests are ignored and do not close this screen; only onResp calls finish.
     */
    override fun onReq(req: BaseReq) {
    }

    override fun onResp(resp: BaseResp) {
        Log.d(TAG, "pay resp: type - ${resp.type}, errCode - ${resp.errCode}")
        // The type check guards the cast to PayResp below; responses of any other type skip
        // straight to finish.
        if (resp.type == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // extData "vipPay" goes to VipActivity and "rechargePay" to RechargeActivity; any
            // other value, null included, starts nothing.
            val target = when ((resp as PayResp).extData) {
                "vipPay" -> VipActivity::class.java
                "rechargePay" -> RechargeActivity::class.java
                else -> null
            }
            if (target != null) {
                // The code is sent as a string, so errCode -2 arrives as "-2", and CLEAR_TOP with
                // SINGLE_TOP delivers it to the existing screen's onNewIntent.
                startActivity(
                    Intent(this, target)
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                        .putExtra(Intents.EXTRA_PARAM_PAY_UI_CALLBACK, resp.errCode.toString())
                )
            }
        }
        finish()
    }
}
