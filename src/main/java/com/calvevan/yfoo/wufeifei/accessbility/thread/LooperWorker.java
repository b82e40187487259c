/*
 * Runs work on a private background thread and delivers the result on a Looper the caller chooses.
 * The constructor starts a thread with its own Looper and blocks until that thread's Handler
 * exists. A Task carries two Converters. The one given to setCallback runs on the worker thread
 * with a null argument, and its return value is stored back in the task. The task is then sent to
 * the result Handler, which passes that value to the Converter given to setConverter. The same
 * Task object is the payload on both hops, so its fields are shared across the two threads.
 */
package com.calvevan.yfoo.wufeifei.accessbility.thread;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;

import java.util.concurrent.CountDownLatch;

public class LooperWorker {

    public Looper workerLooper;
    public Looper resultLooper;
    public Handler workerHandler;
    public Handler resultHandler;
    public Thread thread;
    /**
     * Counted down once workerHandler is assigned; the constructor waits on it.
     */
    private final CountDownLatch workerReady = new CountDownLatch(1);

    public class Task {
        private Message converterMessage;
        private Message callbackMessage;

        /**
         * Only the message's obj is read; this Message is a holder and is never sent.
         */
        public Task setConverter(Converter converter){
            Message message = new Message();
            message.obj = converter;
            this.converterMessage = message;
            return this;
        }

        public Task setCallback(Converter converter){
            Message message = new Message();
            message.obj = converter;
            this.callbackMessage = message;
            return this;
        }

        /**
         * setCallback must be called first, because the worker reads callbackMessage without a
         * null check.
         */
        public void execute(){
            post(this);
        }

    }

    public LooperWorker(Looper resultLooper){
        this.resultLooper = resultLooper;
        this.resultHandler = new Handler(resultLooper){
            @Override
            public void handleMessage(@NonNull Message resultMessage) {
                Task task = (Task) resultMessage.obj;
                if(task == null){
                    return;
                }
                // A task with no setConverter target is dropped here, after its work has already
                // run.
                if(task.converterMessage == null || task.converterMessage.obj == null){
                    return;
                }
                Converter converter = (Converter) task.converterMessage.obj;
                converter.convert(task.callbackMessage.obj);
            }
        };
        startWorker();
    }

    private void startWorker(){
        this.thread = new Thread(new Runnable() {
            @Override
            public void run() {
                Looper.prepare();
                LooperWorker.this.workerLooper = Looper.myLooper();
                LooperWorker.this.workerHandler = new Handler(workerLooper){
                    @Override
                    public void handleMessage(@NonNull Message message) {
                        Task task = (Task) message.obj;
                        if(task == null){
                            return;
                        }
                        if(task.callbackMessage.obj == null){
                            return;
                        }
                        // Run the work on the worker thread and hand the result back to the result looper
                        Converter converter = (Converter) task.callbackMessage.obj;
                        // Replacing the Converter with its result is how the value reaches the
                        // result thread.
                        task.callbackMessage.obj = converter.convert(null);
                        Message resultMessage = new Message();
                        resultMessage.obj = task;
                        LooperWorker.this.resultHandler.sendMessage(resultMessage);
                    }
                };
                workerReady.countDown();
                Looper.loop();
            }
        });
        this.thread.start();
        // Tasks are posted to workerHandler, so wait until the thread has made it.
        try {
            // If the wait is interrupted, the interrupt flag is restored for the caller instead of
            // being lost.
            workerReady.await();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    private void post(Task task){
        Message message = new Message();
        message.obj = task;
        this.workerHandler.sendMessage(message);
    }

    /**
     * Quitting the looper ends Looper.loop so the thread exits, and tasks posted afterwards do not
     * run. Call it at most once, because it nulls the fields it uses.
     */
    public void shutdown(){
        this.thread.interrupt();
        this.workerLooper.quit();
        this.thread = null;
        this.workerLooper = null;
    }

    public Task newTask(){
        return new Task();
    }
}
