/*
 * Creates the asynchronous model tasks used by the client. Each start method wraps a Callable (the
 * filtered or default server list, a server file-info request, an update check, or a local
 * database query) in a FutureTask. It hands that task to a BasicHandler, calls start, and returns
 * the handler so the caller can collect the result. Local queries take the DatabaseManager from
 * the shared TtsContext, while getEngineParams reads native engine parameters directly with no
 * task.
 */
package com.baidu.tts.model.remote;

import com.baidu.tts.client.model.BasicHandler;
import com.baidu.tts.client.model.Conditions;
import com.baidu.tts.client.model.LibEngineParams;
import com.baidu.tts.client.model.ModelBags;
import com.baidu.tts.client.model.ModelFileBags;
import com.baidu.tts.database.DatabaseManager;
import com.baidu.tts.jni.EmbeddedSynthesizerEngine;
import com.baidu.tts.model.TtsContext;

import java.util.Set;
import java.util.concurrent.FutureTask;

import org.json.JSONArray;

/**
 * 和模型相关的异步任务工厂类
 *
 */
public class ModelTaskFactory {

    /**
     * Provides the DatabaseManager for the local queries, and is itself passed on to
     * ModelsByConditionTask.
     */
    private TtsContext context;

    public ModelTaskFactory(TtsContext context) {
        this.context = context;
    }

    /**
     * 设置了Conditions后向服务器请求模型列表
     *
     * @param conditions 模型筛选条件
     * @return 带回调的返回值
     */
    public BasicHandler<ModelBags> startListRequest(Conditions conditions) {

        // The callable's request runs only when the FutureTask itself is run, not when it is
        // constructed.
        FutureTask<ModelBags> futureTask = new FutureTask<ModelBags>(new ListCallable(conditions));
        BasicHandler<ModelBags> listFutureTask = new BasicHandler<ModelBags>(futureTask);
        listFutureTask.start();
        return listFutureTask;
    }

    /**
     * 从本地数据库查询模型文件信息
     */
    public BasicHandler<ModelFileBags> startModelFileQuery(Set<String> types) {
        // The manager is fetched on every call, so whatever manager the context holds at that
        // moment is used.
        DatabaseManager databaseManager = this.context.getDatabaseManager();
        FutureTask<ModelFileBags> futureTask =
                new FutureTask<ModelFileBags>(new ModelFileTask(databaseManager, types));
        BasicHandler<ModelFileBags> modelFileFutureTask =
                new BasicHandler<ModelFileBags>(futureTask);
        modelFileFutureTask.start();
        return modelFileFutureTask;
    }

    /**
     * Both filterDownload and the context are forwarded unchanged to ModelsByConditionTask.
     */
    public BasicHandler<ModelBags> startLocalQuery(Conditions conditions,boolean filterDownload) {
        DatabaseManager databaseManager = this.context.getDatabaseManager();
        FutureTask<ModelBags> futureTask =
                new FutureTask<ModelBags>(new ModelsByConditionTask(databaseManager, conditions,this.context,filterDownload));
        BasicHandler<ModelBags> modelFileFutureTask = new BasicHandler<ModelBags>(futureTask);
        modelFileFutureTask.start();
        return modelFileFutureTask;
    }

    public BasicHandler<ModelBags> startDefaultListRequest() {
        // No conditions are needed here, because DefaultListCallable builds its parameters from
        // the engine's own settings.
        FutureTask<ModelBags> futureTask = new FutureTask<ModelBags>(new DefaultListCallable());
        BasicHandler<ModelBags> listFutureTask = new BasicHandler<ModelBags>(futureTask);
        listFutureTask.start();
        return listFutureTask;
    }

    /**
     * Unlike the start methods, this builds LibEngineParams on the calling thread from the native
     * engine's parameter JSON.
     */
    public LibEngineParams getEngineParams() {
        String jsonString = EmbeddedSynthesizerEngine.bdTTSGetEngineParam();
        return new LibEngineParams(jsonString);
    }

    /**
     * 向服务器请求模型文件信息
     */
    public BasicHandler<ModelFileBags> startModelFileInfoRequest(Set<String> keys) {
        // The keys go unchanged to ModelFileInfosTask, which performs the server request.
        FutureTask<ModelFileBags> futureTask =
                new FutureTask<ModelFileBags>(new ModelFileInfosTask(keys));
        BasicHandler<ModelFileBags> modelFileFutureTask =
                new BasicHandler<ModelFileBags>(futureTask);
        modelFileFutureTask.start();
        return modelFileFutureTask;
    }

    /**
     * 向服务器请求模型更新
     */
    public BasicHandler<String> startUpdateCheck(JSONArray modelsInfo) {
        // The handler's value is the server's "info" string, or an empty string when the check
        // does not succeed.
        FutureTask<String> futureTask =
                new FutureTask<String>(new ServerModelsCallable(modelsInfo));
        BasicHandler<String> modelFileFutureTask = new BasicHandler<String>(futureTask);
        modelFileFutureTask.start();
        return modelFileFutureTask;
    }

}
