package com.branebex.shopping.views.h5.home.presenter

import app.db.bean.StoreBean
import com.google.common.base.Optional as z
import io.reactivex.functions.Function as o_2

/**
 * The throwable is ignored: every error maps to z.a(), the same as an unsuccessful response.
 */
object ErrorToEmptyBeanMapper : o_2<Throwable, z<StoreBean?>> {
    override fun apply(throwable: Throwable): z<StoreBean?> = z.absent()

}
