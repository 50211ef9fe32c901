/*
 * Registers a Koin factory that builds a new AddressViewModel from an optional arguments map and
 * the four user use cases, and bundles it with the user domain modules so those use cases resolve.
 */
package com.caltatia.shared.viewmodel

import com.caltatia.shared.domain.user.userDomainModules
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * The address view model, a new one per injection: the list when the arguments map is empty, the
 * form when it holds "address_id_or_new".
 */
val addressModule = module {
    factory { params ->
        val args = params.getOrNull<Map<*, *>>() ?: emptyMap<Any, Any>()
        AddressViewModel(
            args = args,
            loadAddressesUseCase = get(),
            saveAddressUseCase = get(),
            deleteAddressUseCase = get(),
            setDefaultAddressUseCase = get(),
        )
    }
}

/** The address module with the user domain group its use cases come from. */
fun getAddressModules(): Set<Module> = setOf(addressModule) + userDomainModules
