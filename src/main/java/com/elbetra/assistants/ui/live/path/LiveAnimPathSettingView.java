/*
 * Edits the camera flight path of the current background: an ordered list of points, each holding
 * a center, size, rotation and duration. The points are loaded from SQLite into the static mList,
 * shown in a point list and in animPathView, and changed through a function list, dialogs and
 * remote-control commands. The host must call initLiveListener before update or any edit, because
 * most paths read the current camera rect and container from that listener. Each edit changes only
 * mList and sets isChange. onSave then writes the path by deleting the stored rows and adding
 * mList back in order, while onNotSave reloads the stored rows.
 */
package com.elbetra.assistants.ui.live.path;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.SizeUtils;
import com.elbetra.assistants.MyApp;
import com.elbetra.assistants.base.BaseActivity;
import com.elbetra.assistants.base.ViewBindingAdapter;
import com.elbetra.assistants.base.ViewBindingHolder;
import com.elbetra.assistants.model.bean.UserInfo;
import com.elbetra.assistants.model.network.UrlConfig;
import com.elbetra.assistants.model.sq.SQLiteModel;
import com.elbetra.assistants.model.sq.enity.BgEntity;
import com.elbetra.assistants.model.sq.enity.LayerAnimEntity;
import com.elbetra.assistants.model.sq.enity.LayerEntity;
import com.elbetra.assistants.ui.floatwindow.control.RemoteControlHelper;
import com.elbetra.assistants.ui.live.dialog.CommDialog;
import com.elbetra.assistants.ui.live.gj.MyLiveLayerContainer;
import com.elbetra.assistants.ui.live.model.LiveBgModel;
import com.elbetra.assistants.ui.live.model.LiveCacheLayerModel;
import com.elbetra.assistants.ui.live.model.LiveCameraLayerAnimModel;
import com.elbetra.assistants.ui.live.model.LiveModel;
import com.elbetra.assistants.ui.live.model.LiveVipDialogModel;
import com.elbetra.assistants.ui.view.webview.WebViewActivity;
import com.elbetra.assistants.utils.LogUtils;
import com.elbetra.assistants.utils.ScreenUtils;
import com.zenbetix.netty.chat.model.RemoteControlBean;
import com.dramerix.elbetra.assistant.databinding.AdapterLiveAnimPathFunBinding;
import com.dramerix.elbetra.assistant.databinding.AdapterLiveAnimPathPopupAllPointBinding;
import com.dramerix.elbetra.assistant.databinding.PopupLiveAnimPathBinding;

import java.util.ArrayList;
import java.util.List;

@Keep
public class LiveAnimPathSettingView extends FrameLayout {
    /**
     * Index into mList of the selected point, or -1 when none is selected. It is public and
     * static, so every instance shares it and outside code can read it.
     */
    public static int mCurPos = -1;

    /**
     * Working copy of the path points, shared by every instance because it is static. Edits touch
     * only this list until onSave writes it to SQLite.
     */
    public static final List<LayerAnimEntity> mList = new ArrayList<>();
    /**
     * Key used to query and store the points. It also becomes the parentId of each point created
     * here.
     */
    private String backgroundId;
    /**
     * Set by each edit. It is cleared by initView, onSave and onRemoveAll, and onClose asks
     * whether to save only while it is true.
     */
    private boolean isChange = false;
    private ViewBindingAdapter<FuncBean, AdapterLiveAnimPathFunBinding> funAdapter;
    private ViewBindingAdapter<LayerAnimEntity, AdapterLiveAnimPathPopupAllPointBinding> pointAdapter;
    /**
     * Y offset of the finger inside the drag handle at ACTION_DOWN. Later moves subtract it so the
     * panel does not jump to the finger.
     */
    private float mMoveStartY;
    private final BaseActivity mAct;
    private OnLiveAnimPathSettingViewListener listener;
    private final PopupLiveAnimPathBinding bind;
    /**
     * Background record whose auto-play and loop flags drive playback. It is taken from the
     * database when a row exists, otherwise it is the bean passed to update.
     */
    private BgEntity curBg;

    public LiveAnimPathSettingView(@NonNull Context context) {
        this(context, null);
    }

    public LiveAnimPathSettingView(@NonNull Context context,
                                   @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiveAnimPathSettingView(@NonNull Context context, @Nullable AttributeSet attrs,
                                   int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The cast means this view must be created with a BaseActivity context; any other context
        // throws ClassCastException here.
        mAct = (BaseActivity) context;
        // Passing true attaches the inflated panel layout as a child of this FrameLayout.
        bind = PopupLiveAnimPathBinding.inflate(LayoutInflater.from(mAct), this, true);
        // Click handlers are wired before any listener or data exist; they only read those when a
        // click happens.
        initListener();
    }

    /**
     * Lets the default background reset the camera on its first update only; every later update
     * places the camera from the points.
     */
    private boolean isFirstLoadDefaultBg = true;

    /**
     * Order matters here: loadPathPoints loads the points, initView rebuilds the adapters from them, and
     * only then is the camera placed from the first point.
     */
    public void update(BgEntity bean) {
        loadPathPoints(bean);
        initView();
        checkView();
        // Only the first update for the default background id takes this branch, because the flag
        // is cleared at once.
        if (isFirstLoadDefaultBg && "lm_group_default_id".equals(backgroundId)) {
            isFirstLoadDefaultBg = false;
            listener.getStickerContainer().resetCamera();
        } else {
            initCameraPosition(curBg.isAutoPlayAnimPath, curBg.isLoopPlayAnimPath);
        }
    }

    /**
     * A null bean returns early and leaves mList and curBg as they were. The stored background row
     * wins over the passed bean, so saved play flags are used.
     */
    public void loadPathPoints(BgEntity bean) {
        if (bean == null) return;
        backgroundId = bean.getBackgroundId();
        curBg = SQLiteModel.getInstance().getBackgroundBean(backgroundId);
        if (curBg == null) {
            curBg = bean;
        }
        // Cleared before refilling so that the list holds only this background's stored points.
        mList.clear();
        List<LayerAnimEntity> list = SQLiteModel.getInstance().getAnimPathEntity(backgroundId);
        mList.addAll(list);
        LogUtils.i("LiveAnimPathSettingView update " + mList.size() + " bgId:" + backgroundId);
        // Selects the first point when any exist, else none.
        mCurPos = mList.isEmpty() ? -1 : 0;
        checkView();
    }

    /**
     * INVISIBLE rather than GONE keeps the play and clear buttons' space, so the layout does not
     * shift as points come and go.
     */
    private void checkView() {
        bind.tvPlay.setVisibility(mList.isEmpty() ? View.INVISIBLE : View.VISIBLE);
        bind.tvClear.setVisibility(mList.isEmpty() ? View.INVISIBLE : View.VISIBLE);
        bind.tvEmpty.setText("请点击\"加位置\"，开始属于你的飞行轨迹");
        bind.tvEmpty.setVisibility(mList.isEmpty() ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * 初始化摄像头位置
     */
    private void initCameraPosition(boolean isAutoPlayAnimPath, boolean isLoopPlayAnimPath) {
        // isToast false applies the stored flags without a toast or a database write; it only
        // refreshes the rows and syncs remote control.
        changePlayStyle(isAutoPlayAnimPath, false);
        changePlayLoop(isLoopPlayAnimPath, false);
        //正在播放则取消动画
        if (isPlay()) {
            listener.getStickerContainer().onCameraAlpha(0);
            onCancelAnim(false);
        }
        // A camera layer animation still running is finished and the camera hidden first, so the
        // new placement does not overlap it.
        if (LiveCameraLayerAnimModel.get().isAnim()) {
            listener.getStickerContainer().onCameraAlpha(0);
            LiveCameraLayerAnimModel.get().onAnimComplete2();
            LogUtils.e("initCameraPosition 111");
        }
        // With no points, the empty RectF makes checkChangeBgCameraAnim fall back to the
        // listener's current camera rect.
        if (mList.isEmpty()) {
            checkChangeBgCameraAnim(new RectF());
            return;
        }
        LayerAnimEntity entity = mList.get(0);
        LogUtils.i("initCameraPosition size " + mList.size() + " , " + isAutoPlayAnimPath);

        // One point, or manual mode, places the camera on point 0. Example: center (500,300),
        // width 200 and height 100 give the rect (400,250,600,350). Otherwise the camera is sized
        // to point 0 and the path plays from there.
        if (mList.size() == 1 || !isAutoPlayAnimPath) {
            //重设摄像头位置
            RectF rectF = new RectF(entity.getCenterX() - entity.getWidth() / 2,
                    entity.getCenterY() - entity.getHeight() / 2,
                    entity.getCenterX() + entity.getWidth() / 2,
                    entity.getCenterY() + entity.getHeight() / 2);

            checkChangeBgCameraAnim(rectF);

        } else {
            // Each RectF here is built from the same point, so the center and size passed equal
            // the entity's own center, width and height.
            listener.getStickerContainer().changeCameraSize(true,
                    new RectF(entity.getCenterX() - entity.getWidth() / 2,
                            entity.getCenterY() - entity.getHeight() / 2,
                            entity.getCenterX() + entity.getWidth() / 2,
                            entity.getCenterY() + entity.getHeight() / 2).centerX(),
                    new RectF(entity.getCenterX() - entity.getWidth() / 2,
                            entity.getCenterY() - entity.getHeight() / 2,
                            entity.getCenterX() + entity.getWidth() / 2,
                            entity.getCenterY() + entity.getHeight() / 2).centerY(),
                    new RectF(entity.getCenterX() - entity.getWidth() / 2,
                            entity.getCenterY() - entity.getHeight() / 2,
                            entity.getCenterX() + entity.getWidth() / 2,
                            entity.getCenterY() + entity.getHeight() / 2).width(),
                    new RectF(entity.getCenterX() - entity.getWidth() / 2,
                            entity.getCenterY() - entity.getHeight() / 2,
                            entity.getCenterX() + entity.getWidth() / 2,
                            entity.getCenterY() + entity.getHeight() / 2).height(),
                    entity.getRotation());
            //显示摄像头
            int enterTime = LiveModel.getLayerBgConfig().getCameraEnterAnimTimeProgress();
            // A positive enter time runs showAnim type 10 first and starts the path and shows the
            // camera only in its callback; zero starts at once.
            if (enterTime > 0) {
                LiveCameraLayerAnimModel.get().showAnim(listener.getStickerContainer().getCameraLayer(), 10, true, enterTime, data -> {
                    bind.animPathView.startTo0(isLoopPlayAnimPath);
                    listener.onCameraAlpha(1);
                });
            } else {
                bind.animPathView.startTo0(isLoopPlayAnimPath);
                listener.onCameraAlpha(1);
            }
        }
    }

    /**
     * Moves the camera to rectF, after the enter animation when one is configured.
     */
    private void checkChangeBgCameraAnim(RectF rectF) {
        // RectF.isEmpty is true when the width or height is not positive, so new RectF() takes the
        // fallback. The given rect is overwritten in place.
        if (rectF.isEmpty()) {
            LogUtils.i("checkChangeBgCameraAnim isEmpty ");
            rectF.set(listener.getCurRectF().getRectF());
        }
        int enterTime = LiveModel.getLayerBgConfig().getCameraEnterAnimTimeProgress();
        if (enterTime > 0) {
            bind.animPathView.setSelectPos(mCurPos, true);
            LiveCameraLayerAnimModel.get().showAnim(listener.getStickerContainer().getCameraLayer(), 10, true, enterTime, data -> loadAnim(rectF));
        } else {
            loadAnim(rectF);
        }
    }

    /**
     * The configured camera anim index picks the effect. 0 moves the camera at once, 9 hands the
     * rect to showAnim, and any other index hides the camera, moves it, then animates and restores
     * alpha in the completion. The alpha is the cached camera layer's real alpha, or 1 when no
     * layer is cached. The rotation is point 0's, or 0 with no points.
     */
    private void loadAnim(RectF rectF) {
        LayerEntity entity = LiveCacheLayerModel.getCameraLayer();
        boolean isShow = entity != null && entity.isShow();
        float alpha = entity == null ? 1 : entity.getRealAlpha();
        int cameraAnimIndex = LiveModel.getLayerBgConfig().getCameraAnimIndex();
        int cameraAnimTime = LiveModel.getLayerBgConfig().getCameraAnimTime();
        float rotate = 0.0f;
        if (!mList.isEmpty()) {
            LayerAnimEntity entity2 = mList.get(0);
            rotate = entity2.getRotation();
        }
        if (cameraAnimIndex == 0) {
            // The width check skips a rect of zero width, so the camera is never moved to a
            // zero-size rect.
            if (listener != null && rectF.width() > 0) {
                listener.onMove(rectF.width(), rectF.height(),
                        rectF.centerX(), rectF.centerY(), rotate, 0);
                listener.onCameraAlpha(alpha);
            }
        } else if (cameraAnimIndex == 9) {
            LiveCameraLayerAnimModel.get().showAnim(listener.getStickerContainer().getCameraLayer(), cameraAnimIndex, isShow, cameraAnimTime, rectF, null);
            listener.onCameraAlpha(alpha);
        } else {
            if (listener != null && rectF.width() > 0) {
                listener.onCameraAlpha(0);
                listener.onMove(rectF.width(), rectF.height(),
                        rectF.centerX(), rectF.centerY(), rotate, 0);
            }
            float finalRotate = rotate;
            boolean visible = isShow;
            // post queues the animation to run later on the UI thread, after the move made above.
            // The same move is applied again when the animation completes.
            post(() -> LiveCameraLayerAnimModel.get()
                    .showAnim(listener.getStickerContainer().getCameraLayer(), cameraAnimIndex, visible, cameraAnimTime,
                            isAnim -> {
                                if (listener != null && rectF.width() > 0) {
                                    listener.onMove(rectF.width(), rectF.height(),
                                            rectF.centerX(), rectF.centerY(), finalRotate, 0);
                                    listener.onCameraAlpha(alpha);
                                }
                            }));
        }
    }

    /**
     * Builds new adapters on each call and then pushes mList into them. This is why
     * update(BgEntity) must run before update() or the point handlers, which need pointAdapter.
     */
    private void initView() {
        isChange = false;
        initPointView();
        initFunView();
        pointAdapter.updateData(mList);
        bind.animPathView.updateData();
        RemoteControlHelper.syncAnimPathsData();
    }


    private void initPointView() {
        pointAdapter = new ViewBindingAdapter<LayerAnimEntity, AdapterLiveAnimPathPopupAllPointBinding>() {

            @Override
            protected AdapterLiveAnimPathPopupAllPointBinding onCreateViewBinding(LayoutInflater inflater, ViewGroup parent, int viewType) {
                return AdapterLiveAnimPathPopupAllPointBinding.inflate(inflater, parent, false);
            }

            @SuppressLint("SetTextI18n")
            @Override
            protected void onBindHolder(@NonNull ViewBindingHolder<AdapterLiveAnimPathPopupAllPointBinding> holder, int position, LayerAnimEntity item) {
                // The connector above a row is hidden on the first row only.
                holder.bind.llLine.setVisibility(position > 0 ? VISIBLE : GONE);

                // Row labels are 1-based: position 0 shows number 1.
                String number = String.valueOf(position + 1);
                String name = "位置" + number;
                holder.bind.tvItemName.setText(name);
                holder.bind.tvItemNumber.setText(number);
                holder.bind.tvItemTime.setText(item.getDuration() + "s");
                holder.itemView.setSelected(mCurPos == position);
                //当前进度
                if (mCurPos == 0) {
                    holder.bind.itemLine2.setSelected(false);
                } else {
                    holder.bind.itemLine2.setSelected(mCurPos - 1 == position);
                }
                // The last row has no following segment.
                holder.bind.itemLine2.setVisibility(position < getItemCount() - 1 ? VISIBLE : GONE);
                // position is captured at bind time. A click selects that point, rebinds all rows
                // and moves the path view's selection.
                holder.itemView.setOnClickListener(v -> {
                    mCurPos = position;
                    notifyAllItem();
                    updatePos(true);
                });
            }
        };
        bind.pointRecyclerView.setAdapter(pointAdapter);
    }

    private void initFunView() {
        // The rows come from FuncBean.getTools, and each row sends its item id to onFuncClick.
        funAdapter = new ViewBindingAdapter<FuncBean, AdapterLiveAnimPathFunBinding>(FuncBean.getTools()) {
            @Override
            protected AdapterLiveAnimPathFunBinding
            onCreateViewBinding(LayoutInflater inflater, ViewGroup parent, int viewType) {
                return AdapterLiveAnimPathFunBinding.inflate(inflater, parent, false);
            }

            @SuppressLint("SetTextI18n")
            @Override
            protected void onBindHolder(@NonNull ViewBindingHolder<AdapterLiveAnimPathFunBinding> holder, int position, FuncBean item) {
                holder.bind.tvItemName.setText(item.getName());
                holder.itemView.setOnClickListener(v -> onFuncClick(item.id));
            }
        };
        bind.funRecyclerView.setAdapter(funAdapter);

        // Applies the stored point-animation toggle to the path view each time the adapters are
        // rebuilt.
        bind.animPathView.setAnim(LiveModel.getToggleConfig().isAnimPathAnim);
    }

    /**
     * Ids 0 to 8 map to the actions below; any other id does nothing.
     */
    private void onFuncClick(int id) {
        switch (id) {
            case 0://增加位置
                showCreateDialog();
                break;
            case 1://编辑位置
                onEditPos();
                break;
            case 2://删除位置
                onRemove();
                break;
            case 3://插入位置
                onInsertClick();
                break;
            case 4://修改时长
                showEditDurationDialog();
                break;
            case 5://动画开关
                onSetAnimToggle();
                break;
            case 6://自动播放开关
                // Flips the flag on curBg, then changePlayStyle with isToast true saves it. That
                // call may replace curBg with LiveBgModel's current background.
                if (curBg != null) {
                    curBg.isAutoPlayAnimPath = !curBg.isAutoPlayAnimPath;
                    changePlayStyle(curBg.isAutoPlayAnimPath, true);
                }
                break;
            case 7://循环播放开关
                if (curBg != null) {
                    curBg.isLoopPlayAnimPath = !curBg.isLoopPlayAnimPath;
                    changePlayLoop(curBg.isLoopPlayAnimPath, true);
                }
                break;
            case 8://循环间隔
                showLoopDurationDialog();
                break;
        }
    }


    /**
     * Flips the shared toggle config. It then refreshes adapter position 5 so that row rebinds.
     */
    private void onSetAnimToggle() {
        LiveModel.getToggleConfig().isAnimPathAnim =
                !LiveModel.getToggleConfig().isAnimPathAnim;
        bind.animPathView.setAnim(LiveModel.getToggleConfig().isAnimPathAnim);
        funAdapter.notifyItemChanged(5);
    }


    /**
     * Selects the first point and stops any point-to-point animation.
     */
    private void onResetStart() {
        mCurPos = 0;
        updatePos(true);
        bind.animPathView.stopPointAnim();
    }

    /**
     * Pressing play on the last point starts again from point 0. For example, with 4 points and
     * mCurPos 3, selection becomes 0 before playing.
     */
    private void onPlay(boolean isPlay) {
        if (isVoid()) return;

        //暂停；在末尾点击播放；恢复到初始状态（选中第一点）
        if (isPlay && mCurPos == mList.size() - 1) {
            mCurPos = 0;
            bind.animPathView.setSelectPos(mCurPos, true);
        }
        bind.animPathView.startOrPause(isPlay);
    }

    /**
     * Moves the selection back one and animates from the old point to the new one. From point 0
     * the index becomes -1, so it is reset to 0 with no animation. updatePos(false) leaves the
     * path view's selection to startPointAnim.
     */
    private void onPre() {
        if (isVoid()) return;
        //显示上一个位置
        int index = mCurPos;
        mCurPos--;
        if (index >= 0 && mCurPos >= 0) {
            updatePos(false);
            bind.animPathView.startPointAnim(index, mCurPos);
        } else {
            mCurPos = 0;
        }
    }


    /**
     * Moves the selection forward one. With 3 points and mCurPos 2 the index becomes 3, which
     * fails the bound and is clamped back to 2 with no animation.
     */
    private void onNext() {
        if (isVoid()) return;
        //显示下一个位置
        int index = mCurPos;
        mCurPos++;
        if (index >= 0 && index < mList.size() && mCurPos < mList.size()) {
            updatePos(false);
            bind.animPathView.startPointAnim(index, mCurPos);
        } else {
            mCurPos = mList.size() - 1;
        }
    }

    /**
     * true also moves the path view's selection. Remote control is synced in every case.
     */
    private void updatePos(boolean isUpdatePath) {
        if (isUpdatePath) {
            bind.animPathView.setSelectPos(mCurPos, true);
        }
        RemoteControlHelper.syncAnimPathsData();
    }

    /**
     * After confirmation, clears every point. isChange is cleared afterwards, so closing does not
     * ask to save.
     */
    public void onRemoveAll() {
        new CommDialog(mAct, "删除位置", "确认删除全部位置？")
                .setStateBar(false, true)
                .setDialogOkListener(o -> {
                    mList.clear();
                    updateRemove();
                    isChange = false;
                })
                .show();
    }

    /**
     * isVoid is checked again inside the OK handler because the list or selection can change while
     * the dialog is open.
     */
    private void onRemove() {
        new CommDialog(mAct, "删除位置", "确认删除当前位置？")
                .setStateBar(false, true)
                .setDialogOkListener(o -> {
                    if (isVoid()) return;
                    mList.remove(mCurPos);
                    updateRemove();
                }).show();
    }

    /**
     * Replaces the selected point's geometry with the current camera rect and angle, keeping its
     * id and duration. It is removed and re-added at the same index.
     */
    private void onEditPos() {
        if (isVoid()) return;
        AnimPathCurRectBean curRectF = listener.getCurRectF();
        RectF rectF = curRectF.getRectF();
        LayerAnimEntity entity = mList.remove(mCurPos);
        entity.setCenterX(rectF.centerX());
        entity.setCenterY(rectF.centerY());
        entity.setWidth(rectF.width());
        entity.setHeight(rectF.height());
        entity.setRotation(curRectF.angle);
        LogUtils.e("onEditPos " + rectF.centerX() + " , " + rectF.centerY()
                + " , " + entity.getRotation());

        mList.add(mCurPos, entity);
        isChange = true;
        update();
        bind.animPathView.setSelectPos(mCurPos, true);
        LiveModel.showToast("位置大小已修改");
    }

    /**
     * Shows a toast and returns true when there are no points or no point is selected.
     */
    private boolean isVoid() {
        if (mList.isEmpty()) {
            LiveModel.showToast("请先添加轨迹！");
            return true;
        }
        if (mCurPos < 0) {
            LiveModel.showToast("请选中一个位置点再操作！");
            return true;
        }
        return false;
    }

    /**
     * Same checks as isVoid(), but against the given index instead of mCurPos.
     */
    private boolean isVoid(int index) {
        if (mList.isEmpty()) {
            LiveModel.showToast("请先添加轨迹！");
            return true;
        }
        if (index < 0) {
            LiveModel.showToast("请选中一个位置点再操作！");
            return true;
        }
        return false;
    }

    /**
     * Once one point exists, users for whom UserInfo.isNorVip is true get the VIP check with code
     * 11 instead of adding more. The first point is therefore always allowed.
     */
    private boolean checkVip() {
        if (mList.size() > 0 && UserInfo.isNorVip()) {
            LiveVipDialogModel.INSTANCE.checkSuperVip(11);
            return true;
        }
        return false;
    }

    /**
     * Inserting before the start point is refused. The dialog value is cast to Float and becomes
     * the interval from the previous point.
     */
    private void onInsertClick() {
        if (isVoid()) return;
        if (checkVip()) return;
        if (mCurPos == 0) {
            LiveModel.showToast("起点无法插入！");
            return;
        }
        new AnimPathEditDialog(mAct, "上一位置点与插入点间隔时长", "", "请输入时长，最多输入20秒")
                .setStateBar(false, true)
                .setDialogOkListener(v -> onInsert((Float) v))
                .show();
    }

    /**
     * The new point takes index mCurPos and shifts the current point and every later one down.
     * ascIndex is then renumbered, for example A,B,C with mCurPos 2 becomes A,B,N,C with indices 0
     * to 3.
     */
    private void onInsert(Float v) {
        LayerAnimEntity entity = createLayerAnimEntity();
        entity.setDuration(v);
        mList.add(mCurPos, entity);
        LogUtils.e("onInsert : " + mCurPos + " , " + v);
        int ascIndex = 0;
        for (LayerAnimEntity e : mList) {
            e.setAscIndex(ascIndex);
            ascIndex++;
        }
        isChange = true;
        update();
        updatePos(true);
        RemoteControlHelper.syncAnimPathsData();
    }


    /**
     * A point's duration is its interval from the previous point, so point 0 has none to edit.
     */
    private void showEditDurationDialog() {
        if (isVoid()) return;
        if (mCurPos == 0) {
            LiveModel.showToast("起点无法改时长！");
            return;
        }
        LayerAnimEntity entity = mList.get(mCurPos);
        String desc = String.valueOf(entity.getDuration());
        new AnimPathEditDialog(mAct, "修改与上一位置点间隔时长", desc, "请输入时长，最多输入20秒")
                .setStateBar(false, true)
                .setDialogOkListener(v -> onEditDuration((Float) v, mCurPos))
                .show();
    }

    /**
     * The end-to-start loop interval is stored as point 0's duration. isVoid(0) only checks that
     * points exist.
     */
    private void showLoopDurationDialog() {
        if (isVoid(0)) return;
        LayerAnimEntity entity = mList.get(0);
        String desc = String.valueOf(entity.getDuration());
        new AnimPathEditDialog(mAct, "循环间隔（终点到起点）时长设置", desc, "请输入时长，最多输入20秒")
                .setStateBar(false, true)
                .setDialogOkListener(v -> onEditDuration((Float) v, 0))
                .show();
    }

    /**
     * The duration is set in place, and the remove and re-add at the same index keeps the order
     * unchanged.
     */
    private void onEditDuration(float v, int index) {
        if (isVoid(index)) return;
        LayerAnimEntity entity = mList.get(index);
        entity.setDuration(v);
        mList.remove(index);
        mList.add(index, entity);
        isChange = true;
        update();
        updatePos(true);
        RemoteControlHelper.syncAnimPathsData();
    }

    /**
     * The first point gets duration 0 and no dialog. Later points ask for the interval from the
     * previous point, defaulting to 1.
     */
    private void showCreateDialog() {
        if (listener == null) return;
        if (checkVip()) return;
        if (mList.isEmpty()) {
            LayerAnimEntity entity = createLayerAnimEntity();
            entity.setDuration(0.0f);
            mList.add(entity);
            updateAdd();
        } else {
            new AnimPathEditDialog(mAct, "与上一位置点间隔时长", "1", "请输入时长，最多输入20秒")
                    .setStateBar(false, true)
                    .setDialogOkListener(o -> {
                        LayerAnimEntity entity = createLayerAnimEntity();
                        entity.setDuration((Float) o);
                        mList.add(entity);
                        updateAdd();
                    }).show();
        }
    }

    /**
     * Clears the selection after a removal, since the removed index may no longer exist.
     */
    public void updateRemove() {
        isChange = true;
        update();
        mCurPos = -1;
        updatePos(true);
        checkView();
    }

    /**
     * Selects the newly appended last point. updatePos(false) leaves the path view's own selection
     * unchanged.
     */
    public void updateAdd() {
        isChange = true;
        update();
        mCurPos = mList.size() - 1;
        updatePos(false);
        checkView();
    }

    /**
     * Refreshes the existing adapters without rebuilding them; pointAdapter must already exist
     * from initView.
     */
    public void update() {
        pointAdapter.updateData(mList);
        bind.animPathView.updateData();
    }


    /**
     * Builds a point from the listener's current camera rect and angle. Its id is taken from the
     * current time in milliseconds and its ascIndex is the list end. The default 1.0 duration is
     * overwritten by every caller here.
     */
    private LayerAnimEntity createLayerAnimEntity() {
        LayerAnimEntity entity = new LayerAnimEntity();
        entity.setAnimId(String.valueOf(System.currentTimeMillis()));
        entity.setParentId(backgroundId);
        AnimPathCurRectBean curRectF = listener.getCurRectF();
        RectF rectF = curRectF.getRectF();
        entity.setCenterX(rectF.centerX());
        entity.setCenterY(rectF.centerY());
        entity.setWidth(rectF.width());
        entity.setHeight(rectF.height());
        entity.setRotation(curRectF.angle);
        entity.setDuration(1.0f);
        entity.setAscIndex(mList.size());
        LogUtils.e("createLayerAnimEntity " + entity.getRotation());
        return entity;
    }

    private void initListener() {
        bind.tvDialogSave.setOnClickListener(v -> onSave(true));
        bind.llClose.setOnClickListener(v -> onClose());

        bind.tvClear.setOnClickListener(v -> onRemoveAll());
        bind.ivTitleHelper.setOnClickListener(v ->
                WebViewActivity.start(mAct, UrlConfig.URL_HELPER_ANIM_PATH));
        showGuiJi(true);
        // The button keeps its own selected state, and that state becomes play or pause. The path
        // view's onPlay callback later sets the label.
        bind.tvPlay.setOnClickListener(v -> {
            v.setSelected(!v.isSelected());
            onPlay(bind.tvPlay.isSelected());
        });
        bind.llNextPoint.setOnClickListener(v -> onNext());
        bind.llPrePoint.setOnClickListener(v -> onPre());
        initMove();
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initMove() {
        // Lets the handle drag the dialog vertically within the screen.
        int statusHeight = ScreenUtils.getStatusBarHeight();
        int maxMoveHeight = MyApp.sScreenHeight - SizeUtils.dp2px(188);
        bind.llMove.setOnTouchListener((v, event) -> {
            // Converts the raw screen y to content coordinates by removing the status bar height.
            float y = event.getRawY() - statusHeight;
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    mMoveStartY = event.getY();
                    break;
                case MotionEvent.ACTION_MOVE: {
                    // For example, raw y 800, a 60 px status bar and a 20 px grab offset give 720.
                    // The result is clamped to between 0 and the screen height minus 188dp.
                    int tempY = (int) (y - mMoveStartY);
                    //处理移动距离
                    if (tempY > maxMoveHeight) tempY = maxMoveHeight;
                    if (tempY < 0) tempY = 0;
                    bind.flDialogLayout.setY(tempY);
                }
                break;
                default:
                    break;
            }
            // Returning true consumes every touch on the handle, so the drag keeps receiving
            // events.
            return true;
        });
    }

    /**
     * @param isChange true:自动播放，false:手动播放
     */
    private void changePlayStyle(boolean isChange, boolean isToast) {
        //存入数据库
        if (isToast) {
            LiveModel.showToast(mAct, isChange ? "已切换为自动播放" : "已切换为手动播放");
            if (LiveBgModel.getCurBg() != null) {
                curBg = LiveBgModel.getCurBg();
                curBg.isAutoPlayAnimPath = isChange;
                SQLiteModel.getInstance().add(curBg);
            }
        }
        // Rebinds row 6 and tells remote control the play mode.
        funAdapter.notifyItemChanged(6);
        LiveModel.setRemoteControlAnimPathPlay(isChange);
    }

    /**
     * Same pattern as changePlayStyle, without a toast. It also sets loop mode on the path view
     * and rebinds row 7.
     */
    private void changePlayLoop(boolean isChange, boolean isToast) {
        //存入数据库
        if (isToast) {
            if (LiveBgModel.getCurBg() != null) {
                curBg = LiveBgModel.getCurBg();
                curBg.isLoopPlayAnimPath = isChange;
                SQLiteModel.getInstance().add(curBg);
            }
        }
        bind.animPathView.setLoop(isChange);
        funAdapter.notifyItemChanged(7);
        LiveModel.setRemoteControlAnimPathPlayLoop(isChange);
    }

    /**
     * Asks to save only when isChange is set. Not saving discards the edits before the host closes
     * the panel.
     */
    private void onClose() {
        if (isChange) {
            new CommDialog(mAct, "保存", "轨迹有调整，是否需要保存？", "保存", "不保存")
                    .setStateBar(false, true)
                    .setDialogOkListener(o -> onSave(true))
                    .setDialogCancelListener(o -> {
                        onNotSave();
                        if (listener != null) listener.onClose();
                    })
                    .show();
        } else {
            if (listener != null) listener.onClose();
        }
    }

    /**
     * Discards unsaved edits by reloading the stored points and clearing the selection.
     */
    private void onNotSave() {
        List<LayerAnimEntity> list = SQLiteModel.getInstance().getAnimPathEntity(backgroundId);
        mList.clear();
        mList.addAll(list);
        mCurPos = -1;
        update();
        updatePos(true);
    }

    /**
     * Deletes every stored point of this background, then adds mList in order with ascIndex 0 to
     * n-1. Removed points therefore vanish and the order persists. Remote save passes false to
     * stay open.
     */
    private void onSave(boolean isClose) {
        LogUtils.i("onSave");
        //先删再增；
        int ascIndex = 0;
        List<LayerAnimEntity> list = SQLiteModel.getInstance().getAnimPathEntity(backgroundId);
        for (LayerAnimEntity e : list) {
            SQLiteModel.getInstance().delete(e);
        }
        for (LayerAnimEntity entity : mList) {
            entity.setAscIndex(ascIndex);
            SQLiteModel.getInstance().add(entity);
            ascIndex++;
        }
        isChange = false;
        if (mList.size() > 0) {
            bind.animPathView.setSelectPos(0, true);
        }
        LiveModel.showToast(mAct, "保存成功");
        if (isClose && listener != null) {
            listener.onClose();
        }
    }

    public OnLiveAnimPathSettingViewListener getMoveControl() {
        return listener;
    }

    /**
     * Stores the host listener and routes path view events to it. The path view callbacks read the
     * field, so a later call replaces the target.
     */
    public void initLiveListener(OnLiveAnimPathSettingViewListener listener) {
        this.listener = listener;

        bind.animPathView.setListener(new LiveAnimPathView.OnPointClickListener() {

            @Override
            public void onSelected(int pos, int progress, float width, float height,
                                   float centerX, float centerY, float rotation) {
                // A negative pos still moves the camera but keeps the current selection.
                if (pos >= 0) mCurPos = pos;
                if (LiveAnimPathSettingView.this.listener != null && width > 0) {
                    LiveAnimPathSettingView.this.listener.onMove(width, height, centerX,
                            centerY, rotation, progress);
                }
                // The list refresh and sync are posted, so they run later on the UI thread's queue
                // instead of inside the path view's callback.
                post(() -> {
                    if (pos >= 0 && pointAdapter != null) {
                        pointAdapter.notifyAllItem();
                        RemoteControlHelper.syncAnimPathsData();
                    }
                });
            }


            @Override
            public void onPlay(boolean isPlay) {
                // Updates the play button's label and selected state and tells remote control, all
                // on the UI thread.
                post(() -> {
                    bind.tvPlay.setText(isPlay ? "暂停" : "预览");
                    bind.tvPlay.setSelected(isPlay);
                    LiveModel.setRemoteControlAnimPlay(isPlay);
                });
            }


            @Override
            public void onStart() {
                if (LiveAnimPathSettingView.this.listener != null) {
                    LiveAnimPathSettingView.this.listener.onStart();
                }
            }
        });
    }

    /**
     * Reloads the background's flags from the database only once curBg has been set, then shows
     * the path overlay.
     */
    public void show() {
        bind.flDialogLayout.setVisibility(VISIBLE);
        if (curBg != null) {
            curBg = SQLiteModel.getInstance().getBackgroundBean(backgroundId);
        }
        showGuiJi(true);
    }

    private void showGuiJi(boolean isShow) {
        bind.animPathView.show(isShow);
    }

    /**
     * Hides the panel with INVISIBLE and hides the path overlay.
     */
    public void hide() {
        bind.flDialogLayout.setVisibility(INVISIBLE);
        showGuiJi(false);
    }

    /**
     * Host contract. getCurRectF must not return null because its rect is read without a check.
     */
    public interface OnLiveAnimPathSettingViewListener {
        void onMove(float width, float height,
                    float centerX, float centerY, float rotation, int progress);

        @NonNull
        AnimPathCurRectBean getCurRectF();

        void onStart();

        void onClose();

        void onCameraAlpha(float v);

        MyLiveLayerContainer getStickerContainer();
    }

    public boolean isPlay() {
        return bind.animPathView.isPlay();
    }

    /**
     * When checkVip(11) returns true, the command is ignored. The bean key is matched to a point;
     * indexOf(null) gives -1 when no key matches.
     */
    public void onUpdateRemoteControlAnimPath(RemoteControlBean bean) {
        if (LiveVipDialogModel.INSTANCE.checkVip(11)) {
            return;
        }
        int index = mList.indexOf(find(bean.getKey()));
        switch (bean.control) {
            case 1://添加
                if (checkVip()) return;
                LayerAnimEntity entity = createLayerAnimEntity();
                if (mList.isEmpty()) {
                    entity.setDuration(0.0f);
                } else {
                    entity.setDuration(bean.duration);
                }
                mList.add(entity);
                LogUtils.i("CONTROL_ADD : " + mList.size());
                updateAdd();
                break;
            case 2://删除
                // Removal happens only when the key matched, but the views and selection are reset
                // in either case.
                if (index >= 0) mList.remove(index);
                updateRemove();
                break;
            case 3://回到起点
                onResetStart();
                break;
            case 18://编辑位置
                if (index >= 0) {
                    mCurPos = index;
                    onEditPos();
                }
                break;
            case 19://显示轨迹
                showGuiJi(true);
                break;
            case 20://隐藏轨迹
                showGuiJi(false);
                break;
            case 23://删除全部
                mList.clear();
                updateRemove();
                break;
            case 24://修改时长
                if (index >= 0) {
                    onEditDuration(bean.duration, index);
                }
                break;
            case 25://插入
                if (checkVip()) return;
                // index must be above 0, matching the rule that nothing is inserted before the
                // start point.
                if (index > 0) {
                    mCurPos = index;
                    onInsert(bean.duration);
                }
                break;
            case 26://保存
                onSave(false);
                break;
            case 27://选中
                if (index >= 0) {
                    // When the key is found, the selection is set from the bean's toggle value
                    // rather than from the found index.
                    mCurPos = bean.toggle;
                } else {
                    mCurPos = -1;
                }
                update();
                updatePos(true);
                break;
            case 28://动画开关
                LiveModel.getToggleConfig().isAnimPathAnim =
                        !LiveModel.getToggleConfig().isAnimPathAnim;
                bind.animPathView.setAnim(LiveModel.getToggleConfig().isAnimPathAnim);
                funAdapter.notifyItemChanged(5);
                break;
            case 32://自动播放
                changePlayStyle(bean.toggle == 1, true);
                break;
            case 36://循环播放
                changePlayLoop(bean.toggle == 1, true);
                break;
            case 15://播放/暂停
                onPlay(bean.isPlay());
                break;
            case 16://上一个
                onPre();
                break;
            case 17://下一个
                onNext();
                break;

            // Any unknown control code clears the selection and refreshes the views.
            default:
                mCurPos = -1;
                update();
                updatePos(true);
                break;
        }

    }

    /**
     * Returns the first point whose key equals key, or null when none does.
     */
    private LayerAnimEntity find(String key) {
        if (mList.isEmpty()) return null;
        for (LayerAnimEntity e : mList) {
            if (e.getKey().equals(key)) {
                return e;
            }
        }
        return null;
    }

    public void onCancelAnim(boolean isCall) {
        bind.animPathView.onCancelAnim(isCall);
    }

    /**
     * Creates a point from the current camera rect without adding it to mList or saving it.
     */
    public LayerAnimEntity onCreateAndSaveAnimPath() {
        return createLayerAnimEntity();
    }

    /**
     * Stops any running path animation, using the same call as onCancelAnim(false).
     */
    public void onDestroy() {
        onCancelAnim(false);
    }
}
