/*
 * Lists promotion entries with a time, a text and a preview image, and lets the user copy an
 * entry's text, save its image to the gallery, or share the image and text with an external app's
 * timeline screen. onViewCreated attaches the adapter and requests the list once. The result
 * arrives in onFinish, which fills the adapter, or in onFailure, which only logs. The save and
 * share buttons both go through downFile, which draws the on-screen ImageView into a bitmap and
 * writes it to a new JPEG. It keeps the path in filePath, then either registers the file with the
 * media store or passes it to shareWxCircle.
 */
package com.elbetra.assistants.ui.mine.share;

import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elbetra.assistants.base.BaseFragment;
import com.elbetra.assistants.account.PromoteRepository;
import com.elbetra.assistants.bean.FailureModel;
import com.elbetra.assistants.model.bean.PromoteBean;
import com.elbetra.assistants.model.network.ApiWrapper;
import com.elbetra.assistants.utils.DateUtils;
import com.elbetra.assistants.utils.LogUtils;
import com.elbetra.assistants.utils.ToastUtils;
import com.elbetra.assistants.utils.fileutil.FileConfig;
import com.elbetra.assistants.utils.glide.GlideUtils;
import com.elbetra.assistants.utils.keboard.ClipboardUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dramerix.elbetra.assistant.R;
import com.ypx.imageselect.utils.PickerFileProvider;

import java.io.File;
import java.util.List;

public class InviteShareWxFragment extends BaseFragment implements ApiWrapper.CallbackListener<List<PromoteBean>> {

    /**
     * Path of the most recently written image; downFile overwrites it on each tap, so it only
     * describes the latest save.
     */
    private String filePath;
    /**
     * All three click listeners are set again on every convert call, so a recycled holder acts on
     * the item it now shows rather than the one it held before.
     */
    private final BaseQuickAdapter<PromoteBean, InviteShareImageHolder> mAdapter = new BaseQuickAdapter<PromoteBean, InviteShareImageHolder>(R.layout.adapter_invite_share_image) {
        @Override
        protected void convert(@NonNull InviteShareImageHolder helper, PromoteBean item) {
            helper.tvTime.setText(DateUtils.convertDate2String(item.getCreateTime(), "yyyy-MM-dd HH:mm:ss"));
            helper.tvDesc.setText(item.getContent());
            GlideUtils.loadRound(helper.ivImage, item.getPreviewURL(), 4);
            helper.tvCopyDesc.setOnClickListener(v -> {
                ClipboardUtils.setClipboardText(mAct, item.getContent());
            });
            helper.tvDownRes.setOnClickListener(v -> {
                // Saving passes an empty text because only the share path uses the content.
                downFile(helper.ivImage, "", false);
            });
            helper.tvShareWx.setOnClickListener(v -> {
                downFile(helper.ivImage, item.getContent(), true);
            });
        }
    };

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_invite_share_wx,container,false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(mAct));
        recyclerView.setAdapter(mAdapter);

        // A new repository is made for each view; the request passes 1 and this fragment as
        // listener, so the result comes back through onFinish or onFailure.
        PromoteRepository materialModel = new PromoteRepository();
        materialModel.getPromoteList(1, this);
    }


    /**
     * Looks up the six row views once per inflated item, so convert only sets values and
     * listeners.
     */
    private static class InviteShareImageHolder extends BaseViewHolder {

        private final TextView tvTime;
        private final TextView tvDesc;
        private final ImageView ivImage;
        private final TextView tvCopyDesc;
        private final TextView tvDownRes;
        private final TextView tvShareWx;

        public InviteShareImageHolder(View view) {
            super(view);
            tvTime = view.findViewById(R.id.tv_item_time);
            tvDesc = view.findViewById(R.id.tv_item_desc);
            ivImage = view.findViewById(R.id.iv_item_image);
            tvCopyDesc = view.findViewById(R.id.tv_item_copy_desc);
            tvDownRes = view.findViewById(R.id.tv_item_down_res);
            tvShareWx = view.findViewById(R.id.tv_item_share_wx);
        }
    }


    /**
     * Captures what the ImageView currently draws, not the image at the preview URL, so the saved
     * file has the view's pixel size and on-screen appearance.
     */
    private void downFile(ImageView ivImage, String content, boolean isShare) {
        int width = ivImage.getWidth();
        int height = ivImage.getHeight();
        // A view not yet laid out reports a width or height of 0, and Bitmap.createBitmap rejects
        // zero sizes, so in that case the tap does nothing.
        if (width > 0 && height > 0) {
            // The millisecond timestamp makes each tap write a separate file; two saves give two
            // different lm_pyq_material_img_<millis>.jpg names.
            String fileName = "lm_pyq_material_img_" + System.currentTimeMillis() + ".jpg";
            // RGB_565 takes two bytes per pixel and has no alpha channel; a 300x200 view needs
            // 120,000 bytes.
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
            Canvas canvas = new Canvas(bitmap);
            ivImage.draw(canvas);
            try {
                File f = new File(FileConfig.getSdFileDir(), fileName);
                // filePath is set before the save is attempted; if saveBitmap fails or throws, the
                // share or media-store step below is skipped.
                filePath = f.getPath();
                if (!FileConfig.saveBitmap(filePath, bitmap)) {
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
            if (isShare) {
                shareWxCircle(content, filePath);
            } else {
                // Registering the file makes it visible to gallery apps, and the success toast
                // only follows that step.
                FileConfig.insertImageToMediaStore(filePath);
                ToastUtils.show(mAct, "图片保存成功");
            }
        }
    }

    private void shareWxCircle(String content, String filePath) {
        // Nothing is launched once the host activity is finishing.
        if (mAct.isFinishing()) {
            return;
        }
        Intent intent = new Intent();
        // An explicit component means only that one activity in that package can receive the
        // intent.
        ComponentName comp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareToTimeLineUI");
        intent.setComponent(comp);
        // setFlags replaces every flag on the intent; the read grant lets the receiving app open
        // the content URI from PickerFileProvider.
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setType("image/*");
        File file = new File(filePath);
        Uri imageUri = PickerFileProvider.getUriForFile(mAct, file);
        LogUtils.i("imagelist : " + imageUri.toString());
        intent.setAction(Intent.ACTION_SEND);
        intent.putExtra("Kdescription", content);
        intent.putExtra(Intent.EXTRA_STREAM, imageUri);
        try {
            // If the target app is not installed, startActivity throws ActivityNotFoundException,
            // which is caught and only logged.
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.i("err : " + e.getMessage());
        }
    }

    @Override
    public void onFinish(List<PromoteBean> model) {
        dismissLoadingDialog();
        // Drops the result when the host is finishing or destroyed; a null mAct passes this check
        // and the list is still applied.
        if (mAct != null && (mAct.isFinishing() || mAct.isDestroyed())) {
            return;
        }
        // replaceData swaps in the whole list, so the adapter shows only the latest response.
        mAdapter.replaceData(model);
    }

    @Override
    public void onFailure(FailureModel model) {
        dismissLoadingDialog();
        // On failure the list keeps what it showed before, which is empty on first load.
        LogUtils.i("onFailure : " + model.getErrorMessage());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
