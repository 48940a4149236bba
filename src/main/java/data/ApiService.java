/*
 * Declares the server endpoints as Retrofit calls: each method returns a Call that the caller
 * enqueues or executes. GET methods send their arguments as query parameters, and FormUrlEncoded
 * POST methods send theirs as form fields. Methods without a user argument, such as
 * updateLanguage, toggleWatchList and the telecom ones, rely on the header alone to name the user.
 * verifySubscriptionOtp and checkTransactionStatus both take an order_id, so one order id links
 * the OTP step to the status check.
 */
package data;

import java.util.ArrayList;
import java.util.List;

import in.bradero.istream.models.BuyTelecomSubscriptionModel;
import in.bradero.istream.models.CategoryModel;
import in.bradero.istream.models.CategoryVideosModel;
import in.bradero.istream.models.DetailsModel;
import in.bradero.istream.models.HighlightModelItem;
import in.bradero.istream.models.HomeModel;
import in.bradero.istream.models.Language;
import in.bradero.istream.models.LiveModel;
import in.bradero.istream.models.LiveVideoDetailsModel;
import in.bradero.istream.models.MessageStatusModel;
import in.bradero.istream.models.OrderModel;
import in.bradero.istream.models.OtpVerificationStatusModel;
import in.bradero.istream.models.PaymentHistoryModel;
import in.bradero.istream.models.PlaybackModel;
import in.bradero.istream.models.PlaylistModel;
import in.bradero.istream.models.SearchModel;
import in.bradero.istream.models.StatusModel;
import in.bradero.istream.models.SubscriptionModel;
import in.bradero.istream.models.TvLoginModel;
import in.bradero.istream.models.UnsubscribeTelecomSubscriptionModel;
import in.bradero.istream.models.UserModel;
import in.bradero.istream.models.WatchListModel;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The app's server API. The signed-in user travels in a header added by {@link UserHeaderInterceptor};
 * "user" arguments carry the key the callers pass.
 */
public interface ApiService {
    /**
     * Sent as home?user=key; Retrofit drops a query parameter whose value is null, so a null key
     * gives a bare home request.
     */
    @GET("home")
    Call<HomeModel> getHome(@Query("user") String user);

    /**
     * The reply is a bare JSON array, so the converter builds the List directly with no wrapper
     * model.
     */
    @GET("highlights")
    Call<List<HighlightModelItem>> getHighlights(@Query("user") String user);

    @GET("categories")
    Call<CategoryModel> getCategories(@Query("user") String user);

    /** One category's videos and playlists (a page of the home tabs). */
    @GET("category")
    Call<CategoryVideosModel> getCategoryVideos(@Query("id") int categoryId);

    @GET("live")
    Call<LiveModel> getLiveVideos(@Query("user") String user);

    @GET("live/details")
    Call<LiveVideoDetailsModel> getLiveVideoDetails(@Query("id") int id);

    /**
     * FormUrlEncoded is needed for the Field parameters; the body goes out as
     * email=..&password=..&fcm_token=.., and Retrofit leaves out a field whose value is null.
     */
    @FormUrlEncoded
    @POST("login")
    Call<UserModel> login(@Field("email") String email, @Field("password") String password,
                          @Field("fcm_token") String fcmToken);

    /** provider: 1 Facebook, 2 Google; token: the provider's user id or id token. */
    @FormUrlEncoded
    @POST("social_login")
    Call<UserModel> socialLogin(@Field("name") String name, @Field("email") String email,
                                @Field("provider") int provider, @Field("token") String token);

    /**
     * Uses the same form encoding as login; country_code and mobile are separate fields, so the
     * caller splits the number itself.
     */
    @FormUrlEncoded
    @POST("register")
    Call<UserModel> register(@Field("name") String name, @Field("email") String email,
                             @Field("country_code") String countryCode, @Field("mobile") String mobile,
                             @Field("password") String password, @Field("fcm_token") String fcmToken);

    @GET("payment_history")
    Call<PaymentHistoryModel> fetchPaymentHistory(@Query("user") String user);

    @GET("playlist")
    Call<PlaylistModel> getPlaylist(@Query("id") String playlistId);

    @GET("search")
    Call<SearchModel> search(@Query("q") String query);

    /**
     * Typed as ArrayList rather than List, so callers receive a list they can add to or remove
     * from as it stands.
     */
    @GET("languages")
    Call<ArrayList<Language>> getLanguages(@Query("user") String user);

    /**
     * Only the language id is sent; which user's language changes comes from the User-Id header.
     */
    @FormUrlEncoded
    @POST("language")
    Call<MessageStatusModel> updateLanguage(@Field("language_id") int languageId);

    @GET("subscriptions")
    Call<SubscriptionModel> getSubscriptions(@Query("video_id") String videoId, @Query("user_id") String userId);

    @FormUrlEncoded
    @POST("telecom/mobile")
    Call<StatusModel> submitMobile(@Field("mobile") String mobile);

    @FormUrlEncoded
    @POST("telecom/subscribe")
    Call<BuyTelecomSubscriptionModel> buyTelecomSubscription(@Field("subscription_id") int subscriptionId,
                                                             @Field("operator") int operator);

    /**
     * otp is a String, so leading zeros in the code survive; orderId and operator are sent as form
     * integers.
     */
    @FormUrlEncoded
    @POST("telecom/verify_otp")
    Call<OtpVerificationStatusModel> verifySubscriptionOtp(@Field("otp") String otp, @Field("order_id") int orderId,
                                                           @Field("operator") int operator);

    /**
     * order_id goes in the query string, so the same id can be sent again to ask for the status
     * once more.
     */
    @GET("telecom/status")
    Call<StatusModel> checkTransactionStatus(@Query("order_id") int orderId);

    @FormUrlEncoded
    @POST("telecom/unsubscribe")
    Call<UnsubscribeTelecomSubscriptionModel> unsubscribeTelecom(@Field("subscription_id") int subscriptionId);

    @GET("tv_login")
    Call<TvLoginModel> getTvLoginCode(@Query("user") String user);

    @FormUrlEncoded
    @POST("request_otp")
    Call<StatusModel> requestOtp(@Field("mobile") String mobile);

    /**
     * Sends only the code and no mobile, so matching it to requestOtp rests on the User-Id header.
     */
    @FormUrlEncoded
    @POST("verify_otp")
    Call<MessageStatusModel> verifyOtp(@Field("otp") String otp);

    @GET("watchlist")
    Call<WatchListModel> fetchWatchList(@Query("user") String user);

    @FormUrlEncoded
    @POST("watchlist/toggle")
    Call<StatusModel> toggleWatchList(@Field("video_id") String videoId);

    /** platform: the callers send 2. */
    @GET("details")
    Call<DetailsModel> fetchDetails(@Query("video_id") String videoId, @Query("playlist_id") String playlistId,
                                    @Query("platform") int platform);

    /** gateway: 0 Cashfree (India), 1 Stripe (other countries), as the payment choice dialog numbers them. */
    @FormUrlEncoded
    @POST("order/video")
    Call<OrderModel> createVideoOrder(@Field("video_id") String videoId, @Field("gateway") int gateway);

    /** gateway: as in createVideoOrder. */
    @FormUrlEncoded
    @POST("order/subscription")
    Call<OrderModel> createSubscriptionOrder(@Field("subscription_id") int subscriptionId, @Field("gateway") int gateway);

    /** Where the video's media is served; refused unless the user may watch it (free or paid). */
    @GET("playback")
    Call<PlaybackModel> getPlayback(@Query("video_id") String videoId);
}
