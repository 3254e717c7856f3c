/*
 * A WebViewClient that cancels loading whenever a certificate error is reported and keeps every
 * link navigation inside the same WebView. The fragment passed to the constructor is not stored.
 */
package com.example.advari;

import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

final class SslRefusingWebClient extends WebViewClient {
    SslRefusingWebClient(BankPaymentFragment paramBankPaymentFragment) {
    }

    public final void onReceivedSslError(WebView paramWebView, SslErrorHandler paramSslErrorHandler, SslError paramSslError) {
        // cancel() aborts the request that hit the certificate error.
        paramSslErrorHandler.cancel();
    }

    public final boolean shouldOverrideUrlLoading(WebView paramWebView, String paramString) {
        // Loading the URL here and returning true keeps navigation in this WebView instead of
        // handing it to another app.
        paramWebView.loadUrl(paramString);
        System.out.println("zzzzzzzz");
        return true;
    }
}
