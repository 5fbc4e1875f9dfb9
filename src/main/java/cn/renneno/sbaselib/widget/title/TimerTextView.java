/*
 * Counts down once per second from second (60) using messages on a Handler, reporting each value
 * to an optional TimerInterface. startTime posts the first message only when no countdown is
 * marked running; each handled message reports its value and schedules the next one a second
 * later. Starting from 60 the listener gets updateText(60) down to updateText(0), 61 calls, then
 * stopTimer about a second after the 0. stopTime cancels pending messages and calls stopTimer at
 * once.
 */
package cn.renneno.sbaselib.widget.title;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class TimerTextView extends AppCompatTextView {

    /**
     * new Handler() binds to the Looper of the thread constructing this view, so ticks and
     * callbacks run on that thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            int time = (int) msg.obj;
            if (time >= 0) {
                // isRun is set here, when a message is handled, not in startTime.
                isRun = true;
                Message msg1 = Message.obtain();
                msg1.what = 0;
                if (mTimerInterface != null) {
                    mTimerInterface.updateText(time);
                }
                // The decremented value rides in the next message, so the count lives in the
                // message chain rather than in a field.
                time--;
                msg1.obj = time;
                mHandler.sendMessageDelayed(msg1, 1000);
            } else {
                isRun = false;
                if (mTimerInterface != null) {
                    mTimerInterface.stopTimer();
                }
            }
        }
    };

    private boolean isRun = false;

    /**
     * Start value of each countdown; nothing in this class changes it, so getExecDuration always
     * returns 60.
     */
    private int second = 60;

    public TimerTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public TimerTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TimerTextView(Context context) {
        super(context);
    }

    public void startTime() {
        if (!isRun) {
            Message msg = Message.obtain();
            msg.what = 0;
            msg.obj = second;
            mHandler.sendMessage(msg);
        }
    }

    public void stopTime() {
        isRun = false;
        if (mHandler != null) {
            // Passing null removes every pending message of this handler, which ends the countdown
            // chain.
            mHandler.removeCallbacksAndMessages(null);
        }

        // stopTimer is called even when no countdown was running.
        if (mTimerInterface != null) {
            mTimerInterface.stopTimer();
        }

    }

    public long getExecDuration() {
        return second;
    }

    public boolean isRuning() {
        return isRun;
    }


    public interface TimerInterface {
        void updateText(int progress);
        void stopTimer();
    }

    private TimerInterface mTimerInterface;

    public void setTimerInterface(TimerInterface timerInterface) {
        mTimerInterface = timerInterface;
    }
}
