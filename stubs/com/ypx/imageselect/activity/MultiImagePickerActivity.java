/* Stand-in for YImagePicker (the code names its copy com.ypx.imageselect): the picker screen. It lists the images or videos of
 * the asked types that the device's MediaStore holds (MediaStoreLoader), lets the user choose up to the maximum (in a single
 * pick that completes by itself one tap ends it) and hands the chosen items to the pick's listener; back cancels. The camera
 * tile takes a photo or a video through the device's camera app and completes with it. The presenter's intercepts apply. */
package com.ypx.imageselect.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dramerix.elbetra.assistant.R;
import com.ypx.imageselect.adapter.PickerItemAdapter;
import com.ypx.imageselect.bean.ImageItem;
import com.ypx.imageselect.bean.MimeType;
import com.ypx.imageselect.bean.PickerError;
import com.ypx.imageselect.bean.selectconfig.BaseSelectConfig;
import com.ypx.imageselect.data.ICameraExecutor;
import com.ypx.imageselect.data.MediaStoreLoader;
import com.ypx.imageselect.data.OnImagePickCompleteListener;
import com.ypx.imageselect.data.OnImagePickCompleteListener2;
import com.ypx.imageselect.data.ProgressSceneEnum;
import com.ypx.imageselect.presenter.IPickerPresenter;
import com.ypx.imageselect.utils.PickerFileProvider;
import com.ypx.imageselect.views.PickerUiConfig;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MultiImagePickerActivity extends AppCompatActivity {
    private static final int REQUEST_CAPTURE = 1431;
    // the pick the next screen runs; a listener can't travel in an Intent
    private static IPickerPresenter sPresenter;
    private static BaseSelectConfig sConfig;
    private static ArrayList<ImageItem> sSelected;
    private static List<ImageItem> sShield;
    private static OnImagePickCompleteListener sListener;

    private IPickerPresenter presenter;
    private BaseSelectConfig config;
    private OnImagePickCompleteListener listener;
    private final ArrayList<ImageItem> selected = new ArrayList<>();
    private final ArrayList<ImageItem> items = new ArrayList<>();
    private PickerItemAdapter adapter;
    private TextView title;
    private File captureFile;

    /**
     * Unlike YImagePicker, which hands the config and presenter to the screen in its Intent and
     * returns the pick as an activity result, this stub keeps the pick in static fields for the
     * next onCreate and calls the listener directly; a second start before the screen opens
     * replaces the first.
     */
    public static void start(Activity activity, IPickerPresenter presenter, BaseSelectConfig config,
                             ArrayList<ImageItem> selected, List<ImageItem> shield, OnImagePickCompleteListener listener) {
        if (presenter == null) {
            if (listener instanceof OnImagePickCompleteListener2) {
                ((OnImagePickCompleteListener2) listener).onPickFailed(PickerError.PRESENTER_NOT_FOUND);
            }
            return;
        }
        sPresenter = presenter;
        sConfig = config;
        sSelected = selected;
        sShield = new ArrayList<>(shield);
        sListener = listener;
        activity.startActivity(new Intent(activity, MultiImagePickerActivity.class));
    }

    /** Drops a pick whose screen never opened, so that its caller is not held. */
    public static void clearPending() {
        sPresenter = null;
        sListener = null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = sPresenter;
        config = sConfig;
        listener = sListener;
        // With the static fields empty, as after a process restart, the screen closes at once and
        // no listener is called, since the Intent carries nothing to rebuild the pick from.
        if (presenter == null || config == null || listener == null) { // the process was restarted under the screen
            finish();
            return;
        }
        List<ImageItem> shield = sShield;
        selected.addAll(sSelected);
        clearPending();
        setContentView(R.layout.picker_activity_multi);
        PickerUiConfig ui = presenter.getUiConfig(this);
        RecyclerView grid = findViewById(R.id.picker_grid);
        if (ui.getThemeColor() != 0) findViewById(R.id.picker_title_bar).setBackgroundColor(ui.getThemeColor());
        if (ui.getPickerBackgroundColor() != 0) grid.setBackgroundColor(ui.getPickerBackgroundColor());
        title = findViewById(R.id.picker_title);
        findViewById(R.id.picker_back).setOnClickListener(v -> cancel());
        findViewById(R.id.picker_confirm).setOnClickListener(v -> complete());
        grid.setLayoutManager(new GridLayoutManager(this, Math.max(1, config.getColumnCount())));
        adapter = new PickerItemAdapter(presenter, ui.getPickerUiProvider(), config.isShowCamera(), config.getColumnCount(),
                selected, this::onItemClick);
        grid.setAdapter(adapter);
        refresh();

        DialogInterface progress = presenter.showProgressDialog(this, ProgressSceneEnum.loadMediaItem);
        new Thread(() -> {
            ArrayList<ImageItem> found = MediaStoreLoader.items(this, config.getMimeTypes(), null);
            runOnUiThread(() -> {
                if (progress != null) progress.dismiss();
                if (isDestroyed()) return;
                for (ImageItem item : found) {
                    boolean tooShortOrLong = item.isVideo()
                            && (item.duration < config.getMinVideoDuration() || item.duration > config.getMaxVideoDuration());
                    if (!tooShortOrLong && !shield.contains(item)) items.add(item);
                }
                adapter.refreshData(items);
                findViewById(R.id.picker_empty).setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
            });
        }, "picker-media").start();
    }

    private void onItemClick(ImageItem item) {
        if (item == null) {
            ICameraExecutor camera = new ICameraExecutor() {
                @Override
                public void takePhoto() {
                    capture(false);
                }

                @Override
                public void takeVideo() {
                    capture(true);
                }
            };
            if (!presenter.interceptCameraClick(this, camera)) camera.takePhoto();
            return;
        }
        if (presenter.interceptItemClick(this, item, selected, items, config, adapter, true, list -> {
            selected.clear();
            selected.addAll(list);
            refresh();
        })) return;
        // A tap here only changes the selection, or ends a single pick that completes by itself;
        // this stub has no preview screen, unlike YImagePicker, which can open its preview from a
        // tap.
        if (config.isSinglePick()) {
            selected.clear();
            selected.add(item);
            if (config.isSinglePickAutoComplete()) {
                complete();
                return;
            }
        } else if (selected.contains(item)) {
            selected.remove(item);
        } else if (selected.size() >= config.getMaxCount()) {
            presenter.overMaxCountTip(this, config.getMaxCount());
            return;
        } else if (config.isSinglePickImageOrVideoType() && !selected.isEmpty() && selected.get(0).isVideo() != item.isVideo()) {
            presenter.tip(this, "图片和视频不能同时选择");
            return;
        } else {
            selected.add(item);
        }
        refresh();
    }

    private void refresh() {
        int max = config.isSinglePick() ? 1 : config.getMaxCount();
        boolean images = false, videos = false;
        for (MimeType t : config.getMimeTypes().isEmpty() ? MimeType.ofAll() : config.getMimeTypes()) {
            if (t.isVideo()) videos = true;
            else images = true;
        }
        title.setText((videos ? (images ? "选择图片和视频" : "选择视频") : "选择图片") + " (" + selected.size() + "/" + max + ")");
        View confirm = findViewById(R.id.picker_confirm);
        confirm.setEnabled(!selected.isEmpty());
        confirm.setAlpha(selected.isEmpty() ? 0.5f : 1f);
        adapter.notifyDataSetChanged();
    }

    private void complete() {
        if (selected.isEmpty() || presenter.interceptPickerCompleteClick(this, selected, config)) return;
        finish();
        listener.onImagePickComplete(new ArrayList<>(selected));
    }

    private void cancel() {
        if (presenter.interceptPickerCancel(this, selected)) return;
        finish();
        if (listener instanceof OnImagePickCompleteListener2) {
            ((OnImagePickCompleteListener2) listener).onPickFailed(PickerError.CANCEL);
        }
    }

    @Override
    @SuppressWarnings("deprecation")
    public void onBackPressed() {
        cancel();
    }

    @SuppressWarnings("deprecation")
    private void capture(boolean video) {
        File dir = getExternalFilesDir(Environment.DIRECTORY_DCIM);
        captureFile = new File(dir == null ? getFilesDir() : dir, "picker_" + System.currentTimeMillis() + (video ? ".mp4" : ".jpg"));
        Intent intent = new Intent(video ? MediaStore.ACTION_VIDEO_CAPTURE : MediaStore.ACTION_IMAGE_CAPTURE)
                .putExtra(MediaStore.EXTRA_OUTPUT, PickerFileProvider.getUriForFile(this, captureFile))
                .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        try {
            startActivityForResult(intent, REQUEST_CAPTURE);
        } catch (ActivityNotFoundException e) {
            presenter.tip(this, "没有可用的相机");
        }
    }

    @Override
    @SuppressWarnings("deprecation")
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CAPTURE || resultCode != RESULT_OK || captureFile == null || captureFile.length() == 0) return;
        MediaScannerConnection.scanFile(this, new String[]{captureFile.getPath()}, null, null);
        ImageItem item = new ImageItem();
        item.path = captureFile.getPath();
        item.mimeType = captureFile.getName().endsWith(".mp4") ? MimeType.MP4.getMimeTypeName() : MimeType.JPEG.getMimeTypeName();
        item.time = System.currentTimeMillis();
        if (config.isSinglePick()) selected.clear();
        else if (selected.size() >= config.getMaxCount()) selected.remove(selected.size() - 1);
        selected.add(item);
        complete();
    }
}
