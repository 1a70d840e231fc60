/*
 * Shows the signed-in user's profile, membership status and three membership price tiers, and
 * starts a membership purchase paid through the WeChat SDK. onCreate subscribes to LiveData from
 * the user, VIP and order view models. Each result lands in a handler that stores it in a field
 * and refreshes the view. Buying runs in a fixed order: a price button sets the order argument,
 * and the created order opens a payment chooser. The WeChat choice then requests pay parameters
 * for that order id, and their arrival builds and sends a PayReq. onNewIntent reloads the
 * membership when a pay callback extra arrives.
 */
package com.evtemex.happysex.ui.modules.my.activities

import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.evtemex.happysex.R
import com.evtemex.happysex.content.ReportHelper
import com.evtemex.happysex.databinding.ActivityVipBinding
import com.evtemex.happysex.kotlin.setLeftPaddingDrawable
import com.evtemex.happysex.kotlin.showText
import com.evtemex.happysex.repository.db.entity.KFUserItemEntity
import com.evtemex.happysex.repository.db.entity.MyInfoEntity
import com.evtemex.happysex.repository.db.entity.VipEntity
import com.evtemex.happysex.repository.dto.VipOrderResult
import com.evtemex.happysex.repository.dto.VipPriceList
import com.evtemex.happysex.repository.dto.WxPayParams
import com.evtemex.happysex.repository.vo.Resource
import com.evtemex.happysex.repository.vo.Status
import com.evtemex.happysex.ui.base.BaseActivity
import com.evtemex.happysex.ui.modules.chat.activities.ChatActivity
import com.evtemex.happysex.ui.viewmodel.OrderViewModel
import com.evtemex.happysex.ui.viewmodel.UserViewModel
import com.evtemex.happysex.ui.viewmodel.VipViewModel
import com.evtemex.kotlin.times.format
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import dagger.hilt.android.AndroidEntryPoint
import java.util.Date

@AndroidEntryPoint(BaseActivity::class)
class VipActivity : Hilt_VipActivity() {

    companion object {
        private const val TAG = "VipActivity"
    }

    private var mMyInfoEntity: MyInfoEntity? = null
    /**
     * Set only by a successful support-user load; while it is null, tapping the support row does
     * nothing.
     */
    private var mKfUserItemEntity: KFUserItemEntity? = null
    
    private lateinit var viewBinding: ActivityVipBinding
    private val userViewModel: UserViewModel by viewModels()
    private val vipViewModel: VipViewModel by viewModels()
    private val orderViewModel: OrderViewModel by viewModels()
    /**
     * Created lazily by regToWx on the first WeChat payment and reused by
     * onGetWxPayParamsCallback, which shows an error and reports if it is still null.
     */
    private var iwxapi: IWXAPI? = null
    /**
     * Non-null once the price list has loaded; each of the three buy buttons returns early while
     * it is null.
     */
    private var mVipPriceList: VipPriceList? = null
    /**
     * Holds the last created order so the payment chooser's handlers can read its order id after
     * the dialog is dismissed.
     */
    private var mVipOrderResult: VipOrderResult? = null

    /**
     * Creates and registers the API instance only once; later calls find it non-null and skip both
     * steps.
     */
    private fun regToWx() {
        if (iwxapi == null) {
            // 通过WXAPIFactory工厂，获取IWXAPI的实例
            iwxapi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true)
            // 将应用的appId注册到微信
            iwxapi?.registerApp("YOUR_WX_APP_ID")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivityVipBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        setupBackButton()
        setupTitle()

        viewBinding.contentView.btnVipPrice1.setOnClickListener {
            onClickVipBuyBtn1()
        }
        viewBinding.contentView.btnVipPrice2.setOnClickListener {
            onClickVipBuyBtn2()
        }
        viewBinding.contentView.btnVipPrice3.setOnClickListener {
            onClickVipBuyBtn3()
        }
        viewBinding.contentView.itemKf.setOnClickListener {
            onClickKfItem()
        }

        // Every observer is bound to this activity's lifecycle, and the order observers only fire
        // once their argument LiveData is set by a click.
        userViewModel.loadMyInfo().observe(this, { onLoadMyInfoResourceChanged(it) })
        vipViewModel.loadMyVip.observe(this, { onLoadMyVipResourceChanged(it) })
        vipViewModel.loadVipPriceList().observe(this, { onLoadVipPriceListResourceChanged(it) })
        orderViewModel.addVipOrder.observe(this, { onAddVipOrderResourceChanged(it) })
        orderViewModel.getWxPayParams.observe(this, { onGetWxPayParamsResourceChanged(it) })
        userViewModel.loadKfUser().observe(this, { onLoadKfUserResourceChanged(it) })

        // Setting the argument to a fresh timestamp starts the membership load, and onNewIntent
        // repeats the same assignment to reload it.
        vipViewModel.loadMyVipArgs.value = System.currentTimeMillis()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Any non-blank value of this extra triggers a membership reload, so the level and end
        // time shown are fetched again after a pay callback; a missing or blank extra changes
        // nothing.
        val payUiCallback = intent.getStringExtra("EXTRA_PARAM_PAY_UI_CALLBACK")
        Log.d(TAG, "payUiCallback - $payUiCallback")
        if (!payUiCallback.isNullOrBlank()) {
            // 收到支付回调，重新加载会员信息
            vipViewModel.loadMyVipArgs.value = System.currentTimeMillis()
        }
    }
    
    private fun onLoadKfUserResourceChanged(resource: Resource<KFUserItemEntity>) {
        when (resource.status) {
            // Only a success stores the support user; loading and error states leave the earlier
            // value untouched.
            Status.SUCCESS -> {
                this.mKfUserItemEntity = resource.data
            }
            else -> {
                return
            }
        }
    }

    private fun onGetWxPayParamsResourceChanged(resource: Resource<WxPayParams>) {
        // The lambda gets the loaded pay parameters; non-null ones go on to build the WeChat
        // request, otherwise an error text is shown.
        showProgressDialog(R.string.progress_message_order_adding, resource, {
            if (it != null) {
                // 加载成功
                onGetWxPayParamsCallback(it)
            } else {
                showText(this, "调用微信下单出错")
            }
        })
    }

    private fun onAddVipOrderResourceChanged(resource: Resource<VipOrderResult>) {
        showProgressDialog(R.string.progress_message_order_adding, resource, {
            if (it != null) {
                // 加载成功
                this.onAddOrderCallback(resource.data)
            } else {
                showText(this, getString(R.string.error_add_order_fail))
            }
        })
    }

    private fun onLoadVipPriceListResourceChanged(resource: Resource<VipPriceList?>) {
        showProgressDialog(R.string.progress_message_loading, resource, {
            // A null result is stored too, which puts the buy buttons back to returning early.
            this.mVipPriceList = it
            if (it != null) {
                this.updateVipPriceListView(it)
            }
        })
    }

    private fun onLoadMyVipResourceChanged(resource: Resource<VipEntity?>) {
        showProgressDialog(R.string.progress_message_loading, resource, {
            // Null is passed through on purpose, since updateMyVipView renders the non-member
            // state for it.
            this.updateMyVipView(it)
        })
    }

    fun onLoadMyInfoResourceChanged(resource: Resource<MyInfoEntity>) {
        showProgressDialog(R.string.progress_message_loading, resource, {
            this.mMyInfoEntity = it
            if (it != null) {
                this.updateMyInfoView(it)
            }
        })
    }

    private fun updateMyInfoView(myInfoEntity: MyInfoEntity) {
        Glide
            .with(this)
            .load(myInfoEntity.avatarThumb)
            .apply(
                RequestOptions
                    .circleCropTransform()
            )
            .placeholder(R.drawable.ic_user_avatar_default)
            .into(viewBinding.contentView.ivImg)
        viewBinding.contentView.tvNickname.text = myInfoEntity.nickname
    }

    /**
     * Picks one of three states, for example a null entity shows non-member with "----", a zero
     * startTime or endTime shows non-member with "--", an endTime an hour ago shows expired with
     * that date, and a future endTime shows member with an icon.
     */
    private fun updateMyVipView(vipEntity: VipEntity?) {
        if (vipEntity == null) {
            viewBinding.contentView.tvVipLevel.setText(R.string.vip_non)
            viewBinding.contentView.tvVipEndTime.text = "----"
            return
        }
        if (0L == vipEntity.startTime || 0L == vipEntity.endTime) {
            // 不是会员
            viewBinding.contentView.tvVipLevel.setText(R.string.vip_non)
            viewBinding.contentView.tvVipEndTime.text = "--"
        } else {
            val date = Date(vipEntity.endTime)
            // endTime is read as epoch milliseconds, which is what Date(Long) takes, and compared
            // with the current time.
            val atNow = date.before(Date())
            if (atNow) {//过期时间比当前时间早，则会员过期了
                viewBinding.contentView.tvVipLevel.setText(R.string.vip_expired)
                viewBinding.contentView.tvVipEndTime.text =
                    format(vipEntity.endTime, "yyyy-MM-dd HH:mm:ss")
            } else {
                viewBinding.contentView.tvVipLevel.setText(R.string.vip_member)
                // The member icon is only ever set in this branch; the other branches do not clear
                // it.
                viewBinding.contentView.tvVipLevel.setLeftPaddingDrawable(R.drawable.icon_member)
                viewBinding.contentView.tvVipEndTime.text =
                    format(vipEntity.endTime, "yyyy-MM-dd HH:mm:ss")
            }
        }
    }

    /**
     * Each tier fills one value label and one price label from its matching val and price fields
     * through the two format strings.
     */
    private fun updateVipPriceListView(vipPriceList: VipPriceList) {
        viewBinding.contentView.tvVipVal1
            .text = getString(R.string.vip_price_val_format, vipPriceList.val1)
        viewBinding.contentView.tvVipVal2
            .text = getString(R.string.vip_price_val_format, vipPriceList.val2)
        viewBinding.contentView.tvVipVal3
            .text = getString(R.string.vip_price_val_format, vipPriceList.val3)
        viewBinding.contentView.tvVipPrice1
            .text = getString(R.string.vip_price_value_format, vipPriceList.price1)
        viewBinding.contentView.tvVipPrice2
            .text = getString(R.string.vip_price_value_format, vipPriceList.price2)
        viewBinding.contentView.tvVipPrice3
            .text = getString(R.string.vip_price_value_format, vipPriceList.price3)
    }

    private fun onClickKfItem() {
        // Opens a chat with the support user's id, and does nothing until that user has loaded.
        mKfUserItemEntity?.also {
            ChatActivity.openChat(this, it.userId)
        }
    }
    
    private fun onClickVipBuyBtn1() {
        if (mVipPriceList == null) return
        buyVip(1)
    }

    private fun onClickVipBuyBtn2() {
        if (mVipPriceList == null) return
        buyVip(2)
    }

    private fun onClickVipBuyBtn3() {
        if (mVipPriceList == null) return
        buyVip(3)
    }
    
    /**
     * The tier number 1 to 3 becomes the order argument, and the created order comes back through
     * onAddVipOrderResourceChanged.
     */
    private fun buyVip(vipVal: Int) {
        orderViewModel.addVipOrderArgs.value = vipVal
    }

    private fun onAddOrderCallback(vipOrderResult: VipOrderResult?) {
        this.mVipOrderResult = vipOrderResult
        val builder = AlertDialog.Builder(this)
        // The index follows the order of the payment_selections array: 0 starts WeChat payment, 1
        // the other option.
        builder.setItems(R.array.payment_selections) { _, which ->
            when (which) {
                0 -> wxPayment()
                1 -> zfbPayment()
            }
        }
        builder.show()
    }

    private fun wxPayment() {
        val vipOrderResult = this.mVipOrderResult
        if (vipOrderResult == null) {
            showText(this, "订单结果错误")
            return
        }
        Log.d(TAG, "微信支付：购买月数:" + vipOrderResult.vipMonths)
        // Creating the API here ensures it exists before the pay parameters arrive in
        // onGetWxPayParamsCallback.
        regToWx()
        val iwxapi = this.iwxapi
        if (iwxapi == null) {
            showText(this, "初始化微信api失败")
            ReportHelper.reportException("初始化iwxapi失败")
            return
        }
        // Reads the API level supported by the installed WeChat; only when it meets the minimum
        // below is the order id sent to fetch pay parameters.
        val wxSdkVersion: Int = iwxapi.wxAppSupportAPI
        // 微信支付所需的最低微信API版本
        if (wxSdkVersion >= 570425345) {
            //调用后端接口下单
            orderViewModel.getWxPayParamsArgs.value = vipOrderResult.orderId
        }
    }

    private fun zfbPayment() {
        val vipOrderResult = this.mVipOrderResult
        if (vipOrderResult == null) {
            return
        }
        Log.d(TAG, "支付宝支付：购买月数:" + vipOrderResult.vipMonths)
        // The order stays stored, but no payment is started and only a message is shown.
        showText(this, "暂不支持支付宝支付")
    }

    private fun onGetWxPayParamsCallback(wxPayParams: WxPayParams) {
        val iwxapi = this.iwxapi
        // Same null guard as wxPayment, with the same message and report.
        if (iwxapi == null) {
            showText(this, "初始化微信api失败")
            ReportHelper.reportException("初始化iwxapi失败")
            return
        }
        // Copies every field of the server's pay parameters into the request unchanged; packageVal
        // maps to packageValue.
        val req = PayReq()
        req.appId = wxPayParams.appId
        req.partnerId = wxPayParams.partnerId
        req.prepayId = wxPayParams.prepayId
        req.nonceStr = wxPayParams.nonceStr
        req.timeStamp = wxPayParams.timeStamp
        req.packageValue = wxPayParams.packageVal
        req.sign = wxPayParams.sign
        // extData tags the request as a membership payment.
        req.extData = "vipPay"
        // The boolean from sendReq is only logged; nothing here waits for or acts on it.
        val send_result = iwxapi.sendReq(req)
        Log.d(TAG, "send_result - $send_result")
    }
}
