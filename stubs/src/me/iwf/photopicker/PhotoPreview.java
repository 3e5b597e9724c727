// Stand-in for PhotoPicker's preview (me.iwf.photopicker.PhotoPreview): shows the photos one at a time, starting at
// the given one; a tap moves to the next.
package me.iwf.photopicker;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ImageView;

import java.util.ArrayList;

public class PhotoPreview {
    static final String EXTRA_PHOTOS = "PHOTOS";
    static final String EXTRA_CURRENT_ITEM = "CURRENT_ITEM";

    public static PhotoPreviewBuilder builder() {
        return new PhotoPreviewBuilder();
    }

    public static class PhotoPreviewBuilder {
        private final Intent options = new Intent();

        public PhotoPreviewBuilder setPhotos(ArrayList<String> photos) {
            options.putStringArrayListExtra(EXTRA_PHOTOS, photos);
            return this;
        }

        public PhotoPreviewBuilder setCurrentItem(int position) {
            options.putExtra(EXTRA_CURRENT_ITEM, position);
            return this;
        }

        /** The stand-in's preview never deletes. */
        public PhotoPreviewBuilder setShowDeleteButton(boolean show) {
            return this;
        }

        public void start(Activity activity) {
            activity.startActivity(new Intent(options).setClass(activity, PhotoPagerActivity.class));
        }
    }

    public static class PhotoPagerActivity extends Activity {
        private int current;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            ArrayList<String> photos = getIntent().getStringArrayListExtra(EXTRA_PHOTOS);
            current = getIntent().getIntExtra(EXTRA_CURRENT_ITEM, 0);
            ImageView image = new ImageView(this);
            image.setImageBitmap(BitmapFactory.decodeFile(photos.get(current)));
            // A tap steps to the next photo and wraps from the last back to the first, whereas
            // PhotoPicker's preview pages through the photos by swiping.
            image.setOnClickListener(v -> {
                current = (current + 1) % photos.size();
                image.setImageBitmap(BitmapFactory.decodeFile(photos.get(current)));
            });
            setContentView(image);
        }
    }
}
