/*
 * Reads the category list from the stub shop through TestShop. TestShop starts the server with the
 * given modules, and use closes it when the block ends. Image paths come back as full addresses on
 * the server's base URL.
 */
package com.caltatia.shared.domain.categories

import com.caltatia.shared.data.api.woo.apiModule
import com.caltatia.shared.data.model.Result
import com.caltatia.woo.TestShop
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class CategoryListTest {
    @Test
    fun categoriesComeWithNestingImagesAndCounts() = runBlocking {
        TestShop(listOf(apiModule) + getCategoryDomainModules()).use { shop ->
            val categories = (shop.get<GetCategoryListUseCase>()().first() as Result.Success).data
            assertEquals(6, categories.size)
            val mens = categories.single { it.slug == "mens-perfume" }
            assertEquals(1, mens.parent)
            assertEquals("${shop.server.baseUrl}images/cat-perfume.png", mens.imageUrl)
            // A parent counts its subcategories' products.
            assertEquals(9 to 4, categories.single { it.id == 1 }.count to mens.count)
        }
    }
}
