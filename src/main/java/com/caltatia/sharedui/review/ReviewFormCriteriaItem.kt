/*
 * Renders one editable rating row for the criterion at index in items, reading its current score
 * from the form state and passing each changed score, with that criterion's name, to the caller.
 */
package com.caltatia.sharedui.review

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.caltatia.shared.viewmodel.ReviewFormState
import com.caltatia.sharedui.common.component.CriteriaRatingBar

@Composable
fun LazyItemScope.ReviewFormCriteriaItem(
    index: Int,
    items: List<String>,
    formState: ReviewFormState,
    onCriteriaRatingChange: (String, Int) -> Unit
) {
    val criteria = items[index]
    // A criterion with no stored rating starts at zero.
    val rating = formState.criteriaRatings[criteria] ?: 0
    CriteriaRatingBar(
        criteriaName = criteria,
        initialRating = rating,
        isEditable = true
    ) { newRating ->
        onCriteriaRatingChange(criteria, newRating)
    }
    Spacer(modifier = Modifier.height(8.dp))
}
