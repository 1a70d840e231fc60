/*
 * Shows one red packet from a chat: the sender's avatar and nickname, the text passed in by the
 * caller, and a description of the amount that depends on the packet's state. onCreate reads the
 * user, message and packet ids from the intent and starts three loads. The user result redraws the
 * header on its own, while the packet and my-info results both feed updateRedPacketView, which
 * draws only when both are present. For states 1 and 4 that method also asks
 * ChatWorkerJobIntentService to update the red-packet state of the message identified by user id
 * and message id.
 */
package com.evtemex.happysex.ui.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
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

public class RedPacketDetailActivity extends BaseActivity {

    private ProgressDialog dialog;

    /**
     * Used only as a readiness flag: updateRedPacketView checks it for null and never reads its
     * fields.
     */
    private MyInfoEntity mMyInfoEntity;
    private String mUserId;
    private String mMsgId;
    private String mRedPacketId;
    private String mRedPacketText;
    private UserSimpleInfoEntity mUserInfoEntity;
    private RedPacketInfo mRedPacketInfo;

    private ImageView iv_avatar;
    private TextView tv_nickname;
    private TextView tv_red_packet_text;
    private TextView tv_red_packet_desc;

    /**
     * onCreate reads the four extras back by the same PARAM1 to PARAM4 keys, so the order here
     * must stay in step with those reads.
     */
    public static void open(Activity activity, String userId, String msgId, String redPacketId, String text) {
        Intent intent = new Intent(activity, RedPacketDetailActivity.class);
        intent.putExtra("com.evtemex.happysex.extra.PARAM1", userId);
        intent.putExtra("com.evtemex.happysex.extra.PARAM2", msgId);
        intent.putExtra("com.evtemex.happysex.extra.PARAM3", redPacketId);
        intent.putExtra("com.evtemex.happysex.extra.PARAM4", text);

        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_red_packet_detail);

        setupBackButton();
        setupTitle();
        // The menu action opens the red packet log list screen.
        setMenu1Text(R.string.action_red_packet_list, v ->{
            openRedPacketLogList();
        });

        dialog = new ProgressDialog(this);
        dialog.setCanceledOnTouchOutside(false);

        iv_avatar = findViewById(R.id.iv_avatar);
        tv_nickname = findViewById(R.id.tv_nickname);
        tv_red_packet_text = findViewById(R.id.tv_red_packet_text);
        tv_red_packet_desc = findViewById(R.id.tv_red_packet_desc);


        Intent intent = getIntent();
        // Without an intent, all four fields stay null and are passed as such to the loads below.
        if (intent != null) {
            mUserId = intent.getStringExtra("com.evtemex.happysex.extra.PARAM1");
            mMsgId = intent.getStringExtra("com.evtemex.happysex.extra.PARAM2");
            mRedPacketId = intent.getStringExtra("com.evtemex.happysex.extra.PARAM3");
            mRedPacketText = intent.getStringExtra("com.evtemex.happysex.extra.PARAM4");
        }


        UserViewModel userViewModel = new ViewModelProvider(this).get(UserViewModel.class);
        RedPacketViewModel redPacketViewModel = new ViewModelProvider(this).get(RedPacketViewModel.class);

        userViewModel.loadMyInfo().observe( this, this::onMyInfoResourceChanged);
        userViewModel.loadUserSimple(mUserId).observe(this, this::onLoadUserInfoResourceChanged);
        redPacketViewModel.loadRedPacket(mRedPacketId).observe(this, this::onLoadRedPacketInfoResourceChanged);
    }

    private void openRedPacketLogList(){
        startActivity(new Intent(this, RedPacketListActivity.class));
    }


    /**
     * Stores my info and redraws the packet view. updateRedPacketView draws once both this and the
     * packet have arrived, in either order.
     */
    public void onMyInfoResourceChanged(Resource<MyInfoEntity> resource){
        if (resource == null) {
            return;
        }

        if (Status.SUCCESS.equals(resource.status)) {
            if (resource.data != null) {
                mMyInfoEntity = resource.data;

                updateRedPacketView();
            } else {
                ToastMessage.showText(this, "加载个人信息失败");
            }
        }
    }
    /**
     * Only this load drives the progress dialog; the user and my-info loads never show or dismiss
     * it.
     */
    public void onLoadRedPacketInfoResourceChanged(Resource<RedPacketInfo> resource) {
        if (resource == null) {
            return;
        }

        if (Status.SUCCESS.equals(resource.status)) {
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

    /**
     * As in the my-info handler, LOADING and ERROR are ignored; only a SUCCESS with null data
     * shows a toast.
     */
    public void onLoadUserInfoResourceChanged(Resource<UserSimpleInfoEntity> resource){
        if (resource == null) {
            return;
        }

        if (Status.SUCCESS.equals(resource.status)) {
            if (resource.data != null) {
                mUserInfoEntity = resource.data;

                updateUserView();
            } else {
                ToastMessage.showText(this, "加载用户信息失败");
            }
        }
    }

    public void updateUserView(){
        if(mUserInfoEntity == null){
            return;
        }

        RequestOptions options = RequestOptions.circleCropTransform();
        // Crops the avatar to a circle and shows a default image while the portrait loads.
        Glide.with(this).load(mUserInfoEntity.portrait).apply(options).placeholder(R.drawable.ic_user_avatar_default).into(iv_avatar);

        tv_nickname.setText(getString(R.string.red_packet_detail_title_format, mUserInfoEntity.nickname));
        // The packet text comes from the intent, not from the loaded user, but it is set here
        // together with the header.
        tv_red_packet_text.setText(mRedPacketText);
    }

    public void updateRedPacketView(){
        if(mRedPacketInfo == null || mMyInfoEntity == null){
            return;
        }

        // The placeholder stays for any state other than 0, 1 or 4, e.g. state 2 shows the dashes.
        String content = "---------";
        if(mRedPacketInfo.state == 0) {
            content = getString(R.string.red_packet_detail_desc_format_1, mRedPacketInfo.val);
        } else if( 1 == mRedPacketInfo.state ){
            content = getString(R.string.red_packet_detail_desc_format_2, mRedPacketInfo.val);
            // Runs on every redraw that sees state 1 or 4, so a second my-info or packet delivery
            // starts the service action again.
            ChatWorkerJobIntentService.startActionUpdateMsgRedPacketState(getApplicationContext(), mUserId, mMsgId);
        } else if( 4 == mRedPacketInfo.state ){
            content = getString(R.string.red_packet_detail_desc_format_3, mRedPacketInfo.val);
            ChatWorkerJobIntentService.startActionUpdateMsgRedPacketState(getApplicationContext(), mUserId, mMsgId);
        }

        tv_red_packet_desc.setText(content);
    }
}
