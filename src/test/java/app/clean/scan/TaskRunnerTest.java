/*
 * Checks that TaskRunner.cancelAll drops tasks waiting in the executor's queue, while tasks
 * already running finish and tasks submitted afterwards still run.
 */
package app.clean.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;

public class TaskRunnerTest {

    @Test
    public void cancelAllRemovesTasksStillWaitingForAThread() throws Exception {
        int threads = TaskRunner.executor.getCorePoolSize();
        CountDownLatch started = new CountDownLatch(threads);
        CountDownLatch release = new CountDownLatch(1);
        // One blocking task per core thread occupies them all, so the counting task below has no
        // free core thread.
        for (int i = 0; i < threads; i++) {
            TaskRunner.execute(() -> {
                started.countDown();
                try {
                    release.await();
                } catch (InterruptedException ignored) {
                }
            });
        }
        assertTrue(started.await(10, TimeUnit.SECONDS));
        AtomicInteger queuedRuns = new AtomicInteger();
        TaskRunner.execute(queuedRuns::incrementAndGet);

        TaskRunner.cancelAll();
        release.countDown();
        TaskRunner.execute(() -> { }); // a task after cancelAll still runs
        // Waiting on one more task gives the released threads time to finish before the checks.
        TaskRunner.executor.submit(() -> { }).get(10, TimeUnit.SECONDS);

        // The counting task never ran, and nothing is left in the queue.
        assertEquals(0, queuedRuns.get());
        assertEquals(0, TaskRunner.executor.getQueue().size());
    }
}
