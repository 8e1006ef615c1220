/*
 * Shows an attached popup with a header row and countdown choices, highlighting the choice stored
 * in BottomShootView1.popPos. Tapping a row writes its position back to that shared static,
 * redraws the list and reports the choice to the listener shifted down by one, then dismisses.
 * doAttach places the content itself from the anchor's width and top plus LiveModel offsets, then
 * starts the animation.
 */
package com.elbetra.assistants.ui.shoot;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elbetra.assistants.ui.live.model.LiveModel;
import com.elbetra.assistants.ui.shoot.shoot1.BottomShootView1;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.xpopup1.core.AttachPopupView;
import com.dramerix.elbetra.assistant.R;

import java.util.Arrays;

public class ShootCountdownPopup extends AttachPopupView {

    public interface OnItemClickListener {
        void onItemClick(int pos);
    }

    private OnItemClickListener listener;

    public ShootCountdownPopup(@NonNull Context context) {
        super(context);
    }

    public ShootCountdownPopup(@NonNull Context context, OnItemClickListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected int getPopupLayoutId() {
        return R.layout.popup_shoot_count_down;
    }

    /**
     * Adapter position of the highlighted row, and the same numbering as the static popPos.
     */
    private int curPos;

    @Override
    protected void onCreate() {
        super.onCreate();
        RecyclerView recyclerView = findViewById(R.id.recycler_view);

        // Index 0 is a title row, not a choice; the four real options sit at positions 1 to 4.
        String[] arr = {"倒计时", "关闭", "3s", "7s", "15s"};
        curPos = BottomShootView1.popPos;

        Log.e("fanghi", "curPos : " + curPos);
        recyclerView.setAdapter(new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_popup_shoot_count_down, Arrays.asList(arr)) {
            @SuppressLint({"NotifyDataSetChanged", "SetTextI18n"})
            @Override
            protected void convert(@NonNull BaseViewHolder helper, String item) {
                int pos = helper.getBindingAdapterPosition();
                ((TextView) helper.getView(R.id.tv_item_name)).setText(item);
                // Only a positive position equal to curPos is highlighted, so the title row never
                // is, and popPos 0 leaves every row plain.
                helper.getView(R.id.tv_item_name).setSelected(curPos > 0 && curPos == pos);
                if (pos > 0) {
                    ((TextView) helper.getView(R.id.tv_item_name)).setTextSize(12f);
                } else {
                    ((TextView) helper.getView(R.id.tv_item_name)).setTextSize(14f);

                }

                helper.itemView.setOnClickListener(v -> {
                    curPos = pos;
                    BottomShootView1.popPos = pos;
                    notifyDataSetChanged();
                    if (listener != null) {
                        // The title row takes position 0, so options are reported from 0: "关闭"
                        // reports 0, "3s" at position 2 reports 1, and tapping the title reports
                        // -1.
                        listener.onItemClick(pos - 1);
                    }
                    dismiss();
                });
            }
        });
    }

    /**
     * Drops the last character and parses the rest, so "7s" gives 7; any failure, including empty
     * or non-numeric text, is printed and yields 0.
     */
    private int getTime(String text) {
        try {
            String substring = text.substring(0, text.length() - 1);
            return Integer.parseInt(substring);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    @Override
    public void doAttach() {
        // Shifts the content right by the anchor's full measured width and down by its top plus
        // LiveModel.dp121 and half of LiveModel.diffY.
        translationX = popupInfo.getAtView().getMeasuredWidth();
        translationY = popupInfo.getAtView().getTop() + LiveModel.dp121 + LiveModel.diffY / 2f;
        getPopupContentView().setTranslationX(translationX);
        getPopupContentView().setTranslationY(translationY);
        initAndStartAnimation();
    }
}
