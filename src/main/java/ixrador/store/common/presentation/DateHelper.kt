/*
 * Formats dates and times for display: relative labels for today, yesterday and tomorrow from
 * string resources, delivery windows, countdowns, compact UTC timestamps, and patterns picked by
 * app language. Pattern choice goes through getStringLocalized, which fetches PreferencesManager
 * from Koin on every call, so Koin must be started before any formatWithType call.
 * formatDeliveryTime formats hours and am/pm markers as US strings and hands them to
 * fromStringToDate, which parses them back and reformats them through formatWithType. Everything
 * uses the device's default time zone except getDateHelperInString, which formats in UTC.
 */
package ixrador.store.common.presentation

import android.content.Context
import android.text.format.DateUtils
import ixrador.store.R
import ixrador.store.common.Language
import ixrador.store.common.domain.PreferencesManager
import java.text.SimpleDateFormat
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

object DateHelper : KoinComponent {
    /**
     * Each entry pairs an English pattern (formatLtr) with an Arabic one (formatRtl). Only the
     * date part differs: the Arabic variants put the year first.
     */
    enum class DateFormat(val formatLtr: String, val formatRtl: String) {
        DAY_MONTH_YEAR("dd/MM/yyyy", "yyyy/MM/dd"),
        TIME_FORMAT("hh:mm aa", "hh:mm aa"),
        TIME_FORMAT_HOUR("h", "h"),
        TIME_FORMAT_AM_PM("aa", "aa"),
        DAY_MONTH_YEAR_TIME("dd/MM/yyyy - hh:mm aa", "yyyy/MM/dd - hh:mm aa")
    }

    /**
     * Convert String hour number to a time string in the local timezone
     */
    fun convertToTimeString(value: String?): String {
        if (value == null)
            return ""

        // Adds the current whole-hour UTC offset to the given hour. For example, "14" at +3h gives
        // 17. Integer division drops partial hours, so +5:30 adds only 5, and a non-numeric value
        // throws NumberFormatException.
        val startTimeValue = value.toInt() + TimeZone.getDefault().getOffset(Date().time) / (60 * 60 * 1000)

        // A lenient Calendar rolls hours outside 0..23 into the next or previous day. Because only
        // the hour is printed, 25 shows as 1 AM and -4 as 8 PM.
        val calendar = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, startTimeValue)
        }
        val formatter = SimpleDateFormat("h a", Locale.getDefault())
        return formatter.format(calendar.time)
    }

    /**
     * Convert seconds to format minutes and seconds
     */
    fun convertSecondsToMinutes(timeInSeconds: Long): String {
        // Whole hours are discarded by the modulo. For example, 3725 s gives 62 min % 60 = 2 and 5
        // s, so the result is "2:05".
        val minutes = TimeUnit.SECONDS.toMinutes(timeInSeconds) % 60
        val seconds = timeInSeconds % 60
        return String.format("%d:%02d", minutes, seconds)
    }

    /**
     * Returns null if either date is missing. If both ends fall today, or both fall tomorrow, the
     * range goes into the matching placeholder string. Otherwise the start's day name is prefixed
     * to it.
     */
    fun formatDeliveryTime(context: Context, deliveryStartTime: Date?, deliveryEndTime: Date?): String? {
        return if (deliveryStartTime != null && deliveryEndTime != null) {
            val startTime = LocalDateTime.ofInstant(deliveryStartTime.toInstant(), ZoneId.systemDefault())
            val endTime = LocalDateTime.ofInstant(deliveryEndTime.toInstant(), ZoneId.systemDefault())

            val today = LocalDate.now()
            val tomorrow = today.plusDays(1)

            // Hours and am/pm markers are formatted in Locale.US so fromStringToDate can parse
            // them back with US patterns. The day names below use the default locale.
            val startHour = startTime?.format(DateTimeFormatter.ofPattern("h", Locale.US))
            val endHour = endTime?.format(DateTimeFormatter.ofPattern("h", Locale.US))
            val startTimeAmPm = startTime?.format(DateTimeFormatter.ofPattern("a", Locale.US))
            val endTimeAmPm = endTime?.format(DateTimeFormatter.ofPattern("a", Locale.US))
            val dayOfWeekStart: String? = startTime?.format(DateTimeFormatter.ofPattern("EEEE")) // Day name
            val dayOfWeekEnd: String? = endTime?.format(DateTimeFormatter.ofPattern("EEEE")) // Day name

            if (startTime != null && endTime != null) {
                if (startTime.toLocalDate() == today && endTime.toLocalDate() == today) {
                    context.getString(R.string.today_placeholders, fromStringToDate(
                        startHour, endHour,
                        startTimeAmPm, endTimeAmPm, dayOfWeekStart, dayOfWeekEnd
                    ))
                } else if (startTime.toLocalDate() == tomorrow && endTime.toLocalDate() == tomorrow) {
                    context.getString(R.string.tomorrow_placeholders, fromStringToDate(
                        startHour, endHour,
                        startTimeAmPm, endTimeAmPm, dayOfWeekStart, dayOfWeekEnd
                    ))
                } else {
                    "${dayOfWeekStart ?: ""} ${fromStringToDate(
                        startHour, endHour,
                        startTimeAmPm, endTimeAmPm, dayOfWeekStart, dayOfWeekEnd
                    )}"
                }
            } else {
                null
            }
        } else {
            null
        }
    }

    /**
     * Produces a 14-digit yyyyMMddHHmmss string of the calendar's instant in UTC, whatever the
     * calendar's own zone is. Locale.ENGLISH keeps the digits ASCII.
     */
    fun getDateHelperInString(calendar: Calendar): String {
        val dateFormat = SimpleDateFormat("yyyyMMddHHmmss", Locale.ENGLISH).apply {
            timeZone = TimeZone.getTimeZone("UTC")
        }
        return dateFormat.format(calendar.time)
    }

    /**
     * A null date yields "". The pattern depends on the app language, while the locale argument
     * only affects localized text such as am/pm markers.
     */
    fun formatWithType(formatType: DateFormat, date: Date?, locale: Locale = Locale.getDefault()): String {
        return date?.run {
            val stringFormat = getStringLocalized(formatType)
            val format = SimpleDateFormat(stringFormat, locale)
            format.format(this)
        } ?: ""
    }

    /**
     * Today and yesterday replace the whole date with a label. Any other date uses formatType.
     */
    fun formatWithTypeSinceToday(context: Context, formatType: DateFormat, date: Date?): String {
        return date?.run {
            when {
                isToday(this) -> context.getString(R.string.today)
                isYesterday(this) -> context.getString(R.string.yesterday)
                else -> formatWithType(formatType, this)
            }
        } ?: ""
    }

    /**
     * For today and yesterday, the label is joined to the date formatted with todayTimeFormat by "
     * - ". Any other date is formatted with dateFormat alone.
     */
    fun formatWithTypeSinceTodayTime(
        context: Context,
        dateFormat: DateFormat,
        todayTimeFormat: DateFormat,
        date: Date?
    ): String {
        return date?.run {
            when {
                isToday(this) -> "${context.getString(R.string.today)} - ${formatWithType(todayTimeFormat, this)}"
                isYesterday(this) -> "${context.getString(R.string.yesterday)} - ${formatWithType(
                    todayTimeFormat,
                    this
                )}"
                else -> formatWithType(dateFormat, this)
            }
        } ?: ""
    }

    private fun isToday(d: Date): Boolean {
        return DateUtils.isToday(d.time)
    }

    private fun isYesterday(d: Date): Boolean {
        // Adds exactly 24 hours and checks whether the result lands today. For example, 23:00
        // yesterday becomes 23:00 today.
        return DateUtils.isToday(d.time + 24 * 60 * 60 * 1000)
    }

    private fun getStringLocalized(format: DateFormat): String {
        val shortLanguage = get<PreferencesManager>().shortLanguage
        // There is no else branch, so this when must cover every Language value, and a new
        // language needs its own branch here.
        return when (shortLanguage) {
            Language.ENGLISH -> format.formatLtr
            Language.ARABIC -> format.formatRtl
        }
    }

    /**
     * Parses each hour and am/pm string with US patterns, then reformats it in the
     * language-specific pattern, joining hour and marker without a space. A null argument becomes
     * the text "null" and makes parse throw ParseException. The result starts with a space. The
     * end's day name appears only when the two day names differ, e.g. " 9PM - Friday 1AM".
     */
    private fun fromStringToDate(
        startTime: String?,
        endTime: String?,
        startTimeAmPm: String?,
        endTimeAmPm: String?,
        startDayOfWeek: String?,
        endDayWeek: String?
    ): String {
        val dateFormat = SimpleDateFormat("h", Locale.US)
        val amPmFormat = SimpleDateFormat("aa", Locale.US)
        val startHour = formatWithType(DateFormat.TIME_FORMAT_HOUR, dateFormat.parse(startTime.toString()))
        val endHour = formatWithType(DateFormat.TIME_FORMAT_HOUR, dateFormat.parse(endTime.toString()))
        val fromAmPm = formatWithType(DateFormat.TIME_FORMAT_AM_PM, amPmFormat.parse(startTimeAmPm.toString()))
        val toAmPm = formatWithType(DateFormat.TIME_FORMAT_AM_PM, amPmFormat.parse(endTimeAmPm.toString()))
        return if (startDayOfWeek != endDayWeek) {
            " $startHour$fromAmPm - $endDayWeek $endHour$toAmPm"
        } else {
            " $startHour$fromAmPm - $endHour$toAmPm"
        }
    }

    /**
     * Returns false when either date is null or both fall on the same local calendar day. Every
     * other pair gives true, whichever date is earlier.
     */
    fun Date?.isLessThan(otherDate: Date?): Boolean {
        return otherDate?.let { otherDate1 ->
            this?.let { thisDate ->
                val localDateTime = thisDate.toLocalDateTime()
                val currentDateTime = otherDate1.toLocalDateTime()
                if (localDateTime.toLocalDate() == currentDateTime.toLocalDate()) {
                    return false
                } else {
                    return true
                }
            }
        } ?: false
    }

    /**
     * Uses the device's default zone, so same-day checks match the user's local calendar.
     */
    private fun Date.toLocalDateTime(): LocalDateTime =
        Instant.ofEpochMilli(time).atZone(ZoneId.systemDefault()).toLocalDateTime()

}
