/*
 * Shows the products stored under one background id as a five-column grid with add, delete and
 * long-press reordering, and writes each change back to ResourceRepository. setup must run first:
 * it sets the host activity and the background id and loads the list, and addImages does nothing
 * while the activity is null. Picking and deleting save to the repository and then reload through
 * refreshLater. refreshLater posts refreshProducts to the RecyclerView, which rebuilds the list
 * the same way setup does and then calls updateListener. Reordering saves each real item with a
 * new selectIndex.
 */
package com.elbetra.assistants.ui.live;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.elbetra.assistants.Enity.ProductBean;
import com.elbetra.assistants.adapter.ProductMaterialBindAdapter;
import com.elbetra.assistants.imagepicker.ImagePickerHelper;
import com.elbetra.assistants.base.BaseActivity;
import com.elbetra.assistants.ui.live.dialogs.BackgroundProductDialog;
import com.elbetra.assistants.util.ResourceRepository;
import app.activity.ActivityStack;
import com.dramerix.elbetra.assistant.R;
import com.ypx.imageselect.bean.ImageItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ProductMaterialView2 extends LinearLayout {
    private RecyclerView recyclerView;
    private ProductMaterialBindAdapter adapter;
    private BaseActivity activity;
    private String backgroundId;
    /**
     * Handed to the adapter through setMaterials, so adapter positions index this list; after each
     * load it ends with one or two blank ProductBean entries.
     */
    private List<ProductBean> products = new ArrayList<>();
    private BackgroundProductDialog.OnUpdateListener updateListener;

    public ProductMaterialView2(Context context) {
        this(context, null);
    }

    private Context context;

    public ProductMaterialView2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProductMaterialView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView(context);
    }

    /**
     * Reloads the list for backgroundId and rebinds it. An updatePos of -1 redraws the whole grid;
     * any other value redraws only that position.
     */
    private void refreshProducts(int updatePos) {
        List<ProductBean> list = ResourceRepository.getInstance().getProductsByBackgroundId(backgroundId);
        products = list != null ? list : new ArrayList<>();
        recyclerView.setVisibility(VISIBLE);
        // An empty list gets one blank entry and a non-empty one gets two, e.g. three stored
        // products give five items; setup applies the same rule.
        if (products.size() == 0) {
            products.add(new ProductBean());
        } else {
            products.add(new ProductBean());
            products.add(new ProductBean());
        }
        adapter.setMaterials(products);
        if (updatePos == -1) {
            adapter.notifyDataSetChanged();
        } else {
            adapter.notifyItemChanged(updatePos);
        }
        // Runs after every reload, including reloads started by a pick or a delete.
        if (updateListener != null) updateListener.onUpdated();
    }


    public void addImages() {
        if (activity == null) return;
        // Lets the user pick up to 100 images or videos; the callback may run after this method
        // has returned.
        ImagePickerHelper.pickImagesAndVideos(activity, 100, new ImagePickerHelper.OnImagesPickedListener() {
            @Override
            public void onImagesPicked(ArrayList<ImageItem> arrSelectedData) {
                if (arrSelectedData != null && arrSelectedData.size() > 0) {
                    List<String> localStorageDataList = new ArrayList<>();
                    // Collects the paths already in the list so that picks can be matched by path;
                    // the string concatenation turns an entry without a path into the text "null".
                    if (products != null && products.size() > 0) {
                        for (int i = 0; i < products.size(); i++) {
                            ProductBean item = products.get(i);
                            if (item != null) {
                                localStorageDataList.add("" + item.getPath());
                            }
                        }
                    }
                    for (int i = 0; i < arrSelectedData.size(); i++) {
                        ImageItem imageItem = arrSelectedData.get(i);
                        // Each pick is checked only against the list built above, which is not
                        // extended inside this loop, so two equal paths in one pick are both
                        // saved.
                        if (!localStorageDataList.contains(imageItem.getPath())) {

                            ProductBean se = new ProductBean();
                            // id, productId and selectIndex come from successive System.nanoTime
                            // reads, so a new product gets a larger selectIndex than products
                            // saved or reordered earlier in this process.
                            if (se.getId() == null) se.setId(System.nanoTime());
                            se.setProductId(System.nanoTime() + "");// 商品id
                            se.setDuration(imageItem.duration);
                            se.setDurationFormat(imageItem.durationFormat);
                            se.setHeight(imageItem.height);
                            se.setWidth(imageItem.width);
                            se.setIsOriginalImage(imageItem.isOriginalImage);
                            se.setIsSelect(false);
                            se.setIsVideo(imageItem.isVideo());
                            se.setMimeType(imageItem.getMimeType());
                            se.setPath(imageItem.getPath());
                            se.setRemarkName("");
                            se.setSelectIndex(System.nanoTime());
                            se.setBackgroundId(backgroundId);
                            ResourceRepository.getInstance().saveProduct(se);
                        }
                    }
                    // The reload is posted once, after the whole batch has been saved.
                    ProductMaterialView2.this.refreshLater(-1);
                }
            }
        });
    }

    public void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_product_material_bind, this, true);
        recyclerView = findViewById(R.id.bindRecycleView);
        recyclerView.setLayoutManager(new GridLayoutManager(context, 5)
        );
        // The adapter gets the activity that is on top of ActivityStack when the view is inflated,
        // cast to BaseActivity; this local is separate from the activity field that setup sets.
        // The adapter's first list is the empty initial field, which setMaterials replaces later.
        BaseActivity activity = (BaseActivity) ActivityStack.currentActivity();
        adapter = new ProductMaterialBindAdapter(activity, products, new ProductMaterialBindAdapter.MaterialActionListener() {
            @Override
            public void onDelete(int pos) {
                // pos indexes the products field, which is the list given to the adapter; the row
                // leaves the grid only when the posted reload runs.
                ResourceRepository.getInstance().deleteProduct(products.get(pos));
                ProductMaterialView2.this.refreshLater(-1);
            }

            @Override
            public void onAdd() {
                addImages();
            }

        });
        recyclerView.setAdapter(adapter);

        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
            @Override
            public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
                // Items can be dragged in all four directions across the grid; swipe flags are set
                // too, but swiping is turned off below.
                return makeMovementFlags(ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT | ItemTouchHelper.UP | ItemTouchHelper.DOWN, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT | ItemTouchHelper.UP | ItemTouchHelper.DOWN);
            }

            @Override
            public boolean isItemViewSwipeEnabled() {
                return false; // 禁用滑动删除
            }

            @Override
            public boolean isLongPressDragEnabled() {
                return true; // 启用长按拖动
            }

            @Override
            public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
                if (adapter == null) return false;
                // Dragging an item with no path, or dropping onto one, is refused, which keeps the
                // blank entries at the end of the list.
                ProductBean data = adapter.getItem(target.getBindingAdapterPosition());
                if (data == null || TextUtils.isEmpty(data.getPath())) return false;
                ProductBean source = adapter.getItem(viewHolder.getBindingAdapterPosition());
                if (source == null || TextUtils.isEmpty(source.getPath())) return false;
                int from = viewHolder.getBindingAdapterPosition();
                int to = target.getBindingAdapterPosition();
                // Moves one item and shifts the ones between, e.g. dragging A from 0 onto C at 2
                // turns [A,B,C,blank,blank] into [B,C,A,blank,blank].
                adapter.getData().add(to, adapter.getData().remove(from));
                return true;
            }


            @Override
            public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
                // 不处理
            }

            @Override
            public void onMoved(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, int fromPos, @NonNull RecyclerView.ViewHolder target, int toPos, int x, int y) {
                super.onMoved(recyclerView, viewHolder, fromPos, target, toPos, x, y);
                // The adapter is told about the move only after onMove has already changed the
                // data.
                adapter.notifyItemMoved(viewHolder.getBindingAdapterPosition(), target.getBindingAdapterPosition());
                List<ProductBean> cache = adapter.getData();
                if (cache.size() > 0) {
                    for (ProductBean item : cache) {
                        if (item == null || TextUtils.isEmpty(item.getPath())) continue;
                        // nanoTime is read in list order, so selectIndex grows with position; in
                        // the example B, C and A get rising values. Blank entries are skipped and
                        // never saved.
                        item.setSelectIndex(System.nanoTime());
                        if (item.getId() == null) item.setId(System.nanoTime());
                        ResourceRepository.getInstance().saveProduct(item);
                    }
                }
            }
        });
        itemTouchHelper.attachToRecyclerView(recyclerView);
    }


    /**
     * backgroundId scopes every repository read and save in this view, so this call has to come
     * before addImages or any refresh.
     */
    public void setup(BaseActivity activity, String backgroundId) {
        this.activity = activity;
        this.backgroundId = backgroundId;
        this.products = new ArrayList<>();
        List<ProductBean> list = ResourceRepository.getInstance().getProductsByBackgroundId(backgroundId);
        if (list != null) this.products = list;
        recyclerView.setVisibility(VISIBLE);
        if (products.size() == 0) {
            products.add(new ProductBean());
        } else {
            products.add(new ProductBean());
            products.add(new ProductBean());
        }
        adapter.setMaterials(products);
    }

    /**
     * Defers the reload to the view's message queue instead of running it inside the caller's
     * callback.
     */
    public void refreshLater(int updatePos) {
        recyclerView.post(() -> refreshProducts(updatePos));
    }

    public void setUpdateListener(BackgroundProductDialog.OnUpdateListener listener) {
        this.updateListener = listener;
    }

}
