package com.branebex.shopping.views.h5.home.presenter

import app.db.bean.StoreBean
import com.google.common.base.Optional
import io.reactivex.functions.Function

/**
 * The throwable is ignored: every error maps to Optional.absent(), the same as an unsuccessful response.
 */
object ErrorToEmptyBeanMapper : Function<Throwable, Optional<StoreBean?>> {
    override fun apply(throwable: Throwable): Optional<StoreBean?> = Optional.absent()

}
