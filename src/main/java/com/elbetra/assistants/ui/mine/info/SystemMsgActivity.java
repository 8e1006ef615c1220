/*
 * Shows the user's notices in a list under a title bar. The list is built in onCreate and the
 * adapter starts empty. A single myNotice request is made at creation, and its result replaces the
 * adapter's data in onFinish. Each entry arrives as an untyped map, and the adapter reads its
 * fields by key.
 */
package com.elbetra.assistants.ui.mine.info;

import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elbetra.assistants.base.BaseActivity;
import com.elbetra.assistants.base.ViewBindingAdapter;
import com.elbetra.assistants.base.ViewBindingHolder;
import com.elbetra.assistants.bean.FailureModel;
import com.elbetra.assistants.model.bean.ConmdListBean;
import com.elbetra.assistants.model.network.ApiWrapper;
import com.elbetra.assistants.ui.view.CommTitleView;
import com.dramerix.elbetra.assistant.databinding.AdapterSystemMsgItemBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 系统消息: the user's notices (GET /user/myNotice), newest page first, each with its title, time
 * and text.
 */
public class SystemMsgActivity extends BaseActivity {

    /**
     * Items stay raw maps, so each row reads "title", "createTime" and "content" through text()
     * instead of typed getters.
     */
    private final ViewBindingAdapter<Map<?, ?>, AdapterSystemMsgItemBinding> adapter =
            new ViewBindingAdapter<Map<?, ?>, AdapterSystemMsgItemBinding>() {
                @Override
                protected void onBindHolder(ViewBindingHolder<AdapterSystemMsgItemBinding> holder, int position, Map<?, ?> item) {
                    holder.bind.noticeTitle.setText(text(item, "title"));
                    holder.bind.inviteTimeText.setText(text(item, "createTime"));
                    holder.bind.noticeDescText.setText(text(item, "content"));
                }
            };

    /**
     * A missing key or null value gives "" rather than the string "null". Any other value goes
     * through String.valueOf, so a number or boolean shows as its string form.
     */
    private static String text(Map<?, ?> item, String key) {
        Object value = item.get(key);
        return value == null ? "" : String.valueOf(value);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        CommTitleView titleView = new CommTitleView(this);
        titleView.setTitle("系统消息");
        initTitleClick(titleView);
        root.addView(titleView);
        RecyclerView recyclerView = new RecyclerView(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // A height of 0 with weight 1 makes the list fill the space left under the title view.
        root.addView(recyclerView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(root);

        ApiWrapper.getInstance().myNotice(1, 50, "", new ApiWrapper.CallbackListener<ConmdListBean>() {
            @Override
            public void onFinish(ConmdListBean data) {
                // The response list is untyped. Only Map entries are kept and others are dropped,
                // so every item the adapter binds is a map.
                List<Map<?, ?>> list = new ArrayList<>();
                if (data != null && data.getData() != null) {
                    for (Object o : data.getData().getList()) {
                        if (o instanceof Map) list.add((Map<?, ?>) o);
                    }
                }
                // This runs only on success. Without it the list stays empty.
                adapter.updateData(list);
            }

            @Override
            public void onFailure(FailureModel failureModel) {
            }
        });
    }
}
