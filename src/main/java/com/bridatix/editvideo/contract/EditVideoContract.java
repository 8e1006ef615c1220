/*
 * Defines the contract for the video editing screen as three nested interfaces, of which only View
 * declares methods. View hands out the player through getLSOEditPlayer and receives callbacks for
 * key frames, picture-in-picture layers, time-view layers, thumbnail insertion, deletion,
 * replacement and reversal, exported cache configurations, and thumbnail transitions, clips and
 * reversal. An implementer must supply every callback, because none has a default body.
 */
package com.bridatix.editvideo.contract;

import com.bridatix.common.bean.TotalLayer;
import com.bridatix.common.mvp.BaseView;
import com.bridatix.editvideo.util.VideoCacheConfiguration;
import com.lansosdk.videoeditor.LSOEditPlayer;

public interface EditVideoContract {

    /**
     * Declares nothing, so an implementing class has no methods to provide for it.
     */
    interface Model {

    }

    interface View extends BaseView {
        LSOEditPlayer getLSOEditPlayer();

        void onStartPreview();

        /**
         * index and time together identify the key frame; time is a long here, while
         * onPassKeyFrame reports it as an int.
         */
        void onAddKeyFrame(int index,long time);

        void onDeleteAllKeyFrame();

        void onDeleteKeyFrame(int index);

        void onPassKeyFrame(boolean success, int index, int time);

        void onAddPIPAndSetStartX(TotalLayer mLayer);

        void onCheckedAutoScroll(int oldIndex, int index, boolean interceptRight);

        void onResetLayerTouchView();

        void onAddedLayerToTimeView(TotalLayer totalLayer,String layerJsonString);

        void onDeleteAddedLayerInTimeView(TotalLayer totalLayer);

        void onInsertVideoThumbnails(int startPosition);

        void onDeleteVideoThumbnails(int position);

        /**
         * @param position 要替换的下标
         */
        void onReplaceVideoThumbnails(int position);

        void onReverseVideoThumbnails(int position);

        void onExportSuccessSaveCache(VideoCacheConfiguration videoConfiguration);

        void onCancelCheckStatus();

        /**
         * real time view and bitmaps map
         * @param positions ordered bitmaps indexes, compare to video layers
         */
        void onAsyncLoadVideoThumbnailBitmaps(int[] positions);

        void onThumbnailsViewSetTransition(int index, int effect, long duration);

        void onThumbnailsViewClip(int index, long startTime, long endTime, boolean isInterceptedAudio);

        void onThumbnailsViewReverse(int index);
    }

    interface Presenter {

    }

}
