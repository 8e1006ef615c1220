/*
 * Hosts an image-cropping screen: it reads the input and output URIs plus display and compression
 * options from the launching intent, sets up the crop view and its overlay, and returns the
 * cropped image through a static listener or the activity result. onCreate must bind the views
 * first, then read the intent flags, then apply options and load the image, then select the
 * default ratio and grid, and finally narrow the gestures. The ratio picker and the grid picker
 * share the current ratio and grid. A pick from either one recomputes the target crop ratio by
 * scaling the picked ratio by the grid's column and row cell counts. The grid index set last is
 * sent back with the result.
 */
package com.landetro.bs_ucrop;

import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.widget.LinearLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.landetro.bs_ucrop.callback.BSBitmapCropCallback;
import com.landetro.bs_ucrop.model.AspectCutGrid;
import com.landetro.bs_ucrop.model.AspectRatio;
import com.landetro.bs_ucrop.view.BSCutGridLayout;
import com.landetro.bs_ucrop.view.BSRatioLayout;
import com.landetro.bs_ucrop.view.GestureCropImageView;
import com.landetro.bs_ucrop.view.OverlayView;
import com.landetro.bs_ucrop.view.TransformImageView;
import com.landetro.bs_ucrop.view.UCropView;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class BSUCropActivity2 extends AppCompatActivity {
    /**
     * Required length of an allowed-gestures array from the intent; setAllowedGestures indexes it
     * with tab values up to 2.
     */
    private static final int TABS_COUNT = 3;
    public static final int NONE = 0;
    public static final int SCALE = 1;
    public static final int ROTATE = 2;
    public static final int ALL = 3;

    public static final Bitmap.CompressFormat DEFAULT_COMPRESS_FORMAT = Bitmap.CompressFormat.PNG;
    public static final int DEFAULT_COMPRESS_QUALITY = 100;
    private Bitmap.CompressFormat mCompressFormat = DEFAULT_COMPRESS_FORMAT;
    private int mCompressQuality = DEFAULT_COMPRESS_QUALITY;
    /**
     * Indexed by tab, and each entry is one of the GestureTypes values. Only index 2 is read, and
     * its default ALL permits both scaling and rotation.
     */
    private int[] mAllowedGestures = {SCALE, ROTATE, ALL};
    /**
     * Static, so it is shared by every instance of this activity. When it is non-null it receives
     * the success intent instead of setResult.
     */
    public static BSUCropResultListener BSUCropResultListener;

    private UCropView mUCropView;
    private GestureCropImageView mGestureCropImageView;
    private OverlayView mOverlayView;

    private int aspectRationSelectedByDefault = 0;
    /**
     * Plays two roles: it is the grid position selected at startup, and after updateRatioRound it
     * is the current grid index that setResultUri returns as GridCount.
     */
    private int aspectCutGridSelectedByDefault = 5;
    private AspectRatio currentAspectRation;
    private AspectCutGrid currentAspectCutGrid;
    private BSCutGridLayout bsCutGridLayout;
    private BSRatioLayout bsRatioLayout;

    private boolean isDragFrame;
    private boolean rotateEnabled;
    private boolean scaleEnabled;

    /**
     * Restricts int parameters annotated with GestureTypes to the four constants above; the check
     * happens at source level only.
     */
    @IntDef({NONE, SCALE, ROTATE, ALL})
    @Retention(RetentionPolicy.SOURCE)
    public @interface GestureTypes {
    }

    private TransformImageView.TransformImageListener mImageListener = new TransformImageView.TransformImageListener() {
        @Override
        public void onLoadComplete() {
            // Fades the crop view in to full opacity over 300 ms once the image has loaded.
            mUCropView.animate().alpha(1).setDuration(300).setInterpolator(new AccelerateInterpolator());
        }

        @Override
        public void onLoadFailure(@NonNull Exception e) {
            // A failed load records the exception as the error result and closes the screen, so
            // the caller gets no output URI.
            setResultError(e);
            closeActivity();
        }

        @Override
        public void onRotate(float currentAngle) {
        }

        @Override
        public void onScale(float currentScale) {
        }

    };




    /**
     * Needs the views from setupInitView and the defaults from setupViews and processOptions,
     * which is why onCreate calls it after both.
     */
    private void initiateRootViews() {
        setupAspectRatioWidget();
    }

    /**
     * Parses intent and sets options for the {@link UCropView}.
     */
    private void processOptions(@NonNull Intent intent) {


        // Bitmap compression options
        String compressionFormatName = intent.getStringExtra("com.landetro.bs_ucrop.CompressionFormatName");
        // Stays null only when the name extra is missing or empty; a non-empty name that is not a
        // CompressFormat constant makes valueOf throw IllegalArgumentException.
        Bitmap.CompressFormat compressFormat = null;
        if (!TextUtils.isEmpty(compressionFormatName)) {
            compressFormat = Bitmap.CompressFormat.valueOf(compressionFormatName);
        }
        mCompressFormat = (compressFormat == null) ? DEFAULT_COMPRESS_FORMAT : compressFormat;

        mCompressQuality = intent.getIntExtra("com.landetro.bs_ucrop.CompressionQuality", DEFAULT_COMPRESS_QUALITY);

        // Gestures options
        int[] allowedGestures = intent.getIntArrayExtra("com.landetro.bs_ucrop.AllowedGestures");
        // An array of any other length is ignored and the defaults are kept, so setAllowedGestures
        // can always index up to TABS_COUNT - 1.
        if (allowedGestures != null && allowedGestures.length == TABS_COUNT) {
            mAllowedGestures = allowedGestures;
        }

        // Crop image view options
        mGestureCropImageView.setMaxBitmapSize(intent.getIntExtra("com.landetro.bs_ucrop.MaxBitmapSize", 0));
        mGestureCropImageView.setMaxScaleMultiplier(intent.getFloatExtra("com.landetro.bs_ucrop.MaxScaleMultiplier", 10.0F));
        mGestureCropImageView.setImageToWrapCropBoundsAnimDuration(intent.getIntExtra("com.landetro.bs_ucrop.ImageToCropBoundsAnimDuration", 500));


        // Overlay view options
        mOverlayView.setFreestyleCropEnabled(intent.getBooleanExtra("com.landetro.bs_ucrop.FreeStyleCrop", false));

        // Depends on setupViews having already read the DragCropFrame extra.
        mOverlayView.setDragFrame(isDragFrame);
        mOverlayView.setDimmedColor(intent.getIntExtra("com.landetro.bs_ucrop.DimmedLayerColor", getResources().getColor(R.color.bs_ucrop_color_default_dimmed)));

        mOverlayView.setCircleDimmedLayer(intent.getBooleanExtra("com.landetro.bs_ucrop.CircleDimmedLayer", false));

        mOverlayView.setShowCropFrame(intent.getBooleanExtra("com.landetro.bs_ucrop.ShowCropFrame", true));
        mOverlayView.setCropFrameColor(intent.getIntExtra("com.landetro.bs_ucrop.CropFrameColor", getResources().getColor(R.color.bs_ucrop_color_default_crop_frame)));
        mOverlayView.setCropFrameStrokeWidth(intent.getIntExtra("com.landetro.bs_ucrop.CropFrameStrokeWidth", getResources().getDimensionPixelSize(R.dimen.ucrop_default_crop_frame_stoke_width)));

        mOverlayView.setShowCropGrid(intent.getBooleanExtra("com.landetro.bs_ucrop.ShowCropGrid", true));

        // Without the extra this defaults to 4, which replaces the default of 2 that setupViews
        // read from the same key.
        int gridCount = intent.getIntExtra("com.landetro.bs_ucrop.CropGridCount", 4);
        // Each index from 0 to 5 gets the same row and column counts that updateRatioRound uses
        // for that index. Any other value leaves the overlay grid unchanged but is still stored
        // below.
        switch (gridCount) {
            case 0:
                mOverlayView.setCropGridRowCount(0);
                mOverlayView.setCropGridColumnCount(1);
                break;
            case 1:
                mOverlayView.setCropGridRowCount(0);
                mOverlayView.setCropGridColumnCount(2);
                break;
            case 2:
                mOverlayView.setCropGridRowCount(1);
                mOverlayView.setCropGridColumnCount(1);
                break;

            case 3:
                mOverlayView.setCropGridRowCount(1);
                mOverlayView.setCropGridColumnCount(2);
                break;

            case 4:
                mOverlayView.setCropGridRowCount(2);
                mOverlayView.setCropGridColumnCount(2);
                break;

            case 5:
                mOverlayView.setCropGridRowCount(3);
                mOverlayView.setCropGridColumnCount(2);
                break;

        }
        aspectCutGridSelectedByDefault = gridCount;
        mOverlayView.setCropGridColor(intent.getIntExtra("com.landetro.bs_ucrop.CropGridColor", getResources().getColor(R.color.bs_ucrop_color_default_crop_grid)));
        mOverlayView.setCropGridStrokeWidth(intent.getIntExtra("com.landetro.bs_ucrop.CropGridStrokeWidth", getResources().getDimensionPixelSize(R.dimen.ucrop_default_crop_grid_stoke_width)));

        // Aspect ratio options
        mGestureCropImageView.setTargetAspectRatio(0);

        // Result bitmap max size options
        int maxSizeX = intent.getIntExtra("com.landetro.bs_ucrop.MaxSizeX", 0);
        int maxSizeY = intent.getIntExtra("com.landetro.bs_ucrop.MaxSizeY", 0);

        // Both limits must be positive before either is applied; a single positive value is
        // ignored.
        if (maxSizeX > 0 && maxSizeY > 0) {
            mGestureCropImageView.setMaxResultImageSizeX(maxSizeX);
            mGestureCropImageView.setMaxResultImageSizeY(maxSizeY);
        }
    }

    private void setAllowedGestures(int tab) {
        // A gesture stays on only when the intent flag allows it and the tab's entry is ALL or the
        // matching type. For example, scaleEnabled true with an entry of ROTATE turns scaling off.
        mGestureCropImageView.setScaleEnabled(scaleEnabled && (mAllowedGestures[tab] == ALL || mAllowedGestures[tab] == SCALE));
        mGestureCropImageView.setRotateEnabled(rotateEnabled && (mAllowedGestures[tab] == ALL || mAllowedGestures[tab] == ROTATE));
    }

    /**
     * This method extracts {@link Uri} for image source and crop result,
     * sets options to the crop view and initializes image for cropping.
     */
    private void setImageData(@NonNull Intent intent) {
        Uri inputUri = intent.getParcelableExtra("com.landetro.bs_ucrop.InputUri");
        Uri outputUri = intent.getParcelableExtra("com.landetro.bs_ucrop.OutputUri");

        // Runs before the URI check, so options are applied even when the screen is about to close
        // for missing data.
        processOptions(intent);

        if (inputUri != null && outputUri != null) {
            try {
                // These are the plain intent flags. onCreate narrows them later with
                // setAllowedGestures.
                mGestureCropImageView.setRotateEnabled(rotateEnabled);
                mGestureCropImageView.setScaleEnabled(scaleEnabled);
                mGestureCropImageView.setImageUri(inputUri, outputUri);
            } catch (Exception e) {
                setResultError(e);
                closeActivity();
            }
        } else {
            // A missing input or output URI is reported as a NullPointerException carrying a
            // resource message, and the screen then closes.
            setResultError(new NullPointerException(getString(R.string.ucrop_error_input_data_is_absent)));
            closeActivity();
        }
    }


    @SuppressWarnings("deprecation")
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void setStatusBarColor(@ColorInt int color) {
        // Status bar colouring needs API 21 or later, so on older devices this does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            if (window != null) {
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(color);
            }
        }
    }

    private void setupAspectRatioWidget() {
        // Selects the startup position, then reads back the object at that position so the current
        // ratio and grid match what the pickers show.
        bsRatioLayout.setCheckPosition(aspectRationSelectedByDefault);
        currentAspectRation = bsRatioLayout.getCheckPosition();


        bsCutGridLayout.setCheckPosition(aspectCutGridSelectedByDefault);
        currentAspectCutGrid = bsCutGridLayout.getCheckPosition();


        // The ratio is worked out from the grid's title rather than its index, so the title must
        // match one of the cases in updateRatioRound.
        updateRatioRound(currentAspectCutGrid.getAspectCutGridTitle());
    }

    private void setupInitView() {
        setStatusBarColor(getResources().getColor(R.color.bs_ucrop_main_bgcolor));
        LinearLayout navBack = findViewById(R.id.navBack);
        navBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back arrow acts as the system back key and sets no result here.
                onBackPressed();
            }
        });
        LinearLayout navRightLayout = findViewById(R.id.navRightLayout);
        navRightLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cropAndSaveImage();
            }
        });

        // These views must be bound before processOptions and setImageData, which call methods on
        // them.
        mUCropView = findViewById(R.id.ucrop);
        mGestureCropImageView = mUCropView.getCropImageView();
        mOverlayView = mUCropView.getOverlayView();

        mGestureCropImageView.setTransformImageListener(mImageListener);

        bsRatioLayout = (BSRatioLayout) findViewById(R.id.bsRatioLayout);
        bsCutGridLayout = (BSCutGridLayout) findViewById(R.id.bsCutGridLayout);

        bsRatioLayout.setOnBSItemClickListener(new BSRatioLayout.OnBSItemClickListener() {
            @Override
            public void select(AspectRatio aspectRatio) {
                currentAspectRation = aspectRatio;
                // A new ratio is always combined with the grid that is already picked, and the
                // reverse happens in the grid listener below.
                updateRatioRound(currentAspectCutGrid.getAspectCutGridTitle());
            }
        });

        bsCutGridLayout.setOnBSItemClickListener(new BSCutGridLayout.OnBSItemClickListener() {
            @Override
            public void select(AspectCutGrid aspectCutGrid) {
                currentAspectCutGrid = aspectCutGrid;
                updateRatioRound(currentAspectCutGrid.getAspectCutGridTitle());
            }
        });

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bs_ucrop_activity_bs_photobox2);

        Intent intent = getIntent();

        setupInitView();

        // Reads the flags that processOptions and setImageData use, so it must run before them.
        setupViews(intent);
        setImageData(intent);
        initiateRootViews();
        // Runs last; mAllowedGestures[2] (ALL by default) is combined with the scale and rotate
        // extras applied in setImageData.
        setAllowedGestures(2);


    }

    private void setupViews(@NonNull Intent intent) {
        // Each flag defaults to true when the extra is missing.
        isDragFrame = intent.getBooleanExtra("com.landetro.bs_ucrop.DragCropFrame", true);
        aspectRationSelectedByDefault = intent.getIntExtra("com.landetro.bs_ucrop.AspectRatioSelectedByDefault", 0);
        // This value lasts only until processOptions, which reads the same key with a different
        // default and overwrites it.
        aspectCutGridSelectedByDefault = intent.getIntExtra("com.landetro.bs_ucrop.CropGridCount", 2);
        scaleEnabled = intent.getBooleanExtra("com.landetro.bs_ucrop.scale", true);
        rotateEnabled = intent.getBooleanExtra("com.landetro.bs_ucrop.rotate", true);
    }


    /**
     * Finishes current activity with the close animation.
     */
    protected void closeActivity() {
        finish();
        // Must follow finish so the close animation replaces the default exit transition. The 0
        // means no enter animation for the screen underneath.
        overridePendingTransition(0, R.anim.ucrop_close);
    }

    /**
     * Crops the image and saves it with the configured compression format and quality.
     */
    protected void cropAndSaveImage() {

        // Uses the format and quality set by processOptions; PNG at 100 is used when the intent
        // gives none.
        mGestureCropImageView.cropAndSaveImage(mCompressFormat, mCompressQuality, new BSBitmapCropCallback() {
            @Override
            public void onBitmapCropped(@NonNull Uri resultUri, int offsetX, int offsetY, int imageWidth, int imageHeight) {
                // The aspect ratio sent back is the view's current target, which updateRatioRound
                // set last.
                setResultUri(resultUri, mGestureCropImageView.getTargetAspectRatio(), offsetX, offsetY, imageWidth, imageHeight);
            }

            @Override
            public void onCropFailure(@NonNull Throwable t) {
                setResultError(t);
                closeActivity();
            }
        });


    }

    /**
     * This method cancels all current animations which are using current {@link GestureCropImageView}.
     */
    @Override
    protected void onStop() {
        super.onStop();
        // The view is null if onCreate did not get as far as setupInitView.
        if (mGestureCropImageView != null) {
            mGestureCropImageView.cancelAllAnimations();
        }
    }


    protected void setResultError(Throwable throwable) {
        // The error goes under the Error extra with result code 96, which differs from RESULT_OK.
        setResult(96, new Intent().putExtra("com.landetro.bs_ucrop.Error", throwable));
    }


    protected void setResultUri(Uri uri, float resultAspectRatio, int offsetX, int offsetY, int imageWidth, int imageHeight) {
        // Width, height and offsets come straight from the crop callback. GridCount is the grid
        // index set by the last updateRatioRound.
        Intent resultIntent = new Intent().putExtra("com.landetro.bs_ucrop.OutputUri", uri)
                .putExtra("com.landetro.bs_ucrop.CropAspectRatio", resultAspectRatio)
                .putExtra("com.landetro.bs_ucrop.ImageWidth", imageWidth)
                .putExtra("com.landetro.bs_ucrop.ImageHeight", imageHeight)
                .putExtra("com.landetro.bs_ucrop.OffsetX", offsetX)
                .putExtra("com.landetro.bs_ucrop.OffsetY", offsetY)
                .putExtra("com.landetro.bs_ucrop.GridCount", aspectCutGridSelectedByDefault);
        // With a listener installed, no activity result is set and the listener gets this activity
        // along with the intent.
        if (BSUCropResultListener != null) {
            BSUCropResultListener.onResult(this, resultIntent);
        } else {
            setResult(RESULT_OK, resultIntent);
        }
        closeActivity();
    }

    /**
     * Sets the overlay grid and the target crop ratio for a grid title. The row and column counts
     * here are always one less than the cell multipliers applied to the ratio.
     */
    public void updateRatioRound(String ratioTitle) {
        // Kept as the result when the title matches no case; in that case the overlay grid and the
        // stored index also stay as they were.
        float ratioValue = currentAspectRation.getAspectRatioX() / currentAspectRation.getAspectRatioY();
        switch (ratioTitle) {
            case "两宫格":
                aspectCutGridSelectedByDefault = 0;
                mOverlayView.setCropGridRowCount(0);
                mOverlayView.setCropGridColumnCount(1);
                // Two cells side by side double the width, so a 1:1 ratio gives 2 over 1, which is
                // 2.
                ratioValue = (currentAspectRation.getAspectRatioX() * 2) / currentAspectRation.getAspectRatioY();

                break;

            case "三宫格":
                aspectCutGridSelectedByDefault = 1;
                mOverlayView.setCropGridRowCount(0);
                mOverlayView.setCropGridColumnCount(2);
                ratioValue = (currentAspectRation.getAspectRatioX() * 3) / currentAspectRation.getAspectRatioY();
                break;

            case "四宫格":
                aspectCutGridSelectedByDefault = 2;
                mOverlayView.setCropGridRowCount(1);
                mOverlayView.setCropGridColumnCount(1);
                // Two by two cells, so the multipliers cancel; a 4:3 ratio gives 8 over 6, the
                // same shape as 4:3.
                ratioValue = (currentAspectRation.getAspectRatioX() * 2) / (currentAspectRation.getAspectRatioY() * 2);
                break;

            case "六宫格":
                aspectCutGridSelectedByDefault = 3;
                mOverlayView.setCropGridRowCount(1);
                mOverlayView.setCropGridColumnCount(2);
                ratioValue = (currentAspectRation.getAspectRatioX() * 3) / (currentAspectRation.getAspectRatioY() * 2);
                break;

            case "九宫格":
                aspectCutGridSelectedByDefault = 4;
                mOverlayView.setCropGridRowCount(2);
                mOverlayView.setCropGridColumnCount(2);

                ratioValue = (currentAspectRation.getAspectRatioX() * 3) / (currentAspectRation.getAspectRatioY() * 3);
                break;

            case "十二宫格":
                aspectCutGridSelectedByDefault = 5;
                mOverlayView.setCropGridRowCount(3);
                mOverlayView.setCropGridColumnCount(2);
                // Three cells wide by four tall: a 4:3 ratio gives 12 over 12, which is 1, a
                // square frame.
                ratioValue = (currentAspectRation.getAspectRatioX() * 3) / (currentAspectRation.getAspectRatioY() * 4);
                break;
        }


        mGestureCropImageView.setTargetAspectRatio(ratioValue);
        // Re-fits the image to the new crop bounds so it still covers the resized frame.
        mGestureCropImageView.setImageToWrapCropBounds();
    }

}
