// Stand-in for the crash-report SDK's queue file (io.sentry.cache.tape.QueueFile): writes a header on creation and checks it on open.
package io.sentry.cache.tape;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

public final class QueueFile {
    static final int MAGIC = 0x80000001;
    public final File file;
    public final int maxElements;
    public final int elementCount;

    /**
     * The forceLegacy flag is ignored here, while the library uses it to pick its header format.
     */
    public static RandomAccessFile initializeFromFile(File file, boolean forceLegacy) throws IOException {
        if (!file.exists()) {
            try (RandomAccessFile raf = new RandomAccessFile(file, "rwd")) { raf.writeInt(MAGIC); raf.writeInt(0); }
        }
        return new RandomAccessFile(file, "rwd");
    }

    public QueueFile(File file, RandomAccessFile raf, int maxElements, boolean forceLegacy) throws IOException {
        this.file = file;
        this.maxElements = maxElements;
        if (raf.length() < 8 || raf.readInt() != MAGIC) throw new IOException("File is corrupt; bad header");
        elementCount = raf.readInt();
    }
}
