/*
 * Shows a list of promotional image posts and lets the user copy a post's text, save its picture
 * to the photo album, or share it to the WeChat timeline. onViewCreated attaches the adapter and
 * requests the list with this fragment as the callback, and onFinish swaps the result into the
 * adapter. Saving and sharing both render the row's ImageView into a bitmap, write it through
 * BitmapSaver and record the path in savedImagePath. The file then goes either to the media store
 * or, as a content URI, to an explicit share intent.
 */
package com.elbetra.assistants.ui.mine;

import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elbetra.assistants.account.PromoteRepository;
import com.elbetra.assistants.base.ProgressFragment;
import com.elbetra.assistants.bean.FailureModel;
import com.elbetra.assistants.model.bean.PromoteBean;
import com.elbetra.assistants.model.network.ApiWrapper;
import com.elbetra.assistants.util.BitmapSaver;
import com.elbetra.assistants.util.ClipboardHelper;
import com.elbetra.assistants.util.DateUtils;
import com.elbetra.assistants.util.ToastUtils;
import com.elbetra.assistants.util.imageloader.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dramerix.elbetra.assistant.R;
import com.dramerix.toolbox.plugin.util.AlbumUtil;
import com.ypx.imageselect.utils.PickerFileProvider;

import java.io.File;
import java.util.List;

public class InviteShareImageFragment extends ProgressFragment implements ApiWrapper.CallbackListener<List<PromoteBean>>{
    private String savedImagePath;
    /**
     * Binds each PromoteBean to a row: the creation time to the second, the text, and the preview
     * image with corner radius 4. The click handlers capture the bound item and holder, so a
     * recycled row gets handlers for its new item.
     */
    private final BaseQuickAdapter<PromoteBean, ImageViewHolder> adapter = new BaseQuickAdapter<PromoteBean, ImageViewHolder>(R.layout.adapter_invite_share_image) {
        @Override
        protected void convert(ImageViewHolder holder, PromoteBean item) {
            holder.timeView.setText(DateUtils.formatDate(item.getCreateTime(), "yyyy-MM-dd HH:mm:ss"));
            holder.descView.setText(item.getContent());
            ImageLoader.loadRoundedImage(holder.imageView, item.getPreviewURL(), 4);

            holder.copyDescView.setOnClickListener(v -> onCopyClick(item, v));
            holder.downResView.setOnClickListener(v -> onDownloadClick(holder, v));
            holder.shareWxView.setOnClickListener(v -> onShareClick(holder, item, v));
        }
        private void onCopyClick(PromoteBean item, View view) {
            ClipboardHelper.copyText(activity, item.getContent(), false);
        }
        private void onDownloadClick(ImageViewHolder holder, View view) {
            // Saving needs no caption, so the empty string goes unused because the share flag is
            // false.
            saveOrShareImage(holder.imageView, "", false);
        }
        private void onShareClick(ImageViewHolder holder, PromoteBean promoteBean, View view) {
            saveOrShareImage(holder.imageView, promoteBean.getContent(), true);
        }
    };
    // Renders the image view into a bitmap, saves it and either shares it or adds it to the album
    private void saveOrShareImage(ImageView imageView, String shareContent, boolean shareToWechat) {
        // The saved picture is what the ImageView shows now, at its on-screen size. A 300 by 200
        // view gives a 300 by 200 bitmap, and a view that is not yet laid out, with width or
        // height 0, returns without saving.
        int width = imageView.getWidth();
        int height = imageView.getHeight();
        if (width <= 0 || height <= 0) {
            return;
        }
        // The millisecond timestamp gives each save its own file, so repeated saves do not
        // overwrite each other.
        String fileName = "lm_pyq_material_img_" + System.currentTimeMillis() + ".jpg";
        // RGB_565 has no alpha and uses two bytes per pixel, and JPEG keeps no alpha anyway.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        imageView.draw(canvas);
        try {
            // If the write fails, the method stops before sharing or touching the album, and
            // savedImagePath keeps its previous value.
            savedImagePath = BitmapSaver.saveBitmap(fileName, bitmap);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        if (shareToWechat) {
            shareImageToWechat(shareContent, savedImagePath);
        } else {
            AlbumUtil.insertImageToMediaStore(activity, savedImagePath);
            ToastUtils.showToast(activity, "图片保存成功");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_invite_share_wx, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(adapter);

        PromoteRepository promoteRepository = new PromoteRepository();
        // Results come back through onFinish or onFailure, and each of them closes the progress
        // indicator.
        promoteRepository.getPromoteList(1, this);
    }

    private void shareImageToWechat(String shareContent, String imagePath) {
        if (activity.isFinishing()) {
            return;
        }
        // Naming the component sends the image straight to WeChat's timeline share screen, so no
        // app chooser appears.
        Intent intent = new Intent();
        ComponentName comp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareToTimeLineUI");
        intent.setComponent(comp);
        // setFlags replaces any earlier flags; the read grant is what lets the receiving app open
        // the file-provider URI rather than a raw file path.
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setType("image/*");
        File file = new File(imagePath);
        Uri fileUri = PickerFileProvider.getUriForFile(activity, file);
        Log.e("devlog", "imagelist : " + fileUri.toString());
        intent.setAction(Intent.ACTION_SEND);
        // The caption travels as an extra keyed Kdescription next to the image stream.
        intent.putExtra("Kdescription", shareContent);
        intent.putExtra(Intent.EXTRA_STREAM, fileUri);
        // If the target activity cannot be started, for example when the app is not installed, the
        // exception is only logged.
        try {
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("devlog", "err : " + e.getMessage());
        }
    }

    @Override
    public void onFinish(List<PromoteBean> list) {
        dismissProgress();
        // Results that arrive after the activity is finishing or destroyed are dropped, but a null
        // activity does not stop the update.
        if (activity != null && (activity.isFinishing() || activity.isDestroyed())) {
            return;
        }
        adapter.replaceData(list);
    }

    @Override
    public void onFailure(FailureModel failureModel) {
        dismissProgress();
        Log.e("devlog", "onFailure : " + failureModel.getErrorMessage());
    }

    /**
     * Looks up each row view once per holder, so binding does not search the layout again.
     */
    private static class ImageViewHolder extends BaseViewHolder {
        private final TextView timeView;
        private final TextView descView;
        private final ImageView imageView;
        private final TextView copyDescView;
        private final TextView downResView;
        private final TextView shareWxView;

        public ImageViewHolder(@NonNull View view) {
            super(view);
            timeView = view.findViewById(R.id.tv_item_time);
            descView = view.findViewById(R.id.tv_item_desc);
            imageView = view.findViewById(R.id.iv_item_image);
            copyDescView = view.findViewById(R.id.tv_item_copy_desc);
            downResView = view.findViewById(R.id.tv_item_down_res);
            shareWxView = view.findViewById(R.id.tv_item_share_wx);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
