/*
 * Shows the account security screen: it loads the user's info, displays the mobile number, and
 * opens screens for phone binding, password change and account cancellation. Data comes from
 * UserViewModel.loadMyInfo, observed in onCreate, and passes through showProgressDialog to
 * updateView, which caches the entity in mMyInfoEntity. The mobile and password items do nothing
 * until that cache is set, while account cancellation opens at any time.
 */
package com.evtemex.happysex.ui.modules.security.activities

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.evtemex.happysex.R
import com.evtemex.happysex.databinding.ActivityAccountSecurityBinding
import com.evtemex.happysex.repository.db.entity.MyInfoEntity
import com.evtemex.happysex.repository.vo.Resource
import com.evtemex.happysex.ui.base.BaseActivity
import com.evtemex.happysex.ui.viewmodel.UserViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseActivity::class)
class AccountSecurityActivity : Hilt_AccountSecurityActivity() {
    private val userViewModel : UserViewModel by viewModels()
    /**
     * Stays null until updateView receives loaded data; the mobile and password click handlers
     * return early while it is null.
     */
    private var mMyInfoEntity: MyInfoEntity? = null

    private lateinit var viewBinding: ActivityAccountSecurityBinding
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewBinding = ActivityAccountSecurityBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)

        setupBackButton()
        setupTitle()

        viewBinding.contentView.itemMobile.setOnClickListener { onClickMobileItem() }
        viewBinding.contentView.itemPassword.setOnClickListener { onClickChangePasswordItem() }
        viewBinding.contentView.buttonAccountCancel.setOnClickListener { onClickAccountCancelButton() }

        userViewModel.loadMyInfo().observe(this) { this.onLoadMyInfoResourceChanged(resource = it) }
    }

    fun onLoadMyInfoResourceChanged(resource: Resource<MyInfoEntity?>) {
        showProgressDialog(R.string.progress_message_loading, resource) {
            // A null entity inside the resource leaves both the view and the cached entity
            // unchanged.
            it?.let { updateView(it) }
        }
    }

    private fun onClickMobileItem() {
        val entity = mMyInfoEntity ?: return

        // Blanks the mobile on the cached entity only; tvMobile keeps its text until updateView
        // runs again.
        entity.mobile = ""

        startActivity(Intent(this, PhoneBindActivity::class.java))
    }

    private fun onClickChangePasswordItem() {
        mMyInfoEntity ?: return

        startActivity(Intent(applicationContext, PasswordChangeActivity::class.java))
    }

    private fun onClickAccountCancelButton() {
        startActivity(Intent(applicationContext, AccountCancelActivity::class.java))
    }
    
    fun updateView(myInfoEntity: MyInfoEntity) {
        // Stored first so the mobile and password items start responding once any entity has been
        // shown.
        mMyInfoEntity = myInfoEntity

        // A blank mobile number is shown as no text
        viewBinding.contentView.tvMobile.text =
            if (!myInfoEntity.mobile.isNullOrBlank()) myInfoEntity.mobile else null
    }
}
