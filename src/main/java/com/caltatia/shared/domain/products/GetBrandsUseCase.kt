/*
 * Declares a callable brand-loading contract, chosen by list type or by string query parameters;
 * both suspend overloads return a Flow that may emit several results.
 */
package com.caltatia.shared.domain.products

import com.caltatia.shared.data.model.Brand
import com.caltatia.shared.data.model.BrandListType
import com.caltatia.shared.data.model.GeneralError
import com.caltatia.shared.data.model.Result

import kotlinx.coroutines.flow.Flow

interface GetBrandsUseCase {
    suspend operator fun invoke(type: BrandListType): Flow<Result<List<Brand>, GeneralError>>
    suspend operator fun invoke(queries: Map<String, String>): Flow<Result<List<Brand>, GeneralError>>
}
