package com.elbetra.assistants.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.elbetra.assistants.util.StatusBarUtils;
import com.king.zxing.l_2;
import com.king.zxing.m_2;
import com.king.zxing.n;
import com.dramerix.elbetra.assistant.R;

import f.k.c.o;

public class QRCodeActivity extends m_2 {


    @Override
    public boolean d(o result) {
        return super.d(result);
    }

    @Override
    public void finish() {
        super.finish();
        if (i() != null) {
            i().release();
        }
    }

    @Override
    public int k() {
        return R.layout.qr_code_activity;
    }

    @Override
    public void n() {
        super.n();
        // 解码配置
        n defaultConfig = new n();
        defaultConfig.p(com.king.zxing.o.c);
        defaultConfig.o(false);
        defaultConfig.m(0.8f);
        defaultConfig.n(0);
        defaultConfig.l(0);

        try {
            l_2 obj = i();
            obj.j(true);
            obj.h(true);
            obj.g(new com.king.zxing.x.d_2(defaultConfig));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.ivLeft) {
            onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Toolbar toolbar = findViewById(com.bridatix.shoot.R.id.toolbar);
        StatusBarUtils.setupToolbar(this, toolbar, 0.2f);
        TextView tvTitle = findViewById(R.id.tvTitle);
        tvTitle.setText("扫描二维码");
    }
}
