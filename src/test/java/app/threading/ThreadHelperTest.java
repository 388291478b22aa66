package app.threading;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ThreadHelperTest {
    @Test
    public void runsSubmittedWorkInOrderOffTheMainThread() throws Exception {
        List<Integer> order = Collections.synchronizedList(new ArrayList<>());
        List<Thread> threads = Collections.synchronizedList(new ArrayList<>());
        for (int i = 0; i < 5; i++) {
            int n = i;
            ThreadHelper.execute(() -> {
                // Earlier tasks take longer, so tasks run side by side would finish out of order.
                pause((5 - n) * 20L);
                order.add(n);
                threads.add(Thread.currentThread());
            });
        }
        Future last = ThreadHelper.submit(() -> {
            threads.add(Thread.currentThread());
            return "done";
        });

        assertEquals("done", last.get(5, TimeUnit.SECONDS));
        assertEquals(Arrays.asList(0, 1, 2, 3, 4), order);
        for (Thread thread : threads) {
            assertNotSame(Looper.getMainLooper().getThread(), thread);
        }
    }

    @Test
    public void runOnMainThreadQueuesTheRunnableOnTheMainLooper() {
        List<Thread> ran = new ArrayList<>();

        ThreadHelper.runOnMainThread(() -> ran.add(Thread.currentThread()));
        assertTrue(ran.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Arrays.asList(Looper.getMainLooper().getThread()), ran);
    }

    private static void pause(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
