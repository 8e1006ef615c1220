/*
 * Hosts the stickers shown over a live view: picture stickers, one full-screen background image
 * and one Lottie animation. Requests come from local material choices (addMaterial,
 * removeMaterial) or from remote control messages (addRemoteWidget). Both paths end in
 * dispatchControl, addImageWidget or addLottieWidget. Each picture sticker is a StickerView2
 * wrapped in a WidgetLayer and attached through the base canvas. Its SaveWidget record is kept in
 * the LiveOnSelectedWidgetHelper cache, which saveWidgets writes to preferences and restoreWidgets
 * reads back. Touches in the bottom-right corner show a delete icon and remove the selected
 * sticker.
 */
package com.elbetra.assistants.ui.live;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.elbetra.assistants.Enity.StickerCustomBean;
import com.elbetra.assistants.bean.MaterialBean;
import com.elbetra.assistants.ui.live.cache.LiveOnSelectedWidgetHelper;
import com.elbetra.assistants.ui.live.widget.SaveWidget;
import com.elbetra.assistants.ui.view.sticker.BaseCanvasView;
import com.elbetra.assistants.ui.view.sticker.StickerView2;
import com.elbetra.assistants.ui.view.sticker.Widget;
import com.elbetra.assistants.ui.view.sticker.WidgetItem;
import com.elbetra.assistants.ui.view.sticker.WidgetLayer;
import com.elbetra.assistants.util.LogUtil;
import com.elbetra.assistants.util.PrefsStore;
import com.elbetra.assistants.util.ResourceRepository;
import com.elbetra.assistants.util.ToastUtils;
import com.elbetra.assistants.media.MediaUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.gson.reflect.TypeToken;
import com.zenbetix.netty.chat.model.RemoteControlBean;
import com.maning.updatelibrary.http.AbsFileProgressCallback;
import com.maning.updatelibrary.http.DownloadFileUtils;

import app.base.BaseActivity2;
import com.airbnb.lottie.LottieAnimationView;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 直播挂件添加类
 */
public class LiveStickerView extends BaseCanvasView
{
	private final int screenWidth;
	private final int screenHeight;
	/**
	 * Vertical floor used only by randomY, in pixels from 266dp.
	 */
	private final int minSize ;

	/**
	 * Distance in pixels for one remote move command; a screen 1080 wide gives 54.
	 */
	private int moveStep;
	/**
	 * Width of every newly added picture sticker, a third of the screen width; its height follows
	 * the image's aspect ratio.
	 */
	private final int stickerSize;
	private final Paint paint;
	/**
	 * Dragging with the touch inside this area shows the delete icon.
	 */
	private final RectF dragArea; //拖动挂件的区域
	/**
	 * Lifting a touch here removes the selected sticker; the area extends past the right and
	 * bottom screen edges.
	 */
	private final RectF deleteArea;

	private final Bitmap deleteBitmap;
	private final Rect deleteSrcRect;
	private final RectF deleteDstRect;
	private final Context mContext;
	/**
	 * Set by onTouchHandled and read by dispatchDraw to decide whether the delete icon is painted.
	 */
	private boolean showDelete;
	private BaseActivity2 activity;
	/**
	 * The single background image; a new one replaces it, and removeWidget drops it for cid "73".
	 */
	private ImageView stickerImage; //单图挂件
	/**
	 * At most one animation at a time; a new one removes the previous view first.
	 */
	private LottieAnimationView lottieView; //展示动态lottie 相关

	public LiveStickerView(Context context, AttributeSet attrs)
	{
		this(context, attrs, 0);
	}

	public LiveStickerView(Context context, AttributeSet attrs, int defStyleAttr)
	{
		super(context, attrs, defStyleAttr);
		mContext = context;

		screenWidth = ScreenUtils.getScreenWidth();
		screenHeight = ScreenUtils.getScreenHeight();
		minSize = SizeUtils.dp2px(266);
		moveStep = screenWidth / 20;
		stickerSize = screenWidth / 3;
		// With a 1080x1920 screen: stickerSize 360 and dragHeight 640, so dragArea is
		// (720,1280)-(1080,1920) and deleteArea is (900,1740)-(1260,2100).
		int dragHeight = screenHeight / 3;

		paint = new Paint();
		paint.setStyle(Paint.Style.FILL);
		paint.setAntiAlias(true);
		paint.setColor(Color.WHITE);

		// 初始化拖动区域
		dragArea = new RectF(screenWidth - stickerSize, screenHeight - dragHeight,
				screenWidth, screenHeight);

		// 删除区域
		deleteArea = new RectF(
				dragArea.left + stickerSize / 2f,
				screenHeight - stickerSize / 2f,
				screenWidth + stickerSize / 2f,
				screenHeight + stickerSize / 2f);
		deleteBitmap = ImageUtils.getBitmap(com.dramerix.elbetra.assistant.R.mipmap.live_sticker_delete);
		// Falls back to half a sticker when the icon cannot be loaded; otherwise the icon's width
		// is used for both sides of a square.
		int deleteSize = stickerSize / 2;
		if (deleteBitmap != null)
		{
			deleteSize = deleteBitmap.getWidth();
		}
		// Source and destination are both square and pinned to the bottom-right screen corner, so
		// the icon is drawn at its own size there.
		deleteSrcRect = new Rect(0, 0, deleteSize, deleteSize);
		deleteDstRect = new RectF(
				screenWidth - deleteSize,
				screenHeight - deleteSize,
				screenWidth,
				screenHeight);
	}

	//添加场景挂件
	private void showImageWidget(String path, String cid)
	{
		if (stickerImage!=null) {
			// Replaces any earlier background so only one stays in the view.
			removeView(stickerImage);
		}
		// This SaveWidget only supplies a full-screen size and is not put in the widget cache, so
		// saveWidgets never stores the background.
		SaveWidget saveWidget = new SaveWidget(
				0,
				0,
				screenWidth,
				screenHeight,
				0,
				path,
				cid);

		stickerImage = new ImageView(getContext());
		LayoutParams params = new FrameLayout.LayoutParams(
				(int)saveWidget.width,
				(int)saveWidget.height);
		stickerImage.setLayoutParams(params);
		stickerImage.setScaleType(ImageView.ScaleType.CENTER_CROP);

		RequestBuilder<Drawable> item = Glide.with(this)
				.load(path);
		// Glide first shows a copy at 10% of the full size while the full image loads.
		item.thumbnail(0.1f);
		item.into(stickerImage);

		// Index 0 puts the background under every sticker and animation already added.
		addView(stickerImage, 0);
	}

	//添加普通挂件
	private void addWidget(SaveWidget saveWidget)
	{
		RectF mFrameRect = new RectF(0, 0,
				saveWidget.width,
				saveWidget.height);

		StickerView2 view = new StickerView2(getContext(), mFrameRect);
		LayoutParams params = new FrameLayout.LayoutParams((int)mFrameRect.width(), (int)mFrameRect.height(), Gravity.START);
		view.setLayoutParams(params);
		view.setImage(saveWidget.path);

		// The layer carries screenId and channelId from the record, so stickers stay tied to their
		// cache entry.
		WidgetLayer layer = new WidgetLayer(view, mFrameRect, saveWidget.getScreenId(), saveWidget.channelId);
		attachLayer(layer, saveWidget.x, saveWidget.y,
				saveWidget.rotation);
		// attachLayer positions the layer before the view is added, so the sticker appears at its
		// saved place and rotation.
		addView(view);

		//添加到全局缓存中
		LiveOnSelectedWidgetHelper.addWidget(saveWidget);
	}

	//每次放大10%
	private void scaleUp(WidgetItem item)
	{
		if (item == null)
		{
			return;
		}
		Matrix moveMatrix = item.getMatrix();
		// The limit is checked before scaling, so a scale of exactly 4 still passes and grows to
		// about 4.4.
		if (item.getScale() > 4)
		{
			ToastUtils.showToast(activity, "已达到最大值");
			return;
		}
		// Scaling about the item's current center keeps the sticker in place while it grows.
		moveMatrix.postScale(1.1f, 1.1f, item.getCenter().x, item.getCenter().y);
		item.setMatrix(moveMatrix);
		invalidate();
		// update lets the item recompute its state from the new matrix after the redraw is
		// requested.
		item.update();
	}

	//添加服务端控制挂件
	private void loadRemoteWidget(RemoteControlBean controlBean)
	{
		String url = controlBean.getUrl();
		// The name keeps its leading slash; File(parent, child) still resolves it under appDir.
		String imageName = url.substring(url.lastIndexOf("/"));
		boolean aFile = MediaUtils.isMp4File(imageName);
		if (aFile)
		{
			ToastUtils.showToast(mContext, "视频挂件暂不支持");
			return;
		}
		File appDir = MediaUtils.getAppDir();
		File saveFile = new File(appDir, imageName);
		// A file already downloaded under the same name is reused without a new download.
		boolean exists = saveFile.exists();
		if (exists)
		{
			dispatchControl(controlBean, saveFile.getPath());
		}
		else
		{
			DownloadFileUtils.with().downloadPath(saveFile.getPath()).url(url)
					.execute(new AbsFileProgressCallback() {
						@Override
						public void onCancle() {
							if (activity!=null) {
								activity.dismissLoading();
							}
						}

						@Override
						public void onFailed(String errorInfo) {
							if (activity!=null) {
								activity.dismissLoading();
							}
						}

						@Override
						public void onProgress(long currentLength, long totalLength, boolean isDone) {
							// A zero or unknown total shows 0%; 512 of 2048 bytes shows 25%.
							int progress = totalLength > 0 ? (int) (currentLength * 100 / totalLength) : 0;
							if (activity!=null) {
								activity.updateLoadingMessage("进度" + progress + "%");
							}
						}

						@Override
						public void onStart() {
							if (activity!=null) {
								activity.showLoading("");
							}
						}

						@Override
						public void onSuccess(String target) {
							if (activity!=null) {
								activity.dismissLoading();
							}
							// The sticker is added only after the download succeeds; cancel and
							// failure just close the loading dialog.
							dispatchControl(controlBean, saveFile.getPath());
						}
					});

		}
	}

	//控制挂件
	private void dispatchControl(RemoteControlBean controlBean, String path)
	{
		// item is null when no sticker on screen has this key; each transform helper below returns
		// early for null.
		WidgetItem item = findWidget(controlBean.getKey());
		Log.e("fangzhi", "controlWidget : " + controlBean.control + " ,  , "
				+ controlBean.getKey() + " ，" + item);

		switch (controlBean.control)
		{
			case 1: //添加挂件

				MaterialBean bean;
				// Local requests match a stored sticker by product id and path; remote ones use
				// the downloaded file path passed in.
				if (controlBean.isLocal())
				{
					StickerCustomBean customBean = ResourceRepository.getInstance()
							.findStickerByProductAndPath(controlBean.getcId(), controlBean.getUrl());

					if (customBean == null)
					{
						ToastUtils.showToast(mContext, "未匹配到本地资源");
						return;
					}
					bean = toMaterialFromCustom(customBean);
				}
				else
				{
					// The bean's url is overwritten with the local file path before conversion, so
					// the material points at the downloaded file.
					controlBean.url = path;
					bean = toMaterial(controlBean);
				}

				addImageWidget(bean);
				break;

			case 3:  //修改挂件
				SaveWidget widget = LiveOnSelectedWidgetHelper.findWidget(controlBean.getKey());
				if (widget == null)
				{
					return;
				}
				// Puts the on-screen sticker back to the position and rotation held in the cache
				// record, discarding any scaling.
				placeWidget(item, widget.rotation, widget.x, widget.y);
				break;

			case 2: //移除挂件
				removeWidget(controlBean.getcId(), controlBean.getKey());
				break;

			case 4: //放大
				scaleUp(item);
				break;

			case 5: //缩小
				scaleDown(item);
				break;

			case 6: //左移
				translateWidget(item, -moveStep, 0);
				break;

			case 7: //右移
				translateWidget(item, moveStep, 0);
				break;

			case 8: //上移
				translateWidget(item, 0, -moveStep);
				break;

			case 9: //下移
				translateWidget(item, 0, moveStep);
				break;

			case 10: //拖拉 左上
				translateWidget(item, -moveStep, -moveStep);
				break;

			case 11: //拖拉 右上
				translateWidget(item, moveStep, -moveStep);
				break;

			case 12: //拖拉 左下
				translateWidget(item, -moveStep, moveStep);
				break;

			case 13: //拖拉  右下
				translateWidget(item, moveStep, moveStep);
				break;
		}
	}

	/**
	 * Returns the first sticker on the canvas whose key equals the given key, or null if there is
	 * none.
	 */
	private WidgetItem findWidget(String key)
	{
		WidgetItem mWidget = null;
		for (WidgetItem widget : widgets)
		{
			if (key.equals(widget.getKey()))
			{
				mWidget = widget;
				break;
			}
		}
		return mWidget;
	}

	/**
	 * Returns a random center x kept at least padding away from both sides. With width 1080 and
	 * sticker 360, padding is 180, so x lies in 180 to 540.
	 */
	private int randomX(int stickerWidth)
	{
		int padding = Math.max(stickerWidth / 2, 100);

		int maxX = screenWidth - stickerWidth - padding;
		return (int)Math.round((Math.random() * (maxX - padding) + padding));
	}

	private int randomY(int stickerHeight)
	{
		int padding = Math.max(stickerHeight / 2, 200);

		// With sticker height 360 and padding 200, the sum 560 is below a floor of 798 (266dp at
		// density 3). The height is then treated as 798, giving y in 200 to 922 on a 1920 screen.
		// The change stays local; the caller's height is unchanged.
		if (stickerHeight + padding < minSize)
		{
			stickerHeight = minSize;
		}

		int maxY = screenHeight - stickerHeight - padding;
		return (int)Math.round((Math.random() * (maxY - padding) + padding));
	}

	//移动
	private void translateWidget(WidgetItem item, int distanceX, int distanceY)
	{
		if (item == null)
		{
			return;
		}
		Matrix moveMatrix = item.getMatrix();
		// Moves the existing matrix in place; no setMatrix call follows, unlike the scale helpers.
		moveMatrix.postTranslate(distanceX, distanceY);
		invalidate();
		item.update();
	}

	//缩小 每次缩小0.1倍 最小值 0.4倍
	private void scaleDown(WidgetItem item)
	{
		if (item == null)
		{
			return;
		}
		Matrix moveMatrix = item.getMatrix();
		// Checked before shrinking, so a scale of exactly 0.4 still shrinks to 0.36.
		if (item.getScale() < 0.4)
		{
			ToastUtils.showToast(activity, "已达到最小值");
			return;
		}
		moveMatrix.postScale(0.9f, 0.9f, item.getCenter().x, item.getCenter().y);
		item.setMatrix(moveMatrix);
		invalidate();
		item.update();
	}

	private MaterialBean toMaterial(RemoteControlBean controlBean)
	{
		MaterialBean bean = new MaterialBean();
		bean.id = controlBean.getsId();
		bean.cid = controlBean.getcId();
		bean.localPath = controlBean.getUrl();
		bean.name = controlBean.getName();
		// Type 2 marks video and 1 marks a picture; both converters use the same mapping.
		bean.setType(controlBean.isVideo() ? 2 : 1);
		return bean;
	}

	private MaterialBean toMaterialFromCustom(StickerCustomBean bean)
	{
		MaterialBean material = new MaterialBean();
		material.id = String.valueOf(bean.getId());
		material.cid = bean.getProductId();
		material.localPath = bean.getPath();
		material.name = bean.getRemarkName();
		material.setType(bean.isVideo() ? 2 : 1);
		return material;
	}

	@Override
	public void bringWidgetToFront(Widget widget)
	{
		if (widget == null)
		{
			return;
		}

		View view = widget.getView();
		if (view != null)
		{
			// Removing and re-adding puts the view last among the children, so it is drawn above
			// the others.
			removeView(view);
			addView(view);
		}
	}

	public void addLottieWidget(String localPath, String cid)
	{
		//如果是网络的挂件 则不会本地缓存下来使用 直接播放在线上的地址
		//播放完成后在回调中移除
		LogUtil.logInfoWithTag("fangzhi", "addLottieAnimWidget path : " + localPath + " ， " + cid);
		// Only addresses starting with "http" are played; the animation streams from the address
		// and is not cached.
		if (!localPath.startsWith("http"))
		{
			ToastUtils.showToast(mContext, "资源加载失败");
			return;
		}

		if (lottieView!=null) {
			removeView(lottieView);
		}
		try
		{
			lottieView = new LottieAnimationView(getContext());
			lottieView.setAnimationFromUrl(localPath);
			// A repeat count of 1 plays the animation twice before the end listener removes the
			// view.
			lottieView.setRepeatCount(1);
			addView(lottieView);
			lottieView.addAnimatorListener(new AnimatorListenerAdapter() {
				@Override
				public void onAnimationEnd(Animator animation) {
					removeView(lottieView);
				}
			});
			lottieView.playAnimation();
		}
		catch (Exception e)
		{
			e.printStackTrace();
			Log.e("fangzhi", "addLottieAnimWidget err : " + e.getMessage());
		}
	}

	public void addRemoteWidget(RemoteControlBean controlBean)
	{
		// Remote-driven additions clear this shared helper flag, while user actions in this class
		// set it to true.
		LiveOnSelectedWidgetHelper.notifyUi = false;

		//视频格式 直接提示不支持
		if (MediaUtils.isMp4File(controlBean.getUrl()))
		{
			ToastUtils.showToast(mContext, "视频挂件暂不支持");
			return;
		}

		//如果是本地的资源 那么就直接路由到添加本地方法
		if (controlBean.isLocal())
		{
			// Local resources go straight to dispatchControl, which expects control code 1 to add
			// them.
			dispatchControl(controlBean, controlBean.getUrl());
		}
		else //如果是服务端控制的json格式 那么就直接播放服务端的地址
		{
			if (MediaUtils.isJsonFile(controlBean.getUrl()))
			{
				addLottieWidget(controlBean.getUrl(), controlBean.getcId());
			}
			else //否则先下载 成功后添加本地的文件
			{
				loadRemoteWidget(controlBean);
			}
		}
	}

	public void showUnsupported(String url, String cid)
	{
		ToastUtils.showToast(mContext, "视频挂件暂不支持");
	}

	/**
	 * Adds a picture sticker sized stickerSize wide at a random position, unless cid is "73",
	 * which routes to the background image. A key already in the cache is ignored, so the same
	 * material is not added twice.
	 */
	public void addImageWidget(MaterialBean bean)
	{
		String localPath = bean.getLocalPath();
		String cid = bean.getCId();
		Log.e("fangzhi", "checkImageWidget path : " + localPath + " ， " + cid);

		//场景挂件用来做背景 显示在最下方
		if ("73".equals(cid))
		{
			showImageWidget(localPath, cid);
			return;
		}

		boolean has = LiveOnSelectedWidgetHelper.hasWidget(bean.getKey());
		if (has)
		{
			Log.e("fangzhi", "addBitmapWidget 资源已添加");
			return;
		}
		// The bitmap is decoded only to read its size; StickerView2 loads the image from the path
		// itself.
		Bitmap bitmap = ImageUtils.getBitmap(localPath);
		if (bitmap == null)
		{
			ToastUtils.showToast(mContext, "资源加载失败");
			return;
		}

		float width = bitmap.getWidth();
		float height = bitmap.getHeight();

		if (width == 0 || height == 0)
		{
			ToastUtils.showToast(mContext, "资源加载失败");
			return;
		}

		// Keeps the aspect ratio: a 400x200 image at width 360 gives height 180.
		int stickerHeight = (int)(stickerSize * height / width);

		int centerX = randomX(stickerSize);
		int centerY = randomY(stickerHeight);

		Log.e("fangzhi", "randomXY : " + centerX + " , " + centerY);

		// The random values are shifted by half the sticker size before being stored as x and y.
		SaveWidget widget = new SaveWidget(
				centerX + stickerSize / 2f,
				centerY + stickerHeight / 2f,
				stickerSize, stickerHeight, 0, localPath, cid, bean.getId(), bean.getName());

		addWidget(widget);

		try
		{
			// The measuring bitmap is no longer needed once the sticker is added, so it is freed
			// right away.
			bitmap.recycle();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	//恢复上次保存的挂件
	public void restoreWidgets()
	{
		String widgetJson = (String)PrefsStore.getValue("user_on_line_widget", "");
		try
		{
			Type type = new TypeToken<List<SaveWidget>>()
			{
			}.getType();
			List<SaveWidget> list = GsonUtils.fromJson(widgetJson, type);
			if (list != null && list.size() > 0)
			{
				for (SaveWidget widget : list)
				{
					// Only records with an empty screenId are restored here; others are skipped.
					if (TextUtils.isEmpty(widget.screenId))
					{
						addWidget(widget);
					}
				}
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	//添加挂件
	public void addMaterial(MaterialBean bean)
	{
		if (bean == null)
		{
			ToastUtils.showToast(mContext, "资源加载失败");
			return;
		}
		LiveOnSelectedWidgetHelper.notifyUi = true;

		String localPath = bean.getLocalPath();
		String cid = bean.getCId();

		//格式是否不支持 视频文件
		if (MediaUtils.isMp4File(localPath))
		{
			showUnsupported(localPath, cid);
			return;
		}

		//是否是 json格式的动画挂件
		if (MediaUtils.isJsonFile(bean.getUrl()))
		{
			addLottieWidget(bean.getUrl(), cid);
		}
		else //添加普通挂件
		{
			addImageWidget(bean);
		}
	}

	//清除全部挂件
	public void clearAll()
	{
		LiveOnSelectedWidgetHelper.notifyUi = true;
		removeAllItems();
		LiveOnSelectedWidgetHelper.clearWidgets();
		ToastUtils.showToast(mContext, "挂件已全部清除");
	}

	public void saveWidgets()
	{
		// An empty canvas stores an empty string, so restoreWidgets then adds nothing.
		String widgetJson = "";
		if (widgets.size() > 0)
		{
			List<SaveWidget> saveWidgets = new ArrayList<>();
			for (WidgetItem w : widgets)
			{
				// Only stickers that also have a cache record are saved, with their current
				// center, size and rotation copied into that record.
				SaveWidget saveWidget = LiveOnSelectedWidgetHelper.findWidget(w.getKey());

				if (saveWidget != null)
				{
					saveWidget.x = w.getCenter().x;
					saveWidget.y = w.getCenter().y;
					saveWidget.width = w.getWidth();
					saveWidget.height = w.getHeight();
					saveWidget.rotation = w.getRotation();
					saveWidgets.add(saveWidget);
				}
			}
			widgetJson = GsonUtils.toJson(saveWidgets);
		}
		PrefsStore.putValue("user_on_line_widget", widgetJson);

		if (deleteBitmap != null)
		{
			try
			{
				// The delete icon bitmap is freed here, so the view should not draw it again after
				// saving.
				deleteBitmap.recycle();
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
	}

	//删除挂件
	public void removeMaterial(MaterialBean bean)
	{
		if (bean == null)
		{
			return;
		}
		LiveOnSelectedWidgetHelper.notifyUi = true;
		removeWidget(bean.getCId(), bean.getKey());
	}

	private void removeWidget(String cid, String key)
	{
		LogUtil.logInfoWithTag("fangzhi", "removeWidget " + key);
		// cid "73" is the background image; every other cid is treated as a canvas sticker removed
		// by key.
		if ("73".equals(cid))
		{
			if (stickerImage != null)
			{
				removeView(stickerImage);
			}
		}
		else
		{
			removeWidgetById(key);
		}
	}

	private void removeWidgetById(String key)
	{
		WidgetItem widget = findWidget(key);
		if (widget != null)
		{
			removeItem(widget);
		}
		// The cache entry is removed even when no matching sticker is on screen.
		LiveOnSelectedWidgetHelper.removeWidget(key);
	}

	/**
	 * Rebuilds the matrix from scratch so the sticker's center lands on (centerX, centerY) at the
	 * given rotation. A 360x180 sticker centered at (500,800) is translated by (320,710) after
	 * rotating about its pivot.
	 */
	public void placeWidget(WidgetItem widget, float rotation, float centerX, float centerY)
	{
		if (widget == null)
		{
			return;
		}

		Matrix matrix = widget.getMatrix();
		matrix.reset();
		matrix.postRotate(rotation, widget.getPivot().x, widget.getPivot().y);
		matrix.postTranslate(centerX - widget.getWidth() / 2f, centerY - widget.getHeight() / 2f);

		widget.setMatrix(matrix);
		invalidate();
		widget.update();
	}

	@Override
	protected void dispatchDraw(Canvas canvas)
	{
		// The icon is drawn after the children so it sits on top of every sticker.
		super.dispatchDraw(canvas);
		if (showDelete && deleteBitmap != null)
		{
			canvas.drawBitmap(deleteBitmap, deleteSrcRect, deleteDstRect, paint);
		}
	}

	//显示或隐藏场景挂件
	public void setImageVisible(boolean visible)
	{
		if (stickerImage != null)
		{
			stickerImage.setVisibility(visible ? VISIBLE : GONE);
		}
	}

	/**
	 * When the base canvas reports the touch handled, the delete icon shows only while the point
	 * is inside dragArea. Otherwise a point inside deleteArea removes the selected sticker, if
	 * any. Every path except the early return hides the icon.
	 */
	@Override
	protected void onTouchHandled(MotionEvent event, boolean handled)
	{
		boolean dismissAnchor = false;
		if (handled)
		{
			dismissAnchor = dragArea.contains(event.getX(), event.getY());
		}
		else
		{
			if (deleteArea.contains(event.getX(), event.getY()))
			{
				// delete
				if (selectedWidget == null)
				{
					return;
				}
				String cid = selectedWidget.getCid();
				LiveOnSelectedWidgetHelper.notifyUi = true;
				removeWidget(cid, selectedWidget.getKey());
			}
		}

		showDelete = dismissAnchor;
	}

	public void setAct(BaseActivity2 activity)
	{
		this.activity = activity;
	}
}
