/*
 * Holds fixed pieces of the review list UI as composable lambdas that live in one object: dialog
 * buttons, titles and messages, a reply field label, an edit icon, list placeholders, a bottom
 * spacer and a criteria heading. Each lambda is built once in a private property and handed out by
 * a public getter, so every read returns the same instance. Text is looked up through string
 * resources when a lambda runs inside a composition, not when the object is set up. The lambdas
 * share no state and can be read in any order.
 */
package com.caltatia.sharedui.review

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.caltatia.sharedui.common.component.OrderSummaryCardPlaceholder
import com.caltatia.sharedui.resources.Res
import com.caltatia.sharedui.resources.cancel
import com.caltatia.sharedui.resources.criteria_ratings_title
import com.caltatia.sharedui.resources.reply_field_label
import com.caltatia.sharedui.resources.reply_submit_error_message
import com.caltatia.sharedui.resources.reply_submit_error_title
import com.caltatia.sharedui.resources.reply_submit_success_message
import com.caltatia.sharedui.resources.reply_submit_success_title
import com.caltatia.sharedui.resources.reply_to_review
import com.caltatia.sharedui.resources.review_field_label
import com.caltatia.sharedui.resources.review_submit_success_message
import com.caltatia.sharedui.resources.review_submit_success_title
import com.caltatia.sharedui.resources.shared_ok

import org.jetbrains.compose.resources.stringResource

/**
 * Keeps unused-member warnings quiet for entries that have no caller.
 */
@Suppress("unused")
public object ReviewListScreenSingletons {
  /**
   * The OK buttons for review success, reply success and reply error all show the shared_ok label.
   * Each is still its own instance, so changing one dialog's button leaves the others as they are.
   */
  private val _reviewSubmittedOkButton: @Composable (RowScope.() -> Unit) =
      {
      Text(text = stringResource(Res.string.shared_ok))
    }

  private val _reviewSubmittedTitle: @Composable () -> Unit = { ->
      Text(text = stringResource(Res.string.review_submit_success_title))
    }

  private val _reviewSubmittedMessage: @Composable () -> Unit = { ->
      Text(text = stringResource(Res.string.review_submit_success_message))
    }

  private val _replySubmittedOkButton: @Composable (RowScope.() -> Unit) =
      {
      Text(text = stringResource(Res.string.shared_ok))
    }

  private val _replySubmittedTitle: @Composable () -> Unit = { ->
      Text(text = stringResource(Res.string.reply_submit_success_title))
    }

  private val _replySubmittedMessage: @Composable () -> Unit = { ->
      Text(text = stringResource(Res.string.reply_submit_success_message))
    }

  private val _replyErrorOkButton: @Composable (RowScope.() -> Unit) =
      {
      Text(text = stringResource(Res.string.shared_ok))
    }

  private val _replyErrorTitle: @Composable () -> Unit = { ->
      Text(text = stringResource(Res.string.reply_submit_error_title))
    }

  private val _replyErrorMessage: @Composable () -> Unit = { ->
      Text(text = stringResource(Res.string.reply_submit_error_message))
    }

  /**
   * This is the only RowScope lambda here that uses the cancel string instead of shared_ok.
   */
  private val _cancelButton: @Composable (RowScope.() -> Unit) =
      {
      Text(text = stringResource(Res.string.cancel))
    }

  private val _replyDialogTitle: @Composable () -> Unit = { ->
      Text(text = stringResource(Res.string.reply_to_review))
    }

  private val _replyFieldLabel: @Composable () -> Unit = { ->
      Text(text = stringResource(Res.string.reply_field_label))
    }

  /**
   * The content description is a fixed literal, not a string resource, so it stays the same
   * whatever resources are resolved.
   */
  private val _writeReviewIcon: @Composable () -> Unit = { ->
      Icon(imageVector = Icons.Filled.Edit, contentDescription = "Write a review")
    }

  /**
   * Takes an Int receiver argument, the index shape used by a counted items block, and ignores it.
   * Every index draws the same placeholder, so items(5) gives five identical cards.
   */
  private val _loadingPlaceholderItem: @Composable (LazyItemScope.(Int) -> Unit) =
      {
      OrderSummaryCardPlaceholder()
    }

  /**
   * Has no index parameter, so it fits a single item block, such as one placeholder shown while
   * more entries load.
   */
  private val _appendPlaceholderItem: @Composable (LazyItemScope.() -> Unit) = {
      OrderSummaryCardPlaceholder()
    }

  /**
   * Adds 50 dp of empty height as a list item, leaving room below the last real entry.
   */
  private val _bottomSpacerItem: @Composable (LazyItemScope.() -> Unit) =
      {
      Spacer(modifier = Modifier.height(50.dp))
    }

  private val _reviewFieldLabel: @Composable () -> Unit = { ->
      Text(text = stringResource(Res.string.review_field_label))
    }

  /**
   * Emits the bold heading and then a 12 dp spacer in the same item, so the gap always moves with
   * the heading.
   */
  private val _criteriaTitleItem: @Composable (LazyItemScope.() -> Unit) = {
      Text(text = stringResource(Res.string.criteria_ratings_title), fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleMedium)
      Spacer(modifier = Modifier.height(12.dp))
    }

  /**
   * This getter and all those below it return the stored field rather than building a new lambda.
   * A caller that reads a property twice gets the identical instance, so comparing old and new
   * values sees no change.
   */
  public val reviewSubmittedOkButton: @Composable (RowScope.() -> Unit)
    get() = _reviewSubmittedOkButton

  public val reviewSubmittedTitle: @Composable () -> Unit
    get() = _reviewSubmittedTitle

  public val reviewSubmittedMessage: @Composable () -> Unit
    get() = _reviewSubmittedMessage

  public val replySubmittedOkButton: @Composable (RowScope.() -> Unit)
    get() = _replySubmittedOkButton

  public val replySubmittedTitle: @Composable () -> Unit
    get() = _replySubmittedTitle

  public val replySubmittedMessage: @Composable () -> Unit
    get() = _replySubmittedMessage

  public val replyErrorOkButton: @Composable (RowScope.() -> Unit)
    get() = _replyErrorOkButton

  public val replyErrorTitle: @Composable () -> Unit
    get() = _replyErrorTitle

  public val replyErrorMessage: @Composable () -> Unit
    get() = _replyErrorMessage

  public val cancelButton: @Composable (RowScope.() -> Unit)
    get() = _cancelButton

  public val replyDialogTitle: @Composable () -> Unit
    get() = _replyDialogTitle

  public val replyFieldLabel: @Composable () -> Unit
    get() = _replyFieldLabel

  public val writeReviewIcon: @Composable () -> Unit
    get() = _writeReviewIcon

  /**
   * Keeps the LazyItemScope.(Int) type of its backing field, so it can be passed only where an
   * index-taking item lambda is expected.
   */
  public val loadingPlaceholderItem: @Composable (LazyItemScope.(Int) -> Unit)
    get() = _loadingPlaceholderItem

  public val appendPlaceholderItem: @Composable (LazyItemScope.() -> Unit)
    get() = _appendPlaceholderItem

  public val bottomSpacerItem: @Composable (LazyItemScope.() -> Unit)
    get() = _bottomSpacerItem

  public val reviewFieldLabel: @Composable () -> Unit
    get() = _reviewFieldLabel

  /**
   * Has the LazyItemScope receiver, so it is placed as a list item, unlike the plain lambdas used
   * for dialog and field slots.
   */
  public val criteriaTitleItem: @Composable (LazyItemScope.() -> Unit)
    get() = _criteriaTitleItem
}
