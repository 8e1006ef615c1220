/*
 * Hosts two ChoiceLocalChildResFragment pages in a ViewPager with tabs, the first for videos and
 * the second for images. update(ImageSet) loads that folder's media through ImagePicker, limited
 * to the MIME types held by ChoiceNoticeHelper. It splits the results with isVideo and hands each
 * list to its page. A loading dialog stays up from the query until both pages are filled.
 */
package com.elbetra.assistants.ui.material.choice;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.androidkun.xtablayout.XTabLayout;
import com.elbetra.assistants.base.BaseFragment;
import com.dramerix.elbetra.assistant.R;
import com.ypx.imageselect.ImagePicker;
import com.ypx.imageselect.bean.ImageItem;
import com.ypx.imageselect.bean.ImageSet;

import java.util.ArrayList;
import java.util.List;

public class ChoiceLocalResFragment extends BaseFragment {

    /**
     * Index 0 receives videos and index 1 receives images in update(), matching the order of the
     * tab titles.
     */
    private final List<ChoiceLocalChildResFragment> fragments = new ArrayList<>();

    private XTabLayout tabLayout;
    private ViewPager viewPager;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_choice_local_res, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
        initFragment();
    }

    /**
     * One page is appended per title, so the two titles set the number of pages.
     */
    private void initFragment() {
        ArrayList<String> strings = new ArrayList<>();
        strings.add("视频");
        strings.add("图片");
        for (int i = 0; i < strings.size(); i++) {
            fragments.add(new ChoiceLocalChildResFragment());
        }
        // The pager adapter is set up only while this fragment is attached, since it needs the
        // child fragment manager.
        if (isAdded()) {
            viewPager.setAdapter(new FragmentStatePagerAdapter(getChildFragmentManager()) {
                @Override
                public int getCount() {
                    // Fixed at 2, matching the two titles and the pages created above.
                    return 2;
                }

                @NonNull
                @Override
                public Fragment getItem(int position) {
                    return fragments.get(position);
                }

                @Nullable
                @Override
                public CharSequence getPageTitle(int position) {
                    return strings.get(position);
                }
            });
            // The tab labels come from getPageTitle, so tab i shows strings.get(i).
            tabLayout.setupWithViewPager(viewPager);
        }
    }

    @Override
    public void onDestroyView() {
        // Each page is detached through the child fragment manager before the view goes away.
        // commitAllowingStateLoss lets the commit run even after state has been saved. Any
        // exception is printed and the loop moves on to the next page.
        for (Fragment fragment : fragments) {
            try {
                if (isAdded()) {
                    getChildFragmentManager().beginTransaction().detach(fragment).commitAllowingStateLoss();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        super.onDestroyView();
    }

    private void initView(View view) {
        tabLayout = (XTabLayout) view.findViewById(R.id.tab_layout);
        viewPager = (ViewPager) view.findViewById(R.id.view_pager);
    }

    public void update(ImageSet imageSet) {
        showLoadingDialog("加载中...");
        ImagePicker.provideMediaItemsFromSet(mAct, imageSet, ChoiceNoticeHelper.get().getMimeTypes(), (imageItems, allVideoSet) -> {
            List<ImageItem> images = new ArrayList<>();
            List<ImageItem> video = new ArrayList<>();
            // A null or empty result still reaches both pages, each with an empty list, so both
            // show their empty views.
            if (imageItems != null && imageItems.size() > 0) {
                for (ImageItem imageItem : imageItems) {
                    if (imageItem.isVideo()) {
                        video.add(imageItem);
                    } else {
                        images.add(imageItem);
                    }
                }
            }
            // Index 0 gets the video list and every other index gets the image list.
            for (int i = 0; i < fragments.size(); i++) {
                if (i == 0) {
                    fragments.get(i).update(video);
                } else {
                    fragments.get(i).update(images);
                }
            }
            // Dismissed inside the callback, only after both pages have been updated.
            dismissLoadingDialog();
        });
    }
}
