/*
 * Benchmarks the matting model on a blank RGBA frame and writes the resulting level into
 * AiMattingLevel.aiLevel, clearing AiMattingLevel.profileThread when done. Each timed run is
 * reported to the optional profileListener, with 0 sent before the first run.
 */
package com.lansosdk.box;

import android.os.Build;

final class AiMattingProfiler implements Runnable {
    private ILSOAiMatting matting;

    AiMattingProfiler(ILSOAiMatting api){
        matting=api;
    }

    @Override
    public final void run() {
        matting.init(7);

        // (width * width) << 2 gives a square buffer of four bytes per pixel; a width of 256 gives
        // 262144 bytes.
        byte[] pixels = new byte[matting.getWidth() * matting.getWidth() << 2];
        long totalConsume=0;
        int count=0;
        if(AiMattingLevel.profileListener !=null){
            AiMattingLevel.profileListener.onSample(0);
        }
        for (int index = 0; index < 10; index++) { // 跑10次.
            long consume = System.currentTimeMillis();
            matting.segmentRgba(pixels);

            consume=System.currentTimeMillis()-consume;

            if(AiMattingLevel.profileListener !=null){
                AiMattingLevel.profileListener.onSample((int)consume);
            }
            LSOLog.i("---consume-----:"+consume);


            // A slow first or second run ends profiling at once with level 5 and skips the
            // averaging.
            if ((consume>600 && index==0) || (consume>250 && index==1)) { // 第一次大于600, 或者第二次大于250.
                matting.release();
                AiMattingLevel.aiLevel = 5;
                AiMattingLevel.profileThread = null;
                return;
            }
            // Runs 0 to 3 are warm-up and only runs 4 to 9 are summed, so count is 6 whenever the
            // loop completes.
            if(index >3){
                totalConsume+=consume;
                count++;
            }
        }

        matting.release();
        AiMattingLevel.profileThread = null;

        totalConsume=totalConsume/count;
        LSOLog.d(Build.MODEL +" device ai matting try run. consume time is "+ totalConsume);

        if(count >0)
        {
            // The integer average in ms picks the level. Samples 50, 60, 70, 55, 65 and 60 sum to
            // 360 and average 60, which gives 8; under 40 gives 10, up to 100 gives 7, and above
            // that gives 5.
            if(totalConsume<40){
                AiMattingLevel.aiLevel = 10;
            }else if(totalConsume<=80){
                AiMattingLevel.aiLevel = 8;
            }else if(totalConsume<=100){
                AiMattingLevel.aiLevel = 7;
            }else{
                AiMattingLevel.aiLevel = 5;
            }
        }else
            AiMattingLevel.aiLevel = 5;

        AiMattingLevel.profileThread=null;
    }
}
