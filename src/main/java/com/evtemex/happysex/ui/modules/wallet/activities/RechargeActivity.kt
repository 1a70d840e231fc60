/*
 * Recharge screen that lists shell packages, shows the wallet total and takes the user through
 * buying a package. Each request starts by writing a value into a view-model argument LiveData,
 * and the matching observer registered in onCreate handles the result. A buy tap sets
 * addShellOrderArgs, and the order result is stored in shellOrderResult. A payment-choice dialog
 * then reads that stored order, and the WeChat path registers iwxapi before it requests pay
 * params. When those params arrive, a PayReq is sent through iwxapi. A new intent carrying the pay
 * callback extra reloads the wallet so the total reflects the payment.
 */
package com.evtemex.happysex.ui.modules.wallet.activities

import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.evtemex.happysex.R
import com.evtemex.happysex.content.ReportHelper
import com.evtemex.happysex.databinding.ActivityRechargeBinding
import com.evtemex.happysex.kotlin.setDrawable
import com.evtemex.happysex.kotlin.showText
import com.evtemex.happysex.repository.db.entity.KFUserItemEntity
import com.evtemex.happysex.repository.db.entity.WalletEntity
import com.evtemex.happysex.repository.dto.ShellOrderResult
import com.evtemex.happysex.repository.dto.ShellShelfItem
import com.evtemex.happysex.repository.dto.WxPayParams
import com.evtemex.happysex.repository.vo.Resource
import com.evtemex.happysex.repository.vo.Status
import com.evtemex.happysex.ui.modules.chat.activities.ChatActivity
import com.evtemex.happysex.ui.modules.wallet.adapters.ShellShelfListAdapter
import com.evtemex.happysex.ui.viewcallback.ShellShelfItemCallback
import com.evtemex.happysex.ui.viewmodel.OrderViewModel
import com.evtemex.happysex.ui.viewmodel.UserViewModel
import com.evtemex.happysex.ui.viewmodel.WalletViewModel
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.evtemex.happysex.ui.base.BaseActivity
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hilt generates Hilt_RechargeActivity as a subclass of BaseActivity, so injection for the by
 * viewModels delegates below goes through that generated parent.
 */
@AndroidEntryPoint(BaseActivity::class)
class RechargeActivity : Hilt_RechargeActivity(), ShellShelfItemCallback {

    companion object {
        private const val TAG = "RechargeActivity"
    }

    private val userViewModel by viewModels<UserViewModel>()
    private val walletViewModel by viewModels<WalletViewModel>()
    private val orderViewModel by viewModels<OrderViewModel>()

    private lateinit var viewBinding: ActivityRechargeBinding
    private lateinit var mListAdapter: ShellShelfListAdapter
    /**
     * Written only by onAddShellOrderCallback before the payment dialog opens, and read by both
     * payment methods, which stop when it is null; each new order replaces the previous one.
     */
    private var shellOrderResult: ShellOrderResult? = null
    /**
     * Created only in regToWx, which wxPayment calls before requesting pay params, so by the time
     * onGetWxPayParamsCallback runs it is normally set.
     */
    private var iwxapi: IWXAPI? = null
    /**
     * Stays null until loadKfUser succeeds, and until then taps on the kf item do nothing.
     */
    private var kfUserItemEntity: KFUserItemEntity? = null

    private fun regToWx() {
        // Guards against creating and registering a second API instance when the user pays more
        // than once in the same activity.
        if (iwxapi == null) {
            iwxapi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true)
            iwxapi?.registerApp("YOUR_WX_APP_ID")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivityRechargeBinding.inflate(layoutInflater)
        setContentView(viewBinding)

        // setup view
        setupBackButton()
        setupTitle()
        viewBinding.contentView.recyclerView.layoutManager = LinearLayoutManager(this)
        viewBinding.contentView.recyclerView.addItemDecoration(
            DividerItemDecoration(
                this, DividerItemDecoration.VERTICAL
            ).apply {
                setDrawable(
                    applicationContext, R.drawable.item_divider_horizontal_1
                )
            })
        mListAdapter = ShellShelfListAdapter(layoutInflater, this)
        viewBinding.contentView.recyclerView.adapter = mListAdapter

        // attach listener
        viewBinding.contentView.itemKf.setOnClickListener { onClickKfItem() }

        // setup observe
        orderViewModel.addShellOrder.observe(this, this::onAddShellOrderResourceChanged)
        walletViewModel.loadShellShelfList().observe(this, this::onLoadShellShelfListResourceChanged)
        // Emits whenever loadMyWalletInfoArgs receives a value; both onCreate and onNewIntent
        // write the current time in milliseconds as that value.
        walletViewModel.loadMyWalletInfo.observe(this, this::onLoadWalletResourceChanged)
        orderViewModel.getWxPayParams.observe(this, this::onGetWxPayParamsResourceChanged)
        userViewModel.loadKfUser().observe(this, this::onLoadKfUserResourceChanged)

        // initial load data
        walletViewModel.loadMyWalletInfoArgs.value = System.currentTimeMillis().toString()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        // Any non-blank value triggers a wallet reload, while a missing or blank extra is only
        // logged.
        val payUiCallback = intent.getStringExtra("EXTRA_PARAM_PAY_UI_CALLBACK")
        Log.d(TAG, "payUiCallback - $payUiCallback")
        if (!payUiCallback.isNullOrBlank()) {
            walletViewModel.loadMyWalletInfoArgs.value = System.currentTimeMillis().toString()
        }
    }

    private fun onClickKfItem() {
        kfUserItemEntity?.let {
            ChatActivity.openChat(this, it.userId)
        }
    }

    private fun onLoadKfUserResourceChanged(resource: Resource<KFUserItemEntity>) {
        // Loading and error states are ignored, so a kf user loaded earlier is kept.
        if (resource.status == Status.SUCCESS && resource.data != null) {
            this.kfUserItemEntity = resource.data
        }
    }

    private fun onGetWxPayParamsResourceChanged(resource: Resource<WxPayParams>) {
        // A null result shows an error text and never reaches the pay request.
        showProgressDialog(R.string.progress_message_order_adding, resource) { result ->
            if (result != null) {
                onGetWxPayParamsCallback(result)
            } else {
                showText(this, "调用微信下单出错")
            }
        }
    }

    private fun onGetWxPayParamsCallback(wxPayParams: WxPayParams) {
        // wx pay
        val iwxapi = iwxapi ?: run {
            showText(this, "初始化微信api失败")
            ReportHelper.reportException("初始化iwxapi失败")
            return
        }
        // Copies each server-provided field one to one into the request; packageVal maps onto
        // packageValue.
        val payReq: PayReq? = with(wxPayParams) { //创建支付请求对象
            PayReq().apply {
                this.appId = this@with.appId
                this.partnerId = this@with.partnerId
                this.prepayId = this@with.prepayId
                this.nonceStr = this@with.nonceStr
                this.timeStamp = this@with.timeStamp
                this.packageValue = this@with.packageVal
                this.sign = this@with.sign
                // A fixed tag attached to every request sent from this screen.
                this.extData = "rechargePay"
            }
        }
        //拉取微信支付界面
        Log.d(TAG, "send_result - ${iwxapi.sendReq(payReq)}")
    }

    private fun onLoadWalletResourceChanged(resource: Resource<WalletEntity>) {
        when (resource.status) {
            // Only SUCCESS updates the total; loading states leave the shown value unchanged.
            Status.SUCCESS -> {
                updateWalletView(resource.data)
            }
            Status.ERROR -> {
                showText(this, "加载钱包信息出错", resource)
            }
            else -> {
            }
        }
    }

    private fun onAddShellOrderResourceChanged(resource: Resource<ShellOrderResult>) {
        showProgressDialog(R.string.progress_message_order_adding, resource) { result ->
            if (result != null) {
                onAddShellOrderCallback(result)
            } else {
                showText(this, "下订单出错")
            }
        }
    }

    private fun updateWalletView(mData: WalletEntity?) {
        if (mData != null) {
            // The displayed total adds both balances, e.g. sysVal 20 and val 100 are formatted as
            // 120.
            val totalVal = mData.sysVal + mData.`val`
            with(viewBinding.contentView.tvTotalVal) {
                text = getString(R.string.recharge_total_val_format, totalVal)
            }
        }
    }

    private fun onLoadShellShelfListResourceChanged(resource: Resource<List<ShellShelfItem>>) {
        showProgressDialog(R.string.progress_message_loading, resource) { result ->
            onLoadShellShelfListCompleted(result)
        }
    }

    private fun onAddShellOrderCallback(shellOrderResult: ShellOrderResult) {
        // Stored before the dialog is shown, because the payment methods read the order from this
        // field rather than from the callback.
        this.shellOrderResult = shellOrderResult
        val builder = AlertDialog.Builder(this)
        // Index 0 starts the WeChat flow, index 1 the other method, and any other index does
        // nothing.
        builder.setItems(R.array.payment_selections) { _, which ->
            if (which == 0) {
                wxPayment()
            } else if (1 == which) {                // 支付宝支付
                zfbPayment()
            }
        }
        builder.show()
    }

    private fun onLoadShellShelfListCompleted(result: List<ShellShelfItem?>?) {
        // A null list leaves the adapter's current items in place, and null entries are dropped
        // before display.
        if (result != null) {
            mListAdapter.setData(
                result.filterNotNull()
            )
        }
    }

    private fun buyShell(shellId: String) {
        // Setting the id triggers the addShellOrder observer, which leads on to
        // onAddShellOrderResourceChanged and the payment dialog.
        orderViewModel.addShellOrderArgs.value = shellId
    }

    private fun wxPayment() {
        // 微信支付逻辑。先校验订单信息，然后调用微信支付sdk
        val shellOrderResult = this.shellOrderResult ?: run {
            showText(this, "订单结果错误")
            return
        }
        Log.d(TAG, "微信支付：购买贝壳个数:" + shellOrderResult.shellCount)
        // Must run before reading iwxapi below, since this is the only place it is created.
        regToWx()
        val iwxapi = iwxapi ?: run {
            showText(this, "初始化微信api失败")
            ReportHelper.reportException("初始化iwxapi失败")
            return
        }
        //判断微信支付是否支持
        if (iwxapi.wxAppSupportAPI >= 570425345) {
            // Runs only when the installed app's supported API value is at least the constant
            // checked above, and otherwise nothing further happens. The order id drives
            // getWxPayParams, whose result arrives in onGetWxPayParamsResourceChanged.
            orderViewModel.getWxPayParamsArgs.value = shellOrderResult.orderId
        }
    }

    private fun zfbPayment() {
        // 支付宝支付逻辑
        val shellOrderResult = this.shellOrderResult ?: run {
            // Without an order this returns without any message, unlike wxPayment.
            return
        }
        Log.d(TAG, "支付宝支付：购买贝壳个数:" + shellOrderResult.shellCount)
        // Only shows a not-supported text, and no request is sent for the order.
        showText(this, "暂不支持支付宝支付")
    }

    override fun onClickBuyButton(item: ShellShelfItem) {
        // Each tap starts a new order for the item's id, even if an earlier order is still unpaid.
        buyShell(item.id)
    }
}
