/*
 * Loads every category by walking pages of 100 from the category client until a page comes back
 * empty or the reported page total is reached, then maps each response to the Category model. A
 * non-success response on any page ends the walk and returns that failure, and the pages already
 * read are dropped.
 */
package com.caltatia.shared.data.categories

import com.caltatia.shared.data.model.Category
import com.caltatia.shared.data.model.GeneralError
import com.caltatia.shared.data.model.Result
import com.caltatia.shared.data.network.adapter.NetworkResponse
import com.caltatia.shared.data.network.adapter.toResult
import com.caltatia.shared.data.network.clients.WooCategoryClient
import com.caltatia.shared.data.network.response.WooCategoryResponse

/**
 * The shop's product categories.
 */
interface WooCategoryRepository {
    /** Every category, nested ones included (their parent set), page by page. */
    suspend fun getCategoryList(): Result<List<Category>, GeneralError>
}

class WooCategoryRepositoryImpl(
    private val categoryClient: WooCategoryClient,
) : WooCategoryRepository {

    override suspend fun getCategoryList(): Result<List<Category>, GeneralError> {
        val all = mutableListOf<WooCategoryResponse>()
        var page = 1
        while (true) {
            when (val response = categoryClient.getCategories(page, PER_PAGE)) {
                is NetworkResponse.Success -> {
                    all += response.body.items
                    // For example, 230 categories at 100 per page report 3 pages, so pages 1 to 3
                    // are fetched. A totalPages of 0 stops after page 1.
                    if (response.body.items.isEmpty() || page >= response.body.totalPages) break
                    page++
                }
                else -> return response.toResult { emptyList() }
            }
        }
        return Result.Success(all.map { it.toCategory() })
    }

    private companion object {
        const val PER_PAGE = 100
    }
}

/**
 * A missing image maps to an empty URL.
 */
fun WooCategoryResponse.toCategory(): Category = Category(
    id = id,
    name = name,
    slug = slug,
    parent = parent,
    description = description,
    imageUrl = image?.src.orEmpty(),
    menuOrder = menuOrder,
    count = count,
)
