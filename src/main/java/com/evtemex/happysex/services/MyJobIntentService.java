/*
 * Runs the app's background sync and download jobs on the JobIntentService work queue. Static
 * startAction helpers wrap each request as an Intent with an action string and up to two string
 * extras, and onHandleWork routes it to a private handler on the worker thread. Handlers call
 * ServiceApiClient and mirror the results into local DAO tables or SettingHelper values, or
 * download files into app directories. Several handlers replace stored rows wholesale by deleting
 * the old rows and saving fresh ones. All handlers depend on the injected fields, which onCreate
 * fills before any work is delivered.
 */
package com.evtemex.happysex.services;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.core.app.JobIntentService;

import com.evtemex.happysex.api.ServiceApiClient;
import com.evtemex.happysex.content.ReportHelper;
import com.evtemex.happysex.content.SettingHelper;
import com.evtemex.happysex.db.dao.ActiveDao;
import com.evtemex.happysex.db.dao.AppDao;
import com.evtemex.happysex.db.dao.BroadcastDao;
import com.evtemex.happysex.db.dao.ChatDao;
import com.evtemex.happysex.db.dao.UserDao;
import com.evtemex.happysex.db.entity.ActiveItemEntity;
import com.evtemex.happysex.db.entity.AppUpdateInfoEntity;
import com.evtemex.happysex.db.entity.BroadcastItemEntity;
import com.evtemex.happysex.db.entity.ClientParamItemEntity;
import com.evtemex.happysex.db.entity.HiGroupItemEntity;
import com.evtemex.happysex.db.entity.KFUserItemEntity;
import com.evtemex.happysex.db.entity.MyStatusEntity;
import com.evtemex.happysex.di.DaggerMyJobIntentServiceComponent;
import com.evtemex.happysex.di.modules.AppModule;
import com.evtemex.happysex.dto.AppUpdateInfo;
import com.evtemex.happysex.dto.BroadcastItem;
import com.evtemex.happysex.dto.DeviceInfo;
import com.evtemex.happysex.dto.HiGroupItem;
import com.evtemex.happysex.dto.KFUser;
import com.evtemex.happysex.dto.MyActiveItem;
import com.evtemex.happysex.utils.LocalFileUtils;
import com.evtemex.happysex.utils.Utils;
import com.evtemex.xlog.XLog;

import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.apache.android.commons.io.FileUtils;
import org.apache.android.commons.io.FilenameUtils;
import org.apache.android.commons.lang3.StringUtils;

/**
 * 一个封装的 {@link JobIntentService}.
 */
public class MyJobIntentService extends JobIntentService {
    /**
     * Filled by the Dagger component built in onCreate; every handler dereferences these fields
     * without a null check.
     */
    @Inject
    public ServiceApiClient serviceApiClient;
    @Inject
    public AppDao appDao;
    @Inject
    public UserDao userDao;
    @Inject
    public ActiveDao activeDao;
    @Inject
    public ChatDao chatDao;
    @Inject
    public BroadcastDao broadcastDao;

    /**
     * Creates a new component per service instance with the Application as the module's context,
     * so injection never holds on to a shorter-lived Context.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        // Injection must happen here, after super.onCreate() and before onHandleWork, because the
        // handlers read the injected fields directly.
        DaggerMyJobIntentServiceComponent.builder
                ().appModule(new AppModule(getApplication())).build().inject(this);
    }

    private static final String TAG = "MyJobIntentService";
    /**
     * Every enqueue of this service passes this one id; JobIntentService ties a job id to a single
     * service class, so it must not be reused by another JobIntentService in the app.
     */
    private static final int jobId = 100;

    /**
     * The action string is the only routing key: onHandleWork compares it with equals, so an
     * intent whose action matches none of these is dropped without any log.
     */
    private static final String ACTION_UPDATE_DEVICE_INFO = "com.evtemex.happysex.service.action.ACTION_UPDATE_DEVICE_INFO";
    private static final String ACTION_GET_LAST_VERSION_INFO = "com.evtemex.happysex.service.action.ACTION_GET_LAST_VERSION_INFO";
    private static final String ACTION_GET_UPDATE_MY_ACTIVE_ITEMS = "com.evtemex.happysex.service.action.ACTION_GET_UPDATE_MY_ACTIVE_ITEMS";
    private static final String ACTION_ON_APP_MAIN_START = "com.evtemex.happysex.service.action.ACTION_ON_APP_MAIN_START";
    private static final String ACTION_GET_CLIENT_PARAMS = "com.evtemex.happysex.service.action.ACTION_GET_CLIENT_PARAMS";
    private static final String ACTION_GET_AD_CONTROL = "com.evtemex.happysex.service.action.ACTION_GET_AD_CONTROL";
    private static final String ACTION_DOWNLOAD_USER_SIGN_FILE = "com.evtemex.happysex.service.action.ACTION_DOWNLOAD_USER_SIGN_FILE";
    private static final String ACTION_DOWNLOAD_ACTIVE_FILE = "com.evtemex.happysex.service.action.ACTION_DOWNLOAD_ACTIVE_FILE";
    private static final String ACTION_GET_KF_USER = "com.evtemex.happysex.service.action.ACTION_GET_KF_USER";
    private static final String ACTION_GET_HI_GROUP_ITEMS = "com.evtemex.happysex.service.action.ACTION_GET_HI_GROUP_ITEMS";
    private static final String ACTION_CANCEL_HI_GROUP = "com.evtemex.happysex.service.action.ACTION_CANCEL_HI_GROUP";
    private static final String ACTION_GET_BROADCAST_ITEM_LIST = "com.evtemex.happysex.service.action.ACTION_GET_BROADCAST_ITEM_LIST";
    private static final String ACTION_SHARE_APP_ADD_LOG = "com.evtemex.happysex.service.action.ACTION_SHARE_APP_ADD_LOG";


    /**
     * The meaning of PARAM1 depends on the action: the download URL for sign files, the activeId
     * for active files, and the share channel for share logs. PARAM2 is read only by the
     * active-file action, where it holds the URL.
     */
    private static final String EXTRA_PARAM1 = "com.evtemex.happysex.services.extra.PARAM1";
    private static final String EXTRA_PARAM2 = "com.evtemex.happysex.services.extra.PARAM2";

    /**
     * Each starter only queues work and returns before it runs. Any exception thrown while
     * enqueuing is logged and reported, never rethrown, so the caller cannot tell whether the job
     * was queued.
     */
    public static void startActionUpdateDeviceInfo(Context context) {
        try {
            Intent intent = new Intent();
            intent.setAction(ACTION_UPDATE_DEVICE_INFO);
            MyJobIntentService.enqueueWork(context, intent);
        } catch (Exception e) {
            XLog.e(TAG, "启动Service异常", e);
            ReportHelper.reportException(e);
        }
    }

    /**
     * Queues the fetch of the latest published version; handleActionOnAppMainStart also calls this
     * from inside the worker.
     */
    public static void startActionGetLastVersionInfo(Context context) {
        try {
            Intent intent = new Intent();
            intent.setAction(ACTION_GET_LAST_VERSION_INFO);
            MyJobIntentService.enqueueWork(context, intent);
        } catch (Exception e) {
            XLog.e(TAG, "启动Service异常", e);
            ReportHelper.reportException(e);
        }
    }

    /**
     * Queues an incremental refresh of the logged-in user's active items, resumed from the newest
     * stored updateTime.
     */
    public static void startActionGetUpdateMyActiveItems(Context context) {
        try {
            Intent intent = new Intent();
            intent.setAction(ACTION_GET_UPDATE_MY_ACTIVE_ITEMS);
            MyJobIntentService.enqueueWork(context, intent);
        } catch (Exception e) {
            XLog.e(TAG, "启动Service异常", e);
            ReportHelper.reportException(e);
        }
    }

    /**
     * Queues one job that fans out into three more jobs when it runs, instead of enqueuing all
     * three from the caller.
     */
    public static void startActionOnAppMainStart(Context context) {
        try {
            Intent intent = new Intent();
            intent.setAction(ACTION_ON_APP_MAIN_START);
            MyJobIntentService.enqueueWork(context, intent);
        } catch (Exception e) {
            XLog.e(TAG, "启动Service异常", e);
            ReportHelper.reportException(e);
        }
    }

    /**
     * Queues a full replacement of the stored client parameter table.
     */
    public static void startActionGetClientParams(Context context) {
        try {
            Intent intent = new Intent();
            intent.setAction(ACTION_GET_CLIENT_PARAMS);
            MyJobIntentService.enqueueWork(context, intent);
        } catch (Exception e) {
            XLog.e(TAG, "启动Service异常", e);
            ReportHelper.reportException(e);
        }
    }

    /**
     * Queues a refresh of the splash ad flag kept in SettingHelper.
     */
    public static void startActionGetAdControl(Context context) {
        try {
            Intent intent = new Intent();
            intent.setAction(ACTION_GET_AD_CONTROL);
            MyJobIntentService.enqueueWork(context, intent);
        } catch (Exception e) {
            XLog.e(TAG, "启动Service异常", e);
            ReportHelper.reportException(e);
        }
    }

    /**
     * The URL travels in PARAM1; a null or blank URL still queues a job, but the handler then does
     * nothing.
     */
    public static void startActionDownloadUserSignFile(Context context,
                                                       String url) {
        try {
            Intent intent = new Intent();
            intent.setAction(ACTION_DOWNLOAD_USER_SIGN_FILE);
            intent.putExtra(MyJobIntentService.EXTRA_PARAM1, url);
            MyJobIntentService.enqueueWork(context, intent);
        } catch (Exception e) {
            XLog.e(TAG, "启动Service异常", e);
            ReportHelper.reportException(e);
        }
    }

    /**
     * Only the URL decides which file is fetched and where it is saved; the handler merely logs
     * activeId.
     */
    public static void startActionDownloadActiveFile(Context context,
                                                     String activeId,
                                                     String url) {
        try {
            Intent intent = new Intent();
            intent.setAction(ACTION_DOWNLOAD_ACTIVE_FILE);
            intent.putExtra(MyJobIntentService.EXTRA_PARAM1, activeId);
            intent.putExtra(MyJobIntentService.EXTRA_PARAM2, url);
            MyJobIntentService.enqueueWork(context, intent);
        } catch (Exception e) {
            XLog.e(TAG, "启动Service异常", e);
            ReportHelper.reportException(e);
        }
    }

    /**
     * Queues a refresh of the single stored KF user row.
     */
    public static void startActionGetKfUser(Context context) {
        try {
            Intent intent = new Intent();
            intent.setAction(ACTION_GET_KF_USER);
            MyJobIntentService.enqueueWork(context, intent);
        } catch (Exception e) {
            XLog.e(TAG, "启动Service异常", e);
            ReportHelper.reportException(e);
        }
    }

    /**
     * Queues a server fetch that replaces the logged-in user's stored hi group rows.
     */
    public static void startActionGetHiGroupItems(Context context) {
        try {
            Intent intent = new Intent();
            intent.setAction(ACTION_GET_HI_GROUP_ITEMS);
            MyJobIntentService.enqueueWork(context, intent);
        } catch (Exception e) {
            XLog.e(TAG, "启动Service异常", e);
            ReportHelper.reportException(e);
        }
    }

    /**
     * Queues a local-only clear of the hi group rows; no server call is made.
     */
    public static void startActionCancelHiGroup(Context context) {
        try {
            Intent intent = new Intent();
            intent.setAction(ACTION_CANCEL_HI_GROUP);
            MyJobIntentService.enqueueWork(context, intent);
        } catch (Exception e) {
            XLog.e(TAG, "启动Service异常", e);
            ReportHelper.reportException(e);
        }
    }

    /**
     * Queues a refresh that empties the broadcast table before it fetches.
     */
    public static void startActionGetBroadcastItemList(Context context) {
        try {
            Intent intent = new Intent();
            intent.setAction(ACTION_GET_BROADCAST_ITEM_LIST);
            MyJobIntentService.enqueueWork(context, intent);
        } catch (Exception e) {
            XLog.e(TAG, "启动Service异常", e);
            ReportHelper.reportException(e);
        }
    }

    /**
     * The channel is passed in PARAM1; the handler skips the job when it is blank or when no user
     * is logged in.
     */
    public static void startActionAddShareAppLog(Context context,
                                                 String shareChannel) {
        try {
            Intent intent = new Intent();
            intent.setAction(ACTION_SHARE_APP_ADD_LOG);
            intent.putExtra(MyJobIntentService.EXTRA_PARAM1, shareChannel);
            MyJobIntentService.enqueueWork(context, intent);
        } catch (Exception e) {
            XLog.e(TAG, "启动Service异常", e);
            ReportHelper.reportException(e);
        }
    }

    /**
     * Binds every enqueue to this class and the shared jobId, so callers need only a Context and
     * an Intent.
     */
    public static void enqueueWork(Context context, Intent work) {
        enqueueWork(context, MyJobIntentService.class, jobId, work);
    }

    @Override
    protected void onHandleWork(@NonNull Intent intent) {
        // A null action fails every branch, because each constant's equals(null) returns false.
        String action = intent.getAction();
        if (ACTION_UPDATE_DEVICE_INFO.equals(action)) {
            handleActionUpdateDeviceInfo();
        } else if (ACTION_GET_LAST_VERSION_INFO.equals(action)) {
            handleActionGetLastVersionInfo();
        } else if (ACTION_GET_UPDATE_MY_ACTIVE_ITEMS.equals(action)) {
            handleActionGetUpdateMyActiveItems();
        } else if (ACTION_ON_APP_MAIN_START.equals(action)) {
            handleActionOnAppMainStart();
        } else if (ACTION_GET_CLIENT_PARAMS.equals(action)) {
            handleActionGetClientParams();
        } else if (ACTION_GET_AD_CONTROL.equals(action)) {
            handleActionGetAdControl();
        } else if (ACTION_DOWNLOAD_USER_SIGN_FILE.equals(action)) {
            final String param1 = intent.getStringExtra(EXTRA_PARAM1);
            handleActionDownloadUserSignFile(param1);
        } else if (ACTION_DOWNLOAD_ACTIVE_FILE.equals(action)) {
            final String param1 = intent.getStringExtra(EXTRA_PARAM1);
            final String param2 = intent.getStringExtra(EXTRA_PARAM2);
            handleActionDownloadActiveFile(param1, param2);
        } else if (ACTION_GET_KF_USER.equals(action)) {
            handleActionGetKfUser();
        } else if (ACTION_GET_HI_GROUP_ITEMS.equals(action)) {
            handleActionGetHiGroupItems();
        } else if (ACTION_CANCEL_HI_GROUP.equals(action)) {
            handleActionCancelHiGroup();
        } else if (ACTION_GET_BROADCAST_ITEM_LIST.equals(action)) {
            handleActionGetBroadcastItemList();
        } else if (ACTION_SHARE_APP_ADD_LOG.equals(action)) {
            final String shareChannel = intent.getStringExtra(EXTRA_PARAM1);
            handleActionShareAppResult(shareChannel);
        }
    }

    /**
     * Sends the share log only when a login user id and a channel are both non-blank. The server
     * result is only logged and nothing is stored, so a null result from a failed call ends the
     * job quietly.
     */
    private void handleActionShareAppResult(String shareChannel) {
        String userId = SettingHelper.getLoginUserId(getApplicationContext());
        if (StringUtils.isBlank(userId)) {
            return;
        }
        if (StringUtils.isBlank(shareChannel)) {
            return;
        }
        Boolean result = serviceApiClient.addShareLog(shareChannel);
        if (result == null) {
            return;
        }
        XLog.d(TAG, "add share log result - {}", result);
    }

    /**
     * Stored broadcasts are deleted before the server is asked. If the fetch returns null or an
     * empty list, the table stays empty rather than keeping stale items.
     */
    private void handleActionGetBroadcastItemList() {
        List<BroadcastItemEntity> broadcastItemEntityList = broadcastDao.getBroadcastItemEntityList();
        if (broadcastItemEntityList != null && !broadcastItemEntityList.isEmpty()) {
            // Passing a zero-length array lets toArray allocate an array of exactly the list's
            // size.
            broadcastDao.delete(broadcastItemEntityList.toArray(new BroadcastItemEntity[0]));
        }
        // Each server item is copied field by field, so a field added to BroadcastItem is not
        // persisted until it is mapped here.
        List<BroadcastItem> broadcastItems = serviceApiClient.getBroadcastItemList();
        if (broadcastItems == null || broadcastItems.isEmpty()) {
            return;
        }
        List<BroadcastItemEntity> broadcastItemEntities = new ArrayList<>();
        for (BroadcastItem item : broadcastItems) {
            BroadcastItemEntity entity = new BroadcastItemEntity();
            entity.id = item.id;
            entity.text = item.text;
            entity.validateTime = item.validateTime;
            entity.updateTime = item.updateTime;
            entity.logTime = item.logTime;
            broadcastItemEntities.add(entity);
        }
        if (!broadcastItemEntities.isEmpty()) {
            broadcastDao.save(broadcastItemEntities.toArray(new BroadcastItemEntity[0]));
        }
    }

    /**
     * Removes only the rows owned by the current user id and leaves other users' rows in place; a
     * blank user id makes it a no-op.
     */
    private void handleActionCancelHiGroup() {
        String userId = SettingHelper.getLoginUserId(getApplicationContext());
        if (StringUtils.isBlank(userId)) {
            return;
        }
        List<HiGroupItemEntity> hiGroupItemEntityList = userDao.getHiGroupItemEntityList(userId);
        if (hiGroupItemEntityList != null && !hiGroupItemEntityList.isEmpty()) {
            userDao.delete(hiGroupItemEntityList.toArray(new HiGroupItemEntity[0]));
        }
    }

    /**
     * Follows the same delete-then-fetch order as broadcasts, scoped to the login user, so a
     * failed fetch leaves this user with no stored items.
     */
    private void handleActionGetHiGroupItems() {
        String userId = SettingHelper.getLoginUserId(getApplicationContext());
        if (StringUtils.isBlank(userId)) {
            return;
        }
        List<HiGroupItemEntity> hiGroupItemEntityList = userDao.getHiGroupItemEntityList(userId);
        if (hiGroupItemEntityList != null && !hiGroupItemEntityList.isEmpty()) {
            userDao.delete(hiGroupItemEntityList.toArray(new HiGroupItemEntity[0]));
        }
        List<HiGroupItem> hiGroupItems = serviceApiClient.getHiGroupItems();
        if (hiGroupItems == null || hiGroupItems.isEmpty()) {
            return;
        }
        List<HiGroupItemEntity> hiGroupItemEntities = new ArrayList<>();
        for (HiGroupItem item : hiGroupItems) {
            HiGroupItemEntity entity = new HiGroupItemEntity();
            // uid records the logged-in owner, while userId is the listed person.
            // getHiGroupItemEntityList filters on the owner, which is why the delete above and
            // later reads see only this user's rows.
            entity.uid = userId;
            entity.userId = item.userId;
            entity.nickname = item.nickname;
            entity.gender = item.gender;
            entity.birthday = item.birthday;
            entity.bodyHeight = item.bodyHeight;
            // The DTO's avatar field is stored under the entity's headImg name.
            entity.headImg = item.avatar;
            entity.sort = item.sort;
            entity.type = item.type;
            // Unlike the other mappings, logTime is the device clock at fetch time, not a server
            // value, so every item in one batch shares nearly the same stamp.
            entity.logTime = System.currentTimeMillis();
            hiGroupItemEntities.add(entity);
        }
        if (!hiGroupItemEntities.isEmpty()) {
            userDao.save(hiGroupItemEntities.toArray(new HiGroupItemEntity[0]));
        }
    }

    /**
     * The server is asked first, and the old row is touched only after a non-null answer, so a
     * failed call keeps the previous KF user. Only the row returned by getFirstKFUserItemEntity is
     * deleted before the new one is saved.
     */
    private void handleActionGetKfUser() {
        KFUser kfUser = serviceApiClient.getKfUser();
        if (kfUser == null) {
            XLog.e(TAG, "获取客服信息失败");
            return;
        }
        KFUserItemEntity firstKFUserItemEntity = userDao.getFirstKFUserItemEntity();
        if (firstKFUserItemEntity != null) {
            userDao.delete(firstKFUserItemEntity);
        }
        KFUserItemEntity entity = new KFUserItemEntity();
        entity.userId = kfUser.userId;
        entity.nickname = kfUser.nickname;
        entity.gender = kfUser.gender;
        entity.imgUrl = kfUser.imgUrl;
        entity.logTime = kfUser.logTime;
        userDao.save(entity);
    }

    /**
     * The target name is the URL's last path segment, and an existing file with that name skips
     * the download. For example, ".../active/123/pic.jpg" becomes "pic.jpg" in the active file
     * directory, and new content later served under the same name is never fetched.
     */
    private void handleActionDownloadActiveFile(String activeId, String url) {
        XLog.d(TAG, "activeId - {}, url - {}", activeId, url);
        if (StringUtils.isNotBlank(url)) {
            try {
                String fileName = FilenameUtils.getName(url);
                File file = new File(LocalFileUtils.getActiveFileDirectory(getApplicationContext()), fileName);
                if (!file.exists()) {
                    XLog.d(TAG, "下载动态文件");
                    // 5000 ms each for the connect and read timeouts. A failure removes the partial
                    // file and is printed, so a broken download is not retried by this handler.
                    try {
                        FileUtils.copyURLToFile(new URL(url), file, 5000, 5000);
                    } catch (Exception e) {
                        file.delete();
                        throw e;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Uses the same name-and-skip rule as the active file download, but writes into the sign file
     * directory.
     */
    private void handleActionDownloadUserSignFile(String url) {
        if (StringUtils.isNotBlank(url)) {
            try {
                String fileName = FilenameUtils.getName(url);
                File file = new File(LocalFileUtils.getSignFileDirectory(getApplicationContext()), fileName);
                if (!file.exists()) {
                    XLog.d(TAG, "下载签名文件");
                    try {
                        // Same 5000 ms connect and read timeouts; on failure the partial file is
                        // deleted so that a later request can download it again.
                        FileUtils.copyURLToFile(new URL(url), file, 5000, 5000);
                    } catch (Exception e) {
                        file.delete();
                        throw e;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Each call only enqueues, so this handler returns at once. The two jobs queued on this
     * service run after the current job finishes, and PushJobIntentService runs on its own queue.
     */
    private void handleActionOnAppMainStart() {
        PushJobIntentService.startActionUpdatePushInfo(getApplicationContext());
        MyJobIntentService.startActionGetLastVersionInfo(getApplicationContext());
        MyJobIntentService.startActionGetKfUser(getApplicationContext());
    }

    private void handleActionGetAdControl() {
        // Channel and version code are sent together so the server can answer per build.
        XLog.d(TAG, "读取广告控制参数");
        String publishChannel = Utils.getPublishChannel(getApplicationContext());
        int versionCode = Utils.getAppVersionCode(getApplicationContext());
        XLog.d(TAG, "publish channel - {}, app version - {}", publishChannel, versionCode);
        Boolean adControl = serviceApiClient.getAdControl(publishChannel, versionCode);
        // A null response means the call failed, and the previously stored splash flag is left
        // unchanged.
        if (adControl == null) {
            return;
        }
        SettingHelper.setSplashAdShowFlag(getApplicationContext(), adControl);
    }

    /**
     * Null from the server means failure and keeps the old parameters. An empty list still clears
     * the table.
     */
    private void handleActionGetClientParams() {
        XLog.d(TAG, "读取客户端参数");
        List<ClientParamItemEntity> clientParamItems = serviceApiClient.getClientParams();
        if (clientParamItems == null) {
            return;
        }
        List<ClientParamItemEntity> oldClientParamItems = appDao.getClientParamItemEntityList();
        if (oldClientParamItems != null && !oldClientParamItems.isEmpty()) {
            appDao.delete(oldClientParamItems.toArray(new ClientParamItemEntity[0]));
        }
        // The new list is saved only when it is non-empty, because the old rows were already
        // deleted above.
        if (!clientParamItems.isEmpty()) {
            appDao.save(clientParamItems.toArray(new ClientParamItemEntity[0]));
            XLog.d(TAG, "客户端参数个数：{}", clientParamItems.size());
        }
        // Written as 1 after every non-null response, whatever the list size, including zero.
        SettingHelper.setClientParamsCount(getApplicationContext(), 1);
    }

    /**
     * Device info is uploaded only when SettingHelper reports no upload for this app version and
     * SDK pair. The pair is recorded only after an explicit true, so a null or false result
     * retries on the next request.
     */
    private void handleActionUpdateDeviceInfo() {
        int versionCode = Utils.getAppVersionCode(getApplicationContext());
        // Including the SDK level in the pair means an OS upgrade is checked again even when the
        // app version is unchanged.
        int sdkVersion = android.os.Build.VERSION.SDK_INT;
        boolean hasUpdateHisDeviceInfo = SettingHelper.hasUpdateDeviceInfo(getApplicationContext(), versionCode, sdkVersion);
        if (!hasUpdateHisDeviceInfo) {
            DeviceInfo deviceInfo = Utils.getDeviceInfo(getApplicationContext());
            Boolean result = serviceApiClient.updateDeviceInfo(deviceInfo);
            XLog.d(TAG, "更新设备信息：result - " + result);
            if (result != null && result) {
                SettingHelper.setUpdateDeviceInfo(getApplicationContext(), versionCode, sdkVersion);
            }
        }
    }

    /**
     * The newest version from the server replaces the stored row first. When a user is logged in,
     * a per-user flag then records whether that version is newer than the installed build.
     */
    private void handleActionGetLastVersionInfo() {
        String channel = Utils.getPublishChannel(getApplicationContext());
        AppUpdateInfo appUpdateInfo = serviceApiClient.getAppUpdateInfo(channel);
        if (appUpdateInfo == null) {
            XLog.e(TAG, "获取最新版本信息失败");
            return;
        }

        // Looks up the old row by this installed package's name, while the new row takes its
        // package name from the server response.
        AppUpdateInfoEntity appUpdateInfoEntity = appDao.getAppUpdateInfoEntity(getPackageName());
        if (appUpdateInfoEntity != null) {
            appDao.delete(appUpdateInfoEntity);
        }

        AppUpdateInfoEntity updateInfo = new AppUpdateInfoEntity();
        updateInfo.packageName = appUpdateInfo.tPackageName;
        updateInfo.versionCode = appUpdateInfo.tVersionCode;
        updateInfo.versionName = appUpdateInfo.tVersionName;
        updateInfo.updateLog = appUpdateInfo.tVersionDesc;
        updateInfo.downloadUrl = appUpdateInfo.tDownloadUrl;
        updateInfo.fileSize = appUpdateInfo.tFileSize;
        updateInfo.minVerCode = appUpdateInfo.tMinVersionCode;
        updateInfo.forceUpdate = appUpdateInfo.tForceUpdate;
        updateInfo.logTime = appUpdateInfo.tCtime;
        appDao.save(updateInfo);

        // The update info above is saved even when logged out; only the per-user status needs a
        // login.
        boolean login = SettingHelper.isLogin(getApplicationContext());
        if (!login) {
            return;
        }

        String myUserId = SettingHelper.getLoginUserId(getApplicationContext());
        MyStatusEntity myStatusEntity = userDao.getMyStatusEntity(myUserId);
        int versionCode = Utils.getAppVersionCode(getApplicationContext());
        // A version code of zero or less is treated as unreadable, and no status is written.
        if (versionCode <= 0) {
            return;
        }
        if (myStatusEntity == null) {
            myStatusEntity = new MyStatusEntity();
            myStatusEntity.uid = myUserId;
            // versionStatus is 1 only when the server version is strictly higher. For example,
            // server 25 against installed 24 gives 1, while 24 against 24 gives 0.
            myStatusEntity.versionStatus = updateInfo.versionCode <= versionCode ? 0 : 1;
            userDao.save(myStatusEntity);
        } else {
            myStatusEntity.versionStatus = updateInfo.versionCode <= versionCode ? 0 : 1;
            userDao.update(myStatusEntity);
        }
    }

    /**
     * Uses the updateTime of the last stored item as the cursor. With no stored item the cursor is
     * 0, which asks the server for items from the start. Fetched items are saved without deleting
     * anything first, so the table only grows or is overwritten by the DAO's save.
     */
    private void handleActionGetUpdateMyActiveItems() {
        String userId = SettingHelper.getLoginUserId(getApplicationContext());
        ActiveItemEntity activeItemEntity = activeDao.getLastMyActiveItemEntity(userId);
        long lastTs = 0;
        if (activeItemEntity != null) {
            lastTs = activeItemEntity.updateTime;
        }
        List<MyActiveItem> myActiveItems = serviceApiClient.getLastMyActiveItems(lastTs);
        if (myActiveItems != null && !myActiveItems.isEmpty()) {
            List<ActiveItemEntity> activeItemEntities = new ArrayList<>();
            for (MyActiveItem item : myActiveItems) {
                ActiveItemEntity entity = new ActiveItemEntity();
                entity.activeId = item.activeId;
                entity.userId = item.userId;
                entity.type = item.type;
                entity.text = item.text;
                entity.urls = item.urls;
                entity.thumbUrls = item.thumbUrls;
                entity.location = item.location;
                entity.likeCount = item.likeCount;
                entity.commentCount = item.commentCount;
                entity.updateTime = item.updateTime;
                entity.logTime = item.logTime;
                activeItemEntities.add(entity);
            }
            // Nothing is saved when the server returns null or an empty list, so the cursor stays
            // where it was for the next run.
            activeDao.save(activeItemEntities.toArray(new ActiveItemEntity[0]));
        }
    }
}
