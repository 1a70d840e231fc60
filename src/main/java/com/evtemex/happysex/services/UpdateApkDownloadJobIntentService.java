/*
 * Downloads an APK from a URL into the app's external downloads directory and installs it only
 * when the downloaded file's package name and signing certificates match the running app.
 * startActionDownloadApk enqueues the version code and URL under a fixed job id. onHandleWork
 * passes them to handleActionDownloadApkFile on the worker thread. That method checks the file
 * name, downloads the file, gates it through hasSameSigner, and then hands it to Utils.installApk.
 */
package com.evtemex.happysex.services;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Environment;

import androidx.core.app.JobIntentService;

import com.evtemex.happysex.content.ReportHelper;
import com.evtemex.happysex.utils.Utils;
import com.evtemex.xlog.XLog;

import java.io.File;
import java.net.URL;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;

import org.apache.android.commons.io.FileUtils;

/**
 * An {@link JobIntentService} subclass for handling asynchronous task requests in
 * a service on a separate handler thread.
 */
public class UpdateApkDownloadJobIntentService extends JobIntentService {
    private static final String TAG = "UpdateApkDownloadJobIntentService";
    private static final int jobId = 105;
    private static final String ACTION_FOO = "com.evtemex.happysex.services.action.FOO";

    private static final String EXTRA_PARAM1 = "com.evtemex.happysex.services.extra.PARAM1";
    private static final String EXTRA_PARAM2 = "com.evtemex.happysex.services.extra.PARAM2";

    public UpdateApkDownloadJobIntentService() {
        super();
    }

    /**
     * Queues a download of the APK at the given URL, followed by its installation.
     */
    public static void startActionDownloadApk(Context context, String versionCode, String apkUrl) {
        try {
            Intent intent = new Intent();
            intent.setAction(ACTION_FOO);
            intent.putExtra(EXTRA_PARAM1, versionCode);
            intent.putExtra(EXTRA_PARAM2, apkUrl);
            enqueueWork(context, intent);
        } catch (Exception ex) {
            XLog.e(TAG, "启动Service异常", ex);
            ReportHelper.reportException(ex);
        }
    }

    private static void enqueueWork(Context context, Intent intent) {
        enqueueWork(context, UpdateApkDownloadJobIntentService.class, jobId, intent);
    }

    @Override
    protected void onHandleWork(final Intent intent) {
        if (intent != null) {
            final String action = intent.getAction();
            if (ACTION_FOO.equals(action)) {
                final String param1 = intent.getStringExtra(EXTRA_PARAM1);
                final String param2 = intent.getStringExtra(EXTRA_PARAM2);
                handleActionDownloadApkFile(param1, param2);
            }
        }
    }

    private void handleActionDownloadApkFile(final String versionCode, final String url) {
        XLog.d(TAG, "apk url - {}", url);

        final File startFile = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        // The version code becomes part of the file name; for example, "7" gives "mds-7.apk".
        final String fileName = String.format(Locale.CHINA, "mds-%s.apk", versionCode);
        final File tempFile = new File(startFile, fileName);
        // A version code containing a path separator, such as "../x", gives getName "x.apk", which
        // differs from "mds-../x.apk", so the download is refused rather than written outside the
        // downloads directory.
        if (!fileName.equals(tempFile.getName())) {
            XLog.d(TAG, "APK文件名无效 - {}", fileName);
            return;
        }

        try {
            // The connect timeout is 30000 ms (30 s) and the read timeout is 30000 * 60 ms (30
            // minutes). An existing file with the same name is overwritten.
            FileUtils.copyURLToFile(new URL(url), tempFile, 30000, 30000 * 60);

            XLog.d(TAG, "APK文件下载完毕 - {}", tempFile.getAbsolutePath());

            if (!hasSameSigner(tempFile)) {
                XLog.d(TAG, "APK文件签名不一致 - {}", tempFile.getAbsolutePath());
                // The mismatching file is deleted so that it cannot be installed later from the
                // downloads directory.
                FileUtils.deleteQuietly(tempFile);
                return;
            }

            final boolean result = Utils.installApk(getApplicationContext(), tempFile);
            XLog.d(TAG, "安装APK，结果：{}", result);

        } catch (Exception e) {
            XLog.d(TAG, "下载APK文件出现异常", e);
        }
    }

    private boolean hasSameSigner(File apkFile) {
        final PackageManager pm = getPackageManager();
        // The PackageManager returns null when the file cannot be parsed as a package, and that
        // case rejects the file.
        final PackageInfo archiveInfo = pm.getPackageArchiveInfo(apkFile.getAbsolutePath(), PackageManager.GET_SIGNATURES);
        if (archiveInfo == null || archiveInfo.signatures == null || archiveInfo.signatures.length == 0
                || !getPackageName().equals(archiveInfo.packageName)) {
            return false;
        }
        try {
            final PackageInfo selfInfo = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            if (selfInfo.signatures == null || selfInfo.signatures.length == 0) {
                return false;
            }
            // Certificates are compared as sets, so order does not matter. Two APKs each signed by
            // the same single certificate give equal sets and return true, while an extra
            // certificate on either side returns false.
            return new HashSet<Signature>(Arrays.asList(selfInfo.signatures))
                    .equals(new HashSet<Signature>(Arrays.asList(archiveInfo.signatures)));
        } catch (PackageManager.NameNotFoundException e) {
            // If the app's own package info cannot be found, the check fails and the download is
            // rejected.
            return false;
        }
    }
}
