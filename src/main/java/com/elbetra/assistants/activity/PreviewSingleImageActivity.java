package com.elbetra.assistants.activity;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.elbetra.assistants.MyApp;
import com.elbetra.assistants.base.BaseActivity;
import com.elbetra.assistants.bean.MaterialCenterEvent;
import com.elbetra.assistants.bean.UserInfo;
import com.elbetra.assistants.ui.dialog.ActivationDialog;
import com.elbetra.assistants.util.BitmapSaver;
import com.elbetra.assistants.util.LogUtil;
import com.elbetra.assistants.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bridatix.shoot.R;
import com.lxj.xpopup1.photoview.PhotoView;
import com.dramerix.toolbox.plugin.util.ShareFileUtil;
import com.dramerix.toolbox.plugin.util.ShareUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PreviewSingleImageActivity extends BaseActivity {
    private String imageUrl = "";
    /**
     * Set from the isNeedVip extra only when isShowTool is true; otherwise it stays false and no
     * VIP check applies.
     */
    private boolean needVip = false;

    private void onBackClicked(View v) {
        finishActivity();
    }

    /**
     * A missing token opens login and returns before any VIP check; a non-VIP user on a VIP image
     * gets the activation dialog instead of a share.
     */
    private void onShareClicked(View v) {
        if (UserInfo.getUserToken() == null) {
            LoginActivity.start(PreviewSingleImageActivity.this, 0);
            return;
        }

        if (needVip && !UserInfo.isVip()) {
            new ActivationDialog(PreviewSingleImageActivity.this).show();
            return;
        }

        ArrayList<String> urls = new ArrayList<>();
        urls.add(imageUrl);
        new BitmapSaver().saveImages(this, urls, new BitmapSaver.SaveCallback() {
            @Override
            public void onSaved(List<String> imagePathList) {
                // Only the first saved path is shared; a null or empty result shares nothing and
                // shows no message.
                if(imagePathList!=null && imagePathList.size()>0){

                    ArrayList<Uri> list = new ArrayList<>();
                    File file = new File(imagePathList.get(0));
                    list.add(ShareFileUtil.getFileUri(PreviewSingleImageActivity.this, "image/*",file));

                    new ShareUtil.Builder(PreviewSingleImageActivity.this)
                            .setContentType("image/*")
                            .setShareFileUris(list)
                            .setTitle("分享图片素材")
                            .build()
                            .shareBySystem();
                }
            }
        });
    }

    private void onDownloadClicked(View v) {
        if (UserInfo.getUserToken() == null) {
            LoginActivity.start(PreviewSingleImageActivity.this, 0);
            return;
        }
        if (needVip && !UserInfo.isVip()) {
            new ActivationDialog(PreviewSingleImageActivity.this).show();
            return;
        }

        ArrayList<String> urls = new ArrayList<>();
        urls.add(imageUrl);
        new BitmapSaver().saveImages(this, urls, new BitmapSaver.SaveCallback() {
            @Override
            public void onSaved(List<String> imagePathList) {
                // The event is posted only for a non-empty result, but the saved toast below
                // appears on every callback, including one with an empty list.
                if(imagePathList!=null && imagePathList.size()>0){
                    LogUtil.logInfo("BS__path:" + imagePathList.get(0));

                    EventBus.getDefault().post(new MaterialCenterEvent(0, imagePathList.get(0), false));

                }
                ToastUtils.showToast(PreviewSingleImageActivity.this,"图片已保存到本地！");
            }
        });
    }

    @Override
    public int getStatesBarColor() {
        return R.color.transparent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.dramerix.elbetra.assistant.R.layout.activity_single_preview);
        imageUrl = getIntent().getStringExtra("imgUrl");
        View ivShare = findViewById(com.dramerix.elbetra.assistant.R.id.iv_share);
        View ivDown = findViewById(com.dramerix.elbetra.assistant.R.id.iv_download);
        findViewById(R.id.iv_back).setOnClickListener(this::onBackClicked);

        // Without isShowTool, the icons keep their layout visibility and needVip stays false.
        if (getIntent().getBooleanExtra("isShowTool", false)) {
            ivShare.setVisibility(View.VISIBLE);
            ivDown.setVisibility(View.VISIBLE);
            needVip = getIntent().getBooleanExtra("isNeedVip", false);
        }

        PhotoView photoView = findViewById(com.dramerix.elbetra.assistant.R.id.intensify_image);
        photoView.setOnScaleChangeListener(null);
        // Loading with the application context means the Glide request is not tied to this
        // activity's lifecycle.
        Glide.with(MyApp.getAppContext()).load(imageUrl).into(photoView);

        ivShare.setOnClickListener(this::onShareClicked);
        ivDown.setOnClickListener(this::onDownloadClicked);
    }
}
