package listeners;

import tasks.CompletionTask;

/** Hears that a task completed. */
public interface CompleteListener {
    void onComplete(CompletionTask task);
}
