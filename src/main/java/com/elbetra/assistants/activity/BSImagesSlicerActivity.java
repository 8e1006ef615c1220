/*
 * Sets up a screen holding nine image views and groups them into subsets of two, three, four and
 * six, with a back action that closes it. onCreate inflates the layout, binds the sharedBtn button
 * and the nav views, and then fills the view lists through initImageViews. It finally makes sure
 * the external storage root directory exists. choose opens the context menu of the view passed to
 * it.
 */
package com.elbetra.assistants.activity;

import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elbetra.assistants.base.BaseActivity;
import com.dramerix.elbetra.assistant.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class BSImagesSlicerActivity extends BaseActivity implements View.OnClickListener{

    /**
     * Computed once when the class loads, by concatenating the external storage root with an empty
     * string to get its path text.
     */
    private static final String sdcardDir = Environment.getExternalStorageDirectory() + "";

    private LinearLayout navBackLayout;
    private TextView titleView;

    /**
     * Holds the nine views in id order, image1 through image9. The subset lists below reuse these
     * same view objects.
     */
    private List<ImageView> allImageViews = new ArrayList<>();
    private List<ImageView> slice2Views = new ArrayList<>();
    private List<ImageView> slice3Views = new ArrayList<>();
    private List<ImageView> slice4Views = new ArrayList<>();
    private List<ImageView> slice6Views = new ArrayList<>();

    private Button sharedButton;

    /**
     * Must run after setContentView, because it looks up views in the inflated layout.
     * findViewById returns null for any id that is not in it.
     */
    private void initImageViews(){
        allImageViews.add((ImageView) findViewById(R.id.iv_image1));
        allImageViews.add((ImageView) findViewById(R.id.iv_image2));
        allImageViews.add((ImageView) findViewById(R.id.iv_image3));
        allImageViews.add((ImageView) findViewById(R.id.iv_image4));
        allImageViews.add((ImageView) findViewById(R.id.iv_image5));
        allImageViews.add((ImageView) findViewById(R.id.iv_image6));
        allImageViews.add((ImageView) findViewById(R.id.iv_image7));
        allImageViews.add((ImageView) findViewById(R.id.iv_image8));
        allImageViews.add((ImageView) findViewById(R.id.iv_image9));

        // Two and three slices take the first two and first three views in id order.
        slice2Views.add(allImageViews.get(0));
        slice2Views.add(allImageViews.get(1));

        slice3Views.add(allImageViews.get(0));
        slice3Views.add(allImageViews.get(1));
        slice3Views.add(allImageViews.get(2));

        // Four slices skip index 2 and take 0, 1, 3 and 4. If the nine views sit three per row,
        // these form a two by two block.
        slice4Views.add(allImageViews.get(0));
        slice4Views.add(allImageViews.get(1));
        slice4Views.add(allImageViews.get(3));
        slice4Views.add(allImageViews.get(4));

        // Six slices take the first six views in id order.
        slice6Views.add(allImageViews.get(0));
        slice6Views.add(allImageViews.get(1));
        slice6Views.add(allImageViews.get(2));
        slice6Views.add(allImageViews.get(3));
        slice6Views.add(allImageViews.get(4));
        slice6Views.add(allImageViews.get(5));
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bs_activity_imgage_slicer);

        sharedButton = findViewById(R.id.sharedBtn);
        sharedButton.setOnClickListener(this);

        navBackLayout = findViewById(R.id.navBack);
        titleView = findViewById(R.id.navTitle);
        titleView.setText("九宫格切图");

        navBackLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        initImageViews();
        // The directory is created only when it is missing. mkdirs also creates any missing parent
        // directories.
        File mInstallDir = new File(sdcardDir);

        if (!mInstallDir.exists()) {
            mInstallDir.mkdirs();
        }
    }

    /**
     * Opens the context menu registered for the given view. What it shows depends on this
     * activity's context menu callbacks.
     */
    public void choose(View v){
        v.showContextMenu();
    }

    public void save(View v){
    }

    @Override
    public void onClick(View v) {
    }
}
