/*
 * Shows the user's orders as a paged, pull-to-refresh list inside a scaffold with a top bar whose
 * back action calls onBack. The view model's paging flow is collected into lazy items. The refresh
 * load state drives both the pull indicator and a block of placeholder rows, and the append state
 * adds a spinner at the bottom. Tapping a card passes that order's id to onOrderClick.
 */
package com.caltatia.sharedui.orders

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.compose.collectAsLazyPagingItems

import com.caltatia.shared.data.model.Order
import com.caltatia.shared.viewmodel.OrderListViewModel
import com.caltatia.sharedui.common.component.AdaptiveLayoutDefaults
import com.caltatia.sharedui.common.component.AdaptiveWidthBox
import com.caltatia.sharedui.common.component.PlatformTopBar

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun OrderListScreen(
  onOrderClick: (Int) -> Unit,
  onBack: () -> Unit,
  viewModel: OrderListViewModel,
) {
  // Reading items by index from this object is what prompts Paging to load further pages as the
  // list scrolls.
  val pagedList = viewModel.pagedList.collectAsLazyPagingItems()
  // Only refresh counts here, so loading an appended page does not show the pull indicator.
  val isRefreshing = pagedList.loadState.refresh is LoadState.Loading

  Scaffold(
    topBar = {
      PlatformTopBar(
        title = { Text("سفارش‌های پیشین") },
        onBack = onBack,
      )
    },
  ) { padding ->
    AdaptiveWidthBox(
      modifier = Modifier.fillMaxSize().padding(padding),
      maxWidth = AdaptiveLayoutDefaults.listMaxWidth,
    ) {
      Column(modifier = Modifier.fillMaxSize()) {
        PullToRefreshBox(
          isRefreshing = isRefreshing,
          onRefresh = { pagedList.refresh() },
        ) {
          LazyColumn(
            modifier = Modifier.fillMaxSize(),
            contentPadding = PaddingValues(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
          ) {
            // Placeholder rows while the first page is loading
            if (pagedList.loadState.refresh is LoadState.Loading) {
              // The check is on refresh state, so these five rows also appear above existing items
              // during a pull-to-refresh.
              items(5) { Text("سیشیمر...") }
            }

            // Index access returns null for rows that are not loaded yet, and such rows render
            // nothing.
            items(pagedList.itemCount) { index ->
              pagedList[index]?.let { order: Order ->
                OrderSummaryCard(order = order, onClick = { onOrderClick(order.id) })
              }
            }

            if (pagedList.loadState.append is LoadState.Loading) {
              // Shown as one extra item after the last order while the next page is loading.
              item { CircularProgressIndicator(modifier = Modifier.padding(16.dp)) }
            }
          }
        }
      }
    }
  }
}
