/*
 * Declares the one method Hilt calls to inject WebViewActivity's dependencies.
 */
package com.evtemex.happysex.ui.modules.webview.activities;

public interface WebViewActivity_GeneratedInjector {
  void injectWebViewActivity(WebViewActivity webViewActivity);
}
