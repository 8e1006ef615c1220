/*
 * Shows the single MySceneFragment under the title 我的素材 and ignores tabPos when building its
 * content. The fragment controls whether the title's right button is visible, and clicks on that
 * button go to the fragment instead of the parent's edit screens.
 */
package com.elbetra.assistants.ui.material.mine;

import androidx.fragment.app.Fragment;

import com.dramerix.elbetra.assistant.R;

public class MyMaterialActivity extends MyLiveMaterialActivity {

    private MySceneFragment mFragment;

    @Override
    protected void initData() {
        bind.commTitleView.setTitle("我的素材");
        Fragment restored = getSupportFragmentManager().findFragmentById(R.id.fl_fragment_layout);
        mFragment = restored instanceof MySceneFragment ? (MySceneFragment) restored : new MySceneFragment();
        // Set on both restored and new instances, so the fragment can always toggle the title's
        // right button.
        mFragment.setListener(visible -> bind.commTitleView.setRightVisible(visible));
        if (mFragment != restored) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.fl_fragment_layout, mFragment)
                    .commitAllowingStateLoss();
        }
    }

    @Override
    public void onTitleRightClick() {
        mFragment.onTitleRightClick();
    }
}
