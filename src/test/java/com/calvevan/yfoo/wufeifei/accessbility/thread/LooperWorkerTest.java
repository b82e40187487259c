package com.calvevan.yfoo.wufeifei.accessbility.thread;

import static org.junit.Assert.assertEquals;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import testsupport.TestSteps;

@RunWith(RobolectricTestRunner.class)
public class LooperWorkerTest {

    private static Converter recording(List<Object> seen, Object result) {
        return new Converter() {
            @Override
            public Object convert(Object obj) {
                seen.add(Thread.currentThread());
                seen.add(obj);
                return result;
            }
        };
    }

    /** Tasks sent right after the worker is made run on its thread; a result reaches its converter on the given looper, and a task with no converter just runs. */
    @Test
    public void tasksSentRightAwayRunOnTheWorkerAndResultsReachTheResultLooper() throws Exception {
        LooperWorker worker = new LooperWorker(Looper.getMainLooper());
        List<Object> work = new CopyOnWriteArrayList<>();
        List<Object> results = new CopyOnWriteArrayList<>();
        worker.newTask().setCallback(recording(work, "unread")).execute();
        worker.newTask().setCallback(recording(work, "answer")).setConverter(recording(results, null)).execute();

        // the results come back in order, so the first task's has been handled once the second's is
        TestSteps.waitFor(() -> !results.isEmpty());
        assertEquals(Arrays.asList(worker.thread, null, worker.thread, null), work);
        assertEquals(Arrays.asList(Looper.getMainLooper().getThread(), "answer"), results);
        worker.shutdown();
    }
}
