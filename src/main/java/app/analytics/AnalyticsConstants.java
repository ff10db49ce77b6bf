/*
 * Lists the strings that callers hand to Analytics: event names, screen-source parameter values,
 * error parameter names and checkout step values. Each is a public static final String in a nested
 * holder class, so the compiler inlines it at every use site, and callers must be rebuilt after a
 * value changes. Analytics forwards event names unchanged to Firebase, so the value, not the field
 * name, is what appears in reports.
 */
package app.analytics;

/**
 * 统计相关的常量定义
 */
public class AnalyticsConstants {
  /**
   * 事件名称常量
   */
  public static class EventName {
    /**
     * Each field is the camelCase spelling of its snake_case value. Entries from different screens
     * are interleaved rather than grouped, so find related events by a value prefix such as home_,
     * more_, cart_, product_ or checkout_ rather than by position.
     */
    public static final String searchResultShow = "search_result_show";
    public static final String h5Autoswitch = "h5_autoswitch";
    public static final String productShareClick = "product_share_click";
    /**
     * Renaming a field changes nothing that is reported, but editing the string produces a
     * different event name.
     */
    public static final String errorNostock = "error_nostock";
    public static final String moreShareStoreClick = "more_share_store_click";
    public static final String h5StoreUrlEvent = "h5_store_url_event";
    public static final String moreEmailClick = "more_email_click";
    public static final String shopifyApiRateLimited = "shopify_api_rate_limited";
    public static final String moreCallClick = "more_call_click";
    /**
     * homeCategoryShow and homeCategoryClick are separate from categoryShow and categoryClick
     * further down, and the home_ prefix marks a different event, not an alias.
     */
    public static final String homeCategoryShow = "home_category_show";
    public static final String moreNotificationsClick = "more_notifications_click";
    public static final String homeCategoryClick = "home_category_click";
    public static final String moreAboutClick = "more_about_click";
    public static final String categoryShow = "category_show";
    public static final String moreRateClick = "more_rate_click";
    /**
     * The category collection family has four members: this show event, categoryCollectionClick,
     * categoryCollectionProductShow and categoryCollectionProductClick.
     */
    public static final String categoryCollectionShow = "category_collection_show";
    public static final String moreFeedbackClick = "more_feedback_click";
    /**
     * Each more_social_*_click event has a matching more_social_*_show event further down with the
     * same two-letter code, as do more_email and more_call. Keep both sides when adding a code.
     */
    public static final String moreSocialTkClick = "more_social_tk_click";
    public static final String errorServerPageShow = "error_server_page_show";
    public static final String moreSocialFbClick = "more_social_fb_click";
    public static final String errorServerToastShow = "error_server_toast_show";
    public static final String moreSocialTwClick = "more_social_tw_click";
    public static final String productCartClick = "product_cart_click";
    public static final String moreSocialIgClick = "more_social_ig_click";
    public static final String checkoutErrorPopShow = "checkout_error_pop_show";
    public static final String moreSocialScClick = "more_social_sc_click";
    public static final String checkoutSoldoutPopShow = "checkout_soldout_pop_show";
    public static final String moreEmailShow = "more_email_show";
    public static final String cartSoldoutToastShow = "cart_soldout_toast_show";
    public static final String moreCallShow = "more_call_show";
    /**
     * cart_tab_checkout_click and cart_page_checkout_click are different events, and both are
     * distinct from checkout_btn_click.
     */
    public static final String cartTabCheckoutClick = "cart_tab_checkout_click";
    public static final String moreSocialTkShow = "more_social_tk_show";
    public static final String cartPageCheckoutClick = "cart_page_checkout_click";
    public static final String moreSocialFbShow = "more_social_fb_show";
    public static final String cartRecommendClick = "cart_recommend_click";
    public static final String moreSocialTwShow = "more_social_tw_show";
    public static final String cartRecommendAddClick = "cart_recommend_add_click";
    public static final String moreSocialIgShow = "more_social_ig_show";
    public static final String cartNumSelectClick = "cart_num_select_click";
    public static final String moreSocialScShow = "more_social_sc_show";
    public static final String screenMatch = "screen_match";
    /**
     * These pair by name: load_product_image and then load_product_image_result.
     */
    public static final String loadProductImage = "load_product_image";
    public static final String loadProductImageResult = "load_product_image_result";
    public static final String checkoutBtnClick = "checkout_btn_click";
    public static final String checkoutRedirectEvent = "checkout_redirect_event";
    public static final String checkoutApiErrorEvent = "checkout_api_error_event";
    public static final String updatePopShow = "update_pop_show";
    /**
     * The five checkout_*_page_load_result events use the same page names as the CheckoutStep
     * constants information, shipping, payment, process and thank_you. CheckoutStep also defines
     * the string values enabled "1" and disabled "0".
     */
    public static final String checkoutInformationPageLoadResult = "checkout_information_page_load_result";
    public static final String updatePopUpdateClick = "update_pop_update_click";
    public static final String checkoutShippingPageLoadResult = "checkout_shipping_page_load_result";
    /**
     * home_show and home_click are the bare screen events, while home_product_show and
     * home_product_click further down are separate product-level events.
     */
    public static final String homeShow = "home_show";
    public static final String checkoutPaymentPageLoadResult = "checkout_payment_page_load_result";
    public static final String homeClick = "home_click";
    public static final String checkoutProcessPageLoadResult = "checkout_process_page_load_result";
    public static final String categoryClick = "category_click";
    public static final String checkoutThankYouPageLoadResult = "checkout_thank_you_page_load_result";
    public static final String cartClick = "cart_click";
    public static final String checkoutBackSource = "checkout_back_source";
    /**
     * favourite_click and fav_click are different strings and so different events, which means
     * they are not interchangeable.
     */
    public static final String favouriteClick = "favourite_click";
    public static final String paymentContinueBtnClick = "payment_continue_btn_click";
    public static final String moreClick = "more_click";
    /**
     * checkout_start_event, checkout_h5_success_event and checkout_h5_finish_event are three
     * separate names, and success and finish are not merged into one.
     */
    public static final String checkoutStartEvent = "checkout_start_event";
    public static final String homeProductShow = "home_product_show";
    public static final String checkoutH5SuccessEvent = "checkout_h5_success_event";
    public static final String categoryCollectionProductShow = "category_collection_product_show";
    public static final String checkoutH5FinishEvent = "checkout_h5_finish_event";
    public static final String homeProductClick = "home_product_click";
    public static final String chooseStoreSearchClick = "choose_store_search_click";
    public static final String categoryCollectionProductClick = "category_collection_product_click";
    public static final String switchStoreSearchClick = "switch_store_search_click";
    public static final String searchResultProductShow = "search_result_product_show";
    public static final String storeSearchEvent = "store_search_event";
    public static final String searchResultProductClick = "search_result_product_click";
    /**
     * This is a checkout error event, alongside checkout_redirect_process_error two lines down and
     * checkout_api_error_event above.
     */
    public static final String checkoutGetCheckoutError = "checkout_get_checkout_error";
    public static final String categoryCollectionClick = "category_collection_click";
    public static final String checkoutRedirectProcessError = "checkout_redirect_process_error";
    public static final String productShow = "product_show";
    /**
     * follow_store and unfollow_store form an opposite pair, as do the h5_web and product
     * fav/unfav events below.
     */
    public static final String followStore = "follow_store";
    public static final String productImgClick = "product_img_click";
    public static final String unfollowStore = "unfollow_store";
    public static final String productAddClick = "product_add_click";
    public static final String moreMystoreClick = "more_mystore_click";
    public static final String productVariantAddClick = "product_variant_add_click";
    public static final String homeSwitchClick = "home_switch_click";
    public static final String productVariantPopupShow = "product_variant_popup_show";
    public static final String moreSwitchShow = "more_switch_show";
    public static final String productRecommendClick = "product_recommend_click";
    public static final String favClick = "fav_click";
    public static final String chooseStoreShow = "choose_store_show";
    public static final String favProductClick = "fav_product_click";
    public static final String chooseStoreClick = "choose_store_click";
    public static final String h5WebFavClick = "h5_web_fav_click";
    public static final String orderListClick = "order_list_click";
    public static final String h5WebUnfavClick = "h5_web_unfav_click";
    public static final String searchClick = "search_click";
    public static final String productFavClick = "product_fav_click";
    public static final String searchHistoryClick = "search_history_click";
    public static final String productUnfavClick = "product_unfav_click";
  }

  /**
   * 参数值常量
   */
  public static class ScreenSource {
    /**
     * These are parameter values, so they go in the value position of the map passed to
     * Analytics.logEventWithParams, which accepts only String values. category and
     * category_products are distinct values.
     */
    public static final String home = "home";
    public static final String category = "category";
    public static final String categoryProducts = "category_products";
  }

  /**
   * 参数名称常量
   */
  public static class ErrorParam {
    /**
     * Parameter names become Bundle keys in Analytics.logEventWithParams, and logEventWithParam
     * drops the whole event when the name is empty, so these must stay non-empty.
     */
    public static final String source = "source";
    // 结果
    public static final String result = "result";
    // 错误类型
    public static final String errorType = "error_type";
    // 错误信息
    public static final String errorMessage = "error_message";
  }

  /**
   * 结算相关的参数值
   */
  public static class CheckoutStep {
    // 页面加载成功
    public static final String enabled = "1";
    // 页面加载失败
    public static final String disabled = "0";

    /**
     * 结算过程中的各个步骤
     */
    // 信息页
    public static final String information = "information";
    // 收货地址页
    public static final String shipping = "shipping";
    // 支付方式页
    public static final String payment = "payment";
    // 处理页
    public static final String process = "process";
    // 完成结算页
    public static final String thankYou = "thank_you";

    /**
     * 异常类型
     */
    // 商品库存不足异常
    public static final String productCountException = "product_count_exception";
    // 其它异常
    public static final String otherException = "other_exception";
  }
}
