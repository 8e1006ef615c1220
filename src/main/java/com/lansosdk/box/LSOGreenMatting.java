/*
 * Removes a green, blue or red background from a GL texture through a filter chain built on first
 * use. A GreenMattingFilter holds the key-color thresholds, strength and protected rectangle, and
 * an OpacityFilter holds the shadow amount; the setters write into these two objects and the
 * getters read from them. renderOnGPU builds four FilterStage objects (matting, mask, two-input
 * blend, opacity) and passes the texture through each in turn. releaseOnGPU frees the stages so
 * the next render rebuilds them; both methods issue GL calls and need the thread holding the
 * current GL context.
 */
package com.lansosdk.box;

import android.content.Context;
import android.opengl.GLES20;
import android.util.Range;

import com.lansosdk.LanSongFilter.LanSongTwoInputFilter;
import com.lansosdk.box.filter.GreenMattingFilter;
import com.lansosdk.box.filter.MattingBlendFilter;
import com.lansosdk.box.filter.MattingMaskFilter;
import com.lansosdk.box.filter.OpacityFilter;

import java.util.ArrayList;
import com.ObdeTix.box.LSOGreenMattingType;

public class LSOGreenMatting {

	private boolean initialized=false;
	
	
	private ArrayList<FilterStage> filters=new ArrayList<FilterStage>();
	
	/**
	 * Last strength accepted by setGreenMattingLevel; the constructor pushes this initial value
	 * into the filter.
	 */
	private int mattingLevel=70;
	 
	private float shadowPercent=0.0f;

	
	// Filters:
	private GreenMattingFilter mattingParams ;
	private OpacityFilter       shadowParams = new OpacityFilter();
	
	private LSOGreenMattingType mattingType;
	
   public LSOGreenMatting(){
	   mattingParams = new GreenMattingFilter();
		// The filter starts with the green preset, matching the initial GREEN_MATTING type.
		mattingParams.resetGreen();
		mattingType=LSOGreenMattingType.GREEN_MATTING;
		mattingParams.setStrength(mattingLevel);
   }
   
   /**
    * 取消掉上面的保护区域的选项. 
    */
   public void cancelGreenMattingProtectRect(){
		if(mattingParams!=null){
			// An all-zero rectangle is the default state, with no area protected from matting.
			mattingParams.setRectangle(0, 0, 0, 0);
		}
	}
	
    public int getGreenMattingDefaultLevel(){
    	return GreenMattingFilter.defaultStrength;
    }
	
	public int getGreenMattingLevel(){
		return  mattingLevel;
	}
	/**
	 * Each threshold getter returns the filter's current value, falling back to a
	 * GreenMattingFilter default constant when the filter is null; each range getter builds a new
	 * Range from filter constants on every call.
	 */
	public float getMattingBlueMaxThreshold()
	{
		if(mattingParams!=null){
			return mattingParams.getRedMax();
		}else{
			return GreenMattingFilter.defaultRedMax;
		}
	}
	
	public Range<Float> getMattingBlueMaxThresholdRange()
	{
		return new Range<Float>(GreenMattingFilter.redLowerAlt, GreenMattingFilter.redUpperAlt);
	}
	
	public float getMattingBlueMinThreshold()
	{
		if(mattingParams!=null){
			return mattingParams.getRedMin();
		}else{
			return GreenMattingFilter.defaultRedMin;
		}
	}
	public Range<Float> getMattingBlueMinThresholdRange()
	{
		return new Range<Float>(GreenMattingFilter.blueLower, GreenMattingFilter.blueUpper);
	}
	
	public float getMattingGreenMaxThreshold()
	{
		if(mattingParams!=null){
			return mattingParams.getThreshold();
		}else{
			return GreenMattingFilter.defaultThreshold;
		}
	}
	
	
	public Range<Float> getMattingGreenMaxThresholdRange()
	{
		return new Range<Float>(GreenMattingFilter.redLower, GreenMattingFilter.redUpper);
	}
	
	public float getMattingGreenMinThreshold()
	{
		if(mattingParams!=null){
			return  mattingParams.getGreenMax();
		}else{
			return GreenMattingFilter.defaultGreenMax;
		}
	}
	
	public Range<Float> getMattingGreenMinThresholdRange()
	{
		return new Range<Float>(GreenMattingFilter.defaultGreenMin, GreenMattingFilter.greenUpper);
	}
	
	public float getMattingRedMaxThreshold()
	{
		if(mattingParams!=null){
			return mattingParams.getBlueMax();
		}else{
			return GreenMattingFilter.defaultBlueMax;
		}
	}
	
	public Range<Float> getMattingRedMaxThresholdRange()
	{
		return new Range<Float>(GreenMattingFilter.blueUpperMax, GreenMattingFilter.greenUpperMax);
	}
	
	public float getMattingRedMinThreshold()
	{
		if(mattingParams!=null){
			return  mattingParams.getBlueMin();
		}else{
			return GreenMattingFilter.defaultBlueMin;
		}
	}
	public Range<Float> getMattingRedMinThresholdRange()
	{
		return new Range<Float>(GreenMattingFilter.blueLowerAlt, GreenMattingFilter.blueUpperAlt);
	}
	
	public LSOGreenMattingType getMattingType() {
		return mattingType;
	}
	
	public float getShadowPercent(){
		return shadowPercent;
	}
	
	
	  /**
     * 释放当前占用的资源.
     */
    public void releaseOnGPU(){
    	// Each stage is released before the list is cleared; the empty list and initialized=false
    	// make the next renderOnGPU rebuild all four stages.
    	if(!filters.isEmpty())
    	{
    		for(FilterStage stage: filters){
    			stage.release();
    		}
    		filters.clear();
    	}
    	this.initialized=false; //下次使用的时候重新初始化.
    	LSOLog.d(getClass().getName()+" release...");
    }
    
    public int renderOnGPU(Context context,int curTextureId, int width, int height){
    	// glGetError reads and clears any error flag left by earlier GL calls.
    	GLES20.glGetError();
  	  try{
  		  
  		  // The chain is built whenever the list is empty, including after releaseOnGPU; a null
  		  // mattingParams leaves it empty, so the input texture passes through unchanged.
  		  if(!initialized || filters.isEmpty()){
  			  initialized = true;
  			  
  			  if (filters.isEmpty() && mattingParams != null) {//等于空,则生成,有参数,则生成.
  					
  					filters.add(new FilterStage(context, mattingParams  ));
  					filters.add(new FilterStage(context, new MattingMaskFilter()  ));
  					
  					LanSongTwoInputFilter blendF=new MattingBlendFilter();
  					// The blend stage is the only two-input filter; its texture rotation comes
  					// from LSOUtils before it joins the chain.
  					blendF.sR(LSOUtils.getTextureRotation(), true);
  					filters.add(new FilterStage(context, blendF  ));
  					
  					filters.add(new FilterStage(context, shadowParams  ));
  					
  				}
  			  LSOLog.d(getClass().getName()+" init...");
  		  }
  		  
  		  int outTextureId=curTextureId;
  			for (int i = 0; i < filters.size(); i++) {//如果存在特效,则进行处理.
  				// Each stage takes the previous stage's output texture id and returns its own, so
  				// list order is processing order.
  				outTextureId = filters.get(i).apply(width, height, outTextureId);
  			}
         return outTextureId;
  	  }catch (Exception e){
  	  }
        // Any exception while building or rendering is swallowed, and the caller gets the input
        // texture id back unprocessed.
        return  curTextureId;
    }
    
    public void setGreenMattingLevel(int level){
		// Zero and negative levels are ignored, leaving both the stored level and the filter
		// unchanged.
		if(level>0){
			this.mattingLevel=level;
			if(mattingParams!=null){
				mattingParams.setStrength(level);
			}
		}
	}
	
    
    /**
     * 设置保护区域,在此区域内的像素不进行去绿.   （默认大小为0,0,0,0,可不进行设置.）
     * @param centerX
     * @param centerY
     * @param width
     * @param height
     */
	public void setGreenMattingProtectRect(float centerX,float centerY,float width,float height){
		if(mattingParams!=null){
			mattingParams.setRectangle(centerX, centerY, width, height);
		}
	}
	
	
	/**
	 * Each threshold setter takes effect only while mattingType is the color its name mentions;
	 * otherwise the call is logged as an error and the value dropped, so setMattingType must come
	 * first.
	 */
	public void setMattingBlueMaxThreshold(float red){
		if(mattingParams!=null && mattingType==LSOGreenMattingType.BLUE_MATTING){
			mattingParams.setRedMax(red);
		}else{
			LSOLog.e("setBlueEndColorPercent  error .enable:");
		}
	}
	public void setMattingBlueMinThreshold(float red){
		if(mattingParams!=null && mattingType==LSOGreenMattingType.BLUE_MATTING){
			mattingParams.setRedMin(red);
		}else{
			LSOLog.e("setBlueStartColorPercent  error .enable:");
		}
	}
	
	public void setMattingGreenMaxThreshold(float threshold){
		if(mattingParams!=null && mattingType==LSOGreenMattingType.GREEN_MATTING){
			mattingParams.setThreshold(threshold);
		}else{
			LSOLog.e("setRedStartColorPercent  error .enable:");
		}
	}
	public void setMattingGreenMinThreshold(float red){
		if(mattingParams!=null && mattingType==LSOGreenMattingType.GREEN_MATTING){
			mattingParams.setGreenMaxThreshold(red);
		}else{
			LSOLog.e("setMattingGreenMinThreshold  error. ");
		}
	}
	public void setMattingRedMaxThreshold(float red)
	{
		if(mattingParams!=null && mattingType==LSOGreenMattingType.RED_MATTING){
			mattingParams.setBlueMax(red);
		}else{
			LSOLog.e("setRedEndColorPercent  error .enable:");
		}
	}
	public void setMattingRedMinThreshold(float red){
		if(mattingParams!=null && mattingType==LSOGreenMattingType.RED_MATTING){
			mattingParams.setBlueMin(red);
		}else{
			LSOLog.e("setRedStartColorPercent  error .enable:");
		}
	}
	
	/**
	 * Any type is stored, but only the three key colors reload the filter preset: green restores
	 * defaultStrength, while blue and red set strength 1, which also overwrites mattingLevel.
	 */
	public void setMattingType(LSOGreenMattingType type){
		this.mattingType=type;
		if(type==LSOGreenMattingType.RED_MATTING || type==LSOGreenMattingType.GREEN_MATTING
				|| type==LSOGreenMattingType.BLUE_MATTING ){
			
			if(type==LSOGreenMattingType.GREEN_MATTING){
				mattingParams.resetGreen();
				this.setGreenMattingLevel(GreenMattingFilter.defaultStrength);
			}else if(type==LSOGreenMattingType.BLUE_MATTING){
				mattingParams.resetRed();
				this.setGreenMattingLevel(1);
			}else{
				mattingParams.resetBlue();
				this.setGreenMattingLevel(1);
			}
		}
	}
	
	/**
	 * The percent is stored and passed to the opacity filter unchanged, with no range check.
	 */
	public void setShadowPercent(float percent){
		 this.shadowPercent=percent;
		 if(shadowParams!=null){
			 shadowParams.setOpacity(percent);
		 }
	 }
}
