/*
 * Runs a courtesy-time clock that ticks once per second on a background thread and reports each
 * tick to the UI by broadcast. onStartCommand sets the starting value and starts the thread; the
 * value is the configured allowance in minutes or, when an elapsed-seconds extra is given, the
 * rest of that allowance or the overrun past it. The thread counts down, broadcasting the time and
 * progress, then switches to counting up once the clock falls below one second. It keeps going
 * until a broadcast on the inverse action, or onDestroy, sets the arrival flag. It then broadcasts
 * STOPPED and stops the service.
 */
package com.torbelor.tismartcab.client.data.datasource.services;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.util.Log;

import com.torbelor.tismartcab.client.domain.entities.ConfigurationEntity;
import com.torbelor.tismartcab.client.presentation.ClientApplication;

import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Implements Runnable so the service itself is the body of countDownThread, which is created once
 * in the constructor and started only from onStartCommand.
 */
public class CourtesyTimeService extends Service implements Runnable {

  private static final String TAG = "CourtesyTimeService";
  /**
   * Runs on the main thread and only raises the arrival flag; the counter thread sees it at its
   * next loop check, about one second later at most.
   */
  private BroadcastReceiver mDoneReceiver = new BroadcastReceiver() {
    @Override public void onReceive(Context context, Intent intent) {
      mIsClientArrive = true;
    }
  };
  private boolean mIsCounterRunning = false;
  /**
   * Volatile because the receiver and onDestroy write it on the main thread while the counter
   * thread's loop reads it.
   */
  private volatile boolean mIsClientArrive = false;
  private boolean mIsCountingDown = true;
  /**
   * Holds a duration as Calendar fields: it is cleared to the calendar's base time before use, so
   * 3 min 30 s reads as MINUTE 3, SECOND 30 and formats as 00:03:30.
   */
  private Calendar mTimeCount = Calendar.getInstance();
  private Calendar mMinimumTimeTick = Calendar.getInstance();
  private Thread countDownThread;
  private int mProgressMax;
  private int mProgressAmount;

  public CourtesyTimeService() {
    // Cleared and then set to one second, so the countdown ends once mTimeCount falls below
    // 00:00:01.
    mMinimumTimeTick.clear();
    mMinimumTimeTick.set(Calendar.SECOND, 1);
    countDownThread = new Thread(this);
  }

  @Nullable @Override
  public IBinder onBind(Intent intent) {
    return null;
  }

  @Override public void onCreate() {
    super.onCreate();
    registerReceiver(mDoneReceiver,
        new IntentFilter("com.torbelor.tismartcab.client.action_courtesy_time_start_inverse"));
  }

  @Override public int onStartCommand(Intent intent, int flags, int startId) {
    // Only the first start that carries an intent begins counting; later starts while running are
    // ignored, and the null intent of a sticky restart is skipped.
    if (!mIsCounterRunning && intent != null) {
      mIsCounterRunning = true;
      // Elapsed seconds; when the extra is absent or not positive, the count starts from the full
      // configured minutes.
      int amount = intent.getIntExtra("courtesy_time_sec_amount", 0);
      if (amount > 0)
        setUpSeconds(amount);
      else
        setUpCounter();
      countDownThread.start();
    }
    return START_STICKY;
  }

  @Override public void onDestroy() {
    super.onDestroy();
    Log.e(TAG, "OnDestroy - Courtesy Service");
    mIsCounterRunning = false;
    mIsCounterRunning = false;
    // Raising the arrival flag makes the counter thread leave its loop after its current sleep,
    // broadcast STOPPED and call stopSelf.
    mIsClientArrive = true;
    mIsCountingDown = true;
    unregisterReceiver(mDoneReceiver);
  }

  @Override public void run() {
    // The progress maximum is fixed only when the clock starts in countdown; a start already past
    // the allowance never sets it.
    if (mIsCountingDown)
      sendProgressMaxBroadcast();

    while (!mIsClientArrive) {
      if (mIsCountingDown) {
        sendCountDownBroadcast();
        waitForASecond();
        // Trace: at 00:00:01 a tick broadcasts 00:00:01 and drops to 00:00:00, which is before the
        // one-second mark, so the next tick counts up and broadcasts + 00:00:00.
        if (mTimeCount.before(mMinimumTimeTick))
          mIsCountingDown = false;
      } else {
        sendCountUpBroadcast();
        waitForASecond();
      }
    }
    sendDoneBroadcast();
    stopSelf();
  }

  private void setUpSeconds(int amount) {
    // Whole minutes elapsed, truncated: 90 s gives 1 and 330 s gives 5.
    long diff = TimeUnit.MINUTES.convert(amount, TimeUnit.SECONDS);
    // Allowance in minutes: 5 unless configuration entry 8 holds a number that parses; a parse
    // failure keeps 5.
    int min_cr = 5;
    try {
      if (ClientApplication.configuration != null) {
        for (ConfigurationEntity config : ClientApplication.configuration) {
          if (config.getConfigurationID() == 8) {
            min_cr = Integer.parseInt(config.getValue());
            break;
          }
        }
      }
    } catch (NumberFormatException e) {
      e.printStackTrace();
    }
    // With min_cr 5, 400 s gives diff 6, so the clock counts up from 400 - 300 = 100 s (00:01:40);
    // 330 s gives diff 5 and counts up from 30 s.
    if (diff >= min_cr) {
      // Courtesy time already used up: count up the excess seconds
      mIsCountingDown = false;
      int realTimeToCount =
          amount - (int) TimeUnit.SECONDS.convert(min_cr, TimeUnit.MINUTES);
      mTimeCount.clear();
      mTimeCount.add(Calendar.SECOND, realTimeToCount);
    } else {
      // Count down the remaining courtesy time
      mTimeCount.clear();
      mTimeCount.set(Calendar.MINUTE, min_cr);
      // Example: 90 s with min_cr 5 leaves 5:00 minus 90 s, so the countdown starts at 00:03:30.
      mTimeCount.add(Calendar.SECOND, -amount);
    }
  }

  private void setUpCounter() {
    // Same lookup and default as setUpSeconds, but the countdown starts at the full allowance,
    // e.g. 00:05:00.
    int minutes = 5;
    try {
      if (ClientApplication.configuration != null) {
        for (ConfigurationEntity config : ClientApplication.configuration) {
          if (config.getConfigurationID() == 8) {
            minutes = Integer.parseInt(config.getValue());
            break;
          }
        }
      }
    } catch (NumberFormatException e) {
      e.printStackTrace();
    }
    mTimeCount.clear();
    mTimeCount.set(Calendar.MINUTE, minutes);
  }

  private void waitForASecond() {
    try {
      // An interrupt is only logged and the loop goes on, so interrupting the thread does not stop
      // the counter.
      Thread.sleep(1000);
    } catch (InterruptedException e) {
      Log.e(TAG, "Did not sleep");
      e.printStackTrace();
    }
  }

  private void sendProgressMaxBroadcast() {
    // Progress maximum in total seconds, e.g. 00:03:30 gives 210; mProgressAmount then grows by
    // one for each countdown tick.
    mProgressMax = mTimeCount.get(Calendar.HOUR) * 3600
        + mTimeCount.get(Calendar.MINUTE) * 60
        + mTimeCount.get(Calendar.SECOND);
  }

  private void sendCountDownBroadcast() {
    String time = formatCalendarDate(mTimeCount);
    Log.e(TAG, "Time to end: " + time + "/" + mTimeCount.getTimeInMillis() + "(" + mProgressAmount + ")");
    Intent courtesyTimeIntent = new Intent("com.torbelor.tismartcab.client.action_courtesy_time_start");
    courtesyTimeIntent.putExtra("courtesy_time_progress_max", mProgressMax);
    courtesyTimeIntent.putExtra("courtesy_time_state", CourtesyTimeEnum.DOWN);
    courtesyTimeIntent.putExtra("courtesy_time_amount", time);
    courtesyTimeIntent.putExtra("courtesy_time_progress_amount", mProgressAmount);
    // True while the minute field is 0, i.e. in the last minute of the countdown from 00:00:59
    // down.
    courtesyTimeIntent.putExtra("courtesy_time_flick", mTimeCount.get(Calendar.MINUTE) < 1);
    sendBroadcast(courtesyTimeIntent);
    mTimeCount.add(Calendar.SECOND, -1); // Count one second down
    mProgressAmount++;
  }

  private void sendCountUpBroadcast() {
    String time = "+ " + formatCalendarDate(mTimeCount);
    Log.e(TAG, "Running time: " + time + "/" + mTimeCount.getTimeInMillis());
    Intent courtesyTimeIntent = new Intent("com.torbelor.tismartcab.client.action_courtesy_time_start");
    courtesyTimeIntent.putExtra("courtesy_time_state", CourtesyTimeEnum.UP);
    courtesyTimeIntent.putExtra("courtesy_time_amount", time);
    sendBroadcast(courtesyTimeIntent);
    mTimeCount.add(Calendar.SECOND, 1); // Count one second up
  }

  private void sendDoneBroadcast() {
    Log.e(TAG, "Client Arrived - Stopping service");
    Intent courtesyTimeIntent = new Intent("com.torbelor.tismartcab.client.action_courtesy_time_start");
    courtesyTimeIntent.putExtra("courtesy_time_state", CourtesyTimeEnum.STOPPED);
    sendBroadcast(courtesyTimeIntent);
  }

  private String formatCalendarDate(Calendar calendar) {
    // Days past the base date are folded into hours, so a count-up past 24 h shows 25:00:00 rather
    // than wrapping to 01:00:00.
    int hours = (calendar.get(Calendar.DAY_OF_YEAR) - 1) * 24 + calendar.get(Calendar.HOUR_OF_DAY);
    int minutes = calendar.get(Calendar.MINUTE);
    int seconds = calendar.get(Calendar.SECOND);

    return formatTimeToTwoDigits(hours) + ":" + formatTimeToTwoDigits(minutes)
        + ":" + formatTimeToTwoDigits(seconds);
  }

  private String formatTimeToTwoDigits(int time) {
    return String.format(Locale.getDefault(), "%02d", time);
  }

  /**
   * Values sent in the courtesy_time_state extra; this service sends DOWN on each countdown tick,
   * UP on each count-up tick and STOPPED at the end.
   */
  public enum CourtesyTimeEnum {
    STARTED,
    STOPPED,
    RESTARTED,
    DOWN,
    UP
  }
}
