/*
 * Binds each DAO as a Koin singleton taken from the WooDatabase binding, so all DAOs share one
 * database.
 */
package com.caltatia.shared.data.database

import com.caltatia.shared.data.database.dao.AddressDao
import com.caltatia.shared.data.database.dao.CartDao
import com.caltatia.shared.data.database.dao.FavoriteDao
import com.caltatia.shared.data.database.dao.ProductDetailDao
import com.caltatia.shared.data.database.dao.StoryViewDao
import org.koin.dsl.module

/**
 * Declares no WooDatabase itself; resolving a DAO fails unless another module, such as the Android
 * one including this, provides it.
 */
val databaseDaoModule = module {
    single<ProductDetailDao> { get<WooDatabase>().productDetailDao() }
    single<CartDao> { get<WooDatabase>().cartDao() }
    single<AddressDao> { get<WooDatabase>().addressDao() }
    single<FavoriteDao> { get<WooDatabase>().favoriteDao() }
    single<StoryViewDao> { get<WooDatabase>().storyViewDao() }
}
