/*
 * Holds shared string constants: most are key names with a short note on what each one labels,
 * four hold URL prefixes or a host fragment instead of key names, and MATERIAL_TYPE is a format
 * pattern. Because they live in an interface, every field is implicitly public, static and final.
 */
package com.elbetra.assistants.utils;

/**
 * describe:   常量
 */
public interface Constant {

    String FIRST_START = "ws_baby_protocol_new"; //第一次开启
    String GROUP_NAME = "group_name"; //分组名称
    String GROUP_ID = "group_id"; //分组id
    String GROUP_SELECT_INDEX = "group_select_index"; //分组选中下标
    String USER_TOKEN = "user_token"; //用户token
    String USER_INFO = "ws_baby_user_info"; //用户信息
    String HOME_MATERIAL_DATA = "home_material_data"; //主页素材数据
    String USER_SHARE_URL = "user_share_url"; //用户分享地址
    String USER_NICK_NAME = "user_nick_name"; //用户昵称
    String USER_AVATAR = "user_avatar"; //用户头像
    String USER_PUSH_ID = "user_push_id"; //用户推送id
    String BACKUP_USER = "backup_user";
    String MATERIAL_RES_API = "material_res_api"; //保存资源网的base_url
    String USER_MOBILE = "user_mobile"; //用户手机号
    String LM_APP_CONFIG = "lm_app_config"; //app配置
    /**
     * The %s is meant to be filled with String.format, so a type of 3 gives the key
     * "material_type_3", one key per type.
     */
    String MATERIAL_TYPE = "material_type_%s"; //不同素材
    /**
     * Unlike the surrounding keys, this and the next three hold URL prefixes and a host fragment.
     */
    String WEIXIN_START = "https://weixin.qq.com/g/";
    String WEIXIN_P2P = "https://u.wechat.com/";
    String WEIXIN_HY = "https://m.huya.com/";
    String WEIXIN_DY = ".douyu.com/";

    String START_MAIN_CHECK_PERMISSION = "start_main_check_permission";//首页授权
    String USER_DOWN_URL = "user_down_url"; // 下载地址
    String WX_APP_ID = "WX_APP_ID"; // 微信
    String SERVER_URL = "server_url"; //保存api接口
    String IS_SHOW_CUSTOMER_DIALOG = "is_show_customer_dialog";  //是否显示客服弹窗
    String VERSION_OPEN = "version_open";  //版本开关
}
