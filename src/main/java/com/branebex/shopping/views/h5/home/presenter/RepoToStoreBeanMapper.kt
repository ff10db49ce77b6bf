package com.branebex.shopping.views.h5.home.presenter

import f.c.d.d.b.store.Store
import app.db.bean.StoreBean
import app.store.category.StoreMapperKt.remoteToStoreBean
import com.branebex.framework.api.repo.Repo
import com.google.common.base.Optional as z
import io.reactivex.functions.Function as o_2

/**
 * Only a successful response is converted; any other response maps to z.a(), as errors do in
 * ErrorToEmptyBeanMapper.
 */
object RepoToStoreBeanMapper : o_2<Repo<Store>, z<StoreBean?>> {
    override fun apply(repo: Repo<Store>): z<StoreBean?> {
        return if (repo.isSuccessful) {
            val storeInfo = repo.data
            val bean: StoreBean? = remoteToStoreBean(storeInfo)
            z.fromNullable(bean)
        } else {
            z.absent()
        }
    }
}
