package com.branebex.shopping.views.h5.home.presenter

import app.db.bean.StoreBean
import f.k.e.b.z
import j.c.x0.o_2

/**
 * The throwable is ignored: every error maps to z.a(), the same as an unsuccessful response.
 */
object ErrorToEmptyBeanMapper : o_2<Throwable, z<StoreBean?>> {
    override fun e(throwable: Throwable): z<StoreBean?> = z.a()

}
