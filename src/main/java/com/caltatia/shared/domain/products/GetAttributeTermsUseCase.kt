/*
 * Declares a callable contract for loading attribute terms, either by attribute id plus string
 * query parameters or by a predefined list type, each returning a Flow of results.
 */
package com.caltatia.shared.domain.products

import com.caltatia.shared.data.model.AttributeTerm
import com.caltatia.shared.data.model.AttributeTermsListType
import com.caltatia.shared.data.model.GeneralError
import com.caltatia.shared.data.model.Result

import kotlinx.coroutines.flow.Flow

interface GetAttributeTermsUseCase {
    suspend operator fun invoke(attributeId: Int, queries: Map<String, String>): Flow<Result<List<AttributeTerm>, GeneralError>>
    suspend operator fun invoke(listType: AttributeTermsListType): Flow<Result<List<AttributeTerm>, GeneralError>>
}
