/*
 * Lets the user edit a text signature and an optional recorded voice signature, then submit both.
 * Profile data from UserViewModel fills the form. The record button asks for microphone
 * permission, then starts or stops AudioRecorder, whose callbacks update the wave view, the
 * elapsed time and the finished file path. Tapping the audio strip plays either the new recording
 * or a previously saved sign file through AudioPlayer. Submitting passes the text, audio path and
 * duration to the view model, and a successful update closes the screen.
 */
package com.evtemex.happysex.ui.modules.actives.activities

import android.Manifest
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import com.evtemex.happysex.R
import com.evtemex.happysex.databinding.ActivityKlEditBinding
import com.evtemex.happysex.kotlin.showText
import com.evtemex.happysex.media.audio.AudioPlayer
import com.evtemex.happysex.media.audio.AudioPlayerListener
import com.evtemex.happysex.media.audio.recorder.AudioRecorder
import com.evtemex.happysex.media.audio.recorder.AudioRecorderListener
import com.evtemex.happysex.permissions.AppSettingsDialog
import com.evtemex.happysex.permissions.PermissionLauncher
import com.evtemex.happysex.repository.db.entity.MyInfoEntity
import com.evtemex.happysex.repository.dto.UpdateSignResult
import com.evtemex.happysex.repository.vo.Resource
import com.evtemex.happysex.ui.base.BaseActivity
import com.evtemex.happysex.ui.view.AudioStripView
import com.evtemex.happysex.ui.viewmodel.UserViewModel
import com.evtemex.happysex.utils.AudioUtils
import com.evtemex.happysex.utils.LocalFileUtils
import com.evtemex.happysex.utils.UIHelper
import com.evtemex.kotlin.io.toExistsFileOrNull
import com.evtemex.kotlin.net.toURLGetFileName
import com.evtemex.kotlin.text.nullToEmpty
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * Acts as its own listener for recorder, player and strip callbacks, so the form state in the
 * fields below is shared by all of them.
 */
@AndroidEntryPoint(BaseActivity::class)
class KLEditActivity : Hilt_KLEditActivity(), AudioRecorderListener,
    AudioPlayerListener, AudioStripView.OnAudioStripViewListener
{

    private val userViewModel: UserViewModel by viewModels()
    private lateinit var permissionLauncher: PermissionLauncher<KLEditActivity>

    private lateinit var viewBinding: ActivityKlEditBinding

    // Set to true only when the user deletes the audio; it makes back navigation ask for
    // confirmation and makes submit take its audio-changed branch.
    private var hasAudioEdit = false
    private lateinit var mAudioRecorder: AudioRecorder
    private lateinit var mAudioPlayer: AudioPlayer
    private var mAudioPlaying = false
    // Set to true after start() and set back to false by stopRecord or the onStopRecording
    // callback; submit refuses to run while it is true.
    private var mRecordStarted = false
    // Path of a newly recorded file; null means there is no new local recording to upload or play.
    private var mSignAudioFile: String? = null
    private var mMyInfoEntity: MyInfoEntity? = null
    // Last elapsed time reported by the recorder; it is reset before each recording and read when
    // the file is finished to reject short clips.
    private var currentMilliseconds = 0L

    companion object {
        private const val TAG = "KLEditActivity"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivityKlEditBinding.inflate(layoutInflater)
        setContentView(viewBinding)
        setupBackButton {
            backConfirm()
        }
        setupTitle()
        setMenu1Text(R.string.action_completed) { submit() }
        viewBinding.contentView.tvAudioDelete.setOnClickListener {
            onClickDeleteAudioBtn()
        }
        viewBinding.contentView.btnAudioRecord.setOnClickListener { onClickRecordBtn() }
        viewBinding.contentView.audioStripView.setOnAudioStripViewListener(this)

        // The loaded profile fills the form; the updateSign result only shows progress and closes
        // the screen on success.
        userViewModel.loadMyInfo(true).observe(this) {
            onLoadMyInfoResourceChanged(it)
        }
        userViewModel.updateSign.observe(this) {
            onUpdateSignResourceChanged(it)
        }

        mAudioRecorder = AudioRecorder(applicationContext)
        mAudioPlayer = AudioPlayer(applicationContext, this)

        permissionLauncher = PermissionLauncher(this)
    }

    // Stops an active recording before the activity goes away, then releases the player.
    override fun onDestroy() {
        if (mRecordStarted) {
            stopRecord()
        }
        mAudioPlayer.releasePlayer()
        super.onDestroy()
    }

    // Asks for confirmation only when checkEdit reports unsaved changes; otherwise leaves at once.
    private fun backConfirm() {
        if (checkEdit()) {
            val builder = AlertDialog.Builder(this)
            builder.setMessage("是否放弃编辑？")
            builder.setPositiveButton(R.string.dialog_button_ok) { _, _ -> onBackPressed() }
            builder.setNegativeButton(R.string.dialog_button_cancel) { _, _ -> }
            builder.show()
        } else {
            onBackPressed()
        }
    }

    private fun checkEdit(): Boolean {
        // Until the profile has loaded there is nothing to compare against, so back navigation
        // never prompts.
        val myInfoEntity = mMyInfoEntity ?: return false
        val sign = viewBinding.contentView.etSign.text.toString()
        if (hasAudioEdit || sign != myInfoEntity.signText) {
            return true
        }
        return false
    }

    // The entity is stored even when it is null, while the form is filled only for a non-null
    // entity.
    fun onLoadMyInfoResourceChanged(resource: Resource<MyInfoEntity>) {
        showProgressDialog(
            message = R.string.progress_message_loading,
            resource = resource,
            success = { entity ->
                mMyInfoEntity = entity
                entity?.let { updateSignView(entity) }
            }
        )
    }

    private fun onUpdateSignResourceChanged(resource: Resource<UpdateSignResult>) {
        showProgressDialog(
            message = R.string.progress_message_updating,
            resource = resource,
            success = {
                showText(this, "签名修改成功")
                finish()
            }
        )
    }

    private fun updateSignView(myInfoEntity: MyInfoEntity) {
        viewBinding.contentView.etSign.setText(myInfoEntity.signText)
        // A duration of zero or less leaves the input panel visible, so there is no strip to play.
        if (myInfoEntity.signAudioDur <= 0) {
            return
        }
        viewBinding.contentView.audioSignInput.visibility = View.GONE
        viewBinding.contentView.audioSignResult.visibility = View.VISIBLE
        viewBinding.contentView.audioStripView.setAudioDuration(myInfoEntity.signAudioDur)
        viewBinding.contentView.audioStripView.setBarDrawable(
            UIHelper.getAudioBarDrawable(myInfoEntity.gender)
        )
    }

    // Stops playback first and blocks while recording, so the recorder never has a half-written
    // file when the upload starts.
    private fun submit() {
        if (mAudioPlaying) {
            stopAudioPlaying()
        }
        if (mRecordStarted) {
            showText(this, "正在录音，请先点击停止")
            return
        }
        val sign = viewBinding.contentView.etSign.text.toString()
        // After a delete, a new recording is uploaded with its measured duration; with no
        // recording, the two-argument overload is called with true.
        if (hasAudioEdit) {
            Log.d(TAG, "Audio有变动")
            val audio = mSignAudioFile
            if (audio != null) {
                Log.d(TAG, "上传新的Audio文件")
                val audioFile = File(audio)
                val duration = AudioUtils.getAudioDuration(audioFile)
                Log.d(TAG, "audio duration - $duration")
                userViewModel.updateSignArgs(sign, audio, duration)
            } else {
                Log.d(TAG, "删除Audio文件")
                userViewModel.updateSignArgs(sign, true)
            }
        } else {
            Log.d(TAG, "Audio有变动")
            val audio = mSignAudioFile
            // Without a delete, a new recording is still uploaded; otherwise null and 0 are sent
            // with the text.
            if (audio != null) {
                Log.d(TAG, "上传新Audio文件")
                val audioFile = File(audio)
                val duration = AudioUtils.getAudioDuration(audioFile)
                Log.d(TAG, "audio duration - $duration")
                userViewModel.updateSignArgs(sign, audio, duration)
            } else {
                Log.d(TAG, "无Audio文件")
                userViewModel.updateSignArgs(sign, null, 0)
            }
        }
    }

    // Stops playback and clears the new recording, shows the input panel again and marks the audio
    // as edited.
    private fun onClickDeleteAudioBtn() {
        if (mAudioPlaying) {
            stopAudioPlaying()
        }
        mSignAudioFile = null
        viewBinding.contentView.audioSignResult.visibility = View.GONE
        viewBinding.contentView.audioSignInput.visibility = View.VISIBLE
        hasAudioEdit = true
    }

    private fun stopAudioPlaying() {
        mAudioPlaying = false
        mAudioPlayer.stopPlayer()
        viewBinding.contentView.audioStripView.setPlaying(false)
    }

    private fun onClickRecordBtn() {
        // The record button toggles recording only after RECORD_AUDIO is granted; a denial shows a
        // dialog that points to the app settings instead.
        permissionLauncher.launch(Manifest.permission.RECORD_AUDIO) { granted: Boolean ->
            if (granted) {
                doRecord()
            } else {
                val dialog: AppSettingsDialog = AppSettingsDialog.Builder(this)
                    .setTitle("权限申请")
                    .setRationale("录制语音需要录音权限")
                    .build()
                dialog.show()
            }
        }
    }

    private fun doRecord() {
        // One button both starts and stops recording; the elapsed time is cleared before each new
        // start.
        if (mRecordStarted) {
            stopRecord()
        } else {
            currentMilliseconds = 0L
            startRecord()
        }
    }

    private fun stopRecord() {
        mRecordStarted = false
        mAudioRecorder.stop()
    }

    private fun startRecord() {
        // Each recording goes to a new file, capped at 60 seconds (60000 ms), with volume reports
        // every 200 units of the recorder's interval setting.
        val audioFile = LocalFileUtils.newActiveAudioFile(applicationContext)
        mAudioRecorder.setRecordFilePath(audioFile.absolutePath)
        mAudioRecorder.setDefaultRecordConfig()
            .setMaxRecordTime(TimeUnit.SECONDS.toMillis(60))
            .setVolumeInterval(200)
        // The listener is set on every start, before start() is called, so the first callbacks are
        // not missed.
        mAudioRecorder.setAudioRecorderListener(this)
        mAudioRecorder.start()
        mRecordStarted = true
    }

    override fun onStartRecording() {
        Log.d(TAG, "onStartRecording")
        viewBinding.contentView.btnAudioRecord.text = "停止"
    }

    override fun onRecordingData(audioData: ShortArray, readSize: Int) {
        // Only every 60th sample is fed to the wave view
        var index = 0
        // For example, with readSize 1024 the indices 0, 60, …, 1020 are used, which is 18 points.
        while (index < readSize) {
            viewBinding.contentView.waveView.addData(audioData[index])
            index += 60
        }
    }

    override fun onRecordingDataOnWorkerThread(audioData: ShortArray, readSize: Int) {
        Log.d(TAG, "onRecordingDataOnWorkerThread")
    }

    // Keeps only the latest value, which onRecordFileCompleted later compares against the minimum
    // length.
    override fun onRecordingTime(milliseconds: Long) {
        Log.d(TAG, "onRecordingTime - $milliseconds")
        currentMilliseconds = milliseconds
    }

    override fun onRecordingVolume(volume: Int) {
        Log.d(TAG, "onRecordingVolume - $volume")
    }

    override fun onRecordError(code: Int, error: String?) {
        Log.d(TAG, "onRecordError - ${error.nullToEmpty()}")
    }

    override fun onRecordFileError(error: String?) {
        Log.d(TAG, "onRecordFileError - $error")
    }

    override fun onRecordFileCompleted(path: String) {
        Log.d(TAG, "onRecordFileCompleted")
        // The path is stored before validation, so a blank or missing file returns early and
        // leaves this value as it is.
        mSignAudioFile = path
        if (path.isBlank()) {
            return
        }
        val recordEntryFile = path.toExistsFileOrNull() ?: return
        Log.d(TAG, "currentMilliseconds - $currentMilliseconds")
        // Clips under 1500 ms are discarded: a 1200 ms take clears the path and shows the input
        // panel again, while a 2000 ms take shows the strip with its measured duration.
        if (currentMilliseconds < 1500L) {
            showText(this, "录音太短")
            mSignAudioFile = null
            viewBinding.contentView.audioSignInput.visibility = View.VISIBLE
            viewBinding.contentView.audioSignResult.visibility = View.INVISIBLE
        } else {
            viewBinding.contentView.audioSignInput.visibility = View.INVISIBLE
            viewBinding.contentView.audioSignResult.visibility = View.VISIBLE
            val duration = AudioUtils.getAudioDuration(recordEntryFile)
            viewBinding.contentView.audioStripView.setAudioDuration(duration)
        }
    }

    // Clears the recording flag even when the recorder stops by itself, for example at the 60
    // second limit, so submit can go ahead.
    override fun onStopRecording() {
        Log.d(TAG, "onStopRecording")
        mRecordStarted = false
        viewBinding.contentView.btnAudioRecord.text = "录音"
    }

    override fun onRecordDataCompleted(audioData: ByteArray) {
        Log.d(TAG, "onRecordDataCompleted")
    }

    // Resets the playing state when playback ends by itself, so the next tap starts it again.
    override fun onAudioPlayCompleted() {
        mAudioPlaying = false
        viewBinding.contentView.audioStripView.setPlaying(false)
    }

    override fun onClickAudioStripView() {
        // Toggles playback; the playing flag and the strip are set before the source is resolved.
        if (mAudioPlaying) {
            stopAudioPlaying()
        } else {
            mAudioPlaying = true
            viewBinding.contentView.audioStripView.setPlaying(true)
            val audioFile = mSignAudioFile
            // A new local recording takes priority over the saved sign audio.
            if (!audioFile.isNullOrBlank()) {
                mAudioPlayer.start(audioFile)
            } else {
                val myInfoEntity = this.mMyInfoEntity ?: return
                // The saved audio is looked up by the file name taken from signAudioUrl inside the
                // local sign directory; if the profile or that name is missing, nothing is played.
                val fileName = myInfoEntity.signAudioUrl.toURLGetFileName() ?: return
                val parent = LocalFileUtils.getSignFileDirectory(applicationContext)
                val file = File(parent, fileName)
                mAudioPlayer.start(file.absolutePath)
            }
        }
    }

}
