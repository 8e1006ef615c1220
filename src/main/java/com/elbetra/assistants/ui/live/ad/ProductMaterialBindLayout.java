/*
 * Shows the product materials saved for one background id as a five-column grid backed by the
 * SQLite store. updateData must run first: it records the activity and background id, loads the
 * entries, keeps only non-video ones and puts a blank entry at index 0. Adapter callbacks delete
 * an entry, refresh a row or open the image picker. Each of these ends in updateProductData, which
 * re-reads the store on the view's queue and then notifies the update listener. Long-press
 * dragging reorders entries that have a path and saves the new order through selectIndex.
 */
package com.elbetra.assistants.ui.live.ad;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.elbetra.assistants.base.BaseActivity;
import com.elbetra.assistants.model.helper.ImagePickerHelper;
import com.elbetra.assistants.model.sq.SQLiteModel;
import com.elbetra.assistants.model.sq.enity.ProductEntity;
import com.elbetra.assistants.ui.material.MaterialModel;
import com.zenbetix.common.manager.ActivityManager;
import com.dramerix.elbetra.assistant.R;
import com.ypx.imageselect.bean.ImageItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ProductMaterialBindLayout extends LinearLayout {

    private final Context mContext;
    private ProductMaterialBindAdapter pdAdapter;
    /**
     * List handed to the adapter; after updateData or updateProductData its index 0 is a blank
     * ProductEntity with no path.
     */
    private List<ProductEntity> productBeans = new ArrayList<>();
    private RecyclerView bindRecycleView;
    /**
     * Key used to read entries from the store and stamped on each new entry; it is null until
     * updateData runs.
     */
    private String backgroundId;
    /**
     * Set only by updateData; while it is null, addPdMaterial does nothing.
     */
    private BaseActivity mActivity;
    /**
     * Told after every refresh that updateProductData performs.
     */
    private BgOrGroupAddAdDialog.IUpdateProductListener listener;


    public ProductMaterialBindLayout(Context context) {
        this(context, null);
    }

    public ProductMaterialBindLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProductMaterialBindLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initCirculateNumView(context);
    }

    /**
     * Inflates the layout, builds the adapter with callbacks that write through to the store, and
     * attaches a drag-only touch helper.
     */
    public void initCirculateNumView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_product_material_bind, this, true);
        bindRecycleView = findViewById(R.id.bindRecycleView);
        bindRecycleView.setLayoutManager(new GridLayoutManager(mContext, 5));
        // The adapter gets whatever activity ActivityManager reports as current, cast to
        // BaseActivity.
        pdAdapter = new ProductMaterialBindAdapter(((BaseActivity) ActivityManager.getCur()), productBeans, new ProductMaterialBindAdapter.OnItemProductListener() {

            @Override
            public void onDelete(int position) {
                // The entity at the tapped position is deleted from the store, and then the whole
                // list is rebuilt from the store; -1 asks for a full redraw.
                SQLiteModel.getInstance().delete(productBeans.get(position));
                updateProductData(-1);

            }

            @Override
            public void onChangeProduct(int position) {
                // Passing the position makes the refresh redraw only that row.
                updateProductData(position);
            }

            @Override
            public void onSelect(List<ProductEntity> records) {
                // Adopting the adapter's list keeps addPdMaterial's duplicate-path check in step
                // with what is shown.
                productBeans = records;
            }

            @Override
            public void onAdd() {
                addPdMaterial();
            }
        });
        bindRecycleView.setAdapter(pdAdapter);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
            @Override
            public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
                // An entry without a path, such as the blank one, gets no drag flags and so cannot
                // be picked up. Swipe flags are returned, but swiping is turned off below.
                ProductEntity dragged = pdAdapter.getItem(viewHolder.getBindingAdapterPosition());
                int dragFlags = dragged == null || TextUtils.isEmpty(dragged.getPath()) ? 0
                        : ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
                int swipeFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
                return makeMovementFlags(dragFlags, swipeFlags);
            }

            @Override
            public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
                if (pdAdapter == null) {
                    return false;
                }
                // A target with no path, such as the blank leading entry, rejects the move, so
                // nothing can be dragged into its slot. The move acts on the adapter's own list,
                // shifting the range between as notifyItemMoved does.
                ProductEntity item = pdAdapter.getItem(target.getBindingAdapterPosition());
                if (item == null || TextUtils.isEmpty(item.getPath())) {
                    return false;
                }
                // Example: for [blank, A, B, C], dragging C (3) onto A (1) removes C and inserts
                // it at 1, which gives [blank, C, A, B].
                pdAdapter.getData().add(target.getBindingAdapterPosition(), pdAdapter.getData().remove(viewHolder.getBindingAdapterPosition()));
                return true;
            }

            @Override
            public void onMoved(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, int fromPos, @NonNull RecyclerView.ViewHolder target, int toPos, int x, int y) {
                super.onMoved(recyclerView, viewHolder, fromPos, target, toPos, x, y);
                pdAdapter.notifyItemMoved(viewHolder.getBindingAdapterPosition(), target.getBindingAdapterPosition());
                // Every entry with a path is saved again with a fresh selectIndex stamped in list
                // order, so later positions get larger values and the new order persists.
                // Entries without an id get the current time as id before saving.
                List<ProductEntity> data = pdAdapter.getData();
                if (data.size() > 0) {
                    // Example: with the clock at 5000 and the list [blank, C, A, B], C is given
                    // 5000, A 5001 and B 5002. The blank entry is skipped.
                    long index = System.currentTimeMillis();
                    for (ProductEntity b : data) {
                        if (b == null || TextUtils.isEmpty(b.getPath())) {
                            continue;
                        }
                        b.setSelectIndex(index++);
                        if (b.getId() == null) {
                            b.setId(System.currentTimeMillis());
                        }
                        SQLiteModel.getInstance().add(b);
                    }
                }
            }

            @Override
            public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {

            }

            @Override
            public boolean isItemViewSwipeEnabled() {
                return false;
            }

            @Override
            public boolean isLongPressDragEnabled() {
                return true;
            }
        });
        itemTouchHelper.attachToRecyclerView(bindRecycleView);
    }


    /**
     * Builds a fresh list from the store for this background. It keeps entries whose isVideo flag
     * is false and whose path is not a live-supported video, then prepends the blank entry.
     */
    public void updateData(BaseActivity activity, String id) {
        this.mActivity = activity;
        this.backgroundId = id;
        this.productBeans = new ArrayList<>();
        // A null result from the store leaves the list empty apart from the blank entry.
        List<ProductEntity> productBeanList = SQLiteModel.getInstance().getAdsFromId(backgroundId);
        if (productBeanList != null) {
            for (ProductEntity p : productBeanList) {
                if (!p.isVideo && !MaterialModel.isLiveSupportVideo(p.getPath())) {
                    productBeans.add(p);
                }
            }
        }
        bindRecycleView.setVisibility(VISIBLE);
        productBeans.add(0, new ProductEntity());
        pdAdapter.updateData(productBeans);
    }

    /**
     * A position of -1 redraws the whole list; any other value redraws only that row.
     */
    public void updateProductData(int position) {
        // Posting defers the reload until the current touch or callback has finished. The reload
        // reads every entry for backgroundId with no video filtering and treats null as an empty
        // list.
        bindRecycleView.post(() -> {
            productBeans = SQLiteModel.getInstance().getAdsFromId(backgroundId);
            if (productBeans == null) {
                productBeans = new ArrayList<>();
            }
            bindRecycleView.setVisibility(VISIBLE);
            productBeans.add(0, new ProductEntity());
            pdAdapter.updateData(productBeans);
            if (position == -1) {
                pdAdapter.notifyDataSetChanged();
            } else {
                pdAdapter.notifyItemChanged(position);
            }
            if (listener != null) {
                listener.onUpdate();
            }
        });
    }

    /**
     * Opens the image picker for mActivity and saves each picked image whose path is not already
     * listed as a new entry under backgroundId.
     */
    public void addPdMaterial() {
        if (mActivity == null) {
            return;
        }
        ImagePickerHelper.selectImage(mActivity, 99, imgs -> {
            // A cancelled or empty pick changes nothing and skips the refresh.
            if (imgs == null || imgs.size() <= 0) {
                return;
            }
            List<String> recordPaths = new ArrayList<>();
            if (productBeans != null && productBeans.size() > 0) {
                for (int i = 0; i < productBeans.size(); i++) {
                    ProductEntity productBean = productBeans.get(i);
                    if (productBean != null) {
                        // Concatenating with "" turns a null path, such as the blank entry's, into
                        // the string "null".
                        recordPaths.add("" + productBean.getPath());
                    }
                }
            }

            long time = System.currentTimeMillis();
            for (int x = 0; x < imgs.size(); x++) {
                ImageItem imageItem = imgs.get(x);
                // Paths are compared against the list as it was before this pick began.
                if (!recordPaths.contains(imageItem.getPath())) {
                    ProductEntity productBean = new ProductEntity();
                    if (productBean.getId() == null) {
                        productBean.setId(time + 1L);
                    }
                    // Each new entry advances one shared timestamp by one and uses it for id,
                    // productId and selectIndex; at 1000 ms the first gets "1001" and 1001.
                    time += 1L;
                    productBean.setProductId("" + time);
                    productBean.setDuration(imageItem.duration);
                    productBean.setIsSelect(false);
                    productBean.setIsVideo(imageItem.isVideo());
                    productBean.setPath(imageItem.getPath());
                    productBean.setRemarkName(imageItem.getName());
                    productBean.setSelectIndex(time);
                    productBean.setBackgroundId(backgroundId);
                    SQLiteModel.getInstance().add(productBean);
                }
            }

            // One full refresh follows all the inserts, even when every picked path was already
            // present.
            updateProductData(-1);
        });
    }

    public void setUpdateListener(BgOrGroupAddAdDialog.IUpdateProductListener listener) {
        this.listener = listener;
    }
}
