package com.belnofen.ai.tools.model;

import codec.StringDecoder;
import org.litepal.crud.LitePalSupport;

/**
 * The RecordModel class represents a record of a task in the system.
 * It extends {@link LitePalSupport} for database support.
 */
public class RecordModel extends LitePalSupport {

    /**
     * The file path associated with the record.
     */
    private String filePath;

    /**
     * The unique identifier of the record.
     */
    private long id;

    /**
     * A flag to check if the record has been uploaded.
     */
    private boolean isUpload;

    /**
     * The URL of the uploaded file.
     */
    private String uploadUrl;

    /**
     * The unique ID of the task.
     */
    private String taskId;

    /**
     * The status of the task.
     */
    private String taskStatus;

    /**
     * The result of the task.
     */
    private String taskResult;

    /**
     * Default constructor.
     */
    public RecordModel() {
    }

    /**
     * Constructs a new instance of {@code RecordModel} with the given file path.
     *
     * @param filePath The file path associated with the record.
     */
    public RecordModel(String filePath) {
        this.filePath = filePath;
        this.time = System.currentTimeMillis();
    }

    /**
     * The time the record was created or last updated.
     */
    private long time;

    /**
     * Gets the file path associated with the record.
     *
     * @return The file path associated with the record.
     */
    public String getFilePath() {
        return filePath;
    }

    /**
     * Gets the unique identifier of the record.
     *
     * @return The unique identifier of the record.
     */
    public long getId() {
        return id;
    }

    /**
     * Gets the unique ID of the task.
     *
     * @return The unique ID of the task.
     */
    public String getTaskId() {
        return taskId;
    }

    /**
     * Gets the result of the task.
     *
     * @return The result of the task.
     */
    public String getTaskResult() {
        return taskResult;
    }

    /**
     * Gets the status of the task.
     *
     * @return The status of the task.
     */
    public String getTaskStatus() {
        return taskStatus;
    }

    /**
     * Gets the time the record was created or last updated.
     *
     * @return The time the record was created or last updated.
     */
    public long getTime() {
        return time;
    }

    /**
     * Gets the URL of the uploaded file.
     *
     * @return The URL of the uploaded file.
     */
    public String getUploadUrl() {
        return uploadUrl;
    }

    /**
     * Checks if the record has been uploaded.
     *
     * @return True if the record has been uploaded, false otherwise.
     */
    public boolean isUpload() {
        return isUpload;
    }

    /**
     * Sets the file path associated with the record.
     *
     * @param filePath The file path associated with the record.
     */
    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    /**
     * Sets the unique identifier of the record.
     *
     * @param id The unique identifier of the record.
     */
    public void setId(long id) {
        this.id = id;
    }

    /**
     * Sets the unique ID of the task.
     *
     * @param taskId The unique ID of the task.
     */
    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    /**
     * Sets the result of the task.
     *
     * @param taskResult The result of the task.
     */
    public void setTaskResult(String taskResult) {
        this.taskResult = taskResult;
    }

    /**
     * Sets the status of the task.
     *
     * @param taskStatus The status of the task.
     */
    public void setTaskStatus(String taskStatus) {
        this.taskStatus = taskStatus;
    }

    /**
     * Sets the time the record was created or last updated.
     *
     * @param time The time the record was created or last updated.
     */
    public void setTime(long time) {
        this.time = time;
    }

    /**
     * Sets the flag to check if the record has been uploaded.
     *
     * @param upload The flag to check if the record has been uploaded.
     */
    public void setUpload(boolean upload) {
        isUpload = upload;
    }

    /**
     * Sets the URL of the uploaded file.
     *
     * @param uploadUrl The URL of the uploaded file.
     */
    public void setUploadUrl(String uploadUrl) {
        this.uploadUrl = uploadUrl;
    }

    /**
     * Returns a string representation of the record.
     *
     * @return A string representation of the record.
     */
    @Override
    public String toString() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + id +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + filePath + "'" +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + time +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + isUpload +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + uploadUrl + "'" +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + taskId + "'" +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + taskStatus + "'" +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + taskResult + "'}";
    }
}
