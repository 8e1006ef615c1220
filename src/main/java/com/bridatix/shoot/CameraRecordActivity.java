/*
 * Runs a segmented camera recorder screen that can also take photos, with beauty, filters,
 * foreground effects, background music and, when launched with shootType 1, green-screen matting
 * over a chosen background. initView wires the views and the shared resource helper, starts the
 * asynchronous camera setup in initCamera, then builds the mode tabs and button listeners in
 * initMenu and the hide/show animators in initAnimation. Button taps and camera callbacks post
 * messages to the inherited mHandler, and initHandler turns them into the real record start,
 * picture capture or the jump to a preview screen. Popup windows hide the controls when shown and
 * bring them back when dismissed. onResume and onPause hold a screen wake lock and resume or pause
 * the camera.
 */
package com.bridatix.shoot;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.os.Message;
import android.os.PowerManager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.hb.dialog.myDialog.MyAlertDialog;
import com.bridatix.common.base.BaseActivity;
import com.bridatix.common.base.BasePopupWindow;
import com.bridatix.common.bean.BackgroundBean;
import com.bridatix.common.bean.Constant;
import com.bridatix.common.bean.FilterBean;
import com.bridatix.common.bean.MediaBean;
import com.bridatix.common.bean.SpecailBean;
import com.bridatix.common.bean.StickerBean;
import com.bridatix.common.util.FileUtil;
import com.bridatix.common.util.MeasureUtil;
import com.bridatix.common.view.CustomSeekBar;
import com.bridatix.common.view.FocusImageView;
import com.bridatix.common.view.StartShootView;
import com.bridatix.common.view.TimeProgressView;
import com.bridatix.common.view.stickerview.DrawableResourceSticker;
import com.bridatix.common.view.stickerview.StickerView;
import com.bridatix.common.view.tabView.ShootTabManager;
import com.bridatix.common.view.tabView.ShootTabView;
import com.bridatix.shoot.adapter.ShootBgAdapter;
import com.bridatix.shoot.adapter.ShootFilterAdapter;
import com.bridatix.shoot.adapter.StickerAdapter;
import com.bridatix.shoot.dialog.ShootStickerDialog;
import com.bridatix.shoot.popup.SeekValuePopupWindow;
import com.bridatix.shoot.popup.ShootBackgroundPopupWindow;
import com.bridatix.shoot.popup.ShootFilterPopupWindow;
import com.bridatix.shoot.popup.ShootSelectMusicPopupWindow;
import com.bridatix.shoot.popup.ShootSpecialPopupWindow;
import com.bridatix.shoot.util.DemoUtil;
import com.bridatix.shoot.util.ShootResourceUtil;
import com.lansosdk.box.LSOCamRelativeLayout;
import com.ObdeTix.box.OnCreateListener;
import com.ObdeTix.box.OnObdeTixErrorListener;
import com.lansosdk.box.OnRecordCompletedListener;
import com.lansosdk.box.OnRecordProgressListener;
import com.ObdeTix.box.OnResumeListener;
import com.lansosdk.box.OnTakePictureListener;
import com.lansosdk.videoeditor.LSOCamera;
import com.lansosdk.videoeditor.oldVersion.LanSongUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 实现功能演示：
 * 1:绿幕抠图预览
 * 2:美颜
 * 3:分段录制相机
 * 4:撤销上一段/退出界面
 * 5:拍照
 * 6:滤镜
 * 7:设置背景:取照片/视频/背景音乐
 * 8:前景特效
 * 9:贴纸
 */
public class CameraRecordActivity extends BaseActivity {
	ImageView close;
	LSOCamera lsoCamera;
	FocusImageView focusView;
	/**
	 * Last committed beauty value; each time the beauty popup opens its seek bar is reset to this,
	 * and it is only updated when a drag ends, not on every progress step.
	 */
	float lastBeautyLevel = 0.f;

	//与相机关联的布局
	LSOCamRelativeLayout lsoCamRelativeLayout;

	// 分段进度条
	TimeProgressView timeProgressView;
	// 横向滑动Tab
	ShootTabView shootTabView;
	//开始的按钮
	StartShootView startShootView;
	//操作区域
	LinearLayout operate_ll;
	LinearLayout videoBeauty_ll;
	LinearLayout videoOverTurn_ll;
	LinearLayout videoFilter_ll;
	LinearLayout videoFlashLight_ll;
	LinearLayout videoMatting_ll;
	LinearLayout videoSticker_ll;
	LinearLayout videoCountDown_ll;
	LinearLayout videoSpecial_ll;
	LinearLayout selectMusic;//选择音乐
	LinearLayout del_complete_ll;
	LinearLayout hide_menu_ll;//隐藏所有菜单

	ImageView video_count_down_img;
	ImageView flashLight_img;
	ImageView matting_img;
	ImageView recorder_delete;
	ImageView recorder_complete;
	//绿幕抠图的类型文字
	TextView specialText;

	//倒计时
	TextView count_down_tv;

	/**
	 * Holds the most recently shown alert, either the delete-segment confirmation or the
	 * camera-start failure dialog.
	 */
	MyAlertDialog  myAlertDialog = null;
	/**
	 * 当前选中的拍摄模式
	 */
	public int curSelectedMode=0;
	boolean flashLight = false;
	boolean sound = true;
	boolean matting = true;

	private ShootStickerDialog stickerDialog;
	private ShootResourceUtil shootResourceUtil;
	ShootFilterPopupWindow filterWindow;
	SeekValuePopupWindow beautySeekWindow; // 用来显示SeekBar
	ShootSpecialPopupWindow specialWindow;
	ShootSelectMusicPopupWindow musicWindow;
	private ShootBackgroundPopupWindow backgroundPopupWindow;


	ValueAnimator animatorHideAll;
	ValueAnimator animatorHideMenu;
	/**
	 * Tracks whether animatorHideAll is at its shown end, so hideAllView and showAllView only
	 * start or reverse the animator on a real state change.
	 */
	boolean allViewShow = true;

	boolean hasChamfer = false;
	StickerView stickerView;

	/**
	 * 录像类型：
	 * 0：纯录像，不显示绿幕抠图,只是相机的录制功能。
	 * 1：绿幕抠图的录制功能。
	 */
	private int shootType = 0;
	/**
	 * Background entries shared with the background popup's adapter; index 1 is applied as the
	 * first background in matting mode, and when media is added the final entry is kept at the end
	 * of the list.
	 */
	List<BackgroundBean> bgResList;

	/**
	 * Output path reported by the record-completed callback, read later when the video preview
	 * screen is opened.
	 */
	private String dstPath = null;

	public CameraRecordActivity() {
		super(R.layout.activity_shoot_video);
	}

	/**
	 * Must run before anything else in initView, since every later setup step dereferences these
	 * views.
	 */
	private void findViews() {
		operate_ll = (LinearLayout) findViewById(R.id.shoot_video_operate_ll);
		videoOverTurn_ll = (LinearLayout) findViewById(R.id.shoot_video_overturn_ll);
		videoBeauty_ll = (LinearLayout) findViewById(R.id.shoot_video_beauty_ll);
		videoFilter_ll = (LinearLayout) findViewById(R.id.shoot_video_filter_ll);
		videoFlashLight_ll = (LinearLayout) findViewById(R.id.shoot_video_flashlight_ll);
		videoCountDown_ll = (LinearLayout) findViewById(R.id.shoot_video_count_down_ll);
		videoMatting_ll = (LinearLayout) findViewById(R.id.shoot_video_matting_ll);
		videoSticker_ll = (LinearLayout) findViewById(R.id.shoot_video_sticker_ll);
		videoSpecial_ll = (LinearLayout) findViewById(R.id.shoot_video_special_ll);
		selectMusic = (LinearLayout) findViewById(R.id.shoot_video_select_music_ll);
		del_complete_ll = (LinearLayout) findViewById(R.id.shoot_del_complete_ll);
		hide_menu_ll = (LinearLayout) findViewById(R.id.shoot_video_hide_menu_ll);


		video_count_down_img = (ImageView) findViewById(R.id.shoot_video_count_down_img);
		flashLight_img = (ImageView) findViewById(R.id.shoot_video_flashlight_img);
		matting_img = (ImageView) findViewById(R.id.shoot_video_matting_img);
		recorder_delete = (ImageView) findViewById(R.id.shoot_delete_recorder_video);
		recorder_complete = (ImageView) findViewById(R.id.shoot_complete_recorder_video);

		close = (ImageView) findViewById(R.id.shoot_video_close);

		count_down_tv = (TextView) findViewById(R.id.count_down_tv);

		specialText = (TextView) findViewById(R.id.shoot_video_special_text);

		startShootView = findViewById(R.id.shoot_startShoot_view);
		shootTabView = (ShootTabView) findViewById(R.id.shoot_video_view_tab);
		timeProgressView = (TimeProgressView) findViewById(R.id.shoot_video_time_progress);

		focusView = (FocusImageView) findViewById(R.id.id_green_matting_focus_view);
		stickerView = findViewById(R.id.shoot_video_sticker_view);
		lsoCamera = findViewById(R.id.shoot_video_camera);//摄像头预览对象。

		lsoCamRelativeLayout = findViewById(R.id.lsocam_relativelayout);
	}

	/**
	 * A non-Activity context has no task to start into, so Android needs FLAG_ACTIVITY_NEW_TASK
	 * there; the type is passed as the "shootType" extra that initView reads, 0 for plain
	 * recording and 1 for green matting.
	 */
	public static void launchActivity(Context context, int type){
		Intent intent = new Intent(context, CameraRecordActivity.class);
		if(context instanceof Activity){
			//如果是Activity类型,就直接开始
		}else{
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		intent.putExtra("shootType",type);
		context.startActivity(intent);
	}

	/**
	 * Second step of the photo flow: the camera captures asynchronously, a usable bitmap is parked
	 * in the ShootResourceUtil singleton, and PICTURE_DELAY_RUN is posted so initHandler opens the
	 * picture preview; a null or recycled bitmap posts nothing.
	 */
	private void getOnePicture() {
		if(lsoCamera!=null){
			lsoCamera.takePictureAsync(new OnTakePictureListener() {
				@Override
				public void onTakePicture(Bitmap bitmap) {
					if(bitmap!=null && !bitmap.isRecycled()){
						ShootResourceUtil.getInstance(getApplicationContext()).setResultBitmap(bitmap);
						message = mHandler.obtainMessage();
						message.what = Constant.PICTURE_DELAY_RUN;
						mHandler.sendMessage(message);
					}
				}
			});
		}
	}

	/**
	 * Both animators run from 1 to 0 over 300 ms and are reversed to show again; the menu variant
	 * leaves the shoot button visible and only makes close clickable at the two ends of the range.
	 */
	private void initAnimation() {
		// 实现菜单的显示与隐藏
		animatorHideMenu = ValueAnimator.ofFloat(1.0f, 0f);
		animatorHideMenu.setDuration(300);
		animatorHideMenu.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator valueAnimator) {
				// Slides the operation column right by up to 200 px: at value 1 the offset is
				// 200*(1-1)=0, at value 0 it is 200*(1-0)=200.
				operate_ll.setTranslationX(200* (1.0f - (float) valueAnimator.getAnimatedValue()));
				videoSpecial_ll.setAlpha((float) valueAnimator.getAnimatedValue());
				close.setAlpha((float) valueAnimator.getAnimatedValue());
				shootTabView.setAlpha((float) valueAnimator.getAnimatedValue());
				selectMusic.setAlpha((float) valueAnimator.getAnimatedValue());
				if((float) valueAnimator.getAnimatedValue()==0.0f){
					close.setClickable(false);
				}
				if((float) valueAnimator.getAnimatedValue()==1.0f){
					close.setClickable(true);
				}
			}
		});

		// Same as the menu animator but also fades the shoot button, used while a popup or dialog
		// covers the screen.
		animatorHideAll= ValueAnimator.ofFloat(1.0f, 0f);
		animatorHideAll.setDuration(300);
		animatorHideAll.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator valueAnimator) {
				operate_ll.setTranslationX(200* (1.0f - (float) valueAnimator.getAnimatedValue()));
				videoSpecial_ll.setAlpha((float) valueAnimator.getAnimatedValue());
				close.setAlpha((float) valueAnimator.getAnimatedValue());
				startShootView.setAlpha((float) valueAnimator.getAnimatedValue());
				shootTabView.setAlpha((float) valueAnimator.getAnimatedValue());
				selectMusic.setAlpha((float) valueAnimator.getAnimatedValue());
			}
		});
	}

	/**
	 * The popup is created once with a height of 35% of the screen (e.g. 2000 px gives 700 px),
	 * but its data and listener are re-attached on every open so they follow the current
	 * bgResList.
	 */
	private void initBackgroundWindow() {
		if (backgroundPopupWindow == null) {
			int height = (int) (MeasureUtil.getScreenHeight(this) * 0.35f);
			View view = getLayoutInflater().inflate(R.layout.popupwindow_shoot_background, null);
			backgroundPopupWindow = new ShootBackgroundPopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, height, this);
			backgroundPopupWindow.cancelEnable(true);
			backgroundPopupWindow.setOnPopupWindowVisibleListener(new BasePopupWindow.OnPopupWindowVisibleListener() {
				@Override
				public void onDismissWindow() {
					showAllView();
				}
				@Override
				public void onShowWindow() {
					hideAllView();
				}
			});
		}

		backgroundPopupWindow.adapter.setData(bgResList);
		backgroundPopupWindow.adapter.setOnLiveBgResListener(new ShootBgAdapter.OnLiveBgResListener() {
			@Override
			public void onSelected(int position, BackgroundBean item) {
				// Applies the tapped entry's path to the camera directly, without the toast that
				// setCameraBackground could show.
				lsoCamera.setBackGroundPath(item.path);
			}

			@Override
			public void onDelete(int position, BackgroundBean item) {
				//删除背景
				if(localMediaLoader!=null){
					localMediaLoader.cancelSelected(item.path);
				}
				// When more than two entries remain and the deleted one was selected, the entry
				// now at that index is applied and marked selected, or the previous one when the
				// index is the last; with two or fewer entries it falls back to the default
				// background.
				if (bgResList.size() > 2) {
					if (item.selected) {
						if (position > 0 && position < (bgResList.size() - 1)) {
							setCameraBackground(bgResList.get(position), false);
							bgResList.get(position).selected = true;
							backgroundPopupWindow.adapter.notifyItemChanged(position);
						} else if (position == 1) {
							setCameraBackground(bgResList.get(1), false);
							bgResList.get(1).selected = true;
							backgroundPopupWindow.adapter.notifyItemChanged(1);
						} else if (position == bgResList.size() - 1) {
							setCameraBackground(bgResList.get(position - 1), false);
							bgResList.get(position - 1).selected = true;
							backgroundPopupWindow.adapter.notifyItemChanged(position - 1);
						}
					}
				} else {
					setDefaultBitmap();
				}
			}

			@Override
			public void onClear() {
				//清除背景
				setDefaultBitmap();
			}

			@Override
			public void onAdd() {
				//增加背景
				jumpSelector();
			}
		});
		// Anchors the popup above the shoot button.
		backgroundPopupWindow.setBottomPopup(startShootView);
	}

	/**
	 * 相机的初始化
	 */
	private void initCamera() {
		// If the record permission check fails, the activity is told to finish and no camera is
		// created.
		LanSongUtil.hideBottomUIMenu(CameraRecordActivity.this);
		// Hides the system navigation bar before checking permissions.
		boolean ret =LanSongUtil.checkRecordPermission(getBaseContext());
		if(!ret){
			Toast.makeText(getApplicationContext(), getResources().getString(R.string.no_permissions), Toast.LENGTH_LONG).show();
			finish();
			return;
		}
		// Camera creation is asynchronous; the green-matting switch and the initial background can
		// only be set once onCreate fires, which is why bgResList and shootType are prepared in
		// initView before this call.
		lsoCamera.onCreateAsync(new OnCreateListener() {
			@Override
			public void onCreate() {
				/**
				 * 开始启动相机。
				 */
				startCamera();
				if(shootType==1){
					lsoCamera.setGreenMatting();//开启绿幕抠图功能。
					if(bgResList!=null && bgResList.size()>1){
						setCameraBackground(bgResList.get(1), false);
					}
				}
			}
		});
	}

	/**
	 * Adds four tabs whose indices match the modes used by StartShootView: 0, 1 and 2 record with
	 * different length caps and 3 takes a picture.
	 */
	private void initMenu() {
		shootTabView.addTab(getResources().getString(R.string.shoot_15_second));
		shootTabView.addTab(getResources().getString(R.string.shoot_60_second));
		shootTabView.addTab(getResources().getString(R.string.shoot_7200_second));
		shootTabView.addTab(getResources().getString(R.string.take_a_picture));

		shootTabView.setOnSelectChangeListener(new ShootTabManager.OnSelectChangeListener() {
			@Override
			public void onSelectChange(int selectedIndex) {
				startShootView.changeMode(selectedIndex);
				if (selectedIndex==3) {
					selectMusic.setVisibility(View.GONE);
					timeProgressView.setVisibility(View.GONE);
				} else {
					if(selectedIndex==0){
						selectMusic.setVisibility(View.VISIBLE);
						timeProgressView.setVisibility(View.VISIBLE);
						timeProgressView.setMaxTime(15);
						// Durations are in microseconds: 15*1000*1000 = 15,000,000 us, i.e. 15 s.
						lsoCamera.setRecordDuration(15*1000*1000);
					}else if(selectedIndex==2){
						selectMusic.setVisibility(View.VISIBLE);
						timeProgressView.setVisibility(View.VISIBLE);
						timeProgressView.setMaxTime(86400);
						// The long literal is needed because 86400*1000*1000 = 86,400,000,000
						// would overflow int arithmetic; 60*1000*1000 = 60,000,000 below still
						// fits.
						lsoCamera.setRecordDuration(86400L*1000*1000);
					}else{
						selectMusic.setVisibility(View.VISIBLE);
						timeProgressView.setVisibility(View.VISIBLE);
						timeProgressView.setMaxTime(60);
						lsoCamera.setRecordDuration(60*1000*1000);
					}
				}
				// Recorded after the UI changes so onStartShoot and its log see the newly chosen
				// mode.
				curSelectedMode=selectedIndex;
			}
		});

		timeProgressView.setMaxTime(15);
		timeProgressView.setOnTimeProgressListener(new TimeProgressView.OnTimeProgressListener() {
			@Override
			public void onStart() {

			}

			@Override
			public void onEnd() {
				// When the progress bar reaches its maximum, recording is finished the same way as
				// tapping the complete button.
				stopCamera();
			}
		});

		startShootView.setOnStartListener(new StartShootView.OnStartListener() {
			@Override
			public void onsEnd() {
				//当前是视频模式，停止录制按钮事件
				pauseRecord();
			}

			@Override
			public void onPhotograph() {
				//当前是拍照模式，拍照完成的处理。
				if (stickerView != null) {//关闭贴纸的view
					stickerView.clearCurrentStickerSelect();
				}
				// Picture capture is deferred 10 ms through the handler; initHandler maps
				// DELAY_RUN_TAKE_PICTURE to getOnePicture.
				message = mHandler.obtainMessage();
				message.what = Constant.DELAY_RUN_TAKE_PICTURE;
				mHandler.sendMessageDelayed(message, 10);
			}

			@Override
			public void onStart() {
				//当前是视频模式，开始录制按钮事件
					Log.e("fangzhi","onStart : "+curSelectedMode);
					onStartShoot();
			}
		});

		//  删除刚才录制的一段
		recorder_delete.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The dialog only removes the last segment on confirm; once no recorded duration
				// remains, the tabs and music button come back and the complete/delete buttons are
				// hidden, returning the screen to its pre-record state.
				MyAlertDialog alertDialog = new MyAlertDialog(CameraRecordActivity.this);
				alertDialog.builder();
				alertDialog.setTitle(getResources().getString(R.string.jianying_popup_SubmenuPopupWindow_XML_delete));
				alertDialog.setMsg(getResources().getString(R.string.delete_alert));
				alertDialog.setPositiveButton(getResources().getString(R.string.jianying_confirm), new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								lsoCamera.deleteLastRecord(); //删除最后一段录像。

								timeProgressView.deleteLastSeparate();

								if (lsoCamera.getRecordDurationUs() == 0) {
									shootTabView.setVisibility(View.VISIBLE);
									selectMusic.setVisibility(View.VISIBLE);
									recorder_complete.setVisibility(View.INVISIBLE);
									recorder_delete.setVisibility(View.INVISIBLE);
								}

							}

						});
				alertDialog.setNegativeButton(getResources().getString(R.string.jianying_cancel), new View.OnClickListener() {
					@Override
					public void onClick(View view) {

					}
				});
				myAlertDialog=alertDialog;
				myAlertDialog.show();
			}
		});

		// 完成录制
		recorder_complete.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				stopCamera();

			}
		});

		//闪光灯控制
		videoFlashLight_ll.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The flag and icon toggle even without a camera; changeFlash is only called when
				// lsoCamera exists.
				if (flashLight) {
					flashLight_img.setImageResource(R.drawable.icon_shoot_no_flashlight);
					flashLight = false;
					if (lsoCamera == null) {
						return;
					}
				} else {
					flashLight_img.setImageResource(R.drawable.icon_shoot_flashlight);
					flashLight = true;
					if (lsoCamera == null) {
						return;
					}
				}
				lsoCamera.changeFlash();
			}
		});

		//倒计时
		videoCountDown_ll.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				count_down_tv.setVisibility(View.VISIBLE);
				// A 3 s countdown ticking every second; for example a tick with 2999 ms left shows
				// 2999/1000+1 = 3, then 2 and 1.
				new CountDownTimer(3000, 1000) {
					@Override
					public void onTick(long l) {
						count_down_tv.setText((l / 1000 + 1) + "");
					}
					@Override
					public void onFinish() {
						// Types 0 to 2 are the video tabs and start recording through the shoot
						// button, type 3 is the picture tab and uses the same delayed capture as a
						// tap.
						if (startShootView.getCurrentType() == 0 || startShootView.getCurrentType() == 1 || startShootView.getCurrentType() == 2) {
							startShootView.start();
						} else if (startShootView.getCurrentType() == 3) {
							if (stickerView != null) {//关闭贴纸的view
								stickerView.clearCurrentStickerSelect();
							}
							message = mHandler.obtainMessage();
							message.what = Constant.DELAY_RUN_TAKE_PICTURE;
							mHandler.sendMessageDelayed(message, 10);
						}
						count_down_tv.setVisibility(View.GONE);
					}
				}.start();
			}
		});

		//是否开启抠图。
		videoMatting_ll.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Turning matting off also drops the background and foreground layers and clears
				// every background selection; turning it on restores the default background via
				// setDefaultBitmap.
				if (lsoCamera.isGreenMatting()) {// 去除绿幕抠图
					matting_img.setImageResource(R.drawable.icon_shoot_no_matting);
					matting = false;
					if (lsoCamera.isGreenMatting()) {
						lsoCamera.cancelGreenMatting();//取消绿幕抠图
						lsoCamera.removeBackGroundLayer();
						lsoCamera.removeForeGroundLayer();
						clearBgSelected();
					}
				} else {// 加入绿幕抠图
					matting_img.setImageResource(R.drawable.icon_shoot_matting);
					matting = true;
					if (!lsoCamera.isGreenMatting()) {
						lsoCamera.setGreenMatting();//使用绿幕抠图
						setDefaultBitmap();
					}
				}
			}
		});

		//翻转相机。
		videoOverTurn_ll.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (lsoCamera != null) {
					lsoCamera.changeCamera();
				}
			}
		});

		//设置美颜
		videoBeauty_ll.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				initShootBeautyPopupWindow();
			}
		});

		//设置滤镜
		videoFilter_ll.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				initShootFilterPopupWindow();
			}
		});

		// 普通录制时选择前景特效,绿幕抠图时选择背景
		videoSpecial_ll.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The same button picks foreground effects in plain recording and backgrounds in
				// matting mode.
				if (shootType == 0) {
					initShootSpecialPopupWindow();
				} else {
					initBackgroundWindow();
				}
			}
		});

		videoSticker_ll.setVisibility(View.GONE);
		videoSticker_ll.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
			}
		});

		selectMusic.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Music can only be chosen before any footage exists; a non-zero recorded duration
				// blocks it.
				if(lsoCamera.getRecordDurationUs()!=0){
					toastUtil.toastLongShow(getResources().getString(R.string.cannt_add_music));
					return;
				}
				//添加音乐。
				Intent intent = new Intent(CameraRecordActivity.this, ShootSelectorAudioResActivity.class);
				// The selector is told to answer with result code 2004, which onActivityResult
				// checks together with request code 1666.
				intent.putExtra("result_code", 2004);
				startActivityForResult(intent, 1666);
			}
		});

		hide_menu_ll.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Only the matting-type screen would reach this, and initView hides this button
				// for both known shoot types.
				hideAllView();
				toastUtil.toastLongShow(" 双击屏幕可以恢复显示菜单哦 ");
			}
		});
	}

	/**
	 * Resets the selected flag on every background entry and refreshes the popup list if it has
	 * been created.
	 */
	private void clearBgSelected() {
		if(bgResList!=null) {
			for (int i = 0; i < bgResList.size(); i++) {
				if (bgResList.get(i).selected) {
					bgResList.get(i).selected = false;
				}
			}
			if (backgroundPopupWindow != null) {
				backgroundPopupWindow.adapter.notifyDataSetChanged();
			}
		}
	}

	/**
	 * The popup height is 18% of the camera view height; the window is built once and its seek bar
	 * listener is replaced on every open.
	 */
	private void initShootBeautyPopupWindow() {
		int height = (int) (lsoCamera.getHeight() * 0.18f);
		if (beautySeekWindow == null) {
			View view = getLayoutInflater().inflate(R.layout.popupwindow_shoot_beauty, null);
			beautySeekWindow = new SeekValuePopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, height, this);
			beautySeekWindow.cancelEnable(true, true);
			beautySeekWindow.setOnPopupWindowVisibleListener(new BasePopupWindow.OnPopupWindowVisibleListener() {
				@Override
				public void onDismissWindow() {
					showAllView();
				}
				@Override
				public void onShowWindow() {
					hideAllView();
				}
			});
		}
		beautySeekWindow.setBottomPopup(startShootView);
		beautySeekWindow.seekBar.setProgressValue(lastBeautyLevel);
		beautySeekWindow.seekBar.setOnProgressListener(new CustomSeekBar.OnProgressListener() {
			@Override
			public void onProgressChange(float value) {
				// Beauty is applied live on every progress step, while lastBeautyLevel is only
				// stored at the end of a drag.
				lsoCamera.setBeautyLevel(value);
			}

			@Override
			public void onChangeStart(float value) {

			}

			@Override
			public void onChangeEnd(float value) {
				lastBeautyLevel = value;
			}
		});
	}

	/**
	 * The filter list is re-set on each open from shootResourceUtil, and a selection is applied to
	 * the camera immediately.
	 */
	private void initShootFilterPopupWindow() {
		View view = getLayoutInflater().inflate(R.layout.popupwindow_shoot_filter, null);
		int height = (int) (lsoCamera.getHeight() * 0.18f);
		if (filterWindow == null) {
			filterWindow = new ShootFilterPopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, height, this);
			filterWindow.cancelEnable(true, true);
			filterWindow.setOnPopupWindowVisibleListener(new BasePopupWindow.OnPopupWindowVisibleListener() {
				@Override
				public void onDismissWindow() {
					showAllView();
				}
				@Override
				public void onShowWindow() {
					hideAllView();
				}
			});
		}
		filterWindow.setFilters(shootResourceUtil.getFilters());
		filterWindow.setBottomPopup(startShootView);
		filterWindow.setOnSelectFilterListener(new ShootFilterAdapter.OnSelectFilterListener() {
			@Override
			public void onSelected(int position, FilterBean item) {
				lsoCamera.setFilter(item.getFilter());
			}
		});
	}

	/**
	 * 前景特效的选择窗口。
	 */
	private void initShootSpecialPopupWindow() {
		// Position 0 is treated as the remove-effect entry; other entries pick a foreground by
		// type, 1 for a still image and 2 for a color video with a separate mask video, and other
		// types change nothing.
		View view = getLayoutInflater().inflate(R.layout.popupwindow_shoot_special, null);
		int height = (int) (lsoCamera.getHeight() * 0.18f);
		if (specialWindow == null) {
			specialWindow = new ShootSpecialPopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, height, this);
			specialWindow.cancelEnable(true);
			specialWindow.setOnPopupWindowVisibleListener(new BasePopupWindow.OnPopupWindowVisibleListener() {
				@Override
				public void onDismissWindow() {
					showAllView();
				}
				@Override
				public void onShowWindow() {
					hideAllView();
				}
			});
		}
		specialWindow.setOnAssetsSelectedListener(new ShootSpecialPopupWindow.OnAssetsSelectedListener() {
			@Override
			public void onSelected(int position, SpecailBean item) {
				if (position == 0) {//移除前景特效。
					lsoCamera.removeForeGroundLayer();
				} else {
					switch (item.type) {
						case 1:// 前景设置为图片
							lsoCamera.setForeGroundBitmap(item.path);
							break;
						case 2:// 前景设置为视频及其遮罩视频
							lsoCamera.setForeGroundVideoPath(item.colorMvPath,item.maskMvPath);
							break;
					}
				}
			}
		});
		specialWindow.setBottomPopup(startShootView);
	}

	/**
	 * Only non-GIF items create a sticker, built from the drawable currently shown in the tapped
	 * image view and added to stickerView.
	 */
	private void initStickerDialog() {
		if (stickerDialog == null) {
			stickerDialog = new ShootStickerDialog(this, true, R.layout.dialog_shoot_sticker, false);
			stickerDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
				@Override
				public void onDismiss(DialogInterface dialogInterface) {
					showAllView();
				}
			});
			stickerDialog.setOnShowListener(new DialogInterface.OnShowListener() {
				@Override
				public void onShow(DialogInterface dialogInterface) {
					hideAllView();
				}
			});
		}
		stickerDialog.mAdapterContent.setOnStickerSelectListener(new StickerAdapter.OnStickerSelectListener() {
			@Override
			public void onSelected(ImageView image, int position, StickerBean item) {
				if (item.isGif) {
				} else {
					Drawable drawable = image.getDrawable();
					DrawableResourceSticker sticker = new DrawableResourceSticker(drawable);
					stickerView.addSticker(sticker);
				}
			}
		});
		stickerDialog.setBottom();
		stickerDialog.show();
	}

	/**
	 * The selector's result arrives in onActivityResult as request 2020 with result 1998.
	 */
	private void jumpSelector() {
		Intent intent = new Intent(this, ShootSelectorResActivity.class);
		startActivityForResult(intent, 2020);
	}

	/**
	 * Opening the preview goes through the handler so initHandler can dismiss the loading dialog
	 * first.
	 */
	private void jumpToPreviewVideo() {
		message = mHandler.obtainMessage();
		message.what = Constant.VIDEO_DELAY_RUN;
		mHandler.sendMessage(message);
	}

	/**
	 * 设置新的背景
	 * @param bgBean 背景资源
	 * @param showToast true显示toast
	 */
	private void setCameraBackground(BackgroundBean bgBean, boolean showToast) {
		// A null bean leaves the current background unchanged; the toast text only differs by
		// whether the path is an image.
		if(bgBean==null)
			return;
		lsoCamera.setBackGroundPath(bgBean.path);
		if (FileUtil.isImage(bgBean.path)) {
			if (showToast) {
				toastUtil.toastShortShow("换背景图片");
			}
		} else {
			if (showToast) {
				toastUtil.toastShortShow("换背景视频");
			}
		}
	}

	/**
	 * Pausing keeps the recorded segments: the menu returns, complete and delete become available,
	 * and the progress bar stops at its current length.
	 */
	private void pauseRecord() {
		showMenu();
		recorder_complete.setVisibility(View.VISIBLE);
		recorder_delete.setVisibility(View.VISIBLE);
		timeProgressView.pause();
		lsoCamera.pauseRecord();
	}

	/**
	 * 清除掉之前设置的背景。
	 */
	private void setDefaultBitmap() {
		// Has no effect outside green matting; passes -1 to selectedResByIndex and swaps the
		// background layer for the helper's default bitmap.
		if (lsoCamera.isGreenMatting()) {
			shootResourceUtil.selectedResByIndex(-1);
			lsoCamera.removeBackGroundLayer();
			lsoCamera.setBackGroundBitmapPath(shootResourceUtil.getDefaultBitmapPath());
			matting_img.setImageResource(R.drawable.icon_shoot_matting);
		}
	}

	/**
	 * Called both from the create callback and from every resume callback; the isRunning check
	 * makes a repeat call a no-op, so listeners are only registered when the camera actually
	 * starts.
	 */
	private void startCamera() {
		if(lsoCamera.isRunning()){
			Log.e("ObdeTix", "------- resume  is  running....: ");
			return;
		}
		lsoCamera.setCameraFocusListener(new LSOCamera.OnFocusEventListener() {
			@Override
			public void onFocus(int x, int y) {
				if(focusView!=null){
					focusView.startFocus(x, y);
				}
			}
		});
		
		lsoCamera.setOnRecordProgressListener(new OnRecordProgressListener() {
			@Override
			public void onRecordProgress(long durationUS, long currentUS) {
				// The complete button appears once 3 s (3,000,000 us) of the current recording is
				// reached.
				if (currentUS >= 3 * 1000 * 1000) {
					recorder_complete.setVisibility(View.VISIBLE);
				}
				timeProgressView.setProgress(currentUS);
			}});
		
		lsoCamera.setOnObdeTixErrorListener(new OnObdeTixErrorListener() {
			@Override
			public void onObdeTixError(int errorCode) {
				DemoUtil.showDialog(CameraRecordActivity.this, "执行错误,错误码是:"+errorCode);
			}
		});

		lsoCamera.setOnRecordCompletedListener(new OnRecordCompletedListener() {
			@Override
			public void onRecordCompleted(String dstPathName) {
				dstPath = dstPathName;
				// This is the end of the video flow begun by stopCamera: the saved path is kept in
				// dstPath and the preview screen is opened through the handler.
				jumpToPreviewVideo();
				shootTabView.setVisibility(View.VISIBLE);
			}
		});

		// If the camera fails to start, both dialog buttons close the activity.
		if(!lsoCamera.start()) {
			MyAlertDialog alertDialog = new MyAlertDialog(CameraRecordActivity.this);
			alertDialog.builder();
			alertDialog.setTitle("Error");
			alertDialog.setMsg("绿幕相机开启失败！");
			alertDialog.setPositiveButton(getResources().getString(R.string.jianying_confirm), new
							View.OnClickListener() {
								@Override
								public void onClick(View view) {
									CameraRecordActivity.this.finish();
								}
							});
			alertDialog.setNegativeButton(getResources().getString(R.string.jianying_cancel), new
							View.OnClickListener() {
								@Override
								public void onClick(View view) {
									CameraRecordActivity.this.finish();
								}
							});
			myAlertDialog=alertDialog;
			myAlertDialog.show();
			return;
		}
		/**
		 * 设置关联在lsoCamera 上的面板.
		 */
		lsoCamera.setRelativeLayout(lsoCamRelativeLayout,true);
	}


	/**
	 * Runs 10 ms after the shoot tap, via DELAY_RUN_SHOOT in initHandler; the complete button
	 * stays hidden only while nothing has been recorded yet.
	 */
	private void startRecord() {
		hideMenu();
		if (lsoCamera != null) {
			lsoCamera.startRecord();//开始录制
			if (lsoCamera.getRecordDurationUs() == 0) {
				recorder_complete.setVisibility(View.INVISIBLE);
			}
		}
		shootTabView.setVisibility(View.INVISIBLE);
		recorder_delete.setVisibility(View.INVISIBLE);
		selectMusic.setVisibility(View.INVISIBLE);
	}

	/**
	 * 停止录制。
	 */
	private void stopCamera() {
		// Stops the shoot button animation and progress bar, then asks the camera to finish
		// asynchronously; the result comes back through the record-completed listener set in
		// startCamera.
		if(startShootView.isShooting()){
			startShootView.stop(false);
		}
		timeProgressView.pause();
		showMenu();
		if (lsoCamera != null && lsoCamera.isRunning()) {
			lsoCamera.stopRecordAsync();
			loadingUtil.setMessage(getResources().getString(R.string.jianying_dialog_SpecialEffectsDialog_message_loading));

		}
	}

	@Override
	protected boolean customImmersive() {
		return false;
	}

	/**
	 * Every delayed step of the record and photo flows lands here; a missing result bitmap leaves
	 * the photo flow with a toast instead of opening the preview.
	 */
	@Override
	protected void initHandler(Message mMessage) {
		switch (mMessage.what) {
			case Constant.VIDEO_DELAY_RUN: {
				if (loadingUtil != null)
					loadingUtil.dismiss();

				Intent intent = new Intent(CameraRecordActivity.this, PreviewShootVideoActivity.class);
				intent.putExtra("videoPath", dstPath);
				startActivityForResult(intent, 2000);
			}
			break;
			case Constant.DELAY_RUN_TAKE_PICTURE: {
				getOnePicture();
			}
			break;

			case Constant.PICTURE_DELAY_RUN: {
				if (loadingUtil != null)
					loadingUtil.dismiss();

				if (ShootResourceUtil.getInstance(getApplicationContext()).getResultBitmap() == null) {
					toastUtil.toastLongShow("拍照失败,请重试");
					return;
				}

				Intent intent = new Intent(CameraRecordActivity.this, PreviewPictureActivity.class);
				startActivityForResult(intent, 2010);
			}
			break;
			case Constant.DELAY_RUN_SHOOT: {
				startRecord();
			}
			break;
		}
	}

	@Override
	public void initView() {
		findViews();

		// Resources are prepared only once per instance, before initCamera, because the camera's
		// create callback reads bgResList.
		if (shootResourceUtil == null) {
			shootResourceUtil = ShootResourceUtil.getInstance(getApplicationContext());
			shootResourceUtil.prepareBgResAndFilters();
			bgResList = shootResourceUtil.getBgList();
		}

		//  设置贴纸的默认图标
		stickerView.configDefaultIcons();
		//设置是否锁定贴纸
		stickerView.setLocked(false);
		//设置是否使能超过边界
		stickerView.setConstrained(true);

		/**
		 * 设置录制的类型： 抠图或者普通录制
		 */
		Intent intent = getIntent();
		// Defaults to 0, plain recording, when the extra is absent; other values leave both
		// buttons at their layout defaults.
		shootType = intent.getIntExtra("shootType", 0);
		if (shootType == 0) {
			videoMatting_ll.setVisibility(View.GONE);
			hide_menu_ll.setVisibility(View.GONE);
		} else if (shootType == 1) {
			videoMatting_ll.setVisibility(View.VISIBLE);
			hide_menu_ll.setVisibility(View.GONE);
		}
		specialText.setText(getResources().getString(R.string.change_background));

		initCamera();//相机资源初始化

		initMenu();

		initAnimation();

		close.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	/**
	 * Request codes pair with the result codes set by the started screens: 1666/2004 music,
	 * 2020/1998 new backgrounds, 2000/2001 video preview and 2010/2011 picture preview.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 1666 && resultCode == 2004) {
			List<MediaBean> selects = new ArrayList<>();
			// Only the first selected item is used as the audio track, and the loader's selection
			// is cleared afterwards.
			selects.addAll(localMediaLoader.getSelects());
			if(selects.size()==0){
				return;
			}
			localMediaLoader.cancelSelected();
			lsoCamera.setAudioLayer(selects.get(0).path,true);
			toastUtil.toastLongShow(" 设置音乐成功。");
		}

		/**
		 * 新增的背景
		 */
		if (requestCode == 2020 && resultCode == 1998) {
			// The final entry is removed, the picked media appended, and the final entry put back,
			// e.g. [A, B, Add] with one pick X becomes [A, B, X, Add].
			int size = bgResList.size() - 1;
			if (size < 0) {
				return;
			}
			BackgroundBean selectStickerIcon = bgResList.remove(size);
			List<MediaBean> selects = localMediaLoader.getSelects();
			for (MediaBean mediaBean : selects) {
				BackgroundBean bean = new BackgroundBean();
				bean.path = mediaBean.path;
				bgResList.add(bean);
			}
			bgResList.add(selectStickerIcon);

			if (backgroundPopupWindow != null) {
				backgroundPopupWindow.adapter.notifyDataSetChanged();
			}
		}

		/**
		 * 预览视频返回
		 */
		if (requestCode == 2000 && resultCode == 2001) {
			showMenu();
		}

		/**
		 * 预览图片返回
		 */
		if (requestCode == 2010 && resultCode == 2011) {
			showMenu();
		}

	}

	/**
	 * Cancels the animators before the camera is torn down, then releases the shared resource
	 * helper and any media selections held by the loader.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if(animatorHideAll!=null){
			animatorHideAll.cancel();
			animatorHideAll=null;
		}
		if(animatorHideMenu!=null){
			animatorHideMenu.cancel();
			animatorHideMenu=null;
		}
		
		lsoCamRelativeLayout.unBindViewLayer();
		lsoCamera.onDestroy();
		startShootView.stop(false);

		if (shootResourceUtil != null) {
			shootResourceUtil.release();
			shootResourceUtil=null;
		}
		
		if(localMediaLoader!=null){
			localMediaLoader.cancelAllSelectedOrAdded();
		}
		
	}

	/**
	 * A recording in progress is paused rather than stopped, so its segments remain after the
	 * screen returns.
	 */
	@Override
	protected void onPause() {
		super.onPause();
		lsoCamera.onPause();
		if (wakeLock != null) {
			wakeLock.release();
			wakeLock = null;
		}
		if(lsoCamera.isRecording()) {
            pauseRecord();
        }
		startShootView.stop(false);
	}

	@SuppressLint("InvalidWakeLockTag")
	@Override
	protected void onResume() {
		super.onResume();
		// The wake lock is acquired on every resume and released in onPause().
		if (wakeLock == null) {
			PowerManager pm = (PowerManager) this.getSystemService(Context.POWER_SERVICE);
			wakeLock = pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK, "CameraMatting");
			wakeLock.acquire();
		}
		lsoCamera.onResumeAsync(new OnResumeListener() {
			
			@Override
			public void onResume() {
				try {
					startCamera();
					
					// After a resume the complete and delete buttons reflect whether any footage
					// or segment files exist.
					if( (lsoCamera.getRecordDurationUs() > 0) || (lsoCamera.getRecordFiles().size() != 0) ){
						recorder_complete.setVisibility(View.VISIBLE);
						recorder_delete.setVisibility(View.VISIBLE);
					}else{
						recorder_complete.setVisibility(View.INVISIBLE);
						recorder_delete.setVisibility(View.INVISIBLE);
					}
					
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	/**
	 * Screen-bright wake lock, held between onResume and onPause and null otherwise.
	 */
	private PowerManager.WakeLock wakeLock = null;
	/**
	 * 动画效果:隐藏所有。
	 */
	public void hideAllView(){
		
		// Controls stop taking clicks even when no animation runs.
		if(animatorHideAll!=null && allViewShow){
			animatorHideAll.start();
		}
		operate_ll.setClickable(false);
		videoSpecial_ll.setClickable(false);
		close.setClickable(false);
		allViewShow=false;
	}
	/**
	 * 动画效果:显示所有
	 */
	public void showAllView(){
		if(animatorHideAll!=null && !allViewShow){
			animatorHideAll.reverse();
		}
		operate_ll.setClickable(true);
		videoSpecial_ll.setClickable(true);
		close.setClickable(true);
		allViewShow=true;
	}
	
	/**
	 * 动画效果:隐藏菜单
	 */
	public void hideMenu(){
		// Unlike hideAllView this has no state guard, so each call restarts or reverses the menu
		// animator.
		if(animatorHideMenu!=null){
			animatorHideMenu.start();
		}
		operate_ll.setClickable(false);
		videoSpecial_ll.setClickable(false);
		close.setClickable(false);
	}
	/**
	 * 动画效果:显示菜单
	 */
	public void showMenu(){
		if(animatorHideMenu!=null){
			animatorHideMenu.reverse();
		}
		operate_ll.setClickable(true);
		videoSpecial_ll.setClickable(true);
		close.setClickable(true);
	}

	/**
	 * 开始录制。
	 */
	public void onStartShoot() {
		// Called from the shoot button's start callback.
		Log.e("fangzhi","camera onStartShoot : "+curSelectedMode);
		if (stickerView != null) {
			stickerView.clearCurrentStickerSelect();//关闭贴纸的选择功能。
		}
			// If the progress bar is already full, the tap goes straight to the preview instead of
			// recording another segment.
			if (timeProgressView.isEnding()) {//当前是否录制完成。
				startShootView.stop(false);
				jumpToPreviewVideo();
			} else {
				message =mHandler.obtainMessage();
				message.what=Constant.DELAY_RUN_SHOOT;
				mHandler.sendMessageDelayed(message, 10);
			}
	}

	/**
	 * Passes the vip flag to the shoot button together with showBindVipDialog as its callback.
	 */
	public void setVip(boolean vip) {
		if (startShootView!=null) {
			startShootView.setVip(vip, this::showBindVipDialog);
		}
	}

	/**
	 * 显示绑定会员的界面。
	 */
	public void showBindVipDialog(){

	}
}
