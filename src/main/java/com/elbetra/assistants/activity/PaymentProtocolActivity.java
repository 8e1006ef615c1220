/*
 * Shows the membership agreement screen. It binds its views, sets the header title, and closes the
 * screen when the back area is tapped.
 */
package com.elbetra.assistants.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elbetra.assistants.base.BaseActivity;
import com.dramerix.elbetra.assistant.R;

public class PaymentProtocolActivity extends BaseActivity {

    @BindView(R.id.navBack)
    LinearLayout navBack;
    @BindView(R.id.navTitle)
    TextView navTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_instructions);
        // Binding must come after setContentView so the views exist, and before initData, which
        // writes to navTitle.
        ButterKnife.bind(this);
        initData();
    }

    public void initData() {
        navTitle.setText("绿幕助手会员协议");
    }

    @OnClick(R.id.navBack)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.navBack) {
            finishActivity();
        }
    }
}
