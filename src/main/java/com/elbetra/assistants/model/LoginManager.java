/*
 * Holds one process-wide LoginManager that creates each login model on first request and returns
 * the same instance afterwards. DouYinModel.parseMiniUrl relies on this to reach the shared
 * DouYinModel.
 */
package com.elbetra.assistants.model;

public class LoginManager {
    private WechatModel mWechatModel;
    private LoginModel mLoginModel;
    private DouYinModel mDouYinModel;
    private QQModel mQQModel;

    public synchronized static LoginManager getInstance(){
        return LoginManagerHelper.INSTANCE;
    }

    public WechatModel getWechatModel(){
        if(mWechatModel == null){
            mWechatModel = new WechatModel();
        }
        return mWechatModel;
    }

    public LoginModel getLoginModel(){
        if(mLoginModel == null){
            mLoginModel = new LoginModel();
        }
        return mLoginModel;
    }

    public DouYinModel getDouYinModel(){
        if(mDouYinModel == null){
            mDouYinModel = new DouYinModel();
        }
        return mDouYinModel;
    }

    public QQModel getQQModel(){
        if(mQQModel == null){
            mQQModel = new QQModel();
        }
        return mQQModel;
    }

    /**
     * The holder class is initialized only when getInstance first reads INSTANCE, so the manager
     * is built lazily and once, under the JVM's class-initialization guarantee.
     */
    private static class LoginManagerHelper{
        private static final LoginManager INSTANCE = new LoginManager();
    }

}
