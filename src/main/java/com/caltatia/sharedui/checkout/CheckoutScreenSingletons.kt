/*
 * Ready-made composable lambdas for the checkout screen: spacers and a divider for lazy list
 * items, button contents, and icons and labels for other slots. The receiver type of each lambda
 * sets where it fits. LazyItemScope ones go in lazy list item blocks, RowScope ones go in button
 * content, and plain ones go in icon, label or placeholder slots. Every visible string is looked
 * up with stringResource when the lambda is composed, so the text follows the active resources
 * each time it is drawn. Nothing here holds state or depends on call order, so any lambda can be
 * used on its own.
 */
package com.caltatia.sharedui.checkout

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.caltatia.sharedui.resources.Res
import com.caltatia.sharedui.resources.add_new_address
import com.caltatia.sharedui.resources.change
import com.caltatia.sharedui.resources.confirm_order_button
import com.caltatia.sharedui.resources.edit_address
import com.caltatia.sharedui.resources.installment_due_today_hint_title
import com.caltatia.sharedui.resources.order_note_label
import com.caltatia.sharedui.resources.order_note_placeholder
import com.caltatia.sharedui.resources.show_less
import com.caltatia.sharedui.resources.try_again
import org.jetbrains.compose.resources.stringResource

/**
 * Stateless composable lambdas used by the checkout screen, kept as shared singletons.
 */
internal object CheckoutScreenSingletons {
  /**
   * Each lambda captures no state and lives in an object, so the same instance is reused on every
   * composition instead of being recreated.
   */
  internal val smallSpacer: @Composable LazyItemScope.() -> Unit = { Spacer(modifier = Modifier.height(height = 8.dp)) }

  /**
   * The string is read inside the lambda, not when the object is created, because stringResource
   * is composable and may only run during composition.
   */
  internal val orderNoteLabel: @Composable () -> Unit = { Text(text = stringResource(resource = Res.string.order_note_label)) }

  /**
   * Same pattern as the label, so the placeholder and label resolve their strings under the same
   * resources.
   */
  internal val orderNotePlaceholder: @Composable () -> Unit = { Text(text = stringResource(resource = Res.string.order_note_placeholder)) }

  /**
   * A 180 dp spacer adds trailing room at the end of the list.
   */
  internal val bottomSpacer: @Composable LazyItemScope.() -> Unit = { Spacer(modifier = Modifier.height(height = 180.dp)) }

  /**
   * A half-thickness divider at half alpha on outlineVariant keeps row separators faint.
   */
  internal val faintDivider: @Composable LazyItemScope.() -> Unit = { HorizontalDivider(thickness = 0.5.dp, color = MaterialTheme.colorScheme.outlineVariant.copy(alpha = 0.5F)) }

  /**
   * The confirm label uses titleMedium so it stands out from the other button texts, which use the
   * default style.
   */
  internal val confirmOrderButtonContent: @Composable RowScope.() -> Unit = {
      Text(
        text = stringResource(resource = Res.string.confirm_order_button),
        style = MaterialTheme.typography.titleMedium
      )
  }

  /**
   * At 16 dp it is twice the small spacer, giving more room between sections than between rows of
   * one section.
   */
  internal val sectionSpacer: @Composable LazyItemScope.() -> Unit = { Spacer(modifier = Modifier.height(height = 16.dp)) }

  /**
   * Only text, so the button's colours and shape come entirely from the button that hosts it.
   */
  internal val tryAgainButtonContent: @Composable RowScope.() -> Unit = { Text(text = stringResource(resource = Res.string.try_again)) }

  /**
   * The up arrow and its text both use show_less. Unlike the add-address content, no Spacer
   * separates them, so they sit directly side by side in the row.
   */
  internal val showLessButtonContent: @Composable RowScope.() -> Unit = {
      Icon(
        imageVector = Icons.Default.KeyboardArrowUp,
        contentDescription = stringResource(Res.string.show_less)
      )

      Text(text = stringResource(Res.string.show_less))
  }

  /**
   * This decorative info icon is kept small and tinted primary, and its description reuses the
   * hint title so the hint stays announced without visible text.
   */
  internal val installmentHintIcon: @Composable () -> Unit = {
      Icon(
        imageVector = Icons.Default.Info,
        contentDescription = stringResource(Res.string.installment_due_today_hint_title),
        modifier = Modifier.size(size = 17.dp),
        tint = MaterialTheme.colorScheme.primary
      )
  }

  /**
   * No tint is set, so the icon takes the enclosing content colour, unlike the primary-tinted
   * editAddressIcon. Its description is a literal string, not a resource.
   */
  internal val editAddressRowIcon: @Composable () -> Unit = {
      Icon(imageVector = Icons.Default.Edit, contentDescription =
        "Edit Address")
  }

  /**
   * The icon gets no content description because the text beside it already names the action, so a
   * screen reader announces it only once.
   */
  internal val addNewAddressButtonContent: @Composable RowScope.() -> Unit = {
      Icon(imageVector = Icons.Default.Add, contentDescription = null)
      Spacer(modifier = Modifier.width(width = 8.dp))

      Text(text = stringResource(resource = Res.string.add_new_address))
  }

  /**
   * Tinted primary with a resource-based description; the same Edit image appears in
   * editAddressRowIcon with default tint.
   */
  internal val editAddressIcon: @Composable () -> Unit = {
      Icon(
        imageVector = Icons.Default.Edit,
        contentDescription = stringResource(Res.string.edit_address),
        tint = MaterialTheme.colorScheme.primary
      )
  }

  /**
   * The down arrow is labelled with the action it triggers rather than its shape, so accessibility
   * services read it as the change action.
   */
  internal val expandAddressListIcon: @Composable () -> Unit = {
      Icon(
        imageVector = Icons.Default.KeyboardArrowDown,
        contentDescription = stringResource(Res.string.change),
        tint = MaterialTheme.colorScheme.primary
      )
  }
}
