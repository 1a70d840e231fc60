/*
 * Queues push-related work for a background worker and, on the worker thread, routes each job by
 * its intent action. The static start methods pack an action constant plus string extras into an
 * intent and enqueue it under one fixed job id. onHandleWork then sends channel updates to the
 * server through the API client, while both push actions end in handleNewPush. handleNewPush needs
 * a logged-in user id, then either starts another service or sets a status flag to 1 on that
 * user's MyStatusEntity row, creating the row when it is missing. The DAO and API client are
 * injected in onCreate, before any work is handled.
 */
package com.evtemex.happysex.services;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.core.app.JobIntentService;

import com.evtemex.happysex.api.ServiceApiClient;
import com.evtemex.happysex.content.ReportHelper;
import com.evtemex.happysex.content.SettingHelper;
import com.evtemex.happysex.db.dao.UserDao;
import com.evtemex.happysex.db.entity.MyStatusEntity;
import com.evtemex.happysex.di.DaggerPushJobIntentServiceComponent;
import com.evtemex.happysex.di.modules.AppModule;
import com.evtemex.happysex.push.PushHelper;
import com.evtemex.happysex.utils.Utils;
import com.evtemex.xlog.XLog;

import javax.inject.Inject;

import org.apache.android.commons.lang3.StringUtils;

/**
 * An {@link JobIntentService} subclass for handling asynchronous task requests in
 * a service on a separate handler thread.
 */
public class PushJobIntentService extends JobIntentService {
    private static final String TAG = "PushJobIntentService";
    /**
     * Every start method enqueues under this single id, since JobIntentService expects the same id
     * each time work is queued for the same service class.
     */
    private static final int jobId = 101;
    /**
     * onHandleWork compares against these three actions; EXTRA_PARAM1 holds the push action for
     * the two push actions and the channel for the update action, while EXTRA_PARAM2 is used only
     * for the channel id.
     */
    private static final String ACTION_NEW_PUSH = "com.evtemex.happysex.services.action.ACTION_NEW_PUSH";
    private static final String ACTION_NEW_PUSH_CUSTOM = "com.evtemex.happysex.services.action.ACTION_NEW_PUSH_CUSTOM";
    private static final String ACTION_UPDATE_PUSH_INFO = "com.evtemex.happysex.services.action.ACTION_UPDATE_PUSH_INFO";
    private static final String EXTRA_PARAM1 = "com.evtemex.happysex.services.extra.PARAM1";
    private static final String EXTRA_PARAM2 = "com.evtemex.happysex.services.extra.PARAM2";

    /**
     * Set by the component built in onCreate; only handleNewPush reads it.
     */
    @Inject
    public UserDao userDao;

    /**
     * Set by the component built in onCreate; only handleActionUpdatePushInfo uses it.
     */
    @Inject
    public ServiceApiClient serviceApiClient;

    public PushJobIntentService() {
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Injection runs after super.onCreate and before any onHandleWork call, and both handlers
        // dereference the injected fields without a null check.
        DaggerPushJobIntentServiceComponent.builder()
                .appModule(new AppModule(getApplication()))
                .build()
                .inject(this);
    }

    /**
     * Any exception while enqueueing is logged and reported rather than thrown, so callers never
     * see a failure.
     */
    public static void startActionNewPushNotification(Context context, String action) {
        try {
            Intent intent = new Intent();
            intent.setAction(ACTION_NEW_PUSH);
            intent.putExtra(EXTRA_PARAM1, action);
            enqueueWork(context, intent);
        } catch (Exception ex) {
            XLog.e(TAG, "启动Service异常", ex);
            ReportHelper.reportException(ex);
        }
    }

    /**
     * Differs from the notification variant only in the action constant; both routes end in
     * handleNewPush with the same string.
     */
    public static void startActionNewPushMessage(Context context, String action) {
        try {
            Intent intent = new Intent();
            intent.setAction(ACTION_NEW_PUSH_CUSTOM);
            intent.putExtra(EXTRA_PARAM1, action);
            enqueueWork(context, intent);
        } catch (Exception ex) {
            XLog.e(TAG, "启动Service异常", ex);
            ReportHelper.reportException(ex);
        }
    }

    /**
     * Empty or null values are accepted here; the handler skips the upload when either one is
     * empty.
     */
    public static void startActionUpdatePushInfo(Context context, String channel, String channelId) {
        try {
            Intent intent = new Intent();
            intent.setAction(ACTION_UPDATE_PUSH_INFO);
            intent.putExtra(EXTRA_PARAM1, channel);
            intent.putExtra(EXTRA_PARAM2, channelId);
            enqueueWork(context, intent);
        } catch (Exception ex) {
            XLog.e(TAG, "启动Service异常", ex);
            ReportHelper.reportException(ex);
        }
    }

    /**
     * Reads the channel and channel id on the caller's thread; because this happens inside the
     * try, a failure while reading them is reported like an enqueue failure.
     */
    public static void startActionUpdatePushInfo(Context context) {
        try {
            String channelID = PushHelper.getPushChannelID(context);
            String channel = PushHelper.getPushChannel();
            Intent intent = new Intent();
            intent.setAction(ACTION_UPDATE_PUSH_INFO);
            intent.putExtra(EXTRA_PARAM1, channel);
            intent.putExtra(EXTRA_PARAM2, channelID);
            enqueueWork(context, intent);
        } catch (Exception ex) {
            XLog.e(TAG, "启动Service异常", ex);
            ReportHelper.reportException(ex);
        }
    }

    /**
     * Binds JobIntentService.enqueueWork to this class and the fixed job id, so the start methods
     * cannot use differing ids.
     */
    private static void enqueueWork(Context context, Intent intent) {
        enqueueWork(context, PushJobIntentService.class, jobId, intent);
    }

    @Override
    protected void onHandleWork(final Intent intent) {
        // An action that matches none of the three constants, including null, is dropped without
        // logging.
        final String action = intent.getAction();
        if (ACTION_NEW_PUSH.equals(action)) {
            final String param1 = intent.getStringExtra(EXTRA_PARAM1);
            handleActionNewPushNotification(param1);
        } else if (ACTION_NEW_PUSH_CUSTOM.equals(action)) {
            final String param1 = intent.getStringExtra(EXTRA_PARAM1);
            handleActionNewPushMessage(param1);
        } else if (ACTION_UPDATE_PUSH_INFO.equals(action)) {
            final String param1 = intent.getStringExtra(EXTRA_PARAM1);
            final String param2 = intent.getStringExtra(EXTRA_PARAM2);
            handleActionUpdatePushInfo(param1, param2);
        }
    }

    private void handleActionUpdatePushInfo(String pushChannel, String pushChannelID) {
        XLog.d(TAG, "更新设备推送信息");
        XLog.d(TAG, "channel - " + pushChannel + ", channelId - " + pushChannelID);

        // Both values are required; for example, channel "x" with a null id skips the call and
        // logs neither success nor failure.
        if(!TextUtils.isEmpty(pushChannel) && !TextUtils.isEmpty(pushChannelID)) {
            final int versionCode = Utils.getAppVersionCode(getApplicationContext());
            Boolean result = serviceApiClient.updatePushState(pushChannel, pushChannelID, versionCode);
            // The client can return null, and null is treated the same as false.
            if(result != null && result){
                XLog.d(TAG, "设备推送信息更新成功");
            }else{
                XLog.d(TAG, "设备推送信息更新失败");
            }
        }

    }

    private void handleActionNewPushMessage(final String action) {
        XLog.d(TAG, "handleActionNewPushMessage");
        XLog.d(TAG, "action - {}", action);
        handleNewPush(action);
    }

    private void handleActionNewPushNotification(final String action) {
        XLog.d(TAG, "handleActionNewPushNotification");
        XLog.d(TAG, "action - {}", action);
        handleNewPush(action);
    }

    /**
     * Every branch below depends on a non-blank user id, because each status row is keyed by that
     * id.
     */
    private void handleNewPush(final String action) {
        XLog.d(TAG, "handleNewPush");
        XLog.d(TAG, "action - {}", action);

        final String userId = SettingHelper.getLoginUserId(getApplicationContext());
        // A blank or null id is taken to mean nobody is logged in, so the push is ignored
        // entirely.
        if(StringUtils.isBlank(userId)){
            XLog.i(TAG, "用户未登录，不做处理。");
            return;
        }

        // Only exact string matches act; any other action falls through the chain with no effect.
        // Chat pushes write no flag and instead delegate fetching to ChatJobIntentService.
        if ("com.evtemex.happysex.action.ACTION_NOTIFICATION_CHAT_MESSAGE".equals(action)) {
            XLog.d(TAG, "接收到聊天消息推送");

            ChatJobIntentService.startActionGetChatMsgList(getApplicationContext());

        } else if ("com.evtemex.happysex.action.ACTION_NOTIFICATION_USER_VISITOR".equals(action)) {
            XLog.d(TAG, "ACTION_NOTIFICATION_USER_VISITOR");

            // Pattern repeated in each flag branch: load the user's row, insert a new row with
            // only this flag set when none exists, otherwise set the flag and update. Flags are
            // only ever set to 1 here, never cleared.
            final MyStatusEntity entity = userDao.getMyStatusEntity(userId);
            if(entity == null){
                MyStatusEntity myStatusEntity = new MyStatusEntity();
                myStatusEntity.uid = userId;
                myStatusEntity.visitorStatus = 1;
                userDao.save(myStatusEntity);
            }else{
                entity.visitorStatus = 1;
                userDao.update(entity);
            }
        } else if ("com.evtemex.happysex.action.ACTION_NOTIFICATION_USER_PHOTO_VISITOR".equals(action)) {
            XLog.d(TAG, "ACTION_NOTIFICATION_USER_PHOTO_VISITOR");

            // Photo visits set the same visitorStatus flag as profile visits, so the two pushes
            // cannot be told apart afterwards.
            final MyStatusEntity entity = userDao.getMyStatusEntity(userId);
            if(entity == null){
                MyStatusEntity myStatusEntity = new MyStatusEntity();
                myStatusEntity.uid = userId;
                myStatusEntity.visitorStatus = 1;
                userDao.save(myStatusEntity);
            }else{
                entity.visitorStatus = 1;
                userDao.update(entity);
            }

        } else if ("com.evtemex.happysex.action.ACTION_NOTIFICATION_USER_PHOTO_NEW_COMMENT".equals(action)) {
            XLog.d(TAG, "ACTION_NOTIFICATION_USER_PHOTO_NEW_COMMENT");

            final MyStatusEntity entity = userDao.getMyStatusEntity(userId);
            if(entity == null){
                MyStatusEntity myStatusEntity = new MyStatusEntity();
                myStatusEntity.uid = userId;
                myStatusEntity.photoCommentStatus = 1;
                userDao.save(myStatusEntity);
            }else{
                entity.photoCommentStatus = 1;
                userDao.update(entity);
            }

        } else if ("com.evtemex.happysex.action.ACTION_NOTIFICATION_USER_PRIVATE_PHOTO_NEW_COMMENT".equals(action)) {
            XLog.d(TAG, "ACTION_NOTIFICATION_USER_PRIVATE_PHOTO_NEW_COMMENT");

            final MyStatusEntity entity = userDao.getMyStatusEntity(userId);
            if(entity == null){
                MyStatusEntity myStatusEntity = new MyStatusEntity();
                myStatusEntity.uid = userId;
                myStatusEntity.privatePhotoCommentStatus = 1;
                userDao.save(myStatusEntity);
            }else{
                entity.privatePhotoCommentStatus = 1;
                userDao.update(entity);
            }

        } else if ("com.evtemex.happysex.action.ACTION_CUSTOM_MESSAGE_NEW_APP_VERSION".equals(action)) {
            XLog.d(TAG, "ACTION_CUSTOM_MESSAGE_NEW_APP_VERSION");

            // No flag is written for this action; the version lookup is delegated to
            // MyJobIntentService.
            MyJobIntentService.startActionGetLastVersionInfo(getApplicationContext());

        } else if ("com.evtemex.happysex.action.ACTION_NOTIFICATION_ARTICLE_UPDATED".equals(action)) {
            XLog.d(TAG, "ACTION_NOTIFICATION_ARTICLE_UPDATED");

            final MyStatusEntity entity = userDao.getMyStatusEntity(userId);
            if(entity == null){
                MyStatusEntity myStatusEntity = new MyStatusEntity();
                myStatusEntity.uid = userId;
                myStatusEntity.articleStatus = 1;
                userDao.save(myStatusEntity);
            }else{
                entity.articleStatus = 1;
                userDao.update(entity);
            }

        } else if ("com.evtemex.happysex.action.ACTION_NOTIFICATION_USER_ACTIVE_UPDATED".equals(action)) {

            XLog.d(TAG, "ACTION_NOTIFICATION_USER_ACTIVE_UPDATED");
            XLog.d(TAG, "新动态通知");

            final MyStatusEntity entity = userDao.getMyStatusEntity(userId);
            if(entity == null){
                MyStatusEntity myStatusEntity = new MyStatusEntity();
                myStatusEntity.uid = userId;
                myStatusEntity.userActiveStatus = 1;
                userDao.save(myStatusEntity);
            }else{
                entity.userActiveStatus = 1;
                userDao.update(entity);
            }

        } else if ("com.evtemex.happysex.action.ACTION_NOTIFICATION_MY_ACTIVE_LIKE_UPDATED".equals(action)) {

            XLog.d(TAG, "ACTION_NOTIFICATION_MY_ACTIVE_LIKE_UPDATED");

            // Besides setting myActiveStatus, this branch also asks MyJobIntentService to fetch
            // the updated items.
            final MyStatusEntity entity = userDao.getMyStatusEntity(userId);
            if(entity == null){
                MyStatusEntity myStatusEntity = new MyStatusEntity();
                myStatusEntity.uid = userId;
                myStatusEntity.myActiveStatus = 1;
                userDao.save(myStatusEntity);
            }else{
                entity.myActiveStatus = 1;
                userDao.update(entity);
            }

            MyJobIntentService.startActionGetUpdateMyActiveItems(getApplicationContext());

        } else if ("com.evtemex.happysex.action.ACTION_NOTIFICATION_ACTIVITY_UPDATED".equals(action)) {

            XLog.d(TAG, "ACTION_NOTIFICATION_ACTIVITY_UPDATED");

            // Sets the same myActiveStatus flag as the like branch, but without triggering a
            // fetch.
            final MyStatusEntity entity = userDao.getMyStatusEntity(userId);
            if(entity == null){
                MyStatusEntity myStatusEntity = new MyStatusEntity();
                myStatusEntity.uid = userId;
                myStatusEntity.myActiveStatus = 1;
                userDao.save(myStatusEntity);
            }else{
                entity.myActiveStatus = 1;
                userDao.update(entity);
            }

        } else if ("com.evtemex.happysex.action.ACTION_NOTIFICATION_SAY_HI_UPDATED".equals(action)) {

            XLog.d(TAG, "ACTION_NOTIFICATION_SAY_HI_UPDATED");

            final MyStatusEntity entity = userDao.getMyStatusEntity(userId);
            if(entity == null){
                MyStatusEntity myStatusEntity = new MyStatusEntity();
                myStatusEntity.uid = userId;
                myStatusEntity.hiStatus = 1;
                userDao.save(myStatusEntity);
            }else{
                entity.hiStatus = 1;
                userDao.update(entity);
            }

        } else if ("com.evtemex.happysex.action.ACTION_NOTIFICATION_SENT_GIFT".equals(action)) {

            XLog.d(TAG, "ACTION_NOTIFICATION_SENT_GIFT");

            final MyStatusEntity entity = userDao.getMyStatusEntity(userId);
            if(entity == null){
                MyStatusEntity myStatusEntity = new MyStatusEntity();
                myStatusEntity.uid = userId;
                myStatusEntity.giftStatus = 1;
                userDao.save(myStatusEntity);
            }else{
                entity.giftStatus = 1;
                userDao.update(entity);
            }

        }
    }
}
