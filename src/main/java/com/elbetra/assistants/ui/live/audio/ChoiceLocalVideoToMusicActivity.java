/*
 * Lists local videos so the user can pick one and extract its audio track. The chosen MaterialBean
 * lives in the shared LiveMusicModel singleton rather than in the adapter, so
 * PreviewVideoGetAudioActivity and LiveMusicModel.getAudio work on the same choice; finish clears
 * it. The activity registers as the model's Notice listener in onCreate and unregisters in finish.
 * notice closes the screen once extraction succeeds. The extract button is enabled only while a
 * choice exists.
 */
package com.elbetra.assistants.ui.live.audio;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.SizeUtils;
import com.elbetra.assistants.MyApp;
import com.elbetra.assistants.base.BaseActivity;
import com.elbetra.assistants.base.ViewBindingAdapter;
import com.elbetra.assistants.base.ViewBindingHolder;
import com.elbetra.assistants.model.bean.MaterialBean;
import com.elbetra.assistants.model.listeners.ICallBack;
import com.elbetra.assistants.model.sq.enity.LayerEntity;
import com.elbetra.assistants.ui.home.model.HomeModel;
import com.elbetra.assistants.utils.ColorUtils;
import com.elbetra.assistants.utils.DateUtils;
import com.elbetra.assistants.utils.LogUtils;
import com.elbetra.assistants.utils.ToastUtils;
import com.elbetra.assistants.utils.glide.GlideUtils;
import com.faceunity.R;
import com.dramerix.elbetra.assistant.databinding.ActivityChoiceMyMusicBinding;
import com.dramerix.elbetra.assistant.databinding.AdapterChoiceMyMusicMaterialBinding;

/**
 * 选择本地视频提取声音
 */
public class ChoiceLocalVideoToMusicActivity extends BaseActivity implements LiveMusicModel.Notice {


    private ActivityChoiceMyMusicBinding bind;
    private ViewBindingAdapter<MaterialBean, AdapterChoiceMyMusicMaterialBinding> mAdapter;
    private final int dp90 = SizeUtils.dp2px(90);

    public static void start(Activity context) {

        // Opens the screen only after HomeModel's login-or-write-permission check runs the
        // callback.
        HomeModel.checkLoginOrWritePermission(context, () -> context.startActivity(new Intent(context, ChoiceLocalVideoToMusicActivity.class)));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind = ActivityChoiceMyMusicBinding.inflate(getLayoutInflater());
        setContentView(bind.getRoot());
        initView();
        // Registered before any extraction can start, so the completion notice reaches this
        // activity.
        LiveMusicModel.get().register(this);
        initRecyclerView();
    }

    private void initRecyclerView() {
        mAdapter = new ViewBindingAdapter<MaterialBean, AdapterChoiceMyMusicMaterialBinding>() {
            @Override
            protected AdapterChoiceMyMusicMaterialBinding onCreateViewBinding(LayoutInflater inflater, ViewGroup parent, int viewType) {
                return AdapterChoiceMyMusicMaterialBinding.inflate(inflater, parent, false);
            }

            @Override
            protected void onBindHolder(@NonNull ViewBindingHolder<AdapterChoiceMyMusicMaterialBinding> holder, int position, MaterialBean item) {
                GlideUtils.load(holder.bind.ivItemImage, item.getPreview(), dp90, dp90);
                if (item.duration > 0)
                    holder.bind.tvItemTime.setText(DateUtils.formatCountDownTime1(item.duration));
                holder.bind.tvItemNumber.setSelected(item.isSelect);
                // The number badge toggles selection. Tapping the selected item clears both it and
                // the model's choice. Tapping any other item selects only that one, so at most one
                // item is selected at a time.
                holder.bind.tvItemNumber.setOnClickListener(v -> {
                    if (item.isSelect) {
                        item.isSelect = false;
                        LiveMusicModel.get().materialBean = null;
                        notifyItemChanged(position);
                        updateBtn();
                    } else {
                        for (MaterialBean b : getData()) {
                            b.isSelect = b.equals(item);
                        }
                        LiveMusicModel.get().materialBean = item;
                        notifyAllItem();
                        updateBtn();
                    }
                });
                // Tapping the row stores the item in the model before opening the preview, which
                // reads it from there.
                holder.itemView.setOnClickListener(v -> onStartPreview(item));
            }
        };
        bind.recyclerView.setAdapter(mAdapter);
        // The empty view follows the loaded list. The loader is unregistered in finish.
        LocalMediaLoader.getInstance().loadVideo(this, data -> runOnUiThread(() -> {
            mAdapter.updateData(data);
            if (data.isEmpty()) {
                bind.llEmptyView.setVisibility(View.VISIBLE);
            } else {
                bind.llEmptyView.setVisibility(View.GONE);
            }
        }));

    }

    private void onStartPreview(MaterialBean item) {
        LiveMusicModel.get().materialBean = item;
        PreviewVideoGetAudioActivity.start(this);
    }

    private void initView() {
        initTitleClick(bind.commTitleView);
        bind.tvGetMusic.setOnClickListener(v -> onGetMusic());
        updateBtn();
    }

    /**
     * Reads the model rather than the adapter, because both the badge and onStartPreview can set
     * the choice.
     */
    private void updateBtn() {
        boolean b = LiveMusicModel.get().materialBean != null;
        bind.tvGetMusic.setEnabled(b);
        bind.tvGetMusic.setClickable(b);
        bind.tvGetMusic.getDelegate().setBackgroundColor(ColorUtils.getColor(b ? R.color.color_333333 : R.color.color_666666));
    }

    /**
     * On success the loading dialog stays up, and notice then dismisses it and closes the screen.
     * On error only the dialog is dismissed, and the screen stays open for another try.
     */
    private void onGetMusic() {
        showLoadingDialog("正在提取");
        LiveMusicModel.get().getAudio(new ICallBack<LayerEntity>() {
            @Override
            public void onOk(LayerEntity data) {
                // A callback that arrives after the activity has started closing does nothing.
                if (isFinishing()) return;
                notice();
            }

            @Override
            public void onErr(int code, String msg) {
                LogUtils.e("getAudio " + msg);
                ToastUtils.show(getApplicationContext(), "提取失败");
                dismissLoadingDialog();
            }
        });
    }

    @Override
    public void finish() {
        LocalMediaLoader.getInstance().unRegister();
        LiveMusicModel.get().unRegister(this);
        LiveMusicModel.get().materialBean = null;
        super.finish();
    }

    @Override
    public void notice() {
        runOnUiThread(() -> {
            dismissLoadingDialog();
            ToastUtils.show(MyApp.getContext(), "提取成功");
            finish();
        });
    }
}
