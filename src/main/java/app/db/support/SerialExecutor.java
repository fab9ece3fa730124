/*
 * Runs tasks one at a time, in submission order, on the given executor. Each queued wrapper starts
 * the next task from its finally block, so a task that throws still lets the queue go on.
 */
package app.db.support;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

public final class SerialExecutor implements Executor {
    public final ArrayDeque<Runnable> tasks = new ArrayDeque<>();
    public final Executor executor;
    /**
     * Null means idle, so execute must start the queue; otherwise the running wrapper starts the
     * next task.
     */
    public Runnable activeTask;

    public SerialExecutor(Executor executor) {
        this.executor = executor;
    }

    public synchronized void scheduleNext() {
        activeTask = tasks.poll();
        if (activeTask != null) {
            executor.execute(activeTask);
        }
    }

    @Override
    public synchronized void execute(final Runnable task) {
        tasks.offer(new Runnable() {
            @Override
            public void run() {

                try {
                    task.run();
                } finally {
                    scheduleNext();
                }
            }
        });
        if (activeTask == null) {
            scheduleNext();
        }
    }
}
