package com.vellelin.diabetes.net;

import com.vellelin.diabetes.bean.BaseDataModel;
import com.vellelin.diabetes.bean.BaseListModel2;
import com.vellelin.diabetes.bean.NoDataModel;
import com.vellelin.diabetes.ui.diet.entity.MenuResultBean;
import com.vellelin.diabetes.ui.evaluation.entity.ReceiveBean;
import com.vellelin.diabetes.ui.exchange.entity.ExchangeBean;
import com.vellelin.diabetes.ui.exchange.entity.ExpertsListBean;
import com.vellelin.diabetes.ui.exchange.entity.InsertPayBean;
import com.vellelin.diabetes.ui.exchange.entity.PayRecordBean;
import com.vellelin.diabetes.ui.exchange.entity.StatuBean;
import com.vellelin.diabetes.ui.login.entity.UserBean;
import com.vellelin.diabetes.ui.main.entity.ArticleBean;
import com.vellelin.diabetes.ui.main.entity.BannerBean;
import com.vellelin.diabetes.ui.motion.entity.InsertStepResult;
import com.vellelin.diabetes.ui.motion.entity.StepBean;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * API
 */
public interface NetApi {


    /**
     * 获取code
     *
     * @param phone     手机号
     * @param version   版本
     * @param equipment 设备类型
     */
    @POST("Login/sendsms")
    @FormUrlEncoded
    Observable<NoDataModel> sendSms(@Field("phone") String phone,
                                    @Field("version") String version,
                                    @Field("equipment") String equipment);


    /**
     * 登录
     *
     * @param phone     手机号
     * @param code      验证码
     * @param version   版本
     * @param equipment 设备类型
     */
    @POST("Login/loginuser")
    @FormUrlEncoded
    Observable<BaseDataModel<UserBean>> login(@Field("phone") String phone,
                                              @Field("code") String code,
                                              @Field("version") String version,
                                              @Field("equipment") String equipment);


    /**
     * 文章列表
     */
    @POST("news/list")
    @FormUrlEncoded
    Observable<BaseListModel2<ArticleBean>> getArticleList(@Field("page") String page,
                                                           @Field("size") String size,
                                                           @Field("typeName") String type);


    /**
     * 推荐文章
     */
    @POST("news/listforphone")
    @FormUrlEncoded
    Observable<BaseListModel2<ArticleBean>> getRecommendList(@Field("page") String page,
                                                             @Field("size") String size,
                                                             @Field("typeName") String type);

    /**
     * 文章详情
     */
    @POST("/news/get")
    @FormUrlEncoded
    Observable<BaseDataModel<ArticleBean>> getArticleDetails(@Field("newsId") String id);

    /**
     * 轮播图
     */
    @POST("banner/list")
    @FormUrlEncoded
    Observable<BaseListModel2<BannerBean>> getBanner(@Field("page") String page,
                                                     @Field("size") String size);

    /**
     * 专家列表
     */
    @POST("/doctor/list")
    @FormUrlEncoded
    Observable<BaseListModel2<ExpertsListBean>> getExpertsList(@Field("page") String page,
                                                               @Field("size") String size);

    /**
     * 用户信息
     */
    @POST("/user/usermessagenew")
    @FormUrlEncoded
    Observable<BaseDataModel<UserBean.UserdataBean>> insertMessage(@Field("userId") String userId,
                                                                   @Field("height") String height,
                                                                   @Field("age") String age,
                                                                   @Field("weight") String weight,
                                                                   @Field("sex") String gender);

    /**
     * 用户评估（新建）
     */
    @POST("/user/usermessage")
    @FormUrlEncoded
    Observable<BaseDataModel<UserBean.UserdataBean>> userEvaluationCreate(@Field("age") String age,
                                                                          @Field("sex") String gender,
                                                                          @Field("weight") String weight,
                                                                          @Field("height") String height,
                                                                          @Field("systolicPressure") String systolicPressure,
                                                                          @Field("diastolicPressure") String diastolicPressure,
                                                                          @Field("theWaist") String theWaist,
                                                                          @Field("diabetesHistory") String diabetesHistory,
                                                                          @Field("userId") String userId);

    /**
     * 用户评估（修改）
     */
    @POST("/user/usermessage")
    @FormUrlEncoded
    Observable<BaseDataModel<UserBean.UserdataBean>> userEvaluationModify(@Field("userdataId") String userDataId,
                                                                          @Field("age") String age,
                                                                          @Field("sex") String gender,
                                                                          @Field("weight") String weight,
                                                                          @Field("height") String height,
                                                                          @Field("systolicPressure") String systolicPressure,
                                                                          @Field("diastolicPressure") String diastolicPressure,
                                                                          @Field("theWaist") String theWaist,
                                                                          @Field("diabetesHistory") String diabetesHistory,
                                                                          @Field("userId") String userId);

    /**
     * 用户调查问卷提交
     */
    @POST("/user/userrecord")
    Observable<BaseDataModel<ReceiveBean>> uploadAnswerList(@Body RequestBody params);

    /**
     * 用户食谱提交
     */
    @POST("/user/userrecipes")
    Observable<BaseDataModel<MenuResultBean>> uploadMenu(@Body RequestBody body);

    /**
     * 获取服务列表
     */
    @POST("/cus/list")
    @FormUrlEncoded
    Observable<BaseDataModel<ExchangeBean>> getService(@Field("page") String page,
                                                       @Field("size") String size);

    /**
     * 获取步数
     */
    @POST("/step/getstep")
    @FormUrlEncoded
    Observable<BaseDataModel<StepBean>> getStep(@Field("userId") String userId);

    /**
     * 修改用户目标步数
     *
     * @param userId     用户ID
     * @param targetStep 目标步数
     */
    @POST("/step/updatetargetstep")
    @FormUrlEncoded
    Observable<BaseDataModel<UserBean.UserinfoBean>> updateTargetStep(@Field("userId") String userId,
                                                                      @Field("targetStep") String targetStep);

    /**
     * 插入步数
     */
    @POST("/step/insertsteprecord")
    @FormUrlEncoded
    Observable<BaseDataModel<InsertStepResult>> insertStep(@Field("userId") String userId,
                                                           @Field("step") String step);

    /**
     * 获取付款记录
     */
    @POST("/buy/InsertPayRecord")
    @FormUrlEncoded
    Observable<BaseDataModel<PayRecordBean>> getPayRecord(@Field("userId") String userId,
                                                          @Field("nextid") String nextId);

    /**
     * 查询付款状态
     */
    @POST("/buy/Getstatu")
    @FormUrlEncoded
    Observable<BaseDataModel<StatuBean>> getPayStatu(@Field("userId") String userId);

    /**
     * 支付
     */
    @POST("/buy/InsertPay")
    @FormUrlEncoded
    Observable<BaseDataModel<InsertPayBean>> insertPay(@Field("userId") String userId,
                                                       @Field("orderId") String orderId);

    /**
     * 查询服务时间
     */
    @POST("/step/gettime")
    Observable<BaseDataModel<String>> getServiceTime();

}
