// Stand-in for the crash-report SDK's file-backed object queue (io.sentry.cache.tape.FileObjectQueue): holds the queue file and the converter.
package io.sentry.cache.tape;

public final class FileObjectQueue implements ObjectQueue {
    public final QueueFile queueFile;
    public final ObjectQueueConverter converter;

    public FileObjectQueue(QueueFile queueFile, ObjectQueueConverter converter) { this.queueFile = queueFile; this.converter = converter; }
}
