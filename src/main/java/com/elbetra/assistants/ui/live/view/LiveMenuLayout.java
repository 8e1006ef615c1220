/*
 * Builds a two-sided menu over a live screen. It fills a left and a right RecyclerView from
 * LiveMenuBean and scrolls each one slowly up and down until the user drags a list or enters sort
 * mode. In sort mode, rows can be reordered by long-press drag, moved into hidden lists and moved
 * back, and the visible order is saved when sort mode ends. After each change the visible lists
 * are resized to fit their rows, up to 410dp. Push and record states are shown on the buttons and
 * copied to the bottom menu when it exists. showMenuAnim and onChangeMenu switch between sliding
 * side panels and a bottom menu embedded in bottomMenuLayout.
 */
package com.elbetra.assistants.ui.live.view;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.elbetra.assistants.MyApp;
import com.elbetra.assistants.base.BaseViewBindingAdapter;
import com.elbetra.assistants.base.ViewBindingHolder;
import com.elbetra.assistants.model.bean.LiveMenuBean;
import com.elbetra.assistants.ui.live.dialog.LiveBottomMenuDialog;
import com.elbetra.assistants.ui.live.model.LiveModel;
import com.elbetra.assistants.ui.live.record.BaseRecordModel;
import com.elbetra.assistants.utils.DateUtils;
import com.elbetra.assistants.utils.LogUtils;
import com.elbetra.assistants.utils.ValueAnimatorUtil;
import com.elbetra.assistants.utils.sp.SpUtils;
import com.dramerix.elbetra.assistant.R;
import com.dramerix.elbetra.assistant.databinding.AdapterItemLiveMenu1Binding;
import com.dramerix.elbetra.assistant.databinding.LayoutLiveMenuBinding;

/**
 * The host should call onPause and onResume with its own lifecycle, so the self-reposting scroll
 * callbacks stop and restart with the screen.
 */
public class LiveMenuLayout extends FrameLayout {

    private ILiveMenuListener listener;
    private BaseViewBindingAdapter<LiveMenuBean, AdapterItemLiveMenu1Binding> mLeftAdapter;
    private BaseViewBindingAdapter<LiveMenuBean, AdapterItemLiveMenu1Binding> mRightAdapter;
    /**
     * Hold the rows hidden during sort mode. They are shown only while sorting, and tapping a
     * hidden row moves it back to the end of its visible list.
     */
    private BaseViewBindingAdapter<LiveMenuBean, AdapterItemLiveMenu1Binding> mLeftHideAdapter, mRightHideAdapter;
    /**
     * Cap in pixels on the height of each visible list. Above this height the list scrolls inside
     * a fixed frame.
     */
    private int dp410 = SizeUtils.dp2px(410);
    /**
     * Fallback row height, used only when a list has no laid-out child to measure.
     */
    private int itemHeight = SizeUtils.dp2px(48.6f);
    /**
     * Read when rows are bound and in isLongPressDragEnabled, so every change is followed by
     * notifyAllItem to redraw the edit icons.
     */
    private boolean isSortEdit;

    // 是否向上滑动
    private boolean isScrollingLeftUp = false;
    /**
     * Direction flag for the right list. It flips only when the list reaches either end.
     */
    private boolean isScrollingRigintUp = false;
    // 滑动步长
    private final int scrollStep = 1;
    // 滑动间隔
    private final int scrollDelay = 50;
    /**
     * Each runnable moves its list by scrollStep pixels and reposts itself every scrollDelay ms,
     * so 1 px per 50 ms, about 20 px per second.
     */
    private Runnable scrollLeftRunnable;
    private Runnable scrollRightRunnable;
    /**
     * Nothing in this class sets this back to true. After the first drag or sort toggle,
     * auto-scroll stays off and onResume posts nothing.
     */
    private boolean isAutoScroll = true;
    private final Context mContext;
    private final LayoutLiveMenuBinding bind;
    /**
     * Kept so the bottom menu, which may be created later, can be shown with the current push
     * state.
     */
    private boolean isPush;
    protected ValueAnimator mMenuRightLayoutAnimator;
    protected ValueAnimator mMenuLeftLayoutAnimator;
    /**
     * Created lazily by showBottomMenuDialog. Until then every state-mirroring method skips it
     * through a null check.
     */
    private LiveBottomMenuDialog bottomMenuDialog;

    public LiveMenuLayout(@NonNull Context context) {
        this(context, null);
    }

    public LiveMenuLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiveMenuLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        // Inflated with attachToParent true, so the menu views become children of this
        // FrameLayout. All later code reaches them through bind.
        bind = LayoutLiveMenuBinding.inflate(LayoutInflater.from(context), this, true);
        // Both adapters must exist before initScroll, because its onResume posts runnables that
        // read the adapters' item counts.
        initLeftMenu();
        initRightMenu();
        initScroll();
    }

    private void changeSortMoveGuide() {
        // A stored value of 0 means the move guide has not been shown yet. The first call shows it
        // and stores 1, so every later call hides it.
        boolean isFirst = SpUtils.getSp().getInt("live_menu_move") == 0;
        bind.ivMenuSortGuide.setVisibility(isFirst ? VISIBLE : INVISIBLE);
        if (isFirst) SpUtils.getSp().put("live_menu_move", 1);
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initScroll() {
        scrollLeftRunnable = () -> {
            LinearLayoutManager layoutManager = (LinearLayoutManager) bind.rvLeft.getLayoutManager();
            if (layoutManager == null) return;
            // Only completely visible rows count, so the direction turns only once the end row is
            // fully on screen. With no items both calls give -1, which also satisfies the end
            // tests.
            int firstVisibleItemPosition = layoutManager.findFirstCompletelyVisibleItemPosition();
            int lastVisibleItemPosition = layoutManager.findLastCompletelyVisibleItemPosition();
            int itemCount = mLeftAdapter.getItemCount();

            // Example with 10 rows: scrolling down, once row 9 is fully visible the flag turns up.
            // It stays up until row 0 is fully visible again, then turns down.
            if (!isScrollingLeftUp && lastVisibleItemPosition >= itemCount - 1) {
                // 滑动到了最底部，开始向上滑动
                isScrollingLeftUp = true;
            } else if (isScrollingLeftUp && firstVisibleItemPosition <= 0) {
                // 滑动到了最顶部，开始向下滑动
                isScrollingLeftUp = false;
            }

            if (isScrollingLeftUp) {
                // 向上滑动
                bind.rvLeft.scrollBy(0, -scrollStep);
            } else {
                // 向下滑动
                bind.rvLeft.scrollBy(0, scrollStep);
            }

            // Reposts only while isAutoScroll is set. onPause and onCloseScroll remove any
            // callback that is already queued.
            if (isAutoScroll) bind.rvLeft.postDelayed(scrollLeftRunnable, scrollDelay);
        };
        // Returns false so the RecyclerView still handles the touch. The first ACTION_MOVE by the
        // user turns auto-scroll off for good.
        bind.rvLeft.setOnTouchListener((v, event) -> {
            if (isAutoScroll && event.getAction() == MotionEvent.ACTION_MOVE) {
                onCloseScroll();
            }
            return false;
        });
        scrollRightRunnable = () -> {
            LinearLayoutManager layoutManager = (LinearLayoutManager) bind.rvRight.getLayoutManager();
            if (layoutManager == null) return;
            int firstVisibleItemPosition = layoutManager.findFirstCompletelyVisibleItemPosition();
            int lastVisibleItemPosition = layoutManager.findLastCompletelyVisibleItemPosition();
            int itemCount = mRightAdapter.getItemCount();

            if (!isScrollingRigintUp && lastVisibleItemPosition >= itemCount - 1) {
                // 滑动到了最底部，开始向上滑动
                isScrollingRigintUp = true;
            } else if (isScrollingRigintUp && firstVisibleItemPosition <= 0) {
                // 滑动到了最顶部，开始向下滑动
                isScrollingRigintUp = false;
            }

            if (isScrollingRigintUp) {
                // 向上滑动
                bind.rvRight.scrollBy(0, -scrollStep);
            } else {
                // 向下滑动
                bind.rvRight.scrollBy(0, scrollStep);
            }

            if (isAutoScroll) bind.rvRight.postDelayed(scrollRightRunnable, scrollDelay);
        };
        bind.rvRight.setOnTouchListener((v, event) -> {
            if (isAutoScroll && event.getAction() == MotionEvent.ACTION_MOVE) {
                onCloseScroll();
            }
            return false;
        });
        // Starts both scroll loops after a one-second delay.
        onResume();
    }

    /**
     * Removes only the queued callbacks and leaves isAutoScroll unchanged, so a later onResume can
     * restart scrolling.
     */
    public void onPause() {
        bind.rvLeft.removeCallbacks(scrollLeftRunnable);
        bind.rvRight.removeCallbacks(scrollRightRunnable);
    }

    public void onResume() {
        if (isAutoScroll) {
            bind.rvLeft.postDelayed(scrollLeftRunnable, 1000);
            bind.rvRight.postDelayed(scrollRightRunnable, 1000);
        }
    }

    /**
     * Clears the flag before removing the callbacks, so a runnable that is already running will
     * not repost itself.
     */
    public void onCloseScroll() {
        isAutoScroll = false;
        LogUtils.e("onCloseScroll");
        onPause();
    }

    private void initLeftMenu() {
        // The push button is reported to the listener as menu id 8, the same path the menu rows
        // use.
        bind.tvMenuPush.setOnClickListener(v -> onClickMenuItem(8));
        mLeftAdapter = new BaseViewBindingAdapter<LiveMenuBean, AdapterItemLiveMenu1Binding>() {
            @Override
            protected AdapterItemLiveMenu1Binding onCreateViewBinding(LayoutInflater inflater, ViewGroup parent, int viewType) {
                return AdapterItemLiveMenu1Binding.inflate(inflater, parent, false);
            }

            @Override
            protected void onBindHolder(@NonNull ViewBindingHolder<AdapterItemLiveMenu1Binding> holder, int position, LiveMenuBean item) {
                holder.bind.tvItemName.setText(item.name);
                holder.bind.ivItemImage.setImageResource(item.icon);
                holder.bind.ivItemImage.setSelected(item.isSelect);
                holder.bind.ivItemVip.setImageResource(item.vip);
                // The edit icon is shown only in sort mode. Since the flag is read here, rows must
                // be rebound when the mode changes.
                holder.bind.ivItemEdit.setVisibility(isSortEdit ? VISIBLE : INVISIBLE);
                // In sort mode, a tap hides the row. It is removed from the visible adapter, its
                // id is stored as hidden, a fresh bean from getMenu is added to the hidden list,
                // and the height is rechecked. Outside sort mode the tap only forwards the item
                // id.
                holder.itemView.setOnClickListener(v -> {
                    if (isSortEdit) {
                        // The current adapter position is used because earlier removals and drags
                        // shift rows after binding. NO_POSITION means the holder is already
                        // leaving, so the tap is ignored.
                        int pos = holder.getBindingAdapterPosition();
                        if (pos == RecyclerView.NO_POSITION) return;
                        remove(pos);
                        LiveMenuBean.addLeftHide(item.id);
                        mLeftHideAdapter.addData(LiveMenuBean.getMenu(item.id));
                        checkLeftMenuHeight();
                        changeSortMoveGuide();
                    } else {
                        if (listener != null) listener.onItemClick(item.id);
                    }
                });
                // Does the same as a row tap in sort mode, except that the move guide is not
                // updated.
                holder.bind.ivItemEdit.setOnClickListener(v -> {
                    if (isSortEdit) {
                        int pos = holder.getBindingAdapterPosition();
                        if (pos == RecyclerView.NO_POSITION) return;
                        remove(pos);
                        LiveMenuBean.addLeftHide(item.id);
                        mLeftHideAdapter.addData(LiveMenuBean.getMenu(item.id));
                        checkLeftMenuHeight();
                    }
                });
            }
        };
        //拦截拖动事件
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP | ItemTouchHelper.DOWN, ItemTouchHelper.UP | ItemTouchHelper.DOWN) {
            //是否支持长按拖动
            @Override
            public boolean isLongPressDragEnabled() {
                // Drag starts only on a long press while sorting, so normal taps and scrolling are
                // unaffected outside sort mode.
                return isSortEdit;
            }

            @Override
            public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
                // Reorders the backing list the same way the rows move, so onSaveMenu stores what
                // is on screen. Example: [A,B,C,D] moved from 1 to 2 removes B to give [A,C,D],
                // then inserts it at 2 to give [A,C,B,D].
                int fromPosition = viewHolder.getBindingAdapterPosition();
                int toPosition = target.getBindingAdapterPosition();
                //交换位置
                LiveMenuBean data1 = mLeftAdapter.getData().remove(fromPosition);
                mLeftAdapter.getData().add(toPosition, data1);
                mLeftAdapter.notifyItemMoved(fromPosition, toPosition);
                // Cancels a refresh still queued by onSwiped.
                getHandler().removeCallbacks(refreshLeftRunnable);
                changeSortMoveGuide();
                return true;
            }

            @Override
            public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
                // A swipe does not remove data. It only schedules a full rebind after 600 ms,
                // which is cancelled if a move follows first.
                getHandler().postDelayed(refreshLeftRunnable, 600);
            }

            private final Runnable refreshLeftRunnable = () -> {
                mLeftAdapter.notifyAllItem();
            };
        });
        // Attaches the drag and swipe handling to the left list before the adapter is set.
        itemTouchHelper.attachToRecyclerView(bind.rvLeft);
        bind.rvLeft.setAdapter(mLeftAdapter);

        mLeftHideAdapter = new BaseViewBindingAdapter<LiveMenuBean, AdapterItemLiveMenu1Binding>() {
            @Override
            protected AdapterItemLiveMenu1Binding onCreateViewBinding(LayoutInflater inflater, ViewGroup parent, int viewType) {
                return AdapterItemLiveMenu1Binding.inflate(inflater, parent, false);
            }

            @Override
            protected void onBindHolder(@NonNull ViewBindingHolder<AdapterItemLiveMenu1Binding> holder, int position, LiveMenuBean item) {
                holder.bind.tvItemName.setText(item.name);
                holder.bind.ivItemImage.setImageResource(item.icon);
                // Hidden rows never show the selected state. Their edit slot always shows the add
                // icon.
                holder.bind.ivItemImage.setSelected(false);
                holder.bind.ivItemVip.setImageResource(item.vip);
                holder.bind.ivItemEdit.setImageResource(R.mipmap.live_menu_edit_add);
                holder.bind.ivItemEdit.setVisibility(VISIBLE);
                holder.itemView.setOnClickListener(v -> {
                    // Moves the row back: it is removed from the hidden list, its id is cleared
                    // from the hidden store, and it is appended to the end of the visible list.
                    remove(position);
                    LiveMenuBean.removeLeftHide(item.id);
                    mLeftAdapter.addData(LiveMenuBean.getMenu(item.id));
                    checkLeftMenuHeight();
                });
            }
        };
        bind.rvLeftHide.setAdapter(mLeftHideAdapter);
        // Initial rows come from LiveMenuBean. The height check runs after they are loaded so the
        // list fits them.
        mLeftAdapter.updateData(LiveMenuBean.getLeftMenus());
        checkLeftMenuHeight();
    }

    private void initRightMenu() {
        // The record button is reported as menu id 9. The sort button switches sort mode for both
        // lists.
        bind.tvMenuRecord.setOnClickListener(v -> onClickMenuItem(9));
        bind.tvMenuSort.setOnClickListener(v -> onSortLeftRightMenu());
        // Mirrors the left adapter, but stores hidden ids through the right-side LiveMenuBean
        // calls and resizes the right list.
        mRightAdapter = new BaseViewBindingAdapter<LiveMenuBean, AdapterItemLiveMenu1Binding>() {
            @Override
            protected AdapterItemLiveMenu1Binding onCreateViewBinding(LayoutInflater inflater, ViewGroup parent, int viewType) {
                return AdapterItemLiveMenu1Binding.inflate(inflater, parent, false);
            }

            @Override
            protected void onBindHolder(@NonNull ViewBindingHolder<AdapterItemLiveMenu1Binding> holder, int position, LiveMenuBean item) {
                holder.bind.tvItemName.setText(item.name);
                holder.bind.ivItemImage.setImageResource(item.icon);
                holder.bind.ivItemImage.setSelected(item.isSelect);
                holder.bind.ivItemVip.setImageResource(item.vip);
                holder.bind.ivItemEdit.setVisibility(isSortEdit ? VISIBLE : INVISIBLE);
                holder.itemView.setOnClickListener(v -> {
                    if (isSortEdit) {
                        int pos = holder.getBindingAdapterPosition();
                        if (pos == RecyclerView.NO_POSITION) return;
                        remove(pos);
                        LiveMenuBean.addRightHide(item.id);
                        mRightHideAdapter.addData(LiveMenuBean.getMenu(item.id));
                        checkRightMenuHeight();
                        changeSortMoveGuide();
                    } else {
                        if (listener != null) listener.onItemClick(item.id);
                    }
                });
                holder.bind.ivItemEdit.setOnClickListener(v -> {
                    if (isSortEdit) {
                        int pos = holder.getBindingAdapterPosition();
                        if (pos == RecyclerView.NO_POSITION) return;
                        remove(pos);
                        LiveMenuBean.addRightHide(item.id);
                        mRightHideAdapter.addData(LiveMenuBean.getMenu(item.id));
                        checkRightMenuHeight();
                    }
                });
            }
        };
        //拦截拖动事件
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP | ItemTouchHelper.DOWN, ItemTouchHelper.UP | ItemTouchHelper.DOWN) {
            //是否支持长按拖动
            @Override
            public boolean isLongPressDragEnabled() {
                return isSortEdit;
            }

            // Keeps the right backing list in the same order as the dragged rows, for the same
            // reason as on the left.
            @Override
            public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
                int fromPosition = viewHolder.getBindingAdapterPosition();
                int toPosition = target.getBindingAdapterPosition();
                //交换位置
                LiveMenuBean data1 = mRightAdapter.getData().remove(fromPosition);
                mRightAdapter.getData().add(toPosition, data1);
                mRightAdapter.notifyItemMoved(fromPosition, toPosition);
                // Cancels a refresh still queued by onSwiped.
                getHandler().removeCallbacks(refreshRightRunnable);
                changeSortMoveGuide();
                return true;
            }

            @Override
            public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
                getHandler().postDelayed(refreshRightRunnable, 600);
            }

            private final Runnable refreshRightRunnable = () -> {
                mRightAdapter.notifyAllItem();
            };
        });
        itemTouchHelper.attachToRecyclerView(bind.rvRight);
        bind.rvRight.setAdapter(mRightAdapter);

        mRightHideAdapter = new BaseViewBindingAdapter<LiveMenuBean, AdapterItemLiveMenu1Binding>() {
            @Override
            protected AdapterItemLiveMenu1Binding onCreateViewBinding(LayoutInflater inflater, ViewGroup parent, int viewType) {
                return AdapterItemLiveMenu1Binding.inflate(inflater, parent, false);
            }

            @Override
            protected void onBindHolder(@NonNull ViewBindingHolder<AdapterItemLiveMenu1Binding> holder, int position, LiveMenuBean item) {
                holder.bind.tvItemName.setText(item.name);
                holder.bind.ivItemImage.setImageResource(item.icon);
                holder.bind.ivItemImage.setSelected(false);
                holder.bind.ivItemVip.setImageResource(item.vip);
                holder.bind.ivItemEdit.setImageResource(R.mipmap.live_menu_edit_add);
                holder.bind.ivItemEdit.setVisibility(VISIBLE);
                // Unlike the left hidden list, restoring a row here also updates the move guide.
                holder.itemView.setOnClickListener(v -> {
                    remove(position);
                    LiveMenuBean.removeRightHide(item.id);
                    mRightAdapter.addData(LiveMenuBean.getMenu(item.id));
                    checkRightMenuHeight();
                    changeSortMoveGuide();
                });
            }
        };
        bind.rvRightHide.setAdapter(mRightHideAdapter);
        mRightAdapter.updateData(LiveMenuBean.getRightMenus());
        checkRightMenuHeight();
    }

    /**
     * Posted so it runs after pending layout, when the first child has its real height. Example: 6
     * rows of 48.6dp give 291.6dp, used as is. 10 rows give 486dp, which is capped at 410dp.
     */
    private void checkLeftMenuHeight() {
        bind.rvLeft.post(() -> {
            int itemHeight = 0;
            int childCount = bind.rvLeft.getChildCount();
            if (childCount > 0) {
                View childAt = bind.rvLeft.getChildAt(0);
                if (childAt != null && childAt.getHeight() > 0) itemHeight = childAt.getHeight();
            } else {
                itemHeight = this.itemHeight;
            }
            int itemCount = mLeftAdapter.getItemCount();
            // Assumes all rows share the first row's height.
            int height = (itemHeight * itemCount);
            if (height >= dp410) {
                height = dp410;
            }
            ViewGroup.LayoutParams layoutParams = bind.rvLeft.getLayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            layoutParams.height = height;
            bind.rvLeft.setLayoutParams(layoutParams);
        });
    }

    /**
     * Same sizing rule as checkLeftMenuHeight, applied to the right list.
     */
    private void checkRightMenuHeight() {
        bind.rvRight.post(() -> {
            int itemHeight = 0;
            int childCount = bind.rvRight.getChildCount();
            if (childCount > 0) {
                View childAt = bind.rvRight.getChildAt(0);
                if (childAt != null && childAt.getHeight() > 0) itemHeight = childAt.getHeight();
            } else {
                itemHeight = this.itemHeight;
            }
            int itemCount = mRightAdapter.getItemCount();
            int height = (itemHeight * itemCount);
            if (height >= dp410) {
                height = dp410;
            }
            ViewGroup.LayoutParams layoutParams = bind.rvRight.getLayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            layoutParams.height = height;
            bind.rvRight.setLayoutParams(layoutParams);
        });
    }

    /**
     * The sort button's selected state drives the toggle. Entering or leaving sort mode also stops
     * auto-scroll for good, swaps the push and record controls for the hidden lists, and rebinds
     * both visible lists to show or hide the edit icons.
     */
    private void onSortLeftRightMenu() {
        bind.tvMenuSort.setSelected(!bind.tvMenuSort.isSelected());
        onCloseScroll();
        isSortEdit = bind.tvMenuSort.isSelected();
        bind.tvMenuSort.setText(isSortEdit ? "完成" : "排序");
        changeSortMoveGuide();
        bind.tvMenuPush.setVisibility(isSortEdit ? INVISIBLE : VISIBLE);
        bind.llRecord.setVisibility(isSortEdit ? INVISIBLE : VISIBLE);
        bind.rvLeftHide.setVisibility(isSortEdit ? VISIBLE : INVISIBLE);
        bind.rvRightHide.setVisibility(isSortEdit ? VISIBLE : INVISIBLE);
        bind.rvLeft.setSelected(isSortEdit);
        bind.rvRight.setSelected(isSortEdit);
        mLeftAdapter.notifyAllItem();
        mRightAdapter.notifyAllItem();
        if (isSortEdit) {
            // Hidden lists are reloaded from LiveMenuBean on each entry, so they always match the
            // stored hidden ids.
            mLeftHideAdapter.updateData(LiveMenuBean.getLeftHideMenus());
            mRightHideAdapter.updateData(LiveMenuBean.getRightHideMenus());
        } else {
            // Leaving sort mode saves the visible order. Hidden ids were already stored at the
            // moment each row was hidden.
            onSaveMenu();
        }
        // The listener is told the new mode before the lists are resized.
        if (listener != null) listener.onSortMenu(isSortEdit);
        checkLeftMenuHeight();
        checkRightMenuHeight();
    }

    /**
     * Saves the adapters' backing lists directly, in their current on-screen order, including
     * drags.
     */
    public void onSaveMenu() {
        LiveMenuBean.saveLeft(mLeftAdapter.mData);
        LiveMenuBean.saveRight(mRightAdapter.mData);
    }

    public boolean isEditMenu() {
        return isSortEdit;
    }

    private void onClickMenuItem(int menuId) {
        if (listener != null) listener.onItemClick(menuId);
    }

    /**
     * The flag is stored for later bottom-menu creation. The push button is relabelled and
     * selected while live, and the bottom menu is updated if it exists.
     */
    public void checkOnPushState(boolean b) {
        isPush = b;
        bind.tvMenuPush.setText(b ? "停播" : "开播");
        bind.tvMenuPush.setSelected(b);
        if (bottomMenuDialog != null) bottomMenuDialog.checkOnPushState(b);
    }

    public View getBtnPushView() {
        return bind.tvMenuPush;
    }

    public void setListener(ILiveMenuListener listener) {
        this.listener = listener;
    }

    public TextView getBtnRecord() {
        return bind.tvMenuRecord;
    }

    /**
     * Resets the visible timer to 00:00 and marks the record button as active, here and in the
     * bottom menu.
     */
    public void onRecordStart() {
        bind.tvMenuRecord.setSelected(true);
        bind.tvMenuRecord.setText("录制中");
        bind.tvMenuRecordTime.setVisibility(VISIBLE);
        bind.tvMenuRecordTime.setText("00:00");
        if (bottomMenuDialog != null) {
            bottomMenuDialog.updateRecordState(true);
            bottomMenuDialog.setRecordItemText("录制中");
        }
    }

    /**
     * Error and completion both return the record button to idle and hide the timer, so the two
     * methods leave the same state.
     */
    public void onRecordErr(String str) {
        bind.tvMenuRecord.setSelected(false);
        bind.tvMenuRecord.setText("录制");
        if (bottomMenuDialog != null) {
            bottomMenuDialog.updateRecordState(false);
            bottomMenuDialog.setRecordItemText("录制");
        }
        bind.tvMenuRecordTime.setVisibility(GONE);
    }

    public void onRecordComplete(String filePath) {
        bind.tvMenuRecord.setSelected(false);
        bind.tvMenuRecord.setText("录制");
        if (bottomMenuDialog != null) {
            bottomMenuDialog.updateRecordState(false);
            bottomMenuDialog.setRecordItemText("录制");
        }
        bind.tvMenuRecordTime.setVisibility(GONE);
    }

    /**
     * The same formatted text goes to the bottom menu's record row and to the on-panel timer.
     */
    public void onRecordTime(long time) {
        String formatCountDownTime = DateUtils.formatCountDownTime(time);
        if (bottomMenuDialog != null) bottomMenuDialog.setRecordItemText(formatCountDownTime);
        bind.tvMenuRecordTime.setText(formatCountDownTime);
    }

    /**
     * In bottom-menu mode the bottom menu is attached or removed. Otherwise the side panels slide.
     * Example with a screen width of 1080: showing moves the right panel from 1080 to 0 and the
     * left panel from -1080 to 0 over 500 ms, and hiding reverses both. Running animators are
     * cancelled first, so two animations never drive the same panel.
     */
    public void showMenuAnim(boolean isShow) {
        if (LiveModel.getToggleConfig().isMenuBottom) {
            if (isShow) {
                showBottomMenuDialog();
            } else {
                dismissBottomMenuDialog();
            }
        } else {
            if (mMenuRightLayoutAnimator != null) mMenuRightLayoutAnimator.cancel();
            if (mMenuLeftLayoutAnimator != null) mMenuLeftLayoutAnimator.cancel();
            int screenWidth = MyApp.sScreenWidth;
            mMenuRightLayoutAnimator = ValueAnimatorUtil.ofInt(
                    new int[]{isShow ? screenWidth : 0, isShow ? 0 : screenWidth});
            mMenuRightLayoutAnimator.setDuration(500);
            mMenuRightLayoutAnimator.start();
            mMenuRightLayoutAnimator.addUpdateListener(animation -> {
                int value = (int) animation.getAnimatedValue();
                bind.llMenuRightLayout.setTranslationX(value);
            });
            mMenuLeftLayoutAnimator = ValueAnimatorUtil.ofInt(
                    new int[]{isShow ? -screenWidth : 0, isShow ? 0 : -screenWidth});
            mMenuLeftLayoutAnimator.setDuration(500);
            mMenuLeftLayoutAnimator.start();
            mMenuLeftLayoutAnimator.addUpdateListener(animation -> {
                int value = (int) animation.getAnimatedValue();
                bind.llMenuLeftLayout.setTranslationX(value);
            });
        }
    }

    /**
     * The side panels become INVISIBLE rather than GONE, so they keep their layout space while the
     * bottom menu is in use.
     */
    public void onChangeMenu(boolean isMenuBottom) {
        if (isMenuBottom) {
            showBottomMenuDialog();
            bind.llMenuLeftLayout.setVisibility(INVISIBLE);
            bind.llMenuRightLayout.setVisibility(INVISIBLE);
        } else {
            bind.llMenuLeftLayout.setVisibility(VISIBLE);
            bind.llMenuRightLayout.setVisibility(VISIBLE);
            dismissBottomMenuDialog();
        }
    }

    /**
     * Only detaches the bottom menu view. The instance stays in bottomMenuDialog and is reused by
     * the next show.
     */
    public void dismissBottomMenuDialog() {
        bind.bottomMenuLayout.removeAllViews();
    }

    /**
     * The container is cleared first so the reused instance is never added while it still has a
     * parent.
     */
    public void showBottomMenuDialog() {
        bind.bottomMenuLayout.removeAllViews();
        if (bottomMenuDialog == null) {
            // dismiss is overridden to save the bottom menu and detach it from the container, and
            // never calls the parent's dismiss.
            bottomMenuDialog = new LiveBottomMenuDialog(mContext, listener) {
                @Override
                public void dismiss() {
                    LiveMenuLayout.this.bottomMenuDialog.save();
                    LiveMenuLayout.this.bind.bottomMenuLayout.removeAllViews();
                }
            };
        }
        // The listener is set again on every show because setListener may have replaced it since
        // the instance was built.
        bottomMenuDialog.setListener(listener);
        bind.bottomMenuLayout.addView(bottomMenuDialog);
        // The bottom menu opens with the cached push state and the current recording state.
        bottomMenuDialog.show(isPush, BaseRecordModel.isRecord());
    }

    public LiveDoubleClickFingerView getDoubleClickView() {
        return bind.doubleClickView;
    }
}
