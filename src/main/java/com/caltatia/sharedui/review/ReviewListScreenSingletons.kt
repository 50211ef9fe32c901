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
 * The backing lambdas are read only through the public getters below, so the tooling would flag
 * them as unused.
 */
@Suppress("unused")
public object ComposableSingletonsReviewListScreen {
  /**
   * The content takes a RowScope receiver, so it can only be passed where a row scope is supplied,
   * such as button content.
   */
  private val lambda1082036009: @Composable (RowScope.() -> Unit) =
      {
      Text(text = stringResource(Res.string.shared_ok))
    }

  private var lambda2120380066: @Composable () -> Unit = { ->
      Text(text = stringResource(Res.string.review_submit_success_title))
    }

  private var lambda1418445473: @Composable () -> Unit = { ->
      Text(text = stringResource(Res.string.review_submit_success_message))
    }

  private val lambda937626314: @Composable (RowScope.() -> Unit) =
      {
      Text(text = stringResource(Res.string.shared_ok))
    }

  private var lambda1975970371: @Composable () -> Unit = { ->
      Text(text = stringResource(Res.string.reply_submit_success_title))
    }

  private var lambda1274035778: @Composable () -> Unit = { ->
      Text(text = stringResource(Res.string.reply_submit_success_message))
    }

  private val lambda793216619: @Composable (RowScope.() -> Unit) =
      {
      Text(text = stringResource(Res.string.shared_ok))
    }

  private var lambda1831560676: @Composable () -> Unit = { ->
      Text(text = stringResource(Res.string.reply_submit_error_title))
    }

  private var lambda1129626083: @Composable () -> Unit = { ->
      Text(text = stringResource(Res.string.reply_submit_error_message))
    }

  private val lambda755062262: @Composable (RowScope.() -> Unit) =
      {
      Text(text = stringResource(Res.string.cancel))
    }

  private var lambda1687150981: @Composable () -> Unit = { ->
      Text(text = stringResource(Res.string.reply_to_review))
    }

  private var lambda1151455722: @Composable () -> Unit = { ->
      Text(text = stringResource(Res.string.reply_field_label))
    }

  private var lambda1859459192: @Composable () -> Unit = { ->
      Icon(imageVector = Icons.Filled.Edit, contentDescription = "Write a review")
    }

  /**
   * The Int is the item index. It is ignored, so every row shows the same placeholder card.
   */
  private val lambda1929767109: @Composable (LazyItemScope.(Int) -> Unit) =
      {
      OrderSummaryCardPlaceholder()
    }

  /**
   * This is the same placeholder for a single item, which takes no index.
   */
  private var lambda465470131: @Composable (LazyItemScope.() -> Unit) = {
      OrderSummaryCardPlaceholder()
    }

  /**
   * A fixed 50dp gap, emitted as its own lazy-list item.
   */
  private var lambda16301215: @Composable (LazyItemScope.() -> Unit) =
      {
      Spacer(modifier = Modifier.height(50.dp))
    }

  private var lambda812037025: @Composable () -> Unit = { ->
      Text(text = stringResource(Res.string.review_field_label))
    }

  /**
   * The heading and its 12dp gap are emitted together in one lazy item.
   */
  private var lambda1979358752: @Composable (LazyItemScope.() -> Unit) = {
      Text(text = stringResource(Res.string.criteria_ratings_title), fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleMedium)
      Spacer(modifier = Modifier.height(12.dp))
    }

  /**
   * JvmName fixes the JVM getter name, with "-" written as "$_". Callers compiled against these
   * names break if they change.
   */
  public val `lambda-1082036009`: @Composable (RowScope.() -> Unit)
    @JvmName("getLambda\$_1082036009\$shared_ui")
    get() = lambda1082036009

  public val `lambda-2120380066`: @Composable () -> Unit
    @JvmName("getLambda\$_2120380066\$shared_ui")
    get() = lambda2120380066

  public val `lambda-1418445473`: @Composable () -> Unit
    @JvmName("getLambda\$_1418445473\$shared_ui")
    get() = lambda1418445473

  public val `lambda-937626314`: @Composable (RowScope.() -> Unit)
    @JvmName("getLambda\$_937626314\$shared_ui")
    get() = lambda937626314

  public val `lambda-1975970371`: @Composable () -> Unit
    @JvmName("getLambda\$_1975970371\$shared_ui")
    get() = lambda1975970371

  public val `lambda-1274035778`: @Composable () -> Unit
    @JvmName("getLambda\$_1274035778\$shared_ui")
    get() = lambda1274035778

  public val `lambda-793216619`: @Composable (RowScope.() -> Unit)
    @JvmName("getLambda\$_793216619\$shared_ui")
    get() = lambda793216619

  public val `lambda-1831560676`: @Composable () -> Unit
    @JvmName("getLambda\$_1831560676\$shared_ui")
    get() = lambda1831560676

  public val `lambda-1129626083`: @Composable () -> Unit
    @JvmName("getLambda\$_1129626083\$shared_ui")
    get() = lambda1129626083

  /**
   * This property's name uses "$" rather than "-", so its getter name carries no "_". The same
   * holds for the two lambdas at 168 and 172.
   */
  public val `lambda$755062262`: @Composable (RowScope.() -> Unit)
    @JvmName("getLambda\$755062262\$shared_ui")
    get() = lambda755062262

  public val `lambda-1687150981`: @Composable () -> Unit
    @JvmName("getLambda\$_1687150981\$shared_ui")
    get() = lambda1687150981

  public val `lambda-1151455722`: @Composable () -> Unit
    @JvmName("getLambda\$_1151455722\$shared_ui")
    get() = lambda1151455722

  public val `lambda-1859459192`: @Composable () -> Unit
    @JvmName("getLambda\$_1859459192\$shared_ui")
    get() = lambda1859459192

  public val `lambda$1929767109`: @Composable (LazyItemScope.(Int) -> Unit)
    @JvmName("getLambda\$1929767109\$shared_ui")
    get() = lambda1929767109

  public val `lambda$465470131`: @Composable (LazyItemScope.() -> Unit)
    @JvmName("getLambda\$465470131\$shared_ui")
    get() = lambda465470131

  public val `lambda-16301215`: @Composable (LazyItemScope.() -> Unit)
    @JvmName("getLambda\$_16301215\$shared_ui")
    get() = lambda16301215

  public val `lambda-812037025`: @Composable () -> Unit
    @JvmName("getLambda\$_812037025\$shared_ui")
    get() = lambda812037025

  public val `lambda-1979358752`: @Composable (LazyItemScope.() -> Unit)
    @JvmName("getLambda\$_1979358752\$shared_ui")
    get() = lambda1979358752
}
