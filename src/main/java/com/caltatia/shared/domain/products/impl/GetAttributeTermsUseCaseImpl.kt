/*
 * Wraps the repository's attribute-term lookups in cold flows that each emit exactly one Result
 * and then complete. The lookup can be by list type, or by attribute id with query parameters.
 */
package com.caltatia.shared.domain.products.impl

import com.caltatia.shared.data.model.AttributeTerm
import com.caltatia.shared.data.model.AttributeTermsListType
import com.caltatia.shared.data.model.GeneralError
import com.caltatia.shared.data.model.Result
import com.caltatia.shared.data.products.WooProductRepository
import com.caltatia.shared.domain.products.GetAttributeTermsUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal class GetAttributeTermsUseCaseImpl(
    private val wooProductRepository: WooProductRepository,
) : GetAttributeTermsUseCase {
    override suspend operator fun invoke(listType: AttributeTermsListType): Flow<Result<List<AttributeTerm>, GeneralError>> = flow {
        // The repository call runs only when the flow is collected, and again on every new
        // collection, so building the flow costs nothing.
        emit(wooProductRepository.getAttributeTerms(listType))
    }

    override suspend fun invoke(
        attributeId: Int,
        queries: Map<String, String>,
    ): Flow<Result<List<AttributeTerm>, GeneralError>> = flow {
        // The queries map is handed on unchanged; no keys are added or checked here.
        emit(wooProductRepository.getAttributeTerms(attributeId, queries))
    }
}
