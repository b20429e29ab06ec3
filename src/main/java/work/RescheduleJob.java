package work;

/** Re-schedules the uploads still pending in a store. */
public class RescheduleJob {
    public final Object store;
    public final Object scheduler;

    public RescheduleJob(Object store, Object scheduler) {
        this.store = store;
        this.scheduler = scheduler;
    }
}
