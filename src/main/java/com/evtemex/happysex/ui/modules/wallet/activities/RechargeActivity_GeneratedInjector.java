/*
 * Declares the one method Hilt calls to inject RechargeActivity's dependencies.
 */
package com.evtemex.happysex.ui.modules.wallet.activities;

public interface RechargeActivity_GeneratedInjector {
  void injectRechargeActivity(RechargeActivity rechargeActivity);
}
