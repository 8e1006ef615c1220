/*
 * Bottom dialog that lists the saved music entries stored under the "shoot_music_parent_id" key
 * and lets the user pick one to play, rename or delete it, or add more. onCreate inflates the
 * layout, registers with EventBus, builds the adapter and calls update(), which reloads the
 * entries from ShootModel and shows or hides the empty hint. A MusicDialogUpdateMusicEvent runs
 * the same reload. The current pick lives in LiveMusicModel.get().mSelectedAudio, shared outside
 * this dialog, and every row reads it when bound. onDestroy undoes the EventBus registration made
 * in onCreate.
 */
package com.elbetra.assistants.ui.shoot.shoot2.dialog;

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
import com.elbetra.assistants.ui.shoot.shoot2.ShootModel;
import com.elbetra.assistants.utils.DateUtils;
import com.zenbetix.music.bean.Music;
import com.dramerix.elbetra.assistant.databinding.AdapterShootLiveMusicItemBinding;
import com.dramerix.elbetra.assistant.databinding.DialogShootLiveMusicBinding;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShootLiveMusicDialog extends LiveBaseDialog {

    /**
     * Null until onCreate runs initRecyclerView, so update() and refresh() only work once the
     * dialog has been created.
     */
    private ViewBindingAdapter<LayerEntity,  AdapterShootLiveMusicItemBinding> mAdapter;
    private DialogShootLiveMusicBinding bind;

    /**
     * onClose fires when the already selected row is tapped again; onPlayMusic receives the tapped
     * entry converted by BaseLiveMusicView.audioToMusic.
     */
    public interface IItemMusicListener {
        void onClose();

        void onPlayMusic(Music music);
    }

    private final IItemMusicListener mListener;

    public ShootLiveMusicDialog(@NonNull Context context, IItemMusicListener listener) {
        super(context);
        mListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind = DialogShootLiveMusicBinding.inflate(getLayoutInflater());
        initBottomDialog(bind.getRoot(), false);
        // Registered before the first load, so a reload event arriving during setup is not lost.
        EventBus.getDefault().register(this);
        initView();
    }

    private void initView() {
        bind.tvGetMusic.setOnClickListener(v -> onChoiceMusic());
        initRecyclerView();
        // Runs after initRecyclerView because update() writes into mAdapter.
        update();
    }

    private void onChoiceMusic() {
        new ChoiceCustomMusicDialog(mAct, false).setDialogOkListener(o -> {
            // The parent id is set before either source opens, and it is the same key update()
            // reads entries from.
            LiveMusicModel.get().setParenId("shoot_music_parent_id");
            // The chooser result is cast to int: 0 opens the local-video-to-music activity, and
            // any other value opens the model's music picker.
            if ((int) o == 0)
                ChoiceLocalVideoToMusicActivity.start(mAct);
            else
                LiveMusicModel.get().choiceMusic(mAct);
        }).show();
    }

    private void initRecyclerView() {
        mAdapter = new ViewBindingAdapter<LayerEntity,  AdapterShootLiveMusicItemBinding>() {
            @Override
            protected  AdapterShootLiveMusicItemBinding onCreateViewBinding(LayoutInflater inflater, ViewGroup parent, int viewType) {
                return  AdapterShootLiveMusicItemBinding.inflate(inflater, parent, false);
            }

            @Override
            protected void onBindHolder(@NonNull ViewBindingHolder< AdapterShootLiveMusicItemBinding> holder, int position, LayerEntity item) {
                // Holders are recycled, so visibility and selection are reset on every bind.
                holder.itemView.setVisibility(View.VISIBLE);
                holder.bind.tvItemNumber.setText(String.valueOf(position + 1));
                holder.bind.tvItemName.setText(item.getName());
                holder.bind.tvItemTime.setText(DateUtils.formatCountDownTime1(item.duration));
                // A row counts as playing when its entry equals the shared mSelectedAudio; that
                // row is bolded, shows the playing indicator and hides the edit controls, and
                // every other row shows them.
                final boolean equals = item.equals(LiveMusicModel.get().mSelectedAudio);
                holder.itemView.setSelected(equals);
                holder.bind.tvItemName.getPaint().setFakeBoldText(equals);
                holder.bind.llItemEdit.setVisibility(View.GONE);
                if (equals) {
                    holder.bind.llItemPlaying.setVisibility(View.VISIBLE);
                    holder.bind.llItemEdit.setVisibility(View.GONE);
                } else {
                    holder.bind.llItemPlaying.setVisibility(View.GONE);
                    holder.bind.llItemEdit.setVisibility(View.VISIBLE);
                }

                // The position is captured at bind time; delete and rename act on that index.
                holder.bind.ivItemDelete.setOnClickListener(v -> onDeleteItem(item, position));
                holder.bind.ivItemEdit.setOnClickListener(v -> onEditItem(item, position));
                holder.itemView.setOnClickListener(v -> {
                    // Tapping the row that is already selected asks the listener to close instead
                    // of restarting playback; with no listener it falls through and selects the
                    // same item again.
                    if (v.isSelected() && mListener != null) {
                        mListener.onClose();
                        return;
                    }
                    LiveMusicModel.get().mSelectedAudio = item;
                    // The whole list is rebound so the old row loses its highlight and the new one
                    // gains it.
                    mAdapter.notifyAllItem();
                    if (mListener != null)
                        mListener.onPlayMusic(BaseLiveMusicView.audioToMusic(item));
                });
            }
        };

        bind.recyclerView.setAdapter(mAdapter);
    }

    private void onEditItem(LayerEntity item, int position) {
        new CommEditDialog(mAct, "音乐重命名", item.getName()).setStateBar(false, true).setDialogOkListener(o -> {
            // An empty name is ignored; otherwise the entity is renamed in memory, its row
            // redrawn, and the change saved through SQLiteModel.add.
            if (o.toString().isEmpty())
                return;
            item.setName(o.toString());
            mAdapter.notifyItemChanged(position);
            SQLiteModel.getInstance().add(item);
            checkView();
        }).show();
    }

    private void onDeleteItem(LayerEntity item, int position) {
        new CommDialog(mAct, " 删除音乐", "确认删除这首音乐吗？删除后不可恢复", "删除").setDialogOkListener(o -> {
            // The row leaves the adapter before the database delete, and checkView then shows the
            // empty hint if that was the last entry.
            mAdapter.remove(position);
            SQLiteModel.getInstance().delete(item);
            checkView();
        }).show();
    }

    public void update() {
        List<LayerEntity> beans = ShootModel.getCatchLayers("shoot_music_parent_id");
        mAdapter.updateData(beans);
        checkView();
    }

    private void checkView() {
        // For example, after the only entry is deleted the adapter is empty and tvEmpty becomes
        // visible.
        if (mAdapter.isEmpty())
            bind.tvEmpty.setVisibility(View.VISIBLE);
        else
            bind.tvEmpty.setVisibility(View.GONE);
    }

    public void onDestroy() {
        EventBus.getDefault().unregister(this);
    }

    /**
     * MAIN thread mode keeps update() touching views only on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMusicDialogUpdateMusicEvent(MusicDialogUpdateMusicEvent event) {
        update();
    }

    @SuppressLint("NotifyDataSetChanged")
    public void refresh() {
        mAdapter.notifyDataSetChanged();
    }
}
