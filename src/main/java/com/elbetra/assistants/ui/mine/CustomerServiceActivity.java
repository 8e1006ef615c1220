/*
 * Builds the customer-service screen: it shows the upline's wechatNo (or a placeholder image when
 * there is none), a numbered list of help topics, and links that open web pages, the member
 * center, or the in-app service chat. onCreate inflates the view binding first, because
 * initListener and initData both read the bind field. Help topics come from MeModel.getHelpList,
 * and each tapped topic opens a help search page. Every time the screen resumes,
 * MeModel.getMeiQiaNotice supplies an unread flag that sets the service button's label.
 */
package com.elbetra.assistants.ui.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.elbetra.assistants.base.BaseActivity;
import com.elbetra.assistants.base.ViewBindingAdapter;
import com.elbetra.assistants.base.ViewBindingHolder;
import com.elbetra.assistants.model.LoginManager;
import com.elbetra.assistants.model.bean.UserInfo;
import com.elbetra.assistants.model.network.UrlConfig;
import com.elbetra.assistants.ui.mine.membercenter.MemberCenterActivity;
import com.elbetra.assistants.ui.view.webview.WebViewActivity;
import com.elbetra.assistants.utils.keboard.ClipboardUtils;
import com.faceunity.R;
import com.dramerix.elbetra.assistant.databinding.ActivityCustomerServiceBinding;
import com.dramerix.elbetra.assistant.databinding.AdapterHelpItemBinding;

public class CustomerServiceActivity extends BaseActivity {
    @Override
    public int getStatesBarColor() {
        return R.color.transparent;
    }

    /**
     * Assigned in onCreate before any other method here runs; every listener and binder reads
     * views through it.
     */
    private ActivityCustomerServiceBinding bind;

    public static void start(@NonNull Context activity) {
        Intent intent = new Intent(activity, CustomerServiceActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind = ActivityCustomerServiceBinding.inflate(getLayoutInflater());
        setContentView(bind.getRoot());

        initTitleClick(bind.commTitleView);
        initListener();
        initData();
    }

    private void initData() {
        String wechatNo = UserInfo.getUserInfo().getUpUserWechatNo();
        // A null or empty number shows the placeholder instead. INVISIBLE rather than GONE keeps
        // the layout space of the hidden view.
        if (TextUtils.isEmpty(wechatNo)) {
            bind.ivNoWechatMentor.setVisibility(View.VISIBLE);
            bind.llWechatMentor.setVisibility(View.INVISIBLE);
        } else {
            bind.ivNoWechatMentor.setVisibility(View.INVISIBLE);
            bind.llWechatMentor.setVisibility(View.VISIBLE);
            bind.tvWechatNo.setText(wechatNo);
        }
        initAdapter();
    }

    private void initAdapter() {
        ViewBindingAdapter<String, AdapterHelpItemBinding> adapter = new ViewBindingAdapter<String, AdapterHelpItemBinding>() {
            @Override
            protected AdapterHelpItemBinding onCreateViewBinding(LayoutInflater inflater, ViewGroup parent, int viewType) {
                return AdapterHelpItemBinding.inflate(inflater, parent, false);
            }

            @Override
            protected void onBindHolder(@NonNull ViewBindingHolder<AdapterHelpItemBinding> holder, int position, String item) {
                // Positions 0 to 2 get a badge image and later positions get a text number of
                // position + 1, so position 3 shows "4". Both views are toggled on every bind
                // because holders are recycled and may still hold the other state.
                if (position < 3) {
                    holder.bind.ivItemNumber.setVisibility(View.VISIBLE);
                    holder.bind.tvItemNumber.setVisibility(View.INVISIBLE);
                    if (position == 0) {
                        holder.bind.ivItemNumber.setImageResource(com.dramerix.elbetra.assistant.R.mipmap.custom_service_helper1);
                    } else if (position == 1) {
                        holder.bind.ivItemNumber.setImageResource(com.dramerix.elbetra.assistant.R.mipmap.custom_service_helper2);
                    } else {
                        holder.bind.ivItemNumber.setImageResource(com.dramerix.elbetra.assistant.R.mipmap.custom_service_helper3);
                    }
                } else {
                    holder.bind.ivItemNumber.setVisibility(View.INVISIBLE);
                    holder.bind.tvItemNumber.setVisibility(View.VISIBLE);
                    holder.bind.tvItemNumber.setText(String.valueOf(position + 1));
                }
                holder.bind.tvItemName.setText(item);
                // The click handler captures the item text, which becomes the search term for the
                // help page.
                holder.itemView.setOnClickListener(v -> onHelpItemClick(item));
            }
        };
        bind.recyclerView.setAdapter(adapter);
        // The adapter is attached before the data arrives. MeModel.getHelpList hands it the server
        // list or, on failure, its built-in fallback list.
        MeModel.getHelpList(adapter::updateData);
    }


    private void onHelpItemClick(String item) {
        // The topic text is substituted into the URL_HELP_SEARCH format template.
        String url = String.format(UrlConfig.URL_HELP_SEARCH, item);
        WebViewActivity.start(mAct, url);
    }

    private void initListener() {
        bind.llOpenService.setOnClickListener(v -> openMeiQia());
        bind.ivCopyWechatNo.setOnClickListener(v -> onCopyWechatNo());
        bind.tvProblem.setOnClickListener(v -> WebViewActivity.start(this, UrlConfig.FAQ_URL));
        bind.tvFunction.setOnClickListener(v -> WebViewActivity.start(this, UrlConfig.URL_HELP));
        bind.tvFacebook.setOnClickListener(v -> {
            // UserInfo.getWebInfo() is appended directly to the feedback base URL.
            String url = UrlConfig.URL_FEEDBACK + UserInfo.getWebInfo();
            WebViewActivity.start(mAct, url);
        });
        bind.tvVip.setOnClickListener(v -> MemberCenterActivity.start(this));
        // Passes an empty search term, so the help search page opens with nothing filled in.
        bind.tvLookMore.setOnClickListener(v -> onHelpItemClick(""));
    }

    private void onCopyWechatNo() {
        // Copies whatever tvWechatNo currently shows, trimmed. When no number was set, that is the
        // view's default text.
        String text = bind.tvWechatNo.getText().toString().trim();
        ClipboardUtils.setClipboardText(this, text);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on each resume, so the label can change after the user comes back from the chat.
        MeModel.getMeiQiaNotice(data -> {
            bind.tvOpenService.setText(data ? "联系在线客服(有新消息)" : "联系在线客服");
        });
    }

    private void openMeiQia() {
        // Opens the customer service chat through the wechat model, passing empty strings for both
        // trailing arguments.
        LoginManager.getInstance().getWechatModel().openCustomerService(mAct, "", "");
    }

}
