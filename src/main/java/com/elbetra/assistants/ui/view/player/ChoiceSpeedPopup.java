/*
 * Attached popup that lists four fixed playback speeds and marks the current one. The current rate
 * comes in through the constructor. Picking a row stores the new rate, refreshes the rows so the
 * mark moves, passes the rate to the optional listener and closes the popup.
 */
package com.elbetra.assistants.ui.view.player;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elbetra.assistants.base.ViewBindingAdapter;
import com.elbetra.assistants.base.ViewBindingHolder;
import com.elbetra.assistants.utils.LogUtils;
import com.lxj.xpopup1.core.AttachPopupView;
import com.dramerix.elbetra.assistant.R;
import com.dramerix.elbetra.assistant.databinding.ItemPopupVideoSpeedBinding;

import java.util.ArrayList;
import java.util.List;

public class ChoiceSpeedPopup extends AttachPopupView {

    private float speed;
    private OnItemClickListener listener;

    /**
     * Leaves speed at 0 and the listener null, so no row is marked and a pick only closes the
     * popup.
     */
    public ChoiceSpeedPopup(@NonNull Context context) {
        super(context);
    }

    public ChoiceSpeedPopup(@NonNull Context context, float speed, OnItemClickListener itemClickListener) {
        super(context);
        this.speed = speed;
        this.listener = itemClickListener;
    }

    @Override
    protected int getPopupLayoutId() {
        return R.layout.popup_video_speed;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        List<Float> list = new ArrayList<>();
        list.add(0.5f);
        list.add(1f);
        list.add(2f);
        list.add(3f);
        LogUtils.e("curSpeed : " + speed);
        recyclerView.setAdapter(new ViewBindingAdapter<Float, ItemPopupVideoSpeedBinding>(list) {
            @Override
            protected ItemPopupVideoSpeedBinding onCreateViewBinding(LayoutInflater inflater, ViewGroup parent, int viewType) {
                return ItemPopupVideoSpeedBinding.inflate(inflater, parent, false);
            }

            @SuppressLint("SetTextI18n")
            @Override
            protected void onBindHolder(@NonNull ViewBindingHolder<ItemPopupVideoSpeedBinding> holder, int position, Float item) {
                // A Float concatenates as its toString form, so 1f shows as 1.0x and 0.5f as 0.5x.
                holder.bind.tvItemName.setText(item + "x");
                // The Float is unboxed and compared exactly: a current speed of 1.0 marks only the
                // 1.0x row, while a rate not in the list, such as 1.5, marks none.
                holder.bind.tvItemName.setSelected(ChoiceSpeedPopup.this.speed == item);
                holder.itemView.setOnClickListener(v -> {
                    // Stored before notifyAllItem so the rebinding marks the picked row; the popup
                    // is dismissed whether or not a listener was given.
                    ChoiceSpeedPopup.this.speed = item;
                    notifyAllItem();
                    if (ChoiceSpeedPopup.this.listener != null) {
                        ChoiceSpeedPopup.this.listener.onItemClick(item);
                    }
                    ChoiceSpeedPopup.this.dismiss();
                });
            }
        });
    }

    interface OnItemClickListener {
        void onItemClick(float speed);
    }
}
