/*
 * Shows the signed-in user's profile, VIP status and three VIP price options, and runs a VIP
 * purchase through WeChat Pay. onCreate subscribes to LiveData from four view models, and each
 * SUCCESS result is copied into a field and pushed to the views. A purchase is a chain: a buy
 * button passes its slot number to the order view model, the created order is stored and a payment
 * menu opens, the first menu entry asks the pay view model for WeChat parameters, and those are
 * sent to the WeChat app as a PayReq. When a later intent carries a non-blank pay callback extra,
 * the VIP record is reloaded so the status refreshes.
 */
package com.evtemex.happysex.ui.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evtemex.happysex.R;
import com.evtemex.happysex.config.TencentWxConfig;
import com.evtemex.happysex.db.entity.KFUserItemEntity;
import com.evtemex.happysex.db.entity.MyInfoEntity;
import com.evtemex.happysex.db.entity.VipEntity;
import com.evtemex.happysex.dto.VipOrderResult;
import com.evtemex.happysex.dto.VipPriceList;
import com.evtemex.happysex.dto.WxPayParams;
import com.evtemex.happysex.ui.base.BaseActivity;
import com.evtemex.happysex.ui.dialog.BottomMenuDialog;
import com.evtemex.happysex.ui.dialog.ProgressDialog;
import com.evtemex.happysex.ui.viewmodel.OrderViewModel;
import com.evtemex.happysex.ui.viewmodel.PayViewModel;
import com.evtemex.happysex.ui.viewmodel.UserViewModel;
import com.evtemex.happysex.ui.viewmodel.VipViewModel;
import com.evtemex.happysex.utils.ToastMessage;
import com.evtemex.happysex.vo.Resource;
import com.evtemex.happysex.vo.Status;
import com.evtemex.xlog.XLog;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Date;
import java.util.Locale;

import org.apache.android.commons.lang3.StringUtils;
import org.apache.android.commons.lang3.time.DateFormatUtils;

public class VipActivity extends BaseActivity implements BottomMenuDialog.OnBottomMenuListener{
    private final static String TAG = VipActivity.class.getSimpleName();
    /**
     * Every observer below uses this one dialog: each LOADING state shows it again with its own
     * message, and each SUCCESS or ERROR dismisses it, whichever request the result belongs to.
     */
    private ProgressDialog dialog;
    private ImageView iv_avatar;
    private TextView tv_nickname;
    private TextView tv_vip,tv_vip_end_time;

    private TextView tv_vip_price1, tv_vip_price2, tv_vip_price3;
    private TextView tv_vip_val_1, tv_vip_val_2, tv_vip_val_3;
    private VipViewModel viewModel;
    private OrderViewModel orderViewModel;
    private PayViewModel payViewModel;
    /**
     * Set only by updateVipPriceListView; the three buy buttons do nothing while it is null.
     */
    private VipPriceList vipPriceList;
    private MyInfoEntity mMyInfoEntity;
    private VipEntity mMyVipEntity;
    /**
     * Filled by the customer-service user load; onClickKfItem does nothing until it is set.
     */
    private KFUserItemEntity kfUserItemEntity;
    /**
     * Order from the latest successful addVipOrder result, kept while the payment menu is open so
     * wxPayment can read its orderId.
     */
    private VipOrderResult vipOrderResult;
    /**
     * Created lazily by regToWx and used again in onGetWxPayParamsCallback, so it must be
     * registered before pay parameters are requested.
     */
    private IWXAPI iwxapi;

    private void regToWx(){//注册微信
        if (iwxapi == null) {
            iwxapi = WXAPIFactory.createWXAPI(this, TencentWxConfig.WX_ID, true);
            iwxapi.registerApp(TencentWxConfig.WX_ID);
        }
    }

    public static void open(Context context){
        Intent intent = new Intent(context, VipActivity.class);
        context.startActivity(intent);
    }

    /**
     * Does nothing when the fragment is not attached, since getActivity then returns null.
     */
    public static void open(Fragment fragment){
        Activity activity = fragment.getActivity();
        if (activity != null) {
            Intent intent = new Intent(activity, VipActivity.class);
            activity.startActivity(intent);
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vip);
        setupBackButton();
        setupTitle();


        dialog = new ProgressDialog(this);
        dialog.setCanceledOnTouchOutside(false);
        iv_avatar = (ImageView)findViewById(R.id.iv_img);
        tv_nickname = (TextView)findViewById(R.id.tv_nickname);
        tv_vip =  (TextView)findViewById(R.id.tv_vip_level);
        tv_vip_end_time = (TextView)findViewById(R.id.tv_vip_end_time);
        tv_vip_price1 = (TextView)findViewById(R.id.tv_vip_price_1);
        tv_vip_price2 = (TextView)findViewById(R.id.tv_vip_price_2);
        tv_vip_price3 = (TextView)findViewById(R.id.tv_vip_price_3);
        tv_vip_val_1 = (TextView)findViewById(R.id.tv_vip_val_1);
        tv_vip_val_2 = (TextView)findViewById(R.id.tv_vip_val_2);
        tv_vip_val_3 = (TextView)findViewById(R.id.tv_vip_val_3);
        findViewById(R.id.item_kf).setOnClickListener((v) -> onClickKfItem());


        // The view models are scoped to this activity, so they outlive configuration changes;
        // every observer is bound to this lifecycle.
        viewModel = new ViewModelProvider(this).get(VipViewModel.class);
        UserViewModel userViewModel = new ViewModelProvider(this).get(UserViewModel.class);
        orderViewModel = new ViewModelProvider(this).get(OrderViewModel.class);
        payViewModel = new ViewModelProvider(this).get(PayViewModel.class);
        userViewModel.loadMyInfo().observe(this, this::onLoadMyInfoResourceChanged);
        viewModel.loadMyVip().observe(this, this::onLoadMyVipResourceChanged);
        viewModel.loadVipPriceList().observe(this, this::onLoadVipPriceListResourceChanged);
        // These two streams are driven by buyVip and wxPayment, which hand in their arguments
        // through setAddVipOrderArgs and setGetWxPayParamsArgs.
        orderViewModel.addVipOrder().observe(this, this::onAddVipOrderResourceChanged);
        payViewModel.getWxPayParams().observe(this, this::onGetWxPayParamsResourceChanged);

        userViewModel.loadKfUser().observe(this, this::onLoadKfUserResourceChanged);
        // Runs after the VIP observer is attached, so the reloaded record reaches
        // onLoadMyVipResourceChanged.
        viewModel.reloadMyVip();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        String payUiCallback = intent.getStringExtra("EXTRA_PARAM_PAY_UI_CALLBACK");
        XLog.d(TAG, "payUiCallback - " + payUiCallback);
        // An intent with a blank or missing callback extra is ignored and leaves the shown VIP
        // state as it is.
        if (!StringUtils.isNotBlank(payUiCallback)) return;
        viewModel.reloadMyVip();
    }

    /**
     * Only a SUCCESS with data updates the stored customer-service user; loading and error states
     * show no dialog or toast.
     */
    public void onLoadKfUserResourceChanged(Resource<KFUserItemEntity> resource) {
        if (Status.SUCCESS.equals(resource.status)) {
            if (resource.data != null) {
                this.kfUserItemEntity = resource.data;
            }
        }
    }

    public void onGetWxPayParamsResourceChanged(Resource<WxPayParams> resource) {
        if (resource == null) {
            return;
        }

        if (Status.SUCCESS.equals(resource.status)) {
            dialog.dismiss();
            // A successful response without parameters cannot build a payment request, so only a
            // toast is shown.
            if (resource.data != null) {
                this.onGetWxPayParamsCallback(resource.data);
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

    public void onAddVipOrderResourceChanged(Resource<VipOrderResult> resource) {
        if (resource == null) {
            return;
        }

        if (Status.SUCCESS.equals(resource.status)) {
            dialog.dismiss();
            if (resource.data != null) {
                this.onAddOrderCallback(resource.data);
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


    /**
     * 加载VIP价格
     * @param resource::loadVipPriceList
     */
    public void onLoadVipPriceListResourceChanged(Resource<VipPriceList> resource) {
        if (resource == null) {
            return;
        }

        if (Status.SUCCESS.equals(resource.status)) {
            dialog.dismiss();
            // A null list on success is ignored by updateVipPriceListView, which keeps any prices
            // already shown.
            updateVipPriceListView(resource.data);
        } else if (Status.LOADING.equals(resource.status)) {
            dialog.setMessage(R.string.progress_message_loading);
            dialog.show();
        } else if (Status.ERROR.equals(resource.status)) {
            dialog.dismiss();
            ToastMessage.showText(this, resource.message);
        }
    }

    /**
     * 加载我的VIP信息
     * @param resource::loadMyVip
     */
    public void onLoadMyVipResourceChanged(Resource<VipEntity> resource) {
        if (resource == null) {
            return;
        }

        if (Status.SUCCESS.equals(resource.status)) {
            dialog.dismiss();
            // A SUCCESS without data keeps the previous VIP record, and the view is still
            // refreshed from whatever is stored.
            if (resource.data != null) {
                this.mMyVipEntity = resource.data;
            }
            updateMyVipView();
        } else if (Status.LOADING.equals(resource.status)) {
            dialog.setMessage(R.string.progress_message_loading);
            dialog.show();
        } else if (Status.ERROR.equals(resource.status)) {
            dialog.dismiss();
            ToastMessage.showText(this, resource.message);
        }
    }


    /**
     * 结果
     * @param resource::loadMyInfo()
     */
    public void onLoadMyInfoResourceChanged(Resource<MyInfoEntity> resource) {
        if (resource == null) {
            return;
        }

        if (Status.SUCCESS.equals(resource.status)) {
            dialog.dismiss();
            if (resource.data != null) {
                this.mMyInfoEntity = resource.data;
            }
            updateMyInfoView();
        } else if (Status.LOADING.equals(resource.status)) {
            dialog.setMessage(R.string.progress_message_loading);
            dialog.show();
        } else if (Status.ERROR.equals(resource.status)) {
            dialog.dismiss();
            ToastMessage.showText(this, resource.message);
        }
    }

    public void updateMyInfoView(){
        if (mMyInfoEntity == null) return;
        RequestOptions options = RequestOptions.circleCropTransform();
        Glide.with(this).load(mMyInfoEntity.avatarThumb).apply(options)
                .placeholder(R.drawable.ic_user_avatar_default).into(iv_avatar);
        tv_nickname.setText(mMyInfoEntity.nickname);
    }

    /**
     * Chooses one of four displays: no record gives the non-VIP text with "----"; a zero start or
     * end time gives the non-VIP text with "--"; an end time before now gives the expired text;
     * anything else gives the member text and icon. For example, endTime 0 counts as never a
     * member, not as expired at the epoch.
     */
    public void updateMyVipView(){
        if (mMyVipEntity == null) {
            tv_vip.setText(R.string.vip_non);
            tv_vip_end_time.setText("----");
            return;
        }

        if (0L == mMyVipEntity.startTime || 0L == mMyVipEntity.endTime) {
            tv_vip.setText(R.string.vip_non);
            tv_vip_end_time.setText("--");
            return;
        }

        Date end = new Date(mMyVipEntity.endTime);
        Date now = new Date();
        if (end.before(now)) {
            tv_vip.setText(R.string.vip_expired);
            // The end time is a millisecond timestamp, formatted in the device's default time zone
            // as year-month-day and 24-hour time.
            String txt =  DateFormatUtils.format(mMyVipEntity.endTime, "yyyy-MM-dd HH:mm:ss");
            tv_vip_end_time.setText(txt);
        } else {
            tv_vip.setText(R.string.vip_member);
            Drawable drawable = ActivityCompat.getDrawable(getApplicationContext(), R.drawable.icon_member);
            tv_vip.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            String txt =  DateFormatUtils.format(mMyVipEntity.endTime, "yyyy-MM-dd HH:mm:ss");
            tv_vip_end_time.setText(txt);
        }
    }

    /**
     * Slots are positional: labels 1, 2 and 3 here match the numbers the three click handlers pass
     * to buyVip.
     */
    public void updateVipPriceListView(VipPriceList list){
        if (list == null) return;
        this.vipPriceList = list;
        tv_vip_val_1.setText(getString(R.string.vip_price_val_format, list.val1));
        tv_vip_val_2.setText(getString(R.string.vip_price_val_format, list.val2));
        tv_vip_val_3.setText(getString(R.string.vip_price_val_format, list.val3));

        // %d needs an integer price, so a price of 30 shows as ¥30; Locale.CHINA fixes the digit
        // format whatever the device locale is.
        tv_vip_price1.setText(String.format(Locale.CHINA,"¥%d", list.price1));
        tv_vip_price2.setText(String.format(Locale.CHINA,"¥%d", list.price2));
        tv_vip_price3.setText(String.format(Locale.CHINA,"¥%d", list.price3));
    }

    /**
     * Opens a chat with the loaded customer-service user; a tap before that user arrives is
     * ignored.
     */
    public void onClickKfItem(){
        if (kfUserItemEntity == null) return;
        ChatActivity.open(this, kfUserItemEntity.userId,
                kfUserItemEntity.nickname, kfUserItemEntity.imgUrl);
    }

    /**
     * The View argument is unused; buying works only after a price list has loaded.
     */
    public void onClickVipBuyBtn1(View view){
        if (vipPriceList != null) {
            buyVip(1);
        }
    }

    public void onClickVipBuyBtn2(View view){
        if (vipPriceList != null) {
            buyVip(2);
        }
    }

    public void onClickVipBuyBtn3(View view){
        if (vipPriceList != null) {
            buyVip(3);
        }
    }

    /**
     * Handing the slot number to the order view model starts order creation; the result comes back
     * through onAddVipOrderResourceChanged.
     */
    private void buyVip(int vipVal) {
        orderViewModel.setAddVipOrderArgs(vipVal);
    }

    /**
     * callback for addVipOrder()
     * @param data
     */
    public void onAddOrderCallback(VipOrderResult data) {
        // The order is stored before the menu opens because onBottomMenuItemSelected receives only
        // a position and reads the order from this field.
        this.vipOrderResult = data;
        // A single icon is given for the entries of R.array.payment_selections, and this activity
        // receives the selection.
        int[] res = {R.drawable.ic_pay_weixin};
        BottomMenuDialog dialog = new BottomMenuDialog(this);
        dialog.setData(res, R.array.payment_selections, this);
        dialog.show();
    }

    /**
     * Needs an order from onAddOrderCallback. It registers the WeChat API first, so iwxapi is set
     * when onGetWxPayParamsCallback later sends the request; if the installed app reports a lower
     * API level, nothing is requested and no message is shown.
     */
    private void wxPayment() {
        if (vipOrderResult != null) {
            XLog.d(TAG, "微信支付：购买月数:" + vipOrderResult.vipMonths);
            regToWx();
            // minimum WeChat API level that supports payment
            boolean isPaySupported = iwxapi.getWXAppSupportAPI() >= 570425345;
            if (isPaySupported) {
                payViewModel.setGetWxPayParamsArgs(vipOrderResult.orderId);
            }
        }
    }


    /**
     * Only logs the month count and shows a not-supported toast; no payment request is made.
     */
    private void zfbPayment() {
        if (vipOrderResult != null) {
            XLog.d(TAG, "支付宝支付：购买月数:" + vipOrderResult.vipMonths);
            ToastMessage.showText(this, "暂不支持支付宝支付");
        }
    }

    /**
     * 结果回调
     * 微信下单成功
     * @param data
     */
    public void onGetWxPayParamsCallback(WxPayParams data){
        // Copies each server-supplied field into the request unchanged; extData carries the fixed
        // tag "vipPay" with it.
        PayReq req = new PayReq();
        req.appId =  data.appId;
        req.partnerId = data.partnerId;
        req.prepayId = data.prepayId;
        req.nonceStr = data.nonceStr;
        req.timeStamp = data.timeStamp;
        req.packageValue = data.packageVal;
        req.sign = data.sign;
        req.extData = "vipPay";
        // The boolean only tells whether the request was handed to the WeChat app, not whether
        // payment succeeded; it is logged and nothing else.
        boolean send_result = iwxapi.sendReq(req);
        XLog.d(TAG, "send_result - " + send_result);
    }

    /**
     * 菜单回调
     * @param val
     * @param position
     */
    @Override
    public void onBottomMenuItemSelected(int val, int position) {
        // Positions follow the order of the menu entries; any position other than 0 or 1 does
        // nothing.
        switch (position) {
            case 0://微信
                wxPayment();
                break;
            case 1://支付宝
                zfbPayment();
                break;
        }
    }
}
