/*
 * Shows a web page in an embedded WebView. newInstance puts url, flag and phone into fields, and
 * the router's builder copies them into the argument bundle. onCreateView copies them back from
 * the arguments, so a fragment rebuilt from its arguments gets the same values. initView reads
 * those fields, so they must be set before it runs. It sets up the WebView, then loads the page:
 * with the user's token, the phone and a language code as headers when flag is 1, or loads the url
 * plainly otherwise.
 */
package com.ixvovo.magicyo.module.common.fragment;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.jaltato.annotation.Router;
import com.jaltato.core.base.BaseFragment;
import com.ixvovo.magicyo.R;
import com.ixvovo.magicyo.databinding.FragmentWebviewBinding;
import com.ixvovo.magicyo.manager.UserSession;
import com.ixvovo.magicyo.module.common.util.NetworkInfo;

import java.util.HashMap;
import java.util.Map;

public class WebViewFragment extends BaseFragment<FragmentWebviewBinding> {

    String url;
    int flag;
    String phone;

    /**
     * The fields are set before packArguments because the builder reads them straight off the
     * fragment when it fills the bundle.
     */
    public static WebViewFragment newInstance(String url, int flag, String phone) {
        final WebViewFragment fragment = new WebViewFragment();
        fragment.url = url;
        fragment.flag = flag;
        fragment.phone = phone;

        final Bundle bundle = new Bundle();
        Router.getWebViewFragmentBuilder().packArguments(fragment, bundle);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_webview;
    }

    @Override
    protected void initView() {
        super.initView();

        final WebView webView = binding.webView;


        // Wide viewport together with overview mode lays the page out at its declared width and
        // zooms out so it fits the screen.
        WebSettings settings = webView.getSettings();
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // From KitKat on, images load at once; older versions start with image loading off, and
        // onPageFinished turns it back on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            settings.setLoadsImagesAutomatically(true);
        } else {
            settings.setLoadsImagesAutomatically(false);
        }

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

        webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int progress) {
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {

            }
        });

        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                // This only does something on the older versions where initView turned image
                // loading off, so images start loading once the first page has finished.
                if (!webView.getSettings().getLoadsImagesAutomatically()) {
                    webView.getSettings().setLoadsImagesAutomatically(true);
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
            }

            @Override
            public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
                // certificate errors are handled by the platform default, which cancels the load
                super.onReceivedSslError(view, handler, error);
            }

            // Every link the page navigates to is loaded into this same WebView, and returning
            // true tells the WebView that the app handled the navigation.
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });

        // In this branch the url is requested with headers: the current user's token, the phone
        // passed to newInstance and the numeric language code as a string.
        if (flag == 1) {//1：使用接口数据加载 0：直接加载地址

            final Map<String, String> head = new HashMap<>();
            head.put("token", UserSession.getInstance().getCurrentUser().getToken());
            head.put("phone", phone);
            head.put("languageId", String.valueOf(NetworkInfo.getLanguageCode()));
            // The current time in milliseconds is added as a query, so each request's url is
            // different, e.g. url a/b at time 12345 becomes a/b?timestamp=12345.
            binding.webView.loadUrl(String.format("%s?timestamp=%d",url, System.currentTimeMillis()), head);
        } else {
            binding.webView.loadUrl(url);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = super.onCreateView(inflater, container, savedInstanceState);
        // This restores url, flag and phone from the arguments, overwriting whatever the fields
        // held.
        Router.getWebViewFragmentBuilder().unpackFields(this, getArguments());
        return view;
    }
}
