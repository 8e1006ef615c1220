package com.elbetra.assistants.ui.material.mine;

import com.dramerix.elbetra.assistant.R;

/**
 * Ignores tabPos and always hosts MySceneFragment, which controls the title's right button.
 */
public class MyMaterialActivity extends MyLiveMaterialActivity {

    private MySceneFragment mFragment;

    @Override
    protected void initData() {
        bind.commTitleView.setTitle("我的素材");
        mFragment = new MySceneFragment();
        mFragment.setListener(visible -> bind.commTitleView.setRightVisible(visible));
        getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.fl_fragment_layout, mFragment)
                .commitAllowingStateLoss();
    }

    @Override
    public void onTitleRightClick() {
        mFragment.onTitleRightClick();
    }
}
