/*
 * Shows the guide layout and wires its two buttons in onCreate. Agreeing hands launchAndFinish to
 * HomeActions.runWithStoragePermission as the callback, so the next screen only opens through that
 * call.
 */
package com.elbetra.assistants.ui.live;

import android.os.Bundle;
import android.view.View;

import com.elbetra.assistants.activity.ElbeTraActivity;
import com.elbetra.assistants.base.BaseActivity;
import com.elbetra.assistants.ui.fragment.HomeActions;
import com.bridatix.shoot.R;

/**
 * Guide screen. Refusing closes it. Agreeing asks for storage permission and then opens
 * ElbeTraActivity.
 */
public class LiveGuideActivity extends BaseActivity {
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.dramerix.elbetra.assistant.R.layout.activity_live_guide);
        
        findViewById(com.dramerix.elbetra.assistant.R.id.btn_refuse).setOnClickListener(this::onRefuseClick);
        findViewById(com.dramerix.elbetra.assistant.R.id.btn_agree).setOnClickListener(this::onAgreeClick);
    }
    
    private void onRefuseClick(View v) {
        finish();
    }
    
    private void onAgreeClick(View v) {
        requestStoragePermissionAndLaunch();
    }
    
    private void launchAndFinish() {
        // finish runs after the launch, so this guide leaves the back stack.
        ElbeTraActivity.launch(this);
        finish();
    }
    private void requestStoragePermissionAndLaunch() {
        HomeActions.runWithStoragePermission(this, this::launchAndFinish);
    }

    @Override
    public int getStatesBarColor() {
        // Returns a color resource id, not a color value.
        return R.color.transparent;
    }
}
