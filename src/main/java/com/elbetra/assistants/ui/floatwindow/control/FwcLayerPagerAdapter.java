/*
 * Shows a list of RemoteLayerBean layers as rows in a floating control window. Each row's action
 * buttons (delete, move, show/hide, lock, animation, fullscreen, link) depend on the layer kind.
 * Each button changes the bean, sets a control code and sends it through FWCTools. Selection lives
 * in each bean's isSelect and in mCurLayer and mLastClickLayer. updateData recomputes the
 * isOriginalBg and isHasGame flags and refreshes or clears the settings panels hosted in the
 * parent FrameLayout. While isOriginalBg is true, checkOriginal blocks every row click and shows a
 * toast instead.
 */
package com.elbetra.assistants.ui.floatwindow.control;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.elbetra.assistants.base.BaseViewBindingAdapter;
import com.elbetra.assistants.base.ViewBindingHolder;
import com.elbetra.assistants.model.sq.enity.LayerEntity;
import com.elbetra.assistants.ui.floatwindow.control.dialog.FWCLayerSettingBgDialog;
import com.elbetra.assistants.ui.floatwindow.control.dialog.FwcBaseDialog;
import com.elbetra.assistants.ui.floatwindow.control.dialog.FwcChoiceColorDialog;
import com.elbetra.assistants.ui.floatwindow.control.dialog.FwcChoicePhantomDialog;
import com.elbetra.assistants.ui.floatwindow.control.dialog.FwcChoiceSportDialog;
import com.elbetra.assistants.ui.floatwindow.control.dialog.FwcLayerSettingCameraDialog;
import com.elbetra.assistants.ui.floatwindow.control.dialog.FwcLayerSettingGjDialog;
import com.elbetra.assistants.ui.floatwindow.control.dialog.FwcLayerSettingTxDialog;
import com.elbetra.assistants.ui.floatwindow.control.view.FWCTools;
import com.elbetra.assistants.ui.material.MaterialModel;
import com.elbetra.assistants.utils.ColorUtils;
import com.elbetra.assistants.utils.LogUtils;
import com.elbetra.assistants.utils.fileutil.FileConfig;
import com.elbetra.assistants.utils.fileutil.StringUtils;
import com.elbetra.assistants.utils.glide.GlideUtils;
import com.zenbetix.netty.chat.model.RemoteControlBean;
import com.zenbetix.netty.chat.model.RemoteLayerBean;
import com.dramerix.elbetra.assistant.R;
import com.dramerix.elbetra.assistant.databinding.AdapterFloatWindowControlLayerPageBinding;

import java.util.Collections;
import java.util.List;

public class FwcLayerPagerAdapter extends BaseViewBindingAdapter<RemoteLayerBean, AdapterFloatWindowControlLayerPageBinding> {


    /**
     * Static, so one value is shared by every adapter instance; onSelectItem sets it and
     * onCancelSelected clears it.
     */
    public static RemoteLayerBean mCurLayer;
    /**
     * When this is 2, onSelectItem does nothing and the down and up buttons are always hidden.
     */
    private final int type; //2 其他图层
    /**
     * Host for the settings and choice panels, which are added as child views; when it is null,
     * the panel methods return without doing anything.
     */
    private final FrameLayout parent;
    private FwcBaseDialog choiceColorDialog;
    /**
     * Holds whichever sport or phantom chooser opened last, since both show methods assign it;
     * notifyFile refreshes only this field.
     */
    private FwcBaseDialog choicePhantomDialog;
    private FWCLayerSettingBgDialog bGDialog;
    /**
     * Unlike mCurLayer, onCancelSelected does not clear this, so updateData can still refresh or
     * close the panel for the last clicked layer.
     */
    private RemoteLayerBean mLastClickLayer;
    private FwcLayerSettingGjDialog gJDialog;
    private FwcLayerSettingTxDialog txDialog;
    private FwcLayerSettingCameraDialog cameraDialog;
    /**
     * Refreshed in updateData and notifyAllItem; while true, buttons are dimmed to 0.6 alpha and
     * every click handler stops at checkOriginal.
     */
    private boolean isOriginalBg;
    /**
     * Set in updateData when any layer is a game layer; it raises the lowest row allowed to move
     * down from index 2 to index 3.
     */
    private boolean isHasGame = false;

    public FwcLayerPagerAdapter(int type, FrameLayout parent) {
        this.type = type;
        this.parent = parent;
    }

    private boolean isOtherLayer() {
        return type == 2;
    }

    /**
     * Placeholder used only while a local preview file is loading or missing.
     */
    private int getDefaultIcon(RemoteLayerBean item) {
        if (LayerEntity.isZjSVGA(item.type)) {
            return R.mipmap.default_svga;
        }
        return R.mipmap.fwc_default_image;
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void onBindHolder(@NonNull ViewBindingHolder<AdapterFloatWindowControlLayerPageBinding> holder, int position, RemoteLayerBean item) {
        boolean isHide = item.hidden;
        // Rows are recycled, so every button is hidden first and then only the ones for this kind
        // are shown; skipping the reset would leave buttons from a previous item.
        holder.bind.llItemDelete.setVisibility(View.GONE);
        holder.bind.llItemDown.setVisibility(View.GONE);
        holder.bind.llItemUp.setVisibility(View.GONE);
        holder.bind.llItemShow.setVisibility(View.GONE);
        holder.bind.llItemLock.setVisibility(View.GONE);
        holder.bind.llItemAnim.setVisibility(View.GONE);
        holder.bind.llItemFull.setVisibility(View.GONE);
        holder.bind.llItemLink.setVisibility(View.GONE);
        holder.bind.tvItemNumber.setVisibility(View.VISIBLE);
        float alpha = isOriginalBg ? .6f : 1f;
        holder.bind.llItemDelete.setAlpha(alpha);
        holder.bind.llItemDown.setAlpha(alpha);
        holder.bind.llItemUp.setAlpha(alpha);
        holder.bind.llItemShow.setAlpha(alpha);
        holder.bind.llItemLock.setAlpha(alpha);
        holder.bind.llItemAnim.setAlpha(alpha);
        holder.bind.llItemFull.setAlpha(alpha);
        holder.bind.llItemLink1.setAlpha(alpha);
        // The first matching predicate wins, so the order of these checks decides which buttons a
        // layer gets.
        if (item.isBg()) {
            //显示动画
            holder.bind.llItemAnim.setVisibility(View.VISIBLE);
        } else if (item.isMulti()) {
            //显示下移,上移,显隐,锁定,全屏
            holder.bind.llItemDown.setVisibility(View.VISIBLE);
            holder.bind.llItemUp.setVisibility(View.VISIBLE);
            holder.bind.llItemShow.setVisibility(View.VISIBLE);
            holder.bind.llItemLock.setVisibility(View.VISIBLE);
            holder.bind.llItemFull.setVisibility(View.VISIBLE);
        } else if (item.isAnchor()) {
            //显示下移,上移,删除,锁定,全屏
            holder.bind.llItemDown.setVisibility(View.VISIBLE);
            holder.bind.llItemUp.setVisibility(View.VISIBLE);
            holder.bind.llItemDelete.setVisibility(View.VISIBLE);
            holder.bind.llItemLock.setVisibility(View.VISIBLE);
            holder.bind.llItemFull.setVisibility(View.VISIBLE);
        } else if (item.isGame()) {
            //显示显隐,锁定,全屏
            holder.bind.llItemShow.setVisibility(View.VISIBLE);
            holder.bind.llItemLock.setVisibility(View.VISIBLE);
            holder.bind.llItemFull.setVisibility(View.VISIBLE);
        } else if (item.isCamera()) {
            //显示下移,上移,显隐,锁定,动画,全屏
            holder.bind.llItemDown.setVisibility(View.VISIBLE);
            holder.bind.llItemUp.setVisibility(View.VISIBLE);
            holder.bind.llItemShow.setVisibility(View.VISIBLE);
            holder.bind.llItemLock.setVisibility(View.VISIBLE);
            holder.bind.llItemAnim.setVisibility(View.VISIBLE);
            holder.bind.llItemFull.setVisibility(View.VISIBLE);
        } else if (item.isAnimPath() || item.isSport() || item.isPhantom()
                || item.isColor()) {
            // INVISIBLE keeps the number's space in the layout while link-type rows show the link
            // button in its place.
            holder.bind.tvItemNumber.setVisibility(View.INVISIBLE);
            holder.bind.llItemLink.setVisibility(View.VISIBLE);
        } else {
            // Type 11 gets everything except animation and fullscreen.
            if (item.type == 11) {
                holder.bind.llItemDelete.setVisibility(View.VISIBLE);
                holder.bind.llItemDown.setVisibility(View.VISIBLE);
                holder.bind.llItemUp.setVisibility(View.VISIBLE);
                holder.bind.llItemShow.setVisibility(View.VISIBLE);
                holder.bind.llItemLock.setVisibility(View.VISIBLE);
            } else { //显示全部
                holder.bind.llItemDelete.setVisibility(View.VISIBLE);
                holder.bind.llItemDown.setVisibility(View.VISIBLE);
                holder.bind.llItemUp.setVisibility(View.VISIBLE);
                holder.bind.llItemShow.setVisibility(View.VISIBLE);
                holder.bind.llItemLock.setVisibility(View.VISIBLE);
                holder.bind.llItemAnim.setVisibility(View.VISIBLE);
                holder.bind.llItemFull.setVisibility(View.VISIBLE);
            }
        }
        // The labels name the next action, so a hidden layer shows "显示" and its name is dimmed to
        // 0.4.
        holder.bind.llItemShow.setSelected(!isHide);
        holder.bind.tvItemShow.setText(isHide ? "显示" : "隐藏");
        holder.bind.tvItemName.setAlpha(isHide ? .4f : 1f);
        holder.bind.llItemLock.setSelected(item.isLock());
        holder.bind.tvItemLock.setText(item.isLock() ? "解锁" : "锁定");
        holder.bind.llItemLink.setSelected(item.isToggle());
        holder.bind.tvItemLink.setText(item.isToggle() ? "移除" : "去关联");
        holder.bind.tvItemName.setText(item.getName());
        // Shown as a 1-based number, so index 0 displays "1".
        holder.bind.tvItemNumber.setText(String.valueOf(position + 1));

        // A stroke color of 0 is fully transparent, so only the selected row gets a visible
        // theme-colored border.
        holder.bind.llItem.getDelegate().setStrokeColor(item.isSelect ? ColorUtils.themeColor : 0);
        if (item.isMulti()) {
            GlideUtils.load(holder.bind.ivItemImage, R.mipmap.layer_multi_item_icon, R.mipmap.layer_multi_item_icon);
        } else if (item.isAnchor()) {
            GlideUtils.load(holder.bind.ivItemImage, R.mipmap.layer_anchor_item_icon, R.mipmap.layer_anchor_item_icon);
        } else if (item.isGame()) {
            GlideUtils.load(holder.bind.ivItemImage, R.mipmap.layer_game_item_icon, R.mipmap.layer_game_item_icon);
        } else if (item.isCamera()) {
            GlideUtils.load(holder.bind.ivItemImage, R.mipmap.layer_camera_item_icon, R.mipmap.layer_camera_item_icon);
        } else if (item.isSport()) {
            GlideUtils.load(holder.bind.ivItemImage, R.mipmap.layer_sport_item_icon, R.mipmap.layer_sport_item_icon);
            // Shows jsonInfo with the layer's sId highlighted; the second line shows the tag only
            // while the layer is linked.
            holder.bind.tvItemDesc1.setText(StringUtils.addLightText(item.jsonInfo, item.getsId(),
                    ColorUtils.getColor(com.faceunity.R.color.color_fd7a0d)));
            holder.bind.tvItemDesc2.setText(item.isToggle() ? item.tag : "");
            holder.bind.ivItemLinkVip.setImageResource(R.mipmap.svip_4);
        } else if (item.isPhantom()) {
            GlideUtils.load(holder.bind.ivItemImage, R.mipmap.layer_phantom_item_icon, R.mipmap.layer_phantom_item_icon);
            holder.bind.tvItemDesc1.setText(StringUtils.addLightText(item.jsonInfo, item.getsId(),
                    ColorUtils.getColor(com.faceunity.R.color.color_fd7a0d)));
            holder.bind.tvItemDesc2.setText("");
            holder.bind.ivItemLinkVip.setImageResource(R.mipmap.svip_4);
        } else if (item.isColor()) {
            GlideUtils.load(holder.bind.ivItemImage, R.mipmap.layer_color_item_icon, R.mipmap.layer_color_item_icon);
            holder.bind.tvItemDesc1.setText(StringUtils.addLightText(item.jsonInfo, item.getsId(),
                    ColorUtils.getColor(com.faceunity.R.color.color_fd7a0d)));
            holder.bind.tvItemDesc2.setText("");
            holder.bind.ivItemLinkVip.setImageResource(R.mipmap.svip_4);
        } else if (item.isAnimPath()) {
            GlideUtils.load(holder.bind.ivItemImage, R.mipmap.layer_guiji_item_icon, R.mipmap.layer_guiji_item_icon);
            holder.bind.tvItemDesc1.setText(item.getJsonInfo());
            holder.bind.tvItemDesc2.setText(item.isToggle() ? item.tag : "");
            holder.bind.ivItemLinkVip.setImageResource(R.mipmap.vip_6);
        } else if (LayerEntity.isFont(item.type)) {
            GlideUtils.load(holder.bind.ivItemImage, R.mipmap.layer_font_item_icon, R.mipmap.layer_font_item_icon);
        } else if (MaterialModel.isHttp(item.getPreviewUrl())) {
            GlideUtils.load(holder.bind.ivItemImage, item.getPreviewUrl());
        } else {
            String filePath = FileConfig.createFilePath(FileConfig.DIR_CONTROL, FileConfig.getFileName(item.getPreviewUrl()));
            GlideUtils.load(holder.bind.ivItemImage, filePath, getDefaultIcon(item));
            boolean notFileExist = !FileConfig.isFileExists(filePath);
            if (notFileExist) {
                FWCTools.requestFile(item);
            }
        }

        // Limits on moving. Without a game layer, rows 0 and 1 never show "down"; with one, rows 0
        // to 2 never do. The last row never shows "up".
        if (isOtherLayer()) {
            holder.bind.llItemDown.setVisibility(View.GONE);
            holder.bind.llItemUp.setVisibility(View.GONE);
        } else {
            if (isHasGame) {
                if (position < 3) {
                    holder.bind.llItemDown.setVisibility(View.GONE);
                }
            } else {
                if (position < 2) {
                    holder.bind.llItemDown.setVisibility(View.GONE);
                }
            }
            if (position == getData().size() - 1) {
                holder.bind.llItemUp.setVisibility(View.GONE);
            }
        }
        //显示隐藏
        holder.bind.llItemShow.setOnClickListener(v -> {
            if (checkOriginal()) return;
            onSelectItem(item);
            // Type 0 layers can be selected here but never toggled, locked or moved up.
            if (item.type == 0) return;
            item.control = 5;
            item.hidden = !item.hidden;
            notifyItemChanged(position);
            sendMsg(item);
        });

        //删除
        holder.bind.llItemDelete.setOnClickListener(v -> {
            if (checkOriginal()) return;
            onSelectItem(item);
            // Types below 3 are selected but never deleted.
            if (item.type < 3) return;
            item.control = 6;
            // The delete message is sent before the row is removed locally.
            sendMsg(item);
            remove(position);
        });
        //下移
        holder.bind.llItemDown.setOnClickListener(v -> {
            if (checkOriginal()) return;
            onSelectItem(item);
            if (position == 0) return;
            // "Down" moves toward index 0. Index 0 can never be swapped into: for example,
            // position 2 swaps with 1, but position 1 computes 0 and stops.
            int nextPosition = position - 1;
            boolean notExceed = !isOtherLayer() && nextPosition > 0;
            if (notExceed) {
                Collections.swap(getData(), position, nextPosition);
                notifyAllItem();
                item.control = 2;
                sendMsg(item);
            }
        });
        //上移
        holder.bind.llItemUp.setOnClickListener(v -> {
            if (checkOriginal()) return;
            onSelectItem(item);
            if (item.type == 0) return;
            int nextPosition = position + 1;
            // Bounded by the item count, so the last row has nothing above it to swap with.
            boolean notExceed = nextPosition < getItemCount();
            if (notExceed) {
                Collections.swap(getData(), position, nextPosition);
                notifyAllItem();
                item.control = 1;
                sendMsg(item);
            }
        });
        //锁定解锁
        holder.bind.llItemLock.setOnClickListener(v -> {
            if (checkOriginal()) return;
            onSelectItem(item);
            if (item.type == 0) return;
            // Toggles lock between 1 and 0 without rebinding; the row's label changes only on the
            // next bind.
            item.lock = item.isLock() ? 0 : 1;
            item.control = 4;
            sendMsg(item);
        });
        //动画
        holder.bind.llItemAnim.setOnClickListener(v -> {
            if (checkOriginal()) return;
            onSelectItem(item);
            onShowAnimView(item);
        });
        //全屏
        holder.bind.llItemFull.setOnClickListener(v -> {
            if (checkOriginal()) return;
            onSelectItem(item);
            item.control = 3;
            sendMsg(item);
        });

        //去关联
        holder.bind.llItemLink.setOnClickListener(v -> {
            if (checkOriginal()) return;
            // Unlike the other buttons, linking does not select the row.
            onLinkItem(item, position);
        });

        //item点击
        holder.itemView.setOnClickListener(v -> {
            if (checkOriginal()) return;
            onSelectItem(item);
        });
    }

    /**
     * Converts the layer into a RemoteControlBean. A linked sport, phantom or color layer sends an
     * unlink code (30 for sport, 2 otherwise); an unlinked one opens a chooser. Animation-path
     * layers always switch to page 2 and also clear the path if linked.
     */
    private void onLinkItem(RemoteLayerBean item, int position) {
        RemoteControlBean b = RemoteControlHelper.remoteLayerBeanToRemoteControlBean(item);
        if (item.isSport()) {
            if (item.isToggle()) {
                b.control = 30;
                FWCTools.sendMsg(b);
            } else {
                onShowChoiceSportDialog(b);
            }
        } else if (item.isAnimPath()) {
            if (item.isToggle()) {
                onSelectPage(2);
                onClearAnimPath();
            } else {
                onSelectPage(2);
            }
        } else if (item.isPhantom()) {
            if (item.isToggle()) {
                b.control = 2;
                FWCTools.sendMsg(b);
            } else {
                onShowChoicePhantomDialog(b);
            }
        } else if (item.isColor()) {
            if (item.isToggle()) {
                b.control = 2;
                FWCTools.sendMsg(b);
            } else {
                onShowChoiceColorDialog(b);
            }
        }
    }

    /**
     * Does nothing here unless overridden; onLinkItem calls it with page 2.
     */
    public void onSelectPage(int pos) {
    }

    /**
     * Does nothing here unless overridden; called only when a linked animation path is unlinked.
     */
    public void onClearAnimPath() {

    }

    /**
     * Stored in choicePhantomDialog. On confirm it sends control 29 with the chosen value as sid.
     * The panel is added on top of whatever parent already holds.
     */
    private void onShowChoiceSportDialog(RemoteControlBean item) {
        if (parent == null) return;
        choicePhantomDialog = new FwcChoiceSportDialog(parent.getContext())
                .setDialogOkListener(t -> {
                    item.control = 29;
                    item.sid = t.toString();
                    FWCTools.sendMsg(item);
                });
        parent.addView(choicePhantomDialog);
    }

    /**
     * On confirm, sends control 1 with the chosen value's string as sid, reusing the bean built in
     * onLinkItem.
     */
    private void onShowChoicePhantomDialog(RemoteControlBean item) {
        if (parent == null) return;
        choicePhantomDialog = new FwcChoicePhantomDialog(parent.getContext())
                .setDialogOkListener(t -> {
                    item.control = 1;
                    item.sid = t.toString();
                    FWCTools.sendMsg(item);
                });
        parent.addView(choicePhantomDialog);
    }

    /**
     * Same flow as the phantom chooser, but kept in its own field, which notifyFile does not
     * refresh.
     */
    private void onShowChoiceColorDialog(RemoteControlBean item) {
        if (parent == null) return;
        choiceColorDialog = new FwcChoiceColorDialog(parent.getContext())
                .setDialogOkListener(t -> {
                    item.control = 1;
                    item.sid = t.toString();
                    FWCTools.sendMsg(item);
                });
        parent.addView(choiceColorDialog);
    }

    private void onShowAnimView(RemoteLayerBean item) {
        if (parent == null) return;
        // Clearing first keeps a single settings panel; a layer matching none of the four kinds
        // leaves parent empty.
        parent.removeAllViews();
        if (item.isBg()) {
            bGDialog = new FWCLayerSettingBgDialog(parent.getContext(), item);
            parent.addView(bGDialog);
        } else if (item.isCamera()) {
            cameraDialog = new FwcLayerSettingCameraDialog(parent.getContext(), item);
            parent.addView(cameraDialog);
        } else if (item.isGJ()) {
            gJDialog = new FwcLayerSettingGjDialog(parent.getContext(), item);
            parent.addView(gJDialog);
        } else if (item.isZJ()) {
            txDialog = new FwcLayerSettingTxDialog(parent.getContext(), item);
            parent.addView(txDialog);
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private void onSelectItem(RemoteLayerBean item) {
        if (isOtherLayer()) return;
        for (RemoteLayerBean datum : getData()) {
            datum.isSelect = datum.equals(item);
        }
        mCurLayer = item;
        mLastClickLayer = item;
        notifyAllItem();
    }

    @Override
    public void updateData(List<RemoteLayerBean> data) {
        super.updateData(data);
        //原作图层限制
        isOriginalBg = FWCTools.isOriginalBg();
        isHasGame = false;
        for (RemoteLayerBean item : data) {
            if (item.isGame()) isHasGame = true;
        }
        //如果是点击过的背景和本体动画
        if (mLastClickLayer != null) {
            String key = mLastClickLayer.getKey();
            boolean hasComponent = mLastClickLayer.isBg() || mLastClickLayer.isCamera();
            for (RemoteLayerBean item : data) {
                if (item.isBg()) {
                    if (bGDialog != null) bGDialog.updateBean(item);
                } else if (item.isCamera()) {
                    if (cameraDialog != null) cameraDialog.updateBean(item);
                }
                if (key.equals(item.getKey())) {
                    if (item.isGJ()) {
                        hasComponent = true;
                        if (gJDialog != null) gJDialog.updateBean(item);
                    } else if (item.isZJ()) {
                        hasComponent = true;
                        if (txDialog != null) txDialog.updateBean(item);
                    }
                }
            }
            if (!hasComponent) {
                if (parent != null) parent.removeAllViews();
            }
        }
    }

    /**
     * Clears selection but keeps mLastClickLayer, so an open panel survives and is still refreshed
     * by updateData.
     */
    public void onCancelSelected() {
        mCurLayer = null;
        for (RemoteLayerBean datum : getData()) {
            datum.isSelect = false;
        }
        notifyAllItem();
    }

    @Override
    protected AdapterFloatWindowControlLayerPageBinding onCreateViewBinding(@NonNull LayoutInflater inflater, ViewGroup parent, int viewType) {
        // Not attached here because the RecyclerView attaches item views itself.
        return AdapterFloatWindowControlLayerPageBinding.inflate(inflater, parent, false);
    }


    /**
     * Every row action goes through this single method, using FWCTools.sendLayerControlMsg with
     * the flag true.
     */
    public void sendMsg(RemoteLayerBean b) {
        FWCTools.sendLayerControlMsg(b, true);
    }

    /**
     * Refreshes only a sport or phantom chooser; row previews are refreshed by notifyFile1.
     */
    public void notifyFile() {
        if (choicePhantomDialog != null) {
            choicePhantomDialog.notifyData();
        }
    }

    /**
     * Rebinding makes every row load its local preview path again.
     */
    public void notifyFile1() {
        LogUtils.e("notifyFile1");
        notifyAllItem();
    }

    @Override
    public void notifyAllItem() {
        // Re-read before rebinding so the button alpha and checkOriginal match the current
        // template state.
        isOriginalBg = FWCTools.isOriginalBg();
        super.notifyAllItem();
    }

    private boolean checkOriginal() {
        // Returns the flag so each handler can stop early with one line; the toast appears only
        // when blocking.
        if (isOriginalBg) {
            RemoteControlHelper.showToast("当前模板原作者不允许二创");
        }
        return isOriginalBg;
    }
}
