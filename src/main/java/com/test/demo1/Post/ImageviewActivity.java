/*
 * Shows one picture full screen: Glide loads the URL from the "url" intent extra into the photo
 * view, and the back button finishes the activity.
 */
package com.test.demo1.Post;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.test.demo1.databinding.ActivityImageviewBinding;

/**
 * Full-screen picture viewer for the picture at the "url" extra.
 */
public class ImageviewActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityImageviewBinding binding = ActivityImageviewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The picture loads asynchronously and Glide.with(this) ties the request to this
        // activity's lifecycle.
        Glide.with(this).load(getIntent().getStringExtra("url")).into(binding.photo);
        binding.back.setOnClickListener(v -> finish());
    }
}
