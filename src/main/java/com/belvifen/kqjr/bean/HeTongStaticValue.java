/*
 * Constants for a remote contract service. They cover endpoint URLs, the names of request
 * parameters (some paired with a fixed *_value), and Tag_ strings that label each call. Several
 * URLs end in "token=" or "contractId=", so the token or contract id is appended straight onto the
 * string.
 */
package com.belvifen.kqjr.bean;

public class HeTongStaticValue {
    /**获取token*/
    public static final String getToken = "https://sdk.yunhetong.com/sdk/token/getToken";
    /**
     * The templateContract, signContract and addPartner URLs all end with the token query key, so
     * callers concatenate the token string onto them.
     */
    public static final String templateContract = "https://sdk.yunhetong.com/sdk/contract/templateContract?token=";
    public static final String signContract = "https://sdk.yunhetong.com/sdk/contract/signContract?token=";
    public static final String addPartner = "https://sdk.yunhetong.com/sdk/contract/addPartner?token=";

    /**
     * Contract view page; the contract id is concatenated after the trailing "=".
     */
    public static final String YunZhanShi = "https://sdk.yunhetong.com/sdk/viewsopen/m/contract_view_m.html?contractId=";

    /**
     * Common prefix shared by every endpoint URL above.
     */
    public static final String YunHeTong_HOST = "https://sdk.yunhetong.com/sdk/";

    /**用户密码*/
    public static final String password ="password";
    public static final String password_value ="PASSWORD_PLACEHOLDER";

    /**用户ID*/
    public static final String appUserId = "appUserId";
    public static final String appUserId_value = "APP_USER_ID_PLACEHOLDER";

    /**公司id*/
    public static final String appId = "appId";
    public static final String appId_value = "APP_ID_PLACEHOLDER";

    /**
     * Key names only; callers supply the values unless a matching *_value constant follows.
     */
    public static final String param = "param";
    public static final String templateId = "templateId";


    public static final String defContractNo = "defContractNo";
    public static final String title = "title";
    public static final String signer = "signer";

    public static final String contractId = "contractId";
    public static final String multLoc = "multLoc";

    public static final String useCer = "useCer";
    public static final String keyWord = "keyWord";

    /**借款合同id*/
    public static final String templateId_value = "TEM1000585";
    /**
     * Fixed values sent with the multLoc, useCer and keyWord keys; they are kept as strings, not
     * numbers.
     */
    public static final String multLoc_value = "1";
    public static final String useCer_value = "0";
    public static final String keyWord_value = "盖章处";



    /**************************************************************%
     / *                                                          *%
     / *      以上为定义好的参数值，以下为自定义内容               *%
     / *                                                          *%
     * ***********************************************************%*/

    public static final String Tag_getToken ="getToken";
    /**
     * Each Tag_ value equals the last path segment of the matching endpoint above, so one string
     * names both the call and its URL.
     */
    public static final String Tag_templateContract = "templateContract";
    public static final String Tag_signContract = "signContract";
    public static final String Tag_addPartner = "addPartner";

}
