// Stand-in for Matisse's picking screen: lists the files of the chosen types in the device's DCIM and Movies folders
// with a thumbnail from the image engine; an item a filter refuses shows its cause and stays unchecked.
package com.zhihu.matisse.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.SelectionCreator;
import com.zhihu.matisse.filter.Filter;
import com.zhihu.matisse.internal.entity.IncapableCause;
import com.zhihu.matisse.internal.entity.Item;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MatisseActivity extends Activity {
    private final List<Item> items = new ArrayList<>();
    private final ArrayList<Uri> selected = new ArrayList<>();
    private final SelectionCreator.Spec spec = SelectionCreator.spec;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (spec.themeId != 0) {
            setTheme(spec.themeId);
        }
        super.onCreate(savedInstanceState);
        if (spec.orientation != -1) {
            setRequestedOrientation(spec.orientation);
        }
        for (String dir : new String[]{Environment.DIRECTORY_DCIM, Environment.DIRECTORY_MOVIES}) {
            File[] found = Environment.getExternalStoragePublicDirectory(dir).listFiles();
            // Only files directly in each folder are listed, not those in subfolders; Matisse
            // queries MediaStore for media anywhere on the device.
            for (File file : found == null ? new File[0] : found) {
                MimeType type = MimeType.of(file.getName());
                if (file.isFile() && spec.mimeTypes.contains(type)) {
                    items.add(new Item(Uri.fromFile(file), type, file.length()));
                }
            }
        }
        ListView list = new ListView(this);
        list.setAdapter(new ItemAdapter());
        list.setOnItemClickListener((parent, view, position, id) -> toggle(items.get(position), (CheckedTextView) ((ViewGroup) view).getChildAt(1)));
        Button done = new Button(this);
        done.setText("完成");
        // Done answers RESULT_OK even when nothing is chosen, giving an empty list; Matisse keeps
        // its apply button disabled until an item is chosen.
        done.setOnClickListener(v -> {
            setResult(RESULT_OK, new Intent().putParcelableArrayListExtra(Matisse.EXTRA_RESULT_SELECTION, selected));
            finish();
        });
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        root.addView(done);
        setContentView(root);
    }

    private void toggle(Item item, CheckedTextView check) {
        if (selected.remove(item.uri)) {
            check.setChecked(false);
            return;
        }
        for (Filter filter : spec.filters) {
            IncapableCause cause = filter.filter(this, item);
            if (cause != null) {
                Toast.makeText(this, cause.message, Toast.LENGTH_SHORT).show();
                return;
            }
        }
        if (selected.size() >= spec.maxSelectable) {
            Toast.makeText(this, "最多选择" + spec.maxSelectable + "个", Toast.LENGTH_SHORT).show();
            return;
        }
        selected.add(item.uri);
        check.setChecked(true);
    }

    private class ItemAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            int size = (int) (96 * spec.thumbnailScale * getResources().getDisplayMetrics().density);
            LinearLayout row = new LinearLayout(MatisseActivity.this);
            ImageView thumbnail = new ImageView(MatisseActivity.this);
            CheckedTextView name = new CheckedTextView(MatisseActivity.this);
            name.setCheckMarkDrawable(android.R.drawable.checkbox_off_background);
            Item item = items.get(position);
            name.setText(item.uri.getLastPathSegment());
            name.setChecked(selected.contains(item.uri));
            row.addView(thumbnail, new LinearLayout.LayoutParams(size, size));
            row.addView(name);
            // With no engine set, the thumbnail stays blank here; Matisse falls back to its Glide
            // engine.
            if (spec.imageEngine != null) {
                spec.imageEngine.loadThumbnail(MatisseActivity.this, size, null, thumbnail, item.uri);
            }
            return row;
        }
    }
}
