/*
 * Shows a screen whose navigation bar gets a fixed title and whose back control closes it. Views
 * are bound in onCreate, so initView and the click handler only work after ButterKnife.bind has
 * run.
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
import com.dramerix.elbetra.assistant.R;

/**
 * 我的 - 我的素材圈
 *
 */
public class MyMaterialCircleActivity extends BaseActivity {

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

    /**
     * Needs navTitle to be bound already; if it ran before ButterKnife.bind, it would hit a null
     * field.
     */
    private void initView() {
        navTitle.setText("我的朋友圈素材");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_material_circle);
        // Must follow setContentView, because binding searches the inflated layout for the
        // annotated ids.
        ButterKnife.bind(this);
        initView();
    }

    @OnClick({R.id.navBack})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.navBack:
                finishActivity();
                break;
        }
    }
}
