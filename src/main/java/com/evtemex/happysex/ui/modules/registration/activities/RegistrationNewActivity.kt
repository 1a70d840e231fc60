/*
 * Runs a two-step sign-up: a user-info fragment comes first, and its RegistrationCallback report
 * is kept in the profile fields before the mobile fragment replaces it. The mobile step's callback
 * stores the phone, password and SMS code, then submit packs every field into one argument object
 * for the view model. The activity observes the view model's registration resource and closes
 * after a toast once a result value arrives. Profile fields survive recreation through the
 * saved-instance bundle.
 */
package com.evtemex.happysex.ui.modules.registration.activities

import android.os.Bundle
import android.util.Log
import androidx.activity.viewModels
import com.evtemex.happysex.R
import com.evtemex.happysex.databinding.ActivityRegistrationNewBinding
import com.evtemex.happysex.kotlin.showText
import com.evtemex.happysex.repository.dto.MobileRegisterArgs
import com.evtemex.happysex.repository.dto.MobileRegisterResult
import com.evtemex.happysex.repository.vo.Resource
import com.evtemex.happysex.ui.base.BaseActivity
import com.evtemex.happysex.ui.modules.registration.fragments.RegistrationMobileFragment
import com.evtemex.happysex.ui.modules.registration.fragments.RegistrationUserInfoFragment
import com.evtemex.happysex.ui.viewcallback.RegistrationCallback
import com.evtemex.happysex.ui.viewmodel.RegistrationViewModel
import dagger.hilt.android.AndroidEntryPoint
import java.util.Date

@AndroidEntryPoint(BaseActivity::class)
class RegistrationNewActivity : Hilt_RegistrationNewActivity(), RegistrationCallback {

    companion object {
        private const val TAG = "RegistrationNewActivity"
    }


    /**
     * Assigned in onCreate before any view is used; reading it earlier throws because it is
     * lateinit.
     */
    private lateinit var viewBinding: ActivityRegistrationNewBinding


    private val registrationViewModel: RegistrationViewModel by viewModels()


    /**
     * Profile values from the first step; they stay null, and height stays 0, until
     * onUserInfoCompleted runs.
     */
    private var mAvatarFilePath: String? = null

    private var mNickname: String? = null

    private var mGender: String? = null

    private var mBodyHeight = 0

    private var mBirthday: Date? = null


    /**
     * Credentials from the second step, filled by onMobileCompleted just before submit and not
     * written to the saved-state bundle.
     */
    private var mMobile: String? = null

    private var mPassword: String? = null

    private var mSmsCode: String? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivityRegistrationNewBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)

        setupBackButton()
        setupTitle()
        // Only a fresh start adds the first fragment; on recreation the fragment manager restores
        // whichever step was showing, so only the profile fields are read back here.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragment_container, RegistrationUserInfoFragment.newInstance(null, null, null, 0, 0L))
                .commit()
        } else {
            mAvatarFilePath = savedInstanceState.getString("avatarFilePath")
            mNickname = savedInstanceState.getString("nickname")
            mGender = savedInstanceState.getString("gender")
            // getInt yields 0 when the key is absent, the same as the field's default.
            mBodyHeight = savedInstanceState.getInt("bodyHeight")
            mBirthday = savedInstanceState.getSerializable("birthday") as Date?
        }

        registrationViewModel.registration.observe(this, ::onRegisterResourceChanged)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("avatarFilePath", mAvatarFilePath)
        outState.putString("nickname", mNickname)
        outState.putString("gender", mGender)
        outState.putInt("bodyHeight", mBodyHeight)
        outState.putSerializable("birthday", mBirthday)
    }

    override fun onUserInfoCompleted(avatarFilePath: String, nickname: String, gender: String, bodyHeight: Int, birthday: Date) {
        mAvatarFilePath = avatarFilePath
        mNickname = nickname
        mGender = gender
        mBodyHeight = bodyHeight
        mBirthday = birthday
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, RegistrationMobileFragment())
            .commit()
    }

    override fun onMobileCompleted(mobile: String, password: String, smsCode: String) {
        Log.d(TAG, "mobile - $mobile")
        mMobile = mobile
        mPassword = password
        mSmsCode = smsCode
        submit()
    }

    private fun onRegisterResourceChanged(result: Resource<MobileRegisterResult>) {
        // The lambda ignores a null value, so only a present MobileRegisterResult leads to the
        // success path.
        showProgressDialog(R.string.progress_message_submitting, result) { value -> if (value != null) onRegisterCompleted(value.mobile, value.userId) }
    }

    private fun onRegisterCompleted(mobile: String, userId: String) {
        Log.d(TAG, "注册成功：mobile - $mobile, userId - $userId")
        showText(this, "注册成功")
        finish()
    }

    private fun submit() {
        val args = MobileRegisterArgs().apply {
            // Each !! throws if its step never reported, so both callbacks must have run first;
            // bodyHeight has no such check and may still be 0.
            mobile = mMobile!!
            password = mPassword!!
            smsCode = mSmsCode!!
            nickname = mNickname!!
            gender = mGender!!
            avatarFile = mAvatarFilePath!!
            bodyHeight = mBodyHeight
            birthday = mBirthday!!
        }
        // Hands the arguments to the view model by setting registrationArgs; this activity sees
        // the outcome only through the registration observer set in onCreate.
        registrationViewModel.registrationArgs.value = args
    }

}
