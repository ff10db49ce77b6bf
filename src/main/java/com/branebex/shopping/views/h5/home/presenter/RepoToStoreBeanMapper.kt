package com.branebex.shopping.views.h5.home.presenter

import f.c.d.d.b.store.Store
import app.db.bean.StoreBean
import app.store.category.StoreMapperKt.remoteToStoreBean
import com.branebex.framework.api.repo.Repo
import com.google.common.base.Optional
import io.reactivex.functions.Function

/**
 * Only a successful response is converted; any other response maps to Optional.absent(), as errors do in
 * ErrorToEmptyBeanMapper.
 */
object RepoToStoreBeanMapper : Function<Repo<Store>, Optional<StoreBean?>> {
    override fun apply(repo: Repo<Store>): Optional<StoreBean?> {
        return if (repo.isSuccessful) {
            val storeInfo = repo.data
            val bean: StoreBean? = remoteToStoreBean(storeInfo)
            Optional.fromNullable(bean)
        } else {
            Optional.absent()
        }
    }
}
