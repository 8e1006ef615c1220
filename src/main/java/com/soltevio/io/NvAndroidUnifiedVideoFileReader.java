/*
 * Serves native video code in two ways: it lists MediaCodec capabilities, and it creates
 * SurfaceTexture and Surface pairs whose frame callbacks go to a native method tagged with a
 * caller-chosen id. createVideoSurfaceTexture builds a SurfaceTextureRemodel, wraps it in a
 * Surface, bundles both into a VideoSurfaceTexture, and registers that object as the frame
 * listener on the given handler. Each onFrameAvailable then passes the id to
 * notifySurfaceTextureFrameAvailable. Most wrapper methods catch exceptions, log the message and
 * fall back to false, 0 or no action. The caller owns the returned wrapper and frees both the
 * Surface and the texture through release().
 */
package com.soltevio.io;

import android.graphics.SurfaceTexture;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.os.Build;
import android.os.Handler;
import android.util.Log;
import android.view.Surface;

import java.util.ArrayList;

public class NvAndroidUnifiedVideoFileReader {
    private final static boolean m_verbose = false;
    private final static String TAG = "NvAndroidUnifiedVideoFileReader";

    /**
     * Holds one codec and MIME type pair. profiles stays null when the codec reports no profile
     * levels, and supportLowLatency stays false below API 30.
     */
    public static class MediaCodecCapabilityEntry{
        public String codecName;
        public String mimeType;
        public int[] profiles;
        public int[] colorFormats;
        public boolean supportLowLatency = false;
    }

    /**
     * Returns null if any exception occurs, and an empty array if no codec matches the encoder
     * flag.
     */
    public static MediaCodecCapabilityEntry [] collectMediaCodecCapabilities(boolean isEncoder){
        try{
            ArrayList<MediaCodecCapabilityEntry> codecCapabilityList = new ArrayList<MediaCodecCapabilityEntry>();
            int count = MediaCodecList.getCodecCount();
            for(int index=0; index<count; index++){
                MediaCodecInfo codecInfo = MediaCodecList.getCodecInfoAt(index);

                if(codecInfo.isEncoder() == isEncoder){
                    String codecName = codecInfo.getName();
                    String [] codecTypes = codecInfo.getSupportedTypes();
                    for(int i=0; i<codecTypes.length; i++){
                        String mimeType = codecTypes[i];
                        // 音频类型只收集OMX编解码器
                        if(mimeType.startsWith("audio/") && !codecName.startsWith("OMX.")){
                            continue;
                        }

                        MediaCodecCapabilityEntry codecCapabilityEntry = new MediaCodecCapabilityEntry();
                        codecCapabilityEntry.codecName = codecName;
                        codecCapabilityEntry.mimeType = mimeType;

                        MediaCodecInfo.CodecCapabilities codecCapabilities        = codecInfo.getCapabilitiesForType(mimeType);
                        MediaCodecInfo.CodecProfileLevel[] codecProfileLevels     = codecCapabilities.profileLevels;
                        if(codecProfileLevels != null){
                            // Holds one element per profile-level pair, so a profile supported at
                            // three levels appears three times.
                            codecCapabilityEntry.profiles = new int[codecProfileLevels.length];
                            for(int a=0; a<codecProfileLevels.length; a++){
                                codecCapabilityEntry.profiles[a] = codecProfileLevels[a].profile;
                            }
                        }

                        codecCapabilityEntry.colorFormats = codecCapabilities.colorFormats;
                        // isFeatureSupported with FEATURE_LowLatency is queried only from API 30
                        // (R) on.
                        if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R){
                            codecCapabilityEntry.supportLowLatency = codecCapabilities.isFeatureSupported(MediaCodecInfo.CodecCapabilities.FEATURE_LowLatency);
                        }

                        codecCapabilityList.add(codecCapabilityEntry);
                    }
                }
            }

            return codecCapabilityList.toArray(new MediaCodecCapabilityEntry[codecCapabilityList.size()]);
        }
        catch(Exception e){
            Log.e(TAG, ""+e.getMessage());
            return null;
        }
    }

    /**
     * Adds no behaviour of its own. The constructor without texName makes a texture in detached
     * mode, which must be attached to a GL context before updateTexImage.
     */
    static private class SurfaceTextureRemodel extends SurfaceTexture{
        public SurfaceTextureRemodel(int texName, boolean singleBufferMode){
            super(texName,singleBufferMode);
        }

        public SurfaceTextureRemodel(boolean singleBufferMode){
            super(singleBufferMode);
        }
    }

    static class VideoSurfaceTexture implements SurfaceTexture.OnFrameAvailableListener{
        VideoSurfaceTexture(long id, SurfaceTexture surfaceTexture, Surface surface){
            m_id = id;
            m_surfaceTexture = surfaceTexture;
            m_surface = surface;
        }

        /**
         * Returns false instead of throwing, so the caller must check the result before relying on
         * the attached texture.
         */
        public boolean attachToGLContext(int texName){
            try{
                m_surfaceTexture.attachToGLContext(texName);
            }
            catch(Exception e){
                Log.e(TAG, ""+e.getMessage());
                return false;
            }

            return true;
        }

        void detachFromGLContext(){
            try{
                m_surfaceTexture.detachFromGLContext();
            }
            catch(Exception e){
                Log.e(TAG, ""+e.getMessage());
            }
        }

        public Surface getSurface(){
            return m_surface;
        }

        public SurfaceTexture getSurfaceTexture(){
            return m_surfaceTexture;
        }

        /**
         * Returns 0 when the call fails, so a 0 can mean either a failed read or a real timestamp
         * of zero.
         */
        public long getTimestamp(){
            long timestamp = 0;
            try{
                timestamp = m_surfaceTexture.getTimestamp();
            }
            catch (Exception e){
                Log.e(TAG, "" + e.getMessage());
            }

            return timestamp;
        }

        /**
         * If the call fails, mtx keeps whatever values it held before.
         */
        public void getTransformMatrix(float[] mtx){
            try{
                m_surfaceTexture.getTransformMatrix(mtx);
            }
            catch(Exception e){
                Log.e(TAG, "" + e.getMessage());
            }
        }

        @Override
        public void onFrameAvailable(SurfaceTexture surfaceTexture) {
            // m_id lets native code tell which of several surface textures produced the frame.
            notifySurfaceTextureFrameAvailable(m_id);
        }

        /**
         * Releases the Surface before the SurfaceTexture it was built on; unlike the other methods
         * here, this one does not catch exceptions.
         */
        public void release(){
            if(m_surface != null){
                m_surface.release();
            }

            if(m_surfaceTexture != null){
                m_surfaceTexture.release();
            }
        }

        public void releaseTexImage(){
            try{
                m_surfaceTexture.releaseTexImage();
            }
            catch(Exception e){
                Log.e(TAG, ""+e.getMessage());
            }
        }

        /**
         * Needs the texture attached to the GL context current on the calling thread; failures are
         * only logged.
         */
        public void updateTexImage(){
            try{
                m_surfaceTexture.updateTexImage();
            }
            catch (Exception e){
                Log.e(TAG, ""+e.getMessage());
            }
        }

        private long m_id              = 0;
        private SurfaceTexture m_surfaceTexture  = null;
        private Surface m_surface         = null;
    }

    public static VideoSurfaceTexture createVideoSurfaceTexture(long id, int texName, boolean singleBufferMode, Handler handler){
        VideoSurfaceTexture videoSurfaceTexture = null;
        SurfaceTexture surfaceTexture = null;
        Surface surface = null;

        try{
            // A positive texName binds to that GL texture at creation; 0 or a negative value uses
            // the detached constructor, so attachToGLContext must be called later.
            if(texName > 0){
                surfaceTexture = new SurfaceTextureRemodel(texName, singleBufferMode);
            }
            else{
                surfaceTexture = new SurfaceTextureRemodel(singleBufferMode);
            }

            surface = new Surface(surfaceTexture);
            videoSurfaceTexture = new VideoSurfaceTexture(id, surfaceTexture, surface);
            // The listener is registered only after the wrapper exists, so every callback has an
            // id to report.
            surfaceTexture.setOnFrameAvailableListener(videoSurfaceTexture, handler);

            return videoSurfaceTexture;
        }
        catch(Exception e){
            Log.e(TAG, ""+e.getMessage());
        }

        // 创建失败时释放已分配的资源
        if(videoSurfaceTexture == null){
            if (surface != null) {
                surface.release();
            }

            if (surfaceTexture != null) {
                surfaceTexture.release();
            }
        }
        else{
            videoSurfaceTexture.release();
        }

        // Null is the only failure signal; the exception is just logged.
        return null;
    }

    /**
     * Implemented in native code and called from onFrameAvailable with the wrapper's id.
     */
    private static native void notifySurfaceTextureFrameAvailable(long id);
}
