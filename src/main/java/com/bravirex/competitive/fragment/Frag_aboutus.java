/*
 * Shows an about page in a WebView and reports back navigation through the activity-scoped
 * ViewmodelUse. onCreateView only inflates the layout. onViewCreated wires the back icon, installs
 * the inner WebViewClient and loads the fixed page. The client keeps followed links inside the
 * same WebView and hides the progress bar when a page finishes.
 */
package com.bravirex.competitive.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.bravirex.competitive.R;
import com.bravirex.competitive.databinding.ActivityAboutusBinding;
import com.bravirex.competitive.viewmodel.Item;
import com.bravirex.competitive.viewmodel.ViewmodelUse;

public class Frag_aboutus extends Fragment {
    private ActivityAboutusBinding binding;
    private ViewmodelUse viewmodelUse;
    private WebView webview;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.activity_aboutus, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Scoped to the activity, so the host and its other fragments get this same instance and
        // see the items selected here.
        viewmodelUse = new ViewModelProvider(requireActivity()).get(ViewmodelUse.class);
        binding.ivBakAboutus.setOnClickListener(v -> onBack());
        webview = binding.webviewAbout;
        webview.setWebViewClient(new WebViewClient());
        String webPages = "http://coaching-site.example/about_us.html";
        webview.loadUrl(webPages);
    }

    /**
     * Posts an Item with back set to true and an empty keyword, the same shape Frag_contact sends
     * from its back icon.
     */
    private void onBack() {
        Item item = new Item();
        item.setBack(true);
        item.setIsKeyWork("");
        viewmodelUse.select(item);
    }

    public class WebViewClient extends android.webkit.WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        /**
         * Loading the URL in this view and returning true keeps followed links in the app rather
         * than passing them to another browser.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Hidden after the first page finishes. onPageStarted only calls super, so the bar is
            // not shown again for later links.
            binding.progressBarMy.setVisibility(View.GONE);
        }
    }
}
