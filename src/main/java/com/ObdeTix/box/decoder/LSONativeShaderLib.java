/*
 * Declares the static native interface of the VisionSDKPixel library and adds a few thin Java
 * wrappers around it. The library is loaded when the class initializes, so the first call to any
 * member triggers the load, and every native method depends on it having succeeded. Several
 * natives return a long that other natives take as their first parameter, as with t4initOnGPU and
 * the t4 methods, or the rgbaMatting init variants and rgbaMattingRelease. Most of the Java logic
 * is in liveHardWareProgram, which chooses a model file from two flags, checks that it exists and
 * passes its path to loadGmSo.
 */
package com.ObdeTix.box.decoder;

import android.content.Context;

import com.lansosdk.box.FileHelper;
import com.ObdeTix.box.FileUtils;
import com.lansosdk.box.LSOLog;

/**
 *  对应so中的一些接口
 */
public class LSONativeShaderLib {
    static {
        // Runs once, during class initialization. If the library cannot be loaded,
        // System.loadLibrary throws UnsatisfiedLinkError, the class fails to initialize, and later
        // uses of the class fail with NoClassDefFoundError.
        System.loadLibrary("VisionSDKPixel");
    }

    public static native void initSDKWithArrayLicense(Context context,byte[]licenseArr, int licenseLen, String pkgName, String filePath);
    public static native void initSDKWithTempTime();
    public static native void initHardWareDevice( String pkgName , String filePath);
    public static native int sendNativeBuf(int type,int len, byte[] buf);
    public static native int smSetupServer();
    public static native int smSendOneFrame(byte[] buf);

    /**
     * Turns the native status into a boolean: layers1 returning 0 gives true, and any other value,
     * for example -1 or 1, gives false.
     */
    public static boolean buildLayer(float centerX,float centerY,float videoWidth,float videoHeight){
        return layers1(centerX,centerY,videoWidth,videoHeight)==0;
    }
    public static native int layers1(float centerX,float centerY,float videoWidth,float videoHeight);
    public static native int layers12(float centerX,float centerY,float videoWidth,float videoHeight);
    public static void initLayer(){
    }
    /**
     * runLayer and destroyLayer forward to layers3 and layers2 with their arguments unchanged and
     * return nothing.
     */
    public static void runLayer(int textureId,int time){
        layers3(textureId,time);
    }
    public static void destroyLayer(){
        layers2();
    }
    public static  void releaseLayer(){
    }
    public static native void layers2();
    public static native void layers3(int textureUitl,int time);

    public static native int cph1(int str);
    public static native int cph2(int is);

    /**
     * Private, so they can be reached only through getPngWidth and getPngHeight, which return
     * their int results unchanged.
     */
    private static native int gg2(String path);
    private static native int gg3(String path);
    public static int getPngWidth(String path){
         return gg2(path);
    }

    public static int getPngHeight(String path){
        return gg3(path);
    }
    public static native void gxo1();
    public static native void gxo2(int held,int velocity);
    public static native void gxo5(int x,int y,int width,int height,int format, int type);
    /**
     * Forwards all six arguments to gxo5 in the same order; this wrapper makes no GLES call of its
     * own.
     */
    public static void glReadPixels(int x,int y,int width,int height,int format, int type){
        gxo5( x, y, width, height, format,  type);
    }

    public static native void   gio1(int surfaceWidth,int surfaceHeight,int offx,int offy);
    public static native void  gio2(int h);
    public static native void  gio3();

    public static native int getPMatrix(int x);
    public static native int getTMatrix(int x);

    public static native void  mtx10(float[] val,int x);
    public static native void  mtx11(float[] val,int x,float y,float z,float m);
    public static native void  mtx12(float[] val,int x,float y,float z,float m,float b);
    public static native void  mtx13(float[] val,int x,float y,float z,float m);
    public static native void  mtx23(float[] val,int x,float[]val2,int y,float[]val3,int z);
    public static native int textureMattingInit(int kk);

    public static native int textureAiMattingData(byte[] k,byte[] out);
    public static native int textureAiGetHeight();
    public static native int textureAiGetWidth();
    public static native int textureAiRelease();

    public static native int getFirstSlice3AtPtsUs(long m,int s );
    public static native int pixel3(byte[] p,int m,byte[] p2,int s );

    public static native int nv21ToRGBA(byte[] p,byte[] p2,int  kk,int m);
    public static native int yuv420ToRGBA(byte[] p,byte[] p2,int  kk,int m);

    public static native int vf1();

    public static native int cen1(int kk);
    public static native int cen2(int kk);
    public static native int cen3(int kk);
    public static native int cen4(int kk);
    public static native int cen5(int kk);
    public static native int cen6(int kk);
    public static native int cen7(int kk);
    public static native int cen8(int kk);
    public static native int cen9(int kk);
    public static native int cen10(int kk);
    public static native int cen11(int kk);
    public static native int cen12(int kk);
    public static native int cen13(int kk);
    public static native int cen14(int kk);
    public static native int cen15(int kk);
    public static native int cen16(int kk);


    public static native int getTexCoord(int x);
    public static native void slice2r1(int m, byte[]son);
    /**
     * Passes w and the caller's array straight to slice2r1 and returns nothing.
     */
    public static void readPBO(int w,byte[]son){
        slice2r1(w,son);
    }
    public static native void slice4(String k,int[]  list,int limit);
    public static native long zeroCopyBind(long file,int w,int h,int lenth,int format);
    public static native void zeroCopyUnbind(long file,byte[]inIce);
    public static native void zeroCopyRelease(long file);
    public static native int fox5(String father,byte[] dddd,int k,int l);
    public static native void fox57(String k,byte[] kk,int l);
    /**
     * These natives share a handle pattern: startHardwareServer and initOnRGBA return a long, and
     * the frame read and write, pts and release methods below take a long as their first
     * parameter.
     */
    public static native long startHardwareServer(String audioServerSocketFilePath,String videoServerSocketFilePath,String pictureFilePath, int lastWidth, int lastHeight);
    public static native long initOnRGBA(String gpuCodeFilePath,String modelPath,String socketPath, int lastWidth, int lastHeight);
    public static native boolean createEncoder(long l,int width,int height,int videoWidth,int videoHeight,int sss);
    public static native int initHardwareClient();
    public static native int initHardWareServer();
    public static native int loadMNProgram();
    public static native int loadFastConvertModel();
    public static native void genYuv420Frame(int width,int height , int framIndex,byte[]data);
    public static native void genNv21Frame(int width,int height , int framIndex,byte[]data);
    public static native void genNv12Frame(int width,int height , int framIndex,byte[]data);
    public static native long convRgbaToYuv(long l,byte[]data , int width, int height, int dstWidth, int dstHeight, int copySizeDest, int yuvPformat, int chrWidth, int chrHeight, byte[]iScr);
    public static native long convRgbaToRelease(long l);
    public static native boolean readOneFrame(long file);
    public static native boolean writeOneFrame(long audioPointer,byte[] pcmData, long pts, int width, int height, int copyDataSize);
    public static native void writeFinishFrame(long audioPointer);
    public static native boolean isCanRead(long audioPointer);
    public static native boolean isCanWrite(long audioPointer);
    public static native long getEncodeFramePtsUs(long file);
    public static native void releaseOnRGBA(long file);
    public static native long gaoNv21ToYuv420(long l, byte[] iceAudioData, byte[] videoData, int width, int height);
    public static native long gaoYuv420ToRgba(long l, byte[] iceAudioData, byte[] videoData, int width, int height,int or);
    public static native long gaoNv21ToNV12(long l, byte[] iceAudioData, byte[] videoData, int width, int height);
    public static native long gaoNv12ToRgba(long l, byte[] iceAudioData, byte[] videoData, int width, int height,int or);
    public static native long gaoNv21ToRgba(long l, byte[] iceAudioData, byte[] videoData, int width, int height,int or);
    public static native long gaoPushRgba(long l, byte[] iceAudioData, byte[] videoData, int width, int height,int or,int buff);
    public static native long gaoPushRelease(long l);
    public static native long pushNonPreMultiAlphaRgba(long l, byte[] iceAudioData, byte[] videoData, int width, int height,int or,int buff);
    public static native long gaoReadPixel(long l, int width, int height, byte[] outData, int readx, int ready);
    public static native long gaoReadPixelRelease(long l);
    public static native long lsoFastReadPixelYuv(long l, int width, int height, byte[] outData, int textureId, boolean isYuv420P, boolean clampRgb, int readx, int ready);
    public static native void lsoReadPixelRelease(long l);
    public static native int t4draw(long l, int inputTexture);
    /**
     * t4initOnGPU is the only t4 method that returns a long, and each of the other t4 methods
     * takes a long as its first parameter.
     */
    public static native long t4initOnGPU(int outViewWidth, int outViewHeight, int degree, int IsMirrorX);
    public static native void t4releaseOnGPU(long l);
    public static native void t4setAlphaPercent(long l, float value);
    public static native void t4setMirrorXY(long l,boolean isMirrorX,boolean isMirrorY);
    public static native void t4setPosition(long l, float x, float y);
    public static native void t4setRotate(long l, float value);
    public static native void t4setScaleValue(long l, float inputWidth, float inputHeight);

    public static int createProgramHandler(int code){
        return LSONativeShaderLib. cph1(code);
    }
    public static native void releaseProgramHandler(int code);
    /**
     * Converts the flag to an int for cph2: true becomes 1 and false becomes 0.
     */
    public static int yuvCreateProgram(boolean isM){
        return LSONativeShaderLib. cph2(isM?1:0);
    }
    public static native int getRedHandler(int pid);
    public static native int getGreenHandler(int pid);
    public static native int getBlueHandler(int pid);
    public static native int getAlphaHandler(int pid);
    public static native int getPosition(int pid);

    /**
     * Returns -1 when the chosen model file does not exist; otherwise it returns whatever loadGmSo
     * returns for that path.
     */
    public static int liveHardWareProgram(Context context, boolean isLite,int devId){

        // Stays -1 on the missing-file path, which logs an error and returns it.
        int ret=-1;
        String fileName="";
        // isLite chooses the gmLite22 prefix when true and gmBig11 when false. devId 2 chooses H0,
        // devId 1 chooses H2, and any other value (0, 3 or -1) chooses H1. For example, isLite
        // false with devId 1 gives gmBig11H2.dataModel.
        if(isLite){
            if(devId==2){
                fileName="gmLite22H0.dataModel";
            }else if(devId==1){
                fileName="gmLite22H2.dataModel";
            }else {
                fileName="gmLite22H1.dataModel";
            }

        }else {
            if(devId==2){
                fileName="gmBig11H0.dataModel";
            }else if(devId==1){
                fileName="gmBig11H2.dataModel";
            }else {
                fileName="gmBig11H1.dataModel";
            }
        }
        // Only a bare file name is chosen above; FileHelper.getFilePath builds a path from the
        // context and that name, and this path is the one checked and loaded.
        String str = FileHelper.getFilePath(context, fileName);
        // The existence check comes first, so loadGmSo is only called with a path that existed
        // when it was checked.
        if(FileUtils.fileExist(str)){
            LSOLog.i("load liveHardWareProgram "+str);
            // This method always passes 0 as the second argument.
            ret=loadGmSo(str,0);
        }else {
            LSOLog.e(str+"not found..");
        }
        return ret;
    }

    public static native int load232So(boolean isAlphaModel);
    public static native int load430So();
    public static native int loadGmSo(String str,int hj);


    /**
     * The three init variants each return a long, and rgbaMattingRelease, rgbaMattingOneFrame and
     * rgbaMattingSetBackGround take a long as their first parameter.
     */
    public static native long rgbaMattingPictureModeInit();
    public static native long rgbaMattingFastModeInit();
    public static native long rgbaMattingGoodModeInit();
    public static native void rgbaMattingRelease(long file);
    public static native boolean rgbaMattingOneFrame(long file,byte[] graphicBuf,int width,int height,int s_width,int s_height,byte[] outBuffer);
    public static native void rgbaMattingSetBackGround(long file,int width,int height,byte[] bg);
    public static native boolean mattingOneFrameOnRGBAWithFormat(long file,byte[] graphicBuf,int width,int height,int srcFormat,int destFormat,byte[]  outBuffer);
    public static native boolean setGpuInfo(String str);
    public static native void setModelPathAI(String light,String matting,String shader,String bg_shader,String tree,String vulkan,String sky,String fastModel,String objectMatting);
    public static native boolean testingHBMattingOneFrame(long l,byte[] graphicBuf,int width,int height,int srcFormat,int destFormat,byte[]  outBuffer);
    public static native int testingRgba(byte[] rgba,byte[]yuvbuf,int width,int height,float max);
    public static native boolean testingArrayNetWork(Context context,byte[]licenseArr, int licenseLen, String pkgName, String filePath, String desc);

    public static native boolean onlyCheckFileExist(String path);

    public static native long splitDoubleFrame(byte[] graphicBuf,int width,int height,boolean isPngD,boolean isPreMultiA,int mattingType,int ssWidth,int ssHeight);
    public static native int pixel1(byte[] kk,byte[] son,  int width,int height,int format,byte[] png,  int originalWidth,int originalHeight);

    /**
     * These threshold natives take a long as their first parameter instead of operating on any
     * state in this class.
     */
    public static native void setGreenMinThreshold(long l,float value);
    public static native void setGreenMaxThreshold(long l,float value);
    public static native float getGreenMaxThreshold(long l);
    public static native float getGreenMinThreshold(long l);
    public static native float getBlueMinThreshold(long l);
    public static native float getBlueMaxThreshold(long l);
    public static native void setMattingLevel(long l,int level);
    public static native void setRedMinThreshold(long l,float value);
    public static native void setRedMaxThreshold(long l,float value);
    public static native float getRedMaxThreshold(long l);
    public static native float getRedMinThreshold(long l);
    public static native int getRotateAngle(long l);

    public static native boolean checkFileExist(long l);
    public static native long initConverter(String file);
    public static native void setBackGroundARGB(long l,int width,int height,byte[]arr);
    public static native void releaseConvert(long l);
    public static native int imageSPad1(int k,int l,int x,int y);
    public static native int imageSPad2(int k,int l,int x,int y);
    public static native int imageSPad4();
    public static native void setBlueMinThreshold(long l,float level);
    public static native void setBlueMaxThreshold(long l,float level);

    public static native int pushSliceToTexture(byte[] son,int  w,int  h,int im);
    public static native int drawHardwareClient(int textureId,int ddd);
    public static native void setGreenMattingType(long l,int type);
    public static native int getFrameRate(long pointer);
    public static native int getHeight(long pointer);
    public static native int getWidth(long pointer);
    public static native int getSlice3AtPtsUs(long pointer,long pts,int frameIndex);
    public static native int getSlice2AtPtsUs(long pointer,long pts,int frameIndex,int msg);

    /**
     * Takes the same leading pointer, pts and frameIndex arguments as getSlice3AtPtsUs and
     * getSlice2AtPtsUs, plus a width and a height.
     */
    public static native int getSliceAtPtsUs(long pointer,long pts,int frameIndex,int width, int height);

    /**
     * Takes the same parameters, in the same order, as splitDoubleFrame.
     */
    public static native long splitTopBottomFrame(byte[] graphicBuf,int width,int height,boolean isPngD,boolean isPreMultiA,int mattingType,int ssWidth,int ssHeight);
}
