/*
 * Shake-to-discover screen: while the activity is resumed it reads the accelerometer, and a strong
 * enough jolt starts a timed sequence that plays a sound, vibrates and splits the two panels apart
 * and back together. A short background thread posts three ordered messages 400 ms apart to
 * MyHandler, which calls onShakeStart, onShakeAgain and onShakeEnd on the main thread. onShakeEnd
 * writes a new timestamp into the view model's shakeArgs, and results come back through the
 * observed shake LiveData as loading, success or error. isShake and isLoading are shared flags
 * that block new shakes while a sequence or a load is running. A successful item is stored, drawn
 * into the user card, and tapping the card opens a chat with that user.
 */
package com.evtemex.happysex.ui.modules.commons.activities

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.media.AudioManager
import android.media.SoundPool
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.os.Vibrator
import android.util.Log
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import androidx.activity.viewModels
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.evtemex.happysex.R
import com.evtemex.happysex.content.ReportHelper
import com.evtemex.happysex.databinding.ActivityShakeBinding
import com.evtemex.happysex.kotlin.showText
import com.evtemex.happysex.repository.dto.ShakeItem
import com.evtemex.happysex.repository.vo.Resource
import com.evtemex.happysex.repository.vo.Status
import com.evtemex.happysex.ui.modules.user.activities.UserInfoNewActivity
import com.evtemex.happysex.ui.viewmodel.ShakeViewModel
import com.evtemex.happysex.ui.base.BaseActivity
import dagger.hilt.android.AndroidEntryPoint
import java.lang.ref.WeakReference
import kotlin.math.abs

/**
 * Hilt generates Hilt_ShakeActivity, which extends BaseActivity and performs field injection
 * before onCreate runs.
 */
@AndroidEntryPoint(BaseActivity::class)
class ShakeActivity : Hilt_ShakeActivity(), SensorEventListener {

    companion object {
        private const val TAG = "ShakeActivity"

        /**
         * Message codes are posted in this order, START at about 0 ms, AGAIN at about 400 ms and
         * END at about 800 ms.
         */
        private const val START_SHAKE = 1
        private const val AGAIN_SHAKE = 2
        private const val END_SHAKE = 3

        /**
         * Accelerometer readings are in m/s² and include gravity. A phone at rest reads about 9.8
         * on its vertical axis, so only a jolt that adds more than about 4.2 m/s² on some axis
         * passes this threshold.
         */
        private const val MAX_D = 14
    }

    private lateinit var viewBinding: ActivityShakeBinding

    private lateinit var mHandler: MyHandler

    private lateinit var mSoundPool: SoundPool
    /**
     * Holds the id returned by SoundPool.load, which onShakeStart plays.
     */
    private var mShakeSoundId = 0

    private val shakeViewModel by viewModels<ShakeViewModel>()

    private var mShakeItem: ShakeItem? = null // 当前
    /**
     * Set true on a LOADING result and cleared on SUCCESS or ERROR. onSensorChanged ignores shakes
     * while it is true, so only one request runs at a time.
     */
    private var isLoading = false

    ///////////////////////////////////////////////////////////////////////////
    // lifecycles
    ///////////////////////////////////////////////////////////////////////////
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewBinding = ActivityShakeBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)

        setupBackButton()
        setupTitle()

        // The divider lines start hidden. onShakeStart shows them, and they are hidden again once
        // the closing panel animation ends.
        viewBinding.contentView.mainShakeTopLine.visibility = View.GONE
        viewBinding.contentView.mainShakeBottomLine.visibility = View.GONE

        viewBinding.contentView.itemUser.setOnClickListener { onClickUserItemView() }

        // The sensor fields are declared further down, but as class properties they are already
        // set up here. They are used in onResume and onPause.
        mSensorManager = getSystemService(Context.SENSOR_SERVICE) as SensorManager
        mAccelerometerSensor = mSensorManager?.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)

        // The no-argument Handler binds to the current thread's Looper, so built here it runs
        // handleMessage on the main thread, where touching views is allowed.
        mHandler = MyHandler(this)

        initSounds()

        shakeViewModel.shake.observe(this) {
            onLoadShakeUserItemResourceChanged(it)
        }
    }

    override fun onDestroy() {
        mSoundPool.release()
        super.onDestroy()
    }

    private fun initSounds() {
        try {
            mSoundPool = SoundPool(100, AudioManager.STREAM_MUSIC, 0)
            mShakeSoundId = mSoundPool.load(applicationContext, R.raw.shake_audio, 1)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun onLoadShakeUserItemResourceChanged(it: Resource<ShakeItem>) {
        // ERROR clears isLoading so the next shake is accepted again. Any other status falls to
        // the empty branch and is ignored.
        when (it.status) {
            Status.SUCCESS -> {
                onLoadShakeUserItemCompleted(it.data)
            }
            Status.LOADING -> {
                onLoadProgress()
            }
            Status.ERROR -> {
                isLoading = false
                showText(this, "加载数据失败")
                ReportHelper.reportException(it.message)
            }
            else -> {
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Registering in onResume and unregistering in onPause means sensor events arrive only
        // while the screen is in the foreground. SENSOR_DELAY_UI sets a moderate sampling rate.
        mSensorManager?.registerListener(
            this,
            mAccelerometerSensor,
            SensorManager.SENSOR_DELAY_UI
        )
    }

    override fun onPause() {
        mSensorManager?.unregisterListener(this)
        super.onPause()
    }

    ///////////////////////////////////////////////////////////////////////////
    // sensor
    ///////////////////////////////////////////////////////////////////////////
    private var mSensorManager: SensorManager? = null // 传感器管理者
    private var mAccelerometerSensor: Sensor? = null // 加速度传感器
    /**
     * Set when a shake is detected and cleared only in onShakeEnd, so about 800 ms of further
     * readings cannot start a second sequence.
     */
    private var isShake = false // 是否为摇晃状态

    override fun onSensorChanged(event: SensorEvent) {
        if (event.sensor.type == Sensor.TYPE_ACCELEROMETER) {
            val x = event.values[0]
            val y = event.values[1]
            val z = event.values[2]
            // 任一轴加速度超过阈值时触发摇一摇
            if ((abs(x) > MAX_D || abs(y) > MAX_D || abs(z) > MAX_D) && !isShake && !isLoading) {
                // The flag is set before the thread starts, so events that arrive in the meantime
                // already see it.
                isShake = true
                // Sleeping on a worker thread keeps the main thread free. The handler brings each
                // step back to the main thread, and the 400 ms pauses match the vibration length.
                object : Thread() {
                    override fun run() {
                        super.run()
                        try {
                            Log.d(TAG, "onSensorChanged: 摇动")
                            mHandler.obtainMessage(START_SHAKE).sendToTarget()
                            sleep(400)
                            mHandler.obtainMessage(AGAIN_SHAKE).sendToTarget()
                            sleep(400)
                            mHandler.obtainMessage(END_SHAKE).sendToTarget()
                        } catch (e: InterruptedException) {
                            e.printStackTrace()
                        }
                    }
                }.start()
            }
        }
    }

    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {
        // do nothing
    }

    private class MyHandler(activity: ShakeActivity) : Handler() {
        private val mReference: WeakReference<ShakeActivity> = WeakReference(activity)
        private val mActivity = mReference.get()

        /**
         * Each known msg.what is routed to one activity callback. Other codes are ignored.
         */
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (mActivity == null) return
            when (msg.what) {
                START_SHAKE -> {
                    mActivity.onShakeStart()
                }
                AGAIN_SHAKE -> {
                    mActivity.onShakeAgain()
                }
                END_SHAKE -> {
                    mActivity.onShakeEnd()
                }
            }
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // views
    ///////////////////////////////////////////////////////////////////////////
    private fun onClickUserItemView() {
        // With no item, or an item without a userId, the elvis return makes the tap do nothing.
        UserInfoNewActivity.openChat(this, mShakeItem?.userId ?: return)
    }

    /**
     * With isBack false, the top panel moves up and the bottom panel moves down by 80% of their
     * own heights. For a 200 px panel that is 160 px. With isBack true they return from there to
     * 0. fillAfter keeps each panel at its end position between the two calls.
     */
    private fun startAnimation(isBack: Boolean) {
        val fromYDelta: Float
        val toYDelta: Float
        val fromYDelta1: Float
        val toYDelta1: Float
        if (isBack) {
            fromYDelta = -0.8f
            toYDelta = 0.0f
            fromYDelta1 = 0.8f
            toYDelta1 = 0.0f
        } else {
            fromYDelta = 0.0f
            toYDelta = -0.8f
            fromYDelta1 = 0.0f
            toYDelta1 = 0.8f
        }
        val animation = TranslateAnimation(
            Animation.RELATIVE_TO_SELF,
            0f,
            Animation.RELATIVE_TO_SELF,
            0f,
            Animation.RELATIVE_TO_SELF,
            fromYDelta,
            Animation.RELATIVE_TO_SELF,
            toYDelta
        )
        val animationDuration = 350L
        animation.duration = animationDuration
        animation.fillAfter = true

        val animation1 = TranslateAnimation(
            Animation.RELATIVE_TO_SELF,
            0f,
            Animation.RELATIVE_TO_SELF,
            0f,
            Animation.RELATIVE_TO_SELF,
            fromYDelta1,
            Animation.RELATIVE_TO_SELF,
            toYDelta1
        )
        animation1.duration = animationDuration
        animation1.fillAfter = true
        // Only the closing animation hides the divider lines. Both animations last 350 ms, so the
        // bottom one ending marks the end of both.
        if (isBack) {
            animation1.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {}
                override fun onAnimationEnd(animation: Animation) {
                    viewBinding.contentView.mainShakeTopLine.visibility = View.GONE
                    viewBinding.contentView.mainShakeBottomLine.visibility = View.GONE
                }

                override fun onAnimationRepeat(animation: Animation) {}
            })
        }
        viewBinding.contentView.mainLinearTop.startAnimation(animation)
        viewBinding.contentView.mainLinearBottom.startAnimation(animation1)
    }

    ///////////////////////////////////////////////////////////////////////////
    // data
    ///////////////////////////////////////////////////////////////////////////
    fun onShakeStart() {
        // Any card left from the last result slides away before the new sequence starts.
        hideUserItemView()

        // 播放音乐
        mSoundPool.play(mShakeSoundId, 1.0f, 1.0f, 0, 0, 1.0f)
        // 震动
        (getSystemService(Context.VIBRATOR_SERVICE) as Vibrator).vibrate(
            400
        )
        // The lines are shown before the panels split so they appear in the gap that opens.
        viewBinding.contentView.mainShakeTopLine.visibility = View.VISIBLE
        viewBinding.contentView.mainShakeBottomLine.visibility = View.VISIBLE
        startAnimation(false)
    }

    fun onShakeAgain() {
        (getSystemService(Context.VIBRATOR_SERVICE) as Vibrator).vibrate(400)
    }

    fun onShakeEnd() {
        // Clearing the flag here lets the sensor trigger again, unless a load has set isLoading.
        isShake = false
        startAnimation(true)
        Log.d(
            TAG,
            "------------------ SHAKE END --------------------"
        )
        // The current time in milliseconds gives each shake a distinct argument value. Results
        // arrive through the shake LiveData observed in onCreate.
        shakeViewModel.shakeArgs.value = System.currentTimeMillis().toString()
    }

    private fun hideUserItemView() {
        // Skips the slide when the card is not showing. The card itself stays VISIBLE, and
        // fillAfter keeps it moved down by its own height.
        if (viewBinding.contentView.itemUser.visibility != View.VISIBLE) {
            return
        }

        val animation = TranslateAnimation(
            Animation.RELATIVE_TO_SELF,
            0f,
            Animation.RELATIVE_TO_SELF,
            0f,
            Animation.RELATIVE_TO_SELF,
            0f,
            Animation.RELATIVE_TO_SELF,
            1f
        )
        animation.duration = userItemShowHideTime.toLong()
        animation.fillAfter = true
        viewBinding.contentView.itemUser.startAnimation(animation)
    }

    /**
     * Duration in milliseconds, shared by the card's slide-out and slide-in.
     */
    private val userItemShowHideTime = 350

    /**
     * The card slides in from one own height above into place, and the progress bar shown during
     * loading is hidden.
     */
    private fun showUserItemView() {
        val animation = TranslateAnimation(
            Animation.RELATIVE_TO_SELF,
            0f,
            Animation.RELATIVE_TO_SELF,
            0f,
            Animation.RELATIVE_TO_SELF,
            -1f,
            Animation.RELATIVE_TO_SELF,
            0f
        )
        animation.duration = userItemShowHideTime.toLong()
        animation.fillAfter = true
        viewBinding.contentView.itemUser.visibility = View.VISIBLE
        viewBinding.contentView.itemUser.startAnimation(animation)
        viewBinding.contentView.itemProgressbar.visibility = View.INVISIBLE
    }

    /**
     * Runs on a LOADING result. It shows the spinner and sets isLoading to block shakes until the
     * result arrives.
     */
    private fun onLoadProgress() {
        viewBinding.contentView.itemProgressbar.visibility = View.VISIBLE
        isLoading = true
    }

    /**
     * Also runs with null data. updateUserItemView then shows a blank card, and the click handler
     * ignores the tap.
     */
    private fun onLoadShakeUserItemCompleted(shakeUserItemEntity: ShakeItem?) {
        isLoading = false
        mShakeItem = shakeUserItemEntity
        updateUserItemView()
        showUserItemView()
    }

    private fun updateUserItemView() {
        val itemImg = viewBinding.contentView.ivImg
        val nickNameTv = viewBinding.contentView.tvNickname
        val genderIv = viewBinding.contentView.ivGender
        val descriptionTv = viewBinding.contentView.tvDescription
        // With no item, the avatar and texts are reset. The gender icon keeps its previous state.
        if (mShakeItem == null) {
            itemImg.setImageResource(R.drawable.ic_user_avatar_default)
            nickNameTv.text = null
            descriptionTv.text = null
        } else {
            val item = mShakeItem!!
            // A non-null thumbnail is loaded circle-cropped, with the default avatar as
            // placeholder. Otherwise any pending Glide request is cleared, so an earlier load
            // cannot later replace the default image.
            item.portraitThumb?.let {
                Glide.with(this)
                    .load(it)
                    .apply(RequestOptions.circleCropTransform())
                    .placeholder(R.drawable.ic_user_avatar_default)
                    .into(itemImg)
            } ?: run {
                Glide.with(this).clear(itemImg)
                itemImg.setImageResource(R.drawable.ic_user_avatar_default)
            }
            nickNameTv.text = item.nickname
            // "1" shows the boy icon, "2" the girl icon and any other value hides it. A null
            // gender leaves the icon as it was.
            item.gender?.let {
                when (it) {
                    "1" -> {
                        genderIv.setImageResource(R.drawable.icn_boy)
                        genderIv.visibility = View.VISIBLE
                    }
                    "2" -> {
                        genderIv.setImageResource(R.drawable.icn_girl)
                        genderIv.visibility = View.VISIBLE
                    }
                    else -> genderIv.visibility = View.GONE
                }
            }

            item.tags?.let {
                // The pipe is escaped because a bare "|" is regex alternation. For example "a|b|c"
                // becomes "a、b、c". Null tags leave the previous text in place.
                descriptionTv.text = it.replace("\\|".toRegex(), "、")
            }
        }
    }
}
