/*
 * Shows one image page per path or URL in a ViewPager, loading each with Glide; tapping a page
 * opens ImageBrowseActivity with the whole list and that page's position.
 */
package com.zenvivia.znfarm.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.zenvivia.znfarm.R;
import com.zenvivia.znfarm.activity.ImageBrowseActivity;

import java.util.ArrayList;

public class ViewPagerImageAdapter extends PagerAdapter {
    private Context mContext;
    /**
     * The caller's list object itself is kept, not copied; getCount reads its size and every tap
     * sends it.
     */
    private ArrayList<String> picPathList;

    public ViewPagerImageAdapter(Context context, ArrayList<String> picPathList) {



        this.mContext = context;
        this.picPathList = picPathList;
    }

    @Override
    public int getCount() {
        return picPathList.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {


        // A new view is inflated for each page; destroyItem removes it again.
        View view = View.inflate(mContext, R.layout.item_viewpager, null);
        ImageView iv = (ImageView) view.findViewById(R.id.iv);

        String imgUrl = picPathList.get(position);

        Glide.with(mContext).load(imgUrl).into(iv);

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, ImageBrowseActivity.class);
                intent.putStringArrayListExtra("images", picPathList);
                // position is the one this page was built for, e.g. tapping the third page sends
                // 2.
                intent.putExtra("position", position);
                mContext.startActivity(intent);
            }
        });


        container.addView(view);

        // The page view itself is the key object, which is why isViewFromObject compares by
        // identity.
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
