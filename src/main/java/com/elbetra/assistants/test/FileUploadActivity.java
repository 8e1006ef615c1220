/*
 * Screen with two buttons that collect file paths into mPaths: the choice button opens a
 * multi-select image picker and replaces the list with the picked image paths, while the upload
 * button appends one fixed zip path and then calls onUploadFile.
 */
package com.elbetra.assistants.test;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;

import com.alibaba.sdk.android.oss.common.OSSLog;
import com.elbetra.assistants.base.BaseViewBindingActivity;
import com.elbetra.assistants.model.helper.ImagePickerHelper;
import com.dramerix.elbetra.assistant.databinding.ActivityAnimTestBinding;
import com.ypx.imageselect.bean.ImageItem;

import java.util.ArrayList;
import java.util.List;

public class FileUploadActivity extends BaseViewBindingActivity<ActivityAnimTestBinding> {

    private List<String> mPaths = new ArrayList<>();
    private List<String> mNames = new ArrayList<>();


    /**
     * Uses a plain Intent with no new-task flag, so callers pass an Activity context.
     */
    public static void start(Context context){
        context.startActivity(new Intent(context, FileUploadActivity.class));
    }




    @Override
    public void initData() {
        super.initData();
        // Turns on the OSS SDK's logging.
        OSSLog.enableLog();
        bind.btnChoice.setOnClickListener(v -> {
            onChoiceFile();
        });

        bind.btnUpload.setOnClickListener(v -> {
            // Each click appends the path again, so repeated clicks leave duplicates until a new
            // pick clears the list.
            mPaths.add("/sdcard/Lmzs/module/lmzs-module-舞台.zip");
            onUploadFile();
        });
    }

    private void onUploadFile() {

    }

    private void onChoiceFile() {
        ImagePickerHelper.selectMulti(mAct, 5, new ImagePickerHelper.OnAlbumResultListener() {
            @Override
            public void result(ArrayList<ImageItem> imgs) {
                // The picked images replace any earlier paths, including ones added by the upload
                // button.
                mPaths.clear();
                for (ImageItem item : imgs) {
                    mPaths.add(item.path);
                }
            }
        });

    }

    @NonNull
    @Override
    public ActivityAnimTestBinding createViewBinding(@NonNull LayoutInflater layoutInflater) {
        return ActivityAnimTestBinding.inflate(layoutInflater);
    }
}
