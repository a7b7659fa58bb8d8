/*
 * Requests the order summary for the calendar month that holds the given date. The first and last
 * instants of that month are built in the device time zone, formatted as UTC timestamps and passed
 * to the ordering data source through getResponse.
 */
package ixrador.store.dashboard.domain

import ixrador.store.common.data.remote.ordering.OrderingDataSource
import ixrador.store.common.general.Resource
import ixrador.store.dashboard.model.MyOrderSummary
import ixrador.store.domain.CatchingResponseUseCase

import java.text.SimpleDateFormat
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZoneId
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class GetMyOrdersSummaryUseCase(
    private val orderingDataSource: OrderingDataSource
) : CatchingResponseUseCase<MyOrderSummary>() {

    suspend fun load(date: LocalDateTime): Resource<MyOrderSummary> {
        return getResponse({
            // Because the formatter uses UTC, local midnight on a UTC+2 device is sent as 22:00 of
            // the previous day.
            val format = SimpleDateFormat("yyyyMMddHHmmss", Locale.US).apply {
                timeZone = TimeZone.getTimeZone("UTC")
            }
            // The start is midnight on day 1 of the month of date; it is read in the
            // device time zone.
            val start =
                Date.from(date.withDayOfMonth(1).with(LocalTime.MIN).atZone(ZoneId.systemDefault()).toInstant())
            // month.length picks 28 or 29 days for February from the leap-year flag, and
            // LocalTime.MAX makes the end read 23:59:59 once formatted to the second.
            val end = date
                .withDayOfMonth(date.month.length(date.toLocalDate().isLeapYear))
                .with(LocalTime.MAX)
                .atZone(ZoneId.systemDefault())
                .toInstant()
                .let {
                    Date.from(it)
                }
            orderingDataSource.getMyOrdersSummary(format.format(start), format.format(end))
        })
    }
}
