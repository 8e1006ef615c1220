package com.elbetra.assistants.ui.live.multi;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elbetra.assistants.base.ViewBindingAdapter;
import com.elbetra.assistants.base.ViewBindingHolder;
import com.lxj.xpopup1.core.AttachPopupView;
import com.dramerix.elbetra.assistant.R;
import com.dramerix.elbetra.assistant.databinding.ItemPopupCameraZoomBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the camera zooms 1x to 5x; picking a row reports its position (0 for 1x) and closes the
 * popup.
 */
public class CameraZoomPopup extends AttachPopupView {
    private final OnItemClickListener listener;

    public CameraZoomPopup(@NonNull Context context, OnItemClickListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected int getPopupLayoutId() {
        return R.layout.popup_camera_zoom;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        List<Integer> list = new ArrayList<>();
        for (int i = 1; i <= 5; i++) list.add(i);
        recyclerView.setAdapter(new ViewBindingAdapter<Integer, ItemPopupCameraZoomBinding>(list) {
            @Override
            protected ItemPopupCameraZoomBinding onCreateViewBinding(LayoutInflater inflater, ViewGroup parent, int viewType) {
                return ItemPopupCameraZoomBinding.inflate(inflater, parent, false);
            }

            @SuppressLint("SetTextI18n")
            @Override
            protected void onBindHolder(@NonNull ViewBindingHolder<ItemPopupCameraZoomBinding> holder, int position, Integer item) {
                holder.bind.tvItemName.setText(item + "x");
                holder.itemView.setOnClickListener(v -> {
                    if (listener != null) {
                        listener.onItemClick(position);
                    }
                    dismiss();
                });
            }
        });
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
