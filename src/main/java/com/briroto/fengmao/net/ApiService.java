/*
 * Declares the app's HTTP endpoints for Retrofit to implement; each method maps its parameters
 * onto form fields of one request, and nearly all are form-encoded POSTs under d-app/API. Every
 * POST answers with an RxJava Observable of HttpResult wrapping a typed payload, so the request
 * runs only once something subscribes, and a Subscriber such as NoProgressSubcriber receives it.
 * All of them send submitTime and sign, account-bound calls add appSessionId, and many add
 * appVersion, osname and appType. checkUpdate alone is a GET, and its response is not wrapped in
 * HttpResult.
 */
package com.briroto.fengmao.net;

import com.briroto.fengmao.net.response.ActivityResponse;
import com.briroto.fengmao.net.response.AppPaymentResponse;
import com.briroto.fengmao.net.response.AppconfigResponse;
import com.briroto.fengmao.net.response.BillProductResponse;
import com.briroto.fengmao.net.response.CarouselResponse;
import com.briroto.fengmao.net.response.CheckUpdateResponse;
import com.briroto.fengmao.net.response.DownOrderResponse;
import com.briroto.fengmao.net.response.FlowProductResponse;
import com.briroto.fengmao.net.response.MealDetailResponse;
import com.briroto.fengmao.net.response.MealResponse;
import com.briroto.fengmao.net.response.MerchantBasicResponse;
import com.briroto.fengmao.net.response.MobileInfoResponse;
import com.briroto.fengmao.net.response.NewLoginResponse;
import com.briroto.fengmao.net.response.OrderlProductResponse;
import com.briroto.fengmao.net.response.ProductListResponse;
import com.briroto.fengmao.net.response.RewardOrderResponse;
import com.briroto.fengmao.net.response.RewardUserResponse;
import com.briroto.fengmao.net.response.TotalPackageInfoResponse;
import com.briroto.fengmao.net.response.UserCashAccountResponse;
import com.briroto.fengmao.net.response.UserInfoMsgResponse;
import com.briroto.fengmao.net.response.UserInfoResponse;
import com.briroto.fengmao.net.response.UserOrderListResponse;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

import rx.Observable;

/**
 * 封装不同的Api
 */
public interface ApiService {
    @FormUrlEncoded
    @POST("d-app/API/checkCustRegister")
    Observable<HttpResult<String>> checkCustRegister(@Field("verifyCode") String verifyCode,
                                                     @Field("mobile") String mobile,
                                                     @Field("submitTime") String submitTime,
                                                     @Field("sign") String sign,
                                                     @Field("appVersion") String appVersion,
                                                     @Field("osname") String osname,
                                                     @Field("appType") String appType);


    /***登录*/
    @FormUrlEncoded
    @POST("d-app/API/userLogin")
    Observable<HttpResult<NewLoginResponse>> getLogin(@Field("mobile") String mobile, @Field("passWord") String passWord,
                                                      @Field("submitTime") String submitTime,
                                                      @Field("sign") String sign,
                                                      @Field("appVersion") String appVersion,
                                                      @Field("osname") String osname,
                                                      @Field("appType") String appType);

    /**
     * 微信登录接口文档
     *
     * @param submitTime
     * @param sign
     * @param recommendCode
     * @param headimgurl
     * @param country
     * @param city
     * @param province
     * @param nickname
     * @param openid
     * @param unionid
     * @return
     */
    @FormUrlEncoded
    @POST("d-app/API/appWeixinLogin")
    Observable<HttpResult<NewLoginResponse>> appWeixinLogin(@Field("submitTime") String submitTime,
                                                            @Field("sign") String sign,
                                                            @Field("recommendCode") String recommendCode,
                                                            @Field("headimgurl") String headimgurl,
                                                            @Field("country") String country,
                                                            @Field("city") String city,
                                                            @Field("province") String province,
                                                            @Field("nickname") String nickname,
                                                            @Field("openid") String openid,
                                                            @Field("unionid") String unionid,
                                                            @Field("appVersion") String appVersion,
                                                            @Field("osname") String osname,
                                                            @Field("appType") String appType);

    /***注册*/
    @FormUrlEncoded
    @POST("d-app/API/userRegister")
    Observable<HttpResult<NewLoginResponse>> register(@Field("mobile") String mobile, @Field("passWord") String passWord,
                                                      @Field("recommendCode") String recommendCode,
                                                      @Field("verifyCode") String verifyCode,
                                                      @Field("submitTime") String submitTime,
                                                      @Field("sign") String sign,
                                                      @Field("appVersion") String appVersion,
                                                      @Field("osname") String osname,
                                                      @Field("appType") String appType);


    /***获取验证码*/
    @FormUrlEncoded
    @POST("d-app/API/getAuthCode")
    Observable<HttpResult<String>> getMobileCode(@Field("mobile") String mobile,
                                                 @Field("submitTime") String submitTime,
                                                 @Field("sign") String sign,
                                                 @Field("appVersion") String appVersion,
                                                 @Field("osname") String osname,
                                                 @Field("appType") String appType);


    /***忘记密码*/
    @FormUrlEncoded
    @POST("d-app/API/userUpdatePwd")
    Observable<HttpResult<String>> forGetPwd(@Field("appSessionId") String appSessionId,
                                             @Field("submitTime") String submitTime,
                                             @Field("sign") String sign,
                                             @Field("pwdType") String pwdType,
                                             @Field("action") String action,
                                             @Field("mobile") String mobile,
                                             @Field("verifyCode") String verifyCode,
                                             @Field("oldPassword") String oldPassword,
                                             @Field("newPassword") String newPassword,
                                             @Field("confirmPassword") String confirmPassword,
                                             @Field("subUserType") String subUserType,
                                             @Field("appVersion") String appVersion,
                                             @Field("osname") String osname,
                                             @Field("appType") String appType);


    /***修改登录密码*/
    @FormUrlEncoded
    @POST("d-app/API/userUpdatePwd")
    Observable<HttpResult<String>> userUpdatePwd(@Field("appSessionId") String appSessionId,
                                                 @Field("submitTime") String submitTime,
                                                 @Field("sign") String sign,
                                                 @Field("pwdType") String pwdType,
                                                 @Field("action") String action,
                                                 @Field("verifyCode") String verifyCode,
                                                 @Field("oldPassword") String oldPassword,
                                                 @Field("newPassword") String newPassword,
                                                 @Field("confirmPassword") String confirmPassword,
                                                 @Field("subUserType") String subUserType,
                                                 @Field("appVersion") String appVersion,
                                                 @Field("osname") String osname,
                                                 @Field("appType") String appType);


    /**
     * 修改实名认证
     */
    @FormUrlEncoded
    @POST("d-app/API/userRealAuth")
    Observable<HttpResult<String>> userRealAuth(@Field("realName") String realName,
                                                @Field("identNo") String identNo,
                                                @Field("appSessionId") String appSessionId,
                                                @Field("submitTime") String submitTime,
                                                @Field("sign") String sign);

    /**
     * 绑定手机号
     */
    @FormUrlEncoded
    @POST("d-app/API/userMobileBind")
    Observable<HttpResult<String>> userMobileBind(@Field("mobile") String mobile,
                                                  @Field("verifyCode") String verifyCode,
                                                  @Field("appSessionId") String appSessionId,
                                                  @Field("submitTime") String submitTime,
                                                  @Field("sign") String sign);

    /**
     * 获取用户手机余额
     */
    @FormUrlEncoded
    @POST("d-app/API/findUserPackageInfo")
    Observable<HttpResult<List<MealResponse>>> findUserPackageInfo(@Field("appSessionId") String appSessionId,
                                                                   @Field("page") String page,
                                                                   @Field("rows") String rows,
                                                                   @Field("submitTime") String submitTime,
                                                                   @Field("sign") String sign);


    /**
     * 手机余额详情
     */
    @FormUrlEncoded
    @POST("d-app/API/findUserPackageDtl")
    Observable<HttpResult<List<MealDetailResponse>>> findUserPackageDtl(@Field("giveId") String giveId,
                                                                        @Field("appSessionId") String appSessionId,
                                                                        @Field("page") String page,
                                                                        @Field("rows") String rows,
                                                                        @Field("submitTime") String submitTime,
                                                                        @Field("sign") String sign);


    /**
     * 首页广告栏
     */
    @FormUrlEncoded
    @POST("d-app/API/getIndexInfo")
    Observable<HttpResult<CarouselResponse>> getCarousel(@Field("submitTime") String submitTime,
                                                         @Field("sign") String sign);

    /**
     * 充值流量
     */
    @FormUrlEncoded
    @POST("d-app/API/findFlowProductList")
    Observable<HttpResult<List<FlowProductResponse>>> getFlowProduct(@Field("appSessionId") String appSessionId,
                                                                     @Field("mobile") String mobile,
                                                                     @Field("operator") String operator,
                                                                     @Field("submitTime") String submitTime,
                                                                     @Field("sign") String sign,
                                                                     @Field("appVersion") String appVersion,
                                                                     @Field("osname") String osname,
                                                                     @Field("appType") String appType);

    /**
     * 获取话费充值产品
     */
    @FormUrlEncoded
    @POST("d-app/API/findTelProductList")
    Observable<HttpResult<List<BillProductResponse>>> getBillProduct(@Field("rechargeType") String rechargeType,
                                                                     @Field("submitTime") String submitTime,
                                                                     @Field("appSessionId") String appSessionId,
                                                                     @Field("sign") String sign,
                                                                     @Field("appVersion") String appVersion,
                                                                     @Field("osname") String osname,
                                                                     @Field("appType") String appType);


    /**
     * 获取用户账户信息
     */
    @FormUrlEncoded
    @POST("d-app/API/getUserAccount")
    Observable<HttpResult<UserInfoResponse>> getUserInfo(@Field("submitTime") String submitTime,
                                                         @Field("sign") String sign,
                                                         @Field("appSessionId") String appSessionId);

    /**
     * 获取用户账户余额
     */
    @FormUrlEncoded
    @POST("d-app/API/getUserCashAccount")
    Observable<HttpResult<UserCashAccountResponse>> getUserCashAccount(@Field("appSessionId") String appSessionId,
                                                                       @Field("submitTime") String submitTime,
                                                                       @Field("sign") String sign);

    /**
     * 获取用户账户信息
     */
    @FormUrlEncoded
    @POST("d-app/API/getUserInfo")
    Observable<HttpResult<UserInfoMsgResponse>> getUserInfo1(@Field("appSessionId") String appSessionId,
                                                             @Field("submitTime") String submitTime,
                                                             @Field("sign") String sign,
                                                             @Field("appVersion") String appVersion,
                                                             @Field("osname") String osname,
                                                             @Field("appType") String appType);


    /***
     * 查询号码是否可以充值
     */
    @FormUrlEncoded
    @POST("d-app/API/findRechargeLimitWarning")
    Observable<HttpResult<MobileInfoResponse>> getMobileInfo(@Field("mobile") String mobile, @Field("submitTime") String submitTime,
                                                             @Field("sign") String sign,
                                                             @Field("appVersion") String appVersion,
                                                             @Field("osname") String osname,
                                                             @Field("appType") String appType);


    /***
     * 提交订单
     */
    @FormUrlEncoded
    @POST("d-app/API/prestoreDownOrder")
    Observable<HttpResult<DownOrderResponse>> postDownOrder(@Field("appSessionId") String appSessionId,
                                                            @Field("prodCachId") String prodCachId,
                                                            @Field("adrId") String adrId,
                                                            @Field("submitTime") String submitTime,
                                                            @Field("sign") String sign);

    /**
     * Posts an order built from prodId, rechargeMobile and urlType. It returns the same
     * DownOrderResponse payload as postDownOrder, which instead identifies the order by prodCachId
     * and adrId. Unlike postDownOrder, it also sends appVersion, osname and appType.
     */
    @FormUrlEncoded
    @POST("d-app/API/rechangeDownOrder")
    Observable<HttpResult<DownOrderResponse>> postRechangeDownOrder(@Field("appSessionId") String appSessionId,
                                                                    @Field("prodId") String prodId,
                                                                    @Field("rechargeMobile") String rechargeMobile,
                                                                    @Field("urlType") String urlType,
                                                                    @Field("submitTime") String submitTime,
                                                                    @Field("sign") String sign,
                                                                    @Field("appVersion") String appVersion,
                                                                    @Field("osname") String osname,
                                                                    @Field("appType") String appType);

    /**
     * 绑定手机号
     */
    @FormUrlEncoded
    @POST("d-app/API/customer/userBingding")
    Observable<HttpResult<String>> userBingding(@Field("appSessionId") String appSessionId,
                                                @Field("submitTime") String submitTime,
                                                @Field("sign") String sign,
                                                @Field("appVersion") String appVersion,
                                                @Field("osname") String osname,
                                                @Field("appType") String appType,
                                                @Field("mobile") String mobile,
                                                @Field("nickName") String nickName);

    /***
     * 获取提货码
     */
    @FormUrlEncoded
    @POST("d-app/API/getProdCachId")
    Observable<HttpResult<String>> getProdCachId(@Field("appSessionId") String appSessionId,
                                                 @Field("prodCode") String prodCode,
                                                 @Field("submitType") String submitType,
                                                 @Field("prodAmount") String prodAmount,
                                                 @Field("submitTime") String submitTime,
                                                 @Field("sign") String sign);

    /***
     * 获取提货码
     */
    @FormUrlEncoded
    @POST("d-app/API/getProdCachId")
    Observable<HttpResult<String>> getProdCachIdNoPrice(@Field("appSessionId") String appSessionId,
                                                        @Field("prodCode") String prodCode,
                                                        @Field("submitType") String submitType,
                                                        @Field("submitTime") String submitTime,
                                                        @Field("sign") String sign);

    /***
     * 根据提货码获取产品
     */
    @FormUrlEncoded
    @POST("d-app/API/getProdByProdCachId")
    Observable<HttpResult<List<OrderlProductResponse>>> getOrderProduct(@Field("appSessionId") String appSessionId,
                                                                        @Field("prodCachId") String prodCachId,
                                                                        @Field("submitTime") String submitTime,
                                                                        @Field("sign") String sign);

    /**
     * 获取预存款明细列表
     */
    @FormUrlEncoded
    @POST("d-app/API/findPrestoreProdcutList")
    Observable<HttpResult<List<ProductListResponse>>> findPrestoreProdcutList(@Field("submitTime") String submitTime,
                                                                              @Field("sign") String sign,
                                                                              @Field("busiCode") String busiCode);

    /**
     * 获取活动列表
     */
    @FormUrlEncoded
    @POST("d-app/API/findAcctActivity")
    Observable<HttpResult<List<ActivityResponse>>> findAcctActivity(@Field("page") String page,
                                                                    @Field("rows") String rows,
                                                                    @Field("submitTime") String submitTime,
                                                                    @Field("sign") String sign);


    /***
     * 获取用户订单列表
     */
    @FormUrlEncoded
    @POST("d-app/API/findUserOrder")
    Observable<HttpResult<List<UserOrderListResponse>>> findUserOrderList(@Field("appSessionId") String appSessionId,
                                                                          @Field("page") String page,
                                                                          @Field("rows") String rows,
                                                                          @Field("submitTime") String submitTime,
                                                                          @Field("sign") String sign,
                                                                          @Field("appVersion") String appVersion,
                                                                          @Field("osname") String osname,
                                                                          @Field("appType") String appType);

    /***
     * 获取用户整体使用情况
     * @param  appSessionId
     * @param  submitTime
     * @param  sign
     *
     */
    @FormUrlEncoded
    @POST("d-app/API/findTotalPackageInfo")
    Observable<HttpResult<TotalPackageInfoResponse>> findTotalPackageInfo(@Field("appSessionId") String appSessionId,
                                                                          @Field("submitTime") String submitTime,
                                                                          @Field("sign") String sign);


    /***
     * 获取官网版本信息
     */
    @GET("apps/latest/com.briroto.fengmao?api_token=YOUR_API_TOKEN&type=android")
    Observable<CheckUpdateResponse> checkUpdate();


    /***
     * 获取用户配置
     * @param  submitTime
     * @param  sign
     *
     */
    @FormUrlEncoded
    @POST("d-app/API/appConfiguration")
    Observable<HttpResult<AppconfigResponse>> appConfiguration(@Field("submitTime") String submitTime,
                                                               @Field("sign") String sign,
                                                               @Field("appVersion") String appVersion,
                                                               @Field("osname") String osname,
                                                               @Field("appType") String appType);


    /***
     * 获取推荐用户
     * @param  appSessionId
     * @param  page
     * @param  rows
     * @param  submitTime
     * @param  sign
     *
     */
    @FormUrlEncoded
    @POST("d-app/API/findRecoUser")
    Observable<HttpResult<List<RewardUserResponse>>> findRecoUser(@Field("appSessionId") String appSessionId,
                                                                  @Field("page") String page,
                                                                  @Field("rows") String rows,
                                                                  @Field("submitTime") String submitTime,
                                                                  @Field("sign") String sign);


    /***
     * 获取奖励明细
     * @param  appSessionId
     * @param  page
     * @param  rows
     * @param  submitTime
     * @param  sign
     *
     */
    @FormUrlEncoded
    @POST("d-app/API/findRecoOrder")
    Observable<HttpResult<List<RewardOrderResponse>>> findRecoOrder(@Field("appSessionId") String appSessionId,
                                                                    @Field("page") String page,
                                                                    @Field("rows") String rows,
                                                                    @Field("submitTime") String submitTime,
                                                                    @Field("sign") String sign);

    /**
     * 获取用户余额明细
     *
     * @param appSessionId
     * @param submitTime
     * @param sign
     * @return
     */
    @FormUrlEncoded
    @POST("d-app/API/customer/getDisBanlance")
    Observable<HttpResult<String>> getDisBanlance(@Field("appSessionId") String appSessionId,
                                                  @Field("submitTime") String submitTime,
                                                  @Field("sign") String sign,
                                                  @Field("appVersion") String appVersion,
                                                  @Field("osname") String osname,
                                                  @Field("appType") String appType);

    /**
     * 付款接口
     *
     * @param appSessionId
     * @param orderCode
     * @param accPayMoney
     * @param onlinePayMoney
     * @param onlinePayType
     * @param submitTime
     * @param sign
     * @return
     */
    @FormUrlEncoded
    @POST("d-app/API/appPayment")
    Observable<HttpResult<AppPaymentResponse>> appPayment(@Field("appSessionId") String appSessionId,
                                                          @Field("orderCode") String orderCode,
                                                          @Field("accPayMoney") String accPayMoney,
                                                          @Field("onlinePayMoney") String onlinePayMoney,
                                                          @Field("onlinePayType") String onlinePayType,
                                                          @Field("submitTime") String submitTime,
                                                          @Field("sign") String sign,
                                                          @Field("appVersion") String appVersion,
                                                          @Field("osname") String osname,
                                                          @Field("appType") String appType);

    /**
     * 设置经销商返利方式
     *
     * @param appSessionId
     * @param submitTime
     * @param sign
     * @param merchantBasicValue
     * @return
     */
    @FormUrlEncoded
    @POST("d-app/API/customer/setMerchantBasic")
    Observable<HttpResult<MerchantBasicResponse>> setMerchantBasic(@Field("appSessionId") String appSessionId,
                                                                   @Field("submitTime") String submitTime,
                                                                   @Field("sign") String sign,
                                                                   @Field("appVersion") String appVersion,
                                                                   @Field("osname") String osname,
                                                                   @Field("appType") String appType,
                                                                   @Field("mobile") String merchantBasicValue);


}
