/*
 * Builds every server endpoint as a static string. Two bases come from JVM system properties with
 * built-in defaults. The API root and the image folders are appended to the base, and each
 * endpoint path is appended to the API root. All concatenation happens once during class
 * initialization, in declaration order, so each field uses the values its predecessors held at
 * that moment. None of the fields is final. Reassigning BASE_URL later therefore leaves API_URL
 * and every URL derived from it unchanged.
 */
package com.brivevo.uniquead.utils;

/**
 * @Package : com.brivevo.uniquead.utils
 *
 * @Description : URLHelper
 */

public class URLHelper {
    /**
     * Read once when the class loads. If the uniquead.ip_url system property is set, it replaces
     * the built-in default, which asks for a JSON reply.
     */
    public static String IP_URL = System.getProperty("uniquead.ip_url", "http://api.ipify.org/?format=json");
    /**
     * The default base ends in a slash, which every suffix below relies on because none of them
     * starts with one.
     */
    public static String BASE_URL = System.getProperty("uniquead.base_url", "http://203.0.113.10/uniquead_chk/");
    /**
     * Captures BASE_URL at initialization. An override of uniquead.base_url must end in a slash,
     * or the joined paths run together.
     */
    public static String API_URL = BASE_URL + "api/";
    /**
     * Folder prefixes that end in a slash, so a file name can be appended directly.
     */
    public static String BANNER_IMAGE_PATH = BASE_URL + "assets/banner/";
    public static String ORDER_IMAGE_PATH = BASE_URL + "assets/compression/";
    public static String ITEM_IMAGE_PATH = BASE_URL + "assets/images/product/";

    /**
     * Customer endpoints live under android/customer/. The district and tehsil lookups use
     * territory/, and order tracking uses order/ without the android/ segment.
     */
    public static String CUSTOMER_VERIFY = API_URL + "android/customer/verify";
    public static String VERIFY_PHONE = API_URL + "android/customer/phone";
    public static String CUSTOMER_GROUP = API_URL + "android/customer/group";
    public static String CUSTOMER_REGISTER = API_URL + "android/customer/register";
    public static String SEARCH_CUSTOMER_DATA = API_URL + "android/customer/search";
    public static String CUSTOMER_PROFILE = API_URL + "android/customer/profile";
    public static String SEARCH_DISTRICT = API_URL + "territory/region/search_all";
    public static String SEARCH_TEHSIL = API_URL + "territory/tehsil/search_tehsil";
    public static String UPDATE_PROFILE = API_URL + "android/customer/update";
    public static String CHANGE_PASSWORD = API_URL + "android/customer/change_password";
    public static String CUSTOMER_ORDER_LIST = API_URL + "android/customer/order";
    public static String SEARCH_ORDER_DETAIL = API_URL + "android/order/search";
    public static String TRACK_ORDER = API_URL + "order/track_android";
    public static String SEARCH_PENDING_ORDER = API_URL + "android/customer/search_pending";
    public static String SEARCH_ORDER_FILES = API_URL + "android/order/print/file";
    public static String SAVE_MONEY = API_URL + "android/customer/save_money";
    public static String SEARCH_EMONEY_TRANSACTION = API_URL + "android/customer/recent_emoney_amount";

    /**
     * Item and category endpoints, plus quotation saving, all built on the same API root.
     */
    public static String PARENT_CATEGORY = API_URL + "android/item/parent_category";
    public static String CHILD_CATEGORY = API_URL + "android/item/child_category";
    public static String SEARCH_CATEGORY_ITEM_LIST = API_URL + "android/item/search";
    public static String SEARCH_ITEM_LIST = API_URL + "android/item/search_list";
    public static String SEARCH_ITEM_DETAIL = API_URL + "android/item/search_item";
    public static String SEARCH_OFFER_LIST = API_URL + "android/item/offer";
    public static String SEARCH_OFFER = API_URL + "android/item/search_offer";
    public static String SAVE_QUOTATION = API_URL + "android/quotation/save";

    /**
     * Employee, branch and payment endpoints. These also resolve against the API_URL value
     * captured at class load.
     */
    public static String SEARCH_EMPLOYEE_COMMISSION = API_URL + "android/employee/search";
    public static String SEARCH_CUSTOMER_LIST = API_URL + "android/employee/referred";
    public static String SEARCH_BRANCH_LIST = API_URL + "android/branch";
    public static String SAVE_CUSTOMER_PAYMENT = API_URL + "android/customer/payment";
}
