/*
 * Drives a layer compositor onto a full-screen TextureView. onCreate builds an LSOLayerRender at
 * screen size and starts it. A 40 ms timer then requests a render about 25 times a second. When
 * the view's surface becomes available, it is registered as a display for outputLayerList. Buttons
 * add a background, an image and a video layer. Each success callback tags the layer, and for the
 * image and video also sizes and places it. It then appends the layer to the shared list and
 * pushes the whole list to the display. finish stops the timer and releases the renderer.
 */
package com.elbetra.assistants.test

import android.graphics.PointF
import android.graphics.SurfaceTexture
import android.os.Bundle
import android.view.TextureView

import com.ObdeTix.box.LSOCamLayer
import com.ObdeTix.box.LSODataSizeType
import com.ObdeTix.box.LSODisplayViewOption
import com.ObdeTix.box.OnAddLayerResultListener
import com.ObdeTix.box.OnRenderTextureOutListener
import com.elbetra.assistants.MyApp
import com.elbetra.assistants.base.BaseActivity
import com.elbetra.assistants.third.huoshan.opengl.ProgramTexture2d
import com.elbetra.assistants.utils.LogUtils
import com.elbetra.assistants.utils.RxSchedulers
import com.faceunity.R
import com.lansosdk.box.LSOLayerRender
import com.dramerix.elbetra.assistant.databinding.ActivityTestBinding

import io.reactivex.Observable
import io.reactivex.disposables.Disposable

import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

class TestActivity : BaseActivity(), TextureView.SurfaceTextureListener {

    private lateinit var bind: ActivityTestBinding

    /**
     * Makes the status bar transparent so the render view shows beneath it.
     */
    override fun getStatesBarColor() = R.color.transparent

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bind = ActivityTestBinding.inflate(layoutInflater)
        setContentView(bind.root)
        initTitleClick(bind.commTitleView)

        // Width over height, e.g. 1080 by 2400 gives 0.45.
        scale = MyApp.sScreenWidth * 1.0f / MyApp.sScreenHeight
        // mWidth and mHeight are field initializers, so they are set at construction, before
        // onCreate. For 1080 by 2400 the center is (540, 1200).
        centerPoint.set(mWidth.div(2f), mHeight.div(2f))
        initLayerRender()
        initClick()
    }

    private var disposable: Disposable? = null
    lateinit var layerRender: LSOLayerRender
    private var mDrawer: ProgramTexture2d? = null
    private var recordHelper: ShootRecordHelper? = null
    var surfaceTexture: SurfaceTexture? = null
    private val isRecordVideo = AtomicBoolean()
    private fun initLayerRender() {
        // The renderer works at screen size, and its 1080p texture output is requested on the next
        // call.
        layerRender = LSOLayerRender(this, mWidth, mHeight)
        //输出视频尺寸为1080p
        layerRender.setOnRenderTextureOutListener(LSODataSizeType.TYPE_1080P, object : OnRenderTextureOutListener {
            // Both output callbacks are empty, so frames reach the screen only through the display
            // view.
            override fun onTextureOutOnGPU(inputTextureId: Int, width: Int, height: Int) {
            }

            override fun onReleaseOnGPU() {
            }
        })
        layerRender.start()
        // A non-opaque TextureView lets transparent pixels show the views behind it.
        bind.textureRenderView.setOpaque(false)
        bind.textureRenderView.surfaceTextureListener = this

        // Drops any earlier timer so repeated calls do not stack render requests.
        disposable?.dispose()
        // 40 ms per tick gives 25 render requests a second. The error handler is empty, so an
        // error ends the stream silently.
        disposable = Observable.interval(40, TimeUnit.MILLISECONDS)
            .compose(RxSchedulers.io_io())
            .subscribe({
                layerRender.requestRender()
            }, {})
    }

    override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
        LogUtils.e("onSurfaceTextureAvailable ")
        // Kept so that later layer additions can refresh this same display.
        surfaceTexture = surface
        // Uses the screen size rather than the callback's width and height.
        layerRender.addLayerDisplayView(surfaceTexture, mWidth, mHeight, outputLayerList, LSODisplayViewOption(true, true))
    }

    override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {

    }

    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
        // Returning true tells the TextureView to release the SurfaceTexture itself.
        return true
    }

    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {

    }

    /**
     * The list is shared by all three add callbacks and passed whole to the renderer on each
     * change, so earlier layers stay displayed.
     */
    val outputLayerList = arrayListOf<LSOCamLayer>()
    private val mWidth = MyApp.sScreenWidth
    private val mHeight = MyApp.sScreenHeight
    val bgPath = "/sdcard/DCIM/Camera/IMG_20250402_150520.jpg"
    val imagePath = "/sdcard/DCIM/Camera/2024011211005687.png"
    val videoPath = "/sdcard/DCIM/Camera/VID_20250120_102635.mp4"
    var scale = 1.0f
    var centerPoint = PointF()

    private fun initClick() {
        bind.btnStart.setOnClickListener {
        }
        bind.btnEnd.setOnClickListener {
            // Stops only the render timer; the renderer itself stays alive until finish.
            disposable?.dispose()
        }

        bind.btnAddBg.setOnClickListener {
            // The success callback appends the background layer and refreshes the display with the
            // full list.
            layerRender.setBackGroundPath(bgPath, 1.0f, object : OnAddLayerResultListener {
                override fun onSuccess(layer: LSOCamLayer) {
                    layer.tag = "0"
                    outputLayerList.add(layer)
                    LogUtils.e("setBackGroundPath ok $layer")
                    layerRender.updateLayerDisplayView(surfaceTexture, outputLayerList)
                }

                override fun onError(msg: String) {
                    LogUtils.e("setBackGroundPath err $msg")
                }

            })
        }


        bind.btnAddImage.setOnClickListener {
            layerRender.addBitmapLayer(imagePath, object : OnAddLayerResultListener {
                override fun onSuccess(layer: LSOCamLayer) {
                    layer.tag = "4"
                    // Fixes the image to 200 by 200 at position (200, 200).
                    layer.setScaledValue(200f,200f)
                    layer.setPosition(200f, 200f)
                    outputLayerList.add(layer)
                    val scaleWidth = layer.scaleWidth
                    LogUtils.e("addBitmapLayer ok $layer , $scaleWidth")
                    layerRender.updateLayerDisplayView(surfaceTexture, outputLayerList)
                }

                override fun onError(msg: String) {
                    LogUtils.e("addBitmapLayer err $msg")
                }
            })
        }

        bind.btnAddVideo.setOnClickListener {
            layerRender.addVideoLayer(videoPath, object : OnAddLayerResultListener {
                override fun onSuccess(layer: LSOCamLayer) {
                    layer.tag = "3"
                    // Sizes the video to 500 by 888, centers it using centerPoint from onCreate,
                    // and makes it loop.
                    layer.setScaledValue(500f,888f)
                    layer.setPosition(centerPoint.x, centerPoint.y)
                    layer.videoController.setLooping(true)
                    outputLayerList.add(layer)
                    LogUtils.e("addVideoLayer ok $layer")
                    layerRender.updateLayerDisplayView(surfaceTexture, outputLayerList)
                }

                override fun onError(msg: String) {
                    LogUtils.e("addVideoLayer err $msg")
                }

            })
        }

        bind.btnAddView.setOnClickListener {
        }
        bind.btnAddView2.setOnClickListener {
        }
    }



    /**
     * Disposes the timer so no render request follows the release of layerRender.
     */
    override fun finish() {
        super.finish()
        disposable?.dispose()
        layerRender.release()
    }

}
