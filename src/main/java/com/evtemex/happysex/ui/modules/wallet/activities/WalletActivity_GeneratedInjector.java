/*
 * Declares the one method Hilt calls to inject WalletActivity's dependencies.
 */
package com.evtemex.happysex.ui.modules.wallet.activities;

public interface WalletActivity_GeneratedInjector {
  void injectWalletActivity(WalletActivity walletActivity);
}
