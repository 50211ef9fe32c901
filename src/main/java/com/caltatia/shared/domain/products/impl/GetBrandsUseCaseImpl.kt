/*
 * Serves brand lists from the repository, chosen either by BrandListType or by raw query
 * parameters. Each is wrapped in a cold flow that emits the single Result when collected.
 */
package com.caltatia.shared.domain.products.impl

import com.caltatia.shared.data.model.Brand
import com.caltatia.shared.data.model.BrandListType
import com.caltatia.shared.data.model.GeneralError
import com.caltatia.shared.data.model.Result
import com.caltatia.shared.data.products.WooProductRepository
import com.caltatia.shared.domain.products.GetBrandsUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal class GetBrandsUseCaseImpl(
    private val wooProductRepository: WooProductRepository,
) : GetBrandsUseCase {
    override suspend operator fun invoke(type: BrandListType): Flow<Result<List<Brand>, GeneralError>> = flow {
        emit(wooProductRepository.getBrandList(type))
    }

    override suspend fun invoke(queries: Map<String, String>): Flow<Result<List<Brand>, GeneralError>> = flow {
        // This has the same single-emission shape as the type-based overload, and the query map
        // goes to the repository as given.
        emit(wooProductRepository.getBrandList(queries))
    }
}
