/*
 * Lets the user reorder a RecyclerView's items by dragging. A touch listener starts the drag on
 * long press or on press, depending on triggerMode. An ItemTouchHelper callback then picks the
 * allowed directions, reorders the data through DragCallback.swapItems and the adapter through
 * moveItem on each move, animates scale and alpha on pickup and release, and can refresh the whole
 * list on release. setCallback must supply a DragCallback before any drag starts, and items move
 * only after setDragEnabled(true).
 */
package app.drag;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenbetix.common.recyclerview.ItemTouchMarker;
import com.zenbetix.common.recyclerview.RecyclerItemClickListener;

import java.util.Collections;
import java.util.List;

/**
 * 拖动帮助类
 *
 * @see ItemTouchHelper
 */
public class DragHelper {

    /**
     * While false, onMove leaves data and adapter untouched and onDragEnd is not called on
     * release; dragging still starts and animates.
     */
    private boolean dragEnabled;
    private final RecyclerView recyclerView;
    /**
     * While null, startDrag does nothing, so no drag can begin.
     */
    private DragCallback callback;

    private final ItemTouchHelper itemTouchHelper;
    /**
     * Set when ItemTouchHelper selects an item and cleared when it returns to idle; handleTouchUp
     * acts only while this is set.
     */
    private RecyclerView.ViewHolder selectedHolder;
    /**
     * Any value above zero replaces the layout-based directions chosen in getMovementFlags.
     */
    private int dragFlagsOverride = -1;//拖动移动方向标识
    /**
     * Defaults to 0, which allows no swipe directions.
     */
    private int swipeFlags;//拖动轻扫方向标识

    /**
     * Any value other than 1 or 2 means neither touch event starts a drag.
     */
    private int triggerMode = 2;//拖动触发方式：2-长按，1-按下
    private int fromPosition;
    /**
     * Hold the results of the last swap for which swapItems returned a non-negative position.
     */
    private int targetPosition;
    private int lastMoveResult;
    private int adapterPosition;

    public DragHelper(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        // Click events are ignored; press and long press both go through startDrag.
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(recyclerView) {
            @Override
            public void onItemClick(int position, RecyclerView.ViewHolder holder) {
            }

            @Override
            public void onItemLongClick(int position, RecyclerView.ViewHolder holder) {
                if (triggerMode == 2) {
                    startDrag(holder);
                }
            }

            @Override
            public void onItemDown(int position, RecyclerView.ViewHolder holder) {
                if (triggerMode == 1) {
                    startDrag(holder);
                }
            }
        });
        itemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
            private ObjectAnimator animator;

            @Override
            public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
                // Called after release: onItemReleased runs first, then the full refresh if
                // shouldNotify returns true.
                super.clearView(recyclerView, viewHolder);
                if (callback != null) {
                    callback.onItemReleased(viewHolder);
                    if (callback.shouldNotify()) {
                        RecyclerView.Adapter adapter = DragHelper.this.recyclerView.getAdapter();
                        if (adapter != null) {
                            // RecyclerView throws if the adapter is notified while it computes
                            // layout, so the refresh is posted to run afterwards and the adapter
                            // is read again at that time.
                            if (DragHelper.this.recyclerView.isComputingLayout()) {
                                DragHelper.this.recyclerView.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        RecyclerView.Adapter adapter = DragHelper.this.recyclerView.getAdapter();
                                        if (adapter != null) adapter.notifyDataSetChanged();
                                    }
                                });
                            } else {
                                adapter.notifyDataSetChanged();
                            }
                        }
                    }
                }
            }

            @Override
            public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
                // Example: a vertical LinearLayoutManager gives UP|DOWN. GridLayoutManager extends
                // LinearLayoutManager, so it is tested first to keep all four directions, as is
                // any other layout manager.
                int dragFlags = dragFlagsOverride > 0 ? dragFlagsOverride :
                        ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
                if (dragFlagsOverride <= 0) {
                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    if (!(layoutManager instanceof GridLayoutManager)) {
                        if (layoutManager instanceof LinearLayoutManager) {
                            int orientation = ((LinearLayoutManager) layoutManager).getOrientation();
                            if (orientation == LinearLayoutManager.HORIZONTAL) dragFlags = ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
                            else dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
                        }
                    }
                }
                return makeMovementFlags(dragFlags, swipeFlags);
            }

            @Override
            public boolean isLongPressDragEnabled() {
                //关闭默认长按拖动，由触摸监听手动触发
                return false;
            }

            @Override
            public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
                // The data is reordered by data position before the adapter is notified by adapter
                // position, so rebinding sees the new order. The method returns true either way,
                // and a -1 from swapItems on an empty list leaves the stored positions unchanged.
                if (dragEnabled) {
                    if (callback != null) {
                        int fromPos = callback.getPosition(viewHolder);
                        int targetPos = callback.getPosition(target);
                        int tempResult = callback.swapItems(fromPos, targetPos);
                        int result = callback.moveItem(viewHolder, target);
                        if (tempResult >= 0) {
                            targetPosition = tempResult;
                            lastMoveResult = result;
                        }
                    }
                    return true;
                }
                return true;
            }

            @Override
            public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {

            }

            @Override
            public void onSelectedChanged(@Nullable RecyclerView.ViewHolder viewHolder, int actionState) {
                // On release the scale and alpha go back to 1 only if an animator was created at
                // pickup, which happens only when a callback was set.
                if (actionState == ItemTouchHelper.ACTION_STATE_IDLE) {
                    if (selectedHolder != null) {
                        if (animator != null) {
                            if (animator.isRunning()) animator.cancel();
                            animator = ObjectAnimator.ofPropertyValuesHolder(selectedHolder.itemView,
                                    PropertyValuesHolder.ofFloat("scaleX", 1f),
                                    PropertyValuesHolder.ofFloat("scaleY", 1f),
                                    PropertyValuesHolder.ofFloat("alpha", 1f)
                            );
                            animator.setDuration(300);
                            animator.start();
                        }
                        selectedHolder = null;
                        if (callback != null) {
                            View dragView = callback.getDragView();
                            if (dragView != null) {
                                dragView.setVisibility(View.GONE);
                            }
                            if (dragEnabled) callback.onDragEnd();
                        }
                    }
                } else {
                    selectedHolder = viewHolder;
                    if (callback != null) {
                        // A running pickup or release animation is cancelled first so two
                        // animators never drive the same properties.
                        if (animator != null) {
                            if (animator.isRunning()) animator.cancel();
                        }
                        animator = ObjectAnimator.ofPropertyValuesHolder(viewHolder.itemView,
                                PropertyValuesHolder.ofFloat("scaleX", 1f, callback.getDragScale()),
                                PropertyValuesHolder.ofFloat("scaleY", 1f, callback.getDragScale()),
                                PropertyValuesHolder.ofFloat("alpha", 1f, callback.getReleaseAlpha())
                        );
                        animator.setDuration(300);
                        animator.start();
                        View dragView = callback.getDragView();
                        if (dragView != null) {
                            dragView.setVisibility(View.VISIBLE);
                        }
                    }
                }
                // The super call must still run so ItemTouchHelper's own selection handling
                // happens.
                super.onSelectedChanged(viewHolder, actionState);
            }
        });
        itemTouchHelper.attachToRecyclerView(recyclerView);
    }


    private void startDrag(RecyclerView.ViewHolder holder) {
        if (callback != null && callback.canDrag(holder)) {
            // The offset is adapter position minus data position. For example, one header row
            // gives adapter 3 and data 2, so offset 1. It is stored before the drag starts so
            // moveItem clamps with the current value.
            fromPosition = callback.getPosition(holder);
            adapterPosition = holder.getAdapterPosition();
            callback.offset = adapterPosition - fromPosition;
            itemTouchHelper.startDrag(holder);
            callback.vibrateFeedback(holder);
        }
    }

    //拖动中手指在拖动视图内抬起时，回调onDragStart
    public boolean handleTouchUp(ItemTouchMarker manager, MotionEvent e) {
        // Returns true only for ACTION_UP inside the drag view while an item is selected; the
        // event coordinates are compared with the view's on-screen bounds.
        if (callback != null && selectedHolder != null) {
            View dragView = callback.getDragView();
            if (dragView == null) return false;
            if (e.getAction() == MotionEvent.ACTION_UP && ViewUtils.isPointInView(dragView, ((int) e.getX()), ((int) e.getY()))) {
                callback.onDragStart(selectedHolder, new DragListener() {
                });
                return true;
            }
        }
        return false;
    }


    public void setDragEnabled(boolean enabled) {
        this.dragEnabled = enabled;
    }

    public void setCallback(DragCallback dragCallback) {
        // The previous callback loses its RecyclerView reference. A null argument throws here,
        // because the new callback is dereferenced.
        if (this.callback != null) this.callback.recyclerView = null;
        this.callback = dragCallback;
        this.callback.recyclerView = recyclerView;
    }

    /**
     * 拖动回调
     * 若需要在拖动结束后刷新列表，则在shouldNotify方法中返回true
     */
    public static abstract class DragCallback {

        //Item位置偏移值
        private int offset;
        //RecyclerView对象
        private RecyclerView recyclerView;

        public DragCallback() {
            Handler handler = new Handler(Looper.getMainLooper());
        }

        /**
         * 获取拖动时显示的视图，手指在其中抬起时回调onDragStart
         *
         * @return 拖动视图, 默认无
         */
        @Nullable
        public View getDragView() {
            return null;
        }

        /**
         * 获取拖动实际位置偏移值
         *
         * @return 偏移值
         */
        public int getBaseOffset() {
            // Returns 0 until startDrag sets the offset for the first drag.
            return offset;
        }

        /**
         * 获取拖动项在当前数据中的位置
         *
         * @param viewHolder Item对应的ViewHolder, 可以从中获取所需位置
         * @return 数据位置
         */
        public abstract int getPosition(RecyclerView.ViewHolder viewHolder);

        /**
         * 获取数据中可拖动的最大位置
         *
         * @return 最大可拖动位置，默认为数据集合大小减一再加偏移值
         */
        public int getMaxPosition() {
            // Example: 5 items with offset 1 gives 5. An empty list with offset 0 gives -1.
            return getItems().size() - 1 + offset;
        }

        /**
         * 获取拖动过程中Item透明度
         *
         * @return 透明度，范围0.0～1.0
         */
        public float getReleaseAlpha() {
            return 0.7f;
        }

        /**
         * 获取拖动过程中放大值（越大效果越明显）
         *
         * @return 放大指数，默认1.1
         */
        public float getDragScale() {
            return 1.1f;
        }

        /**
         * 判定拖动条件（默认实现所有Item拖动）
         *
         * @param holder Item对应ViewHolder
         * @return 是否可拖动
         */
        public boolean canDrag(@NonNull RecyclerView.ViewHolder holder) {
            return true;
        }

        /**
         * 获取拖动过程中涉及到的Item
         *
         * @return 当前拖动会涉及到的Item集合
         */
        public abstract List getItems();

        /**
         * 是否在拖动结束后刷新列表中的所有Item
         *
         * @return true-刷新，false-不刷新
         */
        public abstract boolean shouldNotify();

        /**
         * 拖动中手指在拖动视图内抬起时回调
         *
         * @param holder   拖动Item的ViewHolder
         * @param listener 拖动结果监听
         */
        public void onDragStart(RecyclerView.ViewHolder holder, DragListener listener) {

        }

        /**
         * 通知Adapter拖动项移动
         *
         * @param fromPosition 原位置
         * @param toPosition   目标位置
         * @see RecyclerView.Adapter#notifyItemMoved(int, int)
         */
        public int notifyMoved(int fromPosition, int toPosition) {
            // Relies on recyclerView, which setCallback assigns. The position is returned
            // unchanged as the move result.
            RecyclerView.Adapter adapter = recyclerView.getAdapter();
            if (adapter != null) adapter.notifyItemMoved(fromPosition, toPosition);
            return toPosition;
        }

        /**
         * 排列移动拖动项（在拖动变更过程中调用，该方法中会对Adapter进行变更修改）
         *
         * @param fromHolder 原来拖动的位置
         * @param toHolder   最终将放置到达的位置
         */
        public int moveItem(RecyclerView.ViewHolder fromHolder, RecyclerView.ViewHolder toHolder) {
            // Both adapter positions are clamped into [baseOffset, maxPosition]. With offset 1 and
            // 5 items, a drop onto the header at 0 becomes 1, so rows outside the data range are
            // never moved.
            int fromPosition = fromHolder.getAdapterPosition();
            int toPosition = toHolder.getAdapterPosition();
            //校准移动位置
            int baseOffset = getBaseOffset();
            int maxPosition = getMaxPosition();
            if (fromPosition < baseOffset) fromPosition = baseOffset;
            else if (fromPosition > maxPosition) fromPosition = maxPosition;
            if (toPosition < baseOffset) toPosition = baseOffset;
            else if (toPosition > maxPosition) toPosition = maxPosition;
            //通知Adapter变更
            return notifyMoved(fromPosition, toPosition);
        }

        /**
         * 子项交换
         *
         * @param from 起始位置
         * @param to   目标位置
         * @return 终点位置，集合为空时返回-1
         */
        public int swapItems(int from, int to) {
            List items = getItems();
            // Null or empty lists return -1 without changes.
            if (ViewUtils.isEmpty(items)) return -1;
            //修改数据操作集合
            if (from < 0) from = 0;
            else if (from >= items.size()) from = items.size() - 1;
            if (to < 0) to = 0;
            else if (to >= items.size()) to = items.size() - 1;
            // Adjacent swaps move one item and keep the others in order. [a,b,c,d] from 1 to 3
            // becomes [a,c,b,d] and then [a,c,d,b], returning 3. When from equals to, nothing
            // changes.
            if (from < to) {
                for (int i = from; i < to; i++) {
                    Collections.swap(items, i, i + 1);
                }
            } else {
                for (int i = from; i > to; i--) {
                    Collections.swap(items, i, i - 1);
                }
            }
            return to;
        }

        /**
         * 拖动结束
         */
        public void onDragEnd() {

        }

        /**
         * 拖动Item释放时调用
         */
        public void onItemReleased(RecyclerView.ViewHolder viewHolder) {

        }

        /**
         * 拖动卡片提示手机震动
         */
        public void vibrateFeedback(RecyclerView.ViewHolder viewHolder) {
            // Needs recyclerView from setCallback and vibrates for 50 ms; the vibrate call needs
            // the VIBRATE permission.
            Vibrator vibrator = ((Vibrator) recyclerView.getContext().getSystemService(Context.VIBRATOR_SERVICE));
            vibrator.vibrate(50);
        }
    }

    /**
     * 拖动结果监听
     */
    public interface DragListener {

    }
}
