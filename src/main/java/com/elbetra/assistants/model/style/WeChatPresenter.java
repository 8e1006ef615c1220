/*
 * Supplies the image picker library's presenter callbacks. It loads thumbnails with Glide, builds
 * an all-black picker theme, shows toasts and progress dialogs, and decides what the camera button
 * does. The constructor's type picks the camera action: 0 takes a photo, 1 records video, and any
 * other value opens a dialog to choose between them. In the intercept methods, a true return is
 * given after this class has acted itself, and false leaves the event to the picker. When a static
 * flag on BaseActivity is set, completing a selection opens AlohaActivity instead of the picker's
 * own finish.
 */
package com.elbetra.assistants.model.style;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.elbetra.assistants.base.BaseActivity;
import com.elbetra.assistants.ui.material.AlohaActivity;
import com.elbetra.assistants.utils.ColorUtils;
import com.elbetra.assistants.utils.glide.GlideUtils;
import com.faceunity.R;
import com.ypx.imageselect.adapter.PickerItemAdapter;
import com.ypx.imageselect.bean.ImageItem;
import com.ypx.imageselect.bean.selectconfig.BaseSelectConfig;
import com.ypx.imageselect.data.ICameraExecutor;
import com.ypx.imageselect.data.IReloadExecutor;
import com.ypx.imageselect.data.ProgressSceneEnum;
import com.ypx.imageselect.presenter.IPickerPresenter;
import com.ypx.imageselect.utils.PViewSizeUtils;
import com.ypx.imageselect.views.PickerUiConfig;
import com.ypx.imageselect.views.PickerUiProvider;
import com.ypx.imageselect.views.base.PickerControllerView;
import com.ypx.imageselect.views.base.PickerFolderItemView;
import com.ypx.imageselect.views.base.PickerItemView;
import com.ypx.imageselect.views.base.PreviewControllerView;
import com.ypx.imageselect.views.base.SingleCropControllerView;
import com.ypx.imageselect.views.wx.WXItemView;

import java.util.ArrayList;

public class WeChatPresenter  implements IPickerPresenter {
    // 0 拍照, 1 录像, 其他弹框选择
    private int type = 0;
    public WeChatPresenter(int type) {
        this.type = type;
    }

    @Override
    public void displayImage(View view, ImageItem data, int maxSize, boolean isThumbnail) {
        Object obj;
        // Prefers the item's content Uri and falls back to its file path, so items known only by
        // path still load.
        if (data.getUri() != null) {
            obj = data.getUri();
        } else {
            obj = data.path;
        }
        GlideUtils.load((ImageView)view, obj);
    }

    @Override
    public PickerUiConfig getUiConfig(Context context) {
        PickerUiConfig uiConfig = new PickerUiConfig();
        uiConfig.setThemeColor(Color.BLACK);
        uiConfig.setPreviewBackgroundColor(Color.BLACK);
        uiConfig.setShowStatusBar(true);
        uiConfig.setStatusBarColor(Color.BLACK);
        uiConfig.setPickerBackgroundColor(Color.BLACK);
        uiConfig.setSingleCropBackgroundColor(Color.BLACK);
        uiConfig.setPreviewBackgroundColor(Color.BLACK);
        uiConfig.setFolderListOpenDirection(2);
        uiConfig.setFolderListOpenMaxMargin(0);
        uiConfig.setCropViewBackgroundColor(ColorUtils.getColor(R.color.color_191d2d));
        // The folder list margin stays 0 when context is null and otherwise becomes 100 dp in
        // pixels, so a config is still built without a context.
        if(context != null){
            uiConfig.setFolderListOpenMaxMargin(PViewSizeUtils.dp(context,100));
        }
        // Each override except getItemView returns the library default; getItemView casts the
        // default to WXItemView and paints it black, so it expects the default item view to be of
        // that type.
        PickerUiProvider provider = new PickerUiProvider() {
            @Override
            public PickerControllerView getTitleBar(Context context) {
                return super.getTitleBar(context);
            }

            @Override
            public PickerControllerView getBottomBar(Context context) {
                return super.getBottomBar(context);
            }

            @Override
            public PickerItemView getItemView(Context context) {
                WXItemView itemView = (WXItemView) super.getItemView(context);
                itemView.setBackgroundColor(Color.parseColor("#000000"));
                return itemView;
            }

            @Override
            public PickerFolderItemView getFolderItemView(Context context) {
                return super.getFolderItemView(context);
            }

            @Override
            public PreviewControllerView getPreviewControllerView(Context context) {
                return super.getPreviewControllerView(context);
            }

            @Override
            public SingleCropControllerView getSingleCropControllerView(Context context) {
                return super.getSingleCropControllerView(context);
            }
        };
        uiConfig.setPickerUiProvider(provider);
        return uiConfig;
    }

    @Override
    public void tip(Context context, String tip) {
        // Skips the toast silently when there is no context; the application context is passed to
        // Toast instead of the given one.
        if(context == null) return;
        Toast.makeText(context.getApplicationContext(), tip, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void overMaxCountTip(Context context, int maxCount) {
        // Builds the message around maxCount, so with 9 the limit shown is 9; it goes through tip
        // and gets the same null check.
        tip(context,"最多选择" + maxCount + "个文件");
    }

    @Override
    public DialogInterface showProgressDialog(@Nullable Activity activity, ProgressSceneEnum scene) {
        // The crop scene gets its own message and every other scene a generic loading one; the
        // picker keeps the returned dialog so it can dismiss it.
        return  ProgressDialog.show(activity, null, scene == ProgressSceneEnum.crop ? "正在剪裁..." : "正在加载...");
    }

    @Override
    public boolean interceptCameraClick(@Nullable final Activity activity, final ICameraExecutor takePhoto) {
        // With no activity, or a destroyed one, it returns false without acting; otherwise it
        // returns true in every branch, even while the choice dialog is still waiting for input.
        if(activity == null || activity.isDestroyed()) return false;

        if(type == 0){
            takePhoto.takePhoto();
        }else if(type == 1){
            takePhoto.takeVideo();
        }else {
            AlertDialog.Builder v_dialog = new AlertDialog.Builder(activity);
            // Nothing is preselected (-1). Choice 0 takes a photo and any other index records
            // video, and the dialog is dismissed before the capture starts.
            v_dialog.setSingleChoiceItems(new String[]{"拍照", "录像"}, -1, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int idx) {
                    dialog.dismiss();
                    if (idx == 0)
                        takePhoto.takePhoto();
                    else
                        takePhoto.takeVideo();

                }
            });
            v_dialog.show();
        }
        return true;
    }

    @Override
    public boolean interceptPickerCancel(final Activity activity, ArrayList<ImageItem> selectImages) {
        if(activity == null || activity.isFinishing() || activity.isDestroyed()) return false;
        return false;
    }

    @Override
    public boolean interceptPickerCompleteClick(Activity activity, ArrayList<ImageItem> selectedList, BaseSelectConfig config) {
        // When the global flag is set, the selection goes to AlohaActivity as the pickerResult
        // extra, and the true return stops the picker's own completion; otherwise false lets the
        // picker finish normally.
        if(BaseActivity.isAutoJumpAlohaActivity) {
            tip(activity,"拦截了完成按钮点击" + selectedList.size());
            Intent intent = new Intent(activity, AlohaActivity.class);
            intent.putExtra("pickerResult", selectedList);
            activity.startActivity(intent);
            return true;
        }
        return false;
    }


    @Override
    public boolean interceptItemClick(@Nullable Activity activity, ImageItem item, ArrayList<ImageItem> selectImages, ArrayList<ImageItem> images, BaseSelectConfig config, PickerItemAdapter adapter, boolean isClickCheckBox, @Nullable IReloadExecutor reloadExecutor) {
        // Returns false for every item, leaving each item click to the picker's default selection
        // handling.
        return false;
    }
}
