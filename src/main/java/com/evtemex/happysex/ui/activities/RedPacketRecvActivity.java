/*
 * Shows one red packet received in a chat and lets the user open it. onCreate reads the sender id,
 * message id, packet id and packet text from the launch intent, then observes four streams: my
 * info, the sender's profile, the packet itself and the receive action. The sender's profile fills
 * the avatar, nickname and text. The packet view needs both my info and the packet info, so
 * whichever of them arrives second triggers the draw. Tapping the receive button sends the packet
 * id to the view model, and its result replaces the stored packet and redraws the view.
 */
package com.evtemex.happysex.ui.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evtemex.happysex.R;
import com.evtemex.happysex.db.entity.MyInfoEntity;
import com.evtemex.happysex.db.entity.UserSimpleInfoEntity;
import com.evtemex.happysex.dto.RedPacketInfo;
import com.evtemex.happysex.services.ChatWorkerJobIntentService;
import com.evtemex.happysex.ui.base.BaseActivity;
import com.evtemex.happysex.ui.dialog.ProgressDialog;
import com.evtemex.happysex.ui.viewmodel.RedPacketViewModel;
import com.evtemex.happysex.ui.viewmodel.UserViewModel;
import com.evtemex.happysex.utils.ToastMessage;
import com.evtemex.happysex.vo.Resource;
import com.evtemex.happysex.vo.Status;

public class RedPacketRecvActivity extends BaseActivity {

    /**
     * Static launcher. The four values travel as the PARAM1 to PARAM4 extras, and onCreate reads
     * the same keys in the same roles: user id, message id, packet id, packet text.
     */
    public static void open(Activity activity, String userId, String mid, String redPacketId, String redPacketText) {
        Intent intent = new Intent(activity, RedPacketRecvActivity.class);
        intent.putExtra("com.evtemex.happysex.extra.PARAM1", userId);
        intent.putExtra("com.evtemex.happysex.extra.PARAM2", mid);
        intent.putExtra("com.evtemex.happysex.extra.PARAM3", redPacketId);
        intent.putExtra("com.evtemex.happysex.extra.PARAM4", redPacketText);
        activity.startActivity(intent);
    }

    /** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_red_packet_recv);
        setupBackButton();
        setupTitle();
        // A toolbar action opens the full red packet history list.
        setMenu1Text(R.string.action_red_packet_list, v -> this.openRedPacketList());

        dialog = new ProgressDialog(this);
        dialog.setCanceledOnTouchOutside(false);

        iv_avatar = findViewById(R.id.iv_avatar);
        tv_nickname = findViewById(R.id.tv_nickname);
        tv_red_packet_text = findViewById(R.id.tv_red_packet_text);
        tv_red_packet_val = findViewById(R.id.tv_red_packet_val);
        tv_text = findViewById(R.id.tv_text);
        btnRecv = findViewById(R.id.btn_red_packet_recv);

        btnRecv.setOnClickListener(this::onClickRecvBtn);

        Intent intent = getIntent();
        // Without an intent the four fields stay null, and the loads below are then called with
        // null ids.
        if (intent != null) {
            mUserid = intent.getStringExtra("com.evtemex.happysex.extra.PARAM1");
            mMsgId = intent.getStringExtra("com.evtemex.happysex.extra.PARAM2");
            mRedPacketId = intent.getStringExtra("com.evtemex.happysex.extra.PARAM3");
            mRedPacketText = intent.getStringExtra("com.evtemex.happysex.extra.PARAM4");
        }

        ViewModelProvider viewModelProvider = new ViewModelProvider(this);
        UserViewModel userViewModel = viewModelProvider.get(UserViewModel.class);
        // redPacketViewModel is kept in a field because onClickRecvBtn later sends the receive
        // request through it. Its receive stream is observed here, before any click, so the result
        // of a later setRecvRedPacketArgs call reaches onRecvRedPacketResourceChanged.
        redPacketViewModel = viewModelProvider.get(RedPacketViewModel.class);

        //加载个人信息
        userViewModel.loadMyInfo().observe(this, this::onMyInfoResourceChanged);

        //加载用户信息
        userViewModel.loadUserSimple(mUserid).observe(this, this::onLoadUserInfoResourceChanged);

        //加载红包信息
        redPacketViewModel.loadRedPacket(mRedPacketId).observe(this, this::onLoadRedPacketInfoResourceChanged);

        //接收红包
        redPacketViewModel.recvRedPacket().observe(this, this::onRecvRedPacketResourceChanged);
    }

    //红包列表
    private void openRedPacketList() {
        startActivity(new Intent(this, RedPacketListActivity.class));
    }

    // region 加载个人信息

    private MyInfoEntity mMyInfoEntity;

    /**
     * This stores my info. updateRedPacketView returns early until it is set, so this handler
     * calls it to draw a packet that loaded first.
     */
    public void onMyInfoResourceChanged(Resource<MyInfoEntity> resource) {

        // Only SUCCESS is handled; the loading and error states of my info show nothing.
        if (resource == null) return;

        if (Status.SUCCESS.equals(resource.status)) {

            if (resource.data != null) {
                mMyInfoEntity = resource.data;
                updateRedPacketView();
            } else {
                ToastMessage.showText(this, "加载个人信息失败");
            }
        }
    }
    // endregion

    // region 加载红包

    private ProgressDialog dialog;
    private RedPacketViewModel redPacketViewModel;
    /**
     * Holds the latest packet info from either the first load or the receive action, and both
     * handlers overwrite it before redrawing.
     */
    private RedPacketInfo mRedPacketInfo;

    public void onLoadRedPacketInfoResourceChanged(Resource<RedPacketInfo> resource) {

        if (resource == null) return;

        if (Status.SUCCESS.equals(resource.status)) {

            // The dialog is dismissed before the null check, so a SUCCESS with no data still
            // closes it.
            dialog.dismiss();

            if (resource.data != null) {

                mRedPacketInfo = resource.data;
                updateRedPacketView();

            } else {
                ToastMessage.showText(this, "加载红包信息失败");
            }

        } else if (Status.LOADING.equals(resource.status)) {

            dialog.setMessage(R.string.progress_message_loading);
            dialog.show();

        } else if (Status.ERROR.equals(resource.status)) {

            dialog.dismiss();
            ToastMessage.showText(this, "加载红包信息出错", resource);
        }
    }
    // endregion

    // region 接收红包

    public void onRecvRedPacketResourceChanged(Resource<RedPacketInfo> resource) {

        if (resource == null) return;

        if (Status.SUCCESS.equals(resource.status)) {

            dialog.dismiss();

            if (resource.data != null) {

                // The receive result replaces the loaded info. A state change from 0 to 1, for
                // example, hides the receive button and shows the completed text on redraw.
                mRedPacketInfo = resource.data;
                updateRedPacketView();

            } else {
                ToastMessage.showText(this, "打开红包失败");
            }

        } else if (Status.LOADING.equals(resource.status)) {

            // This reuses the dialog from the packet load with a different message. Whichever
            // request finishes first dismisses the shared dialog.
            dialog.setMessage(R.string.progress_message_recv_red_packet);
            dialog.show();

        } else if (Status.ERROR.equals(resource.status)) {

            dialog.dismiss();
            ToastMessage.showText(this, "接收红包出错", resource);
        }
    }
    // endregion

    // region 加载用户

    private String mUserid;

    private ImageView iv_avatar;
    private TextView tv_nickname;
    private TextView tv_red_packet_text;
    private TextView tv_red_packet_val;
    /**
     * btnRecv is an ImageView used as the receive button; updateRedPacketView shows it only while
     * the packet state is 0.
     */
    private ImageView btnRecv;
    private String mRedPacketText;

    private UserSimpleInfoEntity mUserInfoEntity;

    public void onLoadUserInfoResourceChanged(Resource<UserSimpleInfoEntity> resource) {

        if (resource == null) return;

        if (Status.SUCCESS.equals(resource.status)) {

            if (resource.data != null) {

                mUserInfoEntity = resource.data;
                updateUserView();

            } else {
                ToastMessage.showText(this, "加载用户信息失败");
            }
        }
    }

    public void updateUserView() {

        // Returns early until the sender profile has arrived. The packet text comes from the
        // intent rather than the loaded packet, and it is set here together with the profile.
        if (mUserInfoEntity == null) return;

        // Glide loads the portrait cropped to a circle and shows the default avatar until loading
        // finishes.
        RequestOptions requestOptions = RequestOptions.circleCropTransform();
        Glide.with(this)
                .load(mUserInfoEntity.portrait)
                .apply(requestOptions)
                .placeholder(R.drawable.ic_user_avatar_default)
                .into(iv_avatar);

        tv_nickname.setText(getString(R.string.red_packet_detail_title_format, mUserInfoEntity.nickname));

        tv_red_packet_text.setText(mRedPacketText);
    }

    public void updateRedPacketView() {

        // Needs both the packet and my info. onMyInfoResourceChanged and both packet handlers call
        // this method, so the view is drawn once the second of the two values is stored.
        if (mRedPacketInfo == null || mMyInfoEntity == null) return;

        tv_red_packet_val.setText(getString(R.string.red_packet_recv_val_format, mRedPacketInfo.val));

        // State 0 shows the waiting text and the receive button. States 1 and 4 show completed or
        // expired text. Any other state, such as 2, leaves tv_text unchanged and hides the button.
        if (mRedPacketInfo.state == 0) {
            tv_text.setText(R.string.red_packet_recv_waitting);
        } else if (1 == mRedPacketInfo.state) {
            tv_text.setText(R.string.red_packet_recv_completed);
            // For states 1 and 4 the chat message's red packet state is updated through
            // ChatWorkerJobIntentService, using the user and message ids from the intent. Each
            // redraw in these states starts this action again.
            ChatWorkerJobIntentService.startActionUpdateMsgRedPacketState(
                    getApplicationContext(), mUserid, mMsgId
            );
        } else if (4 == mRedPacketInfo.state) {
            tv_text.setText(R.string.red_packet_recv_expired);
            ChatWorkerJobIntentService.startActionUpdateMsgRedPacketState(
                    getApplicationContext(), mUserid, mMsgId
            );
        }

        btnRecv.setVisibility(mRedPacketInfo.state == 0 ? View.VISIBLE : View.GONE);
    }
    // endregion 加载用户

    // region 事件
    private TextView tv_text;
    private String mRedPacketId;
    private String mMsgId;

    public void onClickRecvBtn(View v) {
        // Only passes the packet id to the view model. The outcome returns through
        // onRecvRedPacketResourceChanged, which onCreate already observes.
        redPacketViewModel.setRecvRedPacketArgs(mRedPacketId);
    }
    // endregion 事件
}
