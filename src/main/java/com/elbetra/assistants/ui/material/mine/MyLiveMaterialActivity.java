/*
 * Hosts one material-management fragment, picked by the static tabPos that start sets before login
 * is checked. Once write permission is granted, onCreate builds the fragment and title for that
 * tab, or reuses a fragment the FragmentManager restored. If permission is refused, the activity
 * finishes. The title's right button opens the matching edit screen. finish posts an EventBus
 * refresh event for the background, template, pendant and music tabs.
 */
package com.elbetra.assistants.ui.material.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.elbetra.assistants.base.BaseActivity;
import com.elbetra.assistants.base.BaseFragment;
import com.elbetra.assistants.model.bean.ProductChangeEvent;
import com.elbetra.assistants.model.event.LiveStickerDialogAddDataEvent;
import com.elbetra.assistants.ui.home.model.HomeModel;
import com.elbetra.assistants.ui.live.audio.MusicDialogUpdateMusicEvent;
import com.elbetra.assistants.ui.live.model.ChoiceFileModel;
import com.elbetra.assistants.ui.material.mine.edit.EditBgGroupActivity;
import com.elbetra.assistants.ui.material.mine.edit.EditGjGroupActivity;
import com.elbetra.assistants.ui.material.mine.edit.EditMusicGroupActivity;
import com.elbetra.assistants.ui.material.mine.edit.EditZjActivity;
import com.elbetra.assistants.ui.material.mine.share.ShareChoiceSvgActivity;
import com.faceunity.R;
import com.dramerix.elbetra.assistant.databinding.ActivityMyLiveMaterialBinding;

import org.greenrobot.eventbus.EventBus;

public class MyLiveMaterialActivity extends BaseActivity {

    /**
     * Tab codes stored in tabPos. They pick the fragment in initData, the edit screen in
     * onTitleRightClick and the event in finish.
     */
    public static final int BG = 0;
    public static final int MUBAN = 1;
    public static final int GJ = 2;
    public static final int MUSIC = 3;
    public static final int CLOCK = 4;
    public static final int SVGA = 5;
    public static final int MATERIAL_PACKAE = 6;

    /**
     * Static, so the value set in start is still there in onCreate. It is shared by all instances,
     * so the last start call wins.
     */
    public static int tabPos = 0;
    public static int moduleType = -1;
    protected ActivityMyLiveMaterialBinding bind;
    /**
     * Reset to false whenever initData builds or restores the fragment.
     */
    public static boolean isChangeLive;
    BaseFragment fragment;

    public static void start(Activity mAct, int pos) {
        start(mAct, pos, MyLiveMaterialActivity.class);
    }

    public static void start(Activity mAct, int pos, Class<? extends MyLiveMaterialActivity> tClass) {
        // Set before the login check, so the value stays even if the activity is never launched.
        tabPos = pos;
        HomeModel.checkLogin(mAct, () -> {
            Intent intent = new Intent(mAct, tClass);
            mAct.startActivity(intent);
        });
    }

    @Override
    public int getStatesBarColor() {
        return R.color.white;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind = ActivityMyLiveMaterialBinding.inflate(getLayoutInflater());
        setContentView(bind.getRoot());
        initTitleClick(bind.commTitleView);
        // initData runs only after permission is granted. A refusal calls finish, which still
        // posts the tab's refresh event.
        HomeModel.checkWritePermission(mAct, this::initData, this::finish);
    }

    protected void initData() {
        // BG and any unknown code fall through to default, the background-group fragment.
        switch (tabPos) {
            case MUBAN:
                fragment = new MyCustomModuleFragment();
                bind.commTitleView.setTitle("管理模板分组");
                break;
            case GJ:
                fragment = new MyGjFragment(false);
                bind.commTitleView.setTitle("管理挂件分组");
                break;
            case MUSIC:
                fragment = new MyMusicFragment();
                bind.commTitleView.setTitle("管理音乐分组");
                break;
            case CLOCK:
                // 10 for clocks and 8 for effects. onTitleRightClick passes the same numbers to
                // EditZjActivity.
                fragment = new MyZjFragment(10);
                bind.commTitleView.setTitle("管理时钟");
                break;
            case SVGA:
                fragment = new MyZjFragment(8);
                bind.commTitleView.setTitle("管理特效");
                // Only the effects tab shows the share button. It opens the share screen and
                // closes this one.
                bind.flShare.setVisibility(View.VISIBLE);
                bind.flShare.setOnClickListener(v -> {
                    ShareChoiceSvgActivity.Companion.start(mAct);
                    finish();
                });
                break;
            case MATERIAL_PACKAE:
                fragment = new MyMaterialPackageFragment();
                bind.commTitleView.setTitle("管理我的素材包权益");
                break;
            default:
                fragment = new MyBgMaterialFragment();
                bind.commTitleView.setTitle("管理背景分组");
                break;
        }
        // After recreation the FragmentManager has already re-added the old fragment. Reusing it
        // avoids a second copy on top, and the new instance built above is thrown away.
        Fragment restored = getSupportFragmentManager()
                .findFragmentById(com.dramerix.elbetra.assistant.R.id.fl_fragment_layout);
        if (restored instanceof BaseFragment) {
            fragment = (BaseFragment) restored;
        } else {
            // commitAllowingStateLoss avoids the IllegalStateException a plain commit throws after
            // state is saved, which can happen when this runs from the permission callback.
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(com.dramerix.elbetra.assistant.R.id.fl_fragment_layout, fragment)
                    .commitAllowingStateLoss();
        }
        isChangeLive = false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Hands every result to ChoiceFileModel, the helper the fragments use to open file
        // choosers with request codes 259 and 253.
        ChoiceFileModel.onChoiceActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    public void onTitleRightClick() {
        super.onTitleRightClick();
        switch (tabPos) {
            case GJ:
                EditGjGroupActivity.Companion.start(mAct);
                break;
            case CLOCK:
                EditZjActivity.Companion.start(mAct, 10);
                break;
            case SVGA:
                EditZjActivity.Companion.start(mAct, 8);
                break;
            case MUSIC:
                EditMusicGroupActivity.Companion.start(mAct);
                break;
            default:
                // BG, MUBAN and MATERIAL_PACKAE all land here, and tabPos tells the edit screen
                // which kind it is.
                EditBgGroupActivity.Companion.start(mAct, tabPos);
                break;
        }
    }

    @Override
    public void finish() {
        // Posted before super.finish so open dialogs and lists can refresh. BG and MUBAN share
        // ProductChangeEvent, and the remaining tabs post nothing.
        switch (tabPos) {
            case BG:
            case MUBAN:
                EventBus.getDefault().post(new ProductChangeEvent(true));
                break;
            case GJ:
                EventBus.getDefault().post(new LiveStickerDialogAddDataEvent(1));
                break;
            case MUSIC:
                EventBus.getDefault().post(new MusicDialogUpdateMusicEvent(true));
                break;
            default:
                break;
        }
        super.finish();
    }
}
