/*
 * Defines one-method work units that LooperWorker runs on its threads.
 */
package com.calvevan.yfoo.wufeifei.accessbility.thread;

public abstract class Converter {
    //转换
    public abstract Object convert(Object obj);
}
