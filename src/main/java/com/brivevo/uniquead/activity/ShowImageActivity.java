/*
 * Shows a single image full screen, loaded by Picasso from the launching intent's "imagePath"
 * string extra, beneath a toolbar whose navigation button calls onBackPressed.
 */
package com.brivevo.uniquead.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.brivevo.uniquead.R;
import com.brivevo.uniquead.databinding.ActivityShowImageBinding;
import com.squareup.picasso.Picasso;

public class ShowImageActivity extends AppCompatActivity {
    ActivityShowImageBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityShowImageBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        Toolbar toolbar_main = findViewById(R.id.toolbar_main);
        toolbar_main.setTitle("Sample Promo Studio");
        setSupportActionBar(toolbar_main);
        toolbar_main.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        String imagePath = getIntent().getStringExtra("imagePath");
        // fit() waits until the ImageView has been measured and sizes the image to it,
        // centerInside keeps the whole image visible at its own aspect ratio, and colorMain fills
        // the view while loading.
        Picasso.get().load(imagePath).fit().
                placeholder(R.color.colorMain).centerInside().into(binding.imgFullScreen);
    }
}
