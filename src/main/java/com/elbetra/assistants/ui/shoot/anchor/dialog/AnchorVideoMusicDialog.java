/*
 * Bottom dialog that lists the saved music layers for anchor videos under the "anchor_video_music"
 * key, where the user can pick, rename, delete or add tracks. The selection lives in the shared
 * LiveMusicModel.mSelectedAudio. Tapping an item plays it through the listener, or asks the
 * listener to close if it is already selected. Renames and deletes write through SQLiteModel and
 * change the adapter in place. Newly added music arrives as an EventBus event that reloads the
 * list. The dialog registers with EventBus in onCreate, so its owner must call onDestroy to
 * unregister it.
 */
package com.elbetra.assistants.ui.shoot.anchor.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.elbetra.assistants.base.ViewBindingAdapter;
import com.elbetra.assistants.base.ViewBindingHolder;
import com.elbetra.assistants.model.sq.SQLiteModel;
import com.elbetra.assistants.model.sq.enity.LayerEntity;
import com.elbetra.assistants.ui.dialog.LiveBaseDialog;
import com.elbetra.assistants.ui.live.audio.BaseLiveMusicView;
import com.elbetra.assistants.ui.live.audio.ChoiceCustomMusicDialog;
import com.elbetra.assistants.ui.live.audio.ChoiceLocalVideoToMusicActivity;
import com.elbetra.assistants.ui.live.audio.LiveMusicModel;
import com.elbetra.assistants.ui.live.audio.MusicDialogUpdateMusicEvent;
import com.elbetra.assistants.ui.live.dialog.CommDialog;
import com.elbetra.assistants.ui.live.dialog.CommEditDialog;
import com.elbetra.assistants.ui.shoot.anchor.AnchorVideoActivity;
import com.elbetra.assistants.ui.shoot.anchor.AnchorVideoModel;
import com.elbetra.assistants.utils.DateUtils;
import com.zenbetix.music.bean.Music;
import com.dramerix.elbetra.assistant.databinding.AdapterShootLiveMusicItemBinding;
import com.dramerix.elbetra.assistant.databinding.DialogShootLiveMusicBinding;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @description 主播视频Music
 */
public class AnchorVideoMusicDialog extends LiveBaseDialog {
    private ViewBindingAdapter<LayerEntity, AdapterShootLiveMusicItemBinding> mAdapter;
    /**
     * May be null; each call to it is guarded.
     */
    private final IItemMusicListener mListener;

    public AnchorVideoMusicDialog(@NonNull Context context, IItemMusicListener l) {
        super(context);
        mListener = l;
    }

    private DialogShootLiveMusicBinding bind;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind = DialogShootLiveMusicBinding.inflate(getLayoutInflater());
        initBottomDialog(bind.getRoot(), false);
        // Once registered, the bus keeps a reference to the dialog until onDestroy unregisters it.
        EventBus.getDefault().register(this);
        initView();
    }

    private void initView() {
        bind.tvGetMusic.setOnClickListener(v -> onChoiceMusic());
        initRecyclerView();
        update();
    }


    private void onChoiceMusic() {
        // If AnchorVideoModel.checkRecord returns true, no chooser is shown. The cast requires the
        // host activity to be an AnchorVideoActivity.
        if (AnchorVideoModel.checkRecord((AnchorVideoActivity) mAct, "上传音乐")) return;
        new ChoiceCustomMusicDialog(mAct, false).setDialogOkListener(o -> {
            // Sets the same key that update() loads from, before either music source is opened.
            LiveMusicModel.get().setParenId("anchor_video_music");
            // Choice 0 extracts music from a local video; any other value opens the music picker.
            // The result is cast to an int.
            if ((int) o == 0) {
                ChoiceLocalVideoToMusicActivity.start(mAct);
            } else {
                LiveMusicModel.get().choiceMusic(mAct);
            }
        }).show();
    }

    private void initRecyclerView() {

        mAdapter = new ViewBindingAdapter<LayerEntity, AdapterShootLiveMusicItemBinding>() {

            @Override
            protected AdapterShootLiveMusicItemBinding onCreateViewBinding(LayoutInflater inflater, ViewGroup parent, int viewType) {

                return AdapterShootLiveMusicItemBinding.inflate(inflater, parent, false);
            }

            @Override
            protected void onBindHolder(@NonNull ViewBindingHolder<AdapterShootLiveMusicItemBinding> holder, int position, LayerEntity item) {
                holder.itemView.setVisibility(View.VISIBLE);
                // Numbering shown to the user starts at 1.
                holder.bind.tvItemNumber.setText(String.valueOf(position + 1));
                holder.bind.tvItemName.setText(item.getName());
                holder.bind.tvItemTime.setText(DateUtils.formatCountDownTime1(item.duration));
                // Selection is compared with equals against the shared model, so it carries over
                // between dialog instances.
                boolean selected = item.equals(LiveMusicModel.get().mSelectedAudio);
                holder.itemView.setSelected(selected);
                holder.bind.tvItemName.getPaint().setFakeBoldText(selected);
                holder.bind.llItemEdit.setVisibility(View.GONE);
                // A selected row shows the playing indicator; every other row shows the edit and
                // delete controls.
                if (selected) {
                    holder.bind.llItemPlaying.setVisibility(View.VISIBLE);
                    holder.bind.llItemEdit.setVisibility(View.GONE);
                } else {
                    holder.bind.llItemPlaying.setVisibility(View.GONE);
                    holder.bind.llItemEdit.setVisibility(View.VISIBLE);
                }

                holder.bind.ivItemDelete.setOnClickListener(v -> onDeleteItem(item, position));
                holder.bind.ivItemEdit.setOnClickListener(v -> onEditItem(item, position));
                holder.itemView.setOnClickListener(v -> {
                    // A second tap on the selected row only closes. With no listener set, the tap
                    // falls through and re-selects the item.
                    if (v.isSelected() && mListener != null) {
                        mListener.onClose();
                        return;
                    }
                    LiveMusicModel.get().mSelectedAudio = item;
                    // Rebinds every row so the previously selected row loses its indicator.
                    notifyAllItem();
                    if (mListener != null) {
                        mListener.onPlayMusic(BaseLiveMusicView.audioToMusic(item));
                    }
                });
            }
        };
        bind.recyclerView.setAdapter(mAdapter);
    }

    private void onEditItem(LayerEntity item, int position) {
        new CommEditDialog(mAct, "音乐重命名", item.getName()).setStateBar(false, true).setDialogOkListener(o -> {

            // An empty name is ignored. The text is not trimmed, so a name of only spaces is
            // accepted.
            if (o.toString().isEmpty()) return;
            item.setName(o.toString());
            mAdapter.notifyItemChanged(position);
            SQLiteModel.getInstance().add(item);

            checkView();
        }).show();
    }

    private void onDeleteItem(LayerEntity item, int position) {
        new CommDialog(mAct, " 删除音乐", "确认删除这首音乐吗？删除后不可恢复", "删除").setDialogOkListener(o -> {
            // Removes the row by its bound position, then deletes the entity from the database.
            mAdapter.remove(position);
            SQLiteModel.getInstance().delete(item);
            checkView();
        }).show();
    }

    public void update() {
        // Replaces the adapter contents with the cached layers and refreshes the empty-state view.
        List<LayerEntity> beans = AnchorVideoModel.getCatchLayers("anchor_video_music");
        mAdapter.updateData(beans);
        checkView();
    }

    private void checkView() {
        if (mAdapter.isEmpty()) {
            bind.tvEmpty.setVisibility(View.VISIBLE);
        } else {
            bind.tvEmpty.setVisibility(View.GONE);
        }
    }

    public void onDestroy() {
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMusicDialogUpdateMusicEvent(MusicDialogUpdateMusicEvent event) {
        update();
    }

    @SuppressLint("NotifyDataSetChanged")
    public void refresh() {
        // Full rebind, for example after the selection changes outside this dialog.
        mAdapter.notifyDataSetChanged();
    }


    public interface IItemMusicListener {
        void onClose();

        void onPlayMusic(Music music);
    }

}
