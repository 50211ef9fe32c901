/*
 * Contract for loading categories as a flow that carries either the category list or a
 * GeneralError.
 */
package com.caltatia.shared.domain.categories

import com.caltatia.shared.data.model.Category
import com.caltatia.shared.data.model.GeneralError
import com.caltatia.shared.data.model.Result
import kotlinx.coroutines.flow.Flow

interface GetCategoryListUseCase {
    suspend operator fun invoke(): Flow<Result<List<Category>, GeneralError>>
}
