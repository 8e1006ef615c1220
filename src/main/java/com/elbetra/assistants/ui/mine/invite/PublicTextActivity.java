/*
 * Displays a title and a body of text passed in through the intent extras that start writes under
 * the keys title and value.
 */
package com.elbetra.assistants.ui.mine.invite;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elbetra.assistants.base.BaseActivity;
import com.dramerix.elbetra.assistant.R;

public class PublicTextActivity extends BaseActivity {
    private String value;
    private String title;
    private TextView navTitle;
    private LinearLayout navBack;
    private TextView publicText;
    private ImageView navRightImg;
    private TextView navRightText;
    private LinearLayout navRightLayout;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_public_text);
        initView();
        // Needs initView to have run, since navBack is assigned there.
        navBack.setOnClickListener(v -> finish());
        value = getIntent().getStringExtra("value");
        title = getIntent().getStringExtra("title");
        // Because of the concatenation with an empty string, a missing title extra shows the text
        // null instead of throwing.
        navTitle.setText(""+title);
        publicText.setText(value);
    }

    /**
     * The extra keys written here must match the ones read in onCreate; navTitleStr becomes the
     * bar title and publicStr the body.
     */
    public static void start(Activity activity,String navTitleStr, String publicStr) {
        Intent intent = new Intent(activity, PublicTextActivity.class);
        intent.putExtra("value", publicStr);
        intent.putExtra("title", navTitleStr);
        activity.startActivity(intent);
    }

    private void initView() {
        navBack = findViewById(R.id.navBack);
        navTitle = findViewById(com.landetro.bs_ucrop.R.id.navTitle);
        navRightLayout = findViewById(R.id.navRightLayout);
        navRightText = findViewById(com.landetro.bs_ucrop.R.id.navRightText);
        navRightImg = findViewById(R.id.navRightImg);
        publicText = findViewById(R.id.publicText);
    }
}
