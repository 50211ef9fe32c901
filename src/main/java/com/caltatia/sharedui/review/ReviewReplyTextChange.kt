/*
 * Wraps the view model's reply-text handler as a plain String callback object.
 */
package com.caltatia.sharedui.review

import com.caltatia.shared.viewmodel.ReviewViewModel

internal class ReviewReplyTextChange(
    private val viewModel: ReviewViewModel
) : (String) -> Unit {
    override fun invoke(text: String) = viewModel.onReplyTextChange(text)
}
