/*
 * Shows the signed-in user's profile and lets each field be edited, reading data from
 * UserViewModel and writing changes back to it. onCreate wires a click handler to each row and
 * observes both the load and the update streams. The loaded MyInfoEntity is cached in
 * mMyInfoEntity and drawn by updateMyInfoView. Text fields go through EditActivity, whose result
 * returns via fieldEditResultLauncher, onFieldEditCallback and onEditUICallback; birthday uses a
 * date picker instead. Each edit mutates the cached entity in place and then assigns it to
 * updateMyInfoArgs.
 */
package com.evtemex.happysex.ui.modules.my.activities

import android.app.Activity
import android.app.AlertDialog
import android.app.DatePickerDialog
import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.evtemex.happysex.R
import com.evtemex.happysex.databinding.ActivityMyInfoNewBinding
import com.evtemex.happysex.kotlin.showText
import com.evtemex.happysex.kotlin.startActivity
import com.evtemex.happysex.repository.db.entity.MyInfoEntity
import com.evtemex.happysex.repository.dto.MyInfo
import com.evtemex.happysex.repository.vo.Resource
import com.evtemex.happysex.ui.modules.commons.activities.LocationActivity
import com.evtemex.happysex.ui.viewmodel.UserViewModel
import com.evtemex.happysex.utils.UIHelper
import com.evtemex.happysex.work.JobWorker
import com.evtemex.happysex.work.WorkerAction
import com.evtemex.kotlin.text.stringToInt
import com.evtemex.kotlin.times.format
import com.evtemex.kotlin.times.minusYears
import com.evtemex.happysex.ui.base.BaseActivity
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar
import java.util.Date

/**
 * 我的资料，新版
 */
@AndroidEntryPoint(BaseActivity::class)
class MyInfoNewActivity : Hilt_MyInfoNewActivity() {

    /**
     * The FIELD_ keys are handed to EditActivity and read back from its result, so the when in
     * onEditUICallback can tell which field was edited.
     */
    companion object {
        private const val TAG = "MyInfoNewActivity"
        private const val FIELD_NICKNAME = "nickname"
        private const val FIELD_WX = "wx"
        private const val FIELD_QQ = "qq"
        private const val FIELD_BODY_HEIGHT = "body_height"
    }

    private lateinit var viewBinding: ActivityMyInfoNewBinding

    /**
     * 用户视图模型
     */
    private val userViewModel by viewModels<UserViewModel>()

    /**
     * Stays null until the first load delivers data, and every editing handler returns early while
     * it is null, so clicks before loading do nothing.
     */
    private var mMyInfoEntity: MyInfoEntity? = null

    // 数据编辑结果操控
    private val fieldEditResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        this.onFieldEditCallback(result.resultCode, result.data)
    }

    /**
     * The result launcher is a property initializer because the Activity Result API requires
     * registration before the activity reaches STARTED; registering it here would be too late on
     * recreation paths.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewBinding = ActivityMyInfoNewBinding.inflate(layoutInflater)
        setContentView(viewBinding)

        // 返回上一个页面
        setupBackButton()

        // 标题
        setupTitle()

        // 编辑头像
        setMenu1Text(R.string.action_edit_avatar) {
            openAvatarEdit()
        }

        // 昵称
        viewBinding.contentView.itemNickname.setOnClickListener {
            this.onClickNickName()
        }

        // 性别
        viewBinding.contentView.itemGender.setOnClickListener {
            this.onClickGenderItem()
        }

        // 微信
        viewBinding.contentView.itemWx.setOnClickListener {
            this.onClickWX()
        }

        // QQ
        viewBinding.contentView.itemQq.setOnClickListener {
            this.onClickQQ()
        }

        // 生日
        viewBinding.contentView.itemBirthday.setOnClickListener {
            this.onClickBirthday()
        }

        // 身高
        viewBinding.contentView.itemBodyHeight.setOnClickListener {
            this.onClickBodyHeight()
        }

        // 位置
        viewBinding.contentView.itemLocation.setOnClickListener {
            startActivity(this, LocationActivity::class.java)
        }

        // 标签
        viewBinding.contentView.itemTags.setOnClickListener {
            this.onClickTagsItem()
        }

        // 点击头像
        viewBinding.contentView.ivAvatar2.setOnClickListener {
            this.onClickAvatarView()
        }

        // 观察我的数据
        userViewModel.loadMyInfo(true).observe(this) {
            onLoadMyInfoResourceChanged(it)
        }

        // 观察更新我的数据
        userViewModel.updateMyInfo.observe(this) {
            onUpdateMyInfoResourceChanged(it)
        }
    }

    private fun openAvatarEdit() {
        Intent(this, AvatarEditActivity::class.java).apply {
            startActivity(this)
        }
    }

    private fun onUpdateMyInfoResourceChanged(resource: Resource<MyInfo>) {
        showProgressDialog(R.string.progress_message_updating, resource)
    }

    /**
     * The callback given to showProgressDialog stores whatever entity it receives, even null, but
     * repaints only for a non-null one, so a null result leaves the old texts on screen while
     * disabling edits.
     */
    fun onLoadMyInfoResourceChanged(resource: Resource<MyInfoEntity?>) {
        showProgressDialog(R.string.progress_message_loading, resource) {
            mMyInfoEntity = it
            it?.let(::updateMyInfoView)
        }
    }

    /**
     * Empty values are shown as blank text rather than placeholders: birthday 0 or less and body
     * height 0 or less both yield null text.
     */
    private fun updateMyInfoView(myInfoEntity: MyInfoEntity) {
        val requestOptions = RequestOptions.circleCropTransform()
        Glide.with(this)
            .load(myInfoEntity.avatar)
            .apply(requestOptions)
            .placeholder(R.drawable.ic_user_avatar_default)
            .into(viewBinding.contentView.ivAvatar2)

        viewBinding.contentView.tvNickname.text = myInfoEntity.nickname
        viewBinding.contentView.tvGender.text = UIHelper.getGenderText(this, myInfoEntity.gender)
        viewBinding.contentView.tvWx.text = myInfoEntity.wx
        viewBinding.contentView.tvQq.text = myInfoEntity.qq
        // A positive epoch-millisecond birthday is formatted as a date, for example 2000-05-17.
        viewBinding.contentView.tvBirthday.text = if (0L < myInfoEntity.birthday)
            Date(myInfoEntity.birthday).format("yyyy-MM-dd") else null
        // A height of 172 is shown as "172cm".
        viewBinding.contentView.tvBodyHeight.text =
            if (myInfoEntity.bodyHeight > 0) "${myInfoEntity.bodyHeight}cm" else null
        viewBinding.contentView.tvLocation.text = myInfoEntity.location
        // Tags are stored pipe-separated, so "music|travel" is shown as "music、travel"; a blank
        // string becomes null.
        viewBinding.contentView.tvTags.text =
            myInfoEntity.tags?.takeIf { it.isNotBlank() }?.replace("|", "、")

        (myInfoEntity.signAudioUrl)?.let {
            JobWorker.startAction(applicationContext, WorkerAction.ACTION_DOWNLOAD_USER_SIGN_FILE, it)
        }
    }

    /**
     * 标签点击，跳转标签设置页
     */
    private fun onClickTagsItem() {
        startActivity(Intent(this, MyTagsActivity::class.java))
    }

    /**
     * 性别点击，不允许编辑
     */
    private fun onClickGenderItem() {
        showText(this, R.string.gender_modify_deny_text)
    }

    /**
     * 昵称编辑
     */
    private fun onClickNickName() {
        // The current nickname is needed as the editor's starting text, so nothing opens until
        // data has loaded.
        if (mMyInfoEntity == null) return

        EditActivity.open(
            this,
            fieldEditResultLauncher,
            getString(R.string.nickname_label),
            FIELD_NICKNAME,
            mMyInfoEntity!!.nickname,
            "好名字可以让人更容易记住你。",
            8,
            1,
            true,
            0,
            false
        )
    }

    /**
     * 微信点击
     */
    private fun onClickWX() {
        if (mMyInfoEntity == null) return

        EditActivity.open(
            this,
            fieldEditResultLauncher,
            getString(R.string.wx_label),
            FIELD_WX,
            mMyInfoEntity!!.wx,
            null,
            16,
            true,
            0,
            false
        )
    }

    /**
     * QQ点击
     */
    private fun onClickQQ() {
        if (mMyInfoEntity == null) return

        EditActivity.open(
            this,
            fieldEditResultLauncher,
            getString(R.string.qq_label),
            FIELD_QQ,
            2,
            mMyInfoEntity!!.qq,
            null,
            15,
            true,
            0,
            false
        )
    }

    /**
     * 生日点击
     */
    private fun onClickBirthday() {
        if (mMyInfoEntity == null) return

        // The picker starts at the stored birthday when one is set, otherwise at today's date
        // minus 20 years, for example a 2004 start year when today is in 2024.
        val calendar = Calendar.getInstance()

        if (mMyInfoEntity != null && 0 < mMyInfoEntity!!.birthday) {
            calendar.time = Date(mMyInfoEntity!!.birthday)
        } else {
            calendar.time = Date().minusYears(20)
        }

        val dialog = DatePickerDialog(
            this,
            AlertDialog.THEME_HOLO_LIGHT,
            { _, year, month, day ->
                Log.d(TAG, "year - $year, month - $month, day - $day")

                // DatePickerDialog reports the month zero-based, as Calendar does, so it is passed
                // straight to set; hour, minute and second keep the current time of day.
                val selected = Calendar.getInstance()
                selected.set(year, month, day)
                onSelectedBirthday(selected.time)
            },
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH)
        )
        dialog.show()
    }

    /**
     * Writes the picked date straight into the cached entity before handing it to the view model,
     * so the cache reflects the new birthday even before the update finishes.
     */
    private fun onSelectedBirthday(date: Date) {
        mMyInfoEntity?.let {
            it.birthday = date.time
            userViewModel.updateMyInfoArgs.value = it
        }
    }

    /**
     * 点击身高文本
     */
    private fun onClickBodyHeight() {
        if (null == mMyInfoEntity) return

        // A height of 0 or less opens the editor empty instead of showing "0".
        val text = if (mMyInfoEntity!!.bodyHeight > 0) "${mMyInfoEntity!!.bodyHeight}" else ""
        EditActivity.open(
            this,
            fieldEditResultLauncher,
            getString(R.string.my_body_height_label),
            FIELD_BODY_HEIGHT,
            2,
            text,
            null,
            3,
            true,
            0,
            false
        )
    }

    /**
     * Unknown keys match no branch and are ignored; each known key mutates the cached entity and
     * then reassigns it to updateMyInfoArgs.
     */
    private fun onEditUICallback(key: String?, text: String) {
        Log.d(TAG, "key - $key, text - $text")

        if (mMyInfoEntity == null) return

        when (key) {
            FIELD_NICKNAME -> {
                mMyInfoEntity!!.nickname = text
                userViewModel.updateMyInfoArgs.value = mMyInfoEntity
            }

            FIELD_WX -> {
                mMyInfoEntity!!.wx = text
                userViewModel.updateMyInfoArgs.value = mMyInfoEntity
            }

            FIELD_QQ -> {
                mMyInfoEntity!!.qq = text
                userViewModel.updateMyInfoArgs.value = mMyInfoEntity
            }

            FIELD_BODY_HEIGHT -> {
                // Only input for which stringToInt yields a positive number is saved; anything
                // else leaves the stored height unchanged and shows a toast instead.
                if (text.stringToInt() > 0) {
                    mMyInfoEntity!!.bodyHeight = text.stringToInt()
                    userViewModel.updateMyInfoArgs.value = mMyInfoEntity
                } else {
                    showText(this, "请设置正确的身高")
                }
            }
        }
    }

    /**
     * 点击头像视图
     */
    private fun onClickAvatarView() {
        startActivity(Intent(this, AvatarEditActivity::class.java))
    }

    /**
     * 字段编辑回执
     */
    private fun onFieldEditCallback(resultCode: Int, data: Intent?) {
        // A cancelled editor or missing data only logs; a result without either EXTRA_TEXT or
        // EXTRA_KEY is dropped silently through the early returns.
        if (Activity.RESULT_OK == resultCode && data != null) {

            val text = data.getCharSequenceExtra("EXTRA_TEXT") ?: return

            val key = data.getStringExtra("EXTRA_KEY") ?: return

            onEditUICallback(key, text.toString())
        } else {
            Log.d(TAG, "Activity.RESULT_OK != resultCode")
        }
    }
}
