/*
 * Shared thread pool for scanning and deletion work, plus a list of submitted tasks so queued work
 * can be dropped. execute() submits a task and records the returned future, and cancelAll()
 * removes each recorded one from the queue and nulls the list, which execute() recreates on next
 * use.
 */
package app.clean.scan;

import java.util.ArrayList;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class TaskRunner {

    public static final ScheduledThreadPoolExecutor executor;
    public static ArrayList<Runnable> pendingTasks = new ArrayList<Runnable>();

    // ---------------------------------------------------------------------

    public static void execute(Runnable task) {
        if(pendingTasks == null) {
            pendingTasks = new ArrayList<Runnable>();
        }
        // submit() wraps the task: keep the wrapper, the object the queue holds, so that cancelAll() can remove it
        pendingTasks.add((Runnable) executor.submit(task));
    }

    // ---------------------------------------------------------------------

    public static void cancelAll() {
        if (pendingTasks != null) {
            if(!pendingTasks.isEmpty()) {
                for(int i = 0; i < pendingTasks.size(); i++) {
                    // remove() only affects tasks still waiting in the queue; running tasks are
                    // not interrupted.
                    executor.remove(pendingTasks.get(i));
                }
            }
            pendingTasks = null;
        }
    }

    // ---------------------------------------------------------------------

    static {
        // A ScheduledThreadPoolExecutor keeps its 30 core threads and queues any extra tasks
        // without bound.
        executor = new ScheduledThreadPoolExecutor(30);
        executor.setKeepAliveTime(60, TimeUnit.SECONDS);
        // Rejected tasks are discarded silently, so their futures never complete.
        executor.setRejectedExecutionHandler(new RejectedExecutionHandler() {
            @Override
            public void rejectedExecution(Runnable r, ThreadPoolExecutor executor) { }
        });
    }

    // ---------------------------------------------------------------------
}
