/*
 * Displays one web page. The starting Intent supplies the toolbar title as TITLE and the address
 * as URL, and the toolbar's navigation arrow behaves like the back key. The page is loaded once
 * into the layout's WebView during onCreate.
 */
package com.brivevo.uniquead.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.brivevo.uniquead.R;
import com.brivevo.uniquead.databinding.ActivityWebViewBinding;

public class WebViewActivity extends AppCompatActivity {
    ActivityWebViewBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityWebViewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        Intent intent = getIntent();
        Toolbar toolbar = findViewById(R.id.toolbar_main);
        toolbar.setTitle(intent.getStringExtra("TITLE"));
        // The URL is passed to loadUrl unchanged, with no check or default.
        String url = intent.getStringExtra("URL");
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        WebView myWebView = findViewById(R.id.webView);
        myWebView.loadUrl(url);
    }
}
