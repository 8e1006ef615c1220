/*
 * Shows a live camera preview with a shape overlay the user can pick. On confirm, it turns the
 * chosen area into camera coordinates and saves the area and shape into the shared LiveModel
 * toggle config. It then finishes with RESULT_OK. start writes the lens choice into a companion
 * field before launching, and startCamera reads that field later when the camera provider becomes
 * ready. initListener selects shape 0 first, and every shape button sets the type and then calls
 * updateBtnState to keep the selection highlight in step.
 */
package com.elbetra.assistants.ui.live.camera.setting

import android.content.Intent
import android.graphics.RectF
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.camera.core.CameraSelector
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import com.elbetra.assistants.MyApp
import com.elbetra.assistants.base.BaseActivity
import com.elbetra.assistants.base.BaseViewBindingActivity
import com.elbetra.assistants.ui.live.model.LiveModel
import com.faceunity.R
import com.dramerix.elbetra.assistant.databinding.ActivityCameraAreaClipBinding

/**
 * 摄像头 裁剪
 */
class CameraAreaClipActivity : BaseViewBindingActivity<ActivityCameraAreaClipBinding>() {

    companion object {
        var REQUEST_CODE_CAMERA_AREA_CLIP = 161
        /**
         * Shared static state. Set it through start before the activity opens, because startCamera
         * reads it later from its provider callback.
         */
        var isFrontCamera =  true

        fun start(context: BaseActivity, cameraHeadIsFront: Boolean) {
            isFrontCamera = cameraHeadIsFront
            val intent = Intent(context, CameraAreaClipActivity::class.java)
            // The caller matches REQUEST_CODE_CAMERA_AREA_CLIP in its result handler to learn that
            // clipRect and clipType were updated.
            context.startActivityForResult(intent, REQUEST_CODE_CAMERA_AREA_CLIP)
        }
    }

    override fun getStatesBarColor(): Int {
        return R.color.transparent
    }

    override fun initData() {
        super.initData()

        // Sizes the preview to LiveModel.viewRectF, the same width and height that
        // onTitleRightClick divides by when it scales the clip rectangle.
        val params: ViewGroup.LayoutParams = bind.cameraPreview.layoutParams
        params.width = LiveModel.viewRectF.width().toInt()
        params.height = LiveModel.viewRectF.height().toInt()

        bind.cameraPreview.layoutParams = params
        startCamera()
    }

    override fun initListener() {
        super.initListener()
        initTitleClick(bind.commTitleView)

        // 裁剪类型: 0 自定义方形, 1 方形, 2 自定义圆形, 3 圆形, 4 心形
        bind.llClipSquareCustom.setOnClickListener {
            bind.clipView.setClipType(0)
            updateBtnState()
        }
        bind.llClipSquare.setOnClickListener {
            bind.clipView.setClipType(1)
            updateBtnState()
        }
        bind.llClipCircleCustom.setOnClickListener {
            bind.clipView.setClipType(2)
            updateBtnState()
        }
        bind.llClipCircle.setOnClickListener {
            bind.clipView.setClipType(3)
            updateBtnState()
        }
        bind.llClipHeart.setOnClickListener {
            bind.clipView.setClipType(4)
            updateBtnState()
        }
        // Default selection when the screen opens, before any click.
        bind.clipView.setClipType(0)
        updateBtnState()
    }

    /**
     * Clears all five buttons, then selects the one that matches the current type. A type outside
     * 0 to 4 leaves no button selected.
     */
    private fun updateBtnState(){
        bind.llClipSquareCustom.isSelected = false
        bind.llClipSquare.isSelected = false
        bind.llClipCircleCustom.isSelected = false
        bind.llClipCircle.isSelected = false
        bind.llClipHeart.isSelected = false

        when( bind.clipView.getClipType()){
            0 ->  bind.llClipSquareCustom.isSelected = true
            1 ->  bind.llClipSquare.isSelected = true
            2 ->  bind.llClipCircleCustom.isSelected = true
            3 ->  bind.llClipCircle.isSelected = true
            4 ->  bind.llClipHeart.isSelected = true
        }
    }

    override fun createViewBinding(inflater: LayoutInflater): ActivityCameraAreaClipBinding {
        return ActivityCameraAreaClipBinding.inflate(inflater)
    }

    /**
     * 确定 点击
     */
    override fun onTitleRightClick() {
        // Works on the RectF that getCurRect returns. The conversion writes into that object, and
        // the same object is then stored in the config.
        val curRect: RectF = bind.clipView.getCurRect()
        // 转换坐标
        val scaleX = LiveModel.cameraViewWidth / LiveModel.viewRectF.width()
        val scaleY = LiveModel.cameraViewHeight / LiveModel.viewRectF.height()

        // Shifts x by half of the amount viewRectF is wider than the screen, already in camera
        // units. With width 540, screen 500 and scaleX 2, diffx is 40, so left 100 becomes 240. A
        // narrower view gives a negative shift. The y values are only scaled, with no offset.
        val diffx = (LiveModel.viewRectF.width() - MyApp.sScreenWidth) / 2f * scaleX
        curRect.left = (curRect.left * scaleX) + diffx
        curRect.right = (curRect.right * scaleX) + diffx

        curRect.top = (curRect.top * scaleY)
        curRect.bottom = (curRect.bottom * scaleY)

        // The rectangle and the shape are saved together so the caller reads a matching pair after
        // RESULT_OK.
        LiveModel.getToggleConfig().clipRect = curRect
        LiveModel.getToggleConfig().clipType = bind.clipView.getClipType()

        setResult(RESULT_OK)
        this.finish()
    }

    private fun startCamera() {
        val cameraProviderFuture = ProcessCameraProvider.getInstance(this)
        // The listener runs on the main thread once the provider future completes. unbindAll drops
        // any earlier use cases before the preview is bound to this activity's lifecycle. A bind
        // failure, such as no lens matching the selector, is only printed, and the preview stays
        // blank.
        cameraProviderFuture.addListener({
            val cameraProvider = cameraProviderFuture.get()
            val preview = Preview.Builder().build()
            // 前置摄像头选择
            val cameraSelector = CameraSelector.Builder()
                .requireLensFacing(if(isFrontCamera)  CameraSelector.LENS_FACING_FRONT else CameraSelector.LENS_FACING_BACK)
                .build()
            try {
                cameraProvider.unbindAll()
                preview.setSurfaceProvider(bind.cameraPreview.surfaceProvider)
                cameraProvider.bindToLifecycle(this, cameraSelector, preview)
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }, ContextCompat.getMainExecutor(this))
    }

}
