/*
 * Edits the user's signature, which is a text plus an optional recorded voice clip. onCreate loads
 * the current profile through UserViewModel, and updateSignView fills in the text and shows the
 * clip strip when an audio URL with a positive duration exists. Recording goes from the record
 * button through a RECORD_AUDIO permission check to doRecord, which toggles AudioRecorder;
 * recorder callbacks drive the button label, the wave view and, on completion, mSignAudioFile.
 * submit hands the text, plus a new file, a delete request or no audio, to the view model, and a
 * successful update closes the screen. The flags mRecordStarted, mAudioPlaying and hasAudioEdit
 * are shared by these handlers and decide what back, submit and playback do.
 */
package com.evtemex.happysex.ui.activities;

import android.Manifest;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.evtemex.happysex.R;
import com.evtemex.happysex.db.entity.MyInfoEntity;
import com.evtemex.happysex.dto.UpdateSignResult;
import com.evtemex.happysex.media.audio.AudioPlayer;
import com.evtemex.happysex.media.audio.AudioPlayerListener;
import com.evtemex.happysex.media.audio.recorder.AudioRecorder;
import com.evtemex.happysex.media.audio.recorder.AudioRecorderListener;
import com.evtemex.happysex.permissions.PermissionHelper;
import com.evtemex.happysex.ui.base.BaseActivity;
import com.evtemex.happysex.ui.dialog.ProgressDialog;
import com.evtemex.happysex.ui.view.AudioStripView;
import com.evtemex.happysex.ui.view.WaveView;
import com.evtemex.happysex.ui.viewmodel.UserViewModel;
import com.evtemex.happysex.utils.AudioUtils;
import com.evtemex.happysex.utils.LocalFileUtils;
import com.evtemex.happysex.utils.ToastMessage;
import com.evtemex.happysex.utils.UIHelper;
import com.evtemex.happysex.vo.Resource;
import com.evtemex.happysex.vo.Status;
import com.evtemex.xlog.XLog;

import java.io.File;
import java.util.concurrent.TimeUnit;

import org.apache.android.commons.io.FilenameUtils;
import org.apache.android.commons.lang3.StringUtils;

import pub.devrel.easypermissions.AppSettingsDialog;

/**
 * 编辑个性签名
 */
public class KLEditActivity extends BaseActivity implements PermissionHelper.PermissionCallbacks,
        AudioRecorderListener, AudioPlayerListener, AudioStripView.OnAudioStripViewListener {

    private static final String TAG = "KLEditActivity";

    /**
     * Supplies both the profile LiveData and the update LiveData; submit only sets arguments, and
     * the observer registered in onCreate handles the result.
     */
    private UserViewModel myViewModel;

    private EditText etSignText;
    private Button btnRecord;
    private PermissionHelper permissionHelper;
    private AudioRecorder mAudioRecorder;
    private AudioPlayer mAudioPlayer;

    /**
     * Null until the first successful load; checkEdit and onClickRecordBtn treat null as not
     * loaded.
     */
    private MyInfoEntity mMyInfoEntity;

    private View mSignAudioResult;
    private View mSignAudioInput;
    private AudioStripView mAudioStripView;

    /**
     * Null when no new recording is kept; set by onRecordFileCompleted, and cleared by delete or
     * by a recording that is too short.
     */
    private String mSignAudioFile;  // 新录制的签名文件

    /**
     * Set only by deleting the clip; a new recording on its own leaves it false.
     */
    private boolean hasAudioEdit; // Audio有无修改
    private boolean mAudioPlaying; // 是否正在播放
    private WaveView waveView;

    /**
     * Set true by startRecord and cleared by stopRecord and onStopRecording.
     */
    private boolean mRecordStarted; // 录音是否开始

    /**
     * One dialog is shared by the load observer and the update observer.
     */
    private ProgressDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kl_edit);

        setupBackButton(view -> {
            backConfirm();
        });

        setupTitle();
        setMenu1Text(R.string.action_completed, onClickListener -> submit());


        dialog = new ProgressDialog(this);
        // Touches outside cannot dismiss it, so it stays up until a result status arrives.
        dialog.setCanceledOnTouchOutside(false);

        etSignText = findViewById(R.id.et_sign);

        // 签名(录音)
        mSignAudioResult = findViewById(R.id.audioSignResult);
        mAudioStripView = findViewById(R.id.audioStripView);
        mSignAudioInput = findViewById(R.id.audioSignInput);

        btnRecord = findViewById(R.id.btn_audio_record);
        waveView = findViewById(R.id.wave_view);

        findViewById(R.id.tv_audio_delete).setOnClickListener(this::onClickDeleteAudioBtn);
        btnRecord.setOnClickListener(this::onClickRecordBtn);

        // 播放
        mAudioStripView.setOnAudioStripViewListener(this);

        myViewModel = new ViewModelProvider(this).get(UserViewModel.class);
        LiveData<Resource<MyInfoEntity>> myInfoResourceLiveData = myViewModel.loadMyInfo(true);
        // Each status change of the profile load goes to onLoadMyInfoResourceChanged while this
        // activity is alive.
        myInfoResourceLiveData.observe(this, this::onLoadMyInfoResourceChanged);

        // Observed once here; submit later only supplies the arguments through setUpdateSignArgs.
        LiveData<Resource<UpdateSignResult>> signResultLiveData = myViewModel.updateSign();
        signResultLiveData.observe(this, this::onUpdateSignResourceChanged);

        // 录制
        this.mAudioRecorder = new AudioRecorder(this.getApplicationContext());

        // 播放
        mAudioPlayer = new AudioPlayer(this.getApplicationContext(), this);

        permissionHelper = new PermissionHelper(this);
    }

    @Override
    protected void onDestroy() {
        // Any running recording is stopped and the player released before the activity goes away.
        if (this.mRecordStarted) {
            stopRecord();
        }
        this.mAudioPlayer.releasePlayer();
        super.onDestroy();
    }

    /**
     * Asks for confirmation only when checkEdit reports a change; confirming, or having no change,
     * both go to onBackPressed.
     */
    private void backConfirm() {
        if(checkEdit()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(KLEditActivity.this);
            builder.setMessage("是否放弃编辑？");
            builder.setPositiveButton(R.string.dialog_button_ok, (dialog12, which) -> onBackPressed());
            builder.setNegativeButton(R.string.dialog_button_cancel, (dialog12, which) -> {
            });
            builder.show();
        } else {
            onBackPressed();
        }
    }

    /**
     * Returns false before the profile loads, so back leaves at once. Otherwise it reports an edit
     * when the clip was deleted or the text differs from the loaded one; StringUtils.equals treats
     * two nulls as equal.
     */
    private boolean checkEdit() {
        if(this.mMyInfoEntity == null) {
            return false;
        }

        final String signText = this.etSignText.getText().toString();
        return hasAudioEdit || !StringUtils.equals(this.mMyInfoEntity.signText, signText);
    }

    /**
     * A null resource is ignored; LOADING shows the dialog, SUCCESS dismisses it and fills the
     * views, and ERROR dismisses it and shows the message.
     */
    public void onLoadMyInfoResourceChanged(Resource<MyInfoEntity> resource) {
        if (resource == null) {
            return;
        }

        if (Status.SUCCESS.equals(resource.status)) {
            dialog.dismiss();

            updateSignView(resource.data);
        } else if (Status.LOADING.equals(resource.status)) {
            dialog.setMessage(R.string.progress_message_loading);
            dialog.show();
        } else if (Status.ERROR.equals(resource.status)) {
            dialog.dismiss();
            ToastMessage.showText(this, resource.message);
        }
    }

    /**
     * Same status handling as the profile load, except that success closes the screen with finish.
     */
    public void onUpdateSignResourceChanged(Resource<UpdateSignResult> resource) {
        if (resource == null) {
            return;
        }

        if (Status.SUCCESS.equals(resource.status)) {
            dialog.dismiss();

            ToastMessage.showText(this, "签名修改成功");
            finish();
        } else if (Status.LOADING.equals(resource.status)) {
            dialog.setMessage(R.string.progress_message_updating);
            dialog.show();
        } else if (Status.ERROR.equals(resource.status)) {
            dialog.dismiss();
            ToastMessage.showText(this, "修改签名出错", resource);
        }
    }

    /**
     * Keeps the entity for later checks and playback; the clip strip is shown only for a non-blank
     * URL with a duration above 0, otherwise the input area's visibility is left unchanged.
     */
    public void updateSignView(final MyInfoEntity data) {
        this.mMyInfoEntity = data;

        etSignText.setText(data.signText);

        // 签名有无
        if (StringUtils.isNotBlank(this.mMyInfoEntity.signAudioUrl) && mMyInfoEntity.signAudioDur > 0) {
            mSignAudioInput.setVisibility(View.GONE);
            mSignAudioResult.setVisibility(View.VISIBLE);

            mAudioStripView.setAudioDuration(this.mMyInfoEntity.signAudioDur);
            mAudioStripView.setBarDrawable(UIHelper.getAudioBarDrawable(this.mMyInfoEntity.gender));
        }
    }

    /**
     * Submission is refused while recording, because the file path only arrives in
     * onRecordFileCompleted. The four outcomes are: edited with a new file uploads it, edited
     * without a file requests deletion, unedited with a new file uploads it, and neither sends the
     * text with a null file and 0 duration.
     */
    private void submit() {
        // 停止播放
        if (this.mAudioPlaying) {
            stopAudioPlaying();
        }

        // 正在录音时不能提交
        if (this.mRecordStarted) {
            ToastMessage.showText(this, "正在录音，请先点击停止");
            return;
        }

        final String signText = this.etSignText.getText().toString();

        if (this.hasAudioEdit) { // Audio 有变动
            XLog.d(TAG, "Audio有变动");
            if (StringUtils.isNotBlank(this.mSignAudioFile)) {
                XLog.d(TAG, "上传新的Audio文件");
                // The duration is read from the recorded file itself, not from the recorder's
                // timer.
                int duration = AudioUtils.getAudioDuration(new File(this.mSignAudioFile));
                XLog.d(TAG, "audio duration - {}", duration);

                myViewModel.setUpdateSignArgs(signText, this.mSignAudioFile, duration);
            } else {
                XLog.d(TAG, "删除Audio文件");
                myViewModel.setUpdateSignArgs(signText, true);
            }
        } else {    // Audio 无变动
            XLog.d(TAG, "Audio有变动");
            if (StringUtils.isNotBlank(this.mSignAudioFile)) {    // 上传新Audio
                XLog.d(TAG, "上传新Audio文件");
                int duration = AudioUtils.getAudioDuration(new File(this.mSignAudioFile));
                XLog.d(TAG, "audio duration - {}", duration);

                myViewModel.setUpdateSignArgs(signText, this.mSignAudioFile, duration);
            } else {
                XLog.d(TAG, "无Audio文件");
                myViewModel.setUpdateSignArgs(signText, null, 0);
            }
        }
    }

    // 删除Audio
    public void onClickDeleteAudioBtn(View view) {
        if (this.mAudioPlaying) {
            stopAudioPlaying();
        }

        this.mSignAudioFile = null;

        mSignAudioResult.setVisibility(View.GONE);
        mSignAudioInput.setVisibility(View.VISIBLE);

        hasAudioEdit = true;
    }

    private void stopAudioPlaying() {
        mAudioPlaying = false;
        this.mAudioPlayer.stopPlayer();
        this.mAudioStripView.setPlaying(false);
    }

    /**
     * Does nothing before the profile loads; the request code 100 must match the one checked in
     * onPermissionResult, which calls doRecord when permission is granted.
     */
    public void onClickRecordBtn(View v) {
        if (this.mMyInfoEntity == null) {
            return;
        }

        permissionHelper.doWithPermission(100, this, Manifest.permission.RECORD_AUDIO);
    }

    /**
     * The same button starts and stops recording. The timer is reset before starting so an earlier
     * recording's time cannot pass the length check in onRecordFileCompleted.
     */
    private void doRecord() {
        if (this.mRecordStarted) {
            stopRecord();
        } else {
            currentMilliseconds = 0;

            startRecord();
        }
    }

    private void stopRecord() {
        this.mRecordStarted = false;
        this.mAudioRecorder.stop();
    }

    /**
     * Each recording writes to a new file; recording is capped at 60 s (60000 ms) and volume is
     * reported every 200 ms.
     */
    private void startRecord() {
        File file = LocalFileUtils.newActiveAudioFile(getApplicationContext());
        this.mAudioRecorder.setRecordFilePath(file.getAbsolutePath());
        this.mAudioRecorder.setDefaultRecordConfig()
                .setMaxRecordTime(TimeUnit.SECONDS.toMillis(60)) // 最大录制时长
                .setVolumeInterval(200);                     //每隔多少毫秒回调一次录制音量,用于做音量指示图
        this.mAudioRecorder.setAudioRecorderListener(this);

        this.mAudioRecorder.start();    //开始录音

        this.mRecordStarted = true;
    }

    @Override
    public void onStartRecording() {
        XLog.d(TAG, "onStartRecording");

        this.btnRecord.setText("停止");
    }

    @Override
    public void onRecordingData(short[] data, int count) {
        // Feeds every 60th sample to the wave view: with count 1200, samples 0, 60, …, 1140 give
        // 20 points.
        for (int i = 0; i < count; i = i + 60) {
            this.waveView.addData(data[i]);
        }
    }

    @Override
    public void onRecordingDataOnWorkerThread(short[] data, int count) {
        XLog.d(TAG, "onRecordingDataOnWorkerThread");
    }

    private long currentMilliseconds = 0;

    @Override
    public void onRecordingTime(long milliseconds) {
        XLog.d(TAG, "onRecordingTime - {}", milliseconds);

        // Keeps the latest elapsed time for the minimum-length check.
        this.currentMilliseconds = milliseconds;
    }

    @Override
    public void onRecordingVolume(int volume) {
        XLog.d(TAG, "onRecordingVolume - {}", volume);
    }

    @Override
    public void onRecordError(int code, String msg) {
        XLog.d(TAG, "onRecordError - {}", msg);
    }

    @Override
    public void onRecordFileError(String msg) {
        XLog.d(TAG, "onRecordFileError - {}", msg);
    }

    @Override
    public void onRecordFileCompleted(String path) {
        XLog.d(TAG, "onRecordFileCompleted");

        this.mSignAudioFile = path;

        if (StringUtils.isNotBlank(path)) {
            XLog.d(TAG, "currentMilliseconds - {}", this.currentMilliseconds);

            if (this.currentMilliseconds < 1500) {
                ToastMessage.showText(this, "录音太短");
                this.mSignAudioFile = null;
                mSignAudioInput.setVisibility(View.VISIBLE);
                mSignAudioResult.setVisibility(View.INVISIBLE);
            } else {
                mSignAudioInput.setVisibility(View.INVISIBLE);
                mSignAudioResult.setVisibility(View.VISIBLE);
                int duration = AudioUtils.getAudioDuration(new File(this.mSignAudioFile));
                mAudioStripView.setAudioDuration(duration);
            }
        }
    }

    @Override
    public void onStopRecording() {
        XLog.d(TAG, "onStopRecording");
        // The flag is also cleared here, so it follows the recorder's own stop notification.
        this.mRecordStarted = false;
        this.btnRecord.setText("录音");
    }

    @Override
    public void onRecordDataCompleted(byte[] data) {
        XLog.d(TAG, "onRecordDataCompleted");
    }

    @Override
    public void onAudioPlayCompleted() {
        // Resets the flag and the strip so the next tap starts playback again.
        this.mAudioPlaying = false;
        this.mAudioStripView.setPlaying(false);
    }

    /**
     * Toggles playback. A new recording is played if present; otherwise it plays a local file
     * named after the last path segment of signAudioUrl in the sign file directory, and nothing is
     * downloaded here.
     */
    @Override
    public void onClickAudioStripView() {
        if (this.mAudioPlaying) {
            stopAudioPlaying();
        } else {
            mAudioPlaying = true;

            if (StringUtils.isNotBlank(this.mSignAudioFile)) {
                this.mAudioPlayer.start(mSignAudioFile);
            } else {
                String fileName = FilenameUtils.getName(this.mMyInfoEntity.signAudioUrl);
                File file = new File(LocalFileUtils.getSignFileDirectory(getApplicationContext()), fileName);
                mAudioPlayer.start(file.getAbsolutePath());
            }

            this.mAudioStripView.setPlaying(true);
        }
    }

    /**
     * Only request code 100 is handled; a denial opens an app-settings dialog explaining that
     * voice recording needs the permission.
     */
    @Override
    public void onPermissionResult(int requestCode, String perm, boolean granted) {
        if (100 == requestCode) {
            if (granted) {
                doRecord();
            } else {
                new AppSettingsDialog.Builder(this)
                        .setTitle("权限申请")
                        .setRationale("录制语音需要录音权限")
                        .build().show();
            }
        }
    }
}
