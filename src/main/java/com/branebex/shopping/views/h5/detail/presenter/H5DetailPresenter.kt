/*
 * Presenter for an in-app web product detail page. It gives the view the store being entered and
 * that store's banner script, reports detail urls for a fixed set of stores to analytics, and
 * builds shareable dynamic links. It also supplies a JavaScript snippet that reads the page's
 * og:image, and it loads and toggles favourite state. Favourite work queries the favourite model
 * on the IO dispatcher inside presenterScope, then updates the view once that call returns. The
 * three models are field-injected, so they must be set before any method runs.
 */
package com.branebex.shopping.views.h5.detail.presenter

import android.net.Uri
import app.analytics.events.AnalyticsEvents
import app.coroutine.launchByCatch
import app.prefs.EventBusHelper
import app.util.DeepLinkUtils
import app.util.StoreUrlHelper
import com.branebex.shopping.views.h5.detail.contact.H5DetailContact
import app.main.shop.views.h5.detail.model.StoreHolder as H5DetailModel
import app.nav.tabs.mapper.BannerScriptManager as H5StoreModel
import app.nav.tabs.mapper.StoreEntity
import app.nav.tabs.mapper.StoreParamsEntity
import app.favorites.store.FavoriteCache as FavouriteModel
import com.branebex.shopping.views.product.event.ProductFavStateChangedEvent as ProductItem
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class H5DetailPresenter @Inject constructor(): H5DetailContact.AbsH5DetailPresenter() {

    @Inject
    lateinit var h5StoreModel: H5StoreModel
    @Inject
    lateinit var h5DetailModel: H5DetailModel
    @Inject
    lateinit var favouriteModel: FavouriteModel

    // Normalized store urls whose detail page urls are reported to analytics
    private val storeEventList: MutableList<String> = mutableListOf(
        "https://www.amazon.com/",
        "https://www.ebay.com/",
        "https://store-one.example/",
        "https://store-two.example/",
        "https://www.walmart.com/"
    )

    override fun getEnterStoreEntity(): StoreEntity? {
        return h5DetailModel.sharedStore
    }

    override fun getBannerScript(storeUrl: String): String? {
        return h5StoreModel.getBannerScript(storeUrl)
    }

    /**
     * Returns without logging for a null or empty url. Otherwise the store url is normalized and
     * must equal one of the storeEventList entries by plain string comparison before the detail
     * url is logged with the store id.
     */
    override fun postUrlIfNeed(store: StoreParamsEntity, url: String?) {
        if(url.isNullOrEmpty()){
            return
        }
        val normalUrl = StoreUrlHelper.normalizeStoreUrl(store.storeUrl)
        if(storeEventList.contains(normalUrl)){
            AnalyticsEvents.logH5StoreUrl(store.storeId, normalUrl, url)
        }
    }

    /**
     * The callback passes the resulting uri to showDynamicLink unchanged, including when it is
     * null.
     */
    override fun createH5DetailPageDynamicLink(store: StoreParamsEntity, detailUrl: String) {
        DeepLinkUtils.createDynamicLink(store.storeId, store.storeName, store.storeUrl, detailUrl, object : DeepLinkUtils.ResultCallback<Uri?> {
            override fun onResult(uri: Uri?) {
                view().showDynamicLink(uri)
            }
        })
    }

    /**
     * The function walks meta tags in document order and returns the content of the first og:image
     * tag whose content is non-empty, or an empty string when there is none. The trailing
     * self-invoking function returns that value, so evaluating the whole script yields the image
     * url.
     */
    override fun getImageUrlScript(): String {
        return """
            function getProductImageUrl(){
                var elements = document.getElementsByTagName('meta');
                for (var i = 0; i < elements.length; i++) {
                    var property = elements[i].getAttribute('property')
                    if('og:image' != property){
                        continue;
                    }
                    var content = elements[i].getAttribute('content')
                    if(content == null || content.length == 0){
                        continue;
                    }
                    return content;
                }
                return '';
            }
            javascript:(function(){
                return getProductImageUrl();
            })()
        """.trimIndent()
    }

    /**
     * Works as a toggle: it checks the current state first, then removes the favourite if found or
     * adds it with title and imageUrl otherwise. imageUrl is not checked, so an empty image url
     * can be stored. If the add or remove returns false, the view is left unchanged and no event
     * or analytics is sent. Example: an already saved item whose removal returns true sets the
     * view to false, shows the unfavourite result and posts a ProductItem event with false.
     */
    override fun changeProductFavourite(storeId: String, detailUrl: String, title: String, imageUrl: String) {
        if(storeId.isNullOrEmpty() || detailUrl.isNullOrEmpty() || title.isNullOrEmpty()){
            return
        }

        presenterScope.launchByCatch({
            val isFavourite = withContext(Dispatchers.IO){
                favouriteModel.findFavorite(storeId, detailUrl) != null
            }

            if(isFavourite) {
                val result = withContext(Dispatchers.IO) {
                    favouriteModel.removeFavorite(storeId, detailUrl)
                }
                if (result) {
                    view().setFavourite(storeId, detailUrl, false)
                    view().showFavouriteResult(false)
                    EventBusHelper.post(ProductItem(storeId, detailUrl, false, ProductItem.ProductSource.ProductDetail))
                    AnalyticsEvents.logH5WebUnfavClick()
                }
            }else{
                val result = withContext(Dispatchers.IO){
                    favouriteModel.addCustomFavorite(storeId, detailUrl, title,imageUrl)
                }
                if(result){
                    view().setFavourite(storeId, detailUrl, true)
                    view().showFavouriteResult(true)
                    EventBusHelper.post(ProductItem(storeId, detailUrl, true, ProductItem.ProductSource.ProductDetail))
                    AnalyticsEvents.logH5WebFavClick()
                }
            }
        })
    }

    /**
     * If the lookup fails, the second block marks the item as not favourite, so the view still
     * receives a state.
     */
    override fun loadH5ProductFavouriteState(storeId: String, detailUrl: String) {
        if(storeId.isNullOrEmpty() || detailUrl.isNullOrEmpty()){
            return
        }
        presenterScope.launchByCatch({
            val isFavourite = withContext(Dispatchers.IO){
                favouriteModel.findFavorite(storeId, detailUrl) != null
            }

            view().setFavourite(storeId, detailUrl, isFavourite)
        }, {
            view().setFavourite(storeId, detailUrl, false)
        })
    }
}
