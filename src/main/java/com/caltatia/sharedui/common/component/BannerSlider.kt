package com.caltatia.sharedui.common.component

import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.collectIsDraggedAsState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.dp
import androidx.compose.ui.util.lerp
import com.caltatia.shared.data.model.BannerItem
import kotlin.math.absoluteValue
import kotlin.ranges.coerceIn
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

@Composable
fun BannerSlider(
    modifier: Modifier = Modifier,
    items: List<BannerItem>,
    initialPage: Int = 0, // ایندکس واقعی شروع
    autoScrollDurationMillis: Long = 8000L,
    onBannerClick: (BannerItem) -> Unit,
) {
    // An empty list shows a 200dp placeholder and returns early, which also keeps the modulo by
    // actualItemCount below from dividing by zero.
    if (items.isEmpty()) {
        // نمایش Placeholder در صورت خالی بودن لیست
        Spacer(modifier.height(200.dp).fillMaxWidth().background(MaterialTheme.colorScheme.surfaceVariant))
        return
    }

    val actualItemCount = items.size
    // تنظیم تعداد صفحات مجازی برای حلقه بینهایت
    // اگر فقط یک آیتم وجود داشته باشد، حلقه بینهایت لازم نیست.
    val virtualPageCount = if (actualItemCount > 1) Int.MAX_VALUE else actualItemCount

    // محاسبه صفحه شروع مجازی بر اساس initialPage واقعی
    // این کار تضمین میکند که initialPage واقعی در ابتدا دیده شود.
    val initialVirtualPage = if (actualItemCount > 1) {
        // نقطه وسط بازه اعداد برای حرکت دوطرفه
        val middleOfVirtual = virtualPageCount / 2
        // یافتن نزدیکترین نقطه به وسط که متناظر با initialPage واقعی باشد
        middleOfVirtual - (middleOfVirtual % actualItemCount) + initialPage
    } else {
        0 // اگر فقط یک آیتم باشد، از صفحه 0 شروع میکنیم
    }

    val pagerState = rememberPagerState(
        initialPage = initialVirtualPage,
        initialPageOffsetFraction = 0f,
        pageCount = { virtualPageCount } // تعریف پایان مجازی
    )

    val isDragged by pagerState.interactionSource.collectIsDraggedAsState()

    // --- منطق پیشرفته لوپ بینهایت ---
    if (autoScrollDurationMillis > 0 && actualItemCount > 1) {
        // The Unit key keeps the loop from restarting on recomposition. isDragged is read through
        // its State, so every tick sees the current drag status.
        LaunchedEffect(Unit) { // کلید ثابت، چون حلقه را مدیریت میکنیم
            while (this.isActive) { // حلقه اصلی تا زمان فعال بودن کامپوننت ادامه دارد
                delay(autoScrollDurationMillis) // صبر برای یک چرخه اسلاید

                // فقط اسلاید کن اگر کاربر درگ نکرده و کامپوننت هنوز فعال است
                if (!isDragged && this.isActive) {
                    // A cancellation thrown while the animation is suspended is also caught here.
                    // isActive is then false, so nothing is printed and the while loop exits.
                    try {
                        // ** کلید اصلی: همیشه از currentPage برای محاسبه صفحه بعدی استفاده کن **
                        val currentVirtualPage = pagerState.currentPage

                        // محاسبه صفحه مجازی بعدی؛ در انتهای محدوده مجازی به صفحه شروع مجازی برمیگردیم
                        val nextVirtualPage = if (currentVirtualPage < virtualPageCount - 1) {
                            currentVirtualPage + 1
                        } else {
                            // The wrap back to the starting page only happens after reaching
                            // Int.MAX_VALUE - 1.
                            initialVirtualPage
                        }

                        if (this.isActive) pagerState.animateScrollToPage(nextVirtualPage)
                    } catch (e: Exception) {
                        // خطاهای احتمالی را لاگ کنید
                        if (this.isActive) println("Error during auto-scroll: ${e.message}")
                    }
                }
            }
        }
    }

    // --- رندر کردن UI ---
    Column(
        modifier = modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.fillMaxWidth()
        ) { virtualPage ->
            // دریافت ایندکس واقعی با استفاده از باقیمانده (%)
            val actualIndex = virtualPage % actualItemCount
            val item = items[actualIndex] // استفاده از ایندکس واقعی

            BannerCard(
                bannerItem = item,
                onClick = { onBannerClick(item) },
                modifier = Modifier
                    .graphicsLayer {
                        // افکت Parallax و کمی تغییر مقیاس
                        val pageOffset = (pagerState.currentPage - virtualPage) + pagerState.currentPageOffsetFraction
                        // Worked example: a page half a swipe away (offset 0.5) gets alpha 0.8 and
                        // scaleY 0.925. Pages one or more pages away stay at 0.6 and 0.85.
                        alpha = lerp(start = 0.6f, stop = 1f, fraction = 1f - pageOffset.absoluteValue.coerceIn(0f, 1f))
                        scaleY = lerp(start = 0.85f, stop = 1f, fraction = 1f - pageOffset.absoluteValue.coerceIn(0f, 1f))
                    }
            )
        }

        if (actualItemCount > 1) {
            // The pager's currentPage changes at the halfway point of a swipe, so the highlighted
            // line follows it.
            LinePagerIndicators(
                count = actualItemCount,
                // محاسبه ایندکس واقعی برای نشانگر
                selectedIndex = pagerState.currentPage % actualItemCount,
                modifier = Modifier.padding(vertical = 0.dp)
            )
        }
    }
}
