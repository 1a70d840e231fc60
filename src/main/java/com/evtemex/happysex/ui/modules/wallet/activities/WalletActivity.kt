/*
 * Shows the current user's wallet. On creation it wires the menu and the recharge button, then
 * observes two view-model loads, one for the user's own info and one for wallet figures, each
 * shown through a progress dialog. The info result is kept in a field that later gates the
 * withdraw action. The wallet result fills the total and withdrawable amounts.
 */
package com.evtemex.happysex.ui.modules.wallet.activities

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.evtemex.happysex.R
import com.evtemex.happysex.content.SettingHelper
import com.evtemex.happysex.databinding.ActivityWalletBinding
import com.evtemex.happysex.kotlin.showText
import com.evtemex.happysex.repository.db.entity.MyInfoEntity
import com.evtemex.happysex.repository.db.entity.WalletEntity
import com.evtemex.happysex.repository.vo.Resource
import com.evtemex.happysex.ui.base.BaseActivity
import com.evtemex.happysex.ui.dialog.PromptBuyVipDialog
import com.evtemex.happysex.ui.dialog.PromptVerificationDialog
import com.evtemex.happysex.ui.viewmodel.UserViewModel
import com.evtemex.happysex.ui.viewmodel.WalletViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseActivity::class)
class WalletActivity : Hilt_WalletActivity() {

    private lateinit var viewBinding: ActivityWalletBinding

    private val userViewModel: UserViewModel by viewModels()
    private val walletViewModel: WalletViewModel by viewModels()

    private var mMyInfoEntity: MyInfoEntity? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewBinding = ActivityWalletBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)

        setupBackButton()
        setupTitle()

        setMenu1Text(R.string.action_withdraw) {
            onClickWithdraw()
        }
        setMenu2Text(R.string.action_wallet_log) {
            onClickWalletLog()
        }

        viewBinding.contentView.buttonRecharge.setOnClickListener {
            onClickRecharge()
        }

        // The profile kept from this load is what onClickWithdraw checks later.
        userViewModel.loadMyInfo(true).observe(this) {
            onLoadMyInfoResourceChanged(it)
        }

        walletViewModel.loadMyWalletInfo.observe(this) {
            onLoadWalletResourceChanged(it)
        }
        // Assigned after the observer is attached; a time-stamp string differs on each onCreate,
        // so every creation of the screen gives a new argument value.
        walletViewModel.loadMyWalletInfoArgs.value = System.currentTimeMillis().toString()
    }

    private fun onClickRecharge() {
        val intent = Intent(applicationContext, RechargeActivity::class.java)
        startActivity(intent)
    }

    private fun onClickWalletLog() {
        val intent = Intent(applicationContext, WalletLogActivity::class.java)
        startActivity(intent)
    }

    private fun onClickWithdraw() {
        // Until the info load delivers, mMyInfoEntity is null, the safe call yields null and the
        // check fails, so the verification prompt opens. Only a verification value of "2" moves
        // on.
        if (mMyInfoEntity?.verification != "2") {
            PromptVerificationDialog.open(this)
            return
        }
        // Past verification, VIP users get a fixed text message and non-VIP users get the buy-VIP
        // dialog; neither branch starts an activity.
        if (SettingHelper.isCurrentUserVip(applicationContext)) {
            showText(this, "暂停服务，提现系统正在升级中")
            return
        }
        PromptBuyVipDialog.open(this)
    }

    fun onLoadMyInfoResourceChanged(resource: Resource<MyInfoEntity?>) {
        showProgressDialog(R.string.progress_message_loading, resource) {
            updateMyInfoView(it)
        }
    }

    private fun updateMyInfoView(result: MyInfoEntity?) {
        // A null result leaves any earlier profile in place.
        if (result == null) return

        mMyInfoEntity = result
    }

    private fun onLoadWalletResourceChanged(resource: Resource<WalletEntity?>) {
        showProgressDialog(R.string.progress_message_loading, resource) {
            updateWalletView(it)
        }
    }

    private fun updateWalletView(result: WalletEntity?) {
        if (result == null) return

        // The shown total is the sum of both balances: sysVal 30 and val 70 give 100 in the total
        // format string. withdrawVal is shown on its own and is not added.
        val totalVal = result.sysVal + result.`val`
        viewBinding.contentView.tvWealthTotalVal.text = getString(
            R.string.wallet_total_val_format,
            totalVal
        )

        viewBinding.contentView.tvWithdrawVal.text = getString(
            R.string.wallet_withdraw_val_format,
            result.withdrawVal
        )
    }
}
