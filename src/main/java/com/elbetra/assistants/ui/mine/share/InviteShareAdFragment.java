/*
 * Shows a horizontal, snapping gallery of promotional cards that carry the user's invite QR code,
 * and lets the user copy the invite text or share or save the centred card. onViewCreated builds
 * the gallery and calls requestData. requestData loads the invite data, builds the QR bitmap for
 * the adapter, and only then requests the promote list, which arrives in onFinish or onFailure.
 * curHolder tracks the card to capture. saveImageToPhotos draws that card to a JPEG and records
 * filePath, which share(SHARE_MEDIA) then reads, so every share goes through a successful save
 * first.
 */
package com.elbetra.assistants.ui.mine.share;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.elbetra.assistants.MyApp;
import com.elbetra.assistants.base.BaseFragment;
import com.elbetra.assistants.account.PromoteRepository;
import com.elbetra.assistants.bean.FailureModel;
import com.elbetra.assistants.model.bean.PromoteBean;
import com.elbetra.assistants.model.network.ApiWrapper;
import com.elbetra.assistants.ui.adapter.WxCircleMaterialAdapter;
import com.elbetra.assistants.ui.home.model.HomeModel;
import com.elbetra.assistants.ui.mine.MeModel;
import com.elbetra.assistants.ui.view.recyclerview.GalleryLayoutManager;
import com.elbetra.assistants.ui.view.recyclerview.GalleryRecyclerView;
import com.elbetra.assistants.ui.view.recyclerview.HorizontalDecoration;
import com.elbetra.assistants.utils.LogUtils;
import com.elbetra.assistants.utils.ToastUtils;
import com.elbetra.assistants.utils.fileutil.FileConfig;
import com.elbetra.assistants.utils.keboard.ClipboardUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.dramerix.elbetra.assistant.R;
import com.zxing.encoding.QrCodeUtils;

import java.io.File;
import java.util.List;

public class InviteShareAdFragment extends BaseFragment implements ApiWrapper.CallbackListener<List<PromoteBean>> {
    private GalleryRecyclerView recyclerView;
    private WxCircleMaterialAdapter mAdapter;
    LinearSnapHelper snapHelper;
    /**
     * Card that will be captured; set when a scroll settles, in onFinish, or as a fallback inside
     * saveImageToPhotos.
     */
    private RecyclerView.ViewHolder curHolder;
    /**
     * Path of the most recent saved image; share(SHARE_MEDIA) sends whatever file this names.
     */
    private String filePath;
    private Bitmap qrCode;
    /**
     * Text to copy, taken from the invite data; stays empty until a request returns a non-empty
     * invite URL.
     */
    private String copyInfoLink;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_invite_share_ad, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = view.findViewById(R.id.recycler_view);
        view.findViewById(R.id.ll_copy_invite_code).setOnClickListener(v -> {
            copyInviteCode();
        });
        view.findViewById(R.id.ll_share_wx).setOnClickListener(v -> {
            showInviteShareDialog();
        });
        initRecyclerView(view);
        // false: the data is only shown here, not copied to the clipboard.
        requestData(false);
    }

    /**
     * The dialog reports 0, 1 or 2 as an Object, which is unboxed to pick the share target.
     */
    private void showInviteShareDialog() {
        new InviteShareDialog(mAct).setDialogOkListener(o -> {
            int type = (int) o;
            share(type);
        }).show();
    }

    /**
     * Runs only if HomeModel.checkLoginOrWritePermission calls back. 0 shares to WEIXIN, 1 to
     * WEIXIN_CIRCLE, and any other value saves to the photo library.
     */
    private void share(int type) {
        HomeModel.checkLoginOrWritePermission(mAct, () -> {
            if (type == 0) {
                shareWx();
            } else if (type == 1) {
                shareWxCircle();
            } else {
                saveToPhoto();
            }
        });
    }

    /**
     * Saving with isShow true adds the file to the media store and shows a toast; no follow-up
     * action is passed.
     */
    private void saveToPhoto() {
        saveImageToPhotos(true, null);
    }

    private void initRecyclerView(View view) {
        recyclerView = (GalleryRecyclerView) view.findViewById(R.id.recycler_view);
        mAdapter = new WxCircleMaterialAdapter();
        recyclerView.setAdapter(mAdapter);
        final LinearLayoutManager layoutManager = new GalleryLayoutManager(getContext(),
                LinearLayoutManager.HORIZONTAL, false);
        // The same 0.8 scale is applied to selected cards and to the top margin below.
        final float selected = 0.8f;
        recyclerView.setSelectedScale(selected);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new HorizontalDecoration(20));
        ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) recyclerView.getLayoutParams();
        // Centres the scaled card vertically. For example, a 2000 px screen at 3x density gives
        // dp2px(150) = 450 and dp2px(426) = 1278. Then (2000 - 450 - 1278) / 2 * 0.8 = 108.8,
        // which is truncated to 108. A screen shorter than 576 dp gives a negative margin.
        int topMargin = (int) ((MyApp.sScreenHeight - SizeUtils.dp2px(150) - SizeUtils.dp2px(426)) / 2 * selected);
        marginParams.setMargins(0, topMargin, 0, 0);
        LogUtils.i("marginTop : " + topMargin);
        recyclerView.setLayoutParams(marginParams);
        // Snaps the nearest card to the centre when a scroll or fling ends, which is the card the
        // listener below records.
        snapHelper = new LinearSnapHelper();
        snapHelper.attachToRecyclerView(recyclerView);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // Acts only once scrolling has stopped. It takes the snapped child, or falls back
                // to the first attached child. If an exception is thrown, curHolder keeps its
                // previous value.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && recyclerView.getChildCount() > 0) {
                    try {
                        View view = snapHelper.findSnapView(recyclerView.getLayoutManager());
                        if (view == null) {
                            view = recyclerView.getChildAt(0);
                        }
                        curHolder = recyclerView.getChildViewHolder(view);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * When isCopy is true, the info text is copied as soon as it arrives; copyInviteCode uses this
     * when nothing is cached yet.
     */
    private void requestData(boolean isCopy) {
        showLoadingDialog("正在加载..");
        PromoteRepository materialModel = new PromoteRepository();
        MeModel.getInviteData(data -> {
            dismissLoadingDialog();
            // An empty invite URL ends the flow here. No QR code is set, copyInfoLink is
            // unchanged, and the promote list is not requested.
            if (TextUtils.isEmpty(data.getInviteUrl())) {
                ToastUtils.show(mAct, "分享数据获取失败");
                return;
            }
            // The QR side is 70 dp converted to pixels; the adapter gets the bitmap before any
            // card data is loaded.
            qrCode = QrCodeUtils.createQRCode(data.getInviteUrl(), SizeUtils.dp2px(70));
            mAdapter.setQrCode(qrCode);
            copyInfoLink = data.getInfo();
            if (isCopy) {
                ClipboardUtils.setClipboardText(mAct, copyInfoLink);
            }

            // Chained after the invite data so the cards can draw the QR code; the result is
            // delivered to onFinish or onFailure on this fragment.
            materialModel.getPromoteList(1, InviteShareAdFragment.this);
        });
    }

    /**
     * Renders the current card's view into a bitmap and writes it as a timestamped JPEG. isShow
     * also adds the file to the media store and shows a toast. run is called only after the save
     * succeeds; a failed save shows a toast instead. Nothing happens if there is no holder yet or the view has no
     * size because it is not laid out.
     */
    private void saveImageToPhotos(boolean isShow, Runnable run) {
        // Before any scroll has settled, the first attached child is used.
        if (curHolder == null) {
            View view = recyclerView.getChildAt(0);
            if (view != null) {
                curHolder = recyclerView.getChildViewHolder(view);
            }
        }
        if (curHolder == null) {
            return;
        }
        int width = curHolder.itemView.getWidth();
        int height = curHolder.itemView.getHeight();
        if (width <= 0 || height <= 0) {
            return;
        }
        // The millisecond timestamp gives each save its own file name.
        String filename = "lm_pyq_material_img_" + System.currentTimeMillis() + ".jpg";
        // The bitmap matches the card's measured size, and draw renders its whole view hierarchy
        // into it.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        curHolder.itemView.draw(canvas);
        boolean saved = false;
        try {
            File imageFile = new File(FileConfig.getSdFileDir(), filename);
            // filePath is assigned before saving, so it holds this path even when saveBitmap
            // fails.
            filePath = imageFile.getPath();
            saved = FileConfig.saveBitmap(filePath, bitmap);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (!saved) {
            ToastUtils.show(mAct, "保存失败");
            return;
        }
        if (isShow) {
            FileConfig.insertImageToMediaStore(filePath);
            LogUtils.i("filePath : " + filePath);
            ToastUtils.show(mAct, "保存成功");
        }
        if (run != null) {
            run.run();
        }
    }

    /**
     * With no cached text, copying becomes asynchronous: requestData(true) copies the text when
     * the response comes back.
     */
    private void copyInviteCode() {
        if (TextUtils.isEmpty(copyInfoLink)) {
            requestData(true);
            return;
        }
        ClipboardUtils.setClipboardText(mAct, copyInfoLink);
    }

    /**
     * Saves without a media store entry or toast; the share starts only if the save succeeded.
     */
    private void shareWx() {
        saveImageToPhotos(false, () -> share(SHARE_MEDIA.WEIXIN));
    }

    /**
     * The same saved file serves as both image and thumbnail. Any exception while building or
     * starting the share is logged and otherwise ignored.
     */
    private void share(SHARE_MEDIA TYPE) {
        try {
            File fileByPath = FileUtils.getFileByPath(filePath);
            LogUtils.i("share file : " + fileByPath.exists());
            UMImage image = new UMImage(mAct, fileByPath);
            UMImage thumb = new UMImage(mAct, fileByPath);
            image.setThumb(thumb);
            new ShareAction(mAct)
                    .withMedia(image)
                    .setPlatform(TYPE)
                    .share();
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.i("share err : " + e.getMessage());
        }
    }

    private void shareWxCircle() {
        saveImageToPhotos(false, () -> share(SHARE_MEDIA.WEIXIN_CIRCLE));
    }

    /**
     * Results that arrive after the activity has started finishing are dropped.
     */
    @Override
    public void onFinish(List<PromoteBean> model) {
        dismissLoadingDialog();
        if (mAct.isFinishing() || mAct.isDestroyed()) {
            return;
        }

        // curHolder is reset to the first attached child, so saving before any scroll still has a
        // card to capture.
        mAdapter.replaceData(model);
        View view = recyclerView.getChildAt(0);
        if (null != view) {
            curHolder = recyclerView.getChildViewHolder(view);
        }
    }

    /**
     * A failure is only logged; the gallery keeps its previous contents.
     */
    @Override
    public void onFailure(FailureModel model) {
        dismissLoadingDialog();
        LogUtils.i("onFailure : " + model.getErrorMessage());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Lets the adapter clean up when the view is torn down; the null check covers a view that
        // was never built.
        if (mAdapter != null) {
            mAdapter.onDestroy();
        }
    }
}
