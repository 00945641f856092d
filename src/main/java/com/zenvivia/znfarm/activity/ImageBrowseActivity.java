/*
 * Shows one image string from the "images" extra full screen through Glide, and closes on tap.
 */
package com.zenvivia.znfarm.activity;

import android.os.Bundle;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.zenvivia.znfarm.R;

import java.util.ArrayList;

/**
 * Shows one image of the list ViewPagerImageAdapter passes ("images", "position") full screen; a
 * tap on it closes it.
 */
public class ImageBrowseActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_browse);
        ArrayList<String> images = getIntent().getStringArrayListExtra("images");
        // A missing or empty list ends the screen at once; the return keeps onCreate from indexing
        // an empty list.
        if (images == null || images.isEmpty()) {
            finish();
            return;
        }
        // Clamps the requested position into range: with 3 images, position 7 becomes 2 and -1
        // becomes 0.
        int position = Math.max(0, Math.min(getIntent().getIntExtra("position", 0), images.size() - 1));

        ImageView iv_image = findViewById(R.id.iv_image);
        Glide.with(this).load(images.get(position)).into(iv_image);

        iv_image.setOnClickListener(v -> finish());
    }
}
