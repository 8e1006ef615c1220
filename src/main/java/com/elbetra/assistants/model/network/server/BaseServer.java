/*
 * Declares the calls as Retrofit methods, each returning a Call that has not started yet; the
 * caller runs it with execute() or enqueue(). Apart from the Kuaishou calls at the end, the reply
 * is read as a ConmdBean envelope, or as a ConmdListBean for paged lists. Several methods share
 * one path and differ only in the declared data type or the names of their query parameters, so
 * the method chosen decides how the same reply is typed. The converter the Retrofit instance is
 * built with turns each @Body value into the request body.
 */
package com.elbetra.assistants.model.network.server;

import com.elbetra.assistants.bean.AppPageBean;
import com.elbetra.assistants.bean.AppVersionModel;
import com.elbetra.assistants.bean.BindInvitationCodeModel;
import com.elbetra.assistants.bean.CardPassiveRes;
import com.elbetra.assistants.bean.InviteShareBean;
import com.elbetra.assistants.bean.KsDataBean;
import com.elbetra.assistants.bean.LimitPageBean;
import com.elbetra.assistants.model.bean.LoginSuccessBean;
import com.elbetra.assistants.model.bean.MemberPriceBean;
import com.elbetra.assistants.bean.RejectCardRequest;
import com.elbetra.assistants.bean.UploadImageBean;
import com.elbetra.assistants.bean.UserInfo;
import com.elbetra.assistants.bean.UserInfoUpdate;
import com.elbetra.assistants.bean.VoiceBean;
import com.elbetra.assistants.model.bean.BindInvitationModel;
import com.elbetra.assistants.model.bean.ConmdBean;
import com.elbetra.assistants.model.bean.ConmdListBean;
import com.elbetra.assistants.model.bean.PayBean;
import com.elbetra.assistants.model.bean.PromoteBean;
import com.elbetra.assistants.model.network.server.request.AddAgentRequest;
import com.elbetra.assistants.model.network.server.request.CheckCodeRequest;
import com.elbetra.assistants.model.network.server.request.LoginRequest;
import com.elbetra.assistants.model.network.server.request.MaterialForwardRequest;
import com.elbetra.assistants.model.network.server.request.PasswordLoginRequest;
import com.elbetra.assistants.model.network.server.request.PasswordSettingRequest;
import com.elbetra.assistants.model.network.server.request.PayRequest;
import com.elbetra.assistants.model.network.server.request.TransferNumRequest;
import com.elbetra.assistants.model.network.server.request.UserActivationCodeRequest;
import com.elbetra.assistants.model.network.server.request.UserExtractRequest;
import com.elbetra.assistants.model.network.server.request.VerificationCodeRequest;
import com.elbetra.assistants.model.network.server.request.WaterMarkRequest;
import com.elbetra.assistants.model.network.server.request.WxPayRequest;
import com.elbetra.assistants.model.network.server.request.ZFBAccountRequest;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * The backend endpoints as the older screens call them through ApiWrapper and ApiWrapperPay (the
 * current screens use ApiServer through ApiWrapper.getApi()). An endpoint that ApiServer, or a
 * twin here, also has carries the same HTTP method, path and body here (invitationBind as
 * ApiServer.invitationBind1, updateUser as updateUse1). The tree states no path for the others:
 * they carry no HTTP annotation, so Retrofit refuses a call to them (IllegalArgumentException)
 * rather than send it to a made-up address.
 */
public interface BaseServer {

    Call<ConmdBean> addAgent(AddAgentRequest request);

    Call<ConmdBean<VoiceBean>> addAmrMaterial(MultipartBody.Part part);

    Call<ConmdBean<VoiceBean>> addMaterialToAli(MultipartBody.Part part);

    @POST("/user/addUserActivationCode")
    Call<ConmdBean> addUserActivationCode(@Body UserActivationCodeRequest request);

    Call<ConmdBean> addUserPhoneNumber(LoginRequest loginRequest);

    @POST("/user/applyExtract")
    Call<ConmdBean> applyExtract(@Body UserExtractRequest userExtractRequest);

    @POST("/user/bing/phone")
    Call<ConmdBean<String>> bindPhone(@Body LoginRequest request);

    Call<ConmdBean> checkCode(CheckCodeRequest loginRequest);

    Call<ConmdBean> checkRuleValidate(String ruleName);

    Call<ConmdBean> exchangeCode(TransferNumRequest numRequest);

    Call<ConmdBean> getAppVersion();

    Call<ConmdBean<List<String>>> getBanner();

    @POST("/qrcode/createqrcode")
    Call<ConmdBean> getInviteData();

    Call<ConmdBean> getMemberPrice();

    @GET("/user/memberAllLevel2")
    Call<ConmdBean<List<MemberPriceBean>>> getMemberPrice1();

    @POST("/user/getPhoneNumber")
    Call<ConmdBean<Object>> getMsgCode(@Body VerificationCodeRequest request);

    /**
     * With a raw ConmdListBean the page's items have no declared element type, so the caller must
     * know what they hold.
     */
    Call<ConmdListBean> getMyAcceptQuota(int pageNo, int pageSize, Integer status, String transferType, String productName);

    Call<ConmdListBean> getMyAgentCode(int pageNo, int pageSize, Integer status, Integer couponState, Integer couponMode, String productHashNumber, String createDate);

    Call<ConmdBean> getMyAgentInfo();

    Call<ConmdListBean> getMyAgentMember(int pageNo, int pageSize, String productHashNumber, String type, String createDate);

    Call<ConmdBean> getMyAgentQuota();

    Call<ConmdListBean> getMyTransferQuota(int pageNo, int pageSize, Integer status, String transferType, String productName);

    Call<ConmdBean> getPhoneNumber(VerificationCodeRequest request);

    Call<ConmdBean> getPic();

    @GET("/user/getScroll")
    Call<ConmdBean<List<AppPageBean>>> getScroll(@Query("type") String position);

    /**
     * getUser, getUser1 and getUser2 all call GET /user/getUser. getUser sends its argument as
     * request, and the other two send it as source. They differ only in how data is declared: raw,
     * as UserInfo, or as a plain Object.
     */
    @GET("/user/getUser")
    Call<ConmdBean> getUser(@Query("request") String request);

    @GET("/user/getUser")
    Call<ConmdBean<UserInfo>> getUser1(@Query("source") String source);

    @GET("/user/getUser")
    Call<ConmdBean<Object>> getUser2(@Query("source") String source);

    @POST("/user/getVersion")
    Call<ConmdBean<AppVersionModel>> getVersion();

    @POST("/material/getWatermarkUrl2")
    Call<ConmdBean> getWatermarkUrl(@Body WaterMarkRequest request);

    @POST("/user/supplement")
    Call<ConmdBean> invitationBind(@Body BindInvitationModel bindInvitationModel);

    Call<ConmdBean> invitationBindCode(BindInvitationCodeModel bindInvitationCodeModel);

    Call<ConmdBean> launchValidate(String type);

    @POST("/user/addUserPhoneNumber")
    Call<ConmdBean<LoginSuccessBean>> loginOrRegister(@Body LoginRequest loginRequest);

    @POST("/user/reset")
    Call<ConmdBean> loginPasswordSetting(@Body PasswordSettingRequest request);

    Call<ConmdBean> materialForward(MaterialForwardRequest materialForwardRequest);

    Call<ConmdListBean> materialList(int pageNo, int pageSize, String searchVal);

    /**
     * materialList1 and materialList2 call the same GET /material/list and read the items as
     * PromoteBean or as InviteShareBean, so the caller picks the method whose item type matches
     * the reply. The int values are always sent: materialList1(1, 20, null) requests
     * page=1&pageSize=20 with no type.
     */
    @GET("/material/list")
    Call<ConmdBean<LimitPageBean<PromoteBean>>> materialList1(@Query("page") int pageNo, @Query("pageSize") int pageSize, @Query("type") String searchVal);

    @GET("/material/list")
    Call<ConmdBean<LimitPageBean<InviteShareBean>>> materialList2(@Query("page") int pageNo, @Query("pageSize") int pageSize, @Query("type") String searchVal);

    /**
     * The argument, though named page, is sent as the equipment query parameter.
     */
    @GET("/user/myActivationCode")
    Call<ConmdBean> myActivationCode(@Query("equipment") String page);

    Call<ConmdListBean> myExtractList(int page, int limit, String keyword);

    Call<ConmdBean<Integer>> myInviteProgress(String phone);

    /**
     * The limit argument goes out as pageSize: myMemberCard(2, 10, p) requests
     * /user/myCard?page=2&pageSize=10&phone=p.
     */
    @GET("/user/myCard")
    Call<ConmdListBean> myMemberCard(@Query("page") int page, @Query("pageSize") int limit, @Query("phone") String phone);

    /**
     * Both myMemberInvite overloads call GET /user/myInvite. This one sends the page size as
     * limit; the four-argument one sends it as pageSize and adds equipment and a type value that,
     * being an int, is always present.
     */
    @GET("/user/myInvite")
    Call<ConmdListBean> myMemberInvite(@Query("page") int page, @Query("limit") int limit, @Query("phone") String phone);

    @GET("/user/myInvite")
    Call<ConmdListBean> myMemberInvite(@Query("page") int page, @Query("pageSize") int limit, @Query("equipment") String phone, @Query("type") int level);

    /**
     * The third argument is sent as isRead; a null leaves that parameter off the request.
     */
    @GET("/user/myNotice")
    Call<ConmdListBean> myNotice(@Query("page") int page, @Query("pageSize") int limit, @Query("isRead") String createDate);

    Call<ConmdBean> myUsersByPhone(String page);

    Call<ConmdBean> passiveCard(CardPassiveRes cardPassiveRes);

    Call<ConmdBean> postWxSave(WxPayRequest request);

    /**
     * The PayBean in data carries the WeChat Pay request fields.
     */
    @POST("/wxpay/wxsave")
    Call<ConmdBean<PayBean>> postWxSave1(@Body WxPayRequest request);

    Call<ConmdBean<String>> postZfbSave(PayRequest request);

    /**
     * The reply's data is read as a plain String.
     */
    @POST("/alipay/pay")
    Call<ConmdBean<String>> postZfbSave1(@Body PayRequest request);

    @GET("/order/queryMyOrders")
    Call<ConmdBean> queryMemberAllOrdersByPhoneNumber(@Query("phone") String phone);

    Call<ConmdBean> queryMemberOrdersByPhoneNumber(int page, int limit, String phone);

    Call<ConmdBean> rejectCardInfo(int id, RejectCardRequest rejectRequest);

    /**
     * Both values are URL-encoded as path segments: platform "p" and code "c1" give POST
     * /user/p/login/c1. A "/" inside either value is sent encoded and does not split the path, and
     * a null value makes Retrofit throw.
     */
    @POST("/user/{type}/login/{code}")
    Call<ConmdBean<LoginSuccessBean>> thirdLogin(@Path("type") String platform, @Path("code") String code);

    Call<ConmdBean> transferAgent(TransferNumRequest request);

    Call<ConmdBean<String>> upUserCode(String code);

    @POST("/user/updateAccount")
    Call<ConmdBean> updateAccount(@Body ZFBAccountRequest request);

    /**
     * updateUse1 and updateUser post the same UserInfoUpdate body to /user/updateUser and differ
     * only in whether data is read as a String.
     */
    @POST("/user/updateUser")
    Call<ConmdBean<String>> updateUse1(@Body UserInfoUpdate userInfoUpdate);

    @POST("/user/updateUser")
    Call<ConmdBean> updateUser(@Body UserInfoUpdate userInfoUpdate);

    @Multipart
    @POST("/image/post")
    Call<ConmdBean<UploadImageBean>> uploadImage(@Part MultipartBody.Part part);

    /**
     * Without a leading "/", this path is resolved against the base URL's own path. For a base URL
     * whose path is /api/, it becomes /api/user/cancel, while "/user/login" becomes /user/login.
     */
    @POST("user/cancel")
    Call<ConmdBean> userCancel();

    Call<ConmdBean> userLogin(PasswordLoginRequest loginRequest);

    @POST("/user/login")
    Call<ConmdBean<LoginSuccessBean>> userLogin1(@Body PasswordLoginRequest loginRequest);

    Call<ConmdBean> validatePermission(String invitationCode);

    Call<ConmdBean<String>> validateVersion();

    // Kuaishou open platform (the older live-push screens): the address is given whole.
    @GET
    Call<KsDataBean> getKsToken(@Url String url, @QueryMap Map<String, String> param);

    @GET
    Call<KsDataBean> getKsUserInfo(@Url String url, @QueryMap Map<String, String> param);

    @POST
    Call<KsDataBean> getKsPushUrl(@Url String url, @QueryMap Map<String, String> param, @Body MultipartBody body);

    /**
     * The reply is read as a plain Object, so its content has no declared shape.
     */
    @POST
    Call<Object> stopKsPush(@Url String url, @QueryMap Map<String, String> param);
}
