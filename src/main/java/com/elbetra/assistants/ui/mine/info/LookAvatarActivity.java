/*
 * Shows the current avatar full-size, reading the URL from MyUserInfoActivity's static avatarUrl.
 * MyUserInfoActivity opens this screen when that URL is non-empty. The logo mipmap is passed to
 * GlideUtils alongside the URL.
 */
package com.elbetra.assistants.ui.mine.info;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.elbetra.assistants.base.BaseActivity;
import com.elbetra.assistants.utils.glide.GlideUtils;
import com.dramerix.elbetra.assistant.R;
import com.dramerix.elbetra.assistant.databinding.ActivityLookAvatarBinding;

/**
 * 查看头像
 */
public class LookAvatarActivity extends BaseActivity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, LookAvatarActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityLookAvatarBinding bind = ActivityLookAvatarBinding.inflate(getLayoutInflater());
        setContentView(bind.getRoot());
        initTitleClick(bind.commTitleView);
        GlideUtils.load(bind.ivImage, MyUserInfoActivity.avatarUrl, R.mipmap.logo_desk);
    }

}
