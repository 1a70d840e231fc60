/*
 * Sells shell packages and pays for them through WeChat Pay. onCreate connects the shelf-list,
 * wallet, order, pay-parameter and support-user streams from four view models to handler methods.
 * A buy click passes the shelf id to the order view model. The order handler stores the resulting
 * ShellOrderResult and asks for a payment method, and the WeChat choice registers the SDK, checks
 * app support and requests pay parameters for that order id, which then become a PayReq. One
 * ProgressDialog is shared by the shelf, order and pay-parameter handlers, and a later intent
 * carrying a pay callback extra reloads the wallet.
 */
package com.evtemex.happysex.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evtemex.happysex.R;
import com.evtemex.happysex.config.TencentWxConfig;
import com.evtemex.happysex.db.entity.KFUserItemEntity;
import com.evtemex.happysex.db.entity.WalletEntity;
import com.evtemex.happysex.dto.ShellOrderResult;
import com.evtemex.happysex.dto.ShellShelfItem;
import com.evtemex.happysex.dto.WxPayParams;
import com.evtemex.happysex.ui.adapter.ShellShelfListAdapter;
import com.evtemex.happysex.ui.base.BaseActivity;
import com.evtemex.happysex.ui.dialog.ProgressDialog;
import com.evtemex.happysex.ui.viewcallback.ShellShelfItemCallback;
import com.evtemex.happysex.ui.viewmodel.OrderViewModel;
import com.evtemex.happysex.ui.viewmodel.PayViewModel;
import com.evtemex.happysex.ui.viewmodel.UserViewModel;
import com.evtemex.happysex.ui.viewmodel.WalletViewModel;
import com.evtemex.happysex.utils.ToastMessage;
import com.evtemex.happysex.vo.Resource;
import com.evtemex.happysex.vo.Status;
import com.evtemex.xlog.XLog;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.List;
import java.util.Objects;

import org.apache.android.commons.lang3.StringUtils;

/**
 * onClickBuyButton is the ShellShelfItemCallback entry point; the activity itself is handed to
 * ShellShelfListAdapter in onCreate.
 */
public class RechargeActivity extends BaseActivity implements ShellShelfItemCallback {
    private static final String TAG = "RechargeActivity";

    private OrderViewModel orderViewModel;
    /**
     * Holds the last successful order result; wxPayment and zfbPayment read it when the payment
     * chooser is tapped and do nothing while it is null.
     */
    private ShellOrderResult shellOrderResult;
    private WalletViewModel walletViewModel;
    private PayViewModel payViewModel;

    private TextView tvTotalValue;
    private ShellShelfListAdapter mListAdapter;

    /**
     * Shared by three handlers: each LOADING shows it with its own message and each SUCCESS or
     * ERROR dismisses it. Touches outside it don't cancel it.
     */
    private ProgressDialog dialog;

    /**
     * Created and registered lazily by regToWx, so it stays null until the user first picks WeChat
     * payment; onGetWxPayParamsCallback relies on that having happened.
     */
    private IWXAPI iwxapi;

    /**
     * Support contact, set only by a successful load that has data; until then onClickKfItem does
     * nothing.
     */
    private KFUserItemEntity kfUserItemEntity;

    public static void open(Context context) {
        Intent intent = new Intent(context, RechargeActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge);

        setupBackButton();
        setupTitle();

        dialog = new ProgressDialog(this);
        dialog.setCanceledOnTouchOutside(false);

        tvTotalValue = findViewById(R.id.tv_total_val);

        //设置分割线
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        DividerItemDecoration divider = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        // requireNonNull makes a missing divider drawable fail here with a NullPointerException
        // rather than later inside the decoration.
        divider.setDrawable(Objects.requireNonNull(ContextCompat.getDrawable(getApplicationContext(), R.drawable.item_divider_horizontal_1)));
        recyclerView.addItemDecoration(divider);
        mListAdapter = new ShellShelfListAdapter(this);
        recyclerView.setAdapter(mListAdapter);

        findViewById(R.id.item_kf).setOnClickListener(v -> onClickKfItem());

        orderViewModel = new ViewModelProvider(this).get(OrderViewModel.class);
        orderViewModel.addShellOrder().observe(this, this::onAddShellOrderResourceChanged);

        payViewModel = new ViewModelProvider(this).get(PayViewModel.class);

       // Kept local because only its loadKfUser stream is needed, unlike the other view models,
       // which later handlers call.
       UserViewModel userViewModel = new ViewModelProvider(this).get(UserViewModel.class);

        walletViewModel = new ViewModelProvider(this).get(WalletViewModel.class);
        walletViewModel.loadShellShelfList().observe(this, this::onLoadShellShelfListResourceChanged);
        walletViewModel.loadMyWallet().observe(this, this::onLoadWalletResourceChanged);
        payViewModel.getWxPayParams().observe(this, this::onGetWxPayParamsResourceChanged);
        userViewModel.loadKfUser().observe(this, this::onLoadKfUserResourceChanged);

        // Triggers a wallet refresh at screen start, the same call onNewIntent makes after a pay
        // callback.
        walletViewModel.reloadMyWallet();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        String payUiCallback = intent.getStringExtra("EXTRA_PARAM_PAY_UI_CALLBACK");
        XLog.d(TAG, "payUiCallback - " + payUiCallback);

        // Only a non-blank value counts; a null or whitespace extra leaves the wallet as it is.
        if (StringUtils.isNotBlank(payUiCallback)) {
            walletViewModel.reloadMyWallet();
        }
    }

    private void regToWx() {
        // The null check makes registration happen once per activity instance, however many times
        // the user picks WeChat payment.
        if (iwxapi == null) {
            iwxapi = WXAPIFactory.createWXAPI(this, TencentWxConfig.WX_ID, true);
            iwxapi.registerApp(TencentWxConfig.WX_ID);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar up arrow behaves like the system back button.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClickBuyButton(ShellShelfItem item) {
        buyShell(item.id);
    }

    /**
     * Opens a chat with the support user's id, nickname and image once loadKfUser has delivered
     * one.
     */
    public void onClickKfItem() {
        if (kfUserItemEntity == null) {
            return;
        }

        ChatActivity.open(this, kfUserItemEntity.userId, kfUserItemEntity.nickname, kfUserItemEntity.imgUrl);
    }

    public void onLoadKfUserResourceChanged(Resource<KFUserItemEntity> resource) {
        // Loading and error states are ignored, so a failed load leaves any earlier value in
        // place.
        if (Status.SUCCESS.equals(resource.status) && resource.data != null) {
            kfUserItemEntity = resource.data;
        }
    }

    /**
     * Maps the pay-parameter resource onto the dialog. LOADING shows it with the order-adding
     * message. SUCCESS dismisses it and either sends the payment request or shows a toast when
     * data is missing. ERROR dismisses it and shows the server message.
     */
    public void onGetWxPayParamsResourceChanged(Resource<WxPayParams> resource) {
        if (resource == null) {
            return;
        }

        if (Status.SUCCESS.equals(resource.status)) {
            dialog.dismiss();

            if (resource.data != null) {
                onGetWxPayParamsCallback(resource.data);
            } else {
                ToastMessage.showText(this, "调用微信下单出错");
            }
        } else if (Status.LOADING.equals(resource.status)) {
            dialog.setMessage(R.string.progress_message_order_adding);
            dialog.show();
        } else if (Status.ERROR.equals(resource.status)) {
            dialog.dismiss();

            ToastMessage.showText(this, resource.message);
        }
    }

    public void onGetWxPayParamsCallback(WxPayParams params) {
        // Every field is copied one to one from the server's WxPayParams, plus a fixed tag in
        // extData.
        PayReq req = new PayReq();
        req.appId = params.appId;
        req.partnerId = params.partnerId;
        req.prepayId = params.prepayId;
        req.nonceStr = params.nonceStr;
        req.timeStamp = params.timeStamp;
        req.packageValue = params.packageVal;
        req.sign = params.sign;
        req.extData = "rechargePay";

        // The boolean only says whether the request was handed over, and it is only logged; the
        // wallet refresh comes through onNewIntent.
        boolean send_result = iwxapi.sendReq(req);
        XLog.d(TAG, "send_result - " + send_result);
    }

    /**
     * Only SUCCESS redraws the total; LOADING is ignored and ERROR shows the message, keeping the
     * old total.
     */
    public void onLoadWalletResourceChanged(Resource<WalletEntity> resource) {
        if (resource == null) {
            return;
        }

        if (Status.SUCCESS.equals(resource.status)) {
            updateWalletView(resource.data);
        } else if (Status.ERROR.equals(resource.status)) {

            ToastMessage.showText(this, resource.message);
        }
    }

    /**
     * Uses the same dialog mapping as the pay-parameter handler; a SUCCESS with data opens the
     * payment chooser, and one without data shows an order error toast.
     */
    public void onAddShellOrderResourceChanged(Resource<ShellOrderResult> resource) {
        if (resource == null) {
            return;
        }

        if (Status.SUCCESS.equals(resource.status)) {
            dialog.dismiss();

            if (resource.data != null) {
                onAddShellOrderCallback(resource.data);
            } else {
                ToastMessage.showText(this, "下订单出错");
            }
        } else if (Status.LOADING.equals(resource.status)) {
            dialog.setMessage(R.string.progress_message_order_adding);
            dialog.show();
        } else if (Status.ERROR.equals(resource.status)) {
            dialog.dismiss();

            ToastMessage.showText(this, resource.message);
        }
    }

    public void updateWalletView(WalletEntity entity) {
        if (entity != null) {
            // The total shown is both balances added, e.g. sysVal 20 and val 100 display as 120
            // through the format string; a null entity leaves the old text.
            int count = entity.sysVal + entity.val;
            tvTotalValue.setText(getString(R.string.recharge_total_val_format, count));
        }
    }

    /**
     * LOADING shows the dialog with the generic loading message; ERROR passes the whole resource
     * to the toast helper with a fixed prefix.
     */
    public void onLoadShellShelfListResourceChanged(Resource<List<ShellShelfItem>> resource) {
        if (resource == null) {
            return;
        }

        if (Status.SUCCESS.equals(resource.status)) {
            dialog.dismiss();
            onLoadShellShelfListCompleted(resource.data);
        } else if (Status.LOADING.equals(resource.status)) {
            dialog.setMessage(R.string.progress_message_loading);
            dialog.show();
        } else if (Status.ERROR.equals(resource.status)) {
            dialog.dismiss();

            ToastMessage.showText(this, "加载贝壳售卖列表出错", resource);
        }
    }

    public void onAddShellOrderCallback(ShellOrderResult body) {
        // Stored before the chooser opens because the click lambda runs later and the payment
        // methods read this field, not the parameter.
        shellOrderResult = body;
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Indices 0 and 1 of payment_selections map to the two payment methods and any other index
        // does nothing, so the array order must match these checks.
        builder.setItems(R.array.payment_selections, (dialog, which) -> {
            if (which == 0) { // 微信支付
                wxPayment();
            } else if (1 == which) { // 支付宝支付
                zfbPayment();
            }
        });
        builder.show();
    }

    public void onLoadShellShelfListCompleted(List<ShellShelfItem> data) {
        // On a SUCCESS the data may be null; it is passed to the adapter as it is.
        mListAdapter.setData(data);
    }

    private void buyShell(String shellShelfId) {
        // Only forwards the shelf id; the order result reaches onAddShellOrderResourceChanged
        // through the addShellOrder observer.
        orderViewModel.setAddShellOrderArgs(shellShelfId);
    }

    private void wxPayment() {
        if (shellOrderResult != null) {
            XLog.d(TAG, "微信支付：购买贝壳个数:" + shellOrderResult.ShellCount);

            regToWx();
            // minimum WeChat SDK API level that supports payment
            boolean isPaySupported = iwxapi.getWXAppSupportAPI() >= 570425345;
            // When the installed WeChat reports a lower API level, nothing happens: no request is
            // made and no message is shown.
            if (isPaySupported) {
                // The order id, not the shelf id, identifies what the pay parameters are fetched
                // for.
                payViewModel.setGetWxPayParamsArgs(shellOrderResult.orderId);
            }
        }
    }

    private void zfbPayment() {
        if (shellOrderResult != null) {
            XLog.d(TAG, "支付宝支付：购买贝壳个数:" + shellOrderResult.ShellCount);

            // This choice only logs the shell count and shows a toast; no payment request is made.
            ToastMessage.showText(this, "暂不支持支付宝支付");
        }
    }
}
