/*
 * Shows the current user's verification state by swapping a fragment into R.id.container. On
 * create it loads the user's info through UserViewModel and passes each resource to
 * showProgressDialog with updateMyInfoView as the handler, which caches the entity and picks a
 * fragment. The two listener callbacks from the fragments either reopen the input fragment or mark
 * the cached info as verified and pick again.
 */
package com.evtemex.happysex.ui.modules.authentication.activities

import android.os.Bundle
import androidx.activity.viewModels
import com.evtemex.happysex.R
import com.evtemex.happysex.repository.db.entity.MyInfoEntity
import com.evtemex.happysex.repository.vo.Resource
import com.evtemex.happysex.ui.base.BaseActivity
import com.evtemex.happysex.ui.modules.authentication.fragments.UserVerificationFragment
import com.evtemex.happysex.ui.modules.authentication.fragments.UserVerifiedInputFragment
import com.evtemex.happysex.ui.viewmodel.UserViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseActivity::class)
class UserVerificationActivity : Hilt_UserVerificationActivity(),
    UserVerificationFragment.OnVerificationListener, UserVerifiedInputFragment.OnInputActionListener {

    private val userViewModel: UserViewModel by viewModels()

    private var mMyInfoEntity: MyInfoEntity? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_user_verification)

        setupBackButton()
        setupTitle()

        userViewModel.loadMyInfo(true).observe(this, {
            onLoadMyInfoResourceChanged(it)
        })
    }

    fun onLoadMyInfoResourceChanged(resource: Resource<MyInfoEntity?>) {
        showProgressDialog(R.string.progress_message_loading, resource, ::updateMyInfoView)
    }

    private fun updateMyInfoView(myInfoEntity: MyInfoEntity?) {
        // A null entity leaves both the cached info and the shown fragment as they were.
        if (myInfoEntity == null) {
            return
        }

        mMyInfoEntity = myInfoEntity
        updateView(myInfoEntity)
    }

    override fun onVerifiedReInput() {
        supportFragmentManager.beginTransaction().replace(R.id.container, UserVerifiedInputFragment()).commit()
    }

    override fun onVerification() {
        // This does nothing until the info has loaded. Only the cached object changes, and "1"
        // then selects UserVerificationFragment.
        mMyInfoEntity?.let {
            it.verification = "1"
            updateView(mMyInfoEntity)
        }
    }

    private fun updateView(myInfoEntity: MyInfoEntity?) {
        // For example, null, "" or "0" opens the input fragment, while "1" or "2" is passed to
        // UserVerificationFragment.newInstance.
        val fragment = if (myInfoEntity?.verification.isNullOrBlank() || myInfoEntity?.verification == "0") {
            UserVerifiedInputFragment()
        } else {
            UserVerificationFragment.newInstance(myInfoEntity?.verification)
        }
        supportFragmentManager.beginTransaction().replace(R.id.container, fragment).commit()
    }

}
