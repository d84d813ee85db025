/*
 * Declares the Retrofit contract for the app's backend, which callers turn into a live client with
 * RetrofitClient.getInstance().create(ApiService.class). Each method only builds a Call, and
 * nothing is sent until the caller runs execute or enqueue. The endpoints cover post state and
 * comments, password login with token refresh and verify, registration, paged post lists, profile
 * read and update, post delivery, STS credentials, orders, verification codes and sign-in. The
 * five post-list endpoints share the page and size query pair and all return FeedResp.
 */
package com.test.demo1;

import com.test.demo1.Post.Deliver.DeliverPost;
import com.test.demo1.Post.Deliver.DeliverPostRes;
import com.test.demo1.Post.Deliver.PolicyResp;
import com.test.demo1.Util.BaseResp;
import com.test.demo1.Util.CommentReq;
import com.test.demo1.Util.CommentResp;
import com.test.demo1.Util.CreateOrderRequest;
import com.test.demo1.Util.CreateOrderResponse;
import com.test.demo1.Util.EmailCodeReq;
import com.test.demo1.Util.EmailCodeResp;
import com.test.demo1.Util.FeedCommentResp;
import com.test.demo1.Util.FeedResp;
import com.test.demo1.Util.LoginPwdReq;
import com.test.demo1.Util.LoginPwdResp;
import com.test.demo1.Util.OrderStatusResponse;
import com.test.demo1.Util.PostStateCountResp;
import com.test.demo1.Util.RefreshReq;
import com.test.demo1.Util.RefreshResp;
import com.test.demo1.Util.RegisterReq;
import com.test.demo1.Util.RegisterResp;
import com.test.demo1.Util.SendCodeReq;
import com.test.demo1.Util.SigninRequest;
import com.test.demo1.Util.SigninResponse;
import com.test.demo1.Util.StateReq;
import com.test.demo1.Util.StateResp;
import com.test.demo1.Util.UpdataReq;
import com.test.demo1.Util.UpdataResp;
import com.test.demo1.Util.UserActionReq;
import com.test.demo1.Util.UserActionResp;
import com.test.demo1.Util.UserInformation;
import com.test.demo1.Util.UserInformationreq;
import com.test.demo1.Util.UserStateReq;
import com.test.demo1.Util.UserStateResp;
import com.test.demo1.Util.VerifyResp;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ApiService {
    //状态接口
    @GET("post/{id}/state")
    Call<PostStateCountResp> getPostState(@Path("id") long id);
    /**
     * The StateReq object travels as the request body, serialized by whatever converter
     * RetrofitClient registers, so the server only sees its fields.
     */
    @POST("post/state")
    Call<StateResp> updateState(@Body StateReq body);

    /**
     * The long id replaces {id} in the path, so post 42 requests post/42/getcomment.
     */
    @GET("post/{id}/getcomment")
    Call<FeedCommentResp> getPostComment(@Path("id") long id);
    @POST("post/{id}/comment")
    Call<CommentResp> makeComment(@Path("id") long id, @Body CommentReq body);
    /**
     * This is a POST despite the get prefix, because the query parameters travel in the
     * UserActionReq body rather than the URL.
     */
    @POST("post/action")
    Call<UserActionResp> getUserAction(
            @Body UserActionReq request
    );
    /**
     * LoginActivity treats a reply whose id is 0 as a failed login even when the HTTP status is
     * 2xx.
     */
    @POST("login")
    Call<LoginPwdResp> loginPwd(@Body LoginPwdReq body);   // 密码登录

    @POST("token/refresh")
    Call<RefreshResp> refreshToken(@Body RefreshReq body);

    /**
     * The auth string goes into the Authorization header exactly as given, so any scheme prefix
     * the server expects must already be part of it.
     */
    @POST("token/verify")
    Call<VerifyResp> verifyToken(@Header("Authorization") String auth);

    /* 注册 */
    @POST("register")
    Call<RegisterResp> register(@Body RegisterReq req);
    /* 首页动态 */
    @GET("feed")
    Call<FeedResp> getFeed(@Query("page") int page,
                           @Query("size") int size);

    /**
     * Retrofit percent-encodes the keyword as a path segment, so "a b" becomes search/post/a%20b
     * and a slash cannot split it into extra segments.
     */
    @GET("search/post/{kw}")
    Call<FeedResp> searchPosts(@Path("kw") String kw,
                               @Query("page") int page,
                               @Query("size") int size);
    /* 发件箱：我发过的帖子 */
    @GET("user/{id}/getpost")
    Call<FeedResp> getUserPosts(@Path("id") int id,
                                @Query("page") int page,
                                @Query("size") int size);
    /* 浏览：我看过的帖子 */
    @GET("user/{id}/postview")
    Call<FeedResp> getUserViewPosts(@Path("id") int id,
                                    @Query("page") int page,
                                    @Query("size") int size);

    /* 收藏：我收藏的帖子 */
    @GET("user/{id}/postfavorite")
    Call<FeedResp> getUserFavoritePosts(@Path("id") int id,
                                        @Query("page") int page,
                                        @Query("size") int size);

    /* 点赞：我点赞的帖子 */
    @GET("user/{id}/postlike")
    Call<FeedResp> getUserLikedPosts(@Path("id") int id,
                                     @Query("page") int page,
                                     @Query("size") int size);
    /**
     * The post content rides entirely in the DeliverPost body; DeliverPostRes carries the server's
     * answer.
     */
    @POST("deliver/post")
    Call<DeliverPostRes> deliverPost(@Body DeliverPost  post);
    /* 获取个人资料 */
    @POST("user/information")
    Call<UserInformation> getUserInformation(@Body UserInformationreq req);

    /* 更新个人资料 */
    @POST("user/update")
    Call<UpdataResp> updateUser(@Body UpdataReq req);
    /* 临时 STS 策略凭证 */
    @GET("/sts")
    Call<PolicyResp> getSts();
    @POST("/order/create")
    Call<CreateOrderResponse> createOrder(@Body CreateOrderRequest request);

    /* 查询订单状态 */
    @GET("/order/status")
    Call<OrderStatusResponse> getOrderStatus(
            @Query("orderNo") String orderNo,
            @Query("userId") int  userId
    );
    /**
     * Two code endpoints exist: this one returns EmailCodeResp, while send-code below answers with
     * the generic BaseResp.
     */
    @POST("email/code")
    Call<EmailCodeResp> getEmailCode(@Body EmailCodeReq body);

    @POST("send-code")
    Call<BaseResp> sendCode(@Body SendCodeReq body);

    @POST("user/state")
    Call<UserStateResp> updateUserState(@Body UserStateReq body);

    /**
     * Sign-in reports back through SigninResponse; the request content is whatever SigninRequest
     * holds.
     */
    @POST("user/signin")
    Call<SigninResponse> doSign(@Body SigninRequest body);
}
