package com.mibetra.delivery.mvp.feedback;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.VideoView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.mibetra.delivery.base.BaseActivity;
import com.mibetra.delivery.utils.GlideUtils;
import com.mibetra.delivery.utils.MediaFile;

import java.util.List;

/**
 * 反馈图片/视频预览：从点击的位置开始翻页，图片用Glide显示，视频用VideoView播放
 */
public class ImageAndVideoPreActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        List<String> paths = getIntent().getStringArrayListExtra("paths");
        ViewPager pager = new ViewPager(this);
        setContentView(pager);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return paths.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                String path = paths.get(position);
                View page;
                if (MediaFile.isVideoFile(path)) {
                    VideoView video = new VideoView(ImageAndVideoPreActivity.this);
                    video.setVideoURI(Uri.parse(path));
                    video.setMediaController(new MediaController(ImageAndVideoPreActivity.this));
                    page = video;
                } else {
                    ImageView image = new ImageView(ImageAndVideoPreActivity.this);
                    GlideUtils.loadImage(image, path);
                    page = image;
                }
                page.setTag(path);
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        pager.setCurrentItem(getIntent().getIntExtra("position", 0));
    }
}
