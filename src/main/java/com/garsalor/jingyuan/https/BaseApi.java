/*
 * Declares the HTTP endpoints of the app's backend as a Retrofit service interface, covering login
 * and token refresh, maps and comments, wallet and billing, vehicle control, owner devices,
 * notices and vehicle sharing, and ending with a streamed speech download. Retrofit builds the
 * implementation at runtime. Each method turns its arguments into one request: @QueryMap entries
 * become URL query parameters, @Body is sent as the raw request body, and @Part becomes a
 * multipart section. Calls are lazy, so nothing is sent until the returned Flowable or Observable
 * is subscribed, and with RxJava call adaptation each new subscription issues a fresh request.
 */
package com.garsalor.jingyuan.https;

import com.garsalor.jingyuan.bean.AliyunTokenInfo;
import com.garsalor.jingyuan.bean.AppointmentListInfo;
import com.garsalor.jingyuan.bean.AppointmentStateInfo;
import com.garsalor.jingyuan.bean.BalanceInfo;
import com.garsalor.jingyuan.bean.BaseInfo;
import com.garsalor.jingyuan.bean.BillingPlanBean;
import com.garsalor.jingyuan.bean.BindWecatBean;
import com.garsalor.jingyuan.bean.CarInfo;
import com.garsalor.jingyuan.bean.CollectListInfo;
import com.garsalor.jingyuan.bean.CommentListInfo;
import com.garsalor.jingyuan.bean.ConfigCalanddefBean;
import com.garsalor.jingyuan.bean.ControlListInfo;
import com.garsalor.jingyuan.bean.ControlModeInfo;
import com.garsalor.jingyuan.bean.DrivingRecordInfo;
import com.garsalor.jingyuan.bean.FilterInfo;
import com.garsalor.jingyuan.bean.LeaseSelectCarInfo;
import com.garsalor.jingyuan.bean.LineDesInfo;
import com.garsalor.jingyuan.bean.LocationListInfo;
import com.garsalor.jingyuan.bean.LoginBean;
import com.garsalor.jingyuan.bean.MixedChannel;
import com.garsalor.jingyuan.bean.MyAppointmentListInfo;
import com.garsalor.jingyuan.bean.MyCarInfo;
import com.garsalor.jingyuan.bean.MyMessageInfo;
import com.garsalor.jingyuan.bean.MyRearCreameInfo;
import com.garsalor.jingyuan.bean.MySteeringWheel;
import com.garsalor.jingyuan.bean.OpenChannelInfo;
import com.garsalor.jingyuan.bean.PayInfo;
import com.garsalor.jingyuan.bean.RechargeListInfo;
import com.garsalor.jingyuan.bean.ResultInfo;
import com.garsalor.jingyuan.bean.SelfDefinedControlInfo;
import com.garsalor.jingyuan.bean.ServerListBean;
import com.garsalor.jingyuan.bean.SharingBackDriveBean;
import com.garsalor.jingyuan.bean.SharingCarDetialsBean;
import com.garsalor.jingyuan.bean.SharingCarLIstBean;
import com.garsalor.jingyuan.bean.SimListBean;
import com.garsalor.jingyuan.bean.SimVipInfo;
import com.garsalor.jingyuan.bean.UnReadMessage;
import com.garsalor.jingyuan.bean.UserInfo;
import com.garsalor.jingyuan.bean.VerifyCodeBean;
import com.garsalor.jingyuan.bean.VipInfo;
import com.garsalor.jingyuan.bean.WalletListInfo;
import com.garsalor.jingyuan.bean.drivewatchBean;
import com.garsalor.jingyuan.bean.getVideoStateBean;
import com.garsalor.jingyuan.bean.myCashoutBeanList;
import com.garsalor.jingyuan.bean.mybattaryandrecordList;
import com.garsalor.jingyuan.bean.mycashoutDetialsBean;
import com.garsalor.jingyuan.bean.myprofitBean;
import com.garsalor.jingyuan.bean.myprofitBeanList;
import com.garsalor.jingyuan.bean.sharingdriveStartBean;

import io.reactivex.Flowable;
import io.reactivex.Observable;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;

public interface BaseApi {
    //用户登入
    @POST("api/user/signin")
    Flowable<LoginBean> login(@Body RequestBody body);

    //获取验证码
    @GET("api/common/captcha_encrypt")
    Flowable<VerifyCodeBean> sendVerifyCode(@QueryMap Map<String, Object> map);

    //阿里云token
    @GET("api/common/aliyun/nls")
    Flowable<AliyunTokenInfo> getAliyunToken(@QueryMap Map<String, String> map);

    //刷新Token
    @POST("api/user/refresh_token")
    Flowable<LoginBean> getRefreshTokenNet(@Body RequestBody requestBody);
    /**
     * Builds exactly the same POST as getRefreshTokenNet and parses the response into the same
     * LoginBean; only the method name differs. Other paths are shared too: api/billing/plan,
     * api/billing/wallet/list, api/billing/wallet/balance and api/billing/payment each appear
     * under two methods with different result types. One server response is therefore parsed into
     * whichever bean the chosen method returns, and only the fields that bean maps are available
     * to the caller.
     */
    @POST("api/user/refresh_token")
    Flowable<LoginBean> getRefreshTokenNetOnRetry(@Body RequestBody requestBody);
    //获取筛选器
    @GET("api/map/filter")
    Flowable<FilterInfo> getFilterNet();

    //地图界面列表
    @GET("api/map/location")
    Flowable<LocationListInfo> getLocationListeNet(@QueryMap Map<String, String> map);

    //获取票价列表
    @GET("api/map/list")
    Flowable<CollectListInfo> getHotListNet(@QueryMap Map<String, String> map);

    //收藏列表
    @GET("api/map/collection")
    Flowable<CollectListInfo> getCollectionListNet(@QueryMap Map<String, String> map);

    //收藏or取消收藏
    @GET("api/map/collection/toggle")
    Flowable<BaseInfo> getCollectionToggleNet(@QueryMap Map<String, String> map);

    //用户相关信息
    @GET("api/user/information")
    Flowable<UserInfo> getUserInfoNet(@QueryMap Map<String, String> map);

    //联系人管理
    @GET("api/common/contact")
    Flowable<BaseInfo> getContactNet();

    //H5配置接口
    @GET("api/common/h5page")
    Flowable<BaseInfo> getH5Net();
    /**
     * Overload of the no-argument getH5Net on the same path: this one appends the map's entries as
     * query parameters, while the other sends none. Several paths are instead paired by HTTP
     * method, such as control/mode, voltage/calibrate, emergency/stop, video/switch,
     * config/calanddef and config/selfdefined under api/game/vehicle. There the GET form sends
     * only the query map and the POST form also sends a RequestBody. api/owner/vip/record even
     * returns MyMessageInfo for GET but VipInfo for POST. updateControlOpen and getFeedBackPicNet
     * take no query map, so nothing such as a token is added to their URLs.
     */
    @GET("api/common/h5page")
    Flowable<BaseInfo> getH5Net(@QueryMap Map<String, String> map);
    //余额接口
    @GET("api/billing/wallet/balance")
    Flowable<BaseInfo> getBalanceNet(@QueryMap Map<String, String> map);

    //余额详情
    @GET("api/billing/wallet/detail")
    Flowable<BalanceInfo> getRechargeDesNet(@QueryMap Map<String, String> map);

    //充值支付
    @POST("api/billing/payment")
    Flowable<BaseInfo> getRechargeNet(@QueryMap Map<String, String> map, @Body RequestBody body);

    //充值下单
    @POST("api/billing/charge")
    Flowable<BaseInfo> getRechargeOrderNet(@QueryMap Map<String, String> map, @Body RequestBody body);

    //app版本更新
    @GET("api/common/upgrade")
    Flowable<BaseInfo> getUpdateApkNet(@QueryMap Map<String, String> map);


    //实名认证的审核接口
    @GET("api/common/user/verify")
    Flowable<BaseInfo> getRealNameVerifyNet(@QueryMap Map<String, String> map);

    //用户的纠错
    @POST("api/common/advice")
    Flowable<BaseInfo> getFeedBackNet(@QueryMap Map<String, String> map, @Body RequestBody body);
    //实名认证头像
    @Multipart
    @POST("api/common/user/card_upload")
    Flowable<BaseInfo> getUpdateRealNamePicNet(@QueryMap Map<String, String> map, @Part MultipartBody.Part file);

    //纠错头像
    @Multipart
    @POST("api/common/advice_image")
    Flowable<BaseInfo> getFeedBackPicNet(@Part MultipartBody.Part file);

    //更换头像
    @Multipart
    @POST("api/user/information/update_avatar")
    Flowable<BaseInfo> getUpdatePicNet(@QueryMap Map<String,String>map,@Part MultipartBody.Part file);


    //我的租赁列表
    @GET("api/user/appointment/list")
    Flowable<MyAppointmentListInfo> getMyAppointmentListNet(@QueryMap Map<String, String> map);

    //押金列表
    @GET("api/billing/plan")
    Flowable<RechargeListInfo> getRechargeListNet(@QueryMap Map<String, String> map);

    //电池充值方案
    @GET("api/billing/plan")
    Flowable<BillingPlanBean> getMybatteryplan(@QueryMap Map<String, String> map);

    //方向盘列表
    @GET("/api/owner/receiver/list")
    Flowable<MySteeringWheel> getMySteerListNet(@QueryMap Map<String, String> map);

    //遥控器列表
    @GET("api/owner/receiver/list")
    Flowable<ControlListInfo> getControlListNet(@QueryMap Map<String, String> map);

    //遥控器备注
    @POST("api/owner/receiver/comment")
    Flowable<BaseInfo> getCommentNet(@QueryMap Map<String, String> map, @Body RequestBody body);

    //方向盘更换备注
    @POST("/api/owner/receiver/comment")
    Flowable<BaseInfo> getSteerUpdateNameNet(@QueryMap Map<String, String> map, @Body RequestBody body);

    //方向盘解绑
    @GET("/api/owner/receiver/unbind")
    Flowable<BaseInfo> getSteerUnBind(@QueryMap Map<String, String> map);

    //认领方向盘
    @POST("api/owner/receiver/adopt")
    Flowable<BaseInfo> getClaimControl(@QueryMap Map<String, String> map, @Body RequestBody body);

    //方向盘解绑
    @GET("api/owner/receiver/unbind")
    Flowable<BaseInfo> getUnbindControl(@QueryMap Map<String, String> map);

    //更新方向盘使用状态
    @POST("api/owner/user/status")
    Flowable<BaseInfo> getUserStatusNet(@QueryMap Map<String, String> map, @Body RequestBody body);

    //余额列表
    @GET("api/billing/wallet/list")
    Flowable<WalletListInfo> getWalletListNet(@QueryMap Map<String, String> map);


    //租赁类型
    @GET("api/map/model/list")
    Flowable<AppointmentListInfo> getLeaseAppointmentTypeNet(@QueryMap Map<String, String> map);

    //租赁车辆列表
    @GET("api/map/vehicle/list")
    Flowable<LeaseSelectCarInfo> getLeaseCarInfoNet(@QueryMap Map<String, String> map);

    //租赁预约列表
    @GET("api/map/vehicle/appointment/list")
    Flowable<AppointmentListInfo> getLeaseAppointmentNet(@QueryMap Map<String, String> map);

    //租赁预约
    @GET("api/map/vehicle/appointment")
    Flowable<AppointmentListInfo> setLeaseAppointmentNet(@QueryMap Map<String, String> map);

    //租赁预约取消
    @GET("api/map/vehicle/appointment/cancel")
    Flowable<BaseInfo> getCancelAppointmentNet(@QueryMap Map<String, String> map);

    //车辆支付设置
    @POST("api/billing/payment")
    Flowable<PayInfo> getBatteryPayNet(@QueryMap Map<String, String> map, @Body RequestBody body);

    //租赁状态
    @GET("api/map/vehicle/appointment/status")
    Flowable<AppointmentStateInfo> getAppointmentStateNet(@QueryMap Map<String, String> map);

    //线路详情
    @GET("api/map/detail")
    Flowable<LineDesInfo> getLineDesNet(@QueryMap Map<String, String> map);

    //评论列表
    @GET("api/map/comments")
    Flowable<CommentListInfo> getCommentListNet(@QueryMap Map<String, String> map);

    //手柄碰撞检测
    @GET("api/game/vehicle/compass")
    Flowable<BaseInfo> getCompassNet(@QueryMap Map<String, String> map);

    //心跳发送检测
    @GET("api/game/vehicle/status")
    Flowable<BaseInfo> getCarStateNet(@QueryMap Map<String, String> map);

    //预约车辆检测
    @GET("api/owner/vehicle/start")
    Flowable<BaseInfo> getStartStateNet(@QueryMap Map<String, String> map);

    //停车检测
    @GET("api/game/vehicle/emergency/stop")
    Flowable<BaseInfo> getStopStateNet(@QueryMap Map<String, String> map);

    //车辆控制接口
    @GET("api/game/vehicle/control")
    Flowable<CarInfo> getCarInfoNet(@QueryMap Map<String, String> map);

    //设置车辆控制模式
    @POST("api/game/vehicle/control/mode")
    Flowable<BaseInfo> setControlModeNet(@QueryMap Map<String, String> map, @Body RequestBody body);

    //获取车辆控制模式
    @GET("api/game/vehicle/control/mode")
    Flowable<ControlModeInfo> getControlModeNet(@QueryMap Map<String, String> map);

    //车辆电压校准
    @GET("api/game/vehicle/voltage/calibrate")
    Flowable<BaseInfo> getVoltageNet(@QueryMap Map<String, String> map);

    //修改车辆信息
    @POST("api/owner/vehicle/mark")
    Flowable<BaseInfo> getCarUpdateNameNet(@QueryMap Map<String, String> map, @Body RequestBody body);

    //车辆完善
    @POST("api/owner/vehicle/complete")
    Flowable<BaseInfo> getCarCompleteNet(@QueryMap Map<String, String> map, @Body RequestBody body);

    //车辆认领
    @POST("api/owner/vehicle/adopt")
    Flowable<BaseInfo> getClaimNet(@QueryMap Map<String, String> map, @Body RequestBody body);

    //车辆开关控制
    @POST("api/game/vehicle/control/update")
    Flowable<BaseInfo> getControlNet(@QueryMap Map<String, String> map, @Body RequestBody body);
    //设置车辆电压校准
    @POST("api/game/vehicle/voltage/calibrate")
    Flowable<BaseInfo> getVoltageCalibrateNet(@QueryMap Map<String, String> map, @Body RequestBody body);

    //车辆急停
    @POST("api/game/vehicle/emergency/stop")
    Flowable<BaseInfo> getCarStopNet(@QueryMap Map<String, String> map, @Body RequestBody body);

    //注册别名
    @POST("api/user/push/update")
    Flowable<BaseInfo> pushToken(@QueryMap Map<String, String> map, @Body RequestBody body);
    //注销账号
    @POST("/api/user/delete")
    Flowable<BaseInfo> logOff(@QueryMap Map<String, String> map, @Body RequestBody body);

    //添加评论
    @POST("api/map/comment/add")
    Flowable<BaseInfo> getAddCommentNet(@QueryMap Map<String, String> map, @Body RequestBody body);

    //点赞or取消点赞
    @GET("api/map/comment/praise")
    Flowable<BaseInfo> getPraiseNet(@QueryMap Map<String, String> map);

    //车主账户列表
    @GET("api/owner/vehicle/list")
    Flowable<MyCarInfo> getMyCarListNet(@QueryMap Map<String, String> map);

    //车辆解绑
    @GET("api/owner/vehicle/unbind")
    Flowable<BaseInfo> getUnBindCar(@QueryMap Map<String, String> map);

    //后置摄像头列表
    @GET("api/owner/vehicle/camera/list")
    Flowable<MyRearCreameInfo> getMyRearCreameListNet(@QueryMap Map<String, String> map);

    //后置摄像头绑定
    @GET("api/owner/vehicle/camera/bind")
    Flowable<BaseInfo> getMyRearCreameBindNet(@QueryMap Map<String, String> map);

    //后置摄像头解绑
    @GET("api/owner/vehicle/camera/unbind")
    Flowable<BaseInfo> getMyRearCreameUnBindNet(@QueryMap Map<String, String> map);

    //后置摄像头修改名称
    @GET("api/owner/vehicle/camera/update")
    Flowable<BaseInfo> getRearCreameNameNet(@QueryMap Map<String, String> map);

    //驾驶记录
    @GET("api/user/record/drive")
    Flowable<DrivingRecordInfo> getDrivingRecordListNet(@QueryMap Map<String, String> map);

    //修改用户信息
    @POST("api/user/information/update")
    Flowable<BaseInfo> getUpdateInfoNet(@QueryMap Map<String, String> map, @Body RequestBody body);

    //短信充值
    @GET("api/owner/sim/plan")
    Flowable<SimVipInfo> getSimVipNet(@QueryMap Map<String, String> map);

    //vip
    @GET("api/owner/vip/record")
    Flowable<MyMessageInfo> getVipNet(@QueryMap Map<String, String> map);

    //点阵屏充值
    @POST("api/owner/vip/plan")
    Flowable<VipInfo> getVipPlanNet(@QueryMap Map<String, String> map, @Body RequestBody body);

    //点阵屏充值记录
    @POST("api/owner/vip/record")
    Flowable<VipInfo> getVipRecodeNet(@QueryMap Map<String, String> map, @Body RequestBody body);

    //点阵屏或者sim支付
    @POST("api/owner/vip/payment")
    Flowable<PayInfo> getVipPayNet(@QueryMap Map<String, String> map, @Body RequestBody body);


    //点阵屏或者sim支付
    @POST("api/owner/sim/payment")
    Flowable<PayInfo> getVipSimPayNet(@QueryMap Map<String, String> map, @Body RequestBody body);


    //sim充值记录
    @GET("api/owner/sim/record")
    Flowable<VipInfo> getSimVipRecodeNet(@QueryMap Map<String, String> map);

    //点阵屏分装充值
    @POST("api/owner/vip")
    Flowable<VipInfo> getVipInfoNet(@QueryMap Map<String, String> map, @Body RequestBody body);

    // sim卡列表
    @GET("api/owner/sim/list")
    Flowable<SimListBean> getSimList(@QueryMap Map<String,String> map);

    //消息通告界面
    @GET("api/common/notice")
    Flowable<MyMessageInfo> getNoticeListNet(@QueryMap Map<String, String> map);

    //消息通告已读
    @POST("api/common/notice/read")
    Flowable<BaseInfo> getReadMessageNet(@QueryMap Map<String, String> map, @Body RequestBody body);
    //消息通告删除
    @POST("/api/common/notice/remove")
    Flowable<BaseInfo> getReadMessageRemove(@QueryMap Map<String, String> map, @Body RequestBody body);

    //服务器列表
    @POST("api/server/list")
    Flowable<ServerListBean> getServerList(@QueryMap Map<String, String> map, @Body RequestBody body);
    //切换服务器
    @POST("api/server/vehicle/set")
    Flowable<BaseInfo> getSwitchServer(@QueryMap Map<String, String> map,@Body RequestBody body);
    //获取未读消息数量
    @GET("/api/common/notice/unread_count")
    Flowable<UnReadMessage> getUnreadCount(@QueryMap Map<String, String> map);

    //获得视频状态
    @GET("api/game/vehicle/video/switch")
    Flowable<getVideoStateBean> getVideoOffNet(@QueryMap Map<String, String> map);

    //对视频状态进行设置
    @POST("api/game/vehicle/video/switch")
    Flowable<BaseInfo> setVideoOffNet(@QueryMap Map<String, String> map,@Body RequestBody body);

    //（货车）mix值的设置
    @GET("api/game/vehicle/mixed-switch/set")
    Flowable<BaseInfo> setmixed(@QueryMap Map<String, String> map);

    //（货车）混合通道值的获取
    @GET("api/game/vehicle/mixed/get")
    Flowable<MixedChannel> getmixedChannel(@QueryMap Map<String, String> map);

    //（货车）混合通道值的设置
    @POST("api/game/vehicle/mixed/set")
    Flowable<BaseInfo> setmixedChannel(@QueryMap Map<String, String> map,@Body RequestBody body);


    //（货车）获取钱包列表
    @GET("api/billing/wallet/list")
    Flowable<mybattaryandrecordList> getGetMyBatteryAndRecordNum(@QueryMap Map<String, String> map);

    //（货车）获取钱包余额
    @GET("api/billing/wallet/balance")
    Flowable<BaseInfo> getGetMyBatteryNum(@QueryMap Map<String, String> map);

    //（货车）可提现金额的获取
    @GET("api/owner/income/withdraw")
    Flowable<BaseInfo> getGetCashOut(@QueryMap Map<String, String> map);

    //（货车）收益设置详情
    @GET("api/owner/income")
    Flowable<myprofitBean> getGetMyProfit(@QueryMap Map<String, String> map);

    //（货车）收益列表
    @GET("api/owner/income/list")
    Flowable<myprofitBeanList> getGetMyProfitList(@QueryMap Map<String, String> map);

    //（货车）提现记录列表
    @GET("api/owner/income/withdraw/list")
    Flowable<myCashoutBeanList> getGetMyCashoutList(@QueryMap Map<String, String> map);

    //（货车）提现记录详情
    @GET("api/owner/income/withdraw/detail")
    Flowable<mycashoutDetialsBean> getGetMyCashoutDetials(@QueryMap Map<String, String> map);

    //（货车）绑定wechat的状态
    @GET("api/owner/income/wechat/bind")
    Flowable<BindWecatBean> getGetWxAuth(@QueryMap Map<String, String> map);

    //（货车）初始化顶灯和bb声的接口
    @POST("api/game/vehicle/config/calanddef")
    Flowable<BaseInfo> setConfigCalanddef(@QueryMap Map<String, String> map,@Body RequestBody body);

    //（货车）获取顶灯和bb声的接口
    @GET("api/game/vehicle/config/calanddef")
    Flowable<ConfigCalanddefBean> getConfigCalanddef(@QueryMap Map<String, String> map);

    //（货车）控制码的重新注册
    @POST("api/game/vehicle/redial")
    Flowable<BaseInfo> getRedialNet(@QueryMap Map<String, String> map,@Body RequestBody body);

    //（vip车辆）vip车辆控制方式设置
    @POST("api/owner/tools/authentication")
    Flowable<BaseInfo> getQRcodeControlNet(@QueryMap Map<String, String> map,@Body RequestBody body);

    //（vip车辆）获取车辆开启的控制通道
    @GET("api/game/vehicle/control_open")
    Flowable<OpenChannelInfo> getControlOpen(@QueryMap Map<String, String> map);

    //（vip车辆）设置车辆开启的控制通道
    @POST("api/game/vehicle/control_open/update")
    Flowable<ResultInfo> updateControlOpen(@Body RequestBody body);

    //（vip车辆）获取车辆固件升级
    @GET("api/owner/vehicle/firmware/upgrade")
    Flowable<BaseInfo> getUpdateFirmware(@QueryMap Map<String, String> map);

    //(上车) 获取自定义控制设备
    @GET("api/game/vehicle/config/selfdefined")
    Flowable<SelfDefinedControlInfo> getAllOpenControlOpen(@QueryMap Map<String, String> map);

    //(上车) 写入自定义控制设备
    @POST("api/game/vehicle/config/selfdefined")
    Flowable<BaseInfo> setAllOpenControlOpen(@QueryMap Map<String, String> map, @Body RequestBody body);

    //    (共享车辆)获取车辆列表
    @GET("api/sharing/vehicles")
    Flowable<SharingCarLIstBean> getSharingVehicleList(@QueryMap Map<String, String> map);

    //    (我发起的共享车）完成共享
    @GET("api/owner/vehicle/sharing/complete")
    Flowable<BaseInfo> getCompleteShare(@QueryMap Map<String, String> map);

    //(共享车辆) 获取共享车辆详情
    @GET("api/sharing/vehicle/detail")
    Flowable<SharingCarDetialsBean> getSharingVehicleDetials(@QueryMap Map<String, String> map);

    //(共享公司)观看共享车辆
    @GET("api/sharing/visitor/watch")
    Flowable<drivewatchBean> getsharingWatchStart(@QueryMap Map<String, String> map);

    //(共享公司)完成观看共享车辆
    @GET("api/sharing/visitor/watch/complete")
    Flowable<BaseInfo> getsharingWatchEnd(@QueryMap Map<String, String> map);

    //    (共享公司)共享车辆图片修改
    @Multipart
    @POST("api/owner/vehicle/sharing/image")
    Flowable<BaseInfo> getUpdateSharingPicNet(@QueryMap Map<String, String> map, @Part MultipartBody.Part file);

    //(共享公司)共享车辆创建
    @POST("api/owner/vehicle/sharing")
    Flowable<BaseInfo> getCreateSharingcar(@QueryMap Map<String, String> map, @Body RequestBody requestBody);

    //(发起方)合租请求的返回值
    @GET("api/sharing/lessee/drive/complete")
    Flowable<BaseInfo> getsharingdrivecarComplete(@QueryMap Map<String, String> map);

    //(发起方)合租请求后确认对方端后，客户端驾驶请求
    @GET("api/sharing/lessee/drive")
    Flowable<sharingdriveStartBean> getsharingdrivecar(@QueryMap Map<String, String> map);

    //    (合租车辆)车辆控制开关
    @GET("api/sharing/game/vehicle/control")
    Flowable<CarInfo> getsharingdrivecarControl(@QueryMap Map<String, String> map);


    //    共租撤回
    @GET("api/sharing/drive/status")
    Flowable<SharingBackDriveBean> getSharingDriveState(@QueryMap Map<String, String> map);

    //    共租发弹幕
    @GET("api/sharing/drive/message")
    Flowable<BaseInfo> getSendDanmu(@QueryMap Map<String, String> map);

    @Streaming
    @GET("stream/v1/tts")
    Observable<ResponseBody> downloadAliTtsFile(@QueryMap Map<String, String> map);

}
