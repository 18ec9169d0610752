/*
 * Keeps a queue of upload tasks in memory (mTaskList), mirrors each state and step change into
 * StyleTransmitRepository, and starts picture uploads through OssImageUploadRequest. Control
 * always comes back to schedule(): adding, recovering, pausing, resuming, retrying or deleting a
 * task, and each upload success or failure, calls it again to fill free slots or to start a
 * hand-over. Running requests live in mRunningRequests by picture imageId, and every path that
 * ends a picture removes its entry so the slot frees up. Hand-overs to the server run through
 * RxJava, and mSubmitting guards against starting one twice. The task then leaves the queue
 * through finishTask or stays in it as failed through failTask.
 */
package com.talravel.aidata.utils.aliyun_upload;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.talravel.aidata.network.helper.RetrofitHelper;
import com.talravel.aidata.utils.aliyun_upload.model.entity.BaseUploadRequest;
import com.talravel.aidata.utils.aliyun_upload.model.entity.State;
import com.talravel.aidata.utils.aliyun_upload.model.entity.Step;
import com.talravel.aidata.utils.aliyun_upload.model.entity.StyleTransmitInfo;
import com.talravel.aidata.utils.aliyun_upload.model.entity.UploadResponse;
import com.talravel.aidata.utils.aliyun_upload.model.repository.StyleTransmitRepository;
import com.talravel.aidata.utils.aliyun_upload.model.repository.UploadInspirationRepository;
import com.talravel.aidata.utils.aliyun_upload.support.proxy.OnProxyRequestCallback;
import com.talravel.aidata.utils.aliyun_upload.support.request.OssImageUploadRequest;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import kotlin.Triple;

/**
 * Uploads pictures into inspirations in the background and keeps the tasks in the database, so
 * they survive the app being closed ({@link #recoverTransmit()} picks them up again).
 * <p>
 * A task ({@link StyleTransmitInfo} without parent) is either one picture added to an inspiration
 * ({@link BaseUploadRequest.RequestType#SINGLE}) or one style made of several pictures
 * ({@link BaseUploadRequest.RequestType#MULTI}), whose pictures are its children. Each picture is
 * compressed, put to OSS and then handed to the server; a style is handed over once all its
 * pictures are on OSS. At most {@link #MAX_RUNNING_PICTURES} pictures upload at the same time;
 * the others wait (PENDING).
 * <p>
 * All methods are called on the main thread, and callbacks arrive there.
 */
public class UploadStyleManager {

    /** Listeners of upload progress. Every method has an empty default. */
    public interface OnUploadCallback {
        /** A task's state changed ({@link State}). */
        default void onUploadStateChanged(StyleTransmitInfo transmitInfo, int state) {
        }

        /** A task is done: its pictures are in the inspiration. */
        default void onUploadSuccess(StyleTransmitInfo transmitInfo) {
        }

        /**
         * A task failed; error is the server message, else the client message, else a default
         * text.
         */
        default void onUploadFailed(StyleTransmitInfo transmitInfo, String error) {
        }

        /** Bytes of a task put to OSS so far. */
        default void onUploadProgress(StyleTransmitInfo transmitInfo, long currentSize, long totalSize) {
        }

        /** A single file starts going to OSS. */
        default void onStartUpload(BaseUploadBean<?> item) {
        }

        /**
         * Bytes of one picture put to OSS so far; sent in the same loop as the task-level progress
         * overload.
         */
        default void onUploadProgress(BaseUploadBean<?> item, long currentSize, long totalSize) {
        }

        /** A single file is on OSS at {@code data}. */
        default void onUploadSuccess(BaseUploadBean<?> item, BasePutFileBean data) {
        }

        /**
         * A single file failed; the failure of its whole task is reported right after, through the
         * task overload.
         */
        default void onUploadFailed(BaseUploadBean<?> item) {
        }
    }

    /**
     * Checked in schedule both before each task and before each picture, against the size of
     * mRunningRequests.
     */
    public static final int MAX_RUNNING_PICTURES = 3;

    private final RetrofitHelper mRetrofitHelper;
    private final UploadInspirationRepository mRepository;

    /**
     * Copy-on-write, so a listener may unregister itself from inside a callback without breaking
     * the loops that notify.
     */
    private final List<OnUploadCallback> mCallbacks = new CopyOnWriteArrayList<>();

    /** The unfinished tasks, oldest first. Finished tasks leave it (they stay in the database). */
    private final List<StyleTransmitInfo> mTaskList = new ArrayList<>();

    /** The running picture uploads by picture imageId. */
    private final Map<String, BaseUploadRequest> mRunningRequests = new HashMap<>();

    /**
     * Holds the server hand-over calls; clearing it in onDestroy drops their pending results.
     */
    private final CompositeDisposable mDisposables = new CompositeDisposable();

    /** Tasks whose pictures are being handed to the server, by task imageId. */
    private final java.util.Set<String> mSubmitting = new java.util.HashSet<>();

    /**
     * Stores a style's extra params as a JSON string in the task record and reads them back in
     * extraParamsOf.
     */
    private static final Gson GSON = new Gson();

    /**
     * Makes recoverTransmit run once; onDestroy resets it for the next sign-in.
     */
    private boolean mRecovered = false;

    /**
     * Only stored and read here; onDestroy resets it to true.
     */
    private boolean mNeedShowUploadViewInInspirationDetail = true;

    public UploadStyleManager(RetrofitHelper retrofitHelper, UploadInspirationRepository repository) {
        mRetrofitHelper = retrofitHelper;
        mRepository = repository;
    }

    // ------------------------------------------------------------------ callbacks

    public void registerCallback(OnUploadCallback callback) {
        // Null and duplicate listeners are ignored, so a listener is never called twice for one
        // event.
        if (callback != null && !mCallbacks.contains(callback)) {
            mCallbacks.add(callback);
        }
    }

    public void unRegisterCallback(OnUploadCallback callback) {
        mCallbacks.remove(callback);
    }

    // ------------------------------------------------------------------ new tasks

    /**
     * Uploads one style made of the pictures at {@code pathList} into the inspiration
     * {@code inspirationId}. {@code mainUrl} is the picture chosen as cover; {@code extraParams}
     * (e.g. the style description) go to the server with the style.
     */
    public void uploadStyle(String inspirationId, String inspirationName, List<String> pathList,
                            String mainUrl, Map<String, String> extraParams) {
        // A null or empty list creates no task and no record.
        if (pathList == null || pathList.isEmpty()) {
            return;
        }
        // The parent record carries the cover, the extras and the task state; children point to it
        // by its random imageId.
        StyleTransmitInfo parent = StyleTransmitInfo.obtain(BaseUploadRequest.RequestType.MULTI);
        parent.setImageId(UUID.randomUUID().toString());
        parent.setInspirationId(inspirationId);
        parent.setInspirationName(inspirationName);
        // Cover path: mainUrl if given, else the first path; e.g. paths [a, b] with no mainUrl
        // give a.
        parent.setOriginImagePath(TextUtils.isEmpty(mainUrl) ? pathList.get(0) : mainUrl);
        parent.setFileName(new File(parent.getOriginImagePath()).getName());
        // Null extras are stored as an empty JSON object.
        parent.setExtraParams(GSON.toJson(extraParams == null ? new HashMap<String, String>() : extraParams));
        StyleTransmitRepository.insert(parent);

        List<StyleTransmitInfo> children = new ArrayList<>();
        for (int i = 0; i < pathList.size(); i++) {
            StyleTransmitInfo child = newPicture(pathList.get(i), inspirationId, inspirationName,
                    BaseUploadRequest.RequestType.MULTI);
            child.setParentImageId(parent.getImageId());
            // The index records each picture's place; submitStyle sends the images in the order of
            // the child list, which is pathList order.
            child.setImageIndexInMulti(i);
            StyleTransmitRepository.insert(child);
            children.add(child);
        }
        parent.setChildTransmitInfoList(children);
        // Only the parent enters the queue; its pictures are reached through picturesOf.
        mTaskList.add(parent);
        notifyStateChanged(parent);
        // May start up to MAX_RUNNING_PICTURES pictures of this style at once.
        schedule();
    }

    /** Adds each picture at {@code pathList} to the inspiration {@code inspirationId}. */
    public void uploadSinglePicToStyle(String inspirationId, String inspirationName, List<String> pathList) {
        // A null list does nothing; an empty list only runs schedule.
        if (pathList == null) {
            return;
        }
        // Each path becomes a task of its own, so each picture fails, pauses and retries alone.
        for (String path : pathList) {
            StyleTransmitInfo info = newPicture(path, inspirationId, inspirationName,
                    BaseUploadRequest.RequestType.SINGLE);
            StyleTransmitRepository.insert(info);
            mTaskList.add(info);
            notifyStateChanged(info);
        }
        schedule();
    }

    private StyleTransmitInfo newPicture(String path, String inspirationId, String inspirationName,
                                         BaseUploadRequest.RequestType type) {
        StyleTransmitInfo info = StyleTransmitInfo.obtain(type);
        info.setImageId(UUID.randomUUID().toString());
        info.setOriginImagePath(path);
        info.setFileName(path == null ? "" : new File(path).getName());
        info.setInspirationId(inspirationId);
        info.setInspirationName(inspirationName);
        // A null path or a missing file gives total size 0; progress callbacks later overwrite it.
        File file = path == null ? null : new File(path);
        info.setTotalSize(file != null && file.exists() ? file.length() : 0);
        return info;
    }

    /**
     * Loads the user's unfinished tasks from the database once per sign-in; tasks that were
     * running when the app stopped start again.
     */
    public void recoverTransmit() {
        if (mRecovered) {
            return;
        }
        mRecovered = true;
        // Tasks already in the queue are skipped, so a task added before recovery is not queued
        // twice.
        for (StyleTransmitInfo info : StyleTransmitRepository.queryStyleTransmitInfoNotComplete()) {
            if (findTask(info.getImageId()) != null) {
                continue;
            }
            for (StyleTransmitInfo picture : picturesOf(info)) {
                // No request exists for these pictures any more, and schedule starts only PENDING
                // pictures, so a picture left RUNNING would never start again.
                if (picture.getCurrentState() == State.RUNNING.getState()) {
                    picture.setCurrentState(State.PENDING.getState());
                    StyleTransmitRepository.update(picture);
                }
            }
            if (info.getCurrentState() == State.RUNNING.getState()) {
                info.setCurrentState(State.PENDING.getState());
                StyleTransmitRepository.update(info);
            }
            mTaskList.add(info);
        }
        schedule();
    }

    // ------------------------------------------------------------------ user actions

    /** Stops a task (all its pictures); {@link #resume} starts it again. */
    public void pause(StyleTransmitInfo info) {
        // Maps a picture of a style to the style itself, so pausing one picture pauses the whole
        // style.
        StyleTransmitInfo task = taskOf(info);
        // Failed tasks go through retry instead; finished ones have nothing left to stop.
        if (task == null || isDone(task) || task.getCurrentState() == State.UPLOAD_FAILED.getState()) {
            return;
        }
        for (StyleTransmitInfo picture : picturesOf(task)) {
            // Removing the entry before pausing frees the slot, so the schedule call below can
            // give it to another task.
            BaseUploadRequest request = mRunningRequests.remove(picture.getImageId());
            if (request != null) {
                request.pause();
            }
            // Finished pictures of a style keep FINISH, so they are not uploaded again.
            if (!isDone(picture)) {
                setState(picture, State.PAUSE);
            }
        }
        setState(task, State.PAUSE);
        notifyStateChanged(task);
        schedule();
    }

    /** Puts a paused task back in the queue. */
    public void resume(StyleTransmitInfo info) {
        StyleTransmitInfo task = taskOf(info);
        // Only a paused task resumes; a failed one must use retry.
        if (task == null || task.getCurrentState() != State.PAUSE.getState()) {
            return;
        }
        requeue(task);
    }

    /** Puts a failed task back in the queue; pictures already on OSS are not uploaded again. */
    public void retry(StyleTransmitInfo info) {
        StyleTransmitInfo task = taskOf(info);
        if (task == null || task.getCurrentState() != State.UPLOAD_FAILED.getState()) {
            return;
        }
        requeue(task);
    }

    /** Retries every failed task. */
    public void retryAll() {
        // Iterates a copy so changes to mTaskList during requeue do not disturb the loop.
        for (StyleTransmitInfo task : new ArrayList<>(mTaskList)) {
            if (task.getCurrentState() == State.UPLOAD_FAILED.getState()) {
                requeue(task);
            }
        }
    }

    private void requeue(StyleTransmitInfo task) {
        // The retrying flag is cleared again in finishTask and failTask.
        task.setRetrying(true);
        for (StyleTransmitInfo picture : picturesOf(task)) {
            // Pictures already on OSS keep their state; e.g. for a style of 3 with 2 uploaded,
            // only the third goes back to PENDING, and if all 3 were uploaded, schedule goes
            // straight to the hand-over.
            if (!isUploaded(picture)) {
                setState(picture, State.PENDING);
            }
        }
        setState(task, State.PENDING);
        notifyStateChanged(task);
        schedule();
    }

    /** Stops a task and forgets it (the caller deletes its record). */
    public void delete(StyleTransmitInfo info) {
        // Neither states nor the database change here; the request is cancelled, not paused.
        StyleTransmitInfo task = taskOf(info);
        if (task == null) {
            return;
        }
        for (StyleTransmitInfo picture : picturesOf(task)) {
            BaseUploadRequest request = mRunningRequests.remove(picture.getImageId());
            if (request != null) {
                request.cancel();
            }
        }
        // Once removed, later results for this task stop at the mTaskList checks in finishTask and
        // failTask.
        mTaskList.remove(task);
        schedule();
    }

    /**
     * Stops all uploads and forgets the tasks and listeners, e.g. on sign-out. Running pictures
     * are stored as pending, so the same user's next {@link #recoverTransmit()} continues them.
     */
    public void onDestroy() {
        // Iterates a copy of the values so the loop does not depend on whether cancel removes
        // entries from the map through onUploadCancel.
        for (BaseUploadRequest request : new ArrayList<>(mRunningRequests.values())) {
            request.cancel();
        }
        mRunningRequests.clear();
        mDisposables.clear();
        mSubmitting.clear();
        for (StyleTransmitInfo task : mTaskList) {
            for (StyleTransmitInfo picture : picturesOf(task)) {
                // The state is saved as PENDING, because recoverTransmit reloads it and schedule
                // only starts PENDING pictures.
                if (picture.getCurrentState() == State.RUNNING.getState()) {
                    setState(picture, State.PENDING);
                }
            }
            if (task.getCurrentState() == State.RUNNING.getState()) {
                setState(task, State.PENDING);
            }
        }
        mTaskList.clear();
        mCallbacks.clear();
        mRecovered = false;
        mNeedShowUploadViewInInspirationDetail = true;
    }

    // ------------------------------------------------------------------ counts

    /** Pictures waiting or uploading. */
    public int getProcessingTransmitMessage() {
        // Counts pictures, not tasks: a waiting style of 4 pictures counts 4.
        return countPictures(State.PENDING, State.RUNNING);
    }

    /** Pictures that failed. */
    public int getFailedPicCount() {
        int count = 0;
        for (StyleTransmitInfo task : mTaskList) {
            // Only failed tasks count, so paused or pending pictures are never included.
            if (task.getCurrentState() != State.UPLOAD_FAILED.getState()) {
                continue;
            }
            // A style that failed after all its pictures reached OSS fails as a whole.
            for (StyleTransmitInfo picture : picturesOf(task)) {
                // A single picture counts once, since it is its own picture; e.g. a style of 3
                // that failed only at hand-over counts 3, while one that failed on its second
                // picture counts only the pictures marked UPLOAD_FAILED.
                if (picture.getCurrentState() == State.UPLOAD_FAILED.getState()
                        || (task.isMultiPicTask() && allUploaded(task))) {
                    count++;
                }
            }
        }
        return count;
    }

    /** Tasks (styles or single pictures) that failed. */
    public int getFailedStyleCount() {
        return countTasks(State.UPLOAD_FAILED);
    }

    /** Tasks (styles or single pictures) waiting or uploading. */
    public int getRunningUploadStyleTaskCount() {
        return countTasks(State.PENDING, State.RUNNING);
    }

    /** Pictures waiting, uploading or failed. */
    public int getAllRunningAndPendingAndFailedTransmitMessage() {
        // Uses the failed-picture rule instead of a plain state count, so a style that failed at
        // hand-over adds all its pictures.
        return countPictures(State.PENDING, State.RUNNING) + getFailedPicCount();
    }

    /** The unfinished tasks, oldest first. */
    public List<StyleTransmitInfo> getNotFinishPicTransmitInfoList() {
        // The list is a snapshot and cannot be changed, but the task objects in it are the live
        // ones.
        return Collections.unmodifiableList(new ArrayList<>(mTaskList));
    }

    public boolean isNeedShowUploadViewInInspirationDetail() {
        return mNeedShowUploadViewInInspirationDetail;
    }

    public void setNeedShowUploadViewInInspirationDetail(boolean need) {
        mNeedShowUploadViewInInspirationDetail = need;
    }

    /**
     * The break counts each picture at most once, even if a state is passed twice.
     */
    private int countPictures(State... states) {
        int count = 0;
        for (StyleTransmitInfo task : mTaskList) {
            for (StyleTransmitInfo picture : picturesOf(task)) {
                for (State state : states) {
                    if (picture.getCurrentState() == state.getState()) {
                        count++;
                        break;
                    }
                }
            }
        }
        return count;
    }

    private int countTasks(State... states) {
        int count = 0;
        for (StyleTransmitInfo task : mTaskList) {
            for (State state : states) {
                if (task.getCurrentState() == state.getState()) {
                    count++;
                    break;
                }
            }
        }
        return count;
    }

    // ------------------------------------------------------------------ running

    /** Starts waiting pictures, oldest task first, while fewer than the maximum run. */
    private void schedule() {
        // Iterates a copy so changes to mTaskList during the loop do not disturb it; list order
        // makes the oldest task go first.
        for (StyleTransmitInfo task : new ArrayList<>(mTaskList)) {
            if (mRunningRequests.size() >= MAX_RUNNING_PICTURES) {
                return;
            }
            // Paused, failed and finished tasks are skipped.
            if (task.getCurrentState() != State.PENDING.getState()
                    && task.getCurrentState() != State.RUNNING.getState()) {
                continue;
            }
            // A task whose pictures are all on OSS only waits for its hand-over.
            if (allUploaded(task)) {
                // schedule runs on many events; mSubmitting stops a second hand-over while one is
                // in flight.
                if (!mSubmitting.contains(task.getImageId())) {
                    if (task.isMultiPicTask()) {
                        submitStyle(task);
                    } else {
                        submitSinglePicture(task);
                    }
                }
                continue;
            }
            for (StyleTransmitInfo picture : picturesOf(task)) {
                // Checked per picture; e.g. with 3 free slots and a style of 5 pending pictures, 3
                // start and the loop returns, and the rest start from the schedule calls after
                // each success.
                if (mRunningRequests.size() >= MAX_RUNNING_PICTURES) {
                    return;
                }
                // RUNNING, PAUSE and UPLOAD_FAILED pictures are left alone, and so are pictures
                // already on OSS.
                if (picture.getCurrentState() == State.PENDING.getState() && !isUploaded(picture)) {
                    startPicture(task, picture);
                }
            }
        }
    }

    private void startPicture(final StyleTransmitInfo task, final StyleTransmitInfo picture) {
        // Read before the picture changes state, since for a single task the picture is the task;
        // the state is reported only when a task starts its first picture.
        boolean taskWasRunning = task.getCurrentState() == State.RUNNING.getState();
        setState(picture, State.RUNNING);
        if (!taskWasRunning) {
            setState(task, State.RUNNING);
            notifyStateChanged(task);
        }
        final BaseUploadBean<StyleTransmitInfo> fileBean =
                new BaseUploadBean<>(picture.getOriginImagePath() == null ? "" : picture.getOriginImagePath(), task);
        // On each progress report, stores the picture's sizes, sums them into a style's sizes and
        // sends both progress overloads; it returns Unit because the listener is a Kotlin function
        // type.
        OssImageUploadRequest request = new OssImageUploadRequest(picture, mRepository, (r, currentSize, totalSize) -> {
            picture.setCurrentSize(currentSize);
            picture.setTotalSize(totalSize);
            updateTaskSize(task);
            for (OnUploadCallback callback : mCallbacks) {
                callback.onUploadProgress(fileBean, currentSize, totalSize);
                // For a single task, task and picture are the same object, so both reports carry
                // the same numbers.
                callback.onUploadProgress(task, task.getCurrentSize(), task.getTotalSize());
            }
            return kotlin.Unit.INSTANCE;
        });
        // The request reports through this callback object, to which the anonymous result callback
        // below is attached.
        OnProxyRequestCallback callback = new OnProxyRequestCallback() {
        };
        callback.attachHost(new BaseUploadRequest.OnRequestResultCallback() {
            @Override
            public void onStartCompress(BaseUploadRequest request) {
                setStep(picture, Step.COMPRESS);
                // A style's own step is not set to COMPRESS; it moves only at UPLOAD.
                if (!task.isMultiPicTask()) {
                    setStep(task, Step.COMPRESS);
                }
            }

            @Override
            public void onStartUpload(BaseUploadRequest request) {
                setStep(picture, Step.UPLOAD);
                // Only raises a style's step; a later picture starting its upload must not pull
                // the task back from a higher step.
                if (task.getCurrentStep() < Step.UPLOAD.getStep()) {
                    setStep(task, Step.UPLOAD);
                }
                for (OnUploadCallback c : mCallbacks) {
                    c.onStartUpload(fileBean);
                }
            }

            @Override
            public void onPause(BaseUploadRequest request) {
                // Pause and cancel only drop the entry; pause and delete already set the states
                // themselves.
                mRunningRequests.remove(picture.getImageId());
            }

            @Override
            public void onUploadSuccess(BaseUploadRequest request, UploadResponse response) {
                // Frees the slot before the schedule call at the end.
                mRunningRequests.remove(picture.getImageId());
                picture.setResponse(response);
                picture.setMainUrl(response.getUrl());
                picture.setCurrentSize(picture.getTotalSize());
                // A style's picture is finished at this point; a single picture only reaches
                // SUBMIT and stays RUNNING until finishTask, which lets schedule see it as
                // uploaded and hand it over.
                if (task.isMultiPicTask()) {
                    // A picture of a style is done once it is on OSS.
                    picture.setCurrentStep(Step.COMPLETE.getStep());
                    setState(picture, State.FINISH);
                } else {
                    setStep(picture, Step.SUBMIT);
                }
                updateTaskSize(task);
                BasePutFileBean putFileBean = new BasePutFileBean(response.getBucketName(), response.getObjectKey(), response.getUrl());
                for (OnUploadCallback c : mCallbacks) {
                    c.onUploadSuccess(fileBean, putFileBean);
                }
                // schedule hands the task over once all its pictures are on OSS.
                schedule();
            }

            @Override
            public void onUploadFailure(BaseUploadRequest request, Exception client, Exception server) {
                mRunningRequests.remove(picture.getImageId());
                // For a single task, the picture is the task; marking it failed here would make
                // failTask return early and the failure would never be reported.
                if (picture != task) {
                    setState(picture, State.UPLOAD_FAILED);
                }
                for (OnUploadCallback c : mCallbacks) {
                    c.onUploadFailed(fileBean);
                }
                String error = !TextUtils.isEmpty(server.getMessage()) ? server.getMessage() : client.getMessage();
                // Falls back to a default text when both messages are null.
                failTask(task, error == null ? "上传失败" : error);
                // Lets other tasks use the freed slot.
                schedule();
            }

            @Override
            public void onUploadCancel(BaseUploadRequest request) {
                mRunningRequests.remove(picture.getImageId());
            }
        });
        picture.setRequest(request);
        // Registered before start, so if start reports a result at once, the removal in that
        // callback still finds the entry.
        mRunningRequests.put(picture.getImageId(), request);
        request.start(callback);
    }

    /** Hands one uploaded picture to its inspiration. */
    private void submitSinglePicture(final StyleTransmitInfo task) {
        // Removed again by finishTask or failTask when the server answers.
        mSubmitting.add(task.getImageId());
        setStep(task, Step.SUBMIT);
        // Sends the picture's OSS url and its size as stored in the task record; the result
        // arrives on the main thread.
        mDisposables.add(mRepository.uploadSinglePicture(task.getInspirationId(), task.getInspirationName(),
                        task.getMainUrl(), task.getImageWidth(), task.getImageHeight())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ok -> finishTask(task), error -> failTask(task, messageOf(error))));
    }

    /** Creates the style from its uploaded pictures. */
    private void submitStyle(final StyleTransmitInfo task) {
        mSubmitting.add(task.getImageId());
        setStep(task, Step.SUBMIT);
        // Images follow the child list order, that is pathList order.
        List<Triple<String, Integer, Integer>> images = new ArrayList<>();
        String mainUrl = null;
        for (StyleTransmitInfo picture : picturesOf(task)) {
            images.add(new Triple<>(picture.getMainUrl(), picture.getImageWidth(), picture.getImageHeight()));
            // The cover is the picture whose local path equals the task's cover path; e.g. paths
            // [a, b, c] with mainUrl b give b's OSS url.
            if (mainUrl == null && TextUtils.equals(picture.getOriginImagePath(), task.getOriginImagePath())) {
                mainUrl = picture.getMainUrl();
            }
        }
        // When no path matched, e.g. mainUrl was not one of the paths, the first picture's url is
        // the cover.
        if (mainUrl == null && !images.isEmpty()) {
            mainUrl = images.get(0).getFirst();
        }
        final String cover = mainUrl;
        mDisposables.add(mRepository.uploadStyle(task.getInspirationId(), task.getInspirationName(), cover,
                        images, extraParamsOf(task))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(dto -> {
                    // The cover and the returned style id are stored before finishTask saves the
                    // record.
                    task.setMainUrl(cover);
                    task.setStyleId(dto.getId());
                    finishTask(task);
                }, error -> failTask(task, messageOf(error))));
    }

    private Map<String, Object> extraParamsOf(StyleTransmitInfo task) {
        Map<String, Object> params = new HashMap<>();
        if (!TextUtils.isEmpty(task.getExtraParams())) {
            try {
                // Gson reads the stored JSON into a plain Map; its keys are turned into strings,
                // and unreadable or empty extras give an empty map.
                Map<?, ?> stored = GSON.fromJson(task.getExtraParams(), Map.class);
                if (stored != null) {
                    for (Map.Entry<?, ?> entry : stored.entrySet()) {
                        params.put(String.valueOf(entry.getKey()), entry.getValue());
                    }
                }
            } catch (Exception ignored) {
                // Unreadable extras are left out.
            }
        }
        return params;
    }

    private void finishTask(StyleTransmitInfo task) {
        // Cleared even for a deleted task, so the guard does not keep the id forever.
        mSubmitting.remove(task.getImageId());
        if (!mTaskList.contains(task)) {
            return;
        }
        task.setRetrying(false);
        task.setCurrentStep(Step.COMPLETE.getStep());
        task.setCurrentSize(task.getTotalSize());
        setState(task, State.FINISH);
        // Removed before listeners hear of it, so counts read from a callback no longer include
        // it.
        mTaskList.remove(task);
        notifyStateChanged(task);
        for (OnUploadCallback callback : mCallbacks) {
            callback.onUploadSuccess(task);
        }
        schedule();
    }

    private void failTask(StyleTransmitInfo task, String error) {
        mSubmitting.remove(task.getImageId());
        // A task fails only once: a second failing picture of a style, or a late hand-over error,
        // is not reported again.
        if (!mTaskList.contains(task) || task.getCurrentState() == State.UPLOAD_FAILED.getState()) {
            return;
        }
        task.setRetrying(false);
        // The other pictures of a failed style stop too; retry continues them.
        for (StyleTransmitInfo picture : picturesOf(task)) {
            // Other pictures are paused, not cancelled; requeue later sets the ones not yet on OSS
            // back to PENDING.
            BaseUploadRequest request = mRunningRequests.remove(picture.getImageId());
            if (request != null) {
                request.pause();
            }
            // Finished pictures stay finished, so a retry does not upload them again.
            if (picture != task && !isDone(picture)) {
                setState(picture, State.UPLOAD_FAILED);
            }
        }
        setState(task, State.UPLOAD_FAILED);
        notifyStateChanged(task);
        for (OnUploadCallback callback : mCallbacks) {
            callback.onUploadFailed(task, error);
        }
    }

    // ------------------------------------------------------------------ helpers

    private static String messageOf(Throwable error) {
        // Null errors and empty messages give the default text.
        return error == null || TextUtils.isEmpty(error.getMessage()) ? "上传失败" : error.getMessage();
    }

    /** The pictures of a task: its children for a style, the task itself otherwise. */
    private static List<StyleTransmitInfo> picturesOf(StyleTransmitInfo task) {
        if (task.isMultiPicTask()) {
            List<StyleTransmitInfo> children = task.getChildTransmitInfoList();
            // A style without children has no pictures, so allUploaded is false and it is never
            // handed over.
            return children == null ? Collections.<StyleTransmitInfo>emptyList() : children;
        }
        return Collections.singletonList(task);
    }

    private static boolean isDone(StyleTransmitInfo info) {
        return info.getCurrentState() == State.FINISH.getState();
    }

    private static boolean isUploaded(StyleTransmitInfo picture) {
        // A picture counts as uploaded once it has an OSS url and its step is at least SUBMIT.
        return !TextUtils.isEmpty(picture.getMainUrl()) && picture.getCurrentStep() >= Step.SUBMIT.getStep();
    }

    private static boolean allUploaded(StyleTransmitInfo task) {
        List<StyleTransmitInfo> pictures = picturesOf(task);
        // An empty task is never treated as uploaded.
        if (pictures.isEmpty()) {
            return false;
        }
        for (StyleTransmitInfo picture : pictures) {
            if (!isUploaded(picture)) {
                return false;
            }
        }
        return true;
    }

    private StyleTransmitInfo findTask(String imageId) {
        if (imageId == null) {
            return null;
        }
        // Only top-level tasks are searched; children are never found here.
        for (StyleTransmitInfo task : mTaskList) {
            if (imageId.equals(task.getImageId())) {
                return task;
            }
        }
        return null;
    }

    /** The task {@code info} is, or the style it is a picture of. */
    private StyleTransmitInfo taskOf(StyleTransmitInfo info) {
        if (info == null) {
            return null;
        }
        // A child resolves to its style through parentImageId.
        if (info.isChildInMultiRequest()) {
            return findTask(info.getParentImageId());
        }
        StyleTransmitInfo task = findTask(info.getImageId());
        // Falls back to the object itself when no task matches its imageId but the object is in
        // the queue.
        return task != null ? task : (mTaskList.contains(info) ? info : null);
    }

    private void updateTaskSize(StyleTransmitInfo task) {
        // A single task needs no sum, because its sizes are written on it directly.
        if (!task.isMultiPicTask()) {
            return;
        }
        long current = 0;
        long total = 0;
        // E.g. pictures at 100 of 400 and 300 of 600 give the style 400 of 1000.
        for (StyleTransmitInfo picture : picturesOf(task)) {
            current += picture.getCurrentSize();
            total += picture.getTotalSize();
        }
        task.setCurrentSize(current);
        task.setTotalSize(total);
    }

    private void setState(StyleTransmitInfo info, State state) {
        info.setCurrentState(state.getState());
        // Each change is saved at once, so the database matches memory when recoverTransmit
        // reloads it.
        StyleTransmitRepository.update(info);
    }

    private void setStep(StyleTransmitInfo info, Step step) {
        info.setCurrentStep(step.getStep());
        StyleTransmitRepository.update(info);
    }

    private void notifyStateChanged(StyleTransmitInfo task) {
        for (OnUploadCallback callback : mCallbacks) {
            callback.onUploadStateChanged(task, task.getCurrentState());
        }
        OnUploadCallback own = task.getOnUploadCallback();
        // A task's own listener hears the change too, unless it is already registered, so it is
        // not told twice.
        if (own != null && !mCallbacks.contains(own)) {
            own.onUploadStateChanged(task, task.getCurrentState());
        }
    }
}
