/*
 * Shows a home-screen promotional picture in a dialog, using the ad bean stored in shared
 * preferences. The constructor checks whether the stored bean has a picture URL, and show() uses
 * that check to decide whether the dialog opens at all. onCreate loads the picture with Glide,
 * sizes the image view to fit the screen, and posts that work to the view's thread. Each way of
 * closing ends in dismiss(), which records today's date when the checkbox is selected.
 */
package com.elbetra.assistants.ui.dialog.homehelp;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.SizeUtils;
import com.elbetra.assistants.MyApp;
import com.elbetra.assistants.base.BaseActivity;
import com.elbetra.assistants.model.bean.AppPageBean;
import com.elbetra.assistants.ui.dialog.BaseDialog;
import com.elbetra.assistants.ui.home.model.HomeModel;
import com.elbetra.assistants.utils.DateUtils;
import com.elbetra.assistants.utils.LogUtils;
import com.elbetra.assistants.utils.sp.SpFunctionUtils;
import com.elbetra.assistants.utils.sp.SpUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.dramerix.elbetra.assistant.databinding.DialogHomeLmHelpBinding;

public class HomeLmHelpDialog extends BaseDialog {
    /**
     * Mirrors the checkbox's selected state; dismiss() reads it to decide whether to store today's
     * date.
     */
    private boolean isCheckBox;
    private final AppPageBean mBean;
    /**
     * Gates show(). It starts from whether the bean has a non-empty picture URL and is overwritten
     * once the loaded image's width is known.
     */
    private boolean isCheckData;

    public HomeLmHelpDialog(@NonNull Context context) {
        super(context);
        mBean = SpFunctionUtils.getAdv();
        if (mBean != null && !TextUtils.isEmpty(mBean.getPicUrl())) {
            isCheckData = true;
        } else {
            isCheckData = false;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DialogHomeLmHelpBinding bind = DialogHomeLmHelpBinding.inflate(getLayoutInflater());
        initDialog(bind.getRoot());

        // Touches outside do not close the dialog, but the back key still does, and that path also
        // runs dismiss().
        setCanceledOnTouchOutside(false);
        setCancelable(true);

        bind.ivDialogClose.setOnClickListener(v -> dismiss());
        bind.ivPic.setOnClickListener(v -> {
            // The cast requires the host to be a BaseActivity. Navigation uses the same bean whose
            // picture is shown, and the dialog then closes.
            HomeModel.toPage((BaseActivity) mAct, mBean);
            dismiss();
        });
        // Starts from the layout's initial selection, so an untouched box keeps that value.
        isCheckBox = bind.llCheckBox.isSelected();
        bind.llCheckBox.setOnClickListener(v -> {
            v.setSelected(!v.isSelected());
            isCheckBox = v.isSelected();
        });
        LogUtils.e("mBean.getPicUrl() " + mBean.getPicUrl());
        // submit() loads without a view target, so the drawable is set on ivPic by hand in
        // onResourceReady.
        Glide.with(mAct)
                .load(mBean.getPicUrl())
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(
                            @Nullable GlideException e, Object model,
                            Target<Drawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model,
                                                   Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        if (resource == null) {
                            isCheckData = false;
                            dismiss();
                            return false;
                        }
                        int width = resource.getIntrinsicWidth();
                        int height = resource.getIntrinsicHeight();
                        // Resizing and setting the drawable are posted to the image view so they
                        // run on its UI thread.
                        bind.ivPic.post(() -> {
                            if (width <= 0) {
                                isCheckData = false;
                                dismiss();
                            } else {
                                isCheckData = true;
                                bind.getRoot().setVisibility(View.VISIBLE);
                                // Example: at 3 px per dp, maxWidth is 840. A 1000×2000 image has
                                // ratio 0.5, so height is 1680. If the screen is 2340 px high,
                                // 1680 + 840 exceeds it, so height becomes 1500 and width becomes
                                // 750.
                                float ratio = (float) width / height;
                                int maxWidth = SizeUtils.dp2px(280);
                                int maxHeight = (int) (maxWidth / ratio);
                                if ((maxHeight + maxWidth) > MyApp.sScreenHeight) {
                                    maxHeight = MyApp.sScreenHeight - maxWidth;
                                    maxWidth = (int) (maxHeight * ratio);
                                }
                                ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) bind.ivPic.getLayoutParams();
                                lp.width = maxWidth;
                                lp.height = maxHeight;
                                bind.ivPic.setLayoutParams(lp);
                                bind.ivPic.setImageDrawable(resource);
                            }
                        });
                        return false;
                    }
                }).submit();
    }


    @Override
    public void show() {
        LogUtils.i("show : " + isCheckData);
        // On the first call, Dialog.show() runs onCreate only after this check passes, so the
        // constructor's URL check alone decides whether the picture is ever requested.
        if (isCheckData) {
            super.show();
        }
    }

    @Override
    public void dismiss() {
        // Runs for the close button, image click, back key and failed sizing alike, storing the
        // current date under this key whenever the box is selected.
        if (isCheckBox) {
            SpUtils.getCommSp().put("key_home_ad_dialog", DateUtils.getCurYMD());
        }
        super.dismiss();
    }
}
