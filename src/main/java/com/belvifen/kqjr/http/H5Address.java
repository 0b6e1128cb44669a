/*
 * Holds fixed web page URLs, each built by joining one of two base hosts with a page path. All
 * pages use H5Server except the limit-money page, which uses H5Server_Zhao. The getters return
 * these constants unchanged, except the project and red-packet detail getters. Those append the
 * caller's id to a query ending in id=.
 */
package com.belvifen.kqjr.http;

public class H5Address {

    public static final String H5Server = "https://static.company-site.example";
    public static final String H5Server_Zhao = "https://api-static.finance-app.example";
    private final static  String problen = H5Server+"/app/faq.html";
    private final static  String introduce = H5Server+"/app/introduce.html";
    private final static  String xiane = H5Server_Zhao+"/limitmoney/limitmoney.html";
    private final static  String contract = H5Server+"/app/contract.html";
    private final static  String insurance = H5Server+"/app/insurance.html";
    private final static  String foundteam = H5Server+"/app/foundteam.html";
    private final static  String productSafety = H5Server+"/app/safety.html";
    private final static  String quality = H5Server+"/app/companyquality.html";
    /**
     * The id is appended as given, with no encoding. A null id yields the text null, and
     * getProjectDetails("42") ends in productdetails.html?id=42.
     */
    private final static  String projectDetails = H5Server+"/app/productdetails.html?id=";
    private final static  String redpacketdetails = H5Server+"/app/redpacketdetails.html?id=";


    //限额标准
    public static  String getXiane() {
        return xiane;
    }
    //常见问题
    public static  String getProblen() {
        return problen;
    }
    //合同话本
    public static  String getContract() {
        return contract;
    }
    //创始团队
    public static  String getFoundteam() {
        return foundteam;
    }
    //保险页面
    public static  String getInsurance() {
        return insurance;
    }
    //平台介绍
    public static  String getIntroduce() {
        return introduce;
    }
    //产品交易安全
    public static  String getProductSafety() {
        return productSafety;
    }
    //项目详情
    public static  String getProjectDetails(String id) {
        return projectDetails+id;
    }
    //公司资质
    public static  String getQuality() {
        return quality;
    }
    //红包详情
    public static  String getRedpacketdetails(String id) {
        return redpacketdetails+id;
    }
}
