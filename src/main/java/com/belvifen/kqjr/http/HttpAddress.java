/*
 * Collects server paths as string constants that callers join to BaseServer, as
 * AuthenticatorListener does with OauthToken. Each path therefore starts with a slash. A few paths
 * end in amount= or mobile=, leaving the value to be appended by the caller. pingtaishuju,
 * anquanzhanghu and xieyi are already full URLs. Concatenations of constant strings are
 * compile-time constants, so pingtaishuju and xieyi are fixed when compiled. Callers also get
 * these final values inlined, so changing one requires rebuilding the code that uses it.
 */
package com.belvifen.kqjr.http;

/**
 * Has only static members. ProductIDoneList is the one field without final, so it is not a
 * compile-time constant and any code may reassign it, changing the path for every later reader.
 * yaoqing and messagesb are relative like the API paths, and the host they are joined to is chosen
 * wherever they are used.
 */
public class HttpAddress {


    /**
     * Base host for every relative API path here, with no trailing slash, since each path brings
     * its own. For example, BaseServer + OauthToken gives the host followed directly by the token
     * path. pingtaishuju embeds this value at compile time.
     */
    public final static String BaseServer = "https://api-app.finance-app.example";

    /**
     * 刷新Token
     */
    public final static String OauthToken = "/oauth/token";

    /**
     * 启动新闻图片
     */
    public final static String SplashImage = "/api/image/init_images";
    /**
     * Relative image-list path, grouped with SplashImage under the /api/image prefix and joined to
     * BaseServer like the others.
     */
    public final static String ActivityCenter = "/api/image/activies_images";

    /**
     * 登录
     */
    public final static String Default_Login = "/api/user/check";
    /**
     * Second login path beside Default_Login; both are relative to BaseServer.
     */
    public final static String Quick_Login = "/api/user/quicklogin";

    /**
     * 注册
     */
    public final static String Register = "/api/user/register";

    /**
     * 注册验证码
     */
    public final static String CheckCode = "/api/user/valid_code";

    /**
     * 短信验证码
     */
    public final static String SMS = "/api/sms/send";

    /**
     * 修改密码
     */
    public final static String Edit_password = "/api/user/update_pwd";

    /**
     * 首页
     */
    public final static String Home = "/api/product/homepage";

    /**
     * 产品_定期
     */
    public final static String ProductList = "/api/product/raise";

    /**
     * 产品_活期
     */

    public final static String ProductListA = "/api/product/list";

    /**
     * 投资跟踪_投资动态
     */
    public final static String InvestmentDetails = "/api/product/investment";


    /**
     * 我的_资产
     */
    public final static String UserInfo = "/openapi/user/property/v2";

    /**
     * 我的——修改昵称
     */
    public final static String UpLoadNickName = "/openapi/user/updateNickName";
    /**
     * 我的_资产报告
     */
    public final static String AssetsReport = "/openapi/orderform/cash_status";

    /**
     * Shares the /openapi/orderform prefix with AssetsReport. The /api and /openapi prefixes are
     * just part of the path strings, and both are joined to the same BaseServer.
     */
    public final static String AssetsRecord = "/openapi/orderform/property";

    /**
     * 产品详情
     */

    public final static String PrjectDetails = "/api/product/details";

    /**
     * 签订服务协议
     */
    public final static String Buy = "/openapi/orderform/order";

    /**
     * 我的——交易记录
     */
    public final static String TradingRecord = "/openapi/orderform/record_list";

    /**
     * 我的——账单
     */
    public final static String Bill = "/openapi/orderform/statement";

    /**
     * 我的——回款计划
     */
    public final static String huikuan = "/openapi/orderform/payback/plan";
    /**
     * 检查版本更新
     */
    public final static String CheckUpdate = "/api/sysparam/upgrade";
    /**
     * 启动
     */

    public final static String AppOnLineConfig = "/api/sysparam/android";

    /**
     * 充值_选择银行
     */
    public final static String Recharge = "/api/recharge?interfaceType=3&amount=";

    /**
     * 提现
     */

    public final static String Withdrawal = "/api/withdrawal?interfaceType=6&amount=";

    /**
     * 短信验证码
     */
    public final static String config = "/api/user/config?interfaceType=9&mobile=";

    /**
     * 当前所持项目
     */
    public final static String ProductIngList = "/api/product/incomeing";

    /**
     * 完成项目
     */

    public static String ProductIDoneList = "/api/product/complete";

    /**
     * 更多
     */

    public final static String More = "/api/help/moreinfo";

    /**
     * 获取显示头像图片的地址
     */

    public final static String AccountHeaderImage = "/openapi/user/avatar";

    /**
     * 意见反馈
     */

    public final static String AccountFeedBack = "/openapi/user/opinion";

    /**
     * 上传图片并意见反馈
     */

    public final static String AccountFeedBackImage = "/openapi/user/image_opinion";

    /**
     * 更改用户信息
     */
    public final static String AccountInfo = "/openapi/user/attestation";


    /**
     * 我的——消息中心
     */
    public final static String MessageCenter = "/openapi/user/messages";

    /**
     * 获取红包
     */
    public final static String Redpacket = "/openapi/redpacket/status";

    /**
     * 获取红包List
     */
    public final static String Redpacket_list = "/openapi/redpacket/canuse/list";

    /**
     * 使用红包
     */
    public final static String usercasher = "/api/redpacket/use";

    /**
     * 渠道激活
     */
    public final static String activate = "/api/channel/activate";

    /**
     * 版本更新
     */
    public final static String updateAndroid = "/api/sysparam/updateAndroid";

    /**
     * 加息券
     */
    public final static String couponlist = "/openapi/redpacket/status/v2";
    /**
     * 平台数据
     */
    public final static String Platform = "/api/image/platform_dates";
    /**
     * Full URL for the same path as Platform, on BaseServer. It must be used as is.
     */
    public final static String pingtaishuju = BaseServer + Platform;
    /**
     * 路演视频图片
     */
    public final static String find = "/api/image/fund";
    /**
     * 我的钱包
     */
    public final static String mypurse = "/openapi/user/income/pool";
    /**
     * 转入
     */
    public final static String in = "/openapi/pool/in";
    /**
     * 转出
     */
    public final static String out = "/openapi/pool/out";
    /**
     * 银行卡
     */
    public final static String bankcard = "/openapi/user/bank";
    /**
     * 提现记录
     */
    public final static String withdrawrecord = "/openapi/withdrawal/list";


    //*************************************************富有的新接口！！！************************************************************************//
    //1. 新用户是否已存储用户信息
    public final static String isauthorized = "/api/user/isAuthorized";
    /**
     * 订单列表
     */
    public final static String orderrecordlist = "/openapi/orderform/record_list/v2";

    //2.修改用户密码
    public final static String updatepassword = "/openapi/user/updatePassWord";

    //3.充值备案之前需要绑定充值银行卡
    public final static String bindBankToUserAccountRecharge = "/api/user/bindBankToUserAccountRecharge";
    //完全开户申购获得用户资金余额信息
    public final static String findAccountMoney = "/api/user/findAccountMoney";
    //4.资金充值申请（创建充值订单号 和假充值的第三方订单号）
    public final static String userApply = "/api/orderform/userApply";
    //11.设置短信验证码配置信息
    public final static String checkMSG = "/api/user/checkMSG";
    //12.修改用户登录密码
    public final static String restPassWord = "/api/user/restPassWord";
    //13.完全开户页面，需要填写所在地省市区银行信息
    public final static String provinces = "/api/thirdpay/fuiou/city/provinces";
    /**
     * Sibling of provinces under the same prefix. No query string is included, so any selection
     * parameters must be added by the request that uses it.
     */
    public final static String citys = "/api/thirdpay/fuiou/city/citys";
    /**
     * Uses city_bank rather than city in its prefix, unlike provinces and citys.
     */
    public final static String banks = "/api/thirdpay/fuiou/city_bank/bank";
    //14.true开户
    public final static String openTrueBankDepositoryAccount = "/api/user/openTrueBankDepositoryAccount";
    //15.初次登录没有开户的用户拉取的协议规范
    public final static String loanAgreement = "/api/user/loanAgreement";
    //16.回传用户签署的协议
    public final static String backContractData = "/api/user/backContractData";
    //17.第一次老用户登录判断是否需要激活
    public final static String storeUser = "/api/user/storeUser";
    //18.通知第三方激活账户
    public final static String openDepositoryAccount = "/api/user/openDepositoryAccount";
    //支持的银行卡列表
    public final static String supportbanks = "/api/bank/list";
    //再次绑定银行卡申请
    public final static String bankcardlist ="/api/bank/user/list";

    /**
     * 再次提现申请
     */
    public final static String withdrawal =  "/api/user/withdrawal ";

    /**
     * 消息页面
     */
    public final static String messagesb = "/message/message.html";
        /**
     * 系统设置
     */
    public final static String systemsetting =  "/api/sysparam/common";

    //*************************************************富有的H5界面接口！！！************************************************************************//
    /**
     * 详情页
     */
    public static final String details = "/api/h5/product/details";
    /**
     * 安全保障
     */
    public static final String safty  = "/api/h5/product/safty";
    /**
     * 邀请
     */
    public static final String inviterecord  = "/api/invest/list";

    /**
     * 消息
     */
    public static final String messages  = "/api/user/messages";

    //消息推送
    public static final String updatedevicetoken = "/api/push/msg";


    //******************************************************* URL的H5***************************************************//
    //安全保障
    public static final String anquanzhanghu = "https://api-static.finance-app.example/app-carousel/app/safe.html";
    //邀请好友
    public static final String yaoqing = "/app-carousel/app/invite.html";
    //协议
    public static final String xieyi = H5Address.H5Server_Zhao + "/";


}
