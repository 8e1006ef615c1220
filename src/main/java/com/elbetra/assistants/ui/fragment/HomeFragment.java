/*
 * Builds the home tab: it inflates the layout, wires each feature tile to a HomeActions permission
 * or login gate or to a direct screen launch, and fills the banner, scroll notice, avatar and five
 * material previews. In onViewCreated every view is looked up before the loaders and the delayed
 * protocol check start, since their callbacks write to those fields. The banner and notice come
 * from one HomeActions request and the materials from another, and each is bound when its callback
 * arrives. The notice marquee flips only between onResume and onPause.
 */
package com.elbetra.assistants.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elbetra.assistants.activity.EditMyInfoActivity;
import com.elbetra.assistants.activity.MaterialCenterActivity;
import com.elbetra.assistants.base.ProgressFragment;
import com.elbetra.assistants.bean.AppPageBean;
import com.elbetra.assistants.bean.MaterialBean;
import com.elbetra.assistants.bean.UserInfo;
import com.elbetra.assistants.util.imageloader.ImageLoader;
import com.elbetra.assistants.util.AppManager;
import com.elbetra.assistants.util.FaceParamsPrefs;
import com.elbetra.assistants.util.PrefsStore;
import com.elbetra.assistants.ui.home.model.HomeModel;
import com.elbetra.assistants.ui.control.ALRemoteControlActivity;
import com.elbetra.assistants.ui.live.multi.LiveMultiActivity;
import com.elbetra.assistants.ui.shoot.ShootLSOActivity;
import com.elbetra.assistants.ui.videonum.WxVideoNumDownActivity;
import com.elbetra.assistants.ui.view.MarqueeView;
import com.bridatix.editvideo.EditVideoMainActivity;
import com.dramerix.elbetra.assistant.R;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends ProgressFragment
{

    private MarqueeView noticeView;
    private ImageView titleRightView;
    private Banner<AppPageBean, BannerImageAdapter<AppPageBean>> bannerView;
    /**
     * Holds five fixed preview slots. bindMaterials fills them from the first five materials and
     * leaves all of them untouched when fewer arrive.
     */
    private ImageView materialImage1, materialImage2, materialImage3, materialImage4, materialImage5;

    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState
    )
    {
        return inflater.inflate(R.layout.fragment_home_legacy, container, false);
    }

    @Override
    public void onPause()
    {
        super.onPause();
        // noticeView is assigned in onViewCreated, which runs before onResume and onPause in the
        // fragment lifecycle, so it is non-null here and in onResume.
        noticeView.stopFlipping();
    }

    @Override
    public void onResume()
    {
        super.onResume();
        noticeView.startFlipping();
    }

    @Override
    public void onViewCreated(
            @NonNull View view,
            @Nullable Bundle savedInstanceState
    )
    {
        super.onViewCreated(view, savedInstanceState);
        titleRightView = view.findViewById(R.id.iv_title_right);
        bannerView = view.findViewById(R.id.home_banner);
        noticeView = view.findViewById(R.id.vertical_notice_view);
        materialImage1 = view.findViewById(R.id.iv_bg_material1);
        materialImage2 = view.findViewById(R.id.iv_bg_material2);
        materialImage3 = view.findViewById(R.id.iv_bg_material3);
        materialImage4 = view.findViewById(R.id.iv_bg_material4);
        materialImage5 = view.findViewById(R.id.iv_bg_material5);
        // All view fields are assigned before this point, because the click handlers, the loader
        // callbacks and the delayed check read them.
        bindClickListeners(view);
        refreshUserAvatar();
        loadNoticeData();
        loadMaterials();
        scheduleProtocolCheck();
    }

    /**
     * Shows the protocol dialog only when version_open (default true) is set and
     * ws_baby_protocol_new (default false) is true. With neither value saved, nothing is shown.
     */
    private void showProtocolIfNeeded()
    {
        boolean isProtocolOpen = FaceParamsPrefs.getBoolean("version_open", true);
        if (isProtocolOpen && PrefsStore.getBooleanValue("ws_baby_protocol_new", Boolean.FALSE))
        {
            AppManager.getInstance().showProtocolDialog(activity, false);
        }
    }

    private void scheduleProtocolCheck()
    {
        // Posting through a view runs the check one second later on the main thread. Any attached
        // view would serve as the poster.
        materialImage1.postDelayed(() -> showProtocolIfNeeded(), 1000L);
    }

    private void bindClickListeners(View view)
    {
        // Each tile is looked up by id in the inflated layout. Most tiles go through a HomeActions
        // permission helper, which also checks login. The remote control tile opens directly, and
        // the title and more-materials taps only check login.
        view.findViewById(R.id.iv_title_right).setOnClickListener(v -> onTitleRightClick(v));
        view.findViewById(R.id.tv_item_dou_yin).setOnClickListener(v -> onDouYinClick(v));
        view.findViewById(R.id.tv_item_wechat_pyq).setOnClickListener(v -> onWechatPyqClick(v));
        view.findViewById(R.id.tv_item_multi).setOnClickListener(v -> onMultiClick(v));
        view.findViewById(R.id.tv_item_remote_control).setOnClickListener(v -> onRemoteControlClick(v));
        view.findViewById(R.id.tv_item_edit_video).setOnClickListener(v -> onEditVideoClick(v));
        view.findViewById(R.id.tv_item_shoot).setOnClickListener(v -> onShootClick(v));
        view.findViewById(R.id.tv_item_screen_cutout).setOnClickListener(v -> onScreenCutoutClick(v));
        view.findViewById(R.id.tv_item_old_video).setOnClickListener(v -> onOldVideoClick(v));
        view.findViewById(R.id.tv_more_bg_material).setOnClickListener(v -> onMaterialMoreClick(v));
        view.findViewById(R.id.tv_item_video_num).setOnClickListener(v -> onVideoNumClick(v));
    }

    private void onTitleRightClick(View view)
    {
        UserInfo.checkLogin(activity, this::openEditMyInfo);
    }

    private void openEditMyInfo()
    {
        startActivity(new Intent(activity, EditMyInfoActivity.class));
    }

    private void onDouYinClick(View view)
    {
        // Opens the square crop after storage permission and login.
        HomeActions.runWithStoragePermission(activity, this::startDouYin);
    }

    private void startDouYin()
    {
        HomeActions.cropImageSquare(activity);
    }

    private void onWechatPyqClick(View view)
    {
        // Opens the free crop after the same storage permission and login checks.
        HomeActions.runWithStoragePermission(activity, this::cropImage);
    }

    private void cropImage()
    {
        HomeActions.cropImageFree(activity);
    }

    private void onMultiClick(View view)
    {
        HomeActions.runWithStoragePermission(activity, this::startMultiLive);
    }

    private void startMultiLive()
    {
        LiveMultiActivity.start(activity);
    }

    private void onRemoteControlClick(View view)
    {
        ALRemoteControlActivity.start(activity);
    }

    private void onEditVideoClick(View view)
    {
        HomeActions.runWithRecordPermission(activity, this::startEditVideo);
    }

    private void startEditVideo()
    {
        EditVideoMainActivity.launchActivity(activity);
    }

    private void onShootClick(View view)
    {
        HomeActions.runWithCameraPermission(activity, this::startShootLive);
    }

    private void startShootLive()
    {
        // Passes 0 here and 1 in startShootRecord, so the shoot tile and the screen cutout tile
        // open the same screen with different arguments.
        ShootLSOActivity.start(activity, 0);
    }

    private void onScreenCutoutClick(View view)
    {
        HomeActions.runWithCameraPermission(activity, this::startShootRecord);
    }

    private void startShootRecord()
    {
        ShootLSOActivity.start(activity, 1);
    }

    private void onOldVideoClick(View view)
    {
        HomeActions.runWithRecordPermission(activity, this::openCleanWatermark);
    }

    private void openCleanWatermark()
    {
        HomeModel.toClearVideoWater(activity);
    }

    private void onMaterialMoreClick(View view)
    {
        UserInfo.checkLogin(activity, this::openMaterialCenter);
    }

    private void openMaterialCenter()
    {
        MaterialCenterActivity.start(activity);
    }

    private void onVideoNumClick(View view)
    {
        HomeActions.runWithRecordPermission(activity, this::openWxVideoNumDown);
    }

    private void openWxVideoNumDown()
    {
        WxVideoNumDownActivity.start(activity);
    }

    /**
     * 刷新标题栏用户头像
     */
    public void refreshUserAvatar()
    {
        // Loads the logged-in user's picture as a circle. It falls back to the bundled header
        // image when logged out, when the URL is empty, or when the activity is destroyed.
        if (UserInfo.isLogin())
        {
            String picUrl = UserInfo.getUserInfo().getPicUrl();
            if (!TextUtils.isEmpty(picUrl) && !activity.isDestroyed())
            {
                ImageLoader.loadCircleImage(titleRightView, picUrl);
                return;
            }
        }
        titleRightView.setImageResource(R.mipmap.home_title_header);
    }

    private void loadNoticeData()
    {
        HomeActions.loadBannerAndScroll(new HomeActions.HomeDataCallback() {
            @Override
            public void onScrollData(List<AppPageBean> scrollData) {
                // On an error response this list holds at least the placeholder notice from
                // HomeActions.
                noticeView.start(scrollData);
            }

            @Override
            public void onBannerData(List<AppPageBean> bannerData) {
                setupBanner(bannerData);
            }
        });
    }

    /**
     * Replaces a null or empty list with one blank AppPageBean, so the banner still shows one
     * page. Its missing picture URL is passed to the loader along with the home_banner resource.
     * Auto-loop is turned on only for two or more entries, and the lifecycle observer ties banner
     * playback to this fragment.
     */
    private void setupBanner(List<AppPageBean> bannerList)
    {
        if (bannerList == null)
        {
            bannerList = new ArrayList<>();
        }
        if (bannerList.size() <= 0)
        {
            bannerList.add(new AppPageBean());
        }
        bannerView.setAdapter(new BannerImageAdapter<AppPageBean>(bannerList)
        {
            @Override
            public void onBindView(
                    BannerImageHolder holder,
                    AppPageBean data,
                    int position,
                    int size
            )
            {
                // The adapter can bind after the activity is destroyed. Returning here skips the
                // image load and the click listener for that page.
                if (activity.isDestroyed())
                {
                    return;
                }
                ImageLoader.loadRoundedImageSafe(
                        holder.imageView,
                        data.getPicUrl(),
                        R.mipmap.home_banner,
                        5
                );
                // Hands a tapped entry to openAppPage. The blank placeholder has no url, so
                // tapping it opens the help page.
                holder.itemView.setOnClickListener(v -> onPageClick(data, v));
            }

            private void onPageClick(
                    AppPageBean pageBean,
                    View view
            )
            {
                HomeActions.openAppPage(activity, pageBean);
            }
        }).addBannerLifecycleObserver(this).setIndicator(new CircleIndicator(activity)).isAutoLoop(bannerList.size() > 1).start();
    }

    private void loadMaterials()
    {
        HomeActions.loadHomeMaterials(this::bindMaterials);
    }

    private void bindMaterials(List<MaterialBean> materials)
    {
        // Needs at least five materials, and any beyond the fifth are ignored. With fewer, or
        // after the activity is destroyed, no slot is filled and earlier content stays. For
        // example, a cached list of 4 leaves all five previews as they were.
        if (materials == null || materials.size() < 5 || activity.isDestroyed())
        {
            return;
        }
        int radiusDp = 5;
        ImageLoader.loadCroppedRoundedImage(materialImage1, materials.get(0).getPreview(), radiusDp);
        ImageLoader.loadCroppedRoundedImage(materialImage2, materials.get(1).getPreview(), radiusDp);
        ImageLoader.loadCroppedRoundedImage(materialImage3, materials.get(2).getPreview(), radiusDp);
        ImageLoader.loadCroppedRoundedImage(materialImage4, materials.get(3).getPreview(), radiusDp);
        ImageLoader.loadCroppedRoundedImage(materialImage5, materials.get(4).getPreview(), radiusDp);
        // Each listener captures this list, so a later bindMaterials call replaces the listeners
        // along with the images.
        materialImage1.setOnClickListener(v -> onMaterial1Click(materials, v));
        materialImage2.setOnClickListener(v -> onMaterial2Click(materials, v));
        materialImage3.setOnClickListener(v -> onMaterial3Click(materials, v));
        materialImage4.setOnClickListener(v -> onMaterial4Click(materials, v));
        materialImage5.setOnClickListener(v -> onMaterial5Click(materials, v));
    }

    /**
     * Index 0 matches slot 1. The list was checked to hold at least five entries before these
     * listeners were set, so the get and the cast stay within the bound MaterialBean list.
     */
    private void onMaterial1Click(List materials, View view)
    {
        HomeActions.openMaterial(activity, (MaterialBean) materials.get(0));
    }

    private void onMaterial2Click(List materials, View view)
    {
        HomeActions.openMaterial(activity, (MaterialBean) materials.get(1));
    }

    private void onMaterial3Click(List materials, View view)
    {
        HomeActions.openMaterial(activity, (MaterialBean) materials.get(2));
    }

    private void onMaterial4Click(List materials, View view)
    {
        HomeActions.openMaterial(activity, (MaterialBean) materials.get(3));
    }

    private void onMaterial5Click(List materials, View view)
    {
        HomeActions.openMaterial(activity, (MaterialBean) materials.get(4));
    }
}
