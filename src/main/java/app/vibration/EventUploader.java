package app.vibration;

import persistence.EventStore;

/** Uploads the stored events; holds their store. */
public class EventUploader {
    public final EventStore eventStore;

    public EventUploader(EventStore eventStore) {
        this.eventStore = eventStore;
    }
}
