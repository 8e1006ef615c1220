package com.elbetra.assistants.account;

public class ComponentHub {

    /**
     * Static nested class, loaded only when first accessed by getInstance method (lazy initialization).
     */
    private static class InstanceHolder {
        /**
         * Created when InstanceHolder is first touched, which happens only inside getInstance;
         * class initialization makes this creation happen once.
         */
        private static final ComponentHub INSTANCE = new ComponentHub();
    }

    /**
     * Retrieves the singleton instance of the ComponentHub class.
     *
     * @return the singleton instance of the ComponentHub class.
     */
    public static synchronized ComponentHub getInstance () {
        return InstanceHolder.INSTANCE;
    }

    private WeChatManager bridge;
    private QqLogin helper;
    private LoginService loginService;
    private DouYinLogin douYinLogin;

    /**
     * These getters create on first call and reuse afterwards. The null checks are not
     * synchronized, so they are meant to be called from one thread.
     */
    public DouYinLogin getDouYinLogin() {
        if (douYinLogin == null) {
            douYinLogin = new DouYinLogin();
        }
        return douYinLogin;
    }

    public LoginService getLoginService() {
        if (loginService == null) {
            // This instance is separate from the DouYinLogin object, which is its own
            // LoginService, so a close listener set here does not apply to Douyin logins.
            loginService = new LoginService();
        }
        return loginService;
    }

    public QqLogin getHelper() {
        if (helper == null) {
            helper = new QqLogin();
        }
        return helper;
    }

    public WeChatManager getBridge() {
        if (bridge == null) {
            bridge = new WeChatManager();
        }
        return bridge;
    }
}
