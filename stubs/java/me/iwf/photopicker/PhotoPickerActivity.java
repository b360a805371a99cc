package me.iwf.photopicker;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * Stand-in for PhotoPicker's PhotoPickerActivity (me.iwf.photopicker), which no registry serves: a
 * grid of the device's images (MediaStore, or else a scan of the public Pictures and DCIM folders),
 * newest first. A tap chooses or un-chooses a photo, up to the MAX_COUNT extra; the confirm button
 * returns the chosen paths in the SELECTED_PHOTOS extra with RESULT_OK.
 */
public class PhotoPickerActivity extends Activity {
    private final List<String> photos = new ArrayList<>();
    private final ArrayList<String> selected = new ArrayList<>();
    private int maxCount;
    private boolean showGif;
    private BaseAdapter adapter;
    private Button confirm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        maxCount = Math.max(1, getIntent().getIntExtra(PhotoPicker.EXTRA_MAX_COUNT, 9));
        showGif = getIntent().getBooleanExtra(PhotoPicker.EXTRA_SHOW_GIF, false);
        final boolean preview = getIntent().getBooleanExtra(PhotoPicker.EXTRA_PREVIEW_ENABLED, true);
        final int size = getResources().getDisplayMetrics().widthPixels / 3;

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        confirm = new Button(this);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_OK, new Intent().putStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS, selected));
                finish();
            }
        });
        root.addView(confirm);
        GridView grid = new GridView(this);
        grid.setNumColumns(3);
        // In this stub a chosen cell is marked only by its frame and background colour, with no
        // check mark, unlike the library's grid, which puts a check box on each photo.
        adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return photos.size();
            }

            @Override
            public Object getItem(int position) {
                return photos.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                ImageView cell = convertView == null ? new ImageView(PhotoPickerActivity.this) : (ImageView) convertView;
                cell.setLayoutParams(new GridView.LayoutParams(size, size));
                cell.setScaleType(ImageView.ScaleType.CENTER_CROP);
                boolean chosen = selected.contains(photos.get(position));
                // A chosen photo gets a thick blue frame.
                int frame = chosen ? size / 12 : 2;
                cell.setPadding(frame, frame, frame, frame);
                cell.setBackgroundColor(chosen ? Color.rgb(2, 136, 209) : Color.WHITE);
                Glide.with(PhotoPickerActivity.this).load(new File(photos.get(position))).into(cell);
                return cell;
            }
        };
        grid.setAdapter(adapter);
        // A tap toggles the choice in this stub, and a long press opens the preview. In the
        // library, a tap on a photo opens the large preview when preview is enabled, and the check
        // box is what chooses a photo.
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String path = photos.get(position);
                if (selected.contains(path)) {
                    selected.remove(path);
                } else if (selected.size() < maxCount) {
                    selected.add(path);
                } else {
                    Toast.makeText(PhotoPickerActivity.this, "最多选择" + maxCount + "张", Toast.LENGTH_SHORT).show();
                }
                showSelection();
            }
        });
        grid.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                if (!preview) {
                    return false;
                }
                ArrayList<String> one = new ArrayList<>();
                one.add(photos.get(position));
                startActivity(new Intent(PhotoPickerActivity.this, PhotoPagerActivity.class).putExtra("photos", one));
                return true;
            }
        });
        root.addView(grid, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        showSelection();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
        } else {
            loadPhotos();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        loadPhotos();
    }

    private void showSelection() {
        confirm.setText("完成(" + selected.size() + "/" + maxCount + ")");
        confirm.setEnabled(!selected.isEmpty());
        adapter.notifyDataSetChanged();
    }

    /**
     * In this stub every image found goes into one grid; the library also groups photos by folder
     * and lets the user switch between folders.
     */
    private void loadPhotos() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                final List<String> found = new ArrayList<>();
                try (Cursor c = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        new String[]{MediaStore.Images.Media.DATA}, null, null,
                        MediaStore.Images.Media.DATE_ADDED + " DESC")) {
                    while (c != null && c.moveToNext()) {
                        addIfImage(found, c.getString(0));
                    }
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
                if (found.isEmpty()) {
                    List<File> files = new ArrayList<>();
                    scan(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), files);
                    scan(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), files);
                    Collections.sort(files, new Comparator<File>() {
                        @Override
                        public int compare(File a, File b) {
                            return Long.compare(b.lastModified(), a.lastModified());
                        }
                    });
                    for (File f : files) {
                        addIfImage(found, f.getPath());
                    }
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        photos.clear();
                        photos.addAll(found);
                        showSelection();
                    }
                });
            }
        }).start();
    }

    private void addIfImage(List<String> found, String path) {
        String p = path == null ? "" : path.toLowerCase(Locale.ROOT);
        boolean image = p.endsWith(".jpg") || p.endsWith(".jpeg") || p.endsWith(".png") || p.endsWith(".webp")
                || (showGif && p.endsWith(".gif"));
        if (image && new File(path).isFile()) {
            found.add(path);
        }
    }

    private static void scan(File dir, List<File> out) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File f : children) {
            if (f.isDirectory()) {
                scan(f, out);
            } else {
                out.add(f);
            }
        }
    }
}
