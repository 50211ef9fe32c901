/*
 * Copies the terms from a successful result into a shared reference cell that the caller reads
 * afterwards.
 */
package com.caltatia.shared.viewmodel

import com.caltatia.shared.data.model.AttributeTerm
import com.caltatia.shared.data.model.GeneralError
import com.caltatia.shared.data.model.Result
import kotlin.jvm.internal.Ref

private fun recordAttributeTerms(
    result: Result<List<AttributeTerm>, GeneralError>,
    terms: Ref.ObjectRef<List<AttributeTerm>>
) {
    // On Failure the cell keeps its earlier value, whether that is its initial list or a previous
    // result.
    if (result is Result.Success) {
        terms.element = result.data
    }
}
