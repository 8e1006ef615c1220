/*
 * Lists previously paired remote devices from ResourceRepository and lets the user pick one,
 * returning its address to the caller through the activity result. allDevices is the source for
 * searching and devices the list currently shown; typing in the search field filters by phone or
 * model, while pull-to-refresh and an empty keyword reload from the repository. The back control
 * first leaves search mode and only finishes the screen when search is already hidden.
 */
package com.elbetra.assistants.ui.control;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elbetra.assistants.Enity.RemoteDeviceBean;
import com.elbetra.assistants.base.BaseActivity;
import com.elbetra.assistants.ui.RemoteRecordAdapter;
import com.elbetra.assistants.util.ResourceRepository;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.dramerix.elbetra.assistant.R;

import java.util.ArrayList;
import java.util.List;

/**
 * @description 配对的记录
 */
public class RemoteRecordActivity extends BaseActivity {
    @BindView(R.id.mRemoteRecordRV)
    RecyclerView mRemoteRecordRV;


    @BindView(R.id.navBack)
    LinearLayout navBack;
    @BindView(com.landetro.bs_ucrop.R.id.navTitle)
    TextView navTitle;
    @BindView(R.id.navRightImg)
    ImageView navRightImg;
    @BindView(R.id.navRightLayout)
    LinearLayout navRightLayout;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.searchEt)
    EditText searchEt;
    @BindView(R.id.noSearchLayout)
    FrameLayout noSearchLayout;
    @BindView(R.id.progressResultTv)
    TextView progressResultTv;

    /**
     * Rows currently handed to the adapter; replaced by each filter or reload.
     */
    private List<RemoteDeviceBean> devices;
    /**
     * List every keyword is matched against, so narrowing a search never loses rows for the next
     * keyword.
     */
    private List<RemoteDeviceBean> allDevices;

    private RemoteRecordAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remote_record);
        // Binding needs the views inflated by setContentView, so it must follow it.
        ButterKnife.bind(this);
        initRecyclerView();
        initListeners();
    }

    /**
     * Puts the device's address under the key address and finishes with RESULT_OK, so a caller
     * that used start receives it in onActivityResult for its request code.
     */
    private void onDeviceSelected(RemoteDeviceBean device) {
        String address = device.getAddress();
        Intent intent = new Intent();
        intent.putExtra("address", address);
        setResult(RESULT_OK, intent);
        finish();
    }

    public static void start(Activity context, int requestCode) {
        Intent starter = new Intent(context, RemoteRecordActivity.class);
        context.startActivityForResult(starter, requestCode);
    }

    public void initRecyclerView() {
        navTitle.setText("\u624b\u673a\u9065\u63a7\u8bbe\u5907\u5386\u53f2\u8fde\u63a5\u8bb0\u5f55");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRemoteRecordRV.setLayoutManager(linearLayoutManager);
        devices = new ArrayList<>();
        // At first allDevices is a separate copy of the repository list the adapter shows; after a
        // reload both fields refer to the same list.
        devices = ResourceRepository.getInstance().getAllRemoteDevices();
        allDevices = new ArrayList<>();
        allDevices.addAll(devices);
        adapter = new RemoteRecordAdapter(this, devices, this::onDeviceSelected);
        mRemoteRecordRV.setAdapter(adapter);
        mRemoteRecordRV.setNestedScrollingEnabled(false);
    }

    public void initListeners() {
        refreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout layout) {

                // The reload is synchronous, so the refresh indicator is closed right after it.
                reloadDevices();
                refreshLayout.finishRefresh();
            }
        });
        //输入框
        searchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit, including the clearing done when search mode is closed,
                // which takes the empty-keyword branch and reloads all devices.
                String keyword = s.toString();
                filterDevices(keyword); //按关键字过滤设备
            }
        });

        searchEt.setFocusable(true);
        searchEt.setFocusableInTouchMode(true);
        searchEt.requestFocus();
    }

    /**
     * 根据关键字过滤设备。
     * 如果 searchStr 为 null 或空字符串，则重新加载并展示所有设备；否则只展示电话号或型号包含关键字的设备。
     */
    public void filterDevices(String searchStr) {
        // With no records at all, neither the list nor the result text changes.
        if (allDevices == null || allDevices.size() <= 0) return;
        if (TextUtils.isEmpty(searchStr)) { //全部展示
            if (allDevices.size() > 0) {
                progressResultTv.setVisibility(View.GONE);
                progressResultTv.setText("");
            } else {
                progressResultTv.setVisibility(View.VISIBLE);
                progressResultTv.setText("\u5f88\u9057\u61be\uff0c\u6ca1\u6709\u68c0\u7d22\u5230\u7ed3\u679c\uff01");
            }
            devices = ResourceRepository.getInstance().getAllRemoteDevices();
            allDevices = devices;
            adapter.updateDevices(allDevices);
            return;
        }
        // Matching is case-sensitive substring search with contains, and a device whose phone and
        // model are both empty never matches. Example: keyword 138 matches phone 13812345678, but
        // keyword pixel does not match model Pixel 7.
        List<RemoteDeviceBean> filtered = new ArrayList<>();
        for (int i = 0; i < allDevices.size(); i++) {
            RemoteDeviceBean device = allDevices.get(i);
            if ((!TextUtils.isEmpty(device.getPhone()) && device.getPhone().contains(searchStr))
                    || (!TextUtils.isEmpty(device.getModel()) && device.getModel().contains(searchStr))
            ) {
                filtered.add(device);
            }
        }
        // The fixed text is shown only when the filter leaves nothing.
        if (filtered.size() > 0) {
            progressResultTv.setVisibility(View.GONE);
            progressResultTv.setText("");
        } else {
            progressResultTv.setVisibility(View.VISIBLE);
            progressResultTv.setText("\u5f88\u9057\u61be\uff0c\u6ca1\u6709\u68c0\u7d22\u5230\u7ed3\u679c\uff01");
        }
        // allDevices is left as is, so the next keyword is again matched against the full list.
        devices = filtered;
        adapter.updateDevices(devices);
    }


    public void reloadDevices() {
        devices = ResourceRepository.getInstance().getAllRemoteDevices();
        allDevices = devices;
        // A reload always hides the result text, even if the repository returns no devices.
        progressResultTv.setVisibility(View.GONE);
        progressResultTv.setText("");
        adapter.updateDevices(devices);
    }


    @OnClick({R.id.navBack, R.id.navRightLayout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.navBack:
                // A visible noSearchLayout means search mode is off, so back leaves the screen;
                // otherwise back closes search mode and clears the keyword.
                if (noSearchLayout.getVisibility() == View.VISIBLE) {
                    finishActivity();
                } else {
                    noSearchLayout.setVisibility(View.VISIBLE);
                    searchEt.setVisibility(View.GONE);
                    searchEt.setText("");
                }
                break;
            case R.id.navRightLayout:
                searchEt.setVisibility(View.VISIBLE);
                noSearchLayout.setVisibility(View.GONE);
                break;

        }
    }
}
