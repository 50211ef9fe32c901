/*
 * Wraps the repository's single category lookup in a cold flow for callers of the use case.
 */
package com.caltatia.shared.domain.categories

import com.caltatia.shared.data.categories.WooCategoryRepository
import com.caltatia.shared.data.model.Category
import com.caltatia.shared.data.model.GeneralError
import com.caltatia.shared.data.model.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetCategoryListUseCaseImpl(
    private val wooCategoryRepository: WooCategoryRepository
) : GetCategoryListUseCase{
    /**
     * The repository is called only when the flow is collected, and each new collection repeats
     * the call and emits its one Result.
     */
    override suspend operator fun invoke(): Flow<Result<List<Category>, GeneralError>> = flow {
        emit(wooCategoryRepository.getCategoryList())
    }
}
