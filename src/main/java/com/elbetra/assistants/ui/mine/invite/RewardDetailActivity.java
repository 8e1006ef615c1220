/*
 * Static screen: start launches it, and onCreate inflates the reward detail layout and passes the
 * title bar to initTitleClick; it loads no data.
 */
package com.elbetra.assistants.ui.mine.invite;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.elbetra.assistants.base.BaseActivity;
import com.elbetra.assistants.ui.view.CommTitleView;
import com.dramerix.elbetra.assistant.R;

public class RewardDetailActivity extends BaseActivity {

    /**
     * Adds no FLAG_ACTIVITY_NEW_TASK, so callers should pass an Activity context.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, RewardDetailActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reward_detail);


        CommTitleView mCommTitleView = (CommTitleView) findViewById(R.id.comm_title_view);
        initTitleClick(mCommTitleView);


    }


}
