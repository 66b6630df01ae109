/*
 * Reads an array of image URLs and a start index from the launching Intent and shows them in a
 * ViewPager whose adapter builds one ImageView per page. A "n/total" counter follows page changes.
 * Images load through Glide, and tapping any image finishes the activity.
 */
package com.selnedex.Business.photo;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.selnedex.Business.R;

/**
 * Shows the images of "image_urls" full screen, one a page, starting at "image_index"; a tap
 * closes it.
 */
public class ImagePagerActivity extends Activity {
    private String[] urls;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_pager);
        // A missing extra becomes an empty array, so getCount and the counter never touch null.
        // The pager then has no pages, and the counter reads 1/0.
        urls = getIntent().getStringArrayExtra("image_urls");
        if (urls == null) {
            urls = new String[0];
        }
        final TextView tvIndex = findViewById(R.id.tvIndex);
        ViewPager viewPager = findViewById(R.id.viewPager);
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return urls.length;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // The page object is the ImageView itself, so an identity check is enough.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView image = new ImageView(container.getContext());
                image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                Glide.with(container.getContext()).load(urls[position]).into(image);
                container.addView(image, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Removing the view here keeps only the pages the ViewPager holds near the current
                // one attached.
                container.removeView((View) object);
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                tvIndex.setText((position + 1) + "/" + urls.length);
            }
        });
        // The counter is also set here because starting at page 0 does not count as a page change,
        // e.g. index 2 of 5 images shows 3/5.
        int index = getIntent().getIntExtra("image_index", 0);
        tvIndex.setText((index + 1) + "/" + urls.length);
        viewPager.setCurrentItem(index);
    }
}
