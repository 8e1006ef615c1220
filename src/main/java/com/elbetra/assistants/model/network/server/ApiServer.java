/*
 * Declares the app's HTTP API as a Retrofit service interface, which Retrofit turns into an object
 * at runtime with one request builder per method. Each method fixes a verb and a path, and its
 * parameters fill the request: @Path fills URL segments, @Query or @QueryMap adds query
 * parameters, @Body sends a converted object, and @Part sends multipart sections. Most results are
 * read into ConmdBean with a type argument. The short-video methods near the end take a
 * caller-supplied URL through @Url and read their bodies without that wrapper.
 */
package com.elbetra.assistants.model.network.server;

import com.elbetra.assistants.model.bean.AppPageBean;
import com.elbetra.assistants.model.bean.AppVersionBean;
import com.elbetra.assistants.model.bean.BindInvitationModel;
import com.elbetra.assistants.model.bean.CoinLogBean;
import com.elbetra.assistants.model.bean.ConmdBean;
import com.elbetra.assistants.model.bean.ConmdListBean;
import com.elbetra.assistants.model.bean.FriendApplyBean;
import com.elbetra.assistants.model.bean.FriendApplyNumBean;
import com.elbetra.assistants.model.bean.IndentBean;
import com.elbetra.assistants.model.bean.InviteCodeListBean;
import com.elbetra.assistants.model.bean.InviteIncomeBean;
import com.elbetra.assistants.model.bean.InviteRecordBean;
import com.elbetra.assistants.bean.InviteShareBean;
import com.elbetra.assistants.model.bean.KsDataBean;
import com.elbetra.assistants.model.bean.LimitPageBean;
import com.elbetra.assistants.model.bean.LoginSuccessBean;
import com.elbetra.assistants.model.bean.MaterialBean;
import com.elbetra.assistants.model.bean.MaterialCodeBean;
import com.elbetra.assistants.model.bean.MaterialCodePriceBean;
import com.elbetra.assistants.model.bean.MaterialPackageBean;
import com.elbetra.assistants.model.bean.MaterialUploadRuleBean;
import com.elbetra.assistants.model.bean.MemberCardBean;
import com.elbetra.assistants.model.bean.MemberPriceBean;
import com.elbetra.assistants.model.bean.MyInviteDataBean;
import com.elbetra.assistants.model.bean.OssConfigBean;
import com.elbetra.assistants.model.bean.PayBean;
import com.elbetra.assistants.model.bean.PromoteBean;
import com.elbetra.assistants.model.bean.UploadFileBean;
import com.elbetra.assistants.model.bean.UserAccountBean;
import com.elbetra.assistants.model.bean.UserInfo;
import com.elbetra.assistants.model.bean.UserInfoUpdate;
import com.elbetra.assistants.model.bean.UserStateBean;
import com.elbetra.assistants.model.bean.UserVerifyBean;
import com.elbetra.assistants.model.bean.WithdrawLogBean;
import com.elbetra.assistants.model.bean.WithdrawLogBean1;
import com.elbetra.assistants.model.network.ApiWrapper;
import com.elbetra.assistants.model.network.server.request.AnchorRequest;
import com.elbetra.assistants.model.network.server.request.AnchorSceneRequest1;
import com.elbetra.assistants.model.network.server.request.AnchorUploadRequest;
import com.elbetra.assistants.model.network.server.request.AuthenticationRequest;
import com.elbetra.assistants.model.network.server.request.CleanWaterRequest;
import com.elbetra.assistants.model.network.server.request.CourseCollectRequest;
import com.elbetra.assistants.model.network.server.request.CustomerUrlRequest;
import com.elbetra.assistants.model.network.server.request.FeedbackMaterialRequest;
import com.elbetra.assistants.model.network.server.request.LoginRequest;
import com.elbetra.assistants.model.network.server.request.MaterialCollectRequest;
import com.elbetra.assistants.model.network.server.request.MaterialDeleteCollectRequest;
import com.elbetra.assistants.model.network.server.request.MaterialRequest;
import com.elbetra.assistants.model.network.server.request.MaterialUpdatePriceRequest;
import com.elbetra.assistants.model.network.server.request.OneKeyLoginRequest;
import com.elbetra.assistants.model.network.server.request.PasswordLoginRequest;
import com.elbetra.assistants.model.network.server.request.PasswordSettingRequest;
import com.elbetra.assistants.model.network.server.request.PayRequest;
import com.elbetra.assistants.model.network.server.request.UploadCourseRequest;
import com.elbetra.assistants.model.network.server.request.UploadMaterialRequest;
import com.elbetra.assistants.model.network.server.request.UserActivationCodeRequest;
import com.elbetra.assistants.model.network.server.request.UserExtractRequest;
import com.elbetra.assistants.model.network.server.request.VerificationCodeRequest;
import com.elbetra.assistants.model.network.server.request.WaterMarkRequest;
import com.elbetra.assistants.model.network.server.request.ZFBAccountRequest;
import com.elbetra.assistants.ui.home.model.HomeCourseBean;
import com.elbetra.assistants.ui.home.model.HomeMaterialBean;
import com.elbetra.assistants.ui.live.anchor.AnchorQueryBean;
import com.elbetra.assistants.ui.live.anchor.AnchorUserInfoBean;
import com.elbetra.assistants.ui.material.course.CourseBean;
import com.elbetra.assistants.ui.mine.pay.CouponBean;
import com.elbetra.assistants.ui.mine.space.SpaceLogBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * Calling a method sends nothing: the returned Call runs only on execute(), which blocks, or on
 * enqueue(), which calls back. A Call can run only once, so a retry needs clone(). Paths that
 * start with a slash resolve from the host root of the base URL. Paths without one, such as
 * "user/verifyMobile" or "feed/follow/{userId}", resolve against the base URL's own path, so the
 * two kinds match only when the base URL has no path. Several endpoints are declared twice with
 * different result types, and callers pick the variant by the type they want.
 */
public interface ApiServer {

    // h 首页推荐词
    @GET("/material/world/HELP?")
    Call<ConmdBean<Object>> getHelper();

    // 是否登陆
    @GET("/privilege/permission")
    Call<ConmdBean<Object>> islogin();

    // 获取短信验证码
    @POST("/user/getPhoneNumber")
    Call<ConmdBean<Object>> getMsgCode(@Body VerificationCodeRequest param);

    // 一键登录
    @POST("/user/onekeyLogin")
    Call<ConmdBean<Object>> oneKeyLogin(@Body OneKeyLoginRequest param);

    // 重置登陆密码
    @POST("/user/reset")
    Call<ConmdBean<Object>> loginPasswordSetting(@Body PasswordSettingRequest param);

    // 通过手机号登录
    @POST("/user/addUserPhoneNumber")
    Call<ConmdBean<Object>> loginOrRegister(@Body LoginRequest param);

    // 通过用户名密码登录
    @POST("/user/login")
    Call<ConmdBean<LoginSuccessBean>> userLogin1(@Body PasswordLoginRequest param);

    // 第三方登录
    @POST("/user/{type}/login/{code}")
    Call<ConmdBean<LoginSuccessBean>> thirdLogin(@Path("type")String type, @Path("code")String code);

    // 确认是否绑定手机号
    @POST("/user/bing/phone")
    Call<ConmdBean<String>> bindPhone(@Body LoginRequest param);

    // 更换绑定手机号
    @POST("/user/changeMobile")
    Call<ConmdBean<String>> changePhone(@Body LoginRequest param);

    // 验证手机号
    @POST("user/verifyMobile")
    Call<ConmdBean<Object>> checkPhone(@Body VerificationCodeRequest param);

    // 注销账号
    @POST("user/cancel")
    Call<ConmdBean<Object>> userCancel();

    // 获取版本信息
    @POST("/user/getVersion")
    Call<ConmdBean<AppVersionBean>> getVersion();

    /*--------------------------------------------------------------------------------*/

    /**
     * 热搜词
     */
    @POST("/api/res/keywordList/{tag}")
    Call<ConmdBean<List<String>>> getKeywordList(@Path("tag") String tag);

    /**
     * 首页推荐材料
     */
    @GET("/api/res/recommend/{sortTag}")
    Call<ConmdBean<HomeMaterialBean>> getHomeMaterial(@Path("sortTag") String sortTag);

    /**
     * 点击搜索
     */
    @POST("/api/res/sourceList")
    Call<ConmdBean<LimitPageBean<MaterialBean>>> getMaterialList(@Body MaterialRequest param);

    /**
     * Reads the same paged MaterialBean result as getMaterialList, but sends the filters as a GET
     * query string instead of a POSTed MaterialRequest body. Each map entry becomes one
     * URL-encoded query parameter. For example, {"page":"1","keyword":"a b"} is sent as
     * ?page=1&keyword=a%20b, in the map's iteration order. Retrofit throws
     * IllegalArgumentException if the map itself is null or any value in it is null, so callers
     * must drop empty filters rather than store null.
     */
    @GET("/api/res/sourceList2")
    Call<ConmdBean<LimitPageBean<MaterialBean>>> getMaterialList2(@QueryMap Map<String, String> param);

    /**
     * Takes the same map-to-query encoding and the same null-value rule as getMaterialList2, and
     * returns the same paged result type. The only difference is the "sourceList3" path, so the
     * server decides how the result differs.
     */
    @GET("/api/res/sourceList3")
    Call<ConmdBean<LimitPageBean<MaterialBean>>> getMaterialList3(@QueryMap Map<String, String> param);

    /**
     * 获取材料
     */
    @GET("/api/res/getResource/{id}")
    Call<ConmdBean<MaterialBean>> getMaterial(@Path("id") String id);

    /**
     * Fetches one MaterialBean from the getResource2 path, using the same id-in-path form as
     * getMaterial. Retrofit URL-encodes the id before putting it into the segment, so an id
     * containing "/" is sent as %2F and stays a single segment. A null id makes Retrofit throw
     * IllegalArgumentException when the request is built.
     */
    @GET("/api/res/getResource2/{id}")
    Call<ConmdBean<MaterialBean>> getMaterial2(@Path("id") String id);

    /**
     * 是否购买过
     */
    @GET("/api/res/downResource2/{id}")
    Call<ConmdBean<MaterialBean>> downResource2(@Path("id") String id);

    // 收藏资料
    @POST("/api/collection")
    Call<ConmdBean<Object>> collectionRes(@Body MaterialCollectRequest param);

    // 删除收藏资料
    @POST("/api/collection/del")
    Call<ConmdBean<Object>> deleteCollectionRes(@Body MaterialDeleteCollectRequest param);

    /**
     * 获取材料分类
     */
    @POST("/api/cate/clist")
    Call<ConmdBean<List<MaterialBean>>> getMaterialType(@Body ApiWrapper.MaterialTagRequest param);

    /**
     * 购买材料
     */
    @POST("/api/buy/{id}")
    Call<ConmdBean<MaterialBean>> getBuyMaterial(@Path("id") String id);

    /**
     * 反馈材料
     */
    @POST("/api/addResReport")
    Call<ConmdBean<Object>> feedbackResource(@Body FeedbackMaterialRequest param);

    /**
     * 获取优惠券列表
     */
    @GET("/api/coupon/list")
    Call<ConmdBean<LimitPageBean<CouponBean>>> getCouponList(@QueryMap Map<String, String> param);

    /**
     * 使用优惠券
     */
    @POST("/api/coupon/receive/{couponId}")
    Call<ConmdBean<Object>> useCoupon(@Path("couponId") String couponId);

    /**
     * 根据优惠券id获取优惠券信息
     */
    @GET("/api/coupon/getCouponInfo/{couponId}")
    Call<ConmdBean<Object>> getCoupon(@Path("couponId") String couponId);


    /**
     * 获取我的优惠券列表
     */
    @GET("/api/coupon/myList")
    Call<ConmdBean<LimitPageBean<CouponBean>>> getMyCouponList(@QueryMap Map<String, String> param);

    /**
     * 查询我购买的资源
     */
    @GET("/api/myBuyMaterial")
    Call<ConmdBean<LimitPageBean<MaterialBean>>> getMyBuyMaterialList(@QueryMap Map<String, String> param);

    /**
     * 查询我收藏的资料
     */
    @GET("/api/myCollectMaterial")
    Call<ConmdBean<LimitPageBean<MaterialBean>>> getMyCollectMaterialList(@QueryMap Map<String, String> param);

    /**
     * 记录用户下载资料信息
     */
    @POST("/api/userDownResLog/{id}")
    Call<ConmdBean<Object>> userDownResLog(@Path("id") String id);

    /*----------------------------------------------------------------------------*/

    // 获取用户信息
    @GET("/user/getUser")
    Call<ConmdBean<UserInfo>> getUser1();
    /**
     * Hits the same URL as getUser1, but with Object as the type argument. The data therefore
     * arrives as whatever untyped structure the configured converter produces, and the caller must
     * read fields by hand. Use getUser1 when a typed UserInfo is wanted.
     */
    @GET("/user/getUser")
    Call<ConmdBean<Object>> getUser();

    // 获取用户信息(上级用户) 微信端
    @GET("user/getUpUserByCode/{code}")
    Call<ConmdBean<UserInfo>> getFollowUserInfo(@Path("code")String code);

    // 获取用户信息(上级用户) 扫码端
    @GET("user/getUser/{key}")
    Call<ConmdBean<UserInfo>> getFollowUserInfo1(@Path("key")String code);

    // 修改用户信息
    @POST("/user/updateUser")
    Call<ConmdBean<String>> updateUse1(@Body UserInfoUpdate param);

    // 设置邀请码(微信端)
    @POST("/user/addUserActivationCode")
    Call<ConmdBean<Object>> addUserActivationCode(@Body UserActivationCodeRequest param);

    // 设置团队邀请码(扫码端)
    @POST("/user/addUpInvite")
    Call<ConmdBean<Object>> addUpInvite(@Body UserActivationCodeRequest param);

    // 查询加入申请的状态
    @GET("/user/getMyApplyJoinUserState")
    Call<ConmdBean<UserStateBean>> getMyApplyJoinUserState(@Query("code") String code);

    // 团队成员
    @GET("/user/myActivationCode")
    Call<ConmdBean> myActivationCode(@Query("equipment") String equipment);

    // 团队成员显示
    @GET("/user/myInvite")
    Call<ConmdListBean> myMemberInvite(@Query("page") int page, @Query("pageSize") int pageSize, @Query("equipment") String equipment, @Query("type") int type);

    /**
     * Sends the same request as myMemberInvite, but reads the page as LimitPageBean of
     * InviteRecordBean instead of a raw ConmdListBean. The int parameters are always sent. A null
     * equipment value is left out of the query. For example, page 1, pageSize 20, equipment null
     * and type 0 gives /user/myInvite?page=1&pageSize=20&type=0.
     */
    @GET("/user/myInvite")
    Call<ConmdBean<LimitPageBean<InviteRecordBean>>> myMemberInvite1(@Query("page") int page, @Query("pageSize") int pageSize, @Query("equipment") String equipment, @Query("type") int type);

    // 团队邀请记录
    @GET("/user/myInviteLog")
    Call<ConmdBean<LimitPageBean<InviteRecordBean>>> myTeamInviteLog(@QueryMap Map<String, String> param);

    // 我的通知
    @GET("/user/myNotice")
    Call<ConmdListBean> myNotice(@Query("page") int page, @Query("pageSize") int pageSize, @Query("isRead") String isRead);

    // 获取我的会员卡
    @GET("/user/myCard")
    Call<ConmdBean<LimitPageBean<MemberCardBean>>> getMemberCard(@Query("page") int page, @Query("pageSize") int pageSize);

    // 获取会员价格
    @GET("/user/memberAllLevel2")
    Call<ConmdBean<List<MemberPriceBean>>> getMemberPrice2(@Query("type") int type);

    // 获取用户账[类型为 1:支付宝 2:银卡号 3:微信 默认用支付宝]
    @GET("/user/getUserAccount")
    Call<ConmdBean<UserAccountBean>> getUserAccount();

    // 绑定账号
    @POST("/user/updateAccount")
    Call<ConmdBean<Object>> updateAccount(@Body ZFBAccountRequest param);

    // 获取用户提现记录
    @GET("user/myExtract")
    Call<ConmdBean<LimitPageBean<WithdrawLogBean>>> getWithdrawLog(@QueryMap Map<String, String> param);

    // 获取用户推广收益记录
    @GET("order/getMyPromotionOrders")
    Call<ConmdBean<LimitPageBean<InviteIncomeBean>>> getPromotionIncomeLog(@QueryMap Map<String, String> param);

    // 获取用户金币收益记录
    @GET("user/myCoinLog")
    Call<ConmdBean<LimitPageBean<CoinLogBean>>> getUserCoinLog(@QueryMap Map<String, String> param);

    // 获取用户推广收益记录
    @GET("/user/myPromotionList")
    Call<ConmdBean<LimitPageBean<WithdrawLogBean1>>> getPromotionWithdrawLog(@Query("page")int page, @Query("pageSize")int pageSize, @Query("type")int type);

    // 获取用户素材收益记录
    @GET("/user/myMaterialList")
    Call<ConmdBean<LimitPageBean<WithdrawLogBean1>>> getMaterialWithdrawLog(@QueryMap Map<String, String> param);

    // 申请提现
    @POST("/user/applyExtract")
    Call<ConmdBean<Object>> applyExtract(@Body UserExtractRequest param);

    // 获取订单数据
    @GET("/order/queryMyOrders")
    Call<ConmdBean<LimitPageBean<IndentBean>>> getOrder(@Query("page")int page, @Query("pageSize")int pageSize);

    // 获取好友申请列表
    @GET("user/myApplyFriendList")
    Call<ConmdBean<LimitPageBean<FriendApplyBean>>> getApplyFriendList(@QueryMap Map<String, String> param);

    // 获取申请的数量
    @GET("/user/myApplyFriendNum")
    Call<ConmdBean<FriendApplyNumBean>> getApplyFriendNum();

    // 通过id更改关系
    @POST("user/apply/{applyUserId}/option/{state}")
    Call<ConmdBean<Object>> editTeam(@Path("state")int state, @Path("applyUserId")String applyUserId);
    // 删除团队成员
    @POST("user/delFriend/{friendId}/option/{state} ")
    Call<ConmdBean<Object>> deleteTeamMember(@Path("state")int state, @Path("friendId")String friendId);

    /*---------------------------------------------------------------*/

    // 关注
    @POST("feed/follow/{userId}")
    Call<ConmdBean<Object>> followUser(@Path("userId")String userId);
    // 获取我的粉丝列表
    @GET("feed/getMyFollow")
    Call<ConmdBean<LimitPageBean<FriendApplyBean>>> getMyFollow(@QueryMap Map<String, String> param);
    // 取消关注
    @POST("feed/cancel/follow/{userId}")
    Call<ConmdBean<Object>> cancelFollowUser(@Path("userId")String userId);

    /*-------------------------------------主播相关-------------------------------------*/

    //获取本地某个主播信息
    @GET("/xuefei/getUserXunFei")
    Call<ConmdBean<AnchorUserInfoBean>> getUserXunFei();

    //录制视频和音频
    @POST("/xuefei/postUserXunFeiTrain")
    Call<ConmdBean<AnchorQueryBean>> postUserXunFeiTrain(@Body AnchorRequest param);

    //智能训练
    @POST("/xuefei/intelligenceTrain")
    Call<ConmdBean<Object>> intelligenceTrain(@Body AnchorSceneRequest1 param);

    //主播训练状态查询
    @GET("/xuefei/getUserXunFeiTrain/{taskId}")
    Call<ConmdBean<AnchorQueryBean>> getUserXunFeiTrain(@Path("taskId") String taskId);

    //绑定主播
    @POST("/xuefei/postUserXunFeiSet")
    Call<ConmdBean<Object>> postUserXunFeiSet(@Body AnchorUploadRequest param);

    //删除主播
    @DELETE("/xuefei/delUserXunFeiSet/{id}")
    Call<ConmdBean<Object>> delUserXunFeiSet(@Path("id") String id);

    //绑定成功之后的主播信息
    @GET("/xuefei/getMyXuFeiList")
    Call<ConmdBean<List<AnchorUploadRequest>>> getMyXuFeiList();

    //更新主播名字/头像信息
    @POST("/xuefei/updateUserSet")
    Call<ConmdBean<Object>> updateUserSet();

    /*--------------------------------------------------------------------------------*/

    //添加商品-2
    @POST("/creator/addResource")
    Call<ConmdBean<Object>> addResource(@Body UploadMaterialRequest param);

    //我的上传列表
    @POST("/creator/res/getMySourceList2")
    Call<ConmdBean<LimitPageBean<MaterialBean>>> getMyMaterials2(@Body MaterialRequest param);

    /**
     * Takes the same MaterialRequest body and the same paged result as getMyMaterials2, and
     * differs only in posting to getMySourceList instead of getMySourceList2. The body is
     * serialized by the converter that Retrofit was built with.
     */
    @POST("/creator/res/getMySourceList")
    Call<ConmdBean<LimitPageBean<MaterialBean>>> getMyMaterials(@Body MaterialRequest param);

    //试题上架
    @POST("/creator/up/{id}")
    Call<ConmdBean<Object>> addMaterial(@Path("id") String id);

    //下架
    @POST("/creator/down/{id}")
    Call<ConmdBean<Object>> deleteMaterial(@Path("id") String id);

    /**
     * Posts the id to /creator/del/{id}, while deleteMaterial posts to /creator/down/{id}. Callers
     * must choose between them by the path the server should receive, not by the method name. The
     * id is URL-encoded into the path, and a null id fails before sending.
     */
    @POST("/creator/del/{id}")
    Call<ConmdBean<Object>> delete1Material(@Path("id") String id);

    //取消试题
    @POST("/creator/cancel/{id}")
    Call<ConmdBean<Object>> cancelMaterial(@Path("id") String id);

    //资源组空间日志
    @GET("/creator/res/getTeamResLogs")
    Call<ConmdBean<LimitPageBean<SpaceLogBean>>> getSpaceLog(@QueryMap Map<String, String> param);

    /**
     * Takes no parameters, so the request is fully set by its fixed path. The reply is read as an
     * OssConfigBean inside the usual ConmdBean wrapper.
     */
    @GET("/oss/getOssAuthToken")
    Call<ConmdBean<OssConfigBean>> getOssAuthToken();

    //获取上传文件地址
    @Multipart
    @POST("/creator/upload")
    Call<ConmdBean<UploadFileBean>> uploadFile(@Part MultipartBody.Part part);

    @Multipart
    @POST
    Call<ConmdBean<UploadFileBean>> uploadFile1(@Url String url, @Part List<MultipartBody.Part> parts);

    /**
     * Sends a single prebuilt multipart section to /image/post and reads the same UploadFileBean
     * result as uploadFile, which posts to /creator/upload. A caller switching between the two
     * needs to change only the method, not the part it builds.
     */
    @Multipart
    @POST("/image/post")
    Call<ConmdBean<UploadFileBean>> uploadImage(@Part MultipartBody.Part part);

    //拿去水印请求地址
    @POST("/material/getWatermarkUrl2")
    Call<ConmdBean<Object>> getNetVideoClearWater(@Body CleanWaterRequest param);

    /**
     * Posts to the same getWatermarkUrl2 path as getNetVideoClearWater, but serializes a
     * WaterMarkRequest instead of a CleanWaterRequest. The JSON sent can therefore differ in field
     * names. The result uses raw ConmdBean with no type argument, so its data field is untyped for
     * the caller.
     */
    @POST("/material/getWatermarkUrl2")
    Call<ConmdBean> getWatermarkUrl(@Body WaterMarkRequest param);

    //获取上级用户信息
    @GET("/user/getMyUpUser")
    Call<ConmdBean<UserInfo>> getUpUser();

    //设置选中的邀请码
    @POST("/user/select/{code}")
    Call<ConmdBean<Object>> setSelectedCode(@Path("code") String code);

    // 设置邀请码 <邀请码，邀请码备注>
    @POST("/user/setMyInviteCode")
    Call<ConmdBean<Object>> setMyInviteCode(@Body InviteCodeListBean param);

    /**
     * 获取邀请码列表
     */
    @GET("/user/getMyInviteCode")
    Call<ConmdBean<List<InviteCodeListBean>>> getInviteCodeList();

    /**
     * 包年套餐
     */
    @GET("/resPackage/getPackageMember")
    Call<ConmdBean<MaterialCodePriceBean>> getPackageMember();

    // 包年套餐打开
    @POST("/resPackage/setPackageMember/{memberId}/state/{state}")
    Call<ConmdBean<Object>> setPackageMember(@Path("memberId") int memberId, @Path("state") int state);

    /**
     * 启用身份码
     */
    @POST("/resPackage/setOptionCode/{id}/state/{state}")
    Call<ConmdBean<Object>> deleteResCode(@Path("id") String id, @Path("state") int state);

    /**
     * 根据身份码获取资源组
     */
    @GET("/resPackage/getResCodeUserList")
    Call<ConmdBean<List<MaterialPackageBean>>> getMaterialPackageList();

    /**
     * 根据上传码兑换身份码
     */
    @POST("/resPackage/exchangeResCode/{code}")
    Call<ConmdBean<Object>> exchangeResCode(@Path("code") String code);

    /**
     * 根据上传码获取身份码
     */
    @GET("/resPackage/getMyResCodeList")
    Call<ConmdBean<List<MaterialCodeBean>>> getMaterialPackageCodeList(@QueryMap Map<String, String> param);

    /**
     * 获取兑换记录
     */
    @GET("/resPackage/getExchangeOrderList")
    Call<ConmdBean<List<MaterialCodeBean>>> getExchangeOrderList(@Query("page") int pager);

    /**
     * 设置商品价格
     */
    @POST("/creator/batchUpdatePrice")
    Call<ConmdBean<Object>> batchUpdatePrice(@Body MaterialUpdatePriceRequest param);

    /**
     * 获取我的上传码价格信息
     */
    @GET("/resPackage/getMyResCodePrice")
    Call<ConmdBean<MaterialCodePriceBean.MaterialCodePriceInnerBean>> getMyResCodePrice();

    /**
     * 获取邀请码数据
     */
    @POST("/qrcode/createqrcode")
    Call<ConmdBean<MyInviteDataBean>> getInviteData();

    // 判断是否进行了实名认证
    @GET("/user/getMyAuthentication")
    Call<ConmdBean<UserVerifyBean>> getMyAuthentication();

    // 提交实名信息
    @POST("/user/authentication")
    Call<ConmdBean<Object>> authentication(@Body AuthenticationRequest param);

    /**
     * Posts a BindInvitationModel as the request body to /user/supplement. The result is read as
     * ConmdBean of Object, so callers get no typed data back and can only check the wrapper's own
     * fields.
     */
    @POST("/user/supplement")
    Call<ConmdBean<Object>> invitationBind1(@Body BindInvitationModel param);

    // 获取视频、音频视频上传规则
    @GET("/creator/resoure/set")
    Call<ConmdBean<MaterialUploadRuleBean>> getMaterialUploadRule();

    /*---------------------------地方风俗相关------------------------------*/

    // 获取地方风俗图片
    @POST("/customer/encrypt")
    Call<ConmdBean<Object>> getCustomerUrl(@Body CustomerUrlRequest param);

    /*---------------------------支付相关------------------------------*/

    //微信订单支付
    @POST("/wxpay/payResource")
    Call<ConmdBean<PayBean>> payWxPayResource(@Body PayRequest param);

    //支付宝订单支付
    @POST("/alipay/payResource")
    Call<ConmdBean<String>> payAlipayResource(@Body PayRequest param);

    //支付宝订单支付
    @POST("/alipay/pay2")
    Call<ConmdBean<PayBean>> alipay2(@Body PayRequest param);

    //微信支付（充值）
    @POST("/wxpay/wxsave")
    Call<ConmdBean<PayBean>> postWxSave1(@Body PayRequest param);

    //支付宝支付（充值）
    @POST("/alipay/pay")
    Call<ConmdBean<String>> postZfbSave1(@Body PayRequest param);

    /*---------------------------金牌讲师相关------------------------------*/

    // 获取系统scroll
    @GET("/user/getScroll")
    Call<ConmdBean<ArrayList<AppPageBean>>> getScroll(@Query("type")String scrollPage);

    // 讲师推广资料
    @GET("/material/list")
    Call<ConmdBean<LimitPageBean<InviteShareBean>>> materialList2(@Query("page")int page, @Query("pageSize")int pageSize, @Query("type")String type);

    // 分享链接
    @GET("/material/list")
    Call<ConmdBean<LimitPageBean<PromoteBean>>> materialList1(@Query("page")int page, @Query("pageSize")int pageSize, @Query("type")String type);

    /*---------------------------- 微看剧相关 ----------------------------*/

    // 获取微看剧观看历史
    @GET("/videoClass/lookList")
    Call<ConmdBean<List<CourseBean>>> getLookVideoClass(@QueryMap Map<String, String> param);

    /*---------------------------快手----------------------------*/

    //快手授权登陆
    @GET
    Call<Object> getKsToken(@Url String url, @QueryMap Map<String, String> param);

    // 获取快手用户的信息，拼接用户流地址
    @GET
    Call<KsDataBean> getKsUserInfo(@Url String url, @QueryMap Map<String, String> param);

    // 停止推送
    @POST
    Call<Object> stopKsPush(@Url String url, @QueryMap Map<String, String> param);

    @POST
    Call<KsDataBean> getKsPushUrl(@Url String url, @QueryMap Map<String, String> param, @Body MultipartBody r);

    /*----------------------------微微课堂----------------------------*/

    // 推荐课程
    @GET("/videoClass/recommend")
    Call<ConmdBean<List<HomeCourseBean>>> courseRecommend();

    // 课程首页热搜词
    @GET("/material/world/{type}")
    Call<ConmdBean<List<String>>> getRecommend(@Path("type") String type);

    // 查询课程的应用场景
    @GET("/videoClass/lookCategory")
    Call<ConmdBean<List<CourseBean>>> getCourseLookCategory(@QueryMap Map<String, String> param);

    // 查询课程观看记录
    @GET("/videoClass/lookList")
    Call<ConmdBean<List<CourseBean>>> getCourseByLook(@QueryMap Map<String, String> param);

    // 在推荐首页搜索引擎词汇
    @GET("/videoClass/list")
    Call<ConmdBean<List<CourseBean>>> getCourseBySearch(@QueryMap Map<String, String> param);

    // 分翻页获取开课的课程
    @GET("/videoClass/{userId}/list")
    Call<ConmdBean<List<CourseBean>>> getCourseByUserId(@Path("userId") String userId, @QueryMap Map<String, String> param);

    // 查询我上传的课程
    @GET("/videoClass/myList")
    Call<ConmdBean<List<CourseBean>>> getMyUploadVideoClass(@QueryMap Map<String, String> param);

    // 查询课程订单记录
    @GET("/videoClass/buy/list")
    Call<ConmdBean<List<CourseBean>>> getCourseBuytList(@QueryMap Map<String, String> param);

    // 查询收藏课程记录
    @GET("/videoClass/collectList")
    Call<ConmdBean<List<CourseBean>>> getCourseCollectList(@QueryMap Map<String, String> param);

    // 给课程评价
    @POST("/videoClass/look/{id}/rate/{rate}")
    Call<ConmdBean<Object>> rateCourse(@Path("id") String id, @Path("rate") int rate);

    //课程反馈
    @POST("/videoClass/addResReport")
    Call<ConmdBean<Object>> feedbackCourse(@Body FeedbackMaterialRequest param);

    //取消课程
    @POST("/videoClass/down/{id}")
    Call<ConmdBean<Object>> cancelCourse(@Path("id") String id);

    //删除课程
    @DELETE("/videoClass/delete/{id}")
    Call<ConmdBean<Object>> deleteCourse(@Path("id") String id);

    //上架课程
    @POST("/videoClass/up/{id}")
    Call<ConmdBean<Object>> upCourse(@Path("id") String id);

    // 获取课程播放地址
    @GET("/videoClass/get/{id}")
    Call<ConmdBean<CourseBean>> getCourse(@Path("id") String id);

    // 课程收藏
    @POST("/videoClass/collection/{id}")
    Call<ConmdBean<Object>> collectionCourse(@Path("id") String id);

    // 取消课程收藏
    @POST("/videoClass/cancelCollection/{id}")
    Call<ConmdBean<Object>> cancelCollectionCourse(@Path("id") String id);

    // 删除课程收藏
    @POST("/videoClass/delCollection")
    Call<ConmdBean<Object>> delCollectionCourse(@Body CourseCollectRequest param);

    // 发布课程第一步
    @POST("/videoClass/publish")
    Call<ConmdBean<Object>> addVideoClass(@Body UploadCourseRequest param);

    // 修改课程第一步
    @POST("/videoClass/edit/{id}")
    Call<ConmdBean<Object>> editCourse(@Path("id") String id, @Body UploadCourseRequest param);


}
