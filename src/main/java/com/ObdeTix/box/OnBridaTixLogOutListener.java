package com.ObdeTix.box;

/**
  * SDK内部的日志输出回调.
 * 	SDK内部会自动输出运行过程中的各种log信息,可以自己处理.
  *	 此接口没有在主线程中.
  */
public interface OnBridaTixLogOutListener {
	/**
	  * 当有log信息时调用.  留意此接口在非主线程中.
	  * @param level 日志的级别 与android的Log含义一致，分别为v,d,i,w,e,
	  * @param msg 日志的输出内容.
	  */
	public void onLogOut(int level, String msg);
	
}
