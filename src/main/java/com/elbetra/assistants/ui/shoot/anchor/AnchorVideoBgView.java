/*
 * Provides the background view for the anchor video screen: it reuses ShootBgView, reads its
 * backgrounds from the ANCHOR_VIDEO_BG group in SQLite, starts from AnchorVideoModel's default
 * entry and copies the current background id into AnchorVideoModel.curBgId after each change.
 */
package com.elbetra.assistants.ui.shoot.anchor;

import android.content.Context;
import android.util.AttributeSet;

import com.elbetra.assistants.model.sq.SQLiteModel;
import com.elbetra.assistants.model.sq.enity.ShootBgEntity;
import com.elbetra.assistants.ui.shoot.shoot2.ShootBgView;

import java.util.List;

public class AnchorVideoBgView extends ShootBgView {

    public AnchorVideoBgView(Context context) {
        this(context, null);
    }

    public AnchorVideoBgView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AnchorVideoBgView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void changeBackGround(ShootBgEntity data) {
        super.changeBackGround(data);
        // Copied after super runs, so it holds the id that super has just set.
        AnchorVideoModel.curBgId = curBgId;
    }

    @Override
    public void loadAllBg() {
        List<ShootBgEntity> bgs = SQLiteModel.getInstance().getShootBgs(AnchorVideoModel.ANCHOR_VIDEO_BG);
        // mBgList is cleared and refilled in place rather than replaced by a new list.
        mBgList.clear();
        mBgList.addAll(bgs);
    }

    @Override
    public void loadDefaultBg() {
        changeBackGround(AnchorVideoModel.getDefaultBg());
    }
}
