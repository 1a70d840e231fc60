/*
 * Declares the one method Hilt calls to inject WalletLogActivity's dependencies.
 */
package com.evtemex.happysex.ui.modules.wallet.activities;

public interface WalletLogActivity_GeneratedInjector {
  void injectWalletLogActivity(WalletLogActivity walletLogActivity);
}
