/*
 * Computes how long ago the device registered from the timestamp PreferenceUtil stores: whole
 * years, total whole months, whole elapsed days and the stored timestamp itself. All work happens
 * in the constructor; with a null context, a stored time not earlier than now, or an exception,
 * the fields keep their defaults.
 */
package app.miretix.push;

import android.content.Context;
import android.util.Log;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

public final class RegistrationAge {
    public int totalMonths;
    public int days;
    public int years;
    public long registeredAt;

    public RegistrationAge(Context context) {
        if(context==null){
            Log.i("mireTix","context is null");
            return;
        }
        try {
            PreferenceUtil prefs =   PreferenceUtil.getInstance(context);
            long storedTimestamp =prefs.getDeviceRegistrationTimeStamp();
            long currentTimestamp = System.currentTimeMillis();
            // Equal timestamps also return, so an age is only computed for strictly past
            // registrations.
            if(currentTimestamp<=storedTimestamp){
                Log.i("mireTix","Invalid registered timestamp");
                return;
            }
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(currentTimestamp);

            int year1 = calendar.get(Calendar.YEAR);
            int month1 = calendar.get(Calendar.MONTH) + 1;
            int day1 = calendar.get(Calendar.DAY_OF_MONTH);

            calendar.setTimeInMillis(storedTimestamp);
            int year2 = calendar.get(Calendar.YEAR);
            int month2 = calendar.get(Calendar.MONTH) + 1;
            int day2 = calendar.get(Calendar.DAY_OF_MONTH);

            int years = year1 - year2;
            int months = month1 - month2;
            // A current day before the registration day means the last month is incomplete, so one
            // month drops; negative months borrow a year. Example: 2023-11-20 to 2024-02-10 gives
            // years 1 and months -9, then -10, then 2 with years 0, so totalMonths is 2.
            if (day1 - day2 < 0) {
                calendar.set(year1, month1 - 1, 1);
                calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
                months--;
            }
            if (months < 0) {
                months += 12;
                years--;
            }
            this.years=years;
            this.totalMonths=years*12+months;
            long milliseconds = currentTimestamp - storedTimestamp;
            // Days count whole 24-hour spans of elapsed time, not calendar date changes.
            this.days = (int) TimeUnit.MILLISECONDS.toDays(milliseconds);
            this.registeredAt=storedTimestamp;
        }catch (Exception e){
            Log.i("mireTix",String.valueOf(e.getMessage()));
        }
    }
}
