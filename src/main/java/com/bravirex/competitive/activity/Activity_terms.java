package com.bravirex.competitive.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.bravirex.competitive.R;
import com.bravirex.competitive.databinding.ActivityTermsBinding;

/**
 * Shows the terms ("key" = "terms") or the privacy policy ("key" = "privacy") page, the way
 * Frag_aboutus shows its page.
 */
public class Activity_terms extends AppCompatActivity {

    private ActivityTermsBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_terms);
        binding.ivBackTerms.setOnClickListener(v -> finish());
        // This is the inner WebViewClient below, which shadows android.webkit.WebViewClient.
        binding.webviewTerms.setWebViewClient(new WebViewClient());
        if ("privacy".equals(getIntent().getStringExtra("key"))) {
            binding.webviewTerms.loadUrl("http://coaching-site.example/privacy.html");
        } else {
            binding.webviewTerms.loadUrl("http://coaching-site.example/terms.html");
        }
    }

    public class WebViewClient extends android.webkit.WebViewClient {
        /** Loads every link in this same WebView, so no external browser is opened. */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            binding.progressBarTerms.setVisibility(View.GONE);
        }
    }
}
