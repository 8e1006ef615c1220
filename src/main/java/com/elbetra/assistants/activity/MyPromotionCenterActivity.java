/*
 * Shows a screen whose navigation bar gets a title and a right-side label. Back closes it, and
 * tapping the right-side area opens a help page in WebViewActivity. The layout is inflated, then
 * bound, and only then does initView fill the texts, in that order.
 */
package com.elbetra.assistants.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elbetra.assistants.base.BaseActivity;
import com.elbetra.assistants.ui.view.webview.WebViewActivity;
import com.dramerix.elbetra.assistant.R;

/**
 * 我的 - 我的推广中心
 *
 */
public class MyPromotionCenterActivity extends BaseActivity {

    @BindView(R.id.navBack)
    LinearLayout navBack;
    @BindView(R.id.navTitle)
    TextView navTitle;
    @BindView(R.id.navRightText)
    TextView navRightText;
    @BindView(R.id.navRightImg)
    ImageView navRightImg;
    @BindView(R.id.navRightLayout)
    LinearLayout navRightLayout;

    private void initView() {
        navTitle.setText("推广中心");
        navRightText.setText("邀请技巧");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_income);
        ButterKnife.bind(this);
        initView();
    }

    /**
     * Each id listed here gets a click listener from the binding; an id left out would never reach
     * this method.
     */
    @OnClick({R.id.navBack, R.id.navRightLayout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.navBack:
                finishActivity();
                break;
            case R.id.navRightLayout:
                // Passes this activity, a page title and a fixed address to WebViewActivity.start.
                WebViewActivity.start(MyPromotionCenterActivity.this,"邀请技巧", "https://h5.app.example/app/#/help/yqjq");
                break;
        }
    }
}
