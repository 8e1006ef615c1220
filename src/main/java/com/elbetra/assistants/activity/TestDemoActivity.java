/*
 * Shows the action_test_demo layout and binds its views with ButterKnife, adding nothing else to
 * what BaseActivity already does.
 */
package com.elbetra.assistants.activity;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.elbetra.assistants.base.BaseActivity;
import com.dramerix.elbetra.assistant.R;

public class TestDemoActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.action_test_demo);
        ButterKnife.bind(this);

    }
}
