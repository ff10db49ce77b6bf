/*
 * Runs the H5 home screen's store operations: each method launches a coroutine in presenterScope,
 * does storage or network work on Dispatchers.IO, then passes the outcome to the view. Most
 * launches also pass a failure block that gives the view a fallback of false or null. Follow
 * status is judged only by whether a local store record exists, and follow changes from elsewhere
 * arrive through EventBus.
 */
package com.branebex.shopping.views.h5.home.presenter

import app.coroutine.launchByCatch
import app.db.bean.StoreBean
import app.store.category.StoreMapperKt.storeBeanToEntity
import com.branebex.shopping.views.h5.home.contact.H5HomeContact
import app.nav.tabs.mapper.BannerScriptManager as H5StoreModel
import app.store.event.StoreFollowEvent
import app.store.model.StoreManager as StoreModel
import com.google.common.base.Optional
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class H5HomePresenter @Inject constructor() : H5HomeContact.AbsH5HomePresenter() {
    @Inject
    lateinit var storeModel: StoreModel
    @Inject
    lateinit var h5StoreModel: H5StoreModel

    /**
     * Returning true opts this presenter into EventBus, which the subscriber at the end of the
     * class depends on.
     */
    override fun isEventBusEnabled() = true

    override fun initSwitchStore() {
        presenterScope.launchByCatch({
            val isShow = withContext(Dispatchers.IO) {
                storeModel.shouldShowStoreSelector()
            }
            view.setSwitchStoreVisible(isShow)
        }, {
            // 展示失败, 按显示失败兜底
            view.setSwitchStoreVisible(false)
        })
    }

    override fun loadStoreData(storeId: String) {
        presenterScope.launchByCatch({
            val result = withContext(Dispatchers.IO) {
                // Prefer the locally stored store, otherwise fetch it remotely
                val bean = storeModel.findLocalStore(storeId)
                if (bean != null) {
                    Optional.of(bean)
                } else {
                    // blockingFirst holds the IO thread until the first emission; remote errors
                    // become Optional.absent() through ErrorToEmptyBeanMapper, so they do not
                    // throw here.
                    storeModel.fetchStoreDetail(storeId)
                        .map(RepoToStoreBeanMapper)
                        .onErrorReturn(ErrorToEmptyBeanMapper)
                        .blockingFirst()
                }
            }
            // An absent result gives null, and the cast to the non-null StoreBean then throws
            // rather than passing null on.
            view.setStoreData(storeBeanToEntity(result.orNull() as StoreBean))
        }, {
            view.setStoreData(null)
        })
    }

    override fun loadFollowStatus(storeId: String) {
        presenterScope.launchByCatch({
            val localBean = withContext(Dispatchers.IO) {
                storeModel.getStoreInfo(storeId)
            }
            // A missing local record means the store is not followed.
            view.setFollowing(localBean != null)
        }, {
            view.setFollowing(false)
        })
    }

    override fun changeFollowStore(storeId: String) {
        presenterScope.launchByCatch({
            val isFollow = withContext(Dispatchers.IO) {
                // Acts as a toggle: no record creates one and reports true, an existing record is
                // removed and reports false. Unlike the other launches, no failure block is given
                // here.
                if (storeModel.getStoreInfo(storeId) == null) {
                    storeModel.createLocalStore(storeId)
                    true
                } else {
                    storeModel.removeStore(storeId)
                    false
                }
            }
            view.setFollowing(isFollow)
        })
    }

    /**
     * MAIN delivers the event on the main thread, so the view can be updated directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onStoreFollowEvent(event: StoreFollowEvent) {
        view.updateFollowStatus(event.storeId, event.isFollow)
    }
    override fun isAppOpenSourceFromDynamicLink(): Boolean = storeModel.preferences.isAppOpenSourceSet

    override fun initBannerScript() {
        h5StoreModel.preloadBannerScriptData()
    }

    override fun getBannerScript(storeUrl: String): String? = h5StoreModel.getBannerScript(storeUrl)
}
