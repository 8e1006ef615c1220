/*
 * Shows a swipeable carousel of promotion cards, each drawn with a QR code, and lets the user save
 * the centred card, share it to WeChat or Moments, or copy the invite code. Loading runs as a
 * chain: onViewCreated calls initCardView, which calls loadQrCode. That method fetches the invite
 * URL, turns it into a QR bitmap for the adapter, and only then requests page 1 of the promote
 * list, with this fragment as the callback. The item-changed listener keeps selectedHolder
 * pointing at the centred card. saveImage draws that card into a file and records the path in
 * imagePath, and the share actions run only as saveImage's callback so that path is fresh.
 */
package com.elbetra.assistants.ui.mine;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.elbetra.assistants.account.PromoteRepository;
import com.elbetra.assistants.adapter.WxCircleMaterialAdapter;
import com.elbetra.assistants.base.ProgressFragment;
import com.elbetra.assistants.bean.FailureModel;
import com.elbetra.assistants.model.bean.PromoteBean;
import com.elbetra.assistants.bean.UserInfo;
import com.elbetra.assistants.model.network.ApiWrapper;
import com.elbetra.assistants.util.BitmapSaver;
import com.elbetra.assistants.util.BitmapUtil2;
import com.elbetra.assistants.util.ClipboardHelper;
import com.elbetra.assistants.util.ToastUtils;
import com.zenbetix.common.recyclerview.DiscreteScrollView;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.dramerix.elbetra.assistant.R;
import com.dramerix.toolbox.plugin.util.AlbumUtil;

import app.transformer.ScalePageTransformer;

import java.io.File;
import java.util.List;

/**
 * Implements the list callback itself, so onFinish and onFailure below handle only the
 * promote-list request.
 */
public class InviteShareAdFragment extends ProgressFragment implements ApiWrapper.CallbackListener<List<PromoteBean>> {
    private DiscreteScrollView recyclerView;
    private WxCircleMaterialAdapter adapter;
    /**
     * Null until the scroll view reports its first item change, and saving or sharing is silently
     * skipped until then.
     */
    private RecyclerView.ViewHolder selectedHolder;
    private String imagePath;
    private String inviteCode;

    private void shareToWeixin() {
        shareImage(SHARE_MEDIA.WEIXIN);
    }

    private void shareToWeixinCircle() {
        shareImage(SHARE_MEDIA.WEIXIN_CIRCLE);
    }

    /**
     * The progress dialog started here is closed by this method's own failure branch or by the
     * list request's onFinish or onFailure. A successful URL fetch leaves it showing.
     */
    private void loadQrCode() {
        showProgress("正在加载..");
        PromoteRepository repository = new PromoteRepository();
        repository.getInviteUrl(new ApiWrapper.CallbackListener<String>() {
            @Override
            public void onFinish(String result) {
                // The QR side is 70 dp converted to pixels for the current density.
                Bitmap qrBitmap = BitmapUtil2.createTranslucentQrCode(result, SizeUtils.dp2px(70.0F));
                adapter.setQrBitmap(qrBitmap);
                // Chained inside the success branch, so the cards are only filled after the
                // adapter already holds the QR bitmap.
                repository.getPromoteList(1, InviteShareAdFragment.this);
            }

            @Override
            public void onFailure(FailureModel failure) {
                dismissProgress();
                ToastUtils.showToast(activity, failure.getErrorMessage());
            }
        });
    }

    // renders the current card into a bitmap and saves it to the album
    private void saveImage(boolean showSuccessToast, Runnable callback) {
        // No card has been centred yet, so there is nothing to draw.
        if (null == selectedHolder) {
            return;
        }
        int w = selectedHolder.itemView.getWidth();
        int h = selectedHolder.itemView.getHeight();
        // Before layout, the width or height is 0, so nothing is saved and the callback is not
        // run, which means no share either.
        if (w > 0 && h > 0) {
            // The timestamp makes each save a new file instead of overwriting the last one.
            String fileName = "lm_pyq_material_img_" + System.currentTimeMillis() + ".jpg";
            // RGB_565 uses 2 bytes per pixel and has no alpha channel. For example, a 1000 by 1500
            // card takes 3,000,000 bytes.
            Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.RGB_565);
            Canvas canvas = new android.graphics.Canvas(bitmap);
            selectedHolder.itemView.draw(canvas);
            try {
                // imagePath keeps the last saved path, and shareImage reads it.
                imagePath = BitmapSaver.saveBitmap(fileName, bitmap);
            } catch (Exception e) {
                e.printStackTrace();
                // On a save failure the callback is skipped, so a share never goes out with a
                // previously saved image.
                return;
            }
            // Registers the file with the media store so it appears in the device gallery.
            AlbumUtil.insertImageToMediaStore(activity, imagePath);
            if (showSuccessToast) {
                ToastUtils.showToast(activity, "图片保存成功");
            }
            if (null != callback) {
                callback.run();
            }
        }
    }

    private void shareImage(SHARE_MEDIA media) {
        File file = new File(imagePath);
        UMImage image = new UMImage(activity, file);
        // The thumbnail is built from the same file as the full image.
        image.setThumb(new UMImage(activity, file));

        new ShareAction(activity).withMedia(image).setPlatform(media).share();
    }

    @Override
    public void onFinish(List<PromoteBean> result) {
        dismissProgress();
        // The list response can arrive after the host activity starts closing, and the adapter is
        // not touched in that case.
        if (!activity.isFinishing() && !activity.isDestroyed()) {
            adapter.replaceData(result);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_invite_share_ad_legacy, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (adapter != null) {
            // The adapter holds the QR bitmap, and releasing it here ties that bitmap's lifetime
            // to the fragment's view.
            adapter.releaseBitmap();
        }
    }

    @Override
    public void onFailure(FailureModel failure) {
        dismissProgress();
        // A list failure is only logged and shows no toast, unlike a failure to load the invite
        // URL.
        Log.e("InviteShareAd", "onFailure : " + failure.getErrorMessage());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = view.findViewById(R.id.recycler_view);
        UserInfo userInfo = UserInfo.getUserInfo();
        // Without user info, inviteCode stays null and the code label keeps its layout text.
        if (userInfo != null) {
            inviteCode = userInfo.getMyInviteCode();
            TextView inviteText = view.findViewById(R.id.tv_invate_code);
            inviteText.setText(inviteCode);
        }

        view.findViewById(R.id.ll_save_image).setOnClickListener(this::onSaveImageClick);
        view.findViewById(R.id.ll_copy_invate_code).setOnClickListener(this::onCopyCodeClick);
        view.findViewById(R.id.ll_share_wx).setOnClickListener(this::onShareWxClick);
        view.findViewById(R.id.ll_share_wx_circle).setOnClickListener(this::onShareWxCircleClick);
        initCardView();
    }

    private void initCardView() {

        recyclerView.setSlideOnFling(true);
        recyclerView.addOnItemChangedListener(this::onCardChanged);
        // Card snaps animate over 150 ms.
        recyclerView.setItemTransitionTimeMillis(150);
        // Cards away from the centre shrink down to 85% of their size.
        recyclerView.setItemTransformer(new ScalePageTransformer.Builder().setMinScale(0.85f).build());
        adapter = new WxCircleMaterialAdapter();
        recyclerView.setAdapter(adapter);
        recyclerView.scrollToPosition(0);
        loadQrCode();
    }

    private void onCardChanged(RecyclerView.ViewHolder viewHolder, int position) {
        selectedHolder = viewHolder;
    }

    private void onSaveImageClick(View v) {
        saveImage(true, null);
    }

    private void saveAndShareWeixin() {
        // The success toast is suppressed here because the share sheet follows immediately.
        saveImage(false, this::shareToWeixin);
    }

    private void saveAndShareWeixinCircle() {
        saveImage(false, this::shareToWeixinCircle);
    }

    private void copyInviteCode() {
        ClipboardHelper.copyText(activity, inviteCode, false);
    }

    private void onCopyCodeClick(View v) {
        copyInviteCode();
    }

    private void onShareWxClick(View v) {
        saveAndShareWeixin();
    }

    private void onShareWxCircleClick(View v) {
        saveAndShareWeixinCircle();
    }

}
