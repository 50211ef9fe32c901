/*
 * Registers one CartRepository for Koin and includes the database module, so its CartDao resolves
 * wherever this module is loaded.
 */
package com.caltatia.shared.data.cart

import com.caltatia.shared.data.database.dao.CartDao
import com.caltatia.shared.data.database.databaseModule
import org.koin.dsl.module

/**
 * One repository over the CartDao that the database module provides.
 */
val cartRepoModule = module {
    includes(databaseModule)
    single { CartRepository(get<CartDao>()) }
}
